/*
 * Runs queued UserDataSyncTask jobs on one background thread while the user is logged in online.
 * start registers a receiver for user-state broadcasts, clears the queue, reads the current state
 * and launches the worker; addTask and a change to online wake the worker through lock, and stop
 * unregisters the receiver and wakes the worker so its loop can end. The worker sleeps while
 * offline or while the queue is empty, otherwise takes the most recently added task, runs getData
 * or setData by its type and reports through the task's ResultProcessor.
 */
package com.lorretec.easymi.portal.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.util.LinkedList;

/**
 * <b>Description: 用户相关的数据同步</b><br>
 */
public class UserDataSync implements Runnable{
    private static UserDataSync instance = null;

    private static final String TAG = "UserDataSync";
    // 同步相关的状态
    private volatile boolean runFlag = true;
    private Context context;
    private BroadcastReceiver receiver;
    // 任务队列
    protected LinkedList<UserDataSyncTask> taskList = new LinkedList<UserDataSyncTask>();
    /**
     * Monitor the worker waits on and every wake-up path notifies; it is separate from the
     * taskList monitor that guards the queue.
     */
    private Object lock = new Object();
    /**
     * Latest user state, read in start and refreshed on each state broadcast; tasks are taken only
     * while it is ONLINE_LOGIN.
     */
    private User.UserState state;

    public void init(Context context){

    }

    public void doInit(){

    }

    private UserDataSync(){

    }

    public static UserDataSync getInstance() {
        if (instance == null) {
            instance = new UserDataSync();
        }
        return instance;
    }

    public void start(Context context) {
        Log.info(TAG, "start");
        this.context = context;
        //监听状态
        this.receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.easyMI.userStateChange");
        // Only broadcasts from senders holding the given permission are delivered, and the null
        // handler makes onReceive run on the main thread.
        context.registerReceiver(receiver, filter,
                "kk.permission.bc_secure", null);
        //清空队列
        taskList.clear();
        // 初始状态
        state = UserManager.getInstance().getUserState();
        //运行标记位
        runFlag = true;
        new Thread(this).start();
    }

    public void stop() {
        Log.info(TAG, "stop");
        //取消监听状态
        if(receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        // 结束同步线程
        runFlag = false;
        // notifyAll needs the monitor held; waking lets a waiting worker see runFlag false and
        // leave the loop.
        synchronized (lock) {
            // 唤醒
            lock.notifyAll();
        }
    }

    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.se.kkplus.easyMI.userStateChange")) {
                receiveUserStateChange();
            }
        }
    }

    /**
     * 处理用户状态变化
     */
    private void receiveUserStateChange() {
        // Only a change to online wakes the worker; going offline needs no signal, since the
        // worker checks state before taking each task.
        state = UserManager.getInstance().getUserState();
        // 只有在线模式才开启工作
        if (state == User.UserState.ONLINE_LOGIN) {
            synchronized (lock) {
                // 唤醒
                lock.notifyAll();
            }
        }
    }

    /**
     * Runs one task on the caller's thread; any exception becomes a failed result with retCode -2
     * and the exception's message.
     */
    public UserDataSyncResult doTask(UserDataSyncTask task) {
        UserDataSyncResult res;
        try {
            if (task.getTaskType() == UserDataSyncTask.TaskType.TaskType_GetData) {
                res = task.getData();
            }else {
                res = task.setData();
            }
        } catch (Exception e) {
            Log.error(TAG, "", e);
            res = new UserDataSyncResult();
            res.isAccessServerSucc =  false;
            res.retCode = -2;
            res.errMsgString = e.getLocalizedMessage();
        }
        return res;
    }

    /**
     * The queue is updated under its own lock before the worker is notified, so a woken worker
     * finds the task.
     */
    public void addTask(UserDataSyncTask task) {
        synchronized (taskList) {
            taskList.add(task);
        }
        synchronized (lock) {
            // 唤醒
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        while(runFlag) {
            try {
                //如果不在线，挂起等待
                if(state != User.UserState.ONLINE_LOGIN) {
                    synchronized (lock) {
                        //挂起
                        lock.wait();
                    }
                    continue;
                }
                //在线模式才开放查询
                UserDataSyncTask task = null;
                // 取一个任务
                synchronized (taskList) {
                    if(taskList.size() != 0) {
                        // removeLast takes the newest task, so tasks run last in, first out.
                        task = taskList.removeLast();
                    }
                }
                //队列中没有任务
                if(task == null) {
                    // The queue and runFlag are checked again under the lock, so a wake-up sent
                    // after the empty check is not lost.
                    synchronized (lock) {
                        boolean empty;
                        synchronized (taskList) {
                            empty = taskList.isEmpty();
                        }
                        //挂起
                        if (runFlag && empty) {
                            // After waking, the loop rechecks state and the queue from the top.
                            lock.wait();
                        }
                    }
                    continue;
                }
                try {
                    UserDataSyncResult result;
                    if (task.getTaskType() == UserDataSyncTask.TaskType.TaskType_GetData) {
                        result = task.getData();
                    } else {
                        result = task.setData();
                    }
                    // A null result is dropped without calling the ResultProcessor.
                    if(result == null) {
                        continue;
                    }
                    // 通知结果
                    if (result.isAccessServerSucc) {
                        // The processor is optional; onResult gets retCode and data when the
                        // server was reached, onFailed gets retCode and the error text otherwise.
                        if (task.getResultProcessor() != null) {
                            task.getResultProcessor().onResult(task, result.retCode, result.data);
                        }
                    } else {
                        if (task.getResultProcessor() != null) {
                            task.getResultProcessor().onFailed(task, result.retCode, result.errMsgString);
                        }
                    }
                } catch (Exception e) {
                    Log.error(TAG, "", e);
                }
            } catch (Exception e) {
                Log.error(TAG, "", e);
            }
        } //while end
    }
}
