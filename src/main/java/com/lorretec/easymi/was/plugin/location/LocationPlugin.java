/*
 * Serves the page's "location" plugin calls. After the fine-location permission check, locate
 * answers with coordinates from the platform GPS provider, the AMap client or the Baidu client.
 * navigate opens a map detail screen and reports its return code. The two submit methods are
 * forwarded over the webview's AIDL bridge to doAIDLMethod, where startSubmitLocation starts a
 * Baidu trace, waits for the trace and gather callbacks in turn, hands the client to the loop
 * service and posts one JSON report, while stopSubmitLocation stops that loop. Each outcome
 * reaches the page by callback ID through sendResult, sendError or their AIDL forms.
 */
package com.lorretec.easymi.was.plugin.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.lorretec.common.config.Config;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.location.AMapLocationManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

/**
 * 提供地理信息相关功能
 */
public class LocationPlugin extends Plugin
{
	/**
	 * Platform location service, fetched on the first GPS locate and reused by later calls.
	 */
	private LocationManager androidLocationManager;
	
	/**
	 * Set when a GPS fix has been sent; the one-minute timer reads it to decide whether to report
	 * a timeout, then clears it.
	 */
	private boolean sendFlag;
	
    /**
     * Trace, client and listener of the latest startSubmitLocation; each such call replaces all
     * three before starting the trace.
     */
    Trace mTrace = null;

    LBSTraceClient mTraceClient = null;

    OnTraceListener mTraceListener = null;

	@Override
	public void doMethod(String appID, final String method, Map<String, String> args, final String callbackID, final WasWebview webview)
	{
		Log.debug("Plugin", "doMethod>appID>" + appID + "method>" + method);
		// Shared location manager used only by the Baidu path, both for getLocationAtOnce and for
		// starting and stopping clients.
		final com.lorretec.easymi.engine.modal.location.LocationManager manager = com.lorretec.easymi.engine.modal.location.LocationManager.getInstance();
		
		// The activity serves the virtual-location check, the system location service on the Baidu
		// path and the navigate intent.
		final Activity act=(Activity) webview.getWasEngine().getActivityContext();
		// Every method, not only locate, runs inside this callback, so a denied fine-location
		// permission answers any call with code -1 and nothing else happens.
		PermissonCheckModule.getInstance().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, new PermissionResultCallBack(){

			@Override
			public void onResult(boolean result) {
				if(!result){
					sendError(callbackID, -1, "location permission denied", webview);
					return;
				}
				if (method.equals("locate"))
				{
					final PluginResult pluginResult = new PluginResult();
					// The second check runs only when the first finds nothing; the combined flag
					// goes into every successful locate answer.
					boolean isVirtualLocationSuspect = VirtualApkCheckUtil.getSingleInstance().checkByCreateLocalServerSocket("lss",null);
					if (!isVirtualLocationSuspect) {
						isVirtualLocationSuspect = VirtualApkCheckUtil.getSingleInstance().checkByOriginApkPackageName(act,null);
					}
					Log.debug("Plugin"," isVirtualLocationSuspect>"+isVirtualLocationSuspect);
					pluginResult.addParam("virtualLocationSuspect", isVirtualLocationSuspect);
					final String type = args.get("type");
					Log.debug("Plugin","type>>"+type);
					//如果type不是规定的类型，则返回错误信息
					if(type != null&&(!type.equals("GPS")&&!type.equals("Cell"))){
						Log.debug("Plugin","参数不正确");
				        sendError(callbackID, 3, "param type='"+type+"' is invalid", webview);
				        return;
					}
					//如果是使用GPS定位去处理  
					if (type != null && !type.equals("Cell"))
					{
						Log.debug("Plugin","get location by GPS");
						if (androidLocationManager == null)
						{
							initAndroidLocationMananger();
						}
						// Checked before registering a listener so that disabled GPS answers at
						// once with code 1 instead of waiting for the timeout.
						if(!androidLocationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)){
							sendError(callbackID, 1, "gps setting is close ,please open first", webview);
							return;
						}
						final AndroidLocationCallback listener = new AndroidLocationCallback()
						{
							@Override
							public void onLocationChanged(Location location)
							{
								// Only the first fix is sent; the listener then unregisters itself
								// and marks sendFlag so the timer sends no error.
								super.onLocationChanged(location);
								Log.debug("Plugin", "receiver Android location callback !");
								// Coordinates are sent as decimal strings, e.g. 116.4 becomes
								// "116.4".
								pluginResult.addParam("longitude", location.getLongitude() + "");
								pluginResult.addParam("latitude", location.getLatitude() + "");
								pluginResult.addParam("altitude", location.getAltitude() + "");
								sendResult(callbackID, pluginResult, webview);
								androidLocationManager.removeUpdates(this);
								sendFlag=true;
							}
							
						};
						try{
							// Zero minimum time and distance ask for every update; the listener
							// removes itself after the first one.
							androidLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener);
							// Fires once after 60 000 ms; if no fix was sent by then, the listener
							// is removed and error 9 is sent.
							new Timer().schedule(new TimerTask()
							{
								@Override
								public void run()
								{
									if(!sendFlag){
										androidLocationManager.removeUpdates(listener);
										sendError(callbackID, 9, "get location with Android GPS failed..", webview);
										this.cancel();
									}
									// Cleared here whether or not a fix arrived, so the next GPS
									// request starts unmarked.
									sendFlag=false;
								}
							}, 1000 * 60);
						}catch(Exception e){
							androidLocationManager.removeUpdates(listener);
							Log.error("Plugin","",e);
							// The exception message is sent with single quotes removed.
							String msg=e.getMessage().replace("'", "");
							sendError(callbackID, 9, msg, webview);
						}
						
					}
					// 走基站定位 type==null
					else
					{
						// subType picks the provider: gaode uses AMap, baidu or a missing value
						// uses Baidu, anything else fails with code 3.
						String subType = args.get("subType");
						if ("gaode".equals(subType)){
							// Code -2 means this build lacks that map ability.
							if (!ThirdPartyConfigModule.hasAbility("GaodeMap")){
								sendError(callbackID, -2, "打包未打入高德地图", webview);
								return;
							}
							AMapLocationManager aMapLocationManager = AMapLocationManager.getInstance();
							aMapLocationManager.initLocation();
							// Copied into a final local so the anonymous listener can read it;
							// this path builds its own result instead of pluginResult.
							final boolean finalIsVirtualLocationSuspect = isVirtualLocationSuspect;
							aMapLocationManager.startLocation(new AMapLocationListener(){
								
								@Override
								public void onLocationChanged(AMapLocation amapLocation)
								{
									if (amapLocation != null)
									{
										Log.debug("Plugin","定位 amapLocation.getErrorCode() :" + amapLocation.getErrorCode());
										if (amapLocation.getErrorCode() == 0)
										{
											Log.error("Plugin","定位类型: "+ amapLocation.getLocationType() + "  "
													+ amapLocation.getLongitude() +","
													+ amapLocation.getAltitude());
											PluginResult result = new PluginResult();
											result.addParam("longitude", amapLocation.getLongitude() + "");
											result.addParam("latitude", amapLocation.getLatitude()+"");
											result.addParam("altitude", amapLocation.getAltitude()+"");
											result.addParam("virtualLocationSuspect", finalIsVirtualLocationSuspect);
											sendResult(callbackID, result,
													webview);
										} else
										{
											// 定位失败
											Log.debug("Plugin","错误码:"+ amapLocation.getErrorCode() + "\n");
											Log.debug("Plugin","错误信息:" + amapLocation.getErrorInfo() + "\n");
											Log.debug("Plugin","错误描述:"	+ amapLocation.getLocationDetail()+ "\n");
											sendError(callbackID, 9, "定位失败,错误码:" + amapLocation.getErrorCode(),
												webview);
										}
									} else
									{
										sendError(callbackID, 3, "定位失败，loc is null", webview);
									}
									// Location stops after the first callback whether it
									// succeeded, failed or was null, so each call gets one answer.
									aMapLocationManager.stopLocation();
								}
							});
							
						}else if("baidu".equals(subType)||subType==null){
							if (!ThirdPartyConfigModule.hasAbility("BaiduMap")){
								sendError(callbackID, -2, "打包未打入百度地图", webview);
								return;
							}
							LocationManager manager1=(LocationManager) act.getSystemService(Context.LOCATION_SERVICE);
							// 华为手机基站定位，如果GPS不是开着的，就不能去定位
							if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")&&!manager1.isProviderEnabled(LocationManager.GPS_PROVIDER)){
								sendError(callbackID, 9, "定位不到，华为手机一定要把位置信息开关打开才行", webview);
							}else{
								Log.debug("Plugin","get location by baidu Cell");
								// With the Engine module's locationSupport flag on, the manager's
								// getLocationAtOnce array is used directly; otherwise a Baidu
								// client request is started.
								if (Config.getInstance().getMoudle("Engine").getBooleanItem("locationSupport", false))
								{
									// Indices 0, 1 and 2 are sent as longitude, latitude and
									// altitude; pluginResult already carries the virtual-location
									// flag added above.
									Double loc[] = manager.getLocationAtOnce();
									if (loc != null)
									{
										pluginResult.addParam("longitude", loc[0] + "");
										pluginResult.addParam("latitude", loc[1] + "");
										pluginResult.addParam("altitude", loc[2] + "");
										sendResult(callbackID, pluginResult, webview);
									} else
									{
										sendError(callbackID, 9, "没有获取到任何信息", webview);
									}
								} else
								{
									final boolean finalIsVirtualLocationSuspect = isVirtualLocationSuspect;
									LocationCallback callback = new LocationCallback()
									{
										@Override
										public void onReceiveLocation(BDLocation bdLocation)
										{
											int locType = bdLocation.getLocType();
											Log.debug("Plugin", "location callback >>" + locType);
									        // Every case except the offline one stops the client
									        // after answering, so the page gets one callback per
									        // request.
									        switch (locType)
									        {
									        case BDLocation.TypeServerError:
									            sendError(callbackID, 9, "定位不到，定位服务器异常(LocationType==TypeServerError)", webview);
									            manager.stopLocatonClient(this);
									            break;
									        case BDLocation.TypeNetWorkException:
									            sendError(callbackID, 9, "定位不到，网络异常。(LocationType==TypeNetWorkException)", webview);
									            manager.stopLocatonClient(this);
									            break;
									        // Cached, GPS and network fixes all count as success
									        // and share one answer.
									        case BDLocation.TypeCacheLocation:
									        case BDLocation.TypeGpsLocation:
									        case BDLocation.TypeNetWorkLocation:
									            PluginResult result = new PluginResult();
									            result.addParam("longitude", bdLocation.getLongitude() + "");
												result.addParam("latitude", bdLocation.getLatitude() + "");
												result.addParam("altitude", bdLocation.getAltitude() + "");
												result.addParam("virtualLocationSuspect", finalIsVirtualLocationSuspect);
												sendResult(callbackID, result, webview);
												manager.stopLocatonClient(this);
									        	break;
									        case BDLocation.TypeOffLineLocation:
									            // 离线定位结果：不回调，也不停止定位
									            break;
									            case BDLocation.TypeNone:
									            sendError(callbackID, 9, "定位不到(LocationType==TypeNone)", webview);
									            manager.stopLocatonClient(this);
									            break;
										    case BDLocation.TypeCriteriaException:
										    	sendError(callbackID, 9, "定位不到(LocationType==TypeCriteriaException)", webview);
										    	manager.stopLocatonClient(this);
										    	break;
									            default:
									        	sendError(callbackID, 9, "定位不到(LocationType=="+locType+")", webview);
									        	manager.stopLocatonClient(this);
									        	break;
									        }
										}
									};
									// Nothing is sent from here; the callback above decides the
									// answer.
									manager.getLocation(callback);
								}
							}	
						}else {
							sendError(callbackID, 3, "参数非法", webview);
						}
					}
				}
				else if ("navigate".equals(method))
				{
					String fromAddress = args.get("fromAddress"); //起点地址
					String lon = args.get("targetLongitude");  // 地图经度  
					String lat = args.get("targetLatitude");    //地图纬度
					String toAddress =args.get("targetAddress");   //目标地址
					String coordinateType = args.get("coordinateType");    //坐标类型
					// All five values are passed on as strings without checks; missing arguments
					// become null extras.
					Intent intent = new Intent(act,ShowMapDetailActivity.class);
					intent.putExtra("fromAddress", fromAddress);
					intent.putExtra("latitude", lat);
					intent.putExtra("longitude", lon);
					intent.putExtra("targetAddress", toAddress);
					intent.putExtra("coordinateType", coordinateType);


					// Starts the map screen and waits for its result, which arrives in
					// onActivityResult below.
					PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.mapdetail.navigation", intent, new PluginViewCallback(){
						@Override
						public void onActivityResult(int requestCode, int resultCode, Intent data) {
							if(data==null){
								sendError(callbackID, -1, "错误", webview);
								return;
							}
							// retCode 0 answers success with no parameters, 1 means the user
							// cancelled, 2 means no navigation app is available.
							String retCode = data.getStringExtra("retCode"); 
							if("0".equals(retCode)){
								sendResult(callbackID,null,webview);
							}else if("1".equals(retCode)){
								sendError(callbackID, 1, "用户取消", webview);
							}else if("2".equals(retCode)){
								sendError(callbackID, 2, "无可用的导航应用", webview);
							}
						}});
				
				}
				
				else if ("startSubmitLocation".equals(method)) {
					// The cookie for serverUrl and the webview's user agent are added to args
					// here, because doAIDLMethod receives only this map and postLocation copies
					// them into headers.
					String url = args.get("serverUrl");
					String cookie = null;
					if (!TextUtils.isEmpty(url)) {
						cookie = CookieManager.getInstance().getCookie(url);
					}
					String ua = webview.UA;
					// An absent cookie is stored as an empty string, which postLocation then
					// skips.
					args.put("cookie", cookie == null ? "" : cookie);
					args.put("ua", ua);
					// Both submit methods go over the AIDL bridge; the work itself happens in
					// doAIDLMethod.
					webview.aidlManager.aidlPluginCall(LocationPlugin.this, callbackID, webview, webview.getWasEngine().getAppIDAssociateWithWas(), getName(), method, args);
				} else if ("stopSubmitLocation".equals(method)) {
					webview.aidlManager.aidlPluginCall(LocationPlugin.this, callbackID, webview, webview.getWasEngine().getAppIDAssociateWithWas(), getName(), method, args);
				}
			}
			
		});
	}

	@Override
	public void doAIDLMethod(Context context, String appID, final String callbackID, String method, Map<String, String> args) {
		super.doAIDLMethod(context, appID, callbackID, method, args);
		Log.error("Plugin","doAIDLMethod  callbackID   i:"+callbackID);
		if ("startSubmitLocation".equals(method)) {
			final String url = args.get("serverUrl");
			final String serviceId = args.get("service_id");
			final String interval = args.get("interval");
			// service_id and interval must be numeric strings; parseLong and parseInt throw on
			// null or other text.
			final long service_id = Long.parseLong(serviceId);
			// The current user's name becomes the trace entity; getContentJson sends the same name
			// as entity_name.
			final String entityName = UserManager.getInstance().getCurrUser().getUserName();
			Log.error("Plugin","url:"+url+" service_id:"+serviceId+" interval:"+interval+" entityName:"+entityName+" appID:"+appID);
			mTrace = new Trace(service_id, entityName, false);
			mTraceClient = new LBSTraceClient(EasyMIApplication.getInstance().getApplicationContext());
			int gatherInterval = Integer.parseInt(interval);
			// Packing spans five gathers, e.g. interval 10 gives setInterval(10, 50).
			int packInterval = gatherInterval*5;
			mTraceClient.setInterval(gatherInterval, packInterval);
			Log.error("Plugin","mTrace:"+mTrace+" mTraceClient:"+mTraceClient);
			// The listener chains the steps: startTrace leads to onStartTraceCallback, which
			// starts gathering, and onStartGatherCallback then starts the loop and answers the
			// call.
			mTraceListener = new OnTraceListener(){

				/**
                 * 绑定服务回调接口
                 */
				@Override
				public void onBindServiceCallback(int i, String s) {
					Log.error("Plugin","onBindServiceCallback   i:"+i+" s:"+s);
				}

				/**
                 * 开启服务回调接口
                 * 
                 * @param i
                 *            状态码 0：成功  10006:相同的轨迹已启动 其他：失败
                 * @param s
                 *            消息
                 */
				@Override
				public void onStartTraceCallback(int i, String s) {
					Log.error("Plugin"," 开启服务回调 i:"+i+" s:"+s);
					// Treating 10006 like success lets a repeated start still begin gathering.
					if((i==0)||(i==10006)){
						mTraceClient.startGather(this);	
					}else {
						sendAIDLError(callbackID, 2, "启动百度鹰眼SDK:"+i+s);
					}
				}

				/**
                 * 停止服务回调接口
                 */
				@Override
				public void onStopTraceCallback(int i, String s) {
					Log.error("Plugin","onStopTraceCallback   i:"+i+" s:"+s);
				}

				/**
                 * 开启采集回调接口
                 * 
                 * @param i
                 *            状态码 0：成功  其他：失败
                 * @param mesage
                 *            消息
                 */
				@Override
				public void onStartGatherCallback(int i, String mesage) {
					Log.error("Plugin","onStartGatherCallback  开启采集回调 i:"+i+" s:"+mesage);
					if (i==0) {
		                /*采集开启之后，启动持续采集和上传服务*/
		                Was.getInstance().startLoopService(appID,mTraceClient,mTrace,mTraceListener);
						//采集开启后，立即提交一次位置服务器
						if(TextUtils.isEmpty(url)){
							PluginResult result = new PluginResult();
							sendAIDLResult(callbackID, result);
						}else{
							try {
								// Only status 200 counts as success; any other status or a thrown
								// exception is reported with code 2.
								HttpResponse resp=postLocation(args);
								if(resp.getStatusLine().getStatusCode()==200){
									PluginResult result = new PluginResult();
									sendAIDLResult(callbackID, result);
								}else{
									sendAIDLError(callbackID, 2, "提交位置失败:"+resp.getStatusLine().getStatusCode());
								}
							} catch (Exception e) {
								Log.error("Plugin","",e);
								sendAIDLError(callbackID, 2, "提交位置失败:"+e.getMessage());
							}
						}
	                }else {
						sendAIDLError(callbackID, 2, "启动百度鹰眼SDK失败:"+i+mesage);
					}
				}

				/**
                 * 停止采集回调接口
                 */
				@Override
				public void onStopGatherCallback(int i, String s) {
					Log.error("Plugin","onStopGatherCallback   i:"+i+" s:"+s);
				}

				/**
                 * 推送回调接口
                 */
				@Override
				public void onPushCallback(byte i, PushMessage pushMessage) {
					Log.error("Plugin","onPushCallback   i:"+i+" pushMessage:"+pushMessage);
				}

				/**
                 * BOS初始化回调接口
                 */
				@Override
				public void onInitBOSCallback(int i, String s) {
					Log.error("Plugin","onInitBOSCallback   i:"+i+" s:"+s);
				}
				
			};
			Log.error("Plugin","开启服务 mTraceListener:"+mTraceListener);
			// Starts the chain; the answer to the page comes later from the listener callbacks.
			mTraceClient.startTrace(mTrace, mTraceListener);
		} else if ("stopSubmitLocation".equals(method)) {
			// Stops the loop and answers success at once, without waiting for any stop callback.
			Was.getInstance().stopLoopService();
			sendAIDLResult(callbackID, new PluginResult());
		}
	}

	/**
	 * 初始化
	 */
	private void initAndroidLocationMananger()
	{
		// Uses the application context, so the manager holds no reference to the page's activity.
		androidLocationManager = (LocationManager) EasyMIApplication.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Posts the JSON from getContentJson to serverUrl, adding Cookie and User-Agent headers only
	 * when non-empty, and returns the response for the caller to check; network errors propagate
	 * to the caller.
	 */
	private HttpResponse postLocation(Map<String, String> args) throws Exception {
		String url = args.get("serverUrl");
		HttpClient httpClient = HttpUtil.wrapHttpClient();
		HttpPost request = new HttpPost(url);
		request.setHeader("Content-type", "application/json; charset=utf-8");
		request.setHeader("Connection", "Close");
		String cookie = args.get("cookie");
		if (!TextUtils.isEmpty(cookie)) {
			Log.info("Plugin", "header add cookie");
			request.setHeader("Cookie", cookie);
		}
		String ua = args.get("ua");
		if (!TextUtils.isEmpty(ua)) {
			Log.info("Plugin", "header add ua : " + ua);
			request.setHeader("User-Agent", ua);
		}
		String json = getContentJson(args);
		Log.info("Plugin", "content json : " + json);
		StringEntity entity = new StringEntity(json, "UTF-8");
		entity.setContentEncoding("UTF-8");
		entity.setContentType("application/json");
		request.setEntity(entity);
		HttpResponse response = httpClient.execute(request);
		Log.info("Plugin", "位置信息上传响应 response " + response.getStatusLine().getStatusCode());
		return response;
	}

	/**
	 * Builds the upload body: fixed ak and mcode keys, service_id, the current user's name as
	 * entity_name, and businessInfo holding every remaining argument.
	 */
	private String getContentJson(Map<String, String> args) {
		final String entityName = UserManager.getInstance().getCurrUser().getUserName();
		Map<String, Object> root = new HashMap<>();
		String service_id = args.get("service_id");
		String interval = args.get("interval");
		root.put("ak","YOUR_BAIDU_AK");
		root.put("mcode", "YOUR_BAIDU_MCODE");
		root.put("service_id", service_id);
		root.put("entity_name", entityName);
		Set<String> keys = args.keySet();
		Map<String, String> businessData = new HashMap<>();
		for (String key : keys) {
			// Transport keys are left out, e.g. args {interval, serverUrl, service_id, ua, cookie,
			// dept=A} give businessInfo {dept=A}.
			if (!"interval".equals(key) && !"serverUrl".equals(key) && !"ua".equals(key) && !"cookie".equals(key) && !"service_id".equals(key)) {
				businessData.put(key, args.get(key));
			}
		}
		root.put("businessInfo", businessData);
		return JSONParser.toJSONString(root);
	}

	@Override
	public String getName()
	{
		// This name is also passed to aidlPluginCall for both submit methods.
		return "location";
	}

	/**
	 * Empty LocationListener, so the GPS listener in doMethod overrides only onLocationChanged.
	 */
	class AndroidLocationCallback implements LocationListener
	{

		@Override
		public void onLocationChanged(Location location)
		{
			
		}

		@Override
		public void onProviderDisabled(String provider)
		{
			
		}

		@Override
		public void onProviderEnabled(String provider)
		{
			
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
			
		}
		
	}

	/**
	 * 定位回调接口
	 */
	class LocationCallback implements BDLocationListener
	{

		/**
		 * Left empty; the anonymous subclass in doMethod supplies the handling.
		 */
		@Override
		public void onReceiveLocation(BDLocation location)
		{
			
		}

		@Override
		public void onConnectHotSpotMessage(String arg0, int arg1)
		{
			
		}
	}
}
