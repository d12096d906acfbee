/*
 * Downloads user avatars one at a time in the background: addTask queues requests, and run takes
 * them off the queue and calls ContactNetAccess.syncPersonIcon once the user is logged in and the
 * command connection is up. stateLock parks the thread while either state is wrong, and lock parks
 * it while the queue is empty; the broadcast receiver, addTask and kill notify them. The receiver
 * registered in the constructor is unregistered when run leaves its loop after kill.
 */
package com.lorretec.eweixin.portal.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.util.ArrayList;
import java.util.List;

/***
 * 用户头像下载
 * 
 */
class DownloadPersonIconThread extends Thread {

	public static final String TAG = "DownloadPersonIconThread";
	
	private Object lock = new Object();
	
	private Object stateLock = new Object();

	private Context context;
	
	public List<PersonIconItem> personIconList = new ArrayList<PersonIconItem>();
	
	private InnerReceiver innerReceiver = new InnerReceiver();

	/**
	 * volatile so the false written by kill reaches the worker thread without locking.
	 */
	private volatile boolean runFlag = true;

	public DownloadPersonIconThread(Context context) {
		this.context = context;


		IntentFilter filter = new IntentFilter();
		filter.addAction("com.se.kkplus.easyMI.userStateChange");
		filter.addAction("com.se.kkplus.easyMI.dataConnStateChange");
		// Broadcasters must hold the named permission, and the null handler makes onReceive run on
		// the main thread.
		context.registerReceiver(innerReceiver, filter,
				"kk.permission.bc_secure", null);

	}

	@Override
	public void run() {

		while (runFlag) {

			// 判断网络状态 和用户状态
			if (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN
					|| CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
				try {
					synchronized (stateLock) {
						Log.debug(TAG,
								"NetState Or UserState Illegal ...Wait");
						// Rechecked under stateLock, which the receiver also takes to notify, so a
						// state change or kill that came before this point does not leave the
						// thread waiting.
						if (runFlag && (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN
								|| CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT)) {
							stateLock.wait();   // 网络连接或用户上线时，会被notify
						}
						Log.debug(TAG,"Release StateLock!");
					}
				} catch (Exception e) {}
			}


			
			for(;;){
				PersonIconItem task = null;
				boolean isEmpty;
				// The download runs outside this monitor, so addTask can queue new requests while
				// one is in progress.
				synchronized (personIconList) {
					isEmpty = personIconList.isEmpty();
					if(!isEmpty){
						task = personIconList.remove(0);
					}
				}
				
				// An empty queue waits for addTask, kill or a broadcast, then breaks so login and
				// connection are checked again. Tasks still queued at kill time are downloaded
				// first, since only an empty queue ends this loop.
				if(isEmpty){
					// 队列已空，等待新任务后重新检查状态
					synchronized(lock){
						try {
							// addTask notifies under lock after adding, so a task added since the
							// check above skips the wait.
							if (runFlag && personIconList.isEmpty()) {
								lock.wait();
							}
						} catch (InterruptedException e) {
						}
					}
					break;
				}
				
				if(task==null){
					continue;
				}

				// 执行业务逻辑
				ContactNetAccess.getInstance().syncPersonIcon(task.userID, task.iconUrl, task.savePath,task.lastUpdate);
			}
		}
		
		personIconList.clear();
		if(innerReceiver!=null){
			context.unregisterReceiver(innerReceiver);
		}
	}
	
	/**
	 * 添加任务
	 * @param userID
	 * @param iconUrl
	 * @param lastUpdate
	 * @param savePath
	 */
	public void addTask(int userID,String iconUrl, long lastUpdate,String savePath){
		// A user already waiting in the queue is not queued again, and the first request's URL,
		// path and timestamp are kept; once run has taken that request, the same user can be
		// queued anew.
		synchronized (personIconList) {
			boolean isExist = false;
			for(PersonIconItem item:personIconList){
				if(userID==item.userID){
					isExist=true;
					break;
				}
			}
			if(!isExist){
				PersonIconItem task = new PersonIconItem();
				task.userID = userID;
				task.lastUpdate = lastUpdate;
				task.iconUrl = iconUrl;
				task.savePath = savePath;
				
				personIconList.add(task);
				synchronized (lock) {
					lock.notifyAll();
				}
			}
		}
	}

	// sync 请求类
	public class PersonIconItem {
		public int userID;
		public String iconUrl;
		public long lastUpdate;
		public String savePath;
	}
	
	/**
	 * 结束任务
	 */
	public void kill() {
		// The flag is set before notifying, so the worker leaves either wait and sees it false; a
		// download already running is not interrupted.
		runFlag = false;
		synchronized(lock){
			lock.notifyAll();
		}
		synchronized (stateLock) {
			stateLock.notifyAll();
		}
	}
	
	/***
	 * 网络状态、用户状态监听
	 * 
	 */
	class InnerReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("com.se.kkplus.easyMI.dataConnStateChange")) {
				CommunicatorManagerInterface.ConnState state = (CommunicatorManagerInterface.ConnState) intent
						.getSerializableExtra("easyMI.dataConnState");

				if (state == CommunicatorManagerInterface.ConnState.CONNECT) {
					synchronized (lock) {
						lock.notifyAll();
					}
					synchronized (stateLock) {
						stateLock.notifyAll();
					}
				}
			}else if(intent.getAction().equals("com.se.kkplus.easyMI.userStateChange")){
				User.UserState state = (User.UserState)intent.getSerializableExtra("easyMI.userState");
				if(state==User.UserState.ONLINE_LOGIN){
					synchronized (lock) {
						lock.notifyAll();
					}
					synchronized (stateLock) {
						stateLock.notifyAll();
					}
				}
			}

		}

	}

}
