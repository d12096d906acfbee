/*
 * Draws a sent link card the same way as the received one, on top of the send status, resend and
 * receipt handling from BaseSendItem. Its menu can also offer recall. Recall depends on the sender
 * flag, message type, kick-off property, session type and the configured recall window.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.se.kkplus.R;

import java.util.Map;

public class CardItemSend extends BaseSendItem {
	ImageView file_logo;
	TextView title;
	TextView summary;
	LinearLayout msgcontent_linearlayout;

	public CardItemSend(Context context) {
		super( context );
	}

	
	View getContentView() {
		// Views are cached in fields when the row is inflated, so drawContentView can refill them
		// without lookups.
		View convertView = View.inflate( context, R.layout.item_card_send, null );
		this.file_logo = (ImageView) convertView.findViewById( R.id.iv_pic );
		this.title = (TextView) convertView.findViewById( R.id.tv_title );
		this.summary = (TextView) convertView.findViewById( R.id.tv_content );
		this.msgcontent_linearlayout=(LinearLayout) convertView.findViewById( R.id.msgcontent_linearlayout );
		return convertView;
	}
	
	void drawContentView(final ChatSessionMessage msg) {
		// The base draw runs first, so status indicators and the receipt tip update even when the
		// card JSON below fails to parse.
		super.drawContentView( msg );
		//如果是链接类卡片
		try {
			Map<String, Object> content = (Map<String, Object>) JSONParser.parse( msg.content );
			String title = (String) content.get( "title" );
			this.title.setText( title );
			this.summary.setText( (String) content.get( "summary" ) );
			final String link = (String) content.get( "linkUrl" );
			
			// Cleared on every draw so a reused row whose card has no linkUrl drops the previous
			// card's handlers.
			this.msgcontent_linearlayout.setOnClickListener( null );
			this.msgcontent_linearlayout.setOnLongClickListener( null );
			if(!TextUtils.isEmpty( link )){
				this.msgcontent_linearlayout.setOnClickListener( new View.OnClickListener() {
					public void onClick(View v) {
						// The link goes through FaceModule.fitWWW and opens under the default app
						// ID.
						String url = FaceModule.fitWWW( link );
						Was.getInstance().loadApp( AppModule.getInstance().getDefaultAppID(), url );
					}
				} );
				//正文摘要区长按
				this.msgcontent_linearlayout.setOnLongClickListener( new View.OnLongClickListener() {
					public boolean onLongClick(View v) {
						//TIPS 长按链接 打开菜单列表
						CardItemSend.this.checkLongClickEvent();
						return true; //截断长按事件(交给自己来处理)
					}
				} );
			}
		} catch ( Exception e ) {
			Log.error( "MessageItem", "parse UrlCard data failed", e );
		}
	}
	
	String[] getSupportMenu() throws Exception {
		menuList.clear();
		// Only msgStats 1 or 4 get any entry. Other states, including 3, produce an empty menu.
		if ( msg.msgStats == 1 || msg.msgStats == 4 ) {
			String kickOffNotice = ChatModule.getInstance().getSessionAddtionalProperty( msg.localSessionId, "kickoff" );//群聊/讨论组踢出通知
			
			// Recall goes ahead of forward only when all of these hold: isFromYourself is false,
			// localMsgType is 0, the kickoff property is missing or "false", the session is not a
			// service account, and isMessageBetweenRecallAbleDuration accepts sendTime.
			if ( !isFromYourself
					&& msg.localMsgType == 0 //普通消息
					&& (kickOffNotice == null || kickOffNotice.equals( "false" ) ) //本人是否被踢出
					&& session.sessionType != EMessageSessionType.Service //不可撤销服务号消息
					&& isMessageBetweenRecallAbleDuration( msg.sendTime ) ) { //是否可撤销期限内
				menuList.add( context.getResources().getString( R.string.m02_msg_control_cancel ) ); //设置撤回消息菜单项
			}
			
			menuList.add( context.getResources().getString( R.string.m02_msg_control_forward ) ); //转发
		}
		
		
		String[] menu = new String[menuList.size()];
		menuList.toArray( menu );
		return menu;
	}
	
	
	ChatSessionMessage getForwardMsg(EMessageSessionType targetSessionType, int targetSessionID) {
		//转发消息 TIPS 不需要做权限检测
		String content = msg.content;
		// Forwarding copies the raw content with the same content type, then reads the new message
		// back by its local IDs.
		ChatSessionMessage fwdMsg = ChatModule.getInstance().createMessage( targetSessionType, targetSessionID, msg.contentType, content, 0 );
		return ChatModule.getInstance().getMessageByLocaMsgIDX( fwdMsg.localSessionId, fwdMsg.localMsgID );
	}
}
