/*
 * Implements every WasWebviewContainer callback as an empty method, so a subclass overrides only
 * the events it needs and every other event is ignored. The callbacks cover webview registration,
 * loading and page lifecycle, screen mode, dialogs, VPN login, SSL errors and full-screen video.
 */
package com.lorretec.easymi.was.webruntime;

import android.app.PendingIntent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;

import java.util.Map;

public class BaseWasWebviewContainer implements WasWebviewContainer {
    @Override
    public void removeWebview(WebView webView) {

    }

    @Override
    public void putWebview(WebView webView) {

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
    public void setScreenMode(int mode) {

    }

    @Override
    public void setScreenOrientation(int orientation) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void config(Map<String, Object> configMap) {

    }

    /**
     * Neither PendingIntent is sent here, so with this default a confirm request gets no answer.
     */
    @Override
    public void confirm(String text, String confirm, String cancel, String title, PendingIntent okIntent, PendingIntent cancelIntent) {

    }

    /**
     * The callback is not called here, so nothing reports back on the VPN login unless a subclass
     * does.
     */
    @Override
    public void onVPNLoginUICreate(Bundle params, VPNInfo mVPNApp, VPNRequestCallBack callback) {

    }

    @Override
    public void onVPNLoginFailed(int code, String errorMsg) {

    }

    @Override
    public void onLoadingUIShow(boolean visible, String title, String iconUrl) {

    }

    /**
     * callBack is not used here, so with this default no decision is passed back through it.
     */
    @Override
    public void onReceivedSslError(SslErrorCallBack callBack) {

    }

    @Override
    public void onPageLoadStarted(WebView view, String url) {

    }

    @Override
    public void onPageLoadFinished(WebView view, String url) {

    }

    @Override
    public void onPageLoadFailed(WebView webView, String url, int errorCode, String des) {

    }

    /**
     * The custom view and its callback are left untouched; a subclass must show the view and later
     * call the callback itself.
     */
    @Override
    public void setVideoFullScreen(boolean isFullScreen, View view, WebChromeClient.CustomViewCallback customViewCallback) {

    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReLoad) {

    }
}
