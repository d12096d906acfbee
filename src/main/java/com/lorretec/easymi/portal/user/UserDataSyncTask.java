/*
 * Base for jobs run by UserDataSync: a subclass supplies setData and getData, each returning a
 * UserDataSyncResult, and the task type picks which one runs. TaskType_GetData runs getData; any
 * other type, including an unset one, runs setData.
 */
package com.lorretec.easymi.portal.user;

/**
 * <b>Description: 同步任务描述接口</b><br>
 */

public abstract class UserDataSyncTask {

    /**
     * The sync worker calls onResult when the server was reached and onFailed when it was not.
     */
    public interface ResultProcessor {

        public void onResult(UserDataSyncTask task,int retCode, Object data);

        public void onFailed(UserDataSyncTask task,int retCode, String errMsgString);
    }

    public enum TaskType {
        /**
         * 保存任务
         */
        TaskType_SaveData,
        /**
         * 读取任务
         */
        TaskType_GetData
    }

    /**
     * 任务类型
     */
    private TaskType taskType;
    /**
     * 任务结果回调
     */
    private ResultProcessor resultProcessor;

    public TaskType getTaskType() {
        return taskType;
    }

    public void setTaskType(TaskType typeType) {
        this.taskType = typeType;
    }

    public ResultProcessor getResultProcessor() {
        return resultProcessor;
    }

    public void setResultProcessor(ResultProcessor resultProcessor) {
        this.resultProcessor = resultProcessor;
    }

    /**
     * 保存数据
     * @return 运行结果
     */
    public abstract UserDataSyncResult setData();

    /**
     * 获取数据
     * @return 运行结果
     */
    public abstract UserDataSyncResult getData();
}
