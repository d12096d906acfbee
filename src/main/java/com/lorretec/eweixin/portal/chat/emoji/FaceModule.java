/*
 * Loads emoji code points from an asset into a shared static map and compiles a URL pattern, then
 * uses both to turn chat text into styled spans and to feed an emoji picker. init must run before
 * any URL matching, because url_pattern stays null until then. convertStringNew replaces @-mention
 * and reply markers with image spans drawn on bitmaps, wraps URL matches in MyClickSpan, and
 * finally passes the result through EmojiCompat. Other helpers page the emoji list for a picker,
 * delete the character or marker before the cursor, and move or read the cursor in text views.
 */
package com.lorretec.eweixin.portal.chat.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.text.emoji.EmojiCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.StringUtil;
import com.se.kkplus.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("UseSparseArrays")
public class FaceModule {
    public static final String TAG = "FaceModule";

    /**
     * Filled by init in asset line order, so the key order sets the picker order. init stores 0 as
     * every value, so resId stays 0 unless something else puts a value. destory empties it.
     */
    public static LinkedHashMap<Integer, Integer> emojiFaceMap = new LinkedHashMap<Integer, Integer>();// key为表情的十六进制码点

    /**
     * Null until init runs; isUrl, getMatcherList and both link-span loops dereference it.
     */
    static Pattern url_pattern;

    /**
     * Passed into each MyClickSpan built here; when true, clicking a URL span does nothing.
     */
    private static boolean isformPlug; // 是否来自插件

    /**
     * @d.zh 说明：### @操作的标识
     */
    public static final String STR_AT = "@";
    /**
     * Ends an @-mention in the text; a mention runs from the nearest preceding STR_AT up to and
     * including this character.
     */
    public static final String SPLIT1 = "\1";
    /** ############回复操作的参数标识#################### */
    public static final String STR_REPLY = "\2";
    /**
     * Ends a reply marker that begins at the nearest preceding STR_REPLY.
     */
    public static final String STR_REPLY_END = "\3";

    /**
     * @d.zh 说明：专门添加的处理@操作的分隔符：使用分隔符区分出@的名字和昵称。
     */
    public static final String SPLIT_NAME_VAR = "|";

    /** ---------start emoji oper------------------- */

    public static final int FACE_DELETE = 9999;// 定义一个不可能存在的表情位置,表示删除
    /**
     * init overwrites this with 25dp converted to pixels, so 80 holds only before init has run.
     */
    public static int symbol_size = 80;// 表情库里每个表情的长度

    /** -----------------end emoji oper---------------- */
    public static void init(Context context) {
        symbol_size = AndroidUtil.dip2px(context, 25);

        // Each asset line is one hexadecimal code point. A line that fails to parse is logged and
        // skipped, and a failure opening the asset leaves the map as it was.
        try {
            InputStream InputStream = context.getResources().getAssets().open(
                    "emoji");
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    InputStream, "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                try {
                    if (line.equals("")) {
                        continue;
                    }
                    Integer faceHexInt = Integer.parseInt(line, 16);
                    // A repeated code point keeps its first position, since putting an existing
                    // key again does not change LinkedHashMap insertion order.
                    emojiFaceMap.put(faceHexInt, 0);
                } catch (Exception e) {
                    Log.error(TAG, "", e);
                }
            }

        } catch (Exception e) {
            Log.error(TAG, "", e);
        }

        // The first alternative matches http, https or ftp, then ://, a host, an optional port and
        // an optional path. The second matches www, any one character, a host with a 2 to 4 letter
        // suffix, an optional port and an optional path. Matching ignores case.
        url_pattern = Pattern
                .compile(
                        "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z0-9]{1,})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|"
                                + "(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)",
                        Pattern.CASE_INSENSITIVE);
    }

    public static void destory() {
        // Clears only the emoji map; url_pattern stays compiled.
        emojiFaceMap.clear();
    }

    public static void setIsFormPulg(boolean isformPulg) {
        FaceModule.isformPlug = isformPulg;
    }

    public static void moveCursorToEnd(TextView tv) {
        CharSequence content = tv.getText();
        // Only Spannable text, as in an EditText, can hold a selection; any other text is left as
        // it is.
        if (content instanceof Spannable) {
            Spannable text = (Spannable) content;
            Selection.setSelection(text, content.length());
        }
    }

    public static void moveCursorToIndex(TextView tv, int index, int length) {
        CharSequence content = tv.getText();
        if (content instanceof Spannable) {
            Spannable text = (Spannable) content;
            // The cursor goes to index + length, e.g. index 4 and length 3 give 7. Unlike the
            // two-argument overload, this one does not clamp to the text length.
            Selection.setSelection(text, index + length);
        }
    }

    public static void moveCursorToIndex(TextView tv, int index) {
        CharSequence content = tv.getText();
        if (content instanceof Spannable) {
            Spannable text = (Spannable) content;
            int totalLength = content.length();
            // An index past the end is clamped to the length, e.g. 12 in a 10-character text
            // becomes 10; negative values pass through unchanged.
            if (index >= totalLength) {
                index = totalLength;
            }
            Selection.setSelection(text, index);
        }
    }

    public static int getCursorIndex(TextView tv) {
        CharSequence content = tv.getText();
        int index = -1;
        if (content instanceof Spannable) {
            Spannable text = (Spannable) content;
            index = Selection.getSelectionStart(text);
        }
        // A missing selection reads as -1, and non-Spannable text never sets the index; both cases
        // come back as 0.
        if (index == -1) {
            index = 0;
        }
        return index;
    }

    /**
     * 新替换方法
     * 
     * @param ctx
     * @param str
     * @param highLightLink
     */
    public static SpannableString convertStringNew(Context ctx, String str,
            boolean highLightLink, boolean needProcessAtStr) {
        // This overload never processes reply markers.
        return convertStringNew(ctx, str, highLightLink, needProcessAtStr,
                false);
    }

    /**
     * 处理@和回复操作。
     * 
     * @param needProcessAtStr
     *            是否需要处理@信息
     * @param needProcessReplyStr
     *            需要处理回复信息
     */
    public static SpannableString convertStringNew(Context ctx, String str,
            boolean highLightLink, boolean needProcessAtStr,
            boolean needProcessReplyStr) {
        // Null yields an empty SpannableString; an empty string comes back with no spans.
        if (str == null) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(str);

        // Mention and reply spans are set before link spans, all on one SpannableString built from
        // str, so every span offset is a position in str.
        if (needProcessAtStr) {
            processAtStr(ctx, str, spannableString);
        }
        if (needProcessReplyStr) {
            processReplyStr(ctx, str, spannableString);
        }

        if (highLightLink) {
            ArrayList<Object[]> matcherList = getMatcherList(str);

            for (Object[] obj : matcherList) {
                int start = (int) obj[0];
                int length = (int) obj[1];
                int type = (int) obj[2];
                String content = (String) obj[3];

                // Every occurrence of the matched text gets a span, not only the match itself.
                // str_new is the rest of str after the last span, and spaceNum is its offset
                // within str. Example: for "a x.com b x.com" and content "x.com", the first span
                // is 2..7, consumed is 7 and spaceNum becomes 7. str_new is then " b x.com",
                // indexOf is 3, and the second span is 10..15.
                if (start != -1) {
                    int spaceNum = 0;
                    String str_new = str;
                    while (str_new.contains(content)) {
                        spannableString
                                .setSpan(
                                        new MyClickSpan(type, content,isformPlug),
                                        str_new.indexOf(content) + spaceNum,
                                        str_new.indexOf(content)
                                                + spaceNum
                                                + content.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int consumed = str_new.indexOf(content)
                                + content.length();
                        str_new = str_new.substring(consumed);
                        spaceNum += consumed;
                    }
                }
            }
        }

        // EmojiCompat must be initialised before this call. The new SpannableString copies the
        // spans of the processed text, so mention, reply and link spans survive.
        return new SpannableString(convertEmoji(spannableString));
    }

    /**
     * 使用emojiCompat.process处理文字。
     * 
     * @param translatedString
     */
    public static CharSequence convertEmoji(CharSequence translatedString) {
        EmojiCompat emojiCompat = EmojiCompat.get();
        CharSequence charSequence = emojiCompat.process(translatedString);
        return charSequence;
    }

    /**
     * Runs the same every-occurrence loop as convertStringNew, but switches each span to sender
     * style: blue, not underlined. The given spannableString is changed in place and returned, and
     * it must have been built from str for the offsets to line up.
     */
    public static SpannableString setLinkColor(String str,
            SpannableString spannableString) {
        ArrayList<Object[]> matcherList = getMatcherList(str);

        for (Object[] obj : matcherList) {
            int start = (int) obj[0];
            int length = (int) obj[1];
            int type = (int) obj[2];
            String content = (String) obj[3];

            if (start != -1) {
                int spaceNum = 0;
                String str_new = str;
                while (str_new.contains(content)) {
                    MyClickSpan myClickSpan = new MyClickSpan(type, content,isformPlug);
                    myClickSpan.setSenderStyle();
                    spannableString.setSpan(myClickSpan,
                            str_new.indexOf(content) + spaceNum,
                            str_new.indexOf(content) + spaceNum
                                    + content.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int consumed = str_new.indexOf(content) + content.length();
                    str_new = str_new.substring(consumed);
                    spaceNum += consumed;
                }
            }
        }

        return spannableString;
    }

    public static void processAtStr(Context ctx, String str,
            SpannableString spannableString) {
        if (str == null || str.equals("")) {
            return;
        }
        char[] list = str.toCharArray();
        Drawable d = null; // 最终要处理图片信息。
        for (int i = 0; i < list.length; i++) {
            if ((list[i] + "").equals(SPLIT1)) {
                try {
                    // 反向处理操作。
                    // 1.找到@的位置，
                    String tmpStr = "";
                    for (int j = i - 1; j >= 0; j--) {
                        char targetFlag = list[j];
                        String targetFlagStr = targetFlag + "";
                        tmpStr = targetFlagStr + tmpStr;
                        if (targetFlagStr.equals(STR_AT)) {
                            // 刚好是@符号。说明找到了对应的标识字符串；
                            d = makeAtDrawable(ctx, tmpStr.substring(0,
                                    tmpStr.indexOf(SPLIT_NAME_VAR)));
                            spannableString.setSpan(new ImageSpan(d), j, i + 1,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.error(TAG, "处理@操作失败", e);
                }
            }
        }
    }

    // 解析回复参数
    public static void processReplyStr(Context ctx, String str,
            SpannableString spannableString) {
        if (str == null || str.equals("")) {
            return;
        }
        char[] list = str.toCharArray();
        Drawable d = null; // 最终要处理图片信息。
        for (int i = 0; i < list.length; i++) {
            if ((list[i] + "").equals(STR_REPLY_END)) {
                try {
                    // 反向处理操作。
                    // 1.找到回复起始标识的位置，
                    String tmpStr = "";
                    for (int j = i - 1; j >= 0; j--) {
                        char targetFlag = list[j];
                        String targetFlagStr = targetFlag + "";
                        tmpStr = targetFlagStr + tmpStr;
                        if (targetFlagStr.equals(STR_REPLY)) {
                            // 刚好是回复起始标识。说明找到了对应的标识字符串；
                            d = makeReplyDrawable(ctx, tmpStr.substring(0,
                                    tmpStr.indexOf(SPLIT_NAME_VAR)));
                            spannableString.setSpan(new ImageSpan(d), j, i + 2,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.error(TAG, "处理回复操作失败", e);
                }
            }
        }
    }

    /**
     * 制作@Drawable
     * 
     * @param chatName 以@开头的名字
     */
    private static Drawable makeAtDrawable(Context context, String chatName) {
        String atName = chatName;
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(AndroidUtil.dip2px(context, 15));
        int width = (int) textPaint.measureText(atName);
        Bitmap bitmap = Bitmap
                .createBitmap(width, AndroidUtil.dip2px(context, 17),
                        Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(AndroidUtil.dip2px(context, 15));
        paint.setAntiAlias(true);
        paint.setDither(true);
        canvas.drawText(atName, 0, AndroidUtil.dip2px(context, 13), paint);
        Drawable d = new BitmapDrawable(bitmap);
        d.setBounds(0, 0, width, AndroidUtil.dip2px(context, 17));
        return d;
    }

    /**
     * 创建回复字符的drawable
     * 
     * @param context
     * @param chatName
     */
    private static Drawable makeReplyDrawable(Context context, String chatName) {
        // Draws the localised reply label, a space, the name with a colon and a trailing space,
        // e.g. the name Ann gives the label followed by " Ann: ". Sizes match makeAtDrawable.
        chatName += ":";
        String atName = context.getString(R.string.m02_msg_control_reply) + " "
                + chatName + " ";
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(AndroidUtil.dip2px(context, 15));
        int width = (int) textPaint.measureText(atName);
        Bitmap bitmap = Bitmap
                .createBitmap(width, AndroidUtil.dip2px(context, 17),
                        Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(AndroidUtil.dip2px(context, 15));
        paint.setAntiAlias(true);
        paint.setDither(true);
        canvas.drawText(atName, 0, AndroidUtil.dip2px(context, 13), paint);
        Drawable d = new BitmapDrawable(bitmap);
        d.setBounds(0, 0, width, AndroidUtil.dip2px(context, 17));
        return d;
    }

    /**
     * Applies only the EmojiCompat step: no links, no mentions, no replies.
     */
    public static SpannableString convertStringNew(Context ctx, String str) {
        return convertStringNew(ctx, str, false, false);
    }

    /**
     * Strings whose first two characters are numeric are rejected before the pattern is tried.
     * Because of find, a URL anywhere in str counts. str needs at least two characters, and init
     * must have run.
     */
    public static boolean isUrl(String str) {
        if(StringUtil.isNumeric(str.substring(0, 2))){//如果数字开头，认为不是链接
            return false;
        }
        return url_pattern.matcher(str).find();
    }

    public static String fitWWW(String str) {
        try {
            if (str.startsWith("www")) {
                return "http://" + str + "/";
            }
        } catch (Exception e) {
        }
        return str;
    }

    public static String fitHttp(String str) {
        try {
            if (!str.startsWith("http")) {
                return "http:" + str;
            }
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * Each entry is {start, length, 1, text}; 1 equals MyClickSpan.TYPE_URL. start is str.indexOf
     * of the matched text, i.e. its first occurrence, which can differ from where the matcher
     * found it.
     */
    private static ArrayList<Object[]> getMatcherList(String str) {
        ArrayList<Object[]> datas = new ArrayList<Object[]>();
        Matcher matcher = url_pattern.matcher(str);
        while (matcher.find()) {
            String temp = matcher.group(0);

            Log.info(TAG, temp);
            if (temp != null) {
                datas.add(new Object[] { str.indexOf(temp), temp.length(),
                        1, temp });
            }
        }
        return datas;
    }

    private static String reProcessStr(String s) {
        try {
            if (s.indexOf("http://") != -1) {
                return reProcessStr2(s.substring(s.indexOf("http://")));
            } else if (s.indexOf("https://") != -1) {
                return reProcessStr2(s.substring(s.indexOf("https://")));
            } else if (s.indexOf("www") != -1) {
                return reProcessStr2(s.substring(s.indexOf("www")));
            } else if (s.indexOf("ftp://") != -1) {
                return reProcessStr2(s.substring(s.indexOf("ftp://")));
            }
            return "";
        } catch (Exception e) {
            Log.error(TAG, "", e);
            return null;
        }
    }

    private static String reProcessStr2(String str) {
        String[] token = { "com", "net", "org", "cn", "me", "tw", "fr" };
        for (String t : token) {
            if (str.lastIndexOf(t) != -1) {
                return str.substring(0, str.indexOf(t) + 3);
            }
        }
        return "";
    }

    /**
     * The pair can only equal a code point above U+FFFF, which Character.toChars returns as two
     * chars. The method returns that code point's stored value, or -1 when nothing matches.
     */
    private static int getRes(char _x, char _y) {
        // 将两个char拼成字符串后与各表情码点对应的字符串比较
        String a3 = new StringBuffer().append(_x).append(_y).toString();

        for (Integer v : emojiFaceMap.keySet()) {
            String value = new String(Character.toChars(v));
            if (a3.equals(value)) {
                return emojiFaceMap.get(v);
            }
        }
        return -1;
    }

    /***
     * 将内容插入到指定位置中
     * 
     * @param source
     * @param content
     * @param orginIndex
     */
    public static String insertContentAtIndex(String source, String content,
            int orginIndex) {
        StringBuffer sb = new StringBuffer();
        if (orginIndex == 0) {
            sb.append(content);
            sb.append(source);
        } else {
            String source1 = source.substring(0, orginIndex);
            String source2 = source.substring(orginIndex);
            sb.append(source1).append(content).append(source2);
        }
        return sb.toString();
    }

    /**
     * @param source
     * @param content
     * @param orginIndex
     */
    public static String insertContentReplyIndex(String source, String content,
            int orginIndex) {
        StringBuffer sb = new StringBuffer();
        if (orginIndex == 0) {
            sb.append(content);
            sb.append(source);
        } else {
            String source1 = source.substring(0, orginIndex);
            String source2 = source.substring(orginIndex);
            sb.append(content).append(source1).append(source2);
        }
        return sb.toString();
    }

    /**
     * 获得表情源库
     */
    public static ArrayList<ArrayList<FaceBean>> getFaceBeanList(
            int symbolNumPerPage) {

        ArrayList<ArrayList<FaceBean>> faceArrayList = new ArrayList<ArrayList<FaceBean>>();

        ArrayList<FaceBean> faceIndex = new ArrayList<FaceBean>();

        Set<Integer> keyset = emojiFaceMap.keySet();
        int keysetCount = 0;
        int countPerPage = 0;
        for (Integer hexInt : keyset) {
            if (countPerPage == 0) {
                faceIndex = new ArrayList<FaceBean>();
            }
            FaceBean face = new FaceBean();
            face.faceHexInt = hexInt;
            face.resId = emojiFaceMap.get(hexInt);
            faceIndex.add(face);
            countPerPage++;
            keysetCount++;

            // The last key closes its page whatever the page's size. This check runs before the
            // page-full check, so with 40 keys at 20 per page the final page is added only once. A
            // symbolNumPerPage of 0 or less never matches, so all keys land on one page.
            if (keysetCount == keyset.size()) {
                faceArrayList.add(faceIndex);
                break;
            }

            if (countPerPage == symbolNumPerPage) {
                faceArrayList.add(faceIndex);
                countPerPage = 0;
                continue;
            }
        }

        for (ArrayList<FaceBean> fb : faceArrayList) {
            FaceBean face = new FaceBean();
            face.faceHexInt = FACE_DELETE;
            face.resId = FACE_DELETE;
            fb.add(face);
        }
        return faceArrayList;
    }

    public static void deleteLastCharItem(EditText et) {
        if (et == null) {
            return;
        }
        String input = et.getText().toString();

        if (input == null || input.equals("")) {
            return;
        }
        Editable editable = et.getText();

        int cursor = et.getSelectionStart();

        // Cursor 0 and a missing selection (-1) delete nothing, and cursor 1 deletes one
        // character. From cursor 2 on, a whole mention or an emoji can go at once.
        if (cursor != 0) {
            if (cursor != 1) {
                if (cursor >= 2) {
                    // 光标前是@标识的结尾，整体删除到@符号
                    if (("" + input.charAt(cursor - 1)).equals(SPLIT1)) {

                        int targetIndex = -1;
                        for (int j = cursor - 1; j >= 0; j--) {
                            char targetFlag = input.charAt(j);
                            String targetFlagStr = targetFlag + "";
                            if (targetFlagStr.equals(STR_AT)) {
                                targetIndex = j;
                                break;
                            }
                        }
                        if (targetIndex != -1) {
                            // With no @ before the SPLIT1, the text is left as it is, but the
                            // method still returns without deleting a single character.
                            editable.delete(targetIndex, cursor);
                        }
                        return;
                    }

                    // This reads the char two before the cursor, not one. If it is 0xD83D or
                    // 0xD83C, both high surrogates, the surrogate pair ending at the cursor is
                    // removed whole; e.g. an emoji at indexes 3 and 4 with the cursor at 5 deletes
                    // 3..5.
                    char cc = input.charAt(cursor - 2);
                    boolean isdoublecode = cc == '\ud83d' || cc == '\ud83c';
                    if (isdoublecode) {// 表情
                        editable.delete(cursor - 2, cursor);
                    } else {
                        editable.delete(cursor - 1, cursor);
                    }
                }
            } else {
                editable.delete(cursor - 1, cursor);
            }
        }
    }

    /**
     * 获得表情源库,不包括删除键。
     */
    public static ArrayList<FaceBean> getEmojiArray() {

        // Builds the same beans in the same order as getFaceBeanList, as one flat list with no
        // pages and no delete beans.
        ArrayList<FaceBean> faceArrayList = new ArrayList<FaceBean>();

        Set<Integer> keyset = emojiFaceMap.keySet();
        for (Integer hexInt : keyset) {
            FaceBean face = new FaceBean();
            face.faceHexInt = hexInt;
            face.resId = emojiFaceMap.get(hexInt);
            faceArrayList.add(face);
        }
        return faceArrayList;
    }

    /**
     * 将@标识的结尾分隔符替换为空格
     * 
     * @param str
     */
    public static String replaceAtChat(String str) {
        // Turns each SPLIT1 into a space, so a mention keeps its @ and SPLIT_NAME_VAR parts and
        // ends with a space. A null str throws.
        if (str.contains(FaceModule.SPLIT1)) {
            Log.debug(TAG, "is @");
            Pattern p = Pattern.compile(FaceModule.SPLIT1);
            Matcher m = p.matcher(str);
            str = m.replaceAll(" ");
        }
        return str;
    }

}
