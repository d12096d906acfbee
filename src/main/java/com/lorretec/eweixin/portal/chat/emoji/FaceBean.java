/*
 * Holds one emoji entry, a code point plus a resource id, where equality and hashing depend on the
 * code point alone.
 */
package com.lorretec.eweixin.portal.chat.emoji;

public class FaceBean {

    public Integer faceHexInt;// 表情的Unicode码点

    public int resId;

    @Override
    public boolean equals(Object obj) {
        FaceBean face = (FaceBean) obj;
        return faceHexInt.equals(face.faceHexInt) ;
    }

    @Override
    public int hashCode() {
        return faceHexInt == null ? 0 : faceHexInt.hashCode();
    }
}
