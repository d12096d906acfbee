package com.lorretec.easymi.was.webruntime;

import android.app.PendingIntent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;

import java.util.Map;

/**
 * 承载WasWebview的界面(Activity或Fragment)，由WasEngine/WasWebview回调
 */
public interface WasWebviewContainer {

	/** 移除webview */
	void removeWebview(WebView webView);

	/** 放入webview显示 */
	void putWebview(WebView webView);

	/** 应用开始加载 */
	void onLoading();

	/** 应用加载完毕 */
	void onLoadfinish();

	/** 应用已关闭 */
	void onClose();

	/** 应用退到后台 */
	void onHome();

	/** 设置屏幕模式(全屏等) */
	void setScreenMode(int mode);

	/** 设置屏幕方向 */
	void setScreenOrientation(int orientation);

	/** 显示错误 */
	void showError(String error);

	/** 应用配置界面(标题栏等) */
	void config(Map<String, Object> configMap);

	/** 确认框，确认或取消时发出对应的PendingIntent */
	void confirm(String text, String confirm, String cancel, String title, PendingIntent okIntent,
			PendingIntent cancelIntent);

	/** 显示VPN登录界面 */
	void onVPNLoginUICreate(Bundle params, VPNInfo mVPNApp, VPNRequestCallBack callback);

	/** VPN登录失败 */
	void onVPNLoginFailed(int code, String errorMsg);

	/** 显示或隐藏加载界面 */
	void onLoadingUIShow(boolean visible, String title, String iconUrl);

	/** https证书错误，由界面决定是否信任 */
	void onReceivedSslError(SslErrorCallBack callBack);

	/** 页面开始加载 */
	void onPageLoadStarted(WebView view, String url);

	/** 页面加载完成 */
	void onPageLoadFinished(WebView view, String url);

	/** 页面加载失败 */
	void onPageLoadFailed(WebView webView, String url, int errorCode, String des);

	/** 全屏播放视频 */
	void setVideoFullScreen(boolean isFullScreen, View view, WebChromeClient.CustomViewCallback customViewCallback);

	/** 页面访问历史更新 */
	void doUpdateVisitedHistory(WebView view, String url, boolean isReLoad);
}
