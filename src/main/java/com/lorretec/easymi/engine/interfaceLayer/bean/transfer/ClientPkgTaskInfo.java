/*
 * Plain holder for one client update download task. No getter computes or checks anything, so
 * size, finish_part and add_time keep whatever values were assigned, zero or negative included.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.transfer;

/**
 * Description of one client update package download task (table client_pkg_task): version,
 * sizes, progress and user action.
 */
public class ClientPkgTaskInfo implements ITaskInfo {
    /** 任务ID */
    private String taskId;
    /** 客户端版本 */
    private String version;
    /** 安装包大小 */
    private int size;
    /** 已完成的大小 */
    private int finish_part;
    /** 任务加入时间 */
    private long add_time;
    /** 用户操作（开始、暂停等） */
    private FileTaskInfo.TranferUserAction user_action;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * finish_part is stored apart from size and nothing here keeps it at or below size. Working
     * out progress as finish_part over size therefore needs a guard for a size of zero.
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

    public FileTaskInfo.TranferUserAction getUser_action() {
        return user_action;
    }

    public void setUser_action(FileTaskInfo.TranferUserAction user_action) {
        this.user_action = user_action;
    }

}
