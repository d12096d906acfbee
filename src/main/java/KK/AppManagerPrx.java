/*
 * Gives client code a typed Ice proxy for calling ten remote AppManager operations, each offered
 * as blocking calls and as begin_/end_ asynchronous pairs. The blocking and end_ forms put the
 * reply into the holder argument passed in rather than returning it. A begin_ form returns an
 * AsyncResult at once, and the reply is taken later through the matching end_ method or one of
 * three callback shapes. Every form has an overload that also takes a string map, sent with that
 * request as its Ice request context.
 */
package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrx;
import Ice.UserException;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;

import java.util.Map;

/**
 * Extending Ice.ObjectPrx gives instances the generic proxy methods, such as ice_ping and
 * ice_getIdentity, next to the operation methods declared here.
 */
public interface AppManagerPrx extends ObjectPrx
{
    /**
     * Blocks the calling thread until the server replies. On success the reply is stored in
     * response. A KKException raised by the server is rethrown here, and transport or runtime
     * failures come out as unchecked Ice.LocalException subclasses.
     */
    void queryAppCategory(QueryAppCategoryRequest request, QueryAppCategoryResponseHolder response)
        throws KKException;

    /**
     * Works like the two-argument form, but context is sent as this request's Ice request context
     * in place of the proxy's default context. The map applies to this one call only.
     */
    void queryAppCategory(QueryAppCategoryRequest request, QueryAppCategoryResponseHolder response, Map<String, String> context)
        throws KKException;

    /**
     * Returns once the request is queued or sent, without waiting for the reply. The reply stays
     * inside the returned AsyncResult until end_queryAppCategory is called with it, and that call
     * is the only way to read the result or see a failure in this form.
     */
    AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request);

    AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request, Map<String, String> context);

    /**
     * The generic Callback is handed the AsyncResult on completion, and its code must call
     * end_queryAppCategory on it to get the response or the exception. Completion can run on an
     * Ice client thread, so work done there delays other replies.
     */
    AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request, Callback callback);

    AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request, Map<String, String> context, Callback callback);

    /**
     * The operation-specific callback type is given the decoded reply or the exception directly,
     * so the caller does not call end_queryAppCategory.
     */
    AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request, Callback_AppManager_queryAppCategory callback);

    AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request, Map<String, String> context, Callback_AppManager_queryAppCategory callback);

    /**
     * Lambda form: when the call completes, exactly one handler runs. response gets the decoded
     * reply, userException gets a KKException from the server, and exception gets an Ice runtime
     * failure.
     */
    AsyncResult begin_queryAppCategory(
        QueryAppCategoryRequest request,
        Functional_GenericCallback1<QueryAppCategoryResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    /**
     * Adds a sent handler that runs once the request has been handed to the transport. Its
     * argument is true if this happened during the begin_ call itself, and false if it happened
     * later on another thread.
     */
    AsyncResult begin_queryAppCategory(
        QueryAppCategoryRequest request,
        Functional_GenericCallback1<QueryAppCategoryResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    /**
     * Same three handlers as the plain lambda form, with context attached to this request only.
     */
    AsyncResult begin_queryAppCategory(
        QueryAppCategoryRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<QueryAppCategoryResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_queryAppCategory(
        QueryAppCategoryRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<QueryAppCategoryResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    /**
     * Takes the AsyncResult returned by begin_queryAppCategory on this proxy. It waits if the call
     * is still running, then stores the reply in response or rethrows the failure.
     */
    void end_queryAppCategory(QueryAppCategoryResponseHolder response, AsyncResult result)
        throws KKException;

    /**
     * Uses the same set of overloads as queryAppCategory; only the request type, the holder type
     * and the callback type change. The reply lands in a QueryAppInfoResponseHolder.
     */
    void queryAppInfo(QueryAppInfoRequest request, QueryAppInfoResponseHolder response)
        throws KKException;

    void queryAppInfo(QueryAppInfoRequest request, QueryAppInfoResponseHolder response, Map<String, String> context)
        throws KKException;

    AsyncResult begin_queryAppInfo(QueryAppInfoRequest request);

    /**
     * A context given here goes only with this asynchronous call, so other calls on the same proxy
     * keep the proxy's own context.
     */
    AsyncResult begin_queryAppInfo(QueryAppInfoRequest request, Map<String, String> context);

    AsyncResult begin_queryAppInfo(QueryAppInfoRequest request, Callback callback);

    AsyncResult begin_queryAppInfo(QueryAppInfoRequest request, Map<String, String> context, Callback callback);

    AsyncResult begin_queryAppInfo(QueryAppInfoRequest request, Callback_AppManager_queryAppInfo callback);

    AsyncResult begin_queryAppInfo(QueryAppInfoRequest request, Map<String, String> context, Callback_AppManager_queryAppInfo callback);

    AsyncResult begin_queryAppInfo(
        QueryAppInfoRequest request,
        Functional_GenericCallback1<QueryAppInfoResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_queryAppInfo(
        QueryAppInfoRequest request,
        Functional_GenericCallback1<QueryAppInfoResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    AsyncResult begin_queryAppInfo(
        QueryAppInfoRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<QueryAppInfoResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_queryAppInfo(
        QueryAppInfoRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<QueryAppInfoResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    /**
     * The AsyncResult must come from begin_queryAppInfo. The Ice runtime rejects one from a
     * different operation, for example begin_queryAppInfo6, with IllegalArgumentException.
     */
    void end_queryAppInfo(QueryAppInfoResponseHolder response, AsyncResult result)
        throws KKException;

    /**
     * A separate remote operation from queryAppInfo, with its own QueryAppInfoRequest6 and
     * QueryAppInfoResponse6 types. The server dispatches it by its own operation name, so the two
     * cannot stand in for each other.
     */
    void queryAppInfo6(QueryAppInfoRequest6 request, QueryAppInfoResponse6Holder response)
        throws KKException;

    void queryAppInfo6(QueryAppInfoRequest6 request, QueryAppInfoResponse6Holder response, Map<String, String> context)
        throws KKException;

    AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request);

    AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request, Map<String, String> context);

    AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request, Callback callback);

    AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request, Map<String, String> context, Callback callback);

    AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request, Callback_AppManager_queryAppInfo6 callback);

    AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request, Map<String, String> context, Callback_AppManager_queryAppInfo6 callback);

    AsyncResult begin_queryAppInfo6(
        QueryAppInfoRequest6 request,
        Functional_GenericCallback1<QueryAppInfoResponse6> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    /**
     * A false argument to the sent handler means the request was queued and written after
     * begin_queryAppInfo6 had already returned.
     */
    AsyncResult begin_queryAppInfo6(
        QueryAppInfoRequest6 request,
        Functional_GenericCallback1<QueryAppInfoResponse6> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    AsyncResult begin_queryAppInfo6(
        QueryAppInfoRequest6 request,
        Map<String, String> context,
        Functional_GenericCallback1<QueryAppInfoResponse6> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_queryAppInfo6(
        QueryAppInfoRequest6 request,
        Map<String, String> context,
        Functional_GenericCallback1<QueryAppInfoResponse6> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    void end_queryAppInfo6(QueryAppInfoResponse6Holder response, AsyncResult result)
        throws KKException;

    /**
     * Takes QueryAppInfoRequest6e and fills QueryAppInfoResponse6eHolder. KKException is its only
     * declared user exception, so any other user exception thrown by the server reaches the client
     * as Ice.UnknownUserException.
     */
    void queryAppInfo6e(QueryAppInfoRequest6e request, QueryAppInfoResponse6eHolder response)
        throws KKException;

    void queryAppInfo6e(QueryAppInfoRequest6e request, QueryAppInfoResponse6eHolder response, Map<String, String> context)
        throws KKException;

    AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e request);

    AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e request, Map<String, String> context);

    AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e request, Callback callback);

    AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e request, Map<String, String> context, Callback callback);

    AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e request, Callback_AppManager_queryAppInfo6e callback);

    AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e request, Map<String, String> context, Callback_AppManager_queryAppInfo6e callback);

    AsyncResult begin_queryAppInfo6e(
        QueryAppInfoRequest6e request,
        Functional_GenericCallback1<QueryAppInfoResponse6e> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_queryAppInfo6e(
        QueryAppInfoRequest6e request,
        Functional_GenericCallback1<QueryAppInfoResponse6e> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    AsyncResult begin_queryAppInfo6e(
        QueryAppInfoRequest6e request,
        Map<String, String> context,
        Functional_GenericCallback1<QueryAppInfoResponse6e> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_queryAppInfo6e(
        QueryAppInfoRequest6e request,
        Map<String, String> context,
        Functional_GenericCallback1<QueryAppInfoResponse6e> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    /**
     * Waits for a 6e call begun without callbacks, or is called from inside a generic Callback.
     * With the typed or lambda forms the runtime performs this step itself.
     */
    void end_queryAppInfo6e(QueryAppInfoResponse6eHolder response, AsyncResult result)
        throws KKException;

    /**
     * The whole DownloadAppPackageResponse is received and decoded before this method returns, so
     * the calling thread is held for the full reply.
     */
    void downloadAppPackage(DownloadAppPackageRequest request, DownloadAppPackageResponseHolder response)
        throws KKException;

    void downloadAppPackage(DownloadAppPackageRequest request, DownloadAppPackageResponseHolder response, Map<String, String> context)
        throws KKException;

    AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request);

    AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request, Map<String, String> context);

    AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request, Callback callback);

    AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request, Map<String, String> context, Callback callback);

    AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request, Callback_AppManager_downloadAppPackage callback);

    AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request, Map<String, String> context, Callback_AppManager_downloadAppPackage callback);

    /**
     * The calling thread is free as soon as this returns. response is called with the complete
     * DownloadAppPackageResponse only after all of it has arrived, never in pieces.
     */
    AsyncResult begin_downloadAppPackage(
        DownloadAppPackageRequest request,
        Functional_GenericCallback1<DownloadAppPackageResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_downloadAppPackage(
        DownloadAppPackageRequest request,
        Functional_GenericCallback1<DownloadAppPackageResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    AsyncResult begin_downloadAppPackage(
        DownloadAppPackageRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<DownloadAppPackageResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_downloadAppPackage(
        DownloadAppPackageRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<DownloadAppPackageResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    /**
     * Rethrows KKException exactly as the blocking downloadAppPackage would. A failure during the
     * asynchronous call therefore surfaces here, not at begin_downloadAppPackage.
     */
    void end_downloadAppPackage(DownloadAppPackageResponseHolder response, AsyncResult result)
        throws KKException;

    /**
     * Takes QueryAppPackageRequest and fills QueryAppPackageResponseHolder. Its overloads match
     * those of the other operations one for one.
     */
    void queryAppPackage(QueryAppPackageRequest request, QueryAppPackageResponseHolder response)
        throws KKException;

    void queryAppPackage(QueryAppPackageRequest request, QueryAppPackageResponseHolder response, Map<String, String> context)
        throws KKException;

    AsyncResult begin_queryAppPackage(QueryAppPackageRequest request);

    AsyncResult begin_queryAppPackage(QueryAppPackageRequest request, Map<String, String> context);

    AsyncResult begin_queryAppPackage(QueryAppPackageRequest request, Callback callback);

    AsyncResult begin_queryAppPackage(QueryAppPackageRequest request, Map<String, String> context, Callback callback);

    AsyncResult begin_queryAppPackage(QueryAppPackageRequest request, Callback_AppManager_queryAppPackage callback);

    AsyncResult begin_queryAppPackage(QueryAppPackageRequest request, Map<String, String> context, Callback_AppManager_queryAppPackage callback);

    AsyncResult begin_queryAppPackage(
        QueryAppPackageRequest request,
        Functional_GenericCallback1<QueryAppPackageResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    /**
     * When a caller needs both the reply and the moment the request left the client, this overload
     * adds the sent handler to the three result handlers.
     */
    AsyncResult begin_queryAppPackage(
        QueryAppPackageRequest request,
        Functional_GenericCallback1<QueryAppPackageResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    AsyncResult begin_queryAppPackage(
        QueryAppPackageRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<QueryAppPackageResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_queryAppPackage(
        QueryAppPackageRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<QueryAppPackageResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    /**
     * Takes only the holder and the AsyncResult; the request was given earlier to
     * begin_queryAppPackage.
     */
    void end_queryAppPackage(QueryAppPackageResponseHolder response, AsyncResult result)
        throws KKException;

    /**
     * The request and response types here are GetAppListRequest and GetAppListResponse, not types
     * named after the method, so the holder passed in must be a GetAppListResponseHolder.
     */
    void getUserAppList(GetAppListRequest request, GetAppListResponseHolder response)
        throws KKException;

    void getUserAppList(GetAppListRequest request, GetAppListResponseHolder response, Map<String, String> context)
        throws KKException;

    AsyncResult begin_getUserAppList(GetAppListRequest request);

    AsyncResult begin_getUserAppList(GetAppListRequest request, Map<String, String> context);

    AsyncResult begin_getUserAppList(GetAppListRequest request, Callback callback);

    AsyncResult begin_getUserAppList(GetAppListRequest request, Map<String, String> context, Callback callback);

    AsyncResult begin_getUserAppList(GetAppListRequest request, Callback_AppManager_getUserAppList callback);

    /**
     * The typed callback for this operation is Callback_AppManager_getUserAppList. A callback type
     * made for another operation will not compile here.
     */
    AsyncResult begin_getUserAppList(GetAppListRequest request, Map<String, String> context, Callback_AppManager_getUserAppList callback);

    AsyncResult begin_getUserAppList(
        GetAppListRequest request,
        Functional_GenericCallback1<GetAppListResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_getUserAppList(
        GetAppListRequest request,
        Functional_GenericCallback1<GetAppListResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    AsyncResult begin_getUserAppList(
        GetAppListRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<GetAppListResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_getUserAppList(
        GetAppListRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<GetAppListResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    /**
     * Returns the list reply through response. If the AsyncResult was already consumed by a typed
     * or lambda callback, the reply has already been delivered there.
     */
    void end_getUserAppList(GetAppListResponseHolder response, AsyncResult result)
        throws KKException;

    /**
     * A distinct operation from getUserAppList that takes GetAppListRequest6 and fills
     * GetAppListResponse6Holder. A plain GetAppListRequest cannot be passed here.
     */
    void getUserAppList6(GetAppListRequest6 request, GetAppListResponse6Holder response)
        throws KKException;

    void getUserAppList6(GetAppListRequest6 request, GetAppListResponse6Holder response, Map<String, String> context)
        throws KKException;

    AsyncResult begin_getUserAppList6(GetAppListRequest6 request);

    AsyncResult begin_getUserAppList6(GetAppListRequest6 request, Map<String, String> context);

    AsyncResult begin_getUserAppList6(GetAppListRequest6 request, Callback callback);

    AsyncResult begin_getUserAppList6(GetAppListRequest6 request, Map<String, String> context, Callback callback);

    AsyncResult begin_getUserAppList6(GetAppListRequest6 request, Callback_AppManager_getUserAppList6 callback);

    AsyncResult begin_getUserAppList6(GetAppListRequest6 request, Map<String, String> context, Callback_AppManager_getUserAppList6 callback);

    AsyncResult begin_getUserAppList6(
        GetAppListRequest6 request,
        Functional_GenericCallback1<GetAppListResponse6> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_getUserAppList6(
        GetAppListRequest6 request,
        Functional_GenericCallback1<GetAppListResponse6> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    AsyncResult begin_getUserAppList6(
        GetAppListRequest6 request,
        Map<String, String> context,
        Functional_GenericCallback1<GetAppListResponse6> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_getUserAppList6(
        GetAppListRequest6 request,
        Map<String, String> context,
        Functional_GenericCallback1<GetAppListResponse6> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    /**
     * Pairs only with begin_getUserAppList6; an AsyncResult from begin_getUserAppList is rejected.
     */
    void end_getUserAppList6(GetAppListResponse6Holder response, AsyncResult result)
        throws KKException;

    /**
     * Fetches through one GetAppLogoRequest and fills GetAppLogoResponseHolder. getAppLogoBatch
     * below has its own batch request and response types.
     */
    void getAppLogo(GetAppLogoRequest request, GetAppLogoResponseHolder response)
        throws KKException;

    void getAppLogo(GetAppLogoRequest request, GetAppLogoResponseHolder response, Map<String, String> context)
        throws KKException;

    AsyncResult begin_getAppLogo(GetAppLogoRequest request);

    /**
     * The context map is the only per-call metadata in this form; the logo request itself travels
     * in the request object.
     */
    AsyncResult begin_getAppLogo(GetAppLogoRequest request, Map<String, String> context);

    AsyncResult begin_getAppLogo(GetAppLogoRequest request, Callback callback);

    AsyncResult begin_getAppLogo(GetAppLogoRequest request, Map<String, String> context, Callback callback);

    AsyncResult begin_getAppLogo(GetAppLogoRequest request, Callback_AppManager_getAppLogo callback);

    AsyncResult begin_getAppLogo(GetAppLogoRequest request, Map<String, String> context, Callback_AppManager_getAppLogo callback);

    AsyncResult begin_getAppLogo(
        GetAppLogoRequest request,
        Functional_GenericCallback1<GetAppLogoResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_getAppLogo(
        GetAppLogoRequest request,
        Functional_GenericCallback1<GetAppLogoResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    AsyncResult begin_getAppLogo(
        GetAppLogoRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<GetAppLogoResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_getAppLogo(
        GetAppLogoRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<GetAppLogoResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    /**
     * Waits for the getAppLogo call behind the given AsyncResult, then stores the reply or
     * rethrows KKException.
     */
    void end_getAppLogo(GetAppLogoResponseHolder response, AsyncResult result)
        throws KKException;

    /**
     * One round trip carries a whole GetAppLogoBatchRequest, and the single
     * GetAppLogoBatchResponse comes back in one reply through the holder.
     */
    void getAppLogoBatch(GetAppLogoBatchRequest request, GetAppLogoBatchResponseHolder response)
        throws KKException;

    void getAppLogoBatch(GetAppLogoBatchRequest request, GetAppLogoBatchResponseHolder response, Map<String, String> context)
        throws KKException;

    AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request);

    AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request, Map<String, String> context);

    AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request, Callback callback);

    AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request, Map<String, String> context, Callback callback);

    AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request, Callback_AppManager_getAppLogoBatch callback);

    AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request, Map<String, String> context, Callback_AppManager_getAppLogoBatch callback);

    AsyncResult begin_getAppLogoBatch(
        GetAppLogoBatchRequest request,
        Functional_GenericCallback1<GetAppLogoBatchResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    AsyncResult begin_getAppLogoBatch(
        GetAppLogoBatchRequest request,
        Functional_GenericCallback1<GetAppLogoBatchResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    AsyncResult begin_getAppLogoBatch(
        GetAppLogoBatchRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<GetAppLogoBatchResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception);

    /**
     * Most complete overload: a per-call context, the three result handlers and the sent handler.
     */
    AsyncResult begin_getAppLogoBatch(
        GetAppLogoBatchRequest request,
        Map<String, String> context,
        Functional_GenericCallback1<GetAppLogoBatchResponse> response,
        Functional_GenericCallback1<UserException> userException,
        Functional_GenericCallback1<Ice.Exception> exception,
        Functional_BoolCallback sent);

    /**
     * Last end_ method of the proxy; it fills a GetAppLogoBatchResponseHolder and follows the same
     * pairing rule as the others.
     */
    void end_getAppLogoBatch(GetAppLogoBatchResponseHolder response, AsyncResult result)
        throws KKException;
}
