/*
 * Stateless string helpers for validation, filtering, hashing, escaping, entity decoding and path
 * trimming. None of them changes shared state. Most treat null as empty and return an empty
 * string, 0 or false instead of throwing; convertXMLEncodeStr is the exception and hands null
 * back.
 */
package com.lorretec.common.util;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");
    private static final String HEX = "0123456789ABCDEF";

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** 全部是数字（不允许空串） */
    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode digit, so full-width digits also pass.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL_PATTERN.matcher(str.trim()).matches();
    }

    /** 字符串是否全部由英文字母（及空格）组成 */
    public static boolean isEnCharacter(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == ' ')) {
                return false;
            }
        }
        return true;
    }

    /** 去掉标点、符号和空白，只保留字母、数字和汉字等文字 */
    public static String filtration(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // isLetterOrDigit is Unicode-aware, so "Hi, 张三!" becomes "Hi张三".
            if (Character.isLetterOrDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** 去掉字符串中的数字 */
    public static String numberIntercept(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[0-9]", "");
    }

    /** 只保留非拉丁字符（如汉字），用于取中文名的末尾几个字 */
    public static String intercept(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Any char above 0x7f is kept, including accented Latin letters and full-width
            // punctuation, so "Tom 张三" becomes "张三".
            if (c > 0x7f) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** 非负的字符串哈希值（同一字符串始终相同） */
    public static long strHashCode(String str) {
        if (str == null) {
            return 0;
        }
        long h = 0;
        for (int i = 0; i < str.length(); i++) {
            // Uses the same 31 multiplier as String.hashCode, but masking with 0x7fffffff after
            // every step keeps h in 0..2^31-1 so it is never negative. For "ab": h = 97, then
            // 31*97 + 98 = 3105.
            h = (31 * h + str.charAt(i)) & 0x7fffffffL;
        }
        return h;
    }

    /**
     * 把第index个字符替换为c；字符串不够长时用fill补足。
     */
    public static String replaceAChar(String str, int index, char c, char fill) {
        StringBuilder sb = new StringBuilder(str == null ? "" : str);
        // Pads until index is a valid position. For "ab", index 4, fill '0' and c 'x', the builder
        // grows to "ab000" and then becomes "ab00x". A negative index makes setCharAt throw.
        while (sb.length() <= index) {
            sb.append(fill);
        }
        sb.setCharAt(index, c);
        return sb.toString();
    }

    /** 转义正则特殊字符，使字符串可作为正则字面量使用 */
    public static String convertEscapeString(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String special = "\\^$.|?*+()[]{}";
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Each char found in the special set gets one backslash, so "a.b" becomes "a\.b".
            if (special.indexOf(c) >= 0) {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /** 把XML实体（&amp;lt; &amp;gt; &amp;amp; &amp;quot; &amp;apos; 以及数字实体）还原为字符 */
    public static String convertXMLEncodeStr(String str) {
        // A string without '&' is returned as the same reference.
        if (str == null || str.indexOf('&') < 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            int semi = c == '&' ? str.indexOf(';', i) : -1;
            // An entity is only tried when a ';' follows within 10 chars of the '&'. Otherwise the
            // '&' is copied literally and scanning resumes at the next char.
            if (semi > i && semi - i <= 10) {
                String ent = str.substring(i + 1, semi);
                // rep stays null for unknown names such as &foo;, which are copied unchanged. nbsp
                // maps to a plain space.
                String rep = null;
                if ("lt".equals(ent)) rep = "<";
                else if ("gt".equals(ent)) rep = ">";
                else if ("amp".equals(ent)) rep = "&";
                else if ("quot".equals(ent)) rep = "\"";
                else if ("apos".equals(ent)) rep = "'";
                else if ("nbsp".equals(ent)) rep = " ";
                else if (ent.startsWith("#")) {
                    try {
                        // Decimal and hex forms are both accepted: &#65; and &#x41; both yield
                        // "A". A bad number or an invalid code point throws into the catch and
                        // leaves the entity text as is.
                        int code = ent.startsWith("#x") || ent.startsWith("#X")
                                ? Integer.parseInt(ent.substring(2), 16) : Integer.parseInt(ent.substring(1));
                        rep = new String(Character.toChars(code));
                    } catch (Exception e) {
                        rep = null;
                    }
                }
                if (rep != null) {
                    sb.append(rep);
                    i = semi + 1;
                    continue;
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    /** 电话号码去掉空格、横线、括号 */
    public static String formatPhoneNum(String phone) {
        if (phone == null) {
            return "";
        }
        // Whitespace, hyphens and parentheses are removed, so "(010) 123-45" becomes "01012345".
        return phone.replaceAll("[\\s\\-()]", "").trim();
    }

    /**
     * 按码点计算长度：一个emoji（代理对）算一个字符。
     */
    public static int countRealLengthByEmojiString(String str) {
        if (str == null) {
            return 0;
        }
        return str.codePointCount(0, str.length());
    }

    /**
     * 以“_”分隔的部门路径只保留最后levels级
     */
    public static String getSubStr(String str, String levels) {
        if (str == null) {
            return "";
        }
        int level;
        try {
            // A null, blank or non-numeric levels string lands in this catch, and the path is
            // returned unchanged.
            level = Integer.parseInt(levels.trim());
        } catch (Exception e) {
            return str;
        }
        if (level <= 0) {
            return str;
        }
        String[] parts = str.split("_");
        if (parts.length <= level) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        // For "A_B_C_D" with levels "2", the loop starts at index 2 and builds "C_D".
        for (int i = parts.length - level; i < parts.length; i++) {
            if (sb.length() > 0) {
                sb.append('_');
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    /**
     * 部门路径（以“.”分隔并结尾的ID串，如“1.5.9.”）向上取paLevel级后的上级部门路径；
     * 至少保留第一级。
     */
    public static String maybeLevelPath(String deptPath, int level, int paLevel) {
        if (deptPath == null) {
            return "";
        }
        String[] parts = deptPath.split("\\.");
        java.util.List<String> segs = new java.util.ArrayList<String>();
        for (String p : parts) {
            if (p.length() > 0) {
                segs.add(p);
            }
        }
        // Take "1.5.9.", which has three segments. paLevel 1 keeps two and gives "1.5.". paLevel 5
        // is clamped to keep one and gives "1.". paLevel 0 or less returns the input as given.
        // Empty segments from doubled dots are dropped before counting.
        int keep = segs.size() - paLevel;
        if (keep < 1) {
            keep = 1;
        }
        if (keep >= segs.size()) {
            return deptPath;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keep; i++) {
            sb.append(segs.get(i)).append('.');
        }
        return sb.toString();
    }

    public static String byteArr2HexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift removes sign extension, so byte 0xAB (-85) gives "AB"
            // instead of a negative index.
            sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
        }
        return sb.toString();
    }
}
