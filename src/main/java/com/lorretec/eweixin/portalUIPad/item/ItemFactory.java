/*
 * Chooses the chat row item for a message and the matching integer view type, both from the
 * message's direction flag (localMsgType) and its content type. A single shared instance holds the
 * Context that every created item is built with, so init must run before getItem. getItem and
 * getItemViewType apply the same decision tree, so a message's item class and its view type match
 * in most cases, and both first rewrite localMsgType for P2P messages the current user sent to
 * themselves. View types are ordinals of the nested enum.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.os.Handler;

import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;

import java.util.List;

/**
 * item创建工厂
 *
 */
public class ItemFactory {
	/**
	 * Created eagerly with the class; its context stays null until init is called.
	 */
	private static ItemFactory builder = new ItemFactory();
	Context context;

	private ItemFactory() {

	}

	public static ItemFactory getInstance() {
		return builder;
	}

	/**
	 * Every item built by getItem receives this context, so it must be set first; a later call
	 * replaces it for all items created afterwards.
	 */
	public void init(Context context) {
		this.context = context;
	}

	/**
	 * 创建对应的item
	 */
	@SuppressWarnings("unchecked")
	public MessageItem getItem(ChatSessionMessage msg, Handler handler) {

		// 如果消息是Android端以外的端发送给自己的，需要修改msg.localMsgType字段值
		if (msg.messageSessionType == EMessageSessionType.P2P
				&& msg.receiverId == UserManager.getInstance().getCurrUserID()
				&& (msg.senderId == UserManager.getInstance().getCurrUserID())
				&& (msg.messageSessionType == EMessageSessionType.P2P)) {
			// A P2P message whose sender and receiver are both the current user is relabelled:
			// from PC it is drawn as received (1), otherwise as sent (0). The passed message
			// itself is changed, so later reads of localMsgType see the new value.
			if (msg.CheckIsFromPC()) {
				msg.localMsgType = 1;
			} else {
				msg.localMsgType = 0;
			}
		}

		// On the send side a content type that matches no branch leaves this null, and then null
		// is returned with no handler set.
		MessageItem item = null;

		// 发送消息
		if (msg.localMsgType == 0) {
			// 语音
			if (msg.contentType == EContentType.Sound) {
				item = new SoundItemSend(context);
			}

			// 图文
			else if (msg.contentType == EContentType.PicText) {
				// One resource of type 1 gives a picture item and one of any other type gives a
				// text item; any other size, including an empty list, gives the multi item.
				List<MessageResPTMsg> resList = (List<MessageResPTMsg>) msg.contentObjList;
				if (resList.size() == 1) {
					if (resList.get(0).type == 1) {
						item = new PicItemSend(context);
					} else {
						item = new TextItemSend(context);
					}
				} else {
					item = new MultiTPItemSend(context);
				}
			}

			// 卡片消息
			else if (msg.contentType == EContentType.UrlCard) {
				item = new CardItemSend(context);
			}
			// 文件消息
			else if (msg.contentType == EContentType.File) {
				item = new FileItemSend(context);
			}
			// 红包消息
			else if (msg.contentType == EContentType.RedPacket) {
				item = new RedPacketItemSend(context);
			}
			//位置消息
			else if (msg.contentType == EContentType.Location) {
				item = new LocationMsgItemSend(context);
			}
		}
		// 接收消息
		else if (msg.localMsgType == 1) {
			// 语音
			if (msg.contentType == EContentType.Sound) {
				item = new SoundItemReceive(context);
			}
			// 图文
			else if (msg.contentType == EContentType.PicText) {
				List<MessageResPTMsg> resList = (List<MessageResPTMsg>) msg.contentObjList;
				if (resList.size() == 1) {
					if (resList.get(0).type == 1) {
						item = new PicItemReveive(context);
					} else {
						item = new TextItemReceive(context);
					}

				} else {
					item = new MultiTPItemReceive(context);
				}
			}
			// 应用消息
			else if (msg.contentType == EContentType.AppMsg) {
				item = new PadAppMessageItem(context);
			}
			// 卡片消息
			else if (msg.contentType == EContentType.UrlCard) {
				item = new CardItemReceive(context);
			}
			// 红包消息
			else if (msg.contentType == EContentType.RedPacket) {
				item = new RedPacketItemReceive(context);
			}
			//位置消息
			else if (msg.contentType == EContentType.Location) {
				item = new LocationMsgItemReceive(context);
			}
			// 文件消息
			else if (msg.contentType == EContentType.File) {
				item = new FileItemReceive(context);
			}

			// 公众号消息
			else {
				// Every receive-side content type not matched above lands here, so contentObj must
				// then be a MessageResPublicSrvMsg array or the cast throws; an array of length 1
				// gives the single-content item.
				MessageResPublicSrvMsg resComb[] = (MessageResPublicSrvMsg[]) msg.contentObj;
				if (resComb.length == 1) {
					// 只有一条单图文消息
					item = new PublicServSingleContentItem(context);
				} else {
					// 多条单图文消息
					item = new PublicServMultiContentItem(context);
				}

			}
		}
		// 资源错误消息
		else if (msg.localMsgType == 10) {
			// Only 0, 1 and 10 are named directions; every other value falls through to the event
			// item.
			item = new ResErrorItem(context);
		}
		// 事件消息
		else {
			item = new EventItem(context);
		}

		// The handler is attached only here, after the item is chosen, so the constructors run
		// without it.
		if (item != null) {
			item.setHandler(handler);
		}
		return item;
	}

	/**
	 * 定义相应的数据类型ViewType
	 */
	@SuppressWarnings("unchecked")
	public int getItemViewType(ChatSessionMessage msg) {
		// Same self-to-self relabelling as in getItem, which also changes the passed message, so
		// whichever of the two runs first fixes localMsgType for both.
		if ((msg.receiverId == UserManager.getInstance().getCurrUserID())
				&& (msg.senderId == UserManager.getInstance().getCurrUserID())
				&& (msg.messageSessionType == EMessageSessionType.P2P)) {
			if (msg.CheckIsFromPC()) {// 若该消息来自pc端
				msg.localMsgType = 1;
			} else {
				msg.localMsgType = 0;
			}
		}

		// 发送消息
		if (msg.localMsgType == 0) { // 发送消息
			// 语音
			if (msg.contentType == EContentType.Sound) {
				// The result is the enum ordinal, so it depends on declaration order: sound sent
				// gives 4.
				return SupportedItemType.ITEM_SOUND_SEND.ordinal();
			}

			// 图文
			else if (msg.contentType == EContentType.PicText) {
				List<MessageResPTMsg> resList = (List<MessageResPTMsg>) msg.contentObjList;
				// Example: one resource with type 1 returns ITEM_PIC_SEND, ordinal 2; three
				// resources return ITEM_IM_MULTI_TP_SEND, ordinal 15.
				if (resList.size() == 1) {
					if (resList.get(0).type == 1) {
						return SupportedItemType.ITEM_PIC_SEND.ordinal();
					} else {
						return SupportedItemType.ITEM_TEXT_SEND.ordinal();
					}
				} else {
					return SupportedItemType.ITEM_IM_MULTI_TP_SEND.ordinal();
				}
			}
			// 卡片消息
			else if (msg.contentType == EContentType.UrlCard) {
				return SupportedItemType.ITEM_CARD_SEND.ordinal();
			}
			// 红包消息
			else if (msg.contentType == EContentType.RedPacket) {
				return SupportedItemType.ITEM_REDPACKET_SEND.ordinal();
			} else if (msg.contentType == EContentType.Location) {
				return SupportedItemType.ITEM_LOCATION_SEND.ordinal();
			}
			// 文件消息
			else {
				// Here any sent content type not matched above, not only File, yields
				// ITEM_FILE_SEND (6).
				return SupportedItemType.ITEM_FILE_SEND.ordinal();
			}
		}

		// 接收消息
		else if (msg.localMsgType == 1) {
			// 语音
			if (msg.contentType == EContentType.Sound) {
				return SupportedItemType.ITEM_SOUND_RECEIVE.ordinal();
			}

			// 图文
			else if (msg.contentType == EContentType.PicText) {
				List<MessageResPTMsg> resList = (List<MessageResPTMsg>) msg.contentObjList;
				if (resList.size() == 1) {
					if (resList.get(0).type == 1) {
						return SupportedItemType.ITEM_PIC_RECEIVE.ordinal();
					} else {
						return SupportedItemType.ITEM_TEXT_RECEIVE.ordinal();
					}

				} else {
					return SupportedItemType.ITEM_IM_MULTI_TP_RECEIVE.ordinal();
				}
			}

			// 应用消息
			else if (msg.contentType == EContentType.AppMsg) {
				return SupportedItemType.ITEM_APP_MESSAGE.ordinal();
			}
			// 卡片消息
			else if (msg.contentType == EContentType.UrlCard) {
				return SupportedItemType.ITEM_CARD_RECEIVE.ordinal();
			}
			// 红包消息
			else if (msg.contentType == EContentType.RedPacket) {
				return SupportedItemType.ITEM_REDPACKET_RECEIVE.ordinal();
			} else if (msg.contentType == EContentType.Location) {
				return SupportedItemType.ITEM_LOCATION_RECEIVE.ordinal();
			} // 文件消息
			else if (msg.contentType == EContentType.File) {
				return SupportedItemType.ITEM_FILE_RECEIVE.ordinal();
			}

			// 公众号消息
			else {
				// As in getItem, unmatched received types are read as a public-service array:
				// length 1 returns 13, any other length returns 14.
				MessageResPublicSrvMsg resComb[] = (MessageResPublicSrvMsg[]) msg.contentObj;
				if (resComb.length == 1) {
					// 只有一条单图文消息
					return SupportedItemType.IIEM_SERV_SINGLE_TP.ordinal();
				} else {
					// 多条单图文消息
					return SupportedItemType.ITEM_SERV_MULTI_TP.ordinal();
				}
			}
		}
		// 资源错误消息
		else if (msg.localMsgType == 10) {
			// Resource error is 10; every value besides 0, 1 and 10 returns ITEM_EVENT (11).
			return SupportedItemType.ITEM_RES_ERROR.ordinal();
		}
		// 事件消息
		else {
			return SupportedItemType.ITEM_EVENT.ordinal();
		}
	}

	/**
	 * 所有支持的item类型
	 *
	 */
	enum SupportedItemType {
		/**
		 * Ordinals run from 0 here to 20 at ITEM_LOCATION_RECEIVE, 21 values in all; inserting or
		 * reordering constants changes every number that getItemViewType returns.
		 */
		ITEM_TEXT_SEND, // 发送文本/表情
		ITEM_TEXT_RECEIVE, // 接收文本/表情
		ITEM_PIC_SEND, // 发送图片
		ITEM_PIC_RECEIVE, // 接收图片
		ITEM_SOUND_SEND, // 发送语音
		ITEM_SOUND_RECEIVE,// 接收语音
		ITEM_FILE_SEND, // 发送文件
		ITEM_FILE_RECEIVE, // 接收文件
		ITEM_CARD_SEND, // 发送卡片消息
		ITEM_CARD_RECEIVE, // 接收卡片消息
		ITEM_RES_ERROR, // 表情错误，语音错误，通用资源错误
		ITEM_EVENT, // 通知事件
		ITEM_APP_MESSAGE, // 应用消息
		IIEM_SERV_SINGLE_TP,// 公众号单图文消息
		ITEM_SERV_MULTI_TP, // 公众号多单图文
		ITEM_IM_MULTI_TP_SEND, // IM消息多图文
		ITEM_IM_MULTI_TP_RECEIVE, // IM消息多图文
		ITEM_REDPACKET_SEND,
		ITEM_REDPACKET_RECEIVE,
		ITEM_LOCATION_SEND,//发送位置消息
		ITEM_LOCATION_RECEIVE,//接收位置消息
	}
}
