/*
 * Worker thread that drains a FIFO queue of MessageRes download tasks for collected items. It
 * fetches each item over HTTP or through TransferManager, then records the result via
 * CollectModule and broadcasts that the download is over. While the command connection is not
 * CONNECT, every queued task is marked FAILED, reported and dropped, and the thread sleeps.
 * taskList guards the queue, and lockObj is used only for wait and notify. addTask, nofityToWork
 * and kill wake the thread. kill clears the volatile executeFlag, which the loop tests at the top
 * of each pass.
 */
package com.lorretec.eweixin.portal.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.collect.CollectModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CollectionResDownloadThread extends Thread {
	public static final String TAG = "CollectionResDownloadThread";
	  

	@Override
	public void run() {

		// A running download is not interrupted by kill; the loop exits only after the current
		// pass ends.
		while (executeFlag) {
			// 判断连接状态
			if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
				// Each failure is persisted and broadcast before the clear, so listeners learn the
				// outcome of every dropped task.
				synchronized (taskList) {
					for (MessageRes task : taskList) {
						task.resState = ResState.FAILED;
						CollectModule.getInstance().updateCollectionRes(task);
						EWeixinBroadcastSender.getInstance().sendCollectImageDownloadOverBC(task.localSessionId, task.resId);
					}
					// Cleared under the same lock, so only the tasks just marked FAILED are dropped.
					taskList.clear();
				}
				// 等待
				synchronized (lockObj) {
					try {
						Log.debug("ChatModule", "MessageResDownloadThread Wait..");
						// Woken by addTask, nofityToWork or kill; the loop checks executeFlag
						// again after each wake. The state is checked again under the lock, so a
						// nofityToWork sent after that check still reaches this wait.
						if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
							lockObj.wait();
						}
					} catch (InterruptedException e) {

					}
				}

				// 结束本次循环
				continue;
			}

			// remove(0) takes tasks in the order addTask queued them.
			MessageRes task = null;
			// 获取任务
			synchronized (taskList) {
				if (taskList.size() > 0) {
					task = taskList.remove(0);
				}
			}

			// 判断任务
			if (task == null) {
				// lockObj is taken before the emptiness check and held until wait releases it.
				// addTask's notifyAll also needs lockObj, so a task added after the check still
				// wakes this wait. Because addTask never holds both locks at once, the nesting
				// here cannot deadlock with it.
				synchronized (lockObj) {
					try {
						Log.debug("ChatModule", "MessageResDownloadThread Wait..");
						boolean empty;
						synchronized (taskList) {
							empty = taskList.isEmpty();
						}
						// Testing executeFlag here keeps a kill that happened before this point
						// from leaving the thread asleep.
						if (empty && executeFlag) {
							lockObj.wait();
						}
					} catch (InterruptedException e) {

					}
				}

				// 结束本次循环
				continue;
			}
			
			//判断如果是表情 且已经下载过了 则不需要在下载
			if(task.resType == EContentType.ChatMsgCustomEmoji){
				// Only existence at savePath is checked. Any file already there counts as a
				// finished emoji, and no download happens.
				File f = new File(task.savePath);
				if(f.exists()){
					task.resState = ResState.SUCCESS;
					CollectModule.getInstance().updateCollectionRes(task);
					EWeixinBroadcastSender.getInstance().sendCollectImageDownloadOverBC(task.localSessionId, task.resId);
					Log.debug(TAG, "MessageResDownloadThread Wait.. emoticon ");
					continue;
				}
			}
			
			try {
				
				// appID is only used by the TransferManager branch.
				String appID = AppModule.getInstance().getPlatformInnerAppID();
				
				int ret = -1;
				
				if(isHttpURL(task.serverURL)){
					ret = TransferPrivateHelper.downloadWebRes(task.serverURL, task.savePath);
				}else{
					ret = TransferManager.getInstance().downloadAppRes(appID, task.serverURL,
							task.savePath,true);
				}
				
				// 判断结果
				if (ret == 0) {
					task.resState = ResState.SUCCESS;
				}else if(ret == -210){
					//如果资源被管理员删除了 
					task.resState = ResState.INVALID;
				}
				else {
					task.resState = ResState.FAILED;
				}
				// 通知下载结果
				CollectModule.getInstance().updateCollectionRes(task);
				EWeixinBroadcastSender.getInstance().sendCollectImageDownloadOverBC(task.localSessionId, task.resId);
			} catch (Exception e) {
				Log.error(TAG, "DownloadMessageRes failed!", e);
			}

		}
	}

	/**
	 * A null url throws NullPointerException, which the caller's surrounding catch handles.
	 */
	private boolean isHttpURL(String url){
		return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("www");
	}

	/**
	 * Files at or under 100*1024*8 = 819200 bytes are left alone. Larger ones are replaced by the
	 * bytes from getScaledBitmap(path, 800, 0), written over the same file.
	 */
	private void checkImageSize(String path){
		Log.info(TAG,"checkImageSize path >> "+ path);
		File f = new File(path);
		FileOutputStream fos = null;
		try {
			if(f.exists()){
				long size = f.length();
				Log.debug(TAG,"before compressed size >> " + size);
				if(size <= 100*1024*8){
					Log.debug(TAG,"src size < 100KB just use the src");
				}else{
					byte[] buff = ChatModule.getInstance().getScaledBitmap(path, 800, 0);
					fos = new FileOutputStream(f);
					fos.write(buff);
					fos.flush();
					size = buff.length;
					Log.debug(TAG,"after compressed size >> " + size);
				}
			}
		} catch (Exception e) {
			Log.error(TAG,"",e);
		}finally{
			try{
				if(fos!=null){
					fos.close();
				}
			}catch (Exception e) {
				Log.error(TAG,"",e);
			}
		}
	}

	/**
	 * Crops to a 2:1 width-to-height area and rewrites the file as JPEG at quality 100. For
	 * 1200x800, the crop is full width and 600 high, starting at y=100. For 3000x1000, it is 2000
	 * wide and full height, starting at x=500. For 800x1000, it is 800x400, starting at y=475.
	 */
	public void cropImage(String sourcePath) {
		Bitmap sourceBitmap = BitmapFactory.decodeFile(sourcePath);
		int picWidth = sourceBitmap.getWidth();
		int picHeight = sourceBitmap.getHeight();
		
		
		FileOutputStream out = null;
		Bitmap cropBitmap = null;
		
		try {
			if (picWidth > picHeight) {
				if (picWidth < 2 * picHeight) {
					cropBitmap = Bitmap.createBitmap(sourceBitmap, 0,
							(picHeight - picWidth / 2) / 2,
							picWidth, picWidth / 2);
				} else {
					cropBitmap = Bitmap.createBitmap(sourceBitmap,
							(picWidth - picHeight * 2) / 2, 0,
							2 * picHeight, picHeight);
				}
			} else {
				cropBitmap = Bitmap.createBitmap(sourceBitmap, 0,
						(picHeight - 50) / 2, picWidth, picWidth / 2);
			}
		
			// Overwrites the source file in place, so the uncropped image is lost once the write
			// begins.
			out = new FileOutputStream(new File(sourcePath));
			cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} catch (Exception e) {
			Log.error("", "压缩等比缩略图失败", e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e1) {
				}
			}
			// Frees the cropped bitmap's pixel memory once it has been written.
			if (cropBitmap != null && !cropBitmap.isRecycled()) {
				cropBitmap.recycle();
			}
		}
	}

	/**
	 * Wakes a waiting worker so it re-checks the connection state and the queue, for example after
	 * the connection returns.
	 */
	public void nofityToWork() {
		synchronized (lockObj) {
			lockObj.notifyAll();
		}
	}

	/**
	 * The task is queued under taskList first, and notify happens afterwards under lockObj, so no
	 * call holds both locks.
	 */
	public void addTask(MessageRes task) {
		synchronized (taskList) {
			taskList.add(task);
		}
		
		// 激活任务
		synchronized (lockObj) {
			lockObj.notifyAll();
		}
	}

	/**
	 * The flag is set before notify so that a woken worker sees it and leaves the loop.
	 */
	public void kill() {
		executeFlag = false;
		
		synchronized (lockObj) {
			lockObj.notifyAll();
		}
	}

	/**
	 * Monitor used only for wait and notifyAll; queue access is guarded by taskList itself.
	 */
	private Object lockObj = new Object();// 锁
	/**
	 * Volatile, so that kill from another thread is seen by run without a lock.
	 */
	private volatile boolean executeFlag = true;// 执行状态
	private List<MessageRes> taskList = new ArrayList<MessageRes>();// 任务列表

}
