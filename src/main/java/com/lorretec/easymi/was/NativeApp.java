/*
 * Launches the native side of portal apps in one of two ways, chosen by the app's sub type. Apps
 * of sub type bizsdk are built in: they always count as installed and are sent to a NativeFunction
 * looked up by app code in a map that init fills. Any other app is treated as a separately
 * installed package. Its launcher activity is started with the user's inner domain token and the
 * current language attached.
 */
package com.lorretec.easymi.was;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.meeting.huawei.HWMeetingModule;
import com.lorretec.eweixin.portal.meeting.lcm.LcmMeetingModule;
import com.lorretec.eweixin.portal.ummeeting.UMMeetingModule;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeApp {
    private static String TAG = "WebRuntime";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static NativeApp instance = new NativeApp();
    public static NativeApp getInstance(){
        return instance;
    }

    private NativeApp(){
    }

    /**
     * Empty until init runs; before that, every bizsdk call finds no function and does nothing.
     */
    private HashMap<String,NativeFunction> nativeFunctionMap = new HashMap<>();

    public void init(){
        nativeFunctionMap.put("KK-shangyang-video",new UMMeetingModule());
        nativeFunctionMap.put("KK-huawei-video",new HWMeetingModule());
        nativeFunctionMap.put("KK-lcm",new LcmMeetingModule());
    }

    public boolean chechAppInstallState(Context context,App app){
        if("bizsdk".equalsIgnoreCase(app.getSubType())){
            return true;
        }else{
            return DeviceUtil.chechAppInstallState(context,app.getNative_app_id());
        }
    }

    /**
     * True only for sub type 3rd, compared without regard to case.
     */
    public boolean isDownloadByOTAPage(App app){
        boolean download = false;
        if("3rd".equalsIgnoreCase(app.getSubType())){
            download = true;
        }
        return download;
    }

    public void callNativeApp(Context context,App app,Map<String,String> params){
        if("bizsdk".equalsIgnoreCase(app.getSubType())){
            //定制功能
            NativeFunction function = nativeFunctionMap.get(app.getAppCode());
            // An app code with no registered function is ignored without any message.
            if(null==function)return;

            function.call(context,params);
        }else{
            String nativePackage = app.getNative_app_id();
            //跳转到第三方应用
            PackageInfo pmi = null;
            try{
                // Flag 0 asks only for basic package data; a package that is not installed throws,
                // and the method just returns.
                pmi = context.getPackageManager().getPackageInfo(nativePackage, 0);
            }catch(PackageManager.NameNotFoundException e){
                return;
            }

            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setPackage(pmi.packageName);
            // Finds activities in that package that answer MAIN with LAUNCHER; if there are none,
            // the app cannot be opened and nothing happens.
            List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
            if(null==apps||apps.size()==0){
                return;
            }

            // When several launcher entries exist, the first one returned is used.
            ResolveInfo ri = apps.iterator().next();
            if(ri!=null){
                String packageName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;
                // 设置ComponentName参数1:packagename参数2:MainActivity路径
                Intent sendIntent = new Intent("android.intent.action.MAIN");
                // NEW_TASK lets a non-Activity context, such as the application context, start the
                // activity.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.addCategory("android.intent.category.LAUNCHER");
                ComponentName cn = new ComponentName(packageName, className);
                sendIntent.setComponent(cn);

                String kkToken = "";
                Map<String,String> tokens = UserManager.getInstance().getUserTokens();
                if(null!=tokens){
                    // The map may lack this key, so the null check below turns a missing token
                    // into an empty string.
                    kkToken = tokens.get("KK_INNER_DOMAIN");
                }
                if(null==kkToken)kkToken="";
                String lang = LanguageManager.getInstance().getCurrLanguageName();
                Log.debug("Engine.Device","start native app,lang:["+lang+"]");

                sendIntent.putExtra("kkToken",kkToken);
                sendIntent.putExtra("j_lang",lang);
                try {
                    // Token and language are sent both as extras and in a kkapp URI, but only the
                    // token is URL-encoded. If encoding fails, the intent still starts, just
                    // without data.
                    sendIntent.setData(Uri.parse("kkapp://call_native_app?kkToken="+URLEncoder.encode(kkToken,"utf-8")+"&j_lang="+lang));
                }catch (Exception e){
                    Log.error(TAG,"",e);
                }
                context.startActivity(sendIntent);
            }
        }
    }

    /**
     * Base type for the entries in nativeFunctionMap; its own call does nothing.
     */
    public static class NativeFunction{
        public void call(Context context,Map<String,String> params){

        }
    }
}
