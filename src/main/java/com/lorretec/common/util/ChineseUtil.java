/*
 * Maps characters to an uppercase initial for indexing. ASCII letters are upper-cased and other
 * ASCII becomes "#". Any other character is encoded in GB2312, and its row/column code is located
 * in the ascending SEC_POS_VALUE table. getFirstLetter applies this to the first character only,
 * while getAllFirstLetter joins the letters of every non-whitespace character.
 */
package com.lorretec.common.util;

import java.io.UnsupportedEncodingException;

/**
 * 取汉字拼音首字母（按GB2312一级汉字的拼音排序区位判断），结果为大写字母，
 * 英文字母原样转大写，其他字符为“#”。
 */
public class ChineseUtil {
    /** 各字母在GB2312一级汉字中的起始区位码 */
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * Each letter covers the codes from its own start value up to, but not including, the next
     * one. So this array has one fewer entry than SEC_POS_VALUE, whose last value serves only as
     * an upper bound.
     */
    private static final char[] FIRST_LETTER = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    private static char letterOf(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        if (c < 0x80) {
            return '#';
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return '#';
        }
        if (bytes.length < 2) {
            return '#';
        }
        // GB2312 stores row and column each offset by 160 (0xA0). Bytes 0xB0,0xA1 give
        // (176-160)*100+(161-160)=1601, the first table value, so the letter is 'A'. Codes outside
        // the table's range give "#".
        int secPos = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        if (secPos < SEC_POS_VALUE[0] || secPos >= SEC_POS_VALUE[SEC_POS_VALUE.length - 1]) {
            return '#';
        }
        for (int i = 0; i < FIRST_LETTER.length; i++) {
            if (secPos >= SEC_POS_VALUE[i] && secPos < SEC_POS_VALUE[i + 1]) {
                return FIRST_LETTER[i];
            }
        }
        return '#';
    }

    /** 第一个字符的首字母 */
    public static String getFirstLetter(String str) {
        if (str == null || str.length() == 0) {
            return "#";
        }
        return String.valueOf(letterOf(str.charAt(0)));
    }

    /** 每个字符的首字母连成的串（“张三”得到“ZS”） */
    public static String getAllFirstLetter(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            sb.append(letterOf(c));
        }
        return sb.toString();
    }
}
