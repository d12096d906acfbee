/*
 * Carries a result code and a CorpInfo as a value that Ice BasicStreams can marshal. __write puts
 * retCode and then corp on the stream, and __read takes them back in that same order, so the two
 * methods must change together. equals and hashCode use both fields, and clone gives a shallow
 * copy that shares the corp object.
 */
package KK;

public class GetCorpInfoResponse implements Cloneable, java.io.Serializable {
  public GetCorpInfoResponse() {}

  public GetCorpInfoResponse(int retCode, CorpInfo corp) {
    this.retCode = retCode;
    this.corp = corp;
  }

  public boolean equals(java.lang.Object rhs) {
    if (this == rhs)
      return true;
    GetCorpInfoResponse _r = null;
    if (rhs instanceof GetCorpInfoResponse)
      _r = (GetCorpInfoResponse) rhs;
    if (_r != null) {
      if (retCode != _r.retCode)
        return false;
      // Two null corps match; a null corp never matches a non-null one.
      if (corp != _r.corp && (corp == null || _r.corp == null || !corp.equals(_r.corp)))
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
    __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCorpInfoResponse");
    __h = IceInternal.HashUtil.hashAdd(__h, retCode);
    __h = IceInternal.HashUtil.hashAdd(__h, corp);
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
    // corp must be non-null here, or this call throws NullPointerException.
    corp.__write(__os);
  }

  public void __read(IceInternal.BasicStream __is) {
    retCode = __is.readInt();
    corp = new CorpInfo();
    corp.__read(__is);
  }

  public int retCode;

  public CorpInfo corp;

  public static final long serialVersionUID = 411828734L;
}
