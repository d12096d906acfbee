/*
 * Shares content through the Android system chooser or the WeChat open SDK, and also launches
 * WeChat and its mini programs. The singleton holds one IWXAPI created in init, and every WeChat
 * method uses it. If init skipped creating it (because the WeiXin ability is not configured), or
 * after destroy, those methods throw NullPointerException. Image and web-page shares check their
 * inputs and log an error instead of sending when a check fails; both go through sendToWeChatMSG,
 * which adds a thumbnail made by extractThumbNail.
 */
package com.lorretec.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.se.kkplus.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class ShareManager {
    public enum ShareType{
        /**
         * value() returns the fixed numeric code given to each constant.
         */
        SHARE_SYSTEM(0),
        SHARE_WX(1),
        SHARE_WX_TIMELINE(2);

        private final int __value;
        private ShareType(int value){
            __value = value;
        }

        public int value(){
            return __value;
        }
    }

    public interface ConfirmShareListener{
        void confirmShare();
    }

    private static final String TAG = "ShareManager";
    private static ShareManager instance = new ShareManager();
    private Context mContext;
    private IWXAPI api;
    private boolean rigesterResult;
    /**
     * 1920*1440 = 2,764,800 pixels. extractThumbNail raises its sample size until the source area
     * divided by that size is no larger than this.
     */
    private static final int MAX_DECODE_PICTURE_SIZE = 1920 * 1440;
    private static final int TIMELINE_SUPPORTED_VERSION =  0x21020001;

    private ShareManager(){}

    public static ShareManager getInstance(){
        return instance;
    }

    //检测是否需要弹框
    public void checkShowShareTip(Activity activity,final ConfirmShareListener listener){
        // When the global flag is true, the listener runs only if the user presses continue;
        // cancel does nothing. When the flag is false, the listener runs at once.
        boolean kk_config_third_party_share_alert = ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_third_party_share_alert",false);
        Log.debug(TAG,"checkShowShareTip >> "+kk_config_third_party_share_alert);
        if(kk_config_third_party_share_alert){
            CenterWindowTips s = new CenterWindowTips(activity);
            s.setTitleGravity(Gravity.CENTER);
            s.setContentStr(activity.getString(R.string.m01_str_share_tips_content));
            s.setType(2);
            s.setsureButtonStr(activity.getString(R.string.m01_str_common_continue));
            s.setCancelButtonStr(activity.getString(R.string.m01_str_common_cancel));
            s.setClickListener(new CenterWindowTips.OnClickListener() {
                @Override
                public void onSureClick() {
                    listener.confirmShare();
                }

                @Override
                public void onCancelClick() {

                }
            });

            s.show();

        }else{
            listener.confirmShare();
        }
    }

    public void shareSystemUrl(Context context,String url){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TITLE, "分享");
        shareIntent.putExtra(Intent.EXTRA_TEXT,url);
        // The chooser lets the user pick any app that accepts plain text, and shows the title
        // passed to createChooser.
        context.startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    public void shareSystemImage(Context context,Uri imageUri){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        context.startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    public void shareSystemFile(Context context,Uri fileUri,String fileName){
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, fileName);
        share.putExtra(Intent.EXTRA_STREAM, fileUri);
        // The type is text/plain even though a stream is attached, so the chooser lists apps that
        // accept plain text.
        share.setType("text/plain");
        context.startActivity(Intent.createChooser(share, "分享"));
    }

    public void init(Context context){
        // mContext is stored even when WeiXin is not configured, because sendToWeChatMSG later
        // uses it to size thumbnails. The registerApp result is kept for getRigesterResul.
        mContext = context;
        if(!ThirdPartyConfigModule.hasAbility("WeiXin")) return;
        String appId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
        api = WXAPIFactory.createWXAPI(context, appId);
        rigesterResult = api.registerApp(appId);
    }

    public boolean isWXAppInstalled(Context context){
        // Returns false and shows the dialog only when WeiXin is configured and its package is not
        // installed. When WeiXin is not configured, the result is true.
        if (ThirdPartyConfigModule.hasAbility("WeiXin") && !DeviceUtil.chechAppInstallState(context, "com.tencent.mm")) {
            CenterTipDialog mDialog = new CenterTipDialog(context);
            mDialog.setTitleStr(context.getString(R.string.m01_str_common_tip_title)).setMessage(context.getString(R.string.m04_work_share_wx_uninstalled)).singleButton(true).show();
            return false;
        }else {
            return true;
        }
    }


    public void loadWechat(){
        api.openWXApp();
    }

    public boolean isSurpportSendToFriends(){
       // True when the installed app reports a support-API level at or above
       // TIMELINE_SUPPORTED_VERSION.
       return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }

    public boolean getRigesterResul(){
        return rigesterResult;
    }


    private String buildTransaction(final String type) {
        // Appends the current millisecond time to the type, so sendText uses "text" followed by
        // the millis. A null type gives only the millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    public  Plugin.PluginOperBean sendText(int scene, String text, String title, Plugin.PluginOperBean mPluginOperBean) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage(textObj);
        msg.mediaObject = textObj;
        msg.description = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        // Scene 2 maps to the timeline; every other value, including 0 and 1, maps to a chat
        // session.
        if (scene == 2){
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }else{
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        boolean result = api.sendReq(req);
        if(!result){
            // On failure, retCode 9 is set on the caller's bean. On success the same bean is
            // returned unchanged.
            mPluginOperBean.retCode = 9;
        }
        return  mPluginOperBean;
    }

    /**
     * @param scene           0s代表发送到聊天界面  1 代表发送到朋友圈
     * @param fileUrl         要发送的图片下载到本地的路径
     * @param title           要发送的图片的标题
     * @param description     要发送的图片的描述
     * @param thumbNailPath   thumb的路径
     */
    public  void  sendImagePath2WX(Context context,int scene,String fileUrl, String title,String description, String thumbNailPath) {
        Log.debug(TAG, "sendImagePath2WX ");
        String erroTip = "";
        // The checks run in order and each one overwrites erroTip, so only the last failing
        // check's message is logged. The length limit is on the path string's characters, not on
        // the file.
        if (fileUrl.length() > 10240) {  //限制不能大于10K
            erroTip = "传入参数非法，发送图片路径" + fileUrl + "不能超过10K";
        }
        File file = new File(fileUrl);
        if (!file.exists()) {
            erroTip = "传入参数非法，发送图片文件不存在";
        } else if (file.length() > 10 * 1024 * 1024) {  //限制不能大于10M
            erroTip = "传入参数非法，发送图片文件大小不能超过10M";
        }

        WXImageObject imgObj = new WXImageObject();
        // The image path is worked out before the error checks take effect, so shareToWechat may
        // grant WeChat read access even when the share is then dropped.
        imgObj.setImagePath(shareToWechat(context,fileUrl));
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap tempBitmap = null;
        //检查原图能否解析
        tempBitmap = BitmapFactory.decodeFile(fileUrl);
        if (tempBitmap == null) {
            erroTip = "解析图片文件失败";
        }
        if (!TextUtils.isEmpty(erroTip)) {
            Log.error(TAG, erroTip);
            return;
        }
        // scene is passed through unchanged as req.scene, unlike sendText, which maps it.
        sendToWeChatMSG(scene, title, description, thumbNailPath, "image", msg);


    }

    //发送URL给指定好友
    public  void sendWebPage(int scene,String fileUrl, String title,String description, String thumbNailPath, Plugin.PluginOperBean mPluginOperBean) {
        String erroTip = "";
        // A path longer than 10240 characters returns without logging or sending.
        if (fileUrl.length() > 10240) {  //限制不能大于10K
            erroTip = "传入参数非法，发送" + fileUrl + "Url大小不能超过10K";
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = fileUrl;
        sendToWeChatMSG(scene, title, description, thumbNailPath, "webPange", new WXMediaMessage(webPage));
    }


    //发送信息到 微信好友/朋友圈 接口
    private  void sendToWeChatMSG(int scene, String title, String description, String thumbNailPath, String type, WXMediaMessage msg) {
        Log.debug(TAG, "sendToWeChatMSG ");
        String erroTip = "";
        if (title != null && title.endsWith("")) {
            msg.title = title;
        }
        if (description != null && description.endsWith("")) {
            msg.description = description;
        }
        // The thumbnail is a centre-cropped square 100dp on each side, converted to pixels with
        // the context stored by init.
        if (thumbNailPath != null) {
            int thumbSize = AndroidUtil.dip2px(mContext, 100);
            Bitmap thumbBmp = extractThumbNail(thumbNailPath, thumbSize, thumbSize, true);
            if (thumbBmp == null) {
                erroTip = "传入参数非法，" + thumbNailPath + "不能解析成图片";
            } else {
                // The bitmap is compressed with a 32*1024-byte target. If the result is still
                // longer than 32768 bytes, the share is rejected and logged.
                msg.thumbData = BitmapUtil.compressByteArrayByQuality(thumbBmp, 32 * 1024, true);
                if (msg.thumbData != null && msg.thumbData.length > 32 * 1024) {   //限制 微信分享的缩略图不能超过 32k
                    erroTip = "传入参数非法，缩略图大小" + (int) (msg.thumbData.length / 1024.0) + "K不能大于32K";
                }
            }
        }

        if (!TextUtils.isEmpty(erroTip)) {
            Log.error(TAG, erroTip);
            return;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(type);
        req.message = msg;
        req.scene = scene;
        boolean result = api.sendReq(req);
        if(!result){
            Log.error(TAG,"send failed !  code = " +result);
        }
    }

    public void destroy() {
        // After this, every method that uses api throws until init runs again.
        api.unregisterApp();
        api = null;
    }



    private Bitmap extractThumbNail(final String path, final int height, final int width,
                                    final boolean crop) {
        // Returns null at once for a null or empty path or a non-positive size; the
        // OutOfMemoryError catch and a failed decode return null too.
        if (path == null || path.equals("") || (height <= 0) || (width <= 0)) {
            return null;
        }
        Bitmap bitmap = null;
        final BitmapFactory.Options op = new BitmapFactory.Options();
        try {
            // With inJustDecodeBounds set, decodeFile fills only op.outWidth and op.outHeight and
            // returns null, so no pixels are loaded here.
            op.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(path, op);
            if (bitmap != null) {
                bitmap.recycle();
            }
            Log.debug(TAG, "extractThumbNail: round=" + width + "x" + height + ", crop=" + crop);
            final double beX = (double) op.outHeight / (double) height;
            final double beY = (double) op.outWidth / (double) width;
            Log.debug(TAG, "extractThumbNail: extract beX = " + beY + ", beY = " + beX);
            // Crop picks the smaller ratio so that both sides still cover the target; non-crop
            // picks the larger so that the image fits inside it. For example, for a 4000x3000
            // source and a 300x300 target, beX=10 and beY≈13.3, so crop gives inSampleSize 10.
            op.inSampleSize = (int) (crop ? (beX > beY ? beY : beX) : (beX < beY ? beY : beX));
            if (op.inSampleSize <= 1) {
                op.inSampleSize = 1;
            }
            // In the example, 3000*4000/10 = 1,200,000 is within the limit, so the sample size
            // stays at 10.
            while ((op.outHeight * op.outWidth / op.inSampleSize) > MAX_DECODE_PICTURE_SIZE) {
                op.inSampleSize++;
            }
            int newHeight = height;
            int newWidth = width;
            // Keeps the source's aspect ratio, with one side equal to the target. For the example,
            // beX > beY is false, so newWidth = 300*4000/3000 = 400 and newHeight stays 300.
            if (crop) {
                if (beX > beY) {
                    newHeight = (int) (newWidth * 1.0 * op.outHeight / op.outWidth);
                } else {
                    newWidth = (int) (newHeight * 1.0 * op.outWidth / op.outHeight);
                }
            } else {
                if (beX < beY) {
                    newHeight = (int) (newWidth * 1.0 * op.outHeight / op.outWidth);
                } else {
                    newWidth = (int) (newHeight * 1.0 * op.outWidth / op.outHeight);
                }
            }
            op.inJustDecodeBounds = false;
            Log.info(TAG, "bitmap required size=" + newWidth + "x" + newHeight
                    + ", orig=" + op.outWidth + "x" + op.outHeight + ", sample=" + op.inSampleSize);
            bitmap = BitmapFactory.decodeFile(path, op);
            if (bitmap == null) {
                Log.error(TAG, "bitmap decode failed");
                return null;
            }
            Log.info(TAG, "bitmap decoded size=" + bitmap.getWidth() + "x" + bitmap.getHeight());
            final Bitmap tmp = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            if (tmp != null) {
                bitmap = tmp;
            }
            if (!crop) {
                return bitmap;
            }
            // Takes a centre crop of the requested size. For the example, the 400x300 bitmap is
            // cropped at x=(400-300)>>1=50, y=0 to give 300x300.
            final Bitmap tmp1 = Bitmap.createBitmap(bitmap,
                    (bitmap.getWidth() - width) >> 1,
                    (bitmap.getHeight() - height) >> 1,
                    width,
                    height);
            if (tmp1 == null) {
                return bitmap;
            }
            Log.info(TAG, "bitmap croped size=" + tmp1.getWidth() + "x" + tmp1.getHeight());
            return tmp1;
        } catch (OutOfMemoryError err) {
            Log.error(TAG, "decode bitmap failed: " + err.getMessage());
            return null;
        }
    }


    public boolean loadMiniProgram(String miniProgId,String path, int miniprogramType){

        Log.debug(TAG, "loadMiniProgram  miniProgId = " + miniProgId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgId; // 小程序原始ID
        // req.path is left unset when path is empty, so only the program id is sent.
        if(!TextUtils.isEmpty(path)){
            req.path = path;
        }
        req.miniprogramType = miniprogramType;
        boolean result = api.sendReq(req);
        if(!result){
            Log.error(TAG, "send failed !  code = " + result);
        }
        return  result;
    }

    public String shareToWechat(Context context,String filePath) {
        String realFilePath = filePath;
        // A FileProvider content URI is used only when both the WeChat support level and the
        // Android version checks pass; otherwise the plain file path is returned.
        if (checkVersionValid(context) && checkAndroidNotBelowN()) {
            realFilePath = getFileUri(context, new File(realFilePath));
        }
        Log.error("Plugin", " shareToWechat:" + realFilePath);
        return realFilePath;
    }


    public String getFileUri(Context context, File file){
        String fileUri = "";
        if(file==null || !file.exists()){
            return fileUri;
        }
        // The authority is the package name plus ".fileProvider", so it must match a provider with
        // that authority declared for the app. A missing or null file gives an empty string
        // instead.
        Uri  uri = FileProvider.getUriForFile(context,context.getPackageName() + ".fileProvider",file);
        //给目标文件临时授权
        context.grantUriPermission("com.tencent.mm", uri,Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fileUri = uri.toString();
        return fileUri;
    }

    public boolean checkVersionValid(Context context){
        if(api.getWXAppSupportAPI() >= 0x27000D00){
            return true;
        }
        return false;
    }

    //检验android 7.0
    public boolean checkAndroidNotBelowN(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return true;
        }
        return false;
    }

}
