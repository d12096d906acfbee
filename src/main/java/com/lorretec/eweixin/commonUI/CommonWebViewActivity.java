/*
 * Shows one web page in a WebView under a titled screen, taking the address and title from the
 * intent extras "url" and "title". initView sets up the WebView and its clients before the first
 * load. The progress bar follows load progress. A main-frame error sets errorFlag and swaps in the
 * error page after 200 ms. A finished page shows the WebView after 100 ms unless errorFlag is set,
 * then sets mIsPageLoading so later http(s) links open outside the app. The refresh view clears
 * errorFlag and reloads, and onDestroy nulls mWebView, which the delayed tasks check first.
 */
package com.lorretec.eweixin.commonUI;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

/**
 * 通用的webview窗口
 */
public class CommonWebViewActivity extends TitleManageActivity {

    private final String TAG = "CommonWebViewActivity";
    private WebView mWebView ;
    /**
     * Address from the "url" extra, loaded once in onCreate; getStringExtra gives null when the
     * extra is absent.
     */
    private String url ;

    /**
     * Stays false until the first page finishes without a main-frame error, and nothing here
     * resets it, so a refresh still sends later links outside.
     */
    boolean mIsPageLoading = false ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        url = getIntent().getStringExtra("url");
        setTitleName(getIntent().getStringExtra("title"));
        initView();
        // initView must run first, since it assigns mWebView and installs the clients that must
        // see this first load.
        mWebView.loadUrl(url);
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.web_view);
        final ProgressBar mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        final LinearLayout errorPage = (LinearLayout) findViewById(R.id.error_page);
        TextView declarationFailRefresh = (TextView) findViewById(R.id.declaration_fail_refresh);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//显示放大缩小按钮
        webSettings.setDisplayZoomControls(false); //隐藏webview缩放按钮
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true) ;
        webSettings.setDatabaseEnabled(true);
        // getDir creates the private "localstorage" directory if needed, so the WebView database
        // path always exists.
        webSettings.setDatabasePath(context.getDir("localstorage", Context.MODE_PRIVATE).getPath());
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);//设置webview推荐使用的窗口
        webSettings.setLoadWithOverviewMode(true);//设置webview加载的页面的模式
        mWebView.setVerticalScrollBarEnabled(false) ;
        mWebView.setHorizontalScrollBarEnabled(false) ;
        // Third-party cookies and the mixed content mode are only set above API 19.
        if (Build.VERSION.SDK_INT > 19) {
            android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // setSavePassword is only called on API 18 and below.
        if(Build.VERSION.SDK_INT<=18){
            webSettings.setSavePassword(false) ;
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.debug(TAG,"shouldOverrideUrlLoading url:"+url+" mIsPageLoading :"+mIsPageLoading);
                String lastStr = url.toLowerCase();
                // Before the first page finishes, returning false lets the WebView follow
                // redirects itself. Afterwards any http or https link goes to an ACTION_VIEW
                // intent, and other schemes always stay in the WebView.
                if (mIsPageLoading && (lastStr.startsWith("http://") || lastStr.startsWith("https://"))) {
                    final Uri uri = Uri.parse(url);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                    return true;
                }else {
                    return false;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.error(TAG, "onReceivedError >>" + error.getErrorCode());
                // Failed sub-resources such as images or scripts leave the page visible; only a
                // main-frame failure shows the error page.
                if (!request.isForMainFrame()) {
                    super.onReceivedError(view, request, error);
                    return;
                }
                // Set at once, before the 200 ms swap, so the 100 ms task posted by onPageFinished
                // sees it and does not show the WebView again.
                errorFlag = true;
                errorPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may be destroyed within the delay, and onDestroy nulls
                        // mWebView.
                        if (mWebView == null) {
                            return;
                        }
                        errorPage.setVisibility(View.VISIBLE);
                        mWebView.setVisibility(View.GONE);
                    }
                }, 200);
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.error(TAG, "onReceivedSslError >> ");

            }


            @Override
            public void onPageFinished(final WebView view, final String url) {
                Log.debug(TAG, "onPageFinished >> " + url);
                super.onPageFinished(view, url);
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A failed load also reaches onPageFinished; this check keeps the error
                        // page up in that case.
                        if (errorFlag) {
                            return;
                        }

                        if (mWebView == null) {
                            return;
                        }
                        Log.debug(TAG, "show webview");
                        errorPage.setVisibility(View.GONE);
                        mWebView.setVisibility(View.VISIBLE);
                        mIsPageLoading = true;
                    }
                }, 100);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.debug(TAG, "newProgress:" + newProgress);
                // Below 100 the bar is shown again if hidden, so a reload after a finished load
                // shows progress again.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        declarationFailRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag before reload lets the next onPageFinished hide the error
                // page; until then it stays visible.
                errorFlag = false;
                mWebView.reload();
            }
        });
    }

    /**
     * Shared by the client callbacks and the refresh listener. Only a main-frame error sets it and
     * only the refresh tap clears it.
     */
    private boolean errorFlag = false;

    @Override
    protected void onClickBack() {
        // Back finishes the screen instead of going back in the WebView history.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying frees the WebView; nulling it makes pending delayed tasks return early.
        mWebView.destroy();
        mWebView = null ;
    }
}
