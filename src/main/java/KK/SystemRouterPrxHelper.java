/*
 * Acts as the client-side proxy for a remote ::KK::SystemRouter object reached through the Ice
 * runtime, with five two-way operations that all follow one pipeline. Each blocking call and each
 * public begin_ overload funnels into a private begin_ that rejects proxies unable to carry a
 * reply, marshals the request struct into an OutgoingAsync and invokes it. The matching end_
 * method waits on that result, turns a failure reply into a thrown exception, and unmarshals the
 * response struct into a holder the caller supplies. Callback-style begins route completion
 * through a static _completed method, which calls end_ on the proxy and forwards the outcome to
 * the callback. Static cast helpers and stream read and write helpers let other code obtain and
 * pass these proxies.
 */
package KK;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;

public final class SystemRouterPrxHelper extends Ice.ObjectPrxHelperBase implements SystemRouterPrx
{
    /**
     * Operation names are sent on the wire and also passed to the two-way checks and to
     * OutgoingAsync.check, so each must match exactly the name the server dispatches on.
     */
    private static final String __getCorpInfoNew_name = "getCorpInfoNew";

    private static final String __getCorpInfo_name = "getCorpInfo";

    /**
     * Used only by the getCorpUrlNew methods, which otherwise reuse the GetCorpUrl request and
     * response types.
     */
    private static final String __getCorpUrlNew_name = "getCorpUrlNew";

    private static final String __getCorpUrl_name = "getCorpUrl";

    private static final String __getSystemConfig_name = "getSystemConfig";

    public static final long serialVersionUID = 0L;

    /**
     * The interface's own id must stay at index 1, after the base ::Ice::Object id, because
     * ice_staticId returns __ids[1] and checkedCast tests against that value.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::SystemRouter"
    };

    /**
     * Blocking form with no explicit context: explicitCtx false tells prepare to send the proxy's
     * default context, and on success response.value holds the reply.
     */
    public void getCorpInfo(GetCorpInfoRequest request, KK.GetCorpInfoResponseHolder response) throws KKException
    {
        getCorpInfo(request, response, null, false);
    }

    /**
     * Blocking form with a per-call context: explicitCtx true makes the given map replace the
     * proxy's default context for this single request.
     */
    public void getCorpInfo(GetCorpInfoRequest request, KK.GetCorpInfoResponseHolder response, java.util.Map<String, String> context) throws KKException
    {
        getCorpInfo(request, response, context, true);
    }

    private void getCorpInfo(GetCorpInfoRequest request, KK.GetCorpInfoResponseHolder response, java.util.Map<String, String> context, boolean explicitCtx) throws KKException
    {
        // Fails before anything is sent if the proxy is oneway or datagram, since there would be
        // no reply to fill the holder.
        __checkTwowayOnly(__getCorpInfo_name);
        // Runs the asynchronous core with synchronous set to true and no callback, then blocks in
        // end_getCorpInfo on the returned result, so the blocking and callback paths share one
        // marshalling and unmarshalling route.
        end_getCorpInfo(response, begin_getCorpInfo(request, context, explicitCtx, true, null));
    }

    /**
     * Returns the pending AsyncResult at once; the caller must later hand it to end_getCorpInfo
     * with a holder to obtain the response or the exception.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest request)
    {
        return begin_getCorpInfo(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest request, java.util.Map<String, String> context)
    {
        return begin_getCorpInfo(request, context, true, false, null);
    }

    /**
     * Generic Ice.Callback form: the callback is notified on completion and must itself call
     * end_getCorpInfo on the result to read the response.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest request, Ice.Callback __cb)
    {
        return begin_getCorpInfo(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest request, java.util.Map<String, String> context, Ice.Callback __cb)
    {
        return begin_getCorpInfo(request, context, true, false, __cb);
    }

    /**
     * The typed callback object is passed through unchanged as the CallbackBase of the core send
     * path.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest request, Callback_SystemRouter_getCorpInfo __cb)
    {
        return begin_getCorpInfo(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest request, java.util.Map<String, String> context, Callback_SystemRouter_getCorpInfo __cb)
    {
        return begin_getCorpInfo(request, context, true, false, __cb);
    }

    /**
     * Takes separate handlers for the response, for a user exception and for any other exception;
     * no sent callback is registered in this overload.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest request, Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpInfo(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Like the previous overload but also registers a sent callback, which receives a boolean from
     * the runtime once the request has been written out.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest request, Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCorpInfo(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpInfo(request, context, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCorpInfo(request, context, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the functional handlers in a two-way adapter whose completion hook calls
     * __getCorpInfo_completed, so the reply is read through the same end_getCorpInfo that blocking
     * callers use.
     */
    private Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCorpInfo(request, context, explicitCtx, synchronous, new Functional_TwowayCallbackArg1UE<GetCorpInfoResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                KK.SystemRouterPrxHelper.__getCorpInfo_completed(this, __result);
            }
        });
    }

    /**
     * Core send path shared by every getCorpInfo entry point; __cb is null for the blocking call
     * and for the plain begin overloads.
     */
    private Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        // Asynchronous callers never pass through __checkTwowayOnly, so the reply requirement is
        // enforced again here.
        __checkAsyncTwowayOnly(__getCorpInfo_name);
        // The outgoing request object is bound to the callback and doubles as the AsyncResult
        // returned to the caller.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getCorpInfo_name, __cb);
        try
        {
            // Builds the request header: Normal mode marks the call as not idempotent, and context
            // together with explicitCtx decide which context map travels with it.
            __result.prepare(__getCorpInfo_name, Ice.OperationMode.Normal, context, explicitCtx, synchronous);
            // startWriteParams must come before the struct is written and endWriteParams must
            // close the encapsulation before invoke, otherwise the encapsulation is not finished
            // when the request is sent.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Local failures during prepare, marshalling or sending are not thrown here; abort
            // records them on the result, so end_getCorpInfo rethrows them or the callback
            // receives them.
            __result.abort(ex);
        }
        // Returned on both the invoked and the aborted path, so every outcome is read back through
        // end_getCorpInfo.
        return __result;
    }

    /**
     * Collects the outcome of any begin_getCorpInfo call: it blocks until the reply arrives, then
     * either throws or stores a newly read GetCorpInfoResponse in response.value.
     */
    public void end_getCorpInfo(KK.GetCorpInfoResponseHolder response, Ice.AsyncResult __result) throws KKException
    {
        // Rejects an AsyncResult that was not produced by this proxy for getCorpInfo, for example
        // one returned by begin_getSystemConfig, before any waiting happens.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __getCorpInfo_name);
        try
        {
            // A false return means the reply carries a user exception instead of results.
            if(!__og.__wait())
            {
                try
                {
                    // The declared KKException is rethrown unchanged. Any other user exception the
                    // interface does not declare is wrapped as UnknownUserException carrying its
                    // Ice type name, so callers only see checked exceptions in the signature.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Opens the reply encapsulation; the struct reads its fields in the same order the
            // server wrote them.
            IceInternal.BasicStream __is = __og.startReadParams();
            // A fresh response object is allocated on every call, so a holder reused across calls
            // never keeps fields left over from an earlier reply.
            response.value = new KK.GetCorpInfoResponse();
            response.value.__read(__is);
            // Closes the reply encapsulation after the struct has been read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Runs whether end_getCorpInfo returns or throws, handing the request's message
                // buffers back for reuse by later calls.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for the functional adapter: turns the finished AsyncResult into a single
     * call on __cb, either an exception callback or the response callback.
     */
    public static void __getCorpInfo_completed(Ice.TwowayCallbackArg1UE<KK.GetCorpInfoResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast succeeds because the result was created by a SystemRouterPrxHelper, which
        // implements SystemRouterPrx.
        KK.SystemRouterPrx __proxy = (KK.SystemRouterPrx)__result.getProxy();
        KK.GetCorpInfoResponseHolder __ret = new KK.GetCorpInfoResponseHolder();
        try
        {
            // Calling end_getCorpInfo here gives callback users exactly the same unmarshalling and
            // exception mapping as blocking callers.
            __proxy.end_getCorpInfo(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Both the declared KKException and the wrapped UnknownUserException land here and go
            // to the UserException overload of __cb.exception.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local and system exceptions both go to the Ice.Exception overload, and each branch
            // returns so the response callback never fires after a failure.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_getCorpInfo returned normally, so __ret.value holds the response
        // read for this call.
        __cb.response((KK.GetCorpInfoResponse)__ret.value);
    }

    /**
     * Blocking getCorpInfoNew with the proxy's default context; the flow is the same as
     * getCorpInfo, but it sends GetCorpInfoNewRequest and reads GetCorpInfoNewResponse.
     */
    public void getCorpInfoNew(GetCorpInfoNewRequest request, KK.GetCorpInfoNewResponseHolder response) throws KKException
    {
        getCorpInfoNew(request, response, null, false);
    }

    public void getCorpInfoNew(GetCorpInfoNewRequest request, KK.GetCorpInfoNewResponseHolder response, java.util.Map<String, String> context) throws KKException
    {
        getCorpInfoNew(request, response, context, true);
    }

    private void getCorpInfoNew(GetCorpInfoNewRequest request, KK.GetCorpInfoNewResponseHolder response, java.util.Map<String, String> context, boolean explicitCtx) throws KKException
    {
        // Stops oneway and datagram proxies before sending, because the holder can only be filled
        // from a reply.
        __checkTwowayOnly(__getCorpInfoNew_name);
        // Blocks in end_getCorpInfoNew on the result of the synchronous begin, with no callback
        // attached.
        end_getCorpInfoNew(response, begin_getCorpInfoNew(request, context, explicitCtx, true, null));
    }

    /**
     * Returns immediately; the caller must pass the result to end_getCorpInfoNew later.
     */
    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest request)
    {
        return begin_getCorpInfoNew(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest request, java.util.Map<String, String> context)
    {
        return begin_getCorpInfoNew(request, context, true, false, null);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest request, Ice.Callback __cb)
    {
        return begin_getCorpInfoNew(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest request, java.util.Map<String, String> context, Ice.Callback __cb)
    {
        return begin_getCorpInfoNew(request, context, true, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest request, Callback_SystemRouter_getCorpInfoNew __cb)
    {
        return begin_getCorpInfoNew(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest request, java.util.Map<String, String> context, Callback_SystemRouter_getCorpInfoNew __cb)
    {
        return begin_getCorpInfoNew(request, context, true, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest request, Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpInfoNew(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest request, Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCorpInfoNew(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpInfoNew(request, context, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCorpInfoNew(request, context, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Completion is routed to __getCorpInfoNew_completed and not to the getCorpInfo hook, so the
     * reply is read as a GetCorpInfoNewResponse.
     */
    private Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCorpInfoNew(request, context, explicitCtx, synchronous, new Functional_TwowayCallbackArg1UE<GetCorpInfoNewResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                KK.SystemRouterPrxHelper.__getCorpInfoNew_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        // Repeats the reply check for asynchronous callers, who never pass through
        // __checkTwowayOnly.
        __checkAsyncTwowayOnly(__getCorpInfoNew_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getCorpInfoNew_name, __cb);
        try
        {
            // The operation name passed here decides which server method runs; the rest of the
            // core matches the getCorpInfo send path.
            __result.prepare(__getCorpInfoNew_name, Ice.OperationMode.Normal, context, explicitCtx, synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Recorded failures come back out of end_getCorpInfoNew or through the callback; they
            // are not thrown from begin.
            __result.abort(ex);
        }
        return __result;
    }

    public void end_getCorpInfoNew(KK.GetCorpInfoNewResponseHolder response, Ice.AsyncResult __result) throws KKException
    {
        // Refuses a result that belongs to a different operation or proxy.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __getCorpInfoNew_name);
        try
        {
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are wrapped as UnknownUserException so that only
                    // KKException escapes as a checked exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // Every call gets a new response object, so nothing carries over between calls that
            // reuse a holder.
            response.value = new KK.GetCorpInfoNewResponse();
            response.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffers are released for reuse on both success and failure.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Delivers exactly one callback: an exception from end_getCorpInfoNew, or the
     * GetCorpInfoNewResponse it read.
     */
    public static void __getCorpInfoNew_completed(Ice.TwowayCallbackArg1UE<KK.GetCorpInfoNewResponse> __cb, Ice.AsyncResult __result)
    {
        KK.SystemRouterPrx __proxy = (KK.SystemRouterPrx)__result.getProxy();
        KK.GetCorpInfoNewResponseHolder __ret = new KK.GetCorpInfoNewResponseHolder();
        try
        {
            __proxy.end_getCorpInfoNew(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Runs only after a normal return from end_getCorpInfoNew.
        __cb.response((KK.GetCorpInfoNewResponse)__ret.value);
    }

    /**
     * Blocking getCorpUrl with the proxy's default context; response.value is filled from the
     * reply or a KKException is thrown.
     */
    public void getCorpUrl(GetCorpUrlRequest request, KK.GetCorpUrlResponseHolder response) throws KKException
    {
        getCorpUrl(request, response, null, false);
    }

    public void getCorpUrl(GetCorpUrlRequest request, KK.GetCorpUrlResponseHolder response, java.util.Map<String, String> context) throws KKException
    {
        getCorpUrl(request, response, context, true);
    }

    private void getCorpUrl(GetCorpUrlRequest request, KK.GetCorpUrlResponseHolder response, java.util.Map<String, String> context, boolean explicitCtx) throws KKException
    {
        // Requires a two-way proxy, since the holder is filled from the reply.
        __checkTwowayOnly(__getCorpUrl_name);
        end_getCorpUrl(response, begin_getCorpUrl(request, context, explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest request)
    {
        return begin_getCorpUrl(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest request, java.util.Map<String, String> context)
    {
        return begin_getCorpUrl(request, context, true, false, null);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest request, Ice.Callback __cb)
    {
        return begin_getCorpUrl(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest request, java.util.Map<String, String> context, Ice.Callback __cb)
    {
        return begin_getCorpUrl(request, context, true, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest request, Callback_SystemRouter_getCorpUrl __cb)
    {
        return begin_getCorpUrl(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest request, java.util.Map<String, String> context, Callback_SystemRouter_getCorpUrl __cb)
    {
        return begin_getCorpUrl(request, context, true, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest request, Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpUrl(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest request, Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCorpUrl(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpUrl(request, context, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCorpUrl(request, context, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCorpUrl(request, context, explicitCtx, synchronous, new Functional_TwowayCallbackArg1UE<GetCorpUrlResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                KK.SystemRouterPrxHelper.__getCorpUrl_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        // Rejects proxies that cannot carry a reply before any request is built.
        __checkAsyncTwowayOnly(__getCorpUrl_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getCorpUrl_name, __cb);
        try
        {
            // Sends the operation in Normal mode with the context chosen by the calling overload.
            __result.prepare(__getCorpUrl_name, Ice.OperationMode.Normal, context, explicitCtx, synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // A failure while sending is stored on the result, and the result is still returned.
            __result.abort(ex);
        }
        return __result;
    }

    public void end_getCorpUrl(KK.GetCorpUrlResponseHolder response, Ice.AsyncResult __result) throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __getCorpUrl_name);
        try
        {
            // A false return signals a user exception in the reply; the branch below converts it
            // into a thrown exception.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any user exception other than KKException reaches callers as
                    // UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // The response is read into a new GetCorpUrlResponse before being stored in the
            // holder.
            response.value = new KK.GetCorpUrlResponse();
            response.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Runs whether end_getCorpUrl returns or throws, so buffers are always released.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook that converts end_getCorpUrl's outcome into one response or exception
     * callback.
     */
    public static void __getCorpUrl_completed(Ice.TwowayCallbackArg1UE<KK.GetCorpUrlResponse> __cb, Ice.AsyncResult __result)
    {
        KK.SystemRouterPrx __proxy = (KK.SystemRouterPrx)__result.getProxy();
        KK.GetCorpUrlResponseHolder __ret = new KK.GetCorpUrlResponseHolder();
        try
        {
            __proxy.end_getCorpUrl(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Reached only after end_getCorpUrl returned normally.
        __cb.response((KK.GetCorpUrlResponse)__ret.value);
    }

    /**
     * Blocking getCorpUrlNew uses the same GetCorpUrlRequest and GetCorpUrlResponseHolder types as
     * getCorpUrl, but every path sends the operation name getCorpUrlNew, so the server dispatches
     * it as a separate operation.
     */
    public void getCorpUrlNew(GetCorpUrlRequest request, KK.GetCorpUrlResponseHolder response) throws KKException
    {
        getCorpUrlNew(request, response, null, false);
    }

    public void getCorpUrlNew(GetCorpUrlRequest request, KK.GetCorpUrlResponseHolder response, java.util.Map<String, String> context) throws KKException
    {
        getCorpUrlNew(request, response, context, true);
    }

    private void getCorpUrlNew(GetCorpUrlRequest request, KK.GetCorpUrlResponseHolder response, java.util.Map<String, String> context, boolean explicitCtx) throws KKException
    {
        __checkTwowayOnly(__getCorpUrlNew_name);
        // Blocks in end_getCorpUrlNew; the begin and end must use the same operation name, or the
        // check in end_ rejects the result.
        end_getCorpUrlNew(response, begin_getCorpUrlNew(request, context, explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest request)
    {
        return begin_getCorpUrlNew(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest request, java.util.Map<String, String> context)
    {
        return begin_getCorpUrlNew(request, context, true, false, null);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest request, Ice.Callback __cb)
    {
        return begin_getCorpUrlNew(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest request, java.util.Map<String, String> context, Ice.Callback __cb)
    {
        return begin_getCorpUrlNew(request, context, true, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest request, Callback_SystemRouter_getCorpUrlNew __cb)
    {
        return begin_getCorpUrlNew(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest request, java.util.Map<String, String> context, Callback_SystemRouter_getCorpUrlNew __cb)
    {
        return begin_getCorpUrlNew(request, context, true, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest request, Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpUrlNew(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest request, Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCorpUrlNew(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpUrlNew(request, context, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCorpUrlNew(request, context, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Completion is routed to __getCorpUrlNew_completed, which reads the reply through
        // end_getCorpUrlNew rather than end_getCorpUrl.
        return begin_getCorpUrlNew(request, context, explicitCtx, synchronous, new Functional_TwowayCallbackArg1UE<GetCorpUrlResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                KK.SystemRouterPrxHelper.__getCorpUrlNew_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getCorpUrlNew_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getCorpUrlNew_name, __cb);
        try
        {
            // Only this name differs from the getCorpUrl send path; the request struct is
            // marshalled the same way.
            __result.prepare(__getCorpUrlNew_name, Ice.OperationMode.Normal, context, explicitCtx, synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    public void end_getCorpUrlNew(KK.GetCorpUrlResponseHolder response, Ice.AsyncResult __result) throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __getCorpUrlNew_name);
        try
        {
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are wrapped so that only KKException is thrown as
                    // a checked exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // Read into a new GetCorpUrlResponse, the same type getCorpUrl returns.
            response.value = new KK.GetCorpUrlResponse();
            response.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for getCorpUrlNew, typed on GetCorpUrlResponse like the getCorpUrl hook.
     */
    public static void __getCorpUrlNew_completed(Ice.TwowayCallbackArg1UE<KK.GetCorpUrlResponse> __cb, Ice.AsyncResult __result)
    {
        KK.SystemRouterPrx __proxy = (KK.SystemRouterPrx)__result.getProxy();
        KK.GetCorpUrlResponseHolder __ret = new KK.GetCorpUrlResponseHolder();
        try
        {
            __proxy.end_getCorpUrlNew(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Reached only after end_getCorpUrlNew returned normally.
        __cb.response((KK.GetCorpUrlResponse)__ret.value);
    }

    /**
     * Blocking getSystemConfig with the proxy's default context; it fills a
     * GetSystemConfigResponseHolder or throws KKException.
     */
    public void getSystemConfig(GetSystemConfigRequest request, KK.GetSystemConfigResponseHolder response) throws KKException
    {
        getSystemConfig(request, response, null, false);
    }

    public void getSystemConfig(GetSystemConfigRequest request, KK.GetSystemConfigResponseHolder response, java.util.Map<String, String> context) throws KKException
    {
        getSystemConfig(request, response, context, true);
    }

    private void getSystemConfig(GetSystemConfigRequest request, KK.GetSystemConfigResponseHolder response, java.util.Map<String, String> context, boolean explicitCtx) throws KKException
    {
        __checkTwowayOnly(__getSystemConfig_name);
        // Runs the synchronous begin with no callback and then waits in end_getSystemConfig.
        end_getSystemConfig(response, begin_getSystemConfig(request, context, explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest request)
    {
        return begin_getSystemConfig(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest request, java.util.Map<String, String> context)
    {
        return begin_getSystemConfig(request, context, true, false, null);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest request, Ice.Callback __cb)
    {
        return begin_getSystemConfig(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest request, java.util.Map<String, String> context, Ice.Callback __cb)
    {
        return begin_getSystemConfig(request, context, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest request, Callback_SystemRouter_getSystemConfig __cb)
    {
        return begin_getSystemConfig(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest request, java.util.Map<String, String> context, Callback_SystemRouter_getSystemConfig __cb)
    {
        return begin_getSystemConfig(request, context, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest request, Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSystemConfig(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest request, Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSystemConfig(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSystemConfig(request, context, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSystemConfig(request, context, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // The adapter's completion goes to __getSystemConfig_completed, which unmarshals through
        // end_getSystemConfig.
        return begin_getSystemConfig(request, context, explicitCtx, synchronous, new Functional_TwowayCallbackArg1UE<GetSystemConfigResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                KK.SystemRouterPrxHelper.__getSystemConfig_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSystemConfig_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSystemConfig_name, __cb);
        try
        {
            // Normal mode again, so this call is not marked idempotent either.
            __result.prepare(__getSystemConfig_name, Ice.OperationMode.Normal, context, explicitCtx, synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failures are kept on the result for end_getSystemConfig or the callback to report.
            __result.abort(ex);
        }
        return __result;
    }

    public void end_getSystemConfig(KK.GetSystemConfigResponseHolder response, Ice.AsyncResult __result) throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __getSystemConfig_name);
        try
        {
            if(!__og.__wait())
            {
                try
                {
                    // Rethrows the reply's user exception; KKException passes through and anything
                    // else is wrapped below.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A fresh GetSystemConfigResponse is allocated for each reply.
            response.value = new KK.GetSystemConfigResponse();
            response.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Message buffers are handed back on every exit from end_getSystemConfig.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for getSystemConfig; like the other hooks it calls exactly one of the
     * callback's methods.
     */
    public static void __getSystemConfig_completed(Ice.TwowayCallbackArg1UE<KK.GetSystemConfigResponse> __cb, Ice.AsyncResult __result)
    {
        KK.SystemRouterPrx __proxy = (KK.SystemRouterPrx)__result.getProxy();
        KK.GetSystemConfigResponseHolder __ret = new KK.GetSystemConfigResponseHolder();
        try
        {
            __proxy.end_getSystemConfig(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Reached only when no exception came out of end_getSystemConfig.
        __cb.response((KK.GetSystemConfigResponse)__ret.value);
    }

    /**
     * Asks the server whether the target object supports ::KK::SystemRouter and returns null if it
     * does not; this costs a remote call.
     */
    public static KK.SystemRouterPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), KK.SystemRouterPrx.class, KK.SystemRouterPrxHelper.class);
    }

    /**
     * Same remote type check, with the given context sent on that check's request.
     */
    public static KK.SystemRouterPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), KK.SystemRouterPrx.class, KK.SystemRouterPrxHelper.class);
    }

    /**
     * Checks the named facet of the target object, and the returned proxy refers to that facet.
     */
    public static KK.SystemRouterPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), KK.SystemRouterPrx.class, KK.SystemRouterPrxHelper.class);
    }

    public static KK.SystemRouterPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), KK.SystemRouterPrx.class, KK.SystemRouterPrxHelper.class);
    }

    /**
     * Narrows without contacting the server, so a target of the wrong type only shows up as an
     * error when an operation is invoked.
     */
    public static KK.SystemRouterPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, KK.SystemRouterPrx.class, KK.SystemRouterPrxHelper.class);
    }

    /**
     * Unchecked narrowing to the named facet, again with no remote call.
     */
    public static KK.SystemRouterPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, KK.SystemRouterPrx.class, KK.SystemRouterPrxHelper.class);
    }

    /**
     * Returns __ids[1], which is ::KK::SystemRouter, the type id that checkedCast tests.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Writes the proxy as a proxy reference in the stream.
     */
    public static void __write(IceInternal.BasicStream __os, SystemRouterPrx v)
    {
        __os.writeProxy(v);
    }

    public static SystemRouterPrx __read(IceInternal.BasicStream __is)
    {
        // Reads a proxy reference, which may be null.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // A new helper takes on the read proxy's reference through __copyFrom, giving the
            // caller the typed operations without any remote call.
            SystemRouterPrxHelper result = new SystemRouterPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        // A null proxy in the stream gives null, not an empty helper.
        return null;
    }
}
