package com.lorretec.common.task;

/**
 * 交给 DaemonTaskRunner 在后台线程中顺序执行的任务
 */
public abstract class DaemonTask {
    /**
     * 在执行线程中运行；抛出的异常由执行器记录后继续下一个任务
     */
    public abstract void execute();
}
