/*
 * Shows a web page about the new version inside this screen. onCreate configures the WebView and
 * its client, then either loads the URL passed in the intent or, when there is none, just hides
 * the spinner. The client keeps followed links in the same WebView and hides the progress bar
 * whenever a page finishes, so the bar stays visible from launch until the first load ends. Back
 * walks the WebView history before it leaves the screen, and the WebView is destroyed together
 * with the activity.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

/**
 * 功能介绍（新版本特性）页：在 WebView 中打开 extra "versionUrl"，页面内链接仍在本页打开。
 */
public class MySettingNewFeatures extends TitleManageActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_new_features);
        setTitleName(getResources().getString(R.string.r_m05_l_fuction_introduce));

        webView = (WebView) findViewById(R.id.new_features_webview);
        progressBar = (ProgressBar) findViewById(R.id.new_features_progress);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lays the page out at its own viewport width; with the next line, the page is zoomed out
        // so that whole width fits the screen at first.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading here and returning true keeps every followed link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, including later link loads; hiding a bar that is
                // already hidden has no effect.
                progressBar.setVisibility(View.GONE);
            }
        });

        String url = getIntent().getStringExtra("versionUrl");
        if (TextUtils.isEmpty(url)) {
            // Without a URL no page will ever finish loading, so the bar must be hidden here or it
            // would stay visible.
            progressBar.setVisibility(View.GONE);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Pages reached through links are stepped back one at a time; the activity closes only
        // when there is no history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
