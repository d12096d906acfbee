/*
 * Draws a chat event line from a single text, passed through FaceModule.convertStringNew before
 * display. localMsgType 11 gives a recall notice and 13 an admin recall notice. Any other type
 * shows the message's own string content.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.se.kkplus.R;

public class EventItem extends MessageItem {
	TextView content;
	
	public EventItem(Context context) {
		super( context );
	}
	
	View getContentView() {
		View convertView = View.inflate( context, R.layout.item_event, null );
		this.content = (TextView) convertView.findViewById( R.id.content );
		return convertView;
	}
	
	/**
	 * super.drawContentView is not called, so only the content text is set.
	 */
	void drawContentView(ChatSessionMessage msg) {
		//表情转换
		if ( msg.localMsgType == 11 ) {
			//撤销消息通知
			String so = null;
			if ( msg.senderId == UserManager.getInstance().getCurrUserID() ) { //自己发出的撤消
				String spaceStr = "";
				// English puts a space between the "you" string and the recall string. Other
				// languages join them directly, and other senders' names are joined without a
				// space.
				if(LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en){
					spaceStr = " ";
				}
				so = context.getResources().getString( R.string.m02_you_alias ) + spaceStr + context.getResources().getString( R.string.m02_cancel_a_message );
			} else {
				so = msg.senderName + context.getResources().getString( R.string.m02_cancel_a_message );
			}
			SpannableString sstr = FaceModule.convertStringNew( context, so );
			this.content.setText( sstr );
		}else if(msg.localMsgType == 13){
			//管理员撤销消息通知
			String so = null;
			if ( msg.senderId == UserManager.getInstance().getCurrUserID() ) { //自己发出的撤消
				so =  context.getResources().getString( R.string.m02_cancel_a_message_by_admin );
			} else {
				// The admin string is a format pattern that receives the sender's name.
				so = String.format( context.getResources().getString( R.string.m02_cancel_a_message_by_admin_for ),msg.senderName); 
			}
			SpannableString sstr = FaceModule.convertStringNew( context, so );
			this.content.setText( sstr );
		} else {
			String content = (String) msg.contentObj;
			SpannableString sstr = FaceModule.convertStringNew( context, content );
			this.content.setText( sstr );
		}
	}
	
	String[] getSupportMenu() throws Exception {
		// Returns null rather than the empty array the other items build when no entry applies.
		return null;
	}
}
