/*
 * Declares the client-side Ice proxy for the Kan interface, through which a caller invokes each
 * remote operation by passing one request object and receiving one response object. The blocking
 * form waits for the reply and stores it in a holder's value field. The begin_ forms start the
 * request without waiting and return an AsyncResult; the matching end_ form later turns that
 * AsyncResult into the response or rethrows KKException. The overloads of one operation differ
 * only in whether a per-request context map is sent and in how completion is reported: by polling
 * the AsyncResult, through a generic or operation-specific callback object, or through functional
 * callbacks with an optional sent notification.
 */
package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrx;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;

import java.util.Map;

/**
 * Each of the 19 operations has 13 methods: 2 blocking, 10 begin_ and 1 end_, so 247 in all. The
 * 10 begin_ forms come from 5 completion styles (none, Ice.Callback, typed callback, three
 * functional callbacks, four functional callbacks) times 2 (with or without __ctx). Because the
 * interface extends Ice.ObjectPrx, settings such as timeouts or a per-proxy context belong to the
 * proxy instance and apply to every call made through it.
 */
public interface KanPrx extends ObjectPrx
{
    /**
     * Blocks until the reply arrives or the call fails. On success the response is stored in
     * rsp.value, so rsp must be a non-null holder that the caller reads afterwards, and any value
     * already in it is overwritten. A KKException sent by the server is thrown as a checked
     * exception, while transport failures surface as unchecked Ice exceptions.
     */
    public void createKan(CreateKanRequest req, CreateKanResponseHolder rsp)
        throws KKException;

    /**
     * The __ctx entries travel with this one request and are used in place of the context
     * configured on the proxy, so per-call values can be attached without deriving a new proxy.
     */
    public void createKan(CreateKanRequest req, CreateKanResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * Returns once the request is handed to the Ice runtime. The AsyncResult is the only handle to
     * the outcome and must later be passed to end_createKan, where the response or KKException
     * becomes visible.
     */
    public AsyncResult begin_createKan(CreateKanRequest req);

    public AsyncResult begin_createKan(CreateKanRequest req, Map<String, String> __ctx);

    /**
     * With the untyped Ice.Callback, completion arrives in a single completed(AsyncResult) method,
     * which must itself call end_createKan on this proxy to read the response or see the failure.
     */
    public AsyncResult begin_createKan(CreateKanRequest req, Callback __cb);

    public AsyncResult begin_createKan(CreateKanRequest req, Map<String, String> __ctx, Callback __cb);

    /**
     * The operation-specific callback type splits success and failure into separate methods and
     * performs the end_createKan step for the caller, so the AsyncResult need not be handled
     * directly.
     */
    public AsyncResult begin_createKan(CreateKanRequest req, Callback_Kan_createKan __cb);

    public AsyncResult begin_createKan(CreateKanRequest req, Map<String, String> __ctx, Callback_Kan_createKan __cb);

    /**
     * Lambda form: the first callback gets the decoded CreateKanResponse, the second a user
     * exception such as KKException, and the third an Ice runtime exception; which one runs
     * depends on how the invocation ends.
     */
    public AsyncResult begin_createKan(CreateKanRequest req, Functional_GenericCallback1<CreateKanResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * The extra sent callback fires once the request has been written to the connection. Its
     * boolean argument is true when that write finished inside begin_createKan itself, and in that
     * case the callback runs on the calling thread.
     */
    public AsyncResult begin_createKan(CreateKanRequest req, Functional_GenericCallback1<CreateKanResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_createKan(CreateKanRequest req, Map<String, String> __ctx, Functional_GenericCallback1<CreateKanResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_createKan(CreateKanRequest req, Map<String, String> __ctx, Functional_GenericCallback1<CreateKanResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes a begin_createKan call: it waits if no reply has arrived yet, then fills rsp.value
     * or rethrows KKException. The AsyncResult has to come from begin_createKan on this same
     * proxy, and each one is ended once.
     */
    public void end_createKan(CreateKanResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * Callers must handle or declare KKException even when only the response is wanted, since it
     * is the checked exception of every blocking and end_ method here.
     */
    public void cancelKan(CancelKanRequest req, CancelKanResponseHolder rsp)
        throws KKException;

    /**
     * An explicit context affects only this invocation; later calls made without __ctx fall back
     * to the proxy's own context.
     */
    public void cancelKan(CancelKanRequest req, CancelKanResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * Without a callback the caller decides how to wait: AsyncResult offers isCompleted() for
     * polling and waitForCompleted() for blocking, but end_cancelKan is still needed to obtain the
     * result.
     */
    public AsyncResult begin_cancelKan(CancelKanRequest req);

    public AsyncResult begin_cancelKan(CancelKanRequest req, Map<String, String> __ctx);

    /**
     * Ice normally runs completion callbacks on its client thread pool rather than on the caller's
     * thread, so lengthy blocking work inside completed() can hold up delivery of other replies.
     */
    public AsyncResult begin_cancelKan(CancelKanRequest req, Callback __cb);

    public AsyncResult begin_cancelKan(CancelKanRequest req, Map<String, String> __ctx, Callback __cb);

    /**
     * Using Callback_Kan_cancelKan instead of Ice.Callback lets the compiler check that the
     * callback was written for cancelKan and not for another operation.
     */
    public AsyncResult begin_cancelKan(CancelKanRequest req, Callback_Kan_cancelKan __cb);

    public AsyncResult begin_cancelKan(CancelKanRequest req, Map<String, String> __ctx, Callback_Kan_cancelKan __cb);

    public AsyncResult begin_cancelKan(CancelKanRequest req, Functional_GenericCallback1<CancelKanResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_cancelKan(CancelKanRequest req, Functional_GenericCallback1<CancelKanResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_cancelKan(CancelKanRequest req, Map<String, String> __ctx, Functional_GenericCallback1<CancelKanResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_cancelKan(CancelKanRequest req, Map<String, String> __ctx, Functional_GenericCallback1<CancelKanResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * The Ice runtime checks that the AsyncResult belongs to cancelKan on this proxy and rejects a
     * mismatched one, so the results of several pending begin_ calls must be kept apart.
     */
    public void end_cancelKan(CancelKanResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * If the call throws, it does not fill rsp, so a holder reused from an earlier call may still
     * show that older response; read rsp.value only after a normal return.
     */
    public void deleteKanComment(DeleteKanCommentRequest req, DeleteKanCommentResponseHolder rsp)
        throws KKException;

    public void deleteKanComment(DeleteKanCommentRequest req, DeleteKanCommentResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * The request is marshaled before begin_deleteKanComment returns, so changes made to req
     * afterwards do not alter what is sent.
     */
    public AsyncResult begin_deleteKanComment(DeleteKanCommentRequest req);

    public AsyncResult begin_deleteKanComment(DeleteKanCommentRequest req, Map<String, String> __ctx);

    /**
     * By the time completed() is called the reply is already available, so the
     * end_deleteKanComment call made inside it returns without waiting.
     */
    public AsyncResult begin_deleteKanComment(DeleteKanCommentRequest req, Callback __cb);

    public AsyncResult begin_deleteKanComment(DeleteKanCommentRequest req, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_deleteKanComment(DeleteKanCommentRequest req, Callback_Kan_deleteKanComment __cb);

    public AsyncResult begin_deleteKanComment(DeleteKanCommentRequest req, Map<String, String> __ctx, Callback_Kan_deleteKanComment __cb);

    /**
     * An exception escaping one of these callbacks cannot reach the code that called
     * begin_deleteKanComment, which has already returned, so each callback has to handle its own
     * errors.
     */
    public AsyncResult begin_deleteKanComment(DeleteKanCommentRequest req, Functional_GenericCallback1<DeleteKanCommentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_deleteKanComment(DeleteKanCommentRequest req, Functional_GenericCallback1<DeleteKanCommentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_deleteKanComment(DeleteKanCommentRequest req, Map<String, String> __ctx, Functional_GenericCallback1<DeleteKanCommentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_deleteKanComment(DeleteKanCommentRequest req, Map<String, String> __ctx, Functional_GenericCallback1<DeleteKanCommentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * In the polling and Ice.Callback styles, this is where a KKException from the server
     * resurfaces in the caller's code.
     */
    public void end_deleteKanComment(DeleteKanCommentResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * The result comes back inside the GetKanListResponse placed in rsp.value rather than as a
     * Java return value, which is how every operation of this proxy reports its reply.
     */
    public void getKanList(GetKanListRequest req, GetKanListResponseHolder rsp)
        throws KKException;

    /**
     * The proxy does not interpret the context map; its entries are sent as string pairs, and only
     * the receiving side gives them meaning.
     */
    public void getKanList(GetKanListRequest req, GetKanListResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * Omitting the matching end_getKanList call leaves the response and any exception unobserved,
     * because no callback was supplied to receive them.
     */
    public AsyncResult begin_getKanList(GetKanListRequest req);

    public AsyncResult begin_getKanList(GetKanListRequest req, Map<String, String> __ctx);

    public AsyncResult begin_getKanList(GetKanListRequest req, Callback __cb);

    public AsyncResult begin_getKanList(GetKanListRequest req, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getKanList(GetKanListRequest req, Callback_Kan_getKanList __cb);

    public AsyncResult begin_getKanList(GetKanListRequest req, Map<String, String> __ctx, Callback_Kan_getKanList __cb);

    /**
     * The exception callback takes Ice.Exception, which covers failures outside the declared
     * exceptions, such as a lost connection or an expired invocation timeout.
     */
    public AsyncResult begin_getKanList(GetKanListRequest req, Functional_GenericCallback1<GetKanListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getKanList(GetKanListRequest req, Functional_GenericCallback1<GetKanListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getKanList(GetKanListRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetKanListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * The widest overload of getKanList; every other begin_getKanList form takes the same request
     * with the context, the sent callback or all callbacks left out.
     */
    public AsyncResult begin_getKanList(GetKanListRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetKanListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Any holder can be passed, and end_getKanList writes into it, so one holder may serve
     * successive calls as long as each value is read before the next end_ call.
     */
    public void end_getKanList(GetKanListResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * A thread making this blocking call waits for the full round trip. It should therefore not be
     * made from inside another invocation's completion callback, where it can tie up the Ice
     * thread needed to deliver its own reply.
     */
    public void getKanListByIds(GetKanListByIdsRequest req, GetKanListByIdsResponseHolder rsp)
        throws KKException;

    public void getKanListByIds(GetKanListByIdsRequest req, GetKanListByIdsResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * Several begin_getKanListByIds calls may be outstanding at once, each tracked by its own
     * AsyncResult, and their completions can arrive in any order.
     */
    public AsyncResult begin_getKanListByIds(GetKanListByIdsRequest req);

    public AsyncResult begin_getKanListByIds(GetKanListByIdsRequest req, Map<String, String> __ctx);

    public AsyncResult begin_getKanListByIds(GetKanListByIdsRequest req, Callback __cb);

    public AsyncResult begin_getKanListByIds(GetKanListByIdsRequest req, Map<String, String> __ctx, Callback __cb);

    /**
     * With the typed callback the response is delivered already decoded, with no holder involved.
     */
    public AsyncResult begin_getKanListByIds(GetKanListByIdsRequest req, Callback_Kan_getKanListByIds __cb);

    public AsyncResult begin_getKanListByIds(GetKanListByIdsRequest req, Map<String, String> __ctx, Callback_Kan_getKanListByIds __cb);

    /**
     * The user-exception callback is typed as Ice.UserException, so a cast to KKException is
     * needed to reach that exception's own fields.
     */
    public AsyncResult begin_getKanListByIds(GetKanListByIdsRequest req, Functional_GenericCallback1<GetKanListByIdsResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getKanListByIds(GetKanListByIdsRequest req, Functional_GenericCallback1<GetKanListByIdsResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getKanListByIds(GetKanListByIdsRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetKanListByIdsResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getKanListByIds(GetKanListByIdsRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetKanListByIdsResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * end_getKanListByIds blocks only while the reply is still pending; after completion it
     * returns at once with the decoded response.
     */
    public void end_getKanListByIds(GetKanListByIdsResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * A blocking call that runs past the proxy's invocation timeout ends with an Ice runtime
     * exception rather than KKException, and rsp stays unset by it.
     */
    public void getKanReportList(GetKanReportListRequest req, GetKanReportListResponseHolder rsp)
        throws KKException;

    public void getKanReportList(GetKanReportListRequest req, GetKanReportListResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * getOperation() on the returned AsyncResult names the operation, which helps when one handler
     * receives results from several different begin_ calls.
     */
    public AsyncResult begin_getKanReportList(GetKanReportListRequest req);

    public AsyncResult begin_getKanReportList(GetKanReportListRequest req, Map<String, String> __ctx);

    /**
     * One Ice.Callback instance may be shared between begin_ calls of different operations, since
     * completed() receives the AsyncResult that identifies each call.
     */
    public AsyncResult begin_getKanReportList(GetKanReportListRequest req, Callback __cb);

    public AsyncResult begin_getKanReportList(GetKanReportListRequest req, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getKanReportList(GetKanReportListRequest req, Callback_Kan_getKanReportList __cb);

    public AsyncResult begin_getKanReportList(GetKanReportListRequest req, Map<String, String> __ctx, Callback_Kan_getKanReportList __cb);

    public AsyncResult begin_getKanReportList(GetKanReportListRequest req, Functional_GenericCallback1<GetKanReportListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Adding the sent callback does not change when the response callback fires; it only adds an
     * earlier notice that the request has left the client.
     */
    public AsyncResult begin_getKanReportList(GetKanReportListRequest req, Functional_GenericCallback1<GetKanReportListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getKanReportList(GetKanReportListRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetKanReportListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getKanReportList(GetKanReportListRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetKanReportListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * AsyncResult.getProxy() returns the proxy that started the call, so a handler holding only
     * the AsyncResult can cast that back to KanPrx and call this method on it.
     */
    public void end_getKanReportList(GetKanReportListResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * The reply comes back through rsp, which makes this a twoway-only operation; on a proxy
     * switched to oneway mode, Ice rejects the call with a runtime exception.
     */
    public void getKanReportUnreadCount(GetKanReportUnreadCountRequest req, GetKanReportUnreadCountResponseHolder rsp)
        throws KKException;

    public void getKanReportUnreadCount(GetKanReportUnreadCountRequest req, GetKanReportUnreadCountResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * AsyncResult.isSent() and waitForSent() report whether the request has left the client, which
     * is separate from whether the reply has arrived.
     */
    public AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest req);

    public AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest req, Map<String, String> __ctx);

    public AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest req, Callback __cb);

    public AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest req, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest req, Callback_Kan_getKanReportUnreadCount __cb);

    public AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest req, Map<String, String> __ctx, Callback_Kan_getKanReportUnreadCount __cb);

    /**
     * Passing only lambdas keeps success, declared failure and runtime failure in three separate
     * handlers, with no callback subclass needed.
     */
    public AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest req, Functional_GenericCallback1<GetKanReportUnreadCountResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest req, Functional_GenericCallback1<GetKanReportUnreadCountResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetKanReportUnreadCountResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetKanReportUnreadCountResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Rethrows KKException when the server replied with it; otherwise rsp.value holds the
     * GetKanReportUnreadCountResponse.
     */
    public void end_getKanReportUnreadCount(GetKanReportUnreadCountResponseHolder rsp, AsyncResult __result)
        throws KKException;

    public void getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest req, GetLastUnconfirmedKanForShowResponseHolder rsp)
        throws KKException;

    /**
     * Because an explicit context replaces the proxy's own, an empty map sends none of the proxy's
     * configured context entries with this call.
     */
    public void getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest req, GetLastUnconfirmedKanForShowResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * The call is asynchronous only on the client side: the server receives an ordinary request,
     * so its handling matches that of the blocking form.
     */
    public AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest req);

    public AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest req, Map<String, String> __ctx);

    /**
     * completed() also runs when the call fails, so code inside it must expect
     * end_getLastUnconfirmedKanForShow to throw KKException or an Ice runtime exception.
     */
    public AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest req, Callback __cb);

    public AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest req, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest req, Callback_Kan_getLastUnconfirmedKanForShow __cb);

    public AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest req, Map<String, String> __ctx, Callback_Kan_getLastUnconfirmedKanForShow __cb);

    public AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest req, Functional_GenericCallback1<GetLastUnconfirmedKanForShowResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * When the request is written within begin_getLastUnconfirmedKanForShow itself, the sent
     * callback can run before that method returns, so any state it uses must be ready before the
     * call is made.
     */
    public AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest req, Functional_GenericCallback1<GetLastUnconfirmedKanForShowResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetLastUnconfirmedKanForShowResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetLastUnconfirmedKanForShowResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * Concurrent blocking calls from several threads on one proxy are independent, but each thread
     * should pass its own holder, because the call writes into rsp.
     */
    public void getKanMemberIdList(GetKanMemberIdListRequest req, GetKanMemberIdListResponseHolder rsp)
        throws KKException;

    public void getKanMemberIdList(GetKanMemberIdListRequest req, GetKanMemberIdListResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * With the AsyncResult form, a thread can start getKanMemberIdList together with other calls
     * and then end each one in turn, overlapping their round trips instead of paying for them one
     * after another.
     */
    public AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest req);

    public AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest req, Map<String, String> __ctx);

    public AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest req, Callback __cb);

    public AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest req, Map<String, String> __ctx, Callback __cb);

    /**
     * The typed callback's response method receives the same GetKanMemberIdListResponse object
     * that the holder form would carry in rsp.value.
     */
    public AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest req, Callback_Kan_getKanMemberIdList __cb);

    public AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest req, Map<String, String> __ctx, Callback_Kan_getKanMemberIdList __cb);

    public AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest req, Functional_GenericCallback1<GetKanMemberIdListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest req, Functional_GenericCallback1<GetKanMemberIdListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetKanMemberIdListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetKanMemberIdListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * A KKException sent by the server is thrown here, not when begin_getKanMemberIdList was
     * called.
     */
    public void end_getKanMemberIdList(GetKanMemberIdListResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * Ice runtime exceptions are unchecked, so the throws clause lists only KKException even
     * though connection and timeout failures are also possible here.
     */
    public void getKanCommentList(GetKanCommentListRequest req, GetKanCommentListResponseHolder rsp)
        throws KKException;

    public void getKanCommentList(GetKanCommentListRequest req, GetKanCommentListResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * The context-free begin_ form sends the proxy's configured context, if it has one, with the
     * request.
     */
    public AsyncResult begin_getKanCommentList(GetKanCommentListRequest req);

    public AsyncResult begin_getKanCommentList(GetKanCommentListRequest req, Map<String, String> __ctx);

    public AsyncResult begin_getKanCommentList(GetKanCommentListRequest req, Callback __cb);

    public AsyncResult begin_getKanCommentList(GetKanCommentListRequest req, Map<String, String> __ctx, Callback __cb);

    /**
     * Callback_Kan_getKanCommentList instances are bound to this operation and cannot be passed to
     * another operation's begin_ method.
     */
    public AsyncResult begin_getKanCommentList(GetKanCommentListRequest req, Callback_Kan_getKanCommentList __cb);

    public AsyncResult begin_getKanCommentList(GetKanCommentListRequest req, Map<String, String> __ctx, Callback_Kan_getKanCommentList __cb);

    public AsyncResult begin_getKanCommentList(GetKanCommentListRequest req, Functional_GenericCallback1<GetKanCommentListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * The boolean given to the sent callback matches what AsyncResult.sentSynchronously() reports
     * for the same call.
     */
    public AsyncResult begin_getKanCommentList(GetKanCommentListRequest req, Functional_GenericCallback1<GetKanCommentListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getKanCommentList(GetKanCommentListRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetKanCommentListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getKanCommentList(GetKanCommentListRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetKanCommentListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * The decoded GetKanCommentListResponse replaces whatever rsp held before.
     */
    public void end_getKanCommentList(GetKanCommentListResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * In result this matches starting the call with begin_getUserUnreadKanCommentList and
     * immediately passing the returned AsyncResult to end_getUserUnreadKanCommentList.
     */
    public void getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest req, GetUserUnreadKanCommentListResponseHolder rsp)
        throws KKException;

    public void getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest req, GetUserUnreadKanCommentListResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    public AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest req);

    public AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest req, Map<String, String> __ctx);

    public AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest req, Callback __cb);

    /**
     * The context shapes only the outgoing request and the callback only handles completion, so
     * the two settings are independent.
     */
    public AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest req, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest req, Callback_Kan_getUserUnreadKanCommentList __cb);

    public AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest req, Map<String, String> __ctx, Callback_Kan_getUserUnreadKanCommentList __cb);

    /**
     * The response callback runs on a normal reply and the user-exception callback when the server
     * replies with KKException; runtime failures go to the third callback.
     */
    public AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest req, Functional_GenericCallback1<GetUserUnreadKanCommentListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest req, Functional_GenericCallback1<GetUserUnreadKanCommentListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetUserUnreadKanCommentListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest req, Map<String, String> __ctx, Functional_GenericCallback1<GetUserUnreadKanCommentListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getUserUnreadKanCommentList(GetUserUnreadKanCommentListResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * When this call fails with a connection-level Ice exception, the client cannot always tell
     * whether the server processed the request first, so a retry may repeat it.
     */
    public void markKanCommentReadState(MarkKanCommentReadStateRequest req, MarkKanCommentReadStateResponseHolder rsp)
        throws KKException;

    public void markKanCommentReadState(MarkKanCommentReadStateRequest req, MarkKanCommentReadStateResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    public AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest req);

    /**
     * The caller still decides when to call end_markKanCommentReadState, and may do so from any
     * thread that holds the AsyncResult.
     */
    public AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest req, Map<String, String> __ctx);

    public AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest req, Callback __cb);

    public AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest req, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest req, Callback_Kan_markKanCommentReadState __cb);

    public AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest req, Map<String, String> __ctx, Callback_Kan_markKanCommentReadState __cb);

    /**
     * In the functional form no end_ call is written; the decoded MarkKanCommentReadStateResponse
     * is handed straight to the first callback.
     */
    public AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest req, Functional_GenericCallback1<MarkKanCommentReadStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest req, Functional_GenericCallback1<MarkKanCommentReadStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest req, Map<String, String> __ctx, Functional_GenericCallback1<MarkKanCommentReadStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest req, Map<String, String> __ctx, Functional_GenericCallback1<MarkKanCommentReadStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_markKanCommentReadState(MarkKanCommentReadStateResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * An invocation timeout set on the proxy bounds how long this thread can wait; without one it
     * waits until the reply arrives or the connection fails.
     */
    public void sendKanComment(SendKanCommentRequest req, SendKanCommentResponseHolder rsp)
        throws KKException;

    public void sendKanComment(SendKanCommentRequest req, SendKanCommentResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * A quick return does not mean the request was delivered; success is known only after
     * end_sendKanComment or a callback reports the reply.
     */
    public AsyncResult begin_sendKanComment(SendKanCommentRequest req);

    public AsyncResult begin_sendKanComment(SendKanCommentRequest req, Map<String, String> __ctx);

    public AsyncResult begin_sendKanComment(SendKanCommentRequest req, Callback __cb);

    public AsyncResult begin_sendKanComment(SendKanCommentRequest req, Map<String, String> __ctx, Callback __cb);

    /**
     * Callback methods run on an Ice thread, so any shared state they touch needs its own
     * synchronization.
     */
    public AsyncResult begin_sendKanComment(SendKanCommentRequest req, Callback_Kan_sendKanComment __cb);

    public AsyncResult begin_sendKanComment(SendKanCommentRequest req, Map<String, String> __ctx, Callback_Kan_sendKanComment __cb);

    public AsyncResult begin_sendKanComment(SendKanCommentRequest req, Functional_GenericCallback1<SendKanCommentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendKanComment(SendKanCommentRequest req, Functional_GenericCallback1<SendKanCommentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_sendKanComment(SendKanCommentRequest req, Map<String, String> __ctx, Functional_GenericCallback1<SendKanCommentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * The sent callback may run on the calling thread and the other three on Ice threads, so these
     * callbacks should not assume they share a thread.
     */
    public AsyncResult begin_sendKanComment(SendKanCommentRequest req, Map<String, String> __ctx, Functional_GenericCallback1<SendKanCommentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_sendKanComment(SendKanCommentResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * rsp is an out parameter, so whatever value it holds when passed in is not sent to the
     * server.
     */
    public void markKanConfirmState(MarkKanConfirmStateRequest req, MarkKanConfirmStateResponseHolder rsp)
        throws KKException;

    public void markKanConfirmState(MarkKanConfirmStateRequest req, MarkKanConfirmStateResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * The returned AsyncResult may be handed to another thread, which then calls
     * end_markKanConfirmState in place of the starting thread.
     */
    public AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest req);

    public AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest req, Map<String, String> __ctx);

    public AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest req, Callback __cb);

    public AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest req, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest req, Callback_Kan_markKanConfirmState __cb);

    public AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest req, Map<String, String> __ctx, Callback_Kan_markKanConfirmState __cb);

    /**
     * Functional callbacks remove the end_ bookkeeping, but the returned AsyncResult remains
     * available for checks such as isCompleted().
     */
    public AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest req, Functional_GenericCallback1<MarkKanConfirmStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest req, Functional_GenericCallback1<MarkKanConfirmStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest req, Map<String, String> __ctx, Functional_GenericCallback1<MarkKanConfirmStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest req, Map<String, String> __ctx, Functional_GenericCallback1<MarkKanConfirmStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_markKanConfirmState(MarkKanConfirmStateResponseHolder rsp, AsyncResult __result)
        throws KKException;

    public void ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest req, IngoreKanConfirmNotifyResponseHolder rsp)
        throws KKException;

    public void ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest req, IngoreKanConfirmNotifyResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    public AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest req);

    public AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest req, Map<String, String> __ctx);

    /**
     * completed() receives the AsyncResult as its argument, so no reference to it has to be stored
     * elsewhere before end_ingoreKanConfirmNotify is called.
     */
    public AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest req, Callback __cb);

    public AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest req, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest req, Callback_Kan_ingoreKanConfirmNotify __cb);

    public AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest req, Map<String, String> __ctx, Callback_Kan_ingoreKanConfirmNotify __cb);

    public AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest req, Functional_GenericCallback1<IngoreKanConfirmNotifyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest req, Functional_GenericCallback1<IngoreKanConfirmNotifyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest req, Map<String, String> __ctx, Functional_GenericCallback1<IngoreKanConfirmNotifyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest req, Map<String, String> __ctx, Functional_GenericCallback1<IngoreKanConfirmNotifyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * An AsyncResult from another operation, such as one returned by begin_promptKanConfrim, is
     * not accepted here.
     */
    public void end_ingoreKanConfirmNotify(IngoreKanConfirmNotifyResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * While this blocks, the calling thread is not one of Ice's thread-pool threads, so
     * asynchronous replies to other calls continue to be delivered.
     */
    public void promptKanConfrim(PromptKanConfrimRequest req, PromptKanConfrimResponseHolder rsp)
        throws KKException;

    public void promptKanConfrim(PromptKanConfrimRequest req, PromptKanConfrimResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    public AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest req);

    public AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest req, Map<String, String> __ctx);

    public AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest req, Callback __cb);

    public AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest req, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest req, Callback_Kan_promptKanConfrim __cb);

    public AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest req, Map<String, String> __ctx, Callback_Kan_promptKanConfrim __cb);

    /**
     * The first functional callback receives a PromptKanConfrimResponse, while both exception
     * callbacks have the same types as in every other operation here.
     */
    public AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest req, Functional_GenericCallback1<PromptKanConfrimResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest req, Functional_GenericCallback1<PromptKanConfrimResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest req, Map<String, String> __ctx, Functional_GenericCallback1<PromptKanConfrimResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest req, Map<String, String> __ctx, Functional_GenericCallback1<PromptKanConfrimResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_promptKanConfrim(PromptKanConfrimResponseHolder rsp, AsyncResult __result)
        throws KKException;

    public void modifyKan(ModifyKanRequest req, ModifyKanResponseHolder rsp)
        throws KKException;

    /**
     * The map is marshaled into the request, so changing it after this blocking call returns has
     * no effect on the request that was sent.
     */
    public void modifyKan(ModifyKanRequest req, ModifyKanResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * Before end_modifyKan is called, isCompleted() on the returned AsyncResult tells whether that
     * call would block.
     */
    public AsyncResult begin_modifyKan(ModifyKanRequest req);

    public AsyncResult begin_modifyKan(ModifyKanRequest req, Map<String, String> __ctx);

    public AsyncResult begin_modifyKan(ModifyKanRequest req, Callback __cb);

    public AsyncResult begin_modifyKan(ModifyKanRequest req, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_modifyKan(ModifyKanRequest req, Callback_Kan_modifyKan __cb);

    /**
     * The context applies only to the outgoing request; Ice replies carry no context, so none
     * comes back to the callback.
     */
    public AsyncResult begin_modifyKan(ModifyKanRequest req, Map<String, String> __ctx, Callback_Kan_modifyKan __cb);

    public AsyncResult begin_modifyKan(ModifyKanRequest req, Functional_GenericCallback1<ModifyKanResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_modifyKan(ModifyKanRequest req, Functional_GenericCallback1<ModifyKanResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_modifyKan(ModifyKanRequest req, Map<String, String> __ctx, Functional_GenericCallback1<ModifyKanResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_modifyKan(ModifyKanRequest req, Map<String, String> __ctx, Functional_GenericCallback1<ModifyKanResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends a begin_modifyKan call and writes the decoded ModifyKanResponse into rsp.value.
     */
    public void end_modifyKan(ModifyKanResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * Exceptions are the only failure signal: a normal return means the server sent back a
     * ModifyKanContentResponse, which is now in rsp.value.
     */
    public void modifyKanContent(ModifyKanContentRequest req, ModifyKanContentResponseHolder rsp)
        throws KKException;

    public void modifyKanContent(ModifyKanContentRequest req, ModifyKanContentResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * Between this call and end_modifyKanContent the caller's thread is free; the request and
     * reply proceed on Ice's own threads.
     */
    public AsyncResult begin_modifyKanContent(ModifyKanContentRequest req);

    public AsyncResult begin_modifyKanContent(ModifyKanContentRequest req, Map<String, String> __ctx);

    public AsyncResult begin_modifyKanContent(ModifyKanContentRequest req, Callback __cb);

    public AsyncResult begin_modifyKanContent(ModifyKanContentRequest req, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_modifyKanContent(ModifyKanContentRequest req, Callback_Kan_modifyKanContent __cb);

    public AsyncResult begin_modifyKanContent(ModifyKanContentRequest req, Map<String, String> __ctx, Callback_Kan_modifyKanContent __cb);

    /**
     * Handlers for modifyKanContent can be lambdas or method references, since each functional
     * parameter takes a single argument.
     */
    public AsyncResult begin_modifyKanContent(ModifyKanContentRequest req, Functional_GenericCallback1<ModifyKanContentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_modifyKanContent(ModifyKanContentRequest req, Functional_GenericCallback1<ModifyKanContentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_modifyKanContent(ModifyKanContentRequest req, Map<String, String> __ctx, Functional_GenericCallback1<ModifyKanContentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_modifyKanContent(ModifyKanContentRequest req, Map<String, String> __ctx, Functional_GenericCallback1<ModifyKanContentResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Waits, if needed, for the modifyKanContent reply, then either fills rsp or throws.
     */
    public void end_modifyKanContent(ModifyKanContentResponseHolder rsp, AsyncResult __result)
        throws KKException;

    /**
     * Like each operation here, this needs a twoway proxy and a fresh or reusable holder, and it
     * reports KKException as a thrown exception.
     */
    public void modifyKanReceivers(ModifyKanReceiversRequest req, ModifyKanReceiversResponseHolder rsp)
        throws KKException;

    public void modifyKanReceivers(ModifyKanReceiversRequest req, ModifyKanReceiversResponseHolder rsp, Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts modifyKanReceivers and returns its AsyncResult, which end_modifyKanReceivers later
     * consumes.
     */
    public AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest req);

    public AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest req, Map<String, String> __ctx);

    public AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest req, Callback __cb);

    public AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest req, Map<String, String> __ctx, Callback __cb);

    /**
     * The typed callback is called with the ModifyKanReceiversResponse on success, or with the
     * exception on failure.
     */
    public AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest req, Callback_Kan_modifyKanReceivers __cb);

    public AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest req, Map<String, String> __ctx, Callback_Kan_modifyKanReceivers __cb);

    public AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest req, Functional_GenericCallback1<ModifyKanReceiversResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest req, Functional_GenericCallback1<ModifyKanReceiversResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest req, Map<String, String> __ctx, Functional_GenericCallback1<ModifyKanReceiversResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Most complete modifyKanReceivers overload, with a context and all four functional callbacks;
     * the shorter begin_ forms above drop the context, the sent callback or all callbacks.
     */
    public AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest req, Map<String, String> __ctx, Functional_GenericCallback1<ModifyKanReceiversResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Final step of the polling and Ice.Callback styles for modifyKanReceivers; it rethrows
     * KKException or sets rsp.value.
     */
    public void end_modifyKanReceivers(ModifyKanReceiversResponseHolder rsp, AsyncResult __result)
        throws KKException;
}
