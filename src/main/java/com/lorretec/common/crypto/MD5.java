package com.lorretec.common.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要，结果为大写十六进制串
 */
public class MD5 {

    public static String getHexMD5Str(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return StringUtil.byteArr2HexStr(md.digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 字符串按UTF-8编码后计算 */
    public static String getHexMD5Str(String str) {
        try {
            return getHexMD5Str((str == null ? "" : str).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
