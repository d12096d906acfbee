/*
 * Keeps one process-wide instance that layers configuration from three sources: debug overrides
 * read from the sdcard, per-user SharedPreferences named by user id, and company-wide
 * SharedPreferences. Callers run initCorpConfig and initUserConfig to open the preference files.
 * The release methods null them out, after which getters fall back to their defaults, while the
 * setters require the files to be open. User settings sync with the server through UserManagerPrx:
 * refreshUserConfigFromServer pulls entries newer than a stored timestamp, and setUserConfig with
 * saveNow pushes one value before writing it locally. Successful server loads are announced
 * through BroadcastSender.
 */
package com.lorretec.easymi.engine.modal.config;

import KK.CorpConfig;
import KK.EState;
import KK.GetUserConfigRequest;
import KK.GetUserConfigResponse;
import KK.GetUserConfigResponseHolder;
import KK.SetUserConfigRequest;
import KK.SetUserConfigResponse;
import KK.SetUserConfigResponseHolder;
import KK.UserConfig;
import KK.UserManagerPrx;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * 管理用户配置和公司自定义配置
 *
 */
public class ConfigManager {
    public static final String TAG = "Engine.Config";
    /**
     * Debug overrides loaded by initDebugConfig. getGlobalConfig checks this map before any
     * preferences, so an entry here masks both user and company values.
     */
    private Map<String, String> mockConfigMap = new HashMap<String, String>();
    /**
     * Reads debugConfig.txt from the sdcard root as UTF-8 JSON and merges its key/value pairs into
     * mockConfigMap, overwriting keys already present. A missing or unparsable file is caught
     * without notice and leaves the map as it was. The stream is closed in finally either way.
     */
    public void initDebugConfig(){
        FileInputStream fis = null;
        try {
            String filePath = AndroidUtil.getSdcardRootPath()+"debugConfig.txt";
            fis = new FileInputStream(filePath);
            String s = IOUtils.toString(fis, Charset.forName("UTF-8"));
            Map<String, String> map =JSONParser.parse(s);
            for(Map.Entry<String, String> me : map.entrySet()){
                mockConfigMap.put(me.getKey(), me.getValue());
            }
        } catch (Exception e) {
        }finally{
            IOUtil.closeInputStream(fis);
        }
    }

    /**
     * Reports the outcome of refreshUserConfigFromServer. refreshSucceed is called on retCode 0,
     * even when nothing changed. refreshFail is called when there is no proxy, a non-zero retCode
     * or an exception.
     */
    public interface UserConfigRefreshCallBack{
        void refreshSucceed();
        void refreshFail();
    }

    /**
     * Set by initCorpConfig and cleared by releaseCorpConfig. The finger-tip and send-photo
     * settings open their own preference files through it.
     */
    private Context context;
    /**
     * 命名规则：
     * 1、KK系统的全局配置以"kk_sysconfig_"开头
     */
    public static final String CONFIG_PRIVACY_AGREEMENT_FOR_MARKET = "kk_sysconfig_privacy_agreement_for_market";
    public static final String CONFIN_SETUP_FINGER_TIPS = "kk_sysconfig_setup_finger_tips";//用户是否接受外发指纹不在提示
    public static final String CONFIN_SETUP_PHOTO_TIPS = "kk_sysconfig_setup_photo_tips";//用户是否接受外发照片不在提示

    private static ConfigManager instance;
    /**
     * Per-user preferences in the file "config.user.<id>". This is null before initUserConfig and
     * after releaseUserConfig, and then the getters return their defaults.
     */
    private SharedPreferences pref_user;
    private SharedPreferences pref_corp;

    /**
     * Key inside pref_user that holds the largest server lastUpdate seen so far, used as the
     * cursor for incremental refreshes.
     */
    private static final String KEY_USER_CONFIG_LASTUPDATE = "__user__config__lastupdate";

    private ConfigManager() {
    }

    /**
     * Creates the single shared instance lazily on the first call.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }
    /**
     * Removes every company key. Does nothing when initCorpConfig has not run.
     */
    public void clearCorpConfig(){
        if(pref_corp == null)
            return;
        Editor editor = pref_corp.edit();
        editor.clear();
        editor.commit();
    }
    /**
     * 初始化公司配置
     */
    public void initCorpConfig(Context context) {
        this.context = context;
        pref_corp = context.getSharedPreferences("config.corp",
                Activity.MODE_PRIVATE);
    }

    /**
     * 初始化用户配置
     *
     * @param id
     */
    public void initUserConfig(int id,Context context) {
        // Each user id gets its own file, e.g. id 42 opens "config.user.42", so switching users
        // only needs another call here.
        pref_user = context.getSharedPreferences("config.user."+id, Activity.MODE_PRIVATE);
    }

    /**
     * 释放用户配置
     */
    public void releaseUserConfig() {
        // Only drops the reference. The stored values stay on disk for the next initUserConfig
        // with the same id.
        pref_user = null;
    }
    /**
     * 释放公司配置
     */
    public void releaseCorpConfig() {
        // Also clears context, after which setFingerTips and setSendPhoto need initCorpConfig
        // again.
        pref_corp = null;
        this.context = null;
    }

    /**
     * 保存配置到本地文件
     *
     * @param ccs
     */
    public void saveCorpConfig(CorpConfig[] ccs) {
        // Requires initCorpConfig to have run, because pref_corp is used here without a null
        // check.
        Log.debug(TAG, "saveCorpConfig(" + ccs.length + ")");
        Editor edt = pref_corp.edit();
        for (CorpConfig cc : ccs) {
            Log.debug(TAG, "config:[" + cc.configName + "," + cc.configValue
                    + "]," + cc.configState.name());

            // All entries go into one editor and are committed together. An InValid entry deletes
            // its key and anything else overwrites it, e.g. [a=1 Valid, b InValid] leaves a="1"
            // and no b.
            if (cc.configState == EState.InValid) {
                edt.remove(cc.configName);
            } else {// 直接覆盖
                edt.putString(cc.configName, cc.configValue);
            }
        }
        edt.commit();

        // 发出广播
        BroadcastSender.getInstance().sendRefreshConfigFromServerSuccBC();
    }

    /**
     * 获取用户配置项
     *
     * @param configName 配置项名称
     * @return
     */
    public String getUserConfig(String configName) {
        if (pref_user == null)
            return null;
        return pref_user.getString(configName, null);
    }

    /**
     * 获取用户配置项
     *
     * @param configName 配置项名称
     * @param returnVal 默认返回值
     * @return
     */
    public String getUserConfig(String configName, String returnVal) {
        if (pref_user == null)
            return returnVal;
        return pref_user.getString(configName, returnVal);
    }

    /**
     * 获取用户配置项
     *
     * @param configName 配置项名称
     * @param returnVal 默认返回值
     * @return
     */
    public boolean getUserConfig(String configName, boolean returnVal) {
        if (pref_user == null)
            return returnVal;

        // Android's getBoolean throws ClassCastException when the key holds another type, such as
        // a string written by a server refresh or by setUserConfig(String, String).
        return pref_user.getBoolean(configName, returnVal);
    }

    /**
     * 获取用户配置项
     *
     * @param configName 配置项名称
     * @param returnVal 默认返回值
     * @return
     */
    public int getUserConfig(String configName, int returnVal) {
        if (pref_user == null)
            return returnVal;
        return pref_user.getInt(configName, returnVal);
    }

    /**
     * 获取用户配置项
     * @param configName
     * @param returnVal
     * @return
     */
    public long getUserConfig(String configName,long returnVal){
        if(pref_user == null)
            return returnVal;
        return pref_user.getLong(configName, returnVal);
    }

    /**
     * 判断用户配置中是否有这个项
     * @param configName
     * @return
     */
    public boolean userContainsConfig(String configName){
        if(pref_user == null)
            return false;
        return pref_user.contains(configName);
    }

    /**
     * 立即保存用户配置到服务器
     *
     * @param configName
     * @param configValue
     * @return 0 表示成功，其他表示错误码 -1 没有RPC句柄 -3 调用接口异常
     */
    private int saveUserConfig2Server(String configName, String configValue) {
        // Returns -1 without contacting the server when no proxy is registered under
        // "KK.UserManager.ID". Otherwise it sends a single Valid UserConfig along with the current
        // device id, user id and voucher.
        UserManagerPrx userManagerPrx = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        if (userManagerPrx == null)
            return -1;
        SetUserConfigRequest req = new SetUserConfigRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();

        // 设置uc
        UserConfig uc = new UserConfig();
        uc.configName = configName;
        uc.configValue = configValue;
        uc.configState = EState.Valid;

        req.userConfig = new UserConfig[]{uc};
        SetUserConfigResponseHolder respHolder = new SetUserConfigResponseHolder();

        // The server's retCode is passed through unchanged. Any exception from the call or from
        // reading the holder becomes -3.
        try {
            userManagerPrx.setUserConfig(req, respHolder);
            SetUserConfigResponse resp = (SetUserConfigResponse) respHolder.value;
            Log.debug(TAG, "SetUserConfigResponse,retCode:" + resp.retCode);
            return resp.retCode;
        } catch (Exception e) {
            Log.error(TAG, "saveUserConfig2Server failed.", e);
            return -3;
        }
    }

    /**
     * These typed setters write only to the local file and need pref_user open. Nothing is sent to
     * the server.
     */
    public void setUserConfig(String name, String value) {
        Editor edt = pref_user.edit();
        edt.putString(name, value);
        edt.commit();
    }
    public void setUserConfig(String name, int value) {
        Editor edt = pref_user.edit();
        edt.putInt(name, value);
        edt.commit();
    }

    public void setUserConfig(String name, boolean value) {
        Editor edt = pref_user.edit();
        edt.putBoolean(name, value);
        edt.commit();
    }

    public void setUserConfig(String name, long value) {
        Editor edt = pref_user.edit();
        edt.putLong(name, value);
        edt.commit();
    }

    /**
     * 设置用户配置到服务器
     *
     * @param configName
     * @param configValue
     * @param saveNow     如果为true，表明需要立即保存到服务器
     */
    public int setUserConfig(String configName, String configValue, boolean saveNow) {
        // retCode starts at 0, so with saveNow false the value is always written locally. With
        // saveNow true the local write happens only if the server returned 0, e.g. a missing proxy
        // yields -1 and leaves the local value untouched.
        int retCode = 0;
        // 首先保存到服务器,保存成功后再写到本地
        if (saveNow) {
            retCode = saveUserConfig2Server(configName, configValue);
        }

        if (retCode == 0) {
            Editor edt = pref_user.edit();
            edt.putString(configName, configValue);
            edt.commit();
        }
        return retCode;
    }

    public String getGlobalConfig(String configName) {
        return getGlobalConfig(configName, null);
    }

    /**
     * 获取配置
     *
     * @param configName
     * @param returnVal
     * @return
     */
    public String getGlobalConfig(String configName, String returnVal) {

        // Lookup order is debug override first, then the user preference, then the company
        // preference.
        String configValue = mockConfigMap.get(configName);
        if(configValue!=null) {
            Log.info(TAG, "return fake config key : " + configName + " value : " + configValue);
            return mockConfigMap.get(configName);
        }
        String val = null;
        if (pref_user != null) {
            val = pref_user.getString(configName, null);
        }

        // returnVal is applied only by the company lookup. When the user has no value and
        // pref_corp is null, the result is null rather than returnVal.
        if (val == null && pref_corp != null) {
            val = pref_corp.getString(configName, returnVal);
        }

        return val;
    }

    /**
     * 获取布尔型的配置
     *
     * @param configName
     * @param returnVal
     * @return
     */
    public boolean getGlobalBooleanConfig(String configName, boolean returnVal) {
        // A missing value gives returnVal. A present value is trimmed and lower-cased, then "1",
        // "on" and "2" mean true and everything else means false, e.g. " ON " gives true and
        // "true" gives false.
        String val = getGlobalConfig(configName);
        if (val == null) {
            return returnVal;
        }
        val = val.trim().toLowerCase();
        return (val.equals("1") || val.equals("on") || val.equals("2")) ? true : false;
    }

    public void refreshUserConfigFromServer(){
        refreshUserConfigFromServer(null);
    }
    /**
     * 从服务器刷新用户配置
     */
    public void refreshUserConfigFromServer(final UserConfigRefreshCallBack callback) {
        Log.debug(TAG, "refreshUserConfigFromServer()");
        UserManagerPrx userManagerPrx = (UserManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
        if (userManagerPrx == null) {
            Log.error(TAG,"no userManagerPrx exists...");
            if (callback != null)
                callback.refreshFail();
            return;
        }
        GetUserConfigRequest req = new GetUserConfigRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        // Sends the stored cursor so the server can return only changes newer than it. The cursor
        // is 0 when none is stored or pref_user is closed.
        req.lastUpdate = getUserConfigLastUpdate();
        Log.debug(TAG, "req.lastUpdate:" + req.lastUpdate);
        GetUserConfigResponseHolder respHolder = new GetUserConfigResponseHolder();
        try {
            userManagerPrx.getUserConfig(req, respHolder);
            GetUserConfigResponse resp = (GetUserConfigResponse) respHolder.value;
            Log.debug(TAG, "GetUserConfigResponse,retCode:" + resp.retCode);
            if (resp.retCode == 0) {
                // An empty list still counts as success: nothing is written and no broadcast is
                // sent, but refreshSucceed is still called.
                if (resp.userConfig.length > 0) {
                    Log.debug(TAG, "config size:" + resp.userConfig.length);
                    // Tracks the newest lastUpdate among the returned entries, e.g. 100, 250 and
                    // 180 give 250, which becomes the cursor for the next request.
                    long maxLastUpdate = 0;// 记录的所有记录中最大的时间值
                    // If pref_user is null here, the resulting exception is caught below and
                    // reported through refreshFail.
                    Editor edt = pref_user.edit();
                    for (UserConfig uc : resp.userConfig) {
                        Log.debug(TAG, "UserConfig:" + uc.configName + "/" + uc.configValue + ",state:" + uc.configState.name());
                        if (uc.lastUpdate > maxLastUpdate) {
                            maxLastUpdate = uc.lastUpdate;
                        }
                        if (uc.configState == EState.InValid) {
                            edt.remove(uc.configName);
                        } else {// 直接覆盖
                            edt.putString(uc.configName, uc.configValue);
                        }
                    }
                    // 同时修改这些配置
                    edt.commit();
                    // 保存最大的lastUpdate
                    if (maxLastUpdate > 0) {
                        // The cursor is saved only after the entries are committed, so an
                        // exception while applying them makes the next refresh request the same
                        // entries again. Requiring a value above 0 keeps entries without
                        // timestamps from resetting it.
                        saveUserConfigLastUpdate(maxLastUpdate);
                    }

                    // 发出广播
                    BroadcastSender.getInstance().sendRefreshUserConfigFromServerSuccBC();
                }
                if (callback != null)
                    callback.refreshSucceed();
            } else {
                if (callback != null)
                    callback.refreshFail();
            }
        } catch (Exception e) {
            Log.error(TAG, "refreshUserConfigFromServer failed.", e);
            if (callback != null)
                callback.refreshFail();
        }
    }

    /**
     * Returns 0, meaning no cursor, when no user file is open or no cursor has been saved.
     */
    private long getUserConfigLastUpdate() {
        if (pref_user == null)
            return 0;
        return pref_user.getLong(KEY_USER_CONFIG_LASTUPDATE, 0);
    }

    private void saveUserConfigLastUpdate(long lastupdate) {
        Editor edt = pref_user.edit();
        edt.putLong(KEY_USER_CONFIG_LASTUPDATE, lastupdate);
        edt.commit();
    }

    /**
     * Delegates to ConfigDAO, which stores the URL in the database rather than in the preference
     * files.
     */
    public void addReliableHttpsUrl(String url){
        ConfigDAO.addReliableHttpsUrl(url);
    }

    public boolean isUrlReliable(String url){
        return ConfigDAO.isUrlReliable(url);
    }

    /**
     * Stored in the separate "engine.userSetFinger" file, not in pref_user, so the flag is shared
     * across users and survives releaseUserConfig. Requires context from initCorpConfig.
     */
    public  void setFingerTips(boolean b){
        SharedPreferences kk_sysconfig_setup_finger_tips = context.getSharedPreferences("engine.userSetFinger", Context.MODE_PRIVATE);
        Editor edt = kk_sysconfig_setup_finger_tips.edit();
        edt.putBoolean(CONFIN_SETUP_FINGER_TIPS, b);
        edt.commit();
    }

    /**
     * Returns false when context is unset or the flag was never written.
     */
    public  boolean getFingerTips(){
        if(context!=null) {
            SharedPreferences kk_sysconfig_setup_finger_tips = context.getSharedPreferences("engine.userSetFinger", Context.MODE_PRIVATE);
            return kk_sysconfig_setup_finger_tips.getBoolean(CONFIN_SETUP_FINGER_TIPS, false);

        }
        return false;
    }
    /**
     * Each peer user id gets its own preference file, e.g. id 7 uses "engine.userSetPhoto7".
     */
    public  void setSendPhoto(boolean b,long sendpeeruserid){
        SharedPreferences kk_sysconfig_setup_photo_tips = context.getSharedPreferences("engine.userSetPhoto"+sendpeeruserid, Context.MODE_PRIVATE);
        Editor edt = kk_sysconfig_setup_photo_tips.edit();
        edt.putBoolean(CONFIN_SETUP_PHOTO_TIPS, b);
        edt.commit();
    }

    public  boolean getSendPhoto(long sendpeeruserid){
        if(context!=null) {
            SharedPreferences kk_sysconfig_setup_photo_tips = context.getSharedPreferences("engine.userSetPhoto"+sendpeeruserid, Context.MODE_PRIVATE);
            return kk_sysconfig_setup_photo_tips.getBoolean(CONFIN_SETUP_PHOTO_TIPS, false);
        }
        return false;
    }

    /**
     * 只用于市场适配时更新
     * @param isAccept
     */
    public void setConfigPrivacyAgreementForMarket(boolean isAccept){
        // The flag is the presence of the file privaryFlag under Constants.ROOTDIR. createNewFile
        // leaves an existing file alone, and any exception is ignored, so a failed change keeps
        // the previous state.
        String fileName = Constants.ROOTDIR + "privaryFlag";
        File file = new File(fileName);
        try {
            if (isAccept) {
                file.createNewFile();
            } else {
                file.delete();
            }
        }catch (Exception e){
        }
    }

    /**
     * 只用于市场适配时
     * @return
     */
    public boolean getPrivacyAgreementForMarket(){
        // Returns true exactly when the flag file exists.
        String fileName = Constants.ROOTDIR + "privaryFlag";
        File file = new File(fileName);
        return file.exists();
    }
}
