/*
 * Request value with deviceID, userID, a userVoucher byte array and a departmentIDList int array,
 * marshaled over an Ice BasicStream. __write sends the two ints, then the bytes through
 * Ice.ByteSeqHelper, then the ids through Ice.IntSeqHelper. __read must read in that same order,
 * because each read takes the next value off the stream. equals, hashCode and clone all use all
 * four fields.
 */
package KK;

public class GetDepartmentInfoRequest implements Cloneable, java.io.Serializable {
  public GetDepartmentInfoRequest() {}

  public GetDepartmentInfoRequest(int deviceID, int userID, byte[] userVoucher, int[] departmentIDList) {
    this.deviceID = deviceID;
    this.userID = userID;
    this.userVoucher = userVoucher;
    this.departmentIDList = departmentIDList;
  }

  public boolean equals(java.lang.Object rhs) {
    if (this == rhs)
      return true;
    GetDepartmentInfoRequest _r = null;
    if (rhs instanceof GetDepartmentInfoRequest)
      _r = (GetDepartmentInfoRequest) rhs;
    if (_r != null) {
      if (deviceID != _r.deviceID)
        return false;
      if (userID != _r.userID)
        return false;
      if (!java.util.Arrays.equals(userVoucher, _r.userVoucher))
        return false;
      // departmentIDList is compared element by element and in order, so {1, 2} and {2, 1} count
      // as different requests.
      if (!java.util.Arrays.equals(departmentIDList, _r.departmentIDList))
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
    __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentInfoRequest");
    __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
    __h = IceInternal.HashUtil.hashAdd(__h, userID);
    __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
    __h = IceInternal.HashUtil.hashAdd(__h, departmentIDList);
    return __h;
  }

  /**
   * Shallow copy: both arrays are shared between the clone and this object.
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
    __os.writeInt(deviceID);
    __os.writeInt(userID);
    Ice.ByteSeqHelper.write(__os, userVoucher);
    Ice.IntSeqHelper.write(__os, departmentIDList);
  }

  public void __read(IceInternal.BasicStream __is) {
    deviceID = __is.readInt();
    userID = __is.readInt();
    userVoucher = Ice.ByteSeqHelper.read(__is);
    departmentIDList = Ice.IntSeqHelper.read(__is);
  }

  public int deviceID;

  public int userID;

  public byte[] userVoucher;

  public int[] departmentIDList;

  public static final long serialVersionUID = -1538297019L;
}
