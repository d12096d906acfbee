/*
 * Pairs a corpID with a routerKey string as a value that Ice BasicStreams can carry. __write emits
 * the int and then the string, and __read must consume them in that same order. equals and
 * hashCode cover both fields. clone is a shallow field copy, and that is enough because the fields
 * are an int and an immutable String.
 */
package KK;

public class GetCorpUrlRequest implements Cloneable, java.io.Serializable {
  public GetCorpUrlRequest() {}

  public GetCorpUrlRequest(int corpID, String routerKey) {
    this.corpID = corpID;
    this.routerKey = routerKey;
  }

  public boolean equals(java.lang.Object rhs) {
    if (this == rhs)
      return true;
    GetCorpUrlRequest _r = null;
    if (rhs instanceof GetCorpUrlRequest)
      _r = (GetCorpUrlRequest) rhs;
    if (_r != null) {
      if (corpID != _r.corpID)
        return false;
      // The identity check runs first, then String.equals, so a null routerKey equals only another
      // null.
      if (routerKey != _r.routerKey && (routerKey == null || _r.routerKey == null || !routerKey.equals(_r.routerKey)))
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
    __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCorpUrlRequest");
    __h = IceInternal.HashUtil.hashAdd(__h, corpID);
    __h = IceInternal.HashUtil.hashAdd(__h, routerKey);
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
    __os.writeInt(corpID);
    __os.writeString(routerKey);
  }

  /**
   * Overwrites both fields in place, so reading into an existing object discards its old values.
   */
  public void __read(IceInternal.BasicStream __is) {
    corpID = __is.readInt();
    routerKey = __is.readString();
  }

  public int corpID;

  public String routerKey;

  public static final long serialVersionUID = 534664854L;
}
