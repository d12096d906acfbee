/*
 * Holds a return code, a long lastUpdate and an array of AppInfo entries as one Ice value. equals
 * checks the two numbers and then compares the array element by element with each entry's equals,
 * and hashCode folds in the type id and the same three fields. clone is shallow, so the AppInfo
 * array and its elements are shared. Streaming writes retCode, then lastUpdate, then the list
 * through AppInfoListHelper, and __read must follow that order.
 */
package KK;

public class QueryAppInfoResponse
        implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public AppInfo[] userAppInfo;

    public
    QueryAppInfoResponse()
    {
    }

    public
    QueryAppInfoResponse(int retCode, long lastUpdate, AppInfo[] userAppInfo)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
        this.userAppInfo = userAppInfo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryAppInfoResponse _r = null;
        if(rhs instanceof QueryAppInfoResponse)
        {
            _r = (QueryAppInfoResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            // The arrays are equal only if both are null, or if they have the same length and
            // pairwise-equal AppInfo elements.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppInfoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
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
        __os.writeLong(lastUpdate);
        AppInfoListHelper.write(__os, userAppInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // readLong takes the 64-bit lastUpdate before the list; reading it as an int would
        // misalign every value after it.
        lastUpdate = __is.readLong();
        userAppInfo = AppInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -225330047L;
}
