/*
 * Gathers device facts at startup and keeps them in static fields for the rest of the app to read.
 * init takes the OS release, model and manufacturer from Build, and the app version and device
 * type from the Engine config module. It then derives the screen sizes through setPixel. The
 * device identifier is resolved lazily: getMacAddr uses the value saved in DeviceDAO and, failing
 * that, a random UUID kept in a file, which it then saves in DeviceDAO. init must run before
 * getMacAddr's file fallback or checkNetwork, since both use the stored context.
 */
package com.lorretec.easymi.engine.modal.device;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lorretec.common.config.Config;
import com.lorretec.common.config.ConfigModule;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.safe.SafeTool;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

public class DeviceInfo {
	public static final String TAG = "Engine.Device";
	private static String os = "Android";
	private static String osPlatform;
	private static String osVersion;
	private static String androidOsVersion;
	private static String imei = null;
	/**
	 * Holds the identifier in use, which may be a UUID. It is set by the debug config, by
	 * saveMacAddrManually, or lazily by getMacAddr.
	 */
	private static String macAddr; // UUID
	private static String osModel;
	private static String manufatory;
	private static Context context;
	private static String mosseVersion; // 系统的总版本号
	private static String devType; // 设备类型
	private static int screenWidth;
	private static int screenHeight;
	//像素
	private static  String pixel;

	/**
	 * 初始化函数
	 */
	public static void init(Context context) {
		ConfigModule config = Config.getInstance().getMoudle("Engine");

		DeviceInfo.context = context;
		DeviceInfo.osPlatform = "android";
		mosseVersion = config.getStringItem("version", null);

		// A null release becomes empty. A release longer than ten characters is cut to its first
		// nine, while one of ten or fewer is kept whole.
		osVersion = Build.VERSION.RELEASE;
		if (osVersion == null)
			osVersion = "";
		if (osVersion.length() > 10)
			osVersion = osVersion.substring(0, 9);

		// Unlike osVersion, this keeps the raw release string, which may be null.
		androidOsVersion = Build.VERSION.RELEASE;
		osModel = Build.MODEL;
		manufatory = Build.MANUFACTURER;
		Log.info(TAG, "Device,androidOsVersion:" + androidOsVersion
				+ ",osModel:" + osModel + ",manufatory:" + manufatory);

		// Only in debug mode can config supply the identifier; otherwise macAddr stays null here
		// and getMacAddr resolves it on first use.
		if(config.getBooleanItem("debugmode",false)){
			macAddr = config.getStringItem("mac",null);
		}

		 Log.info(TAG, "Device,osVersion="+osVersion + ",macAddr=" + macAddr);
		ActivityManager manager = (ActivityManager) DeviceInfo.context
				.getSystemService(Context.ACTIVITY_SERVICE);
		int heapSize = manager.getMemoryClass();
		 Log.info(TAG, "heapSize=" + heapSize);

		// devType must be set before setPixel, which branches on it to orient screenWidth and
		// screenHeight.
		devType = config.getStringItem("deviceType", "phone");

		setPixel(DeviceInfo.context);
	}

	/**
	 * 读取保存在文件中的UUID（文件不存在时先创建），用它代替mac地址
	 * @return UUID
	 */
	private static String getUUID(){
		// The UUID lives in a file outside SharedPreferences, so after DeviceDAO.clearData the
		// same value is read back from it. If the file is missing, a new random UUID is written
		// first.
		String uuid = null;
		String storage_path = Constants.ROOTDIR+".data/"+context.getPackageName()+"/data.data_";
		FileUtil.checkAndCreateDirs(storage_path);

		File file = new File(storage_path);
		if(!file.exists()){
			Log.error("uuid","uuid 文件 不存在 创建一个");
			try {
				FileUtil.saveFileContent(storage_path,UUID.randomUUID().toString().getBytes());
			} catch (IOException e) {
				Log.error(TAG,"写UUID文件失败",e);
			}

		}
		// If the read fails, a new random UUID is returned without being written to the file.
		// getMacFromDevice then saves it in DeviceDAO, which keeps it stable until that store is
		// cleared.
		try {
			uuid = FileUtils.readFileToString(file);
		} catch (IOException e) {
			uuid = UUID.randomUUID().toString();
		}
		return uuid;

	}

	/**
	 * Updates both the stored value and the cached field, so getMacAddr returns the new value
	 * immediately.
	 */
	public static void saveMacAddrManually(String mac){
		DeviceDAO.saveMac(mac);
		macAddr = mac;
	}

	/**
	 * A value already saved in DeviceDAO wins; only when none exists is the file UUID used and
	 * copied into DeviceDAO.
	 */
	private static void getMacFromDevice(){
		String mac = DeviceDAO.getMac();
		if(mac==null){
			macAddr = getUUID();
			DeviceDAO.saveMac(macAddr);
		}else{
			macAddr = mac;
		}
	}

	public static boolean canRetrieveMacAddr() {
		return false;
	}

	/**
	 * Returns null when SafeTool throws, since the exception is caught and dropped.
	 */
	public static String getMacAddrFromCert() {
		String macAddr = null;
		try {
			macAddr = SafeTool.getCertMac();
		} catch (Exception e) {
		}
		return macAddr;
	}

	public static boolean checkSDcard() {
		// 存储卡是否存在
		String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			return false;
		}
		return true;
	}

	/*
	 * <p>Title: checkNetwork</p> <p>Description:检测终端是否联网 </p> @return
	 */
	public static boolean checkNetwork() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		// No active network, or one that is not available, counts as offline.
		if (networkInfo != null && networkInfo.isAvailable()) {
			return true;
		}
		return false;
	}

	public static void setPixel(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		Display display = wm.getDefaultDisplay();
		// 得到当前屏幕的宽度和高度（像素值）
		display.getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		Log.info(TAG, "Device,width=" + width + ",height=" + height
				+ ",density=" + dm.density);
		// 转成dp
		int w = (int) (width / dm.density);
		int h = (int) (height / dm.density);
		if (w > h)
			pixel = w + "x" + h;
		else
			pixel = h + "x" + w;

		int currentWidth = context.getResources().getDisplayMetrics().widthPixels;
		int currentHeight = context.getResources().getDisplayMetrics().heightPixels;
		// Phones get portrait sizes and every other device type gets landscape, whatever the
		// current rotation. With 1080x1920, a phone gets width 1080 and height 1920, while another
		// type gets width 1920 and height 1080.
		int w1 = Math.min(currentWidth, currentHeight);
		int h1 = Math.max(currentWidth, currentHeight);
		if ("phone".equals(getDevType())) {
			screenWidth = w1;
			screenHeight = h1;
		} else {
			screenWidth = h1;
			screenHeight = w1;
		}
		Log.info(TAG, "Device,screenWidth=" + screenWidth + ",screenHeight="
				+ screenHeight + ",pixel=" + pixel);
	}

	public static String getImei() {
		return DeviceInfo.imei;
	}

	/**
	 * Resolves the identifier on the first call and reuses the cached field afterwards.
	 */
	public static String getMacAddr() {
		if(macAddr==null){
			getMacFromDevice();
		}
		return DeviceInfo.macAddr;
	}

	public static String getOsPlatform() {
		return DeviceInfo.osPlatform;
	}

	public static String getOsVersion() {
		return DeviceInfo.osVersion;
	}

	public static String getAndroidOsVersion() {
		return DeviceInfo.androidOsVersion;
	}

	public static String getOsModel() {
		return DeviceInfo.osModel;
	}

	public static String getManufatory() {
		return DeviceInfo.manufatory;
	}

	public static String getPixel() {
		return DeviceInfo.pixel;
	}

	public static int getScreenWidth() {
		return DeviceInfo.screenWidth;
	}

	public static int getScreenHeight() {
		return DeviceInfo.screenHeight;
	}

	public static String getMosseVersion() {
		return DeviceInfo.mosseVersion;
	}

	/**
	 * Logs on every call, including the one setPixel makes.
	 */
	public static String getDevType() {
		Log.info(TAG, "Device, devType=" + devType);
		return devType;
	}

	public static String getOS() {
		return DeviceInfo.os;
	}
}
