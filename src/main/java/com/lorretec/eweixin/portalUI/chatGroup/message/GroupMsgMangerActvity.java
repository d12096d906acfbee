/*
 * Lists group join notifications, marks them read once they are loaded, and lets the user clear
 * them. Network calls run on plain threads that report back with a Message to the handler. The
 * handler closes the waiting dialog on every message and then refreshes the list, empties it,
 * shows a failure toast, or reveals the new-message button. A successful load stores the first
 * item's id in mCurrentMaxId, and clearing uses that id as its bound. A receiver registered at
 * creation and unregistered in onDestroy turns group-notification broadcasts into new-message
 * prompts.
 */
package com.lorretec.eweixin.portalUI.chatGroup.message;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.notify.GroupNotifyModule;
import com.lorretec.eweixin.portal.notify.bean.GroupNotifyInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.CheckPassWordDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class GroupMsgMangerActvity extends TitleManageActivity {
    private static final String TAG = GroupMsgMangerActvity.class.getSimpleName();
    private GroupMsgMangerAdapter mAdapter;
    private ListView mListVeiw;
    private List<GroupNotifyInfo> mData;
    /**
     * Handler message codes: REFRESH_NEW_MSG comes from the receiver, the other three from worker
     * threads.
     */
    private static final int REFRESH_LIST = 1;
    private static final int CLEAR_LIST = 2;
    private static final int FAIL = 3;
    private static final int REFRESH_NEW_MSG = 4;
    private CheckPassWordDialog mClearDialog = null;
    private Button mRefreshBtn;
    /**
     * -1 means nothing has loaded yet, and clearMsg then calls the clear method without an id.
     */
    private int mCurrentMaxId = -1;//清除的消息的最大Id

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_group_message_manager);
        setPlusIconText(getString(R.string.m03_add_group_manager_clear));
        initUI();
        setTitleName(getString(R.string.m03_add_group_manager_title));
        // Starts the first load; initUI must already have created mAdapter and mRefreshBtn, which
        // the handler uses.
        refreshData();
        initReceiver();
    }

    //初始化广播接收器
    private void initReceiver() {
        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.eweixin.sysnotify.group");
        // Passing a permission string means only senders holding that permission get their
        // broadcasts delivered here.
        context.registerReceiver(receiver, filter,"kk.permission.bc_secure",null);
    }

    /**
     * 标记入群通知为已读消息
     */
    public void markReaded() {
        // Runs off the main thread; on result 0 it sends the group notification broadcast with
        // false, and other codes are only logged.
        new Thread(){
            @Override
            public void run() {
                int resultCode = GroupNotifyModule.getInstance().readSysNotify();
                if(resultCode == 0){
                    Log.debug(TAG,"GroupMsgMangerActvity markReaded suc");
                    BroadcastSender.getInstance().sendNewSysnotifyGroupBC(false);
                } else {
                    Log.error(TAG,"GroupMsgMangerActvity markReaded fail reslutcode "+resultCode);
                }
            }
        }.start();
    }

    /**
     * 获取消息数据(异步开线程)
     */
    private void getData(){
        // Without a network or a CONNECT command connection it only shows a toast and returns, so
        // no waiting dialog is opened.
        if(!NetworkUtil.CheckNetWork2(context) || CommunicatorManager
                .getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT){
            CustemToast.showLongToast(context,
                    context.getString(R.string.m03_add_group_no_network),
                    CustemToast.AlertType.DEFAULT_NOTHING);
            return;
        }
        // The handler closes this dialog when the worker's message arrives, whether it reports
        // success or failure.
        WaittingDialog.initWaittingDialog(context,"");
                new Thread(){
            @Override
            public void run() {
                // mData is reassigned from the worker thread; a null result is reported as FAIL.
                mData= GroupNotifyModule.getInstance().getGroupNotifyInfoList();
                Message message=Message.obtain();
                if(mData!=null){
                    message.what=REFRESH_LIST;
                    message.obj=mData;
                }else{
                    message.what=FAIL;
                }
                handler.sendMessage(message);
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WaittingDialog.endWaittingDialog();
            switch (msg.what){
                case REFRESH_LIST:
                    List<GroupNotifyInfo> data = ((List<GroupNotifyInfo>) msg.obj);
                    if(data != null && data.size() > 0){
                        // The first item's id becomes the clearing bound; an empty list leaves the
                        // previous value in place.
                        mCurrentMaxId = data.get(0).id;
                    }
                    mAdapter.setData((List<GroupNotifyInfo>)msg.obj);
                    if(mRefreshBtn.getVisibility() == View.VISIBLE) {
                        mRefreshBtn.setVisibility(View.GONE);
                    }
                    markReaded();//刷新出来之后就已读了
                    break;
                case CLEAR_LIST:
                    if(mClearDialog != null){
                        mClearDialog.dismiss();
                    }
                    // After a clear the adapter gets a new empty list instead of a reload from the
                    // module.
                    mAdapter.setData(new ArrayList<GroupNotifyInfo>());
                    break;
                case FAIL:
                    CustemToast.showLongToast(context,
                            context.getString(R.string.m03_add_group_fail),
                            CustemToast.AlertType.IMAGE_FILE);
                    break;
                case REFRESH_NEW_MSG:
                    // The receiver passes 1 for new; its default of 2, or any other value, leaves
                    // the button as it is.
                    boolean newSysNotifyGroup = msg.arg1 == 1? true:false;
                    if(newSysNotifyGroup){//当前页面停留期间来新的消息，出现刷新按钮
                        mRefreshBtn.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * init控件
     */
    private void initUI(){
        mRefreshBtn = (Button)findViewById(R.id.new_msg_btn);
        mListVeiw=(ListView)this.findViewById(R.id.notify_list);
        // Starts empty so the adapter has a list before the first load arrives.
        mData=new ArrayList<>();
        mAdapter = new GroupMsgMangerAdapter(context,mData,this);
        mListVeiw.setAdapter(mAdapter);
        mRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();//点击本地刷新消息通知列表
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshData(){
        getData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onClickPlusIcon() {
        super.onClickPlusIcon();
        // The dialog hides its edit field, and clearMsg takes no argument, so the password passed
        // to onSureClick goes unused.
        mClearDialog = new CheckPassWordDialog(this, R.style.check_dialog, 0);
        mClearDialog.setTitleStr(getString(R.string.m03_search_add_group_window_tip)).setMessage(getString(R.string.m03_search_add_group_window_clear_tip)).setShowEdit(false)
                .setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
                    @Override
                    public void onSureClick(CheckPassWordDialog dialog, String strPassWord) {
                        clearMsg();
                    }
                    @Override
                    public void onCancelClick() {
                        //点击取消，关闭弹窗
                        mClearDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 清除通知
     */
    private void clearMsg(){
        if(!NetworkUtil.CheckNetWork2(context) || CommunicatorManager
                .getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT){
            CustemToast.showLongToast(context,
                    context.getString(R.string.m03_add_group_no_network),
                    CustemToast.AlertType.DEFAULT_NOTHING);
            return;
        }
        WaittingDialog.initWaittingDialog(context,"");
        new Thread(){
            @Override
            public void run() {
                int resultCode;
                if(mCurrentMaxId != -1){//根据消息列表加载到的最大Id来清除消息,防止在停留页面发生的新消息被清除
                    resultCode = GroupNotifyModule.getInstance().clearSysNofiy(mCurrentMaxId);
                }else{
                    // With nothing loaded yet, the clear call without an id is used.
                    resultCode = GroupNotifyModule.getInstance().clearSysNofiy();
                }
                Message message=Message.obtain();
                // Result 0 empties the list through CLEAR_LIST, and any other code shows the
                // failure toast.
                if(resultCode == 0){
                    message.what=CLEAR_LIST;
                }else{
                    message.what=FAIL;
                }
                handler.sendMessage(message);
            }
        }.start();
    }
    private InnerReceiver receiver;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is null only when initReceiver never ran; resetting it keeps a second call from
        // unregistering again.
        if(receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }
    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }
    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // This is the same action string that initReceiver puts in the filter.
            if (action.equals("com.se.kkplus.eweixin.sysnotify.group")) {
                Message message=Message.obtain();
                message.what=REFRESH_NEW_MSG;
                // A missing extra defaults to 2, which the handler treats as not new.
                message.arg1 = intent.getIntExtra("com.se.kkplus.eweixin.sysnotify.isnew",2);
                // Forwarded to the handler so the button change happens on the main thread.
                handler.sendMessage(message);
            }
        }
    }
}
