/*
 * Pulls the parts of a reply message out of its JSON text: the reply and replied-to content
 * objects, a plain-text rendering of the reply, the replied person's name, the replied message id,
 * and a short quoted preview. The content getters first try replyContent or replyedContent as a
 * nested object and, if that fails, as a string holding JSON, and then re-serialize the result.
 * The array getters parse that string again to reach its content list, which
 * getReplyContentTextString walks. All methods are static and share no state, and most return "",
 * -1 or null rather than throwing on empty or malformed input.
 */
package com.lorretec.eweixin.util;

import android.content.Context;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.se.kkplus.R;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 新消息回复消息体JSON解析专属工具类
 */
public class ReplyJsonUtils {
    //调试类用的TAG标记
    private static final String TAG = "ReplyJsonUtils";


    /**
     * 返回replyContent字段的JSON字符串
     * @param content
     * @return
     */
    public static String getReplyContentString(String content) {
        if (content == null || content.equals(""))
            return "";

        // error stays true unless the nested-object path completes, and that is what triggers the
        // second attempt.
        boolean error = true;
        String contentStr = "";
        try {
            Map<String, Object> priJsonMap = JSONParser.parse(content);
            contentStr = JSONParser.toJSONString((Map<String, Object>) priJsonMap.get("replyContent"));

            error = false;
        } catch (JSONException e) {
            Log.error(TAG, "getReplyContentTextString 解析JSON出错");
        } catch (ClassCastException e) {
            Log.error(TAG, "getReplyContentTextString 解析JSON出错");
        }
        // Second attempt, for a replyContent stored as a JSON-encoded string. For
        // {"replyContent":"{\"content\":[]}"} the first cast throws ClassCastException; here the
        // string is parsed and re-serialized instead. If both attempts fail, "" is returned.
        if (error) {
            Map<String, Object> contentJson = null;
            try {
                Map<String, Object> priContentJson = JSONParser.parse(content);
                contentJson = JSONParser.parse((String)priContentJson.get("replyContent"));
                contentStr = JSONParser.toJSONString(contentJson);
            } catch (JSONException e) {
                Log.error(TAG, "getReplyContentTextString 解析JSON出错");
            } catch (ClassCastException e) {
                Log.error(TAG, "getReplyContentTextString 解析JSON出错");
            }
        }
        return contentStr;
    }

    /**
     * 返回replyedContent字段的JSON字符串
     * @param content
     * @return
     */
    public static String getReplyedContentString(String content) {
        if (content == null || content.equals(""))
            return "";

        // Same two-step parse as getReplyContentString, applied to replyedContent.
        boolean error = true;
        String contentStr = "";
        try {
            Map<String, Object> priJsonMap = JSONParser.parse(content);
            contentStr = JSONParser.toJSONString((Map<String, Object>) priJsonMap.get("replyedContent"));
            error = false;
        } catch (JSONException e) {
            Log.error(TAG, "getReplyContentTextString 解析JSON出错");
        } catch (ClassCastException e) {
            Log.error(TAG, "getReplyContentTextString 解析JSON出错");
        }
        if (error) {
            Map<String, Object> contentJson = null;
            try {
                Map<String, Object> priContentJson = JSONParser.parse(content);
                contentJson = JSONParser.parse((String)priContentJson.get("replyedContent"));
                contentStr = JSONParser.toJSONString(contentJson);
            } catch (JSONException e) {
                Log.error(TAG, "getReplyContentTextString 解析JSON出错");
            } catch (ClassCastException e) {
                Log.error(TAG, "getReplyContentTextString 解析JSON出错");
            }
        }
        return contentStr;
    }

    /**
     * 解析replyContent中content字段对应的数组
     * @param content
     * @return
     */
    public static Object[] getReplyContentObjArray(String content) {
        // Parses the serialized replyContent again to reach its content list; a missing content
        // key leaves null.
        String data = getReplyContentString(content);
        Object[] objArr = null;
        try {
            Map<String, Object> jsonMap = JSONParser.parse(data);

            objArr = (Object[]) jsonMap.get("content");
        } catch (JSONException e) {
            Log.error(TAG, "getReplyContentObjArray 解析JSON出错");
        }
        return objArr;
    }

    /**
     * 解析replyedContent中content字段对应的数组
     * @param content
     * @return
     */
    public static Object[] getReplyedContentObjArray(String content) {
        // Same as getReplyContentObjArray, but reads from replyedContent.
        String data = getReplyedContentString(content);
        Object[] objArr = null;
        try {
            Map<String, Object> jsonMap = JSONParser.parse(data);

            objArr = (Object[]) jsonMap.get("content");
        } catch (JSONException e) {
            Log.error(TAG, "getReplyContentObjArray 解析JSON出错");
        }
        return objArr;
    }

    /**
     * 返回JSON中文本内容的纯文本字符串
     * @return
     */
    public static String getReplyContentTextString(String content, Context context) {
        if (content == null || content.equals(""))
            return "";

        String textStr = "";

        Object[] objArr = getReplyContentObjArray(content);
        if (objArr == null) {
            return "";
        }
        for (Object obj : objArr) {
            Map<String, Object> map = (Map<String, Object>) obj;
            int type = (Integer) map.get("type");
            if (type == 0) {
                String str = (String) map.get("text");
                textStr += str.replaceAll("\001", "");
            } else if (type == 1) {
                textStr += context.getResources().getString(R.string.m02_last_msg_hint_pic);
            } else {
                // When the member is found in the contact list, that name overrides the one stored
                // in the message.
                String personName = (String) map.get("replyMemberName");
                int replyMemberID = (Integer)map.get("replyMemberID");
                PersonInfo p = ContactModule.getInstance().getPerson(replyMemberID);
                if(p != null)
                    personName = p.getNameN18i();
                textStr += "@" + personName.replaceAll("\001", "");
            }
        }
        return textStr;
    }

    /**
     * 返回JSON中的replyedName字段
     * @param content
     * @return
     */
    public static String getReplyedName(String content) {
        if (content == null || content.equals(""))
            return "";

        String replyedName = "";
        // Prefers the contact list's current name, so the stored replyedName is used only when
        // replyedID is present but unknown. A missing replyedID fails on unboxing and, like any
        // other exception, leaves "".
        try {
            Map<String, Object> jsonMap = JSONParser.parse(content);
            int userID = (Integer)jsonMap.get("replyedID");
            PersonInfo p = ContactModule.getInstance().getPerson(userID);
            if(p != null)
                replyedName = p.getNameN18i();
            else
                replyedName = (String) jsonMap.get("replyedName");
        } catch (Exception e) {
        }
        return replyedName;
    }

    /**
     * 返回JSON中的replyedMsgId字段
     * @param content
     * @return
     */
    public static int getReplyedMsgID(String content) {
        if (content == null || content.equals(""))
            return -1;

        // -1 means absent or unparseable; a missing or non-integer key also leaves -1.
        int replyedMsgID = -1;
        try {
            Map<String, Object> jsonMap = JSONParser.parse(content);
            // Unboxing the null returned for a missing key throws NullPointerException, which is
            // why that exception is caught alongside parse and cast errors.
            replyedMsgID = (Integer)jsonMap.get("replyedMsgId");
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        } catch (ClassCastException e) {
        }
        return replyedMsgID;
    }

    /**
     * 获取简易回复消息的内容（回复人姓名和图文混排的文本）
     * @param orgContentMsg
     * @return
     */
    public static String getSimpleContent(Context context, ChatSessionMessage orgContentMsg){
        if(orgContentMsg == null || orgContentMsg.content == null || orgContentMsg.content.equals("")){
            return "";
        }
        //被回复人的昵称
        String simpleContent = "“" + ReplyJsonUtils.getReplyedName(orgContentMsg.content) + ":\n";
        List<MessageResPTMsg> subList = null;
        if(orgContentMsg.contentType == EContentType.Reply||orgContentMsg.contentType == EContentType.PicText){
            // contentObjList is cast to a list of MessageResPTMsg only for these two content
            // types.
            subList = (List<MessageResPTMsg>) orgContentMsg.contentObjList;
        }
        if(subList == null || subList.size() == 0){
            return simpleContent;
        }
        for(int i = 0; i< subList.size();i++){
            MessageResPTMsg ptMsg = subList.get(i);
            // Types 0 and 2 contribute their content and every other type contributes the picture
            // placeholder, each followed by a line break. Example: name "X", a text item "hi" and
            // a picture item give "“X:\n", then "hi\n", then the placeholder and "\n".
            if (ptMsg.type == 0 || ptMsg.type == 2) {
                simpleContent += ptMsg.content + "\n";
            } else {
                simpleContent += context.getResources().getString(R.string.m02_last_msg_hint_pic)+ "\n";
            }
        }
        return simpleContent;
    }
}
