/*
 * Single shared wrapper around one IWXAPI that shares text, images, video, music and web pages to
 * WeChat and reports the outcome in the caller's PluginOperBean. init must run first to create and
 * register the API. destroy unregisters and clears it, so the other methods need init again after
 * that. Each send method checks its input and builds a WXMediaMessage. All except sendText then
 * hand it to sendToWeChatMSG, which adds title, description and an optional thumbnail and sends
 * it. Code 8 marks rejected input and code 9 a failed send or an exception; on success the bean is
 * returned untouched.
 */
package com.lorretec.easymi.was.plugin.weixin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.easymi.was.plugin.Plugin;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.net.URL;

public class WeixinManager {
	/**
	 * Created eagerly when the class loads, so getInstance always returns this same object.
	 */
	private static WeixinManager instance = new WeixinManager();
	/**
	 * Holds the result of registerApp from the last init; it stays false until init runs.
	 */
	private boolean rigesterResult ;

	/**
	 * Minimum value of getWXAppSupportAPI accepted by isSurpportSendToFriends.
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	private IWXAPI api;

	private WeixinManager() {
		
	}
	
	public static WeixinManager getInstance() {
		return instance;
	}
	/**
	 * 注册微信
	 * @param context
	 */
	public void init(Context context) {
		// The app id comes from the Engine module config. The same id is used both to create the
		// API and to register it.
		String appId = Config.getInstance().getMoudle("Engine").getStringItem("appId","");
		api = WXAPIFactory.createWXAPI(context, appId);
		rigesterResult = api.registerApp(appId);
	}
	/**
	 * 判断微信是否安装
	 * @return
	 */
	public boolean isWXAppInstalled() {
		return api.isWXAppInstalled();
	}
	/**
	 * 打开微信
	 */
	public void loadWechat() {
		api.openWXApp();
	}
	
	/**
	 * 判断微信发送朋友圈的api是否支持
	 * @return
	 */
	public boolean isSurpportSendToFriends() {
		// The version reported by the installed WeChat is compared against
		// TIMELINE_SUPPORTED_VERSION.
		int wxSdkVersion = api.getWXAppSupportAPI();
		return wxSdkVersion >= TIMELINE_SUPPORTED_VERSION;
	}
	/**
	 * 获微信得注册结果.
	 * @return
	 */
	public boolean getRigesterResul() {
		return rigesterResult;
	}
	
	private String buildTransaction(final String type) {
		// The ternary covers the whole concatenation. A null type yields just the millisecond
		// clock; "text" at clock 12345 yields "text12345".
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type 
				+ System.currentTimeMillis();
	}
	/**
	 * 向微信发送文本消息.
	 * @param reqScene 分享到微信的方式，要跟{@link com.lorretec.easymi.was.plugin.weixin.WeixinManager#isSurpportSendToFriends}结合使用.
	 * @param text 发送的文本
	 * @param description 文本的描述
	 * @return
	 */
	public Plugin.PluginOperBean sendText(int reqScene, final String text, String description, Plugin.PluginOperBean pluginOperBean) {
		WXTextObject textObj = new WXTextObject();
		textObj.text = text;

		WXMediaMessage msg = new WXMediaMessage(textObj);
		msg.mediaObject = textObj;
		msg.description = description;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("text");
		req.message = msg;
		// Scene 2 sends to the timeline. Every other value, including 0 and 1, sends to a single
		// chat.
		req.scene = reqScene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		boolean sendReq = api.sendReq(req);
		if (!sendReq) {
			// Only a refused send changes the bean. Otherwise retCode keeps whatever value the
			// caller set.
			pluginOperBean.retCode = 9;
		}
		return pluginOperBean;
	}
	
	/**
	 * 向微信发送图片（图片大小不能超过10M）.
	 * @param reqScene 分享到微信的方式，要跟{@link com.lorretec.easymi.was.plugin.weixin.WeixinManager#isSurpportSendToFriends}结合使用.
	 * @param filePath 图片路径
	 * @param title 标题
	 * @param description 描述
	 * @param thumbPath 设置消息缩略图路径
	 * @return
	 */
	public Plugin.PluginOperBean sendImagePath (int reqScene, final String filePath, String title, String description, String thumbPath, Plugin.PluginOperBean pluginOperBean) {
		// This limit applies to the path string, not the file: a path longer than 10240 characters
		// is rejected.
		if (filePath.length() > 10 * 1024) {
			pluginOperBean.retCode = 8;
			pluginOperBean.errMsg = "传入参数非法，发送图片路径" + filePath + "不能超过10K";
			return pluginOperBean;
		}

		File file = new File(filePath);
		if(!file.exists()) {
			pluginOperBean.retCode = 8;
			pluginOperBean.errMsg = "传入参数非法，发送图片文件不存在";
			return pluginOperBean;
		}
		
		// 10 * 1024 * 1024 is 10485760 bytes. A larger file is rejected before any decoding.
		if (file.length() > 10 * 1024 * 1024) {
			pluginOperBean.retCode = 8;
			pluginOperBean.errMsg = "传入参数非法，发送图片文件大小不能超过10M";
			return pluginOperBean;
		}
		
		WXImageObject imgObj = new WXImageObject();
		imgObj.setImagePath(filePath);

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		// The file is decoded only to confirm it is a readable image. Sharing itself uses the path
		// set on imgObj.
		Bitmap bmp = BitmapFactory.decodeFile(filePath);
		if (bmp == null) {
			pluginOperBean.retCode = 8;
			pluginOperBean.errMsg = "解析图片文件失败";
			return pluginOperBean;
		}
		return sendToWeChatMSG(reqScene, title, description, thumbPath, "img", msg, pluginOperBean);
	}
	
	/**
	 * 向微信发送图片URl（图片大小不能超过10M）.
	 * @param reqScene 分享到微信的方式，要跟{@link com.lorretec.easymi.was.plugin.weixin.WeixinManager#isSurpportSendToFriends}结合使用.
	 * @param imageUrl 图片Url
	 * @param title 标题
	 * @param description 描述
	 * @param thumbPath 设置消息缩略图路径
	 * @return
	 */
	public Plugin.PluginOperBean sendImageUrl(int reqScene, String imageUrl,
			String title, String description, String thumbPath, Plugin.PluginOperBean pluginOperBean) {
		if (imageUrl.length() > 10 * 1024) {
			pluginOperBean.retCode = 8;
			pluginOperBean.errMsg = "传入参数非法，发送图片" + imageUrl + "路径大小不能超过10K";
			return pluginOperBean;
		}
		try {
			// Downloads the image on the calling thread. Network or URL errors fall into the catch
			// below and become code 9 with the exception message.
			Bitmap bmp = BitmapFactory.decodeStream(new URL(imageUrl).openStream());
			WXImageObject imgObj = bmp == null ? null : new WXImageObject(bmp);
			if (bmp == null) {
				pluginOperBean.retCode = 8;
				pluginOperBean.errMsg = "传入参数非法，发送图片URL不能解析成图片";
			}else if (imgObj.imageData.length > 10 * 1024 * 1024) {
				pluginOperBean.retCode = 8;
				pluginOperBean.errMsg = "传入参数非法，发送图片文件大小不能超过10M";
			}else {
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imgObj;
				pluginOperBean = sendToWeChatMSG(reqScene, title, description, thumbPath, "img", msg, pluginOperBean);
			}
		} catch (Exception e) {
			Log.error("plugin", "", e);
			pluginOperBean.retCode = 9;
			pluginOperBean.errMsg = e.getMessage();
		}
		return pluginOperBean;
	}
	
	/**
	 * 向微信视频URl.
	 * @param reqScene 分享到微信的方式，要跟{@link com.lorretec.easymi.was.plugin.weixin.WeixinManager#isSurpportSendToFriends}结合使用.
	 * @param videoUrl 视频高清链接
	 * @param title 标题
	 * @param description 描述
	 * @param thumbPath 设置消息缩略图路径
	 * @return
	 */
	public Plugin.PluginOperBean sendVedioUrl(int reqScene, String videoUrl,
			String title, String description, String thumbPath, Plugin.PluginOperBean pluginOperBean) {
		if (videoUrl.length() > 10 * 1024) {
			pluginOperBean.retCode = 8;
			pluginOperBean.errMsg = "传入参数非法，发送视频" + videoUrl + "路径大小不能超过10K";
			return pluginOperBean;
		}
		WXVideoObject video = new WXVideoObject();
		video.videoUrl = videoUrl;

		WXMediaMessage msg = new WXMediaMessage(video);
		// Video and music sends pass their own type tags, so transaction ids start with "vedio" or
		// "music".
		return sendToWeChatMSG(reqScene, title, description, thumbPath, "vedio", msg, pluginOperBean);
	}
	
	/**
	 * 向微信发送发送视频低清URl.
	 * @param reqScene 分享到微信的方式，要跟{@link com.lorretec.easymi.was.plugin.weixin.WeixinManager#isSurpportSendToFriends}结合使用.
	 * @param videoLowBandUrl 视频低清链接
	 * @param title 标题
	 * @param description 描述
	 * @param thumbPath 设置消息缩略图路径
	 * @return
	 */
	public Plugin.PluginOperBean sendVedioLowBandUrl(int reqScene, String videoLowBandUrl,
			String title, String description, String thumbPath, Plugin.PluginOperBean pluginOperBean) {
		if (videoLowBandUrl.length() > 10 * 1024) {
			pluginOperBean.retCode = 8;
			// The same 10240-character limit applies as in the other URL methods; only the message
			// text differs here.
			pluginOperBean.errMsg = "传入参数非法，发送图片路径大小不能超过10K";
			return pluginOperBean;
		}

		WXVideoObject video = new WXVideoObject();
		video.videoLowBandUrl = videoLowBandUrl;

		WXMediaMessage msg = new WXMediaMessage(video);
		return sendToWeChatMSG(reqScene, title, description, thumbPath, "vedio", msg, pluginOperBean);
	}
	
	/**
	 * 向微信发送音乐URl.
	 * @param reqScene 分享到微信的方式，要跟{@link com.lorretec.easymi.was.plugin.weixin.WeixinManager#isSurpportSendToFriends}结合使用.
	 * @param musicUrl 音乐链接
	 * @param title 标题
	 * @param description 描述
	 * @param thumbPath 设置消息缩略图路径
	 * @return
	 */
	public Plugin.PluginOperBean sendMusicUrl (int reqScene, String musicUrl,
			String title, String description, String thumbPath, Plugin.PluginOperBean pluginOperBean) {
		if (musicUrl.length() > 10 * 1024) {
			pluginOperBean.retCode = 8;
			pluginOperBean.errMsg = "传入参数非法，发送视频" + musicUrl + "Url大小不能超过10K";
			return pluginOperBean;
		}

		WXMusicObject music = new WXMusicObject();
		music.musicUrl = musicUrl;

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = music;
		
		return sendToWeChatMSG(reqScene, title, description, thumbPath, "music", msg, pluginOperBean);
	}
	
	/**
	 * 向微信发送音乐低清URl.
	 * @param reqScene 分享到微信的方式，要跟{@link com.lorretec.easymi.was.plugin.weixin.WeixinManager#isSurpportSendToFriends}结合使用.
	 * @param musicLowBandUrl 音乐低清链接
	 * @param title 标题
	 * @param description 描述
	 * @param thumbPath 设置消息缩略图路径
	 * @return
	 */
	public Plugin.PluginOperBean sendMusicLowBandUrl(int reqScene, String musicLowBandUrl,
			String title, String description, String thumbPath, Plugin.PluginOperBean pluginOperBean) {
		if (musicLowBandUrl.length() > 10 * 1024) {
			pluginOperBean.retCode = 8;
			pluginOperBean.errMsg = "传入参数非法，发送音乐" + musicLowBandUrl + "Url大小不能超过10K";
			return pluginOperBean;
		}

		WXMusicObject music = new WXMusicObject();
		music.musicLowBandUrl = musicLowBandUrl;

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = music;
		return sendToWeChatMSG(reqScene, title, description, thumbPath, "music", msg, pluginOperBean);
	}
	
	/**
	 * 发送网页URl
	 * @param reqScene 分享到微信的方式，要跟{@link com.lorretec.easymi.was.plugin.weixin.WeixinManager#isSurpportSendToFriends}结合使用.
	 * @param webpageUrl 网页链接
	 * @param title 标题
	 * @param description 描述
	 * @param thumbPath 设置消息缩略图路径
	 * @return
	 */
	public Plugin.PluginOperBean sendWebPage(int reqScene, String webpageUrl,
			String title, String description, String thumbPath, Plugin.PluginOperBean pluginOperBean) {
		if (webpageUrl.length() > 10 * 1024) {
			pluginOperBean.retCode = 8;
			pluginOperBean.errMsg = "传入参数非法，发送" + webpageUrl + "Url大小不能超过10K";
			return pluginOperBean;
		}
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = webpageUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		// The transaction id for web pages starts with "webPange".
		return sendToWeChatMSG(reqScene, title, description, thumbPath, "webPange", msg, pluginOperBean);
	}
	
	/**
	 * 发送消息到微信.
	 * @param reqScene 分享到微信的方式，要跟{@link com.lorretec.easymi.was.plugin.weixin.WeixinManager#isSurpportSendToFriends}结合使用.
	 * @return
	 */
	private Plugin.PluginOperBean sendToWeChatMSG(int reqScene, String title,
			String description, String thumbPath, final String type, WXMediaMessage msg, Plugin.PluginOperBean pluginOperBean){
		if (title != null && title.endsWith("")) {
			msg.title = title;
		}
		if (description != null && description.endsWith("")) {
			msg.description = description;
		}
		if (thumbPath != null ) {
			// The thumbnail must decode as an image before its size is checked.
			Bitmap thumb = BitmapFactory.decodeFile(thumbPath);
			if (thumb == null) {
				pluginOperBean.retCode = 8;
				pluginOperBean.errMsg = "传入参数非法，" + thumbPath + "不能解析成图片";
				return pluginOperBean;
			}
			File file = new File(thumbPath);
			long fileLength = file.length();
			// The limit is 32768 bytes of the file on disk. A 40000-byte file fails, and the
			// message reports (int)(40000 / 1024.0) = 39 as "39K".
			if (fileLength > 1024 * 32) {
				pluginOperBean.retCode = 8;
				pluginOperBean.errMsg = "传入参数非法，缩略图大小" + (int)(fileLength / 1024.0) + "K不能大于32K";
				return pluginOperBean;
			}
			// The decoded bitmap, not the raw file bytes, is converted into the thumbnail data.
			msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction(type);
		req.message = msg;
		req.scene = reqScene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		boolean sendReq = api.sendReq(req);
		if (!sendReq) {
			pluginOperBean.retCode = 9;
		}
		return pluginOperBean;
	}

	/**
	 * 取消注册微信
	 */
	public void destroy() {
		// Clearing api means every method that uses it fails until init is called again.
		api.unregisterApp();
		api = null;
	}
}
