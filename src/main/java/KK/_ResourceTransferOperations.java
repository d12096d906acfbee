package KK;

/**
 * 
 * 资源传输
 * 
 *
 **/
public interface _ResourceTransferOperations
{
    /**
     * 
     * 开始快速上传
     * 
     * @param BeginQuickUploadRequestObject 快速上传开始Request请求数据结构体
     * 
     **/
    void BeginQuickUpload_async(AMD_ResourceTransfer_BeginQuickUpload __cb, BeginQuickUploadRequest BeginQuickUploadRequestObject, Ice.Current __current)
        throws KKException;

    /**
     * 
     * 与BeginQuickUpload对应, 在上传结束后通知服务端
     * 
     * @param EndQuickUploadRequestObject 快速上传结束Request请求数据结构体
     * 
     **/
    void EndQuickUpload_async(AMD_ResourceTransfer_EndQuickUpload __cb, EndQuickUploadRequest EndQuickUploadRequestObject, Ice.Current __current)
        throws KKException;

    /**
     * 
     * 批量检测资源合法性
     * 
     * @param parameter 资源合法性批量检测Request请求数据结构体
     * 
     **/
    void batchCheckResValid_async(AMD_ResourceTransfer_batchCheckResValid __cb, BatchCheckResValidRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 
     * 检测资源合法性
     * 
     * @param parameter 资源合法性单个检测Request请求数据结构体
     * 
     **/
    void checkResValid_async(AMD_ResourceTransfer_checkResValid __cb, CheckResValidRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 
     * 资源复制
     * 
     * @param parameter 资源复制Request请求
     * 
     **/
    void copyResources_async(AMD_ResourceTransfer_copyResources __cb, CopyResourcesRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 
     * 开启一个下载任务
     * 
     * @param parameter 资源下载Request请求数据结构体
     * 
     **/
    void createResDownTask_async(AMD_ResourceTransfer_createResDownTask __cb, CreateResDownTaskRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 
     * 开启一个资源下载任务
     * 
     * @param parameter 开启任务Request请求数据结构体
     * 
     **/
    void createResDownTask6_async(AMD_ResourceTransfer_createResDownTask6 __cb, CreateResDownTaskRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 
     * 创建上传任务
     * 
     * @param parameter 资源上传Request请求数据结构体
     * 
     **/
    void createResUpTask_async(AMD_ResourceTransfer_createResUpTask __cb, CreateResUpTaskRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 创建上传任务
     * 
     * @param parameter 资源上传Request请求数据结构体
     * 
     **/
    void createResUpTask6_async(AMD_ResourceTransfer_createResUpTask6 __cb, CreateResUpTask6Request parameter, Ice.Current __current)
        throws KKException;

    /**
     * 
     * 直接下载
     * 
     * @param parameter 直接下载Request请求数据结构体
     * 
     **/
    void directDownload_async(AMD_ResourceTransfer_directDownload __cb, DirectDownloadRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 
     * 直接上传
     * 
     * @param parameter 直接上传Request请求数据结构体
     * 
     **/
    void directUpload_async(AMD_ResourceTransfer_directUpload __cb, DirectUploadRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 资源下载
     * 
     * @param parameter 资源下载Request请求数据结构体
     * 
     **/
    void downRes6_async(AMD_ResourceTransfer_downRes6 __cb, DownRes6Request parameter, Ice.Current __current)
        throws KKException;

    /**
     * 资源下载
     * 
     * @param parameter 资源下载Request请求数据结构体
     * 
     **/
    void downRes_async(AMD_ResourceTransfer_downRes __cb, DownResRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 
     * 下载完成通知
     * 
     * @param parameter 资源下载完成Request请求数据结构体
     * 
     **/
    void endResDownTask_async(AMD_ResourceTransfer_endResDownTask __cb, EndResDownTaskRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 下载完成
     * 
     * @param parameter 资源下载完成Request请求数据结构体
     * 
     **/
    void endResDownTask6_async(AMD_ResourceTransfer_endResDownTask6 __cb, EndResDownTaskRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 
     * 上传资源确认
     * 
     * @param parameter 上传完成确认资源Request请求数据结构体
     * 
     **/
    void endResUpTask_async(AMD_ResourceTransfer_endResUpTask __cb, EndResUpTaskRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 上传资源确认
     * 
     * @param parameter 上传完成确认资源Request请求数据结构体
     * 
     **/
    void endResUpTask6_async(AMD_ResourceTransfer_endResUpTask6 __cb, EndResUpTaskRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 
     * 获取文件服务地址
     * 
     * @param GetFileServerInfoRequestObject 服务索引查询Request请求数据结构体
     * 
     **/
    void getFileServerInfo_async(AMD_ResourceTransfer_getFileServerInfo __cb, GetFileServerInfoRequest GetFileServerInfoRequestObject, Ice.Current __current)
        throws KKException;

    /**
     * 
     * 上传资源
     * 
     * @param parameter 资源上传Request请求数据结构体
     * 
     **/
    void uploadRes_async(AMD_ResourceTransfer_uploadRes __cb, UpResRequest parameter, Ice.Current __current)
        throws KKException;

    /**
     * 分片上传
     * 
     * @param parameter 分片上传Request请求数据结构体
     * 
     **/
    void uploadRes6_async(AMD_ResourceTransfer_uploadRes6 __cb, UpRes6Request parameter, Ice.Current __current)
        throws KKException;
}
