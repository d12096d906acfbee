/*
 * Server-side skeleton for the ResourceTransfer Ice interface. An incoming request reaches
 * __dispatch, which binary-searches the operation name in a sorted table and calls the matching
 * static helper. Each helper checks the call mode, unmarshals one request struct, wraps the
 * Incoming in an AMD callback and passes both to the three-argument *_async method that a concrete
 * subclass supplies. The helper then returns DispatchAsync, so the reply is sent later through
 * that callback. Type-identity queries are answered from a second sorted table of Ice type ids,
 * and the two-argument final overloads let local code call an operation without an Ice.Current.
 */
package KK;

/**
 * 
 * 资源传输
 * 
 *
 **/
public abstract class _ResourceTransferDisp extends Ice.ObjectImpl implements ResourceTransfer
{
    /**
     * Fixed at zero, so serialized forms of any two builds of this class are treated as compatible
     * by Java serialization, whatever their fields.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Overrides the Ice.ObjectImpl hook for copying state from another servant; for this interface
     * such a copy is never supported.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // Thrown unconditionally, whatever __obj is, including null, so every attempt to copy
        // state into this servant fails.
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Must stay in ascending string order because ice_isA binary-searches it; "::Ice::Object"
     * sorts before "::KK::ResourceTransfer" since 'I' precedes 'K'. The order also fixes index 1
     * as this interface's own id, which ice_id and ice_staticId read, so a new entry must keep
     * both the sort order and that index.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::ResourceTransfer"
    };

    public boolean ice_isA(String s)
    {
        // binarySearch returns a non-negative index only on an exact match, for example
        // "::KK::ResourceTransfer" gives 1 and so true. An unknown id such as "::KK::Other" gives
        // a negative insertion point and so false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * The Current carries nothing the check needs, so the remote form gives the same answer as the
     * local one.
     */
    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the shared static array itself; writing into it would change what ice_isA and ice_id
     * report for every instance.
     */
    public String[] ice_ids()
    {
        return __ids;
    }

    /**
     * Remote form of ice_ids; the Current is ignored and the same shared array is returned.
     */
    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    /**
     * Index 1 is this interface's id, the most-derived entry of __ids, rather than the generic Ice
     * object id at index 0.
     */
    public String ice_id()
    {
        return __ids[1];
    }

    /**
     * Same answer as ice_id(), since the reply does not depend on the call context.
     */
    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    /**
     * Static, so the id is available without an instance; __writeImpl uses it to tag the class
     * slice it writes.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Each two-argument overload is final and only forwards to the three-argument form with a null
     * Current, so implementations reached this way must cope with __current being null.
     */
    public final void
    BeginQuickUpload_async(AMD_ResourceTransfer_BeginQuickUpload __cb, BeginQuickUploadRequest BeginQuickUploadRequestObject)
        throws KKException
    {
        // The null stands for "no request context" for a call made in-process rather than through
        // __dispatch.
        BeginQuickUpload_async(__cb, BeginQuickUploadRequestObject, null);
    }

    public final void
    EndQuickUpload_async(AMD_ResourceTransfer_EndQuickUpload __cb, EndQuickUploadRequest EndQuickUploadRequestObject)
        throws KKException
    {
        EndQuickUpload_async(__cb, EndQuickUploadRequestObject, null);
    }

    /**
     * A batch validity check runs through the same callback pattern as the single check; any
     * result is delivered only through __cb.
     */
    public final void
    batchCheckResValid_async(AMD_ResourceTransfer_batchCheckResValid __cb, BatchCheckResValidRequest parameter)
        throws KKException
    {
        batchCheckResValid_async(__cb, parameter, null);
    }

    public final void
    checkResValid_async(AMD_ResourceTransfer_checkResValid __cb, CheckResValidRequest parameter)
        throws KKException
    {
        checkResValid_async(__cb, parameter, null);
    }

    /**
     * As with the other operations, a KKException thrown here reaches the caller directly, because
     * only __dispatch's helpers convert exceptions into callback replies.
     */
    public final void
    copyResources_async(AMD_ResourceTransfer_copyResources __cb, CopyResourcesRequest parameter)
        throws KKException
    {
        copyResources_async(__cb, parameter, null);
    }

    public final void
    createResDownTask_async(AMD_ResourceTransfer_createResDownTask __cb, CreateResDownTaskRequest parameter)
        throws KKException
    {
        createResDownTask_async(__cb, parameter, null);
    }

    /**
     * The 6 form takes the same CreateResDownTaskRequest as createResDownTask but a distinct
     * callback type, so the two can answer with different reply types.
     */
    public final void
    createResDownTask6_async(AMD_ResourceTransfer_createResDownTask6 __cb, CreateResDownTaskRequest parameter)
        throws KKException
    {
        createResDownTask6_async(__cb, parameter, null);
    }

    public final void
    createResUpTask_async(AMD_ResourceTransfer_createResUpTask __cb, CreateResUpTaskRequest parameter)
        throws KKException
    {
        createResUpTask_async(__cb, parameter, null);
    }

    /**
     * 创建上传任务
     * 
     * @param parameter 资源上传Request请求数据结构体
     * 
     **/
    public final void
    createResUpTask6_async(AMD_ResourceTransfer_createResUpTask6 __cb, CreateResUpTask6Request parameter)
        throws KKException
    {
        // Unlike createResUpTask, the 6 form has its own request type, CreateResUpTask6Request.
        createResUpTask6_async(__cb, parameter, null);
    }

    /**
     * 直接下载
     * 
     * @param parameter 直接下载Request请求数据结构体
     * 
     **/
    public final void
    directDownload_async(AMD_ResourceTransfer_directDownload __cb, DirectDownloadRequest parameter)
        throws KKException
    {
        directDownload_async(__cb, parameter, null);
    }

    /**
     * 直接上传
     * 
     * @param parameter 直接上传Request请求数据结构体
     * 
     **/
    public final void
    directUpload_async(AMD_ResourceTransfer_directUpload __cb, DirectUploadRequest parameter)
        throws KKException
    {
        directUpload_async(__cb, parameter, null);
    }

    /**
     * 资源下载
     * 
     * @param parameter 资源下载Request请求数据结构体
     * 
     **/
    public final void
    downRes_async(AMD_ResourceTransfer_downRes __cb, DownResRequest parameter)
        throws KKException
    {
        // downRes and downRes6 share a description but take different request types,
        // DownResRequest and DownRes6Request.
        downRes_async(__cb, parameter, null);
    }

    /**
     * 资源下载
     * 
     * @param parameter 资源下载Request请求数据结构体
     * 
     **/
    public final void
    downRes6_async(AMD_ResourceTransfer_downRes6 __cb, DownRes6Request parameter)
        throws KKException
    {
        downRes6_async(__cb, parameter, null);
    }

    public final void
    endResDownTask_async(AMD_ResourceTransfer_endResDownTask __cb, EndResDownTaskRequest parameter)
        throws KKException
    {
        endResDownTask_async(__cb, parameter, null);
    }

    /**
     * 下载完成
     * 
     * @param parameter 资源下载完成Request请求数据结构体
     * 
     **/
    public final void
    endResDownTask6_async(AMD_ResourceTransfer_endResDownTask6 __cb, EndResDownTaskRequest parameter)
        throws KKException
    {
        // endResDownTask and endResDownTask6 both take EndResDownTaskRequest and differ only in
        // their callback type.
        endResDownTask6_async(__cb, parameter, null);
    }

    public final void
    endResUpTask_async(AMD_ResourceTransfer_endResUpTask __cb, EndResUpTaskRequest parameter)
        throws KKException
    {
        endResUpTask_async(__cb, parameter, null);
    }

    /**
     * 上传资源确认
     * 
     * @param parameter 上传完成确认资源Request请求数据结构体
     * 
     **/
    public final void
    endResUpTask6_async(AMD_ResourceTransfer_endResUpTask6 __cb, EndResUpTaskRequest parameter)
        throws KKException
    {
        // Shares EndResUpTaskRequest with endResUpTask; only the callback type differs.
        endResUpTask6_async(__cb, parameter, null);
    }

    public final void
    getFileServerInfo_async(AMD_ResourceTransfer_getFileServerInfo __cb, GetFileServerInfoRequest GetFileServerInfoRequestObject)
        throws KKException
    {
        // The parameter name differs from the others, but the forwarding is identical: same
        // callback, a null Current.
        getFileServerInfo_async(__cb, GetFileServerInfoRequestObject, null);
    }

    public final void
    uploadRes_async(AMD_ResourceTransfer_uploadRes __cb, UpResRequest parameter)
        throws KKException
    {
        uploadRes_async(__cb, parameter, null);
    }

    /**
     * 分片上传
     * 
     * @param parameter 分片上传Request请求数据结构体
     * 
     **/
    public final void
    uploadRes6_async(AMD_ResourceTransfer_uploadRes6 __cb, UpRes6Request parameter)
        throws KKException
    {
        // The segmented-upload variant uses UpRes6Request, separate from the UpResRequest of
        // uploadRes.
        uploadRes6_async(__cb, parameter, null);
    }

    /**
     * Static dispatch helper, shaped like every ___ helper below: check mode, read one struct,
     * build the AMD callback, invoke, and report async completion. It is static and takes the
     * servant as __obj, so __dispatch can route to it by table position.
     */
    public static Ice.DispatchStatus
    ___createResUpTask(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Verifies the caller's declared operation mode matches Normal before any parameter bytes
        // are read, so a mismatched call is refused without touching the stream.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // Opens the parameter encapsulation of the request; the returned stream is positioned at
        // the first parameter.
        IceInternal.BasicStream __is = __inS.startReadParams();
        CreateResUpTaskRequest parameter;
        // A fresh struct is filled by __read, so no state is shared between concurrent requests.
        parameter = new CreateResUpTaskRequest();
        parameter.__read(__is);
        // Closes the encapsulation after the single struct is read; it must follow __read and
        // precede the call, since the implementation may answer at once.
        __inS.endReadParams();
        // The callback holds the Incoming, so the reply can be sent later from any thread once the
        // implementation finishes.
        AMD_ResourceTransfer_createResUpTask __cb = new _AMD_ResourceTransfer_createResUpTask(__inS);
        try
        {
            __obj.createResUpTask_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            // Any Exception thrown synchronously by the implementation, KKException or runtime
            // exception alike, becomes the reply through the callback. Errors are not caught and
            // propagate to the Ice runtime.
            __cb.ice_exception(ex);
        }
        // DispatchAsync tells Ice not to send a reply itself; the reply is pending on __cb, even
        // when the catch block has already used it.
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___uploadRes(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Same Normal-mode check as every other operation here; none of them is declared
        // idempotent.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        UpResRequest parameter;
        parameter = new UpResRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_uploadRes __cb = new _AMD_ResourceTransfer_uploadRes(__inS);
        try
        {
            __obj.uploadRes_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___endResUpTask(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Upload confirmation follows the same path, with EndResUpTaskRequest as its only
        // parameter.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        EndResUpTaskRequest parameter;
        parameter = new EndResUpTaskRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_endResUpTask __cb = new _AMD_ResourceTransfer_endResUpTask(__inS);
        try
        {
            __obj.endResUpTask_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___createResUpTask6(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Reads a CreateResUpTask6Request, which differs from the request type of createResUpTask.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        CreateResUpTask6Request parameter;
        parameter = new CreateResUpTask6Request();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_createResUpTask6 __cb = new _AMD_ResourceTransfer_createResUpTask6(__inS);
        try
        {
            __obj.createResUpTask6_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___uploadRes6(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        UpRes6Request parameter;
        parameter = new UpRes6Request();
        parameter.__read(__is);
        __inS.endReadParams();
        // The callback class is specific to uploadRes6, so its reply type is independent of
        // uploadRes.
        AMD_ResourceTransfer_uploadRes6 __cb = new _AMD_ResourceTransfer_uploadRes6(__inS);
        try
        {
            __obj.uploadRes6_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___endResUpTask6(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        // endResUpTask6 reads the same EndResUpTaskRequest as endResUpTask; only the callback
        // differs.
        EndResUpTaskRequest parameter;
        parameter = new EndResUpTaskRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_endResUpTask6 __cb = new _AMD_ResourceTransfer_endResUpTask6(__inS);
        try
        {
            __obj.endResUpTask6_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___createResDownTask(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        // The plain download-task request; createResDownTask6 below reads the same type.
        CreateResDownTaskRequest parameter;
        parameter = new CreateResDownTaskRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_createResDownTask __cb = new _AMD_ResourceTransfer_createResDownTask(__inS);
        try
        {
            __obj.createResDownTask_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___downRes(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        DownResRequest parameter;
        parameter = new DownResRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_downRes __cb = new _AMD_ResourceTransfer_downRes(__inS);
        try
        {
            __obj.downRes_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___endResDownTask(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        EndResDownTaskRequest parameter;
        parameter = new EndResDownTaskRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        // Completion of a download task is answered through its own callback type, like every
        // other operation.
        AMD_ResourceTransfer_endResDownTask __cb = new _AMD_ResourceTransfer_endResDownTask(__inS);
        try
        {
            __obj.endResDownTask_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___createResDownTask6(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        // Same request type as createResDownTask, paired with the createResDownTask6 callback.
        CreateResDownTaskRequest parameter;
        parameter = new CreateResDownTaskRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_createResDownTask6 __cb = new _AMD_ResourceTransfer_createResDownTask6(__inS);
        try
        {
            __obj.createResDownTask6_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___downRes6(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        DownRes6Request parameter;
        parameter = new DownRes6Request();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_downRes6 __cb = new _AMD_ResourceTransfer_downRes6(__inS);
        try
        {
            __obj.downRes6_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___endResDownTask6(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        // Same request type as endResDownTask, paired with the endResDownTask6 callback.
        EndResDownTaskRequest parameter;
        parameter = new EndResDownTaskRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_endResDownTask6 __cb = new _AMD_ResourceTransfer_endResDownTask6(__inS);
        try
        {
            __obj.endResDownTask6_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___directUpload(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        DirectUploadRequest parameter;
        parameter = new DirectUploadRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_directUpload __cb = new _AMD_ResourceTransfer_directUpload(__inS);
        try
        {
            // Direct upload is a single call through the same async pattern, with nothing
            // bracketing it in this class.
            __obj.directUpload_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___directDownload(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        DirectDownloadRequest parameter;
        parameter = new DirectDownloadRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_directDownload __cb = new _AMD_ResourceTransfer_directDownload(__inS);
        try
        {
            __obj.directDownload_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___checkResValid(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        CheckResValidRequest parameter;
        parameter = new CheckResValidRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_checkResValid __cb = new _AMD_ResourceTransfer_checkResValid(__inS);
        try
        {
            // Checks one resource; batchCheckResValid below takes a batch request type instead.
            __obj.checkResValid_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___batchCheckResValid(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        BatchCheckResValidRequest parameter;
        parameter = new BatchCheckResValidRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_batchCheckResValid __cb = new _AMD_ResourceTransfer_batchCheckResValid(__inS);
        try
        {
            __obj.batchCheckResValid_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___copyResources(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        CopyResourcesRequest parameter;
        parameter = new CopyResourcesRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_copyResources __cb = new _AMD_ResourceTransfer_copyResources(__inS);
        try
        {
            // Resource copying follows the identical read, callback, invoke and async-return
            // sequence.
            __obj.copyResources_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___getFileServerInfo(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        // The wire parameter is read into a local named parameter, whatever name the interface
        // gives it.
        GetFileServerInfoRequest parameter;
        parameter = new GetFileServerInfoRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_getFileServerInfo __cb = new _AMD_ResourceTransfer_getFileServerInfo(__inS);
        try
        {
            __obj.getFileServerInfo_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * BeginQuickUpload and EndQuickUpload are separate calls in this skeleton; nothing here links
     * one to the other.
     */
    public static Ice.DispatchStatus
    ___BeginQuickUpload(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        BeginQuickUploadRequest parameter;
        parameter = new BeginQuickUploadRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_BeginQuickUpload __cb = new _AMD_ResourceTransfer_BeginQuickUpload(__inS);
        try
        {
            __obj.BeginQuickUpload_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___EndQuickUpload(ResourceTransfer __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        EndQuickUploadRequest parameter;
        parameter = new EndQuickUploadRequest();
        parameter.__read(__is);
        __inS.endReadParams();
        AMD_ResourceTransfer_EndQuickUpload __cb = new _AMD_ResourceTransfer_EndQuickUpload(__inS);
        try
        {
            __obj.EndQuickUpload_async(__cb, parameter, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Every operation this servant answers: 20 interface operations plus 4 built-in ice_ ones. It
     * must stay in ascending string order for the binary search, which puts the capitalized
     * "BeginQuickUpload" and "EndQuickUpload" before all lowercase names and the "ice_" names
     * between "getFileServerInfo" and "uploadRes". Each index must equal its case number in
     * __dispatch.
     */
    private final static String[] __all =
    {
        "BeginQuickUpload",
        "EndQuickUpload",
        "batchCheckResValid",
        "checkResValid",
        "copyResources",
        "createResDownTask",
        "createResDownTask6",
        "createResUpTask",
        "createResUpTask6",
        "directDownload",
        "directUpload",
        "downRes",
        "downRes6",
        "endResDownTask",
        "endResDownTask6",
        "endResUpTask",
        "endResUpTask6",
        "getFileServerInfo",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "uploadRes",
        "uploadRes6"
    };

    /**
     * Entry point Ice calls for each request on this servant; it maps the operation name to a
     * helper and returns that helper's dispatch status.
     */
    public Ice.DispatchStatus __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // Example: "downRes6" is found at index 12 and reaches ___downRes6. An unknown name such
        // as "foo" yields a negative insertion point.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // The exception carries the target's identity, facet and operation name, so the client
            // sees exactly which call was missing.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        // Case numbers are positions in __all; inserting a name shifts every later position, so
        // the cases must be renumbered with it.
        switch(pos)
        {
            case 0:
            {
                return ___BeginQuickUpload(this, in, __current);
            }
            case 1:
            {
                return ___EndQuickUpload(this, in, __current);
            }
            case 2:
            {
                return ___batchCheckResValid(this, in, __current);
            }
            case 3:
            {
                return ___checkResValid(this, in, __current);
            }
            case 4:
            {
                return ___copyResources(this, in, __current);
            }
            case 5:
            {
                return ___createResDownTask(this, in, __current);
            }
            case 6:
            {
                return ___createResDownTask6(this, in, __current);
            }
            case 7:
            {
                return ___createResUpTask(this, in, __current);
            }
            case 8:
            {
                return ___createResUpTask6(this, in, __current);
            }
            case 9:
            {
                return ___directDownload(this, in, __current);
            }
            case 10:
            {
                return ___directUpload(this, in, __current);
            }
            case 11:
            {
                return ___downRes(this, in, __current);
            }
            case 12:
            {
                return ___downRes6(this, in, __current);
            }
            case 13:
            {
                return ___endResDownTask(this, in, __current);
            }
            case 14:
            {
                return ___endResDownTask6(this, in, __current);
            }
            case 15:
            {
                return ___endResUpTask(this, in, __current);
            }
            case 16:
            {
                return ___endResUpTask6(this, in, __current);
            }
            case 17:
            {
                return ___getFileServerInfo(this, in, __current);
            }
            case 18:
            {
                // The four built-in ice_ operations go to helpers inherited from Ice.ObjectImpl
                // rather than to helpers in this class.
                return ___ice_id(this, in, __current);
            }
            case 19:
            {
                return ___ice_ids(this, in, __current);
            }
            case 20:
            {
                return ___ice_isA(this, in, __current);
            }
            case 21:
            {
                return ___ice_ping(this, in, __current);
            }
            case 22:
            {
                // uploadRes sorts after all the "ice_" names, so it sits near the end of the table
                // despite being an interface operation.
                return ___uploadRes(this, in, __current);
            }
            case 23:
            {
                return ___uploadRes6(this, in, __current);
            }
        }

        // Java needs a statement here because the switch has no default. With all 24 positions
        // covered, it runs only if __all gains an entry without a matching case.
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Marshals the class state as one slice tagged with the static type id. The -1 means no
     * compact id, and true marks it as the last slice.
     */
    protected void __writeImpl(IceInternal.BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        // The slice is closed with nothing written, since this class declares no data members.
        __os.endWriteSlice();
    }

    /**
     * Mirrors __writeImpl: it opens and closes the single empty slice, so reading consumes exactly
     * what writing produced.
     */
    protected void __readImpl(IceInternal.BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
