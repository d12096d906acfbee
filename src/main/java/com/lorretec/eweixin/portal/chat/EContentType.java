package com.lorretec.eweixin.portal.chat;

public enum EContentType
{
   /// <summary>
   /// 纯文本消息
   /// </summary>
   Text (0),
   /// <summary>
   /// 图片消息,分配msgid时由于需要下载对应资源,msgid填入的为resource id
   /// </summary>
   Picture (1),
   /// <summary>
   /// 语音消息,分配msgid时由于需要下载对应资源,msgid填入的为resource id
   /// </summary>
   Sound (2),
   /// <summary>
   /// 文件消息,分配msgid时由于需要下载对应资源,msgid填入的为resource id
   /// </summary>
   File (3),
   /// <summary>
   /// 图文别消息,分配msgid时由于需要下载对应资源,msgid填入的为resource id
   /// </summary>
   PicText (4),
   /// <summary>
   /// 二进制消息
   /// </summary>
   Binary (5),
   /// <summary>
   /// 系统事件消息, 比如解散群组通知等
   /// </summary>
   Event (6),
   /// <summary>
   /// 位置信息
   /// </summary>
   Location (7),
   /// <summary>
   /// 应用消息
   /// </summary>
   AppMsg (8),
   /// <summary>
   /// 服务订阅号图文消息
   /// </summary>
   SrvPicText (9),
   /// <summary>
   /// URL卡片消息
   /// </summary>
   UrlCard (10),
   /// <summary>
   /// 红包
   /// </summary>
   RedPacket (11),
   /// <summary>
   /// 自定义表情
   /// </summary>
   ChatMsgCustomEmoji (12),
   /// <summary>
   /// 回复
   /// </summary>
   Reply(13),
   /// <summary>
   /// 群分享
   /// </summary>
   GroupInfoShare(14),
   /// <summary>
   /// 聊天记录
   /// </summary>
   ChatRecord(15),
   /// <summary>
   /// 小视频消息
   /// </summary>
   Video(16),

   /// <summary>
   /// 业务消息
   /// </summary>
   BizMsg(17),

   /// <summary>
   /// 消息解析错误的标记
   /// </summary>
   ContentParseError (998),

   /// <summary>
   /// 暂时不支持的标记,收发消息时会过滤掉该标记
   /// </summary>
   UnSupported (999);
	
	/**
	 * Numeric code of the constant; this, not ordinal(), is the value callers read, so the gap
	 * from 17 to 998 is intended.
	 */
	private final int __value;
	public int value()
	{
		return __value;
	}
	
	/**
	 * Maps a stored or received integer back to its constant. Any code not listed, including 998,
	 * falls to UnSupported, so ContentParseError is never produced here; a new constant must also
	 * get a case or it decodes as UnSupported.
	 */
	public static EContentType valueOf(int _v)
	{
		switch(_v)
		{
		case 0: return Text;
		case 1: return Picture;
		case 2: return Sound;
		case 3: return File;
		case 4: return PicText;
		case 5: return Binary;
		case 6: return Event;
		case 7: return Location;
		case 8: return AppMsg;
		case 9: return SrvPicText;
		case 10: return UrlCard;
		case 11: return RedPacket;
		case 12: return ChatMsgCustomEmoji;
		case 13: return Reply;
		case 14: return GroupInfoShare;
		case 15: return ChatRecord;
		case 16: return Video;
		case 17: return BizMsg;
		default: return UnSupported;
		}
	}
	
	/**
	 * Each constant fixes its code here; codes must stay unique because valueOf switches on them.
	 */
	private EContentType(int _v)
	{
		__value = _v;
	}

}
