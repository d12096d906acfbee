/*
 * Dispatches the JavaScript bridge calls addressed to the plugin named "app", picking a branch by
 * the method string and answering through the inherited sendResult or sendError with the caller's
 * callbackID. Most branches either post a numbered command to the web engine, read settings or
 * tokens from shared modules, build and start an Android Intent, or drive the hosting WebView.
 * WebView navigation calls are posted to the view's own thread, and their results are sent from
 * there. Screen capture is the only long branch and lives in its own private method, which writes
 * an image file and returns either its path or its Base64 data.
 */
package com.lorretec.easymi.was.plugin;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.WebView;

import com.lorretec.common.crypto.Base64;
import com.lorretec.common.log.Log;
import com.lorretec.common.share.ShareManager;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.setting.AppSettingInfo;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class AppPlugin extends Plugin{
    private static final String TAG = "Plugin";
    /**
     * Supplies the 0–999 suffix used by getRadomPath when no save path is given.
     */
    private Random random=new Random();
    public AppPlugin() {
        this.name="app";
    }
    /**
     * Each branch sends at most one answer; exitApp, pauseApp, goBack, goForward, config and
     * setAppCallBackData send none, and any unknown method is ignored silently.
     */
    @Override
    public void doMethod(String appCode, String method, Map<String, String> params, String callbackID, WasWebview wasView) {
        Log.debug(TAG, "AppPlugin.doMethod(" + method + ")");

        if ("exitApp".equals(method)) {
            String cmd= params.get("cmd");
            // Only the exact value "logout" selects command 5; a missing or different cmd posts
            // command 2.
            if(cmd!=null&&cmd.equals("logout"))
                wasView.getWasEngine().postCommand(5,null);
            else
                wasView.getWasEngine().postCommand(2, null);
        } else if ("pauseApp".equals(method)) {
            wasView.getWasEngine().postCommand(4, null);
        } else if ("callApp".equals(method)) {
            String code=params.get("__command");
            String startUrl=params.get("__startUrl");
            // A target is needed from at least one of the two keys; if only __startUrl is given,
            // the code falls back to the default inner app code below.
            if(TextUtils.isEmpty(code)&&TextUtils.isEmpty(startUrl)){
                //没有指定目标appcode或启动地址
                sendError(callbackID, 991,"invalid parameters.",wasView);
                return;
            }

            if(TextUtils.isEmpty(code))
                code="KK_InnerApp_Default";

            // The target must be known to the runtime manager before anything is posted, so an
            // unknown code fails with error 2 and no command is sent.
            if(wasView.aidlManager.getAppRuntimeInfoByCode(code)==null) {
                sendError(callbackID, 2, "there is no appInfo with the code named " + code, wasView);
                return;
            }

            //不能启动自己
            if (wasView.getMode()== WasWebview.Mode.Application && code.equals(wasView.getContext().getRuntime().getAppCode())) {
                // Self-calls are rejected only in Application mode; in other modes the same code
                // may be started again.
                sendError(callbackID, 3, "can not call self.", wasView);
                return;
            }



            // The command carries the calling app code, the target code and the full params map,
            // which now also holds __sourceMode so the target can tell which mode started it.
            Object[] commandData=new Object[3];
            commandData[0]=appCode;
            commandData[1]=code;
            //把来源Mode标志一下
            params.put("__sourceMode",wasView.getMode().name());
            commandData[2]=params;
            wasView.getWasEngine().postCommand(1, commandData);
            // Success is reported as soon as the command is posted, not after the target app has
            // started.
            sendResult(callbackID,null,wasView);
        } else if("setting".equals(method)){
            String key=params.get("key");
            // A key that is missing from params is passed on as null to the settings lookup.
            String value= SettingModule.getInstance().getAppSettingValue(appCode,key);
            PluginResult result=new PluginResult();
            result.addParam("value",value);
            sendResult(callbackID,result,wasView);
        }else if("settings".equals(method)){
            ArrayList<AppSettingInfo> settings=SettingModule.getInstance().getAppSettingInfo(appCode);
            PluginResult result=new PluginResult();
            // Each key is wrapped in single quotes in the result, so a setting "theme" is returned
            // under the name 'theme'.
            for(int i=0;i<settings.size();i++){
                AppSettingInfo one=settings.get(i);
                String key=one.getSettingKey();
                String value= SettingModule.getInstance().getAppSettingValue(appCode,key);
                result.addParam("'"+key+"'",value);
            }

            sendResult(callbackID,result,wasView);
        }else if("callNativeApp".equals(method)){
            Intent intent=new Intent();

            // Reserved keys are removed from params as they are used, so that whatever is left
            // after this block becomes Intent extras.
            if(params.containsKey("__action")){
                intent.setAction(params.remove("__action"));
            }else{
                intent.setAction("android.intent.action.MAIN");
            }

            if(params.containsKey("__category")){
                intent.addCategory(params.remove("__category"));
            }

            // With only __url the data is set, with only __type the MIME type is set, and with
            // both setDataAndType is used, because setData and setType each clear the other.
            if(params.containsKey("__url")||params.containsKey("__type")){

                String type=params.remove("__type");
                String url=params.remove("__url");
                if(type==null)
                    intent.setData(Uri.parse(url));
                else if(url==null)
                    intent.setType(type);
                else
                    intent.setDataAndType(Uri.parse(url),type);
            }

            // An explicit component is set only when both package and class are given; a lone
            // __package or __class stays in params and is sent as a plain extra.
            if(params.containsKey("__package")&&params.containsKey("__class")){
                String packageName=params.remove("__package");
                String className=params.remove("__class");
                intent.setComponent(new ComponentName(packageName,className));
            }

            //get Intent  Extra values
            if (params.size() > 0) {
                Iterator<String> piter= params.keySet().iterator();
                while (piter.hasNext()) {
                    try {
                        String key = piter.next();
                        String value = params.get(key);
                        // A value that begins with the character whose code is 3 carries a typed
                        // payload: the next two characters give the type and the rest is the data,
                        // so the character 3 followed by "02" and "42" becomes the int extra 42.
                        if (value.startsWith(String.valueOf((char) 3))) {
                            //支持map序列化的数据
                            String type = value.substring(1, 3);
                            value = value.substring(3);
                            if (type.equals("01"))//string
                                intent.putExtra(key, value);
                            else if (type.equals("02"))//int
                                intent.putExtra(key, Integer.parseInt(value));
                            else if (type.equals("03")) //float
                                intent.putExtra(key, Float.parseFloat(value));
                            else if (type.equals("04")) {//String[]
                                // Array types split the payload on the character whose code is 4,
                                // so "a", char 4, "b" becomes the array {"a","b"}.
                                String[] vs = value.split(String.valueOf((char) 4));
                                intent.putExtra(key, vs);
                            } else if (type.equals("05")) {//int[]
                                String[] vs = value.split(String.valueOf((char) 4));
                                int[] ivs = new int[vs.length];
                                for (int i = 0; i < vs.length; i++) {
                                    ivs[i] = Integer.parseInt(vs[i]);
                                }
                                intent.putExtra(key, ivs);
                            } else if (type.equals("06")) {//float[]
                                String[] vs = value.split(String.valueOf((char) 4));
                                float[] fvs = new float[vs.length];
                                for (int i = 0; i < vs.length; i++) {
                                    fvs[i] = Float.parseFloat(vs[i]);
                                }
                                intent.putExtra(key, fvs);
                            } else if (type.equals("08")) {

                                // Type 08 payloads are parsed as HTML and put as the resulting
                                // Spanned text; an unknown type code puts no extra at all.
                                intent.putExtra(key, Html.fromHtml(value));
                            } else if (type.equals("09")) {
                                intent.putExtra(key, Uri.parse(value));
                            }

                        } else {
                            // Values without the marker are passed on as plain String extras.
                            intent.putExtra(key, params.get(key));
                        }
                    } catch (Exception e) {
                        // A bad number or a too-short typed value only drops that one extra; the
                        // loop goes on with the remaining keys.
                        Log.error(TAG, "", e);
                    }
                }
            }

            // setFlags replaces every flag on the Intent, leaving only FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // If no activity matches the Intent, the exception is caught and reported to the
                // page as error 9 with its message.
                wasView.getWasEngine().getActivityContext().startActivity(intent);
                sendResult(callbackID, null, wasView);
            }catch (Exception e){
                Log.error(TAG,"",e);
                sendError(callbackID,9,e.getMessage(),wasView);
            }
        } else if ("canGo".equals(method)) {
            final WebView view = wasView.getWebview();
            // WebView methods must be called on the view's own thread, so the history check and
            // its reply run inside post rather than on the bridge's calling thread.
            view.post(new Runnable() {
                @Override
                public void run() {
                    boolean canGoBack = view.canGoBack();
                    boolean canGoForward = view.canGoForward();

                    PluginResult result = new PluginResult();
                    result.addParam("canGoBack", canGoBack);
                    result.addParam("canGoForward", canGoForward);
                    sendResult(callbackID, result, wasView);
                }
            });

        } else if ("goBack".equals(method)) {
            final WebView view = wasView.getWebview();
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.goBack();
                }
            });
        } else if ("goForward".equals(method)) {
            final WebView view = wasView.getWebview();
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.goForward();
                }
            });
        } else if ("screenCapture".equals(method)) {
            screenCapture(appCode,params, callbackID, wasView);
        } else if ("config".equals(method)) {
            Map<String, Object> config = new HashMap<String, Object>();

            // Any value other than "true", ignoring case, turns the flag off; a key that is absent
            // leaves that setting untouched.
            String isTitleBarVisible = params.get("isTitleBarVisible");
            if (isTitleBarVisible != null) {
                config.put("isTitleBarVisible", isTitleBarVisible.toLowerCase().equals("true"));
            }

            String title = params.get("title");
            if (title != null) {
                config.put("title", title);
            }
            String isMenuButtonVisible = params.get("isMenuButtonVisible");
            if (isMenuButtonVisible != null) {
                config.put("isMenuButtonVisible", isMenuButtonVisible.toLowerCase().equals("true"));
            }
            String screenMode = params.get("screenMode");
            if (screenMode != null) {
                // A screenMode that cannot be parsed falls back to 0; the mode is both set on the
                // context right away and passed to the engine in the config map.
                int mode=0;
                try{
                    mode=Integer.parseInt(screenMode);
                }catch(Exception e){

                }

                config.put("screenMode", mode);

                wasView.getContext().setScreenMode(mode);
            }

            // The engine is told only when at least one known key was supplied.
            if(config.size()>0)
                wasView.getWasEngine().onConfig(config);
        } else if("getSSOToken".equals(method)){
            String domain=params.get("domain");

            // The token stays empty when no domain is given or the manager returns no token map; a
            // domain with no entry in the map yields null.
            String token="";
            if(domain!=null){

                Map<String ,String > siteTokens= wasView.aidlManager.getUserTokens();
                if(siteTokens!=null){
                    token=siteTokens.get(domain);
                }
            }

            PluginResult result=new PluginResult();
            result.addParam("token",token,true);


            sendResult(callbackID,result,wasView);
        }else if("setAppCallBackData".equals(method)){
            Object[] commandData=new Object[2];
            commandData[0]=appCode;
            commandData[1]=params;
            // The data is handed to the engine as command 12, and the page gets no callback for
            // it.
            wasView.getWasEngine().postCommand(12,commandData);
        }else if("launchWXMicroApp".equals(method)){
            // This branch needs the third-party ability checked here, and fails at once with -1
            // when it is not available.
            if(!ThirdPartyConfigModule.hasAbility("WeiXin")){
                Log.error(TAG, "没有微信SDK");
                sendError(callbackID,-1,"没有微信SDK",wasView);
                return;
            }

            String userName = params.get("userName");
            String path = params.get("path");
            String miniprogramType = params.get("miniprogramType");
            if(TextUtils.isEmpty(userName)){
                sendError(callbackID,-1,"userName is empty!",wasView);
                return;
            }

            // A missing or non-numeric miniprogramType leaves the default type 1.
            int type = 1;
            try {
                type = Integer.parseInt(miniprogramType);
            }catch (Exception e){

            }

            // The registered callback answers on the broadcast result, where a non-zero retCode
            // becomes an error; this is separate from the immediate answer that is sent below from
            // the launch state.
            PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.mini_program_wx", null, new PluginViewCallback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent retData) {
                    int retCode =  retData.getIntExtra("retCode", 0);
                    Log.debug(TAG,"retCode :"+retCode+" -- extraData = "+retData.getStringExtra("extraData"));
                    if(retCode != 0){
                        sendError(callbackID,-1,"分享到微信失败   微信返回码  : "+retCode,wasView);
                    }else{
                        sendResult(callbackID,null,wasView);
                    }
                }
            });
            // Types 1 and 2 are passed on unchanged and 3 is mapped to 0; any other number is
            // passed on as given.
            if(type ==1){
                type = 1;
            }else if(type==2){
                type = 2;
            }else if(type==3){
                type = 0;
            }
            // The boolean only tells whether the launch request was issued, and a false result is
            // reported as a start failure.
            boolean state = ShareManager.getInstance().loadMiniProgram(userName,path,type);
            if(state){
                sendResult(callbackID, null, wasView);
            }else{
                sendError(callbackID,-1,"启动失败",wasView);
            }

        }
    }

    /**
     * @param extend 文件后缀
     */
    private String getRadomPath(String appCode,String extend){

        int radom = random.nextInt(1000);
        long ms=System.currentTimeMillis();
        // Adding a long and an int gives a number before any string is involved, so ms
        // 1700000000000 plus radom 42 with ".png" gives "1700000000042.png".
        String name = ms+radom+extend;
        return name;
    }

    /**
     * Renders the WebView's current drawing cache, rotates and scales it to the requested height,
     * saves it in the chosen format, then either returns the file paths or reads the file back and
     * returns it Base64-encoded.
     */
    private void screenCapture(String appCode,Map<String, String> params, String callbackID, WasWebview wasView) {
        Log.info(TAG, "screenCapture()");

        WebView webView = wasView.getWebview();
        webView.setDrawingCacheEnabled(true);
        // The cache is read right after drawing caching is enabled; its size sets the source
        // dimensions for the scaling below.
        Bitmap temp = webView.getDrawingCache();


        int width=temp.getWidth();
        int height=temp.getHeight();

        int targetWidth = Integer.parseInt(params.get("targetWidth"));
        int targetHeight = Integer.parseInt(params.get("targetHeight"));

        // Scaling keeps the aspect ratio and matches only the target height; for example a
        // 1000-pixel-high capture with targetHeight 500 gives a scale of 0.5.
        float scale=targetHeight*1.0f/height;

        Matrix matrix=new Matrix();

        // A 90-degree turn is applied for a pad held in portrait or a non-pad device in landscape;
        // after the turn the original width becomes the height, so the scale is worked out from
        // the width instead.
        if("pad".equals(DeviceInfo.getDevType())){

            if (wasView.getContext().getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                matrix.setRotate(90,width/2,height/2);
                scale=targetHeight*1.0f/width;
            }
        }else{
            if (wasView.getContext().getScreenOrientation()== Configuration.ORIENTATION_LANDSCAPE) {
                matrix.setRotate(90,width/2,height/2);
                scale=targetHeight*1.0f/width;
            }
        }

        // postScale runs after the rotation, so the image is turned first and then resized.
        matrix.postScale(scale, scale);

        // The filter argument true smooths the resampled pixels.
        Bitmap bitmap= Bitmap.createBitmap(temp,0,0,width,height,matrix,true);


        // The cache is turned off and its bitmap recycled once the transformed copy exists,
        // because only the copy is used from here on.
        webView.setDrawingCacheEnabled(false);

        temp.recycle();

        String imgFormat = null;


        String encodingType = params.get("encodingType");

        String extend ="";
        // Only the exact lowercase strings "jpeg" and "png" are accepted; anything else ends the
        // call with error -2 before a file is written.
        if (encodingType.equals("jpeg")) {
            extend = ".jpeg";
            imgFormat = "jpeg";
        } else if (encodingType.equals("png")) {
            imgFormat = "png";
            extend = ".png";
        }else{
            Log.error(TAG,"param encodingType is illeage , only jpeg or png is support now ..");
            sendError(callbackID,-2,"param encodingType is illeage , only jpeg or png is support now ..",wasView);
            return;
        }

        String savePath = params.get("savePath");
        if(savePath==null){
            // Without a savePath a name is generated from the current time plus a random number,
            // placed under the easymi folder on the sdcard scheme.
            savePath="sdcard://easymi/"+getRadomPath(appCode,extend);
        }

        // The virtual path is turned into a real file-system path; a path that uses ../ comes back
        // as the marker string and is refused with error 990.
        String realPath = FilePathParser.createFullPath(appCode,savePath);

        if(realPath.equals("KK_BAD_PATH")){
            sendError(callbackID,990,"路径不合法  不支持 ../ 形式的路径 ",wasView);
            return;
        }
        // Parent directories are created before the stream is opened so that writing to a new
        // folder does not fail.
        FileUtil.checkAndCreateDirs(realPath);

        File file=new File(realPath);


        String destinationType = params.get("destinationType");

        FileOutputStream fos=null;
        FileInputStream ifStream=null;
        ByteArrayOutputStream baos=null;
        try {
            fos=new FileOutputStream(file);


            // Quality 100 matters only for JPEG, since PNG is lossless.
            bitmap.compress(imgFormat.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
            // The file is written before destinationType is checked, so an unknown destination
            // still leaves the image on disk while error -2 is returned.
            if (destinationType.equals("file")) {
                PluginResult result = new PluginResult();
                // The caller gets back its own virtual savePath together with a proxy URL that the
                // web page can load.
                result.addParam("imageURI", savePath);
                String fileOSPath=wasView.generateProxyUrl("file://"+realPath);
                result.addParam("imageFileOSPath",fileOSPath);
                sendResult(callbackID,result,wasView);
            } else if (destinationType.equals("data")) {

                // The just-written file is read back in 8 KB chunks so the returned Base64 matches
                // the compressed bytes.
                ifStream=new FileInputStream(file);
                baos=new ByteArrayOutputStream();

                byte[] buff=new byte[8192];
                int len=0;
                while((len=ifStream.read(buff))!=-1){
                    baos.write(buff,0,len);
                }

                PluginResult result=new PluginResult();
                result.addParam("imageData", Base64.encodeBytes(baos.toByteArray()));
                sendResult(callbackID,result,wasView);
            } else {
                Log.error(TAG, "param destinationType is illeage , only < file> or <data> is support now ..");
               sendError(callbackID,-2,"param destinationType is illeage , only < file> or <data> is support now ..",wasView);
            }


        } catch (NumberFormatException ne) {
            Log.error(TAG, "param  is illeage , only int will be supported", ne);
            sendError(callbackID,-2,"param  is illeage , only int will be supported",wasView);
        } catch (Throwable t) {
            Log.error(TAG, "other exception", t);
            sendError(callbackID,-9,t,wasView);
        } finally {
            IOUtil.closeInputStream(ifStream);
            IOUtil.closeOutputStream(fos);
            IOUtil.closeOutputStream(baos);

            // For "data" the image exists only to be encoded, so the file is deleted once the
            // streams are closed.
            if(destinationType.equals("data")){
                file.delete();
            }
        }
    }

}
