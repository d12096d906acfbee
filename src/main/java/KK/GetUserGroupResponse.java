/*
 * Pairs a retCode with an array of GroupInfo entries for transport over Ice. __write emits retCode
 * followed by the list through GroupInfoListHelper, and __read restores them in that order.
 * equals, hashCode and clone all handle both fields, and clone copies only the top-level object.
 */
package KK;

public class GetUserGroupResponse
    implements Cloneable, java.io.Serializable
{
    public GetUserGroupResponse()
    {
    }

    public GetUserGroupResponse(int retCode, GroupInfo[] groupList)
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
        GetUserGroupResponse _r = null;
        if (rhs instanceof GetUserGroupResponse)
        {
            _r = (GetUserGroupResponse)rhs;
        }

        if (_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserGroupResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, groupList);
        return __h;
    }

    /**
     * super.clone copies the two field values. The clone and the original therefore share one
     * groupList array, and changes to its elements show in both.
     */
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
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The wire order, retCode then groupList, must match __read exactly.
        __os.writeInt(retCode);
        GroupInfoListHelper.write(__os, groupList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        groupList = GroupInfoListHelper.read(__is);
    }

    public int retCode;

    public GroupInfo groupList[];

    public static final long serialVersionUID = 277516803L;
}
