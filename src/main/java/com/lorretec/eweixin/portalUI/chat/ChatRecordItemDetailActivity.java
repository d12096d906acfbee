/*
 * Shows the contents of one merge-forwarded or collected chat record in a list, with a menu to
 * forward or collect it again. Startup loads the session and message named by the intent extras
 * and parses the message content into a MergeItemBean. It then sets the title and hands everything
 * to ChatRecordAdapter. A local broadcast for finished image downloads is filtered to this
 * message, relayed through innerHandler and passed to the adapter's refreshMessageRes. Forward and
 * collect results come back as codes on messageControlHandler, which shows waiting dialogs, tips
 * or toasts.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.widget.ListView;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.item.ImageCacher;
import com.lorretec.eweixin.portalUI.item.ItemFactory;
import com.lorretec.eweixin.portalUI.item.MergeItemBean;
import com.lorretec.eweixin.portalUI.item.MessageItem;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.List;

/**
 * 合并转发、收藏详情界面
 */
public class ChatRecordItemDetailActivity extends TitleManageActivity
{
    private static final String TAG = ChatRecordItemDetailActivity.class.getSimpleName();

    private ListView mListView;
    private ChatRecordAdapter mAdapter;
    /**
     * Same list as bean.msgArray; the adapter reads the bean directly.
     */
    private List<MergeItemBean.SubMsgInfo> mData;
    private ImageCacher imageCacher;
    /**
     * Given to the adapter and its item views; message 100001 makes the list redraw.
     */
    private Handler handler;
    /**
     * The what code innerHandler uses for a finished resource download.
     */
    private static final int IMAGE_DOWNLOAD_OVER = 1;
    /**
     * Carries download-finished events from the receiver to the adapter.
     */
    private Handler innerHandler;
    private ChatMessageBroadReceiver mReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * The merged message itself; its content holds the JSON parsed into bean, and it is the item
     * that gets forwarded or collected.
     */
    private ChatSessionMessage msg;


    private String localSessionId;
    private int    localMsgID;
    private MergeItemBean bean;
    private ChatSession session;

    @Override
    protected void childOnCreate()
    {
        // initData must run before initUI because the adapter constructor needs bean, msg,
        // session, imageCacher and handler, and initData sets all of them.
        super.childOnCreate();
        setContentView(R.layout.activity_chat_record_detail);
        initData();
        initUI();
    }

    private void initUI()
    {
        mListView = (ListView) findViewById(R.id.listview);
        mAdapter = new ChatRecordAdapter(context, bean, msg, session,imageCacher, handler);
        mListView.setAdapter(mAdapter);
    }

    private void initData()
    {
        Intent intent = getIntent();
        localSessionId = intent.getStringExtra("localSessionId");
        // A missing extra gives -1, which the receiver later compares against incoming message
        // ids.
        localMsgID = intent.getIntExtra("localMsgID", -1);

        session = ChatDAO.getChatSession(localSessionId);
        // The message must exist, because its content is read on the next line without a check.
        msg = ChatDAO.getChatsesseionMsgByID(localSessionId, localMsgID);

        bean = MergeItemBean.parseJson2Bean(msg.content);
        String title = "";
        // P2P titles use the sender name and type name, and group or discussion titles use the
        // sender name. Any other session type leaves the title blank.
        if (bean.sessionType == EMessageSessionType.P2P)
        {
            title = getString(R.string.m02_chatrecord_msg_title_p2p, bean.senderName, bean.typeName);
        } else if (bean.sessionType == EMessageSessionType.Group || bean.sessionType == EMessageSessionType.Discuss)
        {
            title = getString(R.string.m02_chatrecord_msg_title_group_discuss, bean.senderName);
        }
        setTitleName(title);
        setPlusIconText(context.getResources().getString(R.string.m05_str_mysetting_collection_detail_more));

        mData = bean.msgArray;

        // The cache is initialized before the adapter hands it to item views and is destroyed in
        // onDestroy.
        imageCacher = new ImageCacher();
        imageCacher.init();

        // Created on the UI thread, so its messages run there and may touch the list. It reads
        // mAdapter only when a message arrives; initUI assigns mAdapter right after initData
        // returns.
        handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case 100001:
                    {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        };

        // Also bound to the UI thread; it turns the receiver's bundle back into ids for
        // refreshMessageRes.
        innerHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                switch (msg.what)
                {
                    case IMAGE_DOWNLOAD_OVER:
                    {
                        Bundle bundle = msg.getData();
                        int localMsgid = bundle.getInt("LOCALMSGID");
                        int localResid = bundle.getInt("LOCALRESID");
                        Log.error(TAG, "msgId:" +localMsgid+"   resId:"+localResid);
                        mAdapter.refreshMessageRes(localSessionId, localMsgid, localResid);
                    }
                    break;
                    default:
                        break;
                }
            }
        };
        // Registered here and unregistered in onDestroy.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("kk.send_image_download_over");
        mReceiver = new ChatMessageBroadReceiver();
        mLocalBroadcastManager.registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onClickPlusIcon()
    {
        super.onClickPlusIcon();
        // The entries are forward, collect and cancel. addMenu receives the index of the last
        // entry, the cancel label, and position 2 takes no action in the listener.
        RoundActionSheet roundActionSheet = new RoundActionSheet(this);
        String[] strings = { getString(R.string.m02_str_chat_forward),getString(R.string.m02_msg_control_collection),
                             getResources().getString(R.string.m03_search_cancel) } ;
        roundActionSheet.addMenu(strings, strings.length-1);
        roundActionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                if(position == 0)
                {
                    if (msg!=null){
                        // The item is drawn with msg before doForward so the action works on this
                        // merged message. Progress and results arrive on messageControlHandler.
                        MessageItem item = ItemFactory.getInstance().getItem(msg, messageControlHandler);
                        item.draw(msg, false,false);
                        item.doForward();
                    }
                }else if(position == 1)
                {
                    MessageItem item = ItemFactory.getInstance().getItem(msg, messageControlHandler);
                    item.draw(msg, false,false);
                    item.doCollectMessage();

                }
            }
        });

        roundActionSheet.show();
    }
    /**
     * Receives progress and result codes from the MessageItem actions started in onClickPlusIcon.
     */
    Handler messageControlHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {

            switch (msg.what)
            {
                case 100002: // 显示等待进度条
                {
                    WaittingDialog.initWaittingDialog(ChatRecordItemDetailActivity.this, getResources().getString(R.string.m02_str_chat_sendding));
                    break;
                }
                case 100003: // 取消等待进度条
                {
                    WaittingDialog.endWaittingDialog();
                    break;
                }
                // Ends the waiting dialog and shows a one-button tip whose text is a fixed string
                // followed by the text in msg.obj; both tip callbacks are empty.
                case 100011:
                {
                    WaittingDialog.endWaittingDialog();
                    String remind = (String) msg.obj;
                    CenterWindowTips selectLanguageDialog = new CenterWindowTips(ChatRecordItemDetailActivity.this);
                    selectLanguageDialog.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
                    selectLanguageDialog.setTitleGravity(Gravity.LEFT);
                    selectLanguageDialog.setContentStr(getResources().getString(R.string.m02_user_level_cannot_choose) + remind);
                    selectLanguageDialog.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                    selectLanguageDialog.setType(1);
                    selectLanguageDialog.setClickListener(new CenterWindowTips.OnClickListener()
                    {
                        @Override
                        public void onCancelClick()
                        {
                        }

                        @Override
                        public void onSureClick()
                        {
                        }
                    });
                    selectLanguageDialog.show();

                    break;
                }
                case 100012: //收藏成功
                    CustemToast.showToast(ChatRecordItemDetailActivity.this, getResources().getString(R.string.m02_collect_succ));
                    break;
                case 100013: //收藏失败
                    CustemToast.showToast(ChatRecordItemDetailActivity.this, getResources().getString(R.string.m02_collect_fail));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // The cache is destroyed and then nulled so it is not used after this point.
        if (imageCacher!=null){
            imageCacher.destory();
        }
        if(mReceiver != null)
        {
            mLocalBroadcastManager.unregisterReceiver(mReceiver);
        }
        imageCacher = null;
    }

    @Override
    protected void onClickBack()
    {
        super.onClickBack();
        this.finish();
    }

    /**
     * Relays download-finished broadcasts for this record to innerHandler. Broadcasts for another
     * session or message are dropped, including ones with no session id; missing message or
     * resource ids default to 0.
     */
    class ChatMessageBroadReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            Log.info(TAG, "ChatMessageBroadReceiver onReceive");
            String action = intent.getAction();

            // The filter registers only this action, so the check guards against other actions
            // reaching the receiver.
            if(action.equals("kk.send_image_download_over"))
            {
                String sessionId = intent.getStringExtra("kk.send_image_message_local_sessionId");
                int msgid = intent.getIntExtra("kk.send_image_message_local_msgid", 0);
                int resid = intent.getIntExtra("kk.send_image_message_local_resid", 0);

                if (sessionId==null || !sessionId.equals(localSessionId) || localMsgID!=msgid) {
                    return;
                }


                Message sendMsg = innerHandler.obtainMessage();
                sendMsg.what = IMAGE_DOWNLOAD_OVER;
                Bundle bundle = new Bundle();
                bundle.putInt("LOCALMSGID", msgid);
                bundle.putInt("LOCALRESID", resid);
                sendMsg.setData(bundle);
                innerHandler.sendMessage(sendMsg);

            }

        }

    }

}
