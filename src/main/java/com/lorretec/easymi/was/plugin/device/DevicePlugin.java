/*
 * Routes web bridge calls by method name to handlers for network state, Wi-Fi and mobile-data
 * control, screen orientation, sensors, the clipboard, feature checks, Wi-Fi details, beacon
 * scanning and the screen-capture flag. Answers go back through sendResult or sendError under the
 * caller's callbackId. The control, orientation-setting, sensor, clipboard, stopScanBeacons and
 * setScreenCapture branches send no reply. Network queries use a fresh DeviceNetWorkInfo on the
 * application context for each call. Beacon scanning uses the IBeaconManager singleton, and its
 * listener keeps posting results on the same callbackId after a location-permission check.
 */
package com.lorretec.easymi.was.plugin.device;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.SensorCenter;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.easymi.was.webruntime.WasWebviewContainer;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Title:DevicePlugin </p>
 */
public class DevicePlugin extends Plugin{

	private static final String TAG = "Plugin";

    public DevicePlugin(){
		name = "device";
    }

    @Override
    public void doMethod(String pluginName, String methodName,
                         Map<String, String> params, final String callbackId, final WasWebview through) {

        // Built on each call from the application context, so no network state carries over
        // between calls.
        DeviceNetWorkInfo netWorkInfo = new DeviceNetWorkInfo(through.getWasEngine().getApplicationContext());

        Log.debug(TAG, "DevicePlugin.doMethod(" + methodName + ")");

        if ("getSupportNetType".equals(methodName)) {
			PluginResult pluginResult = new PluginResult();

			// "_2G", "_3G" and "WIFI" each ask about one network, any other non-null value gets
			// error 9, and a missing value builds a summary of all networks.
			String buinessNeedType = params.get("netType");
			android.util.Log.i(TAG, ">>"+buinessNeedType);
			if(buinessNeedType != null){
				if (buinessNeedType.equals("_2G")) {
					// The "_2G" answer shows only whether the mobile interface is connected or
					// connecting, not which generation it uses.
					if (netWorkInfo.isMobileDataOpened()) {
						pluginResult.addParam("_2G", "true");
					} else {
						pluginResult.addParam("_2G", "false");
					}
					sendResult(callbackId, pluginResult, through);
				} else if (buinessNeedType.equals("_3G")) {
					// When the active network maps to null, no key is added but the result is
					// still sent, so the caller gets an empty result; active Wi-Fi gives "_3G" =
					// "false".
					String netType = netWorkInfo.getConnectedType();
					if(netType != null){
						if(netType.equals("3G")){
							pluginResult.addParam("_3G", "true");
						}else {
							pluginResult.addParam("_3G", "false");
						}
					}
					sendResult(callbackId, pluginResult, through);
				} else if (buinessNeedType.equals("WIFI")) {
					// isWifiOpened is true only when Wi-Fi is the active network and is connected
					// or connecting.
					if (netWorkInfo.isWifiOpened()) {
						pluginResult.addParam("WIFI", "true");
					} else {
						pluginResult.addParam("WIFI", "false");
					}
					sendResult(callbackId, pluginResult, through);
				} else {
					sendError(callbackId, 9,
							"没找到可支持的网络", through);
				}
			}else{ //没有传入参数则返回手机支持的网络
				// The summary puts the device's mobile generation under "_2G" or "_3G", valued by
				// the mobile connection state; "4G" or null adds no mobile key, while "WIFI" is
				// always present. For example, a ready SIM on HSPA with mobile connected and Wi-Fi
				// inactive gives _3G "true" and WIFI "false".
				String netTypeString = netWorkInfo.getDeviceNetTypeSurpport();
				if(!netWorkInfo.isMobileDataOpened()){
					if(netTypeString != null){
						if(netTypeString.equals("2G")){
							pluginResult.addParam("_2G", "false");
						}else if(netTypeString.equals("3G")){
							pluginResult.addParam("_3G", "false");
						}
					}
				}else{
					if(netTypeString != null){
						if(netTypeString.equals("2G")){
							pluginResult.addParam("_2G", "true");
						}else if(netTypeString.equals("3G")){
							pluginResult.addParam("_3G", "true");
						}
					}
				}
				if (netWorkInfo.isWifiOpened()) {
					pluginResult.addParam("WIFI", "true");
				} else {
					pluginResult.addParam("WIFI", "false");
				}
				sendResult(callbackId, pluginResult, through);
			}
			
			
		}else if("getCurrentNetType".equals(methodName)){
			PluginResult pluginResult = new PluginResult();
			// A null type is sent as an empty string, so the caller always receives a netType
			// string.
			String currentType = netWorkInfo.getConnectedType();
			if(currentType != null){
				pluginResult.addParam("netType", currentType);
				sendResult(callbackId, pluginResult, through);
			}else{
				pluginResult.addParam("netType", "");
				sendResult(callbackId, pluginResult, through);
			}
		}else if("isWifiOpen".equals(methodName)){
			PluginResult pluginResult = new PluginResult();
			// Unlike the "WIFI" check above, this reports whether the Wi-Fi radio is switched on,
			// whether or not it is connected.
			WifiManager wifiManager = (WifiManager)through.getWasEngine()
					.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
            String result = wifiManager.isWifiEnabled() ? "true": "false";

            pluginResult.addParam("isOpen", result);
            sendResult(callbackId, pluginResult, through);

        }else if("isMobileDataOpen".equals(methodName)){
            PluginResult pluginResult = new PluginResult();
            boolean result = netWorkInfo.isMobileDataOpened();
            pluginResult.addParam("isOpen", result ? "true":"false");
            sendResult(callbackId, pluginResult, through);
		}else if("showWirelessSetting".equals(methodName)){
			Intent cellularIntent = new Intent();
			// Opens the system wireless settings screen; no result is sent back.
			cellularIntent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
			cellularIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			through.getWasEngine().getActivityContext().startActivity(cellularIntent);
		}else if("controlCellularData".equals(methodName)){
			// Only "off" and "on" act, and other values are ignored; the toggle's boolean result
			// is dropped and no callback is sent.
			String operation = params.get("operation");
			if(operation.equals("off")){
				netWorkInfo.setMobileNetStop();
			}else if(operation.equals("on")){
				netWorkInfo.setMobileNetConnected();
			}
		}else if("controlWIFI".equals(methodName)){
			String operation = params.get("operation");
			if(operation.equals("off")){
				netWorkInfo.closeWifi();
			}else if(operation.equals("on")){
				netWorkInfo.openWifi();
			}
		}else if("setOrientation".equals(methodName)){
			// "1", "2" and "3" are passed as ints to both the activity container and the webview's
			// context; other values change nothing.
			String operation = params.get("orientation");
			if(operation.equals("1")){
				((WasWebviewContainer) through.getWasEngine()
						.getActivityContext())
						.setScreenOrientation(1);
                through.getContext()
                        .setScreenOrientation(1);

            }else if(operation.equals("2")){
				((WasWebviewContainer) through.getWasEngine()
						.getActivityContext())
						.setScreenOrientation(2);
                through.getContext()
                        .setScreenOrientation(2);
			}
			else if(operation.equals("3")){
				((WasWebviewContainer) through.getWasEngine()
                        .getActivityContext())
                        .setScreenOrientation(3);
                through.getContext()
                        .setScreenOrientation(3);
			}
		}else if("getOrientation".equals(methodName)){
			// Read from through.getContext(), the same object setOrientation updates, and sent as
			// a decimal string.
			int orientation = through.getContext().getScreenOrientation();
			PluginResult pluginResult = new PluginResult();
			pluginResult.addParam("orientation",orientation+"");
			sendResult(callbackId, pluginResult, through);
		}else if("controllSensor".equals(methodName)){
			String sensorName = params.get("sensor");
			// valueOf needs the exact enum constant name and throws IllegalArgumentException for
			// any other name.
			SensorCenter.SensorType sensorType =  SensorCenter.SensorType.valueOf(sensorName);
			if(sensorType != null ){
				String operation = params.get("operation");
				// "on" in any letter case turns the sensor on; any other value, or none, turns it
				// off.
				if(operation != null && operation.toLowerCase().equals("on")){
					SensorCenter.getInstance().turnOnSensor(sensorType);
				}else{
					SensorCenter.getInstance().turnOffSensor(sensorType);
				}
			}	
		}else if("setClipboardData".equals(methodName)){
			// Any exception is swallowed, and no callback is sent whether or not the copy
			// succeeded.
			try{
				String content = params.get("data");
				ClipboardManager cm = (ClipboardManager) through.getWebview().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clipData = ClipData.newPlainText("label", content);
				cm.setPrimaryClip(clipData);
			}catch (Exception e){

			}

		}else if("checkSupport".equals(methodName)){
			PluginResult pluginResult = new PluginResult();
			// Takes a comma-separated list of names. Only the exact name "FingerPrint" can report
			// "1", and every other name reports "0"; for example "FingerPrint,NFC" gives
			// FingerPrint "1" on a device with fingerprint hardware and NFC "0".
			String features = params.get("features");
			if(TextUtils.isEmpty(features)){
				sendError(callbackId,991,"invalid parameter features",through);
				return;
			}
			String[] fs = features.split(",");
			// A string made only of commas, such as ",", splits into an empty array because
			// trailing empty strings are dropped.
			if(fs.length == 0){
				sendError(callbackId,991,"invalid parameter features",through);
				return;
			}
			for(String feature:fs){
				// Blank entries are skipped, but other entries are not trimmed, so " FingerPrint"
				// becomes its own key and reports "0".
				if(feature!=null && !feature.trim().equals("")) {
					boolean result = false;
					if ("FingerPrint".equals(feature)) {
						FingerprintManagerCompat  mFingerprintManager = FingerprintManagerCompat.from(through.getWasEngine().getActivityContext());
						result = mFingerprintManager.isHardwareDetected();
					}
					pluginResult.addParam(feature, result ? "1" : "0");
				}
			}
			sendResult(callbackId, pluginResult, through);
		}else if("getWifiInfo".equals(methodName)){
			final WifiManager wifiMgr = (WifiManager)through.getWasEngine().getActivityContext()
					.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			// Error 1 with an empty message covers both a missing connection info and an empty
			// SSID or BSSID.
			WifiInfo info = wifiMgr.getConnectionInfo();
			if(info!=null){
				String ssid = info.getSSID();
				String bssid = info.getBSSID();
				if(TextUtils.isEmpty(ssid) || TextUtils.isEmpty(bssid)){
					sendError(callbackId,1,"",through);
				}else {
					PluginResult pluginResult = new PluginResult();
					// Strips the double quotes WifiInfo puts around UTF-8 SSIDs, so "\"home\"" is
					// sent as home.
					if(ssid.startsWith("\"")){
						ssid = ssid.substring(1);
					}
					if(ssid.endsWith("\"")){
						ssid = ssid.substring(0,ssid.length()-1);
					}
					pluginResult.addParam("ssid",ssid);
					pluginResult.addParam("ap_mac",bssid);
					sendResult(callbackId, pluginResult, through);
				}
			}else{
				sendError(callbackId,1,"",through);
			}
		}else if("startScanBeacons".equals(methodName)){
			// The UUID filter; IBeaconManager stores null as "" and compares it, ignoring case,
			// with the dashed hex UUID it parses.
			final String u = params.get("UUID");
			// Scanning starts only after coarse-location permission is granted; missing permission
			// gives error 2 and Bluetooth being off gives error 3.
			PermissonCheckModule.getInstance().checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
					new PermissionResultCallBack() {
				@Override
				public void onResult(boolean hasPermission) {
					if(hasPermission){
						// False when IBeaconManager.init has not yet set the adapter.
						boolean isBlueEnable = IBeaconManager.getInstance().isBlueToothEnable();
						if(isBlueEnable){
							// Replaces any earlier listener, so only the latest caller's
							// callbackId gets results, and results keep coming until
							// stopScanBeacons.
							IBeaconManager.getInstance().setBeaconListener(new IBeaconManager.BeaconListener() {
								@Override
								public void onScanBeacon(Beacon[] _ibeacons) {
									PluginResult pluginResult = new PluginResult();
									// A null array, sent when a period saw no beacons, becomes an
									// empty array.
									pluginResult.addParam("iBeacons",buildBeaconResult(_ibeacons));
									sendResult(callbackId, pluginResult, through,true);
								}
							},u);
							IBeaconManager.getInstance().startScanBeacon();
						}else{
							sendError(callbackId,3,"蓝牙不可用",through);
						}
					}else{
						sendError(callbackId,2,"没有定位权限",through);
					}
				}
			},true);
		}else if("stopScanBeacons".equals(methodName)){
			// Stops the scan and the delivery timer and clears the UUID filter; no callback is
			// sent.
			IBeaconManager.getInstance().stopScan();
		}else if("setScreenCapture".equals(methodName)){
			String sc = params.get("screenCapture");
			// parseBoolean is true only for "true" in any case. True adds FLAG_SECURE, which
			// blocks screenshots of the window, and a missing or other value clears it.
			boolean enable = Boolean.parseBoolean(sc);
			// Applies to whichever activity ActivityManager reports as current, not necessarily
			// the webview's own activity.
			Window window = ActivityManager.getInstance().getCurrActivity().getWindow();
			if(enable){
				window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
			}else{
				window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
			}
		}
	}

	/**
	 * Each beacon becomes a map holding only major and minor, and null input gives an empty array.
	 */
	private Object[] buildBeaconResult(Beacon[] _ibeacons) {
		StringBuffer buff = new StringBuffer();
		if(_ibeacons == null){
			return new Object[0];
		}
		Object[] objs = new Object[_ibeacons.length];
		buff.append("[");
		for(int i=0;i<_ibeacons.length ;i++){
			Beacon _ibeacon = _ibeacons[i];
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("major",_ibeacon.major);
			map.put("minor",_ibeacon.minor);
			objs[i] = map;
		}
		return objs;
	}


}
