/*
 * Exposes a "share" plugin that JavaScript in a WasWebview calls to share either a web page link
 * or an image, through WeChat when the WeiXin ability is configured and through the system share
 * sheet otherwise. doMethod first stores the activity and WebView, then getUrlAndUA reads the page
 * URL and user agent on the handler's thread and hands them to a new background thread, where the
 * chosen method runs. Link sharing fetches page metadata and a thumbnail, and image sharing first
 * puts the image in a local file. Both WeChat paths open the "kk.sharetowx" plugin view, whose
 * result broadcast is mapped to a callback result or error code.
 */
package com.lorretec.easymi.was.plugin.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorretec.common.crypto.Base64;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.share.ShareManager;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.UrlContentParser;
import com.lorretec.common.util.UrlInfo;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.se.kkplus.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class SharePlugin extends Plugin {

    /**
     * Receives the current page URL once getUrlAndUA has read it; implementations run on a fresh
     * background thread, not on the handler's thread.
     */
    public interface IUrlCallback {
        void onUrlGet(String url);
    }

    /**
     * Overwritten on every doMethod call; loadThumb and both share paths read it, so doMethod must
     * run before them.
     */
    private Activity activiy;
    /**
     * The handler binds to the looper of the thread that constructs the plugin; it is only used
     * through post, so the empty handleMessage is never relied on.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

        }
    };

    /**
     * Shared state written by getUrlAndUA for each call, then read by the link-sharing path when
     * it fetches page metadata.
     */
    private String ua;
    private String urlFromParser;
    private Bitmap thumbFromParser;
    private WebView webview;
    /**
     * Sets the name the plugin is registered under, which JavaScript uses to reach doMethod.
     */
    public SharePlugin() {
        name = "share";
    }

    @Override
    public void doMethod(final String appID, final String method, final Map<String, String> args, final String callbackID, final WasWebview wasWebview) {
        Log.debug("Plugin", "doMethod -- share");

        activiy = (Activity) wasWebview.getWasEngine().getActivityContext();
        String wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");

        webview = wasWebview.getWebview();

        getUrlAndUA(new IUrlCallback() {
            @Override
            public void onUrlGet(String url) {
                Log.debug("Plugin", "onUrlGet");

                if(method.equals("shareUrl"))
                {
                    /*js传参定义
                    {
                            "url" : "https://weixin.qq.com",
                            "title" : "kk.titleFromJs",
                            "summary" : "kk.summaryFromJs",
                            "imageUri" : "logo"
                    }
                    */
                    String urlFromJS = null, titleFromJS = null, summaryFromJS = null, imageUriFromJS = null;//干净的从JS传来的url,分享的title,分享的summary,分享的缩略图imageUri
                    if(args!=null){
                        urlFromJS = args.get("url");
                        titleFromJS = args.get("title");
                        summaryFromJS = args.get("summary");
                        imageUriFromJS = args.get("imageUri");
                    }
                    if(!ThirdPartyConfigModule.hasAbility("WeiXin")){
                        //使用系统分享
                        ShareManager.getInstance().shareSystemUrl(activiy,
                                (TextUtils.isEmpty(titleFromJS)?"":titleFromJS+":")+urlFromJS);
                        return ;
                    }
                    //微信分享
                    int shareToScene = 0;//shareTo 默认为 0 分享到微信好友
                    // Only "weixin_msg" (chat session) and "weixin_friends" (timeline) are
                    // accepted; a missing or other value, including when args is null, ends the
                    // call with error 9 before any network work.
                    String shareTo = args != null ? args.get("shareTo") : null;

                    if("weixin_msg".equals(shareTo)){
                        shareToScene = SendMessageToWX.Req.WXSceneSession;
                    }
                    else if("weixin_friends".equals(shareTo)){
                        shareToScene = SendMessageToWX.Req.WXSceneTimeline;
                    }else{
                        sendError(callbackID,9,"不支持的参数  " + shareTo,wasWebview);
                        return;
                    }
                    //url默认为页面的url,如果jsp有传url则优先使用jsp中的url
                    url = (urlFromJS!=null && !TextUtils.isEmpty(urlFromJS))?urlFromJS:url;
                    Log.info("Plugin", "url -- "+url);
                    // Runs on the background thread, so this network fetch of page metadata uses
                    // the WebView's user agent without blocking the handler's thread; if it
                    // returns null the fixed defaults "title" and "content..." are used.
                    UrlInfo urlContent = UrlContentParser.getUrlContent(url, ua, null);
                    //title默认为网页解析出的title,如果jsp有传title则优先使用jsp中的title,当urlContent为空时使用默认值
                    titleFromJS = (titleFromJS==null || TextUtils.isEmpty(titleFromJS))?
                            (urlContent!=null?urlContent.title:"title"):titleFromJS;
                    //summary默认为网页解析出的summary,如果jsp有传summary则优先使用jsp中的summary,当urlContent为空时使用默认值
                    summaryFromJS = (summaryFromJS==null || TextUtils.isEmpty(summaryFromJS))?
                            (urlContent!=null?urlContent.summary:"content..."):summaryFromJS;

                    // Gets a thumbnail from the JavaScript image URI, or the launcher icon when
                    // none is given.
                    Bitmap thumbBitmap = loadThumb(imageUriFromJS);
                    // Compresses the thumbnail toward the 32 KB limit that checkArgs and the check
                    // below enforce.
                    byte[] imageBytes = BitmapUtil.compressByteArrayByQuality(thumbBitmap, 32*1024, true);

                    Log.debug("Plugin","url >>"+url
                                                    +"/n-- title >>"+titleFromJS
                                                    +"/n-- summary >>"+summaryFromJS
                                                    +"/n-- imageUri >>"+imageUriFromJS);
                    // The result view is set up before sendReq, so the callback is in place when
                    // the result broadcast comes back.
                    PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx", null, new PluginViewCallback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            // A missing "retCode" extra reads as 0 and is reported as success.
                            int retCode = data.getIntExtra("retCode",0);
                            Log.debug("Plugin","retCode - "+retCode);
                            //分享后回调
                            switch (retCode) {
                                case 0:
                                    //分享成功
                                    //官方文档注释：分享成功。
                                    sendResult(callbackID,null,wasWebview);
                                    break;
                                case -2:
                                    //分享取消
                                    //官方文档注释：用户取消。
                                    sendError(callbackID,3,"取消分享",wasWebview);
                                    break;
                                case -3:
                                case -1:
                                case -5:
                                    //官方文档注释：普通错误类型。   -1
                                    //官方文档注释：发送失败。      -3
                                    //官方文档注释：不支持错误。     -5
                                    sendError(callbackID,2,"分享到微信失败   微信返回码  : " + retCode,wasWebview);
                                    break;
                                case -4:
                                    //官方文档注释：认证被否决。
                                    sendError(callbackID,2,"认证失败",wasWebview);
                                    break;
                                default:
                                    sendError(callbackID,9,"未知错误 微信返回码  " + retCode ,wasWebview);
                                    break;
                            }
                        }
                    });
                    //******构造介质内容，即把webApp需要分享的资源分装好的类******//
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(activiy, wxAppId);
                    // Registers the app id from the third-party config with the WeChat API object
                    // before the request is sent.
                    wxapi.registerApp(wxAppId);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = titleFromJS;
                    msg.description = summaryFromJS;
                    msg.thumbData = imageBytes;

                    Log.debug("Plugin","length - "+msg.thumbData.length);
                    // checkArgs only reports the first limit broken to JavaScript; the same tests
                    // are repeated here because checkArgs cannot stop the caller.
                    checkArgs(msg,callbackID,wasWebview);
                    if ((msg.thumbData != null && msg.thumbData.length > 32*1024)
                            || (msg.title != null && msg.title.length() > 512)
                            || (msg.description != null && msg.description.length() > 1*1024)) {
                        return;
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // A timestamp suffix keeps the transaction id different for requests made at
                    // different milliseconds.
                    req.transaction = "webpage"+ System.currentTimeMillis();//transaction字段用于唯一标识一个请求,必填
                    req.message = msg;
                    req.scene = shareToScene;

                    //******调用IWXAPI的sendReq方法发送消息到微信客户端******//
                    wxapi.sendReq(req);
                } else if (method.equals("shareImage")) {
                    /*js传参定义
                    {
                        "imageUri" : "title",
                        "shareTo":"weixin_msg"
                    }
                    */
                    //jsp中能够传进来图片文件的：本地地址、应用URL、webURL
                    String imageUri = args.get("imageUri");
                    //定义从fw网络和sd卡等途径获取到的图片的本地存储路径
                    Log.error("Plugin","imageShareUri:"+imageUri);

                    if(imageUri==null){
                        sendError(callbackID,9, "imageUri 参数不存在",wasWebview);
                        return;
                    }

                    // Each call writes to a new file named by the current time under the easymi
                    // folder of external storage; FileUtil creates missing folders first.
                    String imageFilePath = Environment.getExternalStorageDirectory()+"/easymi/"
                            +System.currentTimeMillis()+".jpg";
                    FileUtil.checkAndCreateDirs(imageFilePath);

                    if(imageUri.toLowerCase().startsWith("http://") || imageUri.toLowerCase().startsWith("https://")){
                        int fileSizes = TransferPrivateHelper.downloadWebRes(imageUri, imageFilePath);
                        if(fileSizes!=0){
                            sendError(callbackID,9,"图片下载失败",wasWebview);
                            return;
                        }
                    } else if (imageUri.startsWith("base64://")){
                        String base64str = imageUri.split("base64://")[1]
                                .replace("[", "").replace("]", "");
                        if(base64str.contains(",")){
                            base64str  = base64str.split(",")[1];
                        }

                        try {
                            byte[] decodeBytes = Base64.decode(base64str,0);
                            FileUtil.saveFileContent(imageFilePath, decodeBytes);
                        } catch (IOException e) {
                        }
                    } else {
                        // Any other URI is resolved against the app's own files, and imageFilePath
                        // is replaced with that path, so the timestamped file is not used on this
                        // path.
                        imageFilePath = FilePathParser.createFullPath(appID, imageUri);
                        File file = new File(imageFilePath);
                        if(!file.exists()){
                            sendError(callbackID,9, "图片不存在",wasWebview);
                            return;
                        }
                    }
                    Log.error("Plugin","imageFilePath:"+imageFilePath);
                    // Without the WeiXin ability the image goes to the system share sheet, with no
                    // callback result sent.
                    if(!ThirdPartyConfigModule.hasAbility("WeiXin")){
                        Uri fileUri;
                        //使用系统分享
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            fileUri = FileProvider.getUriForFile(activiy, activiy.getPackageName() + ".fileProvider", new File(imageFilePath));  // 从第二个参数制定的 authority 返回一个 FileProvider 定义的 content URI
                        } else {
                            fileUri = Uri.fromFile(new File(imageFilePath));
                        }
                        Log.error("Plugin","系统分享 uri："+fileUri);
                        ShareManager.getInstance().shareSystemImage(activiy,fileUri);
                        return ;
                    }
                    // Same scene rule as for links: an unsupported or missing shareTo stops with
                    // error 9, and here the image file has already been written.
                    int shareToScene = 0;//shareTo 默认为 0 分享到微信好友
                    String shareTo = args.get("shareTo");

                    if("weixin_msg".equals(shareTo)){
                        shareToScene = SendMessageToWX.Req.WXSceneSession;
                    } else if("weixin_friends".equals(shareTo)){
                        shareToScene = SendMessageToWX.Req.WXSceneTimeline;
                    } else{
                        sendError(callbackID,9,"不支持的参数  " + shareTo,wasWebview);
                        return;
                    }
                    // Reports the share result with the same code mapping as the link path.
                    PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx", null, new PluginViewCallback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            int retCode = data.getIntExtra("retCode",0);
                            Log.debug("Plugin","retCode - "+retCode);
                            //分享后回调
                            switch (retCode) {
                                case 0:
                                    //分享成功
                                    //官方文档注释：分享成功。
                                    sendResult(callbackID,null,wasWebview);
                                    break;
                                case -2:
                                    //分享取消
                                    //官方文档注释：用户取消。
                                    sendError(callbackID,3,"取消分享",wasWebview);
                                    break;
                                case -3:
                                case -1:
                                case -5:
                                    //官方文档注释：普通错误类型。   -1
                                    //官方文档注释：发送失败。      -3
                                    //官方文档注释：不支持错误。     -5
                                    sendError(callbackID,2,"分享到微信失败   微信返回码  : " + retCode,wasWebview);
                                    break;
                                case -4:
                                    //官方文档注释：认证被否决。
                                    sendError(callbackID,2,"认证失败",wasWebview);
                                    break;
                                default:
                                    sendError(callbackID,9,"未知错误 微信返回码  " + retCode ,wasWebview);
                                    break;
                            }
                        }
                    });
                    // Hands the local image path to the shared manager, which sends it to the
                    // chosen WeChat scene.
                    ShareManager.getInstance().sendImagePath2WX(activiy,shareToScene, imageFilePath, "", "", imageFilePath);

                }
            }
        });
    }

    /**
     * WebView getters run inside the posted Runnable on the handler's thread, and only the
     * callback moves to a new thread; the URL is copied into a final local so that thread gets
     * this call's value even if the field changes later.
     */
    private void getUrlAndUA(IUrlCallback callback){
        handler.post(new Runnable() {
            @Override
            public void run() {
                urlFromParser = webview.getUrl();
                WebSettings settings = webview.getSettings();

                ua = settings.getUserAgentString();

                final String pageUrl = urlFromParser;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUrlGet(pageUrl);
                    }
                }).start();
            }
        });
    }

    /**
     * Fetches any non-empty URI over HTTP and decodes it; an IOException or undecodable data gives
     * null, and a null or empty URI gives the launcher icon instead.
     */
    private Bitmap loadThumb(String imageUriFromJS){
        Bitmap thumbBitmap = null;
        if(imageUriFromJS!=null && !TextUtils.isEmpty(imageUriFromJS)){
            InputStream in = null;
            try{
                Log.debug("Plugin","loadThumb : url = "+imageUriFromJS);
                in = HttpUtil.getHttpContentStream(imageUriFromJS);
                thumbBitmap = BitmapFactory.decodeStream(in);
            }catch(IOException e){
                Log.debug("Plugin","loadThumb : url = null");
                thumbBitmap = null;
            }finally {
                // Closes the stream on every path, including when the fetch threw before the
                // stream was opened.
                IOUtil.closeInputStream(in);
            }
        }else{
            Log.debug("Plugin","loadThumb : default ");
            thumbBitmap = BitmapFactory.decodeResource(activiy.getResources(), R.drawable.ic_launcher);
        }

        return thumbBitmap;
    }

    /**
     * Reports an error if the message exceeds WeChat's size limits.
     */
    private void checkArgs(WXMediaMessage msg,String callbackID, WasWebview wasWebview) {
        // Limits are checked in order (thumbnail bytes, title characters, description characters),
        // and each branch returns after its error, so at most one error is sent per call.
        if (msg.thumbData != null && msg.thumbData.length > 32*1024) {
            sendError(callbackID,9,"缩略图不能超过32KB ",wasWebview);
            return;
        }

        // String.length counts characters, not encoded bytes, even though the message speaks of
        // 512B.
        if (msg.title != null && msg.title.length() > 512) {
            sendError(callbackID,9,"标题不能超过512B ",wasWebview);
            return;
        }

        // The description limit is 1024 characters, counted the same way as the title.
        if (msg.description != null && msg.description.length() > 1*1024) {
            sendError(callbackID,9,"内容不能超过1KB ",wasWebview);
            return;
        }

        // A missing media object ends the method without sending any error.
        if (msg.mediaObject == null) {
            return;
        }
    }
}
