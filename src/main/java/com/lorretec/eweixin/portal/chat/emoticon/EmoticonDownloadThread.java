/*
 * A background worker that downloads queued emoticon images one at a time while the command
 * connection is CONNECT, then records the result through EmoticonDAO and broadcasts success.
 * addTask appends to taskList, which is guarded by its own monitor, and wakes the thread through
 * lockObj; notifyToWork and kill also signal on lockObj. run takes beans from the head of the
 * queue, downloads each to its save path, renames the file by its detected image type, and writes
 * either SUCCESS with the new path or FAILED. kill clears the volatile executeFlag, so the loop
 * stops once the current step finishes.
 */
package com.lorretec.eweixin.portal.chat.emoticon;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonBean.EmoticonState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 表情下载线程
 */
class EmoticonDownloadThread extends Thread {
	/** 业务执行标识 */
	private volatile boolean executeFlag = true;
	/** 线程等待/唤醒用的锁 */
	private Object lockObj = new Object();
	/**
	 * 任务队列
	 */
	private List<EmoticonBean> taskList = new ArrayList<>();

	/**
	 * Wakes the thread from either of its waits, so it rechecks the connection state and the
	 * queue.
	 */
	public void notifyToWork() {
		synchronized (lockObj) {
			lockObj.notifyAll();
		}
	}

	/**
	 * The task is added before the notify, so a woken thread finds it; the two locks are taken one
	 * after the other, never nested here.
	 */
	public void addTask(EmoticonBean emoticonBean) {
		synchronized (taskList) {
			taskList.add(emoticonBean);
		}
		synchronized (lockObj) {
			lockObj.notifyAll();
		}
	}

	/**
	 * 关闭线程
	 */
	public void kill() {
		// The flag is cleared before the notify, so the woken thread sees false and leaves the
		// loop.
		executeFlag = false;
		synchronized (lockObj) {
			lockObj.notifyAll();
		}
	}

	@Override
	public void run() {
		while (executeFlag) {
			// 未连接时任务线程就等待
			if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
				synchronized (taskList) {

				}
				synchronized (lockObj) {
					try {
						Log.debug("EmoticonModule", "EmoticonDownloadThread Wait..");
						// The connection is rechecked while lockObj is held, so a notifyToWork
						// made after this check wakes the wait instead of being missed.
						if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
							lockObj.wait();
						}
					} catch (InterruptedException e) {
					}
				}
				// Loops back to check executeFlag and the connection again; queued tasks stay in
				// the queue.
				continue;
			}

			EmoticonBean emoticonBean = null;
			// 从任务队列取出任务
			synchronized (taskList) {
				if (taskList.size() > 0) {
					// First in, first out: the oldest task is taken from the head.
					emoticonBean = taskList.remove(0);
				}
			}
			// When the queue is empty, the thread sleeps until addTask, notifyToWork or kill wakes
			// it. The queue and executeFlag are checked again under lockObj before waiting.
			if (emoticonBean == null) {
				synchronized (lockObj) {
					synchronized (taskList) {
						if (!executeFlag || !taskList.isEmpty()) {
							// continue leaves both monitors and goes straight back to the loop
							// condition.
							continue;
						}
					}
					try {
						Log.debug("EmoticonModule", "EmoticonDownloadThread Wait..");
						lockObj.wait();
					} catch (InterruptedException e) {
					}
				}
				continue;
			}

			// A bean already marked SUCCESS whose file exists is dropped without downloading; any
			// other state downloads again.
			if (new File(emoticonBean.getSave_path()).exists() && emoticonBean.getState() == EmoticonState.SUCCESS) {
				Log.debug("EmoticonModule", "EmoticonDownloadThread Wait.. emoticon exists");
				continue;
			}

			try {
				int tag;
				String appID = AppModule.getInstance().getPlatformInnerAppID();
				// The URI prefix chooses the route: web URLs go to a direct web download, anything
				// else is fetched as an app resource for the inner app ID.
				if (isHttpURL(emoticonBean.getUri())) {
					// 下载网络资源
					tag = TransferPrivateHelper.downloadWebRes(emoticonBean.getUri(), emoticonBean.getSave_path());
				} else {
					// 下载应用资源文件
					tag = TransferManager.getInstance().downloadAppRes(appID, emoticonBean.getUri(), emoticonBean.getSave_path(), true);
				}
				// A return value of 0 means success; any other value marks the bean FAILED and
				// leaves the save path unchanged.
				if (tag == 0) {
					String realPath = getEmoticonRealPath(emoticonBean);
					Log.debug("EmoticonModule", "EmoticonDownload Succ！ realPath >> " + realPath);
					emoticonBean.setSave_path(realPath);
					emoticonBean.setState(EmoticonState.SUCCESS);
					// 更新状态
					if (checkIsPackageEmoji(emoticonBean)) {
						Log.debug("EmoticonModule", "pkg emoji download succeed! pkgID= " + emoticonBean.getPackageID());
						EmoticonDAO.updateCollectPkgEmoji(emoticonBean);
					} else {
						EmoticonDAO.updateCollectionFace(emoticonBean);
					}

					// 发送广播通知表情下载完成
					EWeixinBroadcastSender.getInstance().sendEmoticonDownloadOverBC(emoticonBean.getIdentify(), emoticonBean.getPackageID());
				} else {
					Log.debug("EmoticonModule", "EmoticonDownload failed >> " + tag);
					emoticonBean.setState(EmoticonState.FAILED);
					if (checkIsPackageEmoji(emoticonBean)) {
						EmoticonDAO.updateCollectPkgEmoji(emoticonBean);
					} else {
						EmoticonDAO.updateCollectionFace(emoticonBean);
					}
				}
			} catch (Exception e) {
				Log.error("EmoticonModule", "EmoticonDownloadThread failed!", e);
			}
		}
	}

	/**
	 * 判断是否为表情包内的表情
	 */
	private boolean checkIsPackageEmoji(EmoticonBean emoticonBean) {
		return emoticonBean.getPackageID() != -1;
	}

	/**
	 * 表情下载后修改扩展名--- 根据文件头类型获取文件扩展名
	 */
	private String getEmoticonRealPath(EmoticonBean emoticonBean) throws IOException {
		// The extension comes from the file's header bytes, so a GIF saved without an extension is
		// passed to createLocaPath as "x.gif".
		String ext = BitmapUtil.getBitmapFileExt(emoticonBean.getSave_path());
		String realPath = EmoticonModule.getInstance().createLocaPath(emoticonBean.getIdentify(), "x." + ext);
		FileUtil.copyFile(emoticonBean.getSave_path(), realPath);
		// The file is copied and then the temporary download is deleted, so only the renamed file
		// remains.
		FileUtil.deleteFile(emoticonBean.getSave_path());
		return realPath;
	}

	/**
	 * 是否为http://、https://或www开头的网络地址
	 */
	private boolean isHttpURL(String uri) {
		// A "www" address without a scheme is also treated as a web URL.
		return uri.startsWith("http://") || uri.startsWith("https://") || uri.startsWith("www");
	}
}
