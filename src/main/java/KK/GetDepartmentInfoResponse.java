/*
 * Holds a retCode and an array of DepartmentDetail records for Ice marshaling. __write writes the
 * int and then the array through DepartmentDetailListHelper, and __read restores them in the same
 * order. equals, hashCode and clone cover both fields; clone shares the departmentList array
 * rather than copying it.
 */
package KK;

public class GetDepartmentInfoResponse implements Cloneable, java.io.Serializable {
  public GetDepartmentInfoResponse() {}

  public GetDepartmentInfoResponse(int retCode, DepartmentDetail[] departmentList) {
    this.retCode = retCode;
    this.departmentList = departmentList;
  }

  public boolean equals(java.lang.Object rhs) {
    if (this == rhs)
      return true;
    GetDepartmentInfoResponse _r = null;
    if (rhs instanceof GetDepartmentInfoResponse)
      _r = (GetDepartmentInfoResponse) rhs;
    if (_r != null) {
      if (retCode != _r.retCode)
        return false;
      // Compares element by element with DepartmentDetail.equals; lists of different lengths never
      // match, but two null lists do.
      if (!java.util.Arrays.equals(departmentList, _r.departmentList))
        return false;
      return true;
    }
    return false;
  }

  /**
   * Computes the hash code of the value.
   *
   * @return The hash code.
   */
  public int hashCode() {
    int __h = 5381;
    __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentInfoResponse");
    __h = IceInternal.HashUtil.hashAdd(__h, retCode);
    __h = IceInternal.HashUtil.hashAdd(__h, departmentList);
    return __h;
  }

  public java.lang.Object clone() {
    java.lang.Object o = null;
    try {
      o = super.clone();
    }
    catch(CloneNotSupportedException ex) {
    }
    return o;
  }

  public void __write(IceInternal.BasicStream __os) {
    __os.writeInt(retCode);
    DepartmentDetailListHelper.write(__os, departmentList);
  }

  /**
   * Each call replaces departmentList with the array the helper reads, leaving any previously held
   * array untouched.
   */
  public void __read(IceInternal.BasicStream __is) {
    retCode = __is.readInt();
    departmentList = DepartmentDetailListHelper.read(__is);
  }

  public int retCode;

  public DepartmentDetail[] departmentList;

  public static final long serialVersionUID = -484748996L;
}
