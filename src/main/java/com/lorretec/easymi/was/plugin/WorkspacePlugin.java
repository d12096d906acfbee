/*
 * Serves the workspace methods called from a web page: doMethod dispatches on the method name to
 * list favourite apps, download, launch or install an app, list ads, or bind the page for events.
 * A load call stores the calling WasWebview, adds this object as an app observer once and
 * registers a local broadcast receiver. App observer notifications and those broadcasts are then
 * forwarded to the bound page as onAppsChange, onAppChange or onAdsChange events. App and ad
 * records are turned into maps and arrays that PluginResult renders for the page, and destroy
 * undoes the observer and receiver registration.
 */
package com.lorretec.easymi.was.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.was.webruntime.AppFileProxy;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;
import com.lorretec.eweixin.portal.adviertisement.AdModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 工作台服务
 */

public class WorkspacePlugin extends Plugin implements AppObserver {

	/**
	 * Page bound by the most recent load call; all events go to it, and nothing is fired while it
	 * is null.
	 */
	WasWebview bindWasWebview;
	LocalBroadcastManager localBroadcastManager;
	BroadcastReceiver workspaceReceiver;
	/**
	 * Keeps the app observer from being added twice across repeated loads, and lets destroy remove
	 * it only if it was added.
	 */
	boolean appObserverAdded;

	public WorkspacePlugin() {
		super();
		name = "workspace";
	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void destroy() {
		super.destroy();
		bindWasWebview = null;
		// Both checks are needed because destroy can run before any load has created the manager
		// and receiver.
		if (localBroadcastManager != null && workspaceReceiver != null) {
			localBroadcastManager.unregisterReceiver(workspaceReceiver);
			workspaceReceiver = null;
		}
		if (appObserverAdded) {
			AppModule.getInstance().removeAppObserver(this);
			appObserverAdded = false;
		}
	}

	@Override
	public void notifyAppsChange() {
		if (bindWasWebview != null) {
			bindWasWebview.fireEvent("onAppsChange", null);
		}
	}

	@Override
	public void notifyAppChange(String appId) {
		if (bindWasWebview != null) {
			// Events to the page carry string values only, so the app map is passed through
			// convertParams before firing.
			App app = AppModule.getInstance().getApp(appId);
			if (app != null) {
				Map<String, Object> objMap = convertAppToJsObject(app);
				Map<String, String> strMap = convertParams(objMap);
				bindWasWebview.fireEvent("onAppChange", strMap);
			}
		}
	}

	@Override
	public void doMethod(String _plugin, String methodName, Map<String, String> params, final String callbackID,
			final WasWebview wasWebview) {

		// Unrecognised method names fall through every branch and send no reply.
		if (methodName.equals("load")) {
			bindWasWebview = wasWebview;
			if (!appObserverAdded) {
				AppModule.getInstance().addAppObserver(this);
				appObserverAdded = true;
			}
			// The receiver from an earlier load is unregistered before a new one is registered,
			// so each event fires once.
			if (localBroadcastManager != null && workspaceReceiver != null) {
				localBroadcastManager.unregisterReceiver(workspaceReceiver);
			}
			// The manager comes from the engine's activity context and only carries local
			// in-process broadcasts.
			localBroadcastManager = LocalBroadcastManager.getInstance(wasWebview.getWasEngine().getActivityContext());
			IntentFilter listenerIntentFilter = new IntentFilter();
			listenerIntentFilter.addAction("kk.favapp.change");
			listenerIntentFilter.addAction("kk.send_workspace_ad_download_over");
			workspaceReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					if (bindWasWebview != null) {
						if (intent.getAction().equals("kk.favapp.change"))
							bindWasWebview.fireEvent("onAppsChange", null);
						else if (intent.getAction().equals("kk.send_workspace_ad_download_over"))
							bindWasWebview.fireEvent("onAdsChange", null);
					}
				}
			};
			localBroadcastManager.registerReceiver(workspaceReceiver, listenerIntentFilter);
		} else if (methodName.equals("getUserFavoriteApps")) {
			ArrayList<App> appList = AppModule.getInstance().getUserFavoriteAppsByPlace(App.APP_PLACE.WORKSPACE);
			// Removes the first app whose code is "kk_workbench": for [A, kk_workbench, B] the
			// loop stops at index 1 and the page receives [A, B].
			int ekpIndex = -1;
			for (int i = 0; i < appList.size(); i++) {
				App app = appList.get(i);
				if (app != null) {
					if (app.getAppCode().equals("kk_workbench")) {
						ekpIndex = i;
						break;
					}
				}
			}
			if (ekpIndex != -1)
				appList.remove(ekpIndex);
			PluginResult result = new PluginResult();
			result.addPrarm("data", convertAppListToJsObjects(appList));
			sendResult(callbackID, result, wasWebview);
		} else if (methodName.equals("downloadApp")) {
			// Rejections follow a fixed code scheme: -1 for a missing or unknown app, and -2 when
			// the app is already normal or downloaded but not installed.
			final String appId = params.get("appID");
			if (appId == null) {
				sendError(callbackID, -1, "App not exist", wasWebview);
				return;
			}
			App app = AppModule.getInstance().getApp(appId);
			if (app == null) {
				sendError(callbackID, -1, "App not exist", wasWebview);
				return;
			}

			if (app.getAppStatus() == App.AppStatus.NORMAL || app.getAppStatus() == App.AppStatus.DOWNLOADED_NOT_INSTALL) {
				sendError(callbackID, -2, "App has finished download before", wasWebview);
				return;
			}

			String version = app.getVersion() + "";
			int appType = app.getType();
			wasWebview.aidlManager.startDownloadApp(appId, version, appType, new TransferCallBack() {
				@Override
				public void onStop(String taskId) {
				}

				@Override
				public void onProgress(String taskId, int progress) {
					PluginResult result = new PluginResult();
					result.addParam("retCode", "0");
					result.addParam("progress", progress + "");
					// Intermediate progress uses the sendResult overload with true, while onFinish
					// uses the three-argument form for the final reply carrying progress 100 and
					// the file path.
					sendResult(callbackID, result, wasWebview, true);
				}

				@Override
				public void onPause(String taskId) {
				}

				@Override
				public void onFinish(String taskID, String path) {
					Log.debug("Plugin", "onFinish");
					PluginResult result = new PluginResult();
					result.addParam("retCode", "0");
					result.addParam("progress", "100");
					result.addParam("path", path);
					sendResult(callbackID, result, wasWebview);
				}

				@Override
				public void onFailed(String taskId, int errorCode, String reason) {
					Log.debug("Plugin", "onFailed");
					PluginResult result = new PluginResult();
					result.addParam("retCode", errorCode + "");
					// The downloader's own error code and reason are passed straight to the page.
					sendError(callbackID, errorCode, reason, wasWebview);
				}
			});
		} else if (methodName.equals("launchApp")) {
			String appId = params.get("appID");
			if (appId == null) {
				sendError(callbackID, -1, "App not exist", wasWebview);
				return;
			}
			App app = AppModule.getInstance().getApp(appId);
			if (app == null) {
				sendError(callbackID, -1, "App not exist", wasWebview);
				return;
			}
			/**
			 * 正在下载、未安装、已下载未安装，打开失败提示
			 */
			if (app.getAppStatus() == App.AppStatus.DOWNLOADING || app.getAppStatus() == App.AppStatus.NOT_INSTALL
					|| app.getAppStatus() == App.AppStatus.NOT_INSTALL) {
				// Launch replies -2 while the app is downloading or not installed and -3 when it
				// is downloaded but not installed; on success the app is started and no reply is
				// sent.
				sendError(callbackID, -2, "", wasWebview);
				return;
			} else if (app.getAppStatus() == App.AppStatus.DOWNLOADED_NOT_INSTALL) {
				sendError(callbackID, -3, "", wasWebview);
				return;
			}

			AppModule.getInstance().startApp(app);
		} else if (methodName.equals("installApp")) {
			String appId = params.get("appID");
			// Install rejects an unknown app with -1 and an already normal one with -2; on success
			// no reply is sent from here.
			App app = AppModule.getInstance().getApp(appId);
			if (app == null) {
				sendError(callbackID, -1, "App not exist", wasWebview);
				return;
			}
			if (app.getAppStatus() == App.AppStatus.NORMAL) {
				sendError(callbackID, -2, "App has installed before", wasWebview);
				return;
			}

			AppModule.getInstance().installNativeApp(app);
		} else if (methodName.equals("getAds")) {
			// ad.picUrl添加了反向代理，直接设置相对路径
			ArrayList<AdInfo> adList = AdModule.getInstance().getAdinfoFromDao();
			// An empty ad list still yields an array, which PluginResult renders as [].
			Object[] adObjList = convertAdInfoToJsObjects(adList);
			PluginResult result = new PluginResult();
			result.addPrarm("data", adObjList);
			sendResult(callbackID, result, wasWebview);
		}
	}

	/**
	 * 将{@link AdInfo}列表转化为JS对象列表
	 *
	 * @param adList
	 * @return
	 */
	private Object[] convertAdInfoToJsObjects(ArrayList<AdInfo> adList) {
		// Null or empty input returns a zero-length array rather than null, so the page always
		// gets an array.
		Object[] resultList = new Object[0];
		if (adList == null || adList.size() == 0) {
			return resultList;
		}
		resultList = new Object[adList.size()];
		for (int i = 0; i < adList.size(); i++) {
			resultList[i] = convertAdInfoToJsObject(adList.get(i));
		}
		return resultList;
	}

	private Map<String, Object> convertAdInfoToJsObject(AdInfo adInfo) {
		Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("adID", adInfo.getId());
		resultMap.put("picUrl", AppFileProxy.generateWorkspaceADProxyUrl(adInfo.getPicSavePath()));
		resultMap.put("linkUrl", adInfo.getLinkUrl());
		return resultMap;
	}

	/**
	 * 将{@link App}列表转化为JS对象列表
	 * 
	 * @param apps
	 * @return
	 */
	private Object[] convertAppListToJsObjects(ArrayList<App> apps) {
		// Same empty handling as the ad list: null or empty input gives a zero-length array.
		Object[] resultList = new Object[0];
		if (apps == null || apps.size() == 0) {
			return resultList;
		}
		resultList = new Object[apps.size()];
		for (int i = 0; i < apps.size(); i++) {
			resultList[i] = convertAppToJsObject(apps.get(i));
		}
		return resultList;
	}

	/**
	 * {@link App}对象字段转化为JS对象字段
	 * 
	 * @param app
	 * @return
	 */
	private Map<String, Object> convertAppToJsObject(App app) {
		Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("appID", app.getAppId());
		resultMap.put("appCode", app.getAppCode());
		resultMap.put("name", app.getAppName());
		resultMap.put("type", app.getType());
		// Status is sent as the small integer from convertJsState rather than the enum name.
		resultMap.put("status", convertJsState(app.getAppStatus()));
		resultMap.put("badge", app.getBadge());
		// App Logo添加了反向代理，直接设置相对路径
		resultMap.put("iconUrl", AppFileProxy.generateAppIconProxyUrl(app.getIconPath()));
		resultMap.put("isForce", app.isForceFavorite());
		resultMap.put("priority", app.getPriority());
		resultMap.put("category", app.getCategoryID());
		return resultMap;
	}

	/**
	 * Java层状态转化为JS层状态<br/>
	 * 正常:2，有新版本:3，已下载未安装:4，其他状态:1
	 * 
	 * @param status
	 * @return
	 */
	private int convertJsState(App.AppStatus status) {
		// Any status not named in the switch, such as DOWNLOADING, keeps the default 1; a null
		// status would make the enum switch throw NullPointerException.
		int res = 1;// 默认未安装
		switch (status) {
		case NORMAL:
			res = 2;
			break;
		case NEW_VERSION:
			res = 3;
			break;
		case DOWNLOADED_NOT_INSTALL:
			res = 4;
			break;
		default:
			break;
		}
		return res;
	}

	/**
	 * 将Object值型参数转化为只支持String类型的参数，输出的Value务必保持原有含义，不能直接toString
	 * 
	 * @param originParams
	 * @return
	 */
	private Map<String, String> convertParams(Map<String, Object> originParams) {
		Map<String, String> params = new HashMap<>();
		for (String key : originParams.keySet()) {
			Object tempObj = originParams.get(key);
			// Each value is chosen by runtime type: Integer 5 gives "5", Boolean true gives
			// "true", and null or any other type, such as a nested map, falls to the empty-string
			// branch.
			String value = tempObj instanceof Integer ? String.valueOf((Integer) tempObj)
					: tempObj instanceof Double ? String.valueOf((Double) tempObj)
							: tempObj instanceof Float ? String.valueOf((Float) tempObj)
									: tempObj instanceof Long ? String.valueOf((Long) tempObj)
											: tempObj instanceof String ? (String) tempObj
													: tempObj instanceof Boolean ? String.valueOf((Boolean) tempObj)
															: "".toString();
			params.put(key, value);
		}
		return params;
	}

}
