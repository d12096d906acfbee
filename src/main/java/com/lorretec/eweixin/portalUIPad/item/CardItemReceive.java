/*
 * Draws a received link card: it fills the title and summary from the message's JSON content and,
 * when a link exists, opens it in the web runtime on tap. The long-press menu offers only
 * forwarding, which creates a copy of the same JSON in the target session.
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

public class CardItemReceive extends ItemWithNameAndHeadIcon {
	ImageView file_logo;
	TextView title;
	TextView summary;
	LinearLayout msgcontent_linearlayout;
	
	public CardItemReceive(Context context) {
		super( context );
	}
	
	View getContentView() {
		// Views are cached in fields when the row is inflated, so drawContentView can refill them
		// without lookups.
		View convertView = View.inflate( context, R.layout.item_card_receive, null );
		this.file_logo = (ImageView) convertView.findViewById( R.id.iv_pic );
		this.title = (TextView) convertView.findViewById( R.id.tv_title );
		this.summary = (TextView) convertView.findViewById( R.id.tv_content );
		this.msgcontent_linearlayout = (LinearLayout) convertView.findViewById( R.id.msgcontent_linearlayout );
		return convertView;
	}
	
	void drawContentView(final ChatSessionMessage msg) {
		super.drawContentView( msg );
		//如果是链接类卡片
		try {
			// Content must be a JSON object with title, summary and an optional linkUrl. Parse or
			// cast failures are logged, and views not yet set keep their old values.
			Map<String, Object> content = (Map<String, Object>) JSONParser.parse(
					msg.content );
			
			String title = (String) content.get( "title" );
			this.title.setText( title );
			this.summary.setText( (String) content.get( "summary" ) );
			
			final String link = (String) content.get( "linkUrl" );
			// Cleared before binding, so a reused row whose new card has no link keeps neither
			// click nor long-press handling from the previous card.
			this.msgcontent_linearlayout.setOnClickListener( null );
			this.msgcontent_linearlayout.setOnLongClickListener( null );
			if ( !TextUtils.isEmpty( link ) ) {
				this.msgcontent_linearlayout.setOnClickListener( new View.OnClickListener() {
					public void onClick(View v) {
						String url = FaceModule.fitWWW( link );
						// The link goes through FaceModule.fitWWW and opens under the default app
						// ID.
						Was.getInstance().loadApp( AppModule.getInstance().getDefaultAppID(), url );
					}
				} );
				
				//正文摘要区长按
				this.msgcontent_linearlayout.setOnLongClickListener( new View.OnLongClickListener() {
					public boolean onLongClick(View v) {
						//TIPS 长按链接 打开菜单列表
						checkLongClickEvent();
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
		// Forward is offered only for msgStats 1, 3 or 4; otherwise the menu is an empty array.
		if ( msg.msgStats == 1 || msg.msgStats == 3
				|| msg.msgStats == 4 ) {
			menuList.add( context.getResources().getString( R.string.m02_msg_control_forward ) );//转发
		}
		
		String[] menu = new String[menuList.size()];
		menuList.toArray( menu );
		return menu;
	}
	
	ChatSessionMessage getForwardMsg(EMessageSessionType targetSessionType, int targetSessionID) {
		//转发消息 TIPS 不需要做权限检测
		String content = msg.content;
		// The copy keeps the content type and raw JSON. The new message is read back by its local
		// IDs before returning.
		ChatSessionMessage fwdMsg = ChatModule.getInstance().createMessage( targetSessionType, targetSessionID, msg.contentType, content, 0 );
		return ChatModule.getInstance().getMessageByLocaMsgIDX( fwdMsg.localSessionId, fwdMsg.localMsgID );
	}
}
