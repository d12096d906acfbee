/*
 * Exposes OCR scanning to pages running in a WasWebview, choosing the work by the action string
 * passed to doMethod. The ID card and text actions first check a third-party ability flag and then
 * ask for camera permission. They then launch a scanner activity through PluginViewExecutor with a
 * fixed request code and turn the activity result into a PluginResult or an error code sent to
 * callbackID. The vehicle licence, driver licence and bank card actions are handed to an
 * OCRScanWorker from OCRWorkerFactory, which receives this plugin so it can reply itself. Replies
 * arrive after doMethod has returned, and the error codes are -1 (ability off), -8 (permission
 * denied), -2 (cancelled) and -9 (other failure).
 */
package com.lorretec.easymi.was.plugin.ocr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.pelrofen.idcardscan.sdk.ISCardScanActivity;
import com.pelrofen.idcardscan.sdk.ResultData;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.Constants;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.plugin.ocr.tess.ScannerActivity;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.io.File;
import java.util.Map;

public class OCRPlugin extends Plugin {

    private final static String TAG = "Plugin";

    public OCRPlugin(){
        this.name = "ocr";
    }

    /**
     * Dispatches on action. args supplies optional string options by key, and appID scopes both
     * the ID card image folder and the conversion of the returned image path.
     */
    @Override
    public void doMethod(final String appID, String action, final Map<String, String> args, final String callbackID, final WasWebview webview) {

        if("scanIDCard".equals(action)){
            // The ability is checked before the permission request, so a disabled feature fails at
            // once with -1 and no camera prompt.
            if(ThirdPartyConfigModule.hasAbility("OCR_hehe_idcard")== false){
                sendError(callbackID,-1,"",webview);
                return;
            }

            // The permission check reports back through onResult, so everything after it,
            // including the activity launch, runs inside that callback.
            PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                @Override
                public void onResult(boolean b) {
                    if(b){
                        String hintMsg = args.get("hintMsg");
                        // A missing hint becomes an empty string so that EXTRA_KEY_TIPS is always
                        // given a string.
                        if(hintMsg==null){
                            hintMsg="";
                        }
                        String genPicStr = args.get("genPic");
                        // Only the value "1", ignoring surrounding spaces, turns image output on:
                        // " 1 " gives true, while "true" or "yes" give false.
                        final boolean genPicFlag = genPicStr!=null && genPicStr.trim().equals("1");

                        Intent intent = new Intent(webview.getWasEngine().getActivityContext(), ISCardScanActivity.class);
                        // Scanned images go to a folder per app; for appID "a1" the folder is
                        // Constants.APPTRANSFILE + "a1/ocr/".
                        intent.putExtra("EXTRA_KEY_IMAGE_FOLDER", Constants.APPTRANSFILE + appID + "/ocr/");
                        // Frame colours for the scanner view: red is passed as the match colour
                        // and green as the normal colour.
                        intent.putExtra("EXTRA_KEY_COLOR_MATCH", Color.RED);
                        intent.putExtra("EXTRA_KEY_COLOR_NORMAL", Color.GREEN);
                        // The scanner's app key is read from third-party config under
                        // "ocr.hehe.idcard.appkey" at each call.
                        intent.putExtra("EXTRA_KEY_APP_KEY", ThirdPartyConfigModule.getThirdPartyConfig("ocr.hehe.idcard.appkey"));
                        intent.putExtra("EXTRA_KEY_TIPS", hintMsg);
                        intent.putExtra("EXTRA_KEY_COMPLETECARD_IMAGE", 1);

                        // Request code 16 is paired with the check at the top of the callback,
                        // which ignores results that carry any other code.
                        PluginViewExecutor.getInstance().startPluginView(16, intent, new PluginViewCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if(requestCode!=16)return;
                                PluginResult result = new PluginResult();
                                if(resultCode == Activity.RESULT_OK){

                                    // The scanner returns its result as a Serializable extra under
                                    // EXTRA_KEY_RESULT.
                                    ResultData resultData = (ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT");
                                    if(resultData!=null){
                                        Log.info(TAG, "isFront:" + resultData.isFront());
                                        // Identity fields are logged only as present or absent,
                                        // while paths, angle and the image flags are logged as
                                        // their values.
                                        Log.info(TAG, "hasName:" + !TextUtils.isEmpty(resultData.getName()));
                                        Log.info(TAG, "hasSex:" + !TextUtils.isEmpty(resultData.getSex()));
                                        Log.info(TAG, "hasNational:" + !TextUtils.isEmpty(resultData.getNational()));
                                        Log.info(TAG, "hasBirthday:" + !TextUtils.isEmpty(resultData.getBirthday()));
                                        Log.info(TAG, "hasAddress:" + !TextUtils.isEmpty(resultData.getAddress()));
                                        Log.info(TAG, "hasId:" + !TextUtils.isEmpty(resultData.getId()));
                                        Log.info(TAG, "hasIssueauthority:" + !TextUtils.isEmpty(resultData.getIssueauthority()));
                                        Log.info(TAG, "hasValidity:" + !TextUtils.isEmpty(resultData.getValidity()));
                                        Log.info(TAG, "getOriImagePath:" + resultData.getOriImagePath());
                                        Log.info(TAG, "getAngel:" + resultData.getAngel());
                                        Log.info(TAG, "getIdShotsPath:" + resultData.getIdShotsPath());
                                        Log.info(TAG, "getAvatarPath:" + resultData.getAvatarPath());
                                        Log.info(TAG, "getTrimImagePath:" + resultData.getTrimImagePath());
                                        Log.info(TAG, "isComplete:" + resultData.isComplete());
                                        Log.info(TAG, "isColorImage:" + resultData.isColorImage());
                                        // isFront is sent as "1" or "0". The other fields are
                                        // passed through unchanged under the page's keys, so getId
                                        // becomes "idcard" and getIssueauthority becomes "issue".
                                        result.addParam("isFront",resultData.isFront()?"1":"0");
                                        result.addParam("name",resultData.getName());
                                        result.addParam("sex",resultData.getSex());
                                        result.addParam("national",resultData.getNational());
                                        result.addParam("birthday",resultData.getBirthday());
                                        result.addParam("address",resultData.getAddress());
                                        result.addParam("idcard",resultData.getId());
                                        result.addParam("issue",resultData.getIssueauthority());
                                        result.addParam("validity",resultData.getValidity());
                                        if(genPicFlag){
                                            String localCardPic = resultData.getOriImagePath();
                                            // The OS file path is mapped by FilePathParser into
                                            // the app's own path form for appID, so the page
                                            // receives a path it can use.
                                            String easymiCardPicPath = FilePathParser.convertOSPath2EasyMIPath(appID, localCardPic);
                                            result.addParam("imagePath",easymiCardPicPath);
                                        }else{
                                            //delete image
                                            new File(resultData.getOriImagePath()).delete();
                                        }

                                        sendResult(callbackID,result,webview);
                                    }else{
                                        // RESULT_OK with no ResultData extra is reported as -9.
                                        sendError(callbackID,-9,"on ResultData.",webview);
                                    }
                                }else if (resultCode == Activity.RESULT_CANCELED){//用户取消操作
                                    sendError(callbackID,-2,"",webview);
                                }else{//未知错误
                                    // Any result code other than OK or CANCELED is reported as -9
                                    // with the code in the message, for example
                                    // "onActivityResult(3)".
                                    sendError(callbackID,-9,"onActivityResult("+resultCode+")",webview);
                                }
                            }
                        });

                    }else{
                        // Reported when the camera permission is refused.
                        sendError(callbackID,-8,"No Permission",webview);
                    }
                }
            });



        }else if("scanVLCard".equals(action)) {//scanVLCard
            // The factory returns null when the matching ability is off, and that is sent as -1. A
            // non-null worker gets this plugin and the callback details and does the scan and the
            // reply itself.
            OCRScanWorker ocrScanWorker = OCRWorkerFactory.getInstance().getWorker(OCRWorkerFactory.WorkerFunctionType.VLCard);
            if(ocrScanWorker == null){
                sendError(callbackID,-1,"",webview);
            }else{
                ocrScanWorker.doScan(this,appID,action,args,callbackID,webview);
            }
        }else if("scanDLCard".equals(action)){//scanDLCard
            OCRScanWorker ocrScanWorker = OCRWorkerFactory.getInstance().getWorker(OCRWorkerFactory.WorkerFunctionType.DLCard);
            if(ocrScanWorker == null){
                sendError(callbackID,-1,"",webview);
            }else{
                ocrScanWorker.doScan(this,appID,action,args,callbackID,webview);
            }
        }else if("scanBankCard".equals(action)){//scanBankCard
            OCRScanWorker ocrScanWorker = OCRWorkerFactory.getInstance().getWorker(OCRWorkerFactory.WorkerFunctionType.BankCard);
            if(ocrScanWorker == null){
                sendError(callbackID,-1,"",webview);
            }else{
                ocrScanWorker.doScan(this,appID,action,args,callbackID,webview);
            }
        }else if("scanText".equals(action)){

            // This is the same gate-then-permission pattern as scanIDCard, here under the
            // "OCR_Scanner" ability.
            if(ThirdPartyConfigModule.hasAbility("OCR_Scanner")== false){
                sendError(callbackID,-1,"",webview);
                return;
            }

            PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                @Override
                public void onResult(boolean b) {
                    if(b){
                        // Zero starting values mean that if an exception occurs before the
                        // defaults are computed, the catch falls back to 0 by 0.
                        int targetWidth = 0;
                        int targetHeight = 0;
                        int defaultW = 0;
                        int defaultH = 0;
                        Context ctx = webview.getWasEngine().getActivityContext();
                        try{
                            // The default scan box is the screen width less 20dp, by 50dp high.
                            defaultW = AndroidUtil.getScreenWidth(ctx) - AndroidUtil.dip2px(ctx, 20);
                            defaultH = AndroidUtil.dip2px(ctx, 50);
                            // A missing or non-numeric targetWidth or targetHeight makes
                            // Integer.valueOf throw NumberFormatException. The catch then sets
                            // both sizes to the defaults, even if only one of the two values was
                            // bad.
                            targetWidth = AndroidUtil.dip2px(ctx, Integer.valueOf(args.get("targetWidth")));
                            targetHeight = AndroidUtil.dip2px(ctx, Integer.valueOf(args.get("targetHeight")));
                            targetWidth = TextUtils.isEmpty(args.get("targetWidth")) ? defaultW : targetWidth;
                            targetHeight = TextUtils.isEmpty(args.get("targetHeight")) ? defaultH : targetHeight;
                            Log.error("ADC","OCR targetWidth :" + targetWidth + "targetHeight:" + targetHeight);
                            Log.error("ADC","OCR defaultW :" + defaultW + "defaultH:" + defaultH);
                        }catch (Exception e){
                            // fall back to whatever defaults were computed
                            targetWidth = defaultW;
                            targetHeight = defaultH;
                        }

                        Intent intent = new Intent(ctx,ScannerActivity.class);
                        intent.putExtra("targetWidth",targetWidth);
                        intent.putExtra("targetHeight",targetHeight);
                        // The "regular" option is forwarded to the scanner as given, null
                        // included.
                        intent.putExtra("regular",args.get("regular"));
                        // Request code 25 ties this launch to the requestCode check in its
                        // callback.
                        PluginViewExecutor.getInstance().startPluginView(25, intent, new PluginViewCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if(requestCode == 25){
                                    if(resultCode == Activity.RESULT_OK){
                                        if(data==null){
                                            return;
                                        }
                                        // The recognised text comes back under "resultText" and is
                                        // returned to the page under the same key.
                                        String resultText = data.getStringExtra("resultText");
                                        Log.error("ADC","resultText :" + resultText);
                                        PluginResult result = new PluginResult();
                                        result.addParam("resultText",resultText);
                                        sendResult(callbackID,result,webview);
                                    }else if (resultCode == Activity.RESULT_CANCELED){
                                        Log.error("ADC","   用户已取消！");
                                        // A cancel is reported as -2, the same as for the ID card
                                        // scan.
                                        sendError(callbackID,-2,"",webview);

                                    }
                                }

                            }
                        });

                    }else{
                        sendError(callbackID,-8,"No Permission",webview);
                    }
                }
            });
        }
    }
}
