/*
 * A singleton that receives WebView download broadcasts. It stores file and download-record
 * entries and keeps one DownloadTask per URL in downloadTaskMap. init must run before any
 * broadcast arrives, because it sets the context, registers the receiver and creates
 * bridgeCallBack, which maps task outcomes onto record and file state. Tasks remove themselves
 * through notifyTaskEnd when they stop, so the map holds only tasks that have not ended. Map
 * access is synchronized on the map itself, except in release.
 */
package com.lorretec.eweixin.portal.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordDAO;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileDAO;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.file.ShowFileContentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP下载模块。通过BroadcastReceiver的onReceive接收下载请求，并启动对应的下载任务
 */
public class HttpDownloadModule {
	private static final String TAG = "HttpDownload";
	private Context context;
	/**
	 * Keyed by URL; it is also modified from worker threads through notifyTaskEnd.
	 */
	private Map<String, DownloadTask> downloadTaskMap = new HashMap<String, DownloadTask>();
	/**
	 * Callback used for downloads started by the broadcast receiver; it updates the stored record
	 * and file entries rather than the UI.
	 */
	private TransferCallBack bridgeCallBack ;
	
	private static HttpDownloadModule instance=new HttpDownloadModule();
	
	private HttpDownloadModule(){
	}
	
	public static HttpDownloadModule getInstance(){
		return instance;
	}

	private InnerReceiver innerReceiver;
	/**
	 * Registers for the "com.se.kkplus.easyMI.webviewDownload" action on the given context;
	 * release() unregisters it on the same context.
	 */
	public void init(Context context){
		this.context=context;

		innerReceiver=new InnerReceiver();
		IntentFilter intentFilter=new IntentFilter();
		intentFilter.addAction("com.se.kkplus.easyMI.webviewDownload");
		this.context.registerReceiver(innerReceiver, intentFilter);
		bridgeCallBack = new TransferCallBack() {
			
			@Override
			public void onStop(String taskID) {
				DownloadRecordDAO.updateRecordState(taskID, DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED);
			}
			
			@Override
			public void onProgress(String taskID, int progress) {
			}
			
			@Override
			public void onPause(String taskID) {
				Log.info(TAG, "onPause taskId");
				DownloadRecordDAO.updateRecordState(taskID, DownloadRecord.DOWNLOAD_RECORD_STATE.PAUSE);
				TransferManager.getInstance().pauseDownloadAppRes(taskID);
			}
			
			@Override
			public void onFinish(String taskID, String filePath) {
				// Marks the record as successful and the file as available, and stamps both with
				// the current time.
				DownloadRecordDAO.updateRecordState(taskID, DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS);
				DownloadRecordDAO.updateRecordCreateTime(taskID, System.currentTimeMillis());
				KKFileDAO.updateKKFileState(filePath,true);
				KKFileDAO.updateKKFileLastUpdate(filePath,System.currentTimeMillis());

				// The stored sizes came from contentLength, which can be -1 or 0, so they are
				// replaced with the real file length when a record exists.
				if(DownloadRecordDAO.getDownloadRecord(taskID)!=null){
					long length=new File(filePath).length();
					DownloadRecordDAO.updateRecordSize(taskID,length);
					KKFileDAO.updateKKFileSize(filePath,length);
				}

				BroadcastSender.getInstance().sendDownloadFileSuccessBC(filePath);
			}
			
			@Override
			public void onFailed(String taskID, int errorCode, String errorMsg) {
				DownloadRecordDAO.updateRecordState(taskID, DownloadRecord.DOWNLOAD_RECORD_STATE.FAILED);
		
			}
		};
	}
	/**
	 * The keys are copied first because each stop() calls notifyTaskEnd, which removes entries;
	 * iterating the HashMap's key set while it changes would throw
	 * ConcurrentModificationException.
	 */
	public void release(){
		context.unregisterReceiver(innerReceiver);

		List<String> urls = new ArrayList<String>();
		for(String url:downloadTaskMap.keySet()){
			urls.add(url);
		}
		for(String url:urls){
			downloadTaskMap.get(url).stop();
		}
	}
	
	/**
	 * An id with no entry in the map does nothing.
	 */
	public void stopTask(String taskID){
		synchronized (downloadTaskMap) {
			DownloadTask task=downloadTaskMap.get(taskID);
			if(task!=null){
				task.stop();
			}
		}
	}
	
	public void associateTaskCallBack(String taskID,TransferCallBack callBack){
		synchronized (downloadTaskMap) {
			DownloadTask task=downloadTaskMap.get(taskID);
			if((task!=null)&&(callBack!=null)){
				task.setCallback(callBack);
			}
		}
	}
	/**
	 * Builds the path from external files dir + "/attachFiles/" + url.hashCode() + "/" + the base
	 * name. For example, hash -123 and "a/b/report.pdf" give ".../attachFiles/-123/report.pdf". A
	 * null filename becomes the text "null".
	 */
	public static String getFilePath(Context context,String url,String filename){
		return context.getExternalFilesDir(null).getAbsolutePath() + "/attachFiles/"
				+ url.hashCode() + "/" + (filename == null ? null : new File(filename).getName());
	}
	
	/**
	 * Passes a null cookie, so the task reads the cookie from the WebView CookieManager.
	 */
	public void startDownload(String appID,String url, String filename,long contentLength,String mimeType,String contentDisposition,TransferCallBack callBack){
		startDownload(appID,url, filename, contentLength, mimeType, contentDisposition, null, callBack);
	}
	/**
	 * 开始一个请求数据下载任务。
	 * @param appID	所属应用id 
	 * @param url	下载路径 
	 * @param filename	下载后保存的文件名，如果为null，则从contentDisposition中提取，如果也提取不到则从url中提取
	 * @param contentLength 要下载的数据长度
	 * @param mimeType	mime类型，为空时根据文件扩展名推断
	 * @param contentDisposition 内容配置，包含文件名信息
	 * @param cookie cookie
	 * @param callBack 下载回调
	 */
	public void startDownload(String appID, String url,String filename,long contentLength,String mimeType,String contentDisposition,String cookie,TransferCallBack callBack){
		// A URL that already has a task never starts a second download. Only its callback is
		// swapped, and it is restarted only when its status is FAILED.
		synchronized (downloadTaskMap) {
			DownloadTask task=downloadTaskMap.get(url);
			if(task!=null){
				if(callBack!=null){
					task.setCallback(callBack);
				}
				if(task.getStatus()==DownloadTask.Status.FAILED){
					task.start();
				}
			}
			else{
				if(filename==null){
					filename=FileUtil.getFilenameFromContentDisposition(contentDisposition);
					if(filename==null){
						filename=FileUtil.getFilenameFromUrl(url);
					}
				}
				Log.error(TAG, "filename:"+filename);
				String filepath=HttpDownloadModule.getFilePath(context, url, filename);
				Log.error(TAG, "filepath:"+filepath);
				Log.error(TAG, "mimeType:"+mimeType);
				// This inferred mimeType goes only to the task; the stored file and record get
				// their types from KKFile.getMineTypeFromName.
				if((mimeType==null)||(mimeType.equals(""))){
					String ext=FileUtil.getFileExtFromFilename(filename);
					mimeType=FileUtil.getMimeTypeByFileExt(ext);
				}
				//保存文件
				KKFile kkFile=new KKFile();
				kkFile.path=filepath;
				kkFile.url=url;
				kkFile.avaiable=false;
				kkFile.mineType = KKFile.getMineTypeFromName(filename);
				kkFile.createTime=System.currentTimeMillis();
				kkFile.size=contentLength;
				kkFile.formType = KKFile.FROM_TYPE.APP;
				// A null or non-numeric appID throws NumberFormatException here, before any record
				// or task is created.
				kkFile.fromValue = Integer.parseInt(appID);
				kkFile.name = filename;
				KKFileManager.getInstance().saveKKFile(kkFile);
				
				DownloadRecord downloadRecord = new DownloadRecord();
				// Must match the taskID that DownloadTask builds, because record updates from the
				// callbacks look it up by that id.
				downloadRecord.rid = appID+"_"+url;
				downloadRecord.recordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK;
				downloadRecord.savePath = filepath;
				downloadRecord.name = filename;
				downloadRecord.createTime = System.currentTimeMillis();
				downloadRecord.mineType = KKFile.getMineTypeFromName(filename);
				downloadRecord.size = contentLength;
				DownloadRecordManager.getInstance().createDownloadRecord(downloadRecord);

				task=new DownloadTask(context,appID, url, contentLength, filepath, filename, mimeType, cookie);
				task.setCallback(callBack);
				// Put before start(), so a worker that fails immediately and calls notifyTaskEnd
				// finds an entry to remove rather than leaving one behind.
				downloadTaskMap.put(url, task);
				task.start();
			}
		}
	}
	
	/**
	 * Called from DownloadTask.stop on the worker or caller thread; it removes by URL under the
	 * map lock.
	 */
	void notifyTaskEnd(DownloadTask task){
		synchronized (downloadTaskMap) {
			downloadTaskMap.remove(task.getUrl());
		}
	}
	
	private class InnerReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.error(TAG, "BroadcastReceiver.onReceive("+intent.getAction()+")");
			final String url=intent.getStringExtra("url");
			String mimeType=intent.getStringExtra("mimeType");
			long contentLength=intent.getLongExtra("contentLength", 0);
			String contentDisposition=intent.getStringExtra("contentDisposition");
			String cookie=intent.getStringExtra("cookie");
			String filename=intent.getStringExtra("filename");
			String appID = intent.getStringExtra("appID");
			if(filename==null){
				filename=FileUtil.getFilenameFromContentDisposition(contentDisposition);
				if(filename==null){
					filename=FileUtil.getFilenameFromUrl(url);
				}
			}
			final String savePath=HttpDownloadModule.getFilePath(HttpDownloadModule.this.context, url, filename);
			KKFile kkFile = KKFileManager.getInstance().getKKFile(savePath);
			if(kkFile!=null && kkFile.avaiable){
				//直接打开文件显示界面
			}else{
				//保存文件
				KKFile newFile=new KKFile();
				newFile.path=savePath;
				newFile.url=url;
				newFile.avaiable=false;
				newFile.mineType = KKFile.getMineTypeFromName(filename);
				newFile.createTime=System.currentTimeMillis();
				newFile.size=contentLength;
				newFile.formType = KKFile.FROM_TYPE.APP;
				newFile.fromValue = Integer.parseInt(appID);
				newFile.name = filename;
				KKFileManager.getInstance().saveKKFile(newFile);
				startDownload(appID,url, filename, contentLength, mimeType,contentDisposition, cookie, bridgeCallBack);
			}
			
			// Waits 500 ms, then reloads the KKFile and opens ShowFileContentActivity.
			// FLAG_ACTIVITY_NEW_TASK is required by Android when the context is not an Activity.
			new Thread(){
				@Override
				public void run() {
					try {Thread.sleep(500);} catch (InterruptedException e) {}
					KKFile kkFile = KKFileManager.getInstance().getKKFile(savePath);
					Intent intent=new Intent(HttpDownloadModule.this.context,ShowFileContentActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("kkFile", savePath);	//传递文件路径
					intent.putExtra("kkFileObj", kkFile);	//传递文件对象
					// The record type is passed as its ordinal, so the receiving side must map it
					// back using the same enum order.
					intent.putExtra("recordType", DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK.ordinal());
					HttpDownloadModule.this.context.startActivity(intent);
				}
			}.start();
		}
		
	}
}
