package com.lorretec.common.crypto;

/**
 * Base64编解码（标准字母表，编码结果不换行）。
 */
public class Base64 {
    /** 无选项 */
    public static final int NO_OPTIONS = 0;
    /** 使用URL安全字母表（-_代替+/） */
    public static final int URL_SAFE = 16;

    private static int toAndroidFlags(int options) {
        int flags = android.util.Base64.NO_WRAP;
        if ((options & URL_SAFE) != 0) {
            flags |= android.util.Base64.URL_SAFE;
        }
        return flags;
    }

    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }

    public static String encodeBytes(byte[] source, int options) {
        return android.util.Base64.encodeToString(source, toAndroidFlags(options));
    }

    /** 解码（忽略空白；非法输入抛出IllegalArgumentException） */
    public static byte[] decode(String s) {
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }

    public static byte[] decode(String s, int options) {
        return android.util.Base64.decode(s, (options & URL_SAFE) != 0 ? android.util.Base64.URL_SAFE : android.util.Base64.DEFAULT);
    }
}
