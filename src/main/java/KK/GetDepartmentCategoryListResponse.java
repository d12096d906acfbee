/*
 * Pairs a retCode with an array of DepartmentCategory values so both can travel over an Ice
 * BasicStream. __write emits retCode and then the array via DepartmentCategoryListHelper. __read
 * reads in that order and keeps whatever array the helper returns. equals and hashCode combine
 * both fields, and clone makes a shallow copy.
 */
package KK;

public class GetDepartmentCategoryListResponse implements Cloneable, java.io.Serializable {
  public GetDepartmentCategoryListResponse() {}

  public GetDepartmentCategoryListResponse(int retCode, DepartmentCategory[] categoryList) {
    this.retCode = retCode;
    this.categoryList = categoryList;
  }

  public boolean equals(java.lang.Object rhs) {
    if (this == rhs)
      return true;
    GetDepartmentCategoryListResponse _r = null;
    if (rhs instanceof GetDepartmentCategoryListResponse)
      _r = (GetDepartmentCategoryListResponse) rhs;
    if (_r != null) {
      if (retCode != _r.retCode)
        return false;
      // Arrays.equals checks the length, then each element with DepartmentCategory.equals, so
      // order matters: the same categories in a different order do not match.
      if (!java.util.Arrays.equals(categoryList, _r.categoryList))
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
    __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentCategoryListResponse");
    __h = IceInternal.HashUtil.hashAdd(__h, retCode);
    __h = IceInternal.HashUtil.hashAdd(__h, categoryList);
    return __h;
  }

  /**
   * Shallow copy that shares categoryList with this object.
   */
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
    DepartmentCategoryListHelper.write(__os, categoryList);
  }

  public void __read(IceInternal.BasicStream __is) {
    retCode = __is.readInt();
    categoryList = DepartmentCategoryListHelper.read(__is);
  }

  public int retCode;

  public DepartmentCategory[] categoryList;

  public static final long serialVersionUID = -1358415500L;
}
