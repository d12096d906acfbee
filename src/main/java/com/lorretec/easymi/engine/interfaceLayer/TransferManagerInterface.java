package com.lorretec.easymi.engine.interfaceLayer;

/**
 * Manages resource and package transfers. Most operations return an int status, presumably one of
 * the ErrorCode values, and report progress through a TransferCallBack.
 */
public interface TransferManagerInterface {

    /**
     * 网络类型
     *
     */
    public static enum NetType {
        /**
         * WIFI limits a download to Wi-Fi connections; ALL allows any network.
         */
        WIFI,
        ALL
    }

    /**
     * 传输状态
     *
     */
    public static enum TaskState {
        FINISH,
        DOWNLOADING,
        /**
         * NOT_EXIST is returned when no task matches the given resource.
         */
        NOT_EXIST;
    }

    /**
     * 开始上传或者下载
     */
    void beginWork();

    /**
     * 下载应用资源
     *
     * @param appId     应用标识
     * @param version   应用版本号
     * @param resId     资源ID
     * @param resType   资源类型
     * @param savePath  保存路径
     * @param callBack  进度回调函数
     * @return
     */
    int downloadAppRes(String appId, String version, String resId,
                       int resType, String savePath, TransferCallBack callBack);

    /**
     * 下载应用资源
     *
     * @param appId     应用标识
     * @param resId     资源ID
     * @param savePath  保存路径
     * @param resType   资源类型
     * @param cookie    请求使用的cookie
     * @param ua        请求使用的User-Agent
     * @param callBack  进度回调函数
     * @return
     */
    int downloadAppRes(String appId, String resId, String savePath,
                       int resType, String cookie, String ua, TransferCallBack callBack);

    /**
     * 上传应用资源
     *
     * @param appId    应用标识
     * @param version  应用版本号
     * @param resId    资源路径
     * @param resType  资源类型
     * @param callBack 进度回调函数
     * @return
     */
    int uploadAppRes(String appId, String version, String resId, int resType,
                     TransferCallBack callBack);

    /**
     * 停止某个资源的上传
     *
     * @param appId      应用标识
     * @param resourceId 文件路径
     * @param callBack   进度回调函数
     * @return
     */
    int stopUploadAppRes(String appId, String resourceId,
                         TransferCallBack callBack);

    /**
     * 停止某个资源的下载
     *
     * @param appId      应用标识
     * @param resId   资源ID
     * @param callBack   进度回调函数
     * @return
     */
    int stopDownloadAppRes(String appId, String resId,
                           TransferCallBack callBack);

    /**
     * 停止某个资源的下载
     *
     * @param taskId 任务id
     */
    void stopDownloadAppRes(String taskId);
    /**
     * 暂停某个资源的上传
     *
     * @param appId      移动应用标识
     * @param resourceId 文件路径
     * @param callBack   回调函数
     * @return
     */
    int pauseUploadAppRes(String appId, String resourceId, TransferCallBack callBack);

    /**
     * 暂停某个资源的下载
     *
     * @param appId      移动应用标识
     * @param resourceId 资源路径
     * @param callBack   回调函数
     * @return
     */
    int pauseDownloadAppRes(String appId, String resourceId, TransferCallBack callBack);

    /**
     * 暂停某个资源的下载
     *
     * @param taskId 任务id
     */
    void pauseDownloadAppRes(String taskId);
    /**
     * 下载应用包
     *
     * @param appId    移动应用标识
     * @param version  应用版本号
     * @param netType  是否在wifi时候下载
     * @param level    升级级别
     * @param callBack 进度回调函数
     * @return
     */
    int downloadAppPkg(String appId, String version, NetType netType, int level,
                       TransferCallBack callBack);

    /**
     * 停止某个移动应用的某个版本的下载或则上传任务
     *
     * @param appId   移动应用标识
     * @param version 应用版本号
     * @return
     */
    int stopPkgTask(String appId, String version);
    /**
     * 停止某个移动App的所有版本的下载
     *
     * @param appId  移动应用标识
     */
    void stopAppAllVersionTask(String appId);
    /**
     * 暂停某个移动应用的所有上传或则下载任务
     *
     * @param appId 移动应用标识
     * @return
     */
    int pauseFileTaskByAppID(String appId);

    /**
     * 获取任务上传还是下载的状态
     *
     * @param resourceId 资源路径
     * @return
     */
    TaskState getTaskState(String resourceId);

    /**
     * 下载客户端升级包
     *
     * @param version  客户端版本号
     * @param callBack 进度回调函数
     * @return
     */
    int downloadClientPkg(String version, TransferCallBack callBack);

    /**
     * 客户端升级包的保存路径
     *
     * @param version 客户端版本
     * @return
     */
    String getClientPkgSavePath(String version);

    /**
     * 客户端升级包的升级进度
     *
     * @param version 客户端版本
     * @return
     */
    int getClientPkgProgress(String version);

    /**
     * 删除客户端下载的apk
     *
     * @param version 客户端版本
     */
    void deleteClientApkTask(String version);

    /**
     * 移除客户端版本升级回调
     *
     * @param version     客户端升级版本
     * @param transferCallBack 回调接口
     */
    void removeClientCallBack(String version, TransferCallBack transferCallBack);
}
