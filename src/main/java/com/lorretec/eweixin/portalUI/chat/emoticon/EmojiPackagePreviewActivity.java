/*
 * Shows one emoji package's preview page in a WebView with one action button. The package ID comes
 * from the "pkgID" intent extra, and 100 ms after create initData looks the package up in
 * EmoticonModule, puts the module's preview WebView into webContainer and sets the title and
 * button. If the package is subscribed the button broadcasts a send request and returns toward the
 * chat screen; otherwise, when the network is up, it shows a waiting dialog and calls
 * addEmojiPackage. The add result comes back as a local broadcast of action type 0, which the
 * receiver sends to mHandler to show a toast and relabel the button.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.emoticon.EmojiPackage;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

public class EmojiPackagePreviewActivity extends TitleManageActivity {
    private FrameLayout webContainer;
    private TextView actionBtn;
    /**
     * -1 when the intent carries no "pkgID" extra.
     */
    private int pkgID;
    /**
     * Null until initData finds the package; refreshBtn fetches it again from the module each
     * time.
     */
    private EmojiPackage emojiPackage;

    /**
     * Shares the value 102 with the manager screen's remove code, but each screen has its own
     * handler, so they never meet.
     */
    private static final int PACKAGE_ADD_RESULT=102;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_emoji_package_preview);
        mLocalBroadcastManager= LocalBroadcastManager.getInstance(this);
        innrReceiver=new InnerReceiver();
        IntentFilter mFilter=new IntentFilter();
        mFilter.addAction("kk.send_emoji_package_action_finish");
        mLocalBroadcastManager.registerReceiver(innrReceiver,mFilter);
        // Read before initData runs, since both the lookup and the button use it.
        pkgID=getIntent().getIntExtra("pkgID",-1);
        initUI();
        // initData runs on the main-thread handler 100 ms after create, so until then the WebView,
        // title and emojiPackage are not set.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        },100);
    }

    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case PACKAGE_ADD_RESULT:
                    boolean isSuccess = (boolean) msg.obj;
                    if (isSuccess) {
                        CustemToast.showToast(context, getResources().getString(R.string.m02_emoji_package_add_succeed));
                        refreshBtn();
                    } else {
                        CustemToast.showToast(context, getResources().getString(R.string.m02_emoji_package_action_failed));
                    }
                    break;
            }
        }
    };

    private void initData(){
        // The URL is passed straight to getPreviewWebView.
        String previewUrl=getIntent().getStringExtra("previewUrl");
        emojiPackage= EmoticonModule.getInstance().getEmojiPackage(pkgID);
        // If the module has no package with this ID, nothing is attached and the title and button
        // are left unchanged.
        if(emojiPackage!=null){
            WebView mWebView= EmoticonModule.getInstance().getPreviewWebView(this,previewUrl);
            // 复用的WebView可能仍挂在旧的父布局上，先移除
            ViewGroup parent=(ViewGroup)mWebView.getParent();
            // removeAllViews clears every child of the old parent, not only the WebView, so that
            // it can be added here.
            if(parent!=null){
                int childCount=parent.getChildCount();
                if(childCount>0){
                    parent.removeAllViews();
                }
            }
            // -1 for both width and height is MATCH_PARENT, so the WebView fills the container.
            webContainer.addView(mWebView,-1,-1);
            setTitleName(emojiPackage.getName_i18n());
            refreshBtn();
        }
    }

    private void initUI(){
        webContainer=(FrameLayout)findViewById(R.id.web_container);
        actionBtn=(TextView)findViewById(R.id.emoji_package_button);

        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A subState of 1 means subscribed: a send request for pkgID is broadcast, then
                // the index found for KKChatMessageActivity is passed to backToNActivity. Any
                // other state goes through the add path.
                if(emojiPackage.getSubState()==1){
                    EWeixinBroadcastSender.getInstance().sendEmojiPackageSendIM(pkgID);
                    int chatBackLevel=ActivityManager.getInstance().findObjectIndex(KKChatMessageActivity.class);
                    ActivityManager.getInstance().backToNActivity(chatBackLevel);
                }else{
                    boolean isNetConnect = NetworkUtil.CheckNetWork(context);
                    CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
                    // Adding needs both a network connection and a CONNECT state on the command
                    // channel; otherwise only a toast is shown.
                    if(isNetConnect&&connState== CommunicatorManagerInterface.ConnState.CONNECT){
                        WaittingDialog.initWaittingDialog(context,"");
                        EmoticonModule.getInstance().addEmojiPackage(pkgID);
                    }else{
                        CustemToast.showToast(context, getResources().getString(R.string.m02_str_net_connect_err));
                    }
                }
            }
        });
    }

    /**
     * Fetches the package again so the label reflects the state after an add, and makes the button
     * visible. For example, after a successful add subState becomes 1 and the label changes from
     * Add to Send.
     */
    private void refreshBtn(){
        actionBtn.setVisibility(View.VISIBLE);
        emojiPackage=EmoticonModule.getInstance().getEmojiPackage(pkgID);
        if(emojiPackage.getSubState()==1){//已订阅
            actionBtn.setText(getResources().getString(R.string.m02_emoji_package_send));
        }else{//未订阅
            actionBtn.setText(getResources().getString(R.string.m02_emoji_package_add));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(innrReceiver!=null){
            mLocalBroadcastManager.unregisterReceiver(innrReceiver);
            innrReceiver=null;
        }
        // Removing the views releases the WebView from this screen's container before the screen
        // closes.
        webContainer.removeAllViews();
    }

    @Override
    protected void onClickBack() {
        // Back only finishes this screen, without calling the superclass handler.
        this.finish();

    }

    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver innrReceiver;
    class InnerReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if("kk.send_emoji_package_action_finish".equals(action)){
                // The dialog is closed for every action-finish broadcast, but only type 0 (add) is
                // forwarded. A missing result reads as false.
                WaittingDialog.endWaittingDialog();
                int actionType=intent.getIntExtra("kk.send_emoji_package_action_type",-1);
                Log.debug("BaseActivity", "ACTION_SEND_EMOJI_PACKAGE_ACTION_FINISH action :" + actionType);
                if(actionType==0){
                    boolean isSuccess=intent.getBooleanExtra("kk.send_emoji_package_action_result",false);
                    mHandler.sendMessage(mHandler.obtainMessage(PACKAGE_ADD_RESULT,isSuccess));
                }
            }
        }
    }
}
