/*
 * Bundles a return code with two arrays, one of UserSummary and one of UserDetail, comparing and
 * hashing by content and encoding to an Ice stream. __write sends retCode, then summaryList, then
 * detailList, and __read must take them in exactly that order because the stream holds no field
 * names.
 */
package KK;

public class QueryBuddyResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public UserSummary[] summaryList;

    public UserDetail[] detailList;

    public QueryBuddyResponse()
    {
    }

    public QueryBuddyResponse(int retCode, UserSummary[] summaryList, UserDetail[] detailList)
    {
        this.retCode = retCode;
        this.summaryList = summaryList;
        this.detailList = detailList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null rhs or another type fails instanceof, so the method returns false.
        QueryBuddyResponse _r = null;
        if(rhs instanceof QueryBuddyResponse)
        {
            _r = (QueryBuddyResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Both lists are compared element by element with their own equals, and two null
            // arrays count as equal.
            if(!java.util.Arrays.equals(summaryList, _r.summaryList))
            {
                return false;
            }
            if(!java.util.Arrays.equals(detailList, _r.detailList))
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
        // The type name seeds the hash to separate this struct from others with the same field
        // values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryBuddyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, summaryList);
        __h = IceInternal.HashUtil.hashAdd(__h, detailList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The shallow copy shares both summaryList and detailList with the original.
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
        UserSummaryListHelper.write(__os, summaryList);
        UserDetailListHelper.write(__os, detailList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Swapping these two reads would decode summary data as details, since nothing on the
        // stream marks which list comes first.
        summaryList = UserSummaryListHelper.read(__is);
        detailList = UserDetailListHelper.read(__is);
    }

    /**
     * Java serialization checks this value, and changing it breaks earlier serialized instances.
     */
    public static final long serialVersionUID = -525433288L;
}
