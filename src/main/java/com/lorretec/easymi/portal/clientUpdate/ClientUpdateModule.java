/*
 * Runs the periodic client update check and acts on its result. A WorkThread waits for any
 * advertisement and a short delay, then calls startupdate once per interval. startupdate asks the
 * version manager for the server's version, stores it through UpdateDAO when it is newer than the
 * stored one, and posts it to ClientUpdteHandler. The handler shows a forced or optional update
 * dialog and reports to the single static UpdateObserver; a finished package download returns
 * through the transfer callback as a second message that opens the install dialog. Separately,
 * checkShowWelcome and doUpdateFix compare the configured version with the one kept in
 * SharedPreferences to run one-time fixes after an upgrade.
 */
package com.lorretec.easymi.portal.clientUpdate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.config.Config;
import com.lorretec.common.config.ConfigModule;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.ClientVersionManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppDAO;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.ad.Advertisement;
import com.lorretec.eweixin.portal.ad.AdvertisementDAO;
import com.se.kkplus.R;

import java.io.File;
import java.util.List;

/**客户端升级模块
 * <br/>主要是检测客户端升级时用的
 */
@SuppressWarnings("unused")
public class ClientUpdateModule {
    /**
     * Created eagerly when the class loads, so the constructor and the Handler it builds run on
     * whichever thread first touches the class.
     */
    private static ClientUpdateModule instance = new ClientUpdateModule();
    private static String TAG = "clientUpdatModule";
    // 全局变量
    public static boolean is_show_update_dialog = true;
    /**
     * When true, startupdate defers the check while the screen is locked or a forced gesture
     * password is configured.
     */
    public static boolean AUTO_LOGIN = true;// 是否已经自动登录

    /**
     * A single static listener shared by every instance; setUpdateObserver replaces it, and it may
     * stay null, so each use checks for null first.
     */
    private static UpdateObserver updateObserver;

    private ClientVersionManagerInterface clientVersionManager;// 用于查服务器版本
    private Handler handler;// 处理新版本提醒和下载完成消息

    //*****************************************
    //定时检查升级线程
    private WorkThread workThread;

    /**
     * Passed both to the update dialog and to startDownloadPKG; only onFinish acts, forwarding the
     * local file path to the handler as message 2.
     */
    private TransferCallBack callBack;

    /**
     * 取到ClientUpdateModule 句柄
     * @return
     */
    public static ClientUpdateModule getInstance() {
        return instance;
    }

    public ClientUpdateModule() {
        callBack = new TransferCallBack() {
            @Override
            public void onStop(String taskId) {
            }

            @Override
            public void onPause(String taskId) {
            }

            @Override
            public void onProgress(String taskId, int progress) {
            }

            @Override
            public void onFinish(String taskId, String localPath) {
                // Posting the path, rather than calling endDownApk directly, makes the install
                // dialog run on the handler's Looper thread.
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.obj = localPath;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailed(String taskId, int retCode, String errorMsg) {
            }
        };
        clientVersionManager = DEngineInterface.getInstance().getClientVersionManager();
        // Handler() binds to the Looper of the constructing thread, and that is where both message
        // kinds are handled and the dialogs are built.
        handler = new ClientUpdteHandler();
    }

    /**
     * 开始检测升级
     */
    public void startCheckVersionTimer() {
        // Each call starts a new thread; the field keeps only the latest one, which is the only
        // one the notify and stop methods reach.
        workThread = new WorkThread();
        workThread.start();
    }

    /**
     * 触发一次检查
     */
    public void notifyCheckVersionTimerToWork() {
        if (workThread != null) {
            // Wakes the interval wait so a check runs at once; if the thread is still in its
            // start-up waits or inside startupdate, the notify is not remembered and has no
            // effect.
            workThread.startWork();
        }
    }

    /**
     * 停止检测升级
     */
    public void stopCheckVersionTimer() {
        if (workThread != null) {
            // The thread ends only after its current startupdate returns, since the flag is read
            // at the top of the loop.
            workThread.stopWork();
            workThread = null;
        }
    }

    /**功能:广告展示后,启动定时器 <br/>
     *
     */
    public void notifyAdTimer() {
        if (workThread != null) {
            // Ends the advertisement wait early; called before that wait begins or after it ends,
            // it has no effect.
            workThread.notifyAdTimer();
        }
    }

    /**功能:开始升级 <br/>
     *
     */
    private void startupdate() {
        Log.info(TAG, "Client start CheckUpdate");
        Log.debug("StartOverTimeLine", "Client start CheckUpdate");
        // A value of "1" or "2" is treated like a locked screen below; any other value, including
        // the default "0", is not.
        String key = ConfigManager.getInstance().getGlobalConfig("kk_config_force_gesture_pwd", "0");
        if (AUTO_LOGIN) {
            //如果是一键登录锁屏后，则监听锁屏，然后再执行检查升级
            Log.debug("StartOverTimeLine", "startupdate isLockScreen ");
            boolean lockScreen = TimerDetectedModule.getInstance().isLockScreen();
            if ("1".equals(key) || "2".equals(key) || lockScreen) {

                // Every deferred pass registers a new observer, which re-runs the whole check when
                // an unlock is reported; this pass itself does nothing more.
                TimerDetectedModule.getInstance().addLockScreenObserver(new TimerDetectedModule.LockScreenObserver() {
                    @Override
                    public void notifyLockScreen(boolean isLock) {
                        if (isLock == false) {
                            startupdate();
                        }
                    }
                });
                return;
            }
        }
        ClientVersion currVer = getCurrentVersion();
        String curCode = currVer.code;
        // The installed version's code is sent to the server, which answers with its own version
        // and a retCode.
        com.lorretec.easymi.engine.interfaceLayer.bean.version.ClientVersion clientVer = clientVersionManager.checkVersion(curCode);
        // Any nonzero retCode is reported to the observer as "no new version", and nothing is
        // stored.
        if (clientVer.retCode != 0) {
            Log.error(TAG, "查询版本信息 retCode >> " + clientVer.retCode);
            if (updateObserver != null) {
                updateObserver.update(false, false);
            }
            return;
        }

        boolean isSaveNewVer = false;
        ClientVersion tempVersion = new ClientVersion();
        tempVersion.code = clientVer.code;
        tempVersion.visibleVersion = clientVer.visibleVersion;
        tempVersion.packageSize = clientVer.packageSize;
        tempVersion.innerCode = clientVer.innerCode;
        tempVersion.isForceUpdate = clientVer.isForceUpdate;
        tempVersion.digest = clientVer.digest;
        tempVersion.descs = clientVer.descs;
        tempVersion.packageDescType = clientVer.packageDescType;
        Log.error(TAG, "查询版本信息 packageDescType >> " + tempVersion.packageDescType);
        Log.error(TAG, "查询版本信息 descs >> " + tempVersion.descs);
        ClientVersion newVer = getNewVersion();
        if (newVer == null) {// 第一次检查
            isSaveNewVer = false;
            // With nothing stored yet, the server's answer is stored even if it is not newer, and
            // the cancel flags are reset for its code.
            saveNewVersion(tempVersion);
            saveClickUndownloadFlag(false, tempVersion.code, false, false);
            newVer = getNewVersion();
        } else {
            // Only a larger innerCode replaces the stored version; an equal or smaller one keeps
            // the stored version and its cancel flags.
            if (newVer.innerCode < tempVersion.innerCode) {
                isSaveNewVer = true;
                saveNewVersion(tempVersion);
                saveClickUndownloadFlag(false, tempVersion.code, false, false);
            }
        }

        // Numeric compare of the digit groups: "10" sorts after "9".
        boolean isNeedUpdate = compareVersionCodes(tempVersion.code, currVer.code) > 0;
        Log.error(TAG, "needUpdate >> " + isNeedUpdate);

        if (isNeedUpdate) {
            // In the else branch, newVer still holds the previously stored version, so the task
            // looked up here is the older package's download. For example, with stored innerCode 5
            // and server innerCode 6, task "5" is deleted if it is downloading or finished.
            TransferManagerInterface.TaskState taskState = DEngineInterface.getInstance().getTransferManager().getTaskState("" + newVer.innerCode);
            this.getClickUndownloadFlag();
            if (isSaveNewVer && (taskState == TransferManagerInterface.TaskState.DOWNLOADING || taskState == TransferManagerInterface.TaskState.FINISH)) {
                DEngineInterface.getInstance().getTransferManager().deleteClientApkTask("" + newVer.innerCode);
            }

            // Posts the server's version, not the stored one, with a 500 ms delay; the handler
            // then chooses the forced or optional dialog.
            Message msg=handler.obtainMessage();
            msg.what=1;
            msg.obj=tempVersion;
            handler.sendMessageDelayed(msg,500);
        } else {
            // Reached when the server code is not greater than the installed one, for example
            // server "v6.0.2" against installed "v6.0.2".
            if (updateObserver != null) {
                updateObserver.update(false, false);
            }

        }
    }

    /**功能: 结束下载 <br/>
     */
    public void endDownApk(String localPath) {
        Log.info(TAG, "Client APK package downLoadOver");
        ClientVersion newVersion = getNewVersion();
        // The label comes from the stored new version, while the dialog installs the file at the
        // downloaded path.
        UpdateDialog dialog = new UpdateDialog(ActivityManager.getInstance().getCurrActivity(), 0, newVersion.visibleVersion,
                false, localPath, newVersion);
        dialog.setTitle(ActivityManager.getInstance().getCurrActivity().getResources().getString(R.string.m01_Setup));
        dialog.show();
    }

    /**功能: 开始下载<br/>
     * @param url
     */
    public void startDownloadPKG(String url) {
        // Completion comes back through callBack, whose onFinish reaches endDownApk by way of the
        // handler.
        DEngineInterface.getInstance().getTransferManager().downloadClientPkg(url, callBack);
    }

    /**功能:取出客户端当前版本<br/>
     * @return
     */
    public ClientVersion getCurrentVersion() {
        return UpdateDAO.getCurrentVersion();
    }

    /**功能: 保存最新客户端版本<br/>
     * @param ver 版本号
     */
    private void saveNewVersion(ClientVersion ver) {
        UpdateDAO.saveNewVersion(ver);
    }

    /**功能:取出新版本信息<br/>
     * @return
     */
    public ClientVersion getNewVersion() {
        return UpdateDAO.getNewVersion();
    }

    /**功能:保存客户点取消是要执行的动作<br/>
     */
    public void saveClickUndownloadFlag(boolean isDown, String version, boolean isSteup, boolean isInstalled) {
        UpdateDAO.saveClickUndownloadFlag(isDown, version, isSteup, isInstalled);
    }

    /**功能:获取客户点取消时要执行的动作<br/>
     * @return
     */
    public ClientDialogCancelFlag getClickUndownloadFlag() {
        return UpdateDAO.getClickUndownloadFlag();
    }

    /**功能: 客户端升级弹出对话框<br/>
     * @param ver 新版本
     */
    @SuppressWarnings("rawtypes")
    private void ClientUpdateDialog(ClientVersion ver) {
        Activity activity = ActivityManager.getInstance().getCurrActivity();
        UpdateDialog dialog = new UpdateDialog(activity, 0, ver.visibleVersion, true, ver, callBack);
        dialog.setTitle(activity.getResources().getString(R.string.m01_CheckUpdate));
        boolean b = activity.isFinishing();
        // No dialog is shown over an activity that is already finishing.
        if (b == false) {
            dialog.show();
        }

    }

    /**功能:启动欢迎界面<br/>
     * @param context
     * @return
     */
    public boolean checkShowWelcome(Context context) {
        Log.info(TAG, "checkShowWelcome");
        ConfigModule config = com.lorretec.common.config.Config.getInstance().getMoudle("Engine");
        boolean needShowWelcome = config.getBooleanItem("needShowWelcome", true);
        String verName = config.getStringItem("version", "");
        SharedPreferences sharedPreferences = context.getSharedPreferences("lastVersion", Context.MODE_PRIVATE);
        String lastVersion = sharedPreferences.getString("lastVersion", "");
        // This branch is taken on the first launch after an install, an upgrade or
        // clearLastVersion. For example, stored "v6.0.1" with configured "v6.0.2" stores "v6.0.2",
        // runs doUpdateFix and returns needShowWelcome; the next launch returns false.
        if (!lastVersion.equals(verName)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("lastVersion", verName);
            // The new value is committed before doUpdateFix runs, so the fixes are attempted only
            // once per version change, even if they fail.
            editor.commit();
            doUpdateFix(context, lastVersion, verName);
            return needShowWelcome;
        }
        return false;
    }

    /**功能:重新安装之后的处理<br/>
     *
     */
    public void doUpdateFix(Context context, String lastVerison, String currentVersion) {
        Log.debug(TAG, "doUpdateFix lastVerison " + lastVerison + " currentVersion " + currentVersion);
        try {
            // A version without a leading "v", such as the empty value seen on first install,
            // skips every fix.
            if (!lastVerison.startsWith("v")) {
                return;
            }
            if (!currentVersion.startsWith("v")) {
                return;
            }
            if (lastVerison.startsWith("v5") && currentVersion.startsWith("v6")) {
                Log.debug(TAG, "v5 -> v6");
                //应用预置图标的大小为41525
                List<App> allAppInfo = AppDAO.getInstance().getAllAppInfo();
                for (App app : allAppInfo) {
                    String iconPath = app.getIconPath();
                    // A failure on one app is swallowed, so the remaining icons are still checked;
                    // a missing file has length 0 and is left alone.
                    try {
                        File file = new File(iconPath);
                        long size = file.length();
                        if (size == 41525) {
                            byte[] defaultIcon = AppModule.getInstance().getDefaultAppIcon();
                            FileUtil.saveFileContent(iconPath, defaultIcon);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // This check is independent of the v5 case; it sets the logo version of every stored
            // app to 0.
            if (lastVerison.startsWith("v6.0.1") && currentVersion.startsWith("v6.0.2")) {
                Log.debug(TAG, "v6.0.1-> v6.0.2");
                List<App> allAppInfo = AppDAO.getInstance().getAllAppInfo();
                for (App app : allAppInfo) {
                    String appId = app.getAppId();
                    AppDAO.updateAppLogoVersion(appId, 0L);
                }
            }
        } catch (Exception e) {
        }

    }

    /**功能:检测是否需要更新  客户端<br/>
     *
     */
    public boolean checkNeedUpdateClient() {
        ClientVersion currentVersion = ClientUpdateModule.getInstance().getCurrentVersion();
        ClientVersion newVersion = ClientUpdateModule.getInstance().getNewVersion();
        if (newVersion == null) {
            return false;
        }
        // Returns false until some server check has stored a version. It uses the same
        // ordering as startupdate.
        boolean isNeedUpdate = compareVersionCodes(newVersion.code, currentVersion.code) > 0;
        return isNeedUpdate;
    }

    /**
     * Compares two version strings by their digit groups and returns a negative, zero or positive
     * int whose size carries no meaning. Leading non-digits are dropped, the rest is split on runs
     * of non-digits, and each pair of groups is compared after removing leading zeros. A missing
     * group counts as empty, so "v6.0" equals "v6.0.0" and "v6.1" is greater than "v6.0.9". Null
     * arguments throw NullPointerException.
     */
    public static int compareVersionCodes(String a, String b) {
        String[] pa = a.replaceAll("^\\D+", "").split("\\D+");
        String[] pb = b.replaceAll("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Numbers are never parsed, so groups of any length compare without overflow; "007"
            // and "7" both become "7", and "0" becomes empty.
            String x = i < pa.length ? pa[i].replaceFirst("^0+", "") : "";
            String y = i < pb.length ? pb[i].replaceFirst("^0+", "") : "";
            // The longer digit string is the larger number: "10" against "9" returns 1. Equal
            // lengths compare as text, which for digits is numeric order.
            if (x.length() != y.length()) {
                return x.length() - y.length();
            }
            int c = x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**功能:清除保存的版本号 <br/>
     *
     */
    public void clearLastVersion(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("lastVersion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // An empty value never matches a non-empty configured version, so the next
        // checkShowWelcome treats the launch as a version change, and doUpdateFix skips its fixes
        // because "" does not start with "v".
        editor.putString("lastVersion", "");
        editor.commit();
    }

    public void setUpdateObserver(UpdateObserver observer) {
        ClientUpdateModule.updateObserver = observer;
    }

    //---------------------------------------------------------内部类
    private class WorkThread extends Thread {

        /**
         * Nothing notifies this lock, so the wait on it is a fixed 2-second pause.
         */
        private Object firstWaitLock = new Object();
        /**
         * Notified by notifyAdTimer to end the advertisement wait early.
         */
        private Object adWaitLock = new Object();
        /**
         * Guards the interval wait; stopWork and startWork notify it to end that wait early.
         */
        private Object lock = new Object();
        /**
         * Declared volatile so that a stopWork call from another thread is seen by the loop.
         */
        private volatile boolean executeFlag = true;

        @Override
        public void run() {

            ConfigModule config = Config.getInstance().getMoudle("Engine");
            // The interval is in minutes; the default 60 gives waits of 60 * 60 * 1000 = 3,600,000
            // ms. A configured 0 makes wait(0) block until startWork or stopWork notifies.
            int checkInterval = config.getIntItem("clientVersionCheckInterval", 60);
            //如果有广告需要等待广告展示后再进行升级检测
            Advertisement queryAdInformation = AdvertisementDAO.queryAdInformation();
            try {
                synchronized (adWaitLock) {
                    Log.debug("StartOverTimeLine", "adWaitLock  ad = " + queryAdInformation);
                    if (queryAdInformation != null) {
                        // Waits only when an advertisement is stored, for at most 6 seconds or
                        // until notifyAdTimer.
                        adWaitLock.wait(6000);
                    }
                }

                synchronized (firstWaitLock) {
                    Log.debug("StartOverTimeLine", "firstWaitLock  2000");
                    firstWaitLock.wait(2000);
                }

            } catch (Exception e) {
                Log.error(TAG, "", e);
            }

            while (executeFlag) {
                try {
                    Log.debug("StartOverTimeLine", "startupdate ");
                    startupdate();
                    synchronized (lock) {
                        lock.wait(checkInterval * 60 * 1000L);
                    }
                } catch (Exception e) {
                    Log.error(TAG, "", e);
                }
            }
            Log.info(TAG, "ClientUpdateModule.WorkThread died...");

        }

        public void stopWork() {
            executeFlag = false;
            synchronized (lock) {
                lock.notify();
            }
        }

        public void startWork() {
            synchronized (lock) {
                lock.notify();
            }
        }

        public void notifyAdTimer() {
            synchronized (adWaitLock) {
                Log.debug("StartOverTimeLine", "adWaitLock  notify");
                adWaitLock.notify();
            }
        }

    }

    public static class ClientUpdteHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 carries the server's ClientVersion from startupdate; message 2 carries the
            // downloaded file path from callBack.
            if (msg.what == 1) {
                // The broadcast goes out for every new-version message, forced or not, before any
                // dialog is shown.
                BroadcastSender.getInstance().sendClientNewVersionBC();
                ClientVersion clientVer=(ClientVersion) msg.obj;
                if (clientVer.isForceUpdate) {
                    // Once the flag is cleared, later forced-update messages show nothing and do
                    // not notify the observer.
                    if (is_show_update_dialog) {
                        Log.info(TAG, "强制升级");
                        Activity currActivity = ActivityManager.getInstance().getCurrActivity();
                        ForceUpdateDialog forceUpdateDialog = new ForceUpdateDialog(currActivity, clientVer);
                        boolean b = ((Activity) currActivity).isFinishing();
                        if (b == false) {

                            Log.info(TAG, "强制升级  显示 +" + ((Activity) currActivity).getLocalClassName());
                            forceUpdateDialog.show();
                        }
                        // Cleared even when the activity was finishing and no dialog appeared.
                        is_show_update_dialog = false;
                        if (updateObserver != null) {
                            updateObserver.update(true, true);
                        }
                    }
                } else {
                    // The flags are read fresh from UpdateDAO; startupdate resets them whenever it
                    // stores a newer version, so a newer version prompts again.
                    ClientDialogCancelFlag flag = ClientUpdateModule.getInstance().getClickUndownloadFlag();
                    Log.error(TAG, "flag.isDown:" + flag.isDown);
                    if (!flag.isDown) {//如果上一次取消，上次点了下载，但未完成，则不需要再次提醒. 这时可能是同1个版本或者是更新的版本
                        ClientUpdateModule.getInstance().ClientUpdateDialog(clientVer);


                    }

                    if (updateObserver != null) {
                        updateObserver.update(true, false);
                    }


                }
            } else if (msg.what == 2) {
                ClientDialogCancelFlag flag = ClientUpdateModule.getInstance().getClickUndownloadFlag();
                // A set isSetup flag suppresses the install dialog for a finished download.
                if (!flag.isSetup) {
                    ClientUpdateModule.getInstance().endDownApk((String) msg.obj);
                }
            }
        }
    }

    /**
     * Called with (false, false) when the check fails or finds nothing newer, (true, false) for an
     * optional update, and (true, true) for a forced one.
     */
    public interface UpdateObserver {
        void update(boolean isNewVersion, boolean isForce);
    }
}
