/*
 * Client-side Ice proxy for the remote ::KK::AppManager object, turning each of its ten operations
 * into blocking, begin/end asynchronous and callback-style calls. For each operation, every public
 * overload funnels into one private begin_ method. That method checks that the proxy is twoway,
 * marshals the request struct into an OutgoingAsync and invokes it, and the matching end_ method
 * waits for the reply, rethrows failures and unmarshals the response struct into a holder. A
 * blocking call is begin_ with the synchronous flag set, followed at once by end_ on the same
 * result. Functional-callback calls reach end_ through a static _completed method that routes the
 * reply or exception to the caller's lambdas. The static members at the end cast plain proxies to
 * this type and read or write it on an Ice stream; the class declares no instance fields, so each
 * call's state lives only in its OutgoingAsync.
 */
package KK;

/**
 * Extends ObjectPrxHelperBase, whose inherited helpers (__checkTwowayOnly, __checkAsyncTwowayOnly,
 * getOutgoingAsync, checkedCastImpl, uncheckedCastImpl, __copyFrom) every method here relies on;
 * instances are made by __read and, through the class object handed to them, by the cast helpers.
 */
public final class AppManagerPrxHelper extends Ice.ObjectPrxHelperBase implements AppManagerPrx
{
    /**
     * Operation name written into the request and used to tag the OutgoingAsync; it must match the
     * server's operation exactly, and end_downloadAppPackage checks results against the same
     * constant, so begin_ and end_ must keep sharing it.
     */
    private static final String __downloadAppPackage_name = "downloadAppPackage";

    /**
     * Blocking call without a caller context: it passes null with explicitCtx false, so prepare
     * knows no map was supplied and the proxy's default context applies; the reply ends up in
     * rsp.value and only KKException escapes as a checked exception.
     */
    public void downloadAppPackage(DownloadAppPackageRequest req, DownloadAppPackageResponseHolder rsp)
        throws KKException
    {
        downloadAppPackage(req, rsp, null, false);
    }

    /**
     * Blocking call with a caller-supplied context; explicitCtx true tells prepare the map came
     * from the caller, so even a null __ctx here is treated differently from the overload above
     * that takes none.
     */
    public void downloadAppPackage(DownloadAppPackageRequest req, DownloadAppPackageResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        downloadAppPackage(req, rsp, __ctx, true);
    }

    /**
     * Shared blocking path for both public overloads; it builds nothing itself and only chains the
     * async begin_ and end_ so there is one marshalling routine per operation.
     */
    private void downloadAppPackage(DownloadAppPackageRequest req, DownloadAppPackageResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects a proxy that is not twoway before any request object is made; a reply is always
        // expected, so oneway or datagram proxies cannot carry this call.
        __checkTwowayOnly(__downloadAppPackage_name);
        // begin_ runs with synchronous true and no callback, then end_ blocks on that same result;
        // rsp is written only after a reply is unmarshalled, so on any exception rsp.value keeps
        // whatever it held before.
        end_downloadAppPackage(rsp, begin_downloadAppPackage(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts the call and returns at once with no callback; the caller must later pass the
     * returned AsyncResult to end_downloadAppPackage to get the response or the exception.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest req)
    {
        return begin_downloadAppPackage(req, null, false, false, null);
    }

    /**
     * Same as the plain async start but sends the caller's context; explicitCtx is true so prepare
     * uses this map rather than the proxy's default.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_downloadAppPackage(req, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form: the runtime calls it back with the AsyncResult on completion, and
     * the callback is expected to call end_downloadAppPackage with it to obtain the reply.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest req, Ice.Callback __cb)
    {
        return begin_downloadAppPackage(req, null, false, false, __cb);
    }

    /**
     * Generic callback plus explicit context; both this and the typed form reach the same private
     * begin_ because each callback type is accepted as a CallbackBase.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_downloadAppPackage(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form; it shares the five-argument private begin_ with the generic
     * Ice.Callback overloads, so marshalling and error handling are identical across them.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest req, Callback_AppManager_downloadAppPackage __cb)
    {
        return begin_downloadAppPackage(req, null, false, false, __cb);
    }

    /**
     * Typed callback with explicit context; the only difference from the previous overload is the
     * context map and the explicitCtx flag set to true.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest req, java.util.Map<String, String> __ctx, Callback_AppManager_downloadAppPackage __cb)
    {
        return begin_downloadAppPackage(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with separate handlers for the response, for user exceptions and for other Ice
     * exceptions; no sent handler is given, so null is passed in its place.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest req, IceInternal.Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downloadAppPackage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda form that also takes sentCb, which the runtime calls with a boolean once the request
     * has been written out; context stays null with explicitCtx false.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest req, IceInternal.Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadAppPackage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context and no sent handler.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downloadAppPackage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda form with explicit context and all four handlers; like every other public overload it
     * fixes synchronous to false.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadAppPackage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the four lambdas into a CallbackBase so the lambda overloads can share the single
     * marshalling begin_ below.
     */
    private Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous Functional_TwowayCallbackArg1UE keeps the four lambdas and overrides only
        // __completed, which hands the wrapper itself to the static completion method so the reply
        // or error reaches the matching lambda.
        return begin_downloadAppPackage(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<DownloadAppPackageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Runs when the call finishes; this is the wrapper, which is a
                // TwowayCallbackArg1UE of DownloadAppPackageResponse and so fits the first
                // parameter of __downloadAppPackage_completed.
                AppManagerPrxHelper.__downloadAppPackage_completed(this, __result);
            }
        });
    }

    /**
     * Core async path every overload ends in; __cb is null for blocking and plain async calls, and
     * __synchronous is true only when called from the private blocking method.
     */
    private Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async-flavoured twoway check; it throws straight out of begin_ before any OutgoingAsync
        // exists, so this error is never delivered through a callback.
        __checkAsyncTwowayOnly(__downloadAppPackage_name);
        // Obtains the per-call request object bound to this proxy, this operation name and the
        // callback; the same object is returned to the caller as the AsyncResult.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__downloadAppPackage_name, __cb);
        try
        {
            // Records the operation name, Normal mode, context and flags; it must run before
            // parameters are written. Normal rather than Idempotent means the runtime keeps
            // at-most-once semantics and does not transparently resend when the request may
            // already have reached the server.
            __result.prepare(__downloadAppPackage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter encapsulation in the default class format; the request must be
            // written between this call and endWriteParams.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct marshals itself; req must be non-null, since a
            // NullPointerException is not an Ice.Exception and would escape begin_ past the catch
            // below.
            req.__write(__os);
            // Closes the encapsulation so its size is fixed before the message goes out.
            __result.endWriteParams();
            // Sends or queues the request; for blocking calls the wait happens later in end_, not
            // here.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores the failure in the result instead of throwing, so a marshalling or send error
            // reaches the caller the same way a later failure would: from end_ or through the
            // callback's exception path.
            __result.abort(__ex);
        }
        // Returned even after abort, so the caller always holds a result that end_ can be called
        // on.
        return __result;
    }

    /**
     * Collects the outcome of a begin_downloadAppPackage call, blocking until it is done; on
     * success it fills rsp.value, otherwise it throws.
     */
    public void end_downloadAppPackage(DownloadAppPackageResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // Checks that the result came from this proxy and this operation and casts it; a result
        // from another operation, such as begin_getAppLogo, is rejected here.
        IceInternal.OutgoingAsync __ex = IceInternal.OutgoingAsync.check(__result, this, __downloadAppPackage_name);
        try
        {
            // Blocks until completion; local and system failures are thrown from inside the wait
            // itself, and false is returned only when the reply carries a user exception, which
            // the branch below rethrows.
            if(!__ex.__wait())
            {
                try
                {
                    // Unmarshals the user exception from the reply and throws it, so one of the
                    // two catches below always runs.
                    __ex.throwUserException();
                }
                catch(KKException __exc)
                {
                    // KKException is the only user exception the signature declares, so it passes
                    // through unchanged.
                    throw __exc;
                }
                catch(Ice.UserException __exc)
                {
                    // Any other user exception cannot be thrown from here, so it is wrapped in
                    // UnknownUserException with its type name and the original as cause; that
                    // wrapper is a local exception, not a user one.
                    throw new Ice.UnknownUserException(__exc.ice_name(), __exc);
                }
            }
            // Reached only on a normal reply; opens the reply encapsulation for reading.
            IceInternal.BasicStream __is = __ex.startReadParams();
            // A fresh response object each time, so the holder never shares state with an earlier
            // reply.
            rsp.value = new DownloadAppPackageResponse();
            rsp.value.__read(__is);
            // Must follow __read so the whole encapsulation is consumed and closed.
            __ex.endReadParams();
        }
        finally
        {
            if(__ex != null)
            {
                // Runs after success and after every exception thrown past check, handing the
                // result's message buffers back to the runtime for reuse; nothing read from the
                // result should be kept past this point.
                __ex.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for the lambda overloads: it calls end_ on the finished result and turns
     * its outcome into exactly one call on the callback.
     */
    public static void __downloadAppPackage_completed(Ice.TwowayCallbackArg1UE<DownloadAppPackageResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result rather than captured, so this static method serves
        // any AppManagerPrx; the cast holds because begin_downloadAppPackage is only declared on
        // that type.
        AppManagerPrx __proxy = (AppManagerPrx)__result.getProxy();
        // New holder per completion; its value is set only if end_ returns normally.
        DownloadAppPackageResponseHolder rsp = new DownloadAppPackageResponseHolder();
        try
        {
            // Called after completion, so the wait inside end_ returns without blocking.
            __proxy.end_downloadAppPackage(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exceptions, which here can only be KKException, go to the callback's
            // user-exception overload; return keeps response from also being called.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures such as connection errors, timeouts and the UnknownUserException
            // wrapper from end_ land here.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions are reported the same way; every failing branch returns before
            // response.
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ returned normally, so rsp.value holds the unmarshalled
        // DownloadAppPackageResponse.
        __cb.response(rsp.value);
    }

    /**
     * Wire name for getAppLogo; used by both twoway checks, getOutgoingAsync, prepare and the
     * OutgoingAsync.check in end_getAppLogo, so all of them must keep referring to this one
     * constant.
     */
    private static final String __getAppLogo_name = "getAppLogo";

    /**
     * Blocking form; the reply is a GetAppLogoResponse placed in rsp.value, and the default proxy
     * context is used because explicitCtx is false.
     */
    public void getAppLogo(GetAppLogoRequest req, GetAppLogoResponseHolder rsp)
        throws KKException
    {
        getAppLogo(req, rsp, null, false);
    }

    /**
     * Blocking form with caller context; explicitCtx true makes prepare use __ctx even if it is
     * null.
     */
    public void getAppLogo(GetAppLogoRequest req, GetAppLogoResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getAppLogo(req, rsp, __ctx, true);
    }

    private void getAppLogo(GetAppLogoRequest req, GetAppLogoResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails early on a oneway or datagram proxy, since this call needs a reply.
        __checkTwowayOnly(__getAppLogo_name);
        // begin_ then end_ on one result: the calling thread waits inside end_getAppLogo until the
        // reply or a failure arrives.
        end_getAppLogo(rsp, begin_getAppLogo(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start with no callback; end_getAppLogo on the returned result gives the
     * response or throws.
     */
    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest req)
    {
        return begin_getAppLogo(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_getAppLogo(req, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form; the callback receives the AsyncResult and must call
     * end_getAppLogo with it to get the response or the exception.
     */
    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest req, Ice.Callback __cb)
    {
        return begin_getAppLogo(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getAppLogo(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form for getAppLogo, sharing the five-argument private begin_ with the
     * generic callback overloads.
     */
    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest req, Callback_AppManager_getAppLogo __cb)
    {
        return begin_getAppLogo(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest req, java.util.Map<String, String> __ctx, Callback_AppManager_getAppLogo __cb)
    {
        return begin_getAppLogo(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without context or sent handler; the null sentCb is passed through to the
     * wrapper.
     */
    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest req, IceInternal.Functional_GenericCallback1<GetAppLogoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getAppLogo(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda form with a sent handler; context is absent, so explicitCtx stays false.
     */
    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest req, IceInternal.Functional_GenericCallback1<GetAppLogoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getAppLogo(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with explicit context; sentCb is passed as null.
     */
    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppLogoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getAppLogo(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppLogoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getAppLogo(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambdas so completion goes through __getAppLogo_completed, which calls
     * end_getAppLogo and picks the matching handler.
     */
    private Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetAppLogoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getAppLogo(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetAppLogoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Passes the wrapper itself; it is the TwowayCallbackArg1UE of GetAppLogoResponse
                // that the static method expects.
                AppManagerPrxHelper.__getAppLogo_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Throws from begin_ for a non-twoway proxy before any request object is allocated.
        __checkAsyncTwowayOnly(__getAppLogo_name);
        // The OutgoingAsync made here is both the request under construction and the AsyncResult
        // returned to the caller.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getAppLogo_name, __cb);
        try
        {
            // Must precede writing the parameters; Normal mode keeps at-most-once delivery for
            // this operation.
            __result.prepare(__getAppLogo_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // GetAppLogoRequest writes its own fields between the start and end of the
            // encapsulation; req must be non-null.
            req.__write(__os);
            __result.endWriteParams();
            // Sends or queues the request; any Ice.Exception raised here or above is stored by
            // abort instead of thrown.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Records the failure so end_getAppLogo rethrows it or the callback reports it.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_getAppLogo(GetAppLogoResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // Rejects results that belong to another proxy or to another operation than getAppLogo.
        IceInternal.OutgoingAsync __ex = IceInternal.OutgoingAsync.check(__result, this, __getAppLogo_name);
        try
        {
            // A false return means the server answered with a user exception; other failures were
            // already thrown by the wait.
            if(!__ex.__wait())
            {
                try
                {
                    __ex.throwUserException();
                }
                catch(KKException __exc)
                {
                    // Declared user exception: rethrown as is.
                    throw __exc;
                }
                catch(Ice.UserException __exc)
                {
                    // Undeclared user exception: wrapped in UnknownUserException with its type
                    // name.
                    throw new Ice.UnknownUserException(__exc.ice_name(), __exc);
                }
            }
            IceInternal.BasicStream __is = __ex.startReadParams();
            // New GetAppLogoResponse per call, filled from the reply stream and only then visible
            // through rsp.
            rsp.value = new GetAppLogoResponse();
            rsp.value.__read(__is);
            __ex.endReadParams();
        }
        finally
        {
            if(__ex != null)
            {
                // Buffers go back to the runtime on success and on failure alike.
                __ex.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion bridge for getAppLogo's lambda overloads; it delivers exactly one of
     * response or exception.
     */
    public static void __getAppLogo_completed(Ice.TwowayCallbackArg1UE<GetAppLogoResponse> __cb, Ice.AsyncResult __result)
    {
        // Proxy recovered from the finished result, so no proxy needs to be captured by the
        // wrapper.
        AppManagerPrx __proxy = (AppManagerPrx)__result.getProxy();
        GetAppLogoResponseHolder rsp = new GetAppLogoResponseHolder();
        try
        {
            // The call has already finished, so this end_ call reads the stored outcome without
            // waiting.
            __proxy.end_getAppLogo(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // KKException arrives here and is reported through the user-exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures, including UnknownUserException, go through the local-exception
            // overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Only after a normal end_ does the response handler see the GetAppLogoResponse.
        __cb.response(rsp.value);
    }

    /**
     * Wire name for getAppLogoBatch; must match the server operation and is the tag
     * end_getAppLogoBatch checks results against.
     */
    private static final String __getAppLogoBatch_name = "getAppLogoBatch";

    /**
     * Blocking form returning a GetAppLogoBatchResponse in rsp.value; no caller context is sent.
     */
    public void getAppLogoBatch(GetAppLogoBatchRequest req, GetAppLogoBatchResponseHolder rsp)
        throws KKException
    {
        getAppLogoBatch(req, rsp, null, false);
    }

    /**
     * Blocking form that sends the caller's context, flagged as explicit.
     */
    public void getAppLogoBatch(GetAppLogoBatchRequest req, GetAppLogoBatchResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getAppLogoBatch(req, rsp, __ctx, true);
    }

    private void getAppLogoBatch(GetAppLogoBatchRequest req, GetAppLogoBatchResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A reply is required, so a non-twoway proxy is refused before anything is sent.
        __checkTwowayOnly(__getAppLogoBatch_name);
        // Synchronous flag true and null callback; end_getAppLogoBatch does the waiting and
        // unmarshalling.
        end_getAppLogoBatch(rsp, begin_getAppLogoBatch(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts getAppLogoBatch without a callback; the caller collects the outcome with
     * end_getAppLogoBatch.
     */
    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest req)
    {
        return begin_getAppLogoBatch(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_getAppLogoBatch(req, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form; the callback calls end_getAppLogoBatch with the AsyncResult it
     * receives to obtain the batch response.
     */
    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest req, Ice.Callback __cb)
    {
        return begin_getAppLogoBatch(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getAppLogoBatch(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant; both callback kinds share the same marshalling begin_.
     */
    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest req, Callback_AppManager_getAppLogoBatch __cb)
    {
        return begin_getAppLogoBatch(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest req, java.util.Map<String, String> __ctx, Callback_AppManager_getAppLogoBatch __cb)
    {
        return begin_getAppLogoBatch(req, __ctx, true, false, __cb);
    }

    /**
     * Three-lambda form; a null sent handler is forwarded.
     */
    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest req, IceInternal.Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getAppLogoBatch(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest req, IceInternal.Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getAppLogoBatch(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getAppLogoBatch(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getAppLogoBatch(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda adapter; its __completed routes through __getAppLogoBatch_completed.
     */
    private Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getAppLogoBatch(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetAppLogoBatchResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Completion hook handing the wrapper to the static bridge.
                AppManagerPrxHelper.__getAppLogoBatch_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async twoway check; its exception is thrown from begin_, not delivered to a callback.
        __checkAsyncTwowayOnly(__getAppLogoBatch_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getAppLogoBatch_name, __cb);
        try
        {
            // Operation name, Normal mode and context are fixed before the batch request is
            // written.
            __result.prepare(__getAppLogoBatch_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The batch request struct writes itself into the open encapsulation.
            req.__write(__os);
            __result.endWriteParams();
            // Invoke is the last step; a failure anywhere in this block is turned into a stored
            // result by abort.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The stored exception resurfaces from end_getAppLogoBatch or in the callback.
            __result.abort(__ex);
        }
        // The result is returned whether or not abort ran.
        return __result;
    }

    public void end_getAppLogoBatch(GetAppLogoBatchResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // Confirms the result belongs to this proxy and to getAppLogoBatch before using it.
        IceInternal.OutgoingAsync __ex = IceInternal.OutgoingAsync.check(__result, this, __getAppLogoBatch_name);
        try
        {
            // Waits for completion; false signals a user exception in the reply.
            if(!__ex.__wait())
            {
                try
                {
                    __ex.throwUserException();
                }
                catch(KKException __exc)
                {
                    // KKException passes through since the signature declares it.
                    throw __exc;
                }
                catch(Ice.UserException __exc)
                {
                    // Other user exceptions become UnknownUserException carrying their type name.
                    throw new Ice.UnknownUserException(__exc.ice_name(), __exc);
                }
            }
            IceInternal.BasicStream __is = __ex.startReadParams();
            // The response object is created only on success, so rsp.value is untouched after a
            // failure.
            rsp.value = new GetAppLogoBatchResponse();
            rsp.value.__read(__is);
            // Closes the reply encapsulation after the struct has been read.
            __ex.endReadParams();
        }
        finally
        {
            if(__ex != null)
            {
                // Releases the message buffers for reuse on every path past check.
                __ex.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge for getAppLogoBatch: end_ first, then exactly one callback.
     */
    public static void __getAppLogoBatch_completed(Ice.TwowayCallbackArg1UE<GetAppLogoBatchResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds since only an AppManagerPrx can start this operation.
        AppManagerPrx __proxy = (AppManagerPrx)__result.getProxy();
        GetAppLogoBatchResponseHolder rsp = new GetAppLogoBatchResponseHolder();
        try
        {
            // Reads the stored outcome; the call has completed, so this does not block.
            __proxy.end_getAppLogoBatch(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exceptions are reported through the user-exception path and the method returns.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exceptions, including the UnknownUserException wrapper, are reported through
            // the exception path.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions also end the method without a response.
            __cb.exception(__ex);
            return;
        }
        // Success path: the GetAppLogoBatchResponse goes to the response handler.
        __cb.response(rsp.value);
    }

    /**
     * Wire name for getUserAppList; its request and response types are GetAppListRequest and
     * GetAppListResponse, so the name string and the type names do not match one to one.
     */
    private static final String __getUserAppList_name = "getUserAppList";

    /**
     * Blocking form; the reply arrives as a GetAppListResponse in rsp.value.
     */
    public void getUserAppList(GetAppListRequest req, GetAppListResponseHolder rsp)
        throws KKException
    {
        getUserAppList(req, rsp, null, false);
    }

    /**
     * Blocking form with an explicit caller context.
     */
    public void getUserAppList(GetAppListRequest req, GetAppListResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getUserAppList(req, rsp, __ctx, true);
    }

    private void getUserAppList(GetAppListRequest req, GetAppListResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Refuses non-twoway proxies up front.
        __checkTwowayOnly(__getUserAppList_name);
        // The blocking call is begin_ with synchronous true followed by end_getUserAppList on the
        // same result.
        end_getUserAppList(rsp, begin_getUserAppList(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; collect the reply with end_getUserAppList.
     */
    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest req)
    {
        return begin_getUserAppList(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_getUserAppList(req, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form; the callback passes its AsyncResult to end_getUserAppList to get
     * the list response.
     */
    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest req, Ice.Callback __cb)
    {
        return begin_getUserAppList(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getUserAppList(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form for getUserAppList.
     */
    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest req, Callback_AppManager_getUserAppList __cb)
    {
        return begin_getUserAppList(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest req, java.util.Map<String, String> __ctx, Callback_AppManager_getUserAppList __cb)
    {
        return begin_getUserAppList(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form whose response handler takes a GetAppListResponse.
     */
    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest req, IceInternal.Functional_GenericCallback1<GetAppListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserAppList(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest req, IceInternal.Functional_GenericCallback1<GetAppListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserAppList(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserAppList(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserAppList(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda adapter routing completion through __getUserAppList_completed.
     */
    private Ice.AsyncResult begin_getUserAppList(GetAppListRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetAppListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserAppList(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetAppListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__getUserAppList_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_getUserAppList(GetAppListRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async twoway check, thrown directly from begin_.
        __checkAsyncTwowayOnly(__getUserAppList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getUserAppList_name, __cb);
        try
        {
            // Prepared with the getUserAppList name; the request type on the next lines is
            // GetAppListRequest.
            __result.prepare(__getUserAppList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Request marshalled into the open encapsulation; req must be non-null.
            req.__write(__os);
            __result.endWriteParams();
            // Sends or queues the request; Ice.Exception failures from this block go to abort.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored for end_getUserAppList or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_getUserAppList(GetAppListResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // Only results from this proxy's getUserAppList calls are accepted.
        IceInternal.OutgoingAsync __ex = IceInternal.OutgoingAsync.check(__result, this, __getUserAppList_name);
        try
        {
            // Blocks until done; only a user-exception reply yields false.
            if(!__ex.__wait())
            {
                try
                {
                    __ex.throwUserException();
                }
                catch(KKException __exc)
                {
                    // Declared KKException rethrown unchanged.
                    throw __exc;
                }
                catch(Ice.UserException __exc)
                {
                    // Undeclared user exception wrapped in UnknownUserException.
                    throw new Ice.UnknownUserException(__exc.ice_name(), __exc);
                }
            }
            IceInternal.BasicStream __is = __ex.startReadParams();
            // Fresh GetAppListResponse filled from the reply.
            rsp.value = new GetAppListResponse();
            rsp.value.__read(__is);
            __ex.endReadParams();
        }
        finally
        {
            if(__ex != null)
            {
                // Message buffers handed back for reuse.
                __ex.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for getUserAppList lambdas; one outcome is delivered per call.
     */
    public static void __getUserAppList_completed(Ice.TwowayCallbackArg1UE<GetAppListResponse> __cb, Ice.AsyncResult __result)
    {
        AppManagerPrx __proxy = (AppManagerPrx)__result.getProxy();
        GetAppListResponseHolder rsp = new GetAppListResponseHolder();
        try
        {
            // end_ reads the completed result without waiting.
            __proxy.end_getUserAppList(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // KKException reported through the user-exception path.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures reported through the general exception path.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Response handler receives the GetAppListResponse only on success.
        __cb.response(rsp.value);
    }

    /**
     * Wire name getUserAppList6, a separate server operation from getUserAppList with its own
     * request and response types.
     */
    private static final String __getUserAppList6_name = "getUserAppList6";

    /**
     * Blocking form; the reply is a GetAppListResponse6 in rsp.value.
     */
    public void getUserAppList6(GetAppListRequest6 req, GetAppListResponse6Holder rsp)
        throws KKException
    {
        getUserAppList6(req, rsp, null, false);
    }

    /**
     * Blocking form sending an explicit context.
     */
    public void getUserAppList6(GetAppListRequest6 req, GetAppListResponse6Holder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getUserAppList6(req, rsp, __ctx, true);
    }

    private void getUserAppList6(GetAppListRequest6 req, GetAppListResponse6Holder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A twoway proxy is required since a reply is awaited.
        __checkTwowayOnly(__getUserAppList6_name);
        // Same blocking pattern: begin_ with synchronous true, then end_getUserAppList6 waits and
        // unmarshals.
        end_getUserAppList6(rsp, begin_getUserAppList6(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts getUserAppList6 asynchronously; pair with end_getUserAppList6.
     */
    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 req)
    {
        return begin_getUserAppList6(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 req, java.util.Map<String, String> __ctx)
    {
        return begin_getUserAppList6(req, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form; the callback calls end_getUserAppList6 with the result it is
     * given.
     */
    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 req, Ice.Callback __cb)
    {
        return begin_getUserAppList6(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getUserAppList6(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form, sharing the private begin_ with the generic one.
     */
    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 req, Callback_AppManager_getUserAppList6 __cb)
    {
        return begin_getUserAppList6(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 req, java.util.Map<String, String> __ctx, Callback_AppManager_getUserAppList6 __cb)
    {
        return begin_getUserAppList6(req, __ctx, true, false, __cb);
    }

    /**
     * Three-lambda form; the response handler receives a GetAppListResponse6.
     */
    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 req, IceInternal.Functional_GenericCallback1<GetAppListResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserAppList6(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 req, IceInternal.Functional_GenericCallback1<GetAppListResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserAppList6(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppListResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserAppList6(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppListResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserAppList6(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda adapter whose __completed calls __getUserAppList6_completed.
     */
    private Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetAppListResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserAppList6(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetAppListResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__getUserAppList6_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async-side twoway check; fails before an OutgoingAsync is created.
        __checkAsyncTwowayOnly(__getUserAppList6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getUserAppList6_name, __cb);
        try
        {
            // Prepared with Normal mode, so a possibly delivered request is not resent
            // automatically.
            __result.prepare(__getUserAppList6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // GetAppListRequest6 writes itself into the parameter encapsulation.
            req.__write(__os);
            __result.endWriteParams();
            // Invoke sends or queues; failures above are caught and stored.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stored failure resurfaces from end_getUserAppList6 or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_getUserAppList6(GetAppListResponse6Holder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // Results from another operation or proxy are refused before use.
        IceInternal.OutgoingAsync __ex = IceInternal.OutgoingAsync.check(__result, this, __getUserAppList6_name);
        try
        {
            // False means a user exception came back from the server.
            if(!__ex.__wait())
            {
                try
                {
                    __ex.throwUserException();
                }
                catch(KKException __exc)
                {
                    // KKException passes through.
                    throw __exc;
                }
                catch(Ice.UserException __exc)
                {
                    // Any other user exception is wrapped in UnknownUserException.
                    throw new Ice.UnknownUserException(__exc.ice_name(), __exc);
                }
            }
            IceInternal.BasicStream __is = __ex.startReadParams();
            // New GetAppListResponse6 per reply, assigned before it is read into.
            rsp.value = new GetAppListResponse6();
            rsp.value.__read(__is);
            __ex.endReadParams();
        }
        finally
        {
            if(__ex != null)
            {
                // Buffers returned for reuse whether end_ succeeds or throws.
                __ex.cacheMessageBuffers();
            }
        }
    }

    /**
     * Bridge delivering getUserAppList6's outcome to the lambda wrapper.
     */
    public static void __getUserAppList6_completed(Ice.TwowayCallbackArg1UE<GetAppListResponse6> __cb, Ice.AsyncResult __result)
    {
        AppManagerPrx __proxy = (AppManagerPrx)__result.getProxy();
        GetAppListResponse6Holder rsp = new GetAppListResponse6Holder();
        try
        {
            // The call has finished, so this returns or throws at once.
            __proxy.end_getUserAppList6(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception branch; return keeps response from also being called.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception branch.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Success: the GetAppListResponse6 reaches the response handler.
        __cb.response(rsp.value);
    }

    /**
     * Wire name for queryAppCategory, shared by both twoway checks, getOutgoingAsync, prepare and
     * check.
     */
    private static final String __queryAppCategory_name = "queryAppCategory";

    /**
     * Blocking form; reply is a QueryAppCategoryResponse in rsp.value.
     */
    public void queryAppCategory(QueryAppCategoryRequest req, QueryAppCategoryResponseHolder rsp)
        throws KKException
    {
        queryAppCategory(req, rsp, null, false);
    }

    /**
     * Blocking form with the caller's context marked explicit.
     */
    public void queryAppCategory(QueryAppCategoryRequest req, QueryAppCategoryResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryAppCategory(req, rsp, __ctx, true);
    }

    private void queryAppCategory(QueryAppCategoryRequest req, QueryAppCategoryResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Non-twoway proxies are refused before any request is built.
        __checkTwowayOnly(__queryAppCategory_name);
        // Blocking call chains begin_ and end_queryAppCategory on one result.
        end_queryAppCategory(rsp, begin_queryAppCategory(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start without callback; the outcome comes from end_queryAppCategory.
     */
    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest req)
    {
        return begin_queryAppCategory(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_queryAppCategory(req, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form; the callback calls end_queryAppCategory with its AsyncResult to
     * get the category response.
     */
    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest req, Ice.Callback __cb)
    {
        return begin_queryAppCategory(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryAppCategory(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form for queryAppCategory.
     */
    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest req, Callback_AppManager_queryAppCategory __cb)
    {
        return begin_queryAppCategory(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest req, java.util.Map<String, String> __ctx, Callback_AppManager_queryAppCategory __cb)
    {
        return begin_queryAppCategory(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form whose response handler takes a QueryAppCategoryResponse.
     */
    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest req, IceInternal.Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppCategory(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest req, IceInternal.Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppCategory(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppCategory(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppCategory(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda adapter routed through __queryAppCategory_completed.
     */
    private Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppCategory(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<QueryAppCategoryResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__queryAppCategory_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async twoway check thrown straight from begin_.
        __checkAsyncTwowayOnly(__queryAppCategory_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__queryAppCategory_name, __cb);
        try
        {
            // Header fields set before the request body is written.
            __result.prepare(__queryAppCategory_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // QueryAppCategoryRequest marshals itself; a null req fails outside the Ice.Exception
            // catch.
            req.__write(__os);
            __result.endWriteParams();
            // Sends or queues the request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures during marshalling or sending are stored rather than thrown.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_queryAppCategory(QueryAppCategoryResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // Verifies the result matches this proxy and queryAppCategory.
        IceInternal.OutgoingAsync __ex = IceInternal.OutgoingAsync.check(__result, this, __queryAppCategory_name);
        try
        {
            // Waits for the reply; false only for a user exception.
            if(!__ex.__wait())
            {
                try
                {
                    __ex.throwUserException();
                }
                catch(KKException __exc)
                {
                    // KKException rethrown unchanged.
                    throw __exc;
                }
                catch(Ice.UserException __exc)
                {
                    // Other user exceptions wrapped as UnknownUserException.
                    throw new Ice.UnknownUserException(__exc.ice_name(), __exc);
                }
            }
            IceInternal.BasicStream __is = __ex.startReadParams();
            // Fresh QueryAppCategoryResponse read from the reply.
            rsp.value = new QueryAppCategoryResponse();
            rsp.value.__read(__is);
            __ex.endReadParams();
        }
        finally
        {
            if(__ex != null)
            {
                // Buffers released for reuse on every path after check.
                __ex.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for queryAppCategory lambdas.
     */
    public static void __queryAppCategory_completed(Ice.TwowayCallbackArg1UE<QueryAppCategoryResponse> __cb, Ice.AsyncResult __result)
    {
        AppManagerPrx __proxy = (AppManagerPrx)__result.getProxy();
        QueryAppCategoryResponseHolder rsp = new QueryAppCategoryResponseHolder();
        try
        {
            // Non-blocking here because the call has finished.
            __proxy.end_queryAppCategory(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // KKException goes to the user-exception path.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exceptions go to the general exception path.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Response delivered only after a normal end_.
        __cb.response(rsp.value);
    }

    /**
     * Wire name for queryAppInfo, distinct from queryAppInfo6 and queryAppInfo6e below, each with
     * its own request and response types.
     */
    private static final String __queryAppInfo_name = "queryAppInfo";

    /**
     * Blocking form; the reply is a QueryAppInfoResponse in rsp.value.
     */
    public void queryAppInfo(QueryAppInfoRequest req, QueryAppInfoResponseHolder rsp)
        throws KKException
    {
        queryAppInfo(req, rsp, null, false);
    }

    /**
     * Blocking form with explicit context.
     */
    public void queryAppInfo(QueryAppInfoRequest req, QueryAppInfoResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryAppInfo(req, rsp, __ctx, true);
    }

    private void queryAppInfo(QueryAppInfoRequest req, QueryAppInfoResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A reply is expected, so the proxy must be twoway.
        __checkTwowayOnly(__queryAppInfo_name);
        // begin_ with synchronous true, then end_queryAppInfo waits and fills rsp.
        end_queryAppInfo(rsp, begin_queryAppInfo(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start; collect with end_queryAppInfo.
     */
    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest req)
    {
        return begin_queryAppInfo(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_queryAppInfo(req, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form; the callback calls end_queryAppInfo with the result it receives.
     */
    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest req, Ice.Callback __cb)
    {
        return begin_queryAppInfo(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryAppInfo(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form for queryAppInfo.
     */
    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest req, Callback_AppManager_queryAppInfo __cb)
    {
        return begin_queryAppInfo(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest req, java.util.Map<String, String> __ctx, Callback_AppManager_queryAppInfo __cb)
    {
        return begin_queryAppInfo(req, __ctx, true, false, __cb);
    }

    /**
     * Three-lambda form; a null sent handler is forwarded.
     */
    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest req, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppInfo(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest req, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppInfo(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppInfo(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppInfo(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda adapter that completes via __queryAppInfo_completed.
     */
    private Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppInfo(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<QueryAppInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__queryAppInfo_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async-side twoway check, before allocation of the request object.
        __checkAsyncTwowayOnly(__queryAppInfo_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__queryAppInfo_name, __cb);
        try
        {
            // Normal mode: at-most-once delivery is kept for queryAppInfo.
            __result.prepare(__queryAppInfo_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // QueryAppInfoRequest written inside the encapsulation.
            req.__write(__os);
            __result.endWriteParams();
            // Sends or queues the request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure kept in the result for end_ or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_queryAppInfo(QueryAppInfoResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // Only this proxy's queryAppInfo results are accepted.
        IceInternal.OutgoingAsync __ex = IceInternal.OutgoingAsync.check(__result, this, __queryAppInfo_name);
        try
        {
            // Blocks; false only when the reply holds a user exception.
            if(!__ex.__wait())
            {
                try
                {
                    __ex.throwUserException();
                }
                catch(KKException __exc)
                {
                    // KKException passes through.
                    throw __exc;
                }
                catch(Ice.UserException __exc)
                {
                    // Undeclared user exceptions become UnknownUserException.
                    throw new Ice.UnknownUserException(__exc.ice_name(), __exc);
                }
            }
            IceInternal.BasicStream __is = __ex.startReadParams();
            // New QueryAppInfoResponse per reply.
            rsp.value = new QueryAppInfoResponse();
            rsp.value.__read(__is);
            __ex.endReadParams();
        }
        finally
        {
            if(__ex != null)
            {
                // Buffers returned to the runtime.
                __ex.cacheMessageBuffers();
            }
        }
    }

    /**
     * Bridge from queryAppInfo completion to the lambda handlers.
     */
    public static void __queryAppInfo_completed(Ice.TwowayCallbackArg1UE<QueryAppInfoResponse> __cb, Ice.AsyncResult __result)
    {
        AppManagerPrx __proxy = (AppManagerPrx)__result.getProxy();
        QueryAppInfoResponseHolder rsp = new QueryAppInfoResponseHolder();
        try
        {
            // Reads the finished outcome without waiting.
            __proxy.end_queryAppInfo(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception reported; method returns.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception reported; method returns.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Success path only.
        __cb.response(rsp.value);
    }

    /**
     * Wire name for queryAppInfo6; its own constant keeps begin_ and end_ checks for this
     * operation separate from queryAppInfo's.
     */
    private static final String __queryAppInfo6_name = "queryAppInfo6";

    /**
     * Blocking form; the reply is a QueryAppInfoResponse6.
     */
    public void queryAppInfo6(QueryAppInfoRequest6 req, QueryAppInfoResponse6Holder rsp)
        throws KKException
    {
        queryAppInfo6(req, rsp, null, false);
    }

    /**
     * Blocking form with explicit context.
     */
    public void queryAppInfo6(QueryAppInfoRequest6 req, QueryAppInfoResponse6Holder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryAppInfo6(req, rsp, __ctx, true);
    }

    private void queryAppInfo6(QueryAppInfoRequest6 req, QueryAppInfoResponse6Holder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Refuses non-twoway proxies first.
        __checkTwowayOnly(__queryAppInfo6_name);
        // Chains begin_ and end_queryAppInfo6 on one blocking result.
        end_queryAppInfo6(rsp, begin_queryAppInfo6(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start paired with end_queryAppInfo6.
     */
    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 req)
    {
        return begin_queryAppInfo6(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 req, java.util.Map<String, String> __ctx)
    {
        return begin_queryAppInfo6(req, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form; the callback calls end_queryAppInfo6 with its AsyncResult.
     */
    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 req, Ice.Callback __cb)
    {
        return begin_queryAppInfo6(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryAppInfo6(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form for queryAppInfo6.
     */
    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 req, Callback_AppManager_queryAppInfo6 __cb)
    {
        return begin_queryAppInfo6(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 req, java.util.Map<String, String> __ctx, Callback_AppManager_queryAppInfo6 __cb)
    {
        return begin_queryAppInfo6(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form whose response handler takes a QueryAppInfoResponse6.
     */
    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 req, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppInfo6(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 req, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppInfo6(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppInfo6(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppInfo6(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda adapter routed via __queryAppInfo6_completed.
     */
    private Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppInfo6(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<QueryAppInfoResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__queryAppInfo6_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async twoway check thrown from begin_.
        __checkAsyncTwowayOnly(__queryAppInfo6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__queryAppInfo6_name, __cb);
        try
        {
            // Prepared with the queryAppInfo6 name, so the server dispatches to that operation
            // rather than queryAppInfo.
            __result.prepare(__queryAppInfo6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // QueryAppInfoRequest6 marshals itself.
            req.__write(__os);
            __result.endWriteParams();
            // Sends or queues the request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failure stored in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_queryAppInfo6(QueryAppInfoResponse6Holder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // A result from queryAppInfo or queryAppInfo6e is refused here, since the operation names
        // differ.
        IceInternal.OutgoingAsync __ex = IceInternal.OutgoingAsync.check(__result, this, __queryAppInfo6_name);
        try
        {
            // Waits; false marks a user-exception reply.
            if(!__ex.__wait())
            {
                try
                {
                    __ex.throwUserException();
                }
                catch(KKException __exc)
                {
                    // KKException rethrown as is.
                    throw __exc;
                }
                catch(Ice.UserException __exc)
                {
                    // Other user exceptions wrapped in UnknownUserException.
                    throw new Ice.UnknownUserException(__exc.ice_name(), __exc);
                }
            }
            IceInternal.BasicStream __is = __ex.startReadParams();
            // Fresh QueryAppInfoResponse6 read from the reply.
            rsp.value = new QueryAppInfoResponse6();
            rsp.value.__read(__is);
            __ex.endReadParams();
        }
        finally
        {
            if(__ex != null)
            {
                // Message buffers released.
                __ex.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for queryAppInfo6 lambdas.
     */
    public static void __queryAppInfo6_completed(Ice.TwowayCallbackArg1UE<QueryAppInfoResponse6> __cb, Ice.AsyncResult __result)
    {
        AppManagerPrx __proxy = (AppManagerPrx)__result.getProxy();
        QueryAppInfoResponse6Holder rsp = new QueryAppInfoResponse6Holder();
        try
        {
            // Reads the completed outcome.
            __proxy.end_queryAppInfo6(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception path.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception path.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Response only on success.
        __cb.response(rsp.value);
    }

    /**
     * Wire name for queryAppInfo6e, a third operation separate from queryAppInfo and
     * queryAppInfo6.
     */
    private static final String __queryAppInfo6e_name = "queryAppInfo6e";

    /**
     * Blocking form; the reply is a QueryAppInfoResponse6e.
     */
    public void queryAppInfo6e(QueryAppInfoRequest6e req, QueryAppInfoResponse6eHolder rsp)
        throws KKException
    {
        queryAppInfo6e(req, rsp, null, false);
    }

    /**
     * Blocking form with explicit context.
     */
    public void queryAppInfo6e(QueryAppInfoRequest6e req, QueryAppInfoResponse6eHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryAppInfo6e(req, rsp, __ctx, true);
    }

    private void queryAppInfo6e(QueryAppInfoRequest6e req, QueryAppInfoResponse6eHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway required for a reply.
        __checkTwowayOnly(__queryAppInfo6e_name);
        // begin_ with synchronous true, then end_queryAppInfo6e.
        end_queryAppInfo6e(rsp, begin_queryAppInfo6e(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start; collect with end_queryAppInfo6e.
     */
    public Ice.AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e req)
    {
        return begin_queryAppInfo6e(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e req, java.util.Map<String, String> __ctx)
    {
        return begin_queryAppInfo6e(req, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form; the callback calls end_queryAppInfo6e with the result.
     */
    public Ice.AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e req, Ice.Callback __cb)
    {
        return begin_queryAppInfo6e(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryAppInfo6e(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form for queryAppInfo6e.
     */
    public Ice.AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e req, Callback_AppManager_queryAppInfo6e __cb)
    {
        return begin_queryAppInfo6e(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e req, java.util.Map<String, String> __ctx, Callback_AppManager_queryAppInfo6e __cb)
    {
        return begin_queryAppInfo6e(req, __ctx, true, false, __cb);
    }

    /**
     * Three-lambda form; the response handler takes a QueryAppInfoResponse6e.
     */
    public Ice.AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e req, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6e> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppInfo6e(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e req, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6e> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppInfo6e(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6e> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppInfo6e(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6e> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppInfo6e(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda adapter completing via __queryAppInfo6e_completed.
     */
    private Ice.AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6e> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppInfo6e(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<QueryAppInfoResponse6e>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__queryAppInfo6e_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_queryAppInfo6e(QueryAppInfoRequest6e req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async twoway check before the request object exists.
        __checkAsyncTwowayOnly(__queryAppInfo6e_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__queryAppInfo6e_name, __cb);
        try
        {
            // Name, Normal mode and context set before the body.
            __result.prepare(__queryAppInfo6e_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // QueryAppInfoRequest6e written into the encapsulation.
            req.__write(__os);
            __result.endWriteParams();
            // Sends or queues the request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored for later reporting.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_queryAppInfo6e(QueryAppInfoResponse6eHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // Result must come from this proxy's queryAppInfo6e.
        IceInternal.OutgoingAsync __ex = IceInternal.OutgoingAsync.check(__result, this, __queryAppInfo6e_name);
        try
        {
            // False only for a user-exception reply.
            if(!__ex.__wait())
            {
                try
                {
                    __ex.throwUserException();
                }
                catch(KKException __exc)
                {
                    // KKException passes through.
                    throw __exc;
                }
                catch(Ice.UserException __exc)
                {
                    // Other user exceptions wrapped.
                    throw new Ice.UnknownUserException(__exc.ice_name(), __exc);
                }
            }
            IceInternal.BasicStream __is = __ex.startReadParams();
            // New QueryAppInfoResponse6e per reply.
            rsp.value = new QueryAppInfoResponse6e();
            rsp.value.__read(__is);
            __ex.endReadParams();
        }
        finally
        {
            if(__ex != null)
            {
                // Buffers returned on every path.
                __ex.cacheMessageBuffers();
            }
        }
    }

    /**
     * Bridge delivering queryAppInfo6e's outcome to the lambdas.
     */
    public static void __queryAppInfo6e_completed(Ice.TwowayCallbackArg1UE<QueryAppInfoResponse6e> __cb, Ice.AsyncResult __result)
    {
        AppManagerPrx __proxy = (AppManagerPrx)__result.getProxy();
        QueryAppInfoResponse6eHolder rsp = new QueryAppInfoResponse6eHolder();
        try
        {
            // Non-blocking read of the finished result.
            __proxy.end_queryAppInfo6e(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception path.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception path.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Success delivers the QueryAppInfoResponse6e.
        __cb.response(rsp.value);
    }

    /**
     * Wire name for queryAppPackage, the last operation of this proxy.
     */
    private static final String __queryAppPackage_name = "queryAppPackage";

    /**
     * Blocking form; the reply is a QueryAppPackageResponse in rsp.value.
     */
    public void queryAppPackage(QueryAppPackageRequest req, QueryAppPackageResponseHolder rsp)
        throws KKException
    {
        queryAppPackage(req, rsp, null, false);
    }

    /**
     * Blocking form with explicit context.
     */
    public void queryAppPackage(QueryAppPackageRequest req, QueryAppPackageResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryAppPackage(req, rsp, __ctx, true);
    }

    private void queryAppPackage(QueryAppPackageRequest req, QueryAppPackageResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Non-twoway proxies are refused up front.
        __checkTwowayOnly(__queryAppPackage_name);
        // Chains begin_ and end_queryAppPackage for the blocking call.
        end_queryAppPackage(rsp, begin_queryAppPackage(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start; collect with end_queryAppPackage.
     */
    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest req)
    {
        return begin_queryAppPackage(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_queryAppPackage(req, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form; the callback calls end_queryAppPackage with its AsyncResult.
     */
    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest req, Ice.Callback __cb)
    {
        return begin_queryAppPackage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryAppPackage(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form for queryAppPackage.
     */
    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest req, Callback_AppManager_queryAppPackage __cb)
    {
        return begin_queryAppPackage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest req, java.util.Map<String, String> __ctx, Callback_AppManager_queryAppPackage __cb)
    {
        return begin_queryAppPackage(req, __ctx, true, false, __cb);
    }

    /**
     * Three-lambda form; a null sent handler is forwarded.
     */
    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest req, IceInternal.Functional_GenericCallback1<QueryAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppPackage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest req, IceInternal.Functional_GenericCallback1<QueryAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppPackage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppPackage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppPackage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda adapter completing via __queryAppPackage_completed.
     */
    private Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QueryAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppPackage(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<QueryAppPackageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__queryAppPackage_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async twoway check thrown from begin_.
        __checkAsyncTwowayOnly(__queryAppPackage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__queryAppPackage_name, __cb);
        try
        {
            // Normal mode keeps at-most-once delivery.
            __result.prepare(__queryAppPackage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // QueryAppPackageRequest writes itself; req must be non-null.
            req.__write(__os);
            __result.endWriteParams();
            // Sends or queues the request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_queryAppPackage(QueryAppPackageResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // Only this proxy's queryAppPackage results pass.
        IceInternal.OutgoingAsync __ex = IceInternal.OutgoingAsync.check(__result, this, __queryAppPackage_name);
        try
        {
            // Waits; false signals a user exception.
            if(!__ex.__wait())
            {
                try
                {
                    __ex.throwUserException();
                }
                catch(KKException __exc)
                {
                    // KKException rethrown.
                    throw __exc;
                }
                catch(Ice.UserException __exc)
                {
                    // Other user exceptions wrapped in UnknownUserException.
                    throw new Ice.UnknownUserException(__exc.ice_name(), __exc);
                }
            }
            IceInternal.BasicStream __is = __ex.startReadParams();
            // Fresh QueryAppPackageResponse read from the reply.
            rsp.value = new QueryAppPackageResponse();
            rsp.value.__read(__is);
            __ex.endReadParams();
        }
        finally
        {
            if(__ex != null)
            {
                // Buffers released for reuse.
                __ex.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for queryAppPackage lambdas.
     */
    public static void __queryAppPackage_completed(Ice.TwowayCallbackArg1UE<QueryAppPackageResponse> __cb, Ice.AsyncResult __result)
    {
        AppManagerPrx __proxy = (AppManagerPrx)__result.getProxy();
        QueryAppPackageResponseHolder rsp = new QueryAppPackageResponseHolder();
        try
        {
            // Reads the finished outcome.
            __proxy.end_queryAppPackage(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception path.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception path.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Response delivered only on success.
        __cb.response(rsp.value);
    }

    /**
     * Asks the remote object whether it supports ice_staticId() and returns null when it does not;
     * because this makes a remote call, it can throw Ice local exceptions. The class objects let
     * checkedCastImpl build an AppManagerPrxHelper around the same reference.
     */
    public static AppManagerPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), AppManagerPrx.class, AppManagerPrxHelper.class);
    }

    /**
     * Checked cast whose remote type check carries the given context.
     */
    public static AppManagerPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), AppManagerPrx.class, AppManagerPrxHelper.class);
    }

    /**
     * Checked cast to the named facet of the same object; the type check is made against that
     * facet.
     */
    public static AppManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), AppManagerPrx.class, AppManagerPrxHelper.class);
    }

    /**
     * Facet checked cast with a context for the remote check.
     */
    public static AppManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), AppManagerPrx.class, AppManagerPrxHelper.class);
    }

    /**
     * Builds an AppManagerPrx without contacting the server; a wrong target only shows up later
     * when an operation fails.
     */
    public static AppManagerPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, AppManagerPrx.class, AppManagerPrxHelper.class);
    }

    /**
     * Unchecked cast to the named facet; no remote call is made.
     */
    public static AppManagerPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, AppManagerPrx.class, AppManagerPrxHelper.class);
    }

    /**
     * Type ids in a fixed order: index 0 is the base ::Ice::Object and index 1 is this interface,
     * and ice_staticId depends on that order.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::AppManager"
    };

    /**
     * Returns __ids[1], "::KK::AppManager", the id checkedCast tests the remote object against.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Marshals the proxy reference; a null v is written as a null proxy, which __read turns back
     * into null.
     */
    public static void __write(IceInternal.BasicStream __os, AppManagerPrx v)
    {
        __os.writeProxy(v);
    }

    public static AppManagerPrx __read(IceInternal.BasicStream __is)
    {
        // Reads a plain proxy reference from the stream.
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy on the wire yields null rather than an empty helper.
        if(proxy != null)
        {
            // Wraps the reference in this helper type so the caller gets a typed AppManagerPrx
            // without a remote check.
            AppManagerPrxHelper result = new AppManagerPrxHelper();
            // Copies the reference and its settings from the plain proxy into the new helper.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Version id used by Java serialization of this proxy class.
     */
    public static final long serialVersionUID = 0L;
}
