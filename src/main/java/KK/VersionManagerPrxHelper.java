/*
 * Client-side stub for a remote version service, reached over Ice two-way requests with six
 * operations: checkVersion, checkVersionNew, checkVersionNew2, downloadPackage,
 * downloadPackageFinish and getVersion. For each operation, the public synchronous and begin_
 * overloads only fill in defaults and all funnel into one private core begin_ method. That method
 * marshals the request struct into an OutgoingAsync and invokes it. The matching end_ method waits
 * for the reply, turns a failed reply into an exception, or unmarshals the response struct into a
 * holder. Callback-based calls reach the same end_ method through a static *_completed router. The
 * static cast helpers and __read build typed proxies by copying an existing proxy's reference into
 * a new instance.
 */
package KK;

import IceInternal.BasicStream;

/**
 * Implements VersionManagerPrx on top of the Ice proxy base, so every operation inherits the
 * proxy's connection, timeout and default context settings. The class holds no per-call state of
 * its own; every in-flight call lives in the OutgoingAsync object returned by getOutgoingAsync,
 * which is why begin_ and end_ can run on different threads.
 */
public final class VersionManagerPrxHelper extends Ice.ObjectPrxHelperBase implements VersionManagerPrx
{
    /**
     * Operation name that is sent on the wire, checked by __checkTwowayOnly and later matched by
     * OutgoingAsync.check in the end_ method. It must equal the server's operation name exactly,
     * and begin_ and end_ must use the same constant, or end_ rejects the AsyncResult.
     */
    private static final String __checkVersionNew2_name = "checkVersionNew2";

    /**
     * Used for checkVersionNew, which takes a CheckVersionNewRequest but returns the same
     * CheckVersionResponse as checkVersion; checkVersionNew2 takes the same request type under its
     * own name and returns a different response type.
     */
    private static final String __checkVersionNew_name = "checkVersionNew";

    private static final String __checkVersion_name = "checkVersion";

    private static final String __downloadPackageFinish_name = "downloadPackageFinish";

    private static final String __downloadPackage_name = "downloadPackage";

    private static final String __getVersion_name = "getVersion";

    /**
     * Blocking call with no caller context: passes a null map with explicitCtx false, so the
     * runtime falls back to the proxy's own default context rather than treating null as the
     * context to send.
     */
    @Override
    public void checkVersion(CheckVersionRequest request, CheckVersionResponseHolder response)
        throws KKException
    {
        checkVersion(request, response, null, false);
    }

    /**
     * Blocking call with an explicit context: explicitCtx is true, so the runtime sends this map
     * in place of the proxy's default context instead of merging the two.
     */
    @Override
    public void checkVersion(CheckVersionRequest request, CheckVersionResponseHolder response,
                             java.util.Map<String, String> context)
        throws KKException
    {
        checkVersion(request, response, context, true);
    }

    /**
     * Shared blocking path: it starts the same asynchronous machinery as the begin_ overloads with
     * synchronous set to true and no callback, then blocks in end_checkVersion. On return, either
     * response.value holds a fresh CheckVersionResponse or an exception has been thrown.
     */
    private void checkVersion(CheckVersionRequest request, CheckVersionResponseHolder response,
                              java.util.Map<String, String> context, boolean explicitCtx)
        throws KKException
    {
        // Fails before anything is marshalled if this proxy is not two-way, since a one-way send
        // could never deliver the reply that the response holder needs.
        __checkTwowayOnly(__checkVersion_name);
        Ice.AsyncResult __result = begin_checkVersion(request, context, explicitCtx, true, null);
        // Blocks the calling thread until the reply arrives or the invocation fails; KKException
        // and Ice runtime exceptions propagate from here to the caller.
        end_checkVersion(response, __result);
    }

    /**
     * Non-blocking start with neither context nor callback; the caller must later pass the
     * returned AsyncResult to end_checkVersion to obtain the response or the failure.
     */
    @Override
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest request)
    {
        return begin_checkVersion(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest request, java.util.Map<String, String> context)
    {
        // For example begin_checkVersion(req, ctx) becomes the core call with context=ctx,
        // explicitCtx=true, synchronous=false and no callback.
        return begin_checkVersion(request, context, true, false, null);
    }

    /**
     * With the generic Ice.Callback, the runtime only signals completion; the callback itself has
     * to call end_checkVersion on the result to read the response or see the exception.
     */
    @Override
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest request, Ice.Callback __cb)
    {
        return begin_checkVersion(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest request, java.util.Map<String, String> context, Ice.Callback __cb)
    {
        return begin_checkVersion(request, context, true, false, __cb);
    }

    /**
     * The operation-specific callback type is handed straight to the core overload as a
     * CallbackBase, so completion handling is entirely up to that callback object.
     */
    @Override
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest request, Callback_VersionManager_checkVersion __cb)
    {
        return begin_checkVersion(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest request, java.util.Map<String, String> context, Callback_VersionManager_checkVersion __cb)
    {
        return begin_checkVersion(request, context, true, false, __cb);
    }

    /**
     * Lambda-style variant: separate handlers for a successful response, a user exception and any
     * other Ice exception; the sent notification is passed as null here, so no handler runs when
     * the request is written.
     */
    @Override
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest request, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkVersion(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Same as the previous overload but also forwards a handler that the runtime notifies once the
     * request has been sent, before any reply arrives.
     */
    @Override
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest request, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersion(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest request, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkVersion(request, context, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_checkVersion(CheckVersionRequest request, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersion(request, context, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the separate functional handlers into one Functional_TwowayCallbackArg1UE so the core
     * overload only has to deal with a single CallbackBase. Its __completed override hands each
     * finished result to __checkVersion_completed, which decides whether the response handler or
     * an exception handler runs.
     */
    private Ice.AsyncResult begin_checkVersion(CheckVersionRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersion(request, context, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<CheckVersionResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    VersionManagerPrxHelper.__checkVersion_completed(this, __result);
                }
            });
    }

    /**
     * Core of every checkVersion path, blocking or not: it builds the outgoing request, marshals
     * the parameters and sends them. It returns the in-flight result even when sending failed, so
     * errors surface uniformly later through end_checkVersion or the callback.
     */
    private Ice.AsyncResult begin_checkVersion(CheckVersionRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        // Asynchronous counterpart of the two-way check; it throws to the caller immediately
        // rather than being recorded in the result, because the result does not exist yet.
        __checkAsyncTwowayOnly(__checkVersion_name);
        // Obtains the OutgoingAsync that carries this one invocation; the callback (possibly null)
        // is bound to it here and fires when the invocation completes.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__checkVersion_name, __cb);
        try
        {
            // Normal mode marks the operation as not idempotent, so the runtime does not treat it
            // as safe to resend after a failure that may have happened once the server received
            // it; synchronous tells it whether a thread is about to block in end_.
            __result.prepare(__checkVersion_name, Ice.OperationMode.Normal, context, explicitCtx, synchronous);
            // Opens the encapsulation for the in-parameters; endWriteParams must follow after the
            // request struct is written, or the message is left incomplete.
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct serialises itself into the stream, so request must not be null; a
            // NullPointerException here is not an Ice.Exception and escapes the catch below
            // instead of being recorded in the result.
            request.__write(__os);
            __result.endWriteParams();
            // Sends the message; for a non-blocking call this normally returns before the reply
            // arrives, and completion is reported later through the result.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures during prepare, marshalling or sending are stored in the result instead
            // of thrown, so a begin_ caller still gets an AsyncResult, and the error is rethrown
            // by end_checkVersion or delivered to the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes a checkVersion invocation: it blocks until the reply is in, turns a failed reply
     * into an exception, or reads the CheckVersionResponse into the caller's holder. It must be
     * given an AsyncResult produced by a begin_checkVersion call on this proxy.
     */
    @Override
    public void end_checkVersion(CheckVersionResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Verifies that the AsyncResult came from this proxy and from the checkVersion operation,
        // so a result from another operation or proxy is rejected rather than misread.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __checkVersion_name);
        try
        {
            // Waits for completion; a false result means the reply carries a user exception
            // instead of return values, so the code goes to the exception branch rather than
            // reading parameters.
            if(!__result.__wait())
            {
                try
                {
                    // Unmarshals and throws the user exception from the reply. The catch clauses
                    // below decide how it reaches the caller.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception the operation declares, so it is
                    // passed through unchanged to the caller.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception type cannot pass through the throws clause, so it
                    // is wrapped, keeping its Ice type name and the original as cause; a reply
                    // carrying some other declared-elsewhere user exception type thus arrives as
                    // UnknownUserException with that type's ice_name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reads the success reply: the response struct is created fresh and unmarshals itself
            // from the stream, and endReadParams closes the encapsulation. The holder passed in
            // must not be null, since its value field is assigned.
            BasicStream __is = __result.startReadParams();
            response.value = new CheckVersionResponse();
            response.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs on success and on every exception path so the message buffers are handed back
            // to the runtime for reuse.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion router used by the functional callback wrapper: it recovers the proxy from the
     * result and calls end_checkVersion, which rethrows any failure. It then reports exactly one
     * outcome: response on success, or exception for a user exception, a local runtime exception
     * or a system exception.
     */
    public static void __checkVersion_completed(Ice.TwowayCallbackArg1UE<CheckVersionResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy stored in the result is the one that started the call, so end_checkVersion's
        // check of proxy and operation name passes.
        VersionManagerPrx __proxy = (VersionManagerPrx)__result.getProxy();
        // A fresh holder per completion, so concurrent completions never share output storage.
        CheckVersionResponseHolder response = new CheckVersionResponseHolder();
        try
        {
            __proxy.end_checkVersion(response, __result);
        }
        catch(Ice.UserException ex)
        {
            // A KKException from the server lands here; the return keeps response from also being
            // called.
            __cb.exception(ex);
            return;
        }
        catch(Ice.LocalException ex)
        {
            // Local runtime failures, such as connection or timeout errors, and the
            // UnknownUserException wrapper produced by end_checkVersion, are forwarded here.
            __cb.exception(ex);
            return;
        }
        catch(Ice.SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        // Reached only when end_checkVersion returned normally, so response.value is a fully
        // unmarshalled CheckVersionResponse.
        __cb.response(response.value);
    }

    /**
     * Blocking checkVersionNew without a caller context; the flow matches checkVersion, with
     * CheckVersionNewRequest as input but CheckVersionResponse as output.
     */
    @Override
    public void checkVersionNew(CheckVersionNewRequest request, CheckVersionResponseHolder response)
        throws KKException
    {
        checkVersionNew(request, response, null, false);
    }

    @Override
    public void checkVersionNew(CheckVersionNewRequest request, CheckVersionResponseHolder response,
                                java.util.Map<String, String> context)
        throws KKException
    {
        checkVersionNew(request, response, context, true);
    }

    /**
     * Shared blocking path for checkVersionNew: it runs the core begin_ with synchronous=true and
     * no callback, then waits in end_checkVersionNew.
     */
    private void checkVersionNew(CheckVersionNewRequest request, CheckVersionResponseHolder response,
                                 java.util.Map<String, String> context, boolean explicitCtx)
        throws KKException
    {
        // Rejects a proxy that is not two-way before any request is built, because the reply is
        // required to fill the holder.
        __checkTwowayOnly(__checkVersionNew_name);
        Ice.AsyncResult __result = begin_checkVersionNew(request, context, explicitCtx, true, null);
        end_checkVersionNew(response, __result);
    }

    /**
     * Non-blocking start; the returned AsyncResult must be completed with end_checkVersionNew, not
     * end_checkVersion, because end_ checks the operation name.
     */
    @Override
    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest request)
    {
        return begin_checkVersionNew(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, java.util.Map<String, String> context)
    {
        return begin_checkVersionNew(request, context, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, Ice.Callback __cb)
    {
        return begin_checkVersionNew(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, java.util.Map<String, String> context, Ice.Callback __cb)
    {
        return begin_checkVersionNew(request, context, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, Callback_VersionManager_checkVersionNew __cb)
    {
        return begin_checkVersionNew(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, java.util.Map<String, String> context, Callback_VersionManager_checkVersionNew __cb)
    {
        return begin_checkVersionNew(request, context, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkVersionNew(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersionNew(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkVersionNew(request, context, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersionNew(request, context, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the functional handlers; the wrapper's completion goes to __checkVersionNew_completed,
     * which is typed on CheckVersionResponse to match this operation's reply.
     */
    private Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersionNew(request, context, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<CheckVersionResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    VersionManagerPrxHelper.__checkVersionNew_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for checkVersionNew: it creates the outgoing invocation under the
     * checkVersionNew name and marshals the request. Ice failures are stored in the result so they
     * surface at end_checkVersionNew or in the callback.
     */
    private Ice.AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__checkVersionNew_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__checkVersionNew_name, __cb);
        try
        {
            // Normal, non-idempotent mode; explicitCtx decides whether context replaces the
            // proxy's default context.
            __result.prepare(__checkVersionNew_name, Ice.OperationMode.Normal, context, explicitCtx, synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request must be non-null; a NullPointerException thrown here is not an
            // Ice.Exception and escapes the catch instead of being stored by abort.
            request.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes checkVersionNew: it waits, maps a failed reply to KKException or
     * UnknownUserException, or unmarshals a CheckVersionResponse into the holder.
     */
    @Override
    public void end_checkVersionNew(CheckVersionResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __checkVersionNew_name);
        try
        {
            // False means the reply holds a user exception, so no response parameters are read.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are wrapped because only KKException may leave
                    // this method.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // A new CheckVersionResponse is filled from the stream; this operation shares its
            // reply type with checkVersion.
            response.value = new CheckVersionResponse();
            response.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns message buffers for reuse whether the read succeeded or threw.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Routes a finished checkVersionNew to the functional handlers by calling end_checkVersionNew,
     * so that exactly one of response or exception is invoked.
     */
    public static void __checkVersionNew_completed(Ice.TwowayCallbackArg1UE<CheckVersionResponse> __cb, Ice.AsyncResult __result)
    {
        VersionManagerPrx __proxy = (VersionManagerPrx)__result.getProxy();
        CheckVersionResponseHolder response = new CheckVersionResponseHolder();
        try
        {
            // Any failure stored by abort or received from the server is rethrown here and caught
            // by one of the three clauses below.
            __proxy.end_checkVersionNew(response, __result);
        }
        catch(Ice.UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(Ice.LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(Ice.SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        // Only reached after a clean end_checkVersionNew, so the holder's value is set.
        __cb.response(response.value);
    }

    /**
     * Blocking checkVersionNew2: it takes the same CheckVersionNewRequest as checkVersionNew but
     * fills a CheckVersionNewResponseHolder, so its results come from a different reply struct.
     */
    @Override
    public void checkVersionNew2(CheckVersionNewRequest request, CheckVersionNewResponseHolder response)
        throws KKException
    {
        checkVersionNew2(request, response, null, false);
    }

    @Override
    public void checkVersionNew2(CheckVersionNewRequest request, CheckVersionNewResponseHolder response,
                                 java.util.Map<String, String> context)
        throws KKException
    {
        checkVersionNew2(request, response, context, true);
    }

    /**
     * Shared blocking path; synchronous is true, the callback is null, and end_checkVersionNew2
     * performs the wait.
     */
    private void checkVersionNew2(CheckVersionNewRequest request, CheckVersionNewResponseHolder response,
                                  java.util.Map<String, String> context, boolean explicitCtx)
        throws KKException
    {
        // Throws before sending if the proxy cannot receive replies.
        __checkTwowayOnly(__checkVersionNew2_name);
        Ice.AsyncResult __result = begin_checkVersionNew2(request, context, explicitCtx, true, null);
        end_checkVersionNew2(response, __result);
    }

    /**
     * Start without context or callback; complete it with end_checkVersionNew2 only, since end_
     * verifies the operation name.
     */
    @Override
    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest request)
    {
        return begin_checkVersionNew2(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest request, java.util.Map<String, String> context)
    {
        return begin_checkVersionNew2(request, context, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest request, Ice.Callback __cb)
    {
        return begin_checkVersionNew2(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest request, java.util.Map<String, String> context, Ice.Callback __cb)
    {
        return begin_checkVersionNew2(request, context, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest request, Callback_VersionManager_checkVersionNew2 __cb)
    {
        return begin_checkVersionNew2(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest request, java.util.Map<String, String> context, Callback_VersionManager_checkVersionNew2 __cb)
    {
        return begin_checkVersionNew2(request, context, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest request, IceInternal.Functional_GenericCallback1<CheckVersionNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkVersionNew2(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest request, IceInternal.Functional_GenericCallback1<CheckVersionNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersionNew2(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest request, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<CheckVersionNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkVersionNew2(request, context, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest request, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<CheckVersionNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersionNew2(request, context, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Bundles the functional handlers into one two-way callback whose completion runs
     * __checkVersionNew2_completed, typed on CheckVersionNewResponse.
     */
    private Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.Functional_GenericCallback1<CheckVersionNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersionNew2(request, context, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<CheckVersionNewResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    VersionManagerPrxHelper.__checkVersionNew2_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for checkVersionNew2, identical in order to the other operations: two-way
     * check, create invocation, prepare, write params, invoke.
     */
    private Ice.AsyncResult begin_checkVersionNew2(CheckVersionNewRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__checkVersionNew2_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__checkVersionNew2_name, __cb);
        try
        {
            __result.prepare(__checkVersionNew2_name, Ice.OperationMode.Normal, context, explicitCtx, synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Serialises the request struct; a null request fails here with a NullPointerException
            // that is not captured in the result.
            request.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes checkVersionNew2: it waits, raises KKException or UnknownUserException for a
     * user-exception reply, or reads a CheckVersionNewResponse.
     */
    @Override
    public void end_checkVersionNew2(CheckVersionNewResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __checkVersionNew2_name);
        try
        {
            // Blocks until the reply arrives; a false return selects the exception branch.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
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
            BasicStream __is = __result.startReadParams();
            // The reply type here is CheckVersionNewResponse, unlike checkVersionNew, which reads
            // CheckVersionResponse.
            response.value = new CheckVersionNewResponse();
            response.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Recycles message buffers on both success and failure.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion router for checkVersionNew2: each outcome is reported once, with the early
     * returns preventing response after exception.
     */
    public static void __checkVersionNew2_completed(Ice.TwowayCallbackArg1UE<CheckVersionNewResponse> __cb, Ice.AsyncResult __result)
    {
        VersionManagerPrx __proxy = (VersionManagerPrx)__result.getProxy();
        CheckVersionNewResponseHolder response = new CheckVersionNewResponseHolder();
        try
        {
            // Rethrows a stored send failure, a server KKException or a wrapped unknown user
            // exception.
            __proxy.end_checkVersionNew2(response, __result);
        }
        catch(Ice.UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(Ice.LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(Ice.SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        // The holder was filled by end_checkVersionNew2, so the handler receives a complete
        // CheckVersionNewResponse.
        __cb.response(response.value);
    }

    /**
     * Blocking downloadPackage without a caller context, returning a DownloadPackageResponse
     * through the holder.
     */
    @Override
    public void downloadPackage(DownloadPackageRequest request, DownloadPackageResponseHolder response)
        throws KKException
    {
        downloadPackage(request, response, null, false);
    }

    @Override
    public void downloadPackage(DownloadPackageRequest request, DownloadPackageResponseHolder response,
                                java.util.Map<String, String> context)
        throws KKException
    {
        downloadPackage(request, response, context, true);
    }

    /**
     * Shared blocking path for downloadPackage; it blocks until the whole reply has been received
     * and unmarshalled.
     */
    private void downloadPackage(DownloadPackageRequest request, DownloadPackageResponseHolder response,
                                 java.util.Map<String, String> context, boolean explicitCtx)
        throws KKException
    {
        // Two-way check before any work, since the reply must fill the holder.
        __checkTwowayOnly(__downloadPackage_name);
        Ice.AsyncResult __result = begin_downloadPackage(request, context, explicitCtx, true, null);
        end_downloadPackage(response, __result);
    }

    /**
     * Non-blocking start; the AsyncResult must later go to end_downloadPackage.
     */
    @Override
    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest request)
    {
        return begin_downloadPackage(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest request, java.util.Map<String, String> context)
    {
        return begin_downloadPackage(request, context, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest request, Ice.Callback __cb)
    {
        return begin_downloadPackage(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest request, java.util.Map<String, String> context, Ice.Callback __cb)
    {
        return begin_downloadPackage(request, context, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest request, Callback_VersionManager_downloadPackage __cb)
    {
        return begin_downloadPackage(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest request, java.util.Map<String, String> context, Callback_VersionManager_downloadPackage __cb)
    {
        return begin_downloadPackage(request, context, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest request, IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downloadPackage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest request, IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadPackage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest request, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downloadPackage(request, context, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest request, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadPackage(request, context, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the functional handlers for downloadPackage; completion is routed to
     * __downloadPackage_completed.
     */
    private Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadPackage(request, context, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<DownloadPackageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    VersionManagerPrxHelper.__downloadPackage_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for downloadPackage; Ice errors while preparing, marshalling or sending are
     * kept in the returned result.
     */
    private Ice.AsyncResult begin_downloadPackage(DownloadPackageRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__downloadPackage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__downloadPackage_name, __cb);
        try
        {
            // Sent in Normal mode, so the runtime does not treat the request as idempotent.
            __result.prepare(__downloadPackage_name, Ice.OperationMode.Normal, context, explicitCtx, synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct writes itself; it must not be null.
            request.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes downloadPackage: it waits for the reply, maps user exceptions as the other end_
     * methods do, and otherwise unmarshals a DownloadPackageResponse into the holder.
     */
    @Override
    public void end_downloadPackage(DownloadPackageResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __downloadPackage_name);
        try
        {
            // A false result means a user exception came back instead of a
            // DownloadPackageResponse.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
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
            BasicStream __is = __result.startReadParams();
            // The response object is created here and filled from the stream.
            response.value = new DownloadPackageResponse();
            response.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are released for reuse even if unmarshalling threw.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion router for downloadPackage, calling end_downloadPackage and reporting a single
     * outcome to the callback.
     */
    public static void __downloadPackage_completed(Ice.TwowayCallbackArg1UE<DownloadPackageResponse> __cb, Ice.AsyncResult __result)
    {
        VersionManagerPrx __proxy = (VersionManagerPrx)__result.getProxy();
        DownloadPackageResponseHolder response = new DownloadPackageResponseHolder();
        try
        {
            __proxy.end_downloadPackage(response, __result);
        }
        catch(Ice.UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(Ice.LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(Ice.SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        // Only reached when no exception was caught, so the response is complete.
        __cb.response(response.value);
    }

    /**
     * Blocking downloadPackageFinish without a caller context, returning a
     * DownloadPackageFinishResponse through the holder.
     */
    @Override
    public void downloadPackageFinish(DownloadPackageFinishRequest request,
                                      DownloadPackageFinishResponseHolder response)
        throws KKException
    {
        downloadPackageFinish(request, response, null, false);
    }

    @Override
    public void downloadPackageFinish(DownloadPackageFinishRequest request,
                                      DownloadPackageFinishResponseHolder response,
                                      java.util.Map<String, String> context)
        throws KKException
    {
        downloadPackageFinish(request, response, context, true);
    }

    /**
     * Shared blocking path for downloadPackageFinish: it starts the core call with
     * synchronous=true and then waits in end_downloadPackageFinish.
     */
    private void downloadPackageFinish(DownloadPackageFinishRequest request,
                                       DownloadPackageFinishResponseHolder response,
                                       java.util.Map<String, String> context, boolean explicitCtx)
        throws KKException
    {
        // Throws before sending when the proxy is not two-way.
        __checkTwowayOnly(__downloadPackageFinish_name);
        Ice.AsyncResult __result = begin_downloadPackageFinish(request, context, explicitCtx, true, null);
        end_downloadPackageFinish(response, __result);
    }

    /**
     * Non-blocking start; finish it with end_downloadPackageFinish.
     */
    @Override
    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request)
    {
        return begin_downloadPackageFinish(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request,
                                                       java.util.Map<String, String> context)
    {
        return begin_downloadPackageFinish(request, context, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, Ice.Callback __cb)
    {
        return begin_downloadPackageFinish(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request,
                                                       java.util.Map<String, String> context, Ice.Callback __cb)
    {
        return begin_downloadPackageFinish(request, context, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request,
                                                       Callback_VersionManager_downloadPackageFinish __cb)
    {
        return begin_downloadPackageFinish(request, null, false, false, __cb);
    }

    /**
     * The operation-specific callback is passed through as the CallbackBase, with explicitCtx true
     * because a context map was supplied.
     */
    @Override
    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request,
                                                       java.util.Map<String, String> context,
                                                       Callback_VersionManager_downloadPackageFinish __cb)
    {
        return begin_downloadPackageFinish(request, context, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downloadPackageFinish(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadPackageFinish(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downloadPackageFinish(request, context, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadPackageFinish(request, context, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the functional handlers; completion calls __downloadPackageFinish_completed.
     */
    private Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadPackageFinish(request, context, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<DownloadPackageFinishResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    VersionManagerPrxHelper.__downloadPackageFinish_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for downloadPackageFinish; it returns the in-flight result, with any Ice send
     * failure already stored in it.
     */
    private Ice.AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__downloadPackageFinish_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__downloadPackageFinish_name, __cb);
        try
        {
            __result.prepare(__downloadPackageFinish_name, Ice.OperationMode.Normal, context, explicitCtx, synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // A null request causes a NullPointerException that escapes rather than being recorded
            // by abort.
            request.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes downloadPackageFinish: it waits, raises KKException or a wrapped unknown user
     * exception, or reads a DownloadPackageFinishResponse into the holder.
     */
    @Override
    public void end_downloadPackageFinish(DownloadPackageFinishResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __downloadPackageFinish_name);
        try
        {
            // Blocks until completion; false selects the user-exception branch.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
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
            BasicStream __is = __result.startReadParams();
            // A fresh DownloadPackageFinishResponse is unmarshalled from the reply.
            response.value = new DownloadPackageFinishResponse();
            response.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion router for downloadPackageFinish; the three catch clauses cover user, local and
     * system exceptions, and each one returns early.
     */
    public static void __downloadPackageFinish_completed(Ice.TwowayCallbackArg1UE<DownloadPackageFinishResponse> __cb, Ice.AsyncResult __result)
    {
        VersionManagerPrx __proxy = (VersionManagerPrx)__result.getProxy();
        DownloadPackageFinishResponseHolder response = new DownloadPackageFinishResponseHolder();
        try
        {
            __proxy.end_downloadPackageFinish(response, __result);
        }
        catch(Ice.UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(Ice.LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(Ice.SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        __cb.response(response.value);
    }

    /**
     * Blocking getVersion without a caller context, returning a GetVersionResponse through the
     * holder.
     */
    @Override
    public void getVersion(GetVersionRequest request, GetVersionResponseHolder response)
        throws KKException
    {
        getVersion(request, response, null, false);
    }

    @Override
    public void getVersion(GetVersionRequest request, GetVersionResponseHolder response,
                           java.util.Map<String, String> context)
        throws KKException
    {
        getVersion(request, response, context, true);
    }

    /**
     * Shared blocking path for getVersion; it runs the core call synchronously and waits in
     * end_getVersion.
     */
    private void getVersion(GetVersionRequest request, GetVersionResponseHolder response,
                            java.util.Map<String, String> context, boolean explicitCtx)
        throws KKException
    {
        // Rejects proxies that cannot carry a reply before any request is marshalled.
        __checkTwowayOnly(__getVersion_name);
        Ice.AsyncResult __result = begin_getVersion(request, context, explicitCtx, true, null);
        end_getVersion(response, __result);
    }

    /**
     * Non-blocking start; complete it with end_getVersion.
     */
    @Override
    public Ice.AsyncResult begin_getVersion(GetVersionRequest request)
    {
        return begin_getVersion(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getVersion(GetVersionRequest request, java.util.Map<String, String> context)
    {
        return begin_getVersion(request, context, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getVersion(GetVersionRequest request, Ice.Callback __cb)
    {
        return begin_getVersion(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getVersion(GetVersionRequest request, java.util.Map<String, String> context, Ice.Callback __cb)
    {
        return begin_getVersion(request, context, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getVersion(GetVersionRequest request, Callback_VersionManager_getVersion __cb)
    {
        return begin_getVersion(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getVersion(GetVersionRequest request, java.util.Map<String, String> context, Callback_VersionManager_getVersion __cb)
    {
        return begin_getVersion(request, context, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getVersion(GetVersionRequest request, IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getVersion(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getVersion(GetVersionRequest request, IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getVersion(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getVersion(GetVersionRequest request, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getVersion(request, context, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getVersion(GetVersionRequest request, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getVersion(request, context, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Combines the functional handlers into a single callback whose completion goes to
     * __getVersion_completed.
     */
    private Ice.AsyncResult begin_getVersion(GetVersionRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getVersion(request, context, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetVersionResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    VersionManagerPrxHelper.__getVersion_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for getVersion, following the same order as the other operations; Ice errors
     * are recorded in the result by abort.
     */
    private Ice.AsyncResult begin_getVersion(GetVersionRequest request, java.util.Map<String, String> context, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getVersion_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getVersion_name, __cb);
        try
        {
            // Normal, non-idempotent mode; explicitCtx chooses between the given context and the
            // proxy default.
            __result.prepare(__getVersion_name, Ice.OperationMode.Normal, context, explicitCtx, synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            request.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes getVersion: it waits, maps user exceptions, or reads a GetVersionResponse into the
     * holder.
     */
    @Override
    public void end_getVersion(GetVersionResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getVersion_name);
        try
        {
            // False means the reply carries a user exception instead of a GetVersionResponse.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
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
            BasicStream __is = __result.startReadParams();
            // The response struct is created and filled from the reply stream before endReadParams
            // closes it.
            response.value = new GetVersionResponse();
            response.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns buffers for reuse on every path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion router for getVersion, delivering exactly one outcome to the functional callback.
     */
    public static void __getVersion_completed(Ice.TwowayCallbackArg1UE<GetVersionResponse> __cb, Ice.AsyncResult __result)
    {
        VersionManagerPrx __proxy = (VersionManagerPrx)__result.getProxy();
        GetVersionResponseHolder response = new GetVersionResponseHolder();
        try
        {
            __proxy.end_getVersion(response, __result);
        }
        catch(Ice.UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(Ice.LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(Ice.SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        // Reached only after a normal end_getVersion, so the value is fully read.
        __cb.response(response.value);
    }

    /**
     * Typed conversion that asks the remote object whether it supports the ::KK::VersionManager
     * type id, making a remote call. It returns null if the object does not, and returns a
     * VersionManagerPrx on success.
     */
    public static VersionManagerPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return Ice.ObjectPrxHelperBase.checkedCastImpl(__obj, ice_staticId(), VersionManagerPrx.class, VersionManagerPrxHelper.class);
    }

    /**
     * Same remote type check, but the request context used for that check is the given map.
     */
    public static VersionManagerPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return Ice.ObjectPrxHelperBase.checkedCastImpl(__obj, __ctx, ice_staticId(), VersionManagerPrx.class, VersionManagerPrxHelper.class);
    }

    /**
     * Checks and converts a proxy for the named facet of the target object instead of its default
     * facet.
     */
    public static VersionManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return Ice.ObjectPrxHelperBase.checkedCastImpl(__obj, __facet, ice_staticId(), VersionManagerPrx.class, VersionManagerPrxHelper.class);
    }

    /**
     * Facet-specific check that also sends the given context with the type-check request.
     */
    public static VersionManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return Ice.ObjectPrxHelperBase.checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), VersionManagerPrx.class, VersionManagerPrxHelper.class);
    }

    /**
     * Converts without contacting the server; if the target does not actually implement the
     * interface, the mismatch only shows up when an operation is invoked.
     */
    public static VersionManagerPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return Ice.ObjectPrxHelperBase.uncheckedCastImpl(__obj, VersionManagerPrx.class, VersionManagerPrxHelper.class);
    }

    /**
     * Unchecked conversion to the named facet, again without any remote call.
     */
    public static VersionManagerPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return Ice.ObjectPrxHelperBase.uncheckedCastImpl(__obj, __facet, VersionManagerPrx.class, VersionManagerPrxHelper.class);
    }

    /**
     * Type ids of the interface and its base, in the order the runtime expects; index 1 is this
     * interface's own id, which ice_staticId returns.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::VersionManager"
    };

    /**
     * Returns __ids[1], the id checkedCast passes to the remote type check.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Marshals the proxy reference itself into the stream, so a VersionManagerPrx can appear as a
     * field or parameter of another operation.
     */
    public static void __write(BasicStream __os, VersionManagerPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Unmarshals a proxy reference and wraps it as a VersionManagerPrx without any remote check,
     * the way uncheckedCast does.
     */
    public static VersionManagerPrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy read from the stream yields null rather than a helper with no reference.
        if(proxy != null)
        {
            VersionManagerPrxHelper result = new VersionManagerPrxHelper();
            // Copies the read proxy's reference and settings into the new helper so it talks to
            // the same object over the same endpoints.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Java serialization version identifier for this proxy class.
     */
    public static final long serialVersionUID = 0L;
}
