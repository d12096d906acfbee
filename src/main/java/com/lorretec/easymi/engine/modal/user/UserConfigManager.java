/*
 * Reads and writes per-user settings through the ConfigManager singleton under fixed string keys:
 * fingerprint and gesture passwords, gesture unlock failures, voice mute, auto screen capture,
 * last conversation id and face scan. The constructor fills the static configManager, so every
 * accessor relies on getInstance having run first. Auto screen and face scan flags are stored as
 * the strings 1 and 0; the other settings use boolean, int or string values directly.
 */
package com.lorretec.easymi.engine.modal.user;

import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;

/**
 * 专注于用户进行用的配置管理
 * */
public class UserConfigManager {
    private static UserConfigManager instance = null;
    private static ConfigManager configManager = null;
    private static final String CONFIN_KEY_LAST_NIM_ROOM_ID = "kk_nim_conversation_state";

    public static final String CONFIN_KEY_GESTURE_PASSWORD_CONFIG = "kk_sysconfig_gesture_password";//手势密码
    public static final String CONFIN_KEY_FINGER_PASSWORD_CONFIG = "kk_sysconfig_finger_password";//指纹密码

    public static final String CONFIN_KEY_MAYI_FINGER_PASSWORD_CONFIG = "kk_sysconfig_mayi_finger_password";//蚂蚁指纹密码

    public static final String CONFIG_KEY_AUTO_SCREEN = "kk_config_auto_screen";//启动自动截屏
    private static final String CONFIN_KEY_VOICE_PLUGIN_MUTE = "kk_voice_plugin_mute";//语音消息静音
    public static final String CONFIN_KEY_LOCK_FAILED_COUNT = "kk_config_unlock_failed_count";//手势密码失败次数

    public static final String CONFIG_KEY_OPEN_SCANFACE = "kk_config_open_scanface";//是否开启面部识别（默认不用）

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static UserConfigManager getInstance(){
        if(instance == null){
            instance = new UserConfigManager();
        }
        return instance;
    }

    private UserConfigManager() {
        configManager = ConfigManager.getInstance();
    }

    /* 获取用户指纹密码配置 */
    public boolean getUserConfigFinerprintPwd(String key){
        // Reads whichever boolean key the caller passes, not only the fingerprint key, and
        // defaults to false when it is unset; it pairs with both fingerprint savers below.
        return configManager.getUserConfig(key,false);
    }

    /* 保存用户指纹登录密码配置 */
    public void saveUserConfigFingerprintPwd(boolean switchValue){
        configManager.setUserConfig(CONFIN_KEY_FINGER_PASSWORD_CONFIG,switchValue);
    }

    /* 保存用户蚂蚁指纹登录密码配置 */
    public void saveUserConfigMayiFingerprintPwd(boolean switchValue){
        configManager.setUserConfig(CONFIN_KEY_MAYI_FINGER_PASSWORD_CONFIG,switchValue);
    }

    /* 保存用户手势登录密码配置 */
    public void saveUserConfigGesturePwd(String pwd) {
        configManager.setUserConfig(CONFIN_KEY_GESTURE_PASSWORD_CONFIG, pwd);
    }

    /*
     *   保存手势密码连续失败次数
     *   @param count 失败次数
     *
     * */
    public void setGestureUnlockFailedCount(int count) {
        configManager.setUserConfig(CONFIN_KEY_LOCK_FAILED_COUNT, count);
    }

    /*
     *   保存语音消息播放的静音
     *   @param mute true：收到语言消息时播放语音  false：收到语言消息时不播放，直接马上提醒保存成语音文件
     *
     * */
    public void saveVoicePluginMute(boolean mute) {
        configManager.setUserConfig(CONFIN_KEY_VOICE_PLUGIN_MUTE, mute);
    }

    /*
     *   获取语音消息播放的静音key对应值
     *   @return true：收到语言消息时播放语音  false：收到语言消息时不播放，直接马上提醒保存成语音文件
     *
     * */
    public boolean getVoicePluginMute() {
        return configManager.getUserConfig(CONFIN_KEY_VOICE_PLUGIN_MUTE,false);
    }

    /*
     *  获取用户手势配置失败次数
     *
     * */
    public int getGestureUnlockFailedCount() {
        // When no count has been stored, the default comes from UserSettingModule's gesture unlock
        // count rather than zero.
        return configManager.getUserConfig(CONFIN_KEY_LOCK_FAILED_COUNT,
                UserSettingModule.getInstance().getGestureConfigUnlockCount());
    }

    /*
     *   设置手机自动截屏有没有打开
     *   @param flag true:打开自动截屏  false:关闭自动截屏
     *
     * */
    public void setAutoScreen(boolean flag) {
        // Stored as a string so that getAutoScreen can compare it with 1.
        String valueStr = flag ? "1" : "0";
        configManager.setUserConfig(CONFIG_KEY_AUTO_SCREEN, valueStr);
    }

    /**
     * 获取手机自动截屏有没有打开
     *
     * @return true 打开自动截屏
     */
    public boolean getAutoScreen() {
        // An unset key defaults to 0, so auto screen reads as off until it is set.
        String value = configManager.getUserConfig(CONFIG_KEY_AUTO_SCREEN, "0");
        return value.equals("1");
    }

    /*
     *   保存最后点击的头像会话对应的NIMNID
     *
     * */
    public void saveUserLastNimRoomId(int nimId) {
        configManager.setUserConfig(CONFIN_KEY_LAST_NIM_ROOM_ID, nimId);
    }

    /*
     *   获取保存的最后的NIM会话id 默认为－1
     *
     * */
    public int getUserLastNimRoomId() {
        return configManager.getUserConfig(CONFIN_KEY_LAST_NIM_ROOM_ID,-1);
    }

    /*
    * 开启面部识别功能
    * */
    public int setOpenScanFace(boolean switchValue){
        String valueStr = switchValue ? "1" : "0";
        // Unlike the other setters, returns the int result of the three-argument setUserConfig
        // call.
        return configManager.setUserConfig(CONFIG_KEY_OPEN_SCANFACE,valueStr,true);
    }

    /*
    * 获取是否开启面部识别功能 boolean
    * */
    public boolean getOpenScanFace(){
        // An unset key, or any value other than 1, reads as false.
        String value = configManager.getUserConfig(CONFIG_KEY_OPEN_SCANFACE,"0");
        return value.equals("1");
    }
}
