package com.lorretec.eweixin.portal.chat;

import KK.EGroupMemberType;
import KK.EMsgState;
import KK.EState;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.ChineseUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.ListUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.util.ReplyJsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**会话、消息的数据库访问对象
 * 每个会话有一个属于自己的消息表
 *
 */
public class ChatDAO {
    public static final String TAG = "ChatDAO";
    public static final String TBNAME_SESSION_VERSION = "chat_session_last_time";
    public static final String TBNAME_PUBLICSRV_SESSION_VERSION = "publicsrv_chat_session_last_time";
    public static final String TBNAME_CHAT_SESSION = "chat_session";
    public static final String TBNAME_CHAT_SESSION_ADDTIONAL = "chat_session_extensional_property";
    public static final String TBNAME_CHAT_SESSION_MESSAGE = "chat_msg_";
    public static final String TBNAME_MESSAGE_RES = "msg_res_";
    public static final String TBNAME_MESSAGE_REPORT = "msg_report_";

    public static final String TABLE_BROADCAST_STATE = "broadcast_state";
    public static final String TABLE_BROADCAST_REPORT = "broadcast_report";
    public static final String TABLE_BROADCAST_VERSION = "broadcast_version";
    public static final String TABLE_BROADCAST_RECEIVER_STATE = "broadcast_receiver_state";
    public static final String TABLE_BROADCAST_RECEIVER = "broadcast_receiver";
    public static final String TABLE_SEARCH_HISTORY = "search_history";

    public static final Object lock = new Object();

    /** 返回公众号会话版本号*/
    public static long getUserPublicSrvSessionInfoVersion() {
        long rt = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_PUBLICSRV_SESSION_VERSION, null, null, null, null, null, null);
        if (c.moveToNext()) {
            rt = c.getLong(0);
        }
        c.close();
        return rt;
    }

    /** 更新用户公众号会话版本号 */
    public static void updateUserPublicSrvSessionInfoVersion(long lastTime){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_time", lastTime);
        db.update(TBNAME_PUBLICSRV_SESSION_VERSION, cv, null, null);
    }

    /** 获取全部会话的数目*/
    public static int getAllSessionCount(){
        int count = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.rawQuery("select count(*) from chat_session where need_show=0 and session_type!=7", null);
        if(cursor.moveToNext()){
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * 返回用户会话信息版本号
     * @return
     */
    public static long getUserSessionInfoVersion() {
        long rt = 0l;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_SESSION_VERSION, null, null, null, null, null, null);
        if(c.moveToNext()){
            rt = c.getLong(0);
        }
        c.close();
        return rt;
    }

    /**
     * 更新用户的会话版本号
     * @param lastTime
     */
    public static void updateUserSessionInfoVersion(long lastTime){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_time", lastTime);
        db.update(TBNAME_SESSION_VERSION, cv, null, null);
    }

    /**
     * 加载会话页面的最近会话
     */
    public static ArrayList<ChatSession> getChatSessions(int offset, int step) {
        ArrayList<ChatSession> departlist = new ArrayList<>();
        ArrayList<ChatSession> toplist = new ArrayList<>();
        ArrayList<ChatSession> tempChatSessionList = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        //需要显示并且session_type!=7的会话，置顶会话在循环中单独放到前面
        Cursor cursor = db.rawQuery("select * from " + TBNAME_CHAT_SESSION + " where need_show=? and session_type!=7  order by last_active_time desc limit ? offset ?",new String[]{"" + 0,step+"",offset+""});
        while (cursor.moveToNext()) {
            ChatSession session = buildSessionVO(cursor);
            if ((session.sessionType == EMessageSessionType.FeaturePlugin) && !EmailModule.getInstance().isEmailEnableByAdmin()) { //邮件应用
                continue;
            }
            if(session.sessionType == EMessageSessionType.P2P) {
                if (session.typeId == UserManager.getInstance().getCurrUserID() && !UserSettingModule.getInstance().openMyPCSession()) {
                    continue;
                }
            }
            if (session.setSessionTopTime != 0) {
                toplist.add(session);
            } else {
                departlist.add(session);
            }
        }
        //添加置顶会话
        tempChatSessionList.addAll(toplist);
        //添加普通会话
        tempChatSessionList.addAll(departlist);
        cursor.close();
        return tempChatSessionList;
    }

    /**
     * 加载最近的会话(用于搜索的子级会话)
     * @param limit
     * @return
     */
    public static ArrayList<ChatSession> getChatSession4search(int limit) {
        ArrayList<ChatSession> journeyDAOlist = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sessionType = "(" + EMessageSessionType.P2P.ordinal() +"," + EMessageSessionType.Discuss.ordinal() +"," + EMessageSessionType.Group.ordinal() + "," + EMessageSessionType.Broadcast.ordinal() + ")";
        Cursor cursor = db.rawQuery("select * from " + TBNAME_CHAT_SESSION + " where need_show=? and "+"session_type in " + sessionType+" order by last_active_time desc limit " + limit,new String[]{"" + 0});
        while (cursor.moveToNext()) {
            ChatSession session = buildSessionVO(cursor);
            journeyDAOlist.add(session);
        }
        cursor.close();
        return journeyDAOlist;
    }

    /**
     * 获取会话列表
     * @return List<ChatSession>
     */
    public static ArrayList<ChatSession> getChatSessions() {
        ArrayList<ChatSession> list = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.rawQuery("select * from " + TBNAME_CHAT_SESSION + " where need_show=? and session_type!=7 order by set_session_top_time desc,last_active_time desc",new String[]{"" + 0});
        while (cursor.moveToNext()) {
            ChatSession session = buildSessionVO(cursor);
            list.add(session);
        }
        cursor.close();
        return list;
    }

    /**
     * 获取7天内活跃的会话的type_id列表
     * @return List<String>
     */
    public static ArrayList<String> getChatSession7LastTime(){
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.rawQuery("select type_id from " + TBNAME_CHAT_SESSION + " where (strftime('%s','now')-last_active_time)<604800 and local_session_id like '0%' and server_session_id !=-1000 order by last_active_time desc ",null);
        while (cursor.moveToNext()){
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    //从数据库的数据构建会话对象
    private static ChatSession buildSessionVO(Cursor cursor) {
        ChatSession session = new ChatSession();
        session.localSessionId = cursor.getString(0);
        session.serverSessionId = cursor.getInt(1);
        session.setSessionType_raw(cursor.getInt(2));
        session.typeId = cursor.getInt(3);
        session.maxMessageIndex = cursor.getInt(4);
        session.userReadIndex = cursor.getInt(5);
        session.setSessionTopTime = cursor.getLong(6);
        session.lastActiveTime = cursor.getLong(7);
        session.lastMsgContent = cursor.getString(cursor.getColumnIndex("last_msg_content"));
        session.lastMsgSenderId = cursor.getInt(9);
        session.lastMsgSenderName = cursor.getString(10);
        session.lastMsgStats = cursor.getInt(11);
        session.userConfig = cursor.getString(12);
        session.draft = cursor.getString(13);
        session.needShow = cursor.getInt(14);
        session.notificationFlag = EState.values()[cursor.getInt(15)];
        session.createrName = cursor.getString(16);
        session.typeName = cursor.getString(17);
        session.pcMsgNotifyOff = cursor.getInt(18) == 1;
        session.mobileMsgNotifyOff = cursor.getInt(19) == 1;
        session.atState = cursor.getInt(20);
        session.atMsgId = cursor.getInt(21);
        session.atMsgIndex = cursor.getInt(22);
        session.setReport_flag(ChatSession.E_REPORT_FLAG.values()[cursor.getInt(23)]);
        return session;
    }

    //构建会话的ContentValues
    public static ContentValues getSessionCV(ChatSession session) {
        ContentValues cv = new ContentValues();
        cv.put("local_session_id", session.localSessionId);
        cv.put("server_session_id", session.serverSessionId);
        cv.put("session_type", session.getSessionType_raw());
        cv.put("type_id", session.typeId);
        cv.put("max_msg_index", session.maxMessageIndex);
        cv.put("user_read_index", session.userReadIndex);
        cv.put("set_session_top_time", session.setSessionTopTime);
        cv.put("last_active_time", session.lastActiveTime);
        cv.put("last_msg_content", session.lastMsgContent);
        cv.put("last_sender_id", session.lastMsgSenderId);
        cv.put("last_sender_name", session.lastMsgSenderName);
        cv.put("last_msg_stats", session.lastMsgStats);
        cv.put("user_config", session.userConfig);
        cv.put("draft", session.draft);
        cv.put("need_show", session.needShow);
        cv.put("notification_flag", session.notificationFlag.ordinal());
        cv.put("creater_name", session.createrName);
        cv.put("type_name", session.typeName);
        cv.put("p_msg_notify_off", session.pcMsgNotifyOff?1:0);
        cv.put("m_msg_notify_off", session.mobileMsgNotifyOff?1:0);

        //@信息相关属性
        cv.put("at_state", session.atState);
        cv.put("at_msg_id", session.atMsgId);
        cv.put("at_msg_index", session.atMsgIndex);
        cv.put("report_flag", session.getReport_flag().ordinal());
        return cv;
    }

    /**
     * 判断会话是否置顶
     */
    public static boolean isChatSessionTop(String localSessionId) {
        ChatSession session = getChatSession(localSessionId);
        if (session != null) {
            if (session.setSessionTopTime != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断会话是否存在(通过local_session_id)
     */
    public static boolean isChatSessionExist(String localSessionId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        boolean rt = false;
        Cursor c = db.query(TBNAME_CHAT_SESSION, null, "local_session_id=?", new String[] { localSessionId }, null, null, null);
        if (c.moveToNext()) {
            rt = true;
        }
        c.close();
        return rt;
    }

    /**
     * 判断会话是否存在(通过server_session_id)
     */
    public static boolean isChatSessionExistByServerSessionID(int serverSessionID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        boolean rt = false;
        Cursor c = db.query(TBNAME_CHAT_SESSION, null, "server_session_id=?", new String[] { ""+serverSessionID }, null, null, null);
        if (c.moveToNext()) {
            rt = true;
        }
        c.close();
        return rt;
    }

    /**
     * 新增会话数据
     *
     * @param session
     */
    public static void addChatSession(ChatSession session) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = getSessionCV(session);
        db.insert(TBNAME_CHAT_SESSION, null, cv);
    }

    /**
     * 更新会话
     * @param session
     */
    public static void updateChatSession(ChatSession session) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = getSessionCV(session);
        cv.remove("local_session_id");
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { session.localSessionId });
    }

    /**
     * 更新当前会话手机是否接收消息的状态
     * @param localSessionID
     * @param mobileMsgNotifyOff
     */
    public static void updateChatSessionMobileMsgNotifyOff(String localSessionID, boolean mobileMsgNotifyOff) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("m_msg_notify_off", mobileMsgNotifyOff ? 1 : 0);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { localSessionID });
    }


    /**
     * 更新会话的最后消息的状态
     */
    public static void updateChatSessionLastMsgState(String localSessionID, int msgState) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_msg_stats", msgState);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { localSessionID });
    }

    /**
     * 更新会话的@信息相关字段
     */
    public static void updateChatSessionAtInfo(String localSessionID, int at_state, int atMsgID, int atMsgIndex) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("at_state", at_state);
        cv.put("at_msg_id", atMsgID);
        cv.put("at_msg_index", atMsgIndex);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { localSessionID });
    }

    /**
     * 更新会话的最后消息的内容
     */
    public static void updateChatSessionLastMsgContent(String localSessionID, String content) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_msg_content", content);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { localSessionID });
    }

    /**
     * 更新会话的最后活跃时间
     */
    public static void updateChatSessionLastMsgSendTime(String localSessionID, long time) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_active_time", time);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { localSessionID });
    }

    /**更新会话的最后消息的最大索引号*/
    public static void updateChatSessionMaxIndex(String localSessionID, int maxIndex) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("max_msg_index", maxIndex);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { localSessionID });
    }

    /** 更新当前会话的已读的最大本地消息索引号 */
    public static void updateChatSessionUserReadIndex(String localSessionID, int userReadIndex) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("user_read_index", userReadIndex);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { localSessionID });
    }

    /** 更新会话的名字*/
    public static void updateChatSessionTypeName(String localSessionID,String name) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("type_name",name);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { localSessionID });
    }

    /**
     * 通过本地会话id获取会话对象
     *
     * @param localSessionId
     * @return ChatSession
     */
    public static ChatSession getChatSession(String localSessionId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_CHAT_SESSION, null, "local_session_id=?", new String[] { localSessionId }, null, null, null);
        ChatSession session = null;
        if (c.moveToNext()) {
            session = buildSessionVO(c);
        }
        c.close();
        return session;
    }

    /**
     * 通过type_id（群ID）获取群会话
     *
     * @param typeId
     * @return ChatSession
     */
    public static ChatSession getChatSessionByGroupId(String typeId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_CHAT_SESSION, null, "type_id=? and session_type=1", new String[] { typeId }, null, null, null);
        ChatSession session = null;
        if (c.moveToNext()) {
            session = buildSessionVO(c);
        }
        c.close();
        return session;
    }

    /**
     * 通过服务器会话id获取会话对象
     *
     * @param serverSessionId
     * @return ChatSession
     */
    public static ChatSession getChatSession(int serverSessionId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_CHAT_SESSION, null, "server_session_id=?", new String[] { "" + serverSessionId }, null, null, null);
        ChatSession session = null;
        if (c.moveToNext()) {
            session = buildSessionVO(c);
        }
        c.close();
        return session;
    }

    /**
     * 在会话消息库中获取指定消息对象的json
     *
     * @param localSessionId
     * @param localMsgId
     */
    public static String getChatSessionMessageJsonString(String localSessionId, int localMsgId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String jsonStr = null;
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, null, "local_msg_id=?", new String[] { "" + localMsgId }, null, null, null, "1");
        if (c.moveToNext()) {
            jsonStr = c.getString(9);
        }
        c.close();
        return jsonStr;
    }

    /**
     * 更新session信息(包括索引号及服务器会话id)
     *
     * @param localSessionId
     * @param lastMsgContent
     * @param lastMsgStats
     * @param lastActiveTime
     * @param maxMessageIndex
     * @param userReadIndex
     * @param serverSessionId
     */
    public static void updateSession(String localSessionId, String lastMsgContent, int lastMsgStats, long lastActiveTime, int maxMessageIndex, int userReadIndex, int serverSessionId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        if (!lastMsgContent.equals("")) {
            cv.put("last_msg_content", lastMsgContent);
        }
        cv.put("last_msg_stats", lastMsgStats);
        cv.put("last_active_time", lastActiveTime);
        cv.put("max_msg_index", maxMessageIndex);
        cv.put("user_read_index", userReadIndex);
        cv.put("server_session_id", serverSessionId);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { localSessionId });
    }

    /**
     * 更新session信息(最后消息内容、状态及活跃时间)
     *
     * @param localSessionId
     * @param lastMsgContent
     * @param lastMsgStats
     * @param lastActiveTime
     */
    public static void updateSession(String localSessionId, String lastMsgContent, int lastMsgStats, long lastActiveTime) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        if (!lastMsgContent.equals("")) {
            cv.put("last_msg_content", lastMsgContent);
        }
        cv.put("last_msg_stats", lastMsgStats);
        cv.put("last_active_time", lastActiveTime);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { localSessionId });
    }

    /**
     * 置顶或取消置顶指定会话
     *
     * @param localSessionID
     * @param time  为0时取消置顶,,不为0时置顶
     */
    public static void updateSessionSetTopTime(String localSessionID, long time) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("set_session_top_time",time);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { localSessionID });
    }

    /**
     * 更新会话的是否显示标志
     *
     * @param localSessionID
     * @param isHide         
     */
    public static void updateSessionNeedShow(String localSessionID, boolean isHide) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("need_show", isHide ? 0 : 1);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { localSessionID });
    }

    /**
     * 删除会话
     */
    public static void deleteSession(String localSessionID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete(TBNAME_CHAT_SESSION, "local_session_id=?", new String[] { localSessionID });
    }

    /**
     * 更新是否需要上报的标志
     * @param localSessionId
     * @param report_flag
     */
    public static void updateSessionReportFlag(String localSessionId, ChatSession.E_REPORT_FLAG report_flag) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        ChatSession session = getChatSession(localSessionId);
        String str = session == null ? "" : session.userConfig;
        char c = report_flag == ChatSession.E_REPORT_FLAG.NEED_REPORT ? '1' : '0';
        str = StringUtil.replaceAChar(str, 1, c, ' ');
        cv.put("report_flag", report_flag.ordinal());
        cv.put("user_config", str);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[] { localSessionId });
    }

    /****************************************************************************************************
     *  会话的扩展属性操作
     * @param localSessionId
     * @param key
     * @param value
     */
    public static void addSessionAddtionalProperty(String localSessionId, String key, String value){
         if(isSessionAddtionalPropertyExist(localSessionId,key)){
              updateSessionAddtionalProperty(localSessionId,key,value);
         }else{
             SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
             ContentValues cv = new ContentValues();
             cv.put("local_session_id",localSessionId);
             cv.put("key",key);
             cv.put("value",value);
             db.insert(TBNAME_CHAT_SESSION_ADDTIONAL, null, cv);
         }
    }
    //存在返回True，不存在返回False
    public static boolean isSessionAddtionalPropertyExist(String localSessionId, String key){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        boolean flag = false;
        Cursor c = db.query(TBNAME_CHAT_SESSION_ADDTIONAL, null, "local_session_id=? and key=?", new String[] { localSessionId,key }, null, null, null);
        if (c.moveToNext()) {
            flag = true;
        }
        c.close();
        return flag;
    }
    public static void deleteSessionAddtionalProperty(String localSessionId, String key){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete(TBNAME_CHAT_SESSION_ADDTIONAL, "local_session_id=? and key=?", new String[] { localSessionId,key });
    }
    public static void updateSessionAddtionalProperty(String localSessionId, String key, String value){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("value", value);
        db.update(TBNAME_CHAT_SESSION_ADDTIONAL, cv, "local_session_id=? and key=?", new String[] { localSessionId,key });
    }

    /**
     * 获取会话扩展属性
     * @param localSessionId
     * @param key
     * @return
     */
    public static String getSessionAddtionalProperty(String localSessionId, String key){
        String value = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME_CHAT_SESSION_ADDTIONAL, new String[]{"value"}, "local_session_id=? and key=?", new String[] { localSessionId, key }, null, null, null);
        if(cursor.moveToNext()){
           value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    //构建聊天消息vo
    public static ArrayList<ChatSessionMessage> buildMessageVO(Cursor c) {
        ArrayList<ChatSessionMessage> messageList = new ArrayList<ChatSessionMessage>();
        String content = c.getString(9);
        EContentType contentType = EContentType.valueOf(c.getInt(8));
        String localSessionId = c.getString(10);
        EMessageSessionType sessionType = EMessageSessionType.values()[c.getInt(11)];
        ArrayList<MessageRes> resList = getMessageRes(localSessionId, c.getInt(0));
        if (contentType == EContentType.PicText) {
            picTextAction(c, messageList, content, resList);
        } else if (contentType == EContentType.Reply) {
            replyTextAction(c, messageList, content, resList);
        } else {
            ChatSessionMessage newMessageVO = buildMessageVOWithoutRes(c);
            switch (contentType) {
                case Sound:
                    soundAction(messageList, newMessageVO, resList);
                    break;
                case File:
                    fileAction(messageList, newMessageVO, content, resList);
                    break;

                case SrvPicText:
                    if (resList == null) {
                        newMessageVO = buildMessageVOWithoutRes(c);
                        newMessageVO.localMsgType = 10;
                    } else {
                        try {
                            Object[] arr = (Object[]) JSONParser.parse2(content);

                            if (arr == null || arr.length == 0) {
                                newMessageVO = buildMessageVOWithoutRes(c);
                                newMessageVO.localMsgType = 10;
                                messageList.add(newMessageVO);
                                break;
                            }
                            MessageResPublicSrvMsg[] publicSrvMessageResList = new MessageResPublicSrvMsg[arr.length];
                            int resIndex = 0;
                            for (Object obj : arr) {
                                MessageResPublicSrvMsg res = new MessageResPublicSrvMsg();
                                HashMap<String, Object> contentObjItem = (HashMap<String, Object>) obj;
                                String title = (String) contentObjItem.get("title");
                                String picUrl = (String) contentObjItem.get("picurl");
                                String url = (String) contentObjItem.get("url");
                                String content_p = contentObjItem.get("content") == null ? "" : (String) contentObjItem.get("content");
                                String time = contentObjItem.get("time") == null ? "" : (String) contentObjItem.get("time");
                                MessageRes msgRes = resList.get(resIndex++);
                                res.localSessionId = newMessageVO.localSessionId;
                                res.localMsgid = newMessageVO.localMsgID;

                                res.title = title;
                                res.picUrl = picUrl;
                                res.url = url;
                                res.content = content_p;
                                res.time = time;
                                res.res = msgRes;
                                publicSrvMessageResList[resIndex - 1] = res;
                            }
                            newMessageVO.contentObj = publicSrvMessageResList;
                        } catch (Exception ex) {
                            newMessageVO = buildMessageVOWithoutRes(c);
                            newMessageVO.localMsgType = 10;
                            Log.error(TAG, "", ex);
                        }
                    }
                    messageList.add(newMessageVO);
                    break;
                case AppMsg:
                    try {
                        Map<String, Object> appMesageJson = (Map<String, Object>) JSONParser.parse(content);
                        MessageResApp app = new MessageResApp();
                        app.localMsgid = newMessageVO.localMsgID;
                        app.localSessionId = newMessageVO.localSessionId;
                        app.title = (String) appMesageJson.get("title");
                        app.summary = (String) appMesageJson.get("summary");
                        app.content = (String) appMesageJson.get("content");
                        app.appCode = (String) appMesageJson.get("appCode");
                        app.linkUrl = (String) appMesageJson.get("linkUrl");
                        app.params = (Map) appMesageJson.get("params");
                        newMessageVO.contentObj = app;
                    } catch (Exception ex) {
                        Log.error(TAG, "", ex);
                        newMessageVO.contentObj = null;
                        newMessageVO.localMsgType = 10;
                    }
                    messageList.add(newMessageVO);

                    break;
                case UrlCard:
                    newMessageVO = urlcardAction(newMessageVO, resList);
                    messageList.add(newMessageVO);
                    break;
                case RedPacket:
                    try {
                        newMessageVO.contentObj = newMessageVO.content;
                    } catch (Exception ex) {
                        Log.error(TAG, "", ex);
                        newMessageVO.contentObj = null;
                        newMessageVO.localMsgType = 10;
                    }
                    messageList.add(newMessageVO);
                    break;
                case Location:
                    newMessageVO = locationAction(newMessageVO, resList);
                    messageList.add(newMessageVO);
                    break;
                case ChatMsgCustomEmoji:
                    newMessageVO = chatMsgCustomEmojiAction(newMessageVO, resList);
                    messageList.add(newMessageVO);

                    break;
                case GroupInfoShare:
                    messageList.add(newMessageVO);
                    break;
                case Event:
                    try {
                        Object obj = ChatModule.getInstance().dealCommandMessage(newMessageVO.localSessionId, sessionType, newMessageVO.data3, newMessageVO.senderId, newMessageVO.senderName, true);
                        newMessageVO.contentObj = obj;
                        if(TextUtils.isEmpty(newMessageVO.content)||newMessageVO.content.equals("_k_k_error_")){
                            newMessageVO.contentObj = null;
                            newMessageVO.localMsgType = 10;
                        }
                    } catch (Exception ex) {
                        Log.error(TAG, "", ex);
                        newMessageVO.contentObj = null;
                        newMessageVO.localMsgType = 10;
                    }
                    messageList.add(newMessageVO);
                    break;
                case ChatRecord:
                    recordAction(newMessageVO);
                    newMessageVO.contentObjList = resList;
                    messageList.add(newMessageVO);
                    break;
                case BizMsg:
                    bizMsgAction(newMessageVO, resList);
                    messageList.add(newMessageVO);

                    break;
                case Video:
                    chatMsgVideoAction(newMessageVO, resList);
                    messageList.add(newMessageVO);
                    break;
                default:
                    newMessageVO.localMsgType = 10;
                    messageList.add(newMessageVO);
            }
        }

        return messageList;
    }

    private static void recordAction(ChatSessionMessage newMessageVO) {
        String content = newMessageVO.content;
        try {
            Map<String, Object> map = (Map<String, Object>) JSONParser.parse(content);
            if(map.get("msgArray")==null){
                newMessageVO.localMsgType = 10;
            }
        }catch (Exception ex){
            Log.error(TAG,"",ex);
            newMessageVO.localMsgType = 10;
        }
    }

    //内容为业务消息时处理消息
    private static void bizMsgAction(ChatSessionMessage newMessageVO, ArrayList<MessageRes> resList) {
        String content = newMessageVO.content;
        try {
            Map<String, Object> map = (Map<String, Object>) JSONParser.parse(content);

            int bizType = (int)map.get("bizType");
            String linkUrl = (String)map.get("bizUrl");
            String title = (String)map.get("title");
            String content2 = (String)map.get("content");

            Object[] itemList = (Object[])map.get("summary");
            int attachmentType = 0;
            String attachmentName = "";
            String attachmentUrl = "";
            String attachmentSize = "";
            Object attachment = map.get("attachment");
            if(attachment!=null){
                Map<String, Object> attachmentMap = (Map<String, Object>) attachment;
                attachmentType = (int)attachmentMap.get("type");
                attachmentName = (String)attachmentMap.get("name");
                attachmentUrl = (String)attachmentMap.get("url");
                attachmentSize = (String)attachmentMap.get("size");
            }

            MessageBizInfo bizInfo = new MessageBizInfo();
            bizInfo.bizType = bizType;
            bizInfo.linkUrl = linkUrl;
            bizInfo.title = title;
            bizInfo.content = content2;
            bizInfo.summary = itemList;

            bizInfo.attachmentType = attachmentType;
            bizInfo.attachmentName = attachmentName;
            bizInfo.attachmentUrl = attachmentUrl;
            bizInfo.attachmentSize = attachmentSize;

            newMessageVO.contentObjList = bizInfo;

            if(bizInfo.attachmentType==1){
                if(!ListUtil.isEmpty(resList)){
                    newMessageVO.contentObj = resList.get(0);
                }

            }
        }catch (Exception ex){
            Log.error(TAG,"",ex);
            newMessageVO.contentObjList = null;
            newMessageVO.localMsgType = 10;
        }
    }

    /**
     * 解析卡片消息
     * @param newMessageVO
     * @param resList
     * @return
     */
    public static ChatSessionMessage urlcardAction(ChatSessionMessage newMessageVO, ArrayList<MessageRes> resList){
        try {
            if (resList != null && resList.size() > 0) {
                newMessageVO.contentObj = resList.get(0);
            }
        }catch (Exception ex ){
            Log.error(TAG, "", ex);
            newMessageVO.contentObj = null;
            newMessageVO.localMsgType = 10;
        }
        return newMessageVO;
    }

    /**
     * 解析地址消息
     * @param newMessageVO
     * @param resList
     * @return
     */
    public static ChatSessionMessage locationAction(ChatSessionMessage newMessageVO, ArrayList<MessageRes> resList){
        try {
            String content = newMessageVO.content;
            newMessageVO.content = content;
            newMessageVO.contentObj = resList.get(0);
        }catch (Exception ex){
            Log.error(TAG,"",ex);
            newMessageVO.contentObj = null;
            newMessageVO.localMsgType = 10;
        }
        return  newMessageVO;
    }


    /**
     *  视频解析方法
     */
    private static void chatMsgVideoAction( ChatSessionMessage newMessageVO,  ArrayList<MessageRes> resList) {

        try {
            String content = newMessageVO.content;
            Map<String, Object> appMesageJson = (Map<String, Object>) JSONParser.parse(content);
            Map<String, Object> map = (Map<String, Object>) appMesageJson.get("content");
            int videoWidth = (int) map.get("width");
            int videoHeight = (int) map.get("height");
            int second = (int) map.get("second");
            String videoSize = (String) map.get("size");
            String startImgData = (String) map.get("preview_data");
            String videoType = (String) map.get("type");

            // 视频资源
            MessageRes messageRes = resList.get(0);
            messageRes.resType = EContentType.Video;
            MessageResVideo messageResVideo = new MessageResVideo();
            messageResVideo.videoRes = messageRes;
            messageResVideo.videoWidth = videoWidth;
            messageResVideo.videoHeight = videoHeight;
            messageResVideo.videoSize = videoSize;
            messageResVideo.second = second;
            messageResVideo.videoType = videoType;
            // 预览数据
            messageResVideo.previewData = startImgData;
            // 视频对象
            newMessageVO.contentObj = messageResVideo;
            // 设置list
            newMessageVO.contentObjList = resList;
        }
        catch (Exception ex) {
            Log.error(TAG,"parse Video data failed" , ex);
            newMessageVO.contentObj = null;
            newMessageVO.localMsgType = 10;
        }
    }

    public static ChatSessionMessage chatMsgCustomEmojiAction(ChatSessionMessage newMessageVO, ArrayList<MessageRes> resList){
        try {
            String content = newMessageVO.content;
            Map<String, Object> appMesageJson = (Map<String, Object>) JSONParser.parse(content);
            Object[] comments = (Object[]) appMesageJson.get("content");

            Map<String, Object> map = (Map<String, Object>) comments[0];
            String identify = (String)map.get("identify");
            String serverUrl = (String)map.get("uri");
            int type = (int)map.get("type");
            int size = (int)map.get("size");
            int width = (int)map.get("width");
            int height = (int)map.get("height");

            MessageResEmoticon emoticon = new MessageResEmoticon();
            emoticon.localSessionId = newMessageVO.localSessionId;
            emoticon.localMsgid = newMessageVO.localMsgID;
            emoticon.serverURL = serverUrl;

            emoticon.identify = identify;
            emoticon.emoticonType = type;
            emoticon.width = width;
            emoticon.height = height;
            emoticon.dataSize = size;

            MessageRes messageRes = resList.get(0);
            emoticon.localSessionId = messageRes.localSessionId;
            emoticon.localMsgid = messageRes.localMsgid;
            emoticon.serverURL = messageRes.serverURL;
            emoticon.savePath = messageRes.savePath;
            emoticon.dataSize = messageRes.dataSize;
            emoticon.resId = messageRes.resId;
            emoticon.resType = EContentType.ChatMsgCustomEmoji;
            emoticon.resState = messageRes.resState;
            emoticon.mimeType = messageRes.mimeType;
            newMessageVO.contentObj = emoticon;
        }catch (Exception ex){
            Log.error(TAG,"",ex);
            newMessageVO.contentObj = null;
            newMessageVO.localMsgType = 10;
        }

        return newMessageVO;
    }

    private static void soundAction(ArrayList<ChatSessionMessage> messageList, ChatSessionMessage newMessageVO, ArrayList<MessageRes> resList) {
        try {
            if (resList != null && resList.size() > 0) {
                newMessageVO.contentObj = resList.get(0);
            } else {
                newMessageVO.contentObj = null;
                newMessageVO.localMsgType = 10;
            }
        } catch (Exception ex) {
            Log.error(TAG, "", ex);
            newMessageVO.contentObj = null;
            newMessageVO.localMsgType = 10;
        }
        messageList.add(newMessageVO);
    }

    /**
     * 文件消息的解析
     * @param messageList
     * @param newMessageVO
     * @param content
     * @param resList
     * @return
     */
    public static ChatSessionMessage fileAction(ArrayList<ChatSessionMessage> messageList , ChatSessionMessage newMessageVO , String content , ArrayList<MessageRes> resList){
        try {
            MessageResFile res;
            if(resList.size()==0){
                Map<String, Object> appMesageJson = (Map<String, Object>) JSONParser.parse(content);
                res = new MessageResFile();
                res.localMsgid = newMessageVO.localMsgID;
                res.localSessionId = newMessageVO.localSessionId;
                res.uri = (String)appMesageJson.get("uri");
                res.filename = (String)appMesageJson.get("filename");
                res.size = Long.parseLong((String)appMesageJson.get("size"));
                res.filepath = "/sdcard/kkPlus/file/" + newMessageVO.localSessionId + "/" + res.localMsgid  + "_" + res.filename;
                res.mimetype = FileUtil.getMimeTypeByFilename(res.filename);
            }else{
                 MessageRes messageRes = resList.get(0);
                Map<String, Object> appMesageJson = (Map<String, Object>) JSONParser.parse(content);
                res = new MessageResFile();
                res.localMsgid = newMessageVO.localMsgID;
                res.localSessionId = newMessageVO.localSessionId;
                res.uri = messageRes.serverURL;
                res.filename = (String)appMesageJson.get("filename");
                res.size = Long.parseLong((String)appMesageJson.get("size"));
                res.filepath = messageRes.savePath;
                res.mimetype = FileUtil.getMimeTypeByFilename(res.filename);
                res.resState = messageRes.resState;
            }
            newMessageVO.contentObj = res;
        }catch (Exception ex){
            Log.error(TAG,"",ex);
            newMessageVO.contentObj = null;
            newMessageVO.localMsgType = 10;
        }
        messageList.add(newMessageVO);

        return newMessageVO;
    }

    /**回复消息的解析*/
    public static ChatSessionMessage replyTextAction(Cursor c, ArrayList<ChatSessionMessage> messageList , String content ,ArrayList<MessageRes> resList){

        if (resList == null) {
            ChatSessionMessage newMessageVO2 = buildMessageVOWithoutRes(c);
            newMessageVO2.localMsgType = 10;

            return newMessageVO2;
        }
        //过滤掉img_source下的资源
        ArrayList<MessageRes> tempList = new ArrayList<>();

        for (int i = 0; i < resList.size(); i++) {

            MessageRes messageRes = resList.get(i);
            resList.get(i).savePath.substring(0 , resList.get(i).savePath.lastIndexOf("/"));

            if ((messageRes.savePath).indexOf("img_source") == -1 ) {
                tempList.add(messageRes);
            }
        }

        try {

            //解析json字符串
            Object[] obj2 = ReplyJsonUtils.getReplyContentObjArray(content);

            ChatSessionMessage newMessageVO2 = buildMessageVOWithoutRes(c);
            ArrayList<MessageResPTMsg> contentObjList2 = new ArrayList<>();
            int resIndex2 = 0;
            int index2 = 0;
            int position2 = -1;
            for (Object o : obj2) {
                MessageResPTMsg msgPTMsg2 = new MessageResPTMsg();
                Map<String, Object> contentObjItem2 = (Map<String, Object>) o;
                // 获取内容文本
                int type2 = (Integer) contentObjItem2.get("type");
                String text2 = contentObjItem2.get("text") == null ? "" : (String) contentObjItem2.get("text");
                msgPTMsg2.type = type2;
                if (type2 == 1) {
                    // 放入图片地址
                    try {
                        newMessageVO2.contentObj = tempList.get(resIndex2);
                        msgPTMsg2.res = tempList.get(resIndex2);
                    }catch (Exception e){
                        newMessageVO2.contentObj = null;
                        msgPTMsg2.res = null;
                    }
                    resIndex2++;
                } else if (type2 == 2){
                    String replyMemberName = (String) contentObjItem2.get("replyMemberName");
                    int replyMemberID = (Integer) contentObjItem2.get("replyMemberID");
                    PersonInfo otherPersonInfo = ContactDAO.getPersonInfoById(replyMemberID);
                    if ( otherPersonInfo != null ){
                        replyMemberName = otherPersonInfo.getNameN18i();
                    }

                    newMessageVO2.atState = EState.Valid;
                    int count2 = newMessageVO2.atMemberIDList == null ? 1 : (1 + newMessageVO2.atMemberIDList.length);
                    int[] temp2 = new int[count2];
                    for(int i=0;i<count2-1;i++){
                        temp2[i] = newMessageVO2.atMemberIDList[i];
                    }
                    temp2[count2 - 1] = replyMemberID;
                    newMessageVO2.atMemberIDList = temp2;

                    if ( position2 == -1 ) {
                        newMessageVO2.contentObj = "@" + replyMemberName + "\u0001";
                        msgPTMsg2.content = "@" + replyMemberName + "\u0001";
                    } else {
                        MessageResPTMsg msgPTMsg3 = contentObjList2.get(position2);
                        if ( msgPTMsg3 == null || msgPTMsg3.type == 1 ){
                            newMessageVO2.contentObj = "@" + replyMemberName + "\u0001";
                            msgPTMsg2.content = "@" + replyMemberName + "\u0001";
                        } else {
                            msgPTMsg2.content = msgPTMsg3.content + "@" + replyMemberName + "\u0001";
                            newMessageVO2.contentObj = msgPTMsg2.content;
                            contentObjList2.remove(position2);
                            contentObjList2.add(msgPTMsg2);

                            continue;
                        }
                    }
                } else {
                    text2 = text2.replaceAll("\r" , "\n");
                    if ( position2 == -1 ) {
                        newMessageVO2.contentObj = text2;
                        msgPTMsg2.content = text2;
                    } else {
                        MessageResPTMsg msgPTMsg3 = contentObjList2.get(position2);
                        if ( msgPTMsg3 == null || msgPTMsg3.type == 1 ){
                            newMessageVO2.contentObj = text2;
                            msgPTMsg2.content = text2;
                        } else {
                            msgPTMsg2.content = msgPTMsg3.content + text2;
                            newMessageVO2.contentObj = msgPTMsg2.content;
                            contentObjList2.remove(position2);
                            contentObjList2.add(msgPTMsg2);

                            continue;
                        }
                    }
                }
                contentObjList2.add(msgPTMsg2);
                position2++;
                index2++;
            }
            newMessageVO2.contentObjList = contentObjList2;
            newMessageVO2.multiMessageIndex = index2;

            String sessionId = c.getString(10);

            int serverSession = c.getInt(12);

            Map<String, Object> appMesageJson = (Map<String, Object>) JSONParser.parse(content);

            int replyMsgId = (int) appMesageJson.get("replyedMsgId");
            ChatSessionMessage msg = ChatDAO.getChatsesseionMsgServerMsgID(sessionId, replyMsgId);

            if (msg == null) {
                if (ChatModule.getInstance().getSessionMessagesByMsgIdFromServer(sessionId, replyMsgId, serverSession, false, false)) {
                    msg = ChatDAO.getChatsesseionMsgServerMsgID(sessionId, replyMsgId);
                }
            }
            newMessageVO2.contentObj = msg;
            newMessageVO2.atState = EState.Deleted;
            int[] tempAtMembers = null;
            if (newMessageVO2.atMemberIDList != null) {
                tempAtMembers = new int[newMessageVO2.atMemberIDList.length + 1];
                int tempNum = 1;
                for (int i : newMessageVO2.atMemberIDList) {
                    tempAtMembers[tempNum] = i ;
                    tempNum++;
                }
            } else {
                tempAtMembers = new int[1];
            }

            tempAtMembers[0] = msg == null ? 0 : msg.senderId;

            newMessageVO2.atMemberIDList = tempAtMembers;

            messageList.add(newMessageVO2);
            return newMessageVO2;
        } catch (Exception ex) {
            ChatSessionMessage newMessageVO3 = buildMessageVOWithoutRes(c);
            newMessageVO3.localMsgType = 10;
            Log.error(TAG, "解释回复json出错了", ex);
            if (messageList != null) {
                messageList.clear();
                messageList.add(newMessageVO3);
            }
            return newMessageVO3;
        }
    }

    /** 解析图文消息*/
    public static ChatSessionMessage picTextAction(Cursor c, ArrayList<ChatSessionMessage> messageList , String content , ArrayList<MessageRes> resList) {

        if (resList == null) {
            ChatSessionMessage newMessageVO2 = buildMessageVOWithoutRes(c);
            newMessageVO2.localMsgType = 10;

            return newMessageVO2;
        }
        //过滤掉img_source下的资源
        ArrayList<MessageRes> tempList = new ArrayList<>();

        for (int i = 0; i < resList.size(); i++) {

            MessageRes messageRes = resList.get(i);
            if(!StringUtil.isEmpty(messageRes.savePath)){
                messageRes.savePath.substring(0 , messageRes.savePath.lastIndexOf("/"));
            }


            if ((messageRes.savePath).indexOf("img_source") == -1 ) {
                tempList.add(messageRes);
            }
        }

        try {

            Map<String, Object> appMesageJson = (Map<String, Object>) JSONParser.parse(content);
            Object[] obj = (Object[]) appMesageJson.get("content");
            ChatSessionMessage newMessageVO = buildMessageVOWithoutRes(c);
            ArrayList<MessageResPTMsg> contentObjList = new ArrayList<>();
            int resIndex = 0;
            int index = 0;
            int position = -1;
            for (Object o : obj) {
                MessageResPTMsg msgPTMsg = new MessageResPTMsg();
                Map<String, Object> contentObjItem = (Map<String, Object>) o;
                // 获取内容文本
                int type = (Integer) contentObjItem.get("type");
                String text = contentObjItem.get("text") == null ? "" : (String) contentObjItem.get("text");
                msgPTMsg.type = type;
                if (type == 1) {
                    // 放入图片地址
                    try {
                        newMessageVO.contentObj = tempList.get(resIndex);
                        msgPTMsg.res = tempList.get(resIndex);
                    }catch (Exception e){
                        newMessageVO.contentObj = null;
                        msgPTMsg.res = null;
                    }
                    resIndex++;
                } else if (type == 2){
                    String replyMemberName = (String) contentObjItem.get("replyMemberName");
                    int replyMemberID = (Integer) contentObjItem.get("replyMemberID");

                    if(replyMemberID==-1){
                        if(LanguageManager.getInstance().getCurrLanguage()== LanguageManager.Language.en){
                            replyMemberName = "All" ;
                        }else if(LanguageManager.getInstance().getCurrLanguage()== LanguageManager.Language.zh_cn){
                            replyMemberName = "全体成员";
                        }else{
                            replyMemberName = "全體成員";
                        }
                    }


                    PersonInfo otherPersonInfo = ContactDAO.getPersonInfoById(replyMemberID);
                    if ( otherPersonInfo != null ){
                        replyMemberName = otherPersonInfo.getNameN18i();
                    }

                    newMessageVO.atState = EState.Valid;
                    int count = newMessageVO.atMemberIDList == null ? 1 : (1 + newMessageVO.atMemberIDList.length);
                    int[] temp = new int[count];
                    for(int i=0;i<count-1;i++){
                        temp[i] = newMessageVO.atMemberIDList[i];
                    }
                    temp[count - 1] = replyMemberID;
                    newMessageVO.atMemberIDList = temp;

                    if ( position == -1 ) {
                        newMessageVO.contentObj = "@" + replyMemberName + "\u0001";
                        msgPTMsg.content = "@" + replyMemberName + "\u0001";
                    } else {
                        MessageResPTMsg msgPTMsg2 = contentObjList.get(position);
                         if ( msgPTMsg2 == null || msgPTMsg2.type == 1 ) {
                             newMessageVO.contentObj = "@" + replyMemberName + "\u0001";
                             msgPTMsg.content = "@" + replyMemberName + "\u0001";
                        } else {
                            msgPTMsg.content = msgPTMsg2.content + "@" + replyMemberName  + "\u0001";
                            newMessageVO.contentObj = msgPTMsg.content;
                            contentObjList.remove(position);
                            contentObjList.add(msgPTMsg);
                             continue;
                        }
                    }
                } else {
                    text = text.replaceAll("\r" , "\n");
                    if ( position == -1 ) {
                        newMessageVO.contentObj = text;
                        msgPTMsg.content = text;
                    } else {
                        MessageResPTMsg msgPTMsg2 = contentObjList.get(position);
                        if ( msgPTMsg2 == null || msgPTMsg2.type == 1 ) {
                            newMessageVO.contentObj = text;
                            msgPTMsg.content = text;
                        } else {
                            msgPTMsg.content = msgPTMsg2.content + text;
                            newMessageVO.contentObj = msgPTMsg.content;
                            contentObjList.remove(position);
                            contentObjList.add(msgPTMsg);
                            continue;
                        }
                    }
                }
                contentObjList.add(msgPTMsg);
                position++;
                index++;
            }
            newMessageVO.contentObjList = contentObjList;
            newMessageVO.multiMessageIndex = index;

            if(null != messageList) {
                messageList.add(newMessageVO);
            }
            return  newMessageVO;
        } catch (Exception ex) {
            ChatSessionMessage newMessageVO = buildMessageVOWithoutRes(c);
            newMessageVO.localMsgType = 10;
            Log.error(TAG, "解释图文json出错了", ex);
            if (messageList != null) {
                messageList.clear();
                messageList.add(newMessageVO);
            }
            return newMessageVO;
        }
    }

    //仅从数据库的数据构建聊天消息对象，不加载附件资源
    public static ChatSessionMessage buildMessageVOWithoutRes(Cursor c) {
        ChatSessionMessage msg = new ChatSessionMessage();

        msg.localMsgID = c.getInt(0);
        msg.msgID = c.getInt(1);
        msg.msgIndex = c.getFloat(2);
        msg.senderId = c.getInt(3);
        msg.senderName = c.getString(4);
        msg.receiverId = c.getInt(5);
        msg.sendTime = c.getLong(6);
        msg.localMsgType = c.getInt(7);
        msg.setContentType_raw(c.getInt(8));
        msg.content = c.getString(9);
        msg.localSessionId = c.getString(10);
        msg.messageSessionType = EMessageSessionType.values()[c.getInt(11)];
        msg.serverSessionId = c.getInt(12);
        msg.localReadState = c.getInt(13);
        msg.msgStats = c.getInt(14);
        msg.data1 = c.getString(15);

        msg.reportState = ChatSessionMessage.REPORT_STATE.values()[c.getInt(16)];
        msg.report_version = c.getString(17);
        msg.report_count = c.getInt(18);
        msg.data2 = c.getString(19);
        msg.data3 = c.getString(20);
        msg.data4 = c.getInt(21);
        msg.data5 = c.getInt(22);
        msg.data3 = TextUtils.isEmpty(msg.data3)?msg.content:msg.data3;
        try {
            msg.senderDepartment  = Integer.parseInt(msg.data1);
        } catch (Exception err) {
        }
        msg.readed_report_count = msg.report_count - msg.data4;
        return msg;
    }

    public static ContentValues getMessageCV(ChatSessionMessage chatMsg) {
        ContentValues cv = new ContentValues();
        cv.put("msg_id", chatMsg.msgID);
        cv.put("msg_index", chatMsg.msgIndex);
        cv.put("sender_id", chatMsg.senderId);
        cv.put("sender_name", chatMsg.senderName);
        cv.put("reveiver_id", chatMsg.receiverId);
        cv.put("send_time", chatMsg.sendTime);
        cv.put("message_type", chatMsg.localMsgType);
        cv.put("content_type", chatMsg.getContentType_raw());
        cv.put("content", chatMsg.content);
        cv.put("local_session_id", chatMsg.localSessionId);
        cv.put("session_type", chatMsg.messageSessionType.ordinal());
        cv.put("server_session_id", chatMsg.serverSessionId);
        cv.put("local_read_state", chatMsg.localReadState);
        cv.put("msg_state", chatMsg.msgStats);
        cv.put("data1", "" + chatMsg.senderDepartment);
        cv.put("report_state", chatMsg.reportState.ordinal());
        cv.put("report_version", chatMsg.report_version);
        cv.put("report_count", chatMsg.readed_report_count);
        cv.put("data2", chatMsg.msgFlag);
        cv.put("data3", chatMsg.data3);
        cv.put("data4", chatMsg.data4);
        cv.put("data5", chatMsg.data5);
        return cv;
    }

    /**
     * 新增消息表
     *
     * @param localSessionId
     */
    public static void addChatSessionMessageTable(String localSessionId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String SQL = "create table IF NOT EXISTS " + TBNAME_CHAT_SESSION_MESSAGE + localSessionId + "( " + "local_msg_id integer primary key AUTOINCREMENT not null ,"// 0
                + "msg_id integer not null," // 1
                + "msg_index numeric(18,2) not null," // 2
                + "sender_id integer not null," // 3
                + "sender_name text," // 4
                + "reveiver_id integer not null," // 5
                + "send_time number not null ," // 6
                + "message_type integer not null ," // 7
                + "content_type integer not null," // 8
                + "content text not null default '' ," // 9
                + "local_session_id text not null," // 10
                + "session_type integer not null," // 11
                + "server_session_id integer not null default 0 ," // 12
                + "local_read_state integer not null," // 13
                + "msg_state integer not null," // 14
                + "data1 text ," // 15 发送者部门
                + "report_state integer default 0," // 16  REPORT_STATE
                + "report_version text default '' ," // 17 上报的日志版本
                + "report_count integer default 0 ," // 18 上报计数
                + "data2 text default ''," // 19 消息标志
                + "data3 text default ''," // 20
                + "data4 integer default '0'," // 21 上报未读数
                + "data5 integer default '0'" // 22
                + " );";
        Log.error("TAG", "SQL is :" + SQL);

        db.execSQL(SQL);
    }

    //删除会话消息表
    public static void dropChatSessionMessageTable(String localSessionId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String SQL = " DROP TABLE IF EXISTS " + TBNAME_CHAT_SESSION_MESSAGE + localSessionId;
        db.execSQL(SQL);
    }

    //判断本地消息是否存在
    public static boolean isChatSessionMessageExist(String localSessionID, int localMsgID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        boolean rt = false;
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "local_msg_id=?", new String[] { "" + localMsgID }, null, null, null);
        if (c.moveToNext()) {
            rt = true;
        }
        c.close();
        return rt;
    }


    /**
     * 会话消息入库
     *
     * @param chatMsg
     */
    public static int insertChatSessionMessage(ChatSessionMessage chatMsg) {
        int localMessageID = 0;
        if (isChatSessionMessageExist(chatMsg.localSessionId, chatMsg.localMsgID)) {
            return localMessageID;
        }
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = getMessageCV(chatMsg);
        localMessageID = (int) db.insert(TBNAME_CHAT_SESSION_MESSAGE + chatMsg.localSessionId, null, cv);

        return localMessageID;
    }

    /**
     * 更新本地日志的本地消息类型
     *
     * @param chatMsgVO
     */
    public static void updateChatSessionMessageLocalMsgType( ChatSessionMessage chatMsgVO) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("message_type", chatMsgVO.localMsgType);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + chatMsgVO.localSessionId, cv, "msg_id=?", new String[] { "" + chatMsgVO.msgID });
    }

    /**
     * 删除本地消息
     *
     * @param chatMsgVO
     */
    public static void deleteLocalChatSessionMessage(ChatSessionMessage chatMsgVO) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete(TBNAME_CHAT_SESSION_MESSAGE + chatMsgVO.localSessionId, "local_msg_id=?", new String[] { "" + chatMsgVO.localMsgID });
    }

    /**
     * 获取指定会话最后一条消息的索引号
     *
     * @param localSessionID
     * @return
     */
    public static float getLastestMsgIndex(String localSessionID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        float rt = 0;
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, new String[] { "msg_index" }, null, null, null, null, "msg_index desc", "1");
        if (c.moveToNext()) {
            rt = c.getFloat(0);
        }
        c.close();
        return rt;
    }

    //获取最近的一条可见消息的索引号(排除message_type为12、13的消息)
    public static float getLastestVisibleMsgIndex(String localSessionID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        float rt = 0;
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, new String[] { "msg_index" }, "message_type!=12 and message_type!=13" ,null, null, null, "msg_index desc", "1");
        if (c.moveToNext()) {
            rt = c.getFloat(0);
        }
        c.close();
        return rt;
    }

    //判断是否存在最近的一条普通消息
    public static boolean getLastestVisibleMsg(String localSessionID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        boolean rt = false;
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "message_type!=11 and message_type!=12",  null, null, null, "msg_index desc", "1");
        if (c.moveToNext()) {
            rt = true;
        }
        c.close();
        return rt;
    }


    /**
     * 获取指定会话最后一条消息的id
     *
     * @param localSessionID
     * @return
     */
    public static int getLastestMsgLocalMsgId(String localSessionID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        int rt = -1;
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, new String[] { "local_msg_id" }, null, null, null, null, "msg_index desc", "1");
        if (c.moveToNext()) {
            rt = c.getInt(0);
        }
        c.close();
        return rt;
    }

    /**
     * 获取指定会话最后一条消息的发送时间
     *
     * @param localSessionID
     * @return
     */
    public static long getLastestMsgSendTime(String localSessionID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        long rt = 0;
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, new String[] { "send_time" }, null, null, null, null, "msg_index desc", "1");
        if (c.moveToNext()) {
            rt = c.getLong(0);
        }
        c.close();
        return rt;
    }

    /**
     * 更新消息状态
     * @param localSessionID
     * @param localMsgID
     * @param msgState
     */
    public static void updateMessageState(String localSessionID, int localMsgID, int msgState) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("msg_state", msgState);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, cv, "local_msg_id=?", new String[] { "" + localMsgID });
    }

    public static void updateMessageStateByServerMsgId(String localSessionID, int serverMsgId, int msgState) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("msg_state", msgState);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, cv, "msg_id=?", new String[] { "" + serverMsgId });
    }

    public static void updateMessageContent(String localSessionID, int localMsgID, String content) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("content", content);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, cv, "local_msg_id=?", new String[]{"" + localMsgID});
    }

    /**
     * 更新消息状态及索引号等
     * @param localSessionID
     * @param localMsgID
     * @param serverMsgID
     * @param msgIndex
     * @param serverSessionID
     * @param sendTime
     * @param msgState
     */
    public static void updateMessageWithServerData(String localSessionID, int localMsgID, int serverMsgID, float msgIndex, int serverSessionID, long sendTime, int msgState) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("msg_id", serverMsgID);
        cv.put("msg_index", msgIndex);
        cv.put("server_session_id", serverSessionID);
        cv.put("send_time", sendTime);
        cv.put("msg_state", msgState);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, cv, "local_msg_id=?", new String[] { "" + localMsgID });
    }

    public static void updateMessageServerMsgID(String localSessionID, int localMsgID, int serverMsgID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("msg_id", serverMsgID);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, cv, "local_msg_id=?", new String[] { "" + localMsgID });
    }

    /**
     *  获取本地公众号会话的消息
     *  @param localSessionID
     *  @param minIndex 消息的最小消息索引
     *  @param limit 需要的消息条数
     * @return
     */
    public static List<ChatSessionMessage> publicSrvGetLocalChatMsg(String localSessionID, float minIndex, int limit) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "msg_index<? and message_type!=12", new String[]{"" + minIndex}, null, null, "msg_index desc", "" + limit);
        List<ChatSessionMessage> tempList = new ArrayList<ChatSessionMessage>();
        ArrayList<ChatSessionMessage> messageList = null;
        while (c.moveToNext()) {
            messageList = buildMessageVO(c);

            if (messageList != null) {
                tempList.addAll(messageList);
            }

        }
        c.close();
        //因为查询出来的时候消息索引号是倒序的，这里再翻转一下
        List<ChatSessionMessage> rtList = new ArrayList<ChatSessionMessage>();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            rtList.add(tempList.get(i));
        }
        return rtList;
    }

    /**
     * 获取最新的一条本地消息
     *
     * @param localSessionID
     * @return
     */
    public static List<ChatSessionMessage> getLocalLastChatMsg(String localSessionID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, null, null, null, null, "send_time desc", "0,1");
        List<ChatSessionMessage> tempList = new ArrayList<ChatSessionMessage>();
        ArrayList<ChatSessionMessage> messageList = null;
        while (c.moveToNext()) {
            messageList = buildMessageVO(c);

            if (messageList != null) {
                tempList.addAll(messageList);
            }

        }
        c.close();
        List<ChatSessionMessage> rtList = new ArrayList<ChatSessionMessage>();
        rtList.addAll(tempList);
        return rtList;
    }

    /**
     * 获取本地消息
     *
     * @param localSessionID
     * @param minIndex
     * @param limit
     * @return
     */
    public static List<ChatSessionMessage> getLocalChatMsg(String localSessionID, float minIndex, int limit) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "msg_index<? and message_type!=12", new String[]{"" + minIndex}, null, null, "msg_index desc", "" + limit);
        List<ChatSessionMessage> tempList = new ArrayList<ChatSessionMessage>();
        ArrayList<ChatSessionMessage> messageList = null;
        while (c.moveToNext()) {
            messageList = buildMessageVO(c);

            if (messageList != null) {
                tempList.addAll(messageList);
            }

        }
        c.close();
        //因为查询出来的时候消息索引号是倒序的，这里再翻转一下
        List<ChatSessionMessage> rtList = new ArrayList<ChatSessionMessage>();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            rtList.add(tempList.get(i));
        }
        return rtList;
    }
    /**
     * 获取本地消息(获取所有的消息类型)
     *
     * @param localSessionID
     * @param minIndex
     * @param limit
     * @return
     */
    public static List<ChatSessionMessage> getLocalChatMsgAllType(String localSessionID, float minIndex, int limit) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "msg_index<?", new String[]{"" + minIndex}, null, null, "msg_index desc", "" + limit);
        List<ChatSessionMessage> tempList = new ArrayList<ChatSessionMessage>();
        ArrayList<ChatSessionMessage> messageList = null;
        while (c.moveToNext()) {
            messageList = buildMessageVO(c);
            if (messageList != null) {
                tempList.addAll(messageList);
            }
        }
        c.close();
        //因为查询出来的时候消息索引号是倒序的，这里再翻转一下
        List<ChatSessionMessage> rtList = new ArrayList<ChatSessionMessage>();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            rtList.add(tempList.get(i));
        }
        return rtList;
    }

    /**
     * 根据区间查询本地聊天消息列表
     * @param localSessionID 会话id
     * @param minIndex 区间内部消息消息号最大值
     * @param maxIndex 区间内部消息消息号最小值
     * @return 消息列表
     */
    public static List<ChatSessionMessage> getLocalChatMsg(String localSessionID, float minIndex, float maxIndex) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "msg_index<? and message_type!=12 and msg_index>?", new String[]{"" + minIndex, "" + maxIndex}, null, null, "msg_index desc", null);
        List<ChatSessionMessage> tempList = new ArrayList<ChatSessionMessage>();
        ArrayList<ChatSessionMessage> messageList = null;
        while (c.moveToNext()) {
            messageList = buildMessageVO(c);
            if (messageList != null) {
                tempList.addAll(messageList);
            }
        }
        c.close();

        c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "msg_index<? and message_type!=12", new String[]{"" + maxIndex}, null, null, "msg_index desc", "3");
        while (c.moveToNext()) {
            messageList = buildMessageVO(c);
            if (messageList != null) {
                tempList.addAll(messageList);
            }
        }
        c.close();

        //因为查询出来的时候消息索引号是倒序的，这里再翻转一下
        List<ChatSessionMessage> rtList = new ArrayList<ChatSessionMessage>();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            rtList.add(tempList.get(i));
        }
        return rtList;
    }

    //获取一条消息
    public static ArrayList<ChatSessionMessage> getChatSessionMessage(String localSessionID, int localMsgID) {
        ArrayList<ChatSessionMessage> messageList = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "local_msg_id=?", new String[]{"" + localMsgID}, null, null, null, "1");

        if (c.moveToNext()) {
            messageList = buildMessageVO(c);
        }
        c.close();
        return messageList;
    }

    /**
     * 更新消息的报表状态
     *
     * @param localSessionID
     * @param msgID
     * @param state
     */
    public static void updateMessageReportState(String localSessionID, int msgID, ChatSessionMessage.REPORT_STATE state) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("report_state", state.ordinal());
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, cv, "msg_id=?", new String[]{"" + msgID});
    }
    public static void updateMessageReportVersion(String localSessionID, int msgID, String version) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("report_version", version);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, cv, "msg_id=?", new String[]{"" + msgID});
    }

    public static void updateMessageReportCount(String localSessionID, int msgID, int report_count) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("report_count", report_count);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, cv, "msg_id=?", new String[]{"" + msgID});
    }
    public static void updateMessageReportUnreadCount(String localSessionID, int msgID, int report_act_count) {
        ChatSessionMessage vo = getChatsesseionMsgServerMsgID(localSessionID , msgID);
        if (vo != null && vo.data4 != 0) {
            int report_unread_count = vo.data4;
        }
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("data4", report_act_count);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, cv, "msg_id=?", new String[]{"" + msgID});
    }

    public static void updateMessageIndex(String localSessionID,int localMsgID,float msg_index) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("msg_index", msg_index);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, cv, "local_msg_id=?", new String[]{"" + localMsgID});
    }

    /**
     * 获取发送中一直是初始状态的消息
     *
     * @param localSessionID
     */
    public static List<ChatSessionMessage> getAllInitalFailedMsg(String localSessionID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "msg_index < ?", new String[]{"1"}, null, null, null);
        List<ChatSessionMessage> tempList = new ArrayList<ChatSessionMessage>();
        ArrayList<ChatSessionMessage> messageList = null;
        while (c.moveToNext()) {
            messageList = buildMessageVO(c);

            if (messageList != null) {
                tempList.addAll(messageList);
            }
        }
        c.close();
        return tempList;
    }

    /**
     * report sql
     */
    public static void addMessageReportTable(String localSessionID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String SQL = "create table IF NOT EXISTS " + TBNAME_MESSAGE_REPORT + localSessionID + "( " + "server_msg_id integer not null ,"
                + "user_id integer not null,"
                + "user_name text default '',"
                + "user_name_en text default '',"
                + "user_name_tc text default '',"
                + "dept_id integer default 0 ,"
                + "mobile_report integer default 0 ,"
                + "pc_report integer default 0 ,"
                + "first_letter text default '' ,"
                + "constraint pk_report primary key (server_msg_id,user_id) );";
        db.execSQL(SQL);
    }

    /**
     * 插入消息上报
     *
     * @param localSessionID
     * @param info
     */
    public static void insertMessageReport(String localSessionID, MessageReportInfo info) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_MESSAGE_REPORT+localSessionID,null,"server_msg_id=? and user_id=?",new String[]{""+info.serverMsgId,""+info.userId},null,null,null);
        boolean change = false;
        if(c.moveToNext()){
            ContentValues cv = new ContentValues();
            if(c.getInt(6)==0){
                if(info.mobileReport){
                    cv.put("mobile_report",1);
                    change = true;
                }
            }
            if(c.getInt(7)==0){
                if(info.pcReport){
                    cv.put("pc_report",1);
                    change = true;
                }
            }
            c.close();
            if(!change){
                return;
            }
            db.update(TBNAME_MESSAGE_REPORT+localSessionID, cv,"server_msg_id=? and user_id=?", new String[]{""+info.serverMsgId,""+info.userId});
        }else{
            ContentValues cv = getMessageReportCV(info);
            db.insert(TBNAME_MESSAGE_REPORT + localSessionID, null, cv);
            c.close();
        }
    }

    static ContentValues getMessageReportCV(MessageReportInfo info) {
        ContentValues cv = new ContentValues();
        cv.put("server_msg_id", info.serverMsgId);
        cv.put("user_id", info.userId);
        cv.put("user_name", info.userName);
        cv.put("user_name_en", info.userNameEN);
        cv.put("user_name_tc", info.userNameTC);
        cv.put("dept_id", info.deptId);
        cv.put("mobile_report", info.mobileReport?1:0);
        cv.put("pc_report", info.pcReport?1:0);
        cv.put("first_letter", ChineseUtil.getAllFirstLetter(info.userName));

        return cv;
    }

    /**
     * 获取消息已上报总数
     *
     * @param localSessionID
     * @param serverMsgId
     */
    public static int getreadedReportCount(String localSessionID, int serverMsgId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_MESSAGE_REPORT + localSessionID, null, "server_msg_id=? and (mobile_report=? or pc_report=?)", new String[]{"" + serverMsgId,"1","1"}, null, null, null);
        int count = 0;
        while (c.moveToNext()) {
            count++;
        }
        c.close();
        return count;
    }

    /**
     * 获取已上报用户列表，按首字母排序
     *
     * @param localSessionID
     * @param serverMsgId
     */
    public static List<MessageReportInfo> getAllReportedInfos(String localSessionID, int serverMsgId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        List<MessageReportInfo> list = new ArrayList<MessageReportInfo>();
        Cursor c = db.query(TBNAME_MESSAGE_REPORT + localSessionID, null, "server_msg_id=? and (mobile_report=? or pc_report=?)", new String[]{"" + serverMsgId,"1","1"}, null, null, "first_letter asc");
        while (c.moveToNext()) {
            list.add(getMessageReportVO(c));
        }
        c.close();
        return list;
    }

    /**
     * 获取未上报用户列表
     *
     * @param localSessionID
     * @param serverMsgId
     */
    public static List<MessageReportInfo> getAllUnReportedInfos(String localSessionID, int serverMsgId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        List<MessageReportInfo> list = new ArrayList<MessageReportInfo>();
        Cursor c = db.query(TBNAME_MESSAGE_REPORT + localSessionID, null, "server_msg_id=? and mobile_report=? and pc_report=? ", new String[]{"" + serverMsgId,"0","0"}, null, null, "first_letter asc");
        while (c.moveToNext()) {
            list.add(getMessageReportVO(c));
        }
        c.close();
        return list;
    }

    /** 获取消息报表*/
    public static List<MessageReportInfo> getReportInfos(String localSessionID, int serverMsgId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        List<MessageReportInfo> list = new ArrayList<MessageReportInfo>();
        Cursor c = db.query(TBNAME_MESSAGE_REPORT + localSessionID, null, "server_msg_id=?", new String[]{"" + serverMsgId}, null, null, null);
        while (c.moveToNext()) {
            list.add(getMessageReportVO(c));
        }
        c.close();
        return list;
    }

    static MessageReportInfo getMessageReportVO(Cursor c) {
        MessageReportInfo vo = new MessageReportInfo();
        vo.serverMsgId = c.getInt(0);
        vo.userId = c.getInt(1);
        vo.userName = c.getString(2);
        vo.userNameEN = c.getString(3);
        vo.userNameTC = c.getString(4);
        vo.deptId = c.getInt(5);
        vo.mobileReport = c.getInt(6)==1;
        vo.pcReport = c.getInt(7)==1;
        vo.firstLetter = c.getString(8);
        return vo;
    }

    /**
     * MessageRes
     */
    public static void addMessageResTable(String localSessionID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String SQL = "create table IF NOT EXISTS " + TBNAME_MESSAGE_RES + localSessionID + "( " + "res_id integer not null ,"
                + "local_msg_id integer not null,"
                + "save_path text not null,"
                + "mime_type text,"
                + "server_url text ,"
                + "res_state integer not null default 0 ,"
                + "file_size integer );";
        db.execSQL(SQL);
    }

    /**
     * 新增一个附件信息
     *
     * @param res
     */
    public static void insertMessageRes(MessageRes res) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("res_id", res.resId);
        cv.put("local_msg_id", res.localMsgid);
        cv.put("save_path", res.savePath);
        cv.put("server_url", res.serverURL);
        cv.put("mime_type", res.mimeType);
        cv.put("res_state", res.resState.ordinal());
        cv.put("file_size", res.dataSize);
        db.insert(TBNAME_MESSAGE_RES+res.localSessionId,null,cv);
    }

    /**
     * 查询是否存在一个文件下载地址
     *
     * @param localSessionId 会话id
     * @param savePath       文件下载地址
     * @return 不存在时返回空列表；否则返回该会话所有附件的保存路径
     */
    public static List<String> queryFilePathInMessageRes(String localSessionId, String savePath) {
        List<String> localMsgIdList = new ArrayList<>();
        boolean existence = hasExistenceFilePath(localSessionId, savePath);
        if (!existence) {
            return localMsgIdList;
        }

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        Cursor cursor = db.query(TBNAME_MESSAGE_RES + localSessionId,
                null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(2);
            localMsgIdList.add(path);
        }
        cursor.close();
        return localMsgIdList;
    }

    public static boolean hasExistenceFilePath(String localSessionId, String savePath) {

        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // 检测是否有此文件
        Cursor cursor = db.query(TBNAME_MESSAGE_RES+localSessionId, null, "save_path=?", new String[]{savePath}, null, null, null);
        if (cursor.moveToNext()) {
            // 如果存在
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * 更新Res信息
     * @param res
     */
    public static void updateMessageRes(MessageRes res) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("server_url", res.serverURL);
        cv.put("res_state", res.resState.ordinal());
        cv.put("file_size", res.dataSize);
        cv.put("mime_type", res.mimeType);
        if(!TextUtils.isEmpty(res.savePath)){
            cv.put("save_path", res.savePath);
        }

        db.update(TBNAME_MESSAGE_RES + res.localSessionId, cv, "res_id=? and local_msg_id=?", new String[]{res.resId+"",String.valueOf(res.localMsgid)});
    }

    public static ArrayList<MessageRes> getMessageRes(String localSessionID, int localMsgID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.rawQuery("select res_id,save_path,server_url,res_state,mime_type,file_size from "
                +TBNAME_MESSAGE_RES+localSessionID+" where local_msg_id=? order by res_id", new String[]{String.valueOf(localMsgID)});
        MessageRes res = null;
        ArrayList<MessageRes> list = new ArrayList<MessageRes>();
        while (cursor.moveToNext()) {
            res = new MessageRes();
            res.localSessionId = localSessionID;
            res.localMsgid = localMsgID;
            res.resId = cursor.getInt(0);
            res.savePath = cursor.getString(1);
            res.serverURL = cursor.getString(2);
            res.resState = ResState.values()[cursor.getInt(3)];
            res.mimeType = cursor.getString(4);
            res.dataSize = cursor.getInt(5);
            list.add(res);
        }
        cursor.close();
        return list;
    }

    public static MessageRes getMessageRes(String localSessionID, int localMsgID,int resId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.rawQuery("select res_id,save_path,server_url,res_state,mime_type,file_size from "
                +TBNAME_MESSAGE_RES+localSessionID+" where local_msg_id=? and res_id=?", new String[]{String.valueOf(localMsgID),String.valueOf(resId)});
        MessageRes res = null;
        if (cursor.moveToNext()) {
            res = new MessageRes();
            res.localSessionId = localSessionID;
            res.localMsgid = localMsgID;
            res.resId = cursor.getInt(0);
            res.savePath = cursor.getString(1);
            res.serverURL = cursor.getString(2);
            res.resState = ResState.values()[cursor.getInt(3)];
            res.mimeType = cursor.getString(4);
            res.dataSize = cursor.getInt(5);
        }
        cursor.close();
        return res;
    }

    /**
     * 删除消息附件
     *
     * @param localMsgId     本地消息ID
     */
    public static void deleteMessageRes(String localSessionID, String localMsgId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete(TBNAME_MESSAGE_RES + localSessionID, "local_msg_id=?", new String[]{localMsgId});
    }

    /**
     * 根据本地的消息id来查询消息  获取数据库中本地的msgID
     * @param localSessionID
     * @param localMsgID
     * @return
     */
    public static  ChatSessionMessage getChatsesseionMsgByID(String localSessionID , int localMsgID){
        ChatSessionMessage vo = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "local_msg_id=?", new String[]{""+ localMsgID}, null, null, null, null);
        if(c.moveToNext()){
            vo = buildMessageVO(c).get(0);
        }
        c.close();
        return vo;
    }

    public static Cursor getCursorByMsgID(String localSessionID , int localMsgID){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "local_msg_id=?", new String[]{""+ localMsgID}, null, null, null, null);
        return c;
    }

    public static List<ChatSessionMessage> getAllTextPicAndRelpyMessage(String localSessionID){
        List<ChatSessionMessage> vo = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "content_type=? or content_type=?", new String[]{4+"" , 13 + ""}, null, null, "msg_index" , null);
        while (c.moveToNext()){
            vo.add(buildMessageVO(c).get(0));
        }
        c.close();
        return vo;

    }

    /** 根据服务器返回的消息id和sessionId来查询本地的消息*/
    public static  ChatSessionMessage getChatsesseionMsgServerMsgID(String localSessionID , int serverMsgID){
        ChatSessionMessage vo = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "msg_id=?", new String[]{"" + serverMsgID}, null, null, null, null);
        if(c.moveToNext()){
            vo = buildMessageVO(c).get(0);
        }
        c.close();
        return vo;
    }

    /** 获取指定索引号之上的所有命令消息*/
    public static List<ChatSessionMessage> getCommandMessagesOverCurrentIndex(String localSessionID , int index){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");

        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "msg_index>? and content_type=?" ,
                new String[]{"" + index, ""+ EContentType.Event.ordinal()}, null, null, null, null);
        List<ChatSessionMessage> allCommandMessages = new ArrayList<ChatSessionMessage>();
        while (c.moveToNext()){

            if(buildMessageVO(c).size()!=0) {
                allCommandMessages.add(buildMessageVO(c).get(0));
            }
        }
        c.close();
        return allCommandMessages;
    }

    /**
     * 保存草稿，同时更新会话最后活跃时间
     *
     * @param localSessionID
     * @param draft          草稿
     */
    public static void saveDraft(String localSessionID, String draft) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("draft", draft);
        cv.put("last_active_time", System.currentTimeMillis() / 1000);
        db.update(TBNAME_CHAT_SESSION, cv, "local_session_id=?", new String[]{localSessionID});
    }

    public static String getDraft(String localSessionID) {
        String rt = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_CHAT_SESSION, null, "local_session_id=?", new String[]{localSessionID}, null, null, null);
        if (c.moveToNext()) {
            String str = c.getString(c.getColumnIndex("draft"));
            if (!str.trim().equals("")) {
                rt = str;
            }
        }
        c.close();
        return rt;
    }

    //获取下一个语音文件的消息
    public static ChatSessionMessage getNextUnreadVoiceMsg(String localSessionId, int localMsgId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionId, null, "local_read_state=? and local_msg_id>? and content_type=?", new String[]{"1", "" + localMsgId, "" + EContentType.Sound.ordinal()}, null, null, null);
        ChatSessionMessage msg = null;
        if (c.moveToNext()) {
            msg = buildMessageVO(c).get(0);
        }
        c.close();
        return msg;
    }

    /**
     * 更新消息的阅读标志
     *
     * @param localSessionID
     * @param msgId
     * @param readState
     */
    public static void updateMsgReadStatus(String localSessionID, int msgId, int readState) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("local_read_state", readState);
        db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, cv, "msg_id=?", new String[]{String.valueOf(msgId)});
    }

    //判断会话消息是否存在 通过server消息id
    public static boolean isChatSessionMessageExistByMsgID(String localSessionID, int msgID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        boolean rt = false;
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "msg_id=?", new String[]{"" + msgID}, null, null, null);
        if (c.moveToNext()) {
            rt = true;
        }
        c.close();
        return rt;
    }

    /**
     * 会话消息入库 fromserver
     *
     * @param chatMsg
     */
    public static int insertChatSessionMessageFromServer(ChatSessionMessage chatMsg) {
        int localMessageID = 0;
        if (isChatSessionMessageExistByMsgID(chatMsg.localSessionId, chatMsg.msgID)) {
            return localMessageID;
        }
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = getMessageCV(chatMsg);
        localMessageID = (int) db.insert(TBNAME_CHAT_SESSION_MESSAGE + chatMsg.localSessionId, null, cv);
        return localMessageID;
    }


    //通过本地消息id获取消息列表(倒序返回)
    public static ArrayList<ChatSessionMessage> getChatsesseionMSG(String localSessionID, int localMsgID) {


        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ArrayList<ChatSessionMessage> rt = new ArrayList<>();
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "local_msg_id=? and message_type!=12", new String[]{"" + localMsgID}, null, null, null, null);
        if (c.moveToNext()) {
            rt = buildMessageVO(c);
        }
        c.close();

        List<ChatSessionMessage> tempList = rt;
        ArrayList<ChatSessionMessage> rtList = new ArrayList<ChatSessionMessage>();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            rtList.add(tempList.get(i));
        }


        return rtList;
    }

    public static boolean sessionMessageIsNull(String localSessionID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String tableName = TBNAME_CHAT_SESSION_MESSAGE + localSessionID;
        Cursor c = db.rawQuery("select * from " + tableName, null);
        int size = c.getCount();
        boolean isNull = size == 0;
        c.close();
        return isNull;
    }

    /**
     * 获取最近会话列表
     *
     * @param offset
     * @param step
     * @return
     */
    public static ArrayList<ChatSession> getRecentChatSessions(int offset, int step) {
        ArrayList<ChatSession> journeyDAOlist = new ArrayList<ChatSession>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.rawQuery("select * from " + TBNAME_CHAT_SESSION + " where need_show=?  and session_type in(0,1,2) order by set_session_top_time desc,last_active_time desc limit ? offset ?",
                new String[]{"" + 0, "" + step, "" + offset});
        while (cursor.moveToNext()) {
            ChatSession session = buildSessionVO(cursor);
            journeyDAOlist.add(session);
        }
        cursor.close();

        return journeyDAOlist;
    }

    /**
     * 获取当前索引号之后的隐藏的本地的命令消息
     *
     * @param localSessionID
     * @param minIndex
     */
    public static int getLocalHideCommandChatMsg(String localSessionID, float minIndex) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "msg_index>? and (message_type==12 or message_type==13)", new String[]{"" + minIndex}, null, null, "msg_index desc", null);
        List<ChatSessionMessage> tempList = new ArrayList<ChatSessionMessage>();
        ArrayList<ChatSessionMessage> messageList = null;
        while (c.moveToNext()) {
            messageList = buildMessageVO(c);
            if (messageList != null) {
                tempList.addAll(messageList);
            }
        }
        c.close();
        //因为查询出来的时候消息索引号是倒序的，这里再翻转一下
        List<ChatSessionMessage> rtList = new ArrayList<ChatSessionMessage>();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            rtList.add(tempList.get(i));
        }
        return rtList.size();
    }

    /**************************************************************************
     *                           广播相关操作
     **************************************************************************/

    /**
     * 增加广播状态
     *
     * @param msgId
     * @param state
     */
    public static void insertBroadcastState(int msgId, EMsgState state) {
        boolean exist = isBroadcastStateExist(msgId);
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("msg_state", state.ordinal());
        if (!exist) {
            cv.put("msg_id", msgId);
            db.insertOrThrow(TABLE_BROADCAST_STATE, null, cv);
        } else {
            db.update(TABLE_BROADCAST_STATE, cv, "msg_id=" + msgId, null);
        }
    }

    /**
     * 获取广播消息状态
     *
     * @param msgId
     * @return 状态
     */
    public static EMsgState getBroadcastState(int msgId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_STATE, null, "msg_id=" + msgId, null, null, null, null);
        EMsgState state = EMsgState.Sending;
        if (cursor.moveToNext()) {
            int msgState = cursor.getInt(cursor.getColumnIndex("msg_state"));
            state = EMsgState.values()[msgState];
        }
        cursor.close();
        return state;
    }

    /**
     * 是否已有广播状态
     *
     * @param msgId
     */
    public static boolean isBroadcastStateExist(int msgId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_STATE, null, "msg_id=" + msgId, null, null, null, null);
        boolean exist = false;
        if (cursor.moveToNext()) {
            exist = true;
        }
        cursor.close();
        return exist;
    }

    /**
     * 插入或更新广播急件版本
     *
     * @param msgId
     * @param lastUpdate
     */
    public static void insertBroadcastVersion(int msgId, long lastUpdate) {
        boolean exist = isBroadcastVersionExist(msgId);
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_update", lastUpdate);
        if (!exist) {
            cv.put("msg_id", msgId);
            db.insertOrThrow(TABLE_BROADCAST_VERSION, null, cv);
        } else {
            db.update(TABLE_BROADCAST_VERSION, cv, "msg_id=" + msgId, null);
        }
    }

    /**
     * 查询广播急件的版本号
     *
     * @param msgId
     * @return
     */
    public static long getBroadcastLastUpdate(int msgId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_VERSION, null, "msg_id=" + msgId, null, null, null, null);
        int lastUpdate = 0;
        if (cursor.moveToNext()) {
            lastUpdate = cursor.getInt(cursor.getColumnIndex("last_update"));
        }
        cursor.close();
        return lastUpdate;
    }

    /**
     * 广播急件版本号是否存在(消息号ID)
     *
     * @param msgId
     * @return
     */
    public static boolean isBroadcastVersionExist(int msgId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_VERSION, null, "msg_id=" + msgId, null, null, null, null);
        boolean exist = false;
        if (cursor.moveToNext()) {
            exist = true;
        }
        cursor.close();
        return exist;
    }

    /**
     * 插入广播急件影响报表
     *
     * @param info
     */
    public static void insertBroadcastReportInfo(BroadcastReportInfo info) {
        synchronized (lock) {
            boolean exist = isBroadcastReportInfoExist(info.msgId, info.userId);
            SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
            ContentValues cv = new ContentValues();
            cv.put("user_name", info.userName);
            cv.put("dept_id", info.deptId);
            cv.put("mobile_report", info.mobileReport);
            cv.put("pc_report", info.pcReport);
            cv.put("short_spell", ChineseUtil.getAllFirstLetter(info.userName));
            if (!exist) {
                cv.put("msg_id", info.msgId);
                cv.put("user_id", info.userId);
                db.insertOrThrow(TABLE_BROADCAST_REPORT, null, cv);
            } else {
                db.update(TABLE_BROADCAST_REPORT, cv, "msg_id=" + info.msgId + " and user_id=" + info.userId, null);
            }
        }
    }

    /**
     * 广播影响报表是否存在
     *
     * @param msgId
     * @param userId
     * @return
     */
    public static boolean isBroadcastReportInfoExist(int msgId, int userId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_REPORT, null, "msg_id=" + msgId + " and user_id=" + userId, null, null, null, null);
        boolean exist = false;
        if (cursor.moveToNext()) {
            exist = true;
        }
        cursor.close();
        return exist;
    }

    /**
     * 获取广播急件影响报表
     *
     * @param msgId
     * @return
     */
    public static List<BroadcastReportInfo> getBroadcastReportInfo(int msgId) {
        List<BroadcastReportInfo> list = new ArrayList<BroadcastReportInfo>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_REPORT, null, "msg_id=" + msgId, null, null, null, "short_spell asc");
        while (cursor.moveToNext()) {
            BroadcastReportInfo info = new BroadcastReportInfo();
            info.msgId = cursor.getInt(cursor.getColumnIndex("msg_id"));
            info.userId = cursor.getInt(cursor.getColumnIndex("user_id"));
            info.userName = cursor.getString(cursor.getColumnIndex("user_name"));
            info.deptId = cursor.getInt(cursor.getColumnIndex("dept_id"));
            info.mobileReport = cursor.getInt(cursor.getColumnIndex("mobile_report"));
            info.pcReport = cursor.getInt(cursor.getColumnIndex("pc_report"));
            info.firstLetter = cursor.getString(cursor.getColumnIndex("short_spell")).substring(0, 1);
            if (info.userId != UserManager.getInstance().getCurrUserID()) { //不添加当前登录用户
                list.add(info);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * 获取广播急件影响未阅读报表
     *
     * @param msgId
     * @return
     */
    public static List<BroadcastReportInfo> getBroadcastUnreadReportInfo(int msgId) {
        List<BroadcastReportInfo> list = new ArrayList<BroadcastReportInfo>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_REPORT, null, "msg_id=" + msgId + " and mobile_report=0 and pc_report=0", null, null, null, "short_spell asc");
        while (cursor.moveToNext()) {
            BroadcastReportInfo info = new BroadcastReportInfo();
            info.msgId = cursor.getInt(cursor.getColumnIndex("msg_id"));
            info.userId = cursor.getInt(cursor.getColumnIndex("user_id"));
            info.userName = cursor.getString(cursor.getColumnIndex("user_name"));
            info.deptId = cursor.getInt(cursor.getColumnIndex("dept_id"));
            info.mobileReport = cursor.getInt(cursor.getColumnIndex("mobile_report"));
            info.pcReport = cursor.getInt(cursor.getColumnIndex("pc_report"));
            info.firstLetter = cursor.getString(cursor.getColumnIndex("short_spell")).substring(0, 1);
            if (info.userId != UserManager.getInstance().getCurrUserID()) { //不添加当前登录用户
                list.add(info);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * 获取广播急件影响已阅读报表
     *
     * @param msgId
     * @return
     */
    public static List<BroadcastReportInfo> getBroadcastReadReportInfo(int msgId) {
        List<BroadcastReportInfo> list = new ArrayList<BroadcastReportInfo>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_REPORT, null, "msg_id=" + msgId + " and (mobile_report=1 or pc_report=1)", null, null, null, "short_spell asc");
        while (cursor.moveToNext()) {
            BroadcastReportInfo info = new BroadcastReportInfo();
            info.msgId = cursor.getInt(cursor.getColumnIndex("msg_id"));
            info.userId = cursor.getInt(cursor.getColumnIndex("user_id"));
            info.userName = cursor.getString(cursor.getColumnIndex("user_name"));
            info.deptId = cursor.getInt(cursor.getColumnIndex("dept_id"));
            info.mobileReport = cursor.getInt(cursor.getColumnIndex("mobile_report"));
            info.pcReport = cursor.getInt(cursor.getColumnIndex("pc_report"));
            info.firstLetter = cursor.getString(cursor.getColumnIndex("short_spell")).substring(0, 1);
            if (info.userId != UserManager.getInstance().getCurrUserID()) { //不添加当前登录用户
                list.add(info);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * 插入广播急件接受者
     *
     * @param info
     */
    public static void insertBroadcastReceiverInfo(BroadcastReceiverInfo info) {
        boolean exist = isBroadcastReceiverExist(info.msgId, info.receiverId);
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("receiver_name", info.receiverName);
        cv.put("dept_id", info.deptId);
        cv.put("receiver_type", info.receiverType.ordinal());
        cv.put("short_spell", ChineseUtil.getAllFirstLetter(info.receiverName));
        if (!exist) {
            cv.put("msg_id", info.msgId);
            cv.put("receiver_id", info.receiverId);
            db.insertOrThrow(TABLE_BROADCAST_RECEIVER, null, cv);
        } else {
            db.update(TABLE_BROADCAST_RECEIVER, cv, "msg_id=" + info.msgId + " and receiver_id=" + info.receiverId, null);
        }
    }

    /**
     * 广播急件接受者是否存在
     *
     * @param msgId
     * @param receiverId
     * @return
     */
    public static boolean isBroadcastReceiverExist(int msgId, int receiverId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_RECEIVER, null, "msg_id=" + msgId + " and receiver_id=" + receiverId, null, null, null, null);
        boolean exist = false;
        if (cursor.moveToNext()) {
            exist = true;
        }
        cursor.close();
        return exist;
    }

    /**
     * 获取广播急件接收人
     *
     * @param msgId
     * @return
     */
    public static List<BroadcastReceiverInfo> getBroadcastReceiverInfo(int msgId) {
        List<BroadcastReceiverInfo> list = new ArrayList<BroadcastReceiverInfo>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_RECEIVER, null, "msg_id=" + msgId, null, null, null, "short_spell asc");
        while (cursor.moveToNext()) {
            BroadcastReceiverInfo info = new BroadcastReceiverInfo();
            info.msgId = cursor.getInt(cursor.getColumnIndex("msg_id"));
            info.receiverId = cursor.getInt(cursor.getColumnIndex("receiver_id"));
            info.receiverName = cursor.getString(cursor.getColumnIndex("receiver_name"));
            info.deptId = cursor.getInt(cursor.getColumnIndex("dept_id"));
            info.receiverType = EGroupMemberType.values()[cursor.getInt(cursor.getColumnIndex("receiver_type"))];
            info.firstLetter = cursor.getString(cursor.getColumnIndex("short_spell")).substring(0, 1);
            list.add(info);
        }
        cursor.close();
        return list;
    }

    /**
     * 插入广播人
     *
     * @param msgId
     */
    public static void insertBroadcastReceiverState(int msgId) {
        boolean exist = isBroadcastReceiverStateExist(msgId);
        if (!exist) {
            SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
            ContentValues cv = new ContentValues();
            cv.put("msg_id", msgId);
            db.insert(TABLE_BROADCAST_RECEIVER_STATE, null, cv);
        }
    }

    /**
     * 是否已插入广播接收人
     *
     * @param msgId
     */
    public static boolean isBroadcastReceiverStateExist(int msgId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_BROADCAST_RECEIVER_STATE, null, "msg_id=" + msgId, null, null, null, null);
        boolean exist = false;
        if (cursor.moveToNext()) {
            exist = true;
        }
        cursor.close();
        return exist;
    }

    /**
     * 获取本地的Res---通过本地的MessageID
     * @param localSessionID
     * @param localMsgID
     * @return
     */
    public static MessageRes getMessageResByLocalMsgID(String localSessionID, int localMsgID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.rawQuery("select res_id,save_path,server_url,res_state,mime_type,file_size from "
                +TBNAME_MESSAGE_RES+localSessionID+" where local_msg_id=?", new String[]{String.valueOf(localMsgID)});
        MessageRes res = null;
        if (cursor.moveToNext()) {
            res = new MessageRes();
            res.localSessionId = localSessionID;
            res.localMsgid = localMsgID;
            res.resId = cursor.getInt(0);
            res.savePath = cursor.getString(1);
            res.serverURL = cursor.getString(2);
            res.resState = ResState.values()[cursor.getInt(3)];
            res.mimeType = cursor.getString(4);
            res.dataSize = cursor.getInt(5);
        }
        cursor.close();
        return res;
    }

    /**
     * 插入搜索记录
     *
     * @param info
     */
    public static void insertChatSearchLog(ChatSearchInfo info) {
        boolean exit = isChatSearchLogExist(info.sessionId, info.searchKey);
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        if (!exit) {
            cv.containsKey("search_id");
            cv.put("session_id", info.sessionId);
            cv.put("search_key", info.searchKey);
            cv.put("search_time", info.searchTime);
            db.insert(TABLE_SEARCH_HISTORY, null, cv);
        } else {
            cv.put("search_time", info.searchTime);
            db.update(TABLE_SEARCH_HISTORY, cv, "session_id=" + info.sessionId + " and search_key=?", new String[]{info.searchKey});
        }
    }

    /**
     * 搜索历史记录是否存在
     *
     * @param sessionId
     * @param searchKey
     * @return
     */
    public static boolean isChatSearchLogExist(int sessionId, String searchKey) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_SEARCH_HISTORY, null, "session_id=" + sessionId + " and search_key=?", new String[]{searchKey}, null, null, null);
        boolean exist = false;
        if (cursor.moveToNext()) {
            exist = true;
        }
        cursor.close();
        return exist;
    }

    /**
     * 获取最近搜索记录
     *
     * @param sessionId
     * @param size
     * @return
     */
    public static List<ChatSearchInfo> getChatSearchLog(int sessionId, int size) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        List<ChatSearchInfo> list = new ArrayList<>();
        Cursor cursor = db.query(TABLE_SEARCH_HISTORY, null, "session_id=" + sessionId, null, null, null, "search_time desc limit 0," + size);
        while (cursor.moveToNext()) {
            ChatSearchInfo info = new ChatSearchInfo();
            info.sessionId = cursor.getInt(cursor.getColumnIndex("session_id"));
            info.searchKey = cursor.getString(cursor.getColumnIndex("search_key"));
            info.searchTime = cursor.getInt(cursor.getColumnIndex("search_time"));
            list.add(info);
        }
        cursor.close();
        return list;
    }

    /**
     * 清除搜索记录
     *
     * @param sessionId
     */
    public static void clearChatSearchLog(int sessionId) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete(TABLE_SEARCH_HISTORY, "session_id=" + sessionId, null);
    }

    public static void clearChatSearchLogAll() {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String SQL = "delete from search_history";
        db.execSQL(SQL);
    }

    /**
     * 搜索会话消息
     * @param localSessionID
     * @param searchKey
     * @param limit
     * @return
     */
    public static List<ChatSessionMessage> searchSessionMsg(String localSessionID, String searchKey, int limit) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select * from " + TBNAME_CHAT_SESSION_MESSAGE + localSessionID
                + " where content_type=" + EContentType.PicText.ordinal()
                + " and (message_type=0 or message_type=1)"
                + " and content like ?"
                + " order by send_time desc"
                + " limit " + limit;
        Cursor c = db.rawQuery(sql, new String[]{"%\"text\"%:%\"%" + searchKey + "%\"%"});
        List<ChatSessionMessage> tempList = new ArrayList<ChatSessionMessage>();
        ArrayList<ChatSessionMessage> messageList = null;
        while (c.moveToNext()) {
            messageList = buildMessageVO(c);

            if (messageList != null) {
                tempList.addAll(messageList);
            }

        }
        c.close();
        return tempList;
    }

    /**
     * 搜索会话文件
     *
     * @param localSessionID
     * @param searcheKey
     * @param limit
     * @return
     */
    public static List<KKFile> searchSessionFile(String localSessionID,
                                                 String searcheKey, int limit) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select * from " + TBNAME_CHAT_SESSION_MESSAGE + localSessionID
                + " where content_type=" + EContentType.File.ordinal()
                + " and (message_type=0 or message_type=1)"
                + " and content like ?"
                + " order by send_time desc"
                + " limit " + limit;
        Cursor c = db.rawQuery(sql, new String[]{"%" + searcheKey + "%"});
        List<ChatSessionMessage> tempList = new ArrayList<ChatSessionMessage>();
        ArrayList<ChatSessionMessage> messageList = null;
        while (c.moveToNext()) {
            messageList = buildMessageVO(c);

            if (messageList != null) {
                tempList.addAll(messageList);
            }

        }
        c.close();

        List<KKFile> sessionfiles = new ArrayList<KKFile>();

        for (int i = 0; i < tempList.size(); i++) {

            MessageResFile res = (MessageResFile) tempList.get(i).contentObj;

            KKFile sessionfile = KKFile.buildKKFileWithLocalFile(res.filepath);
            sessionfiles.add(sessionfile);
        }
        return sessionfiles;
    }

    /**
     * 查询单个聊天中所有文件
     *
     * @param localSessionID
     * @param searcheKey
     * @return
     */
    public static List<KKFile> searchSessionFile(String localSessionID,
                                                 String searcheKey) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select * from " + TBNAME_CHAT_SESSION_MESSAGE + localSessionID
                + " where content_type=" + EContentType.File.ordinal()
                + " and (message_type=0 or message_type=1)"
                + " and content like ?"
                + " order by send_time desc  "
               ;
        Cursor c = db.rawQuery(sql, new String[]{"%" + searcheKey + "%"});
        List<ChatSessionMessage> tempList = new ArrayList<ChatSessionMessage>();
        ArrayList<ChatSessionMessage> messageList = null;
        while (c.moveToNext()) {
            messageList = buildMessageVO(c);

            if (messageList != null) {
                tempList.addAll(messageList);
            }

        }
        c.close();
        List<KKFile> sessionfiles = new ArrayList<KKFile>();
        for (int i = 0; i < tempList.size(); i++) {
            ChatSessionMessage sessionMessageVO = tempList.get(i);
            MessageResFile res = (MessageResFile) sessionMessageVO.contentObj;
            KKFile sessionfile = KKFile.buildKKFileWithLocalFile(res.filepath);
            sessionfile.path = res.filepath;
            sessionfile.url = res.uri;
            sessionfile.avaiable = false;

            sessionfile.mineType = KKFile.getMineTypeFromName(res.filename);
            sessionfile.createTime = System.currentTimeMillis();
            sessionfile.size = res.size;
            sessionfile.name = res.filename;
            ChatSession session = ChatModule.getInstance().getChatSession(res.localSessionId);
            if (session.sessionType == EMessageSessionType.P2P) {
                sessionfile.formType = KKFile.FROM_TYPE.PERSON;
                sessionfile.fromValue = sessionMessageVO.senderId;
            } else if (session.sessionType == EMessageSessionType.Group) {
                sessionfile.formType = KKFile.FROM_TYPE.GROUP;
                sessionfile.fromValue = session.typeId;
                sessionfile.subFromValue = sessionMessageVO.senderId;
            } else if (session.sessionType == EMessageSessionType.Discuss) {
                sessionfile.formType = KKFile.FROM_TYPE.DISCUSS;
                sessionfile.fromValue = session.typeId;
                sessionfile.subFromValue = sessionMessageVO.senderId;
            } else {
                sessionfile.formType = KKFile.FROM_TYPE.UNKNOW;
            }
            sessionfiles.add(sessionfile);
        }
        return sessionfiles;
    }

    /**
     * 搜索会话消息
     * @param localSessionID
     * @param searchKey
     * @return
     */
    public static List<ChatSessionMessage> searchSessionMsg(String localSessionID, String searchKey) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select * from " + TBNAME_CHAT_SESSION_MESSAGE + localSessionID
                + " where content like ?"
                + " OR content like ?"
                + " order by send_time desc " ;

        Cursor c = db.rawQuery(sql, new String[]{
                "%\"content\":[%{\"text\"%:\"%" + searchKey + "%\"%,%\"type\":0}]%",
                "%\"content\":[%{\"type\"%:0,%\"text\":\"%" + searchKey + "%\"}]%"});
        List<ChatSessionMessage> tempList = new ArrayList<ChatSessionMessage>();
        ArrayList<ChatSessionMessage> messageList = null;
        while (c.moveToNext()) {
            messageList = buildMessageVO(c);

            if (messageList != null) {
                tempList.addAll(messageList);
            }

        }
        c.close();
        return tempList;
    }

    //将发送中的消息状态和下载中的文件状态修复为失败
    public static void fixChatSessionMessageStatus(String localSessionID){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, null, "msg_state=?", new String[]{"0"}, null, null, null);
        while (c.moveToNext()){
            int localMsgId = c.getInt(0);
            ContentValues cv = new ContentValues();
            cv.put("msg_state", 2);
            db.update(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, cv, "local_msg_id=?", new String[] { "" + localMsgId });
        }
        c.close();

        //下载中
        c = db.query(TBNAME_MESSAGE_RES + localSessionID, null, "res_state=?", new String[]{""+ ResState.DOWNLOADING.ordinal()}, null, null, null);
        while (c.moveToNext()){
            int localMsgId = c.getInt(1);
            int resId = c.getInt(0);
            ContentValues cv = new ContentValues();
            cv.put("res_state", ResState.FAILED.ordinal());
            db.update(TBNAME_MESSAGE_RES + localSessionID, cv, "local_msg_id=? and res_id=?", new String[] { "" + localMsgId,"" + resId });
            Log.info("ChatModule", "fix res state localSessionId >> " + localSessionID + " localMsgId >> " + localMsgId);
        }
        c.close();
    }

    /**
     * 获取单个会话中所有图片的访问路径
     * 按照 msg_index 正序存放了单个会话中所有图片的路径
     *
     * @param localSessionID
     * @return
     */
    public static ArrayList<String> getSessionMessageImagePathList(String localSessionID) {
        ArrayList<String> imageList = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TBNAME_CHAT_SESSION_MESSAGE + localSessionID, new String[]{"local_msg_id"},  "content_type=? or content_type=?", new String[]{""+ EContentType.PicText.ordinal(),""+EContentType.Reply.ordinal() }, null, null, "msg_index");
        while (c.moveToNext()) {
            int localMsgId = c.getInt(0);
            Cursor cr = db.rawQuery("select save_path,res_state from " + TBNAME_MESSAGE_RES + localSessionID + " where local_msg_id=? order by res_id", new String[]{String.valueOf(localMsgId)});
            while (cr.moveToNext()) {
                String path = cr.getString(0);
                int resState = cr.getInt(1);
                if (!path.contains("img_source") && resState == ResState.SUCCESS.ordinal()) {
                    imageList.add(path);
                }
            }
            cr.close();
        }
        c.close();
        return imageList;
    }

    // 清除所有会话聊天记录
    public static void clearSessionData() {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ArrayList<ChatSession> chatSessions = new ArrayList<>();
        Cursor cursor = db.query(TBNAME_CHAT_SESSION, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            chatSessions.add(buildSessionVO(cursor));
        }
        cursor.close();
        for (ChatSession chatSession : chatSessions) {
            String sid = chatSession.localSessionId;
            Log.error(TAG , "clearSessionData localSessionId: " + sid);
            db.execSQL("delete from " + TBNAME_CHAT_SESSION_MESSAGE + sid);
            db.execSQL("delete from " + TBNAME_MESSAGE_RES + sid);
            db.execSQL("delete from " + TBNAME_MESSAGE_REPORT + sid);
        }
        db.execSQL("delete from " + TBNAME_CHAT_SESSION);
        db.execSQL("delete from " + TBNAME_CHAT_SESSION_ADDTIONAL);

        ChatDAO.updateUserSessionInfoVersion(0);
    }
}
