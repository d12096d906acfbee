/*
 * Same shape as GetDepartmentInfoResponse, but holds DepartmentDetail6 records. __write writes
 * retCode and then the array via DepartmentDetailList6Helper, and __read reads them back in that
 * order. equals requires another GetDepartmentInfoResponse6, so it never matches a
 * GetDepartmentInfoResponse even when the fields are equal. clone shares the departmentList array.
 */
package KK;

public class GetDepartmentInfoResponse6 implements Cloneable, java.io.Serializable {
  public GetDepartmentInfoResponse6() {}

  public GetDepartmentInfoResponse6(int retCode, DepartmentDetail6[] departmentList) {
    this.retCode = retCode;
    this.departmentList = departmentList;
  }

  public boolean equals(java.lang.Object rhs) {
    if (this == rhs)
      return true;
    GetDepartmentInfoResponse6 _r = null;
    if (rhs instanceof GetDepartmentInfoResponse6)
      _r = (GetDepartmentInfoResponse6) rhs;
    if (_r != null) {
      if (retCode != _r.retCode)
        return false;
      // Compares element by element with DepartmentDetail6.equals; two null lists count as equal.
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
    // Starts from 5381, then folds in the type name, retCode and departmentList in that order.
    __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentInfoResponse6");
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
    DepartmentDetailList6Helper.write(__os, departmentList);
  }

  public void __read(IceInternal.BasicStream __is) {
    retCode = __is.readInt();
    departmentList = DepartmentDetailList6Helper.read(__is);
  }

  public int retCode;

  public DepartmentDetail6[] departmentList;

  public static final long serialVersionUID = 751321514L;
}
