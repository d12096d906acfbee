/*
 * Background worker that syncs member lists for queued department IDs through
 * ContactNetAccess.syncDepartmentMember, but only while the user is logged in and the command
 * connection is up. stateLock parks it while either state is wrong, and lock parks it while the
 * queue is empty; the receiver, addTask and kill notify them. The receiver registered in the
 * constructor is unregistered when run leaves its loop after kill.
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
 * 部门成员数据同步
 * 
 */
class SyncDepartmentMemberThread extends Thread {

	public static final String TAG = "SyncDepartmentMemberThread";
	
	private Object lock = new Object();
	
	private Object stateLock = new Object();

	private Context context;
	
	public List<Integer> deptIdList = new ArrayList<Integer>();
	
	private InnerReceiver innerReceiver = new InnerReceiver();

	/**
	 * volatile so the false written by kill reaches the worker thread.
	 */
	private volatile boolean runFlag = true;

	public SyncDepartmentMemberThread(Context context) {
		this.context = context;


		IntentFilter filter = new IntentFilter();
		filter.addAction("com.se.kkplus.easyMI.userStateChange");
		filter.addAction("com.se.kkplus.easyMI.dataConnStateChange");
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
						// Rechecked under stateLock, so a state change notified before this point,
						// or a kill, does not leave the thread waiting.
						if (runFlag && (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN
								|| CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT)) {
							stateLock.wait();   // 网络连接或用户上线时，会被notify
						}
						Log.debug(TAG,"Release StateLock!");
					}
				} catch (Exception e) {}
			}


			
			
			// Each ID is synced while still at the head of the list and removed only afterwards,
			// so addTask skips that ID during its sync. This loop ignores runFlag, so IDs queued
			// at kill time are still synced.
			while(deptIdList.isEmpty()==false){
				// 执行业务逻辑
				ContactNetAccess.getInstance().syncDepartmentMember(deptIdList.get(0), 0);
				synchronized (deptIdList) {
					deptIdList.remove(0);
				}
			}
			
			synchronized(lock){
				try {
					// addTask notifies under lock after adding, so an ID added since the drain
					// ends this pass without waiting.
					if (runFlag && deptIdList.isEmpty()) {
						lock.wait();
					}
				} catch (InterruptedException e) {
				}
			}
		}
		
		deptIdList.clear();
		if(innerReceiver!=null){
			context.unregisterReceiver(innerReceiver);
		}
	}
	

	/**
	 * 结束任务
	 */
	public void kill() {
		runFlag = false;
		synchronized(lock){
			lock.notifyAll();
		}
		synchronized (stateLock) {
			stateLock.notifyAll();
		}
	}
	
	/**
	 * 
	 * @param deptId
	 */
	public void addTask(int deptId){
		// contains compares the boxed Integer by equals, so an ID already queued is not added
		// twice.
		synchronized (deptIdList) {
			if(!deptIdList.contains(deptId)){
				deptIdList.add(deptId);
			}
			
		}
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	/***
	 * 网络状态、用户状态监听
	 * 
	 */
	class InnerReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Only CONNECT and ONLINE_LOGIN notify. Waking lock as well ends a wait for new IDs,
			// so the outer loop checks the states again.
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
