/*
 * Holds ClientPkgTask download tasks and hands them out to worker threads one at a time. addTask
 * turns away a second task with an id already listed, at most passing its callback to the existing
 * task or reporting completion at once, and otherwise stores the new task through TransferDAO and
 * wakes the thread pool. getTaskWithRules hands out an idle task only while the user is online and
 * a network is connected. Each scan locks taskList, so selection, insertion and callback changes
 * do not interleave.
 */
package com.lorretec.easymi.engine.modal.transfer.taskpool;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.Constants;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.ClientPkgTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.task.BaseTask;
import com.lorretec.easymi.engine.modal.transfer.task.ClientPkgTask;
import com.lorretec.easymi.engine.modal.user.UserManager;

/**
 * andrid 客户版本更新包下载任务池
 */
public class ClientPkgTaskPool extends BaseTaskPool {
    public static final String TAG = "Engine.ClientPkgTaskPool";

    public ClientPkgTaskPool(Context context) {
        this.context = context;
    }

    @Override
    public BaseTask getTaskWithRules() {
        Log.info(TAG, "getTaskWithRules()");
        BaseTask currentTask = null;
        // Picking and marking the task inside the lock keeps two threads from taking the same one;
        // tasks are tried in insertion order and the first one not executing is returned.
        synchronized (taskList) {
            if (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN || NetworkUtil.getConnectedNetWork(context) == null) {
                Log.debug(TAG, "not onLine! or Not Connected!");
                return null;
            }
            for (BaseTask task : taskList) {
                Log.debug(TAG, "task " + task.toString());
                if (!task.isExecuteFlag()) {
                    currentTask = task;
                    ClientPkgTaskInfo info = (ClientPkgTaskInfo) ((ClientPkgTask) currentTask).getTaskInfo();
                    currentTask.setExecuteFlag(true);
                    return currentTask;
                }
            }
        }
        return null;
    }

    @Override
    public AddTaskResult addTask(BaseTask task) {
        Log.info(TAG, "addTask(" + task + ")");
        ClientPkgTaskInfo newInfo = (ClientPkgTaskInfo) ((ClientPkgTask) task).getTaskInfo();
        String newTaskId = newInfo.getTaskId();
        synchronized (taskList) {
            for (BaseTask baseTask : taskList) {
                ClientPkgTask pkgTask = (ClientPkgTask) baseTask;
                ClientPkgTaskInfo oldInfo = (ClientPkgTaskInfo) pkgTask.getTaskInfo();
                Log.debug(TAG, "new task>>>" + newInfo.getTaskId());
                Log.debug(TAG, "exist task>>>" + oldInfo.getTaskId());
                if (oldInfo.getTaskId().equals(newTaskId)) {
                    // For a duplicate id, a stored task state of 0 makes the new caller get
                    // onFinish straight away with the .apk path built from the version; any other
                    // state attaches the caller's callback to the listed task. A duplicate without
                    // a callback changes nothing.
                    if (task.getCallBack() != null) {
                        if (TransferDAO.getInstance().getTaskState(newTaskId) == 0) {
                            task.getCallBack().onFinish(newTaskId, Constants.PKG_DIR + newInfo.getVersion() + ".apk");
                            return AddTaskResult.TASK_EXIST;
                        }
                        pkgTask.addCallBack(task.getCallBack());
                    }
                    return AddTaskResult.TASK_EXIST;
                }
            }
            Log.debug(TAG, "taskList : add  a new Task");
            // The row is inserted before the task joins the list, and the thread pool is woken
            // only after the lock is released.
            TransferDAO.getInstance().insertClientPkgTask(newInfo);
            taskList.add(task);
        }
        threadPool.notifyNewTask();
        return AddTaskResult.SUCCESS;
    }

    public void removeCallBack(String taskId, TransferCallBack callBack) {
        synchronized (taskList) {
            // No early exit: the callback is removed from every task with this id, and a null
            // callback is ignored.
            for (BaseTask baseTask : taskList) {
                ClientPkgTask pkgTask = (ClientPkgTask) baseTask;
                ClientPkgTaskInfo info = (ClientPkgTaskInfo) pkgTask.getTaskInfo();
                if (info.getTaskId().equals(taskId)) {
                    if (callBack != null) {
                        pkgTask.removeCallBack(callBack);
                    }
                }
            }
        }
    }

    public ClientPkgTask isTaskExist(String taskId) {
        synchronized (taskList) {
            for (BaseTask baseTask : taskList) {
                ClientPkgTask pkgTask = (ClientPkgTask) baseTask;
                ClientPkgTaskInfo info = (ClientPkgTaskInfo) pkgTask.getTaskInfo();
                if (info.getTaskId().equals(taskId)) {
                    return pkgTask;
                }
            }
        }
        return null;
    }
}
