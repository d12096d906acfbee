/*
 * Serves web-page calls to the "barcode" plugin. "getBarcode" and "getTdBarcode" check the camera
 * permission, open CaptureActivity and return the scanned text. "genQRCode" renders content into a
 * PNG and returns it either as Base64 data or as a saved file. Results and errors reach the page
 * through sendResult and sendError, keyed by the callback ID, and in the scan path this happens
 * only after the camera view reports back. Any other method name falls through with no reply.
 */
package com.lorretec.easymi.was.plugin.barcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lorretec.common.crypto.Base64;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

public class BarcodePlugin extends Plugin {
    public static final String TAG="Plugin";

    @Override
    public void doMethod(final String appName, String method, Map<String, String> params, final String callbackID, final WasWebview webview) {
        Log.debug(TAG, "ImagePlugin.doMethod(" + method + ")");
        // Both method names take the same scanning path, and the comparison ignores case.
        if(method.equalsIgnoreCase("getBarcode")||method.equalsIgnoreCase("getTdBarcode")) {
            //扫描二维码/条形码
            PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                @Override
                public void onResult(boolean hasPermission) {
                    if(hasPermission){
                        // "fromPlugin" false keeps CaptureActivity's title bar visible, because
                        // that activity hides the bar only when the extra is true, which is its
                        // default.
                        Intent camIntent=new Intent(webview.getWasEngine().getActivityContext(), CaptureActivity.class);
                        camIntent.putExtra("fromPlugin", false);
                        // Request code 5 is passed here and checked again in the callback, so
                        // results that carry any other request code are ignored.
                        PluginViewExecutor.getInstance().startPluginView(5, camIntent, new PluginViewCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if (requestCode == 5) {
                                    PluginResult rst = new PluginResult();
                                    // Any result other than RESULT_OK is reported as "user cancel"
                                    // with code -1. CaptureActivity sets RESULT_CANCELED for the
                                    // back key and the title-bar back button.
                                    if (resultCode == Activity.RESULT_OK) {
                                        String code = data.getStringExtra("code");
                                        if(code != null && code.length() > 0){
                                            // A leading U+FEFF byte order mark is dropped so the
                                            // page receives only the encoded text. A null or empty
                                            // code skips this check and is passed on as it is.
                                            if(code.charAt(0) == '\ufeff'){
                                                Log.debug(TAG, "trim encode char:" + (int)'\ufeff');
                                                code = code.substring(1);
                                            }
                                        }
                                        rst.addParam("retCode", "0");
                                        rst.addParam("code", code, true);
                                        sendResult(callbackID, rst, webview);
                                    } else {
                                        sendError(callbackID, -1, "user cancel", webview);
                                    }
                                }
                            }
                        });
                    }else{
                        sendError(callbackID, -10000, "No Permission", webview);
                    }
                }
            });
        }else if(method.equalsIgnoreCase("genQRCode")){
            //生成二维码
            String content=params.get("content");
            // targetSize is required and is handed to QRcodeUtil.genQRCode as the size of the
            // generated image.
            float targetSize=Float.parseFloat(params.get("targetSize"));
            String destinationType=params.get("destinationType");//OPTIONAL data | file.default: data
            // A missing destinationType, or one that reads "data" after trimming, selects data
            // mode. Other values are compared below without regard to case, so "FILE" still writes
            // a file, and anything else ends in the error branch.
            if(destinationType==null||destinationType.trim().equals("data")){
                destinationType="data";
            }
            OutputStream out=null;
            PluginResult rst=new PluginResult();
            try{
                Bitmap qrbmp= QRcodeUtil.genQRCode(content,targetSize);
                if("data".equalsIgnoreCase(destinationType)) {
                    // Data mode buffers the PNG in memory and flushes the buffered stream, so the
                    // byte array is complete before it is Base64-encoded.
                    ByteArrayOutputStream byteArrayOutputStre = new ByteArrayOutputStream();
                    out=new BufferedOutputStream(byteArrayOutputStre);
                    qrbmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    rst.addParam("imageData", Base64.encodeBytes(byteArrayOutputStre.toByteArray()));

                }else if("file".equalsIgnoreCase(destinationType)){
                    String savePath=params.get("savePath");//OPTIONAL
                    // FilePathParser fills in a path with a ".png" suffix when one is needed. For
                    // a path written with "../" it returns the marker "KK_BAD_PATH", which ends
                    // the call with error 990 before any file is opened.
                    savePath=FilePathParser.builderSdcardPathIfNeed(appName,savePath,".png");
                    if(savePath.equals("KK_BAD_PATH")){//路径不合法
                        sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
                        return;
                    }
                    String fulldir= FilePathParser.createFullPath(appName, savePath);
                    out=new BufferedOutputStream(new FileOutputStream(fulldir));
                    qrbmp.compress(Bitmap.CompressFormat.PNG,100,out);
                    out.flush();

                    // imageURI echoes the caller's own savePath when one was given. Otherwise the
                    // generated OS path is converted back into the app's path form.
                    // imageFileOSPath is a proxy URL for the same file that the web view can load.
                    rst.addParam("imageURI", params.get("savePath")==null?FilePathParser.convertOSPath2EasyMIPath(appName,fulldir):params.get("savePath"));
                    String url = "file://"+fulldir;
                    rst.addParam("imageFileOSPath",webview.generateProxyUrl(url));//proxyURL
                }else{
                    throw new RuntimeException("unsupported destinationType:["+destinationType+"]");
                }
                sendResult(callbackID, rst,webview);
            }catch (Exception e){
                Log.error(TAG,"",e);
                sendError(callbackID, 9, e, webview);

            }finally {
                // Runs on every exit from the try, including the early return for a bad path, and
                // closes whatever stream is held in out.
                IOUtil.closeOutputStream(out);
            }
        }
    }

    @Override
    public String getName() {
        return "barcode";
    }
}
