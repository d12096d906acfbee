/*
 * Character-class checks for text length and encoding decisions. isChinese tests Unicode blocks,
 * isSpecialCharacter looks for code units above Latin-1, and calculatePlaces counts a width. Each
 * scans chars, so a supplementary character is seen as two code units.
 */
package com.lorretec.common.util;

/**
 * 判断字符串中是否有中文、特殊字符，按中文2位计算长度
 */
public class IsChineseOrNot {

    private static boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        // Besides ideographs, these blocks include CJK punctuation, full-width forms and general
        // punctuation. So curly quotes or an em dash alone make isChineseCharacter true.
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    /** 是否含有中文字符（含中文标点） */
    public static boolean isChineseCharacter(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (isChinese(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否含有非ASCII、非Latin-1的字符（说明已是正确解码的Unicode文本，不必再按GB2312重解）
     */
    public static boolean isSpecialCharacter(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Only chars above 0xFF count; Latin-1 accents such as 'é' do not.
            if (str.charAt(i) > 0xff) {
                return true;
            }
        }
        return false;
    }

    /** 计算长度：中文等非ASCII字符算2位，其他算1位 */
    public static int calculatePlaces(String str) {
        if (str == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            // Any char above 0x7F counts 2, so "ab中" is 1+1+2=4. 'é' also counts 2, and a
            // surrogate pair counts 4.
            count += str.charAt(i) > 0x7f ? 2 : 1;
        }
        return count;
    }
}
