/*
 * Coordinates face-scan login around one lazily created instance that holds the scan module, a
 * private preferences file of per-user opt-in flags, and the login type string read from global
 * config. init(Context) reads that type, creates the module only for type "1" when the face
 * ability is present, and registers a receiver that reapplies the user setting after a server
 * config refresh. initUserConfig reconciles the server value with the local one. setOpenScanFace
 * stores a user's flag locally, optionally only after a server update run on a worker thread
 * behind a waiting dialog. release drops the module, preferences and receiver, and showPopwinTip
 * builds a retry dialog from an error code and an action type.
 */
package com.selnotix.scanFace;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;

import com.selnotix.scanFace.baidu.BaiduScanFaceModule;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.eweixin.commonUI.was.MainProcessAppActivity;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.se.kkplus.R;

public class ScanFaceController {

    public final static String TAG = "ScanFaceController";

    public final static int SCAN_FACE_CHECK_CODE = 12;

    public static final int SCAN_FACE_REG_CODE = 11;

    /**
     * Global config key whose value is the login type: "0" means no face login, and "1" selects
     * the module created in init.
     */
    public static final String SCAN_FACE_LOGIN_CONGIF_KEY = "kk_config_scan_face_login";

    /**
     * 扫脸错误类型 注册失败
     */
    public static final int SCAN_FACE_ERROR_REGISTER_FAILED = 1003;

    /**
     * 扫脸错误类型 超时
     */
    public static final int SCAN_FACE_ERROR_TIMEOUT = 1001;

    /**
     * 扫脸错误类型 比对不通过
     */
    public static final int SCAN_FACE_ERROR_UNRECOGNIZED = 1002;

    /**
     * 扫脸错误类型 其他错误
     */
    public static final int SCAN_FACE_ERROR_OTHER_FAILED = 1004;


    /**
     * Action types that getErrorTips uses to choose the second button's text.
     */
    public static final String SCAN_FACE_ACTION_TYPE_REGISTER = "register";

    public static final String SCAN_FACE_ACTION_TYPE_CHECK = "check";

    public static final String SCAN_FACE_ACTION_TYPE_CLOSE = "close";

    /**
     * Null until an init call sees type "1" with the face ability, and reset by release.
     */
    private BaseScanFaceModule moudle;

    private static ScanFaceController instance;

    /**
     * Null before initScanFaceConfig and after release; stores one boolean per login name under
     * OPEN_SCAN_FACE_CONFIG_KEY plus that name.
     */
    private SharedPreferences pref_scanface;

    private InnerReceive innerReceive;

    /**
     * Login type string from the last init call, read by useScanFaceLogin.
     */
    private String type;

    private Context context;

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs this object, so the
     * results of setOpenScanFace are delivered on that thread.
     */
    private Handler innerHandler = new Handler();

    /**
     * The stored key is this prefix followed by the login name, e.g. login "u1" gives
     * "kk_config_open_scan_faceu1".
     */
    private static final String OPEN_SCAN_FACE_CONFIG_KEY = "kk_config_open_scan_face";

    private ScanFaceController(){

    }

    public static ScanFaceController getInstance() {
        if (instance == null){
            instance = new ScanFaceController();
        }
        return instance;
    }

    /**
     * 初始化本地人脸配置
     */
    public void initScanFaceConfig(Context context){
        // Opens the file only once; later calls keep the existing preferences whatever context is
        // passed.
        if (pref_scanface == null){
            pref_scanface = context.getSharedPreferences("config.scanface", Context.MODE_PRIVATE);
        }
    }

    /**
     * 清除人脸配置
     */
    public void clearScanFaceConfig(){
        if (pref_scanface != null){
            SharedPreferences.Editor editor = pref_scanface.edit();
            editor.clear();
            editor.commit();
        }
    }

    /**
     * context and type are replaced on every call, but a module that already exists is kept even
     * if a later call passes another type.
     */
    public void init(Context context ,String type){
        Log.debug(TAG, "ScanFaceController.init(" + type + ")");
        this.context = context;
        this.type = type;

        Log.debug(TAG, "type = " + type);

        initScanFaceConfig(context);
        if (moudle == null){
            // 创建人脸模型
            switch (type){
                case "1":
                    // useScanFaceLogin reads this.type, so it must be assigned above before this
                    // check.
                    if (useScanFaceLogin()){
                        moudle = new BaiduScanFaceModule();
                        moudle.init(context);
                    }
                    break;
                // Type "0" and any unrecognised value leave the module null.
                case "0":
                default:
                    break;
            }
        }
    }

    public void init(Context context){

        Log.debug(TAG, "ScanFaceController.init");

        // Falls back to "0" when the global config has no value, so no module is created.
        init(context,ConfigManager.getInstance().getGlobalConfig(SCAN_FACE_LOGIN_CONGIF_KEY, "0"));

        // The receiver is registered once on the application context, which later init calls do
        // not change; release() unregisters it there and resets innerReceive, so a later init
        // registers again.
        if (innerReceive == null){
            innerReceive = new InnerReceive();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.se.kkplus.easyMI.refreshUserConfigFromServerSucc");
            context.getApplicationContext().registerReceiver(innerReceive,filter);
        }
    }

    public void initUserConfig() {
        Log.debug(TAG, "initUserConfig");
        // Requires a current user and initialised preferences.
        String loginName = UserManager.getInstance().getCurrUser().getUserName();
        boolean serverContains = ConfigManager.getInstance().userContainsConfig("kk_config_open_scanface");
        boolean localContains = pref_scanface.contains(OPEN_SCAN_FACE_CONFIG_KEY + loginName);

        Log.debug(TAG, "serverContains = " + serverContains);
        Log.debug(TAG, "localContains = " + localContains);

        // A server value wins and is written only to local preferences, with no server call;
        // otherwise a stored local value is pushed into UserConfigManager, and with neither
        // nothing changes.
        if (serverContains){
            // 如果后台有配置值，则直接使用后台的配置值
            setOpenScanFace(UserConfigManager.getInstance().getOpenScanFace(), loginName);
        }else {
            // 如果后台没有值， 则使用用户本地保存的值
            if (localContains){
                boolean localValue = pref_scanface.getBoolean(OPEN_SCAN_FACE_CONFIG_KEY + loginName, false);
                UserConfigManager.getInstance().setOpenScanFace(localValue);
            }
        }
    }

    public BaseScanFaceModule getMoudle() {
        return moudle;
    }

    public boolean useScanFaceLogin(){
        if (type == null){
            return false;
        }
        // Any type except "0" counts as enabled; for example "2" returns true with no ability
        // check, while "1" also needs the BaiduFace ability.
        boolean serverConfig =!type.equals("0") ;
        if ("1".equals(type)){
            // 是否具备百度人脸服务能力
            boolean userSelectBaiDu = ThirdPartyConfigModule.hasAbility("BaiduFace");
            return serverConfig && userSelectBaiDu;
        }
        return serverConfig;
    }

    /**
     * 是否开启了登陆扫脸配置
     */
    public boolean isOpenScanFace(String loginName) {
        // Returns false before initialisation and after release, whatever was stored.
        if (pref_scanface == null){
            return false;
        }
        // 后台服务有人脸配置， 而且用户选择了， 才算开启改功能
        return pref_scanface.getBoolean(OPEN_SCAN_FACE_CONFIG_KEY + loginName, false) && useScanFaceLogin();
    }

    /**
     * 设置开启登录扫脸配置
     */
    public void setOpenScanFace(boolean isOpen, String loginName){
        // Writes only locally, with no dialog and no callback.
        setOpenScanFace(isOpen,loginName,false,null);
    }

    public interface CallBack{
        void onResult(int ret);
    }

    /**
     * With notifyServer, the local flag is written only when the server call returns 0; the dialog
     * is closed and the callback receives ret in every case.
     */
    public void setOpenScanFace(final boolean isOpen, final String loginName,boolean notifyServer,final CallBack callBack){

        if (notifyServer){
            // The waiting dialog needs an Activity, so a non-activity context is swapped for the
            // current activity for this dialog only.
            Context dialogContext = context;
            // The waiting dialog needs an Activity, so any other context is replaced by the
            // current activity for this dialog only.
            if (!(context instanceof MainProcessAppActivity)){
                dialogContext = ActivityManager.getInstance().getCurrActivity();
            }
            WaittingDialog.initWaittingDialog(dialogContext,"");
            new Thread(){
                @Override
                public void run() {
                    final int ret = UserConfigManager.getInstance().setOpenScanFace(isOpen);
                    Log.error(TAG, "setOpenScanFace ret >> " + ret);
                    if (ret == 0){
                        SharedPreferences.Editor edit =pref_scanface.edit();
                        edit.putBoolean(OPEN_SCAN_FACE_CONFIG_KEY + loginName,isOpen);
                        edit.commit();
                    }
                    // Posted through innerHandler, so the dialog is dismissed and the callback
                    // runs on the handler's thread rather than the worker thread.
                    innerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            WaittingDialog.endWaittingDialog();
                            if (callBack != null){
                                callBack.onResult(ret);
                            }
                        }
                    });
                }
            }.start();
        }else {
            SharedPreferences.Editor edit =pref_scanface.edit();
            edit.putBoolean(OPEN_SCAN_FACE_CONFIG_KEY + loginName,isOpen);
            edit.commit();
        }
    }

    /**
     * 开启扫脸
     */
    public void startActivity(Intent data, Activity activity , int type){
        // Requires init to have created a module; there is no null check.
        moudle.startActivity(data,activity,type);
    }

    /**
     * 人脸注册
     */
    public void registerFace(String url, String imgPath){

    }

    /**
     * 人脸检测
     */
    public void checkFace(String url, String imgPath){

    }

    /**
     * context is kept after release; unregistering uses its application context, matching where
     * init registered the receiver.
     */
    public void release() {
        Log.debug(TAG, "ScanFaceController.release");
        moudle = null;
        pref_scanface = null;
        if (context != null && innerReceive != null){
            context.getApplicationContext().unregisterReceiver(innerReceive);
            innerReceive = null;
        }
    }

    /**
     * Button 1 always reads "try again", button 2 takes its text from getErrorTips, and the dialog
     * cannot be dismissed by touching outside it.
     */
    public void showPopwinTip(Activity activity, int warning, String actionType, CenterTipDialog.OnPopuClickListener listener) {
        // 取出错误提示文案
        String[] errorStrs = getErrorTips(activity, warning, actionType);

        CenterTipDialog  popwin = new CenterTipDialog(activity);

        popwin.setTitleStr(errorStrs[0]);
        popwin.setMessage(errorStrs[1]);
        popwin.setButton1Text(activity.getResources().getString(R.string.scan_face_str_try_again));
        popwin.setButton2Text(errorStrs[2]);
        popwin.setCancelableOnTouchOutside(false);

        popwin.setClickListener(listener);

        popwin.show();
    }

    private String[] getErrorTips(Context context, int warning, String actionType){
        // Defaults to an empty title and message with a cancel button, so an unknown warning code
        // shows only the buttons.
        String[] ret = new String[3];
        ret[0] = "";
        ret[1] = "";
        ret[2] = context.getResources().getString(R.string.m01_str_common_cancel);
        if (warning == SCAN_FACE_ERROR_TIMEOUT){
            ret[0] = context.getResources().getString(R.string.scan_face_str_tip_timeout);
            ret[1] = context.getResources().getString(R.string.scan_face_str_tip_no_face);
        }else if (warning == SCAN_FACE_ERROR_UNRECOGNIZED){
            ret[0] = context.getResources().getString(R.string.scan_face_str_tip_unrecognized);
            ret[1] = context.getResources().getString(R.string.scan_face_str_tip_ensure_yourself);
        }else if (warning == SCAN_FACE_ERROR_REGISTER_FAILED){
            ret[0] = context.getResources().getString(R.string.scan_face_str_tip_reg_failed);
            ret[1] = context.getResources().getString(R.string.scan_face_str_tip_reg_again);
        }else if (warning == SCAN_FACE_ERROR_OTHER_FAILED){
            ret[0] = context.getResources().getString(R.string.scan_face_str_tip_failed);
            ret[1] = context.getResources().getString(R.string.scan_face_str_tip_scan_again);
        }

        // For example, SCAN_FACE_ERROR_UNRECOGNIZED with "check" gives the unrecognized title, the
        // ensure-yourself message and an "another way" button; with "close" the second button
        // reads cancel.
        if (SCAN_FACE_ACTION_TYPE_CHECK.equals(actionType)){
            ret[2] = context.getResources().getString(R.string.scan_face_str_another_way);
        }else if (SCAN_FACE_ACTION_TYPE_REGISTER.equals(actionType) || SCAN_FACE_ACTION_TYPE_CLOSE.equals(actionType)){
            ret[2] = context.getResources().getString(R.string.m01_str_common_cancel);
        }

        return ret;
    }

    /**
     * Shows the waiting dialog and runs the refresh on a new thread; this method never dismisses
     * the dialog.
     */
    public void refreshUserConfig(final Context context, final ConfigManager.UserConfigRefreshCallBack callBack) {
        Log.debug(TAG, "refreshUserConfig");
        WaittingDialog.initWaittingDialog(context,"");
        new Thread(){
            @Override
            public void run() {
                ConfigManager.getInstance().refreshUserConfigFromServer(callBack);
            }
        }.start();
    }

    class InnerReceive extends  BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Needs pref_scanface and a current user, because initUserConfig reads both.
            if ("com.se.kkplus.easyMI.refreshUserConfigFromServerSucc".equals(intent.getAction())){
                initUserConfig();
            }
        }
    }
}
