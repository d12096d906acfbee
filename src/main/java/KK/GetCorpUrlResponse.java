/*
 * Holds a result code, a version number and an array of CorpUrl entries as an Ice-marshalable
 * value. __write writes retCode, corpUrlVersion and corpUrl in that order, with CorpUrlListHelper
 * handling the array, and __read mirrors that order. clone copies the fields shallowly, so the
 * clone and the original share one corpUrl array.
 */
package KK;

public class GetCorpUrlResponse implements Cloneable, java.io.Serializable {
  public GetCorpUrlResponse() {}

  public GetCorpUrlResponse(int retCode, long corpUrlVersion, CorpUrl[] corpUrl) {
    this.retCode = retCode;
    this.corpUrlVersion = corpUrlVersion;
    this.corpUrl = corpUrl;
  }

  public boolean equals(java.lang.Object rhs) {
    if (this == rhs)
      return true;
    GetCorpUrlResponse _r = null;
    if (rhs instanceof GetCorpUrlResponse)
      _r = (GetCorpUrlResponse) rhs;
    if (_r != null) {
      if (retCode != _r.retCode)
        return false;
      if (corpUrlVersion != _r.corpUrlVersion)
        return false;
      // Arrays.equals compares the lengths and then each element with equals; two null arrays are
      // equal, but a null array and an empty array are not.
      if (!java.util.Arrays.equals(corpUrl, _r.corpUrl))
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
    __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCorpUrlResponse");
    __h = IceInternal.HashUtil.hashAdd(__h, retCode);
    __h = IceInternal.HashUtil.hashAdd(__h, corpUrlVersion);
    __h = IceInternal.HashUtil.hashAdd(__h, corpUrl);
    return __h;
  }

  /**
   * Object.clone does not throw here because the class implements Cloneable, so the empty catch
   * does not leave o null.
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
    __os.writeLong(corpUrlVersion);
    CorpUrlListHelper.write(__os, corpUrl);
  }

  public void __read(IceInternal.BasicStream __is) {
    retCode = __is.readInt();
    corpUrlVersion = __is.readLong();
    corpUrl = CorpUrlListHelper.read(__is);
  }

  public int retCode;

  public long corpUrlVersion;

  public CorpUrl[] corpUrl;

  public static final long serialVersionUID = 92558696L;
}
