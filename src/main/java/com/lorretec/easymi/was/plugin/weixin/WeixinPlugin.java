/*
 * Shares content through WeChat: doMethod handles "send" by checking that WeChat is installed,
 * then reading and validating scene, contentType, title, description and thumb from the caller's
 * params, then passing them to one WeixinManager send method chosen by contentType. The
 * PluginOperBean it fills is reported once through sendPluginOperBean. Each validation failure
 * reports an error and returns early, so the callback gets exactly one result per call. init hands
 * the application context to the WeixinManager singleton that every branch of doMethod uses, and
 * destroy releases it.
 */
package com.lorretec.easymi.was.plugin.weixin;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

/**
 * 微信插件
 */
public class WeixinPlugin extends Plugin {

    /**
     * Result codes used by "send": 1 when WeChat is missing, 2 when the installed version cannot
     * post to scene 2, 8 for bad or missing parameters, and 990 through sendError for a rejected
     * file path.
     */
    @Override
    public void doMethod(String appId, String method,
                         Map<String, String> params, String callbackID,WasWebview webview) {
        Log.debug("Plugin", "WeixinPlugin.doMethod(" + method + ")");

        if ("send".equals(method)) {
            PluginOperBean pob = new PluginOperBean();

            // 设备是否安装微信
            boolean isInstall = WeixinManager.getInstance().isWXAppInstalled();
            // Reporting an error returns at once, so the callback receives a single result.
            if (!isInstall) {
                pob.retCode = 1;
                pob.errMsg = "该设备上没安装微信";
                sendPluginOperBean(pob, callbackID, webview);
                return;
            }

            String scene = params.get("scene");
            String title = params.get("title");
            String description = params.get("description");
            String thumb = params.get("thumb");
            String contentType = params.get("contentType");
            // A missing scene defaults to "2". A non-numeric scene is not caught here;
            // Integer.valueOf throws below and the catch reports it with code 8.
            if (scene == null ) {
                scene = "2";
            }

            // A null contentType is reported and returns before reaching Integer.valueOf below.
            if (contentType == null) {
                pob.retCode = 8;
                pob.errMsg = "发送信息类型不能为空";
                sendPluginOperBean(pob, callbackID, webview);
                return;
            }

            int pScene = 2;
            int pContentType = 0;

            // scene 类型判断
            try {
                // Any number other than 1 or 2 is forced to 2, so scene "7" is treated as scene 2
                // and is never reported as an error.
                pScene = Integer.valueOf(scene);
                if (pScene != 1 && pScene != 2) {
                    pScene = 2;
                }

                // contentType 类型判断
                pContentType = Integer.valueOf(contentType);
                // An out-of-range type is reported and returns at once.
                if (pContentType < 1 || pContentType > 5) {
                    pob.retCode = 8;
                    pob.errMsg = "没找到制定的发送信息类型";
                    sendPluginOperBean(pob, callbackID, webview);
                    return;
                }
            } catch (Exception e) {
                // Both a bad scene and a bad contentType land here, and the exception message is
                // sent as errMsg with code 8.
                android.util.Log.e("Plugin", e.getMessage());
                pob.retCode = 8;
                pob.errMsg = e.getMessage();
                sendPluginOperBean(pob, callbackID, webview);
                return;
            }

            // 发送到朋友圈需检查微信版本是否支持
            if (isInstall && pScene == 2) {
                // Only scene 2 needs this capability check; scene 1 skips it.
                boolean f = WeixinManager.getInstance().isSurpportSendToFriends();
                if (!f) {
                    pob.retCode = 2;
                    pob.errMsg = "该微信版本不支持发送到朋友圈";
                    sendPluginOperBean(pob, callbackID, webview);
                    return;
                }
            }

            // title参数检测
            if (title != null) {
                // This counts characters, not bytes, so a title of up to 511 characters passes.
                if (title.length() >= 512) {
                    pob.retCode = 8;
                    pob.errMsg = "标题长度不能大于512B";
                    sendPluginOperBean(pob, callbackID, webview);
                    return;
                }
            }

            // description参数检测
            if (description != null) {
                // getBytes encodes with the platform default charset, so the limit is on encoded
                // bytes: 1023 bytes pass and 1024 fail.
                if (description.getBytes().length >= 1024) {
                    pob.retCode = 8;
                    pob.errMsg = "标题长度不能大于1KB";
                    sendPluginOperBean(pob, callbackID, webview);
                    return;
                }
            }

            // thumb参数检测  路径长度不能超过 32*1024
            if (thumb != null) {
                // The thumb is resolved to a full OS path first. The 32K limit therefore applies
                // to the resolved path, not to the value the caller sent.
                thumb = FilePathParser.createFullPath(appId, thumb);


                // "KK_BAD_PATH" is the marker that createFullPath returns for a rejected path;
                // this branch returns at once.
                if(thumb.equals("KK_BAD_PATH")){
                    sendError(callbackID,990,"路径不合法  不支持 ../ 形式的路径 ",webview);
                    return;
                }

                if (thumb.getBytes().length >= 32*1024) {
                    pob.retCode = 8;
                    pob.errMsg = "缩略图文件路径长度不能超过 32K";
                    sendPluginOperBean(pob, callbackID, webview);
                    return;
                }
            }

            // 分情况判断微信发送消息类型
            /****************************** 发送文本 ****************************/
            if (pContentType == SEND_WECHAT_TEXT) {
                // A missing or empty text sets code 8 without returning, and the final
                // sendPluginOperBean call reports it. Title and thumb are not passed to sendText.
                String text = params.get("text");
                if (text == null || text.equals("")) {
                    pob.retCode = 8;
                    pob.errMsg = "text  must specify value";
                } else {
                    pob =  WeixinManager.getInstance().sendText(pScene, text, description, pob);
                }

            /****************************** 发送图片  ****************************/
            } else if (pContentType == SEND_WECHAT_IMAGE) {
                String imageUrl = params.get("imageUrl");
                String imagePath = params.get("imagePath");

                // When both are given, imagePath wins over imageUrl. Only imagePath goes through
                // createFullPath; imageUrl is passed on unchanged.
                if (imagePath != null) {
                    imagePath = FilePathParser.createFullPath(appId, imagePath);
                    if(imagePath.equals("KK_BAD_PATH")){
                        sendError(callbackID,990,"路径不合法  不支持 ../ 形式的路径 ",webview);
                        return;
                    }
                    pob =  WeixinManager.getInstance().sendImagePath(pScene, imagePath, title, description, thumb, pob);
                } else if (imageUrl != null) {
                    pob =  WeixinManager.getInstance().sendImageUrl(pScene, imageUrl, title, description, thumb, pob);
                } else {
                    pob.retCode = 8;
                    pob.errMsg = "imageUrl  or imagePath must specify one argument";
                }

            /****************************** 发送视频  ****************************/
            } else if (pContentType == SEND_WECHAT_VIDEO) {
                String videoUrl = params.get("videoUrl");
                String videoLoeBandUrl = params.get("videoLoeBandUrl");

                // videoUrl takes precedence over videoLoeBandUrl when both are present.
                if (videoUrl != null) {
                    pob =  WeixinManager.getInstance().sendVedioUrl(pScene, videoUrl, title, description, thumb, pob);
                } else if (videoLoeBandUrl != null) {
                    pob =  WeixinManager.getInstance().sendVedioLowBandUrl(pScene, videoLoeBandUrl, title, description, thumb, pob);
                } else {
                    pob.retCode = 8;
                    pob.errMsg = "videoUrl  or videoLoeBandUrl must specify one argument";
                }

            /****************************** 发送音乐分享  ****************************/
            } else if (pContentType == SEND_WECHAT_MUSIC) {
                String musicUrl = params.get("musicUrl");
                String musicLowBandUrl = params.get("musicLowBandUrl");

                // An empty musicUrl counts as absent and falls back to musicLowBandUrl. An empty
                // musicLowBandUrl is still passed on, because only null is rejected.
                if (musicUrl == null || musicUrl.equals("")) {
                    if( musicLowBandUrl != null){
                        pob =  WeixinManager.getInstance().sendMusicLowBandUrl(pScene, musicLowBandUrl, title, description, thumb, pob);
                    } else {
                        pob.retCode = 8;
                        pob.errMsg = "musicUrl  or musicLowBandUrl must specify one argument";
                    }
                } else {
                    pob =  WeixinManager.getInstance().sendMusicUrl(pScene, musicUrl, title, description, thumb, pob);

                }

            /****************************** 发送网页分享  ****************************/
            } else if (pContentType == SEND_WECHAT_WEBPAGE) {
                String webPageUrl = params.get("webPageUrl");
                if (webPageUrl != null) {
                    pob =  WeixinManager.getInstance().sendWebPage(pScene, webPageUrl, title, description, thumb, pob);
                } else {
                    pob.retCode = 8;
                    pob.errMsg = "webPageUrl must specify value";
                }

            }
            // This is the single reporting point for every contentType branch. On success pob is
            // the object returned by the WeixinManager send method; on failure it is the locally
            // filled error.
            sendPluginOperBean(pob, callbackID, webview);

        } else if( "loadWechat".equals(method)) {
            // No result is sent back for loadWechat, so callbackID is unused on this path.
            WeixinManager.getInstance().loadWechat();
        }
    }

    public WeixinPlugin() {
        name = "weixin";
    }

    /**
     * The contentType values 1..5 tested above.
     */
    private static final int SEND_WECHAT_TEXT = 1;
    private static final int SEND_WECHAT_IMAGE = 2;
    private static final int SEND_WECHAT_VIDEO = 3;
    private static final int SEND_WECHAT_MUSIC = 4;
    private static final int SEND_WECHAT_WEBPAGE = 5;

    @Override
    public void init() {
        super.init();
        // The application-wide context is used here rather than a webview context.
        WeixinManager.getInstance().init(EasyMIApplication.getInstance().getApplicationContext());
    }

    @Override
    public void destroy() {
        super.destroy();
        // The superclass teardown runs before the WeixinManager singleton is destroyed.
        WeixinManager.getInstance().destroy();
    }
}
