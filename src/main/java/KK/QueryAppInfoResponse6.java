/*
 * Holds a return code and an array of AppInfo6 entries; unlike QueryAppInfoResponse, it has no
 * lastUpdate field. equals compares retCode and then the array element by element, hashCode mixes
 * in the type id and both fields, and clone shares the array. __write sends retCode and then the
 * list via AppInfoList6Helper, and __read reads them back in that order.
 */
package KK;

public class QueryAppInfoResponse6
        implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public AppInfo6[] userAppInfo;

    public
    QueryAppInfoResponse6()
    {
    }

    public
    QueryAppInfoResponse6(int retCode, AppInfo6[] userAppInfo)
    {
        this.retCode = retCode;
        this.userAppInfo = userAppInfo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryAppInfoResponse6 _r = null;
        if(rhs instanceof QueryAppInfoResponse6)
        {
            _r = (QueryAppInfoResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Object-array comparison: the arrays match if both are null, or if they have the same
            // length and each AppInfo6 pair is equal by its own equals.
            if(!java.util.Arrays.equals(userAppInfo, _r.userAppInfo))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppInfoResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, userAppInfo);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // not reachable: the class implements Cloneable
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The list goes through AppInfoList6Helper rather than AppInfoListHelper, so its elements
        // are streamed as AppInfo6.
        AppInfoList6Helper.write(__os, userAppInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        userAppInfo = AppInfoList6Helper.read(__is);
    }

    public static final long serialVersionUID = -87228469L;
}
