/*
 * Mutable record of one chat message as stored and shown locally: ids, sender, content, status,
 * report counters and spare data fields. Content type and session type each keep a raw int beside
 * their enum, so that a value written as an int reads back unchanged. A static helper builds a
 * plain preview string from a list of rich-text parts. A check on data2 tells whether the message
 * came from a PC.
 */
package com.lorretec.eweixin.portal.chat;

import KK.EMessageType;
import KK.EState;

import android.content.Context;

import com.se.kkplus.R;

import java.util.List;

public class ChatSessionMessage {
	public String localSessionId;// 本地ID
	public int serverSessionId;// 服务器ID
	public EMessageSessionType messageSessionType;
	public int senderId;
	public long sendTime;// 消息时间
	public int receiverId;
	public int msgID;// 消息ID
	/**
	 * A float rather than an int, so an index can fall between two whole-number indexes.
	 */
	public float msgIndex;// 消息INDEX
	public int localMsgID = 0;// 本地消息ID
	public int localMsgType = LOCAL_MSG_TYPE_SEND;// 本地消息类型
	public EMessageType messageType;
	public EContentType contentType;// 内容类型
	/**
	 * -666 marks "raw value not set". The same constant also serves as the sentinel for
	 * sessionType_raw.
	 */
	private static final int CONTENT_TYPE_RAW_NOT_SET = -666;
	private int contentType_raw = CONTENT_TYPE_RAW_NOT_SET; //保证枚举类型和int型转换完全一致
	public String content;// 消息内容
	/**
	 * Shares CONTENT_TYPE_RAW_NOT_SET as its sentinel, and getSessionType_raw compares against
	 * that same constant.
	 */
	private int sessionType_raw = CONTENT_TYPE_RAW_NOT_SET;
	public int[] atMemberIDList;// 消息@成员列表
	public EState atState;// 消息@状态
	public int senderDepartment;// 消息发送者部门ID
	public int Coloration;// 消息颜色
	public String msgFlag;//消息标志位
	public String senderName;// 发送者名称
	/**
	 * New messages default to read. Callers must set LOCAL_READ_STATE_UNREAD explicitly for
	 * incoming unread ones.
	 */
	public int localReadState = LOCAL_READ_STATE_READED;// 本地阅读状态 0已读 1未读
	public int msgStats = MSG_STATS_NOT_SEND;// 消息状态 0未发送、1发送成功、2发送失败、3对方已接收
	public String data1 = "0";// 0
	public String data2 = "";// 第3位为1表示来自电脑端
	public String data3 = "";// 长链接离线消息ID列表等
	public int data4 = 0;
	public int data5 = 0;
	public Object contentObj = null;
	public Object contentObjList = null;
	public boolean fromSearch = false;
	public String notifyStringForIOS = "";
	public long previousMsgTime = 0;
	/**
	 * Works alongside report_count and readed_report_count; new messages start in NO_REPORT.
	 */
	public REPORT_STATE reportState = REPORT_STATE.NO_REPORT;
	public int report_count = 0;
	public int readed_report_count = 0;
	public String report_version = "0";
	public int multiMessageIndex = 0;//批量消息的序列
	
	
	public static final int LOCAL_MSG_TYPE_SEND = 0;
	public static final int LOCAL_MSG_TYPE_RECEIVE = 1;
	public static final int LOCAL_MSG_TYPE_SPECIAL = 9;//不是要插入到表里的的特殊提示语消息
	public static final int LOCAL_MSG_TYPE_RES_ERROR = 10;
	public static final int LOCAL_MSG_TYPE_RECALL = 11;
	public static final int LOCAL_MSG_TYPE_COMMAND = 12;
	public static final int LOCAL_MSG_TYPE_DELETE_BY_ADMIN = 13;
	public static final int LOCAL_MSG_TYPE_P2P_AVCHAT = 14;// 单聊时AV即时会话
	public static final int LOCAL_MSG_TYPE_ONLINE_EDIT_FILE = 15;//在线编辑文档消息

	public static final int LOCAL_READ_STATE_READED = 0;
	public static final int LOCAL_READ_STATE_UNREAD = 1;
	
	public static final int MSG_STATS_NOT_SEND = 0;
	public static final int MSG_STATS_SEND_SUCCESS = 1;
	public static final int MSG_STATS_SEND_FAILED = 2;
	public static final int MSG_STATS_RECEIVED = 3;
	public static final int MST_STATS_READED = 4;//消息已读状态
	
	public enum REPORT_STATE{
		NO_REPORT, SENDING, SENDED, EXPIRED
	}
	public static final String PARSE_ERROR_STR = "_k_k_error_";
	
	/**
	 * Joins parts in list order. Types 0 and 2 add their content, type 1 adds the localized
	 * picture hint, and other types add nothing. For example, text "hi", a picture and text "!"
	 * give "hi" + hint + "!".
	 */
	public static String getContentFromContentObjecList(Context context, List<MessageResPTMsg> contentObjectList){
		String contentString = "";
		try {
			for (MessageResPTMsg item:contentObjectList){
	    		if (item.type == 0 || item.type ==2){
	    			contentString += item.content;
	    		}else if(item.type == 1){ //图片
	    			contentString += context.getString(R.string.m02_last_msg_hint_pic);
	    		}
	    	}
		} catch (Exception e) {
			contentString = "";
		}
		return contentString;
	}
	
	/**
	 * Sets both forms together, so getContentType_raw returns this exact int afterwards.
	 */
	void setContentType_raw(int new_contentType_raw){
		contentType_raw = new_contentType_raw;
		contentType = EContentType.valueOf(contentType_raw);
	}
	
	/**
	 * Before any raw set, this depends on contentType being non-null, since it calls
	 * contentType.value().
	 */
	int getContentType_raw(){
		if(contentType_raw != CONTENT_TYPE_RAW_NOT_SET)
			return contentType_raw;
		else
			return contentType.value();
	}
	
	/**
	 * Same pairing as setContentType_raw, but for messageSessionType.
	 */
	void setSessionType_raw(int new_sessionType_raw){
		sessionType_raw = new_sessionType_raw;
		messageSessionType = EMessageSessionType.valueOf(sessionType_raw);
	}
	
	/**
	 * Before any raw set, this returns messageSessionType.value(), so messageSessionType must be
	 * non-null then.
	 */
	int getSessionType_raw(){
		if(sessionType_raw != CONTENT_TYPE_RAW_NOT_SET)
			return sessionType_raw;
		else
			return messageSessionType.value();
	}
	
	/**
	 * Reads character index 2 of data2. For example, "001" gives true, while "01" (too short) or
	 * "000" give false.
	 */
	public boolean CheckIsFromPC(){
		if(data2 != null && data2.length()>=3 && data2.charAt(2) == '1')
			return true;
		return false;
	}
	
}
