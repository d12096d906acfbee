/*
 * Mutable record of one chat session's display and config state: last message, read indexes,
 * draft, @ markers, notification and pin settings. Two values are derived rather than stored
 * directly. The session type keeps its raw int beside the enum, so that writing the int and
 * reading it back gives the same number. The report flag comes from userConfig when that string is
 * long enough, and from the stored field only otherwise.
 */
package com.lorretec.eweixin.portal.chat;

import KK.EState;

public class ChatSession {
	public String localSessionId = "";// 本地ID(类型+ID)
	public int serverSessionId;// 服务器ID
	public EMessageSessionType sessionType = EMessageSessionType.P2P;// 会话类型
	public int typeId;// 联系人ID
	public String typeName;// 联系人名称
	public int createrId;// 会话创建者ID
	
	public String lastMsgContent;// 最后消息内容
	public long lastActiveTime;// 最后消息时间
	public int lastMsgSenderId;// 最后消息发送者ID
	public String lastMsgSenderName = "";// 最后消息发送者名称
	public int lastMsgStats;// 最后消息状态(0未发送，1发送成功，2发送失败，3对方已接收)
	
	public String userConfig = "";// 会话消息屏蔽
	public int userReadIndex;// 用户读取消息索引
	public int maxMessageIndex;// 最大消息索引
	public int needShow = 0;// 本地是否显示
	public String draft = "";// 本地草稿
	public EState notificationFlag = EState.Valid;// 是否接受系统消息推送
	public String createrName = "";// 会话创建者名称
	
	public int atState = 0;// 是否有@
	public int atMsgId = -100;// @消息ID
	public int atMsgIndex = -100;// @消息INDEX
	
	/**
	 * Holds SESSION_TYPE_RAW_NOT_SET until setSessionType_raw is called. Until then
	 * getSessionType_raw falls back to sessionType.value().
	 */
	private int sessionType_raw = SESSION_TYPE_RAW_NOT_SET;// 保证枚举类型和int型转换完全一致
	public static final int SESSION_TYPE_RAW_NOT_SET = -666;
	
	public boolean mobileMsgNotifyOff;//手机屏蔽消息提醒
	public boolean pcMsgNotifyOff;//电脑屏蔽消息提醒
	
	public long setSessionTopTime;//会话置顶时间 大于0
	
	public static final int MSG_STATS_NOT_SEND = 0;
	public static final int MSG_STATS_SEND_SUCCESS = 1;
	public static final int MSG_STATS_SEND_FAILED = 2;
	public static final int MSG_STATS_REVEIVE_SUCCESS = 3;
	
	/**
	 * Only consulted when userConfig is null or shorter than two characters.
	 */
	private E_REPORT_FLAG report_flag = E_REPORT_FLAG.NO_NEED_REPORT;
	
	public enum E_REPORT_FLAG{
		NO_NEED_REPORT, NEED_REPORT
	}
	
	/**
	 * Character index 1 of userConfig decides the flag. For example, "01" gives NEED_REPORT, "00"
	 * or "0x" give NO_NEED_REPORT, and "" or "0" fall back to report_flag.
	 */
	public E_REPORT_FLAG getReport_flag(){
		if(userConfig != null && userConfig.length()>1){
			if(userConfig.charAt(1) == '1'){
				return E_REPORT_FLAG.NEED_REPORT;
			}else{
				return E_REPORT_FLAG.NO_NEED_REPORT;
			}
		}else{ 
		    return report_flag;
		}
	}
	
	/**
	 * The value set here has no effect on getReport_flag while userConfig has two or more
	 * characters.
	 */
	void setReport_flag(E_REPORT_FLAG flag){
		report_flag = flag;
	}
	
	/**
	 * Keeps the raw int and the enum in step. getSessionType_raw then returns exactly this int,
	 * not whatever sessionType.value() would give.
	 */
	void setSessionType_raw(int new_sessionType_raw){
		sessionType_raw = new_sessionType_raw;
		sessionType = EMessageSessionType.valueOf(sessionType_raw);
	}
	
	int getSessionType_raw(){
		if(sessionType_raw != SESSION_TYPE_RAW_NOT_SET)
			return sessionType_raw;
		else
			return sessionType.value();
	}
}
