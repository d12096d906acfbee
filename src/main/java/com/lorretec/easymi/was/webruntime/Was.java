package com.lorretec.easymi.was.webruntime;

import KK.AppMessage;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.aidl.AppProcessCallBack;
import com.lorretec.easymi.aidl.AppServiceCallBack;
import com.lorretec.easymi.aidl.OnCollectResultListener;
import com.lorretec.easymi.aidl.ShareCardMember;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.NativeApp;
import com.lorretec.easymi.was.app.AppManager;
import com.lorretec.easymi.was.plugin.PluginManager;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.location.LockUtil;
import com.lorretec.easymi.was.service.ProcessKeeper0;
import com.lorretec.easymi.was.service.ProcessKeeper1;
import com.lorretec.easymi.was.service.WasAppService;
import com.lorretec.eweixin.commonUI.was.MainProcessAppActivity;
import com.lorretec.eweixin.portal.contact.PersonInfoForPlugin;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portal.userActionStatistic.UserAction;
import com.lorretec.eweixin.portal.userActionStatistic.UserActionCollectingModule;
import com.se.kkplus.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Was {
    public static final String START_ARGS_PREFIX = "__";
    public static final String START_ARGS_START_POINT = START_ARGS_PREFIX+ "startPoint";
    public static final String START_ARGS_CURR_SESSIONID = START_ARGS_PREFIX + "sessionId";
    public static final String START_ARGS_URL = START_ARGS_PREFIX + "startUrl";
    public static final String START_ARGS_TYPE = START_ARGS_PREFIX + "startType";
    public static final String INNER_ARGS_SSO_TOKEN_READY = "__SSOTokenReady";
    public static final String INNER_ARGS_KK_READY = "__kkReady";
    public  static final String START_ARGS_SOURCE_MODE=START_ARGS_PREFIX+"sourceMode";
    //用户主动启动
    public static final int START_TYPE_USER = 1;
    public static final int START_TYPE_PUSHMESSAGE = START_TYPE_USER + 1;
    public static final int START_TYPE_CALL = START_TYPE_PUSHMESSAGE + 1;
    public static enum APP_START_POINT {
        WORKSPACE("1"), IM("2");
        String value;

        private APP_START_POINT(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }

        public static APP_START_POINT get(String code) {
            switch (code) {
                case "1":
                    return WORKSPACE;
                case "2":
                    return IM;
                default:
                    return WORKSPACE;
            }
        }
    }
    public enum PAGE_TYPE{
        H5,Hybird
    }

    public static enum APP_RUNNING_TYPE {AT_MAIN_PROCESS, AT_CHILD_PROCESS};
    private  static Was instance = new Was();
    private static String TAG = "WebRuntime";

    private Context mContext;
    private WasRunningApp mActiveApp;
    private byte[] wasJSBytes;
    private static final int MAXRUNNINGAPP = 5;
    private static final int CMD_LOGOUT_CURR_USER = 1;
    private static final int RESULT_LOGOUT_CURR_USER = 2;

    private InnerHandler innerHandler;


    HashMap<String,AppResultInfo>mAppResultInfoMap = new HashMap<String, AppResultInfo>();
    private class AppResultInfo{
        String sourceId="";
        String callAppId="";
        HashMap<String,String>dataMap = new HashMap<>();
    }
    private Class<?>[] activityClasses;

    //AT_CHILD_PROCESS: 当前已经使用过的Activity索引
    private byte[] activityIndex;

    //每个应用对应的锁对象
    private HashMap<String,Object> mAppLockMap = new HashMap<String, Object>();

    private AppServiceCallBack appServiceRunner;

    private LBSTraceClient mTraceClient;
    private Trace mTrace;
    private OnTraceListener mTraceListener;
    private String loopServiceBindedAppId = "";

    //记录正在运行的App
    private HashMap<String,WasRunningApp> mRunningAppMap = new HashMap<String, WasRunningApp>();

    private Was(){
    }
    public static Was getInstance(){
        return instance;
    }

    public void init(Context context,Class<?>[] activityClasses){
        innerHandler = new InnerHandler();
        EkpWebResourceCacher.getInstance().init(context);
        this.activityClasses = activityClasses;

        CookieSyncManager.createInstance(context);

        mContext = context;

        PluginManager.getInstance().loadPlugins();

        NativeApp.getInstance().init();

        //复制WASJS到内存，每次安装应用时写入应用目录
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        BufferedOutputStream bos = null;
        try{
            is = context.getAssets().open("www/easymicore.js");
            baos = new ByteArrayOutputStream();
            bos = new BufferedOutputStream(baos);
            byte[] readBuf = new byte[2*1024]; //2k缓冲区
            int readCount = 0;
            while((readCount = is.read(readBuf))!= -1) {
                bos.write(readBuf,0,readCount);
            }
            bos.flush();
            wasJSBytes = baos.toByteArray();
        }catch(Exception e){
            Log.error(TAG,"read WAS JS failed!",e);
        }finally {
            FileUtil.closeInputStream(is);
            FileUtil.closeOutputStream(bos);
        }
    }

    public Object getAppLock(String appID){
        synchronized (mAppLockMap){
            Object lock = mAppLockMap.get(appID);
            if(lock == null){
                lock = new Object();
                mAppLockMap.put(appID,lock);
            }
            return lock;
        }
    }

    private int getIdleActivityIndex(){
        for(int i = 0;i < activityIndex.length;i++){
            if(activityIndex[i] == 0){
                activityIndex[i] = 1;
                return i;
            }
        }

        return -1;
    }
    private void releaseBusyActivityIndex(int actIndex){
        if(actIndex >= 0 && actIndex < activityClasses.length){
            activityIndex[actIndex] = 0;
        }
    }
    private Class<?> getActivityClass(int actIndex){
        if(actIndex < activityClasses.length && actIndex >= 0){
            return activityClasses[actIndex];
        }else{
            return null;
        }
    }

    private void copyCoreJS2AppDir(String appID){
        String targetJSFilePath = AppManager.getInstance().getAppPackageDir(appID);
        targetJSFilePath += "easymicore.js";

        try {
            FileUtil.checkAndCreateDirs(targetJSFilePath);
            FileUtil.saveFileContent(targetJSFilePath,wasJSBytes);
        } catch (Exception e) {
            Log.error(TAG,"write WASJS to ["+targetJSFilePath+"]"+"failed!",e);
        }
    }

    /**
     *  APP参数推送
     */
    public boolean sendPushCommand2App(String appID,Map<String,String> appParams){
        Log.debug(TAG,"sendPushCommand2App("+appID+")");

        WasRunningApp runningApp = mRunningAppMap.get(appID);
        if(runningApp == null){ //目标APP已退出
            return false;
        }

        ParcelableMap pMap = new ParcelableMap(appParams);
        try {
            runningApp.getCaller().sendPushMessage2App(pMap);
        } catch (Exception e) {
            Log.error(TAG,"",e);
            return false;
        }

        return true;
    }
    public boolean pushAppMessage2App(AppMessage appMsg,boolean isOffline){
        Log.debug(TAG,"sendPushMsg2App("+appMsg+")");

        String appID = String.valueOf(appMsg.appID);
        String content="";
        try {
            if(appMsg.content!=null)
                content = StringUtil.fitJS(new String(appMsg.content,"utf-8"));
        } catch (UnsupportedEncodingException e1) {
            Log.error(TAG,"",e1);
        }
        String title = "";
        if(appMsg.title != null)
            title = StringUtil.fitJS(appMsg.title);
        String alertLevel = String.valueOf(appMsg.alert);
        String isOfflineStr = isOffline?"1":"0";

        Map<String,String> paramsMap = new HashMap<String, String>();
        paramsMap.put("alert",alertLevel);
        paramsMap.put("title",title);
        paramsMap.put("content",content);
        paramsMap.put("isOffline",isOfflineStr);
        ParcelableMap pMap = new ParcelableMap(paramsMap);

        //获取包含appID的所有runningApp
        Set<String> allKeyId = mRunningAppMap.keySet();
        List<WasRunningApp> appList = new ArrayList<WasRunningApp>();
        for(String key : allKeyId){
            if(key.startsWith(appID)){
                appList.add(mRunningAppMap.get(key));
            }
        }
        if(appList.size() == 0){ //目标APP已退出
            return false;
        }

        for(WasRunningApp runningApp : appList){
            if(runningApp != null) {
                try {
                    runningApp.getCaller().sendPushMessage2App(pMap);
                } catch (Exception e) {
                    Log.error(TAG, "", e);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 用户成功登录后，需要执行的初始化
     * 1、启动Service
     */
    public void initAfterUserLogin(int loginMode){
        activityIndex = new byte[MAXRUNNINGAPP];

        //启动当前用户的服务
        ArrayList appServiceId = new ArrayList();
        ArrayList appRuntimeId = new ArrayList();
        User user = UserManager.getInstance().getCurrUser();

        if(!appServiceId.isEmpty()){
            Intent appServicesIntent = new Intent();
            appServicesIntent.putExtra("CMD","startUserAppServices");
            appServicesIntent.putExtra("USER",user);
            appServicesIntent.putParcelableArrayListExtra("APP_SERVICE",appServiceId);
            appServicesIntent.putParcelableArrayListExtra("APP_RUNTIME",appRuntimeId);
            appServicesIntent.setClass(mContext, WasAppService.class);
            mContext.startService(appServicesIntent);
        }
    }

    public void stopAfterUserLogout(){
        Log.debug(TAG,"stopAfterUserLogout()");

        String[] runningApps = getRunningApps();
        for(String runningApp : runningApps){
            killApp(runningApp);
        }

        //清理插件
        PluginManager.getInstance().releaseAfterLoginOut();

        //清除Cookie
        String loginMode = ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_mode","0");
        if(!TextUtils.isEmpty(loginMode) && loginMode.equals("2")) {
            Log.warn(TAG, "clear session cookie...");
            CookieManager.getInstance().removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }else{
            Log.warn(TAG, "clear all cookie...");
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            // 标记下次启动时清除Cookie
            DeviceManager.getInstance().saveClearCookieWhenAppStart(true);
        }

        //退出全部Was应用
        BroadcastSender.getInstance().sendWASExitBC();
    }

    public void destroy(){
        mContext = null;
        wasJSBytes = null;

        mAppLockMap.clear();
        mRunningAppMap.clear();

        EkpWebResourceCacher.getInstance().destroy();
    }

    //--------------------------------- App处理 -------------------------------------//
    private boolean checkAndMaintainAppProcess(String appID){
        WasRunningApp runningApp = mRunningAppMap.get(appID);

        if(runningApp == null){
            return false;
        }

        if(runningApp.runType == APP_RUNNING_TYPE.AT_MAIN_PROCESS){
            return true;

        }else{
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcessList = am.getRunningAppProcesses();

            for(ActivityManager.RunningAppProcessInfo processInfo : appProcessList){
                if(processInfo.pid == runningApp.processID){
                    return true;
                }
            }
        }

        //清理应用占用资源
        releaseAppResource(runningApp);

        return false;
    }
    private void checkAndMaintainAllAppProcess(){
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessList = am.getRunningAppProcesses();

        //清理进程已不存在的子进程应用（遍历副本，清理时会修改mRunningAppMap）
        List<String> runningAppSet = new ArrayList<String>(mRunningAppMap.keySet());
        for(String runningAppID:runningAppSet){
            WasRunningApp currRunningApp = mRunningAppMap.get(runningAppID);
            if(currRunningApp.runType == APP_RUNNING_TYPE.AT_MAIN_PROCESS){
                continue;
            }

            boolean isHealth = false;
            for(ActivityManager.RunningAppProcessInfo processInfo : appProcessList){
                if(processInfo.pid == currRunningApp.processID){
                    isHealth = true;
                    break;
                }
            }

            if(!isHealth){
                //清理应用占用资源
                releaseAppResource(currRunningApp);
            }
        }
    }

    private void releaseAppResource(WasRunningApp runningApp){
        //第一步，从记录中移除
        mRunningAppMap.remove(runningApp.appID);

        //第二步，释放资源
        if(runningApp.runType == APP_RUNNING_TYPE.AT_CHILD_PROCESS) {
            releaseBusyActivityIndex(runningApp.actIndex);
        }else{
            runningApp.getRuntime().release();
        }

        //第三步，如果runningApp是activeApp，则需要清理
        if(mActiveApp != null && mActiveApp.appID.endsWith(runningApp.appID)){
            mActiveApp = null;
        }
    }

    public String[] getRunningApps(){
        //1、首先保证全部RunningApp都是健康的
        checkAndMaintainAllAppProcess();

        // 2、转换为数组形式
        String[] appIDs = new String[]{};
        return mRunningAppMap.keySet().toArray(appIDs);
    }

    public String getCurrAppID(){
        if(mActiveApp == null){
            return null;
        }

        //检查该APP是否健康
        if(checkAndMaintainAppProcess(mActiveApp.appID)){
            return mActiveApp.appID;
        }else{
            return null;
        }
    }
    public boolean isCurrAppAtChildProcess(){
        if(mActiveApp == null){
            return false;
        }
        if(checkAndMaintainAppProcess(mActiveApp.appID)){
            return mActiveApp.runType == APP_RUNNING_TYPE.AT_CHILD_PROCESS;
        }else{
            return false;
        }
    }
    public boolean isCurrApp(String appID) {
        String currAppId = getCurrAppID();
        if (currAppId == null) {
            return false;
        } else {
            return currAppId.equals(appID);
        }
    }
    public boolean isAppRunning(String appID){
        checkAndMaintainAppProcess(appID);
        return mRunningAppMap.containsKey(appID);
    }
    public boolean captureAppScreen(String appID,int width,int height,String savePath){
        Log.info(TAG,"getAppScreenShot("+appID+","+width+","+height+","+savePath+")");
        WasRunningApp runningApp = mRunningAppMap.get(appID);

        if(runningApp == null){ //目标APP已退出
            return false;
        }

        try {
            runningApp.getCaller().captureAppScreen(width,height,savePath);
        } catch (Exception e) {
            Log.error(TAG, "", e);
            return false;
        }

        return true;
    }

    private boolean isExceedMaxRunning(){
        checkAndMaintainAllAppProcess();

        return mRunningAppMap.keySet().size() >= MAXRUNNINGAPP;
    }
    public void putAppResultData(String appId,Map<String,String>data){
        AppResultInfo resultInfo = mAppResultInfoMap.get(appId);
        if(resultInfo != null && data != null){
            for(Map.Entry entry : data.entrySet()){
                Log.debug(TAG,"putAppResultData key= "+entry.getKey()+" and value= "+entry.getValue());
                resultInfo.dataMap.put((String)entry.getKey(),(String) entry.getValue());
            }
        }
    }

    public void callApp(String sourceId,String appCode,Map<String,String>args,String tags){
        callApp(Was.getInstance().getDefaultRunningType(),sourceId,appCode,args,tags);
    }
    public void callApp(APP_RUNNING_TYPE runningType,String sourceId,String appCode,Map<String,String>args,String tags){
        String src_tag=sourceId;
        if(tags != null && !tags.equals("")){
            src_tag=sourceId+"__"+tags;
        }
        String targetAppId = null;
        if(appCode.charAt(0) == '\u0003'){ //APPID直启模式
            String appID = appCode.substring(1);
            App targetApp = AppModule.getInstance().getAppByCode(appID);
            if(targetApp != null){
                targetAppId = targetApp.getAppId();
            }

            if(targetAppId != null) {
                Was.getInstance().loadApp(runningType,targetAppId,args);
            }else{
                Log.error(TAG,"app:["+appID+"] not found.");
            }
            return;
        }

        App targetApp = AppModule.getInstance().getAppByCode(appCode);

        if(targetApp == null){
            Log.debug(TAG,"can't find app for command:"+appCode);
            return;
        }else{
            targetAppId = targetApp.getAppId();
        }

        WasWebview.Mode sourceMode=WasWebview.Mode.Application;
        String  sourceModeS=args.get(Was.START_ARGS_SOURCE_MODE);
        if(sourceModeS!=null) {
            try {
                sourceMode = WasWebview.Mode.valueOf(sourceModeS);
            } catch (Exception e) {
            }
        }

        WasAppStack srcAppStack = null;      //调用方所在的应用栈

        if(sourceMode== WasWebview.Mode.Application){
            if(mActiveApp == null || !mActiveApp.appID.equals(src_tag)){
                Log.debug(TAG, "Source App is not active!!!");
                return;
            }
            srcAppStack = mActiveApp.getStack();
            try {
                mActiveApp.getCaller().pauseApp();
            }catch(Exception e){
                Log.error(TAG,"",e);
            }

        }else if(sourceMode== WasWebview.Mode.H5Page){

        }else if(sourceMode== WasWebview.Mode.HybirdPage){

        }

        if(runningType == APP_RUNNING_TYPE.AT_MAIN_PROCESS){
            loadAppInMainProcess(src_tag,targetAppId,null,args,srcAppStack);

        }else{
            loadAppInternal(runningType,src_tag, targetAppId, Was.START_TYPE_CALL, args, srcAppStack,null);
        }

    }

    public boolean hasRunningAppInMainProcess(){
        for(Map.Entry<String,WasRunningApp> entry:mRunningAppMap.entrySet()){
            if(entry.getValue().mode== WasWebview.Mode.Application
                    && entry.getValue().runType==APP_RUNNING_TYPE.AT_MAIN_PROCESS){
                return true;
            }
        }
        return false;
    }
    public void sendAppUri(String appID,Uri uri){
        Log.debug(TAG,"sendAppUri("+appID+","+uri.toString()+")");

        WasRunningApp runningApp = mRunningAppMap.get(appID);

        if(runningApp != null){
            try {
                runningApp.getCaller().sendAppUri(uri);
            } catch (Exception e) {
                Log.error(TAG,"",e);
            }
        }else{
            Log.error(TAG,"runningApp is null");
        }

    }

    /**
     *          终止自己
     */
    public void exitCurrentApp(){
        String currAppID = getCurrAppID();
        if(currAppID == null){
            return;
        }
        forceAppSuicide(getCurrAppID());
    }
    public void forceAppSuicide(String appID){
        Log.debug(TAG,"killApp("+appID+")");

        WasRunningApp runningApp = mRunningAppMap.get(appID);

        if(runningApp == null){ //目标APP已退出
            return;
        }

        try {
            runningApp.getCaller().forceAppSuicide();
        } catch (Exception e) {
            Log.error(TAG,"",e);
        }
    }

    /**
     * 终止指定应用
     * @param appID
     * @return 是否成功通知应用终止
     */
    public boolean killApp(String appID){
        Log.debug(TAG,"killApp("+appID+")");

        WasRunningApp runningApp = mRunningAppMap.get(appID);

        if(runningApp == null){ //目标APP已退出
            return false;
        }

        try {
            runningApp.getCaller().killApp();
        } catch (Exception e) {
            Log.error(TAG,"",e);
            return false;
        }

        return true;
    }


    public  void killAllApp(boolean isMainRt){
        String apps[]=getRunningApps();
        for(String appId:apps) {
            WasRunningApp runningApp = mRunningAppMap.get(appId);
            Log.error(TAG,"kill appID:"+appId +"runningApp.mode :" +runningApp.mode);
            if(runningApp.mode== WasWebview.Mode.Application) {
                if (runningApp != null) {
                    try {
                        runningApp.getCaller().killApp();
                    } catch (Exception e) {
                        Log.error(TAG, "", e);
                    }

                }
            }
        }
        if(isMainRt){
            //back to the second activity
            com.lorretec.common.activity.ActivityManager.getInstance().backToSecond();
            //send broadcast to close bizIm activities
            com.lorretec.eweixin.broadcast.BroadcastSender.getInstance().sendGroupBizIm();
        }
    }
    public  void killAllApp(){
        killAllApp(true);
    }
    public APP_RUNNING_TYPE getDefaultRunningType(){
        String appRunType = ConfigManager.getInstance().getGlobalConfig("kk_config_android_app_run_type","0");
        if(appRunType.equals("1")){
            return APP_RUNNING_TYPE.AT_CHILD_PROCESS;
        }else{
            return APP_RUNNING_TYPE.AT_MAIN_PROCESS;
        }
    }

    public boolean loadApp(String appID){
        return loadApp(getDefaultRunningType(),appID,null,null);
    }

    public boolean loadApp(String appID,String startUrl){
        return loadApp(getDefaultRunningType(),appID,startUrl,null);
    }

    public boolean loadApp(String appID,String startUrl,Map<String,String> args){
        return loadApp(getDefaultRunningType(),appID,startUrl,args,null);
    }

    public boolean loadApp(APP_RUNNING_TYPE runningType,String appID,WasWebviewContainer webView){
        return loadApp(runningType,appID,null,null,webView);
    }

    public boolean loadApp(APP_RUNNING_TYPE runningType,String appID,String startUrl,WasWebviewContainer webView){
        return loadApp(runningType,appID,startUrl,null,webView);
    }

    /**
     *
     * @param runningType
     * @param appID 目标应用ID
     * @param startUrl 启动页面
     * @param args 启动参数
     * @param webView
     * @return
     */
    public boolean loadApp(APP_RUNNING_TYPE runningType,String appID,String startUrl,Map<String,String> args,WasWebviewContainer webView){
        Log.info(TAG,"Was.loadApp("+runningType.toString()+","+appID+","+startUrl+")");
        //启动应用到主进程APP
        if(runningType == APP_RUNNING_TYPE.AT_MAIN_PROCESS && webView == null){
            loadAppInMainProcess("",appID,startUrl,args,null);
            return true;

        }else {
            if (AppManager.getInstance().isAppAtInstallingState(appID)) {
                Log.info(TAG, "appID>" + appID + " is installing just return..");
                return false;
            }

            if(startUrl != null){
                if(args == null){
                    args = new HashMap<String,String>();
                }
                args.put(START_ARGS_URL,startUrl);
            }

            int startType = START_TYPE_USER;
            if(args!= null && args.containsKey(Was.START_ARGS_TYPE)){
                String startTypeStr = args.remove(Was.START_ARGS_TYPE);
                try{
                    startType = Integer.parseInt(startTypeStr);
                }catch(Exception e){}
            }

            //检验域名白名单
            String checkWhiteListAble = ConfigManager.getInstance().getGlobalConfig("kk_config_webapp_domain_check", "0");

            if (checkWhiteListAble.equals("1")) {
                App app = AppModule.getInstance().getApp(appID);
                if (TextUtils.isEmpty(startUrl) && app!= null && app.getType() == 4) {
                    startUrl = app.getEnterUrl();
                }

                if (TextUtils.isEmpty(startUrl)) {
                    return loadAppInternal(runningType, appID, startType, args, null, webView);
                } else {
                    String whiteList = ConfigManager.getInstance().getGlobalConfig("kk_config_webapp_domain_whitelist", "");
                    if (checkDomainWhiteList(startUrl, whiteList)) {
                        return loadAppInternal(runningType, appID, startType, args, null, webView);
                    } else {
                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_VIEW);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        it.setData(Uri.parse(startUrl));
                        mContext.startActivity(it);
                        return false;
                    }
                }
            } else {
                return loadAppInternal(runningType, appID, startType, args, null, webView);
            }
        }
    }

    public boolean loadApp(APP_RUNNING_TYPE runningType,String appID,Map<String,String>args){
        Log.info(TAG,"Was.loadApp("+appID+","+args+")");

        if(mActiveApp != null){		//已存在活动应用
            if(appID.equals(mActiveApp.appID)){  //目标已在活动状态
                sendPushCommand2App(appID,args);
                return true;
            }else{							//目标处于未活动状态
                try {
                    mActiveApp.getCaller().pauseApp();
                    return loadAppInternal(runningType,appID,START_TYPE_PUSHMESSAGE,args, null,null);
                } catch (Exception e) {
                    Log.error(TAG,"",e);
                    return false;
                }
            }
        }else{		//没有活动应用
            return loadAppInternal(runningType,appID,START_TYPE_PUSHMESSAGE,args, null,null);
        }
    }

    /**
     *  加载H5、Hybrid，只在主进程中加载
     * @param pageAppName
     * @param pageLabel
     * @param pageName
     * @param webView
     * @param pageType
     */
    public void loadPageApp(String pageAppName,String pageLabel,String pageName,WasWebviewContainer webView,PAGE_TYPE pageType){
        Log.info(TAG,"Was.loadPageApp("+pageAppName+","+pageLabel+","+pageName+","+webView+","+pageType+")");
        Map<String,String> args = null;
        if(pageName != null){
            args = new HashMap<String,String>();
            args.put(Was.START_ARGS_URL,pageName);
        }

        String appID = WasAppRuntime.getPageAppId(pageAppName,pageLabel);

        loadAppInternal(Was.APP_RUNNING_TYPE.AT_MAIN_PROCESS,"",appID,Was.START_TYPE_USER,args,null,webView, pageType== PAGE_TYPE.H5 ? WasWebview.Mode.H5Page: WasWebview.Mode.HybirdPage);
    }
    public void loadAppInMainProcess(String src_appID,String appID,String startUrl,Map<String,String> args,WasAppStack activeAppStack){

        if (ConfigManager.getInstance().getGlobalConfig("kk_config_webapp_domain_check", "0").equals("1")) {
            App app = AppModule.getInstance().getApp(appID);
            if (TextUtils.isEmpty(startUrl) && app != null && app.getType() == 4) {
                // 地址为空时取应用的入口地址
                startUrl = app.getEnterUrl();
            }
            if (!TextUtils.isEmpty(startUrl)) {   //如果地址为空，不能判断，按正常流程启动应用
                String whiteList = ConfigManager.getInstance().getGlobalConfig("kk_config_webapp_domain_whitelist", "");
                if (!checkDomainWhiteList(startUrl, whiteList)) {  // 不在白名单内，跳转到外部浏览器打开
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_VIEW);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.setData(Uri.parse(startUrl));
                    mContext.startActivity(it);
                    return;
                }
            }
        }

        //记录调用关系，用于回传结果
        if(src_appID != null && !src_appID.equals("")){
            AppResultInfo appResultInfo = mAppResultInfoMap.get(appID);
            if(appResultInfo==null){
                appResultInfo = new AppResultInfo();
                appResultInfo.callAppId = appID;
                appResultInfo.sourceId = src_appID;
                mAppResultInfoMap.put(appResultInfo.callAppId,appResultInfo);
            }
        }

        //启动APP到主进程
        Intent intent = new Intent(mContext, MainProcessAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("appID", appID);
        intent.putExtra("sourceAppId", src_appID);
        intent.putExtra("url", startUrl);
        Bundle argsB = new Bundle();
        if(args != null){
            for(Map.Entry<String,String>entry : args.entrySet()){
                argsB.putString(entry.getKey(),entry.getValue());
            }
        }
        intent.putExtra("args",argsB);

        StackWrapper stackWrapper = new StackWrapper();
        stackWrapper.setStack(activeAppStack);
        intent.putExtra("stack", stackWrapper);

        mContext.startActivity(intent);
    }

    public void loadAppInMainProcessInternal(String src_appId,String appID,String startUrl,Map<String,String> args,WasWebviewContainer webView,WasAppStack activeAppStack){
            if(startUrl != null){
                if(args == null){
                    args = new HashMap<String,String>();
                }
                args.put(START_ARGS_URL,startUrl);
            }


        loadAppInternal(APP_RUNNING_TYPE.AT_MAIN_PROCESS,src_appId,appID,Was.START_TYPE_USER,args,activeAppStack,webView, WasWebview.Mode.Application);
    }

    private boolean loadAppInternal(APP_RUNNING_TYPE runningType,String src_appID,String appID,int startType,Map<String,String> args
            ,WasAppStack activeAppStack,WasWebviewContainer webView){
        return loadAppInternal(runningType,src_appID,appID,startType,args,activeAppStack,webView, WasWebview.Mode.Application);
    }

    private boolean loadAppInternal(APP_RUNNING_TYPE runningType,String src_appId,String appID,int startType,Map<String,String> args
            ,WasAppStack activeAppStack,WasWebviewContainer webView,WasWebview.Mode mode){
        //已打开的APP数量超过最大值，且目标应用未在运行，直接返回失败
        if(isExceedMaxRunning() && mRunningAppMap.get(appID) == null){
            Toast.makeText(mContext,"最多只能有5个应用同时运行，你必须先关闭一个才能打开新的应用。" , Toast.LENGTH_LONG).show();
            return false;
        }
        if(mode!= WasWebview.Mode.Application){
            //H5、Hybrid页面每次都重新加载，先释放旧的
            if(mRunningAppMap.containsKey(appID)){
                WasRunningApp runningApp = mRunningAppMap.remove(appID);
                runningApp.getRuntime().release();
            }

            if(mode== WasWebview.Mode.HybirdPage){
                //安装应用并复制核心JS到应用目录
                AppModule.getInstance().installAppForWas(appID);
                copyCoreJS2AppDir(appID);
            }

            //记录运行app信息
            WasRunningApp currRunningApp = new WasRunningApp();
            currRunningApp.runType=runningType;
            currRunningApp.appID = appID;
            currRunningApp.mode=mode;

            //实体化Runtime，进行真实的应用加载
            WasAppRuntime runtime = new WasAppRuntime(mContext);
            currRunningApp.setRuntime(runtime);
            runtime.setWasActivityContext(com.lorretec.common.activity.ActivityManager.getInstance().getCurrActivity());

            mRunningAppMap.put(appID, currRunningApp);

            runtime.loadApp(appID,startType,args,webView,mode);

        }
        else{
            boolean  isRunning=isAppRunning(appID);
            boolean  isCurrApp=isCurrApp(appID);
            boolean  isChangeTitle=false;
            if(args!=null){
                try {
                    isChangeTitle = Boolean.parseBoolean(args.get("change_title"));
                } catch (Exception e) {
                    isChangeTitle = false;
                }
            }
            if(isRunning){
                WasRunningApp  app= mRunningAppMap.get(appID);

                if(activeAppStack != null) {
                    //将当前APP从原来的活动栈中移除，再加入新的活动栈
                    WasAppStack currStack = app.getStack();
                    if(activeAppStack != currStack){
                        currStack.quit(appID);
                        app.quitStack(currStack);

                    }else{
                        if(currStack.isContain(appID)){
                            currStack.quit(appID);
                            app.quitStack(currStack);
                        }
                    }
                    activeAppStack.join(appID);
                    app.joinStack(activeAppStack);
                }
            }else{
                //安装应用并复制核心JS到应用目录
                AppModule.getInstance().installAppForWas(appID);
                copyCoreJS2AppDir(appID);

                //记录运行app信息
                WasRunningApp currRunningApp = new WasRunningApp();
                currRunningApp.runType=runningType;
                currRunningApp.appID = appID;

                //分配activity索引
                if(runningType == APP_RUNNING_TYPE.AT_CHILD_PROCESS){
                    int actIndex=getIdleActivityIndex();
                    currRunningApp.actIndex=actIndex;

                }else{  //主进程：创建Runtime

                    //实体化Runtime，进行真实的应用加载
                    WasAppRuntime runtime = new WasAppRuntime(mContext);
                    runtime.setWasActivityContext((Activity)webView);
                    currRunningApp.setRuntime(runtime);
                }
                mRunningAppMap.put(appID, currRunningApp);

                if(activeAppStack == null){
                    activeAppStack = new WasAppStack();
                }
                activeAppStack.join(appID);
                currRunningApp.joinStack(activeAppStack);
            }
            WasRunningApp  currRunningApp=mRunningAppMap.get(appID);
            if(runningType == APP_RUNNING_TYPE.AT_CHILD_PROCESS){
                startAppAtChildProcess(src_appId,appID,isChangeTitle, isCurrApp, startType, args, currRunningApp.actIndex);

            }else {
                //在这之前已经有runtime了
                currRunningApp.getRuntime().loadApp(appID,startType,args,webView,mode);
            }
            //记录用户行为
            Map<String,Object> mapData= new HashMap<String,Object>();
            mapData.put("appId",appID);
            UserAction userAction =new UserAction(100,mapData);
            UserActionCollectingModule.getInstanse().writeLog(userAction);
        }
        return true;
    }

    private boolean loadAppInternal(APP_RUNNING_TYPE runningType,String appID,int startType,Map<String,String> args
            ,WasAppStack activeAppStack,WasWebviewContainer webView){

        return loadAppInternal(runningType,"",appID,startType,args,activeAppStack,webView);
    }

    private void startAppAtChildProcess(String src_appId,String appID,boolean isChangeTitle,boolean isCurrApp,int startType,Map<String,String> args,int actIndex){

        if(src_appId != null && !src_appId.equals("")){
            AppResultInfo appResultInfo = mAppResultInfoMap.get(appID);
            if(appResultInfo==null){
                appResultInfo = new AppResultInfo();
                appResultInfo.callAppId = appID;
                appResultInfo.sourceId = src_appId;
                mAppResultInfoMap.put(appResultInfo.callAppId,appResultInfo);
            }
        }

        Intent intent;
        Class<?> curr_Activity = getActivityClass(actIndex);
        intent = new Intent(mContext, curr_Activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appID", appID);

        intent.putExtra("changeTitle", isChangeTitle);
        intent.putExtra("startType", startType);
        ParcelableMap param = null;
        if(args != null){
            param = new ParcelableMap(args);
        }
        intent.putExtra("startArgs", param);
        intent.putExtra("isCurrApp", isCurrApp);

        mContext.startActivity(intent);
    }

    /*
     *  子进程启动后，会通过该方法存储Binder
     */
    public void notifyAppStart(String appID,String processID,AppProcessCallBack caller){
        Log.debug(TAG,"notifyAppStart("+appID+","+processID+")");

        WasRunningApp runningApp = mRunningAppMap.get(appID);

        if(runningApp == null){ //首先查看是否有分配过Activity
            Log.error(TAG,"appID "+appID+" has No specificRegarding belong");
            return;
        }

        //更新相关信息
        runningApp.appID = appID;
        runningApp.processID = Integer.parseInt(processID);
        runningApp.setCaller(caller);

        Log.info(TAG,"appID>"+runningApp.appID+",processID>"+runningApp.processID+",actIndex>"+runningApp.actIndex+",caller>"+runningApp.getCaller());

        if(runningApp.mode== WasWebview.Mode.Application) {
            mActiveApp = runningApp;
        }
    }

    /**
     * 应用退出后清理资源，并按需启动栈中的上一个应用
     */
    public void notifyAppExited(String appID,boolean isFinishThisApp,boolean toExit){
        Log.debug(TAG,"notifyAppExited("+appID+","+isFinishThisApp+")");
        WasRunningApp didOutRuningApp = mRunningAppMap.get(appID);
        if(didOutRuningApp == null){
            Log.error(TAG,"appID "+appID+" has No specificRegarding belong");
            return;
        }

        if(didOutRuningApp.appID.equals(loopServiceBindedAppId)){
        }

        //第一步，自己的资源清理
        releaseAppResource(didOutRuningApp);
        TransferManager.getInstance().pauseFileTaskByAppID(appID);
        WasAppStack  currStack= didOutRuningApp.getStack();
        currStack.quit(appID);
        didOutRuningApp.quitStack(currStack);

        if(!isFinishThisApp){
            if(currStack.isEmpty()){
                currStack.clear();
            }else if(!currStack.isEmpty()){
                String topApp_appCode= currStack.popup();
                Log.error(TAG,"find last app:"+topApp_appCode+" in stack ,so we must start it!!!");
                WasRunningApp topRuningApp = mRunningAppMap.get(topApp_appCode);

                if(topRuningApp.runType == APP_RUNNING_TYPE.AT_MAIN_PROCESS){
                    loadAppInMainProcess("", topApp_appCode, null, null, currStack);
                }else {
                    loadAppInternal(topRuningApp.runType, topApp_appCode, START_TYPE_USER, null, currStack, null);
                }
            }
        }

        if(toExit){
            Message msg=innerHandler.obtainMessage();
            msg.what=CMD_LOGOUT_CURR_USER;
            innerHandler.sendMessageDelayed(msg,20);
        }

        //应用结果返回，比如：选择地址、选择人员等
        AppResultInfo appResultInfo = mAppResultInfoMap.remove(appID);
        if(appResultInfo != null && appResultInfo.dataMap.size()!=0){
            fireEventMayCrossProcess(appResultInfo.sourceId,"onAppCallBackData",appResultInfo.dataMap);
        }
    }

    public void notifyAppPaused(String appID){
        Log.debug(TAG,"notifyAppPaused("+appID+")");
        WasRunningApp runningApp = mRunningAppMap.get(appID);

        if(runningApp == null){
            Log.error(TAG,"appID "+appID+" has No specificRegarding belong");
            return;
        }

        if(runningApp.mode== WasWebview.Mode.Application) {
            mActiveApp = null;
            Log.debug(TAG, "currentApp is null");
        }
    }
    public void notifyAppResume(String appID){
        Log.debug(TAG,"notifyAppResume("+appID+")");
        WasRunningApp runningApp = mRunningAppMap.get(appID);

        if(runningApp == null){
            Log.error(TAG,"appID "+appID+" has No specificRegarding belong");
            return;
        }

        if(runningApp.mode== WasWebview.Mode.Application) {
            mActiveApp = runningApp;
            Log.debug(TAG, "currentApp >" + mActiveApp.appID);
        }
    }

    public void notifyAppServiceStart(AppServiceCallBack caller) {
        Log.debug(TAG,"notifyAppServiceStart("+caller+")");
        appServiceRunner = caller;
    }

    public void startAppServices(String appID){
    }

    public void stopAppServices(String appID){
        Log.info(TAG,"stopAppServices("+appID+")");

        //目标服务是否还在
        if(AppManager.getInstance().getAppServicesCount(appID) <= 0){
            return;
        }

        try {
            appServiceRunner.stopAppService(appID);
        } catch (Exception e) {
            Log.error(TAG,"",e);
        }
    }
    public String getAppLogFilePath(String appID){
        Log.debug(TAG,"getAppLogFilePath("+appID+")");

        WasRunningApp runningApp = mRunningAppMap.get(appID);

        if(runningApp == null){ //目标APP已退出
            return null;
        }

        try {
            return runningApp.getCaller().getAppLogFilePath();
        } catch (Exception e) {
            Log.error(TAG,"",e);
        }
        return null;
    }


    private class InnerHandler extends Handler{
        @Override
        public void handleMessage(Message msg){
            if(msg.what==CMD_LOGOUT_CURR_USER){
                WaittingDialog.initWaittingDialog(com.lorretec.common.activity.ActivityManager.getInstance().getCurrActivity(),"正在注销，请稍候...");

                UserManager.getInstance().logout(new DEngineCallBack() {
                    @Override
                    public void callBack(int retCode, Object obj) {
                        Message msg=innerHandler.obtainMessage();
                        msg.what=RESULT_LOGOUT_CURR_USER;
                        msg.arg1=retCode;
                        msg.obj=obj;
                        innerHandler.sendMessage(msg);
                    }
                });
            }
            if(msg.what==RESULT_LOGOUT_CURR_USER){
                WaittingDialog.endWaittingDialog();
                if(msg.arg1==0){
                    com.lorretec.common.activity.ActivityManager.getInstance().backToRoot();
                }
                else{
                    Log.error("MAINACTIVITY","loginOut failed");
                }
            }
        }
    }
    public void showForceUpdateDialogForWIFI(String msg,final String appID){
        Log.info(TAG,"showForceUpdateDialogForWIFI()");

        OnClickLisener o=new OnClickLisener(){
            @Override
            public void onSureLisener() {}

            @Override
            public void onCancelLisener() {
                killApp(appID);
            }

        };


        AppUpdateDialog dialog = new AppUpdateDialog(com.lorretec.common.activity.ActivityManager.getInstance().getCurrActivity(), msg, TransferManagerInterface.NetType.WIFI, o);

        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        dialog.setCancelable(false);
        dialog.show();
    }

    public void showForceUpdateDialogForMobile(final String appID){
        Log.info(TAG,"Dialog.show()");

        OnClickLisener o=new OnClickLisener() {
            @Override
            public void onSureLisener() {
                Was.getInstance().killApp(appID);

                App app=AppModule.getInstance().getApp(appID);
                TransferManagerInterface.NetType type=TransferManagerInterface.NetType.ALL;

                int retCode = TransferManager.getInstance().downloadAppPkg(appID,app.getVersion()+"",type,app.getType(),null);
                Log.error(TAG,"retCode->"+retCode );
                //主动更新应用标识
                AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());


            }

            @Override
            public void onCancelLisener() {
                Was.getInstance().killApp(appID);
            }
        };

        AppUpdateDialog dialog = new AppUpdateDialog(com.lorretec.common.activity.ActivityManager.getInstance().getCurrActivity(), "该应用有新版本，建议您下载新版本。系统将退出旧版本应用 !", TransferManagerInterface.NetType.ALL, o);

        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.setCancelable(false);
        dialog.show();
    }
    interface OnClickLisener{
        void onSureLisener();
        void onCancelLisener();
    }
    public static class AppUpdateDialog extends Dialog {
        private String msg;
        private Button confirm,cancel;
        private TextView msgTitle;
        private OnClickLisener liserner;
        private TransferManagerInterface.NetType type;

        public AppUpdateDialog(Context context, String msg, TransferManagerInterface.NetType type, OnClickLisener liserner) {
            super(context.getApplicationContext(), 0);
            this.msg = msg;
            this.liserner=liserner;
            this.type=type;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.tip_dialog_layout);
            confirm = (Button) findViewById(R.id.btn_sure);
            cancel = (Button) findViewById(R.id.cancel);
            msgTitle = (TextView) findViewById(R.id.tip_content);

            if(type== TransferManagerInterface.NetType.ALL){
                confirm.setVisibility(View.VISIBLE);
            }
            else{
                confirm.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp;
                lp = (LinearLayout.LayoutParams) cancel.getLayoutParams();
                lp.leftMargin = 0;
                cancel.setLayoutParams(lp);
            }

            cancel.setText("以后再说");

            confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    liserner.onSureLisener();
                    dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    liserner.onCancelLisener();
                    dismiss();
                }
            });
            msgTitle.setText(msg);
        }



    }

    /**
     * 将选择联系人的结果回传给应用
     * @param appId
     * @param msg
     * @param ids
     */
    public void onChooseContactsResult(String appId, String msg, List<PersonInfoForPlugin> ids) {
        WasRunningApp  runninApp = mRunningAppMap.get(appId);
        if(runninApp != null){
            try {
                runninApp.getCaller().onChooseContactsResult(appId,msg,ids);
            } catch (Exception e) {
                Log.error(TAG,"",e);
            }
        }else{
            Log.error(TAG,"runningApp is null");
        }
    }

    public void aidlPluginCallback(String appId, String string,int requestCode, String string2,
                    PluginResult pluginResult) {
        WasRunningApp  runningApp = mRunningAppMap.get(appId);
        if(runningApp != null){
            try {
                runningApp.getCaller().aidlPluginCallback(appId, string,requestCode,string2,pluginResult == null ? "" : pluginResult.toString() );
            } catch (Exception e) {
                Log.error(TAG,"",e);
            }
        }else{
            Log.error(TAG,"runningApp is null");
        }
    }

    //注意：只有在主进程应用上使用起作用
    public boolean fireEvent(String appID,String eventName,Map<String,String> paramsMap){
        WasRunningApp runningApp = mRunningAppMap.get(appID);
        if(runningApp == null || runningApp.runType == APP_RUNNING_TYPE.AT_CHILD_PROCESS){ //目标APP已退出
            return true;
        }else{ //主进程App
            return runningApp.getRuntime().getWasEngine().fireEvent(eventName,paramsMap);
        }
    }

    //支持子进程应用
    public boolean fireEventMayCrossProcess(String appID,String eventName,Map<String,String> paramsMap){
        WasRunningApp runningApp = mRunningAppMap.get(appID);
        if(runningApp == null){ //目标APP已退出
            return true;
        }else if(runningApp.runType == APP_RUNNING_TYPE.AT_CHILD_PROCESS){
            try{
                ParcelableMap map = new ParcelableMap(paramsMap);
                return runningApp.getCaller().fireEvent(eventName,map);
            }catch(Throwable e){
                return true;
            }
        }else{
            return runningApp.getRuntime().getWasEngine().fireEvent(eventName,paramsMap);
        }
    }

    public void broadCastEvent(String eventName,Map<String,String> params){
        Set<String> apps = mRunningAppMap.keySet();
        for(String appID: apps){
            fireEventMayCrossProcess(appID,eventName,params);
        }
    }
    /**
     * 检查域名是否在白名单中
     * @param url
     * @param whiteList
     * @return
     */
    public static boolean checkDomainWhiteList(String url,String whiteList) {
        boolean result = false;
        try {
            URL urlObj = new URL(url);
            String domain = urlObj.getHost().toLowerCase();
            String[] whitelistArr = whiteList.split(";");
            for (String item : whitelistArr) {
                try {
                    if (item.startsWith(".")) {
                        //以"."开头的条目匹配该域名的所有子域名
                        if (domain.endsWith(item)) {
                            result = true;
                            break;
                        } else {
                            result = false;
                        }
                    } else {
                        if (domain.equals(item)) {
                            result = true;
                            break;
                        } else {
                            result = false;
                        }
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * 为目标URL追加j_lang参数
     * @param uri
     * @return
     */
    public static String appendLangParam(String uri){
        if(uri == null || uri.trim().length() == 0){
            return uri;
        }
        String newUri = uri;

        String locationStr = "";

        //获得位置参数
        int locationPos = newUri.lastIndexOf("#");
        int questionPos = newUri.lastIndexOf("?");
        if(locationPos != -1 && locationPos > questionPos){
            locationStr = newUri.substring(locationPos);
            newUri = newUri.substring(0,locationPos);
        }

        //检验参数是否存在
        boolean hasParam=false;
        String isexitlandkey = "?";
        int questionIndex = newUri.indexOf("?");
        if(questionIndex != -1){
            if(newUri.substring(questionIndex).indexOf("j_lang") != -1){
                hasParam = true;
            }
            isexitlandkey = "&";
        }
        //添加参数
        if(!hasParam){
            newUri += isexitlandkey + "j_lang=" + LanguageManager.getInstance(). getCurrLanguageName();
        }else{
            return uri;
        }

        //添加位置参数
        newUri += locationStr;

        return newUri;
    }

    public static String  appendQueryString(String  uri, String  param){
        if(uri == null || uri.trim().length() == 0){
            return uri;
        }
        String newUri = uri;

        String locationStr = "";

        //获得位置参数
        int locationPos = newUri.lastIndexOf("#");
        if (locationPos != -1 ) {
            locationStr = newUri.substring(locationPos);
            newUri = newUri.substring(0, locationPos);
        }
        //添加参数
        newUri += (newUri.indexOf("?") != -1 ? "&" : "?");
        newUri += param;

        //添加位置参数
        newUri += locationStr;

        return newUri;
    }

    /**
     * 转换代理地址
     * @return
     */
    public String convertProxyUri(String appID,String oldUri) {
        WasRunningApp  runningApp = mRunningAppMap.get(appID);
        if(runningApp != null){
            try {
                return runningApp.getCaller().convertProxyUri(oldUri);
            } catch (Exception e) {
                Log.error(TAG,"",e);
            }
        }

        return "";
    }

    /**
     * 保持应用进程存活
     * @param appID
     */
    public void tryKeepAppProcessAlive(String appID){
        WasRunningApp  runningApp = mRunningAppMap.get(appID);
        if(runningApp != null){
            if(runningApp.runType == APP_RUNNING_TYPE.AT_CHILD_PROCESS){
                Class<?> appCls1 = getActivityClass(runningApp.actIndex);
                String APP_NAME =appCls1.getName();
                if (TextUtils.isEmpty(APP_NAME)) {
                    return;
                }
                Intent intent = null;
                if (APP_NAME.contains("App0Activity")) {
                    intent = new Intent(mContext,ProcessKeeper0.class);

                } else if (APP_NAME.contains("App1Activity")) {
                    intent = new Intent(mContext,ProcessKeeper1.class);
                }
                if (null != intent) {
                    mContext.startService(intent);
                }
            }else{
                UserSettingModule.getInstance().keepAppAlive();
            }
        }
    }

    /**
     * 取消进程存活
     * @param appID
     */
    public void cancelAppProcessAlive(String appID){
        WasRunningApp  runningApp = mRunningAppMap.get(appID);
        if(runningApp != null){
            if(runningApp.runType == APP_RUNNING_TYPE.AT_CHILD_PROCESS){
                Class<?> appCls1 = getActivityClass(runningApp.actIndex);
                String APP_NAME =appCls1.getName();
                if (TextUtils.isEmpty(APP_NAME)) {
                    return;
                }
                Intent intent = null;
                if (APP_NAME.contains("App0Activity")) {
                    intent = new Intent(mContext,ProcessKeeper0.class);

                } else if (APP_NAME.contains("App1Activity")) {
                    intent = new Intent(mContext,ProcessKeeper1.class);
                }
                if (null != intent) {
                    mContext.stopService(intent);
                }
            }else{
                UserSettingModule.getInstance().cancelAppAlive();
            }
        }
    }

    /**
     * 消息转发
     * @param memberList
     * @param mesajs
     */
    public void sendMsgForward(List<ShareCardMember> memberList, List<ShareCardSessionMessage> mesajs) {
        if(mActiveApp == null){
            return;
        }
        mActiveApp.getRuntime().getAidlManager().sendMsgForward(memberList,mesajs);
    }

    /**
     * 消息收藏
     * @param message
     */
    public void doCollectMsg(ShareCardSessionMessage message) {
        if(mActiveApp == null){
            return;
        }
        mActiveApp.getRuntime().getAidlManager().doCollectMsg(message,getCurrAppID());

    }

    /**
     * 注册消息收藏结果的回调
     * @param listener
     */
    public void registerCollectListener(OnCollectResultListener listener){
        if(mActiveApp == null){
            return;
        }
        mActiveApp.getRuntime().getAidlManager().registerCollectListener(listener);
    }

    /**
     * 注销消息收藏结果的回调
     * @param listener
     */
    public void unRegisterCollectListener(OnCollectResultListener listener){
        if(mActiveApp == null){
            return;
        }
        mActiveApp.getRuntime().getAidlManager().unregisterCollectListener(listener);
    }

    /**
     * 以POST方式打开页面
     * @param url
     * @param post_args
     */
    public void postUrl(String appId,String url,Map<String,String>post_args){
        // 构造post数据
        String postData=HttpUtil.formatPostData(post_args);
        Log.debug(TAG, "postData >> " + postData);

        Map<String,String>paramHashMap=new HashMap<>();
        paramHashMap.put("__load_type", "post");
        paramHashMap.put("__post_data", postData);
        Was.getInstance().loadApp(appId, url, paramHashMap);

    }

    public void startLoopService(String appId, LBSTraceClient traceClient,Trace track,OnTraceListener onTraceListener){

        if(!TextUtils.isEmpty(loopServiceBindedAppId)){
            return;
        }
        this.mTraceClient = traceClient;
        this.mTrace = track;
        this.mTraceListener = onTraceListener;
        this.loopServiceBindedAppId = appId;

        //保持应用进程存活
        tryKeepAppProcessAlive(appId);
        LockUtil.holdLock();
    }

    private boolean isServiceRunning(){
        return false;
    }

    /**
     * 服务跟踪停止
     */
    public void stopLoopService(){
        Log.error("Plugin"," stopLoopServiceloopServiceBindedAppId:"+loopServiceBindedAppId+" mTraceClient:"+mTraceClient);
        if(TextUtils.isEmpty(loopServiceBindedAppId)){
            return;
        }

        if(mTraceClient != null && mTrace != null && mTraceListener != null){
            mTraceClient.stopTrace(mTrace, mTraceListener);
            mTraceClient.stopGather(mTraceListener);
        }

        cancelAppProcessAlive(loopServiceBindedAppId);
        LockUtil.releaseLock();
        loopServiceBindedAppId = "";
    }
}
