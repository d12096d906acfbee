/*
 * Serializable search result that groups the matching messages found in one session under that
 * session's type, contact and server ID.
 */
package com.lorretec.eweixin.portal.chat;

import java.io.Serializable;
import java.util.List;

public class ChatSessionSearchVO  implements Serializable{
	public EMessageSessionType sessionType;// 会话类型
	public int typeID;// 联系人ID
	public String typeName;// 联系人名称
	public int serverSessionID;// 服务器会话ID
	public List<ChatSessionSearchMsgVO> msgList;//消息列表
	
	/**
	 * Must itself be Serializable, because the outer object's msgList holds these and Java
	 * serialization walks into each element.
	 */
	public static class ChatSessionSearchMsgVO implements Serializable {

		public int msgID;// 消息ID
		public float msgIndex;// 消息INDEX
		public int msgSender;// 消息发送者
		public String msgSenderName;// 消息发送者名称
		public EContentType msgType;// 消息类型
		public long msgSendTime;// 消息发送时间
		public String msgContent;// 消息内容

	}

}
