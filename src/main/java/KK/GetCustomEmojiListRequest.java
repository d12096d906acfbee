/*
 * Request value made of deviceID, userID, a userVoucher byte array and a lastUpdate long,
 * marshaled through an Ice BasicStream. __write emits the two ints, then the byte sequence via
 * Ice.ByteSeqHelper, then the long, and __read takes them back in exactly that order. Reordering
 * the steps on one side would misread every later field. equals, hashCode and clone work over all
 * four fields.
 */
package KK;

public class GetCustomEmojiListRequest implements Cloneable, java.io.Serializable {
  public GetCustomEmojiListRequest() {}

  public GetCustomEmojiListRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate) {
    this.deviceID = deviceID;
    this.userID = userID;
    this.userVoucher = userVoucher;
    this.lastUpdate = lastUpdate;
  }

  public boolean equals(java.lang.Object rhs) {
    if (this == rhs)
      return true;
    GetCustomEmojiListRequest _r = null;
    if (rhs instanceof GetCustomEmojiListRequest)
      _r = (GetCustomEmojiListRequest) rhs;
    if (_r != null) {
      if (deviceID != _r.deviceID)
        return false;
      if (userID != _r.userID)
        return false;
      // Compares the byte contents rather than array identity, so two distinct arrays holding the
      // same bytes still count as equal.
      if (!java.util.Arrays.equals(userVoucher, _r.userVoucher))
        return false;
      if (lastUpdate != _r.lastUpdate)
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
    __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCustomEmojiListRequest");
    __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
    __h = IceInternal.HashUtil.hashAdd(__h, userID);
    __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
    __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
    return __h;
  }

  /**
   * Shallow copy: the clone shares the userVoucher array, so changing its bytes changes both
   * objects.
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
    __os.writeLong(lastUpdate);
  }

  public void __read(IceInternal.BasicStream __is) {
    deviceID = __is.readInt();
    userID = __is.readInt();
    userVoucher = Ice.ByteSeqHelper.read(__is);
    lastUpdate = __is.readLong();
  }

  public int deviceID;

  public int userID;

  public byte[] userVoucher;

  public long lastUpdate;

  public static final long serialVersionUID = 1859919594L;
}
