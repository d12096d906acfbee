/*
 * Exposes file-upload control to web pages through the "upload" plugin. doMethod sends each action
 * to its handler. Those handlers call the webview's aidlManager (start, pause, stop, finished
 * part) or TransferManager (stored task info). startUpLoad checks the path, picks a task priority
 * and registers a TransferCallBack. That callback turns progress, finish, failure and pause events
 * into results or errors for the same callbackID. Every response also carries the task's url as
 * "uri" so the page can tell its tasks apart.
 */
package com.lorretec.easymi.was.plugin.upload;

import android.text.TextUtils;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo.ExecuteTaskType;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UploadPlugin extends Plugin {

    private static final String TAG = "Plugin";

    public UploadPlugin() {
        name = "upload";
    }

    @Override
    public void doMethod(final String was_id, String action, Map<String, String> params, final String callbackID, WasWebview webview) {
        // Any action not named here is ignored, and the callback gets no reply.
        if ("upload".equals(action)) {
            startUpLoad(params, callbackID, webview, was_id);
        }
        else if ("pauseupload".equals(action)) {
        	pauseUpload(params, callbackID, webview, was_id);
        }
        else if("stopupload".equals(action)){
        	stopUpload(params, callbackID, webview, was_id);
        }
        else if("getTaskFinishPart".equals(action)) {
        	
        	String uri = params.get("url");
        	// The returned array holds progress at index 0 and the task result at index 1, and
        	// both are sent as strings.
        	int[] p = webview.aidlManager.getTaskFinishPart(was_id, uri);
        	PluginResult pluginResult = new PluginResult();
            pluginResult.addParam("progress", p[0] +"");
            pluginResult.addParam("taskresult",p[1]+"");
            sendResult(callbackID,pluginResult,webview);
        }
        else if("getFileTaskInfo".equals(action)){
        	String uri = params.get("url");
        	// A null or empty url is answered with error -1 and an empty message, before
        	// TransferManager is ever asked.
        	if(TextUtils.isEmpty(uri)){
        		 sendError(callbackID, -1,"", webview);
        		 return;
        	}
        	FileTaskInfo info = TransferManager.getInstance().getFileTaskInfo(uri);
        	PluginResult pluginResult = new PluginResult();
        	// taskState is the enum position of the task result, not its name.
        	pluginResult.addParam("taskState", info.getTaskResult().ordinal());
        	pluginResult.addParam("uri", info.getUrl());
        	sendResult(callbackID, pluginResult, webview);
        }
    }
    
    
    private void startUpLoad(Map<String , String> params,final String callbackID,final WasWebview webview  ,final String was_id ){
    	// Works on a copy, so the caller's params map is not changed. Each control key removed
    	// below is taken out of the copy. Whatever remains is passed to the upload service as the
    	// task context.
    	HashMap<String, String> ctx = new HashMap<String, String>();
        ctx.putAll(params);
        final String savepath = ctx.remove("path");
        if (savepath == null) {
            sendError(callbackID, -2, "path is null", webview);
            return;
        }

        final String path = FilePathParser.createFullPath(was_id, savepath);
        // The marker is checked only after the full path has been built, and it is rejected with
        // code 990.
        if(savepath.equals("KK_BAD_PATH")){
        	sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
        	return;
        }
        File file = new File(path);
        
        // The file must exist before a task is created; otherwise the call ends with error 404.
        if(!file.exists()){
        	sendError(callbackID, 404, "upload file not exist!", webview);
        	return ;
        }

        final String url = ctx.remove("url");

        String hasTaskFlag = ctx.remove("taskflag");
        String hasExecFlag = ctx.remove("execflag");
        // Boolean.parseBoolean gives false for null or any text other than "true" in any case. So
        // with taskflag "TRUE" and execflag "true", taskflag wins and the type is IMMIDIATE.
        boolean isImdt = Boolean.parseBoolean(hasTaskFlag);
        boolean isImper = Boolean.parseBoolean(hasExecFlag);
        ExecuteTaskType taskType = ExecuteTaskType.STANDARD;
        if(isImdt) {
        	taskType = ExecuteTaskType.IMMIDIATE;
		}else if(isImper) {
			taskType = ExecuteTaskType.IMPORTANT;
		}
        boolean careNetState = false;
        // careNetState defaults to false and is removed only when present, so it never reaches the
        // context map.
        if(ctx.containsKey("careNetState")){
        	careNetState = Boolean.parseBoolean(ctx.remove("careNetState"));
        }
        Log.debug(TAG, "ctx >> "+ctx.toString());
        
        // The task type goes to the service as its ordinal plus one. pauseUpload uses the same
        // rule when it registers a callback again.
        int result = webview.aidlManager.startUpLoad(was_id,url, path, ctx, taskType.ordinal() + 1 , careNetState, new TransferCallBack() {

            @Override
            public void onProgress(String taskId, int progress) {
            	Log.debug(TAG, "progress");
            	PluginResult pluginResult = new PluginResult();
                pluginResult.addParam("retCode", "0");
                pluginResult.addParam("progress", progress + "");
                pluginResult.addParam("uri", url);
                // Progress and pause events use the sendResult form with a true flag. The finish
                // event uses the form without the flag.
                sendResult(callbackID, pluginResult, webview, true);
            }

            @Override
            public void onFinish(String taskId, String filePath) {
            	Log.debug(TAG, "onFinish");
            	PluginResult pluginResult = new PluginResult();
                pluginResult.addParam("progress", "100");
                pluginResult.addParam("retCode", "0");
                // The reply returns the path the page supplied, not the resolved full path.
                pluginResult.addParam("path", savepath);
                pluginResult.addParam("uri", url);
                sendResult(callbackID, pluginResult, webview);// 发送成功results
            }

            @Override
            public void onFailed(String taskID, int errorCode, String description) {
            	Log.debug(TAG, "onFailed");
            	
            	// Without the \001 separator the whole description is the message and errorDesc
            	// stays null.
            	String errorMessage = description;
            	
            	// 描述中以 \001 分隔错误信息与 JSON 格式的附加描述
            	String errorDesc = null;
            	if(description.contains("\001")){
            		String[] ary = description.split("\001");
            		errorMessage = ary[0];
            		errorDesc = ary[1];
            	}
            	
            	PluginResult jsondesc = new PluginResult();
            	try {
					// If parsing or copying throws, the exception is only logged. The error is
					// still sent, with whatever keys were copied before the failure.
					Map<String, Object> argsMap = JSONParser.parse(errorDesc);
					Set<String> keys = argsMap.keySet();
					// Every key of the parsed JSON is copied into jsondesc with its value as-is.
					for(String key : keys){
						Object value = argsMap.get(key);
						if(key.equals("errorDesc")){
							jsondesc.addParam(key, (argsMap.get(key)));
						}else{
							jsondesc.addParam(key, value);
						}
					}
				} catch (Exception e) {
					Log.error(TAG, "", e);
				}
            	String jsondescString = jsondesc.toString();
                sendError(callbackID, errorCode, errorMessage, webview,jsondescString);
            }

			@Override
			public void onPause(String taskId) {
				Log.debug(TAG, "onPause");
				PluginResult pluginResult = new PluginResult();
				pluginResult.addParam("uri", url);
				pluginResult.addParam("pauseEvent", -1);
				sendResult(callbackID, pluginResult, webview,true);
			}

			@Override
			public void onStop(String taskId) {
				
			}
        });
        // A non-zero return from the service is passed on as the error code, with the url included
        // in the JSON description.
        if (result != 0) {
        	PluginResult jsondesc = new PluginResult();
        	jsondesc.addParam("uri", url);
            sendError(callbackID, result, "add upload task failed ,cause user state is not ONLINE_LOGIN", webview, jsondesc.toString());
        }
        else {
            // On success only a log line is written, and the page hears nothing more until the
            // callback fires.
            Log.debug(TAG, "upload taskID >>>" + url + "_" + path);
        }
    
    }
    
    
    /**
     * Reads the stored task for this url from TransferManager. It registers it with the service
     * again, using the stored path, context, task type and network flag. The new callback reacts
     * only to onPause and answers the pause request's callbackID with the uri.
     */
    private void pauseUpload(Map<String , String> params,final String callbackID,final WasWebview webview ,final String was_id ){
    	final String uri = params.get("url");
    	FileTaskInfo info = TransferManager.getInstance().getFileTaskInfo(uri);
    	webview.aidlManager.startUpLoad(was_id,uri, info.getSave_path(), info.getContextMap(), info.getFileTaskType().ordinal() + 1 , info.isCareNetState(), new TransferCallBack() {
			
			@Override
			public void onStop(String taskId) {
				
			}
			
			@Override
			public void onProgress(String taskId, int progress) {
				
			}
			
			@Override
			public void onPause(String taskId) {
				Log.debug(TAG, "onPause-2");
				PluginResult pluginResult = new PluginResult();
				pluginResult.addParam("uri", uri);
				sendResult(callbackID, pluginResult, webview);
				
			}
			
			@Override
			public void onFinish(String taskId, String filePath) {
				
			}
			
			@Override
			public void onFailed(String taskId, int errorCode, String description) {
				
			}
		});
		// The pause request is issued only after that callback has been registered.
		webview.aidlManager.pauseUpLoad(was_id, uri);
    }
    
    /**
     * Answers success with the uri right after asking the service to stop. It does not wait for
     * any stop event.
     */
    private void stopUpload(Map<String , String> params,final String callbackID,final WasWebview webview ,final String was_id ){
		final String uri = params.get("url");
		webview.aidlManager.stopUpLoad(was_id,uri);
		Log.debug(TAG, "onStop-2");
		PluginResult pluginResult = new PluginResult();
		pluginResult.addParam("uri", uri);
		sendResult(callbackID, pluginResult, webview);
    
    }
}
