/*
 * Common base for the transfer task pools: it holds the task list, the thread pool that is woken
 * for new work and an Android context, and leaves task selection and insertion to subclasses.
 */
package com.lorretec.easymi.engine.modal.transfer.taskpool;

import android.content.Context;

import com.lorretec.easymi.engine.modal.transfer.ThreadPool;
import com.lorretec.easymi.engine.modal.transfer.task.BaseTask;

import java.util.Vector;

public abstract class BaseTaskPool {
    public enum AddTaskResult {
        /**任务成功添加到任务池*/
        SUCCESS,
        /**任务已经存在*/
        TASK_EXIST;
    }

    /**
     * Shared with the tasks, which remove themselves from it; subclasses lock on this list while
     * scanning it.
     */
    protected Vector<BaseTask> taskList = new Vector<BaseTask>();

    protected ThreadPool threadPool;

    protected Context context;

    public Vector<BaseTask> getTaskList() {
        return taskList;
    }

    /**根据规则从任务池获取任务**/
    public abstract BaseTask getTaskWithRules();

    /**添加任务**/
    public abstract AddTaskResult addTask(BaseTask task);

    public ThreadPool getThreadPool() {
        return threadPool;
    }

    public void setThreadPool(ThreadPool threadPool) {
        this.threadPool = threadPool;
    }
}
