/*
 * Runs a fixed set of worker threads that are fed by a single dispatcher thread pulling tasks from
 * a BaseTaskPool. beginExecute starts the workers, registers the receivers and then starts the
 * dispatcher. The dispatcher loops: it waits for a free worker (and here also for a data
 * connection), fetches a task by the pool's rules or waits on taskLock, marks the worker busy and
 * hands over the task. Workers park on their own lockObject until setTask notifies them, run the
 * task, mark themselves free and notify threadLock. notifyNewTask, connection-up or login
 * broadcasts, and stopExecute wake the dispatcher through the two locks.
 */
package com.lorretec.easymi.engine.modal.transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.ClientPkgTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.task.BaseTask;
import com.lorretec.easymi.engine.modal.transfer.taskpool.BaseTaskPool;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认线程池
 */
public class ThreadPool {
    public static final String TAG = "Engine.ThreadPool";
    protected String name;
    /**
     * This must be set through setTaskPool before beginExecute, because the dispatcher calls
     * getTaskWithRules on it.
     */
    protected BaseTaskPool taskPool;
    /**
     * The number of workers beginExecute creates. Subclasses change it in their constructor.
     */
    protected int THREAD_COUNT = 5;
    protected List<TaskThread> threadList;
    /**
     * stopExecute clears this. The dispatcher tests it at the top of each loop and inside the
     * offline wait.
     */
    protected boolean mainLoop;//总线程循环标示

    /**
     * 线程锁定
     */
    protected Object threadLock = new Object();

    /**
     * 任务锁定
     */
    protected Object taskLock = new Object();
    /**
     * Set by notifyNewTask under taskLock; task_checkWait clears it before its fetch and waits
     * only while it is unset, so a task added in between is not missed.
     */
    protected boolean newTask;
    protected Thread workThread;
    protected Context context;
    protected BroadcastReceiver receiver;
    protected BroadcastReceiver receiver2;


    public ThreadPool(String name) {
        this.name = name;

    }

    public BaseTaskPool getTaskPool() {
        return taskPool;
    }

    public void setTaskPool(BaseTaskPool taskPool) {
        this.taskPool = taskPool;
    }

    /**
     * 开始执行池，创建多个线程,并启动排队等待线程
     */
    public void beginExecute(Context context) {
        // isFree starts false on each worker. It becomes true only once the worker reaches
        // checkWait, so right after start getAvailableThread can still return null.
        threadList = new ArrayList<TaskThread>();
        //创建多个线程
        for (int i = 0; i < THREAD_COUNT; i++) {
            TaskThread th = new TaskThread();
            threadList.add(th);
            th.start();
        }

        // context must be assigned before register(), which registers receivers on it, and before
        // stopExecute unregisters them.
        this.context = context;
        //注册广播接收器
        register();

        //启动一个线程对线程池进行管理
        mainLoop = true;
        workThread = new Thread() {
            @Override
            public void run() {
                //线程池无暂停之说,只有停止，所以一直循环下去


                while (mainLoop) {

                    Log.debug(TAG, name+"：线程池总线程循环..");
                    //1，从线程池中找一个空闲线程
                    main_checkWait();
                    //2，如果对所有线程进行了轮训还没有得到空闲线程，那么什么也不做（继续线程池循环）
                    TaskThread thread = getAvailableThread();
                    // main_checkWait can return without a free worker, for example after a
                    // broadcast or notifyNewTask, so the loop simply starts over.
                    if (thread == null) {
                        continue;
                    }
                    Log.debug(TAG, name+"：将要执行任务的空闲线程为 :" + thread.getId());


                    //3,线程池找一个听话的任务
                    BaseTask task;
                    task = task_checkWait();
                    // task_checkWait returns null whenever it had to wait, so the pool is asked
                    // again after the wake-up. If a task was added meanwhile it is picked up here,
                    // and if it is still null the loop restarts.
                    if(task == null){
                        task = taskPool.getTaskWithRules();
                    }
                    if(task == null){
                        Log.debug(TAG, name+"：主执行线程 任务锁解除后，再次得到了空任务..");
                        continue;
                    }
                    //4,听话的线程交个活给空闲线程
                    thread.isFree = false;
                    Log.debug(TAG, name+"：这个空闲线程 " + thread.getId() + " 现在将要执行任务" + task);
                    thread.setTask(task);

                    //5，这里可以休眠一些时间，控制下执行速度
                    doWaitIfNeeded();
                }
            }
        };
        workThread.start();

    }

    protected void register(){
        //监听
        receiver = new DataStateReceiver();
        IntentFilter filter = new IntentFilter();
        // 监听网络状态转变
        filter.addAction("com.se.kkplus.easyMI.dataConnStateChange");
        // 监听用户状态
        filter.addAction("com.se.kkplus.easyMI.userStateChange");
        // One receiver handles both actions, and it only accepts senders holding the given
        // permission.
        context.registerReceiver(receiver, filter, "kk.permission.bc_secure", null);
    }

    /**
     * 结束线程池
     */
    public void stopExecute() {
        Log.debug(TAG, "stopExecute()");
        //这个改成false ，主循环就不往下再次循环了
        mainLoop = false;
        //如果线程被wait，的话，要被唤醒，否则将一直wait，成为死线程
        //任务锁定唤醒 ,主执行循环结束
        synchronized (taskLock) {
            // Both locks are woken because the dispatcher may be parked in either task_checkWait
            // or main_checkWait. The offline wait loop also exits because mainLoop is now false.
            taskLock.notify();
        }
        //线程锁定唤醒，主执行线程可能在等待空闲线程或网络连接
        synchronized (threadLock) {
            threadLock.notify();
        }
        //取消广播接收
        if(receiver != null) {
            context.unregisterReceiver(receiver);
        }

        if(receiver2 != null){
            context.unregisterReceiver(receiver2);
        }


        //结束所有线程池里的线程
        for (TaskThread thread : threadList) {
            //循环标识改成false
            thread.loopFlag = false;
            // Clears the current task's execute flag. Because loopFlag is already false, the
            // worker leaves its loop once doTask returns.
            thread.stopCurrentTask();
            //唤醒挂起的空闲线程，使其退出循环
            synchronized (thread.lockObject) {
                // Wakes idle workers parked in checkWait. They see no task, run the empty branch
                // and exit on loopFlag.
                thread.lockObject.notifyAll();
            }

        }
        //线程池清空
        synchronized (threadList) {
            threadList.clear();
        }
    }

    /**
     * 在任务池中拿一个任务，如果没有任务，等待唤醒
     */
    protected BaseTask task_checkWait(){
        synchronized (taskLock) {
            newTask = false;
        }
        BaseTask task = taskPool.getTaskWithRules();
        Log.debug(TAG, "得到一个任务 :" + task);
        if(task == null){
            //没得到可执行任务
            synchronized (taskLock) {
                try {
                    Log.debug(TAG, "没有找到要执行的任务，主执行进程挂起..");
                    if (!newTask) {
                        taskLock.wait();
                    }
                } catch (InterruptedException e) {
                }
            }
        }
        // Non-null only when the first fetch succeeded. After a wait it returns null and leaves
        // the second fetch to the dispatcher.
        return task;
    }

    /**
     * 在线程池中选择空闲线程，如果当前没有空闲的，就等待
     */
    protected void main_checkWait(){
        synchronized (threadLock) {
        TaskThread th = getAvailableThread();
        if(th != null){
            Log.debug(TAG, "得到一个空闲线程 : " + th.getId());
        }
        // The dispatcher waits when no worker is free or the connection is down. After a notify it
        // waits again while the connection is down; the caller's loop rechecks for a free worker.
        if (th == null || CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
            //没有线程可以分配出去干活或网络未连接时，主执行线程才暂停
            synchronized (threadLock) {
                try {
                    if (CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
						Log.debug(TAG, "当前网络没连接");
                    }else{
						Log.debug(TAG, "没有找到空闲线程");
                    }

                    threadLock.wait();
                    // For example, with the connection down a worker finishes and notifies
                    // threadLock, so the dispatcher wakes, sees UN_CONNECT and waits again. Only a
                    // connect broadcast, or stopExecute clearing mainLoop, lets it leave.
                    while (mainLoop && CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
                        threadLock.wait();
                    }
                } catch (InterruptedException e) {

                }
            }
        }
        }
    }

    /**
     * 任务池有新任务后，由外部调用这里来接触锁定，继续线程池分配
     */
    public void notifyNewTask() {
        Log.debug(TAG, "解除任务锁..");
        synchronized (taskLock) {
            // The flag lets task_checkWait skip its wait when the task arrived after its fetch but
            // before it entered the wait.
            newTask = true;
            taskLock.notify();
        }
        synchronized (threadLock) {
            // The dispatcher may be parked waiting for a worker or a connection rather than for a
            // task, so threadLock is woken too.
            threadLock.notify();
        }

    }

    /**
     * 从线程池中得到一个空闲的线程
     */
    protected TaskThread getAvailableThread() {
        Log.debug(TAG, name+".getAvailableThread()");
        // This locks the same monitor that stopExecute uses to clear the list. It returns the
        // first free worker in creation order, or null when none is free or the list is empty.
        synchronized (threadList) {
            for (TaskThread t : threadList) {
                Log.error(TAG, name+"：check task["+t.getId()+"],isFree:"+t.isFree);
                if (t.isFree) {
                    return t;
                }
            }
            return null;
        }
    }

    protected void doWaitIfNeeded(){

    }


    /**
     * 工作线程
     */
    class TaskThread extends Thread {
        private BaseTask task;
        /**
         * volatile because the worker writes it while the dispatcher reads it from another thread.
         */
        volatile boolean isFree;
        /**
         * Read by the worker loop and cleared by stopExecute.
         */
        boolean loopFlag = true;
        Object lockObject = new Object();

        public void stopCurrentTask() {
            Log.debug(TAG, "stopCurrentTask()");
            if (task != null) {
                task.setExecuteFlag(false);
            }
        }

        @Override
        public void run() {
            while (loopFlag) {
                Log.debug(TAG, "工作线程 :" + this.getId() + " 执行中...");
                checkWait();
                if(task != null){
                    if(task.getTaskInfo() instanceof FileTaskInfo) {
                        Log.debug(TAG, "工作线程 :" + this.getId() + " 当前执行的任务是 >>" + ((FileTaskInfo) task.getTaskInfo()).getTaskId());
                    }else if(task.getTaskInfo() instanceof ClientPkgTaskInfo){
                        Log.debug(TAG, "===========> do ClientPkgTaskInfo:"+task.getTaskInfo());
                    }
                }
                try {
                    if (task != null) {
                        // isFree is set false here as well as by the dispatcher, so the worker
                        // stays busy for the whole of doTask.
                        isFree = false;
                        task.doTask();
                    }else{
                        Log.debug(TAG, "工作线程 : "+this.getId()+" 被唤醒后，居然没找到可执行的任务!");
                    }
                } catch (Exception e) {
                    // Catches Exception only, so a failing task does not kill the worker, which
                    // goes on to free itself below.
                    Log.error(TAG, "执行任务出错", e);
                }
                Log.debug(TAG, "工作线程"+this.getId()+" 执行任务结束");
                // Clearing the task and setting isFree happen on both the success and the error
                // path, which lets the worker be chosen again.
                task = null;
                isFree = true;

                //唤醒不空闲的主执行线程，如果有的话
                synchronized (threadLock) {
                    // Wakes a dispatcher that is waiting in main_checkWait for a free worker.
                    threadLock.notify();
                }
            }
            Log.debug(TAG, "工作线程 " + this.getId() + " 已经停止");
        }

        private void checkWait() {
            synchronized (lockObject) {
                //任务执行完，线程将等待，当然如果有新任务的话，就是继续执行的线程
                if (task == null) {
                    try {
                        Log.debug(TAG, "工作线程 :" + this.getId() + " 没有可执行的任务，挂起!");
                        // This is the first point at which a new worker becomes free and visible
                        // to getAvailableThread.
                        isFree = true;
                        lockObject.wait();
                    } catch (InterruptedException e) {

                    }
                }
            }

        }


        /**
         * 为线程设置任务，并手动启动执行
         */
        public void setTask(BaseTask task) {
            // The dispatcher has already set isFree false before calling this, and the notify
            // below wakes the worker parked in checkWait.
            this.task = task;
            if(task.getTaskInfo() instanceof FileTaskInfo) {
                Log.debug(TAG, "工作线程 :" + this.getId() + ", 设置一个任务 :" + ((FileTaskInfo) task.getTaskInfo()).getTaskId());
            }
            synchronized (lockObject) {
                lockObject.notifyAll();
            }
        }
    }

    /**
     * 连接状态及用户状态广播监听器
     */
    class DataStateReceiver extends BroadcastReceiver {

        /**
         * Either action wakes both locks only for the CONNECT state or ONLINE_LOGIN, and other
         * values are logged and ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.se.kkplus.easyMI.dataConnStateChange")) {
                Log.debug(TAG, "收到了连接状态变化的广播");
                CommunicatorManagerInterface.ConnState state = (CommunicatorManagerInterface.ConnState) intent
                        .getSerializableExtra("easyMI.dataConnState");
                Log.debug(TAG, "当前网络状态为 :" + state);
                if (state == CommunicatorManagerInterface.ConnState.CONNECT) {
                    //连接后把任务锁和线程锁接解除
                    synchronized (taskLock) {
                        taskLock.notify();
                    }
                    synchronized (threadLock) {
                        threadLock.notify();
                    }
                }
            }else if(intent.getAction().equals("com.se.kkplus.easyMI.userStateChange")){
                Log.debug(TAG, "收到用户状态变化的广播");
                User.UserState uState = (User.UserState) intent.getSerializableExtra("easyMI.userState");
                Log.debug(TAG, "当前用户状态 : "+uState);
                if(uState == User.UserState.ONLINE_LOGIN){
                    //用户登录后把任务锁和线程锁解除
                    synchronized (taskLock) {
                        taskLock.notify();
                    }
                    synchronized (threadLock) {
                        threadLock.notify();
                    }
                }
            }
        }

    }
}
