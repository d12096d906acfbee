/*
 * Request value holding deviceID, userID and a userVoucher byte array, written to and read from an
 * Ice BasicStream. __write puts the two ints first and the byte sequence last through
 * Ice.ByteSeqHelper, and __read consumes them in the same order. A field added to one method must
 * be added at the same position in the other. equals and hashCode use all three fields.
 */
package KK;

public class GetDepartmentCategoryListRequest implements Cloneable, java.io.Serializable {
  public GetDepartmentCategoryListRequest() {}

  public GetDepartmentCategoryListRequest(int deviceID, int userID, byte[] userVoucher) {
    this.deviceID = deviceID;
    this.userID = userID;
    this.userVoucher = userVoucher;
  }

  public boolean equals(java.lang.Object rhs) {
    if (this == rhs)
      return true;
    GetDepartmentCategoryListRequest _r = null;
    if (rhs instanceof GetDepartmentCategoryListRequest)
      _r = (GetDepartmentCategoryListRequest) rhs;
    if (_r != null) {
      if (deviceID != _r.deviceID)
        return false;
      if (userID != _r.userID)
        return false;
      // Compares the voucher bytes, so equal contents in different arrays still match; null equals
      // only null.
      if (!java.util.Arrays.equals(userVoucher, _r.userVoucher))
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
    __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentCategoryListRequest");
    __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
    __h = IceInternal.HashUtil.hashAdd(__h, userID);
    __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
    return __h;
  }

  /**
   * Shallow copy, so the clone shares userVoucher with this object.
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
  }

  public void __read(IceInternal.BasicStream __is) {
    deviceID = __is.readInt();
    userID = __is.readInt();
    userVoucher = Ice.ByteSeqHelper.read(__is);
  }

  public int deviceID;

  public int userID;

  public byte[] userVoucher;

  public static final long serialVersionUID = -241815755L;
}
