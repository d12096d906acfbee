package com.lorretec.easymi.engine.interfaceLayer;

/**
 * Progress and result notifications for upload and download tasks. Some methods are keyed by task
 * name, others by task id.
 */
public interface TransferCallBack {

    /**
     * 进度回调
     *
     * @param taskName 回调消息
     * @param progress 进度
     */
    void onProgress(String taskName, int progress);

    /**
     * 任务完成
     *
     * @param taskName 任务名
     * @param savePath 保存路径
     */
    void onFinish(String taskName, String savePath);

    /**
     * 任务失败
     */
    void onFailed(String taskName, int errorCode, String savePath);


    /**
     * 暂停成功
     *
     * @param taskId 任务id
     */
    void onPause(String taskId);

    /**
     * 停止成功
     *
     * @param taskId 任务id
     */
    void onStop(String taskId);


}
