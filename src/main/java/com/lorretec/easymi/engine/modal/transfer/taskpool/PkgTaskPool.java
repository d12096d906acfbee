/*
 * Holds package download tasks in the inherited taskList and hands them to the thread pool one at
 * a time. addTask either saves a new task to the database and the list, or merges a duplicate task
 * id into the existing entry, and then wakes the pool with notifyNewTask. getTaskWithRules picks a
 * waiting task under user, connection and network rules and marks it started through its execute
 * flag. Every entry is cast to PackageTask with PackageTaskInfo, so the list must hold only those.
 */
package com.lorretec.easymi.engine.modal.transfer.taskpool;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.PackageTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.task.BaseTask;
import com.lorretec.easymi.engine.modal.transfer.task.PackageTask;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.util.ArrayList;

public class PkgTaskPool extends BaseTaskPool{
    public static final String TAG = "Engine.PkgTaskPool";

    public PkgTaskPool(Context context){
        this.context = context;
    }

    @Override
    public BaseTask getTaskWithRules(){
        Log.info(TAG,"getTaskWithRules()");
        //debug
        Log.debug(TAG,"now the pkgTaskPool has <"+taskList.size()+"> task");
        Log.debug(TAG,"current netType>>"+ NetworkUtil.getCurrentNetType(context));

        // Selection runs under the taskList lock, so checking and setting the execute flag cannot
        // interleave with addTask; null is returned unless the user is ONLINE_LOGIN and the
        // command connection is CONNECT.
        synchronized (taskList) {
            // 1.判断网络
            // 2.判断用户
            if (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN ||
                    CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                return null;
            }
            // Only tasks whose execute flag is still false are collected: type 1 goes to the
            // priority list and every other type to the normal list.
            ArrayList<BaseTask> pkgTaskList = new ArrayList<BaseTask>();
            ArrayList<BaseTask> iosPkgTaskList = new ArrayList<BaseTask>();
            // 1.根据类型获取任务列表
            for (BaseTask task : taskList) {
                PackageTaskInfo taskInfo = (PackageTaskInfo) ((PackageTask) task).getTaskInfo();
                boolean executeFlag = task.isExecuteFlag();

                if(taskInfo.getTaskType()==1){
                    // 获取类型为1的任务
                    if(!executeFlag){
                        iosPkgTaskList.add(task);
                    }
                }else{
                    // 获取普通任务
                    if (!executeFlag) {
                        pkgTaskList.add(task);
                    }
                }
            }
            // 2.确定任务列表
            if (iosPkgTaskList.size() != 0) {
                // Type-1 tasks take precedence, so with one waiting type-1 task limited to WIFI
                // and the device off WIFI, null comes back even if a normal task allows any
                // network.
                pkgTaskList = iosPkgTaskList;
            } else {
                if (pkgTaskList.size() == 0 || iosPkgTaskList.size() != 0) {
                    return null;
                }
            }
            // 3.获取任务
            for (BaseTask task : pkgTaskList) {
                Log.debug(TAG, "task " + task.toString());
                if (!task.isExecuteFlag()) {
                    PackageTaskInfo taskInfo = (PackageTaskInfo) ((PackageTask) task).getTaskInfo();
                    // On WIFI the first waiting task in list order is taken; on any other network
                    // only a task whose own net type is ALL qualifies.
                    if (NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI) {
                        // Setting the flag while still holding the lock keeps the next call from
                        // handing out the same task.
                        task.setExecuteFlag(true);
                        Log.debug("ZZ", "app_id>>" + taskInfo.getAppId());
                        return task;
                    } else {
                        if (taskInfo.getNetType() == TransferManagerInterface.NetType.ALL) {
                            task.setExecuteFlag(true);
                            return task;
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * Duplicates are found by equal task id; the cast happens before the lock, so a wrong task
     * type fails before any change.
     */
    @Override
    public synchronized AddTaskResult addTask(BaseTask task) {
        Log.info(TAG, "addTask(" + task + ")");
        PackageTaskInfo taskInfo = (PackageTaskInfo) ((PackageTask)task).getTaskInfo();
        String taskId = taskInfo.getTaskId();
        synchronized (taskList) {
            for (BaseTask t : taskList) {
                PackageTaskInfo existTaskInfo = (PackageTaskInfo) ((PackageTask) t).getTaskInfo();
                Log.debug(TAG, "new task>>>" + taskInfo.getTaskId());
                Log.debug(TAG, "exist task>>>" + existTaskInfo.getTaskId());
                if (existTaskInfo.getTaskId().equals(taskId)) { //任务已存在
                    // A stored net type of ALL is never narrowed; otherwise the new net type
                    // replaces it in memory and in the database, e.g. a WIFI-only entry becomes
                    // ALL.
                    if (existTaskInfo.getNetType() != TransferManagerInterface.NetType.ALL) {//上次任务不是all
                        existTaskInfo.setNetType(taskInfo.getNetType());
                        TransferDAO.getInstance().updatePkgDLFlag(taskId, taskInfo.getNetType());
                    }
                    // The old callback is kept when the new request brings none.
                    if (task.getCallBack() != null) {
                        t.setCallBack(task.getCallBack());
                    }
                    // The pool is woken even for a duplicate, because a widened net type may make
                    // the existing task selectable.
                    threadPool.notifyNewTask();
                    return AddTaskResult.TASK_EXIST;
                }
            }
            //任务不存在，则添加
            Log.debug(TAG,"taskList : add  a new Task");
            // The row is written to the database before the task joins the list.
            TransferDAO.getInstance().insertPkgTask(taskInfo);
            taskList.add(task);
        }
        //通知任务池更新
        threadPool.notifyNewTask();
        return AddTaskResult.SUCCESS;
    }

    /**
     * Returns the first task with an equal task id, or null when none matches.
     */
    public BaseTask isTaskExist(String taskId) {
        synchronized (taskList) {
            for (BaseTask task : taskList) {
                PackageTaskInfo info = (PackageTaskInfo) ((PackageTask) task).getTaskInfo();
                if (info.getTaskId().equals(taskId)) {
                    return ((PackageTask) task);
                }
            }
        }
        return null;
    }

    /**
     * Matches ids starting with appId plus an underscore, so appId 12 matches 12_3 but not 123_4.
     */
    public ArrayList<PackageTask> getAppAllVersionTask(String appId) {
        ArrayList<PackageTask> result = new ArrayList<PackageTask>();
        synchronized (taskList) {
            for (BaseTask task : taskList) {
                PackageTaskInfo info = (PackageTaskInfo) ((PackageTask) task).getTaskInfo();
                if (info.getTaskId().startsWith(appId + "_")) {
                    result.add(((PackageTask) task));
                }
            }
        }
        return result;
    }

    /**
     * Returns this app's tasks whose version is numerically lower, e.g. versions 9 and 10 against
     * 10 yield only 9; a non-decimal version makes parseInt throw NumberFormatException.
     */
    public ArrayList<PackageTask> getNeedStopTask(String appId,String version){
        Log.debug(TAG,"getNeedStopTask("+appId+","+version+")");
        ArrayList<PackageTask> result = new ArrayList<PackageTask>();
        synchronized (taskList) {
            for (BaseTask task : taskList) {
                PackageTask packageTask = (PackageTask) task;
                PackageTaskInfo info = (PackageTaskInfo) packageTask.getTaskInfo();
                Log.debug(TAG,"exist task's version >"+info.getVersion());
                Log.debug(TAG,"the new task' version>"+version);
                Log.debug(TAG,"task id >"+info.getTaskId());
                if (info.getTaskId().startsWith(appId + "_")
                        && Integer.parseInt(info.getVersion()) < Integer.parseInt(version)) {
                    result.add(packageTask);
                }
            }
        }
        return result;
    }
}
