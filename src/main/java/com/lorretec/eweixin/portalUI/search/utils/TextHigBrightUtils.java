/*
 * Highlights search keywords in text by putting a blue foreground-color span over each match, and
 * also shortens or regex-escapes strings before matching. getBrightText marks every literal
 * occurrence and getMessageBrightText marks only the first one, ignoring case. Both work on the
 * span string returned by FaceModule.convertStringNew. matcherSearchTitle first passes the keyword
 * through escapeExprSpecialWord, so the keyword is matched as literal text but without regard to
 * case.
 */
package com.lorretec.eweixin.portalUI.search.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHigBrightUtils {


    /**
     * 搜索关键词字符高亮显示
     *
     * @param highWord
     * @param str
     * @return
     */
    public static SpannableString getBrightText(Context  mContext,String highWord, String str) {
        // Match positions are found in the raw str and then applied to this span string, so the
        // two must have the same character positions.
        SpannableString spStr = FaceModule.convertStringNew(mContext,str,false,false);
        try {
            int startPosition = 0;
            // With highWord "ab" and str "abab", the loop colors 0–2 and then 2–4, and stops when
            // indexOf returns -1.
            while (true) {
                int start = str.indexOf(highWord, startPosition);
                if (start == -1)
                    break;
                spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0099e5")), start, start + highWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Advancing by at least 1 keeps an empty highWord from matching the same index
                // forever.
                startPosition = start + Math.max(highWord.length(), 1);
            }
        } catch (Exception e) {
        }
        return spStr;
    }


    /**
     * 搜索关键词字符高亮显示
     *
     * @param highWord
     * @param str
     * @return
     */
    public static SpannableString getMessageBrightText(Context  mContext,String highWord, String str) {
        SpannableString spStr = FaceModule.convertStringNew(mContext,str,false,false);
        // Only the first match is found, case-insensitively; its end is taken from highWord's
        // length.
        int start = str.toLowerCase().indexOf(highWord.toLowerCase());
        if (start > -1) {
            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0099e5")), start, start + highWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spStr;
    }


    /**
     * 截略关键词前字符串
     *
     * @param key
     * @param string
     * @param maxLength
     * @return
     */
    public static String cutpostropheSting(String key, String string, int maxLength) {
        // The text is left unchanged when the key or the string is empty, or when maxLength is
        // longer than the string.
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(string) && maxLength <= string.length()){
            if(string.length() < key.length()){
                return string ;
            }
            int index = string.indexOf(key);
            if (index > maxLength) {
                // With string "abcdefghijKEY", key "KEY" and maxLength 5, index is 10 and the
                // prefix is "abcdef", so the result is "...ghijKEY".
                String strFront = string.substring(0, index-maxLength+1);
                String strCtrl = StringUtil.convertEscapeString(strFront);
                // replaceFirst reads its first argument as a regex, so the prefix is passed
                // through StringUtil.convertEscapeString first.
                return string.replaceFirst(strCtrl, "...");
            }
        }
        return string;
    }


    /**
     * 对关键词进行匹配高亮显示
     *
     * @param searchKey
     * @param mIMNick
     * @return
     */
    public static SpannableString matcherSearchTitle(String searchKey, String mIMNick) {
        // The span string is built from the unescaped nick, so the match positions refer to the
        // text as it is shown.
        SpannableString imNick = new SpannableString(mIMNick);
        searchKey = escapeExprSpecialWord(searchKey);
        mIMNick = escapeExprSpecialWord(mIMNick);
        if (!TextUtils.isEmpty(searchKey)) {
            try {
                // If the escaped key still fails to compile, the exception is caught and the nick
                // is returned without spans.
                Pattern p = Pattern.compile(searchKey, Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(imNick);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    imNick.setSpan(new ForegroundColorSpan(Color.parseColor("#0099e5")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
            }
        }
        return imNick;
    }

    /**
     * 特殊字符转义
     *
     * @param keyword
     * @return
     */
    public static String escapeExprSpecialWord(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            // The backslash comes first, so that backslashes added for the later characters are
            // not escaped a second time; for example, "a.b" becomes "a\.b".
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (keyword.contains(key)) {
                    keyword = keyword.replace(key, "\\" + key);
                }
            }
        }
        return keyword;
    }
}
