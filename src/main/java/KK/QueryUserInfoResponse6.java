/*
 * Has the same shape as the user-info answer, but its detail array holds UserDetail6 records. It
 * carries a return code, a UserSummary array and that UserDetail6 array, with value equality,
 * hashing, shallow cloning and Ice stream marshalling. __write emits retCode, the summaries and
 * the details, and __read restores them in exactly that order.
 */
package KK;

public class QueryUserInfoResponse6 implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public UserSummary[] summaryList;

    public UserDetail6[] detailList;

    public QueryUserInfoResponse6()
    {
    }

    public QueryUserInfoResponse6(int retCode, UserSummary[] summaryList, UserDetail6[] detailList)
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
        QueryUserInfoResponse6 r = null;
        if(rhs instanceof QueryUserInfoResponse6)
        {
            r = (QueryUserInfoResponse6)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            // Compares both arrays element by element, and a pair of null lists counts as equal.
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
        // Uses its own scoped name in the hash, so its hashing stays separate from
        // QueryUserInfoResponse even though the fields match.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryUserInfoResponse6");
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
            // Shallow copy: both arrays are shared between the clone and the original.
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
        // Details are written with UserDetailList6Helper, so the reader must use the same helper
        // and not UserDetailListHelper.
        UserDetailList6Helper.write(__os, this.detailList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.retCode = __is.readInt();
        this.summaryList = UserSummaryListHelper.read(__is);
        this.detailList = UserDetailList6Helper.read(__is);
    }

    public static final long serialVersionUID = 908946783L;
}
