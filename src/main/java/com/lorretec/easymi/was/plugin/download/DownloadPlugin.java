package com.lorretec.easymi.was.plugin.download;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portalUI.file.DownloadRecordActivity;

import java.util.Map;

public class DownloadPlugin extends Plugin {
	private static final String	TAG	= "Plugin";
	public DownloadPlugin() {
		name = "download";
	}
	
	@Override
	public void doMethod(String wasID, String action, Map<String, String> params, final String callbackID, final WasWebview webview) {

		final String ownerID = wasID;
		if ("download".equals(action)) {
			startDownload(params,callbackID,webview,ownerID);
		} else if ("pausedown".equals(action)) {
			pauseDownload(params,callbackID,webview,ownerID);
		} else if ("stopdown".equals(action)) {
			stopDownload(params,callbackID,webview,ownerID);
		}else if("getTaskFinishPart".equals(action)){
			String url = params.get("url");
	
			int[] finishPartAndState = webview.aidlManager.getTaskFinishPart(wasID,url);
			
			PluginResult pr = new PluginResult();
			pr.addParam("progress", ""+finishPartAndState[0]);
			pr.addParam("taskstate", ""+finishPartAndState[1]);
			sendResult(callbackID, pr, webview);
		}else if("toDownloadRecordList".equals(action)){
			Context context =  webview.getWasEngine().getActivityContext() ;
			Intent intent = new Intent(context, DownloadRecordActivity.class);
			intent.putExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER);
			context.startActivity(intent);
		}else if("getFileTaskInfo".equals(action)){
			String uri = params.get("url");
			if(TextUtils.isEmpty(uri)){
				sendError(callbackID, -1, "", webview);
				return;
			}
			FileTaskInfo info =TransferManager.getInstance().getFileTaskInfo(uri);
			
			PluginResult pr = new PluginResult();
			pr.addParam("taskState", info.getTaskResult().ordinal());
			pr.addParam("uri",info.getUrl());
			sendResult(callbackID, pr, webview);
		}
	}
	
	private  void startDownload(Map<String, String> params, final String callbackID,final WasWebview webview,final String ownerID){

		final String savepathTemp = FilePathParser.builderSdcardPathIfNeed(ownerID,params.get("path"), null);
		String fullPath = FilePathParser.createFullPath(ownerID, savepathTemp);
		if(fullPath.equals("KK_BAD_PATH")) {
			
			sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
			return;
		}
		
		final String url = params.get("url");
		String taskflag = params.get("taskflag");
		String execFlag = params.get("execflag");
		String appearInFileManager_str = params.get("appearInFileManager");
		boolean _taskflag = Boolean.parseBoolean(taskflag);
		boolean _execFlag = Boolean.parseBoolean(execFlag);
		boolean appearInFileManager = false;
		if(appearInFileManager_str!=null&&appearInFileManager_str.equals("true") ){
			appearInFileManager = true;
		}
		
		
		int fileType = 0;
		if(_taskflag){
			fileType = 1;
		}else if(_execFlag){
			fileType = 3;
		}else{
			fileType = 2;
		}
		
		String cookie = params.get("Cookie");
		if(TextUtils.isEmpty(cookie) 
				&& (url.toLowerCase().startsWith("http://") ||url.toLowerCase().startsWith("https://"))){//public url
			
			cookie  = CookieManager.getInstance().getCookie(url);
		}
		
		boolean careNetState = false;
		if(params.containsKey("careNetState")){
			careNetState = Boolean.parseBoolean(params.get("careNetState"));
		}
		
		final String finalUrl = url;
		String UA = webview.UA;//设置UserAgent
		AidlManager aidlManager = webview.aidlManager;
		int startDownLoad = aidlManager.startDownLoad(ownerID, url, fullPath, fileType,cookie,appearInFileManager,UA, careNetState,new TransferCallBack() {
			
			@Override
			public void onProgress(String taskID, int progress) {
				PluginResult pr = new PluginResult();
				pr.addParam("retCode", "0");
				pr.addParam("path", savepathTemp);
				pr.addParam("progress", "" + progress);
				pr.addParam("uri", finalUrl);
				sendResult(callbackID, pr, webview, true);
			}
			
			@Override
			public void onStop(String taskID) {
			}
			
			@Override
			public void onPause(String taskID) {
				Log.debug(TAG, "onPause");
				PluginResult pr = new PluginResult();
				pr.addParam("uri", finalUrl);
				pr.addParam("pauseEvent", Integer.valueOf(-1));
				sendResult(callbackID, pr, webview, true);
			} 
			
			@Override
			public void onFinish(String taskID, String string) {
				PluginResult pr;
				Log.debug(TAG, "onFinish");
				pr = new PluginResult();
				pr.addParam("retCode", "0");
				pr.addParam("progress", "" + 100);
				pr.addParam("path", savepathTemp);
				pr.addParam("uri", finalUrl);
				sendResult(callbackID, pr, webview);
			}
			
			@Override
			public void onFailed(String taskID, int errorCode, String errorLog) {
				Log.debug(TAG, "onFailed");
				String desc = null;
				if (errorLog.contains("\u0001")) {
					String[] split = errorLog.split("\u0001");
					errorLog = split[0];
					desc = split[1];
				}

				final String errorDesc = errorLog;

				PluginResult pr = new PluginResult();
				try {
					Map<String, Object> data = JSONParser.parse(desc);
					for (String key : data.keySet()) {
						Object obj = data.get(key);
						if(key.equals("errorDesc") ){
							pr.addParam(key, data.get(key));
						}else{
							pr.addParam(key, obj);
						}
						
					}
				
				} catch (Exception e) {
					Log.error(TAG, "", e);
				}
				final String finaldesc   =pr.toString();
				sendError(callbackID, errorCode, errorDesc, webview,finaldesc);
			}
		});
		
		if(startDownLoad!=0){
			PluginResult pr= new PluginResult();
			pr.addParam("uri", url);
			sendError(callbackID, startDownLoad, "add download task failed ,cause user state is not ONLINE_LOGIN", webview,pr.toString());
		}else{
			Log.debug(TAG, "download taskID >>>" + url+"_"+savepathTemp);
		}
		
	}

	private  void pauseDownload(Map<String, String> params, final String callbackID,final WasWebview webview,final String ownerID) {

		final String url = params.get("url");

		TransferCallBack pauseCallBack = new TransferCallBack() {
					
					@Override
					public void onStop(String taskID) {
						
					}
					
					@Override
					public void onPause(String taskID) {
						Log.debug(TAG, "onPause-2");
						PluginResult pr = new PluginResult();
						pr.addParam("uri", url);
						sendResult(callbackID, pr, webview);
						
					}
					
					@Override
					public void onFinish(String taskID, String string) {
					}
					
					@Override
					public void onFailed(String taskID, int errorCode, String errorLog) {
						
					}
					
					@Override
					public void onProgress(String taskID, int progress) {
						
					}
				};
				
		webview.aidlManager.pauseDownLoad(ownerID, url);
		pauseCallBack.onPause(url);
		
	
	
	}

	
	@SuppressWarnings("deprecation")
	private void stopDownload(Map<String, String> params, final String callbackID,final WasWebview webview,final String ownerID) {

		final String url = params.get("url");

		webview.aidlManager.stopDownLoad(ownerID, url);
			
		Log.debug(TAG, "onStop-2");
		PluginResult pr = new PluginResult();
		pr.addParam("uri", url);
		sendResult(callbackID, pr, webview);
	

	}
	
}
