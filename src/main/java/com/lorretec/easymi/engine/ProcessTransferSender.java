/*
 * Turns transfer task events into Android broadcasts. Its three start methods launch a file
 * download, an upload or an app package download through the engine's transfer layers. Each passes
 * a TransferCallBack whose five events go to the send* helpers, which add the caller's appID and
 * broadcast within this app's own package. init must be called with a Context before any callback
 * fires, because every send* uses that Context. Before a file download it clears any existing
 * file, record and task, so the transfer starts fresh.
 */
package com.lorretec.easymi.engine;

import android.content.Context;
import android.content.Intent;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;

import java.util.Map;

public class ProcessTransferSender {
	/**
	 * Eagerly created singleton; all callers share the Context set by init.
	 */
	private static ProcessTransferSender instance = new ProcessTransferSender();
	
	public static ProcessTransferSender getInstance(){
		return instance;
	}
	public static final String TAG = "ProcessTransferSender";
	/**
	 * Null until init runs, and every send* dereferences it, so a callback that arrives before
	 * init throws NullPointerException.
	 */
	private Context context;
	//广播类型
	public static final String PROGRESS_ACTION = "onProgress";
	/**
	 * Plain action names; receivers filter on these strings and read the extras each sender adds.
	 */
	public static final String FINISH_ACTION = "onFinish";
	public static final String PAUSE_ACTION = "onPause";
	public static final String FAILED_ACTION = "onFailed";
	public static final String STOP_ACTION = "onStop";

	public void init(Context context){
		this.context = context;
	}
	/**
	 * Extras are taskID, progress and appID; setPackage limits delivery to receivers in this app's
	 * package.
	 */
	private void sendOnProgess(String appID,String taskID,int progress){
		Intent intent = new Intent();
		intent.setAction(PROGRESS_ACTION);
		intent.setPackage(context.getPackageName());
		intent.putExtra("taskID", taskID);
		intent.putExtra("progress", progress);
		intent.putExtra("appID", appID);
		context.sendBroadcast(intent);
	}
	/**
	 * path carries the second string the transfer layer reports on finish.
	 */
	private void sendOnFinish(String appID,String taskID,String path){
		Intent intent = new Intent();
		intent.setAction(FINISH_ACTION);
		intent.setPackage(context.getPackageName());
		intent.putExtra("taskID", taskID);
		intent.putExtra("path", path);
		intent.putExtra("appID", appID);
		context.sendBroadcast(intent);
	}
	private void sendOnPause(String appID,String taskID){
		Intent intent = new Intent();
		intent.setAction(PAUSE_ACTION);
		intent.setPackage(context.getPackageName());
		intent.putExtra("taskID", taskID);
		intent.putExtra("appID", appID);
		context.sendBroadcast(intent);
	}
	/**
	 * Failure broadcasts add errorCode and errMsg; startDownLoad itself uses code -9 with "no
	 * connection".
	 */
	private void sendOnFailed(String appID,String taskID,int errorCode,String errMsg){
		Intent intent = new Intent();
		intent.setAction(FAILED_ACTION);
		intent.setPackage(context.getPackageName());
		intent.putExtra("taskID", taskID);
		intent.putExtra("appID", appID);
		intent.putExtra("errorCode", errorCode);
		intent.putExtra("errMsg", errMsg);
		context.sendBroadcast(intent);
	}
	private void sendOnStop(String appID,String taskID){
		Intent intent = new Intent();
		intent.setAction(STOP_ACTION);
		intent.setPackage(context.getPackageName());
		intent.putExtra("taskID", taskID);
		intent.putExtra("appID", appID);
		context.sendBroadcast(intent);
	}
	
	/**
	 * Entry point for downloads. kkTask chooses between a tracked download, which creates KKFile
	 * and DownloadRecord entries and needs a live command connection, and a plain resource
	 * download through TransferManager. canPause is passed only on the plain path. The method is
	 * synchronized along with the other start methods, so setups on this singleton never overlap.
	 */
	public synchronized void startDownLoad(final String appID, final String fileURL,
										   final String savePath, int priority,
										   String md5, final boolean kkTask, String file_back_url, boolean canPause){
		// 文件已存在或下载任务已完成时，先删除文件、下载记录和下载任务，再重新下载
		int[] partProgress = TransferManager.getInstance().getFileTaskFinishPart(appID,fileURL);

		// partProgress comes from TransferManager for this appID and URL, and its second element
		// is compared with the FINISH ordinal. If the target file already exists or the task
		// finished earlier, the file, download record and task are removed. The task key is appID
		// + "_" + fileURL, so appID 12 with URL u gives 12_u.
		if(FileUtil.exist(savePath) || partProgress[1] == FileTaskInfo.TaskExecResult.FINISH.ordinal()){
			//删除文件
			KKFileManager.getInstance().deleteKKFile(savePath);
			//删除历史下载记录
			DownloadRecordManager.getInstance().deleteRecord(appID,fileURL,true);
			//删除下载任务
			TransferManager.getInstance()
					.deleteFileTask(appID+"_"+fileURL);
		}

		// On the tracked path nothing is created unless the command connection state is CONNECT;
		// otherwise a failure broadcast with code -9 goes out under the same appID_fileURL task
		// key.
		if(kkTask) {
			//如果不是连接状态，那么不创建下载任务
		    if(CommunicatorManager.getInstance().getCmdConnectState() ==
                    CommunicatorManagerInterface.ConnState.CONNECT){
                // Placeholder file entry, created unavailable and with size -1 before any bytes
                // arrive.
                KKFile kkFile = new KKFile();
                kkFile.path = savePath;
                kkFile.url = fileURL;
                kkFile.avaiable = false;
                kkFile.mineType = KKFile.getMineTypeFromName(KKFile.getFileName(savePath));
                kkFile.createTime = System.currentTimeMillis();
                kkFile.size = -1l;
                kkFile.name = KKFile.getFileName(savePath);
                kkFile.formType = KKFile.FROM_TYPE.APP;
                // appID must be numeric here; a non-numeric id throws NumberFormatException out of
                // startDownLoad before the file entry is saved.
                kkFile.fromValue = Integer.parseInt(appID);
                KKFileManager.getInstance().saveKKFile(kkFile);

                //创建对应的下载记录
                DownloadRecord downloadRecord = new DownloadRecord();
                // Uses the same appID_fileURL key that the cleanup step deletes by.
                downloadRecord.rid = appID+"_"+fileURL;
                downloadRecord.recordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK;
                downloadRecord.savePath = savePath;
                downloadRecord.name = kkFile.name;
                downloadRecord.createTime = System.currentTimeMillis();
                downloadRecord.mineType = KKFile.getMineTypeFromName(downloadRecord.name);
                downloadRecord.size =kkFile.size;
                DownloadRecordManager.getInstance().createDownloadRecord(downloadRecord);
                //开启下载
                DownloadRecordManager.getInstance().startDownload(appID, fileURL, savePath, priority,
                        md5, file_back_url, new TransferCallBack() {
                            // Callbacks receive only a task id, so appID comes from the enclosing
                            // call as a captured final parameter.
                            @Override
                            public void onStop(final String s) {
                                sendOnStop(appID, s);
                            }

                            @Override
                            public void onProgress(final String s, final int i) {
                                sendOnProgess(appID, s, i);
                            }

                            @Override
                            public void onPause(final String s) {
                                sendOnPause(appID, s);
                            }

                            @Override
                            public void onFinish(final String s, final String s1) {
                                sendOnFinish(appID, s, s1);
                            }

                            @Override
                            public void onFailed(final String s, final int i, final String s1) {
                                sendOnFailed(appID, s, i, s1);
                            }
                        });
            }else{
		        //返回失败
                sendOnFailed(appID, appID + "_" + fileURL, -9, "no connection");
            }

		} else {
            // Plain path: there is no connection check and no KKFile or record, and
            // TransferManager runs the download and reports through the same forwarding callback.
            TransferManager.getInstance().downloadAppRes(appID, fileURL, savePath,
                    priority, md5, file_back_url, canPause, new TransferCallBack() {
                        @Override
                        public void onStop(final String s) {
                            sendOnStop(appID, s);
                        }

                        @Override
                        public void onProgress(final String s, final int i) {
                            sendOnProgess(appID, s, i);
                        }

                        @Override
                        public void onPause(final String s) {
                            sendOnPause(appID, s);
                        }

                        @Override
                        public void onFinish(final String s, final String s1) {
                            sendOnFinish(appID, s, s1);
                        }

                        @Override
                        public void onFailed(final String s, final int i, final String s1) {
                            sendOnFailed(appID, s, i, s1);
                        }
                    });
        }
	}
	public synchronized void startUpLoad(final String appID, String url ,String filePath, Map<String,String> params, int priority,
										 boolean canPause){
		// Upload: params go to TransferManager unchanged, and events are forwarded with appID as
		// for downloads; no cleanup or connection check comes first.
		TransferManager.getInstance().uploadAppRes(appID, url, filePath, params, priority, canPause, new
				TransferCallBack() {
			@Override
			public void onStop(String s) {
				sendOnStop(appID, s);
			}

			@Override
			public void onProgress(String s, int i) {
				sendOnProgess(appID, s, i);
			}

			@Override
			public void onPause(String s) {
				sendOnPause(appID, s);
			}

			@Override
			public void onFinish(String s, String s1) {
				sendOnFinish(appID, s, s1);
			}

			@Override
			public void onFailed(String s, int i, String s1) {
				sendOnFailed(appID, s, i, s1);
			}
		});
	}

	public synchronized void downloadApp(final String appId, String downloadUrl, int taskPriority) {
		// App package download through AppModule on any network type (NetType.ALL); events go out
		// with appId as the appID extra.
		AppModule.getInstance().downloadAppPkg(appId,downloadUrl, TransferManagerInterface.NetType.ALL,  taskPriority, new
				TransferCallBack() {
			@Override
			public void onStop(String s) {
				sendOnStop(appId, s);
			}

			@Override
			public void onProgress(String s, int i) {
				sendOnProgess(appId, s, i);
			}

			@Override
			public void onPause(String s) {
				sendOnPause(appId, s);
			}

			@Override
			public void onFinish(String s, String s1) {
				sendOnFinish(appId, s, s1);
			}

			@Override
			public void onFailed(String s, int i, String s1) {
				sendOnFailed(appId, s, i, s1);
			}
		});
	}
}
