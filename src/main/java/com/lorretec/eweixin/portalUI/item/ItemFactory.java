/*
 * Chooses how a chat message is drawn in the message list, both as a freshly built MessageItem row
 * object and as an integer view type. getItem and getItemViewType walk the same decision tree.
 * First they handle a P2P message the current user both sent and received, rewriting localMsgType
 * from CheckIsFromPC. Then they branch on localMsgType (0 picks the *Send classes, 1 the *Receive
 * classes, 10/14/15 special cases) and then on contentType. The shared singleton holds a Context
 * that init must set before getItem runs. Any branch added to one method needs the matching branch
 * in the other, or the view type will not describe the item built.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.os.Handler;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;

import java.util.List;

/**
 * 消息列表Item 对象构建器
 * 根据消息的类型，构建出专用的Item对象
 */
public class ItemFactory {
	/**
	 * Package-private Context passed to every item constructor; it stays null until init is
	 * called.
	 */
	Context context;

	/**
	 * Private so that the eagerly created static instance below is the only one.
	 */
	private ItemFactory() {
	}

	private static ItemFactory builder = new ItemFactory();

	public static ItemFactory getInstance() {
		return builder;
	}

	/**
	 * Later calls replace the context only for items built afterwards; items already built keep
	 * the one they were given.
	 */
	public void init(Context context) {
		this.context = context;
	}

	/**
	 * Builds a new item on every call. Every branch assigns a non-null object, so the setHandler
	 * call at the end always has a target.
	 */
	public MessageItem getItem(ChatSessionMessage message, Handler handler) {
		int currUserId = UserManager.getInstance().getCurrUserID();
		// Self-chat case: sender and receiver are both the current user and the type is still 0. A
		// message flagged CheckIsFromPC becomes type 1 (receive side). The field is changed on the
		// message itself, so whichever of getItem and getItemViewType runs second sees the same
		// value.
		if (message.messageSessionType == EMessageSessionType.P2P
				&& message.receiverId == currUserId
				&& message.senderId == currUserId
				&& message.messageSessionType == EMessageSessionType.P2P
				&& message.localMsgType == 0) {
			if (message.CheckIsFromPC()) {
				message.localMsgType = 1;
			} else {
				message.localMsgType = 0;
			}
		}
		MessageItem item = null;
		// Type 0 rows use the *Send classes; AppMsg and SrvPicText have no send variant here and
		// fall to ResErrorItem.
		if (message.localMsgType == 0) {
			if (message.contentType == EContentType.Sound) {
				item = new SoundItemSend(context);
			} else if (message.contentType == EContentType.PicText) {
				// PicText content is read from contentObjList. Exactly one element of type 1 gives
				// a picture, one element of any other type gives text, and any other size (3, or
				// even 0) gives the multi-part item.
				List list = (List) message.contentObjList;
				if (list.size() == 1) {
					if (((MessageResPTMsg) list.get(0)).type == 1) {
						item = new PicItemSend(context);
					} else {
						item = new TextItemSend(context);
					}
				} else {
					item = new MultiTPItemSend(context);
				}
			} else if (message.contentType == EContentType.UrlCard) {
				item = new CardItemSend(context);
			} else if (message.contentType == EContentType.File) {
				item = new FileItemSend(context);
			} else if (message.contentType == EContentType.RedPacket) {
				item = new RedPacketItemSend(context);
			} else if (message.contentType == EContentType.Location) {
				item = new LocationMsgItemSend(context);
			} else if (message.contentType == EContentType.ChatMsgCustomEmoji) {
				item = new EmoticonItemSend(context);
			} else if (message.contentType == EContentType.Reply) {
				item = new ReplyItemSend(context);
			} else if (message.contentType == EContentType.GroupInfoShare) {
				item = new GroupShareItemSend(context);
			} else if (message.contentType == EContentType.ChatRecord) {
				item = new MergeItemSend(context);
			} else if (message.contentType == EContentType.Video) {
				item = new VideoItemSend(context);
			} else if (message.contentType == EContentType.BizMsg) {
				item = new BizMsgItemSend(context);
			} else if (message.contentType == EContentType.Event) {
				// Event content uses the same EventItem class for both sides.
				item = new EventItem(context);
			} else {
				item = new ResErrorItem(context);
			}
		} else if (message.localMsgType == 1) {
			if (message.contentType == EContentType.Sound) {
				item = new SoundItemReceive(context);
			} else if (message.contentType == EContentType.PicText) {
				List list = (List) message.contentObjList;
				if (list.size() == 1) {
					if (((MessageResPTMsg) list.get(0)).type == 1) {
						item = new PicItemReveive(context);
					} else {
						item = new TextItemReceive(context);
					}
				} else {
					item = new MultiTPItemReceive(context);
				}
			} else if (message.contentType == EContentType.AppMsg) {
				item = new AppMessageItem(context);
			} else if (message.contentType == EContentType.UrlCard) {
				item = new CardItemReceive(context);
			} else if (message.contentType == EContentType.RedPacket) {
				item = new RedPacketItemReceive(context);
			} else if (message.contentType == EContentType.Location) {
				item = new LocationMsgItemReceive(context);
			} else if (message.contentType == EContentType.File) {
				item = new FileItemReceive(context);
			} else if (message.contentType == EContentType.Reply) {
				item = new ReplyItemReceive(context);
			} else if (message.contentType == EContentType.GroupInfoShare) {
				item = new GroupShareItemReceive(context);
			} else if (message.contentType == EContentType.ChatMsgCustomEmoji) {
				item = new EmoticonItemReceive(context);
			} else if (message.contentType == EContentType.ChatRecord) {
				item = new MergeItemReceive(context);
			} else if( message.contentType == EContentType.Video ){
				item = new VideoItemReceive(context);
			} else if( message.contentType == EContentType.BizMsg ){
				item = new BizMsgItemReceive(context);
			} else if (message.contentType == EContentType.SrvPicText) {
				// Unlike PicText, public-service content comes from contentObj as an array. Length
				// 1 selects the single-content item; any other length selects the multi-content
				// one.
				MessageResPublicSrvMsg[] resArray = (MessageResPublicSrvMsg[]) message.contentObj;
				if (resArray.length == 1) {
					item = new PublicServSingleContentItem(context);
				} else {
					item = new PublicServMultiContentItem(context);
				}
			} else if (message.contentType == EContentType.Event) {
				item = new EventItem(context);
			} else {
				item = new ResErrorItem(context);
			}
		} else if (message.localMsgType == 10) {
			// Type 10 always gives the error item, whatever the content type.
			item = new ResErrorItem(context);
		} else if (message.localMsgType == 14) {
			// For type 14 the side is decided by who started the call, not by senderId. If the
			// creator cannot be read, 0 comes back and the receive item is chosen unless the
			// current user id is 0.
			int create = getAVChatCreater(message);

			if (create == UserManager.getInstance().getCurrUserID()) {
				item = new AVChatItemSend(context);
			} else {
				item = new AVChatItemReceive(context);
			}
		} else if (message.localMsgType == 15) {
			// Type 15 compares senderId with the current user: equal builds the send item,
			// anything else the receive item.
			int senderId = message.senderId;
			if (senderId == UserManager.getInstance().getCurrUserID()) { // 发送的
				item = new OnlineEditFileItemSend(context);
			} else { // 接收的
				item = new OnlineEditFileItemReceive(context);
			}
		} else {
			// Any other localMsgType value is drawn as an event row.
			item = new EventItem(context);
		}

		item.setHandler(handler);

		return item;
	}

	/**
	 * The ordinals of these 37 constants are the values getItemViewType returns, 0 through 36
	 * (e.g. ITEM_TEXT_SEND is 0, ITEM_SOUND_SEND is 4). Inserting or reordering constants
	 * renumbers every type after the change.
	 */
	enum SupportedItemType {
		ITEM_TEXT_SEND, ITEM_TEXT_RECEIVE, 
		ITEM_PIC_SEND,ITEM_PIC_RECEIVE, 
		ITEM_SOUND_SEND, ITEM_SOUND_RECEIVE,
		ITEM_FILE_SEND, ITEM_FILE_RECEIVE,
		ITEM_CARD_SEND,ITEM_CARD_RECEIVE,
		ITEM_RES_ERROR,
		ITEM_EVENT, ITEM_APP_MESSAGE, IIEM_SERV_SINGLE_TP,
		ITEM_SERV_MULTI_TP, ITEM_IM_MULTI_TP_SEND,
		ITEM_IM_MULTI_TP_RECEIVE, ITEM_REDPACKET_SEND,
		ITEM_REDPACKET_RECEIVE, ITEM_LOCATION_SEND,
		ITEM_LOCATION_RECEIVE, ITEM_REPLY_SEND,
		ITEM_REPLY_RECEIVE, ITEM_EMOTICON_SEND,
		ITEM_EMOTICON_RECEIVE, ITEM_GROUPSHARE_SEND,
		ITEM_GROUPSHARE_RECEIVE, ITEM_MERGEMSG_SEND,
		ITEM_MERGEMSG_RECEIVE, ITEM_BIZ_MSG_SEND, ITEM_BIZ_MSG_RECEIVE, ITEM_VIDEO_SEND,
		ITEM_VIDEO_RECEIVE, ITEM_AVCHAT_SEND, ITEM_AVCHAT_RECEIVE, ITEM_ONLINE_EDIT_FILE_SEND,
		ITEM_ONLINE_EDIT_FILE_RECEIVE
	}

	/**
	 * Mirrors getItem branch for branch but returns the SupportedItemType ordinal instead of
	 * building an object. It also rewrites localMsgType in the self-chat case.
	 */
	public int getItemViewType(ChatSessionMessage message) {
		// Only a starting value; every branch below overwrites it.
		int retVal = 0;
		int currUserId = UserManager.getInstance().getCurrUserID();
		if (message.receiverId == currUserId && message.senderId == currUserId
				&& message.messageSessionType == EMessageSessionType.P2P
				&& message.localMsgType == 0) {
			if (message.CheckIsFromPC()) {
				message.localMsgType = 1;
			} else {
				message.localMsgType = 0;
			}
		}

		if (message.localMsgType == 0) {
			if (message.contentType == EContentType.Sound) {
				retVal = SupportedItemType.ITEM_SOUND_SEND.ordinal();
			} else if (message.contentType == EContentType.PicText) {
				// Same size and type test as getItem: a single type-1 element is a picture, a
				// single other element is text, and any other count is multi-part.
				List list = (List) message.contentObjList;
				if (list.size() == 1) {
					if (((MessageResPTMsg) list.get(0)).type == 1) {
						retVal = SupportedItemType.ITEM_PIC_SEND.ordinal();
					} else {
						retVal = SupportedItemType.ITEM_TEXT_SEND.ordinal();
					}
				} else {
					retVal = SupportedItemType.ITEM_IM_MULTI_TP_SEND.ordinal();
				}
			} else if (message.contentType == EContentType.UrlCard) {
				retVal = SupportedItemType.ITEM_CARD_SEND.ordinal();
			} else if (message.contentType == EContentType.RedPacket) {
				retVal = SupportedItemType.ITEM_REDPACKET_SEND.ordinal();
			} else if (message.contentType == EContentType.Location) {
				retVal = SupportedItemType.ITEM_LOCATION_SEND.ordinal();
			} else if (message.contentType == EContentType.ChatMsgCustomEmoji) {
				retVal = SupportedItemType.ITEM_EMOTICON_SEND.ordinal();
			} else if (message.contentType == EContentType.Reply) {
				retVal = SupportedItemType.ITEM_REPLY_SEND.ordinal();
			} else if (message.contentType == EContentType.GroupInfoShare) {
				retVal = SupportedItemType.ITEM_GROUPSHARE_SEND.ordinal();
			} else if (message.contentType == EContentType.ChatRecord) {
				retVal = SupportedItemType.ITEM_MERGEMSG_SEND.ordinal();
			} else if( message.contentType == EContentType.Video ){
				retVal = SupportedItemType.ITEM_VIDEO_SEND.ordinal();
			} else if( message.contentType == EContentType.BizMsg ){
				retVal = SupportedItemType.ITEM_BIZ_MSG_SEND.ordinal();
			} else if (message.contentType == EContentType.File) {
				retVal = SupportedItemType.ITEM_FILE_SEND.ordinal();
			} else if (message.contentType == EContentType.Event) {
				retVal = SupportedItemType.ITEM_EVENT.ordinal();
			} else {
				retVal = SupportedItemType.ITEM_RES_ERROR.ordinal();
			}
		} else if (message.localMsgType == 1) {
			if (message.contentType == EContentType.Sound) {
				retVal = SupportedItemType.ITEM_SOUND_RECEIVE.ordinal();
			} else if (message.contentType == EContentType.PicText) {
				List list = (List) message.contentObjList;
				if (list.size() == 1) {
					if (((MessageResPTMsg) list.get(0)).type == 1) {
						retVal = SupportedItemType.ITEM_PIC_RECEIVE.ordinal();
					} else {
						retVal = SupportedItemType.ITEM_TEXT_RECEIVE.ordinal();
					}
				} else {
					retVal = SupportedItemType.ITEM_IM_MULTI_TP_RECEIVE
							.ordinal();
				}
			} else if (message.contentType == EContentType.AppMsg) {
				retVal = SupportedItemType.ITEM_APP_MESSAGE.ordinal();
			} else if (message.contentType == EContentType.UrlCard) {
				retVal = SupportedItemType.ITEM_CARD_RECEIVE.ordinal();
			} else if (message.contentType == EContentType.RedPacket) {
				retVal = SupportedItemType.ITEM_REDPACKET_RECEIVE.ordinal();
			} else if (message.contentType == EContentType.Location) {
				retVal = SupportedItemType.ITEM_LOCATION_RECEIVE.ordinal();
			} else if (message.contentType == EContentType.File) {
				retVal = SupportedItemType.ITEM_FILE_RECEIVE.ordinal();
			} else if (message.contentType == EContentType.ChatMsgCustomEmoji) {
				retVal = SupportedItemType.ITEM_EMOTICON_RECEIVE.ordinal();
			} else if (message.contentType == EContentType.Reply) {
				retVal = SupportedItemType.ITEM_REPLY_RECEIVE.ordinal();
			} else if (message.contentType == EContentType.GroupInfoShare) {
				retVal = SupportedItemType.ITEM_GROUPSHARE_RECEIVE.ordinal();
			} else if (message.contentType == EContentType.ChatRecord) {
				retVal = SupportedItemType.ITEM_MERGEMSG_RECEIVE.ordinal();
			} else if( message.contentType == EContentType.Video ){
				retVal = SupportedItemType.ITEM_VIDEO_RECEIVE.ordinal();
			} else if( message.contentType == EContentType.BizMsg ){
				retVal = SupportedItemType.ITEM_BIZ_MSG_RECEIVE.ordinal();
			} else if (message.contentType == EContentType.SrvPicText) {
				MessageResPublicSrvMsg[] resArray = (MessageResPublicSrvMsg[]) message.contentObj;
				if (resArray.length == 1) {
					// Single-element public-service arrays map to IIEM_SERV_SINGLE_TP, paired with
					// PublicServSingleContentItem in getItem.
					retVal = SupportedItemType.IIEM_SERV_SINGLE_TP.ordinal();
				} else {
					retVal = SupportedItemType.ITEM_SERV_MULTI_TP.ordinal();
				}
			} else if (message.contentType == EContentType.Event) {
				retVal = SupportedItemType.ITEM_EVENT.ordinal();
			} else {
				retVal = SupportedItemType.ITEM_RES_ERROR.ordinal();
			}
		} else if (message.localMsgType == 10) {
			retVal = SupportedItemType.ITEM_RES_ERROR.ordinal();
		} else if (message.localMsgType == 14) {
			// Same creator test as getItem, so a failed parse (creator 0) also lands on the
			// receive type.
			int create = getAVChatCreater(message);

			if (create == UserManager.getInstance().getCurrUserID()) {
				retVal = SupportedItemType.ITEM_AVCHAT_SEND.ordinal();
			} else {
				retVal = SupportedItemType.ITEM_AVCHAT_RECEIVE.ordinal();
			}
		} else if (message.localMsgType == 15) { // 在线协同消息
			int senderId = message.senderId;
			if (senderId == UserManager.getInstance().getCurrUserID()) { // 发送的
				retVal = SupportedItemType.ITEM_ONLINE_EDIT_FILE_SEND.ordinal();
			} else { // 接收的
				retVal = SupportedItemType.ITEM_ONLINE_EDIT_FILE_RECEIVE.ordinal();
			}
		} else {
			// Fallback matches the EventItem that getItem builds for unknown localMsgType values.
			retVal = SupportedItemType.ITEM_EVENT.ordinal();
		}

		return retVal;
	}

	/**
	 * 获取音视频的 发起人ID
	 * 若获取不到,返回 0
	 * @param message   消息
	 * @return   创建者ID
	 */
	private int getAVChatCreater(ChatSessionMessage message) {
		// Returned when data3 cannot be read, as the method comment promises.
		int create = 0;

		try {
			// Parses data3 as JSON, reads "creater" and unboxes it as Integer. Any exception from
			// parsing, lookup, cast or unboxing is logged and leaves create at 0.
			create = (Integer) JSONParser.parse(message.data3).get("creater");
		} catch (Exception e) {
			Log.error("ChatModule", "", e);
		}

		return create;
	}
}
