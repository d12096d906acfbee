/*
 * Carries a retCode and an array of CustomEmoji values for Ice marshaling. __write writes the int
 * and then the array through CustomEmojiListHelper. __read reads them back in the same order and
 * replaces emojiList with the array the helper returns. equals, hashCode and clone cover both
 * fields.
 */
package KK;

public class GetCustomEmojiListResponse implements Cloneable, java.io.Serializable {
  public GetCustomEmojiListResponse() {}

  public GetCustomEmojiListResponse(int retCode, CustomEmoji[] emojiList) {
    this.retCode = retCode;
    this.emojiList = emojiList;
  }

  public boolean equals(java.lang.Object rhs) {
    if (this == rhs)
      return true;
    GetCustomEmojiListResponse _r = null;
    if (rhs instanceof GetCustomEmojiListResponse)
      _r = (GetCustomEmojiListResponse) rhs;
    if (_r != null) {
      if (retCode != _r.retCode)
        return false;
      // Compares element by element using each CustomEmoji's equals; two null lists compare equal.
      if (!java.util.Arrays.equals(emojiList, _r.emojiList))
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
    __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCustomEmojiListResponse");
    __h = IceInternal.HashUtil.hashAdd(__h, retCode);
    __h = IceInternal.HashUtil.hashAdd(__h, emojiList);
    return __h;
  }

  /**
   * Shallow copy: the clone and this object share the emojiList array.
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
    CustomEmojiListHelper.write(__os, emojiList);
  }

  public void __read(IceInternal.BasicStream __is) {
    retCode = __is.readInt();
    emojiList = CustomEmojiListHelper.read(__is);
  }

  public int retCode;

  public CustomEmoji[] emojiList;

  public static final long serialVersionUID = 1326154947L;
}
