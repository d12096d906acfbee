/*
 * Downloads app icons on a single background thread, resuming tasks that AppDAO has stored. init
 * registers a receiver for data-connection and user-state broadcasts, loads the stored tasks and
 * starts the thread. destroy stops the thread and unregisters the receiver, so it needs a prior
 * init. downloadAppIcon stores a task and wakes the thread, and the receiver wakes it when
 * connectivity returns. On success the middle logo is passed to AppModule and the stored task is
 * deleted.
 */
package com.lorretec.easymi.portal.app;

import KK.GetAppLogoResponse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;

import java.util.LinkedList;
import java.util.List;

/**
 * 用于管理应用的图标下载的 类
 * @ClassName: AppIconManager
 */
public class AppIconManager {
	/**
	 * Written by init and the receiver and read by the worker; volatile makes each update visible
	 * to the worker without locking.
	 */
	private volatile boolean connected=false;
	private WorkThread workThread;
	private InnerBroadcastReceiver receiver;
	private static final String TAG = "Portal.App";

	public void init(Context context) {
		connected = checkIsConnected();
		//注册关注网络连接和用户状态变化的广播
		receiver = new InnerBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.se.kkplus.easyMI.dataConnStateChange");
		intentFilter.addAction("com.se.kkplus.easyMI.userStateChange");
		// Only broadcasts from senders holding the given permission reach the receiver; the null
		// scheduler runs onReceive on the main thread.
		context.registerReceiver(receiver, intentFilter, "kk.permission.bc_secure", null);
		
		workThread = new WorkThread();
		List<AppIconDownloadTask> aTasks = AppDAO.getInstance().getAppIconTaskList();
		// Stored tasks are added before start(), while no other thread touches the list, so this
		// runs without the lock.
		workThread.buildTaskListFrom(aTasks);
		workThread.start();
	}

	public void destroy(Context context) {
		if(workThread!=null){
			workThread.stopWork();
			workThread = null;
		}
		context.unregisterReceiver(receiver);
	}

	/**
	 * 网络是否已经连接且用户已在线登录
	 * @Title: checkIsConnected
	 * @return boolean
	 */
	private boolean checkIsConnected() {
		CommunicatorManagerInterface.ConnState connState = DEngineInterface.getInstance().getCommunicatorManager().getDataConnectState();
		User.UserState uState = DEngineInterface.getInstance().getUserManager().getUserState();
		boolean tmpConnected= connState == CommunicatorManagerInterface.ConnState.CONNECT && uState==User.UserState.ONLINE_LOGIN;
		return tmpConnected; 
	}

	public class InnerBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.info(TAG, "receive broadcast:" + action);
			// connected is refreshed on every broadcast, but the worker is woken only if the event
			// itself reports CONNECT or ONLINE_LOGIN and both states now hold; a CONNECT broadcast
			// while the user is offline wakes nothing.
			connected= checkIsConnected();
			boolean fireConnectEvent=false;
			if(action.equals("com.se.kkplus.easyMI.userStateChange")){
				User.UserState uState = (User.UserState) intent.getSerializableExtra("easyMI.userState");
				fireConnectEvent =uState==User.UserState.ONLINE_LOGIN;
			}else if (action.equals("com.se.kkplus.easyMI.dataConnStateChange")) {
				CommunicatorManagerInterface.ConnState state = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.dataConnState");
				fireConnectEvent = state == CommunicatorManagerInterface.ConnState.CONNECT;
			}
			if(fireConnectEvent && connected && workThread!=null){
				workThread.startWork();
			}
		}
	}

	public void downloadAppIcon(AppIconDownloadTask task) {
		Log.info(TAG, "downloadAppIcon(" + task.appID + ")");
		// Calls made before init or after destroy are dropped.
		if(workThread!=null){
			workThread.addTask(task);
		}
	}

	private class WorkThread extends Thread {
		/**
		 * addTask puts tasks at the head and run takes from the tail. Stored [A,B] followed by
		 * addTask(C) gives [C,A,B], which is taken as B, A, C.
		 */
		private LinkedList<AppIconDownloadTask> taskList= new LinkedList<AppIconDownloadTask>();
		private Object lock = new Object();
		/**
		 * volatile so that stopWork's write from another thread ends the loop at the next check.
		 */
		private volatile boolean executeFlag =true;
		public WorkThread() {}
		public void stopWork() {
			executeFlag=false;
			synchronized (lock) {
				taskList.clear();
				lock.notify();
			}
		}
		public void startWork() {
			synchronized (lock) {
				lock.notify();
			}
		}
		public void buildTaskListFrom(List<AppIconDownloadTask> aTasks) {
			taskList.addAll(aTasks);
		}
		public void addTask(AppIconDownloadTask task) {
			synchronized (lock) {
				try {
					// The task is persisted before it is queued; if persisting throws, it is not
					// queued, but the worker is still notified.
					AppDAO.getInstance().addAppIconTask(task);
					taskList.addFirst(task);
				} catch (Exception e) {
					Log.error(TAG, "", e);
				}
				lock.notify();
			}
		}
		public void run() {
			while (executeFlag) {
				try {
					AppIconDownloadTask task;
					synchronized (lock) {
						if(taskList.size()<=0){
							Log.debug(TAG, "no task,wait...");
							// After a wake-up, continue rechecks executeFlag and the list, so a
							// notify with nothing queued just loops back.
							lock.wait();
							continue;
						}
						task=taskList.removeLast();
						Log.debug(TAG, "get a task:"+task.appID);
						// The task is already removed; the worker waits for any notify from
						// addTask, startWork or stopWork and then goes on to download it.
						if(!connected){
							Log.debug(TAG, "Data Connection is NOT connected,wait...");
							lock.wait();
						}
					}
					Log.info(TAG, "download icon for app:" + task.appID);
					GetAppLogoResponse logoR = DEngineInterface.getInstance().getAppManager().getAppIcon(task.appID);
					// Codes -1 and -3 put the task back at the tail so it is taken next, then
					// pause up to 3 seconds or until a notify. Code 0 stores the logo with the
					// task's server version, and any other code drops the task.
					if(logoR.retCode == -1||logoR.retCode == -3){
						synchronized (lock) {
							taskList.addLast(task);
							//等待3秒，防止抖动
							lock.wait(3*1000);
						}
					}else if(logoR.retCode == 0){
						AppDAO.getInstance().deleteAppIconTask(String.valueOf(task.appID));
						AppModule.getInstance().updateAppIcon(String.valueOf(task.appID), logoR.logoInfo.middleLogo, task.logoServerVersion);
					}else{
						AppDAO.getInstance().deleteAppIconTask(String.valueOf(task.appID));
					}
				} catch (Exception e) {
					// A task that fails with an exception has left the list but was not deleted
					// from AppDAO, so it stays stored.
					Log.error(TAG, "", e);
				}
			}
			Log.info(TAG, "AppIconManager.WorkThread died...");
		}
	}
}
