/*
 * Hosts a packaged web app, found by appCode, inside a tab and links it to the native shell.
 * initCustomView looks the App up in AppModule. When its status is NORMAL, Was is asked to load
 * the page under a random page id with this fragment as container, and the WebView then arrives
 * through putWebview. Otherwise a hint is shown, a package download starts, and checkAppState
 * retries on AppObserver callbacks or after ten seconds. For the code "kk_workbench" the fragment
 * also acts as the workspace tab, with its own title bar, red-dot badge, new-app flag and
 * connection text. Back presses and tab activation reach the page as onBack, onPause and onResume
 * events, and removeNesseryEventListener unregisters everything and kills the page app.
 */
package com.lorretec.eweixin.portalUI.funcplugin.hybirdpage;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.was.webruntime.SslErrorCallBack;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.easymi.was.webruntime.WasWebviewContainer;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.notification.DeskIconNumModule;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;
import com.lorretec.eweixin.portalUI.app.ShowUserFavAppNewActivity;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.setting.ShowQRActivity;
import com.lorretec.eweixin.portalUI.utils.topmenu.TopFullMenuPopwindow;
import com.se.kkplus.R;

import java.util.Map;
import java.util.Random;

public class HybirdPageFragment extends BaseFragment implements WasWebviewContainer, AppObserver {
    FrameLayout contentContainer;
    RelativeLayout hintLayer;
    TextView hint;
    TextView back;
    LinearLayout anxinTitleBar;
    TextView anxinKKState;
    TextView anxinRightSetting;
    ImageView anxinLeftSetting;
    WebView webView;
    /**
     * Built without a Looper in onInstanceCreate, so its handleMessage runs on the thread that
     * created it rather than on the thread reporting an app change.
     */
    Handler xHander;
    AppObserver xObserver;
    ImageView mPlusIcon;
    ImageView new_app_flag;


    /**
     * The App resolved from appCode; it stays null when no app matches, in which case killApp is
     * skipped on removal.
     */
    App app;

    /**
     * A number from 0 to 999 as text, combined with the app id by WasAppRuntime.getPageAppId to
     * name this page instance in fireEvent and killApp calls; it is set only once the app was
     * found.
     */
    String randomPageId;

    /**
     * Set once loadPageApp has been requested; it stops checkAppState from loading a second time
     * and gates the onPause/onResume events, which need a loaded page.
     */
    boolean loadFlag=false;

    BroadcastReceiver anxinBroadcastReceiver;

    boolean isAnxinWorkspace=false;//标记当前是否是kk中的工作台

    /**
     * Workspace mode must be decided here because initCustomView reads isAnxinWorkspace
     * afterwards. Every change reported to xObserver is passed through xHander to
     * checkWorkSpaceNewsCount and updataNewAppFlag.
     */
    @Override
    public void onInstanceCreate(MainUIController mainUIController) {
        super.onInstanceCreate(mainUIController);
        if(appCode!=null){
            if(appCode.equals("kk_workbench")){
                isAnxinWorkspace=true;
                //获取工作台上通知的个数
                checkWorkSpaceNewsCount();
                xObserver=new AppObserver() {
                    @Override
                    public void notifyAppsChange() {
                        xHander.sendEmptyMessage(0);
                    }

                    @Override
                    public void notifyAppChange(String id) {
                        xHander.sendEmptyMessage(0);
                    }
                };
                AppModule.getInstance().addAppObserver(xObserver);
                xHander=new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        checkWorkSpaceNewsCount();
                        updataNewAppFlag();
                    }
                };
            }
        }
    }

    /**
     * The tab's red dot shows when the workspace has a new app or a nonzero news count; for
     * example zero news with one new app still shows the dot, while the desk icon number, when set
     * here, receives only the count, 0.
     */
    private void checkWorkSpaceNewsCount(){
        int workSpaceNewsCount = AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.WORKSPACE);
        boolean dot=false;
        if(AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)) {
            dot=true;
        }
        if(workSpaceNewsCount!=0){
            dot=true;
        }
        controller.showRedIcon(id,dot);
        if(FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message")==null){
            //如果显示的应用有ec, 则由ec来进行设置图标上的通知数
            DeskIconNumModule.setDeskIconNum(context,workSpaceNewsCount);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAnxinWorkspace){
            checkWorkSpaceNewsCount();
            updataNewAppFlag();
        }
    }

    /**
     * Each time the workspace tab becomes active, the badge refresh runs on a new thread instead
     * of the calling one.
     */
    @Override
    public void onInteractActive(boolean active) {
        super.onInteractActive(active);
        if(active){
            if (isAnxinWorkspace){
                new Thread(){
                    @Override
                    public void run() {
                        AppModule.getInstance().refreshAllAppBadge();
                    }
                }.start();
            }
        }
        if(loadFlag&&webView!=null){//如果页签激活或者离开激活都将触发触发 系统级方法onPause|onResume
            String event="";
            if(!active){
                event="onPause";
            }else{
                event="onResume";
            }
            // The event is addressed to the page instance id rather than the bare app id, so only
            // this tab's page receives it.
            String appId= WasAppRuntime.getPageAppId(app.getAppId(),randomPageId);
            Was.getInstance().fireEvent(appId,event,null);
        }
    }

    /**
     * The flag view is looked up only in workspace mode, so the null check makes this a no-op in
     * other tabs.
     */
    private void updataNewAppFlag(){
        if (new_app_flag==null)return;
        if (AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)){
            new_app_flag. setVisibility(View.VISIBLE);
        }else{
            new_app_flag. setVisibility(View. GONE);
        }
    }
    /**
     * Builds the layout and then resolves the app; an empty appCode returns the bare layout with
     * no app lookup, observer or load.
     */
    @Override
    public View initCustomView() {
        FrameLayout result=(FrameLayout)View.inflate(context, R.layout.hybirdpage_fragment,null);
        contentContainer = (FrameLayout)result.findViewById(R.id.contentContainer);
        hintLayer = (RelativeLayout)result.findViewById(R.id.hintLayer);
        hint = (TextView)result.findViewById(R.id.hint);
        mPlusIcon=(ImageView)result.findViewById(R.id.tab_plus_icon);
        back=(TextView)result.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleKeyBackEvent();
            }
        });
        TextView kk_state= (TextView)result.findViewById(R.id.kk_state);
        kk_state.setText(getModuleTitle());
        if(FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message")==null||TopFullMenuPopwindow.getMenuCount()==0){//隐藏+号图标
            mPlusIcon.setVisibility(View.GONE);
        }else{
            mPlusIcon.setVisibility(View.VISIBLE);
        }

        initListener();

        if(isAnxinWorkspace){ //如果是工作台则隐藏掉顶部状态条，换成kk自己的状态条
            LinearLayout mainTitleBar=result.findViewById(R.id.main_title_bar);
            mainTitleBar.setVisibility(View.GONE);
            anxinTitleBar = result.findViewById(R.id.anxin_title_bar);
            anxinTitleBar.setVisibility(View.VISIBLE);
            anxinKKState = result.findViewById(R.id.anxin_kk_state);
            anxinLeftSetting = result.findViewById(R.id.anxin_setting_left);
            anxinRightSetting = result.findViewById(R.id.anxin_setting_right);
            new_app_flag =result. findViewById(R.id.new_app_flag);
            anxinRightSetting .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i=new Intent(context, ShowUserFavAppNewActivity. class);
                          i.putExtra("place",App.APP_PLACE.WORKSPACE.value());
                            startActivity(i);
                        }
            });
            anxinLeftSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShowQRActivity.class);
                    startActivity(intent);
                }
            });
            setAnxinTitle();
            TextView anxinDivider=result.findViewById(R.id.anxin_divider);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)anxinDivider.getLayoutParams();
            // The divider takes the status bar height so the custom title bar sits below the
            // system status bar.
            layoutParams.height = AndroidUtil.getStatusBarHeight(context);
            anxinDivider.setLayoutParams(layoutParams);
            anxinDivider.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));
        }

        if(TextUtils.isEmpty(appCode)){
            return result;
        }
        app = AppModule.getInstance().getAppByCode(appCode);

        // With no matching app the fragment registers as an observer, so a later notifyAppsChange
        // can run checkAppState once the app appears.
        if(app==null){
            hintLayer.setVisibility(View.VISIBLE);
            AppModule.getInstance().addAppObserver(this);
            return result;
        }
        randomPageId=""+new Random().nextInt(1000);
        // Normal apps load at once and stay observed. Any other status shows the hint, requests a
        // package download over any network type, and schedules one checkAppState after 10000 ms
        // in case no change notification arrives.
        if(app.getAppStatus() == App.AppStatus.NORMAL){
            loadFlag=true;
            Was.getInstance().loadPageApp(app.getAppId(),randomPageId,startUrl,this, Was.PAGE_TYPE.Hybird);
            AppModule.getInstance().addAppObserver(this);
        }else{
            hintLayer.setVisibility(View.VISIBLE);
            AppModule.getInstance().addAppObserver(this);
            result.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkAppState();
                    sendUIEvent(0);
                }
            },10000);
            AppModule.getInstance().downloadAppPkg(app.getAppId(),app.getVersion()+"", TransferManagerInterface.NetType.ALL,app.getType(),null);
        }
        updataNewAppFlag();
        return result;
    }
    /**
     * CONNECT yields an empty string, which falls back to the module title; CONNECTING and
     * UN_CONNECT show their status text instead.
     */
    private void setAnxinTitle(){
        String text = "";
        CommunicatorManagerInterface.ConnState cmdConnectState = CommunicatorManager.getInstance().getCmdConnectState();
        switch (cmdConnectState) {
            case CONNECTING:
                text = context.getResources().getString(R.string.m02_str_net_connecting);
                break;
            case UN_CONNECT:
                text = context.getResources().getString(R.string.m02_str_net_no_connection);
                break;
            case CONNECT:
                text = "";
                break;
        }
        anxinKKState.setText(text.equals("")?getModuleTitle():text);
    }
    /**
     * Each tap creates a new popup menu anchored to the plus icon.
     */
    void initListener(){
        mPlusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopFullMenuPopwindow menuPopupWindow=new TopFullMenuPopwindow(context,controller);
                menuPopupWindow.showPopupWindow(mPlusIcon);
            }
        });
    }
    /**
     * Re-reads the app because it may have been installed or updated since the view was built.
     * Once it is NORMAL the hint hides, the page loads, and the observer is removed. Otherwise the
     * download is requested again, so each change notification retries it; a still-missing app
     * does nothing.
     */
    void checkAppState(){
        if(loadFlag){
           return;
        }
        app = AppModule.getInstance().getAppByCode(appCode);
        if(app!=null) {
            if (app.getAppStatus() == App.AppStatus.NORMAL) {
                /**
                 * 可用
                 */
                hintLayer.setVisibility(View.GONE);
                loadFlag = true;
                Was.getInstance().loadPageApp(app.getAppId(), randomPageId, startUrl, this, Was.PAGE_TYPE.Hybird);
                AppModule.getInstance().removeAppObserver(this);
            }else{
                AppModule.getInstance().downloadAppPkg(app.getAppId(), app.getVersion()+"", TransferManagerInterface.NetType.ALL, app.getType(), null);
            }
        }
    }

    /**
     * Returning true while the fragment is detached ends handling here; otherwise what 0 runs
     * checkAppState, and returning false lets the Handler go on to its own handleMessage.
     */
    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(!isAdded()) return true;
                if(msg.what==0){

                    checkAppState();
                }
                return false;
            }
        };
    }

    @Override
    public void notifyAppsChange() {
        sendUIEvent(0);
    }

    /**
     * Before the app is known any change might concern it, so every id triggers a check;
     * afterwards only its own id does.
     */
    @Override
    public void notifyAppChange(String id) {
        if(app==null){
            sendUIEvent(0);
        }else{
            if(app.getAppId().equals(id)){
                sendUIEvent(0);
            }
        }
    }

    /**
     * Without a WebView the main UI is moved to the back. Otherwise the page receives onBack, and
     * native navigation happens only when fireEvent returns true: with no history the main UI
     * moves back, and the WebView is also asked to step back one entry. It always returns true, so
     * the key counts as handled.
     */
    @Override
    public boolean handleKeyBackEvent() {
        if(webView==null&& controller!=null){
            controller.moveMainUIToBack();
            return true;
        }
        String appId= WasAppRuntime.getPageAppId(app.getAppId(),randomPageId);
        boolean result= Was.getInstance().fireEvent(appId,"onBack",null);

        if(webView!=null&&!webView.canGoBackOrForward(-1)&&result){//如果没有可返回的页面则返回上一页面...
            if(controller!=null){
                controller.moveMainUIToBack();
            }
        }

        if(webView!=null&&result){
            webView.goBackOrForward(-1);
        }
        return true;
    }

    /**
     * Registers for the "kk.connstate.change" local broadcast so the workspace title follows the
     * connection state; removeNesseryEventListener unregisters this same receiver, so the two
     * calls go in pairs.
     */
    @Override
    public void addNesseryEventListener() {
        anxinBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!isAdded())return;
                if (isAnxinWorkspace){
                    setAnxinTitle();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("kk.connstate.change");
        localBroadcastManager.registerReceiver(anxinBroadcastReceiver,intentFilter);
    }

    /**
     * Removes this fragment and xObserver from AppModule and kills the page instance named by the
     * app id and randomPageId.
     */
    @Override
    public void removeNesseryEventListener() {
        AppModule.getInstance().removeAppObserver(this);
        AppModule.getInstance().removeAppObserver(xObserver);
        if(app!=null){
            String appId= WasAppRuntime.getPageAppId(app.getAppId(),randomPageId);
            Was.getInstance().killApp(appId);
        }
        localBroadcastManager.unregisterReceiver(anxinBroadcastReceiver);
    }

    @Override
    public void config(Map<String, Object> map) {

    }

    @Override
    public void confirm(String title, String s1, String ok, String cancel, PendingIntent pendingIntent, PendingIntent pendingIntent2) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onVPNLoginFailed(int code, String s) {

    }

    @Override
    public void onVPNLoginUICreate(Bundle bundle, VPNInfo vpnInfo, VPNRequestCallBack vpnRequestCallBack) {

    }

    @Override
    public void onLoadingUIShow(boolean b, String s, String s1) {

    }

    /**
     * Receives the page's WebView and fills contentContainer with it; from then on
     * handleKeyBackEvent uses page navigation instead of moving the main UI back.
     */
    @Override
    public void putWebview(WebView webView) {
        this.webView=webView;
        contentContainer.addView(webView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Clearing the reference makes the back key and the load-finished logic treat the page as
     * gone.
     */
    @Override
    public void removeWebview(WebView webView) {
        this.webView=null;
        contentContainer.removeView(webView);
    }

    @Override
    public void onPageLoadStarted(WebView webView, String s) {

    }

    /**
     * The update is posted to the back button so visibility changes run on its UI thread. The page
     * is probed with an onBack event: when that returns true, the button hides if there is no
     * history and shows if there is; when it returns false, the visibility stays as it was.
     */
    @Override
    public void onPageLoadFinished(final WebView webView, String s) {
        if(back!=null){
            back.post(new Runnable() {
                @Override
                public void run() {
                    if(HybirdPageFragment.this.webView==null&& controller!=null){
                        back.setVisibility(View.GONE);
                    }
                    String appId= WasAppRuntime.getPageAppId(app.getAppId(),randomPageId);
                    boolean result= Was.getInstance().fireEvent(appId,"onBack",null);
                    if(HybirdPageFragment.this.webView!=null&&!HybirdPageFragment.this.webView.canGoBackOrForward(-1)&&result){
                        back.setVisibility(View.GONE);
                    }else  if(HybirdPageFragment.this.webView!=null&&result){
                        back.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }

    @Override
    public void onPageLoadFailed(WebView view, String failingUrl, int errorCode, String description) {

    }

    @Override
    public void onReceivedSslError(SslErrorCallBack callBack) {

    }

    @Override
    public void onHome() {

    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadfinish() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void setScreenOrientation(int i) {

    }

    @Override
    public void setScreenMode(int i) {

    }

    @Override
    public void setVideoFullScreen(boolean b, View view, WebChromeClient.CustomViewCallback customViewCallback) {

    }


}
