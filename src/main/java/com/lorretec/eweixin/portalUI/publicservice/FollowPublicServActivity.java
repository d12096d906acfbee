/*
 * Shows the detail page of one public service, chosen by the SID intent extra, and lets the user
 * follow or unfollow it, open its chat, and turn its message notifications on or off. initView
 * starts a Service chat session to get the local and server session ids, then fills the views from
 * intent extras and PublicServiceModule. Each network action runs on a plain worker thread. The
 * worker posts a Message carrying a result code to innerHandler, which updates the UI, sets the
 * activity result and navigates. InnerReceiver listens for icon and description change broadcasts
 * and sends the ones for this sid through the same handler. When the page is destroyed, its
 * session is deleted if it has no messages and no draft.
 */
package com.lorretec.eweixin.portalUI.publicservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

public class FollowPublicServActivity extends TitleManageActivity
{
    private final String TAG = FollowPublicServActivity.class.getSimpleName();
    private LinearLayout showHistoryLine; // 查看历史消息（已经关注）
    private LinearLayout showMsgLine; // 进入聊天页面的按钮（已经关注）
    /**
     * Row holding the notification switch; it is visible only when the page opens in followed
     * mode.
     */
    private LinearLayout receiverMsgContorlLine;
    /**
     * The background drawable mirrors receiverFlag: switch_on while messages are received,
     * switch_off while they are muted.
     */
    private ImageView msgSwitch;
    private TextView detailContent;
    /**
     * Service id from the SID extra, 0 when the extra is absent. It is used for every module call
     * and to filter incoming broadcasts.
     */
    private int sid;

    private ImageView publicServIcon;
    private InnerReceiver receiver;

    /**
     * Values for Message.what on innerHandler. The worker threads and InnerReceiver set them, and
     * handleMessage dispatches on them.
     */
    private final int FOLLOW_PUBLIC = 0;
    private final int UNFOLLOW_PUBLIC = 1;
    private final int PUBLICSERV_DETAIL_CHANGE_BACK = 2;
    private final int PUBLICSERV_ICON_CHANGE_BACK = 3;
    private final int CHANGE_MSG_SETTING = 4;// 修改消息设置

    /**
     * Both ids come from the chat session started in initView. A serverSessionID below zero makes
     * the notification switch refuse to act.
     */
    private String localSessionID;
    ChatSession chatSession;
    private int serverSessionID;

    // 授权已取消
    private final int SINGLE_AUTHORIZATION_CANCEL = 0x19d;
    // 服务不存在
    private final int SINGLE_NOT_EXIST = 0x19f;
    
    /**
     * initView must run before the receiver is registered. The handler branches that the receiver
     * triggers use detailContent and publicServIcon, and initView assigns both.
     */
    @Override
    protected void childOnCreate( )
    {
        super.childOnCreate();
        setContentView(R.layout.public_serv_detail);
        initView();
        // 动态注册广播接收子息
        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.eweixin.publicSrvIconChange");
        filter.addAction("com.se.kkplus.eweixin.publicSrvDetailChange");
        // Only senders holding kk.permission.bc_secure can deliver to this receiver. The null
        // scheduler makes onReceive run on the main thread.
        registerReceiver(receiver, filter, "kk.permission.bc_secure", null);
    }

    @Override
    protected void onDestroy( )
    {
        super.onDestroy();
        if(receiver != null)
        {
            unregisterReceiver(receiver);
        }
        // 判断当前是否是空的会话，如果空则需要删除该会话
        try
        {
            // Any exception from the lookup or the checks is swallowed, so destruction always
            // completes. A session with a non-empty draft is kept even when it has no messages.
            ChatSession chatSession = ChatModule.getInstance().getSessionInfo(localSessionID);
            if(ChatModule.getInstance().sessionMessageIsNull(localSessionID) && chatSession.draft.equals(""))
            {
                ChatModule.getInstance().deleteChatSession(localSessionID, 0);
            }
        }
        catch(Exception ex)
        {}
    }

    @Override
    protected void onClickBack( )
    {
        super.onClickBack();
        finish();
    }

    private void initView( )
    {
        // SID falls back to 0 and NAME may be null when the launching intent omits them.
        sid = getIntent().getIntExtra("SID", 0);
        String servName = getIntent().getStringExtra("NAME");
        // The ids taken from this session are used later by the switch and by onDestroy, which
        // deletes the session again if it stays empty.
        chatSession = ChatModule.getInstance().startChatSession(EMessageSessionType.Service, sid, servName,
                false);
        serverSessionID = chatSession.serverSessionId;
        localSessionID = chatSession.localSessionId;
        this.setBackBg(this.getResources().getDrawable(R.drawable.back_selector));
        this.setTitleName(getResources().getString(R.string.m03_l_detail));
        showHistoryLine = (LinearLayout)findViewById(R.id.show_history);
        showMsgLine = (LinearLayout)findViewById(R.id.show_msg);
        receiverMsgContorlLine = (LinearLayout)findViewById(R.id.receive_msg);
        msgSwitch = (ImageView)findViewById(R.id.msg_switch);
        // The initial switch state comes from the value PublicServiceModule stores for this sid.
        receiverFlag = PublicServiceModule.getInstance().getMessageSwitchPublicSrv(sid);
        if(receiverFlag)
        {
        	msgSwitch.setBackgroundResource(R.drawable.eweixin_switch_on);
        }
        else
        {
            msgSwitch.setBackgroundResource(R.drawable.eweixin_switch_off);
        }
        
        msgSwitch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A negative server session id means there is no server session to update. The
				// toggle is then refused with a toast, and the switch stays as it was.
				if(serverSessionID < 0)
				{
					CustemToast.showToast(FollowPublicServActivity.this, "会话不存在!");
					return;
				}
				// The flag is flipped before the request is sent, and the handler flips it back on
				// failure. Example, on to off: receiverFlag becomes false and the worker passes
				// notify-off true. If ret is non-zero, the handler sets receiverFlag back to true
				// and redraws switch_on.
				receiverFlag = ! receiverFlag;
				if(receiverFlag)
				{
					msgSwitch.setBackgroundResource(R.drawable.eweixin_switch_on);
				}
				else
				{
					msgSwitch.setBackgroundResource(R.drawable.eweixin_switch_off);
				}
				WaittingDialog.initWaittingDialog(FollowPublicServActivity.this, getResources()
                        .getString(R.string.m03_waiting));
				new Thread()
				{
					public void run()
					{
						// Runs off the UI thread and reads receiverFlag at this point. The result
						// code travels back to the UI thread in arg1.
						int ret = ChatModule.getInstance().setSessionMsgNotifyOff(localSessionID,
								serverSessionID, !receiverFlag);
						
						Message msg = innerHandler.obtainMessage();
						msg.what = CHANGE_MSG_SETTING;
						msg.arg1 = ret;
						innerHandler.sendMessage(msg);
					};
				}.start();
			}
		});

        showMsgLine.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ActivityManager.getInstance().backToSecond();
                // The result is dereferenced without a check, so the sid must be known to
                // PublicServiceModule.
                PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(sid);
                Intent shwoMsgIntent = new Intent();
                shwoMsgIntent.setClass(FollowPublicServActivity.this, KKPublicChatActivity.class);
                // Starts both a Service and a SigService session for the same sid. Only the
                // Service session's local id is passed on as sessionID.
                ChatSession chatSession = ChatModule.getInstance().startChatSession(EMessageSessionType.Service,
                        publicSrv.sid, publicSrv.name, false);
                ChatModule.getInstance().startChatSession(EMessageSessionType.SigService, publicSrv.sid, "",
                        false);

                shwoMsgIntent.putExtra("sessionID", chatSession.localSessionId);
                shwoMsgIntent.putExtra("SID", publicSrv.sid);
                shwoMsgIntent.putExtra("NAME", publicSrv.name);
                shwoMsgIntent.putExtra("DESCS", publicSrv.descs);
                // sessionType is the fixed value 3, and typeId repeats the sid.
                shwoMsgIntent.putExtra("sessionType", 3);
                shwoMsgIntent.putExtra("typeId", publicSrv.sid);
                startActivity(shwoMsgIntent);
            }
        });

        final Button btn = (Button)findViewById(R.id.public_btn_follow);
        detailContent = (TextView)findViewById(R.id.public_serv_content);
        detailContent.setText(getIntent().getStringExtra("DESCS"));
        TextView title = (TextView)findViewById(R.id.public_serv_tilte);

        TextView name = (TextView)findViewById(R.id.public_serv_name);
        name.setText(servName);

        publicServIcon = (ImageView)findViewById(R.id.public_item_icon);
        // The icon is the module's bitmap for this sid. PUBLICSERV_ICON_CHANGE_BACK replaces it
        // when an icon change broadcast arrives.
        publicServIcon.setBackgroundDrawable(new BitmapDrawable(PublicServiceModule.getInstance()
                .getPublicServiceIcon(sid)));

        btn.setTextColor(Color.parseColor("#ffffff"));

        // 是否订阅了服务号
        final boolean followOrNot = getIntent().getBooleanExtra("FOLLOWORNOT", false);
        // The FOLLOWORNOT extra, default false, alone decides the mode. Followed shows a red
        // unfollow button plus the chat and switch rows; otherwise a green follow button shows and
        // both rows are hidden. The flag is final, so the button keeps this mode for the life of
        // the page.
        if(followOrNot)
        {
            btn.setText(getResources().getString(R.string.m03_public_servic_unfollow));
            btn.setBackgroundResource(R.drawable.red_button);
            showMsgLine.setVisibility(View.VISIBLE);
            receiverMsgContorlLine.setVisibility(View.VISIBLE);
        }
        else
        {
            btn.setText(getResources().getString(R.string.m03_public_servic_follow));
            btn.setBackgroundResource(R.drawable.green_button);
            showMsgLine.setVisibility(View.GONE);
            receiverMsgContorlLine.setVisibility(View.GONE);
        }

        // Forced services hide the button, so they can be neither followed nor unfollowed from
        // this page.
        if(PublicServiceModule.getInstance().getPublicSrv(sid).isForce)
        {
            btn.setVisibility(View.GONE);
        }

        btn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if(! followOrNot)
                {
                    // Both branches check the command connection first. When it is not CONNECT,
                    // only a tip is shown and no thread starts.
                    if(CommunicatorManager.getInstance().getCmdConnectState() != (CommunicatorManagerInterface.ConnState.CONNECT))
                    {
                        CenterWindowTips toast = new CenterWindowTips(FollowPublicServActivity.this);
                        toast.setContentStr(getResources().getString(R.string.m03_connect_fail));
                        toast.show();
                    }
                    else
                    {
                        // 订阅服务号

                        WaittingDialog.initWaittingDialog(FollowPublicServActivity.this, getResources()
                                .getString(R.string.m03_following));
                        new Thread(new Runnable()
                        {
                            @Override
                            public void run( )
                            {
                                int retRet = PublicServiceModule.getInstance().followPublicSrv(sid);
                                Message msg = innerHandler.obtainMessage();
                                msg.what = FOLLOW_PUBLIC;
                                msg.arg1 = retRet;
                                // The follow result is delivered one second after the call
                                // returns, so the waiting dialog stays up that extra second.
                                // Unfollow and switch results are sent at once.
                                innerHandler.sendMessageDelayed(msg, 1000);
                            }
                        }).start();
                    }
                }
                else
                {
                    if(CommunicatorManager.getInstance().getCmdConnectState() != (CommunicatorManagerInterface.ConnState.CONNECT))
                    {
                        CenterWindowTips toast = new CenterWindowTips(FollowPublicServActivity.this);
                        toast.setContentStr(getResources().getString(R.string.m03_connect_fail));
                        toast.show();
                    }
                    else
                    {
                        // Unfollow asks for confirmation with a type 2 tip that names the service.
                        // Only onSureClick starts the request; onCancelClick does nothing.
                        PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(sid);
                        // 取消订阅确认弹窗
                        CenterWindowTips toast = new CenterWindowTips(FollowPublicServActivity.this);
                        toast.setContentStr(getResources().getString(R.string.m03_confirm_unfollow) + "'"
                                + publicSrv.name + "' ?");
                        toast.setType(2);
                        toast.setClickListener(new CenterWindowTips.OnClickListener()
                        {
                            @Override
                            public void onSureClick( )
                            {
                                // 取消订阅服务号
                                WaittingDialog.initWaittingDialog(FollowPublicServActivity.this, getResources()
                                        .getString(R.string.m03_unfollowing));
                                new Thread(new Runnable()
                                {
                                    @Override
                                    public void run( )
                                    {
                                        int retRet = PublicServiceModule.getInstance().unfollowPublicSrv(sid);
                                        Message msg = innerHandler.obtainMessage();
                                        msg.what = UNFOLLOW_PUBLIC;
                                        msg.arg1 = retRet;
                                        innerHandler.sendMessage(msg);
                                    }
                                }).start();
                            }

                            @Override
                            public void onCancelClick( )
                            {}
                        });
                        toast.show();
                    }
                }
            }
        });
    }

    boolean receiverFlag;


    /**
     * The Handler is built with no Looper argument while the activity is constructed on the main
     * thread. handleMessage therefore runs on the UI thread and may touch views. Every worker
     * result ends here.
     */
    private Handler innerHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Code 0 ends the page with RESULT_OK and hands the launching intent back so the
            // caller can refresh. Any other code keeps the page open and appends the code in
            // brackets to the connect-fail text, for example "[3]" for code 3.
            if(msg.what == FOLLOW_PUBLIC)
            {
                // 结束等待框
                WaittingDialog.endWaittingDialog();
                if(msg.arg1 == 0)
                {
                    CustemToast.showToast(FollowPublicServActivity.this, FollowPublicServActivity.this
                            .getResources().getString(R.string.m03_public_service_follow_succ));
                    // 返会结果，更新上一页面
                    Intent serviceList = FollowPublicServActivity.this.getIntent();
                    FollowPublicServActivity.this.setResult(RESULT_OK, serviceList);
                    FollowPublicServActivity.this.finish();
                    return;
                }
                else
                {
                    CenterWindowTips toast = new CenterWindowTips(FollowPublicServActivity.this);
                    toast.setContentStr(FollowPublicServActivity.this.getResources().getString(
                            R.string.m03_connect_fail)
                            + "[" + msg.arg1 + "]");
                    toast.show();
                }
            }
            else if(msg.what == UNFOLLOW_PUBLIC)
            {
                WaittingDialog.endWaittingDialog();
                // Besides 0, the cancelled-authorization and missing-service codes take the same
                // path as success: toast, result and session cleanup.
                if(msg.arg1 == 0 || msg.arg1 == SINGLE_AUTHORIZATION_CANCEL
                        || msg.arg1 == SINGLE_NOT_EXIST)
                {
                    CustemToast.showToast(FollowPublicServActivity.this, FollowPublicServActivity.this
                            .getResources().getString(R.string.m03_public_service_unfollow_succ));

                    // 返会结果，更新上一页面
                    Intent serviceList = new Intent();
                    FollowPublicServActivity.this.setResult(RESULT_OK, serviceList);
                    // finish only schedules the close, so the cleanup below still runs in this
                    // call. It destroys both the Service and the SigService sessions for the sid
                    // and resets the local session's read index to 0.
                    FollowPublicServActivity.this.finish();

                    ChatModule.getInstance().destoryChatSession(EMessageSessionType.Service, sid);
                    ChatModule.getInstance().destoryChatSession(EMessageSessionType.SigService, sid);

                    final int newIdxRel = 0;
                    ChatModule.getInstance().updateLocalSessionReadIndex(localSessionID, newIdxRel);
                    
                    ActivityManager.getInstance().backToSecond();
                    return;
                }
                else
                {
                    CenterWindowTips toast = new CenterWindowTips(FollowPublicServActivity.this);
                    toast.setContentStr(FollowPublicServActivity.this.getResources().getString(
                            R.string.m03_connect_fail)
                            + "[" + msg.arg1 + "]");
                    toast.show();
                }
            }
            else if(msg.what == PUBLICSERV_DETAIL_CHANGE_BACK)
            {
                // msg.obj holds the boxed sid set by InnerReceiver. The description is read again
                // from the module, not from the broadcast.
                int sid = (Integer)msg.obj;
                PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(sid);
                detailContent.setText(publicSrv.descs);
            }
            else if(msg.what == PUBLICSERV_ICON_CHANGE_BACK)
            {
                int sid = (Integer)msg.obj;
                PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(sid);
                publicServIcon.setBackgroundDrawable(new BitmapDrawable(PublicServiceModule.getInstance()
                        .getPublicServiceIcon(publicSrv.sid)));
            }else if( msg.what == CHANGE_MSG_SETTING )
            {
                WaittingDialog.endWaittingDialog();
                int ret = msg.arg1;
                // On 0, the switch stays as the user flipped it. The two special codes destroy
                // both sessions for the sid and go back two activities. Any other code shows a
                // no-network toast.
                if( ret != 0 )
                {
                    if( ret == SINGLE_AUTHORIZATION_CANCEL )
                    {
                        ChatModule.getInstance().destoryChatSession(EMessageSessionType.Service, sid);
                        ChatModule.getInstance().destoryChatSession(EMessageSessionType.SigService, sid);
                        CustemToast.showLongToast(context, getResources().getString(R.string.m03_public_service_authorization_cancel), CustemToast.AlertType.IMAGE_FILE);
                        ActivityManager.getInstance().backToNActivity( 2 );
                    }
                    else if( ret == SINGLE_NOT_EXIST )
                    {
                        ChatModule.getInstance().destoryChatSession(EMessageSessionType.Service, sid);
                        ChatModule.getInstance().destoryChatSession(EMessageSessionType.SigService, sid);
                        CustemToast.showLongToast(context, getResources().getString(R.string.m03_public_service_not_exist), CustemToast.AlertType.IMAGE_FILE);
                        ActivityManager.getInstance().backToNActivity( 2 );
                    }
                    else
                    {
                        CustemToast.showLongToast(FollowPublicServActivity.this, getResources().getString(R.string.m03_no_network_connection),CustemToast.AlertType.IMAGE_FILE);
                    }
                    
                    // 设置失败，恢复开关状态
                    receiverFlag = !receiverFlag;
                    if( receiverFlag )
                    {
                        msgSwitch.setBackgroundResource(R.drawable.eweixin_switch_on);
                    }
                    else
                    {
                        msgSwitch.setBackgroundResource(R.drawable.eweixin_switch_off);
                    }
                }
            }
        }
    };

    /**
     * Does no UI work itself. It reads the sid extra, default 0, and forwards only broadcasts
     * whose sid matches this page's sid. Each forwarded sid goes to innerHandler, which refreshes
     * the view from the module.
     */
    public class InnerReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Log.error(TAG, "onReceive(Action=" + intent.getAction() + ")");
            // Each action carries its sid under its own extra key, so the two branches read
            // different keys.
            if(intent.getAction().equals("com.se.kkplus.eweixin.publicSrvDetailChange"))
            {
                int sid = intent.getIntExtra("eweixin.publicSrvDetailChange.sid", 0);
                if(FollowPublicServActivity.this.sid == sid)
                {
                    Message msg = innerHandler.obtainMessage();
                    msg.what = PUBLICSERV_DETAIL_CHANGE_BACK;
                    msg.obj = sid;
                    innerHandler.sendMessage(msg);
                }
            }
            else if(intent.getAction().equals("com.se.kkplus.eweixin.publicSrvIconChange"))
            {
                int sid = intent.getIntExtra("eweixin.publicSrvIconChange.sid", 0);
                if(FollowPublicServActivity.this.sid == sid)
                {
                    Message msg = innerHandler.obtainMessage();
                    msg.what = PUBLICSERV_ICON_CHANGE_BACK;
                    msg.obj = sid;
                    innerHandler.sendMessage(msg);
                }
            }
        }
    }
}
