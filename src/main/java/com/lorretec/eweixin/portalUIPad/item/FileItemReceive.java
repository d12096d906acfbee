/*
 * Draws a received file message as an icon, a name and a formatted size, and opens the file screen
 * on tap. A tap opens it only when the attachment is downloaded or no transfer task is found. Long
 * press raises the shared menu, which offers forwarding. Forwarding reuses the original server URI
 * and marks the copy's attachment as complete.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.FileUtil;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.ChatMessageFileActivity;
import com.se.kkplus.R;

public class FileItemReceive extends ItemWithNameAndHeadIcon {
	ImageView file_logo;
	TextView file_name;
	TextView file_size;
	LinearLayout file_layout;
	
	public FileItemReceive(Context context) {
		super( context );
	}
	
	View getContentView() {
		View convertView = View.inflate( context, R.layout.item_file_receive, null );
		this.file_layout = (LinearLayout)convertView.findViewById( R.id.file_layout );
		this.file_logo = (ImageView)convertView.findViewById( R.id.file_logo );
		this.file_name = (TextView)convertView.findViewById( R.id.file_name );
		this.file_size = (TextView)convertView.findViewById( R.id.file_size );
		return convertView;
	}
	
	void drawContentView(final ChatSessionMessage msg) {
		super.drawContentView( msg );
		
		// The cast assumes contentObj holds a MessageResFile.
		final MessageResFile resFile = (MessageResFile) msg.contentObj;
		//MIME type映射:mimeType-->null,application/msword,application/vnd.ms-powerpoint,application/vnd.ms-excel,text/plain,image/*
		if ( resFile.mimetype == null ) {
			file_logo.setImageResource( R.drawable.icon_file_unknown2 );
		} else if ( resFile.mimetype.equals( "application/msword" ) ) {
			file_logo.setImageResource( R.drawable.icon_file_word2 );
		} else if ( resFile.mimetype.equals( "application/vnd.ms-excel" ) ) {
			file_logo.setImageResource( R.drawable.icon_file_excel2 );
		} else if ( resFile.mimetype.equals( "application/vnd.ms-powerpoint" ) ) {
			file_logo.setImageResource( R.drawable.icon_file_ppt2 );
		} else if ( resFile.mimetype.equals( "image/*" ) ) {
			file_logo.setImageResource( R.drawable.icon_file_picture2 );
		} else if ( resFile.mimetype.equals( "text/plain" ) ) {
			file_logo.setImageResource( R.drawable.icon_file_txt);
		} else {
			file_logo.setImageResource( R.drawable.icon_file_unknown2 );
		}
		file_name.setText(resFile.filename);
		
		String fileSize = FileUtil.formetFileSize( resFile.size );
		file_size.setText(fileSize);
		
		this.file_layout.setOnClickListener( null );
		this.file_layout.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				// A downloaded file opens with the server message ID. Otherwise the transfer key
				// is the session's point form, an underscore and localMsgID. Only a first
				// finish-part value of -1 opens the screen, without that ID, so any other task
				// state makes the tap do nothing.
				if(resFile.resState==ResState.SUCCESS){
					Intent intent = new Intent();
					intent.setClass( context, ChatMessageFileActivity.class );
					intent.putExtra( "EXTRA_FILE", resFile );//往视图传递文件模型
					intent.putExtra( "SERVER_MSG_ID", msg.msgID );
					context.startActivity( intent );
				}else if(TransferManager.getInstance().getFileTaskFinishPart( AppModule.getInstance().getDefaultAppID(),
						ChatModule.getInstance().convertSessionLineToPoint( msg.localSessionId )+"_"+msg.localMsgID )[0]==-1){
					//下载任务不存在时才可点击查看
					Intent intent = new Intent();
					intent.setClass( context, ChatMessageFileActivity.class );
					intent.putExtra( "EXTRA_FILE", resFile );//往视图传递文件模型
					context.startActivity( intent );
				}
			}
		} );
		
		this.file_layout.setOnLongClickListener( null );
		// Long press always consumes the event and hands it to checkLongClickEvent.
		this.file_layout.setOnLongClickListener( new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				checkLongClickEvent();
				return true;
			}
		} );
	}
	
	String[] getSupportMenu() throws Exception {
		menuList.clear();
		
		// Forward is the only entry, offered for msgStats 1, 3 or 4.
		if ( msg.msgStats == 1 || msg.msgStats == 3
				|| msg.msgStats == 4 ) {
			menuList.add( context.getResources().getString( R.string.m02_msg_control_forward ) );
		}
		
		String[] menu = new String[menuList.size()];
		menuList.toArray( menu );
		return menu;
	}
	
	ChatSessionMessage getForwardMsg(EMessageSessionType targetSessionType, int targetSessionID) {
		MessageResFile mrf = ((MessageResFile)msg.contentObj);
		// The copy carries the same filename, URI and size as JSON.
		String json = ChatModule.getInstance().generateFileMsgJson( mrf.filename, mrf.uri, mrf.size );
		ChatSessionMessage fwdMsg = ChatModule.getInstance().createMessage( targetSessionType, targetSessionID, msg.contentType, json, 0 );
		
		//已发送的置入完成状态
		String json2 = ChatModule.getInstance().generateFileMsgJson( mrf.filename, mrf.uri, mrf.size );
		// The content is written again, and attachment 0 gets the original URI as serverURL and
		// the SUCCESS state, so the forwarded file is stored as complete.
		ChatDAO.updateMessageContent( fwdMsg.localSessionId, fwdMsg.localMsgID, json2 ); //更新数据库中的消息内容
		MessageRes messageRes = ChatDAO.getMessageRes( fwdMsg.localSessionId, fwdMsg.localMsgID, 0 ); //获得附件
		messageRes.serverURL = mrf.uri;
		messageRes.resState = ResState.SUCCESS;
		ChatDAO.updateMessageRes( messageRes ); //更新数据库资源附件信息
		// The message is read back after these database writes before returning.
		return ChatModule.getInstance().getMessageByLocaMsgIDX( fwdMsg.localSessionId, fwdMsg.localMsgID );
	}
}
