/*
 * Converts Chinese characters in a string to toneless pinyin with the platform ICU transliterator,
 * held by one eagerly created instance, and copies every other character as it is.
 */
package com.lorretec.eweixin.util;

import android.icu.text.Transliterator;

/**
 * Description: 汉字转拼音，用于按首字母排序、过滤联系人
 */
public class CharacterParser {

    private static CharacterParser instance = new CharacterParser();

    private Transliterator transliterator;

    public static CharacterParser getInstance() {
        return instance;
    }

    private CharacterParser() {
        try {
            // Throwable is caught because android.icu is absent before API level 24. The
            // transliterator then stays null, and getSelling returns its input unchanged.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        } catch (Throwable e) {
            transliterator = null;
        }
    }

    /**
     * 把一个字符串中的汉字转换为拼音（无声调、无空格），其余字符保持不变。
     * 例如 "张三abc" 转为 "zhangsanabc"。null 返回空字符串。
     * @param chs
     * @return
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            // Only the basic CJK ideograph block U+4E00–U+9FA5 is converted, one character at a
            // time with spaces removed.
            if (c >= 0x4E00 && c <= 0x9FA5 && transliterator != null) {
                buffer.append(transliterator.transliterate(String.valueOf(c)).replace(" ", ""));
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
