/*
 * Holds one portal app's data in a serializable object: id, localized name, icon, install,
 * download and version state, badge sources and the places it appears in. Most members are plain
 * accessors. getAppName falls back to the zh_cn name, and getBadge picks either a server-pulled
 * count or a local one. Places are kept as an array of APP_PLACE codes. The package-private place
 * methods parse that array from, and write it back to, a semicolon-separated string, skipping
 * unknown codes and duplicates.
 */
package com.lorretec.easymi.portal.app;

import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.io.Serializable;
import java.util.Arrays;
import java.util.regex.Pattern;

public class App implements Serializable {
	public static final String NotifyCenter_APPID = "101";
	private String appId;
	private String_i18n appName;
	/**
	 * Starts empty, and setIconPath maps null to "", so the path stays non-null.
	 */
	private String iconPath = "";
	private AppStatus appStatus;
	/**
	 * ARGB color int; the default is opaque black.
	 */
	private int backgroundColor = 0xFF000000;
	private int type;
	private String native_app_id;
	private String start_command;
	private String subType;
	private String enterUrl;
	private String ota_url;
	private AppDownloadStatus appDownloadStatus;
	private String appCode;

	public final static int SCREEN_MODE_NORMOL = 1;
	public final static int SCREEN_MODE_NO_TITLEBAR = 2;
	public final static int SCREEN_MODE_NO_TITLEBAR_STATEBAR = 3;
	/**
	 * The default 0 matches none of the SCREEN_MODE constants, so an App whose mode was never set
	 * is in none of those three modes.
	 */
	private int mode = 0;

	public String[] getAppPlacesArray() {
		// Returns the held array itself, not a copy, so writing into it changes this App's places.
		return appPlaces;
	}

	public enum AppMode {
		/** 无TODO */
		NO_TODO,
		/** todo当消息提醒 */
		TODO_MESSAGE,
		/** todo 列表 */
		TODO_LIST,
		TODO_URL
	}

	private AppMode appMode;

	/**
	 * A fixed UID keeps serialized Apps readable after the class changes, as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = -5948300745028149942L;

	private int iconNum;
	private int download_version;
	private int version;
	private int install_version;
	private long logo_version;
	private long info_version;
	private boolean isFirstApp;
	private int priority;
	private int appEditType = 0;
	private int appEditIconType = 0;
	private String appConfig = "";
	
	private String appDesc = "";

	private String categoryID;
	private boolean isForceFavorite;
	private String serverBadgeUrl; // 区分角标的类型，从而返回角标的请求
	private String todoListUrl;
	private String receiver;
	/**
	 * pullBadge is the server-pulled count that getBadge may return; getBadge never reads
	 * pull2Badge.
	 */
	private int pullBadge;
	private int pull2Badge;
	private boolean isAppEdit = false;

	public boolean isAppEdit() {
		return isAppEdit;
	}

	public void setAppEdit(boolean isAppEdit) {
		this.isAppEdit = isAppEdit;
	}

	public int getAppEditIconType() {
		return appEditIconType;
	}

	public void setAppEditIconType(int appEditIconType) {
		this.appEditIconType = appEditIconType;
	}

	public int getAppEditType() {
		return appEditType;
	}

	public void setAppEditType(int appEditType) {
		this.appEditType = appEditType;
	}

	public String getAppConfig() {
		return appConfig;
	}

	public void setAppConfig(String appConfig) {
		this.appConfig = appConfig;
	}

	public String getAppDesc() {
		return appDesc;
	}

	public void setAppDesc(String appDesc) {
		this.appDesc = appDesc;
	}

	public String getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(String categoryID) {
		this.categoryID = categoryID;
	}

	public boolean isForceFavorite() {
		return isForceFavorite;
	}

	public void setForceFavorite(boolean isForceFavorite) {
		this.isForceFavorite = isForceFavorite;
	}

	public String getEnterUrl() {
		return enterUrl;
	}

	public void setEnterUrl(String enterUrl) {
		this.enterUrl = enterUrl;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getNative_app_id() {
		return native_app_id;
	}

	public void setNative_app_id(String native_app_id) {
		this.native_app_id = native_app_id;
	}

	public String getStart_command() {
		return start_command;
	}

	public void setStart_command(String start_command) {
		this.start_command = start_command;
	}

	public String getOta_url() {
		return ota_url;
	}

	public void setOta_url(String ota_url) {
		this.ota_url = ota_url;
	}

	public AppDownloadStatus getAppDownloadStatus() {
		return appDownloadStatus;
	}

	public void setAppDownloadStatus(AppDownloadStatus appDownloadStatus) {
		this.appDownloadStatus = appDownloadStatus;
	}

	public int getDownload_version() {
		return download_version;
	}

	public void setDownload_version(int download_version) {
		this.download_version = download_version;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getInstall_version() {
		return install_version;
	}

	public void setInstall_version(int install_version) {
		this.install_version = install_version;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath == null ? "" : iconPath;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppName() {
		// Returns null only when no String_i18n was set.
		if (appName == null)
			return null;
		String name = appName.value();
		// TextUtils.isEmpty treats null and "" alike, so either one falls back to the zh_cn entry;
		// for example, a name with only zh_cn filled returns that text.
		if (TextUtils.isEmpty(name)) {
			name = appName.getValue(LanguageManager.Language.zh_cn);
		}
		return name;
	}

	public String_i18n getAppName_i18n() {
		return appName;
	}

	public void setAppName(String_i18n appName) {
		this.appName = appName;
	}

	public AppStatus getAppStatus() {
		return appStatus;
	}

	public void setAppStatus(AppStatus appStatus) {
		this.appStatus = appStatus;
	}

	public void setIconNum(int iconNum) {
		this.iconNum = iconNum;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public long getLogo_version() {
		return logo_version;
	}

	public void setLogo_version(long logo_version) {
		this.logo_version = logo_version;
	}

	public long getInfo_version() {
		return info_version;
	}

	public void setInfo_version(long info_version) {
		this.info_version = info_version;
	}

	public String getSubType() {
		return subType;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public boolean isFirstApp() {
		return isFirstApp;
	}

	public void setFirstApp(boolean isFirstApp) {
		this.isFirstApp = isFirstApp;
	}

	public String getServerBadgeUrl() {
		return serverBadgeUrl;
	}

	public void setServerBadgeUrl(String serverBadgeUrl) {
		this.serverBadgeUrl = serverBadgeUrl;
	}

	public String getTodoListUrl() {
		return todoListUrl;
	}

	public void setTodoListUrl(String todoListUrl) {
		this.todoListUrl = todoListUrl;
	}

	public void setPullBadge(int badge) {
		this.pullBadge = badge;
	}

	public int getPull2Badge() {
		return pull2Badge;
	}

	public void setPull2Badge(int pull2Badge) {
		this.pull2Badge = pull2Badge;
	}

	private int serviceCode;

	public int getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(int serviceCode) {
		this.serviceCode = serviceCode;
	}

	public AppMode getAppMode() {
		return appMode;
	}

	public void setAppMode(AppMode appMode) {
		this.appMode = appMode;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public int getBadge() {
		// A non-empty serverBadgeUrl selects pullBadge; otherwise iconNum from setIconNum is used.
		// For example, a null url with iconNum 4 returns 4.
		if (!TextUtils.isEmpty(serverBadgeUrl)) // 区分是否使用服务器拉取角标，
		{
			return pullBadge;
		}
		return iconNum;
	}

	public enum APP_PLACE {
		/**
		 * Each place is stored and compared by its string code, not by its ordinal or name.
		 */
		WORKSPACE("1"), DISCOVER("2"), MINE("3");

		private APP_PLACE(String value) {
			__value = value;
		}

		private String __value;

		public String value() {
			return __value;
		}

		/**
		 * Scans the three values linearly and returns null for an unknown code; value must not be
		 * null, since equals is called on it.
		 */
		public static APP_PLACE getAPP_PLACE(String value) {
			for (APP_PLACE vo : APP_PLACE.values()) {
				if (value.equals(vo.value()))
					return vo;
			}
			return null;
		}
	}

	/**
	 * Holds only known codes, each at most once, in insertion order; starts empty.
	 */
	private String[] appPlaces = new String[] {};

	/**
	 * place must not be null; the check compares string codes.
	 */
	public boolean hasPlace(APP_PLACE place) {
		for (String placeStr : appPlaces) {
			if (placeStr.equals(place.value())) {
				return true;
			}
		}
		return false;
	}

	void setAppPlaces(String appPlacesStr) {
		// Resets the array before parsing, so the string replaces the current places rather than
		// merging with them.
		appPlaces = new String[] {};
		bulidAppPlaces(appPlacesStr);
	}

	/**
	 * Appends ";" after each code, so ["1","3"] gives "1;3;" and an empty array gives "".
	 */
	String getAppPlacesStr() {
		return placesToStr(appPlaces);
	}

	void addAppPlace(APP_PLACE place) {
		// Goes through the same parser, so a place that is already present is not added twice.
		bulidAppPlaces(place.value());
	}

	/**
	 * Returns the new string and leaves appPlaces unchanged; applying the result takes a separate
	 * setAppPlaces call. For example, with ["1","3"], removing WORKSPACE turns "1;3;" into "3;",
	 * which is trimmed to "3", split to ["3"] and rebuilt as "3;".
	 */
	String removeAppPlace(APP_PLACE place) {
		String newPlaceStr = Pattern.compile(place.value() + ";").matcher(getAppPlacesStr()).replaceAll("").trim();
		Log.debug("app", " getAppPlaces = " + getAppPlacesStr() + " -newPlaceStr = " + newPlaceStr);
		if (newPlaceStr.endsWith(";")) {
			newPlaceStr = newPlaceStr.substring(0, newPlaceStr.length() - 1);
		}
		String[] arr = newPlaceStr.split(";");
		return placesToStr(arr);
	}

	String placesToStr(String[] arr) {
		StringBuilder sbd = new StringBuilder();
		for (String place : arr) {
			sbd.append(place).append(";");
		}
		return sbd.toString();
	}

	void bulidAppPlaces(String appPlacesStr) {
		// Trace: "1;3;9;1;" becomes "1;3;9;1", which splits into four codes. "9" is skipped as
		// unknown and the second "1" as a duplicate, leaving ["1","3"].
		if (appPlacesStr.endsWith(";")) {
			appPlacesStr = appPlacesStr.substring(0, appPlacesStr.length() - 1);
		}
		String[] arr = appPlacesStr.split(";");
		for (String placeStr : arr) {
			APP_PLACE place = APP_PLACE.getAPP_PLACE(placeStr);
			if (place == null) {
				continue;
			}
			if (!hasPlace(place)) {
				// The array grows by one per new code, which stays small because at most three
				// places exist.
				appPlaces = Arrays.copyOf(appPlaces, appPlaces.length + 1);
				appPlaces[appPlaces.length - 1] = placeStr;
			}
		}
	}

	public enum AppStatus {
		NOT_INSTALL, NORMAL, NEW_VERSION, DOWNLOADING, NOTAVAILABLE, DOWNLOADED_NOT_INSTALL
	}

	public enum AppDownloadStatus {
		/** 无需下载 */
		NO_DOWNLOAD,
		/** 需要下载，由系统发起 */
		SYS_DOWNLOAD,
		/** 需要下载，由用户发起 */
		USER_DOWNLOAD
	}
}
