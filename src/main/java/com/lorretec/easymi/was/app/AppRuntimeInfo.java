/*
 * Carries the runtime settings of one app (identity, entry URL, display flags, client and corp
 * details, font size and screen layout) as a mutable bean that Android can pass between components
 * through a Parcel. writeToParcel and the Parcel constructor write and read the same eighteen
 * fields in the same order, and CREATOR uses that constructor to rebuild instances. An instance
 * built with the no-argument constructor takes its font size from the SettingModule singleton,
 * while one rebuilt from a Parcel takes it from the Parcel instead.
 */
package com.lorretec.easymi.was.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.setting.SettingModule;

/**App运行时信息
 * 
 *
 */
public class AppRuntimeInfo implements Parcelable{
	private String appID;
	private String appCode;
	private String indexURL;
	/**
	 * Stored as an int and written with writeInt; stays 0 unless setisHardwareAccelerated is
	 * called.
	 */
	private int isHardwareAccelerated = 0;
	private String name;//应用名称
	private String iconpath;//应用图标的访问地址
	private int type;//应用类型
	/**
	 * Starts as the empty string rather than null, so a default instance writes an empty string to
	 * the Parcel for this field.
	 */
	private String onlineAppURL = "";//在线应用地址
	private int fullScreen=0;//全屏显示(0:非全屏,1:全屏)
	private String serverAccessURL;//服务器地址
	
	private String clientVisibleVersion;
	private String clientVerison;
	private String clientName;
	private String corpName;
	private int corpID;
	
	private int fontSize;
	
	private int screenMode=1;//设置应用UI串屏显示方式，1：手机模式、2：平板模式
	private int screenDirection=1;//设置应用显示方向，1：正常显示方式（竖屏），2：反向横屏显示
	
	/**
	 * The font size is read from the shared settings only here, so a later change to that setting
	 * does not reach an existing instance unless setFontSize is called.
	 */
	public AppRuntimeInfo(){
		this.fontSize = SettingModule.getInstance().getFontStyle();
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them; changing the order in one
	 * method and not the other shifts every later read, e.g. moving type ahead of fullScreen would
	 * swap those two values.
	 */
	public AppRuntimeInfo(Parcel src){
		appID = src.readString();
		appCode = src.readString();
		indexURL = src.readString();
		isHardwareAccelerated = src.readInt();
		name = src.readString();
		iconpath = src.readString();
		fullScreen = src.readInt();
		type = src.readInt();
		onlineAppURL = src.readString();
		serverAccessURL = src.readString();
		clientName = src.readString();
		clientVerison = src.readString();
		clientVisibleVersion = src.readString();
		corpName = src.readString();
		corpID = src.readInt();
		fontSize = src.readInt();
		screenMode = src.readInt();
		screenDirection = src.readInt();
	}
	
	
	/**获取应用UI串屏显示方式*/
	public int getScreenMode() {
		return screenMode;
	}
	
	/**设置应用UI串屏显示方式*/
	public void setScreenMode(int screenMode) {
		this.screenMode = screenMode;
	}
	
	/**获取应用显示方向*/
	public int getScreenDirection() {
		return screenDirection;
	}
	
	/**设置应用显示方向*/
	public void setScreenDirection(int screenDirection) {
		this.screenDirection = screenDirection;
	}
	
	public String getCorpName() {
		return corpName;
	}

	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}

	public int getCorpID() {
		return corpID;
	}

	public void setCorpID(int corpID) {
		this.corpID = corpID;
	}

	/**获取客户端应用时的可见版本
	 */
	public String getClientVisibleVersion() {
		return clientVisibleVersion;
	}

	/**设置当前客户端应用时的可见版本
	 * */
	public void setClientVisibleVersion(String clientVisibleVersion) {
		this.clientVisibleVersion = clientVisibleVersion;
	}

	/**获取当前客户端的软件版本号
	 */
	public String getClientVerison() {
		return clientVerison;
	}

	/**设置当前客户端的软件版本号
	 * */
	public void setClientVerison(String clientVerison) {
		this.clientVerison = clientVerison;
	}

	/**获取当前客户端的识别名称
	 */
	public String getClientName() {
		return clientName;
	}

	/**设置当前客户端的识别名称
	 */
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	
	public String getOnlineAppURL() {
		return onlineAppURL;
	}
	public void setOnlineAppURL(String onlineAppURL) {
		this.onlineAppURL = onlineAppURL;
	}
	
	
	public String getServerAccessURL() {
		return serverAccessURL;
	}

	/**
	 * Logs every new server address under the Plugin tag before storing it.
	 */
	public void setServerAccessURL(String serverAccessURL) {
		Log.error("Plugin", "setServerAccessURL(" + serverAccessURL + ")");
		this.serverAccessURL = serverAccessURL;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getFullScreen() {
		return fullScreen;
	}

	public void setFullScreen(int fullScreen) {
		this.fullScreen = fullScreen;
	}

	public String getIconpath() {
		return iconpath;
	}

	public void setIconpath(String iconpath) {
		this.iconpath = iconpath;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAppID() {
		return appID;
	}
	public String getAppCode() {
		return appCode;
	}
	public String getIndexURL() {
		return indexURL;
	}
	public void setAppID(String appID) {
		this.appID = appID;
	}
	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}
	public void setIndexURL(String indexURL) {
		this.indexURL = indexURL;
	}
	
	public void setisHardwareAccelerated(int is) {
		this.isHardwareAccelerated = is;
	}
	
	public int getisHardwareAccelerated() {
		return isHardwareAccelerated;
	}
	
	
	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	@Override
	public String toString(){
		return 	new StringBuffer().append("AppRuntimeInfo[")
								.append(appID).append(',')
								.append(appCode).append(',')
								.append(indexURL)
								.append(isHardwareAccelerated).append(']').toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appID);
		dest.writeString(appCode);
		dest.writeString(indexURL);
		dest.writeInt(isHardwareAccelerated);
		dest.writeString(name);
		dest.writeString(iconpath);
		dest.writeInt(fullScreen);
		dest.writeInt(type);
		dest.writeString(onlineAppURL);
		dest.writeString(serverAccessURL);
		dest.writeString(clientName);
		dest.writeString(clientVerison);
		dest.writeString(clientVisibleVersion);
		dest.writeString(corpName);
		dest.writeInt(corpID);
		dest.writeInt(fontSize);
		dest.writeInt(screenMode);
		dest.writeInt(screenDirection);
	}

	/**
	 * Required by the Parcelable contract; Android looks up this static field by name to recreate
	 * the object on the receiving side.
	 */
	public static final Parcelable.Creator<AppRuntimeInfo> CREATOR = 
		new Parcelable.Creator<AppRuntimeInfo>() {
			@Override
			public AppRuntimeInfo createFromParcel(Parcel source) {
				return new AppRuntimeInfo(source);
			}

			@Override
			public AppRuntimeInfo[] newArray(int size) {
				// Returns an array of nulls of the requested size for typed array unparceling.
				return new AppRuntimeInfo[size];
			}
		};
	
	
}
