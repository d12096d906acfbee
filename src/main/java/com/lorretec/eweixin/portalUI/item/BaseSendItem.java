/*
 * Abstract base for rows showing a message the user sent. drawContentView first finds and caches
 * the status views, then shows the failure icon or spinner according to msgStats and wires the
 * failure icon to a confirm dialog that leads to sendErrorMsg. For P2P, group and discussion
 * messages, it also writes the read-receipt text and posts what=100008 with the server msgID to
 * the shared handler. sendErrorMsg resends on a background thread and reports the result to the
 * same handler, and isMessageBetweenRecallAbleDuration tests the recall window from global config.
 */
package com.lorretec.eweixin.portalUI.item;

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

/**
 *单个发送消息显示对象
 */
public abstract class BaseSendItem extends ItemWithNameAndHeadIcon {

	/**
	 * The three status views are looked up once, in ensureViewInit, and reused when the item is
	 * redrawn.
	 */
	protected ImageView msg_error;
	protected ProgressBar sendWaiting;
	protected TextView broadcastTip; //单聊、群组和讨论组里面的已读未读

	public BaseSendItem(Context context) {
		super(context);
	}

	@Override
	void drawContentView(ChatSessionMessage msg) {
		super.drawContentView(msg);
		// Must run before the status views below are touched.
		ensureViewInit();

		// Status 2 shows the error icon, 0 the spinner, 1 and 3 neither; other values leave both
		// views as they were.
		if (msg.msgStats == 2) { //发送失败
			msg_error.setVisibility(View.VISIBLE);
			sendWaiting.setVisibility(View.GONE);
		} else if (msg.msgStats == 1) { //发送成功
			msg_error.setVisibility(View.GONE);
			sendWaiting.setVisibility(View.GONE);
		} else if (msg.msgStats == 0) { //消息发送中
			msg_error.setVisibility(View.GONE);
			sendWaiting.setVisibility(View.VISIBLE);
		} else if (msg.msgStats == 3) {
			msg_error.setVisibility(View.GONE);
			sendWaiting.setVisibility(View.GONE);
		}
		msg_error.setOnClickListener(null);

		//重复发送,消息没有发送成功时候做重复发送
		msg_error.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.info("MessageItem", "Error Msg onClick ");
				//点击消息失败重发时，关闭软键盘
				EWeixinBroadcastSender.getInstance().sendCloseKeyboardBC();
				AlertDialogs ad = new AlertDialogs(context);
				ad.setTitle(context.getResources().getString(R.string.m02_kk_chat_send_fail_hint));
				ad.setMessage(context.getResources().getString(R.string.m02_kk_chat_send_fail_sure_send));
				ad.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
					@Override
					public void onSureListener(String p) {
						sendErrorMsg();
					}

					@Override
					public void onCancleListener() {
					}
				});
				ad.show(BaseSendItem.this, false, false);
			}
		});

		//设置消息阅读状态
		if ((msg.messageSessionType != EMessageSessionType.Service) //不是服务类消息
				&& (msg.messageSessionType != EMessageSessionType.SigService)
				&& (msg.messageSessionType != EMessageSessionType.Broadcast)) {//不是广播
			if (broadcastTip != null) {

				int themeColor= getResources().getColor(R.color.kk6_main_app_color);
				int unSetColor = getResources().getColor(R.color.tx_gray_color);
				// Visible only for SENDED or EXPIRED; the text and color are reset each time
				// because the view is reused.
				broadcastTip.setVisibility(
						(msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED)
								|| (msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED) ? View.VISIBLE
										: View.GONE);
				broadcastTip.setText("");
				broadcastTip.setTextColor(themeColor);
				if (msg.messageSessionType == EMessageSessionType.P2P) {//p2p
					if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED) { //已发送成功
						// P2P: a read count of 0 shows the unread text in the theme color;
						// otherwise the read text is shown in gray.
						broadcastTip.setText(msg.readed_report_count == 0
								?context.getResources().getString(R.string.m02_message_report_p2p_unread):
							context.getResources().getString(R.string.m02_message_report_p2p_readed));
						broadcastTip.setTextColor(msg.readed_report_count == 0 ? themeColor : unSetColor);
						
						// The handler receives what=100008 with the server msgID in arg1, both
						// when sent and while still sending.
						Message comMsg = handler.obtainMessage();
						comMsg.what = 100008;
						comMsg.arg1 = msg.msgID;
						handler.sendMessage(comMsg);
					} else if ((msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING)
							&& (msg.msgID != -100)) {//发送中
						Message comMsg = handler.obtainMessage();
						comMsg.what = 100008;
						comMsg.arg1 = msg.msgID;
						handler.sendMessage(comMsg);
					} else if (msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED) {//已过期
						broadcastTip.setVisibility(View.GONE);//过期不显示
					}

				} else if ((msg.messageSessionType == EMessageSessionType.Group)//群组
						|| (msg.messageSessionType == EMessageSessionType.Discuss)) {//讨论组
					if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED) {//已发送成功

						// Group or discussion: with report_count 5 and readed_report_count 2, the
						// text is "3" followed by the unread label.
						if (msg.readed_report_count == msg.report_count) {// 全部阅读
							broadcastTip.setText(
									context.getResources().getString(R.string.m02_message_report_group_all_read));
							broadcastTip.setTextColor(unSetColor);
						} else {// 未全部阅读
							int unread = msg.report_count - msg.readed_report_count;
							broadcastTip.setText(unread + context.getResources().getString(R.string.m02_message_report_group_unread));

							broadcastTip.setTextColor(themeColor);
						}
						
						Message comMsg = handler.obtainMessage();
						comMsg.what = 100008;
						comMsg.arg1 = msg.msgID;
						handler.sendMessage(comMsg);
					} else if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING) {//发送中
						
						Message comMsg = handler.obtainMessage();
						comMsg.what = 100008;
						comMsg.arg1 = msg.msgID;
						handler.sendMessage(comMsg);
					} else if (msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED) {//已过期
						broadcastTip.setVisibility(View.GONE);//去掉过期信息
					}

					broadcastTip.setOnClickListener(null);
					// Opens the report screen for this message, keyed by local session id and
					// server msgID; no listener is set in multi-select mode.
					if (!isFormMoreMode) {// 转发选择模式下没有详情
						broadcastTip.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(context, MessageReportActivity.class);
								intent.putExtra("localSessionId", msg.localSessionId);
								intent.putExtra("serverMsgId", msg.msgID);
								context.startActivity(intent);
							}
						});
					}
				}
			}
		}
	}

	void ensureViewInit() {
		if (msg_error == null) {
			msg_error = (ImageView) contentView.findViewById(R.id.send_error_pic);
		}
		if (sendWaiting == null) {
			sendWaiting = (ProgressBar) contentView.findViewById(R.id.sendWaiting);
		}
		if (broadcastTip == null) {
			broadcastTip = (TextView) contentView.findViewById(R.id.broadcast_tip);
		}
	}

	/**
	 * 重新发送失败的消息
	 */
	protected void sendErrorMsg() {
		// When disconnected, shows a toast and keeps the error icon; otherwise it shows the
		// spinner and sends off the UI thread.
		if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
			CustemToast.showToast(context, context.getResources().getString(R.string.m02_kk_chat_non_network));
			sendWaiting.setVisibility(View.GONE);
			msg_error.setVisibility(View.VISIBLE);
		} else {
			sendWaiting.setVisibility(View.VISIBLE);
			msg_error.setVisibility(View.GONE);
			new Thread(new Runnable() {
				@Override
				public void run() {
					// A result of 0 counts as success. msgStats is updated on the shared message,
					// and the UI learns of it only through the handler: 100004 with localMsgID on
					// success, 100001 on failure.
					int res = ChatModule.getInstance().sendFailedChatMessage(msg);
					if (res == 0) {
						msg.msgStats = 1;
						Message comMsg = handler.obtainMessage();
						comMsg.what = 100004;
						comMsg.arg1 = msg.localMsgID;
						handler.sendMessage(comMsg);
					} else {
						msg.msgStats = 2;
						Message comMsg = handler.obtainMessage();
						comMsg.what = 100001;
						handler.sendMessage(comMsg);
					}
				}
			}).start();
		}
	}
	
	/**
	 * 消息是否在可撤回的有效时间以内
	 * 
	 * @param sendTime
	 * @return
	 */
	protected boolean isMessageBetweenRecallAbleDuration(long sendTime) {
		//注意全局配置里面的失效时间只是一个相对时间，而不是绝对时间，
		//所以要从客户端这里进行时间的校验，消息发送时间超出撤回有效时间，则不显示该消息“撤回”操作
		String expireTime = ConfigManager.getInstance().getGlobalConfig("kk_config_message_cancel_expire");
		// A missing or empty setting, or one that fails to parse, allows recall. A value of 0
		// forbids it, and a negative value sets no limit. A positive value is a window in seconds,
		// compared with sendTime taken as seconds: with 120, a message sent 130 s ago returns
		// false, while one sent 60 s ago returns true.
		if (null != expireTime && !expireTime.equals("")) {
			try {
				int validTime = Integer.parseInt(expireTime);
				if (validTime == 0) {
					//不支持撤回
					return false;
				} else if (validTime > 0) {
					//撤回有效时间，负数表示不限制
					long sendMsgDuration = System.currentTimeMillis() / 1000 - sendTime;

					if (sendMsgDuration >= validTime) {
						//超出有效撤回时间
						return false;
					}
				}
			} catch (Exception e) {
			}
		}
		return true;
	}
	
}
