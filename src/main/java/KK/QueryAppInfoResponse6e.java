/*
 * Holds a return code and an array of AppInfo6e entries, compares and hashes them by content, and
 * moves them across an Ice stream. __write and __read walk the fields in one fixed order, so both
 * ends must agree on that layout.
 */
package KK;

public class QueryAppInfoResponse6e implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public AppInfo6e[] userAppInfo;

    public QueryAppInfoResponse6e()
    {
    }

    public QueryAppInfoResponse6e(int retCode, AppInfo6e[] userAppInfo)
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
        // A null rhs or one of another type fails instanceof, leaves _r null, and ends in false.
        QueryAppInfoResponse6e _r = null;
        if(rhs instanceof QueryAppInfoResponse6e)
        {
            _r = (QueryAppInfoResponse6e)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares element by element using each AppInfo6e's equals, and treats
            // two null arrays as equal.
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
        // Seeding with the scoped type name keeps this hash apart from other structs whose fields
        // hold the same values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppInfoResponse6e");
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
            // Object.clone makes a shallow copy, so the clone shares the userAppInfo array with
            // the original.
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
        AppInfoList6eHelper.write(__os, userAppInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // retCode must be read before the list, mirroring __write, because the stream carries
        // values only, not field names.
        retCode = __is.readInt();
        userAppInfo = AppInfoList6eHelper.read(__is);
    }

    /**
     * Java serialization checks this value, and changing it makes earlier serialized instances
     * unreadable.
     */
    public static final long serialVersionUID = -720168722L;
}
