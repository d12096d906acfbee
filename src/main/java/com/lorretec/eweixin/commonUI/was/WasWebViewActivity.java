/*
 * Shows one web page in a WebView under a translucent status bar, with a back button, a title that
 * follows the page, and a popup menu. start passes the address through the intent, and
 * childOnCreate reads it, configures the WebView, loads the page and then wires the listeners. The
 * WebViewClient keeps every navigation inside this view and drives the progress bar. It closes the
 * activity on a marker address, and after each finished page it rebuilds menuItemList and records
 * the page address and title in mShareCardInfo. The plus icon opens menuItemList in a popup, so it
 * does nothing until the first page finishes.
 */
package com.lorretec.eweixin.commonUI.was;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.utils.BottonMenuGridPopuwindow;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.lorretec.eweixin.util.LoadingProgressBar;
import com.se.kkplus.R;

import java.util.ArrayList;

public class WasWebViewActivity extends EWeixinManagedActivity {
    private WebView webView;
    /**
     * Intent extra key: start writes the address under it and childOnCreate reads it back.
     */
    private static final String PAGE_URL = "page_url";
    private TextView previous;
    private LoadingProgressBar mProgressBar;
    private TextView pageLoadingTV;
    private TextView plusIcon;
    /**
     * Null until the first page finishes, then replaced by initMenuData after every finished page
     * and read when the plus icon is tapped.
     */
    private ArrayList<MenuBean> menuItemList;
    /**
     * Menu ids compared with MenuBean.menuId; of these only MENU_RELOAD is put into menuItemList
     * and given an action.
     */
    private static final int MENU_OPEN_IE = 1002;
    private static final int MENU_RELOAD = 1007;
    private static final int MENU_COPY_URL = 1006;
    /**
     * Filled in onPageFinished with the WebView's current address and title.
     */
    private MessageCardInfo mShareCardInfo = new MessageCardInfo();

    /**
     * Can be called from any Context; pageUrl travels as the PAGE_URL extra and childOnCreate
     * loads it unchanged.
     */
    public static void start(Context context, String pageUrl) {
        Intent intent = new Intent(context, WasWebViewActivity.class);
        intent.putExtra(PAGE_URL, pageUrl);
        context.startActivity(intent);
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_was_webview);
        webView = (WebView) findViewById(R.id.webView);
        pageLoadingTV = (TextView) findViewById(R.id.title);
        String linkUrl = getIntent().getStringExtra(PAGE_URL);
        previous = (TextView) findViewById(R.id.previous);
        mProgressBar = (LoadingProgressBar) findViewById(R.id.progress);
        // Stays hidden until onPageStarted shows it.
        mProgressBar.setVisibility(View.INVISIBLE);
        plusIcon = (TextView) findViewById(R.id.plus_icon);
        // From API 19 the status bar is made translucent, so the layout extends beneath it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // If the layout has this divider, it gets the status bar's height and a tint so it fills
        // the area behind the translucent bar; its layout params must be LinearLayout params for
        // the cast.
        TextView vTop = (TextView) this.findViewById(R.id.top_divider);
        if (null != vTop) {
            LinearLayout.LayoutParams vLp = (LinearLayout.LayoutParams) vTop.getLayoutParams();
            vLp.height = AndroidUtil.getStatusBarHeight(this);
            vTop.setLayoutParams(vLp);
            vTop.setBackgroundColor(this.getResources().getColor(R.color.transparent_statebar_background));
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // The user agent keeps the WebView default and appends kkPlus/ with the client version
        // code and a configured token, e.g. default + " kkPlus/" + code + " ekp-i-android-kk5"
        // when the config returns the second argument.
        String appUA = ConfigManager.getInstance().getGlobalConfig("kk_config_webview_ua_android", "ekp-i-android-kk5");
        String tmpUA = webSettings.getUserAgentString() + " kkPlus/" + ClientUpdateModule.getInstance().getCurrentVersion().code + " " + appUA;
        webSettings.setUserAgentString(tmpUA);
        // These calls run only above API 19; third-party cookies are accepted for this view, and
        // http content on https pages is always blocked.
        if (Build.VERSION.SDK_INT > 19) { //告诉WebView启用第三方cookies
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setSavePassword(false);
        webView.loadUrl(linkUrl);

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WasWebViewActivity.this.finish();
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                NetworkUtil.CheckNetWork(WasWebViewActivity.this);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The isShow check avoids calling showProgress again while the bar is already
                // visible.
                if (!mProgressBar.isShow()) {
                    mProgressBar.showProgress();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressBar.isShow()) {
                    mProgressBar.hideProgress();
                }
                // Reaching any address that contains this marker closes the activity, and the
                // return skips the menu and share updates for that page.
                if (url.contains("selnotix::mutual::close")) {
                    WasWebViewActivity.this.finish();
                    return;
                }
                // Runs on every finished page, and the first run is what makes the plus menu work.
                initMenuData();
                mShareCardInfo.linkUrl = webView.getUrl();
                mShareCardInfo.title = webView.getTitle();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Load errors hide the bar as well, so it does not stay visible after a failed
                // page.
                if (mProgressBar.isShow()) {
                    mProgressBar.hideProgress();
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The header text follows each title the WebView reports.
                pageLoadingTV.setText(title);
            }
        });

        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any page has finished, the list is null and a tap does nothing.
                if (menuItemList == null || menuItemList.size() < 1) {
                    return;
                }
                BottonMenuGridPopuwindow popUpWindow = new BottonMenuGridPopuwindow(WasWebViewActivity.this);
                popUpWindow.addMenu(menuItemList);
                popUpWindow.setOnItemClickListener(new BottonMenuGridPopuwindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Only the reload id has an action; any other id chosen in the popup is
                        // ignored.
                        if (menuItemList.get(position).menuId == MENU_RELOAD) {
                            webView.reload();
                        }
                    }
                });
                popUpWindow.show();
            }
        });

    }

    /**
     * Replaces menuItemList with a new list holding a single reload entry, so repeated page loads
     * never add duplicates.
     */
    private void initMenuData() {
        menuItemList = new ArrayList<MenuBean>();
        MenuBean menuBean1 = new MenuBean();
        menuBean1.menuId = MENU_RELOAD;
        menuBean1.normal_icon_res = R.drawable.app_menu_reload_selector;
        menuBean1.menuName = getResources().getString(R.string.m04_work_loadurl_reload);
        menuItemList.add(menuBean1);
    }
}
