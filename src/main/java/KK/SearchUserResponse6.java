/*
 * Same shape as SearchUserResponse, except that the details are UserDetail6 items streamed with
 * UserDetailList6Helper. It carries a return code, a summary array and a detail array, with value
 * equality, hashing, shallow cloning and fixed-order marshaling.
 */
package KK;

public class SearchUserResponse6 implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public UserSummary[] summaryList;

    public UserDetail6[] detailList;

    public SearchUserResponse6()
    {
    }

    public SearchUserResponse6(int retCode, UserSummary[] summaryList, UserDetail6[] detailList)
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
        SearchUserResponse6 _r = null;
        if(rhs instanceof SearchUserResponse6)
        {
            _r = (SearchUserResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(summaryList, _r.summaryList))
            {
                return false;
            }
            // Compares UserDetail6 elements pairwise through their equals, and arrays of unequal
            // length differ.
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
        // Mixes in this type's own id rather than the one SearchUserResponse uses, then the three
        // fields in equals order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchUserResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, summaryList);
        __h = IceInternal.HashUtil.hashAdd(__h, detailList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy, so the clone shares both arrays with this instance.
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
        // Summaries use the same helper as in SearchUserResponse, while the details use the 6
        // variant, so the two types are not wire-compatible in the detail list.
        __os.writeInt(retCode);
        UserSummaryListHelper.write(__os, summaryList);
        UserDetailList6Helper.write(__os, detailList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        summaryList = UserSummaryListHelper.read(__is);
        detailList = UserDetailList6Helper.read(__is);
    }

    public static final long serialVersionUID = 337594869L;
}
