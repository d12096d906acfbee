/*
 * Holds a user search result: a return code, an array of UserSummary and an array of UserDetail.
 * equals compares the two arrays element by element, and hashCode mixes the code with both arrays.
 * clone shares the arrays, and __write and __read stream the code, then the summaries, then the
 * details.
 */
package KK;

public class SearchUserResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public UserSummary[] summaryList;

    public UserDetail[] detailList;

    public SearchUserResponse()
    {
    }

    public SearchUserResponse(int retCode, UserSummary[] summaryList, UserDetail[] detailList)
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
        SearchUserResponse _r = null;
        if(rhs instanceof SearchUserResponse)
        {
            _r = (SearchUserResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Both arrays must match in length and element by element, and null matches only null.
            // summaryList is checked first, so a mismatch there skips the detailList check.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchUserResponse");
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
            // Shallow copy, so both summaryList and detailList arrays are shared with the
            // original.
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
        // The two lists are written back to back with separate helpers, so their order must match
        // __read exactly.
        __os.writeInt(retCode);
        UserSummaryListHelper.write(__os, summaryList);
        UserDetailListHelper.write(__os, detailList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Decoding follows the write order: the int first, then the summaries, then the details.
        retCode = __is.readInt();
        summaryList = UserSummaryListHelper.read(__is);
        detailList = UserDetailListHelper.read(__is);
    }

    public static final long serialVersionUID = -1962024893L;
}
