/*
 * Holds the reply to a department request as a return code and an array of DepartmentMember
 * entries, and converts it to and from an Ice stream. __write sends retCode, then the list through
 * DepartmentMemberListHelper; __read reads them back in the same order. equals checks retCode
 * first and returns at the first difference, then compares the arrays element by element.
 */
package KK;

/**
 * 获取用户部门
 */

public class GetUserDepartmentResponse implements Cloneable, java.io.Serializable {
    public int retCode;

    public DepartmentMember[] memberList;

    public GetUserDepartmentResponse() {
    }

    public GetUserDepartmentResponse(int retCode, DepartmentMember[] memberList) {
        this.retCode = retCode;
        this.memberList = memberList;
    }

    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        GetUserDepartmentResponse r = null;
        if (rhs instanceof GetUserDepartmentResponse) {
            r = (GetUserDepartmentResponse) rhs;
        }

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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserDepartmentResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // The clone is shallow: it shares memberList with the original, so a later edit to an
            // element is seen by both.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(retCode);
        DepartmentMemberListHelper.write(__os, memberList);
    }

    public void __read(IceInternal.BasicStream __is) {
        retCode = __is.readInt();
        memberList = DepartmentMemberListHelper.read(__is);
    }

    /**
     * Changing this value stops Java serialization from reading instances saved under the old one.
     */
    public static final long serialVersionUID = 742373687L;
}
