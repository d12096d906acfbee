/*
 * Holds the state shared by transfer tasks (run flag, task info, owning pool, context, callback
 * and DAO) and the helpers subclasses use while a task runs. These helpers pick a chunk size from
 * the current network type, create the package directory and remove a partly written file.
 * Subclasses override doTask and call it first so PACKAGE_SIZE is set. They also implement the two
 * delete hooks that report how a task ended.
 */
package com.lorretec.easymi.engine.modal.transfer.task;

import android.content.Context;

import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.Constants;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.ITaskInfo;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.taskpool.BaseTaskPool;

import java.io.File;

/**
 * 抽象的任务信息类型
 */
public abstract class BaseTask {

    /**
     * 任务执行标识
     */
    protected boolean executeFlag;
    /**
     * 服务器通信管理器接口
     */
    protected CommunicatorManager communicatorManager;
    /**
     * 任务信息
     */
    protected ITaskInfo taskInfo;
    /**
     * 任务执行器
     */
    protected BaseTaskPool taskPool;
    /**
     * 上下文
     */
    protected Context context;
    /**
     * 回调接口
     */
    protected TransferCallBack callBack;
    protected TransferDAO transferDAO;
    /**
     * 任务类型
     */
    protected int taskType = 0;
    /**
     * Chunk size in bytes for each request; the 500 default only lasts until doTask replaces it
     * with 320000 or 640000.
     */
    protected int PACKAGE_SIZE = 500; // 默认500字节

    public BaseTask() {

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isExecuteFlag() {
        return executeFlag;
    }

    public void setExecuteFlag(boolean executeFlag) {
        this.executeFlag = executeFlag;
    }

    public ITaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(ITaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public TransferCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(TransferCallBack callBack) {
        this.callBack = callBack;
    }

    public BaseTaskPool getTaskPool() {
        return taskPool;
    }

    public void setTaskPool(BaseTaskPool taskPool) {
        this.taskPool = taskPool;
    }

    /**
     * Must run before a subclass reads PACKAGE_SIZE and needs context to be set first; when the
     * current net type equals NetType.ALL the chunk is 320000 bytes, and any other type gives
     * 640000.
     */
    public void doTask() {
        if (NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.ALL) {
            PACKAGE_SIZE = 320000;
        } else
            PACKAGE_SIZE = 640000;
    }

    /**
     * 传入的文件目录如果存在，则删除
     */
    protected void doDeleteCurrentFile(String aCurrentFilePath) {
        // Tasks with taskType 1 keep their file, while the default 0 lets the delete go ahead. Any
        // exception from the file checks is swallowed, so callers get no failure signal.
        if (taskType == 1) {
            return;
        }
        try {
            File file = new File(aCurrentFilePath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 检查路径是否正常
     */
    protected File checkFile(String aFilePath) {
        // Only Constants.PKG_DIR is created here; the File returned for aFilePath is neither
        // checked nor created, so its parent need not be that directory.
        File file = new File(Constants.PKG_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(aFilePath);
    }

    /**
     * 删除任务当任务完成，失败，停止时
     */
    public abstract void doDeleteTask(TransferCallBack aCallBack, String aTaskId, String aCurrentFilePath);

    public abstract void doDeleteTaskWhenError(TransferCallBack aCallBack, String aTaskId, int aErrorCode,
            String aErrorMsg);

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("exeFlag>>" + this.executeFlag);
        return stringBuilder.toString();
    }

}
