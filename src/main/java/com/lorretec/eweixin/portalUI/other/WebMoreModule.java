/*
 * Builds and shows a more-options menu for a page in a WebView, with entries such as open in
 * browser, WeChat or system share, share to colleagues, favorite, copy link and reload, chosen
 * from the ShareType list given at construction and from global config keys. After each page load,
 * onPageFinishedWebUrl runs three JavaScript snippets that post the page summary, first image URL
 * and location into the static paramFetcher map. It then rebuilds the menu and decides whether the
 * title-bar button is shown. Tapping the button opens the popup, and each handler reads the map
 * only at click time. WeChat sharing loads a thumbnail on a new thread and passes it to a Handler,
 * which sends the request and shows the result in a dialog.
 */
package com.lorretec.eweixin.portalUI.other;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.share.ShareManager;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.eweixin.portal.ad.AdvertisementModule;
import com.lorretec.eweixin.portalUI.utils.BottonMenuGridPopuwindow;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.se.kkplus.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 加载网页分享选择模块
 */
public class WebMoreModule {

    private static final String TAG = "WebMoreModule";

    // 网页信息获取action name
    private static final String WEB_URL = "web_url";
    /**
     * Keys under which the injected scripts store values in paramFetcher.map; the menu handlers
     * read back the same strings.
     */
    private static final String WEB_IMAGE = "image_url";
    private static final String WEB_CONTENT = "content";
    /**
     * Message.what that routes a loaded thumbnail from the worker thread to handler.
     */
    private static final int SHARE_WX = 11;

    // 分享统计的行为类型
    private final int ACTION_TYPE_SHARE = 3;

    /**
     * Entries a caller may request. initMenuData checks MENU_SHARE_WX, MENU_SHARE_2MATE,
     * MENU_OPEN_IE, MENU_COLLECT_WEB, MENU_COPY_URL and MENU_RELOAD. The timeline entry comes with
     * MENU_SHARE_WX, and the system share entry appears only when MENU_SHARE_WX is requested but
     * WeChat is not enabled.
     */
    public enum ShareType {
        MENU_SHARE_2MATE,
        MENU_OPEN_IE,
        MENU_SHARE_WX,
        MENU_SHARE_WX_TIMELINE,
        MENU_SHARE_SYSTEM,
        MENU_COLLECT_WEB,
        MENU_COPY_URL,
        MENU_RELOAD
    }
    /**
     * Set only by the constructor, so the requested entries stay fixed for the life of the
     * instance.
     */
    private List<ShareType> shareTypeList;

    // 分享菜单类型
    private static final int MENU_SHARE_2MATE = 1001;
    /**
     * Ids stored in MenuBean.menuId and switched on in showTopMoreWindow; they only need to differ
     * from each other.
     */
    private static final int MENU_OPEN_IE = 1002;
    private static final int MENU_SHARE_WX = 1003;
    private static final int MENU_SHARE_WX_TIMELINE = 1004;
    private static final int MENU_COLLECT_WEB = 1005;
    private static final int MENU_COPY_URL = 1006;
    private static final int MENU_RELOAD = 1007;
    private static final int MENU_SHARE_SYSTEM = 1008;
    // 分享参数
    public String title = "", summary = "", picUrl = "";
    // 分享的url
    public String linkUrl = "";

    /**
     * Advert id passed to the share statistics call; it is -9 when the three-argument
     * onPageFinishedWebUrl was used.
     */
    private int advertId;

    /**
     * Shared instance, created lazily by getInstance; volatile so the double-checked lock
     * publishes a fully built object.
     */
    private static volatile WebMoreModule instance;
    /**
     * Replaced on every page load. All menu actions and the result dialog use it, and
     * showTopMoreWindow casts it to Activity.
     */
    private Context mContext;
    private WebView webView;

    /**
     * Rebuilt from scratch on each page load, so a popup position maps to the entries built for
     * the latest page.
     */
    private ArrayList<MenuBean> menuItemList;

    // 微信接口
    private IWXAPI wxApi;
    /**
     * Read from third-party config when the WeChat entries are built, and registered again before
     * every send.
     */
    private String wxAppId;

    public WebMoreModule(List<ShareType> shareTypes) {
        this.shareTypeList = shareTypes;
    }

    /**
     * Returns the one shared instance. The list given on the first call fixes the menu entries,
     * and lists passed on later calls are not used.
     */
    public static WebMoreModule getInstance(List<ShareType> shareTypes) {
        if (instance == null) {
            synchronized (WebMoreModule.class) {
                if (instance == null) {
                    instance = new WebMoreModule(shareTypes);
                }
            }
        }
        return instance;
    }

    /**
     * Bridge object whose saveWebViewArgs page scripts call as window.__js2java_proxy. The map is
     * static, so a value stays until a later page writes the same key, and every instance sees the
     * same values.
     */
    public static class paramFetcher {
        /**
         * Written from the WebView's JavaScript bridge thread and read on the UI thread when a
         * menu item is tapped.
         */
        public static HashMap<String, String> map = new HashMap<>();

        /**
         * Only methods with this annotation are reachable from page scripts.
         */
        @JavascriptInterface
        public void saveWebViewArgs(String key, String value) {
            Log.info("", "saveWebViewArgs key : " + key + " value : " + value);
            map.put(key, value);
        }

        /**
         * Has no annotation, so only Java code can call it; it returns null for a key that was
         * never saved.
         */
        public String getWebViewArgs(String key) {
            return map.get(key);
        }
    }

    /**
     * Fills menuItemList in display order. Each block tests shareTypeList and/or a global config
     * key and appends one or two MenuBean entries with an id, icon and label.
     */
    private void initMenuData() {
        menuItemList = new ArrayList<MenuBean>();

        // 1.菜单模块 浏览器打开 >> 未配置为0时显示
        if(!"0".equals(ConfigManager.getInstance().getGlobalConfig("kk_config_apprunning_menu_browser"))) {
            MenuBean menuBean = new MenuBean();
            menuBean.menuId = MENU_OPEN_IE;
            menuBean.normal_icon_res = R.drawable.app_menu_openie_selector;
            menuBean.menuName = mContext.getResources().getString(R.string.m04_work_loadurl_openie);
            menuItemList.add(menuBean);
        }

        // 2. 是否配置了第三方微信 >> 如果配置了并能找到微信
        if (shareTypeList.contains(ShareType.MENU_SHARE_WX)){
            // 配置文件中标识微信是否可分享，为空时开启分享
            String weixinConfig = ConfigManager.getInstance().getGlobalConfig("kk_config_apprunning_menu_weixin");
            Log.error("ADC", "weixinConfig: "+weixinConfig);
            // Unset or empty counts as enabled and only "0" hides WeChat. Examples: null gives
            // true, "1" gives true, "0" gives false.
            boolean showWeixin = TextUtils.isEmpty(weixinConfig) ? true : !("0".equals(weixinConfig));
            // 配置了第三方微信
            if (ThirdPartyConfigModule.hasAbility("WeiXin") && showWeixin) {
                // 微信API,分享功能
                wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
                // The API object is created only here, so WeChat sending relies on a page load
                // having built these entries first.
                wxApi = WXAPIFactory.createWXAPI(mContext, wxAppId);
                // 3. 分享到微信好友
                MenuBean wxMenuBean = new MenuBean();
                wxMenuBean.menuId = MENU_SHARE_WX;
                wxMenuBean.normal_icon_res = R.drawable.app_menu_share2wx_selector;
                wxMenuBean.menuName = mContext.getResources().getString(R.string.m04_work_loadurl_share2wx);
                menuItemList.add(wxMenuBean);

                // 3. 分享到微信朋友圈
                MenuBean wxTimeLineMenuBean = new MenuBean();
                wxTimeLineMenuBean.menuId = MENU_SHARE_WX_TIMELINE;
                wxTimeLineMenuBean.normal_icon_res = R.drawable.app_menu_share2wx_timeline_selector;
                wxTimeLineMenuBean.menuName = mContext.getResources().getString(R.string.m04_work_loadurl_share2wx_timeline);
                menuItemList.add(wxTimeLineMenuBean);
            } else {
                // 3. 分享到系统   >> 如果微信没有配置
                MenuBean mateBean = new MenuBean();
                mateBean.menuId = MENU_SHARE_SYSTEM;
                mateBean.normal_icon_res = R.drawable.app_menu_share_selector;
                mateBean.menuName = mContext.getResources().getString(R.string.m04_work_loadurl_share_system);
                menuItemList.add(mateBean);
            }
        }

        // 3. 分享到同事
        if (shareTypeList.contains(ShareType.MENU_SHARE_2MATE)){
            MenuBean mateBean = new MenuBean();
            mateBean.menuId = MENU_SHARE_2MATE;
            mateBean.normal_icon_res = R.drawable.app_menu_share2workmate_selector;
            mateBean.menuName = mContext.getResources().getString(R.string.m04_work_loadurl_share);
            menuItemList.add(mateBean);
        }

        // 1.菜单模块 浏览器打开
        if (shareTypeList.contains(ShareType.MENU_OPEN_IE) && "1".equals(ConfigManager.getInstance().getGlobalConfig("kk_config_apprunning_menu_browser"))) {
            MenuBean menuBean = new MenuBean();
            menuBean.menuId = MENU_OPEN_IE;
            menuBean.normal_icon_res = R.drawable.app_menu_openie_selector;
            menuBean.menuName = mContext.getResources().getString(R.string.m04_work_loadurl_openie);
            menuItemList.add(menuBean);
        }

        // 9. 收藏模块
        if (shareTypeList.contains(ShareType.MENU_COLLECT_WEB)) {
            MenuBean collectBean = new MenuBean();
            collectBean.menuId = MENU_COLLECT_WEB;
            collectBean.normal_icon_res = R.drawable.app_menu_collection_selector;
            collectBean.menuName = mContext.getResources().getString(R.string.m02_msg_control_collection);
            menuItemList.add(collectBean);
        }

        // 4. 复制模块
        if (shareTypeList.contains(ShareType.MENU_COPY_URL)) {
            MenuBean copyBean = new MenuBean();
            copyBean.menuId = MENU_COPY_URL;
            copyBean.normal_icon_res = R.drawable.app_menu_copy_selector;
            copyBean.menuName = mContext.getResources().getString(R.string.m04_work_loadurl_copy_url);
            menuItemList.add(copyBean);
        }

        // 8. 刷新模块
        if (shareTypeList.contains(ShareType.MENU_RELOAD)) {
            MenuBean collectBean = new MenuBean();
            collectBean.menuId = MENU_RELOAD;
            collectBean.normal_icon_res = R.drawable.app_menu_reload_selector;
            collectBean.menuName = mContext.getResources().getString(R.string.m04_work_loadurl_reload);
            menuItemList.add(collectBean);
        }
    }

    /**
     * 页面加载成功之后通过js获取网页相关信息
     */
    public void onPageFinishedWebUrl(WebView mWebView, Context mContext, TextView titleRightBtn) {
        // Passes -9 as the advert id for callers that have none.
        onPageFinishedWebUrl(mWebView, mContext, titleRightBtn, -9);
    }

    /**
     * 页面加载成功之后通过js获取网页相关信息
     */
    public void onPageFinishedWebUrl(WebView mWebView, Context mContext, TextView titleRightBtn, int mAdvertId) {
        // Stored for the menu actions. Because the instance is shared, the latest page load
        // replaces whatever an earlier one stored.
        this.mContext = mContext;
        this.webView = mWebView;
        this.advertId = mAdvertId;

        // 1. 分享的内容
        mWebView.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('" + WEB_CONTENT
                + "',(function () {var descr = document.title + '\\n',tmp = document.querySelector('meta[name=\"description\"]');if (tmp) {descr += tmp.content;} else {descr += document.body.innerText.replace(/\\s+/g, ' ').substring(0,100);}return descr;})());");
        // 2. 分享的图像
        mWebView.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('" + WEB_IMAGE
                + "',(function () {var img_url = '';if(document.images && document.images[0]){ img_url = document.images[0].src }return img_url;})());");
        // 3. 分享的url
        mWebView.loadUrl("javascript:window.__js2java_proxy.saveWebViewArgs('" + WEB_URL
                + "',(function () {var web_url = location.href;return web_url;})());");

        // 初始化分享菜单信息
        initMenuData();

        // 获取控制分享菜单显示的字段，进行按钮状态赋值(是否http/https, 是否有分享菜单权限)
        checkShareMenuButtonVisible(titleRightBtn);
    }

    /**
     * Shows a grid popup over menuItemList. It needs onPageFinishedWebUrl to have run first,
     * because mContext and the list come from it, and mContext must be an Activity.
     */
    public void showTopMoreWindow() {
        final BottonMenuGridPopuwindow moreMenuList =
                new BottonMenuGridPopuwindow((Activity) mContext);
        // 加入分享菜单列表
        moreMenuList.addMenu(menuItemList);
        // 处理点击事件
        moreMenuList.setOnItemClickListener(new BottonMenuGridPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list given to addMenu, so the menu id decides
                // which action runs.
                switch (menuItemList.get(position).menuId) {
                    // Only logs; no sharing happens for this entry.
                    case MENU_SHARE_2MATE: {// 3. 分享到同事
                        Log.debug(TAG, "分享");
                        break;
                    }
                    case MENU_OPEN_IE: {    // 1.跳转到后台浏览器进行打开
                        // Uses the URL the page script reported. If none has arrived, the tap does
                        // nothing.
                        linkUrl = paramFetcher.map.get(WEB_URL);
                        if (linkUrl == null) {
                            break;
                        }
                        Uri uri = Uri.parse(linkUrl);
                        // Only http, https and ftp links go to an external viewer; other schemes
                        // are logged and dropped.
                        if (!isWebScheme(uri)) {
                            Log.error(TAG, "unsupported url scheme: " + uri.getScheme());
                            break;
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        mContext.startActivity(intent);
                        break;
                    }
                    case MENU_SHARE_WX: {   // 3.分享到微信好友
                        // 1 selects a single chat and 2 the timeline; handler maps these values to
                        // the WeChat scene.
                        shareToWeChat(1);
                        break;
                    }
                    case MENU_SHARE_WX_TIMELINE: {  // 3.分享到朋友圈
                        shareToWeChat(2);
                        break;
                    }
                    case MENU_SHARE_SYSTEM: // 分享到系统
                        shareSystem();
                        break;
                    case MENU_COPY_URL: {   // 4. 复制文本到剪切板
                        linkUrl = paramFetcher.map.get(WEB_URL);
                        doCopy(linkUrl);
                        break;
                    }
                    case MENU_RELOAD: {     // 8. 刷新页面
                        webView.reload();
                        break;
                    }
                }
            }
        });
        moreMenuList.show();
    }

    /**
     * Built with the Looper of the thread that created the instance. It receives the thumbnail,
     * registers the result callback and sends the WeChat request, using linkUrl, title and summary
     * as they are when the message arrives.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHARE_WX) {
                Bitmap thumbBmp = (Bitmap) msg.obj;
                // Carries the 1 or 2 that shareToWeChat put in arg1.
                int scene = msg.arg1;

                // 【1】 分享到微信
                // 1. 创建网页
                String mUrl = linkUrl;
                String mTitle = title;
                String mContent = summary;
                // 3. 准备分享
                final int transaction = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline
                        : SendMessageToWX.Req.WXSceneSession;
                // 4. 分享统计
                AdvertisementModule.getInstance().userActionAdvertisedStatistics(
                        ACTION_TYPE_SHARE, scene, advertId);
                Log.debug(TAG, "type" + scene + " url >> " + mUrl + "/n" + "-- title >>"
                        + mTitle + "/n" + "-- summary >>" + mContent + "/n" + "-- imageUri >>");
                // Waits for a result broadcast. A result intent without retCode reads as 0 and
                // shows the success text.
                PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast(
                        "kk.sharetowx", null, new PluginViewCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode,
                                    final Intent data) {
                                // 0-分享成功 -2-取消分享 其他全部调用分享失败
                                int retCode = data.getIntExtra("retCode", 0);
                                Log.debug(TAG, "retCode - " + retCode);
                                // 0 selects the success text, -2 the cancel text, and any other
                                // code the failure text.
                                String txtTip = retCode == 0 ? mContext.getResources().getString(R.string.m04_work_share_succ) : (retCode == -2 ? mContext.getResources().getString(R.string.m04_work_share_can) : mContext.getResources().getString(R.string.m04_work_share_failed));
                                // 根据返回码显示提示框
                                CenterTipDialog tipDia = new CenterTipDialog(mContext);
                                tipDia.setTitleStr(mContext.getResources().getString(R.string.m01_str_common_tip_title))
                                        .singleButton(true)
                                        .setMessage(txtTip).show();
                            }
                        });

                // 加入App到微信中
                wxApi.registerApp(wxAppId);
                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = mUrl;
                WXMediaMessage msgMedia = new WXMediaMessage(webPage);
                msgMedia.title = mTitle;
                msgMedia.description = mContent;
                msgMedia.setThumbImage(thumbBmp);
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();// transaction字段用于唯一标识一个请求
                req.message = msgMedia;
                req.scene = transaction; // 分享的目标朝向
                // 调用api接口发送数据到微信
                wxApi.sendReq(req);
            }
        }
    };

    /**
     * 分享到微信（1-好友，2-朋友圈）
     */
    private void shareToWeChat(final int scene) {
        // Returns with no message to the user when WeChat is not installed.
        if (!ShareManager.getInstance().isWXAppInstalled(mContext)) {
            return;
        }
        // 准备数据源
        summary = paramFetcher.map.get(WEB_CONTENT);
        // Refreshes the share fields from the page map just before the worker starts. title is not
        // set here and keeps whatever value it already had.
        picUrl = paramFetcher.map.get(WEB_IMAGE);
        linkUrl = paramFetcher.map.get(WEB_URL);
        Log.error("ADC", "picUrl:" + picUrl);
        Log.error("ADC", "summary:" + summary);
        Log.error("ADC", "linkUrl:" + linkUrl);
        Log.error("ADC", "webvUrl:" + webView.getUrl());
        // Loads the thumbnail on a new thread and posts it, which may be null, to handler with the
        // scene in arg1, so the send runs on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap mShareBmp = BitmapUtil.loadThumb(mContext, picUrl);
                Message msg = handler.obtainMessage();
                msg.what = SHARE_WX;
                msg.arg1 = scene;
                msg.obj = mShareBmp;
                handler.sendMessage(msg);
            }

        }).start();

    }

    /**
     * 复制文本到剪切板
     */
    public void doCopy(String text) {
        // Replaces the clipboard's primary clip with the text under the label "label".
        ClipboardManager cmb = (ClipboardManager) mContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipdata = ClipData.newPlainText("label", text);
        cmb.setPrimaryClip(clipdata);
    }

    /**
     * 分享到系统
     */
    private void shareSystem() {
        // The shared text is the title, a colon, then the page URL; with the default empty title
        // it is a colon followed by the URL.
        linkUrl = paramFetcher.map.get(WEB_URL);
        ShareManager.getInstance().shareSystemUrl(mContext, title + ":" + linkUrl);
    }

    /**
     * Hides the title-bar button when the menu key is "0". Otherwise it shows the button only if
     * the WebView's current URL contains a web link per getShareUrl. It rebinds the click listener
     * on every page load.
     */
    private void checkShareMenuButtonVisible(TextView titleRightBtn) {
        // 获取控制分享菜单显示的字段，进行按钮状态赋值
        String str = ConfigManager.getInstance().getGlobalConfig("kk_config_apprunning_menu");

        boolean showFlag = true;

        // 获取了配置，如果是0，不显示。
        if (!TextUtils.isEmpty(str) && "0".equals(str)) {
            showFlag = false;
        } else {
            showFlag = isHttpUrl(webView.getUrl());
        }
        Log.error("ADC", "webView.getUrl(): " + webView.getUrl() + "str:" + str + " showFlag:" + showFlag);
        titleRightBtn.setVisibility(showFlag ? View.VISIBLE : View.GONE);
        titleRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTopMoreWindow();
            }
        });
    }

    /**
     * 判断链接是否为http/https/ftp协议
     */
    private static boolean isWebScheme(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme)
                || "https".equalsIgnoreCase(scheme)
                || "ftp".equalsIgnoreCase(scheme);
    }

    /**
     * 判断是否包含http/https/ftp或www链接
     */
    private boolean isHttpUrl(String url) {
        // True when a web link is found anywhere in url; null returns false without running the
        // regex.
        return url != null && !"".equals(getShareUrl(url));
    }

    /**
     * Returns the first substring that looks like a web link, or "" when there is none. Flag 2 is
     * Pattern.CASE_INSENSITIVE.
     */
    public String getShareUrl(String paramString) {
        // The first alternative needs an http, https or ftp scheme, a host with at least one dot,
        // a last label of one to three letters or digits, then an optional port and path. The
        // second needs three w's, any one character, then a host whose last label has two or three
        // letters. Nothing anchors the end, so a match may stop partway through a longer host
        // label.
        Matcher localMatcher = Pattern.compile( "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z0-9]{1,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|((w|W){3}.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,3})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)", 2).matcher(paramString);
        // group(0) is the whole matched text.
        return localMatcher.find() ? localMatcher.toMatchResult().group(0) : "";
    }
}
