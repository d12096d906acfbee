/*
 * Holds a group search result: a return code and an array of GroupSummary. The pair is compared,
 * hashed, shallow-copied and streamed as one value.
 */
package KK;

public class SearchGroupResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public GroupSummary[] groupList;

    public SearchGroupResponse()
    {
    }

    public SearchGroupResponse(int retCode, GroupSummary[] groupList)
    {
        this.retCode = retCode;
        this.groupList = groupList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SearchGroupResponse _r = null;
        if(rhs instanceof SearchGroupResponse)
        {
            _r = (SearchGroupResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals checks both lengths, then compares elements pairwise with
            // GroupSummary.equals. A null list equals only another null list.
            if(!java.util.Arrays.equals(groupList, _r.groupList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchGroupResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, groupList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy, so the clone and the original share the same groupList array.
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
        // retCode goes first and the list follows through its helper, and __read must read them in
        // that same order.
        __os.writeInt(retCode);
        GroupSummaryListHelper.write(__os, groupList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        groupList = GroupSummaryListHelper.read(__is);
    }

    public static final long serialVersionUID = -673759830L;
}
