/*
 * Sets up each process when Android creates it: shared libraries load in every process, then the
 * process name picks one of three setups. Names containing ":app" get the app-process log config,
 * a WasAppRuntime and the engine service. Other names with a colon get only the shared steps. A
 * name without a colon is the main process, which gets its own log config, extra log tags, the
 * database and the engine service. Startup progress goes both to logcat and to a small startup.log
 * file, so initStartupLog must run before any startupLog call.
 */
package com.lorretec.easymi;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.text.emoji.EmojiCompat;
import android.support.text.emoji.bundled.BundledEmojiCompatConfig;

import com.ali.meeting.module.AliMeetingThreadPool;
import com.ali.meeting.module.di.IocContainer;
import com.huawei.hms.agent.HMSAgent;
import com.velnetor.tools.JrmfClient;
import com.lorretec.common.config.Config;
import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.common.log.LogManager;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.safe.SafeTool;
import com.lorretec.easymi.was.plugin.phone.CallObserver;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.eweixin.commonUI.dialog.PerpetualDialogManager;
import com.lorretec.eweixin.portal.avchat.nim.NimAVChatModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.util.ZManagerUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

/**
 * One object exists per process; instance is set in onCreate, so getInstance returns null before
 * then, or when onCreate returned early.
 */
@SuppressLint("NewApi")
/** 
 * 应用类。应用于整个应用进程生命周期
 *  
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class EasyMIApplication extends Application{
    private static final String TAG="System";
    private static EasyMIApplication instance;
    /**
     * True only after onCreate runs the branch for a process name without a colon; false in every
     * other case, including before onCreate.
     */
    public static boolean atMainProcess=false;
    /**
     * Volatile so a value set on one thread is seen by reads on other threads without locking.
     */
    private volatile boolean isEngineRead =false;
    /**
     * Absolute path of startup.log, filled by initStartupLog.
     */
    private volatile String logFilepath;
    /**
     * Formats startup.log timestamps down to milliseconds.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
    /**
     * Created only in ":app" processes, so it stays null in the main process and in other
     * sub-processes.
     */
    public WasAppRuntime runtime; //Wortwave工作引擎
    /**
     * Stays false until the X5 view-init callback in initX5 reports success.
     */
    public boolean isX5Environment = false;

    public static EasyMIApplication getInstance() {
        return instance;
    }

    /**
     * Matches this process's pid against the running-process list, e.g. pid 4321 listed as
     * "pkg:app1" gives "pkg:app1"; returns null when nothing matches and the API level is below
     * 28.
     */
    public String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }

        // Some systems (and test runtimes) list no processes here; from API 28 the name can be
        // asked directly.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return null;
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static void doEnableStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    /**
     * Sets a thread policy that permits all operations on the calling thread.
     */
    private static void enableStrictMode() {
        if (Build.VERSION.SDK_INT >= 9) {
            doEnableStrictMode();
        }

        if (Build.VERSION.SDK_INT >= 16) {
            // On API 16 and up the same policy is applied again when the looper handles this
            // message, which is placed ahead of anything already queued.
            new Handler().postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    doEnableStrictMode();
                }
            });
        }
    }

    /**
     * Allows core download on mobile data, registers progress logging, then starts X5 init;
     * results arrive only through the callbacks.
     */
    public void initX5(){
        Log.error("x5", "initX5");
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.error("x5","加载内核是否成功:"+b);
                isX5Environment = b;
            }

            @Override
            public void onCoreInitFinished() {
                Log.error("x5","onCoreInitFinished");
            }
        };
        QbSdk.setTbsListener(new com.tencent.smtt.sdk.TbsListener() {

            @Override
            public void onDownloadProgress(int i) {
                Log.error("x5","Core Downloading: "+i);
            }
            @Override
            public void onInstallFinish(int i) {
                Log.error("x5","onInstallFinished: "+i);
            }
            @Override
            public void onDownloadFinish(int i) {
                Log.error("x5","onDownloadFinished: "+i);
            }
        });
        QbSdk.initX5Environment(this,cb);
    }

    public void onCreate() {
        // When this returns true the rest of onCreate is skipped, so instance, the startup log and
        // every library below stay uninitialised in this process.
        if(ZManagerUtil.onCreateSSDK(this)) return;
        CustomException.getInstance().init();
        // Must precede the first startupLog call, because it sets the path that call appends to.
        initStartupLog(this.getApplicationContext());
        startupLog(TAG, "EasyMIApplication.onCreate(),init base things...");
        instance = this;
        enableStrictMode();
        Context context=this.getApplicationContext();
        // Constants and Res are set up before the process name is read, so every process type has
        // them.
        Constants.init(context);
        Res.getInstance().init(context);
        String processName = getCurProcessName(context);
        startupLog(TAG,"processName:" + processName);

        startupLog(TAG, "Start to deny Ptrace.");

        startupLog(TAG,"init Jrmp lib...");
        //初始化金融钱包 金瑞蒙付的lib包
        JrmfClient.init(this);
        //true打开log
        JrmfClient.isDebug(false);

        //load configurations.读取配置文件。
        Config.getInstance().init(this, "config/config.xml");
        LanguageManager.getInstance().init(context);
        CallObserver.getInstance().init(context);
        startupLog(TAG,"finish CallObserver init");
        SafeTool.init();
        startupLog(TAG,"finish SafeTool init");
        //初始化表情库
        EmojiCompat.Config config=new BundledEmojiCompatConfig(context);
        // The callback is registered on the config before EmojiCompat.init below, so it receives
        // the init outcome.
        config.setReplaceAll(true);
        config.registerInitCallback(new EmojiCompat.InitCallback() {
            public void onInitialized() {
                Log.info(TAG, "EmojiCompat initialized");

            }

            public void onFailed(Throwable throwable) {
                Log.error(TAG, "EmojiCompat initialization failed", throwable);

            }
        });
        //初始化华为推送。
       HMSAgent.init(this);

        EmojiCompat.init(config);
        startupLog(TAG, "finish EmojiCompat init");
        //初始化网易云信lib包。
        NimAVChatModule.getInstance().initNimSDK(this);
        startupLog(TAG,"finish NimSDK init");
        //初始化阿里云音视频会议。
        IocContainer.getInstance().init(this);
        //初始化阿里云中阿里SDK线程池。
        AliMeetingThreadPool.getInstance().init(this);

        //初始化对话框管理器
        PerpetualDialogManager.getInstance().init(context);
        //初始化针对每家企业的独立配置。
        ConfigManager.getInstance().initCorpConfig(context);
        //初始化测试组配置。
        ConfigManager.getInstance().initDebugConfig();


        try {

            /**
             * 分进程初始化
             * 根据进程类型确实是否初始化工作。
             */
            if (processName.contains(":app")) {
                atMainProcess = false;

                //启动服务，让其在后台静静的待着
                startService(new Intent(this, EngineService.class));

                //初始化日志管理组件
                boolean servicePrecess = processName.contains(":appservice");
                HashMap<String, String> params = new HashMap<String, String>();
                if (servicePrecess) {
                    params.put("i", "service");
                } else {
                    params.put("i", processName.substring(processName.length() - 1));
                }
                LogManager.getInstance().setNameParams(params);

                LogManager.getInstance().init(context,
                        "config/log_was.xml");

                PermissonCheckModule.getInstance().init(context);

                onInitAppProcess();

                // Built after onInitAppProcess, so any override of that hook has run before the
                // runtime exists.
                runtime = new WasAppRuntime(context);

            } else if (processName.contains(":")) {
                //其他子进程
                atMainProcess = false;

                //这里不做LogManager初始化

            } else {
                //主进程部分

                atMainProcess = true;


                //初始化日志管理组件
                LogManager.getInstance().init(context,
                        "config/log.xml");
                startupLog(TAG, "finish LogManager init");
                Config.getInstance().getMoudle("Engine").getStringItem("version", "unknow_version");
                startupLog(TAG, "finish bugly init");
                // Tags come from the "log_tags" preferences; a null array is passed when none are
                // stored.
                LogManager.getInstance().setAddtionalTag(this.getAdditionalLogTags(context));

                //初始化数据库组件
                DBHelper.getInstance().init(context, new AssetDBVersionManager(context));





                //启动服务，让其在后台静静的待着
                startService(new Intent(this, EngineService.class));
            }
        } catch (Exception e) {
            // An exception stops the rest of the chosen branch, but onCreate still finishes and
            // writes its end-of-init line.
            Log.error(TAG, "EasyMIApplication.init failed!!!", e);
        }
        startupLog(TAG, "EasyMIApplication.onCreate(),init end.");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super.attachBaseContext, before onCreate, so classes in secondary dex
        // files are loadable once onCreate runs.
        MultiDex.install(this);
        if(ZManagerUtil.attachBaseContextSSDK(this))return ;
    }

    /**
     * Splits the stored comma list, e.g. "net,ui" gives {"net","ui"}; returns null when the value
     * is missing or empty, or when reading fails.
     */
    private String[] getAdditionalLogTags(Context context) {
        String[] retStrings = null;
        //* 从SharedPreferences读取附加日志标签，以逗号分隔。

        try {
            String ret = null;
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences pref = context.getSharedPreferences("log_tags", 0);
            ret = pref.getString("tags", "");
            if (ret != null && !ret.equals("")) {
                retStrings = ret.split(",");
            }
        } catch (Exception e) {
        }

        return retStrings;
    }

    public boolean isEngineRead(){
        return isEngineRead;
    }

    public void setEngineRead(boolean isEngineRead){
        this.isEngineRead = isEngineRead;
    }

    /**
     * 给应用初始化使用。
     */
    public void onInitAppProcess() {

    }

    /**
     * 获取与应用进程名相同的运行进程的UID.
     * @param context
     * @return
     */

    public String getCurProcessUserID(Context context) {
        // Compares each running process name with the application's default process name and
        // returns that process's uid as a string, or "" when none matches.
        ActivityManager mActivityManager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String uid="";
        ApplicationInfo applicationInfo = getApplicationInfo();
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                mActivityManager.getRunningAppProcesses();                //应用程序运行管理类
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {//枚举进程
            if (appProcess.processName != null) {
                if (appProcess.processName.equals(applicationInfo.processName)) {
                    //获取应用程序UID
                    uid=String.valueOf(appProcess.uid);
                    break;
                }
            }
        }
        return uid;
    }

    /**
     * Uses the external files dir plus "log/" when available, otherwise a path under
     * /data/data/<package>/log/, then appends startup.log.
     */
    private void initStartupLog(Context context){
        File dir=context.getExternalFilesDir(null);
        if(dir!=null){
            logFilepath=dir.getAbsolutePath();
            if(!logFilepath.endsWith("/")){
                logFilepath+="/";
            }
            logFilepath+="log/";
        }else{
            logFilepath="/data/data/"+context.getPackageName()+"/log/" ;
        }
        logFilepath+="startup.log";
        File nowFile=new File(logFilepath);
        boolean needRecreate=false;
        if(nowFile.exists()){
            // Keeps the file near 10 KB: 10240 bytes or more deletes and recreates it empty, e.g.
            // 12000 bytes triggers a reset while 9000 bytes keeps appending.
            if(nowFile.length()>=10*1024){
                nowFile.delete();
                needRecreate=true;
            }

        }else{
            needRecreate=true;
        }

        if(needRecreate){
            try {
                // Parent directories are created first so createNewFile does not fail on a missing
                // log folder; failures only go to logcat.
                FileUtil.checkAndCreateDirs(logFilepath);
                nowFile.createNewFile();
            } catch (IOException e) {
                android.util.Log.e(TAG,"",e);
            }

        }

        android.util.Log.i(TAG, logFilepath);
    }

    /**
     * Opens the file in append mode on every call and closes it in finally, writing
     * "timestamp:tag:message" with a CRLF ending; write failures are logged, never thrown.
     */
    private void startupLog(String tag,String message){
        android.util.Log.i(tag, message);
        PrintWriter pw=null;
        try {
            pw=new PrintWriter(new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(logFilepath, true))), false);
            pw.write(sdf.format(System.currentTimeMillis())+":"+tag+":"+message+"\r\n");

            pw.flush();
        } catch (Exception e) {
            android.util.Log.e(tag,"",e);
        }finally{
            if(pw!=null){
                pw.close();
            }
        }
    }

    public void onTerminate() {
        // Releases the HMSAgent initialised in onCreate after the superclass teardown.
        super.onTerminate();
        HMSAgent.destroy();
    }

}
