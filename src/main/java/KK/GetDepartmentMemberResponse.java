/*
 * Returns the outcome of a department-member call over Ice, as a status code followed by the
 * member entries. __write and __read keep the same two-step order. equals, hashCode and clone make
 * it behave as a value.
 */
package KK;

public class GetDepartmentMemberResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public DepartmentMember[] memberList;

    public GetDepartmentMemberResponse()
    {
    }

    public GetDepartmentMemberResponse(int retCode, DepartmentMember[] memberList)
    {
        this.retCode = retCode;
        this.memberList = memberList;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The member list follows retCode. The helper used here and in __read must agree, or
        // everything after the code is misread.
        DepartmentMemberListHelper.write(__os, memberList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        memberList = DepartmentMemberListHelper.read(__is);
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDepartmentMemberResponse _r = null;
        if(rhs instanceof GetDepartmentMemberResponse)
        {
            _r = (GetDepartmentMemberResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Checks each member with its own equals, and two null lists count as equal.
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
        // The type name is folded in first, so identical field values in another struct type hash
        // apart.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentMemberResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, and both objects share the memberList array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public static final long serialVersionUID = -315271242L;
}
