/*
 * Holds file transfer tasks whose running is driven by a user action stored per task id in
 * TransferDAO: only tasks marked START are handed out, and the pause methods write PAUSE.
 * Selection requires the user to be online with the command connection up, and the chosen task is
 * flagged as executing while taskList is locked. Adding a task with a listed id creates no
 * duplicate but can restart the listed one with the new callback. The lookup methods scan the list
 * under its lock and return the first task whose id matches, or null.
 */
package com.lorretec.easymi.engine.modal.transfer.taskpool;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.task.BaseTask;
import com.lorretec.easymi.engine.modal.transfer.task.FileTask;
import com.lorretec.easymi.engine.modal.user.UserManager;

public class FileTaskPool extends BaseTaskPool {

    public static final String TAG = "Engine.FileTaskPool";

    @Override
    public BaseTask getTaskWithRules() {
        Log.info(TAG, "getTaskWithRules()");
        BaseTask currentTask = null;
        synchronized (taskList) {
            if (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN || CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                Log.debug(TAG, "user offline or unconnected..");
                return null;
            }
            for (BaseTask task : taskList) {
                FileTaskInfo taskInfo = (FileTaskInfo) ((FileTask) task).getTaskInfo();
                // The START check reads the store on every scan, so a paused task stays in the
                // list but is skipped until its action is set back to START.
                if (!task.isExecuteFlag() && TransferDAO.getInstance().getUserAction(taskInfo.getTaskId()) == FileTaskInfo.TranferUserAction.START) {
                    currentTask = task;
                    Log.debug(TAG, "find a task " + taskInfo.getTaskId());
                    currentTask.setExecuteFlag(true);
                    return currentTask;
                }
            }
        }
        return null;
    }

    @Override
    public AddTaskResult addTask(BaseTask task) {
        Log.info(TAG, "addTask()");
        FileTaskInfo newInfo = (FileTaskInfo) ((FileTask) task).getTaskInfo();
        Log.debug(TAG, "taskId " + newInfo.getTaskId());
        String newTaskId = newInfo.getTaskId();
        synchronized (taskList) {
            for (BaseTask baseTask : taskList) {
                FileTask fileTask = (FileTask) baseTask;
                FileTaskInfo info = (FileTaskInfo) fileTask.getTaskInfo();
                if (info.getTaskId().equals(newTaskId)) {
                    // A duplicate with a callback replaces the listed task's callback rather than
                    // adding one, marks the task START, sets its callback flag and wakes the
                    // thread pool; a duplicate without a callback is ignored.
                    if (task.getCallBack() != null) {
                        Log.debug(TAG, "change callback..");
                        baseTask.setCallBack(task.getCallBack());
                        TransferDAO.getInstance().updateFileTaskUserAction(newTaskId, FileTaskInfo.TranferUserAction.START);
                        fileTask.setCallbackFlag(true);
                        threadPool.notifyNewTask();
                    }
                    Log.info(TAG, "task has already exist !");
                    return AddTaskResult.TASK_EXIST;
                }
            }
            Log.info(TAG, "add a new file task");
            // New tasks are stored first and then listed; the thread pool is notified after the
            // lock is released.
            TransferDAO.getInstance().insertFileTask(newInfo);
            taskList.add(task);
        }
        threadPool.notifyNewTask();
        return AddTaskResult.SUCCESS;
    }

    public FileTask isTaskExist(String taskId) {
        synchronized (taskList) {
            for (BaseTask baseTask : taskList) {
                FileTask pkgTask = (FileTask) baseTask;
                FileTaskInfo info = (FileTaskInfo) pkgTask.getTaskInfo();
                if (info.getTaskId().equals(taskId)) {
                    return pkgTask;
                }
            }
        }
        return null;
    }

    /**根据AppId暂停任务**/
    public boolean pauseFileTaskByAppID(String appID) {
        synchronized (taskList) {
            for (BaseTask baseTask : taskList) {
                FileTask fileTask = (FileTask) baseTask;
                FileTaskInfo taskInfo = (FileTaskInfo) fileTask.getTaskInfo();
                // Every task for the app loses its callback flag, but IMPORTANT tasks keep their
                // stored action unchanged. The result is true in every case.
                if (taskInfo.getAppId().equals(appID)) {
                    fileTask.setCallbackFlag(false);
                    if (taskInfo.getFileTaskType() != FileTaskInfo.ExecuteTaskType.IMPORTANT) {
                        TransferDAO.getInstance().updateFileTaskUserAction(taskInfo.getTaskId(), FileTaskInfo.TranferUserAction.PAUSE);
                    }
                }
            }
        }
        return true;
    }

    /**暂停所有任务**/
    public boolean pauseAllFileTask() {
        synchronized (taskList) {
            // Unlike the per-app pause, this also writes PAUSE for IMPORTANT tasks.
            for (BaseTask baseTask : taskList) {
                FileTask fileTask = (FileTask) baseTask;
                FileTaskInfo taskInfo = (FileTaskInfo) fileTask.getTaskInfo();
                fileTask.setCallbackFlag(false);
                TransferDAO.getInstance().updateFileTaskUserAction(taskInfo.getTaskId(), FileTaskInfo.TranferUserAction.PAUSE);
            }
        }
        return true;
    }

    /**根据任务Id获取任务**/
    public BaseTask getFileTask(String taskId) {
        synchronized (taskList) {
            for (BaseTask baseTask : taskList) {
                FileTask fileTask = (FileTask) baseTask;
                FileTaskInfo taskInfo = (FileTaskInfo) fileTask.getTaskInfo();
                if (taskInfo.getTaskId().equals(taskId)) {
                    return fileTask;
                }
            }
        }
        return null;
    }

    public void removeFileTask(String taskId) {
        // The lookup and the removal take the lock separately; when no task has the id, remove is
        // called with null.
        BaseTask fileTask = getFileTask(taskId);
        synchronized (taskList) {
            taskList.remove(fileTask);
        }
    }

}
