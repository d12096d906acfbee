/*
 * Declares the client-side proxy for the remote version service, which has six operations. Each
 * operation comes as a blocking call with and without a request context map, ten begin_ overloads
 * that start it without blocking, and one end_ method that completes it. Results come back through
 * holder out-parameters whose value is set when the call returns. Every blocking and end_ method
 * declares KKException for errors raised by the service. An asynchronous caller must hand the
 * AsyncResult from a begin_ call to the end_ method of the same operation.
 */
package KK;

public interface VersionManagerPrx extends Ice.ObjectPrx
{
    /**
     * Blocks until the reply arrives and then stores the response in rsp.value; a KKException sent
     * by the server is thrown here, while transport failures surface as unchecked Ice runtime
     * exceptions.
     */
    public void checkVersion(CheckVersionRequest req, CheckVersionResponseHolder rsp)
        throws KKException;

    /**
     * Same call, with __ctx sent along with this one request as its string-to-string context.
     */
    public void checkVersion(CheckVersionRequest req, CheckVersionResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts the call without blocking and returns an AsyncResult handle; the reply is collected
     * later by passing that handle to end_checkVersion.
     */
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest req);

    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest req, java.util.Map<String, String> __ctx);

    /**
     * Ice.Callback is notified when the call completes, and its handler calls end_checkVersion
     * with the AsyncResult it receives to get the response or exception.
     */
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Takes a callback typed for this operation instead of the generic Ice.Callback.
     */
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest req, Callback_VersionManager_checkVersion __cb);

    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest req, java.util.Map<String, String> __ctx, Callback_VersionManager_checkVersion __cb);

    /**
     * Functional form: __responseCb gets the CheckVersionResponse, __ucb a user exception such as
     * KKException, and __ecb an Ice runtime exception.
     */
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest req, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb);

    /**
     * Adds __sentCb, which the runtime calls with a boolean once the request has been sent.
     */
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest req, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Context-map versions of the two functional forms above, with __ctx attached to the request.
     */
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb);

    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Waits if the call is still pending, then fills rsp or throws KKException; __result must come
     * from begin_checkVersion.
     */
    public void end_checkVersion(CheckVersionResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Takes the newer CheckVersionNewRequest but still answers with the same CheckVersionResponse
     * as checkVersion, blocking until rsp.value is filled.
     */
    public void checkVersionNew(CheckVersionNewRequest req, CheckVersionResponseHolder rsp)
        throws KKException;

    public void checkVersionNew(CheckVersionNewRequest req, CheckVersionResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Non-blocking start; the overloads that follow have the same shape as checkVersion's and
     * differ only in the request type.
     */
    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest req);

    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest req, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest req, Callback_VersionManager_checkVersionNew __cb);

    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest req, java.util.Map<String, String> __ctx, Callback_VersionManager_checkVersionNew __cb);

    /**
     * The response callback receives a CheckVersionResponse, matching the result type of the
     * blocking call.
     */
    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest req, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb);

    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest req, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb);

    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Completes a begin_checkVersionNew call, fills the CheckVersionResponse holder, or throws
     * KKException.
     */
    public void end_checkVersionNew(CheckVersionResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Uses the same request type as checkVersionNew but returns a CheckVersionNewResponse, so a
     * caller switching between the two must also change the holder type.
     */
    public void checkVersionNew2(CheckVersionNewRequest req, CheckVersionNewResponseHolder rsp)
        throws KKException;

    public void checkVersionNew2(CheckVersionNewRequest req, CheckVersionNewResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts checkVersionNew2 without blocking; keep the returned AsyncResult for
     * end_checkVersionNew2.
     */
    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest req);

    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest req, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest req, Callback_VersionManager_checkVersionNew2 __cb);

    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest req, java.util.Map<String, String> __ctx, Callback_VersionManager_checkVersionNew2 __cb);

    /**
     * The response callback here is typed to CheckVersionNewResponse, unlike the one for
     * checkVersionNew.
     */
    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest req, IceInternal.Functional_GenericCallback1<CheckVersionNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb);

    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest req, IceInternal.Functional_GenericCallback1<CheckVersionNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CheckVersionNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb);

    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CheckVersionNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Must be paired with a begin_checkVersionNew2 result, and fills a
     * CheckVersionNewResponseHolder.
     */
    public void end_checkVersionNew2(CheckVersionNewResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that places a DownloadPackageResponse in rsp.value or throws KKException.
     */
    public void downloadPackage(DownloadPackageRequest req, DownloadPackageResponseHolder rsp)
        throws KKException;

    public void downloadPackage(DownloadPackageRequest req, DownloadPackageResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Non-blocking start; the returned AsyncResult is what end_downloadPackage needs to finish the
     * call.
     */
    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest req);

    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest req, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Typed-callback variant for downloadPackage, with a context-map twin below.
     */
    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest req, Callback_VersionManager_downloadPackage __cb);

    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest req, java.util.Map<String, String> __ctx, Callback_VersionManager_downloadPackage __cb);

    /**
     * The response callback receives the DownloadPackageResponse itself, so no holder is involved
     * in this form.
     */
    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest req, IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb);

    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest req, IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb);

    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Finishes a begin_downloadPackage call, waiting if needed, then fills rsp or throws
     * KKException.
     */
    public void end_downloadPackage(DownloadPackageResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Operation with its own request and response types; it blocks and stores a
     * DownloadPackageFinishResponse in rsp.value.
     */
    public void downloadPackageFinish(DownloadPackageFinishRequest req, DownloadPackageFinishResponseHolder rsp)
        throws KKException;

    public void downloadPackageFinish(DownloadPackageFinishRequest req, DownloadPackageFinishResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Non-blocking start of downloadPackageFinish, to be completed with end_downloadPackageFinish.
     */
    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest req);

    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest req, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest req, Callback_VersionManager_downloadPackageFinish __cb);

    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest req, java.util.Map<String, String> __ctx, Callback_VersionManager_downloadPackageFinish __cb);

    /**
     * Functional form whose response callback receives a DownloadPackageFinishResponse.
     */
    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest req, IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb);

    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest req, IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb);

    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Completes a begin_downloadPackageFinish call, filling rsp or throwing KKException.
     */
    public void end_downloadPackageFinish(DownloadPackageFinishResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Blocking call answered with a GetVersionResponse in rsp.value, or with a KKException.
     */
    public void getVersion(GetVersionRequest req, GetVersionResponseHolder rsp)
        throws KKException;

    public void getVersion(GetVersionRequest req, GetVersionResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getVersion without blocking and returns the AsyncResult that end_getVersion needs.
     */
    public Ice.AsyncResult begin_getVersion(GetVersionRequest req);

    public Ice.AsyncResult begin_getVersion(GetVersionRequest req, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getVersion(GetVersionRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_getVersion(GetVersionRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getVersion(GetVersionRequest req, Callback_VersionManager_getVersion __cb);

    public Ice.AsyncResult begin_getVersion(GetVersionRequest req, java.util.Map<String, String> __ctx, Callback_VersionManager_getVersion __cb);

    /**
     * Functional form: __responseCb receives the GetVersionResponse, while __ucb and __ecb split
     * user and runtime errors.
     */
    public Ice.AsyncResult begin_getVersion(GetVersionRequest req, IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb);

    public Ice.AsyncResult begin_getVersion(GetVersionRequest req, IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getVersion(GetVersionRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb);

    public Ice.AsyncResult begin_getVersion(GetVersionRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __ecb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Waits for a begin_getVersion call to finish, then fills rsp or throws KKException.
     */
    public void end_getVersion(GetVersionResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;
}
