package KK;

/**
 * The same ResourceTransfer operations without an Ice.Current. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _ResourceTransferOperationsNC
{
    void BeginQuickUpload_async(AMD_ResourceTransfer_BeginQuickUpload __cb, BeginQuickUploadRequest req)
        throws KKException;

    void EndQuickUpload_async(AMD_ResourceTransfer_EndQuickUpload __cb, EndQuickUploadRequest req)
        throws KKException;

    void batchCheckResValid_async(AMD_ResourceTransfer_batchCheckResValid __cb, BatchCheckResValidRequest request)
        throws KKException;

    void checkResValid_async(AMD_ResourceTransfer_checkResValid __cb, CheckResValidRequest request)
        throws KKException;

    void copyResources_async(AMD_ResourceTransfer_copyResources __cb, CopyResourcesRequest request)
        throws KKException;

    void createResDownTask_async(AMD_ResourceTransfer_createResDownTask __cb, CreateResDownTaskRequest request)
        throws KKException;

    void createResDownTask6_async(AMD_ResourceTransfer_createResDownTask6 __cb, CreateResDownTaskRequest request)
        throws KKException;

    void createResUpTask_async(AMD_ResourceTransfer_createResUpTask __cb, CreateResUpTaskRequest request)
        throws KKException;

    void createResUpTask6_async(AMD_ResourceTransfer_createResUpTask6 __cb, CreateResUpTask6Request request)
        throws KKException;

    void directDownload_async(AMD_ResourceTransfer_directDownload __cb, DirectDownloadRequest request)
        throws KKException;

    void directUpload_async(AMD_ResourceTransfer_directUpload __cb, DirectUploadRequest request)
        throws KKException;

    void downRes_async(AMD_ResourceTransfer_downRes __cb, DownResRequest request)
        throws KKException;

    void downRes6_async(AMD_ResourceTransfer_downRes6 __cb, DownRes6Request request)
        throws KKException;

    void endResDownTask_async(AMD_ResourceTransfer_endResDownTask __cb, EndResDownTaskRequest request)
        throws KKException;

    void endResDownTask6_async(AMD_ResourceTransfer_endResDownTask6 __cb, EndResDownTaskRequest request)
        throws KKException;

    void endResUpTask_async(AMD_ResourceTransfer_endResUpTask __cb, EndResUpTaskRequest request)
        throws KKException;

    void endResUpTask6_async(AMD_ResourceTransfer_endResUpTask6 __cb, EndResUpTaskRequest request)
        throws KKException;

    void getFileServerInfo_async(AMD_ResourceTransfer_getFileServerInfo __cb, GetFileServerInfoRequest request)
        throws KKException;

    void uploadRes_async(AMD_ResourceTransfer_uploadRes __cb, UpResRequest request)
        throws KKException;

    void uploadRes6_async(AMD_ResourceTransfer_uploadRes6 __cb, UpRes6Request request)
        throws KKException;
}
