/*
 * Declares the client-side proxy for a remote router object offering five operations, each
 * reachable three ways: a blocking call that fills a response holder, a begin_ call that starts
 * the request and returns an Ice.AsyncResult, and an end_ call that turns that result back into
 * the response. When begin_ is used without a callback, the caller must keep the AsyncResult and
 * later pass it to the matching end_ method. Every form has a twin that also takes a string map
 * sent as the Ice request context.
 */
package KK;

/**
 * Extends Ice.ObjectPrx, so a SystemRouterPrx can be passed wherever a plain proxy is expected and
 * keeps that type's generic operations alongside the ones below.
 */
public interface SystemRouterPrx extends Ice.ObjectPrx
{
    /**
     * The reply comes back through rsp rather than a return value: the caller supplies a holder
     * and reads rsp.value once the call returns. The thread blocks until then, and a KKException
     * raised by the server is rethrown here.
     */
    public void getCorpInfo(GetCorpInfoRequest req, GetCorpInfoResponseHolder rsp)
        throws KKException;

    /**
     * Same blocking call, but __ctx is sent as the Ice request context, string key/value pairs the
     * server can read, for this one invocation only.
     */
    public void getCorpInfo(GetCorpInfoRequest req, GetCorpInfoResponseHolder rsp, java.util.Map<java.lang.String, java.lang.String> __ctx)
        throws KKException;

    /**
     * Returns at once without waiting for the reply; the returned AsyncResult must later be given
     * to end_getCorpInfo, which waits if the reply is still pending and then yields the response
     * or throws.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest req);

    /**
     * Non-blocking start that also attaches __ctx to the request, as in the blocking context form.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx);

    /**
     * Generic callback form: Ice calls __cb when the request completes, and that callback is
     * expected to call end_getCorpInfo on the AsyncResult it receives to obtain the response or
     * the exception.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest req, Ice.Callback __cb);

    /**
     * Generic callback form with a per-call request context.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    /**
     * Typed callback form: the type of __cb is bound to this operation, so it cannot be confused
     * with the callback of another SystemRouter operation.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest req, Callback_SystemRouter_getCorpInfo __cb);

    /**
     * Typed callback form with a per-call request context.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getCorpInfo __cb);

    /**
     * Functional form: __responseCb is typed with GetCorpInfoResponse, so the result arrives
     * without a holder; __userExceptionCb receives user exceptions such as KKException, and
     * __exceptionCb receives Ice.Exception for local or transport failures.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest req, IceInternal.Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Functional form that also sends __ctx; the map comes before the three callbacks.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Adds __sentCb, a boolean callback Ice calls once the request has been passed to the
     * transport, so a caller can tell when it left apart from when the reply arrives.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest req, IceInternal.Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Fullest functional form: request context, the three outcome callbacks and the sent callback.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Completes any begin_getCorpInfo call: __result must come from that operation, the response
     * is stored in rsp.value, and a KKException from the server is thrown here instead; it blocks
     * if the reply has not yet arrived.
     */
    public void end_getCorpInfo(GetCorpInfoResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Blocking call with its own request and response types, distinct from those of getCorpInfo,
     * so values of one cannot be passed to the other even though the calling pattern is identical.
     */
    public void getCorpInfoNew(GetCorpInfoNewRequest req, GetCorpInfoNewResponseHolder rsp)
        throws KKException;

    public void getCorpInfoNew(GetCorpInfoNewRequest req, GetCorpInfoNewResponseHolder rsp, java.util.Map<java.lang.String, java.lang.String> __ctx)
        throws KKException;

    /**
     * The returned AsyncResult must be finished with end_getCorpInfoNew, not with the end_ method
     * of another operation.
     */
    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest req);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest req, Callback_SystemRouter_getCorpInfoNew __cb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getCorpInfoNew __cb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest req, IceInternal.Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest req, IceInternal.Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Collects a begin_getCorpInfoNew result into rsp, or throws the server's KKException.
     */
    public void end_getCorpInfoNew(GetCorpInfoNewResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Blocking call whose request and response types, GetCorpUrlRequest and GetCorpUrlResponse,
     * are shared with getCorpUrlNew below.
     */
    public void getCorpUrl(GetCorpUrlRequest req, GetCorpUrlResponseHolder rsp)
        throws KKException;

    public void getCorpUrl(GetCorpUrlRequest req, GetCorpUrlResponseHolder rsp, java.util.Map<java.lang.String, java.lang.String> __ctx)
        throws KKException;

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest req);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest req, Callback_SystemRouter_getCorpUrl __cb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getCorpUrl __cb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest req, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest req, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Finishes a begin_getCorpUrl call, filling rsp or throwing KKException.
     */
    public void end_getCorpUrl(GetCorpUrlResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Uses exactly the same request and response types as getCorpUrl, so a caller can switch
     * between the two by name alone; they are still separate remote operations.
     */
    public void getCorpUrlNew(GetCorpUrlRequest req, GetCorpUrlResponseHolder rsp)
        throws KKException;

    public void getCorpUrlNew(GetCorpUrlRequest req, GetCorpUrlResponseHolder rsp, java.util.Map<java.lang.String, java.lang.String> __ctx)
        throws KKException;

    /**
     * This AsyncResult belongs to getCorpUrlNew and must be finished with end_getCorpUrlNew;
     * because the types match those of getCorpUrl, passing it to end_getCorpUrl would still
     * compile.
     */
    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest req);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest req, Callback_SystemRouter_getCorpUrlNew __cb);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getCorpUrlNew __cb);

    /**
     * Functional form; the response callback takes GetCorpUrlResponse, the same type getCorpUrl
     * delivers.
     */
    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest req, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest req, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getCorpUrlNew(GetCorpUrlResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Blocking call that fills a GetSystemConfigResponseHolder, following the same pattern as the
     * operations above.
     */
    public void getSystemConfig(GetSystemConfigRequest req, GetSystemConfigResponseHolder rsp)
        throws KKException;

    public void getSystemConfig(GetSystemConfigRequest req, GetSystemConfigResponseHolder rsp, java.util.Map<java.lang.String, java.lang.String> __ctx)
        throws KKException;

    /**
     * Non-blocking start; pair the returned AsyncResult with end_getSystemConfig.
     */
    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest req);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest req, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest req, Callback_SystemRouter_getSystemConfig __cb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getSystemConfig __cb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest req, IceInternal.Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest req, IceInternal.Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest req, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Finishes a begin_getSystemConfig call, filling rsp or throwing KKException.
     */
    public void end_getSystemConfig(GetSystemConfigResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;
}
