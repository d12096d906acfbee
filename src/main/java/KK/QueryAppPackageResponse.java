/*
 * Pairs a return code with an array of AppPackage entries, giving content-based equality and
 * hashing plus Ice stream encoding. __write emits retCode and then the package list, and __read
 * must consume them in that same order.
 */
package KK;

public class QueryAppPackageResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public AppPackage[] appPackageInfo;

    public QueryAppPackageResponse()
    {
    }

    public QueryAppPackageResponse(int retCode, AppPackage[] appPackageInfo)
    {
        this.retCode = retCode;
        this.appPackageInfo = appPackageInfo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r stays null unless rhs is a QueryAppPackageResponse, so null or other types yield
        // false.
        QueryAppPackageResponse _r = null;
        if(rhs instanceof QueryAppPackageResponse)
        {
            _r = (QueryAppPackageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals checks each AppPackage with its own equals, and two null arrays
            // compare equal.
            if(!java.util.Arrays.equals(appPackageInfo, _r.appPackageInfo))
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
        // The type name seeds the hash so structs of other types with equal fields are kept apart.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppPackageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, appPackageInfo);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The shallow copy shares the appPackageInfo array with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        AppPackageListHelper.write(__os, appPackageInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // The read order must mirror __write, because the stream carries no field names.
        retCode = __is.readInt();
        appPackageInfo = AppPackageListHelper.read(__is);
    }

    /**
     * Changing this value makes earlier Java-serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = 1051037602L;
}
