/*
 * Runs the tablet main screen: a left side bar of tabs built from the function plugin list, each
 * tab backed by a BaseFragment shown inside the container, plus a separate "me" fragment opened
 * from the person icon. childOnCreate registers the broadcast receivers and then calls initUI,
 * initData and initListener in that order; initData relies on the context, fragmentManager and
 * views set by initUI. The maps moduleMap, moduleLoadMap, moduleInfoMap and tabViewMap are all
 * keyed by plugin id and, with currentId, form the shared tab state; checkPageConfig clears it and
 * calls initData again when the server page config changes. Worker threads and URLTask post their
 * results to the handler, which ends waiting dialogs and opens chat or public-service screens. The
 * activity also handles QR scan results, external share calls and notification taps, and slides
 * the side bar in and out in 15-pixel steps.
 */
package com.lorretec.eweixin.portalUIPad.main;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.ObjectHolder;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.barcode.CaptureActivity;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.DebugTool;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.external.CallingAction;
import com.lorretec.eweixin.portal.external.ExternalCallingModule;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.PhoneMeetingView;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.publicservice.AddPublicServActivity;
import com.lorretec.eweixin.portalUI.publicservice.FollowPublicServActivity;
import com.lorretec.eweixin.portalUI.publicservice.KKPublicChatActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.todo.ToDoMainActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUIPad.base.BaseFragment;
import com.lorretec.eweixin.portalUIPad.base.MainUIController;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine.MinePadTabFragment;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.lorretec.eweixin.portalUIPad.utils.PadCustomProgressDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * pad 主页
 */
public class PadKKMainActivity extends EWeixinManagedActivity implements MainUIController,View.OnClickListener {

    public static final String TAG = "PadKKMainActivity";

    /**
     * System-wide receiver, delivered only from senders holding kk.permission.bc_secure. It
     * handles notification taps, plugin config refreshes, external calls and dynamic table upgrade
     * state.
     */
    BroadcastReceiver receiver;
    /**
     * Receiver for department sync completion, which may hide the first sync progress bar, and for
     * changes to the current user's avatar.
     */
    BroadcastReceiver contactInfoReceiver;
    /**
     * Receiver registered through localBroadcastManager. Its onReceive acts only on the session
     * sync complete action.
     */
    BroadcastReceiver sessionInfoReceiver;
    LocalBroadcastManager localBroadcastManager;
    /**
     * Pseudo tab id for the "me" page. It has no entry in moduleMap, so selectCurrentTab handles
     * it in a branch of its own.
     */
    private static final String MY_PAGE_FRAGMENT = "my_page";
    private static final int REQUEST_MASK = 12345;
    /**
     * Request code passed to startActivityForResult by scanQR and checked again in
     * onActivityResult.
     */
    private static final int REQUEST_QR = 12346;// 扫描二维码
    private static final int HANDLE_MASK = 10000;
    /**
     * Posted by URLTask's sender thread after every share message has been sent.
     */
    private static final int END_DIALOG = 10001;
    /**
     * Posted by the discuss-group worker thread in beginSession: arg1 holds the return code and
     * obj holds the created ChatGroup.
     */
    private static final int HANDLE_EVENT_CREATE_DISCUSS = 10002;
    /**
     * Posted by the QR public-service sync thread: arg1 holds the return code and arg2 the service
     * id.
     */
    private static final int HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH = 10003;

    /**
     * Posted by udateMarketReceiver 2000 ms after a market download finishes, so the tab icons and
     * fragment title backgrounds are redrawn.
     */
    public static final int HANDLE_EVENT_UPDATE_MARKET_UI = 10004;
    protected static final int MAX_CONTENT = 50;

    LinearLayout leftContainer;
    RelativeLayout tabFrame;
    ImageView personIcon;
    ImageView plusIcon;
    ImageView fullScreenButton;
    LinearLayout tabContainer;
    ImageView personIconBack;
    LinearLayout loadingFrame;

    /**
     * Replaced on each initData call with the list from FunctionPluginModule; buildTab and
     * setTabIcon both iterate it, so its ids must match the keys in tabViewMap.
     */
    ArrayList<FunctionPlugin> moduleList;// 插件节点
    /**
     * Set to true once a fragment has been added to the container, so selectCurrentTab adds each
     * fragment only once and shows or hides it after that.
     */
    Map<String, Boolean> moduleLoadMap = new HashMap<String, Boolean>();//插件加载标志
    FragmentManager fragmentManager = null;

    LinearLayout container;
    Context context = null;

    /**
     * Filled by buildTab. initData and selectCurrentTab read a fragment's appCode and startUrl
     * from it, so buildTab has to run before they do.
     */
    Map<String, FunctionPlugin> moduleInfoMap = new HashMap<String, FunctionPlugin>();//插件列表Map
    Map<String, BaseFragment> moduleMap = new HashMap<String, BaseFragment>();//采用id来组织的Fragment Map
    /**
     * Holds each inflated tab item so that setTabIcon, showRedIcon and showNumberIcon can reach
     * its views by plugin id.
     */
    Map<String, RelativeLayout> tabViewMap = new HashMap<String, RelativeLayout>();//tab的点击和选中控制
    BaseFragment myPageFragment;//"我"插件的实例

    /**
     * True once myPageFragment has been added to the container. checkPageConfig clears it when it
     * removes the fragment, so the new instance gets added again.
     */
    boolean myPageFragmentInitFlag = false;//myPageFragment是否加载的标志位
    /**
     * An empty value means no tab is selected. Because it is empty, the next selectCurrentTab call
     * cannot return early.
     */
    String currentId = "";//当前正在使用的插件id

    /**
     * The first hideLoadingView call hides the loading frame at once; later calls fade it out.
     */
    boolean firstLoad = true;//是否第一次启动
    /**
     * Created in initUI. It is shown while the first data sync runs and while URLTask prepares
     * messages, and checkSyncFinish or URLTask hide it.
     */
    PadCustomProgressDialog pb= null; //同步进度条
    /**
     * Shown while the dynamic table upgrade reports state 1 and hidden on any other state.
     */
    PadCustomProgressDialog db_processBar = null; //数据库进度条
    /**
     * Web user agent read in childOnCreate. URLTask passes it to getUrlInfo when it fetches a
     * shared link.
     */
    private String mStrUA = "";

    /**
     * Set from ContactModule.isNoData on each window focus gain, then cleared at once, so it only
     * gates showing pb on that one call.
     */
    boolean userFirstLogin = false;//是否是用户第一次登录
    public LinearLayout mainContainer;

    /**
     * Set by sendShareUrl just before URLTask starts; URLTask reads it on its background thread.
     */
    List<ChatGroupMember> mMemberList;
    /**
     * Tab config string captured by initData. checkPageConfig hands it back to
     * FunctionPluginModule to learn whether the page config changed.
     */
    String tabStr = "";

    /**
     * 用来处理各种事件消息
     */
    Handler handler = new Handler() {

        // The handler is created on the thread that constructs the activity (the main thread), so
        // worker threads route every UI change through this method.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == END_DIALOG) {
                //结束弹窗
                WaittingDialog.endWaittingDialog();
                // 显示异步操作成功提示
                CustemToast.showToast(PadKKMainActivity.this, PadKKMainActivity.this.getResources().getString(R.string.m01_str_chat_send_finish));
            }else if(msg.what == HANDLE_EVENT_CREATE_DISCUSS) {
                //结束弹窗
                WaittingDialog.endWaittingDialog();
                // A return code of 0 opens the new discuss session, 323 shows the member-limit
                // message, and any other code is shown after the generic error text.
                int retCode = msg.arg1;
                // The ChatGroup comes from the ObjectHolder filled by createChatGroup; only the
                // success branch reads its id and name.
                ChatGroup chatGroup = (ChatGroup)msg.obj;
                Log.info("ChatModule", "retCode : " + retCode);
                if (retCode == 0) {
                    ChatSession chatSession = ChatModule.getInstance().startChatSession(EMessageSessionType.Discuss, chatGroup.id, chatGroup.name, false);
                    Intent intent = new Intent(context, KKChatMessageActivity.class);
                    intent.putExtra("sessionID", chatSession.localSessionId);
                    startActivity(intent);
                }else if (retCode == 323) {
                    CustemToast.showToast(context,context.getResources().getString(R.string.m01_str_chat_discuss_group_member_over));
                }else {
                    CustemToast.showToast(context,context.getResources().getString(R.string.m01_str_chat_creat_discuss_group_error) + " retCode : " + retCode);
                }
            }else if(msg.what == HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH) {
                //结束弹窗
                WaittingDialog.endWaittingDialog();
                int retCode = msg.arg1;
                int sid = msg.arg2;
                if (retCode == 0) {
                    // After the sync the service is looked up again in the module cache. If it is
                    // still missing, a toast showing the id is the only result.
                    PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(sid);
                    if (publicSrv == null) {
                        CustemToast.showToast(context, context.getResources().getString(R.string.m01_str_no_search_public_service) + " id : " + sid);
                    } else {
                        Intent intent = new Intent(context, FollowPublicServActivity.class);
                        intent.putExtra("FOLLOWORNOT", PublicServiceModule.getInstance().isFollowedPublicSrv(sid));
                        intent.putExtra("NAME", publicSrv.name);
                        intent.putExtra("DESCS", publicSrv.descs);
                        intent.putExtra("SID", sid);
                        startActivity(intent);
                    }
                } else {
                    CustemToast.showToast(context, context.getResources().getString(R.string.m01_str_get_public_service_fail) + " retCode : " + retCode);
                }
            }else if (msg.what == HANDLE_EVENT_UPDATE_MARKET_UI){
                // With no tab selected yet, the message tab is highlighted so the bar still gets
                // its new skin.
                if(("").equals(currentId)){
                    setTabIcon("tab_mobile_message");
                }else{
                    setTabIcon(currentId);
                }
                // Only fragments already added to the container are refreshed. The workspace tab
                // gets its wall background and every other tab gets its title background.
                for(Map.Entry<String, BaseFragment> entry: moduleMap.entrySet()){
                    if(entry.getValue().isAdded()){
                        if(entry.getKey().equals("tab_mobile_workspace")){
                            entry.getValue().setWorkSpaceWallBg();
                        }else {
                            entry.getValue().setTitleBg();
                        }
                    }else{
                        Log.debug("PadKKMainActivity","entry.getValue().is not Added()");
                    }
                }
            }
        }
    };

    /**
     * Called by both sync-complete receivers and once by the 5-second delayed runnable. It hides
     * pb only when PortalInitor reports that no sync is running, and the try/catch keeps a failing
     * hide from reaching the caller.
     */
    void checkSyncFinish(){
        Log.error(TAG, "checkSyncFinish");
        Log.error(TAG, "isSyncingData >> "+PortalInitor.getInstance().isSyncingData());
        if(!PortalInitor.getInstance().isSyncingData()){
            try {
                Log.debug("XYZ","隐藏初次同步进度条");
                pb.hide();
            } catch (Exception e) {
                Log.error(TAG,"",e);
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    };

    /**
     * Registration order matters: db_processBar is created before any receiver that can show it,
     * and initUI must set the content view and pb before initData and initListener use them.
     */
    protected void childOnCreate(){
        super.childOnCreate();

        mStrUA = ChatModule.getInstance().getWebUserAgent(this);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                /*
                 * 消息提醒
                 */
                if(intent.getAction().equals("com.se.kkplus.session_notify_touched")){
                    //通知栏点击了某个聊天
                    String sessionID = intent.getStringExtra("sessionID");
                    // A tap on the notification of the chat that is already open does nothing.
                    String localSessionId = ChatModule.getInstance().getCurrentLocalSessionId();
                    if(localSessionId != null && localSessionId.equals(sessionID)){
                        // 屏蔽当前聊天
                        return ;
                    }else{
                        // Unknown session ids are ignored before anything is closed or killed.
                        ChatSession session = ChatModule.getInstance().getChatSession(sessionID);
                        if(session == null) {
                            return;
                        }
                        // Any running web app is stopped before navigation, so the chat screen
                        // opened next does not sit behind it.
                        String appID = Was.getInstance().getCurrAppID();
                        if(appID !=null){
                            Was.getInstance().killApp(appID);
                        }
                        // 关闭所有打开activity
                        ActivityManager.getInstance().backToSecond();
                        //界面跳转
                        Intent messageIntent = null;
                        // Public-service sessions open the public chat screen keyed by the service
                        // id held in typeId. If that service is not cached, the method returns
                        // after the activities have already been closed.
                        if (session.sessionType == EMessageSessionType.Service){ //公共消息
                            messageIntent = new Intent(context, KKPublicChatActivity.class);
                            messageIntent.putExtra("sessionID", session.localSessionId);
                            PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(session.typeId);
                            if (publicSrv == null) {
                                return;
                            }
                            messageIntent.putExtra("SID", publicSrv.sid);
                            messageIntent.putExtra("NAME",publicSrv.name);
                            messageIntent.putExtra("DESCS",publicSrv.descs);
                            messageIntent.putExtra("sessionType", 3);
                            messageIntent.putExtra("typeId", publicSrv.sid);
                        }else if(isToDoItem(session)
                                &&session.sessionType == EMessageSessionType.App){
                            /*
                             * 待办事项点击push跳转对应界面
                             */
                            App  mApp = AppModule.getInstance().getApp(session.typeId+"");
                            if(mApp!=null && App.AppMode.TODO_LIST == mApp.getAppMode()){
                                //判断是否是支持待办事项的消息
                                messageIntent = new Intent(context, ToDoMainActivity.class);
                                messageIntent.putExtra("Appid",session.typeId);
                            }else if(mApp!=null && App.AppMode.NO_TODO == mApp.getAppMode() ){
                                //判断是否是设置为不支持待办事项的插件的同一code的插件

                                mApp = AppModule.getInstance().getAppByReciver(mApp.getAppCode());
                                if(mApp!=null && App.AppMode.TODO_LIST == mApp.getAppMode()){
                                    messageIntent = new Intent(context, ToDoMainActivity.class);
                                    messageIntent.putExtra("Appid",Integer.parseInt(mApp.getAppId()));
                                }
                            }
                        }else {
                            // Every other session type opens the regular chat message screen.
                            messageIntent = new Intent(context, KKChatMessageActivity.class);
                            Log.info(TAG, "session.localSessionId:" + session.localSessionId);
                            messageIntent.putExtra("sessionID", session.localSessionId);
                        }
                        if(messageIntent != null)
                            startActivity(messageIntent);
                    }
                } else if(intent.getAction().equals("com.se.kkplus.easyMI.refreshConfigFromServerSucc")){
                    //插件配置变化监听
                    checkPageConfig();
                }else if(intent.getAction().equals("com.se.kkplus.easyMI.refreshUserConfigFromServerSucc")){
                    // Both config refresh actions lead to checkPageConfig, which rebuilds the tabs
                    // only when the tab string has changed.
                    checkPageConfig();
                }else if(intent.getAction().equals("com.se.kkplus.external_calling")) {
                    //第三方跳转kkplus
                    procellExteralCalling();
                }else if(intent.getAction().equals("com.se.kkplus.eweixin.dynamictableupdate")){
                    //数据库
                    int state = intent.getIntExtra("com.se.kkplus.eweixin.dynamictableupdateState",0);
                    Log.debug(TAG,"受到 EXTRA_DYNAMIC_TABLE_STATE 广播");
                    if(state == 1){
                        db_processBar.show(getResources().getString(R.string.pad_m01_str_progress_loading));
                    }else {
                        db_processBar.hide();
                    }
                }

            }
        };
        contactInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context mContext, Intent intent) {
                // Department sync completion is one of the two signals, with session sync, that
                // may end the first sync progress display.
                if(intent.getAction().equals("com.se.kkplus.departmentSyncFinish")){
                    Log.error(TAG,"onReceive ACTION_DEPARTMENT_SYNC_FINISH");
                    checkSyncFinish();

                }else if(intent.getAction().equals("com.se.kkplus.eweixin.contactorIconChange")){
                    //通讯录头像更新
                    User currUser = UserManager.getInstance().getCurrUser();
                    // The bitmap is produced from the current user's id and real name, and both
                    // the side bar icon and the floating back icon get it.
                    personIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(currUser.getUserId(),currUser.getUserRealName()));
                    personIconBack.setImageBitmap(ContactModule.getInstance().getPersonIcon(currUser.getUserId(),currUser.getUserRealName()));
                }
            }
        };
        sessionInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Session sync completion re-runs the same check as department sync; pb is hidden
                // only when PortalInitor no longer reports syncing.
                if(intent.getAction().equals("kk.session.sync.complete")){
                    Log.error(TAG,"onReceive ACTION_SESSION_SYNC_COMPLETE");
                    checkSyncFinish();
                }
            }
        };


        // Created before the receivers are registered, because the dynamic table update broadcast
        // shows or hides it.
        db_processBar = new PadCustomProgressDialog(this);

        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.se.kkplus.session_notify_touched");
        intentFilter.addAction("com.se.kkplus.easyMI.refreshConfigFromServerSucc");
        intentFilter.addAction("com.se.kkplus.easyMI.refreshUserConfigFromServerSucc");
        intentFilter.addAction("com.se.kkplus.external_calling");
        intentFilter.addAction("com.se.kkplus.eweixin.dynamictableupdate");
        // Passing a permission restricts delivery to senders holding kk.permission.bc_secure. The
        // null scheduler means onReceive runs on the main thread.
        registerReceiver(receiver, intentFilter, "kk.permission.bc_secure",null);

        /*
         * 监听会话同步完成广播
         */
        IntentFilter sessionInfoFilter = new IntentFilter();
        // Local broadcasts are delivered only within this app's process.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        sessionInfoFilter.addAction("kk.session.sync.complete");
        sessionInfoFilter.addAction("com.se.kkplus.easymi.clientNewVersion");
        localBroadcastManager.registerReceiver(sessionInfoReceiver, sessionInfoFilter);
        //注册广播
        IntentFilter contactInfoReceiverFilter = new IntentFilter();
        contactInfoReceiverFilter.addAction("com.se.kkplus.departmentSyncFinish");
        contactInfoReceiverFilter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        registerReceiver(contactInfoReceiver, contactInfoReceiverFilter,"kk.permission.bc_secure",null);

        //接收应用市场更新广播
        IntentFilter udateMarketFilter = new IntentFilter();
        udateMarketFilter.addAction("kk.send_market_download_over");
        // The market receiver uses the local manager too, and onDestroy unregisters it from that
        // same manager.
        localBroadcastManager.registerReceiver(udateMarketReceiver, udateMarketFilter);

        // initUI sets context, fragmentManager, tabContainer and pb; initData needs them to build
        // tabs and fragments; initListener needs the icon views.
        initUI();
        initData();
        initListener();

        //延时5秒钟检查同步是否完成
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkSyncFinish();

            }
        }, 5 * 1000);

        // Clearing the flag first lets showToast show the no-network toast now if the device is
        // offline.
        super.setIsShowToast(false);
        showToast();

        // An external call that was pending at launch is handled here; calls arriving later are
        // handled through the external_calling broadcast.
        procellExteralCalling();
    }

    // 接收应用市场下载完成 应用市场下载完成ACTION
    private BroadcastReceiver udateMarketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A 2000 ms delay passes before the handler redraws the skin, and the saved file path
            // goes along as the message object.
            if (intent.getAction() == "kk.send_market_download_over"){
                //广播接收成功后消息通知皮肤
                Message message = handler.obtainMessage();
                message.what = HANDLE_EVENT_UPDATE_MARKET_UI;
                message.obj = intent.getStringExtra("kk.local.save.path");
                handler.sendMessageDelayed(message,2000);
            }
        }
    };

    /**
     * The tabs are rebuilt only when FunctionPluginModule reports that the tab string differs from
     * tabStr. All maps and the moduleList are cleared, every fragment and the "me" fragment are
     * removed in one transaction, the tab views are dropped and currentId is reset, and then
     * initData rebuilds everything and selects the first page.
     */
    private void checkPageConfig(){
        FunctionPluginModule functionPluginFactory = FunctionPluginModule.getInstance();
        boolean isChange = functionPluginFactory.isPageConfigChange(tabStr);
        if(isChange){
            //页面配置文件变化
            tabViewMap.clear();
            moduleList.clear();
            moduleLoadMap.clear();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for(String key : moduleMap.keySet()){
                transaction.remove(moduleMap.get(key));
            }
            if (myPageFragmentInitFlag) {
                transaction.remove(myPageFragment);
                myPageFragmentInitFlag = false;
            }
            moduleMap.clear();
            // commitAllowingStateLoss lets the removal commit even after the activity has saved
            // its state, as a config broadcast can arrive at any time.
            transaction.commitAllowingStateLoss();

            // buildTab appends views, so the old tab items must be removed first or they would be
            // duplicated.
            tabContainer.removeAllViews();
            currentId = "";

            initData();
        }
    }

    /**
     * Each receiver is unregistered from the same manager it was registered with: the system
     * receivers through the activity and the session and market receivers through
     * localBroadcastManager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (contactInfoReceiver != null) {
            unregisterReceiver(contactInfoReceiver);
        }
        if (localBroadcastManager != null && sessionInfoReceiver != null) {
            localBroadcastManager.unregisterReceiver(sessionInfoReceiver);
        }
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(udateMarketReceiver);
        }
    }

    /**
     * On every focus gain, pb is shown if the contact store is still empty while PortalInitor is
     * syncing; any exception in that check is dropped. The database bar is shown again when the
     * table upgrader is still in state 1.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            try {
                userFirstLogin = ContactModule.getInstance().isNoData();
                if (userFirstLogin) {
                    userFirstLogin = false;
                    if (PortalInitor.getInstance().isSyncingData()) {
                        Log.debug("XYZ","显示初次同步进度条");
                        pb.show(getResources().getString(R.string.pad_m01_str_progress_loading));
                    }
                }
            } catch (Exception e) {
            }
            if (PortalInitor.getInstance().dynamicTableUpgrader.getState() == 1) {
                db_processBar.show(getResources().getString(R.string.pad_m01_str_progress_loading));
            }
        }
    }

    /**
     * Together with onPause, which resets the flag to false, each return to this screen while
     * offline shows the no-network toast again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showToast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        super.setIsShowToast(false);
    }
    /**
     * Back sends the whole task to the background instead of finishing this activity, and the
     * database file is copied through DebugTool.
     */
    @Override
    public void onBackPressed() {
        //返回键事件
        moveTaskToBack(true);

        DebugTool.copyDBFile();

    }

    /**
     * 显示网络不可用的提示框
     */
    private void showToast() {

        // The toast appears only when the network check fails and the base class flag is false.
        if (!NetworkUtil.CheckNetWork(this) && !super.getIsShowToast()) {
            CustemToast.showToast(this, getResources().getString(R.string.m01_net_state_no_connection));
        }
    }

    /**
     * 初始化界面
     */
    private void initUI() {

        // Every view lookup below depends on this layout, so it must come first.
        setContentView(R.layout.pad_m01_main_activity);

        context = this;

        fragmentManager = getFragmentManager();

        mainContainer = (LinearLayout) findViewById(R.id.main_container);
        personIcon = (ImageView) findViewById(R.id.person_icon);
        plusIcon = (ImageView) findViewById(R.id.plus_icon);
        fullScreenButton = (ImageView) findViewById(R.id.full_screen_button);
        leftContainer = (LinearLayout) findViewById(R.id.container_left);
        tabContainer = (LinearLayout) findViewById(R.id.tab_container);
        container = (LinearLayout) findViewById(R.id.container);
        loadingFrame = (LinearLayout) findViewById(R.id.loading_frame);
        // The loading frame stays visible until a fragment calls hideLoadingView.
        loadingFrame.setVisibility(View.VISIBLE);
        personIconBack = (ImageView) findViewById(R.id.person_icon_back);

        User currUser = UserManager.getInstance().getCurrUser();
        personIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(currUser.getUserId(),currUser.getUserRealName()));
        personIconBack.setImageBitmap(ContactModule.getInstance().getPersonIcon(currUser.getUserId(),currUser.getUserRealName()));

        pb = new PadCustomProgressDialog(this);
        //初始化弹出窗口管理器
        PopDialogManager.getInstance().init(PadKKMainActivity.this).setDailogLayout(PopDialogManager.Alignment.CENTER, 900, 1000);

        /***********定时器自动退出后，显示提示信息,向服务器发自动离线状态切换请求********/
        boolean isAutoOfflineLogin = getIntent().getBooleanExtra("offline_logine",false);
        if( isAutoOfflineLogin){
            TimerDetectedModule.getInstance().setisAutoOfflineLoginFlag(true);
            BroadcastSender.getInstance().sendUserLongTimeNoActionBC();

        }
    }

    //侦听应用市场改变皮肤的消息
    private void initMarketSkinUI(){
        //更改导航栏图标
        if(("").equals(currentId)){
            setTabIcon("tab_mobile_message");
        }else{
            setTabIcon(currentId);
        }
        //更改所有模块fragment的标题背景
        for(Map.Entry<String,BaseFragment> entry : moduleMap.entrySet()){
            entry.getValue().setTitleBg();
        }

    }

    /**
     * 创建插件对象并加入到对应的map中，最后默认显示第一个插件
     */
    private void initData() {

        // Every plugin fragment is created eagerly but not added: moduleLoadMap starts at false,
        // and selectCurrentTab adds a fragment the first time its tab is chosen. moduleMap is not
        // cleared here, so on a rebuild checkPageConfig must clear it first.
        FunctionPluginModule functionPluginFactory = FunctionPluginModule.getInstance();

        moduleInfoMap.clear();
        moduleLoadMap.clear();

        moduleList = functionPluginFactory.getFunctionPlugins();
        tabStr = functionPluginFactory.getTabString();
        // buildTab fills moduleInfoMap, and the loop below reads each fragment's info from that
        // map, so this call must come before the loop.
        buildTab();// 创建tab
        for (FunctionPlugin tab : moduleList) {
            String id = tab.id;
            BaseFragment fragment = (BaseFragment) FunctionPluginModule.getInstance().newInstance(id);
            fragment.setId(id);
            moduleMap.put(id, fragment);
            moduleLoadMap.put(id, false);
            FunctionPlugin info = moduleInfoMap.get(id);
            fragment.setData(info);
            fragment.appCode = info.appCode;
            fragment.startUrl = info.startUrl;
            fragment.onInstanceCreate(this);
        }
        // The "me" page gets a fresh instance on every call; checkPageConfig removes the old one
        // and resets myPageFragmentInitFlag first.
        myPageFragment = new MinePadTabFragment();
        FunctionPlugin myTab = functionPluginFactory.getMyPageFunctionPlugin();
        myPageFragment.setId(myTab.id);
        myPageFragment.setData(myTab);
        myPageFragment.onInstanceCreate(this);

        // As currentId is empty both on first start and after checkPageConfig, the first page is
        // always selected and shown.
        String id = functionPluginFactory.getFirstPage();
        selectCurrentTab(id);
    }

    /**
     * 监听事件处理
     */
    void initListener() {
        // The person icon opens the "me" page; personIconBack slides the side bar back in, and
        // fullScreenButton slides it out.
        personIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCurrentTab(MY_PAGE_FRAGMENT);
            }
        });
        personIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabBar();
            }
        });
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTabBar();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The database file is copied on the back key before default handling, which then leads to
        // onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DebugTool.copyDBFile();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选择当前需要显示的插件，该插件如果是首次显示时，需要FragmentManager动态添加Fragment
     *
     * @param id
     */
    void selectCurrentTab(String id) {

        //防止重复点击
        if (id.equals(currentId)) {
            return;
        } else if (id.equals(MY_PAGE_FRAGMENT)) {

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // 改变图标
            setTabIcon(id);
            // 将所有的Fragment都置为隐藏状态
            doHide(transaction);

            if(!myPageFragmentInitFlag){
                myPageFragmentInitFlag = true;
                // myPageFragment is added on first use only; the flag prevents adding the same
                // fragment twice.
                transaction.add(R.id.container, myPageFragment);
            }

            transaction.show(myPageFragment);
            transaction.commitAllowingStateLoss();

            currentId = id;

            return;
        }else {
            currentId = id;
            setTabIcon(id);
        }

        // 将所有的Fragment都置为隐藏状态
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        doHide(transaction);

        BaseFragment fragment = moduleMap.get(id);

        // Creates the fragment if it is missing from moduleMap, for example after checkPageConfig
        // has cleared the map, and shows the loading frame until the fragment reports that it is
        // ready.
        if (fragment == null) {
            // 显示等待层
            loadingFrame.setVisibility(View.VISIBLE);
            //如果当前页面实例不存在的话，重新创建
            fragment = (BaseFragment) FunctionPluginModule.getInstance().newInstance(id);
            fragment.setId(id);
            transaction.add(R.id.container, fragment);
            moduleMap.put(id, fragment);

            FunctionPlugin info = moduleInfoMap.get(id);
            fragment.setData(info);
            fragment.appCode = info.appCode;
            fragment.startUrl = info.startUrl;
        }

        // moduleLoadMap decides whether the fragment still needs adding, so one fragment is never
        // added twice through this path.
        boolean loadFlag = moduleLoadMap.get(id);
        if (!loadFlag) {// 判断fragment是否已经加载
            moduleLoadMap.put(id, true);
            transaction.add(R.id.container, fragment);
        }
        transaction.show(fragment);
        // Hide, add and show are committed together, so only the selected fragment is visible once
        // the commit runs.
        transaction.commitAllowingStateLoss();

    }

    /**
     * 切换tab图标
     *
     * @param selectId
     */
    void setTabIcon(String selectId) {
        // The selected tab gets main_app_color text and its selected icon; every other tab gets
        // 0xff888888 gray text and its normal icon. Each id in moduleList needs an entry in
        // tabViewMap, which holds because buildTab fills both from the same list.
        for (FunctionPlugin fun : moduleList) {
            boolean isCurrentId = false;
            if(selectId.equals(fun.id)){
                isCurrentId = true;
            }

            RelativeLayout layout = tabViewMap.get(fun.id);
            ImageView iconView = (ImageView) layout.findViewById(R.id.tab_image);
            TextView textView = (TextView) layout.findViewById(R.id.tab_name);
            textView.setTextColor(isCurrentId?getResources().getColor(R.color.main_app_color):0xff888888);
            iconView.setBackgroundResource(isCurrentId?fun.configObj.selected_icon_res:fun.configObj.normal_icon_res);
        }
    }

    /**
     * 将之前的所有Fragment都隐藏
     *
     * @param transaction
     */
    void doHide(FragmentTransaction transaction) {
        // myPageFragment is hidden as well, whether or not it has been added yet.
        for(String key : moduleMap.keySet()){
            transaction.hide(moduleMap.get(key));
        }
        transaction.hide(myPageFragment);
    }

    // 创建tab tab_container
    void buildTab() {
        // An empty plugin list hides the whole tab container and creates no items.
        int size = moduleList.size();
        if (size == 0) {
            tabContainer.setVisibility(View.GONE);
            return;
        }
        tabContainer.setVisibility(View.VISIBLE);
        // Each tab item is 60 dp tall.
        int mBarMinSize = AndroidUtil.dip2px(context, 60);
        // The same params object is set on every item, so the topMargin assigned from the second
        // item onward is the value all items end up holding.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mBarMinSize);

        for (int index = 0; index < moduleList.size(); index++) {
            FunctionPlugin tab = moduleList.get(index);
            RelativeLayout layout = (RelativeLayout) View.inflate(this, R.layout.m01_kkpad_main_tab_item, null);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            if (index != 0) {
                params.topMargin = AndroidUtil.dip2px(context, 30);
            }

            layout.setLayoutParams(params);

            // The plugin id stored as the tag is what onClick reads to pick the tab.
            layout.setTag(tab.id);
            TextView textView = (TextView) layout.findViewById(R.id.tab_name);
            textView.setText(getTabLabel(tab));
            layout.setOnClickListener(this);

            tabViewMap.put(tab.id, layout);
            moduleInfoMap.put(tab.id, tab);
            tabContainer.addView(layout);
        }
    }

    /**
     * zh_cn and en use their own labels; any other language falls back to the Chinese label.
     */
    private String getTabLabel(FunctionPlugin tab){
        String labelText;
        LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
        switch (language){
            case zh_cn:
                labelText = tab.label_zh_CN;
                break;
            case en:
                labelText = tab.label_en;
                break;
            default:
                labelText = tab.label_zh_CN;
        }
        return labelText;
    }

    //显示红点
    public void showRedIcon(String tabID, boolean isShow) {
        // A tab id with no entry in tabViewMap is ignored.
        RelativeLayout layout = (RelativeLayout) tabViewMap.get(tabID);
        if (layout != null) {
            TextView iconView = (TextView) layout.findViewById(R.id.msg_redpoint_icon);
            iconView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    //显示数字
    public void showNumberIcon(String tabID, int counter) {
        // A counter of 0 hides the badge. Values above 99 show " 99+ ", so 5 shows "5" and 120
        // shows " 99+ ".
        RelativeLayout layout = (RelativeLayout) tabViewMap.get(tabID);
        if(layout != null) {
            TextView iconView = (TextView) layout.findViewById(R.id.msg_icon);
            iconView.setVisibility(counter == 0 ? View.GONE : View.VISIBLE);
            iconView.setText(counter > 99 ? " 99+ " : counter + "");
        }
    }

    //隐藏加载中页面
    public void hideLoadingView() {
        // With fillAfter false the fade does not keep the view transparent, and the frame is set
        // to GONE when the 200 ms fade ends.
        if (firstLoad) {
            firstLoad = false;
            loadingFrame.setVisibility(View.GONE);
        } else {
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(200);
            animation.setFillAfter(false);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    loadingFrame.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            loadingFrame.startAnimation(animation);
        }
    }

    //显示侧边栏
    public void showTabBar() {
        // personIconBack is disabled so repeated taps cannot start a second slide; hideTabBar
        // enables it again.
        personIconBack.setEnabled(false);

        // Fades the back icon out over 200 ms before the bar slides in.
        AlphaAnimation showAnim = new AlphaAnimation(1, 0);
        showAnim.setDuration(200);
        showAnim.setRepeatCount(0);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                personIconBack.setVisibility(View.GONE);
                fullScreenButton.setEnabled(true);
                // The Timer thread only schedules; each 10 ms tick posts the margin change to the
                // handler so the layout is changed on the main thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) leftContainer.getLayoutParams();
                                // Each tick adds 15 px until the margin reaches 0, then clamps it,
                                // stops the timer and broadcasts that full screen is off. From -90
                                // px this takes six steps to reach 0, and the seventh tick
                                // finishes.
                                if (lp.leftMargin >= 0) {
                                    lp.leftMargin = 0;
                                    leftContainer.setLayoutParams(lp);
                                    timer.cancel();

                                    //发出显示侧边栏广播通知
                                    EWeixinBroadcastSender.getInstance().sendPadFullScreenStateChangeBC(false);
                                } else {
                                    lp.leftMargin += 15;
                                    leftContainer.setLayoutParams(lp);
                                }
                            }
                        });
                    }
                }, 0, 10);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        personIconBack.startAnimation(showAnim);

    }

    //隐藏侧边栏
    public void hideTabBar() {
        // fullScreenButton stays disabled until showTabBar has slid the bar back, so only one
        // slide runs at a time.
        fullScreenButton.setEnabled(false);
        final Timer timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) leftContainer.getLayoutParams();
                        // The slide distance is 60 dp, the same value getSideBarWidth returns; at
                        // a density of 2 that is 120 px.
                        int width = AndroidUtil.dip2px(context,60);
                        // Each tick subtracts 15 px until the margin's magnitude reaches the
                        // width, then clamps it to minus the width, stops the timer, fades the
                        // back icon in over 200 ms and broadcasts full-screen state. With 120 px
                        // the margin reaches -120 after eight steps.
                        if (Math.abs(lp.leftMargin) >= width) {
                            lp.leftMargin = -width;
                            leftContainer.setLayoutParams(lp);
                            timer.cancel();
                            personIconBack.setVisibility(View.VISIBLE);
                            personIconBack.setEnabled(true);
                            AlphaAnimation closeAnim = new AlphaAnimation(0, 1);
                            closeAnim.setDuration(200);
                            personIconBack.startAnimation(closeAnim);

                            //发出全屏状态广播通知
                            EWeixinBroadcastSender.getInstance().sendPadFullScreenStateChangeBC(true);
                        } else {
                            lp.leftMargin -= 15;
                            leftContainer.setLayoutParams(lp);
                        }
                    }
                });
            }

        }, 0, 10);

    }

    @Override
    public void onClick(View v) {

        // The tab's plugin id comes from the tag set in buildTab.
        final String id = (String) v.getTag();
        // A tab with no fragment in moduleMap shows the loading frame first, and selection is
        // delayed 300 ms.
        if (!moduleMap.containsKey(id)) {
            loadingFrame.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectCurrentTab(id);
                }
            }, 300);
        } else {
            selectCurrentTab(id);
        }
    }

    /**
     * The waiting dialog stays up until the handler gets END_DIALOG. mMemberList must be set
     * before URLTask runs, because URLTask reads it.
     */
    private void sendShareUrl(List<ChatGroupMember> memberList, String url){
        // 显示等待的动画
        WaittingDialog.initWaittingDialog(PadKKMainActivity.this, getResources().getString(R.string.m02_str_chat_sendding));
        mMemberList = memberList;
        new URLTask().execute(url);
    }

    /**
     * Discuss sessions are reported as DISCUSS groups; every other session type is reported as
     * GROUP.
     */
    private void hidegroupDetail(int groupID, EMessageSessionType sessionType) {
        ChatGroup.ChatGroupType groupType = (sessionType == EMessageSessionType.Discuss) ? ChatGroup.ChatGroupType.DISCUSS : ChatGroup.ChatGroupType.GROUP;
        ChatModule.getInstance().notifyUserKickOffChatGroup(groupID, groupType);
    }

    /**
     * Only SHARE_URL calls with params are acted on; any other call leaves the opened activities
     * closed and does nothing more. Exceptions are caught and dropped, so a failed external call
     * never reaches the caller.
     */
    private void procellExteralCalling(){
        try{
            CallingAction callingAction = ExternalCallingModule.getInstance().getCallingAction();
            if(callingAction != null){
                // 关闭已打开了的所有activity
                ActivityManager.getInstance().backToSecond();
                if(callingAction.cmdType == CallingAction.ACTION_TYPE.SHARE_URL){
                    Map<String, Object> params = callingAction.params;
                    if(params != null) {
                        final String callURL = (String)params.get("url");

                        ChooseUtil.getInstance().toChooseForward(this);
                        // The callback removes itself first, so it runs for one selection only; an
                        // empty or null selection ends without sending.
                        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                            @Override
                            public void onChooseResult(List<ChatGroupMember> memberList) {
                                ChooseUtil.getInstance().removeCallBack(this);
                                if (memberList == null || memberList.size() == 0) {
                                    return;
                                }
                                sendShareUrl(memberList,callURL);
                            }
                        });
                    }
                }
            }
        }catch (Exception e){
        }
    }

    //发起单聊
    public void beginSession() {
        ChooseUtil.getInstance().choose((Activity) context, null, true, false);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> memberList) {
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0) {
                    return;
                }
                if(memberList.size() == 1){
                    ChatGroupMember member = memberList.get(0);
                    if(member.memberID == UserManager.getInstance().getCurrUserID()){
                        return;
                    }
                    ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, member.memberID, member.name, false);
                    Intent intent = new Intent(context, KKChatMessageActivity.class);
                    intent.putExtra("sessionID", session.localSessionId);
                    intent.putExtra("fromContact", true);
                    startActivity(intent);
                }else {
                    // 需要多人讨论组
                    // 显示等待的动画
                    WaittingDialog.initWaittingDialog(context, getResources().getString(R.string.m01_str_chat_creat_discuss_group));
                    new Thread() {
                        public void run() {
                            // 初始化数据
                            ChatGroup chatGroup = new ChatGroup();
                            ObjectHolder objHolder = new ObjectHolder();
                            ChatGroupMember groupMember;
                            chatGroup.createrID = UserManager.getInstance().getCurrUser().getUserId();
                            // The current user is taken out of the list if chosen and then
                            // appended once as ADMIN of type PERSON, so the creator is always the
                            // last member.
                            int index = -1;
                            for (int i = 0; i < memberList.size(); i++) {
                                if (memberList.get(i).memberID == UserManager.getInstance().getCurrUserID()) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index != -1) {
                                memberList.remove(index);
                            }
                            groupMember = new ChatGroupMember();
                            groupMember.memberID = UserManager.getInstance().getCurrUser().getUserId();
                            groupMember.name = UserManager.getInstance().getCurrUser().getUserRealName();
                            groupMember.groupID = 0;
                            groupMember.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
                            groupMember.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                            memberList.add(groupMember);
                            StringBuffer stringBuffer = new StringBuffer();
                            // The group name joins up to the first three names and adds "..." when
                            // there are more than three members. Chosen A, B, C plus self gives
                            // four members and "A,B,C..."; chosen A and B gives "A,B,Me-name" with
                            // no ellipsis.
                            int size = memberList.size() > 2 ? 3 : memberList.size();
                            for (int i = 0; i < size; i++) {
                                stringBuffer.append(memberList.get(i).name);
                                stringBuffer.append(",");
                            }
                            String names = stringBuffer.toString();
                            names = names.substring(0, names.lastIndexOf(","));
                            names = memberList.size() > 3 ? (names + "...") : names;
                            chatGroup.name = names;
                            chatGroup.type = ChatGroup.ChatGroupType.DISCUSS;
                            chatGroup.createName = UserManager.getInstance().getCurrUser().getUserRealName();
                            // 开始创建讨论组
                            int retCode = ChatGroupModule.getInstance().createChatGroup(chatGroup, memberList, objHolder, 0);
                            Message msg = handler.obtainMessage();
                            msg.what = HANDLE_EVENT_CREATE_DISCUSS;
                            msg.arg1 = retCode;
                            msg.arg2 = 0;
                            msg.obj = objHolder.value;
                            handler.sendMessage(msg);
                        }
                    }.start();
                }
            }
        });

    }

    //手机PC互联
    public void beginOwnSession() {
        // Opens a P2P session with the user's own id, titled with the my-PC string.
        User user = UserManager.getInstance().getCurrUser();
        ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, user.getUserId(), context.getResources().getString(R.string.m01_str_session_mypc), false);
        Intent intent2 = new Intent(context, KKChatMessageActivity.class);
        intent2.putExtra("sessionID", session.localSessionId);
        intent2.putExtra("fromContact", true);
        startActivity(intent2);
    }

    //扫一扫
    public void scanQR() {
        // The scanner starts only when camera permission is granted; a denial does nothing.
        PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
            @Override
            public void onResult(boolean isPass) {
                if(isPass) {
                    Intent intent = new Intent(context, CaptureActivity.class);
                    intent.putExtra("fromPlugin",false);
                    intent.putExtra("hintMsg","");
                    startActivityForResult(intent, REQUEST_QR);
                }
            }
        });
    }

    //添加公共服务
    public void addPublicService() {
        startActivity(new Intent(context, AddPublicServActivity.class));

    }

    //多人语音通话
    @Override
    public void multiVoiceChat() {
        // After selection, the phone meeting config must be non-empty; otherwise a toast is shown
        // and nothing is started.
        ChooseUtil.getInstance().choose((Activity) context, null, true, false);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> memberList) {
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0) {
                    return;
                }

                if(TextUtils.isEmpty(UserSettingModule.getInstance().getPhoneMeetingConfig())){
                    Toast.makeText(context,getResources().getString(R.string.m02_str_multiple_call_url_isnull),Toast.LENGTH_SHORT).show();
                    Log.debug(TAG,"语音通话 url is null");
                    return;
                }

                Intent intent =  new Intent(context, PhoneMeetingView.class);
                // Casting to ArrayList picks the Serializable overload of putExtra for the member
                // list.
                intent.putExtra("peopleList",(ArrayList) memberList);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful QR request is handled here. The early returns skip
        // super.onActivityResult, while the person and public-service branches and every other
        // request reach it.
        if (resultCode == RESULT_OK && requestCode == REQUEST_QR) {
            String log = data.getStringExtra("code");
            Log.info(TAG, "二维码 code >> " + log);
            // 判断是不是个网址
            if (FaceModule.isUrl(log)) {
                log = FaceModule.fitWWW(log);
                String appID = AppModule.getInstance().getDefaultAppID();
                if (appID != null && !appID.equals("")) {
                    Was.getInstance().loadApp(appID, log);
                }
                return ;
            }
            // Codes must be at least two characters long to hold the two-character type prefix.
            if (log == null || log.equals("") || log.length() < 2) {
                Log.info(TAG, "无法被识别的二维码 >> " + log);
                CenterWindowTips tips = new CenterWindowTips((Activity)context);
                tips.setContentStr(getResources().getString(R.string.m01_error_hint_qrcode_scan));
                tips.show();
                return ;
            }

            String type;
            String sid;

            if(log.charAt(0) == '\ufeff'){
                type = log.substring(1, 3); // 用户 10 ，公共服务 11
                sid = log.substring(3);
            }else{
                type = log.substring(0, 2); // 用户 10 ，公共服务 11
                sid = log.substring(2);
            }

            int id;
            // A non-numeric id part shows the same scan-error tip as an unknown code.
            try {
                id = Integer.parseInt(sid);
            } catch (final Exception e) {
                Log.error(TAG,"",e);
                CenterWindowTips tips = new CenterWindowTips((Activity)context);
                tips.setContentStr(getResources().getString(R.string.m01_error_hint_qrcode_scan));
                tips.show();
                return ;
            }

            if (type.equals("10")) {
                // 选择人员插件打开人员详情
                Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                intent.putExtra("userID", id);
                startActivity(intent);
            } else if (type.equals("11")) {
                // A cached service opens the follow screen at once; otherwise a worker thread
                // syncs its details and the handler continues through
                // HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH.
                PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(id);
                if (publicSrv == null) {
                    WaittingDialog.initWaittingDialog(context,getResources().getString(R.string.m01_str_search_public_service));
                    final int sid1 = id;
                    new Thread() {
                        public void run() {
                            int retCode = PublicServiceModule.getInstance().syncPublicServeDetail(sid1);
                            Message msg = handler.obtainMessage();
                            msg.what = HANDLE_EVENT_SYNC_SINGLE_PUBLIC_SRV_FINISH;
                            msg.arg1 = retCode;
                            msg.arg2 = sid1;
                            handler.sendMessage(msg);
                        };
                    }.start();
                } else {
                    Intent intent = new Intent(context, FollowPublicServActivity.class);
                    intent.putExtra("FOLLOWORNOT", PublicServiceModule.getInstance().isFollowedPublicSrv(id));
                    intent.putExtra("NAME", publicSrv.name);
                    intent.putExtra("DESCS", publicSrv.descs);
                    intent.putExtra("SID", id);
                    startActivity(intent);
                }
            } else {
                // 无法被处理的二维码
                Log.info(TAG, "无法被KK识别的二维码类型 type >> " + type);
                CenterWindowTips tips = new CenterWindowTips((Activity)context);
                tips.setContentStr(getResources().getString(R.string.m01_error_hint_qrcode_scan));
                tips.show();
                return ;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 判断该插件是否为支持待办事项的插件 （有两种插件支持待办事项：1.待办事项插件 2.其他插件，并勾选支持待办事项）
     *
     * @param sessionInfo
     * @return 支持待办事项返回true 否则false
     */
    public boolean isToDoItem(ChatSession sessionInfo){
        App  mApp = AppModule.getInstance().getApp(sessionInfo.typeId+"");
        if(mApp!=null && App.AppMode.TODO_LIST == mApp.getAppMode()){
            //判断是否是支持待办事项的消息
            return true;
        }else if(mApp!=null && App.AppMode.NO_TODO == mApp.getAppMode() ){
            //判断是否是设置为不支持待办事项的插件的同一code的插件

            mApp = AppModule.getInstance().getAppByReciver(mApp.getAppCode());
            if(mApp!=null && App.AppMode.TODO_LIST == mApp.getAppMode()){
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int getSideBarWidth() {
        // Same 60 dp width that hideTabBar slides the side bar by.
        return AndroidUtil.dip2px(context,60);
    }

    @Override
    public void showFullScreenMode(boolean isFullScreen) {
        setFullScreenMode(isFullScreen);
    }

    private void setFullScreenMode(boolean isFullScreen){
    }

    @Override
    public void createGroup() {
    }

    @Override
    public BaseFragment getFunctionPlugin(String id) {
        return null;
    }

    @Override
    public void hideShadowLayer() {

    }

    @Override
    public void hideTitleBar() {

    }

    @Override
    public void showShadowLayer() {

    }

    @Override
    public void showTitleBar() {

    }

    class URLTask extends AsyncTask<String, Integer, String> {
        /**
         * Runs off the main thread: it fetches link info, builds one message per selected member,
         * and hands the sending to a further thread.
         */
        protected String doInBackground(String... strings) {
            String strUrl = new String(strings[0]);

            String retJson = "";
            MessageCardInfo cardInfo = null;
            // A non-empty card title makes the message a UrlCard with card JSON; otherwise the raw
            // URL is wrapped as text JSON and the content type keeps its initial PicText value.
            cardInfo = ChatModule.getInstance().getUrlInfo(strUrl, mStrUA);

            EContentType type = EContentType.PicText;
            if (cardInfo.title != null && !"".equals(cardInfo.title)) {
                type = EContentType.UrlCard;
                retJson = ChatModule.getInstance().generateCardMsgJson(cardInfo);
            } else {
                String txt = strUrl;
                retJson = ChatModule.getInstance().generateTextMsgJson(txt);
            }

            final List<ChatSessionMessage> MSGList = new ArrayList<ChatSessionMessage>();
            for (int i = 0; i < mMemberList.size(); i++) {
                ChatGroupMember member = mMemberList.get(i);
                ChatSessionMessage m;

                // Person members map to P2P, groups to Group and discuss groups to Discuss; any
                // other member type stays P2P.
                EMessageSessionType sessionType = EMessageSessionType.P2P;
                if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) { // 人员
                    sessionType = EMessageSessionType.P2P;
                } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) { // 群组
                    sessionType = EMessageSessionType.Group;
                } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) { // 讨论组
                    sessionType = EMessageSessionType.Discuss;
                }

                // The session is started before the message is created, so createMessage has a
                // session to attach to; the stored copy is then read back by its local ids for
                // sending.
                ChatModule.getInstance().startChatSession(sessionType, member.memberID, member.name, false);
                m = ChatModule.getInstance().createMessage(sessionType, member.memberID, type, retJson, 0);
                MSGList.add(ChatModule.getInstance().getMessageByLocaMsgIDX(m.localSessionId, m.localMsgID));
            }

            // Messages are sent one by one on a separate thread, and END_DIALOG is posted only
            // after the last one.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < MSGList.size(); i++) {
                        ChatSessionMessage m = MSGList.get(i);
                        int ret = ChatModule.getInstance().sendChatMessage(m);
                        if (ret == 611) { // 已经被踢出群组
                            hidegroupDetail(m.receiverId, m.messageSessionType);
                        }
                    }

                    Message msg = handler.obtainMessage();
                    msg.what = END_DIALOG;
                    msg.obj = true;
                    handler.sendMessage(msg);
                }
            }).start();
            // Returns right after starting the sender thread, so onPostExecute hides pb before
            // sending ends; the waiting dialog stays up until END_DIALOG.
            return "";
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so pb covers message preparation.
            pb.show(getResources().getString(R.string.pad_m01_str_progress_loading));
        }

        protected void onPostExecute(String result) {   //result为doInBackground()的返回结果
            super.onPostExecute(result);
            pb.hide();
        }

    }
}
