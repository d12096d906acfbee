/*
 * Parses the JSON content of a merged chat record into a header and a list of SubMsgInfo entries,
 * one per element of msgArray. The header holds the session type, sender, type and an optional
 * session ID. Parsing is all or nothing: empty input or any exception yields null.
 */
package com.lorretec.eweixin.portalUI.item;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MergeItemBean {
    /**
     * One message inside the record; contentString is content serialized back to JSON.
     */
    public static class SubMsgInfo{
        public EContentType contentType;
        public int msgIdx;
        public long sendTime;
        public HashMap<String, Object> content;
        public int senderID;
        public String senderName;
        public String contentString;
    }

    public EMessageSessionType sessionType;
    public int senderID;
    public String senderName;
    public int typeID;
    public String typeName;
    public int sessionID;
    public List<SubMsgInfo> msgArray = new ArrayList<SubMsgInfo>();

    public static MergeItemBean parseJson2Bean(String jsonContent) {
        if(StringUtil.isEmpty(jsonContent)){
            return null;
        }
        MergeItemBean mbi = null;
        try{
            mbi = new MergeItemBean();
            Map<String, Object> map = JSONParser.parse(jsonContent);
            mbi.sessionType = EMessageSessionType.valueOf((Integer)map.get("sessionType"));
            // Required numbers are unboxed, so a missing senderID or typeID throws and the whole
            // result becomes null.
            mbi.senderID = (Integer)map.get("senderID");
            mbi.senderName = (String)map.get("senderName");
            mbi.typeID = (Integer)map.get("typeID");
            mbi.typeName = (String)map.get("typeName");
            // sessionID is optional and stays 0 when absent.
            if (map.get("sessionID") != null) {
                mbi.sessionID = (Integer)map.get("sessionID");
            }

            // msgArray must parse to an Object array of maps; if the array is missing, the loop
            // throws and the result is null.
            Object msgArray[] = (Object[])map.get("msgArray");
            for(Object objMap : msgArray){
                @SuppressWarnings("unchecked")
                Map<String, Object> item = (Map<String, Object>)objMap;
                SubMsgInfo subMsgInfo = new SubMsgInfo();
                subMsgInfo.contentType = EContentType.valueOf((Integer)item.get("contentType"));
                subMsgInfo.content = (HashMap<String, Object>)item.get("content");
                subMsgInfo.contentString = JSONParser.toJSONString(subMsgInfo.content);
                subMsgInfo.msgIdx = (Integer)item.get("msgIdx");
                subMsgInfo.senderID = (Integer)item.get("senderID");
                subMsgInfo.senderName = (String)item.get("senderName");
                // sendTime must be a JSON string, so "12345" becomes 12345L; a number there fails
                // the cast.
                subMsgInfo.sendTime = Long.valueOf((String)item.get("sendTime"));
                mbi.msgArray.add(subMsgInfo);
            }
        }catch(Exception e){
            mbi = null;
        }

        return mbi;
    }}
