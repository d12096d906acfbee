/*
 * Holds the answer to a user-info query: a return code, an array of UserSummary records and an
 * array of UserDetail records. It gives value equality, hashing and shallow cloning, and it
 * marshals through an Ice BasicStream. __write emits retCode, the summary list and the detail list
 * in that order, and __read reads them back in the same order.
 */
package KK;

public class QueryUserInfoResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public UserSummary[] summaryList;

    public UserDetail[] detailList;

    public QueryUserInfoResponse()
    {
    }

    public QueryUserInfoResponse(int retCode, UserSummary[] summaryList, UserDetail[] detailList)
    {
        this.retCode = retCode;
        this.summaryList = summaryList;
        this.detailList = detailList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryUserInfoResponse r = null;
        if(rhs instanceof QueryUserInfoResponse)
        {
            r = (QueryUserInfoResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Both lists are compared element by element with each element's equals, and a null
            // list matches only another null list.
            if(!java.util.Arrays.equals(this.summaryList, r.summaryList))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.detailList, r.detailList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // The scoped type name goes into the hash first, followed by the fields in the order
        // equals compares them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryUserInfoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.summaryList);
        __h = IceInternal.HashUtil.hashAdd(__h, this.detailList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow: the clone and the original share both summaryList and
            // detailList.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.retCode);
        UserSummaryListHelper.write(__os, this.summaryList);
        UserDetailListHelper.write(__os, this.detailList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // The summary list must be read before the detail list because __write wrote them in that
        // order.
        this.retCode = __is.readInt();
        this.summaryList = UserSummaryListHelper.read(__is);
        this.detailList = UserDetailListHelper.read(__is);
    }

    public static final long serialVersionUID = 2110297641L;
}
