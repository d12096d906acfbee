/*
 * Hosts a web application's WebView in an Android activity and serves as the container that the
 * app runtime calls back into. The runtime hands over the WebView through putWebview, reports page
 * start, finish and failure, and pushes screen mode, title, SSL, VPN and loading events. Most of
 * these callbacks post a Message to the one Handler built in onCreate, so the UI changes run on
 * the main thread in the order they were posted. The share card object is shared state: it is
 * cleared after each page finish and refilled from the values that the injected scripts save
 * through saveWebViewArgs, and the overflow menu, colleague forward, WeChat share, collect and
 * copy actions all read it. onCreate must run before any callback, because it creates the Handler,
 * the orientation manager and the views that those callbacks touch.
 */
package com.lorretec.eweixin.commonUI.was;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.common.share.ShareManager;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.aidl.OnCollectResultListener;
import com.lorretec.easymi.aidl.ShareCardMember;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.plugin.device.ScreenOrientationManager;
import com.lorretec.easymi.was.plugin.kkcontactor.ContactorsPlugin;
import com.lorretec.easymi.was.webruntime.JS2JavaProxy;
import com.lorretec.easymi.was.webruntime.ParcelableMap;
import com.lorretec.easymi.was.webruntime.SslErrorCallBack;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.easymi.was.webruntime.WasWebviewContainer;
import com.lorretec.eweixin.commonUI.util.ChenJingET;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.language.LanguageContextWrapper;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.BottonMenuGridPopuwindow;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.CustomProgressDialog;
import com.lorretec.eweixin.portalUI.utils.CustomPwdEditText;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.se.kkplus.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the runtime's container interface so the runtime can drive this screen. It also
 * handles clicks for the title bar, back buttons, share panel and SSL hint itself, with one
 * onClick that dispatches on which view was tapped.
 */
public class AppActivity extends Activity implements WasWebviewContainer, View.OnClickListener{
    private static final String TAG = "WebRuntime";
    private WebView webview;
    private WasAppRuntime runTime;
    private LinearLayout containerView;
    private TextView backButton;
    private TextView previousButton;
    private TextView shareButton;
    private TextView pageLoadingTV;
    private TextView mBtnCancel;
    private TextView mBtnSend;
    private EditText mEditText;
    private TextView mShareInfoTitle;
    private ImageView mShareInfoImage;
    private TextView mContent;
    private LinearLayout navigator;
    private LinearLayout titleLayout;
    private TextView titleDivider;
    private TextView mBtnMore;
    private ProgressBar mProgressBar;
    private ProgressBar mProgressBarImage;
    private RelativeLayout firstFrameRoot;
    private RelativeLayout secondFramRoot ;
    private RelativeLayout no_connection_hint;
    private RelativeLayout sslErrorHint;
    private RelativeLayout title_content;
    private TextView trust;
    private TextView notTrust;
    private CustomProgressDialog loadingDialog;
    private String content;
    private String appName;
    private String appId;
    private FrameLayout rootContent;
    Handler handler;
    /**
     * Collect-result listener that is registered with the AIDL manager on every page finish. The
     * field is replaced each time, and onDestroy unregisters only the instance stored here last.
     */
    private OnCollectResultListener.Stub mListener;
    /**
     * Keys into JS2JavaProxy.map. They must match the first argument that the injected scripts
     * pass to saveWebViewArgs, or the lookups below return nothing.
     */
    private static final String WEB_CONTENT = "content";
    private static final String WEB_IMAGE = "image_url";
    private static final String WEB_URL = "web_url";
    /**
     * Handler codes for the collect result. Every code in this class (0–5, 7–11 and 9999) is
     * distinct, and a new code must not reuse one of them, because handleMessage dispatches on
     * what alone.
     */
    private static final int COLLECT_SUCC = 9,COLLECT_FAIL = 10;
    private static final int MSG_SET_TITLE_BG = 0,MSG_BEGIN_LOADING = 1, MSG_LOADING_FINISH = 2,
            MSG_LOADING_ERR = 3, MSG_CONTROL_MENU = 4,MSG_PROGRESS_CONTROL = 5,
            END_DIALOG = 7,SHOW_SHARE_INFO = 8,SHARE_WX =11;
    public static final String SKIN_TAB_TITLE = "skin_tab_title";
    public static final int KEY_BACK_EVENT_RESULT = 9999;
    /**
     * Set before the onBack event is sent to a worker thread and cleared only when its result is
     * handled. While it is true, further back presses are swallowed, so only one onBack event is
     * in flight at a time.
     */
    private volatile boolean backEventProcessing = false;
    /**
     * Share data for the current page. It is reset in MSG_LOADING_FINISH and filled piecemeal by
     * setShareCardInfo and by the menu actions before each share, collect or copy.
     */
    private MessageCardInfo mShareCardInfo = new MessageCardInfo();
    /**
     * Taken from the launch intent in onCreate. When it is true, setTitle shows the page's own
     * title instead of the app name.
     */
    boolean changeTitle = false;
    /**
     * Tap counter and timestamps used only by isDoubleClick and reset by clear.
     */
    private int count = 0;
    private long firstClick = 0;
    private long lastClick = 0;
    private Runnable runnable = null;
    /**
     * Drives the fake progress bar during a page load. It is cancelled on finish, on error, on the
     * back button and when it reaches its last tick.
     */
    private Timer timer;
    /**
     * Progress tick from 0 to 7. The timer thread writes it and the handler reads it when a
     * MSG_PROGRESS_CONTROL arrives, so the bar uses the value at handling time.
     */
    private int mCount = 0;
    private Context mContext = null;
    private List<ShareCardMember> mShareCardMemberList = null;
    private TextView errorTips, vpnHint;
    private EditText etIP, etPort, etName;
    private CustomPwdEditText etPWD;
    private CheckBox autoLogin;
    private LinearLayout tipsLine;
    private Button btnConfirm, btnCancel;
    private FrameLayout vpnSetting;

    /**
     * True while the certificate hint is shown. doBackAction returns at once in that state, so
     * back cannot leave the page until the user picks trust or not trust.
     */
    private boolean sslerrorFlag = false;
    /**
     * Title forced by the app through config. An empty string means the title is derived in
     * setTitle, and each page start resets it to empty.
     */
    private String settedTitle = "";
    /**
     * Guards the collect listener so only its first callback after a collect request shows a
     * toast. MENU_COLLECT_WEB sets it back to false.
     */
    boolean isCollectResult = false;

    /*-----------微信-------------*/
    private IWXAPI wxApi;//微信api
    /**
     * Set together with wxApi, and only in initMenuData when the WeChat ability is present and
     * enabled. Otherwise both stay null.
     */
    private String wxAppId;
    /**
     * 菜单id
     */
    private static final int MENU_SHARE_2MATE = 1001;//分享给同事
    private static final int MENU_OPEN_IE = 1002;//浏览器打开
    private static final int MENU_SHARE_WX = 1003;//分享到微信好友
    private static final int MENU_SHARE_WX_TIMELINE = 1004;//分享到微信朋友圈
    private static final int MENU_COLLECT_WEB = 1005;//收藏
    private static final int MENU_COPY_URL = 1006;//复制链接
    private static final int MENU_RELOAD = 1007;//刷新页面
    private static final int MENU_SHARE_SYSTEM = 1008;//系统菜单
    /**
     * Rebuilt from scratch on every page finish, so config changes take effect on the next load.
     */
    private ArrayList<MenuBean> menuItemList;
    ScreenOrientationManager orientationManager;
    private FrameLayout fullVideoLayout;

    /**
     * Raw value last passed to setScreenOrientation. Full-screen video saves it and restores it on
     * exit.
     */
    private int currOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * True only while the VPN login panel is visible. onPause then runs the hijack check with the
     * handler.
     */
    private boolean needCheckHijack = false;
    private ChenJingET keyBroadFixer = null;
    /**
     * Last mode passed to setScreenMode. The keyboard fixer is not recreated while it equals
     * SCREEN_MODE_NOTITLEBAR_SHOWSTATUSBAR.
     */
    private int currentScreenMode = SCREEN_MODE_TITLEBAR_VISIBLE;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before any resource lookup, so strings and layouts from onCreate
        // onward resolve in the language chosen in LanguageManager.
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase, LanguageManager.getInstance().getCurrentLocale()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.info(TAG, "AppActivity.onResume()"+", TaskID:"+getTaskId());
        ActivityManager.sendActivityEventBC(this, ActivityManager.ActivityEvent.RESUME);
        // The manager is created in onCreate, which always runs before the first onResume.
        orientationManager.resume();
        try {
            ((ViewGroup) rootContent.getParent()).removeAllViews();
            setContentView(rootContent);
            ChenJingET.assistActivity(this);
        }catch (Exception e){}
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityManager.sendActivityEventBC(this, ActivityManager.ActivityEvent.PAUSE);
        orientationManager.pause();
        // Runs only while the VPN login panel is open, so the check happens when that screen loses
        // the foreground.
        if (needCheckHijack) {
            DeviceUtil.checkHijack(this, handler);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.debug(TAG,"AppActivity.onNewIntent()");
        // Reloads with the new intent. getIntent() is not replaced here, so a later
        // loadApp(getIntent()) from onVPNLoginFailed still uses the intent that first started the
        // activity.
        loadApp(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.debug(TAG, "AppActivity.onCreate()");
        // Hands this activity to the shared runtime before any loading, because loadApp at the end
        // of onCreate makes the runtime call back into the container methods below.
        runTime = EasyMIApplication.getInstance().runtime;
        runTime.setWasActivityContext(this);
        EWeixinBroadcastSender.getInstance().init(this);
        orientationManager = new ScreenOrientationManager();
        orientationManager.init(this);
        PluginViewExecutor.getInstance().init(this);

        //调用方可通过changeTitle要求标题显示webview的title
        changeTitle = getIntent().getBooleanExtra("changeTitle", false);
        // Lifts the thread policy so disk and network calls on the main thread, such as the AIDL
        // config reads made from handler code, draw no StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Keeps the keyboard closed on entry and lets the window resize when it opens, so the
        // WebView shrinks rather than being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.was);
        ChenJingET.assistActivity(this);
        mContext = this;

        fullVideoLayout = findViewById(R.id.full_video);
        rootContent = findViewById(R.id.rootContent);
        // On API 19 and later the status bar is translucent, so the top divider is sized to the
        // status bar height to push the title bar below it.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        TextView topDivider = findViewById(R.id.top_divider);
        if (topDivider != null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topDivider.getLayoutParams();
            lp.height = AndroidUtil.getStatusBarHeight(mContext);
            topDivider.setLayoutParams(lp);
            topDivider.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));
        }
        titleLayout = findViewById(R.id.title_layout);
        firstFrameRoot = findViewById(R.id.first);
        containerView = findViewById(R.id.ll_webview_container);
        titleDivider = findViewById(R.id.title_divider);
        navigator = findViewById(R.id.main_title_bar);
        navigator.setOnClickListener(this);
        navigator.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                onTitleLayout();
            }
        });
        title_content = findViewById(R.id.title_content);
        backButton = findViewById(R.id.back);
        previousButton = findViewById(R.id.previous);
        previousButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // On tablets the two nav buttons size to their content instead of the layout's fixed size.
        if (com.lorretec.eweixin.util.DeviceUtil.isPadVersion()) {
            previousButton.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            previousButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            backButton.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            backButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        //右上角3个点点
        mBtnMore = findViewById(R.id.plus_icon);
        mBtnMore.setOnClickListener(this);
        // Stays hidden until checkShareMenuButtonVisible decides, after a page finishes, that the
        // page has a usable link.
        mBtnMore.setVisibility(View.GONE);
        pageLoadingTV = findViewById(R.id.title);
        mProgressBar = findViewById(R.id.my_progress);
        mProgressBar.setVisibility(View.INVISIBLE);
        shareButton = findViewById(R.id.icon);
        Drawable drawable = getResources().getDrawable(R.drawable.share);
        // The share icon is kept hidden. Its click handler only shows a toast when the current
        // link is empty or not URL-like.
        shareButton.setBackground(drawable);
        shareButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mShareCardInfo.linkUrl) || !isHttpUrl(mShareCardInfo.linkUrl)){
                    /*URL无效时提示无法分享*/
                    CustemToast.showToast(AppActivity.this,getResources().getString(R.string.str_was_share_url_null));
                    return;
                }
            }
        });
        secondFramRoot = findViewById(R.id.second);
        secondFramRoot.setOnClickListener(this);
        mShareInfoTitle = findViewById(R.id.tv_title);
        mShareInfoImage = findViewById(R.id.iv_pic);
        mContent = findViewById(R.id.tv_content);
        mEditText = findViewById(R.id.et_viewpoint);
        mBtnCancel = findViewById(R.id.btn_no);
        mBtnCancel.setOnClickListener(this);
        mBtnSend = findViewById(R.id.btn_send);
        mBtnSend.setOnClickListener(this);
        mProgressBarImage = findViewById(R.id.progressBar);
        // Spinner for the share panel thumbnail. It is shown while the thumbnail loads and hidden
        // by SHOW_SHARE_INFO.
        mProgressBarImage.setIndeterminate(false);
        mProgressBarImage.setVisibility(View.GONE);
        //连接异常
        no_connection_hint = findViewById(R.id.no_connection_hint);
        //证书异常
        sslErrorHint = findViewById(R.id.sslErrorHint);
        trust = findViewById(R.id.trust);
        notTrust = findViewById(R.id.not_trust);
        trust.setOnClickListener(this);
        notTrust.setOnClickListener(this);

        LinearLayout whiteBackground = findViewById(R.id.xxx);
        // The cast requires the background of the view with id xxx to be a GradientDrawable, and
        // the colour set here overrides the one from the layout.
        GradientDrawable background = (GradientDrawable) whiteBackground.getBackground();
        background.setColor(0xffffffff);//覆盖背景颜色
        loadingDialog = new CustomProgressDialog(this);

        // Must come after mContext is set, because it inflates the VPN form with mContext.
        initVPNLoginUI();
        // The no-argument Handler binds to the looper of the thread that creates it, which here is
        // the main thread. That lets worker threads and runtime callbacks post UI work through it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == MSG_SET_TITLE_BG) {//设置标题栏背景
                    Log.debug(TAG, "MSG_SET_TITLE_BG");
                    // Prefers a skin image file for the title bar. With no file, a -1 end colour
                    // means a flat colour. Any other value is used as a colour resource id for the
                    // right end of a left-to-right gradient.
                    Drawable drawable = getDrawableResByPath(mContext, runTime.getAidlManager().getSkinResPath(SKIN_TAB_TITLE));
                    if (drawable != null) {
                        navigator.setBackground(drawable);
                    } else {
                        int endColor = Res.getInstance().getColor("skin_titlebar_bg_color_end");
                        Log.debug(TAG,"endColor >> " +endColor);
                        if (endColor == -1) {
                            titleLayout.setBackgroundColor(getResources().getColor(R.color.skin_titlebar_bg_color));
                        } else {
                            int colors[] = new int[2];
                            colors[0] = getResources().getColor(R.color.skin_titlebar_bg_color);
                            colors[1] = getResources().getColor(endColor);
                            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                            titleLayout.setBackground(gd);
                        }
                    }
                } else if (message.what == MSG_BEGIN_LOADING) {
                    mProgressBar.setVisibility(View.VISIBLE);
                } else if (message.what == MSG_LOADING_FINISH) {
                    // Stops the progress bar and timer and empties the share card, so values from
                    // the previous page cannot leak into this one.
                    mProgressBar.setVisibility(View.GONE);
                    clearTimer();
                    clearMessageCarInfo();
                    WebView webView = (WebView) message.obj;
                    // Saves a summary under 'content': the document title, a newline, then the
                    // meta description, or else the body text with whitespace runs collapsed and
                    // cut to 100 characters. For example, title News with body 'Hi   all' gives
                    // 'News\nHi all'.
                    webView.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('content',(function () {" +
                            "var descr = document.title + '\\n'," +
                            "tmp = document.querySelector('meta[name=\"description\"]');" +
                            "if (tmp) {" +
                            "descr += tmp.content;" +
                            "} else {" +
                            "descr += document.body.innerText.replace(/\\s+/g, ' ').substring(0,100);" +
                            "}" +
                            "return descr;" +
                            "})());");
                    // Saves the first image's src under 'image_url', or an empty string when the
                    // page has no images.
                    webView.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('image_url',(function () {" +
                            "var img_url = '';" +
                            "if(document.images && document.images[0]){ img_url = document.images[0].src }" +
                            "return img_url;" +
                            "})());");
                    // Saves the current location.href under 'web_url'. setShareCardInfo reads it
                    // as the share link.
                    webView.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('web_url',(function () {" +
                            "var web_url = location.href;" +
                            "return web_url;" +
                            "})());");
                    // Order matters here: the title and link must be in the card before the menu
                    // check tests the link and before setTitle may use the page title.
                    mShareCardInfo.title = webView.getTitle();
                    setShareCardInfo();
                    checkShareMenuButtonVisible();
                    setTitle();
                    // Recreates the keyboard helper after a load unless the mode is no title bar
                    // with the status bar shown, or a helper already exists.
                    if(currentScreenMode!=SCREEN_MODE_NOTITLEBAR_SHOWSTATUSBAR && keyBroadFixer==null) {
                        keyBroadFixer = ChenJingET.assistActivity(AppActivity.this);
                    }
                } else if (message.what == MSG_LOADING_ERR) {
                    String errMsg = (String)message.obj;
                    // Shows the load failure text with the message object in parentheses and
                    // reveals the no-connection hint, where refresh can retry.
                    pageLoadingTV.setText(getResources().getString(R.string.str_was_load_content_fail)+"("+errMsg+")");
                    mProgressBar.setVisibility(View.GONE);
                    clearTimer();
                    no_connection_hint.setVisibility(View.VISIBLE);
                } else if(message.what == MSG_CONTROL_MENU){
                    // screenMode wins over isTitleBarVisible because of the else-if. For example,
                    // {isTitleBarVisible: false, title: "A"} sets mode 2 and the fixed title A.
                    // The values must be an Integer, a Boolean and a String, or the casts throw.
                    Map<String,Object> args = (Map<String,Object>)message.obj;
                    if(args.containsKey("screenMode")) {
                        int screenMode = (Integer) args.get("screenMode");
                        setScreenMode(screenMode);
                    }else if(args.containsKey("isTitleBarVisible")){
                        boolean isTitleBarVisible = (Boolean) args.get("isTitleBarVisible");
                        if(isTitleBarVisible){
                            setScreenMode(SCREEN_MODE_TITLEBAR_VISIBLE);
                        }else{
                            setScreenMode(SCREEN_MODE_NOTITLEBAR_SHOWSTATUSBAR);
                        }

                    }
                    if(args.containsKey("title")) {//由APP指定标题
                        String title = (String) args.get("title");
                        settedTitle = title;
                        setTitle();
                    }
                    if(args.containsKey("isMenuButtonVisible")){
                        boolean isMenuButtonVisible = (Boolean) args.get("isMenuButtonVisible");
                        // An app-level switch. While it is false, checkShareMenuButtonVisible
                        // hides the menu whatever the config or link.
                        AppActivity.this.appControlShowMenu = isMenuButtonVisible;
                        checkShareMenuButtonVisible();
                    }
                } else if(message.what == MSG_PROGRESS_CONTROL){
                    // Maps ticks to percent: 0–4 give 0–40 and 5–7 give 40–60, so tick 7 shows 60.
                    // A count above 7 only clears the timer. The bar never reaches 100 before
                    // MSG_LOADING_FINISH hides it.
                    if(mCount <= 4){
                        mProgressBar.setProgress(mCount*10);
                    }else if(mCount <= 7){
                        mProgressBar.setProgress((mCount -1)*10);
                    }else{
                        clearTimer();
                    }
                } else if(message.what == END_DIALOG){
                    //结束等待框并提示分享成功
                    WaittingDialog.endWaittingDialog();
                    CustemToast.showToast(AppActivity.this, getResources().getString(R.string.m04_work_share_succ));
                } else if (message.what == SHOW_SHARE_INFO){
                    // The thumbnail has been loaded, so Send becomes tappable again. A null bitmap
                    // falls back to the launcher icon.
                    mProgressBarImage.setVisibility(View.GONE);
                    mBtnSend.setClickable(true);
                    mBtnSend.setTextColor(Color.parseColor("#1ca6eb"));
                    Bitmap bitmap = (Bitmap)message.obj;
                    if (bitmap != null){
                        mShareInfoImage.setImageBitmap(bitmap);
                    }else{
                        mShareInfoImage.setImageResource(R.drawable.ic_launcher);
                    }
                } else if (message.what == SHARE_WX){
                    final Bitmap bitmap = (Bitmap)message.obj;
                    final int type = message.arg1;
                    String url = mShareCardInfo.linkUrl;
                    String pageTitle = mShareCardInfo.title;
                    String summary = mShareCardInfo.summary;

                    Log.debug(TAG,"type" + type + " url >> " + url + "/n-- title >>" + pageTitle + "/n-- summary >>" + summary+"/n-- imageUri >>");
                    // Type 2 posts to the timeline. Any other type sends to a single chat.
                    int iType = SendMessageToWX.Req.WXSceneSession;
                    if(type == 2){
                        iType = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    // Registers a plugin view that waits for a broadcast carrying retCode, then
                    // shows a tip dialog saying cancelled, succeeded or failed. This must be in
                    // place before sendReq, so the reply has a receiver.
                    PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx", null, new PluginViewCallback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            int retCode = data.getIntExtra("retCode", 0);
                            Log.debug(TAG, "retCode - " + retCode);
                            String msg;
                            switch (retCode) {
                                case BaseResp.ErrCode.ERR_USER_CANCEL:
                                    //分享取消
                                    msg = getResources().getString(R.string.m04_work_share_can);
                                    break;
                                case BaseResp.ErrCode.ERR_OK:
                                    //分享成功
                                    msg = getResources().getString(R.string.m04_work_share_succ);
                                    break;
                                default:
                                    //分享失败
                                    msg = getResources().getString(R.string.m04_work_share_failed);
                            }
                            CenterTipDialog centerTipDialog = new CenterTipDialog(mContext);
                            centerTipDialog.setTitleStr(mContext.getResources().getString(R.string.m01_str_common_tip_title)).singleButton(true).setMessage(msg).show();
                        }
                    });
                    //1、第三方 向微信终端注册你的id
                    wxApi.registerApp(wxAppId);
                    //2、初始化一个WXWebpageObject对象
                    WXWebpageObject webPage = new WXWebpageObject();
                    webPage.webpageUrl = url;
                    //3、用WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                    WXMediaMessage msg = new WXMediaMessage(webPage);
                    msg.title = pageTitle;
                    msg.description = summary;
                    msg.setThumbImage(bitmap);
                    //4、创建 Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The timestamp makes each request's transaction string different from the
                    // last.
                    req.transaction = "webpage"+ System.currentTimeMillis();
                    req.message = msg;
                    req.scene  = iType;
                    // 5、发送数据到微信
                    wxApi.sendReq(req);
                } else if (message.what == KEY_BACK_EVENT_RESULT){
                    // true from the onBack event means the page did not handle back itself, so the
                    // default handling runs. false leaves the page as it is.
                    boolean result = (Boolean)message.obj;
                    if (result){
                        if (webview.canGoBackOrForward(-1)){
                            //oauth登录模式下，上一页为授权页时直接退出
                            String loginMode = runTime.getAidlManager().getGlobalConfig("kk_config_client_login_mode");
                            // In login mode "2", going back onto a page whose original URL starts
                            // with the configured auth URL would return to the auth step, so the
                            // app exits instead. A missing history entry also exits.
                            if(loginMode!=null && loginMode.equals("2")){
                                WebBackForwardList backForwardList = webview.copyBackForwardList();
                                WebHistoryItem item = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex() - 1);
                                if(item!=null){
                                    String authUrl = runTime.getAidlManager().getGlobalConfig("kk_config_oauth_auth_url");
                                    String oriUrl = item.getOriginalUrl();
                                    if(oriUrl.startsWith(authUrl))
                                        runTime.exitApp();
                                    else
                                        webview.goBackOrForward(-1);
                                }else{
                                    runTime.exitApp();
                                }
                            }else {
                                webview.goBackOrForward(-1);
                            }
                        }else {
                            runTime.exitApp();
                        }
                    }
                    // Cleared on every result, including false, so the next back press is
                    // accepted.
                    backEventProcessing=false;
                }
                else if(message.what == COLLECT_SUCC){
                    CustemToast.showToast(mContext,mContext.getResources().getString(R.string.m02_collect_succ));
                }else if(message.what == COLLECT_FAIL){
                    CustemToast.showToast(mContext,mContext.getResources().getString(R.string.m02_collect_fail));
                }
            }
        };
        loadApp(getIntent());
    }

    boolean refreshing = false;
    public void refresh(View view) {
        // Taps are ignored while a refresh is pending, and nothing happens without a network
        // connection. Otherwise the reload runs three seconds later, and the flag is cleared then
        // even if the WebView is gone.
        if (refreshing)return;
        if (NetworkUtil.CheckNetWork(AppActivity.this)) {
            refreshing = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (webview != null) {
                        no_connection_hint.setVisibility(View.GONE);
                        webview.reload();
                    }
                    refreshing = false;
                }
            },3000);
        }

    }

    /**
     * 设置标题栏文本内容
     */
    private void setTitle(){
        // Precedence: a title set through config, then the page title when changeTitle is on or
        // the appId is "153" or "0", and otherwise the app name. The page-title branches need
        // webview to be non-null.
        if(settedTitle.equals("")){
            if(changeTitle) {
                pageLoadingTV.setText(webview.getTitle());
                Log.debug(TAG, "loadFinish AppActivity.pageLoadingTV.setText=" + webview.getTitle());
            }else if(appId!=null&&(appId.equals("153")||appId.equals("0"))) {
                pageLoadingTV.setText(webview.getTitle());
            }else{
                pageLoadingTV.setText(appName);
                Log.debug(TAG, "loadFinish AppActivity.pageLoadingTV.setText="+appName);
            }
        }else{
            pageLoadingTV.setText(settedTitle);
        }
    }

    @Override
    public void setScreenMode(int screenMode) {
        // The value is stored even when it matches no case, and in that case the layout is left
        // unchanged.
        this.currentScreenMode = screenMode;
        switch (screenMode){
            case SCREEN_MODE_TITLEBAR_VISIBLE:
                isShowTitleBarAndStateBar(titleLayout, true, false);
                break;
            case SCREEN_MODE_NOTITLEBAR_SHOWSTATUSBAR:
                isShowTitleBarAndStateBar(titleLayout, false, true);
                break;
            case SCREEN_MODE_NOTITLEBAR_NOSTATUSBAR:
                isShowTitleBarAndStateBar(titleLayout, false, false);
                break;
        }
    }

    /*true 为显示，false 为隐藏*/
    private void isShowTitleBarAndStateBar(final View v, final boolean showTitleBar, final boolean showStateBar) {
        Log.debug(TAG,"showTitleBar >> " + showTitleBar + " ,showStateBar >> " + showStateBar);
        // Shows or hides the title bar and its divider together.
        v.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        titleDivider.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            if (showStateBar){
                // Showing the status bar clears the translucent flag. Modes without it set the
                // flag, so content draws under the status bar area.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                v.requestLayout();
            }
            else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                v.requestLayout();
            }
        }
        //释放旧的软键盘固定类
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if(keyBroadFixer!=null) {
                        keyBroadFixer.reSet();
                        keyBroadFixer = null;
                    }
                    v.requestLayout();
                }catch (Exception e){
                }
            }
        }, 20);

        //重新设置布局后开启生成软键盘固定类
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ((ViewGroup) rootContent.getParent()).removeAllViews();
                    setContentView(rootContent);
                    rootContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(currentScreenMode!=SCREEN_MODE_NOTITLEBAR_SHOWSTATUSBAR)
                                keyBroadFixer = ChenJingET.assistActivity(AppActivity.this);
                        }
                    }, 500);
                }catch (Exception e){

                }
            }
        }, 200);
    }

    /**
     * 当布局改变的时候，如果左边按钮+标题+右边按钮宽度过长，标题向一边靠拢，避免重叠。
     */
    private void onTitleLayout() {
        //计算左边按钮的宽度
        int leftWidth = 0;
        int rightWidth = 0;

        // Finds the title container's index among the bar's children. If it is not found, the
        // index stays 0, so nothing counts as left and every later child counts as right.
        int childCount = navigator.getChildCount();
        int titleContentIndex = 0;
        for (int i=0; i<childCount; i++) {
            View child = navigator.getChildAt(i);
            if (child.getId() == R.id.title_content) {
                titleContentIndex = i;
                break;
            }
        }
        Log.debug(TAG,"onTitleLayout ");
        // Sums width plus horizontal margins of the visible children on each side. Every child
        // must use LinearLayout.LayoutParams, or the cast throws.
        for (int i=0; i<titleContentIndex; i++) {
            View child = navigator.getChildAt(i);
            if (child == null) return;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)child.getLayoutParams();
            if (child.getVisibility()!=View.GONE) {
                leftWidth += lp.leftMargin + lp.rightMargin + child.getWidth();
            }
        }

        for (int i=titleContentIndex+1; i<childCount; i++) {
            View child = navigator.getChildAt(i);
            if (child == null) return;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)child.getLayoutParams();
            if (child.getVisibility()!=View.GONE) {
                rightWidth += lp.leftMargin + lp.rightMargin + child.getWidth();
            }
        }
        Log.debug(TAG, "leftWidth = "+leftWidth+"  rightWidth = "+rightWidth);
        //标题居中时的左偏移
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Left edge the title would need to be centred on screen. For example, with a 1080 px
        // screen and a 300 px title, the offset is 390.
        int centerOffSet = screenWidth/2 - pageLoadingTV.getWidth()/2;
        Log.debug(TAG, "centerOffSet = "+centerOffSet);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)pageLoadingTV.getLayoutParams();
        // If either side reaches past that edge, centring would overlap, so the margin is dropped
        // and the title hugs one side. RIGHT is applied last, so it wins when both sides overlap.
        if (leftWidth>centerOffSet || rightWidth>centerOffSet) {
            if(lp.leftMargin != 0) {
                lp.leftMargin = 0;
                pageLoadingTV.setLayoutParams(lp);
            }

            if (leftWidth>=centerOffSet) {//重叠了
                title_content.setGravity(Gravity.LEFT);
            }
            if (rightWidth>=centerOffSet) {
                title_content.setGravity(Gravity.RIGHT);
            }
        }else {
            title_content.setGravity(Gravity.LEFT);
            // Otherwise the margin is the gap after the left buttons. With a 120 px left side and
            // a 390 offset, the margin is 270, and the title starts at 390. The equality checks
            // stop each layout pass from setting the same params again.
            if(lp.leftMargin != (centerOffSet - leftWidth)) {
                lp.leftMargin = centerOffSet - leftWidth;
                pageLoadingTV.setLayoutParams(lp);
            }
        }


    }


    private void initVPNLoginUI(){
        vpnSetting = findViewById(R.id.vpn_setting);
        LinearLayout vpnSettingContainer = findViewById(R.id.vpn_setting_container);
        // An empty click listener makes the view clickable, so it consumes taps instead of letting
        // them reach views under the panel.
        findViewById(R.id.other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The form is inflated once and added to the container. It stays hidden until
        // onVPNLoginUICreate shows vpnSetting, and later calls only refill it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.vpn_setting_dialog_layout, null);
        etIP = view.findViewById(R.id.vpn_ip);
        etPort = view.findViewById(R.id.vpn_port);
        etName = view.findViewById(R.id.vpn_username);
        etPWD = view.findViewById(R.id.vpn_password);
        etPWD.init(this);
        autoLogin = view.findViewById(R.id.auto_login);

        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnCancel = view.findViewById(R.id.btn_cancel);

        tipsLine = view.findViewById(R.id.tips_line);
        errorTips = view.findViewById(R.id.error_tips);
        vpnHint = view.findViewById(R.id.text_hint);
        tipsLine.setVisibility(View.GONE);
        view.setLayoutParams(new ViewGroup.LayoutParams(AndroidUtil.dip2px(mContext, 340), ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setPadding(0, 0, 0, 40);
        vpnSettingContainer.addView(view);
    }


    
    private String getVPNHint(){
        String vpnHint = getResources().getString(R.string.vpn_login_hint), localeKey;
        LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
        // English uses the _en config key and every other language uses the _cn key. An empty
        // config value falls back to the string resource.
        switch (language){
            case en:
                localeKey = "kk_config_client_vpn_login_hint_en";
                break;
            default:
                localeKey = "kk_config_client_vpn_login_hint_cn";
                break;
        }
        String text = runTime.getAidlManager().getGlobalConfig(localeKey);
        if(TextUtils.isEmpty(text)){
            text = vpnHint;
        }
        Log.debug(TAG, "VPNHint = "+text);
        return text;
    }

    void initMenuData(){
        // Builds 5 to 7 items in a fixed order: colleague share, optional browser, either two
        // WeChat items or one system share, then collect, copy and reload.
        menuItemList = new ArrayList<>();

        MenuBean bean = new MenuBean();
        bean.menuId = MENU_SHARE_2MATE;
        bean.normal_icon_res = R.drawable.app_menu_share2workmate_selector;
        bean.menuName = getResources().getString(R.string.m04_work_loadurl_share);
        menuItemList.add(bean);

        String ieAppConfig = runTime.getAidlManager().getGlobalConfig("kk_config_apprunning_menu_browser");
        boolean showOpenIE=true;
        // Only the exact value "0" turns the item off. An empty or missing value, or any other
        // value, leaves it on.
        if(!TextUtils.isEmpty(ieAppConfig)) {
            if ("0".equals(ieAppConfig))//0表示关闭
                showOpenIE = false;
        }
        if(showOpenIE) {
            bean = new MenuBean();
            bean.menuId = MENU_OPEN_IE;
            bean.normal_icon_res = R.drawable.app_menu_openie_selector;
            bean.menuName = getResources().getString(R.string.m04_work_loadurl_openie);
            menuItemList.add(bean);
        }


        boolean shareWx = true;

        String wxAppConfig = runTime.getAidlManager().getGlobalConfig("kk_config_apprunning_menu_weixin");
        if(!TextUtils.isEmpty(wxAppConfig)) {
            if ("0".equals(wxAppConfig))//0表示关闭
                shareWx = false;
        }

        //只有集成了微信才显示分享到微信
        if(ThirdPartyConfigModule.hasAbility("WeiXin") && shareWx) {
            wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
            // A new API object is created on every page finish, and onDestroy unregisters the one
            // held at that point.
            wxApi = WXAPIFactory.createWXAPI(mContext, wxAppId);
            //分享到微信好友
            bean = new MenuBean();
            bean.menuId = MENU_SHARE_WX;
            bean.normal_icon_res = R.drawable.app_menu_share2wx_selector;
            bean.menuName = getResources().getString(R.string.m04_work_loadurl_share2wx);
            menuItemList.add(bean);

            /*
          分享到朋友圈
         */
            bean = new MenuBean();
            bean.menuId = MENU_SHARE_WX_TIMELINE;
            bean.normal_icon_res = R.drawable.app_menu_share2wx_timeline_selector;
            bean.menuName = getResources().getString(R.string.m04_work_loadurl_share2wx_timeline);
            menuItemList.add(bean);
        }else{
            bean = new MenuBean();
            bean.menuId = MENU_SHARE_SYSTEM;
            bean.normal_icon_res = R.drawable.app_menu_share_selector;
            bean.menuName = getResources().getString(R.string.m04_work_loadurl_share_system);
            menuItemList.add(bean);
        }

        /*
          收藏
         */
        bean = new MenuBean();
        bean.menuId = MENU_COLLECT_WEB;
        bean.normal_icon_res = R.drawable.app_menu_collection_selector;
        bean.menuName = getResources().getString(R.string.m02_msg_control_collection);
        menuItemList.add(bean);

        /*
          复制链接
         */
        bean = new MenuBean();
        bean.menuId = MENU_COPY_URL;
        bean.normal_icon_res = R.drawable.app_menu_copy_selector;
        bean.menuName = getResources().getString(R.string.m04_work_loadurl_copy_url);
        menuItemList.add(bean);

        bean = new MenuBean();
        bean.menuId = MENU_RELOAD;
        bean.normal_icon_res = R.drawable.app_menu_reload_selector;
        bean.menuName = getResources().getString(R.string.m04_work_loadurl_reload);
        menuItemList.add(bean);
    }

    private void loadApp(Intent intent){
        // isCurrApp makes the call a no-op. Without an appID nothing loads. The start type
        // defaults to 1 and the start args may be null.
        String appID = intent.getStringExtra("appID");
        boolean isCurrApp = intent.getBooleanExtra("isCurrApp", false);
        if(isCurrApp){
            return ;
        }
        int startType = intent.getIntExtra("startType", 1);
        ParcelableMap argsPM = intent.getParcelableExtra("startArgs");
        Map<String, String> startArgs = argsPM==null?null:argsPM.getArgs();
        if(appID!=null)
            runTime.loadApp(appID, startType, startArgs, this, WasWebview.Mode.Application);
    }

    @Override
    protected void onDestroy() {
        Log.debug(TAG, "AppActivity.onDestroy()");
        if(mListener!=null){
            // The collect listener is unregistered and the runtime released before
            // super.onDestroy.
            runTime.getAidlManager().unregisterCollectListener(mListener);
        }
        runTime.release();
        super.onDestroy();
        // killProcess ends the whole app process rather than just this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
        orientationManager.release();
        JS2JavaProxy.clearWebViewArgs();
    }

    @Override
    public void putWebview(WebView _webview) {
        // The title bar background is requested on every handover, even a null one.
        Message message = handler.obtainMessage();
        message.what = MSG_SET_TITLE_BG;
        handler.sendMessage(message);
        if (containerView.getChildCount() > 0) {
            Log.debug(TAG, "containerView.getChildCount()=" + containerView.getChildCount() + ",remove all children!!!");
            containerView.removeAllViews();
        }
        // A null WebView leaves the container empty, but the webview field keeps its previous
        // value.
        if (_webview == null)return;
        ViewGroup parentView = (ViewGroup)_webview.getParent();

        // A view can only have one parent, so it is detached first. removeAllViews also drops any
        // siblings in that old parent.
        if (parentView != null && parentView.getChildCount() > 0) {
            parentView.removeAllViews();
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerView.addView(_webview, params);
        _webview.requestFocus();
        AppRuntimeInfo appRuntimeInfo = runTime.getAppRuntimeInfo();
        // Any non-zero full-screen value hides the title bar.
        navigator.setVisibility(appRuntimeInfo.getFullScreen()!=0?View.GONE:View.VISIBLE);
        appName = appRuntimeInfo.getName();
        appId = appRuntimeInfo.getAppID();
        // A null app name, or "default" in any case, becomes an empty string, so setTitle shows
        // nothing rather than that placeholder.
        if (appName == null || appName.equalsIgnoreCase("default")){
            appName = "";
        }
        String iconString = appRuntimeInfo.getIconpath();
        Log.debug(TAG,"appName:"+appName+",iconpath:"+iconString);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        webview = _webview;
        // The title stays blank until MSG_LOADING_FINISH calls setTitle.
        pageLoadingTV.setText("");
    }
    @Override
    public void removeWebview(WebView webview) {
        // Ignores its argument and always empties the container and forgets the current WebView.
        containerView.removeAllViews();
        this.webview = null;
    }

    @Override
    public void showError(String error) {
        CustemToast.showToast(AppActivity.this, error);
    }

    @Override
    public void onHome() {
        // Sends the whole task to the background without finishing it, so the app state is kept.
        moveTaskToBack(true);
    }

    @Override
    public void onClose() {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no WebView, back returns false without calling super, which reports the key as
            // not handled. With a WebView the key is always consumed.
            if (webview == null) return false;
            return doBackAction();
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean doBackAction(){
        // Makes the exit button visible whenever back is handled with a page present.
        if (webview!=null) backButton.setVisibility(View.VISIBLE);
        if(sslerrorFlag){
            return true;
        }
        if(backEventProcessing) return true;
        backEventProcessing=true;
        // fireEvent runs on its own thread so a slow page handler cannot block the UI. The result
        // comes back to the handler as KEY_BACK_EVENT_RESULT.
        new Thread(){
            @Override
            public void run() {
                boolean result = runTime.fireEvent("onBack",null);
                Message message = handler.obtainMessage();
                message.what = KEY_BACK_EVENT_RESULT;
                message.obj = result;
                handler.sendMessage(message);
            }
        }.start();
        return true;
    }

    void test(){
        ContactorsPlugin plugin = new ContactorsPlugin();
        plugin.init();
        Map<String,String> params = new HashMap<>();
        params.put("ids", "19");
        plugin.doMethod("1129", "getContactorDetail", params, "3000", null);
    }

    @Override
    public void onLoading() {
        Log.info(TAG,"AppActivity.onLoading()");
    }

    @Override
    public void onLoadfinish() {
        Log.info(TAG, "AppActivity.onLoadfinish()");
        // A second title bar background request after the runtime reports that the app has loaded.
        Message msg = Message.obtain();
        msg.what = MSG_SET_TITLE_BG;
        handler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {
        if(v.equals(backButton)){
            // The exit button stops the progress timer before the runtime exits the app.
            if(timer != null){
                timer.cancel();
            }
            runTime.exitApp();
        }else if(v.equals(navigator)){
            // A double tap on the title bar scrolls the page to the top, then resets the tap state
            // so a third tap starts a new pair.
            if (isDoubleClick()) {
                webview.scrollTo(0, 0);
                clear();
            }
        }else if(v.equals(mBtnMore)){
            BottonMenuGridPopuwindow bottonMenuGridPopuwindow = new BottonMenuGridPopuwindow(this);
            bottonMenuGridPopuwindow.addMenu(menuItemList);
            bottonMenuGridPopuwindow.setOnItemClickListener(new BottonMenuGridPopuwindow.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Dispatches on menuId, not position, so reordering items in initMenuData
                    // keeps each action on the right entry.
                    switch (menuItemList.get(position).menuId){
                        case MENU_SHARE_2MATE:
                            //分享给同事
                            Log.debug(TAG,"分享");
                            // A new recipient list is created for each forward. The callback
                            // removes itself on its first result, so repeated forwards never stack
                            // callbacks.
                            mShareCardMemberList = new ArrayList<>();
                            ChooseUtil.getInstance().init(mContext);
                            ChooseUtil.getInstance().toChooseForward(AppActivity.this);
                            ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                                @Override
                                public void onChooseResult(List<ChatGroupMember> result) {
                                    ChooseUtil.getInstance().removeCallBack(this);
                                    // A null or empty choice ends the flow without showing the
                                    // share panel.
                                    if (result == null ||result.size() == 0){
                                        return;
                                    }
                                    for (ChatGroupMember temp : result){
                                        mShareCardMemberList.add(new ShareCardMember(temp));
                                    }
                                    mShareCardInfo.picUrl = JS2JavaProxy.map.get(WEB_IMAGE);
                                    mShareCardInfo.summary = JS2JavaProxy.map.get(WEB_CONTENT);
                                    setShareCardInfoUI();
                                }
                            });
                            break;
                        case MENU_OPEN_IE:
                            //浏览器打开应用
                            setShareCardInfo();
                            Uri uri = Uri.parse(mShareCardInfo.linkUrl);
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            startActivity(intent);
                            break;
                        case MENU_SHARE_WX:
                            //分享到微信好友
                            shareThirdParty(1);
                            break;
                        case MENU_SHARE_WX_TIMELINE:
                            //分享到朋友圈
                            shareThirdParty(2);
                            break;
                        case MENU_SHARE_SYSTEM:
                            //分享到系统
                            shareThirdParty(0);
                            break;
                        case MENU_COLLECT_WEB:
                            //收藏
                            isCollectResult = false;
                            mShareCardInfo.summary = JS2JavaProxy.map.get(WEB_CONTENT);
                            setShareCardInfo();
                            String messageJson = ChatModule.getInstance().generateCardMsgJson(mShareCardInfo);
                            ShareCardSessionMessage message = new ShareCardSessionMessage(0, EContentType.UrlCard, messageJson);
                            runTime.getAidlManager().doCollectMsg(message, appId);
                            break;
                        case MENU_COPY_URL:
                            //复制链接
                            setShareCardInfo();
                            doCopy(mShareCardInfo.linkUrl);
                            break;
                        case MENU_RELOAD:
                            //刷新当前页面
                            webview.reload();
                            break;
                        default:
                            break;
                    }
                }
            });
            bottonMenuGridPopuwindow.show();

        }
        else if(v.equals(mBtnCancel)){
            // Cancelling drops the chosen recipients and returns to the page layout.
            Log.debug(TAG, "v.equals(mBtnCancel)");
            if(mShareCardMemberList != null){
                mShareCardMemberList.clear();
                mShareCardMemberList = null;
            }
            changeToFirstLayoutInit();
        }else if(v.equals(mBtnSend)){
            Log.debug(TAG, "v.equals(mBtnSend)");
            // The card message always goes first. A text message follows only when the note is not
            // blank, so a note of only spaces sends just the card.
            List<ShareCardSessionMessage> cardMsg = new ArrayList<>();
            String messageJson = ChatModule.getInstance().generateCardMsgJson(mShareCardInfo);
            ShareCardSessionMessage message = new ShareCardSessionMessage(0, EContentType.UrlCard, messageJson);
            cardMsg.add(message);
            String textMessage = mEditText.getText().toString();
            Log.debug(TAG,"textMessage = "+textMessage);
            if(!"".equals(textMessage.trim())){
                String textMsgJson = ChatModule.getInstance().generateTextMsgJson(textMessage);
                message = new ShareCardSessionMessage(0, EContentType.PicText, textMsgJson);
                cardMsg.add(message);
            }
            // The send is handed to the AIDL manager, and the success toast is posted right after
            // without waiting for a result.
            runTime.getAidlManager().sendMsgForward(mShareCardMemberList, cardMsg);
            Message msg = handler.obtainMessage();
            msg.what = END_DIALOG;
            msg.obj = true;
            handler.sendMessage(msg);
            cardMsg.clear();
            if(mShareCardMemberList != null){
                mShareCardMemberList.clear();
                mShareCardMemberList = null;
            }
            InputMethodManager imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus must be non-null here, because its window token is read directly.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            changeToFirstLayoutInit();
        } else if (v.equals(secondFramRoot)){
            Log.debug(TAG,"v.equals(secondFramRoot)");
        }

        else if(v.equals(notTrust)){
            // Declining the certificate exits the app, and accepting it passes true to the stored
            // callback. Both paths clear the flag that blocks back.
            sslerrorFlag = false;
            runTime.exitApp();
        }else if (v.equals(trust)){
            ((SslErrorCallBack)trust.getTag()).onDoTrustAction(true);
            trust.setTag(null);
            sslErrorHint.setVisibility(View.GONE);
            sslerrorFlag = false;
        }else if(v.equals(previousButton)){
            doBackAction();
        }
    }

    /**
     * 系统分享
     */
    private void shareSystem(){
        // Shares the text "title:link" built from the current title and the card's link.
        ShareManager.getInstance().shareSystemUrl(this,pageLoadingTV.getText()+":"+mShareCardInfo.linkUrl);
    }

    /**
     * 第三方分享,type:系统、微信好友或者朋友圈
     * @param type
     */
    private void shareThirdParty(final int type){
        //检测微信是否安装
        if(!ShareManager.getInstance().isWXAppInstalled(AppActivity.this)){
            return;
        }
        mShareCardInfo.summary = JS2JavaProxy.map.get(WEB_CONTENT);
        mShareCardInfo.picUrl = JS2JavaProxy.map.get(WEB_IMAGE);
        Log.error("ADC","picUrl:"+mShareCardInfo.picUrl);
        setShareCardInfo();
        // The share only continues after confirmShare. System sharing sends text directly, while
        // WeChat types load the thumbnail off the main thread and then post SHARE_WX.
        ShareManager.getInstance().checkShowShareTip(this, new ShareManager.ConfirmShareListener() {
            @Override
            public void confirmShare() {
                if(type == ShareManager.ShareType.SHARE_SYSTEM.value()){
                    ShareManager.getInstance().shareSystemUrl(mContext,pageLoadingTV.getText()+":"+mShareCardInfo.linkUrl);
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //加载分享用的缩略图
                        final Bitmap bitmap = BitmapUtil.loadThumb(mContext,mShareCardInfo.picUrl);
                        Message message = handler.obtainMessage();
                        message.what = SHARE_WX;
                        message.arg1 = type;
                        message.obj = bitmap;
                        handler.sendMessage(message);
                    }
                }).start();
            }
        });
    }

    /**
     * 复制链接
     *
     * @param content
     */
    public void doCopy(String content) {
        // Puts the text on the system clipboard as plain text under the label "label".
        ClipboardManager c = (ClipboardManager) mContext.getSystemService(
                Context.CLIPBOARD_SERVICE);
        c.setPrimaryClip(ClipData.newPlainText("label", content));
    }

    private boolean isDoubleClick() {
        // Example: a tap at T sets firstClick, and a tap at T+300 makes count 2 and returns true.
        // A second tap after T+500 resets count and becomes a new first tap. A gap of exactly 500
        // counts as neither.
        if (firstClick != 0 && System.currentTimeMillis() - firstClick > 500) {
            //如果第一次点击，但没有在规定时间内第2次点击，则清空重新初始化数据
            count = 0;
        }
        count++;
        if (count == 1) {
            firstClick = System.currentTimeMillis();
        } else if (count == 2) {
            lastClick = System.currentTimeMillis();
            if (lastClick - firstClick < 500) {
                return true;
            }
        }
        return false;
    }

    private void clear() {
        count = 0;
        firstClick = 0;
        lastClick = 0;
    }

    /**
     * Screen mode values used by setScreenMode, config and the full-screen video restore.
     */
    private static final int SCREEN_MODE_TITLEBAR_VISIBLE = 1;
    private static final int SCREEN_MODE_NOTITLEBAR_SHOWSTATUSBAR = 2;
    private static final int SCREEN_MODE_NOTITLEBAR_NOSTATUSBAR = 3;

    @Override
    public void setScreenOrientation(int orientation) {
        try {
            currOrientation = orientation;
            // 1 means portrait, 2 means landscape, and any other value means auto. Failures are
            // logged, not thrown.
            if(orientation == 1) {
                orientationManager.setOrientation(ScreenOrientationManager.TYPE.PORTRAIT);
            }else if(orientation == 2) {
                orientationManager.setOrientation(ScreenOrientationManager.TYPE.LANDSCAPE);
            }else {
                orientationManager.setOrientation(ScreenOrientationManager.TYPE.AUTO);
            }
        } catch (Exception e) {
            Log.error(TAG, "设置屏幕方向失败", e);
        }
    }

    @Override
    public void config(Map<String, Object> args) {
        Log.debug(TAG,"config = "+args.toString());
        // Handled as MSG_CONTROL_MENU on the main thread. Recognised keys are screenMode,
        // isTitleBarVisible, title and isMenuButtonVisible.
        Message message = Message.obtain();
        message.what = MSG_CONTROL_MENU;
        message.obj = args;
        handler.sendMessage(message);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Reports each touch as an activity event.
        ActivityManager.sendActivityEventBC(this, ActivityManager.ActivityEvent.TOUCH);
    }

    @Override
    public void onPageLoadStarted(WebView wv, String url) {
        Log.error(TAG, "onPageLoadStarted(" + url+ ","+appName+")");
        // A forced title is dropped at each page start, so the next page's title comes from
        // setTitle's other rules.
        settedTitle = "";
        Message message = Message.obtain();
        message.what = MSG_BEGIN_LOADING;
        handler.sendMessage(message);
        // Each tick the task adds one up to 7. At 7 it cancels its timer and posts one last tick,
        // which leaves the bar at 60.
        mCount = 0;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                final Message message = new Message();
                message.what = MSG_PROGRESS_CONTROL;
                if(mCount >= 7){
                    if(timer != null) {
                        timer.cancel();
                    }
                }else{
                    mCount++;
                    message.arg1 = mCount;
                }
                handler.sendMessage(message);
            }
        };
        // The daemon timer fires every 1000 ms starting at once. Each page start cancels the
        // earlier timer before replacing the field, so overlapping loads leave one timer running.
        if(timer != null) {
            timer.cancel();
        }
        timer = new Timer(true);
        timer.schedule(task, 0, 1000);
    }

    @Override
    public void onPageLoadFinished(WebView wv, String url) {
        Log.error(TAG, "onPageLoadFinished(" + url + ")");
        Message message = Message.obtain();
        message.what = MSG_LOADING_FINISH;
        message.obj = wv;
        handler.sendMessage(message);

        // The menu is rebuilt on the calling thread while the finish message is still queued.
        initMenuData();
        /*---------注册收藏事件监听器-------------*/
        mListener = new OnCollectResultListener.Stub() {
            @Override
            public void OnCollectResult(boolean success) throws RemoteException {
                Log.debug(TAG,"这是收藏回调处理的逻辑"+isCollectResult);
                if(isCollectResult){
                    return;
                }
                isCollectResult = true;
                final Message collectSucc = Message.obtain();
                if (success){
                    collectSucc.what = COLLECT_SUCC;
                }else{
                    collectSucc.what = COLLECT_FAIL;
                }
                handler.sendMessage(collectSucc);
            }
        };
        runTime.getAidlManager().registerCollectListener(mListener);
    }

    @Override
    public void onPageLoadFailed(WebView wv, String url, int errorCode, String description) {
        Log.error(TAG, "onPageLoadFailed(" + url+")");
        // The handler shows the object passed here in parentheses after the failure text.
        Message message = Message.obtain();
        message.what = MSG_LOADING_ERR;
        message.obj = "errMsg";
        handler.sendMessage(message);
    }

    @Override
    public void confirm(String title, String confirmCmd, String cancelCmd,
                         String args, final PendingIntent confirmPI, final PendingIntent cancelPI) {
        RoundActionSheet actionSheet = new RoundActionSheet(this);
        // The sheet has two entries, the given title and a cancel label. Only index 0 acts, by
        // sending confirmPI. Any send error is swallowed, and the cancel entry only closes the
        // sheet.
        actionSheet.addMenu(new String[]{title,getResources().getString(R.string.m07_record_action_sheet_menu_cancel)},-1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                switch(index){
                    case 0:
                        try{
                            confirmPI.send();
                        }catch (Exception e){}
                        break;
                }
            }
        });
        actionSheet.show();
    }

    /*
     * 隐藏编辑框，显示第一个Layout
     */
    void changeToFirstLayoutInit(){
        // Clears the note, hides the share panel and makes the page layout clickable again.
        mEditText.setText("");
        secondFramRoot.setVisibility(View.GONE);
        firstFrameRoot.setVisibility(View.VISIBLE);
        firstFrameRoot.setClickable(true);
    }

    /*
        分享信息 title,summary,linkUrl
     */
    private void setShareCardInfo(){//更新了URL则刷新他
        // Only an empty title gets the placeholder. A null title is left as it is.
        if("".equals(mShareCardInfo.title)){
           mShareCardInfo.title =  getResources().getString(R.string.m04_work_share_null);
        }
        // The link always comes from the page map, overwriting whatever the card held.
        mShareCardInfo.linkUrl = JS2JavaProxy.map.get(WEB_URL);
        Log.debug(TAG, "linkUrl >> " + mShareCardInfo.linkUrl);
        // A summary under 15 characters is replaced with the link. For example, "Hi" becomes the
        // page URL, while a 20-character summary is kept.
        if (TextUtils.isEmpty(mShareCardInfo.summary) || "".equals(mShareCardInfo.summary) || mShareCardInfo.summary.length()<15){
            mShareCardInfo.summary = mShareCardInfo.linkUrl;
        }
    }

    /*
       展示所要分享的title,content,pic,到ui
     */
    private void setShareCardInfoUI(){//用户选定联系人后要展示内容，
        secondFramRoot.setVisibility(View.VISIBLE);
        // Send stays disabled until SHOW_SHARE_INFO arrives.
        mBtnSend.setClickable(false);
        mBtnSend.setTextColor(Color.parseColor("#BFE3F6"));
        if (mProgressBarImage != null && mProgressBarImage.getVisibility() != View.VISIBLE){//用于加载显示LOGO图
            mProgressBarImage.setVisibility(View.VISIBLE);
        }
        setShareCardInfo();
        mShareInfoTitle.setText(mShareCardInfo.title);
        mContent.setText(mShareCardInfo.summary);
        // A missing image URL becomes an empty string before the thumbnail load.
        if(TextUtils.isEmpty(mShareCardInfo.picUrl)) mShareCardInfo.picUrl = "";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Loads the thumbnail and saves it off the main thread. The save path goes into
                // the card before the message re-enables Send.
                Bitmap bitmap = BitmapUtil.loadThumb(mContext,mShareCardInfo.picUrl);
                mShareCardInfo.savePath = BitmapUtil.saveBitmapPath(mContext,bitmap);
                Message message = handler.obtainMessage();
                message.what = SHOW_SHARE_INFO;
                message.obj = bitmap;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 匹配网址
     * @param content
     * @return
     */
    public String getShareUrl(String content) {
        String url = "";
        String regex = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z0-9]{1,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|((w|W){3}.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(content);
        if (m.find()) {
            MatchResult result = m.toMatchResult();
            url = result.group(0);
        }
        return url;
    }

    private boolean isHttpUrl(String url){
        if(url == null || "".equals(getShareUrl(url))){
            return false;
        }
        return true;
    }
    /**
     * 根据路径获取一个Drawable对象
     *
     * @param pathName
     * @return
     */
    private Drawable getDrawableResByPath(Context context, String pathName) {
        Log.info(TAG, "getDrawableResByPath: path= " + pathName);
        Bitmap bitmap;
        Drawable bgDrawable = null;
        try {
            // An empty path or a missing file gives null, and so does a null path, because the
            // File constructor throws and the exception is caught.
            if (!"".equals(pathName) && new File(pathName).exists()){
                bitmap = BitmapFactory.decodeFile(pathName);
                bgDrawable = new BitmapDrawable(context.getResources(), bitmap);
            }
        } catch (Exception e) {
            Log.error(TAG, e.toString());
        }
        return bgDrawable;
    }


    /**
     * 清除timer
     */
    private void clearTimer(){
        // The tick count is reset even when no timer exists.
        mCount = 0;
        if(timer != null){
            timer.cancel();
        }

    }

    /**
     * 清空分享对象信息
     */
    private void clearMessageCarInfo(){
        // Resets the four text fields. savePath keeps its last value.
        if(mShareCardInfo != null){
            mShareCardInfo.title="";
            mShareCardInfo.linkUrl="";
            mShareCardInfo.summary="";
            mShareCardInfo.picUrl="";
        }
    }
    @Override
    public void onReceivedSslError(SslErrorCallBack callBackHandler){//证书问题
        // The callback waits in the trust view's tag until the user chooses. Not trusting never
        // calls it and exits instead.
        trust.setTag(callBackHandler);
        sslErrorHint.setVisibility(View.VISIBLE);
        sslerrorFlag = true;
    }

    @Override
    public void doUpdateVisitedHistory(WebView wv, String url, boolean isReload) {
        Log.debug(TAG,"doUpdateVisitedHistory("+url+","+isReload+")");
        // Saves the URL again after each history update, so the share link follows navigation that
        // does not trigger a full page finish.
        webview.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('web_url',(function () {" +
                "var web_url = location.href;" +
                "return web_url;" +
                "})());");
    }

    @Override
    public void onVPNLoginUICreate(final Bundle args, final VPNInfo _info, final VPNRequestCallBack callback) {
        // Everything runs on the UI thread because this callback may arrive on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final boolean isOpenKeyboard ="1".equals(runTime.getAidlManager().getGlobalConfig("kk_mobile_custom_keyboard"));
                final boolean isRandomKeyboard = "1".equals(runTime.getAidlManager().getGlobalConfig("kk_config_mobile_keyboard_random"));
                etPWD.refreshState(isOpenKeyboard, isRandomKeyboard);
                // With the custom keyboard on, Next in the username field opens the password
                // keyboard and consumes the action.
                etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if(actionId == EditorInfo.IME_ACTION_NEXT && isOpenKeyboard){
                            etPWD.showKeyBoard();
                            return true;
                        }
                        return false;
                    }
                });
                vpnHint.setText(getVPNHint());

                vpnSetting.setVisibility(View.VISIBLE);
                // Showing the panel turns on the hijack check in onPause until confirm or cancel
                // turns it off.
                needCheckHijack =true;
                // Non-null args mean an earlier attempt failed, so its message and code are shown
                // as "message(code)".
                if(args!=null){
                    String errorMsg = args.getString("errMsg");
                    int errorCode = args.getInt("errCode");
                    tipsLine.setVisibility(View.VISIBLE);
                    errorTips.setText(errorMsg+"("+errorCode+")");

                }
                // The listeners are replaced on every call, so only the latest callback receives
                // confirm or cancel.
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeyBroad();
                        boolean _autoLogin = autoLogin.isChecked();
                        String _ip_address = etIP.getText().toString().trim();
                        String _port = etPort.getText().toString().trim();
                        String _username = etName.getText().toString().trim();
                        String _password = etPWD.getPwd();
                        // Checks in order that no field is empty, the port is numeric and a
                        // network is available. The first failure shows its message and keeps the
                        // panel open.
                        if(TextUtils.isEmpty(_ip_address)||TextUtils.isEmpty(_port)||TextUtils.isEmpty(_username)||TextUtils.isEmpty(_password)){
                            tipsLine.setVisibility(View.VISIBLE);
                            errorTips.setText(mContext.getResources().getString(R.string.vpn_error_tips_params_not_be_null));
                            return;
                        }

                        if (!AndroidUtil.isNumeric(_port)) {
                            tipsLine.setVisibility(View.VISIBLE);
                            errorTips.setText(mContext.getResources().getString(R.string.vpn_error_tips_host_port_illegal));
                            return;
                        }

                        if (!NetworkUtil.CheckNetWork(mContext)) {
                            tipsLine.setVisibility(View.VISIBLE);
                            errorTips.setText(mContext.getResources().getString(R.string.m01_error_network));
                            return;
                        }
                        tipsLine.setVisibility(View.GONE);
                        vpnSetting.setVisibility(View.GONE);
                        needCheckHijack =false;
                        callback.confirm(_autoLogin, _ip_address, _port, _username, _password);

                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpnSetting.setVisibility(View.GONE);
                        tipsLine.setVisibility(View.GONE);
                        needCheckHijack = false;
                        hideKeyBroad();
                        callback.cancel();

                    }
                });
                if (_info != null) {
                    Log.debug(TAG, "onVPNLoginUICreate " + _info.toString());
                    boolean _autoLogin = _info.isAutoLogin();
                    autoLogin.setChecked(_autoLogin);
                    etIP.setText(_info.getIp_address());
                    etPort.setText(_info.getPort());
                    // The username and password are prefilled only when auto-login was saved.
                    // Otherwise both are cleared, and setVpnBind may then fill and lock them.
                    if (_autoLogin) etName.setText(_info.getVpn_username());
                    else etName.setText("");
                    if (_autoLogin) etPWD.setPassword(_info.getVpn_password());
                    else etPWD.clear();
                }
                setVpnBind(_info);
            }
        });

    }
    /**
     * Bind type "1" locks the username. Types "2" and "3" lock the username and password. The
     * values come from autoInfo; when it is null, nothing is filled or locked.
     */
    private void setVpnBind(VPNInfo autoInfo){
        if (autoInfo == null) return;
        String vpnBind = VPNModule.getInstance().getVpnBindType();
        if("1".equals(vpnBind)){
            //账号不可修改
            etName.setText(autoInfo.getVpn_username());
            setTextEnabled(etName,false);
        }else if("2".equals(vpnBind) || "3".equals(vpnBind)){
            //账号和密码均不可修改
            etName.setText(autoInfo.getVpn_username());
            etPWD.setPassword(autoInfo.getVpn_password());
            setTextEnabled(etName,false);
            setTextEnabled(etPWD,false);
        }
    }


    public void setTextEnabled(TextView textView,boolean hint){
        // true shows black text and enables the field. false shows gray text and disables it.
        int color = hint?R.color.text_black:R.color.text_gray;
        textView.setTextColor(getResources().getColor(color));
        textView.setEnabled(hint);
    }

    /*
    * 回调不一定是在UI线程中的
    * */
    @Override
    public void onVPNLoginFailed(int errCode, String errMsg) {
        Log.debug(TAG,"errorCode -- "+errCode+ "   errorMsg -- "+errMsg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Retries by loading the app again from the original intent.
                loadApp(AppActivity.this.getIntent());
            }
        });
    }
    private boolean showFlag;
    @Override
    public void onLoadingUIShow(boolean show, final String title, String content) {
        //窗口尚未获得焦点时延时显示
        this.content = content;
        this.showFlag = show;
        int delayTime = hasWindowFocus()?0:200;
        Log.debug(TAG, "delayTime - " + delayTime);
        handler.postDelayed(showRun, delayTime);
    }

    Runnable showRun = new Runnable() {
        @Override
        public void run() {
            if(showFlag)
                loadingDialog.show(content);
            else
                loadingDialog.hide();
        }
    };

    private void hideKeyBroad(){
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any failure, such as no focused view, is ignored. The custom password keyboard is
            // hidden too when this line succeeds.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            etPWD.hideKeyBroad();
        }catch (Exception e){
        }
    }

    boolean appControlShowMenu = true;
    private void checkShareMenuButtonVisible(){
        boolean isShowMenu=false;
        // Hidden when the app turned the menu off or the config is "0". Otherwise it is shown only
        // when the card's link is URL-like, so an empty link keeps it hidden.
        if(appControlShowMenu) {
            String ieConfig = runTime.getAidlManager().getGlobalConfig("kk_config_apprunning_menu");
            if (!TextUtils.isEmpty(ieConfig)) {
                if ("0".equals(ieConfig))//0表示关闭
                    isShowMenu = false;
                else isShowMenu = isHttpUrl(mShareCardInfo.linkUrl);
            }else {
                isShowMenu = isHttpUrl(mShareCardInfo.linkUrl);
            }
        }
        mBtnMore.setVisibility(isShowMenu?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.debug(TAG, "(" + requestCode + "," + resultCode + ")");
        // The VPN module sees every result before the default handling.
        VPNModule.getInstance().onActivityResult(requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Mode and orientation saved on entering full-screen video and restored on exit.
     */
    private int orientationFlag =ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private int screenModeFlag = 0;
    private View videoView;

    @Override
    public void setVideoFullScreen(boolean full, View videoView, WebChromeClient.CustomViewCallback callback) {
        if(full){
            // Saves the current state, shows the video in the overlay above everything, and
            // switches to the mode with no bars before changing orientation.
            orientationFlag = currOrientation;
            screenModeFlag = currentScreenMode;
            this.videoView = videoView;
            fullVideoLayout.setVisibility(View.VISIBLE);
            fullVideoLayout.addView(this.videoView);
            fullVideoLayout.bringToFront();
            setScreenMode(SCREEN_MODE_NOTITLEBAR_NOSTATUSBAR);
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            // Leaving full screen with no video shown does nothing. Otherwise the video is removed
            // and the saved mode and orientation are restored.
            if (this.videoView==null)return;
            fullVideoLayout.removeView(this.videoView);
            fullVideoLayout.setVisibility(View.GONE);
            setScreenMode(screenModeFlag);
            setScreenOrientation(orientationFlag);
            this.videoView = null;
        }

    }
}
