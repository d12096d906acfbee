/*
 * Holds a department reply whose list uses DepartmentMember6 entries instead of DepartmentMember,
 * with a return code in front, and moves it to and from an Ice stream. The layout is retCode, then
 * the list written by DepartmentMemberList6Helper, and __read must follow the same order. The name
 * string folded into hashCode is this class's own, not the one GetUserDepartmentResponse uses.
 */
package KK;

/**
 * 获取用户部门
 *
 **/

public class GetUserDepartmentResponse6 implements Cloneable, java.io.Serializable {
    public int retCode;

    public DepartmentMember6[] memberList;

    public GetUserDepartmentResponse6() {
    }

    public GetUserDepartmentResponse6(int retCode, DepartmentMember6[] memberList) {
        this.retCode = retCode;
        this.memberList = memberList;
    }

    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        GetUserDepartmentResponse6 r = null;
        if (rhs instanceof GetUserDepartmentResponse6) {
            r = (GetUserDepartmentResponse6) rhs;
        }

        // A null rhs or one of another class leaves r null, so the method ends at return false.
        if (r != null) {
            if (this.retCode != r.retCode) {
                return false;
            }
            if (!java.util.Arrays.equals(this.memberList, r.memberList)) {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserDepartmentResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(retCode);
        DepartmentMemberList6Helper.write(__os, memberList);
    }

    public void __read(IceInternal.BasicStream __is) {
        retCode = __is.readInt();
        memberList = DepartmentMemberList6Helper.read(__is);
    }

    public static final long serialVersionUID = -848771903L;
}
