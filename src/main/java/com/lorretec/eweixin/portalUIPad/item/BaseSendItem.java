/*
 * Adds send status, resend on failure, read receipts and a recall time check to outgoing message
 * rows, on top of the name-and-head-icon row. Subclasses inflate their own layout. Their
 * drawContentView first lets the parent draw, then looks up the status views once and refreshes
 * them from the message. Resending runs on a worker thread and reports back only through handler
 * messages. The worker shares the msg_error and sendWaiting fields with drawContentView.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portalUI.chat.MessageReportActivity;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

public abstract class BaseSendItem extends ItemWithNameAndHeadIcon {
	/**
	 * Filled lazily by ensureViewInit. broadcastTip stays null when the layout has no
	 * broadcast_tip view, and the receipt block below is then skipped.
	 */
	protected ImageView msg_error;
	protected TextView broadcastTip;
	protected ProgressBar sendWaiting;
	
	public BaseSendItem(Context context) {
		super( context );
	}

	
	void drawContentView(final ChatSessionMessage msg) {
		super.drawContentView( msg );
		// Must follow super.drawContentView and come before any use of the three status views,
		// which stay null until this lookup runs.
		this.ensureViewInit();
		
		// msgStats drives the indicators: 2 shows the error icon, 0 shows the spinner, and 1 or 3
		// hide both. Any other value leaves whatever the last drawn message set.
		if (msg.msgStats == 2) {
			msg_error.setVisibility( View.VISIBLE );
			sendWaiting.setVisibility( View.GONE );
		} else if (msg.msgStats == 1) {
			msg_error.setVisibility( View.GONE );
			sendWaiting.setVisibility( View.GONE );
		} else if (msg.msgStats == 0) {
			msg_error.setVisibility( View.GONE );
			sendWaiting.setVisibility( View.VISIBLE );
		} else if (msg.msgStats == 3) {
			msg_error.setVisibility( View.GONE );
			sendWaiting.setVisibility( View.GONE );
		}
		
		//点击重新发送
		this.msg_error.setOnClickListener( null );
		// Re-bound on every draw so the resend dialog acts on the message this row currently
		// shows.
		this.msg_error.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				Log.info( "MessageItem", "Error Msg onClick " );
				//先隐藏键盘
				EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();

				// The keyboard is closed by broadcast before the dialog opens. Confirming calls
				// sendErrorMsg, and cancelling does nothing.
				final AlertDialogs dialog = new AlertDialogs( context );
				dialog.setTitle( context.getResources().getString( R.string.m02_kk_chat_send_fail_hint ) );
				dialog.setMessage( context.getResources().getString( R.string.m02_kk_chat_send_fail_sure_send ) );

				dialog.setOnSureListenner( new AlertDialogs.OnButtonListenner() {
					public void onSureListener(String mInputCode) {
						//普通发送
						sendErrorMsg();
					}

					public void onCancleListener() {

					}
				} );
				dialog.show( BaseSendItem.this, false, false );
			}
		} );

		//显示回执
		if ( msg.messageSessionType != EMessageSessionType.Service
				&& msg.messageSessionType != EMessageSessionType.SigService
				&& msg.messageSessionType != EMessageSessionType.Broadcast && broadcastTip != null ) {

			// Shown only for SENDED or EXPIRED receipts. The text is cleared first so a reused row
			// never keeps the previous message's wording.
			this.broadcastTip.setVisibility(
					msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED || msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED ? View.VISIBLE : View.GONE );
			this.broadcastTip.setText( "" );

			//单聊
			if ( msg.messageSessionType == EMessageSessionType.P2P ) {
				if ( msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED ) {
					broadcastTip.setText( msg.readed_report_count == 0
							? context.getResources().getString( R.string.m02_message_report_p2p_unread )
							: context.getResources().getString( R.string.m02_message_report_p2p_readed ) );

					// While the read count is not exactly 1, msgID is posted to the handler with
					// code 100008.
					if ( msg.readed_report_count != 1 ) {
						Message message = handler.obtainMessage();
						message.what = 100008;
						message.arg1 = msg.msgID;
						handler.sendMessage( message );
					}
				} else if ( msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING && -100 != msg.msgID ) {
					// A still-SENDING receipt is posted the same way, unless msgID is -100.
					Message message = handler.obtainMessage();
					message.what = 100008;
					message.arg1 = msg.msgID;
					handler.sendMessage( message );
				} else if ( msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED ) {
					broadcastTip.setText( msg.readed_report_count == 0
							? context.getResources().getString( R.string.m02_message_report_p2p_unread )
							: context.getResources().getString( R.string.m02_message_report_p2p_readed ) );

					// Hides the tip again, e.g. for an expired receipt with report_count 0 and
					// readed_report_count 0.
					if ( msg.readed_report_count != 1 && msg.report_count == 0 ) {
						broadcastTip.setVisibility( View.GONE );
					}
				}
			} else if ( msg.messageSessionType == EMessageSessionType.Group || msg.messageSessionType == EMessageSessionType.Discuss ) {
				//群聊/讨论组
				if ( msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED || msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED ) {
					//全部已读
					if ( msg.readed_report_count == msg.report_count ) {
						broadcastTip.setText( context.getResources().getString( R.string.m02_message_report_group_all_read ) );
					} else {
						//未读
						int unreadCount = msg.report_count - msg.readed_report_count;
						// Unread is receivers minus readers. With report_count 5 and
						// readed_report_count 2, the tip shows 3 followed by the unread string.
						broadcastTip.setText( unreadCount + context.getResources().getString( R.string.m02_message_report_group_unread ) );
					}

					if ( msg.readed_report_count != msg.report_count ) {
						Message message = handler.obtainMessage();
						message.what = 100008;
						message.arg1 = msg.msgID;
						handler.sendMessage( message );

					}

					// With report_count 0 and no readers, the text above says all read, so expired
					// receipts like that are hidden here.
					if ( msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED && msg.readed_report_count <= 0 && msg.report_count == 0 ) {
						this.broadcastTip.setVisibility( View.GONE );
					}
				} else if ( msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING ) {
					Message message = handler.obtainMessage();
					message.what = 100008;
					message.arg1 = msg.msgID;
					handler.sendMessage( message );
				}

				//点击进入回执页面
				this.broadcastTip.setOnClickListener( null );
				// Only group and discuss rows open the receipt list, passing the local session ID
				// and the server message ID.
				this.broadcastTip.setOnClickListener( new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent( context, MessageReportActivity.class );
						intent.putExtra( "localSessionId", msg.localSessionId );
						intent.putExtra( "serverMsgId", msg.msgID );
						context.startActivity( intent );
					}
				} );
			}
		}
	}
	
	/**
	 * Each lookup runs only while its field is null, so the views are found once per item and
	 * reused on later draws.
	 */
	void ensureViewInit() {
		if (msg_error == null) {
			this.msg_error = (ImageView) this.contentView.findViewById( R.id.send_error_pic );
		}
		if (this.sendWaiting == null) {
			this.sendWaiting = (ProgressBar) this.contentView.findViewById( R.id.sendWaiting );
		}
		
		if (this.broadcastTip == null) {
			this.broadcastTip = (TextView) this.contentView.findViewById( R.id.broadcast_tip );
		}
	}
	
	/*发送失败消息*/
	protected void sendErrorMsg(){
		// Without a command connection, the resend is refused at once and the row goes back to
		// showing the error icon.
		if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT ) {
			CustemToast.showToast( context, this.context.getResources().getString( R.string.m02_kk_chat_non_network ) );
			this.sendWaiting.setVisibility(View.GONE);
			this.msg_error.setVisibility( View.VISIBLE );
			return;
		} else {
			// The spinner shows before the worker starts. The worker sets msgStats to 1 and posts
			// 100004 with localMsgID on a 0 result; otherwise it sets 2 and posts 100001. It
			// touches no views itself.
			this.sendWaiting.setVisibility(View.VISIBLE);
			this.msg_error.setVisibility(View.GONE);
			//提交新任务
			new Thread( new Runnable() {
				public void run() {
					//发送消息
					int result = ChatModule.getInstance().sendFailedChatMessage( msg );
					
					if (result == 0) { //发送任务提交成功
						msg.msgStats = 1;
						
						Message message = handler.obtainMessage();
						message.what = 100004;
						message.arg1 = msg.localMsgID;
						handler.sendMessage( message );
					} else { //发送任务提交失败
						msg.msgStats = 2;
						
						Message message = handler.obtainMessage();
						message.what = 100001;
						handler.sendMessage( message ); //仅仅通知UI改变状态
					}
				}
			} ).start();
		}
	}
	
	
	//是否还处在可撤销期限内(依据配置项)
	protected boolean isMessageBetweenRecallAbleDuration( long sendTime ) {
		// The limit is taken as whole seconds and compared with current epoch seconds minus
		// sendTime, so sendTime must be in seconds too.
		String expire = ConfigManager.getInstance().getGlobalConfig( "kk_config_message_cancel_expire" );
		
		if(expire==null ||expire.equals( "" )){
			return true;
		}else {
			try {
				// A missing or empty value, a negative limit or a parse failure all allow recall,
				// while 0 forbids it. With a limit of 120, a message sent 100 s ago returns true
				// and one sent 120 s ago returns false.
				int expireTime = Integer.parseInt( expire );
				
				if ( expireTime==0 ) {
					return false;
				}else if ( expireTime<0 ) {
					return true;
				}else {
					long reduceTime = System.currentTimeMillis() / 1000 - sendTime;
					if ( reduceTime >= expireTime ) {
						return false;
					} else {
						return true;
					}
				}
			} catch ( Exception e ) {
				return true;
			}
		}
	}
	
}
