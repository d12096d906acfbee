/*
 * Shows a web page given by the indexUrl extra in a WebView and offers a bottom menu to open it
 * externally, share it to WeChat as a chat message or timeline post, copy its address, or reload
 * it. After each page finishes loading, injected scripts report a description, first image and
 * address through the paramFetcher bridge into a static map. shareToWeChat later reads that map
 * for the share summary and thumbnail. The back key steps through WebView history before closing
 * the screen. childOnCreate builds the WebView before the menu data and page callbacks use it.
 */
package com.lorretec.eweixin.portalUI.other;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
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

/**
 * 根据传入的url显示一个网页
 */
public class ShareableWebContentActivity extends TitleManageActivity {
    /**
     * Keys under which the injected scripts store page data in paramFetcher.map. They must match
     * the first argument passed to saveWebViewArgs in onPageFinished.
     */
    private static final String WEB_CONTENT = "content";
    private static final String WEB_IMAGE = "image_url";
    private static final String WEB_URL = "web_url";

    LinearLayout container;
    WebView mWebView;

    private IWXAPI wxApi;
    private String wxAppId;
    private ArrayList<MenuBean> menuItemList;
    /**
     * Ids stored in MenuBean.menuId. Clicks are dispatched by id, not by position, because the two
     * WeChat entries are present only when that ability is configured.
     */
    private static final int MENU_OPEN_IE = 0;
    private static final int MENU_SHARE_WX = 1;
    private static final int MENU_SHARE_WX_TIMELINE = 2;
    private static final int MENU_COPY_URL = 3;
    private static final int MENU_RELOAD = 4;



    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // A missing or empty indexUrl closes the screen before any layout or WebView is created.
        String url = getIntent().getStringExtra("indexUrl");
        if(TextUtils.isEmpty(url)){
            finish();
            return;
        }
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        EWeixinBroadcastSender.getInstance().init(this.getApplicationContext());
        setContentView(R.layout.schneider_help_activity);
        container = (LinearLayout) findViewById(R.id.ll_webview_container);
        this.setPlusIconText("更多");
        initWebView();
        // The two -1 arguments are MATCH_PARENT, so the WebView fills the container in both
        // directions.
        container.addView(mWebView, -1, -1);
        mWebView.loadUrl(url);
        // Menu data is built after loading starts; it is read only when the plus icon is tapped.
        initMenuData();
    }

    /**
     * Builds the list in display order: open externally, then the two WeChat entries when
     * ThirdPartyConfigModule reports the WeiXin ability, then copy address and reload. Without
     * that ability the list holds three items, with ids 0, 3 and 4. wxApi and wxAppId are set only
     * in that branch, so shareToWeChat is reachable only after they exist.
     */
    void initMenuData() {
        menuItemList = new ArrayList<MenuBean>();
        //==== 在ie中打开
        MenuBean item = new MenuBean();
        item.menuId = MENU_OPEN_IE;
        item.normal_icon_res = R.drawable.app_menu_openie_selector;
        item.menuName = getResources().getString(R.string.m04_work_loadurl_openie);
        menuItemList.add(item);
        //============微信分享
        if (ThirdPartyConfigModule.hasAbility("WeiXin")) {
            wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
            wxApi = WXAPIFactory.createWXAPI(context, wxAppId);
			item = new MenuBean();
            item.menuId = MENU_SHARE_WX;
            item.normal_icon_res = R.drawable.app_menu_share2wx_selector;
            item.menuName = getResources().getString(R.string.m04_work_loadurl_share2wx);
            menuItemList.add(item);
			item = new MenuBean();
            item.menuId = MENU_SHARE_WX_TIMELINE;
            item.normal_icon_res = R.drawable.app_menu_share2wx_timeline_selector;
            item.menuName = getResources().getString(R.string.m04_work_loadurl_share2wx_timeline);
            menuItemList.add(item);		
        }
		item = new MenuBean();
        item.menuId = MENU_COPY_URL;
        item.normal_icon_res = R.drawable.app_menu_copy_selector;
        item.menuName = getResources().getString(R.string.m04_work_loadurl_copy_url);
        menuItemList.add(item);
		
        item = new MenuBean();
        item.menuId = MENU_RELOAD;
        item.normal_icon_res = R.drawable.app_menu_reload_selector;
        item.menuName = getResources().getString(R.string.m04_work_loadurl_reload);
        menuItemList.add(item);
    }

    protected void onClickPlusIcon() {

        // A new popup is built on every tap from the same menuItemList. The clicked position
        // indexes into that list to find the menu id.
        BottonMenuGridPopuwindow menuWindow = new BottonMenuGridPopuwindow(this);
        menuWindow.addMenu(menuItemList);
        menuWindow.setOnItemClickListener(new BottonMenuGridPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (menuItemList.get(position).menuId) {
                    case MENU_OPEN_IE:
                        // getUrl() gives the page currently shown, which can differ from indexUrl
                        // after in-page navigation.
                        Uri uri = Uri.parse(mWebView.getUrl().toString());
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                        break;
                    case MENU_SHARE_WX:
                        shareToWeChat(MENU_SHARE_WX);
                        break;
                    case MENU_SHARE_WX_TIMELINE:
                        shareToWeChat(MENU_SHARE_WX_TIMELINE);
                        break;
                    case MENU_COPY_URL:
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("label", mWebView.getUrl().toString()));
                        break;
                    case MENU_RELOAD:
                        mWebView.reload();
                        break;
                }
            }
        });
        menuWindow.show();
    }

    @Override
    protected void onClickBack() {
        handleBackAction();
    }

    @Override
    public void onBackPressed() {
        handleBackAction();
    }

    void handleBackAction() {
        // Steps one entry back in WebView history when possible and otherwise closes the activity.
        // The title back button and the hardware back key both take this path.
        if(mWebView.canGoBackOrForward(-1)){
            mWebView.goBackOrForward(-1);
        }else{
            finish();
        }
    }

    private void shareToWeChat(final int type) {
        //判断应用是否已安装
        if (!DeviceUtil.chechAppInstallState(this, "com.tencent.mm")) {
            new CenterTipDialog(context).setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title)).setMessage(getResources().getString(R.string.m04_work_share_wx_uninstalled))
                    .singleButton(true).show();
            return;
        }

        // Reads what the page scripts saved. The map is static and is filled only after a page
        // finishes loading, so these values can be null or left over from an earlier page.
        final String summary = paramFetcher.map.get(WEB_CONTENT);
        final String picUrl = paramFetcher.map.get(WEB_IMAGE);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The thumbnail is loaded on a worker thread because it may fetch picUrl. The
                // share is then built on the UI thread, where the WebView getters must be called.
                final Bitmap bm = BitmapUtil.loadThumb(context, picUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final String url = mWebView.getUrl();
                        final String title = mWebView.getTitle();
                        // Scene 1 is used for the timeline entry and 0 for a chat message,
                        // matching the two menu ids.
                        int toScene = type == MENU_SHARE_WX_TIMELINE ? 1 : 0;

                        Log.debug("BaseActivity", "type" + type + " url >> " + url + "/n-- title >>" + title + "/n-- summary >>" + summary + "/n-- imageUri >>");
                        //添加回调
                        PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx", null, new PluginViewCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                int retCode = data.getIntExtra("retCode", 0);
                                Log.debug("BaseActivity", "retCode - " + retCode);
                                String msgStr = "";
                                if (retCode == -2) {//ERR_USER_CANCEL
                                    msgStr = getResources().getString(R.string.m04_work_share_can);
                                } else if (retCode == 0) {//ERR_OK
                                    msgStr = getResources().getString(R.string.m04_work_share_succ);
                                } else {
                                    msgStr = getResources().getString(R.string.m04_work_share_failed);
                                }
                                new CenterTipDialog(context).setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title))
                                        .singleButton(true)
                                        .setMessage(msgStr).show();
                            }
                        });

                        wxApi.registerApp(wxAppId);
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = summary;
                        msg.setThumbImage(bm);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction tag is "webpage" followed by the millisecond clock,
                        // which keeps each request distinct.
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = msg;
                        req.scene = toScene;
                        wxApi.sendReq(req);
                    }
                });
            }
        }).start();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // The WebView is created in code from the activity's context rather than inflated;
        // childOnCreate adds it to the container.
        mWebView = new WebView(context);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                // After each page load, three scripts call saveWebViewArgs so that content,
                // image_url and web_url describe the page just finished. The title bar is then set
                // from the page title.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        /***
                         * 1和/r/n 换成空格
                         * 2.换行显示出来
                         */
                        exeJS("javascript:window.__js2java_proxy.saveWebViewArgs('content',(function () {" +
                                "var descr = document.title + '\\n'," +
                                "tmp = document.querySelector('meta[name=\"description\"]');" +
                                "if (tmp) {" +
                                "descr += tmp.content;" +
                                "} else {" +
                                "descr += document.body.innerText.replace(/\\s+/g, ' ')" +
                                ".substring(0,100);" +
                                "}" +
                                "return descr;" +
                                "})());");

                        // Takes the src of the page's first image, or an empty string when the
                        // page has no images.
                        exeJS("javascript:window.__js2java_proxy.saveWebViewArgs('image_url',(function () {" +
                                "var img_url = '';" +
                                "if(document.images && document.images[0]){" +
                                " img_url = document.images[0].src " +
                                "}" +
                                "return img_url;" +
                                "})());");

                        exeJS("javascript:window.__js2java_proxy.saveWebViewArgs('web_url',(function () {" +
                                "var web_url = location.href;" +
                                "return web_url;" +
                                "})());");
                        setTitleName(mWebView.getTitle());
                    }
                });
            }
        });
        // Registers the bridge under the name the scripts call, window.__js2java_proxy. On API 17
        // and later, page scripts can call only methods annotated @JavascriptInterface.
        mWebView.addJavascriptInterface(new paramFetcher(), "__js2java_proxy");
        Integer version = Integer.valueOf(Build.VERSION.SDK_INT);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The vertical scroll bar is turned off only on API levels below 11.
        if (version.intValue() < 11) {
            mWebView.setVerticalScrollBarEnabled(false);
        }
        //1.0 WebView设置
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be enabled for the injected scripts and the bridge to work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        //webSetting加入缓存目录修改
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Web database storage goes to the app-private localstorage directory.
        String cacheDirPath =
                context.getDir("localstorage", Context.MODE_PRIVATE).getPath();
        Log.debug("BaseActivity", "localstorage path:" + cacheDirPath);
        webSettings.setDatabasePath(cacheDirPath);

        //webSettings优化
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //允许第三方cookie及混合内容
        if (Build.VERSION.SDK_INT > 19) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT <= 18) {
            webSettings.setSavePassword(false);
        }
    }

    private void exeJS(String js) {
        // On API 19 and later the script is evaluated directly with a null result callback; older
        // versions send it through loadUrl with a javascript: prefix.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl("javascript:" + js);
        }
    }


    /**
     * Bridge object exposed to page scripts. Its map is static, so values persist across pages and
     * across instances of this activity until a later page overwrites them. shareToWeChat reads
     * the map directly by key. The WebView calls saveWebViewArgs on its own background thread, not
     * the UI thread.
     */
    public static class paramFetcher {
        public static HashMap<String, String> map = new HashMap<String, String>();

        @JavascriptInterface
        public void saveWebViewArgs(String key, String value) {
            Log.info("", "saveWebViewArgs key : " + key + " value : " + value);
            map.put(key, value);
        }

        public String getWebViewArgs(String key) {
            return map.get(key);
        }
    }
}
