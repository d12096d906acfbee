/*
 * Shows a web-runtime page app inside a pad fragment. initCustomView inflates the layout and looks
 * up the app by appCode. If the app is NORMAL it is started at once through Was.loadPageApp;
 * otherwise a hint layer is shown and the fragment registers as an app observer. The observer
 * callbacks and a 10-second delayed post send UI event 0, and the handler callback answers what 0
 * by calling checkAppState, which retries the launch. loadFlag keeps the app from loading more
 * than once. The runtime hands its WebView back through putWebview/removeWebview, and
 * removeNesseryEventListener kills the instance built from the same app id and randomPageId.
 */
package com.lorretec.eweixin.portalUIPad.hybirdpage;

import android.app.PendingIntent;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.was.webruntime.SslErrorCallBack;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.easymi.was.webruntime.WasWebviewContainer;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;
import com.lorretec.eweixin.portalUIPad.base.BaseFragment;
import com.se.kkplus.R;

import java.util.Map;
import java.util.Random;
import java.util.Timer;

public class HybirdPageFragment extends BaseFragment implements WasWebviewContainer, AppObserver {
    /**
     * Receives the runtime's WebView in putWebview, so it must be assigned in initCustomView
     * before the app is loaded.
     */
    FrameLayout contentContainer;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // findViewById returns null when the layout has no such id, so the colour is only applied
        // when the title bar exists.
        if( main_title_bar != null )
            main_title_bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
    }

    RelativeLayout hintLayer;
    TextView hint;
    RelativeLayout main_title_bar;
    Timer timer;
    /**
     * String form of a number from 0 to 999, passed to loadPageApp and later combined with the app
     * id to find the same instance to kill; it stays null while the app has not been found.
     */
    String randomPageId;

    @Override
    public View initCustomView() {
        FrameLayout view = (FrameLayout)View.inflate(context, R.layout.pad_hybirdpage_fragment,null);
        contentContainer = (FrameLayout) view.findViewById(R.id.contentContainer);
        hintLayer = (RelativeLayout)view.findViewById(R.id.hintLayer);
        hint = (TextView)view.findViewById(R.id.hint);

        main_title_bar = view.findViewById(R.id.main_title_bar);

        //隐藏右上角的图标
        ImageView iconAdd = (ImageView) view.findViewById(R.id.setting);
        ImageView iconSetting = (ImageView) view.findViewById(R.id.tab_plus_icon);
        iconAdd.setVisibility(View.INVISIBLE);
        iconSetting.setVisibility(View.INVISIBLE);

        TextView titleTv = view.findViewById(R.id.kk_state);
        titleTv.setTextColor(0xFF000000);
        titleTv.setText(getModuleTitle());

        // Without an appCode nothing is loaded and no observer is registered; only the title bar
        // is shown.
        if(TextUtils.isEmpty(appCode)){
            return view;
        }

        // 应用不存在时显示提示并等待应用变更
        app = AppModule.getInstance().getAppByCode(appCode);
        if(app == null){
            hintLayer.setVisibility(View.VISIBLE);
            AppModule.getInstance().addAppObserver(this);
            return view;
        }

        // nextInt(1000) yields 0 to 999, so a draw of 42 gives the page id "42".
        randomPageId = new Random().nextInt(1000) + "";

        if (app.getAppStatus() == App.AppStatus.NORMAL) {
            // Set before loading so later observer-driven calls to checkAppState return at once.
            loadFlag = true;
            //启动应用
            appId = app.getAppId();
            Was.getInstance().loadPageApp(app.getAppId(),randomPageId, startUrl, this, Was.PAGE_TYPE.Hybird);
        } else {
            //提示
            hintLayer.setVisibility(View.VISIBLE);
            AppModule.getInstance().addAppObserver(this);
            // After 10000 ms the check runs directly and is then queued again as event 0; the
            // queued run returns early if the direct one already loaded the app.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkAppState();
                    sendUIEvent(0);
                }
            }, 10000);
        }
        return view;
    }

    boolean loadFlag = false;
    /**
     * Re-reads the app on every call because its status may have changed since creation. Only
     * NORMAL starts it; on success it hides the hint, switches the controller to full screen and
     * drops the observer, otherwise hint and observer stay.
     */
    void checkAppState(){
        if(loadFlag)
            return;

        app = AppModule.getInstance().getAppByCode(appCode);
        if(app != null) {
            if (app.getAppStatus() == App.AppStatus.NORMAL) {
                hintLayer.setVisibility(View.GONE);
                loadFlag = true;
                //启动应用
                if (randomPageId == null)
                    randomPageId = new Random().nextInt(1000) + "";
                Was.getInstance().loadPageApp(app.getAppId(), randomPageId, startUrl, this,Was.PAGE_TYPE.Hybird);
                appId = app.getAppId();
                controller.showFullScreenMode(true);
                AppModule.getInstance().removeAppObserver(this);
            }
        }
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if( msg.what == 0 ){
                    checkAppState();
                }
                // Returning false lets the Handler's own handleMessage also see the message.
                return false;
            }
        };
    }

    App app;

    @Override
    public void addNesseryEventListener() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadfinish() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onVPNLoginUICreate(Bundle extUIState, VPNInfo vpnInfo,VPNRequestCallBack callBack) {

    }

    @Override
    public void onVPNLoginFailed(int failType, String msg) {

    }

    @Override
    public void onPageLoadStarted(WebView v, String url) {

    }

    @Override
    public void onPageLoadFinished(WebView v, String url) {

    }

    @Override
    public void onPageLoadFailed(WebView view, String url, int errorCode, String description) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onLoadingUIShow(boolean show, String appName, String imgResUrl) {

    }

    @Override
    public void removeNesseryEventListener() {
        // Removed first so it also happens when the app was never found.
        AppModule.getInstance().removeAppObserver(this);
        if (app == null)
            return;
        //杀死应用
        String appId = WasAppRuntime.getPageAppId(app.getAppId(), randomPageId);
        Was.getInstance().killApp(appId);
    }

    @Override
    public void putWebview(WebView vw) {
        contentContainer.addView(vw,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void removeWebview(WebView vw) {
        contentContainer.removeView(vw);
    }

    @Override
    public void setScreenMode(int mode) {

    }

    @Override
    public void setScreenOrientation(int mode) {

    }

    @Override
    public void onReceivedSslError(SslErrorCallBack callBack) {

    }

    @Override
    public void setVideoFullScreen(boolean isFull, View vw, WebChromeClient.CustomViewCallback callback) {

    }

    @Override
    public void notifyAppsChange() {
        sendUIEvent(0);
    }

    @Override
    public void notifyAppChange(String appId) {
        // The app may have been missing at creation, so it is looked up again before comparing
        // ids; only a change to this fragment's app triggers a recheck.
        if(app == null)
            app = AppModule.getInstance().getAppByCode(appCode);

        if(app == null){
            return;
        }

        if(app.getAppId().equals(appId)){
            sendUIEvent(0);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }

    @Override
    public void confirm(String title, String msg, String button, String button2, PendingIntent intent, PendingIntent intent2) {

    }

    @Override
    public void config(Map<String, Object> param) {

    }

    @Override
    public void onHome() {

    }
}
