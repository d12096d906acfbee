/*
 * Declares the client-side Ice proxy for a remote service with 18 operations, each taking one
 * request object and yielding one response object or a KKException. Each operation comes in three
 * forms. A blocking call fills a caller-supplied response holder. Ten begin_ overloads start the
 * call and return an AsyncResult at once. One end_ method takes that AsyncResult back, waits if
 * needed and fills the holder. Callers either pair a begin_ with the end_ of the same operation or
 * let callbacks receive the outcome. The optional String map on many overloads sends a context
 * with that single request.
 */
package KK;

import Ice.AsyncResult;
import Ice.Callback;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;

/**
 * Extends Ice.ObjectPrx, so every proxy of this type also has the base proxy operations such as
 * ice_ping and the ice_ methods that return altered copies of the proxy. A reference held only as
 * a plain Ice.ObjectPrx must be narrowed to this type before any operation below can be called on
 * it.
 */
public interface PublicServicePrx extends Ice.ObjectPrx
{
    /**
     * Starts the remote call without blocking and returns at once with an AsyncResult. No result
     * is available until that handle is passed to end_cancelServiceMessage, which waits if the
     * reply has not yet arrived and then fills the response holder or throws KKException. Dropping
     * the handle leaves the outcome unread, though the request is still sent.
     */
    public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest request);

    /**
     * Like the plain form, but sends the given String map as the request context for this one
     * invocation. For example, a map with a single entry travels with this request only; later
     * calls on the same proxy do not carry it unless it is passed again.
     */
    public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest request, java.util.Map<String, String> __ctx);

    /**
     * Takes Ice's generic Callback, which fires once the call completes. Because that callback
     * carries no typed result, the code inside it must call end_cancelServiceMessage with the
     * AsyncResult it is given to obtain the response or see the KKException.
     */
    public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest request, Callback __cb);

    /**
     * Combines the per-call context with the generic Callback. Passing a bare null as the second
     * argument of a two-argument begin_ call can match the Map, Callback and typed-callback
     * overloads at once, so a cast is needed to make the compiler pick one.
     */
    public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional form. The first callback receives the CancelServiceMessageResponse object itself,
     * so no holder or end_ call is involved. A KKException is delivered through the UserException
     * callback. Run-time failures from Ice, such as a lost connection or a timeout, go to the
     * Ice.Exception callback instead.
     */
    public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest request, Functional_GenericCallback1<CancelServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    /**
     * Adds a sent callback to the three outcome callbacks. Ice calls it once the request has been
     * handed to the transport, and its boolean tells whether that happened inside the begin_ call
     * itself. A caller can use it to limit how many requests are in flight before replies come
     * back.
     */
    public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest request, Functional_GenericCallback1<CancelServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    /**
     * Functional form with a per-call context. The callbacks behave exactly as in the overload
     * without a map; only the context sent with the request differs.
     */
    public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    /**
     * The fullest functional overload: request, context, three outcome callbacks and the sent
     * callback. Every other functional overload of this operation takes a subset of these
     * parameters in the same order.
     */
    public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    /**
     * Takes the callback type tied to this operation. A callback written for another operation has
     * a different type, so the compiler rejects it here. That keeps the response type and the
     * operation in step.
     */
    public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest request, Callback_PublicService_cancelServiceMessage __cb);

    /**
     * Typed callback plus per-call context. All ten begin_ overloads of an operation start the
     * same remote call and differ only in which of context, generic callback, functional
     * callbacks, sent callback or typed callback they accept.
     */
    public AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_cancelServiceMessage __cb);

    /**
     * Blocking form: the calling thread waits for the reply, and the result is then stored in the
     * holder the caller passes in. The holder must therefore exist before the call and is the only
     * place the response appears. KKException is checked and must be handled, while Ice run-time
     * failures surface as unchecked exceptions.
     */
    public void cancelServiceMessage(CancelServiceMessageRequest request, CancelServiceMessageResponseHolder response)
        throws KKException;

    /**
     * Blocking form with a per-call context. The two-argument form above sends no explicit
     * context; this one sends exactly the entries of the given map with this request.
     */
    public void cancelServiceMessage(CancelServiceMessageRequest request, CancelServiceMessageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Note that the request type here is CancelServiceTopRequest and the response types use the
     * CancelServiceTop prefix, not the operation name. Search for those type names when the
     * message shape of this operation has to change.
     */
    public AsyncResult begin_cancelTopSession(CancelServiceTopRequest request);

    public AsyncResult begin_cancelTopSession(CancelServiceTopRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_cancelTopSession(CancelServiceTopRequest request, Callback __cb);

    public AsyncResult begin_cancelTopSession(CancelServiceTopRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * The response callback here is typed to CancelServiceTopResponse. Its argument is the reply
     * object itself rather than a holder, so the callback does not need end_cancelTopSession.
     */
    public AsyncResult begin_cancelTopSession(CancelServiceTopRequest request, Functional_GenericCallback1<CancelServiceTopResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_cancelTopSession(CancelServiceTopRequest request, Functional_GenericCallback1<CancelServiceTopResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_cancelTopSession(CancelServiceTopRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelServiceTopResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_cancelTopSession(CancelServiceTopRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelServiceTopResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_cancelTopSession(CancelServiceTopRequest request, Callback_PublicService_cancelTopSession __cb);

    public AsyncResult begin_cancelTopSession(CancelServiceTopRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_cancelTopSession __cb);

    /**
     * Blocks until the reply arrives and writes it into a CancelServiceTopResponseHolder. It is
     * paired with setTopSession further down, which uses the SetServiceTop request and response
     * types.
     */
    public void cancelTopSession(CancelServiceTopRequest request, CancelServiceTopResponseHolder response)
        throws KKException;

    public void cancelTopSession(CancelServiceTopRequest request, CancelServiceTopResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * getHistoryMessage is built on GetServiceMessageRequest and the GetServiceMessage response
     * types, whose names do not match the operation. A rename of either side has to be carried
     * through all thirteen methods of this operation and the end_ method near the end.
     */
    public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest request);

    public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest request, Callback __cb);

    public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * The response callback receives a GetServiceMessageResponse. As with every functional
     * overload, a KKException never reaches the response callback; it goes only to the
     * UserException callback.
     */
    public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest request, Functional_GenericCallback1<GetServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest request, Functional_GenericCallback1<GetServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest request, Callback_PublicService_getHistoryMessage __cb);

    public AsyncResult begin_getHistoryMessage(GetServiceMessageRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_getHistoryMessage __cb);

    /**
     * Blocking history call. The result lands in a GetServiceMessageResponseHolder, and a
     * KKException thrown here means no usable value was stored in the holder by this call.
     */
    public void getHistoryMessage(GetServiceMessageRequest request, GetServiceMessageResponseHolder response)
        throws KKException;

    public void getHistoryMessage(GetServiceMessageRequest request, GetServiceMessageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getServiceDetail asynchronously. Its AsyncResult must later go to
     * end_getServiceDetail and not to the end_ method of another operation, because each end_
     * method reads the reply of its own operation only.
     */
    public AsyncResult begin_getServiceDetail(GetServiceDetailRequest request);

    public AsyncResult begin_getServiceDetail(GetServiceDetailRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getServiceDetail(GetServiceDetailRequest request, Callback __cb);

    public AsyncResult begin_getServiceDetail(GetServiceDetailRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * The three functional callbacks split the outcomes: a GetServiceDetailResponse on success, a
     * KKException as a UserException, or an Ice.Exception for failures raised by the run time.
     * Exactly one of these outcomes applies to a given call.
     */
    public AsyncResult begin_getServiceDetail(GetServiceDetailRequest request, Functional_GenericCallback1<GetServiceDetailResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_getServiceDetail(GetServiceDetailRequest request, Functional_GenericCallback1<GetServiceDetailResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_getServiceDetail(GetServiceDetailRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetServiceDetailResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_getServiceDetail(GetServiceDetailRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetServiceDetailResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_getServiceDetail(GetServiceDetailRequest request, Callback_PublicService_getServiceDetail __cb);

    public AsyncResult begin_getServiceDetail(GetServiceDetailRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_getServiceDetail __cb);

    /**
     * Blocking detail lookup that fills a GetServiceDetailResponseHolder. The calling thread stays
     * blocked for the whole round trip, so it should not be used on a thread that must stay
     * responsive.
     */
    public void getServiceDetail(GetServiceDetailRequest request, GetServiceDetailResponseHolder response)
        throws KKException;

    public void getServiceDetail(GetServiceDetailRequest request, GetServiceDetailResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getServiceMenu with GetServiceMenuRequest. Here, unlike several other operations, the
     * operation name and the request and response type names match.
     */
    public AsyncResult begin_getServiceMenu(GetServiceMenuRequest request);

    public AsyncResult begin_getServiceMenu(GetServiceMenuRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getServiceMenu(GetServiceMenuRequest request, Callback __cb);

    public AsyncResult begin_getServiceMenu(GetServiceMenuRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional menu call. The response callback is typed to GetServiceMenuResponse; the
     * exception callbacks have the same types for every operation in this interface.
     */
    public AsyncResult begin_getServiceMenu(GetServiceMenuRequest request, Functional_GenericCallback1<GetServiceMenuResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_getServiceMenu(GetServiceMenuRequest request, Functional_GenericCallback1<GetServiceMenuResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_getServiceMenu(GetServiceMenuRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetServiceMenuResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_getServiceMenu(GetServiceMenuRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetServiceMenuResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_getServiceMenu(GetServiceMenuRequest request, Callback_PublicService_getServiceMenu __cb);

    public AsyncResult begin_getServiceMenu(GetServiceMenuRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_getServiceMenu __cb);

    /**
     * Blocking menu call that writes into a GetServiceMenuResponseHolder or throws KKException.
     * The overload below adds the per-call context.
     */
    public void getServiceMenu(GetServiceMenuRequest request, GetServiceMenuResponseHolder response)
        throws KKException;

    public void getServiceMenu(GetServiceMenuRequest request, GetServiceMenuResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts getServiceSessionList. Compare queryServiceSession further down: the two are separate
     * operations with separate request and response types, so neither result can stand in for the
     * other.
     */
    public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest request);

    public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest request, Callback __cb);

    public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional session-list call. Its response callback is typed to
     * GetServiceSessionListResponse.
     */
    public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest request, Functional_GenericCallback1<GetServiceSessionListResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest request, Functional_GenericCallback1<GetServiceSessionListResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetServiceSessionListResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetServiceSessionListResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest request, Callback_PublicService_getServiceSessionList __cb);

    public AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_getServiceSessionList __cb);

    /**
     * Blocking session-list call that fills a GetServiceSessionListResponseHolder. The holder
     * passed in is reused for the output, so a holder shared between threads would see whichever
     * call finished last.
     */
    public void getServiceSessionList(GetServiceSessionListRequest request, GetServiceSessionListResponseHolder response)
        throws KKException;

    public void getServiceSessionList(GetServiceSessionListRequest request, GetServiceSessionListResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * getSubService is distinct from subService declared further down. It takes
     * GetSubServiceRequest and yields a GetSubServiceResponse, while subService uses
     * SubServiceRequest, so the two are not interchangeable despite the similar names.
     */
    public AsyncResult begin_getSubService(GetSubServiceRequest request);

    public AsyncResult begin_getSubService(GetSubServiceRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSubService(GetSubServiceRequest request, Callback __cb);

    public AsyncResult begin_getSubService(GetSubServiceRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional form that receives a GetSubServiceResponse on success.
     */
    public AsyncResult begin_getSubService(GetSubServiceRequest request, Functional_GenericCallback1<GetSubServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_getSubService(GetSubServiceRequest request, Functional_GenericCallback1<GetSubServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_getSubService(GetSubServiceRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSubServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_getSubService(GetSubServiceRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSubServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_getSubService(GetSubServiceRequest request, Callback_PublicService_getSubService __cb);

    public AsyncResult begin_getSubService(GetSubServiceRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_getSubService __cb);

    /**
     * Blocking form of getSubService that fills a GetSubServiceResponseHolder.
     */
    public void getSubService(GetSubServiceRequest request, GetSubServiceResponseHolder response)
        throws KKException;

    public void getSubService(GetSubServiceRequest request, GetSubServiceResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * pushServiceMessage and pushServiceMessage6e below are two separate remote operations with
     * their own request, response, holder and callback types. A change to the request shape of one
     * does not carry over to the other.
     */
    public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest request);

    public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest request, Callback __cb);

    public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional push call whose response callback is typed to PushServiceMessageResponse.
     */
    public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest request, Functional_GenericCallback1<PushServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest request, Functional_GenericCallback1<PushServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<PushServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<PushServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest request, Callback_PublicService_pushServiceMessage __cb);

    public AsyncResult begin_pushServiceMessage(PushServiceMessageRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_pushServiceMessage __cb);

    /**
     * Blocking push that writes into a PushServiceMessageResponseHolder or throws KKException.
     */
    public void pushServiceMessage(PushServiceMessageRequest request, PushServiceMessageResponseHolder response)
        throws KKException;

    public void pushServiceMessage(PushServiceMessageRequest request, PushServiceMessageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts pushServiceMessage6e with a PushServiceMessage6eRequest. Its AsyncResult is redeemed
     * only through end_pushServiceMessage6e, not through end_pushServiceMessage.
     */
    public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest request);

    public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest request, Callback __cb);

    public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional form whose response callback is typed to PushServiceMessage6eResponse.
     */
    public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest request, Functional_GenericCallback1<PushServiceMessage6eResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest request, Functional_GenericCallback1<PushServiceMessage6eResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<PushServiceMessage6eResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<PushServiceMessage6eResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest request, Callback_PublicService_pushServiceMessage6e __cb);

    public AsyncResult begin_pushServiceMessage6e(PushServiceMessage6eRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_pushServiceMessage6e __cb);

    /**
     * Blocking form that fills a PushServiceMessage6eResponseHolder.
     */
    public void pushServiceMessage6e(PushServiceMessage6eRequest request, PushServiceMessage6eResponseHolder response)
        throws KKException;

    public void pushServiceMessage6e(PushServiceMessage6eRequest request, PushServiceMessage6eResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts queryServiceSession with a QueryServiceSessionRequest; the matching
     * end_queryServiceSession collects the reply.
     */
    public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest request);

    public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest request, Callback __cb);

    public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional form whose response callback is typed to QueryServiceSessionResponse.
     */
    public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest request, Functional_GenericCallback1<QueryServiceSessionResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest request, Functional_GenericCallback1<QueryServiceSessionResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryServiceSessionResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryServiceSessionResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest request, Callback_PublicService_queryServiceSession __cb);

    public AsyncResult begin_queryServiceSession(QueryServiceSessionRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_queryServiceSession __cb);

    /**
     * Blocking form that fills a QueryServiceSessionResponseHolder or throws KKException.
     */
    public void queryServiceSession(QueryServiceSessionRequest request, QueryServiceSessionResponseHolder response)
        throws KKException;

    public void queryServiceSession(QueryServiceSessionRequest request, QueryServiceSessionResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts readServiceMessage with a ReadServiceMessageRequest. Like all operations here, it
     * returns a response object rather than nothing, so even this call has a holder or response
     * callback to read.
     */
    public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest request);

    public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest request, Callback __cb);

    public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional form whose response callback receives a ReadServiceMessageResponse.
     */
    public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest request, Functional_GenericCallback1<ReadServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest request, Functional_GenericCallback1<ReadServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ReadServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ReadServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest request, Callback_PublicService_readServiceMessage __cb);

    public AsyncResult begin_readServiceMessage(ReadServiceMessageRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_readServiceMessage __cb);

    /**
     * Blocking form that writes into a ReadServiceMessageResponseHolder.
     */
    public void readServiceMessage(ReadServiceMessageRequest request, ReadServiceMessageResponseHolder response)
        throws KKException;

    public void readServiceMessage(ReadServiceMessageRequest request, ReadServiceMessageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * sendServiceMessage and sendServiceMessage6e below form another pair of separate operations
     * with their own types, just like the two push operations above.
     */
    public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest request);

    public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest request, Callback __cb);

    public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional send whose response callback is typed to SendServiceMessageResponse.
     */
    public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest request, Functional_GenericCallback1<SendServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest request, Functional_GenericCallback1<SendServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendServiceMessageResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest request, Callback_PublicService_sendServiceMessage __cb);

    public AsyncResult begin_sendServiceMessage(SendServiceMessageRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_sendServiceMessage __cb);

    /**
     * Blocking send that fills a SendServiceMessageResponseHolder or throws KKException.
     */
    public void sendServiceMessage(SendServiceMessageRequest request, SendServiceMessageResponseHolder response)
        throws KKException;

    public void sendServiceMessage(SendServiceMessageRequest request, SendServiceMessageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts sendServiceMessage6e with a SendServiceMessage6eRequest. Its AsyncResult belongs to
     * end_sendServiceMessage6e only.
     */
    public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest request);

    public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest request, Callback __cb);

    public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional form whose response callback receives a SendServiceMessage6eResponse.
     */
    public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest request, Functional_GenericCallback1<SendServiceMessage6eResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest request, Functional_GenericCallback1<SendServiceMessage6eResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendServiceMessage6eResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendServiceMessage6eResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest request, Callback_PublicService_sendServiceMessage6e __cb);

    public AsyncResult begin_sendServiceMessage6e(SendServiceMessage6eRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_sendServiceMessage6e __cb);

    /**
     * Blocking form that fills a SendServiceMessage6eResponseHolder.
     */
    public void sendServiceMessage6e(SendServiceMessage6eRequest request, SendServiceMessage6eResponseHolder response)
        throws KKException;

    public void sendServiceMessage6e(SendServiceMessage6eRequest request, SendServiceMessage6eResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts setMessageSwitch with a SetMessageSwitchRequest; end_setMessageSwitch collects the
     * reply.
     */
    public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest request);

    public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest request, Callback __cb);

    public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional form whose response callback is typed to SetMessageSwitchResponse.
     */
    public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest request, Functional_GenericCallback1<SetMessageSwitchResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest request, Functional_GenericCallback1<SetMessageSwitchResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetMessageSwitchResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetMessageSwitchResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest request, Callback_PublicService_setMessageSwitch __cb);

    public AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_setMessageSwitch __cb);

    /**
     * Blocking form that fills a SetMessageSwitchResponseHolder or throws KKException.
     */
    public void setMessageSwitch(SetMessageSwitchRequest request, SetMessageSwitchResponseHolder response)
        throws KKException;

    public void setMessageSwitch(SetMessageSwitchRequest request, SetMessageSwitchResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * setTopSession uses SetServiceTopRequest and the SetServiceTop response types, mirroring
     * cancelTopSession's CancelServiceTop types. Both operation names differ from their type names
     * in the same way.
     */
    public AsyncResult begin_setTopSession(SetServiceTopRequest request);

    public AsyncResult begin_setTopSession(SetServiceTopRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_setTopSession(SetServiceTopRequest request, Callback __cb);

    public AsyncResult begin_setTopSession(SetServiceTopRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional form whose response callback receives a SetServiceTopResponse.
     */
    public AsyncResult begin_setTopSession(SetServiceTopRequest request, Functional_GenericCallback1<SetServiceTopResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_setTopSession(SetServiceTopRequest request, Functional_GenericCallback1<SetServiceTopResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_setTopSession(SetServiceTopRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetServiceTopResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_setTopSession(SetServiceTopRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetServiceTopResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_setTopSession(SetServiceTopRequest request, Callback_PublicService_setTopSession __cb);

    public AsyncResult begin_setTopSession(SetServiceTopRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_setTopSession __cb);

    /**
     * Blocking form that writes into a SetServiceTopResponseHolder.
     */
    public void setTopSession(SetServiceTopRequest request, SetServiceTopResponseHolder response)
        throws KKException;

    public void setTopSession(SetServiceTopRequest request, SetServiceTopResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts subService with a SubServiceRequest. Its counterpart unSubService below has its own
     * UnSubService types and its own end_ method.
     */
    public AsyncResult begin_subService(SubServiceRequest request);

    public AsyncResult begin_subService(SubServiceRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_subService(SubServiceRequest request, Callback __cb);

    public AsyncResult begin_subService(SubServiceRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional form whose response callback is typed to SubServiceResponse.
     */
    public AsyncResult begin_subService(SubServiceRequest request, Functional_GenericCallback1<SubServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_subService(SubServiceRequest request, Functional_GenericCallback1<SubServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_subService(SubServiceRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SubServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_subService(SubServiceRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SubServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_subService(SubServiceRequest request, Callback_PublicService_subService __cb);

    public AsyncResult begin_subService(SubServiceRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_subService __cb);

    /**
     * Blocking form that fills a SubServiceResponseHolder or throws KKException.
     */
    public void subService(SubServiceRequest request, SubServiceResponseHolder response)
        throws KKException;

    public void subService(SubServiceRequest request, SubServiceResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts syncService with a SyncServiceRequest; the reply is read through end_syncService or
     * one of the callback styles.
     */
    public AsyncResult begin_syncService(SyncServiceRequest request);

    public AsyncResult begin_syncService(SyncServiceRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_syncService(SyncServiceRequest request, Callback __cb);

    public AsyncResult begin_syncService(SyncServiceRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional form whose response callback receives a SyncServiceResponse.
     */
    public AsyncResult begin_syncService(SyncServiceRequest request, Functional_GenericCallback1<SyncServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_syncService(SyncServiceRequest request, Functional_GenericCallback1<SyncServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_syncService(SyncServiceRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SyncServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_syncService(SyncServiceRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SyncServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_syncService(SyncServiceRequest request, Callback_PublicService_syncService __cb);

    public AsyncResult begin_syncService(SyncServiceRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_syncService __cb);

    /**
     * Blocking form that fills a SyncServiceResponseHolder.
     */
    public void syncService(SyncServiceRequest request, SyncServiceResponseHolder response)
        throws KKException;

    public void syncService(SyncServiceRequest request, SyncServiceResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts unSubService with an UnSubServiceRequest, the last of the 18 operations declared
     * here.
     */
    public AsyncResult begin_unSubService(UnSubServiceRequest request);

    public AsyncResult begin_unSubService(UnSubServiceRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_unSubService(UnSubServiceRequest request, Callback __cb);

    public AsyncResult begin_unSubService(UnSubServiceRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Functional form whose response callback is typed to UnSubServiceResponse.
     */
    public AsyncResult begin_unSubService(UnSubServiceRequest request, Functional_GenericCallback1<UnSubServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_unSubService(UnSubServiceRequest request, Functional_GenericCallback1<UnSubServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_unSubService(UnSubServiceRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<UnSubServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception);

    public AsyncResult begin_unSubService(UnSubServiceRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<UnSubServiceResponse> __response, Functional_GenericCallback1<Ice.UserException> __exception, Functional_GenericCallback1<Ice.Exception> __ice_exception, Functional_BoolCallback __sent);

    public AsyncResult begin_unSubService(UnSubServiceRequest request, Callback_PublicService_unSubService __cb);

    public AsyncResult begin_unSubService(UnSubServiceRequest request, java.util.Map<String, String> __ctx, Callback_PublicService_unSubService __cb);

    /**
     * Blocking form that fills an UnSubServiceResponseHolder or throws KKException.
     */
    public void unSubService(UnSubServiceRequest request, UnSubServiceResponseHolder response)
        throws KKException;

    public void unSubService(UnSubServiceRequest request, UnSubServiceResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Completes a call begun by any begin_cancelServiceMessage overload. It blocks until the reply
     * is in, then either stores the response in the holder or throws KKException, so calling it
     * right after begin_ behaves like the blocking form. The AsyncResult must be the one returned
     * by a begin_cancelServiceMessage call.
     */
    public void end_cancelServiceMessage(CancelServiceMessageResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_cancelTopSession and writes into a CancelServiceTopResponseHolder. Like
     * every end_ method here, it takes the holder first and the AsyncResult second, the reverse of
     * the order in the blocking form's context overload.
     */
    public void end_cancelTopSession(CancelServiceTopResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_getHistoryMessage. The holder type is GetServiceMessageResponseHolder,
     * matching the request type rather than the operation name.
     */
    public void end_getHistoryMessage(GetServiceMessageResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_getServiceDetail. Inside a generic Callback, this call does not block,
     * because the callback fires only after the reply has arrived.
     */
    public void end_getServiceDetail(GetServiceDetailResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_getServiceMenu and fills a GetServiceMenuResponseHolder, or throws
     * KKException if the server raised it.
     */
    public void end_getServiceMenu(GetServiceMenuResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_getServiceSessionList and fills a GetServiceSessionListResponseHolder.
     */
    public void end_getServiceSessionList(GetServiceSessionListResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_getSubService; this is unrelated to end_subService below, which takes a
     * SubServiceResponseHolder.
     */
    public void end_getSubService(GetSubServiceResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_pushServiceMessage only; results of begin_pushServiceMessage6e go to the
     * next method.
     */
    public void end_pushServiceMessage(PushServiceMessageResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_pushServiceMessage6e and fills a PushServiceMessage6eResponseHolder.
     */
    public void end_pushServiceMessage6e(PushServiceMessage6eResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_queryServiceSession and fills a QueryServiceSessionResponseHolder.
     */
    public void end_queryServiceSession(QueryServiceSessionResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_readServiceMessage and fills a ReadServiceMessageResponseHolder, or throws
     * KKException.
     */
    public void end_readServiceMessage(ReadServiceMessageResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_sendServiceMessage only; results of begin_sendServiceMessage6e go to the
     * next method.
     */
    public void end_sendServiceMessage(SendServiceMessageResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_sendServiceMessage6e and fills a SendServiceMessage6eResponseHolder.
     */
    public void end_sendServiceMessage6e(SendServiceMessage6eResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_setMessageSwitch and fills a SetMessageSwitchResponseHolder.
     */
    public void end_setMessageSwitch(SetMessageSwitchResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_setTopSession and fills a SetServiceTopResponseHolder, the counterpart of
     * end_cancelTopSession above.
     */
    public void end_setTopSession(SetServiceTopResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_subService and fills a SubServiceResponseHolder.
     */
    public void end_subService(SubServiceResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_syncService and fills a SyncServiceResponseHolder, or throws KKException.
     */
    public void end_syncService(SyncServiceResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * Completes begin_unSubService and fills an UnSubServiceResponseHolder. This gives one end_
     * method for each of the 18 operations, so a newly added operation needs its own end_ method
     * here as well as its begin_ and blocking forms.
     */
    public void end_unSubService(UnSubServiceResponseHolder response, AsyncResult __result)
        throws KKException;
}
