/*
 * Carries a result code and an array of GroupMember entries back from a member lookup. __write
 * sends the code and then the array through GroupMemberListHelper, and __read restores them in the
 * same order. equals compares the code and then each member in turn.
 */
package KK;

public class GetGroupMemberResponse implements Cloneable, java.io.Serializable
{
    /**
     * 结果码
     * 
     */
    public int retCode;

    /**
     * 返回的成员信息
     * 
     */
    public KK.GroupMember[] memberList;

    public GetGroupMemberResponse()
    {
    }

    public GetGroupMemberResponse(int retCode, KK.GroupMember[] memberList)
    {
        this.retCode = retCode;
        this.memberList = memberList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupMemberResponse _r = null;
        if(rhs instanceof GetGroupMemberResponse)
        {
            _r = (GetGroupMemberResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals uses GroupMember.equals on each element. Two null lists are equal, but
            // null and empty are not.
            if(!java.util.Arrays.equals(memberList, _r.memberList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupMemberResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // The clone shares the memberList array and its GroupMember objects.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The list always comes after retCode on the wire.
        KK.GroupMemberListHelper.write(__os, memberList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        memberList = KK.GroupMemberListHelper.read(__is);
    }

    /**
     * Changing this value breaks Java deserialization of copies serialized with the old value.
     */
    public static final long serialVersionUID = 824577965L;
}
