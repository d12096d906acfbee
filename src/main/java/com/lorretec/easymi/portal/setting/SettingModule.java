/*
 * Facade the UI uses for settings. Per-app setting definitions and values, push preferences, sound
 * and vibration go through SettingDAO, and auto-login goes to the engine's user manager. The font
 * style is saved in shared preferences, with a cached copy in fontStyle. init must run before
 * getFontStyle returns the saved choice, because the field is 0 until then.
 */
package com.lorretec.easymi.portal.setting;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.PreferenceUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.portal.app.App;

import java.util.ArrayList;

/**
 * 
 * 设置功能类
 */
public class SettingModule {
	static final String TAG = "Portal.Setting";
	/**
	 * Public and mutable; setFontStyle keeps it equal to the saved preference, while a direct
	 * write changes only the in-memory value and is not saved.
	 */
	public int fontStyle ; // 应用中设置的字体大小
	public final static int FONT_SIZE_DEFAULT = 0 ;
	public final static int FONT_SIZE_MEDIUM = 1 ;
	public final static int FONT_SIZE_LARGE = 2 ;
	
	private static SettingModule settingModuleInstance ;
	/**
	 * Obtained once, when the singleton is built; every data method delegates to it.
	 */
	SettingDAO settingDAO = SettingDAO.getSettingDAOInstance();
	
	private SettingModule(){
	    
	}
	
	public void init(Context context){
	    PreferenceUtil.init(context);
	    // A missing preference falls back to 0, which is FONT_SIZE_DEFAULT.
	    fontStyle = PreferenceUtil.getInt("fontStyle", 0) ;
	}
	
	public static SettingModule getInstance(){
        if(settingModuleInstance == null){
        	settingModuleInstance = new SettingModule();
        }
        return settingModuleInstance;
	}
	
	/**
	 * 返回拥有设置项的App列表
	 */
	public ArrayList<App> getAppsForSetting(){
		return settingDAO.getAppSetting();
	}
	
	
	/**
	 * 获取指定应用的设置项声明
	 * @param appId
	 */
	public ArrayList<AppSettingInfo> getAppSettingInfo(String appId){
		return settingDAO.getSettingInfo(appId);
	}
	
	/**
	 * 获取应用设置项值
	 * @param appId
	 * @param key
	 * return value
	 * return null 应用无该设置项
	 */
	public String getAppSettingValue(String appId,String key){
	    Log.info(TAG, "getAppSettingValue("+appId+","+key+")") ;
		return settingDAO.getSettingOfValue(appId, key);
	}
	
	/**
	 * 修改应用设置项值
	 * @param appId
	 * @param key
	 * @param value
	 * @return 
	 */
	public boolean updateAppSettingValue(String appId,String key,String value){
	    Log.info(TAG, "updateAppSettingValue("+appId+","+key+","+value+")") ;
		return settingDAO.saveSettingOfValue(appId, key, value);
	}
	
	/**
	 * 获取应用消息通知设置
	 * 
	 * @param appId
	 * @return
	 */
	public AppPushStatus getAppPushStatus(String appId){
	    // A null from the DAO means no row has been saved; callers get an all-allowed status in
	    // its place, never null.
	    AppPushStatus status = settingDAO.getAppPushStatus(appId) ;
	    if(status == null){ //都允许
	        status = new AppPushStatus() ;
	        status.setAppId(appId);
	        status.setAllowPull(true);
	        status.setAllowBadgeNumber(true);
	        status.setAllowPop(true);
	        status.setAllowTimeMsg(true);
	    }
		return status ;
	}
	
	/**
	 * 修改应用消息通知设置
	 * @param appId
	 * @param pushStatus 
	 */
	public boolean updataAppPushStatus(String appId,AppPushStatus pushStatus){
		// Always reports true; a database failure comes out of the DAO as an exception instead.
		settingDAO.save_app_push_statue(appId, pushStatus);
		return true;
	}

	/**
	 * 获取是否启用自动登录
	 */
	public boolean isAutoLogin(){
	    // Read from the engine on every call and not cached here.
	    return DEngineInterface.getInstance().getUserManager().getAutoLogin();
	}
	
	/**
	 * 设置自动登录相关设置
	 * @param isAutoLogin
	 */
	public void setIsAutoLogin(boolean isAutoLogin){
	    DEngineInterface.getInstance().getUserManager().setUserAutoLogin(isAutoLogin);
	}
	/**
	 * 设置声音
	 * @param palysounds
	 */
	public void setPlaySounds(int palysounds) {
		settingDAO.setPlayValues(palysounds);
	}
	
	/**
	 * 获取声音设置
	 */
	public boolean getPlaySounds(){
				return settingDAO.getPlayValues();
	}

	/**
	 * 设置震动
	 */
	public void setVibrator(int Vibrator){
		 settingDAO.setVibrator(Vibrator);
	 }
	
	/**
	 * 获取震动设置
	 */
	public boolean getVibrator(){
			return	settingDAO.getVibrator();
	}
	
	/**
	 * 设置变更字体大小
	 * @param fontStyle
	 */
	public void setFontStyle(int fontStyle){
	    // Writes the preference first and then the cached field, so both hold the same value after
	    // the call.
	    PreferenceUtil.commitInt("fontStyle", fontStyle);
        this.fontStyle = fontStyle ;
	}
	
	/**
	 * 获取字体大小设定
	 * @return
	 */
	public int getFontStyle(){
	    return fontStyle;
	}
	
	/**
	 * 获取用户自己的推送状态
	 * @return
	 */
	public boolean getUserPushStatus(){
	    return true ;
	}
	
	/**
	 * 更新用户自己的消息推送状态
	 * @param isAllow
	 * @return
	 */
	public boolean updateUserPushStatus(boolean isAllow){
	    return true ;
	}
	
}
