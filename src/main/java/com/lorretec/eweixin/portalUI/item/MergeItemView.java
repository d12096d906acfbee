/*
 * Builds the preview of a merged chat record as a vertical stack of text lines. setMessageResPTMsg
 * parses the message's JSON content into a MergeItemBean and adds a title line chosen by the
 * record's session type. It then adds one single-line summary for each of the first three
 * sub-messages at most. Each summary is the sender name, a colon, and either a type hint string
 * or, for picture-text, the flattened text with pictures shown as the picture hint. Views are only
 * appended and never removed, so calling it twice on one instance stacks two previews.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class MergeItemView extends LinearLayout {
	private static final String TAG = "MergeItemView";
	Context mContext = null;
	private boolean isFromMoreMode;

	public MergeItemView(Context context) {
		super(context);
		this.mContext = context;
		// Vertical orientation is what stacks the title above the summary lines, so every
		// constructor sets it.
		this.setOrientation(VERTICAL);
	}

	public MergeItemView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		this.setOrientation(VERTICAL);
	}

	public MergeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		this.setOrientation(VERTICAL);
	}


	public void setMessageResPTMsg(ChatSessionMessage msg, LayoutParams textParams, int textColor, boolean isFromMoreMode) {

		this.isFromMoreMode = isFromMoreMode;

		final MergeItemBean bean = MergeItemBean.parseJson2Bean(msg.content);

		// A null bean means the content could not be parsed; the error is logged and no views are
		// added, which leaves the item empty.
		if(bean == null) {
			Log.error(TAG,"setMessageResPTMsg parseJson2Bean error");
			return;
		}

		String topTitle = "";
		// P2P titles name both senderName and typeName, while group and discuss titles name only
		// senderName; any other session type leaves the title empty, but that empty line is still
		// added.
		if (bean.sessionType == EMessageSessionType.P2P) {
			String senderName = bean.senderName;
			String targetName = bean.typeName;
			topTitle = mContext.getString(R.string.m02_chatrecord_msg_title_p2p, senderName, targetName);
		}else if (bean.sessionType == EMessageSessionType.Group || bean.sessionType == EMessageSessionType.Discuss) {
			String targetName = bean.senderName;
			topTitle = mContext.getString(R.string.m02_chatrecord_msg_title_group_discuss, targetName);
		}

		TextView tv = new TextView(mContext);
		// The title is capped at 15 ems and gets an end ellipsis when it is cut; summary lines are
		// capped at 13.
		tv.setMaxEms(15);
		tv.setTextColor(getResources().getColor(R.color.text_black));
		tv.setLayoutParams(textParams);
		tv.setText(topTitle);
		tv.setEllipsize(TextUtils.TruncateAt.END);
		addView(tv, textParams);
		// A raw cast of the message's content object list, which is passed to the resource helper
		// for every sub-message.
		ArrayList messageResList = (ArrayList) msg.contentObjList;
		// For example, a record of 5 sub-messages gives lines for indices 0, 1 and 2, while a
		// record of 2 gives two lines.
		for (int m = 0; m < Math.min(bean.msgArray.size(),3); m++) {
			MergeItemBean.SubMsgInfo subMsgInfo = bean.msgArray.get(m);

			List<MessageResPTMsg> messageResPTMsgList =
					MergrMsgResUtils.getInstance().getMessageResPTMsgList(subMsgInfo.contentType, subMsgInfo.contentString, messageResList);

			String displayContent = "";
			// When the sender id is found in contacts, that person's display name replaces the
			// name stored in the record, in this bean only.
			PersonInfo personInfo = ContactDAO.getPersonInfoById(subMsgInfo.senderID);
			if (personInfo != null) {
				subMsgInfo.senderName = personInfo.getNameN18i();
			}

			switch (subMsgInfo.contentType) {
				case Picture:
					displayContent = mContext.getString(R.string.m02_last_msg_hint_pic);
					displayContent = subMsgInfo.senderName + ":" + displayContent;
					break;
				case Sound:
					displayContent = mContext.getString(R.string.m02_last_msg_hint_sound);
					displayContent = subMsgInfo.senderName + ":" + displayContent;
					break;
				case File:
					displayContent = mContext.getString(R.string.m02_last_msg_hint_file);
					displayContent = subMsgInfo.senderName + ":" + displayContent;
					break;
				// Type 0 pieces add their text with newlines removed, and any other piece adds the
				// picture hint; pieces "hi\n", an image and "ok" give sender + ":hi" + hint +
				// "ok".
				case PicText:
					displayContent = subMsgInfo.senderName + ":";
					if (messageResPTMsgList != null && messageResPTMsgList.size() > 0) {
						// 获取文字和表情列表
						for (int i = 0; i < messageResPTMsgList.size(); i++) {
							MessageResPTMsg ptMsg = messageResPTMsgList.get(i);
							if (ptMsg.type == 0) {
								String text = ptMsg.content.replace("\\s","");
								//去换行
								text = text.replace("\n","");
								displayContent += text;
							} else {
								displayContent += mContext.getString(R.string.m02_last_msg_hint_pic);
							}
						}
					}
					break;
				case Location:
					displayContent = mContext.getString(R.string.m02_last_msg_hint_location);
					displayContent = subMsgInfo.senderName + ":" + displayContent;
					break;
				case UrlCard:
					displayContent = mContext.getString(R.string.m02_notification_hint_urlcard);
					displayContent = subMsgInfo.senderName + ":" + displayContent;
					break;
				case Reply:
					displayContent = mContext.getString(R.string.m02_last_msg_hint_reply);
					displayContent = subMsgInfo.senderName + ":" + displayContent;
					break;
				case GroupInfoShare:
					displayContent = mContext.getString(R.string.m02_notification_hint_groupshare);
					displayContent = subMsgInfo.senderName + ":" + displayContent;
					break;
				case ChatMsgCustomEmoji:
					displayContent = mContext.getString(R.string.m02_last_msg_hint_emoticon);
					displayContent = subMsgInfo.senderName + ":" + displayContent;
					break;
				// An unlisted type leaves displayContent empty, yet a blank line is still added
				// below.
				default:
					// 其它情况不显示任何内容
					break;
			}

			tv = new TextView(mContext);
			tv.setMaxEms(13);
			tv.setLayoutParams(textParams);

			// A textColor of -1 keeps the TextView's default colour.
			if (textColor != -1) {
				tv.setTextColor(mContext.getResources().getColor(textColor));
			}

			// The text goes through FaceModule.convertStringNew before it is appended; single-line
			// mode with an end ellipsis then keeps each summary to one row.
			tv.append(FaceModule.convertStringNew(mContext, displayContent, false, false));
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setSingleLine();
			new TextSizeStrategy(13).refreshSelf(tv);

			addView(tv, textParams);
		}

	}
}
