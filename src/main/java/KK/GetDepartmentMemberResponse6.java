/*
 * Returns the outcome of a department-member call in the DepartmentMember6 form, as a status code
 * followed by the entries. __write and __read keep the same order on both sides. Value-style
 * equals, hashCode and a shallow clone let the struct be compared and copied.
 */
package KK;

public class GetDepartmentMemberResponse6 implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public DepartmentMember6[] memberList;

    public GetDepartmentMemberResponse6()
    {
    }

    public GetDepartmentMemberResponse6(int retCode, DepartmentMember6[] memberList)
    {
        this.retCode = retCode;
        this.memberList = memberList;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // Relies on the List6 helper. The peer must send and expect DepartmentMember6 elements, or
        // decoding after retCode goes wrong.
        DepartmentMemberList6Helper.write(__os, memberList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        memberList = DepartmentMemberList6Helper.read(__is);
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDepartmentMemberResponse6 _r = null;
        if(rhs instanceof GetDepartmentMemberResponse6)
        {
            _r = (GetDepartmentMemberResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Compares the lists element by element through DepartmentMember6.equals. A null list
            // matches only another null list.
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
        // Hashing the type name keeps this struct apart from GetDepartmentMemberResponse when the
        // values match.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentMemberResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone keeps a reference to the same memberList array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public static final long serialVersionUID = 1754399200L;
}
