/*
 * Plain holder for one app package transfer task. Every field is set and read as is, with no
 * checks or derived values. A field never set keeps its Java default of null, 0 or 0L.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.transfer;

import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;

/**
 * Description of one app package transfer task (table package_task): app, version, network
 * type allowed, sizes, progress, user action and task type.
 */
public class PackageTaskInfo implements ITaskInfo {
    /** 任务ID */
    private String taskId;
    /** 应用ID */
    private String appId;
    /** 应用包版本 */
    private String version;
    /** 允许下载的网络类型 */
    private TransferManagerInterface.NetType netType;
    /** 包大小 */
    private int size;
    /** 已完成的大小 */
    private int finish_part;
    /** 任务加入时间 */
    private long add_time;
    /** 任务类型 */
    private int taskType;
    /** 用户操作（开始、暂停等） */
    private FileTaskInfo.TranferUserAction user_action;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The network type is kept exactly as given and is null until set.
     */
    public TransferManagerInterface.NetType getNetType() {
        return netType;
    }

    public void setNetType(TransferManagerInterface.NetType netType) {
        this.netType = netType;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * As with size, finish_part is not limited here; the two are never compared with each other or
     * with zero.
     */
    public int getFinish_part() {
        return finish_part;
    }

    public void setFinish_part(int finish_part) {
        this.finish_part = finish_part;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    /**
     * taskType is a raw int whose values are not defined in this class.
     */
    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    /**
     * user_action uses the same FileTaskInfo enum as ClientPkgTaskInfo, so both task kinds share
     * one set of user actions.
     */
    public FileTaskInfo.TranferUserAction getUser_action() {
        return user_action;
    }

    public void setUser_action(FileTaskInfo.TranferUserAction user_action) {
        this.user_action = user_action;
    }

}
