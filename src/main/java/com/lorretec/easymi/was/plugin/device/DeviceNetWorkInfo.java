/*
 * Wraps ConnectivityManager, TelephonyManager and WifiManager lookups on one Context to report the
 * network type and to switch Wi-Fi and mobile data on or off. Both getDeviceNetTypeSurpport and
 * getConnectedType hand mobile connections to getMobileNetType, which turns the radio subtype into
 * "2G", "3G" or "4G". Mobile data is switched by calling getMobileDataEnabled and
 * setMobileDataEnabled on ConnectivityManager through reflection. Those calls run only after a
 * check on the mobile interface state and a check that the SIM is ready. Every method fetches its
 * system service again, so the Context is the only state kept.
 */
package com.lorretec.easymi.was.plugin.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Method;

/**
 * <p>Title:设备网络信息类 </p>
 */
public class DeviceNetWorkInfo {

	/**
	 * Source of every system-service lookup below; no manager is cached between calls.
	 */
	private Context context;
	private final String TAG = "DeviceNetWorkInfo";
	
	public DeviceNetWorkInfo(Context context) {
		this.context = context;
	}
	
	
	//获取设备网络支持网络类型
	 public String getDeviceNetTypeSurpport(){
		// Returns null when there are no network infos, when the SIM is not ready, or when no
		// mobile-type entry is found. The loop never breaks, so the last mobile-type entry decides
		// the result, even when its subtype maps to null.
		ConnectivityManager connManager =
			    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfos = connManager.getAllNetworkInfo();
		String subTypeString = null;
		if(networkInfos == null){
			return null;
		}
		boolean isExits = false;
		// When the SIM is not SIM_STATE_READY the loop is skipped and null is returned, even if
		// mobile interfaces are listed.
		final int simState = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
        if(simState == TelephonyManager.SIM_STATE_READY){
        	isExits = true;
        }
		if(isExits){
			for (NetworkInfo netWorkInfo : networkInfos) {
				Log.i(TAG, netWorkInfo.getTypeName());
				int type = netWorkInfo.getType();
				Log.i(TAG, "getType() >>" + netWorkInfo.getType());
				// Five mobile-family types are treated alike: default, DUN, HIPRI, MMS and SUPL.
				if(type == ConnectivityManager.TYPE_MOBILE
						|| type == ConnectivityManager.TYPE_MOBILE_DUN
						|| type == ConnectivityManager.TYPE_MOBILE_HIPRI
						|| type == ConnectivityManager.TYPE_MOBILE_MMS
						||type == ConnectivityManager.TYPE_MOBILE_SUPL){
					subTypeString = getMobileNetType(netWorkInfo);
				}
			}
		}
		return subTypeString;
	}
	 
    //获取当前连接的网络类型
	public String getConnectedType(){		
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		// Only the active network counts. A null or unavailable network gives null, Wi-Fi gives
		// the literal "WIFI", and only TYPE_MOBILE is mapped by subtype. Any other type falls
		// through to null.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if(info != null && info.isAvailable()){
			Log.i(TAG, "current netWork is Available!");
			int type = info.getType();
			if(type == ConnectivityManager.TYPE_WIFI){
				return "WIFI";
			}else if(type == ConnectivityManager.TYPE_MOBILE){
				return getMobileNetType(info);
			}
		}
		return null;
	}
	
	//获取移动网络类型
	private String getMobileNetType(NetworkInfo info){
		String subTypeString = null;
		int subType = info.getSubtype();
		// Subtypes not listed here leave the result null; for example NETWORK_TYPE_HSPA gives "3G"
		// and NETWORK_TYPE_LTE gives "4G".
		switch(subType){
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_GPRS:
			subTypeString = "2G";
			break;
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			subTypeString = "3G";
			break;
		case TelephonyManager.NETWORK_TYPE_LTE:
			subTypeString = "4G";
			break;
		}
		return subTypeString;
	}
	
	//当前激活的网络是否为Wifi，true 为是 false 为否
	public boolean isWifiSurpport(){
		ConnectivityManager connManager =
	    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when the active network is Wi-Fi; a Wi-Fi radio that is on but not the active
		// network gives false.
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		if(networkInfo != null){
			int type = networkInfo.getType();
			if(type ==  ConnectivityManager.TYPE_WIFI){
				return true;
			}
		}
		return false;
	}
	
	//Wifi是否已开启，true 为开启 false 为关闭
	public boolean isWifiOpened(){
		// The Wi-Fi NetworkInfo state is read only after Wi-Fi is confirmed as the active network;
		// CONNECTED or CONNECTING then counts as opened.
		if(isWifiSurpport()){
			ConnectivityManager connManager =
			    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			State state = wifiInfo.getState();
			if(state == State.CONNECTED || state == State.CONNECTING){
				return true;
			}
		}else{
			return false;
		}
		return false;
	}
	
	//处于激活状态的移动网络是否处于开启，true为开启 false为关闭
	public boolean isMobileDataOpened(){
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reads the TYPE_MOBILE interface state whichever network is active, so it reports the
		// connection, not the user's mobile-data setting.
		NetworkInfo netWorkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// getNetworkInfo returns null on devices without a mobile interface, which counts as
		// closed.
		if(netWorkInfo == null){
			return false;
		}
		State state = netWorkInfo.getState();
		if(state == State.CONNECTED || state == State.CONNECTING){
			return true;
		}
		return false;
	}
	
	//打开Wifi
	public void openWifi(){
		WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		// setWifiEnabled is called only when the state differs, so repeat calls do nothing, and
		// its return value is not passed on.
		if(!wm.isWifiEnabled()){
			wm.setWifiEnabled(true);
		}
	}
	
	//关闭Wifi
	public void closeWifi(){
		WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		if(wm.isWifiEnabled()){
			wm.setWifiEnabled(false);
		}
	}
	
	//关闭已连接的移动网络
	public boolean setMobileNetStop(){
		// True only when the mobile interface was connected or connecting, the SIM is ready, the
		// reflective getter reported enabled and the setter call did not throw.
		boolean flag = false;
		if(isMobileDataOpened()){
			final int simState = ((TelephonyManager)context
					.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
	        if(simState != TelephonyManager.SIM_STATE_READY){
	        	Toast.makeText(context, "SIM不存在或者SIM卡异常", Toast.LENGTH_SHORT).show();
	            return false;
	        }
			try {
				// Checks the data setting through reflection because isMobileDataOpened reflects
				// the connection state, not the setting.
				if(invokeMethod("getMobileDataEnabled", null)){
					invokeBooleanArgMethod("setMobileDataEnabled", false);
					flag = true;
				}
			} catch (Exception e) {
				flag = false;
			}
		}
		return flag;
	}
	
	//打开未连接的移动网络
	public boolean setMobileNetConnected(){
		boolean flag = false;
		// Mirrors setMobileNetStop and goes on only when the mobile interface is neither connected
		// nor connecting.
		if(!isMobileDataOpened()){
			final int simState = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
	        if(simState != TelephonyManager.SIM_STATE_READY){
	        	Toast.makeText(context, "SIM不存在或者SIM卡异常", Toast.LENGTH_SHORT).show();
	            return false;
	        }
			try {
				// If the data setting is already on but the interface is not connected, nothing is
				// changed and false is returned.
				if(!invokeMethod("getMobileDataEnabled", null)){
					invokeBooleanArgMethod("setMobileDataEnabled", true);
					flag = true;
				}
			} catch (Exception e) {
				flag = false;
			}
		}
		return flag;
	}
	
	/**
	 * Looks up a public method on the runtime ConnectivityManager class and unboxes its result as
	 * a boolean. Callers here pass null, which getMethod and invoke treat as no parameters.
	 * Reflection failures propagate, and both callers turn them into false.
	 */
	private boolean invokeMethod(String methodName, Object[] params) throws Exception{
		ConnectivityManager connManager =
			    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		Class<?> cmClass = connManager.getClass();
		Class<?>[] paramTypes = null;
		if(params != null){
			paramTypes = new Class<?>[]{params.getClass()};
		}
		Method method = cmClass.getMethod(methodName, paramTypes);
		return (Boolean)method.invoke(connManager, params);
	}
	
	private Object invokeBooleanArgMethod(String methodName, boolean value) throws Exception{
		ConnectivityManager connManager =
			    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		Class<?> cmClass = connManager.getClass();
		// Boolean.TYPE matches a method declared with a primitive boolean parameter; invoke
		// autoboxes value and reflection unboxes it again.
		Class<?>[] paramTypes = new Class<?>[]{Boolean.TYPE};
		Method method = cmClass.getMethod(methodName, paramTypes);
		return method.invoke(connManager, value);
	}
	
	
}
