/*
 * Persists device-level settings, such as server endpoints, corporation identity, auth mode, lock
 * state, identifiers and update timestamps, in one private SharedPreferences file. Each public
 * getter or setter maps to one key constant and delegates to a typed private helper. The helper
 * reopens the file on every call and, for writes, commits before returning. init must run before
 * any other call, because every helper dereferences the shared static context. clearData wipes
 * every key at once.
 */
package com.lorretec.easymi.engine.modal.device;

import KK.EAuthType;

import android.content.Context;
import android.content.SharedPreferences;

class DeviceDAO {
	/**
	 * Every helper opens this same file, and clearData empties it, so all keys below share one
	 * namespace.
	 */
	private static final String SHAREDPREFE_NAME = "engine.device";

	/**
	 * These strings are the names stored on disk; renaming one leaves values saved under the old
	 * name unreachable.
	 */
	private static final String KEY_INDEXENDPOINT = "IndexEndpoint";
	private static final String KEY_SERVERENDPOINT = "ServerEndpoint";
	private static final String KEY_CORPCODE = "corpCode";
	private static final String KEY_CORP_NAME = "corpName";
	private static final String KEY_AUTH_MODE = "authMode";
	private static final String KEY_DEVICELOCK = "deviceLock";
	private static final String KEY_USER_NAME = "DeviceUserID";
	private static final String KEY_MAC = "mac_address";
	private static final String KEY_CORP_ID = "corpID";
	private static final String KEY_DEVICEID = "deviceId";
	private static final String KEY_CORP_NAME_EN = "corpNameEn";
	// 第三方push注册ID
	private static final String KEY_THIRD_PARTY_PUSH_TOKEN="pushToken";
	private static final String KEY_USER_DOMAIN="userDomain";
	private static final String KEY_CORP_INFO_LAST_UPDATE="corpInfoLastUpdate";
	private static final String KEY_CORP_URL_LAST_UPDATE="corpUrlLastUpdate";
	private static final String KEY_CORP_CONF_LAST_UPDATE="corpConfigLastUpdate";
	/**
	 * App启动时是否清除cookie
	 */
	private static final String KEY_CLEAR_COOKIE_WHEN_APP_START = "clearCookieWhenAppStart";

	/**
	 * Set only by init; every read, write and remove dereferences it, so calling any of them
	 * before init throws a NullPointerException.
	 */
	private static Context context;

	public static void init(Context context) {
		DeviceDAO.context = context;
	}

	public static String getIndexEndPoint() {
		return getSharedPreferences(KEY_INDEXENDPOINT, null);
	}

	public static void saveIndexEndPoint(String IndexEndPoint) {
		saveSharedPreferences(KEY_INDEXENDPOINT, IndexEndPoint);
	}

	public static void removeIndexEndPoint(){
		removeSharedPreferences(KEY_INDEXENDPOINT);
	}

	public static void removeServerEndPoint(){
		removeSharedPreferences(KEY_SERVERENDPOINT);
	}

	public static String getServerEndPoint() {
		return getSharedPreferences(KEY_SERVERENDPOINT, null);
	}

	public static void saveServerEndPoint(String url) {
		saveSharedPreferences(KEY_SERVERENDPOINT, url);
	}

	public static String getCorpCode() {
		return getSharedPreferences(KEY_CORPCODE, null);
	}

	public static void saveCorpCode(String corpCode) {
		saveSharedPreferences(KEY_CORPCODE, corpCode);
	}

	public static String getCorpName() {
		return getSharedPreferences(KEY_CORP_NAME, null);
	}

	public static void saveCorpName(String corpName) {
		saveSharedPreferences(KEY_CORP_NAME, corpName);
	}

	public static String getCorpNameEn(){
		return getSharedPreferences(KEY_CORP_NAME_EN, null);
	}

	public static void saveCorpNameEn(String corpNameEn){
		saveSharedPreferences(KEY_CORP_NAME_EN,corpNameEn);
	}

	/**
	 * Returns 0 when no device ID has been saved.
	 */
	public static int getDeviceId(){
		return getSharedPreferences(KEY_DEVICEID,0);
	}

	public static void saveDeviceId(int deviceId){
		saveSharedPreferences(KEY_DEVICEID,deviceId);
	}

	/**
	 * The mode is stored as its ordinal plus one, so the 0 default means never saved. For example,
	 * an enum at ordinal 2 is saved as 3 and read back as values()[2]. A missing key (0) or a
	 * value beyond the enum's length falls back to LocalAuth. Reordering EAuthType changes what
	 * stored values mean.
	 */
	public static EAuthType getAuthMode() {
		EAuthType authType = EAuthType.LocalAuth;
		int val = getSharedPreferences(KEY_AUTH_MODE, 0);
		if (val > 0 && val <= EAuthType.values().length)
			authType = EAuthType.values()[val - 1];
		return authType;
	}

	public static void saveAuthMode(EAuthType authType) {
		saveSharedPreferences(KEY_AUTH_MODE, authType.ordinal() + 1);
	}

	/**
	 * Only the presence of the key matters: any stored string reads as locked, not just the one
	 * setDeviceLock writes.
	 */
	public static boolean isDeviceLock() {
		return getSharedPreferences(KEY_DEVICELOCK, null) != null;
	}

	/**
	 * Unlocking removes the key rather than storing a false marker, because isDeviceLock tests
	 * only for presence.
	 */
	public static void setDeviceLock(boolean enable) {
		if (enable)
			saveSharedPreferences(KEY_DEVICELOCK, "LOCK");
		else
			removeSharedPreferences(KEY_DEVICELOCK);
	}

	/**
	 * Removes every key in the file, including the saved identifier and push token. DeviceInfo
	 * keeps any identifier it has already cached in its static field.
	 */
	public static void clearData() {
		SharedPreferences preferences = context.getSharedPreferences(
				SHAREDPREFE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * The null default makes the compiler pick this String overload, since null cannot convert to
	 * int or long. A key must always be read with the type it was written with, because
	 * SharedPreferences throws ClassCastException on a mismatch.
	 */
	private static String getSharedPreferences(String key, String _default) {
		SharedPreferences preferences = context.getSharedPreferences(
				SHAREDPREFE_NAME, Context.MODE_PRIVATE);
		return preferences.getString(key, _default);
	}

	/**
	 * commit writes to storage before returning, so the caller blocks on disk I/O, and a read
	 * right after sees the value.
	 */
	private static void saveSharedPreferences(String key, String value) {
		SharedPreferences preferences = context.getSharedPreferences(
				SHAREDPREFE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Shared by the device ID, corp ID and cookie flag; a missing key yields the supplied default.
	 */
	private static int getSharedPreferences(String key, int _default) {
		SharedPreferences preferences = context.getSharedPreferences(
				SHAREDPREFE_NAME, Context.MODE_PRIVATE);
		return preferences.getInt(key, _default);
	}

	private static void saveSharedPreferences(String key, int value) {
		SharedPreferences preferences = context.getSharedPreferences(
				SHAREDPREFE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * Used for the three last-update timestamps, whose getters pass 0L so an unset timestamp reads
	 * as 0.
	 */
	private static long getSharedPreferences(String key, long _default) {
		SharedPreferences preferences = context.getSharedPreferences(
				SHAREDPREFE_NAME, Context.MODE_PRIVATE);
		return preferences.getLong(key, _default);
	}

	private static void saveSharedPreferences(String key, long value) {
		SharedPreferences preferences = context.getSharedPreferences(
				SHAREDPREFE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * Removing a key that is absent changes nothing apart from the commit.
	 */
	private static void removeSharedPreferences(String key) {
		SharedPreferences preferences = context.getSharedPreferences(
				SHAREDPREFE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(key);
		editor.commit();
	}

	public static void saveDeviceUser(String user){
		saveSharedPreferences(KEY_USER_NAME,user);
	}

	/**
	 * Returns null until saveDeviceUser has stored a value.
	 */
	public static String getDiviceUser(){
		return getSharedPreferences(KEY_USER_NAME,null);
	}

	/**
	 * DeviceInfo writes here either the UUID it generates or an address set by
	 * saveMacAddrManually, so the key holds whichever was stored last.
	 */
	public static void saveMac(String mac){
		saveSharedPreferences(KEY_MAC,mac);
	}

	public static String getMac(){
		return getSharedPreferences(KEY_MAC,null);
	}

	/**
	 * 登录的企业ID
	 */
	public static void saveCorpID(int corpID){
		saveSharedPreferences(KEY_CORP_ID,corpID);
	}

	/**
	 * 0 means no corporation ID has been saved.
	 */
	public static int getCorpID(){
		return getSharedPreferences(KEY_CORP_ID,0);
	}

	public static void saveCorpInfoLastUpdate(long lastUpdate){
		saveSharedPreferences(KEY_CORP_INFO_LAST_UPDATE,lastUpdate);
	}
	public static long getCorpInfoLastUpdate(){
		return getSharedPreferences(KEY_CORP_INFO_LAST_UPDATE,0l);
	}

	public static void saveCorpUrlLastUpdate(long lastUpdate){
		saveSharedPreferences(KEY_CORP_URL_LAST_UPDATE,lastUpdate);
	}
	public static long getCorpUrlLastUpdate(){
		return getSharedPreferences(KEY_CORP_URL_LAST_UPDATE,0l);
	}

	public static void saveCorpConfigLastUpdate(long lastUpdate){
		saveSharedPreferences(KEY_CORP_CONF_LAST_UPDATE,lastUpdate);
	}
	public static long getCorpConfigLastUpdate(){
		return getSharedPreferences(KEY_CORP_CONF_LAST_UPDATE,0l);
	}

	public static String getUserDomain() {
		return getSharedPreferences(KEY_USER_DOMAIN, null);
	}

	public static void saveUserDomain(String userDomain) {
		saveSharedPreferences(KEY_USER_DOMAIN, userDomain);
	}

	public static String getPushToken(){
		return getSharedPreferences(KEY_THIRD_PARTY_PUSH_TOKEN,null);
	}

	public static void savePushToken(String pushToken){
		saveSharedPreferences(KEY_THIRD_PARTY_PUSH_TOKEN,pushToken);
	}

	public static void clearPushToken(){
		removeSharedPreferences(KEY_THIRD_PARTY_PUSH_TOKEN);
	}

	/**
	 * Stored as int 1 or 0 rather than a boolean; a missing key reads as 0 and so returns false.
	 */
	public static boolean getClearCookieWhenAppStart(){
		int val = getSharedPreferences(KEY_CLEAR_COOKIE_WHEN_APP_START,0);
		return val!=0;
	}

	public static void saveClearCookieWhenAppStart(boolean clear){
		int value = clear ? 1 : 0;
		saveSharedPreferences(KEY_CLEAR_COOKIE_WHEN_APP_START,value);
	}
}
