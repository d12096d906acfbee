/*
 * Gives the app one place to read and write user settings and company permission flags, all kept
 * in ConfigManager and UserConfigManager. It exposes them as booleans, strings or ints. Settings
 * the user changes are written as "ON"/"OFF" and read back with the same words, while company
 * flags from the global config use "1"/"0". Some setters also act at once, starting or stopping
 * the timeout timer or sending the broadcast that adds or removes the notification-bar icon. It
 * also builds avatar and password-recovery URLs, sends a lock-user request over an Ice proxy, and
 * splits chat tool lists into pages of eight.
 */
package com.lorretec.eweixin.portal.user;

import KK.LockUserRequest;
import KK.LockUserResponse;
import KK.LockUserResponseHolder;
import KK.UserManagerPrx;

import android.text.TextUtils;

import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.safe.SafeTool;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.ChatToolInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * A single shared instance, reached through getInstance, because the constructor is private; it
 * keeps no settings of its own and reads the stores on every call.
 */
public class UserSettingModule {

	private static final String ACCELERATE_VERSION = "4.4.4";
	private String TAG = "UserSettingModule";

	/**
	 * 我在线时是否不通知
	 */
	private static final String CONFIG_KEY_MSG_HINT_WHEN_PC_ONLINE = "m_im_new_msg_hint_wher_pc_online";

	/**
	 * 是否消息通知
	 */
	private static final String CONFIG_KEY_MSG_HINT = "m_im_new_msg_hint";

	/**
	 * 是否开启通知声音
	 */
	private static final String CONFIG_KEY_MSG_HINT_SOUND = "m_im_new_msg_hint_sound";

	/**
	 * 是否开启通知震动
	 */
	private static final String CONFIG_KEY_MSG_HINT_VIBRATE = "m_im_new_msg_hint_vibrate";
	/**
	 * 是否需要配置app在线
	 */
	private static final String CONFIG_KEY_STAY_AT_SYSTEM_NOTIFICATION_BAR = "m_stay_at_system_notification_bar";
	/**
	 * 是否需要延迟加速
	 */
	private static final String CONFIG_KEY_NEED_USER_ACCELERATE = "m_need_user_accelerate";

	/**
	 * 是否需要检测用户登录使用时间
	 */
	private static final String CONFIG_KEY_NEED_USER_TIMEOUT = "m_need_user_timeout";

	/**
	 * 是否显示webview调试日志
	 */
	private static final String CONFIG_KEY_NEED_WEBVIEW_DEBUG = "m_webview_debug";

	/**
	 * 手势锁屏的配置
	 */
	private static final String CONFIG_KEY_GESTURE_PASSWORD_CONFIG = "kk_sysconfig_gesture_password";

	/**
	 * 企业通讯录
	 */
	private static final String KKCONFIG_KEY_CANTACT = "kk_perm_update_contact_info";

	/**
	 * 个人头像
	 */
	private static final String KKCONFIG_KEY_PHOTO = "kk_perm_update_photo";

	/**
	 * 个人签名
	 */
	private static final String KKCONFIG_KEY_SIGNATURE = "kk_perm_update_signature";

	/**
	 * 红包
	 */
	private static final String KKCONFIG_KEY_RED_PACKET = "kk_config_im_redpacket";

	/**
	 * 聊天工具是否显示图片 kk_config_im_picture
	 */
	private static final String CONFIG_KEY_IM_PICTURE = "kk_config_im_picture";

	/**
	 * 是否开启语音聊天 kk_config_im_audio 1开启，0不开启 默认开启
	 */
	private static final String CONFIG_KEY_IM_AUDIO = "kk_config_im_audio";

	/**
	 * 发现应用打开应用的方式 kk_config_apprunning_menu
	 */
	private static final String CONFIG_KEY_APP_RUN_MENU = "kk_config_apprunning_menu";

	/**
	 * 是否开启找回登录密码 kk_config_open_find_pwd 1开启0不开启 默认不开启
	 */
	private static final String CONFIG_KEY_OPEN_FIND_PWD = "kk_config_open_find_pwd";

	/**
	 * 找回登录密码的URL kk_config_find_pwd_url
	 */
	private static final String CONFIG_KEY_GET_FIND_PWD_URL = "kk_config_find_pwd_url";

	/**
	 * 通讯录
	 */
	private static final String KKCONFIG_SHOW_CANTACT = "kk_perm_contacts";

	/**
	 * 我的部门
	 */
	private static final String KKCONFIG_SHOW_DEPART = "kk_perm_my_department";

	/**
	 * 我的联系人
	 */
	private static final String KKCONFIG_SHOW_CONTACTOR = "kk_perm_my_contactor";

	/**
	 * 员工聊天
	 */
	private static final String KKCONFIG_SHOW_IM = "kk_perm_im_app";

	/**
	 * 公共服务
	 */
	private static final String KKCONFIG_SHOW_Pubserv = "kk_perm_pubserv";

	/**
	 * 给手机发送电话会议号码的配置
	 */
	private static final String CONFIN_KEY_PHONE_MEETING_NUMBER_CONFIG = "kk_sysconfig_tel_meeting_phone";

	/**
	 * 电话会议的地址
	 */
	private static final String CONFIN_KEY_PHONE_MEETING_CONFIG = "kk_sysconfig_tel_meeting_url";

	/**
	 * 视频会议
	 */
	private static final String KKCONFIG_CONGFIG_VIDEO_MEETING = "kk_config_video_meeting";
	/**
	 * 语音会议
	 */
	private static final String KKCONFIG_KEY_PHONE_MEETING = "kk_perm_meeting_audio";

	/***************** 解锁相关 *************************/
	/**
	 * 设置解锁 错误次数
	 */
	private static final String CONFIG_KEY_LOCK_FAILED_COUNT = "kk_config_unlock_failed_count";

	/**
	 * 解锁屏幕 时间控制
	 */
	private static final String CONFIG_KEY_LOCK_SCREEN_TIME_CONFIG = "kk_config_lock_screen_expire";

	/***************** 解锁相关 end *************************/

	/**
	 * 发送文件的大小限制
	 */
	private static final String KKCONFIG_SEND_FILE_MAX_SIZE = "kk_perm_send_file_max_size";

	/**
	 * 是否允许发送文件
	 */
	private static final String KKCONFIG_SEND_FILE = "kk_perm_send_file";

	/**
	 * 转发消息的条数限制
	 */
	private static final String CONFIG_MSG_FORWARD_MAX_COUNT = "kk_config_message_forward_max_count";

	/**
	 * 获取用户头像的地址
	 */
	private static final String CONFIG_KEY_USER_ICON_URL_PATH = "kk_config_webserver_http_url";

	/**
	 * 是否允许创建分组 0不允许 1允许
	 */
	private static final String KKCONFIG_CREATE_GROUP = "kk_perm_create_group";

	/**
	 * 门户动态配置
	 */
	private static final String CONFIG_KEY_MOBILE_MODULES = "mobile_modules";

	/**
	 * 企业群共享
	 */
	private static final String CONFIG_ALLOW_GROUP_SHARE = "kk_config_group_share";

	/**
	 * 企业包名
	 */
	private static final String CONFIG_PACKAGE_NAME = "kk_config_android_package_name";

	/**
	 * 允许聊天记录
	 */
	private static final String CONFIG_ALLOW_CHAT_RECORD = "kk_config_chat_record";
	/**
	 * 是否在电脑端打开我的设备的开关
	 */
	private static final String KKCONFIG_KEY_OPEN_MY_PC = "kk_config_client_my_device";

	/**
	 * openfire人员规模阈值
	 */
	private static final String KKCONFIG_KEY_PERSON_LEVEL_CHECK = "kk_config_person_level_check";

	/**
	 * openfire人员规模施行差量同步的时间间隔
	 */
	private static final String KKCONFIG_KEY_PERSON_LEVEL_GAP = "kk_config_person_level_gap";

	/**
	 * 人员信息管控
	 */
	private static final String KKCONFIG_KEY_PERSON_LEVEL_CHECKPOINT = "kk_config_person_level_checkpoint";

	/**
	 * Values written by setUserBooleanConfig and recognised by getUserBooleanConfig.
	 */
	private static final String VALUE_OFF_STR = "OFF";
	private static final String VALUE_ON_STR = "ON";

	/**
	 * Values recognised in company config by getCorpBooleanConfig, openMyPCSession, isOpenAudio
	 * and isOpenFindPwd.
	 */
	private static final String VALUE_TRUE_STR = "1";
	private static final String VALUE_FALSE_STR = "0";
	/**
	 * Created eagerly when the class loads, so getInstance needs no lazy check or locking.
	 */
	private static UserSettingModule instance = new UserSettingModule();
	private UserSettingModule(){}
	
	public static UserSettingModule getInstance(){
		return instance;
	}
	
	/**
	 * 此处要注意并不是全部的配置都是读local的配置，有些读的是全局配置 详见各自方法说明
	 * 
	 * @param key
	 * @return
	 */
	public String getUserConfig(String key) {
		// Passes the key straight to ConfigManager's user store with no default, so an absent key
		// comes back however ConfigManager reports it.
		return ConfigManager.getInstance().getUserConfig(key);
	}

	/**
	 * 获取需要显示的门户item
	 * 
	 * { modules:[ {moduleCode:"message",params:{recent:"10"}}, {moduleCode:
	 * "ent_contacts",params:{userCount:"10",departCount:"20",contCount:"30"}},
	 * {moduleCode:"workspace",params:{workItems:[ "num=2", "icon=30",
	 * "name=xxx", "type=LINK", "link=12ases"]}} ] }
	 * 
	 * @return 门户item的moduleCode列表，当前固定使用默认配置
	 */
	public MobileModule[] getMobileModules() {
		// The stored value is read and then replaced by the fixed three-module string on the next
		// line, so the result is always message, ent_contacts and workspace, in that order.
		String config = getUserConfig(CONFIG_KEY_MOBILE_MODULES);
		MobileModule[] modules = null;
		config="{modules:[{moduleCode:\"message\"},"+
		"{moduleCode:\"ent_contacts\"},{moduleCode:\"workspace\"}]}";
		try {
			Map<String, Object> jsonConfig = (Map<String, Object>) JSONParser
					.parse2(config);
			// The parser's JSON arrays are cast to Object[] and each element to a Map; a different
			// shape throws ClassCastException into the catch below.
			Object[] objs = (Object[]) jsonConfig.get("modules");
			modules = new MobileModule[objs.length];
			for (int i = 0; i < objs.length; i++) {
				Map<String, Object> json = (Map<String, Object>) objs[i];
				MobileModule module = new MobileModule();
				module.moduleCode = (String) json.get("moduleCode");
				modules[i] = module;
			}
		} catch (Exception e) {
			// The exception is only logged; the method then returns modules as it stands, which is
			// null if the failure came before the array was allocated.
			Log.error(TAG, "", e);
		}
		return modules;
	}

	/**
	 * 在线时的通知
	 * 
	 * @return
	 */
	public boolean getNewMsgHintWhenPCOnline() {
		// Defaults to true when the key was never written, as do the other three notification
		// getters below.
		return getUserBooleanConfig(CONFIG_KEY_MSG_HINT_WHEN_PC_ONLINE, true);
	}

	public int setNewMsgHintWhenPCOnline(boolean value) {
		// The true third argument marks the entry as user-defined, as in the other notification
		// setters; the int result is ConfigManager's status, passed back unchanged.
		return setUserBooleanConfig(CONFIG_KEY_MSG_HINT_WHEN_PC_ONLINE, value,
				true);
	}

	public boolean getNewMsgHint() {
		return getUserBooleanConfig(CONFIG_KEY_MSG_HINT, true);
	}

	public int setNewMsgHint(boolean value) {
		return setUserBooleanConfig(CONFIG_KEY_MSG_HINT, value, true);
	}

	public boolean getPlaySoundHint() {
		return getUserBooleanConfig(CONFIG_KEY_MSG_HINT_SOUND, true);
	}

	public int setPlaySoundHint(boolean value) {
		return setUserBooleanConfig(CONFIG_KEY_MSG_HINT_SOUND, value, true);
	}

	public boolean getVibrateHint() {
		return getUserBooleanConfig(CONFIG_KEY_MSG_HINT_VIBRATE, true);
	}

	public int setVibrateHint(boolean value) {
		return setUserBooleanConfig(CONFIG_KEY_MSG_HINT_VIBRATE, value, true);
	}

	/**
	 * 是否强制延迟检测
	 * 
	 * @return
	 */
	public boolean getNeedUserTimeout() {
		// Reads through getGlobalBooleanConfig with default false, so the timer check is off until
		// the key is stored as "ON".
		return getGlobalBooleanConfig(CONFIG_KEY_NEED_USER_TIMEOUT, false);
	}

	public void setNeedUserTimeout(boolean value) {
		// The value is saved before the timer is started or stopped, so code that reads the flag
		// from the timer sees the new value.
		setUserBooleanConfig(CONFIG_KEY_NEED_USER_TIMEOUT, value, false);
		if (value) {
			TimerDetectedModule.getInstance().start();
		} else {
			TimerDetectedModule.getInstance().stop();
		}
	}

	/**
	 * 获取app是否常驻系统通知栏
	 * 
	 * @return
	 */
	public boolean getStayAtSystemNotificationBar() {
		return getUserBooleanConfig(CONFIG_KEY_STAY_AT_SYSTEM_NOTIFICATION_BAR,
				false);
	}

	public int setStayAtSystemNotificationBar(boolean value) {
		// The broadcast is sent whatever the save returns; the caller gets the save status to
		// check on its own.
		int ret = setUserBooleanConfig(CONFIG_KEY_STAY_AT_SYSTEM_NOTIFICATION_BAR,value, false);
		if(value){
			BroadcastSender.getInstance().sendPutIconAtNotificationBarBC();
		}else{
			BroadcastSender.getInstance().sendRemoveIconAtNotificationBarBC();
		}
		return ret;
	}

	/**
	 * 获取是否需要延迟加速
	 * 
	 * @return
	 */
	public boolean getNeedUserAccelerate() {
		// Defaults to true, unlike the other flags here, so the feature is on unless the key is
		// stored with a value other than "ON".
		return getGlobalBooleanConfig(CONFIG_KEY_NEED_USER_ACCELERATE, true);
	}

	public void setNeedUserAccelerate(boolean value) {
		setUserBooleanConfig(CONFIG_KEY_NEED_USER_ACCELERATE, value, false);
	}

	/**
	 * webview的调试开关
	 * 
	 * @return
	 */
	public boolean getWebViewDebugFlag() {
		return getGlobalBooleanConfig(CONFIG_KEY_NEED_WEBVIEW_DEBUG, false);
	}

	public void setWebViewDebugFlag(boolean value) {
		setUserBooleanConfig(CONFIG_KEY_NEED_WEBVIEW_DEBUG, value, false);
	}

	/**
	 * 保持app再线
	 */
	public void keepAppAlive() {
		// Always sends the put-icon broadcast, whatever the stay-in-notification-bar setting
		// holds.
		BroadcastSender.getInstance().sendPutIconAtNotificationBarBC();
	}

	/**
	 * 移除app在线
	 */
	public void cancelAppAlive() {
		// The icon is removed only when the user has not asked it to stay; with the setting on,
		// this call does nothing.
		if (!getUserBooleanConfig(CONFIG_KEY_STAY_AT_SYSTEM_NOTIFICATION_BAR,  false)) {
			BroadcastSender.getInstance().sendRemoveIconAtNotificationBarBC();
		}
	}

	/**
	 * 设置用户bool类型的配置
	 * 
	 * @param key
	 * @param value
	 * @param isUserDefine
	 *            是否是用户定义
	 * @return
	 */
	private int setUserBooleanConfig(String key, boolean value,
			boolean isUserDefine) {
		// Stores the strings "ON" or "OFF", never "1"/"0", so these keys must be read back through
		// getUserBooleanConfig or getGlobalBooleanConfig.
		return ConfigManager.getInstance().setUserConfig(key,
				(value ? VALUE_ON_STR : VALUE_OFF_STR), isUserDefine);
	}

	/**
	 * 获取用户bool类型的配置
	 * 
	 * @param key
	 * @param defaultValue
	 *            默认值
	 * @return
	 */
	private boolean getUserBooleanConfig(String key, boolean defaultValue) {
		// Only null falls back to the default; any stored string other than exactly "ON",
		// including "1", "on" or an empty string, reads as false.
		String value = ConfigManager.getInstance().getUserConfig(key);
		if (value == null) {
			return defaultValue;
		} else if (value.equals(VALUE_ON_STR)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取用户bool类型的配置
	 * 
	 * @param key
	 * @param defaultValue
	 *            默认值
	 * @return
	 */
	private boolean getGlobalBooleanConfig(String key, boolean defaultValue) {
		String value = ConfigManager.getInstance().getUserConfig(key);
		if (value == null) {
			return defaultValue;
		} else if (value.equals(VALUE_ON_STR)) {
			return true;
		} else {
			return false;
		}
	}

	private boolean getCorpBooleanConfig(String key, boolean defaultValue) {
		// Reads from the global (company) store and, unlike the user getters, treats only "1" as
		// true; a stored "ON" reads as false.
		String value = ConfigManager.getInstance().getGlobalConfig(key);
		if (value == null) {
			return defaultValue;
		} else if (value.equals(VALUE_TRUE_STR)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取企业通讯录权限配置
	 * 
	 * @return
	 */
	public boolean getKKConfigContact() {
		// This and the permission getters below all default to true, so a missing company key
		// grants the permission and only a stored value other than "1" denies it.
		return getCorpBooleanConfig(KKCONFIG_KEY_CANTACT, true);
	}

	/**
	 * 获取个人头像权限配置
	 * 
	 * @return
	 */
	public boolean getKKConfigPhoto() {
		return getCorpBooleanConfig(KKCONFIG_KEY_PHOTO, true);
	}

	/**
	 * 获取个人签名权限配置
	 * 
	 * @return
	 */
	public boolean getKKConfigSignature() {
		return getCorpBooleanConfig(KKCONFIG_KEY_SIGNATURE, true);
	}

	/**
	 * 获取通讯录显示控制
	 * 
	 * @return
	 */
	public boolean getKKConfigShowContact() {
		return getCorpBooleanConfig(KKCONFIG_SHOW_CANTACT, true);
	}

	/**
	 * 获取我的部门权限配置
	 * 
	 * @return
	 */
	public boolean getKKConfigShowDepart() {
		return getCorpBooleanConfig(KKCONFIG_SHOW_DEPART, true);
	}

	/**
	 * 获取我的联系人权限配置
	 * 
	 * @return
	 */
	public boolean getKKConfigShowContactor() {
		return getCorpBooleanConfig(KKCONFIG_SHOW_CONTACTOR, true);
	}

	/**
	 * 获取个人信息管控权限配置
	 * 
	 * @return
	 */
	public String getKKConfigPersonInfoControl() {
		// Returns the raw string, which may be null; the value is logged at debug level each time
		// it is read.
		String personInfoControl = ConfigManager.getInstance().getGlobalConfig(
				"kk_config_person_info_control");
		Log.debug(TAG, "person_info_control >> " + personInfoControl);
		return personInfoControl;
	}

	/**
	 * 获取员工聊天权限配置
	 * 
	 * @return
	 */
	public boolean getKKConfigShowIM() {
		return getCorpBooleanConfig(KKCONFIG_SHOW_IM, true);
	}

	/**
	 * 获取公共服务权限配置
	 * 
	 * @return
	 */
	public boolean getKKConfigShowPubserv() {
		return getCorpBooleanConfig(KKCONFIG_SHOW_Pubserv, true);
	}

	/**
	 * 获取电话会议的地址
	 * 
	 * @return
	 */
	public String getPhoneMeetingConfig() {
		return ConfigManager.getInstance().getGlobalConfig(
				CONFIN_KEY_PHONE_MEETING_CONFIG);
	}

	/**
	 * 获取视频会议权限配置
	 * 
	 * @return
	 */
	public boolean getPersonPhonteMeetingLimit() {
		return getCorpBooleanConfig(KKCONFIG_CONGFIG_VIDEO_MEETING, true);
	}

	/**
	 * 获取电话会议的号码信息
	 * 
	 * @return
	 */
	public String getPhoneMeetingNumberConfig() {
		return ConfigManager.getInstance().getGlobalConfig(
				CONFIN_KEY_PHONE_MEETING_NUMBER_CONFIG);
	}

	/**
	 * 获取发送文件大小限制
	 * 
	 * @return
	 */
	public String getSendFileMaxSizeConfig() {
		return ConfigManager.getInstance().getGlobalConfig(
				KKCONFIG_SEND_FILE_MAX_SIZE);
	}

	/**
	 * 获取发送文件权限控制
	 * 
	 * @return
	 */
	public boolean getSendFileConfig() {
		// Delegates to ConfigManager's own boolean parser with default false, so sending files is
		// off unless the company config enables it.
		return ConfigManager.getInstance().getGlobalBooleanConfig(
				KKCONFIG_SEND_FILE, false);
	}

	/**
	 * 获取 解锁屏幕图案设置
	 * 
	 * @return
	 */
	public String getGesturePwd() {
		String data = ConfigManager.getInstance().getGlobalConfig(
				CONFIG_KEY_GESTURE_PASSWORD_CONFIG);
		String gesturePwd = "";
		try {
			// If decoding with the platform key throws, the empty string is returned, not the
			// stored data.
			gesturePwd = SafeTool.decodeDataWithPlatformKey(data);
		} catch (Exception e) {
			return gesturePwd;
		}
		try{
			// A decoded value holding anything but digits is taken as stored in the older format
			// and decoded again from the raw data; if that second decode throws, the first result
			// is kept.
			if (!TextUtils.isDigitsOnly(gesturePwd)) {
				gesturePwd = SafeTool.oldCompatDecode(data);
			}
		}catch(Exception e){}
		return gesturePwd;
	}

	/**
	 * 保存 解锁屏幕图案设置
	 */
	public void setGesturePwd(String gesturePassword) {
		String data;
		try {
			data = SafeTool.encodeDataWithPlatformKey(gesturePassword);
		} catch (Exception e) {
			data = gesturePassword;
		}
		// The encoded value is saved through UserConfigManager, while getGesturePwd reads the key
		// from ConfigManager's global config.
		UserConfigManager.getInstance().saveUserConfigGesturePwd(data);
	}

	/**
	 * 获取 解锁屏幕 时间控制
	 * 
	 * @return
	 */
	public String getLockScreenTimeConfig() {
		return ConfigManager.getInstance().getGlobalConfig(
				CONFIG_KEY_LOCK_SCREEN_TIME_CONFIG);
	}

	/**
	 * 记录手势错误次数
	 *
	 * @param count
	 *            错误次数
	 */
	public void setGestureUnlockFailedCount(int count) {
		UserConfigManager.getInstance().setGestureUnlockFailedCount(count);
	}

	/**
	 * 获取手势解锁错误次数
	 *
	 * @return
	 */
	public int getGestureUnlockFailedCount() {
		return UserConfigManager.getInstance().getGestureUnlockFailedCount();
	}
	
	public int getGestureConfigUnlockCount(){
		// "3" is passed as the default argument; a stored value that is not an integer makes
		// Integer.valueOf throw NumberFormatException to the caller, since nothing here catches
		// it.
		return Integer.valueOf(ConfigManager.getInstance().getGlobalConfig(
				"kk_config_user_lock_count", "3"));
	}
	
	public int getGestureConfigUnlockTime(){
		// Same pattern as the unlock count, with "1" as the default argument and an uncaught
		// NumberFormatException on non-numeric input.
		return Integer.valueOf(ConfigManager.getInstance().getGlobalConfig(
				"kk_config_user_lock_time", "1"));
	}

	public void getlockUserPrx() {

		try {
			UserManagerPrx userPrx = (UserManagerPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.UserManager.ID");
			if(userPrx==null) return;
			LockUserRequest request=new LockUserRequest();
			// The request carries the current device ID, user ID and user voucher; it is built
			// only after the proxy check, so no lookups happen when there is no connection.
			request.deviceID=DeviceManager.getInstance().getDeviceID();
			request.userID=UserManager.getInstance().getCurrUserID();
			request.userVoucher=UserManager.getInstance().getUserVoucher();
			LockUserResponseHolder responseHolder = new LockUserResponseHolder();
			// Blocking Ice call; the reply arrives in the holder, and a null reply makes the
			// retCode read throw into the catch below.
			userPrx.lockUser(request, responseHolder);
			LockUserResponse response = responseHolder.value;
			// The return code is only logged, at error level, and not returned, so callers cannot
			// tell whether the lock succeeded.
			Log.error(TAG,"userPrx  lockUser: " + response.retCode);
		} catch (Exception e) {
			Log.error(TAG,"e:" + e);
		}

	}
	
	

	public boolean canCreateGroup() {
		boolean flag = false;
		try {
			String canCreateGroup = ConfigManager.getInstance().getGlobalConfig(
					KKCONFIG_CREATE_GROUP);
			// Any non-zero integer allows creation: "1" or "-1" gives true, "0" gives false, and
			// null or non-numeric text throws into the empty catch and leaves false.
			if (Integer.parseInt(canCreateGroup) != 0) {
				flag = true;
			}
		} catch (Exception e) {

		}
		return flag;
	}

	/**
	 * Holds one portal entry's moduleCode as built by getMobileModules.
	 */
	public static class MobileModule {
		public String moduleCode;
	}

	public int getMsgForwardMaxCount() {
		String countStr = ConfigManager.getInstance().getGlobalConfig(
				CONFIG_MSG_FORWARD_MAX_COUNT);
		int count = 0;
		try {
			// Null or non-numeric text logs the bad string and returns 0 at once.
			count = Integer.valueOf(countStr);
		} catch (Exception e) {
			Log.error(TAG, "getMsgForwardMaxCount:countStr转int错误" + countStr);
			return 0;
		}
		// Negative values are clamped, so "-5" gives 0 and "20" gives 20; 0 is the result for
		// every invalid or non-positive setting.
		if (count <= 0) {
			count = 0;
		}
		return count;
	}

	/**
	 * 获取用户头像
	 *
	 * @param userID
	 *            用户ID
	 * @param updateTime
	 *            用户头像更新时间
	 * @return
	 */
	public String getUserIconHttpUrl(String userID, String updateTime) {
		String userHttpUrl = ConfigManager.getInstance().getGlobalConfig(
				CONFIG_KEY_USER_ICON_URL_PATH);
		// No base address configured means null, so callers must handle a missing URL.
		if (userHttpUrl == null || "".equals(userHttpUrl)) {
			return null;
		}
		// No separator is added: base "B", userID "u1" and updateTime "t" give
		// "Bserverj/readUserIcon?userId=u1&t", so the base must end with its own slash, and
		// updateTime is added as a bare query part without a key.
		String url = userHttpUrl + "serverj/readUserIcon?userId=" + userID
				+ "&" + updateTime;
		return url;
	}

	public boolean hasRedPacket() {
		String value = ConfigManager.getInstance().getGlobalConfig(
				KKCONFIG_KEY_RED_PACKET);
		// Both conditions are needed: the company flag must be exactly "1", and then
		// ThirdPartyConfigModule must also report the RedPacket ability.
		if (value != null && "1".equals(value)) {
			return ThirdPartyConfigModule.hasAbility("RedPacket");
		}
		return false;
	}

	public boolean getAllowGroupShare() {
		String allow = ConfigManager.getInstance().getGlobalConfig(
				CONFIG_ALLOW_GROUP_SHARE);
		// A missing key allows sharing, but any stored value other than "1", including "0" or an
		// empty string, forbids it.
		if (allow == null || "1".equals(allow)) {
			return true;
		}
		return false;
	}

	public String getConfigPackageName() {
		String packageName = ConfigManager.getInstance().getGlobalConfig(
				CONFIG_PACKAGE_NAME);
		// Null and empty are both turned into "", so the result is never null.
		if (packageName == null || "".equals(packageName)) {
			return "";
		}
		return packageName;
	}

	public boolean getAllowChatRecord() {
		String allow = ConfigManager.getInstance().getGlobalConfig(
				CONFIG_ALLOW_CHAT_RECORD);
		// Same rule as group sharing: absent or "1" allows chat records, any other value forbids
		// them.
		if (allow == null || "1".equals(allow)) {
			return true;
		}
		return false;
	}

	public boolean hasBaiduMapAbility() {
		return ThirdPartyConfigModule.hasAbility("BaiduMap");
	}

	public boolean hasIMPicture() {
		return ConfigManager.getInstance().getGlobalBooleanConfig(CONFIG_KEY_IM_PICTURE, true);
	}

	public boolean openMyPCSession() {
		String openFlag = ConfigManager.getInstance().getGlobalConfig(
				KKCONFIG_KEY_OPEN_MY_PC);
		// Opened unless the value is exactly "0"; null, empty or any other text gives true.
		if(openFlag == null || !VALUE_FALSE_STR.equals(openFlag)){
			return true;
		} else {
			return false;
		}
	}

	public int getKKConfigPersonLevelGap() {
		String strPersonLevelGap = ConfigManager.getInstance().getGlobalConfig(
				KKCONFIG_KEY_PERSON_LEVEL_GAP);
		int personLevelGap = 0;
		try {
			// A parse failure is logged and the 0 set above is kept, so the clamp below still
			// runs.
			personLevelGap = Integer.valueOf(strPersonLevelGap);
		} catch (Exception e) {
			Log.error(TAG, "getKKConfigPersonLevelGap:strPersonLevelGap转int错误" + strPersonLevelGap);
		}
		// Non-positive gaps are clamped, so "-3" gives 0 and "15" gives 15.
		if (personLevelGap <= 0) {
			personLevelGap = 0;
		}
		return personLevelGap;
	}

	public PersonLevelCheckPointRst getKKConfigPersonLevelCheckPoint() {
		PersonLevelCheckPointRst personLevelCheckPointRst = new PersonLevelCheckPointRst();
		String jsonConfig = ConfigManager.getInstance().getGlobalConfig(
				KKCONFIG_KEY_PERSON_LEVEL_CHECKPOINT);
		try {
			Map<String, Object> json =(Map<String, Object>) JSONParser
					.parse(jsonConfig);
			// All six keys are read and unboxed before any setter runs, so a missing key
			// (NullPointerException) or a non-Boolean value (ClassCastException) leaves every
			// field as the constructor set it.
			boolean disableIM = (Boolean) json.get("disable_im");
			boolean hideMobile = (Boolean) json.get("hide_mobile");
			boolean hideShortNo = (Boolean) json.get("hide_short_no");
			boolean hidePhone = (Boolean) json.get("hide_phone");
			boolean hideEmail = (Boolean) json.get("hide_email");
			boolean hideJob = (Boolean) json.get("hide_job");
			personLevelCheckPointRst.setDisableIM(disableIM);
			personLevelCheckPointRst.setHideMobile(hideMobile);
			personLevelCheckPointRst.setHideShortNo(hideShortNo);
			personLevelCheckPointRst.setHidePhone(hidePhone);
			personLevelCheckPointRst.setHideEmail(hideEmail);
			personLevelCheckPointRst.setHideJob(hideJob);
		} catch (Exception e) {
			// On failure the untouched result object is still returned, never null; the raw JSON
			// is logged for inspection.
			Log.error(TAG, "getKKConfigPersonLevelCheckPoint:json解析失败" + jsonConfig);
		}
		return personLevelCheckPointRst;
	}

	public boolean isOpenAudio() {
		String openFlag = ConfigManager.getInstance().getGlobalConfig(
				CONFIG_KEY_IM_AUDIO);
		// Audio is on unless the company sets exactly "0"; null, empty or any other value counts
		// as on.
		if (TextUtils.isEmpty(openFlag) ||  !VALUE_FALSE_STR.equals(openFlag)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isOpenAppRunMenu() {
		String openFlag = ConfigManager.getInstance().getGlobalConfig(
				CONFIG_KEY_APP_RUN_MENU);
		if (!TextUtils.isEmpty(openFlag) && VALUE_FALSE_STR.equals(openFlag)) {
			return true;
		} else {
			return true;
		}
	}

	public boolean isOpenFindPwd() {
		String openFlag = ConfigManager.getInstance().getGlobalConfig(
				CONFIG_KEY_OPEN_FIND_PWD);
		// Off by default: only an exact "1" turns password recovery on.
		if (!TextUtils.isEmpty(openFlag) && VALUE_TRUE_STR.equals(openFlag)) {
			return true;
		} else {
			return false;
		}
	}

	public String getFindPwdUrl() {
		String url = ConfigManager.getInstance().getGlobalConfig(
				CONFIG_KEY_GET_FIND_PWD_URL);
		// Null and empty both give null, as does a value FaceModule.isUrl rejects; an accepted
		// value comes back in the form FaceModule.fitWWW returns.
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		if(FaceModule.isUrl(url)) {
			return FaceModule.fitWWW(url);
		}
		return null;
	}


	/**
	 * 格式化工具栏
	 * @param list
	 */
	public ArrayList<ArrayList<ChatToolInfo>> formatToolList(ArrayList<ChatToolInfo> list) {

		// Pages of at most eight tools each; an empty input gives an empty outer list, and a null
		// input throws when the loop starts.
		ArrayList<ArrayList<ChatToolInfo>> toolList = new ArrayList<ArrayList<ChatToolInfo>>();

		int count = 0;
		int allCount = 0;
		ArrayList<ChatToolInfo> arr = new ArrayList<ChatToolInfo>();

		for(ChatToolInfo info : list){
			// A fresh page is started only after a full page has been added and count reset to
			// zero.
			if(count==0){
				arr = new ArrayList<ChatToolInfo>();
			}
			arr.add(info);
			count++;
			allCount++;

			// Checked before the page-full test so the last page is added exactly once: with 8
			// items, the eighth item hits this branch and breaks, so the count==8 branch never
			// adds the same page twice.
			if(allCount==list.size()){
				toolList.add(arr);
				break;
			}

			// For 10 items, items 1 to 8 fill the first page here and count resets; items 9 and 10
			// form the second page, added by the allCount check above.
			if(count==8){
				// 一屏8个项目
				toolList.add(arr);
				count = 0;
			}

		}
		return toolList;
	}


}
