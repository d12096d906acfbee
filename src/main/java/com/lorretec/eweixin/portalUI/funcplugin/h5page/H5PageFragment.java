/*
 * Hosts one H5 page app from the Was web runtime, adds a title bar, load progress, an error page,
 * a share menu and a VPN login form around it. Loading starts from initCustomView (after polling
 * until the user token no longer needs refresh), and the runtime hands the WebView back through
 * putWebview and reports progress through the container callbacks. Work from timer, background and
 * broadcast threads is posted as numbered messages to the callback from getUIHandlerCallBack,
 * which alone touches the views. After each finished load, injected scripts store the page's URL,
 * summary and first image in JS2JavaProxy.map, and mShareCardInfo is filled from that map for
 * every share, collect, copy and open action.
 */
package com.lorretec.eweixin.portalUI.funcplugin.h5page;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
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

import com.selnotix.sangfor.SangforManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.share.ShareManager;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.aidl.ShareCardMember;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.JS2JavaProxy;
import com.lorretec.easymi.was.webruntime.SslErrorCallBack;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.easymi.was.webruntime.WasWebviewContainer;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.BottonMenuGridPopuwindow;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.CustomPwdEditText;
import com.lorretec.eweixin.portalUI.utils.LoadingCircleLayout;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.se.kkplus.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * H5本地应用fragment
 */
public class H5PageFragment extends BaseFragment implements WasWebviewContainer, View.OnClickListener, AppObserver {
    private static final String TAG = "H5PageFragment";
    /**
     * Menu ids are stored in MenuBean.menuId by initMenuData and matched in the onClick switch, so
     * the order of items in the popup does not matter.
     */
    private static final int MENU_COLLECT_WEB = 1005;
    private static final int MENU_COPY_URL = 1006;
    /**
     * Message id that makes the UI thread refresh the app badge; posted by both app observers.
     */
    private static final int WORK_CIRCLE_NUMBER = 1009;
    /**
     * Message id for a WeChat share; arg1 carries the share type (1 chat, 2 timeline) and obj
     * carries the thumbnail bitmap, which may be null.
     */
    private static final int SHARE_WX = 11;

    /**
     * Message id posted once the share-card thumbnail has been loaded; obj is the bitmap or null.
     */
    private static final int SHOW_SHARE_INFO = 8;

    /**
     * Message id that carries the runtime's config map to the UI thread; see config().
     */
    protected static final int HANDLER_MSG_APP_CONFIG = 13;
    private static final int MENU_SHARE_2MATE = 1001;
    private static final int MENU_OPEN_IE = 1002;
    private static final int MENU_SHARE_WX= 1003;
    private static final int MENU_SHARE_WX_TIMELINE= 1004;
    private static final int MENU_SHARE_SYSTEM= 1008;
    private static final int MENU_RELOAD = 1007;

    /**
     * Keys into JS2JavaProxy.map; the injected scripts in message 101 and doUpdateVisitedHistory
     * write under these names, and the share code reads them back.
     */
    private static final String WEB_URL = "web_url";
    private static final String WEB_CONTENT = "content";
    private static final String WEB_IMAGE = "image_url";
    /**
     * Message id for the collect result; the handler reads obj as a Boolean and the app id from
     * the "strAppId" bundle entry.
     */
    protected static final int COLLECT_TIP = 12;

    FrameLayout contentContainer;
    ProgressBar mProgressBar;
    /**
     * Seconds elapsed since the current load started; raised by the progress timer, read by
     * message 5, and reset to 0 by onPageLoadStarted and clearTimer.
     */
    int mCount = 0;
    /**
     * Set by putWebview and cleared by removeWebview, so it is null before the runtime supplies a
     * view and after it takes it away; most callers check for null first.
     */
    WebView overScrollWebView;
    private TextView kkState;
    TextView errorTitle, errorDetail;
    ImageView errorIcon;
    LinearLayout errorPage;
    private View titleBarLayout;
    private TextView mBtnMore; // 菜单按钮

    private ArrayList<MenuBean> menuItemList;

    /**
     * Overlay for sending a page card to chosen colleagues; shown by setShareCardInfoUI and hidden
     * by changeToFirstLayoutInit.
     */
    private RelativeLayout secondFramRoot; // 第二个界面layout
    private EditText mEditText;// 留言对象
    private TextView mBtnSend;
    private TextView mBtnCancel;
    /**
     * Members chosen for a colleague share; rebuilt for each share and set to null after sending
     * or cancelling.
     */
    private ArrayList<ShareCardMember> mShareCardMemberList;
    private ImageView mShareInfoImage;
    private TextView mShareInfoTitle, mContent;
    private ProgressBar mProgressBarImage;
    private Button btnCancel;
    private Button btnConfirm;
    private CheckBox autoLogin;
    private EditText etIP;
    private EditText etPort;
    private EditText etName;
    private CustomPwdEditText etPWD;
    private LinearLayout tipsLine;
    private TextView errorTips;
    // 加载进度计时
    Timer timer;
    /**
     * Read by showRun when it runs, so the latest onLoadingUIShow call decides whether the loading
     * overlay is shown or hidden.
     */
    private boolean showFlag;
    private LoadingCircleLayout loadingDialog;
    private TextView vpnHint;
    LinearLayout webContainer;
    TextView webBackButton;
    private FrameLayout vpnSetting;
    /**
     * Created in onInstanceCreate; every message it receives just re-checks the badge.
     */
    private Handler xHander;
    private AppObserver xObserver;

    /**
     * Value from 0 to 999, combined with appId through WasAppRuntime.getPageAppId to address this
     * page instance when firing events or killing it.
     */
    String randomPageId;

    /**
     * Shared by all share, collect and copy paths; each refreshes linkUrl and the fallbacks
     * through setShareCardInfo before reading it.
     */
    private MessageCardInfo mShareCardInfo = new MessageCardInfo();//分享卡片信息

    /**
     * Created only in initMenuData when WeChat sharing is enabled; the SHARE_WX message is reached
     * only from the WeChat menu items added in that same branch.
     */
    private IWXAPI wxApi;
    private String wxAppId;
    /**
     * True while the VPN form is on screen; onPause uses it to decide whether to call the hijack
     * check.
     */
    private boolean needCheckHijack = false;

    @Override
    public View initCustomView() {
        // The error page is inflated here but not attached; onPageLoadFailed adds it over the
        // content and onPageLoadStarted removes it again.
        errorPage = (LinearLayout) View.inflate(context, R.layout.webview_error_page, null);
        errorIcon = (ImageView) errorPage.findViewById(R.id.c1);
        errorTitle = (TextView) errorPage.findViewById(R.id.c2);
        errorDetail = (TextView) errorPage.findViewById(R.id.c3);

        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refreshing flag stops repeated taps from starting several loads;
                // onPageLoadFinished and onPageLoadFailed clear it.
                if (overScrollWebView != null && !refreshing) {
                    refreshing = true;
                    showErrorHint(false);
                    overScrollWebView.loadUrl(startUrl);
                }
            }
        });

        FrameLayout layout = (FrameLayout) View.inflate(context, R.layout.h5page_fragment, null);
        titleBarLayout = layout.findViewById(R.id.title_bar_layout);
        webContainer = (LinearLayout) layout.findViewById(R.id.webContainer);
        contentContainer = (FrameLayout) layout.findViewById(R.id.contentContainer);
        mProgressBar = (ProgressBar) layout.findViewById(R.id.my_progress);
        mProgressBar.setVisibility(View.GONE);

        webBackButton = (TextView) layout.findViewById(R.id.web_back);
        webBackButton.setVisibility(View.GONE);
        webBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow first offers "onBack" to the page app, and the WebView steps back
                // only when fireEvent returns true.
                String pageAppId = WasAppRuntime.getPageAppId(appId, randomPageId);
                boolean eventSuccess = Was.getInstance().fireEvent(pageAppId, "onBack", null);
                if (overScrollWebView != null && eventSuccess) {
                    if (overScrollWebView.canGoBackOrForward(-1)) {
                        overScrollWebView.goBackOrForward(-1);
                    }
                }

            }
        });

        kkState = (TextView) layout.findViewById(R.id.kk_state);
        kkState.setText(getModuleTitle());
        webContainer.findViewById(R.id.tab_plus_icon).setVisibility(View.GONE);

        mBtnMore = (TextView) webContainer.findViewById(R.id.more_icon);
        mBtnMore.setOnClickListener(this);
        mBtnMore.setVisibility(View.GONE);

        // Chosen once per fragment, so every later event and killApp call for this page uses the
        // same id.
        randomPageId = new Random().nextInt(1000) + "";

        // Sets up the VPN form views that onVPNLoginUICreate later fills, before load() hands this
        // container to the runtime.
        initVPNLoginUI(layout);

        // While the token still needs refresh, a timer posts message 100 every 500 ms starting at
        // once; the handler cancels it and calls load() on the first tick where refresh is no
        // longer needed.
        if (UserManager.getInstance().tokenNeedRefresh()) {
            tokenChecker = new Timer();
            tokenChecker.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendUIEvent(100);
                }
            }, 0, 500);
        } else {
            load();
        }

        secondFramRoot = (RelativeLayout) layout.findViewById(R.id.send_window);
        secondFramRoot.setOnClickListener(this);

        mShareInfoTitle = (TextView) layout.findViewById(R.id.tv_title);
        mShareInfoImage = (ImageView) layout.findViewById(R.id.iv_pic);
        mContent = (TextView) layout.findViewById(R.id.tv_content);
        mEditText = (EditText) layout.findViewById(R.id.et_viewpoint);
        mBtnCancel = (TextView) layout.findViewById(R.id.btn_no);
        mBtnCancel.setOnClickListener(this);
        mBtnSend = (TextView) layout.findViewById(R.id.btn_send);
        mBtnSend.setOnClickListener(this);
        mProgressBarImage = (ProgressBar) layout.findViewById(R.id.progressBar);
        mProgressBarImage.setIndeterminate(false);
        mProgressBarImage.setVisibility(View.GONE);
        return layout;
    }

    boolean refreshing = false;
    private volatile boolean hasStartLoaded = false;


    Timer tokenChecker;

    /**
     * Resolves the runtime app id from appCode, keeping the fallback when no app is found, then
     * asks Was to load startUrl with this fragment as container; isLoading stays true until
     * putWebview or onVPNLoginUICreate clears it.
     */
    void load() {
        String loadAppId = "153";//找不到应用时使用的默认id
        App app = AppModule.getInstance().getAppByCode(appCode);
        if (app != null) {
            loadAppId = app.getAppId();
            // The badge is only checked when the app is known, because checkWorkCirCleCount also
            // looks the app up by code.
            checkWorkCirCleCount();
        }
        appId = loadAppId;
        isLoading = true;
        Was.getInstance().loadPageApp(appId, randomPageId, startUrl, this, Was.PAGE_TYPE.H5);
        hasStartLoaded = true;
    }

    /**
     * Forwards fragment resume and pause to the page as "onResume" or "onPause" events, but only
     * once a load has begun and a WebView exists.
     */
    @Override
    public void onInteractActive(boolean isResume) {
        super.onInteractActive(isResume);
        if (hasStartLoaded && overScrollWebView != null) {
            String onWhat = isResume ? "onResume" : "onPause";
            String pageAppId = WasAppRuntime.getPageAppId(appId, randomPageId);
            Was.getInstance().fireEvent(pageAppId, onWhat, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Three click sources share this listener: the more button opens the share menu, the
        // cancel button abandons a colleague share, and the send button sends it.
        if (v.equals(mBtnMore)) {
            BottonMenuGridPopuwindow menu = new BottonMenuGridPopuwindow((Activity) context);
            // menuItemList is rebuilt by initMenuData in the same callback that makes the more
            // button visible, so it is filled before this button can be tapped.
            menu.addMenu(menuItemList);
            menu.show();
            menu.setOnItemClickListener(new BottonMenuGridPopuwindow.OnItemClickListener() {

                @Override
                public void onItemClick(int index) {
                    switch (menuItemList.get(index).menuId) {
                        case MENU_RELOAD: {
                            overScrollWebView.reload();
                            break;
                        }
                        case MENU_SHARE_2MATE: {
                            Log.debug(TAG, "分享");
                            // A fresh member list is started for each share; the chooser callback
                            // removes itself on its first result so it runs only once.
                            mShareCardMemberList = new ArrayList<>();
                            ChooseUtil.getInstance().init(context);
                            ChooseUtil.getInstance().toChooseSendWeb((Activity) context);
                            ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                                @Override
                                public void onChooseResult(List<ChatGroupMember> chooseMemberList) {
                                    ChooseUtil.getInstance().removeCallBack(this);

                                    // A null or empty choice leaves the overlay hidden and the
                                    // list empty.
                                    if (chooseMemberList != null
                                            && chooseMemberList.size() != 0) {
                                        for (ChatGroupMember chatGroupMember : chooseMemberList) {
                                            ShareCardMember shareCardMember = new ShareCardMember(chatGroupMember);
                                            mShareCardMemberList.add(shareCardMember);
                                        }
                                        mShareCardInfo.picUrl = JS2JavaProxy.map.get(WEB_IMAGE);//获取到图片url
                                        mShareCardInfo.summary = JS2JavaProxy.map.get(WEB_CONTENT);

                                        setShareCardInfoUI();//WEB分享到同事圈 功能界面切换
                                    }
                                }
                            });
                            break;
                        }
                        case MENU_OPEN_IE:
                            // setShareCardInfo refreshes linkUrl from the map, so the browser gets
                            // the page's current URL.
                            setShareCardInfo();
                            Uri uri = Uri.parse(mShareCardInfo.linkUrl);
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            startActivity(intent);
                            break;
                        case MENU_SHARE_WX: {
                            //分享到微信
                            shareThirdParty(1);
                            break;
                        }
                        case MENU_SHARE_WX_TIMELINE: {
                            //分享到朋友圈
                            shareThirdParty(2);

                            break;
                        }
                        case MENU_COLLECT_WEB: {
                            // The collect path reads the summary but not the image, then hands a
                            // URL-card message to CollectModule with this fragment's id; the
                            // result returns later by broadcast as COLLECT_TIP.
                            mShareCardInfo.summary = JS2JavaProxy.map.get(WEB_CONTENT);
                            setShareCardInfo();
                            String msgContent = ChatModule.getInstance().generateCardMsgJson(mShareCardInfo);//取消转发，直接收藏
                            ShareCardSessionMessage shareMsg = new ShareCardSessionMessage(0, EContentType.UrlCard, msgContent);
                            CollectModule.getInstance().doCollectMsg(shareMsg, id);
                            break;
                        }
                        case MENU_COPY_URL: {
                            setShareCardInfo();
                            doCopy(mShareCardInfo.linkUrl);
                            break;
                        }
                        case MENU_SHARE_SYSTEM: {
                            shareThirdParty(0);
                            break;
                        }
                    }
                }
            });
        } else if (v.equals(mBtnCancel)) {
            Log.debug(TAG, "v.equals(mBtnCancel)");
            if (mShareCardMemberList != null) {
                mShareCardMemberList.clear();
                mShareCardMemberList = null;
            }
            changeToFirstLayoutInit();//取消回退布局
        } else if (v.equals(mBtnSend)) {
            sendMsgForward();
        }
    }

    /**
     * Sends the page card and, when the user typed anything besides whitespace, a second text
     * message to every chosen member, then resets the overlay and hides the keyboard.
     */
    private void sendMsgForward() {
        List<ShareCardSessionMessage> shareCardSessionMessageList = new ArrayList<>();
        String msgContent = ChatModule.getInstance().generateCardMsgJson(mShareCardInfo);//转发到同事圈
        shareCardSessionMessageList.add(new ShareCardSessionMessage(0, EContentType.UrlCard, msgContent));
        String textMessage = mEditText.getText().toString();
        Log.debug(TAG, "textMessage = " + textMessage);
        if (!"".equals(textMessage.trim())) {
            textMessage = ChatModule.getInstance().generateTextMsgJson(textMessage);
            shareCardSessionMessageList.add(new ShareCardSessionMessage(0, EContentType.PicText, textMessage));
        }
        ChatModule.getInstance().sendUrlMsgForward(mShareCardMemberList, shareCardSessionMessageList);
        shareCardSessionMessageList.clear();
        // The success toast is shown only when ChatModule sets isManySpecialHint.
        if (ChatModule.getInstance().isManySpecialHint) {
            CustemToast.showToast(context, context.getResources().getString(R.string.m04_work_share_succ));
        }
        if (mShareCardMemberList != null) {
            mShareCardMemberList.clear();
            mShareCardMemberList = null;
        }

        InputMethodManager imm = (InputMethodManager) ((Activity) context).getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        changeToFirstLayoutInit();//取消回退布局
    }

    /**
     * Type 0 shares the link through the system share sheet, 1 to a WeChat chat and 2 to the
     * WeChat timeline; the numbers reach the SHARE_WX handler through arg1.
     */
    private  void shareThirdParty(final int type) {
        // Returns silently when WeChat is not installed, except for the system share (type 0).
        if (type != ShareManager.ShareType.SHARE_SYSTEM.value()
                && !ShareManager.getInstance().isWXAppInstalled(context)) {
            return;
        }

        // "content" is the same key as WEB_CONTENT.
        mShareCardInfo.summary = JS2JavaProxy.map.get("content");
        mShareCardInfo.picUrl = JS2JavaProxy.map.get(WEB_IMAGE);//获取到图片url
        Log.error("ADC","picUrl:" + mShareCardInfo.picUrl);
        setShareCardInfo();
        ShareManager.getInstance().checkShowShareTip((Activity) context, new ShareManager.ConfirmShareListener() {
            @Override
            public void confirmShare() {
                if (type == ShareManager.ShareType.SHARE_SYSTEM.value()) {
                    ShareManager.getInstance().shareSystemUrl(context, getModuleTitle() + ":" + mShareCardInfo.linkUrl);
                } else {
                    // WeChat shares load the thumbnail on a worker thread and pass the bitmap and
                    // type back to the UI thread as a SHARE_WX message.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapUtil.loadThumb(context,
                                    mShareCardInfo.picUrl);
                            sendUIEvent(SHARE_WX, type, 0, null, bitmap);
                        }
                    }).start();
                }
            }
        });
    }
    /**
     * 清空mShareCardInfo对象里的数据
     */
    private void clearMessageCarInfo() {
        // Called before the page is scraped again in message 101, so values from an earlier page
        // do not leak into the new card; savePath is left as it is.
        if (mShareCardInfo != null) {
            mShareCardInfo.title = "";
            mShareCardInfo.linkUrl = "";
            mShareCardInfo.summary = "";
            mShareCardInfo.picUrl = "";
        }
    }

    /**
     * Fills gaps in the card. Only an empty title (not a null one) gets the default text, a null
     * or empty picUrl becomes "", and linkUrl is always reloaded from the map. A summary that is
     * null or shorter than 15 characters is replaced by the link; for example "Home\n" (5
     * characters) becomes the page URL.
     */
    private void setShareCardInfo() {
        if ("".equals(mShareCardInfo.title)) { //如果标题为空
            mShareCardInfo.title = context.getResources().getString(R.string.m04_work_share_null);
        }
        if (TextUtils.isEmpty(mShareCardInfo.picUrl)) {
            mShareCardInfo.picUrl = "";
        }
        mShareCardInfo.linkUrl = JS2JavaProxy.map.get(WEB_URL);
        Log.debug(TAG, "linkUrl >> " + mShareCardInfo.linkUrl);
        if (TextUtils.isEmpty(mShareCardInfo.summary) || "".equals(mShareCardInfo.summary) || mShareCardInfo.summary.length() < 15) {
            mShareCardInfo.summary = mShareCardInfo.linkUrl;
        }
    }
    /**
     * 显示分享卡片发送界面，并在后台加载缩略图
     */
    private void setShareCardInfoUI() {
        // The send button stays disabled and pale until the SHOW_SHARE_INFO message for this
        // thumbnail turns it back on.
        secondFramRoot.setVisibility(View.VISIBLE);
        mBtnSend.setClickable(false);
        mBtnSend.setTextColor(Color.parseColor("#BFE3F6"));
        if (mProgressBarImage != null && mProgressBarImage.getVisibility() != View.VISIBLE) {
            mProgressBarImage.setVisibility(View.VISIBLE);
        }

        setShareCardInfo();
        mShareInfoTitle.setText(mShareCardInfo.title);
        mContent.setText(mShareCardInfo.summary);
        new Thread(new Runnable() {

            @Override
            public void run() {
                Bitmap bitmap = BitmapUtil.loadThumb(context, mShareCardInfo.picUrl);
                // The saved thumbnail path is stored in the card before the UI is told, so a send
                // after the button is enabled carries it.
                mShareCardInfo.savePath = BitmapUtil.saveBitmapPath(context, bitmap);
                sendUIEvent(SHOW_SHARE_INFO, bitmap);
            }
        }).start();
    }

    public void doCopy(String content) {
        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label",content);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Rebuilt from scratch on every finished load. Visitors get no colleague-share or collect
     * items, the browser item is hidden only when its config is exactly "0", and WeChat items
     * replace the system share item when WeChat is allowed. Copy and reload are always added.
     */
    private void initMenuData( ) {
        menuItemList = new ArrayList<MenuBean>();
        if(UserManager.getInstance().getCurrUser().getLoginVisitor() == null) {
            MenuBean menuItemShare = new MenuBean();
            menuItemShare.menuId = MENU_SHARE_2MATE;
            menuItemShare.normal_icon_res = R.drawable.app_menu_share2workmate_selector;
            menuItemShare.menuName = context.getResources().getString(R.string.m04_work_loadurl_share);
            menuItemList.add(menuItemShare);
        }
        String openConfig = ConfigManager.getInstance().getGlobalConfig("kk_config_apprunning_menu_browser");
        if(TextUtils.isEmpty(openConfig) || !"0".equals(openConfig)) {
            MenuBean menuItemOpenIE = new MenuBean();
            menuItemOpenIE.menuId = MENU_OPEN_IE;
            menuItemOpenIE.normal_icon_res = R.drawable.app_menu_openie_selector;
            menuItemOpenIE.menuName = context.getResources().getString(R.string.m04_work_loadurl_openie);
            menuItemList.add(menuItemOpenIE);
        }

        //判断是否打开微信
        String wechatConfig = ConfigManager.getInstance().getGlobalConfig("kk_config_apprunning_menu_weixin");
        // True unless the config value is exactly "0"; an empty or missing value allows WeChat.
        boolean isWeChatOpen = !TextUtils.isEmpty(wechatConfig) && "0".equals(wechatConfig) ? false : true;
        // Creating wxApi here is what later lets the SHARE_WX message send requests.
        if (ThirdPartyConfigModule.hasAbility("WeiXin") && isWeChatOpen) {
            wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
            wxApi= WXAPIFactory.createWXAPI(context, wxAppId);
            MenuBean menuItemShareWX = new MenuBean();
            menuItemShareWX.menuId = MENU_SHARE_WX;
            menuItemShareWX.normal_icon_res = R.drawable.app_menu_share2wx_selector;
            menuItemShareWX.menuName = context.getResources().getString(R.string.m04_work_loadurl_share2wx);
            menuItemList.add(menuItemShareWX);

            MenuBean menuItemShareWXtimeLine = new MenuBean();
            menuItemShareWXtimeLine.menuId = MENU_SHARE_WX_TIMELINE;
            menuItemShareWXtimeLine.normal_icon_res = R.drawable.app_menu_share2wx_timeline_selector;
            menuItemShareWXtimeLine.menuName = context.getResources().getString(R.string.m04_work_loadurl_share2wx_timeline);
            menuItemList.add(menuItemShareWXtimeLine);
        } else {

            MenuBean menuItemShare = new MenuBean();
            menuItemShare.menuId = MENU_SHARE_SYSTEM;
            menuItemShare.normal_icon_res = R.drawable.app_menu_share_selector;
            menuItemShare.menuName = getResources().getString(R.string.m04_work_loadurl_share_system);
            menuItemList.add(menuItemShare);
        }

        if(UserManager.getInstance().getCurrUser().getLoginVisitor() == null) {
            MenuBean menuItemCollectWeb = new MenuBean();
            menuItemCollectWeb.menuId = MENU_COLLECT_WEB;
            menuItemCollectWeb.normal_icon_res = R.drawable.app_menu_collection_selector;
            menuItemCollectWeb.menuName = context.getResources().getString(R.string.m02_msg_control_collection);
            menuItemList.add(menuItemCollectWeb);
        }

        MenuBean menuItemcopy = new MenuBean();
        menuItemcopy.menuId = MENU_COPY_URL;
        menuItemcopy.normal_icon_res = R.drawable.app_menu_copy_selector;
        menuItemcopy.menuName = context.getResources().getString(R.string.m04_work_loadurl_copy_url);
        menuItemList.add(menuItemcopy);

        MenuBean refresh_url = new MenuBean();
        refresh_url.menuId = MENU_RELOAD;
        refresh_url.normal_icon_res = R.drawable.app_menu_reload_selector;
        refresh_url.menuName = context.getResources().getString(R.string.m04_work_loadurl_reload);
        menuItemList.add(refresh_url);
    }

    @Override
    public Handler.Callback getUIHandlerCallBack() {
        // Every numbered event arrives here on the UI thread. Messages are dropped once the
        // fragment is detached, so late timer or thread posts cannot touch released views.
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (!isAdded()) {
                    return true;
                }

                // 0 shows the error hint, 1 shows the progress bar, and 2 and 3 (finished or
                // failed) hide it and stop the timer.
                if (msg.what == 0) {
                    showErrorHint(true);
                } else if (msg.what == 1) {
                    mProgressBar.setVisibility(View.VISIBLE);
                } else if (msg.what == 2) {
                    mProgressBar.setVisibility(View.GONE);
                    clearTimer();

                } else if (msg.what == 3) {

                    mProgressBar.setVisibility(View.GONE);
                    clearTimer();
                } else if (msg.what == 5) {
                    // Progress grows from 10 to 40 for ticks 1 to 4, then by ten from 40 to 60 for
                    // ticks 5 to 7; for example mCount 6 gives 10 × 5 = 50. The value is read from
                    // the shared field, not from the message.
                    if (mCount <= 4) {
                        mProgressBar.setProgress(10 * mCount);
                    } else if (mCount <= 7) {
                        mProgressBar.setProgress(10 * (mCount - 1));
                    } else {
                        clearTimer();
                    }
                }  else if (msg.what == 100) {
                    Log.debug("ZHD", "检查一下token是否存在");
                    // A null tokenChecker means a tick already triggered load(), so ticks still
                    // queued do nothing.
                    if (tokenChecker != null && !UserManager.getInstance().tokenNeedRefresh()) {
                        tokenChecker.cancel();
                        tokenChecker = null;
                        load();
                    }
                } else if (msg.what == 101) {
                    if (overScrollWebView == null) {
                        return true;
                    }
                    // Scrapes the finished page. The summary script stores the title plus a
                    // newline, followed by the meta description or else the first 100 characters
                    // of body text with whitespace collapsed; the image script stores the first
                    // image's src or "".
                    clearMessageCarInfo();
                    //取总结
                    overScrollWebView.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('content',(function () {var descr = document.title + '\\n',tmp = document.querySelector('meta[name=\"description\"]');if (tmp) {descr += tmp.content;} else {descr += document.body.innerText.replace(/\\s+/g, ' ').substring(0,100);}return descr;})());");
                    //取图片
                    overScrollWebView.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('image_url',(function () {var img_url = '';if(document.images && document.images[0]){ img_url = document.images[0].src }return img_url;})());");
                    //取web地址
                    overScrollWebView.evaluateJavascript("window.__js2java_proxy.saveWebViewArgs('web_url',(function () {var web_url = location.href;return web_url;})());", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            if (!isAdded() || overScrollWebView == null) {
                                return;
                            }
                            // Title comes from the WebView. Link and summary come from the map,
                            // after the scripts above have stored them.
                            mShareCardInfo.title = overScrollWebView.getTitle();
                            setShareCardInfo();
                            // For visitors the title bar shows the page title instead of the
                            // module title.
                            if(UserManager.getInstance().getCurrUser().getLoginVisitor() != null) {
                                kkState.setText(mShareCardInfo.title);
                            }
                            // The back button, the more button and the menu all depend on the
                            // freshly scraped link and history, so they are refreshed only here.
                            checkShowWebBack();
                            checkShareMenuButtonVisible();
                            initMenuData();
                        }
                    });
                } else if (msg.what == SHOW_SHARE_INFO) {
                    mProgressBarImage.setVisibility(View.GONE);
                    mBtnSend.setClickable(true);
                    mBtnSend.setTextColor(Color.parseColor("#1ca6eb"));
                    Bitmap bitmap = (Bitmap) msg.obj;
                    if (bitmap != null) {
                        mShareInfoImage.setImageBitmap(bitmap);
                    } else {
                        // With no thumbnail the card falls back to the launcher icon.
                        mShareInfoImage.setImageResource(R.drawable.ic_launcher);
                    }
                } else if(msg.what == SHARE_WX) {//分享到微信
                    Bitmap bitmap = (Bitmap) msg.obj;
                    int type = msg.arg1;
                    int scene = SendMessageToWX.Req.WXSceneSession;
                    String url = mShareCardInfo.linkUrl;
                    String title = mShareCardInfo.title;
                    String summary = mShareCardInfo.summary;
                    // Any type other than 2 goes to a chat; 2 goes to the timeline.
                    if (type == 2) {
                        scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    Log.debug(TAG, "type" + type + " url >> " + url + "/n" + "-- title >>" + title + "/n" + "-- summary >>" + summary +
                            "/n" + "-- imageUri >>");
                    // Registers a result listener for the "kk.sharetowx" plugin before sending.
                    // retCode -2 gives the cancelled text, 0 the success text and anything else
                    // the failure text; a missing extra reads as 0.
                    PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx", null, new PluginViewCallback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            int retCode = data.getIntExtra("retCode", 0);
                            Log.debug(TAG, "retCode - " + retCode);
                            String hint = context.getResources().getString(R.string.m04_work_share_failed);
                            if (retCode == -2) {
                                hint = context.getResources().getString(R.string.m04_work_share_can);
                            } else if (retCode == 0) {
                                hint = context.getResources().getString(R.string.m04_work_share_succ);
                            } else {
                                hint = context.getResources().getString(R.string.m04_work_share_failed);
                            }
                            CenterTipDialog failDialog = new CenterTipDialog(context);
                            failDialog.setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title));
                            failDialog.singleButton(true);
                            failDialog.setMessage(hint);
                            failDialog.show();
                        }
                    });

                    wxApi.registerApp(wxAppId);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msgPage = new WXMediaMessage(webpage);
                    msgPage.title = title;
                    msgPage.description = summary;
                    msgPage.setThumbImage(bitmap);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction string differs per call because it includes the current time
                    // in milliseconds.
                    req.transaction = "webpage" + System.currentTimeMillis();
                    req.message = msgPage;
                    req.scene = scene;
                    wxApi.sendReq(req);

                } else if (msg.what == COLLECT_TIP) {
                    boolean isSuccess = (boolean) msg.obj;
                    String str = (String) msg.getData().get("strAppId");
                    Log.error(TAG, "strAppId:" + str + "id:" + id);
                    // Only the fragment whose id started the collect shows the toast, since every
                    // open page receives the broadcast.
                    if (str.equals(id)) {
                        if (isSuccess) {
                            CustemToast.showToast(context, context.getResources().getString(R.string.m02_collect_succ));
                        } else {
                            CustemToast.showToast(context, context.getResources().getString(R.string.m02_collect_fail));
                        }
                    }
                } else if (msg.what == WORK_CIRCLE_NUMBER) {
                    checkWorkCirCleCount();
                } else if (msg.what == HANDLER_MSG_APP_CONFIG) {
                    Map<String, Object> config = (Map<String, Object>) msg.obj;
                    // screenMode wins when both keys are present; isTitleBarVisible true maps to
                    // mode 1 and false to mode 2.
                    if (config.containsKey("screenMode")) {
                        int mode = (int) config.get("screenMode");
                        setScreenMode(mode);
                    } else if (config.containsKey("isTitleBarVisible")) {
                        boolean isVisible = (boolean) config.get("isTitleBarVisible");
                        if (isVisible) {
                            setScreenMode(1);
                        } else {
                            setScreenMode(2);
                        }
                    }
                }
                return false;
            }
        };
    }

    /**
     * The in-page back arrow is shown only while the WebView has history to go back to.
     */
    private void checkShowWebBack() {
        if (overScrollWebView != null) {
            webBackButton.setVisibility(overScrollWebView.canGoBackOrForward(-1) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True from a failed load until the next load start; it stops onPageLoadFinished and the
     * delayed error-page reset from acting on a failed page.
     */
    boolean errorHappend = false;

    /**
     * 接收新版本、收藏结果和用户状态变化广播
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAdded()) {
                return;
            }

            if (intent.getAction().equals("com.se.kkplus.easymi.clientNewVersion")) {
                ClientUpdateModule.getInstance().checkNeedUpdateClient();
            } else if (intent.getAction().equals("com.se.kkplus.easyMI.aidlCollectResult")) {
                boolean isSuccess = intent.getBooleanExtra("com.se.kkplus.eweixin.aidlCollectResult", false);
                String str = intent.getStringExtra("com.se.kkplus.eweixin.aidlCollectResult.appId");
                sendUIEvent(COLLECT_TIP, str, isSuccess);
            } else if (intent.getAction().equals("com.se.kkplus.easyMI.userStateChange")) {
                User.UserState state = (User.UserState) intent.getSerializableExtra("easyMI.userState");
                // After a background login under global VPN, a page that failed is loaded again
                // from startUrl.
                if (state == User.UserState.ONLINE_LOGIN) {//后台登录成功
                    if (VPNModule.getInstance().isGlobalVPN()) {
                        if (errorHappend) { //重新打开地址
                            errorHappend = false;
                            overScrollWebView.loadUrl(startUrl);
                        }
                    }
                }
            }

        }
    };

    @Override
    public void addNesseryEventListener() {
        AppModule.getInstance().addAppObserver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.easymi.clientNewVersion");
        filter.addAction("com.se.kkplus.easyMI.aidlCollectResult");
        filter.addAction("com.se.kkplus.easyMI.userStateChange");
        // The receiver is registered with a permission, so only senders holding it can deliver
        // these actions.
        context.registerReceiver(receiver, filter, "kk.permission.bc_secure", null);
    }

    /**
     * Undoes addNesseryEventListener and also removes xObserver and kills this page instance in
     * the runtime.
     */
    @Override
    public void removeNesseryEventListener() {
        AppModule.getInstance().removeAppObserver(this);
        AppModule.getInstance().removeAppObserver(xObserver);
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
        String pageAppId = WasAppRuntime.getPageAppId(appId, randomPageId);
        Was.getInstance().killApp(pageAppId);
    }

    /**
     * Last mode passed to setScreenMode; 1 shows the title bar and 2 hides it.
     */
    private int currentScreenMode = 1;
    /**
     * Reads showFlag and content when it runs, not when posted, so a delayed post applies the
     * newest request.
     */
    Runnable showRun = new Runnable() {
        @Override
        public void run() {
            if (showFlag) {
                loadingDialog.setVisibility(View.VISIBLE);
                loadingDialog.setHintString(content);
                loadingDialog.startRolling();
            } else {
                loadingDialog.setVisibility(View.GONE);
                loadingDialog.stopRolling();
            }
        }
    };

    @Override
    public void onPageLoadStarted(WebView view, String url) {
        Log.info("H5PageFragment", " xxx onPageLoadStarted");
        errorHappend = false;
        if (NetworkUtil.CheckNetWork(view.getContext())) {
            // Two seconds after a load starts, unless that load has failed by then, the error page
            // is detached and its icon and texts are made visible again. The next onPageLoadFailed
            // then shows a filled error page.
            // Under global VPN this happens only when the VPN status is 0.
            view.postDelayed(new Runnable() {
                @Override public void run() {
                    if (errorHappend) {
                        return;
                    }
                    if (VPNModule.getInstance().isGlobalVPN()) {
                        if (VPNModule.getInstance().getVPNConnectStatus() == 0) { //vpn断开时，切换到error页面
                            contentContainer.removeView(errorPage);
                            showErrorHint(true);
                        }
                    } else {
                        contentContainer.removeView(errorPage);
                        showErrorHint(true);
                    }
                }
            }, 2000);
        } else {
            // Without a network the error page is detached and message 0 sets its icon and texts
            // visible.
            contentContainer.removeView(errorPage);
            sendUIEvent(0);
        }
        sendUIEvent(1);

        // A daemon timer posts message 5 once a second with the tick count and cancels itself
        // after the seventh tick; each load starts a new timer.
        mCount = 0;
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mCount >= 7) {
                    if(timer != null) {
                        timer.cancel();
                    }
                    return;
                }
                sendUIEvent(5, ++mCount, 0);
            }
        };
        timer = new Timer(true);
        timer.schedule(mTimerTask, 0, 1000);
    }

    @Override
    public void onPageLoadFinished(WebView view, String url) {
        Log.error(TAG, "onPageLoadFinished(" + url + ")");

        // A failed load also reports finished, so the error page stays and no scraping or progress
        // reset happens.
        if (errorHappend) {
            return;
        }

        refreshing = false;
        sendUIEvent(2);
        // Message 101 scrapes the page and refreshes the menu and back button.
        sendUIEvent(101);
    }

    private void checkShareMenuButtonVisible() {
        // The more button is hidden when this config is exactly "0"; otherwise it shows only when
        // the current link contains a URL that getShareUrl recognises.
        String config = ConfigManager.getInstance().getGlobalConfig("kk_config_apprunning_menu");
        boolean isOpen = false;
        if (!TextUtils.isEmpty(config) && "0".equals(config)) {
            isOpen = false;
        } else {
            isOpen = isHttpUrl(mShareCardInfo.linkUrl);
        }

        mBtnMore.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageLoadFailed(WebView view, String url, int errorCode, String description) {
        Log.error(TAG, "onPageLoadFailed url >> " + url +
                " errorCode >> " + errorCode + " errMsg >> " + description);
        try {
            refreshing = false;
            sendUIEvent(3);
            // The failure is ignored only when errorCode is -999 and the description is
            // "kk_download" together; any other failure shows the error page.
            if (errorCode != -999 || !"kk_download".equals(description)) {
                errorHappend = true;
                showErrorHint(true);
                contentContainer.addView(errorPage);
            }
        } catch (Exception e) {
            // Adding the error page while it already has a parent throws, and the catch logs that
            // instead of crashing.
            Log.error(TAG, "", e);
        }
    }

    /**
     * 设置webview，添加到view中
     */
    @Override
    public void putWebview(WebView webview) {
        this.overScrollWebView = webview;
        // -1 for width and height fills the container; clearing isLoading lets checkVPNStatus act
        // on the next show.
        contentContainer.addView(overScrollWebView, -1, -1);
        hasStartLoaded = true;
        isLoading = false;
    }

    @Override
    public void removeWebview(WebView webview) {
        overScrollWebView = null;
        contentContainer.removeView(webview);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadfinish() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onHome() {

    }

    @Override
    public void showError(String info) {
    }

    /**
     * Only modes 1 and 2 change the title bar; other values are stored but change nothing on
     * screen.
     */
    @Override
    public void setScreenMode(int mode) {
        currentScreenMode = mode;
        switch (mode) {
            case 1: {
                isShowTitleBarAndStateBar(titleBarLayout, true, true);
                break;
            }
            case 2: {
                isShowTitleBarAndStateBar(titleBarLayout, false, true);
                break;
            }
        }
    }

    /**
     * Changes the title bar's visibility and asks for a layout 20 ms later; exceptions from that
     * layout request are ignored.
     */
    private void isShowTitleBarAndStateBar(final View view, boolean isShowTitleBar, boolean isShowStateBar) {
        Log.debug(TAG, "showTitleBar >> " + isShowTitleBar + " ,showStateBar >> " + isShowStateBar);
        view.setVisibility(isShowTitleBar ? View.VISIBLE : View.GONE);
        view.postDelayed(new Runnable() {
            @Override public void run() {
                try {
                    view.requestLayout();
                } catch (Exception e) {
                }
            }
        }, 20);
    }

    @Override
    public void onReceivedSslError(SslErrorCallBack callBack) {

    }

    @Override
    public void confirm(String content, String first, String last, String second, final PendingIntent firstPI, final PendingIntent lastPI) {
        // Shows the prompt text and a cancel item; only the first item sends firstPI, and a failed
        // send is ignored.
        RoundActionSheet actionSheet = new RoundActionSheet((Activity) context);
        actionSheet.addMenu(new String[]{content, getResources().getString(R.string.m07_record_action_sheet_menu_cancel)}, -1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    try {
                        firstPI.send();
                    } catch (Exception e) {
                    }
                }
            }
        });
        actionSheet.show();

        // Hides the progress bar and stops the timer, the same as a failed load.
        sendUIEvent(3);
    }

    @Override
    public void setVideoFullScreen(boolean b, View view, WebChromeClient.CustomViewCallback cb) {

    }

    @Override
    public void setScreenOrientation(int i) {

    }

    @Override
    public void config(Map<String, Object> config) {
        Log.debug(TAG, "config = " + config.toString());
        sendUIEvent(HANDLER_MSG_APP_CONFIG, config);
    }

    /**
     * Resets the tick count and stops the progress timer if one exists; called from messages 2, 3
     * and 5.
     */
    void clearTimer() {
        mCount = 0;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * INVISIBLE keeps the error page's layout in place while its contents are hidden.
     */
    void showErrorHint(boolean show) {
        errorIcon.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        errorTitle.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        errorDetail.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String newUrl, boolean updatedHistory) {
        Log.debug(TAG, "doUpdateVisitedHistory(" + newUrl + "," + updatedHistory + ")");
        overScrollWebView.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('web_url',(function () {var web_url = location.href;return web_url;})());");
    }

    @Override
    public void onInstanceCreate(MainUIController controller) {
        super.onInstanceCreate(controller);
        checkWorkCirCleCount();
        // A second observer whose notifications go through xHander, so the badge check runs on the
        // handler's thread.
        xObserver = new AppObserver() {
            @Override
            public void notifyAppsChange() {
                xHander.sendEmptyMessage(0);
            }

            @Override
            public void notifyAppChange(String appId) {
                xHander.sendEmptyMessage(0);
            }
        };
        AppModule.getInstance().addAppObserver(xObserver);
        xHander = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                checkWorkCirCleCount();
            }
        };
    }

    @Override
    public boolean handleKeyBackEvent() {
        if (overScrollWebView == null && controller != null) {
            controller.moveMainUIToBack();
            return true;
        }
        String pageAppId = WasAppRuntime.getPageAppId(appId, randomPageId);
        boolean eventSuccess = Was.getInstance().fireEvent(pageAppId, "onBack", null);
        if (overScrollWebView != null && !overScrollWebView.canGoBackOrForward(-1) && eventSuccess && controller != null) {
            controller.moveMainUIToBack();
        }

        if (overScrollWebView != null && eventSuccess) {
            overScrollWebView.goBackOrForward(-1);
        }
        return true;
    }

    private boolean isHttpUrl(String value) {
        // Null or text with no recognisable URL gives false; for example "about:blank" yields ""
        // and hides the more button.
        return (null != value && !"".equals(getShareUrl(value)));
    }

    public String getShareUrl(String value) {
        String regex = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z0-9]{1,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|((w|W){3}.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(value);
        return m.find() ? m.toMatchResult().group(0) : "";
    }

    /**
     * 回到原始第一个界面
     */
    void changeToFirstLayoutInit() {
        mEditText.setText("");
        secondFramRoot.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The hijack check runs only while the VPN form is visible, and reports through uiHandler.
        if (needCheckHijack) {
            DeviceUtil.checkHijack(getActivity(), uiHandler);
        }
    }

    /**
     * True from load() until putWebview or onVPNLoginUICreate; checkVPNStatus waits while it is
     * set.
     */
    private boolean isLoading = false;

    private void initVPNLoginUI(View view) {
        // Builds the VPN form once and adds it to its container; it stays hidden until
        // onVPNLoginUICreate shows vpnSetting.
        loadingDialog = (LoadingCircleLayout) view.findViewById(R.id.vpn_loading_layout);
        vpnSetting = (FrameLayout) view.findViewById(R.id.vpn_setting);

        LinearLayout vpnSettingLayout = (LinearLayout) view.findViewById(R.id.vpn_setting_container);
        view.findViewById(R.id.other).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                //拦截点击
            }
        });
        View setting_view = LayoutInflater.from(context).inflate(R.layout.vpn_setting_dialog_layout, null);
        etIP = (EditText) setting_view.findViewById(R.id.vpn_ip);
        etPort = (EditText) setting_view.findViewById(R.id.vpn_port);
        etName = (EditText) setting_view.findViewById(R.id.vpn_username);
        etPWD = (CustomPwdEditText) setting_view.findViewById(R.id.vpn_password);
        etPWD.init(getActivity(), view);

        autoLogin = (CheckBox) setting_view.findViewById(R.id.auto_login);
        btnConfirm = (Button) setting_view.findViewById(R.id.btn_confirm);
        btnCancel = (Button) setting_view.findViewById(R.id.btn_cancel);
        tipsLine = (LinearLayout) setting_view.findViewById(R.id.tips_line);
        errorTips = (TextView) setting_view.findViewById(R.id.error_tips);
        vpnHint = (TextView) setting_view.findViewById(R.id.text_hint);

        String config = ConfigManager.getInstance().getGlobalConfig("kk_config_client_secret_protect");
        // When this config is "1", the IP, port and username are masked like passwords.
        if ("1".equals(config)) {
            etIP.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPort.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        tipsLine.setVisibility(View.GONE);
        // The form is 340 dp wide with 40 px padding at the bottom.
        setting_view.setLayoutParams(new ViewGroup.LayoutParams(AndroidUtil.dip2px(context, 340.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        setting_view.setPadding(0, 0, 0, 40);
        vpnSettingLayout.addView(setting_view);
    }

    private String getVPNHint() {
        // English uses the _en config key and every other language the _cn key; an empty config
        // keeps the string resource.
        String config = "";
        LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
        String str = getResources().getString(R.string.vpn_login_hint);
        switch (language) {
            case en:
                config = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_login_hint_en");
                break;
            default:
                config = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_login_hint_cn");
                break;
        }
        if (!TextUtils.isEmpty(config)) {
            str = config;
        }
        Log.debug(TAG, "VPNHint = " + str);
        return str;
    }

    @Override
    public void onVPNLoginUICreate(final Bundle bundle, final VPNInfo info, final VPNRequestCallBack vpnCallBack) {
        // The runtime is waiting for credentials instead of a WebView, so the loading state ends
        // here.
        isLoading = false;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // When the custom keyboard config is "1", pressing Next in the username field
                // opens the password's own keyboard instead of moving focus.
                final boolean openKeyBoard = "1".equals(ConfigManager.getInstance().getGlobalConfig("kk_mobile_custom_keyboard"));
                boolean randomKeyBoard = "1".equals(ConfigManager.getInstance().getGlobalConfig("kk_config_mobile_keyboard_random"));
                etPWD.refreshState(openKeyBoard, randomKeyBoard);
                etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_NEXT && openKeyBoard) {
                            etPWD.showKeyBoard();
                            return true;
                        }
                        return false;
                    }
                });
                vpnHint.setText(getVPNHint());
                vpnSetting.setVisibility(View.VISIBLE);
                needCheckHijack = true;

                // A bundle from a failed login shows its message and code, for example
                // "timeout(3)".
                if (bundle != null) {
                    String errMsg = bundle.getString("errMsg");
                    int errCode = bundle.getInt("errCode");
                    tipsLine.setVisibility(View.VISIBLE);
                    errorTips.setText(errMsg + "(" + errCode + ")");
                }
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeyBroad();
                        boolean isAutoLogin = autoLogin.isChecked();
                        String ip = etIP.getText().toString().trim();
                        String port = etPort.getText().toString().trim();
                        String name = etName.getText().toString().trim();
                        String pwd = etPWD.getPwd();

                        //如果全空或者有空直接return
                        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port) || TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
                            tipsLine.setVisibility(View.VISIBLE);
                            errorTips.setText(context.getResources().getString(R.string.vpn_error_tips_params_not_be_null));
                            return;
                        }

                        //判断port是否全是数字
                        if (!AndroidUtil.isNumeric(port)) {
                            tipsLine.setVisibility(View.VISIBLE);
                            errorTips.setText(context.getResources().getString(R.string.vpn_error_tips_host_port_illegal));
                            return;
                        }
                        //检测网络是否可用
                        if (!NetworkUtil.CheckNetWork(context)) {
                            tipsLine.setVisibility(View.VISIBLE);
                            errorTips.setText(context.getResources().getString(R.string.m01_error_network));
                            return;
                        }
                        tipsLine.setVisibility(View.GONE);
                        vpnSetting.setVisibility(View.GONE);
                        needCheckHijack = false;

                        // Only valid input reaches the callback, after the form is hidden and the
                        // hijack check is turned off.
                        vpnCallBack.confirm(isAutoLogin, ip, port, name, pwd);
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpnSetting.setVisibility(View.GONE);
                        tipsLine.setVisibility(View.GONE);
                        needCheckHijack = false;
                        hideKeyBroad();
                        // Cancelling hides the form and tips, then tells the requester.
                        vpnCallBack.cancel();
                    }
                });

                // Prefills the saved settings and then applies the bind type, which can lock
                // fields.
                if (info != null) {
                    Log.debug(TAG, "onVPNLoginUICreate " + info.toString());
                    boolean isAutoLogin1 = info.isAutoLogin();
                    autoLogin.setChecked(isAutoLogin1);
                    etIP.setText(info.getIp_address());
                    etPort.setText(info.getPort());
                    etName.setText(info.getVpn_username());
                    etPWD.setPassword(info.getVpn_password());
                    setVpnBind(info);
                }
            }
        });

    }

    /**
     * Bind type "1" locks the username; "2" and "3" lock both username and password; any other
     * value leaves every field editable.
     */
    private void setVpnBind(VPNInfo info) {
        String vpnBindType = VPNModule.getInstance().getVpnBindType();
        if ("1".equals(vpnBindType)) {
            etName.setText(info.getVpn_username());
            setTextEnabled(etName, false);
        } else if ("2".equals(vpnBindType)) {
            etName.setText(info.getVpn_username());
            etPWD.setPassword(info.getVpn_password());
            setTextEnabled(etName, false);
            setTextEnabled(etPWD, false);
        } else if ("3".equals(vpnBindType)) {
            etName.setText(info.getVpn_username());
            etPWD.setPassword(info.getVpn_password());
            setTextEnabled(etName, false);
            setTextEnabled(etPWD, false);
        }
    }

    /**
     * Greys the text and disables the field, or restores black text and enables it.
     */
    public void setTextEnabled(TextView view, boolean isEnabled) {
        view.setTextColor(getResources().getColor(isEnabled ? R.color.text_black : R.color.text_gray));
        view.setEnabled(isEnabled);
    }

    @Override
    public void onVPNLoginFailed(int errorCode, String errorMsg) {
        // The error is only logged; the page is loaded again on the UI thread.
        Log.debug(TAG, "errorCode -- " + errorCode + "   errorMsg -- " + errorMsg);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    @Override
    public void onLoadingUIShow(boolean isShow, String title, String content) {
        this.content = content;
        this.showFlag = isShow;
        int delayTime = 0;
        // Without window focus the overlay change is delayed by 200 ms instead of being posted at
        // once.
        if (getActivity().hasWindowFocus()) {
            delayTime = 0;
        } else { //会出现 vpn login ui 不出现的情况
            delayTime = 200;
        }
        Log.debug(TAG, "delayTime - " + delayTime);
        uiHandler.postDelayed(showRun, delayTime);
    }

    private String content;

    private void hideKeyBroad() {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            etPWD.hideKeyBroad();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    @Override
    public void onShow() {
        Log.debug(TAG, "onShow");
        super.onShow();
        // Acts only when the fragment is visible: it refocuses the password if the form is up,
        // checks the VPN and scrapes the page again.
        if (isVisible()) {//当前页面在栈顶
            if (etPWD != null && vpnSetting.getVisibility() == View.VISIBLE) {//处理先获取焦点，然后当前页面填充vpn 配置界面
                etPWD.requestFocus();
            }
            checkVPNStatus();
            if (overScrollWebView != null) {
                sendUIEvent(101);
            }
        }
    }

    /**
     * 再次显示页面时检查vpn状态，必要时重新加载页面或重连vpn
     */
    private void checkVPNStatus() {
        // Returns at once under global VPN. Status 0 or -1 only hides the form. Otherwise it loads
        // when there is no WebView and no load running, waits while loading, and else uses the
        // saved config. Auto-login with all four fields filled logs in for type 2 only; anything
        // else shows the form.
        if (VPNModule.getInstance().isGlobalVPN()) {
            return;
        }
        int connectStatus = VPNModule.getInstance().getVPNConnectStatus();
        if (connectStatus == 0 || connectStatus == -1) {
            vpnSetting.setVisibility(View.GONE);
        } else {
            if (overScrollWebView == null && !isLoading) {
                Log.debug(TAG, "overScrollWebView == null && not loading" + System.currentTimeMillis());
                load();
            } else if (isLoading) {
                Log.debug(TAG, " isLoading ... ");
            } else {
                //取vpn config
                VPNInfo config = VPNModule.getInstance().getVPNConfig();

                boolean isAutoLogin = config.isAutoLogin();
                String ip = config.getIp_address();
                String port = config.getPort();
                String username = config.getVpn_username();
                String password = config.getVpn_password();
                Log.debug(TAG, " -- " + config.toString());
                //只显示vpn loading界面
                int type = VPNModule.getInstance().getVPNType("");
                if (isAutoLogin &&
                        !(TextUtils.isEmpty(ip) || TextUtils.isEmpty(port) || TextUtils.isEmpty(username) || TextUtils.isEmpty(password))) {
                    if (type == 2) {
                        onLoadingUIShow(true, "", context.getResources().getString(R.string.vpn_loading_tips_connecting));
                        VPNModule.getInstance().vpnLogin(getActivity(), ip, port, username, password, vpnLoginListener);
                    }
                } else {
                    showVPNSetting(null, config);
                }
            }
        }
    }

    /**
     * On success the loading overlay is hidden and the page reloaded; on failure the form reopens
     * with the error and the saved config.
     */
    SangforManager.OnLoginListener vpnLoginListener = new SangforManager.OnLoginListener() {
        @Override
        public void onLoginProcess(int i) {

        }

        @Override
        public void onLoginSuccess() {
            onLoadingUIShow(false, "", "");
            overScrollWebView.reload();
        }

        @Override
        public void onLoginFailed(int errCode, String errMsg) {
            onLoadingUIShow(false, "", "");
            Bundle bundle = new Bundle();
            bundle.putString("errMsg", errMsg);
            bundle.putInt("errCode", errCode);

            VPNInfo info = VPNModule.getInstance().getVPNConfig();
            showVPNSetting(bundle, info);
        }
    };

    private void showVPNSetting(Bundle bundle, VPNInfo info) {
        // The type is read when the form opens. Confirming shows the loading overlay, logs in only
        // for type 2 and saves the entered settings in every case; cancelling reloads the page.
        final int type = VPNModule.getInstance().getVPNType("");
        onVPNLoginUICreate(bundle, info, new VPNRequestCallBack() {
            @Override
            public void confirm(boolean isAutoLogin, String ip, String port, String username, String pwd) {
                onLoadingUIShow(true, "", context.getResources().getString(R.string.vpn_loading_tips_connecting));
                if (type == 2) {
                    VPNModule.getInstance().vpnLogin(getActivity(), ip, port, username, pwd, vpnLoginListener);
                }
                VPNInfo info = new VPNInfo(isAutoLogin, ip, port, username, pwd);
                VPNModule.getInstance().updateVPNConfig(info);
            }

            @Override
            public void cancel() {
                overScrollWebView.reload();
            }
        });
    }

    @Override
    public void onHide() {
        Log.debug(TAG, "onHide");
        super.onHide();
        if (etPWD != null) {
            // Clears the stored page arguments when hidden, so onShow's message 101 scrapes them
            // again.
            etPWD.hideKeyBroad();
            etPWD.clearFocus();
        }
        JS2JavaProxy.clearWebViewArgs();
    }

    @Override
    public void notifyAppsChange() {
        sendUIEvent(WORK_CIRCLE_NUMBER, appId);
    }

    @Override
    public void notifyAppChange(String appId) {
        sendUIEvent(WORK_CIRCLE_NUMBER, appId);
    }

    public void checkWorkCirCleCount() {
        // A non-zero badge shows the red dot for this fragment's id and zero hides it; an unknown
        // app code leaves it unchanged.
        App app = AppModule.getInstance().getAppByCode(appCode);
        if (app != null) {
            if (app.getBadge() != 0) {
                controller.showRedIcon(id, true);
            } else {
                controller.showRedIcon(id, false);
            }
        }
    }
}
