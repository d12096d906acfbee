/*
 * Tab fragment that shows a web page through the Was runtime. initCustomView builds a title bar, a
 * content area and a tap-to-retry error page. If the user token needs refreshing, it polls every
 * 500 ms through UI event 100 and loads once the token is ready; otherwise it loads at once. Was
 * page callbacks drive a simulated progress bar through a one-second timer and UI events 1, 2, 3
 * and 5, and attach or detach the error page. Detaching unregisters the update receiver and kills
 * the page app named by appId and randomPageId.
 */
package com.lorretec.eweixin.portalUIPad.h5page;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.was.webruntime.SslErrorCallBack;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.easymi.was.webruntime.WasWebviewContainer;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;
import com.lorretec.eweixin.portalUI.setting.MySettingActivity;
import com.lorretec.eweixin.portalUI.utils.RightTopPopwindow;
import com.lorretec.eweixin.portalUIPad.base.BaseFragment;
import com.se.kkplus.R;

import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class H5PageFragment extends BaseFragment implements WasWebviewContainer {

    /**
     * Decimal text of a number from 0 to 999; paired with appId, it names the page app in Was both
     * when loading and when killing.
     */
    String randomPageId;
    LinearLayout webContainer,errorPage;
    FrameLayout contentContainer;
    WebView overScrollWebView;
    ProgressBar mProgressBar;
    RelativeLayout main_title_bar;
    TextView errorTitle,errorDetail;
    ImageView errorIcon;
    /**
     * timer drives progress ticks after each load start; tokenChecker polls the token until load
     * can run.
     */
    Timer timer,tokenChecker;
    /**
     * Written on the timer thread and read by the handler on the UI thread; clearTimer resets it
     * to 0.
     */
    int mCount = 0;
    /**
     * Guards the retry tap so repeated taps do not start overlapping loads; cleared when a load
     * finishes or fails.
     */
    boolean refreshing = false;
    /**
     * Runs after the base onViewCreated and replaces any skin background setTitleBg applied with
     * light grey; a restored instance has no title bar and skips this.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(main_title_bar != null) {
            main_title_bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
    }

    @Override
    public View initCustomView() {
        // Inflated without a parent; it is added over the WebView only when a load fails.
        errorPage= (LinearLayout) View.inflate(this.context, R.layout.webview_error_page,null);
        errorIcon = (ImageView) errorPage.findViewById(R.id.c1);
        errorTitle = (TextView) errorPage.findViewById(R.id.c2);
        errorDetail = (TextView) errorPage.findViewById(R.id.c3);
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry needs a WebView from putWebview; it hides the hint and reloads startUrl in
                // that same WebView.
                if(overScrollWebView != null && !refreshing) {
                    refreshing = true;
                    showErrorHint(false);
                    overScrollWebView.loadUrl(startUrl);
                }
            }
        });
        FrameLayout layout = (FrameLayout) View.inflate(this.context, R.layout.h5page_fragment,null);
        webContainer = (LinearLayout) layout.findViewById(R.id.webContainer);
        contentContainer = (FrameLayout) layout.findViewById(R.id.contentContainer);
        mProgressBar = (ProgressBar) layout.findViewById(R.id.my_progress);
        mProgressBar.setVisibility(View.GONE);
        main_title_bar = (RelativeLayout) layout.findViewById(R.id.main_title_bar);
        //隐藏标题栏上的图标
        ImageView settingIcon = (ImageView) layout.findViewById(R.id.setting);
        ImageView plusIcon = (ImageView) layout.findViewById(R.id.plus_icon);
        // Both title icons start hidden; the plus icon keeps a click handler for the menu below.
        settingIcon.setVisibility(View.INVISIBLE);
        plusIcon.setVisibility(View.INVISIBLE);


        TextView state = (TextView) layout.findViewById(R.id.kk_state);
        state.setTextColor(Color.BLACK);
        String title = getModuleTitle();
        state.setText(title);

        // Looks up the setting icon again in webContainer and keeps it in the field the update
        // receiver uses, so the new-version badge can be set now or on a later broadcast.
        settingIcon = (ImageView) webContainer.findViewById(R.id.setting);
        this.settingIcon = settingIcon;
        if(ClientUpdateModule.getInstance().checkNeedUpdateClient()){
            settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
        }
        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,MySettingActivity.class);
                startActivity(intent);
            }
        });
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popup width is three fifths of the screen width; for a 1280 px wide screen that
                // is 768 px.
                final RightTopPopwindow popwindow = new RightTopPopwindow(context, (AndroidUtil.getScreenWidth(context) *3/5));
                // The chat entry needs IM enabled; the create-group entry also needs group
                // creation to be allowed.
                if (UserSettingModule.getInstance().getKKConfigShowIM()) {

                    popwindow.addView(R.drawable.sponsor_chat, getResources().getString(R.string.m00_menu_launch_chat)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            controller.beginSession();
                            popwindow.disMissPopWindow();
                        }
                    });
                }
                if (UserSettingModule.getInstance().getKKConfigShowIM() && UserSettingModule.getInstance().canCreateGroup()) {
                    popwindow.addView(R.drawable.sponsor_chat, getResources().getString(R.string.m02_create_group)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            controller.createGroup();
                            popwindow.disMissPopWindow();
                        }
                    });
                }
                popwindow.addView(R.drawable.sponsor_chat, getResources().getString(R.string.m00_menu_add_public_service)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.addPublicService();
                        popwindow.disMissPopWindow();
                    }
                });

                popwindow.addView(R.drawable.sponsor_chat, getResources().getString(R.string.m00_menu_scan)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.scanQR();
                        popwindow.disMissPopWindow();
                    }
                });
                // 如果没添加消息模块
                if (FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message") == null) {
                    popwindow.addView(R.drawable.sponsor_chat, getResources().getString(R.string.m00_menu_send_to_pc)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            controller.beginOwnSession();
                            popwindow.disMissPopWindow();
                        }
                    });
                }
                popwindow.showPopWindow(plusIcon ,popwindow.getShowOffSet(plusIcon) , AndroidUtil.dip2px(context, 2.0F));
            }
        });
        // With IM enabled the plus icon is set GONE and frees its space; otherwise it stays
        // INVISIBLE as set above.
        if (UserSettingModule.getInstance().getKKConfigShowIM()) {
            plusIcon.setVisibility(View.GONE);
        }
        randomPageId = ""+new Random().nextInt(1000);
        // When the token needs a refresh, a Timer thread posts event 100 at once and every 500 ms.
        // Otherwise load runs now, during onCreateView.
        if(UserManager.getInstance().tokenNeedRefresh()){
            tokenChecker = new Timer();
            tokenChecker.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendUIEvent(100);
                }
            },0,500);
        }else {
            load();
        }
        return layout;
    }

    /**
     * Falls back to appId "153" when appCode matches no App. It switches the host to full-screen
     * mode, then passes this fragment to Was as container, which makes Was call putWebview and the
     * page-load callbacks.
     */
    void load() {
        App app =  AppModule.getInstance().getAppByCode(this.appCode);
        appId = app != null ? app.getAppId() : "153";
        controller.showFullScreenMode(true);
        Was.getInstance().loadPageApp(appId,randomPageId, startUrl,this, Was.PAGE_TYPE.H5);
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Event codes: 0 shows the error hint, 1 shows the progress bar, 2 and 3 hide it
                // and stop the timer, 5 advances progress, 100 checks the token. Returning false
                // lets the Handler also run its own handleMessage.
                if (msg.what == 0) {
                    //展示错误界面
                    showErrorHint(true);
                }else if(msg.what == 1){
                    // 展示加载动画
                    mProgressBar.setVisibility(View.VISIBLE);
                }else if(msg.what == 2){
                    // 隐藏加载动画
                    mProgressBar.setVisibility(View.GONE);
                    clearTimer();
                }else if(msg.what == 3){
                    // 加载失败，隐藏加载动画
                    mProgressBar.setVisibility(View.GONE);
                    clearTimer();
                }else if(msg.what == 5){
                    // Progress is arg-free and uses mCount: ticks 1 to 4 give 10 to 40, ticks 5 to
                    // 7 give 40 to 60 (tick 6 gives 50). Anything past 7 stops the timer, so the
                    // bar stops at 60 until finish hides it.
                    if(mCount <= 4){
                        mProgressBar.setProgress(mCount * 10);
                    }else if (mCount <= 7){
                        mProgressBar.setProgress((mCount - 1) * 10);
                    } else {
                        clearTimer();
                    }
                }else if(msg.what == 100){
                    Log.d("H5PageFragment", "检查一下token是否存在");
                    // The tokenChecker null check keeps event-100 messages still queued after
                    // cancellation from running load a second time.
                    if (tokenChecker != null && !UserManager.getInstance().tokenNeedRefresh()) {
                        tokenChecker.cancel();
                        tokenChecker = null;
                        load();
                    }
                }
                return false;
            }
        };
    }
    /**
     * Called from onAttach. Registered on the activity context with the kk.permission.bc_secure
     * broadcast permission, so only senders holding that permission reach the receiver.
     */
    @Override
    public void addNesseryEventListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.easymi.clientNewVersion");
        context.registerReceiver(this.receiver, filter,
                "kk.permission.bc_secure", null);
    }

    @Override
    public void removeNesseryEventListener() {
        if(context != null) {
            context.unregisterReceiver(this.receiver);
        }

        // Uses the same appId and randomPageId pair that load passed to loadPageApp, so Was can
        // find the page app.
        String pageAppId = WasAppRuntime.getPageAppId(appId,randomPageId);
        Was.getInstance().killApp(pageAppId);
    }

    @Override
    public void onPageLoadStarted(WebView webView, String url) {

        Log.i(TAG, " xxx onPageLoadStarted");

        // With network, the error page is detached and its hint views are made visible again after
        // 2 s. A later failure that re-adds the page then shows the full hint, even after a retry
        // hid it. Without network, event 0 shows the hint at once.
        if(NetworkUtil.CheckNetWork(webView.getContext())){
            contentContainer.removeView(errorPage);
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showErrorHint(true);
                }
            }, 2000);
        }else{
            contentContainer.removeView(errorPage);
            //展示错误页面
            sendUIEvent(0);
        }
        //展示页面中间的loading
        sendUIEvent(1);
        // Restarts simulated progress: a daemon Timer ticks every second on its own thread and
        // posts event 5 with mCount 1 to 7 as arg1. It cancels itself at 7.
        mCount = 0;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if(mCount >= 7){
                    if(timer != null){
                        timer.cancel();
                    }
                    return ;
                }
                sendUIEvent(5, ++mCount, 0);
            }
        };
        timer = new Timer(true);
        timer.schedule(task, 0, 1000);

    }

    @Override
    public void onPageLoadFinished(WebView webView, String url) {
        // Clears the retry guard; event 2 hides the bar and stops the progress timer.
        refreshing = false;
        sendUIEvent(2);
    }

    @Override
    public void onPageLoadFailed(WebView webView, String url, int errorCode, String description) {
        //展示错误页面
        try {
            // addView is skipped if errorPage already has a parent, for example on a second failure
            // without a new load start.
            if (errorPage.getParent() == null) {
                contentContainer.addView(errorPage);
            }
            refreshing = false;
            // Event 3 hides the progress bar and stops the timer; any exception in this block is
            // dropped without logging.
            sendUIEvent(3);
        }catch (Exception ex){

        }

    }

    @Override
    public void putWebview(WebView webView) {
        // -1, -1 are MATCH_PARENT for width and height. An error page added later draws above the
        // WebView because later FrameLayout children are on top.
        overScrollWebView = webView;
        contentContainer.addView(overScrollWebView, -1, -1);
    }

    @Override
    public void removeWebview(WebView webView) {
        // Clearing the field makes the retry tap do nothing until Was supplies a new WebView.
        overScrollWebView = null;
        contentContainer.removeView(webView);
    }

    /**
     * This and the WasWebviewContainer callbacks below are accepted but do nothing in this
     * fragment.
     */
    @Override
    public void setScreenOrientation(int orientation) {

    }

    @Override
    public void setScreenMode(int mode) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadfinish() {

    }

    @Override
    public void onHome() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void config(Map<String, Object> config) {

    }

    @Override
    public void onReceivedSslError(SslErrorCallBack callback) {

    }

    @Override
    public void onLoadingUIShow(boolean show, String title, String msg) {

    }

    @Override
    public void setVideoFullScreen(boolean fullscreen, View view, WebChromeClient.CustomViewCallback callback) {

    }

    @Override
    public void confirm(String title, String msg, String cancelText, String confirmText, PendingIntent cancelIntent, PendingIntent confirmIntent) {

    }

    @Override
    public void onVPNLoginUICreate(Bundle config, VPNInfo info, VPNRequestCallBack callBack) {

    }

    @Override
    public void onVPNLoginFailed(int code, String msg) {

    }

    /**
     * Resets the tick count and cancels the progress timer; calling cancel on an already cancelled
     * Timer has no effect.
     */
    void clearTimer(){
        mCount = 0;
        if(timer != null){
            timer.cancel();
        }
    }
    /**
     * 展示或隐藏错误提示
     * @param isShow
     */
    void showErrorHint(boolean isShow){
        // INVISIBLE keeps the error page's layout; whether the page shows at all depends on it
        // being attached to contentContainer.
        errorIcon.setVisibility(isShow ? View.VISIBLE :View.INVISIBLE);
        errorTitle.setVisibility(isShow ? View.VISIBLE :View.INVISIBLE);
        errorDetail.setVisibility(isShow ? View.VISIBLE :View.INVISIBLE);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Sets the unread badge on the setting icon when a new-version broadcast arrives and
            // an update is needed; nothing here clears it.
            if(intent.getAction().equals("com.se.kkplus.easymi.clientNewVersion") && ClientUpdateModule.getInstance().checkNeedUpdateClient()){
                if (settingIcon != null) {
                    settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
                }
            }
        }
    };

    /**
     * Null until initCustomView assigns it, which is why the receiver checks it before use.
     */
    private ImageView settingIcon;
}
