/*
 * Acts as the client-side Ice proxy for the remote ResourceTransfer interface: each remote
 * operation marshals a request struct, sends it as a two-way call and unmarshals a response struct
 * into a caller-supplied holder. Every operation follows one chain. The public blocking and begin_
 * overloads fill in default context, callback and flags, then funnel into a private begin_ that
 * prepares, writes and invokes an IceInternal.OutgoingAsync. The matching end_ waits on that
 * result, turns a user-exception reply into KKException or Ice.UnknownUserException, and reads the
 * response. Lambda callbacks are wrapped so that completion runs a static __X_completed method,
 * which calls end_ on the result's own proxy and hands the outcome to the lambdas; the static
 * casts and the __write and __read methods convert between generic Ice proxies and this type.
 */
package KK;

import IceInternal.BasicStream;

public final class ResourceTransferPrxHelper extends Ice.ObjectPrxHelperBase implements ResourceTransferPrx
{
    /**
     * Operation name for BeginQuickUpload, used in prepare, in the async two-way check and when
     * end_BeginQuickUpload checks the AsyncResult. The server dispatches on this exact string, so
     * changing it breaks the call.
     */
    private static final String __BeginQuickUpload_name = "BeginQuickUpload";

    /**
     * Blocking call with no context. It passes null with explicitCtx=false, so prepare uses the
     * proxy's own default context. On return rsp.value holds a newly read
     * BeginQuickUploadResponse; a KKException from the server is thrown unchanged and leaves rsp
     * untouched.
     */
    public void BeginQuickUpload(BeginQuickUploadRequest req, BeginQuickUploadResponseHolder rsp)
        throws KKException
    {
        BeginQuickUpload(req, rsp, null, false);
    }

    /**
     * Same blocking call with a caller-supplied context map. explicitCtx=true tells prepare to use
     * this map in place of the proxy's default context for this one invocation.
     */
    public void BeginQuickUpload(BeginQuickUploadRequest req, BeginQuickUploadResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        BeginQuickUpload(req, rsp, __ctx, true);
    }

    /**
     * Shared body of both blocking overloads. It starts the request with synchronous=true and no
     * callback, then calls end_BeginQuickUpload on the same thread, so the caller never sees the
     * AsyncResult.
     */
    private void BeginQuickUpload(BeginQuickUploadRequest req, BeginQuickUploadResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Runs before anything is marshalled: a oneway or datagram proxy cannot receive the
        // response, so it is rejected here, and the literal names the operation in the resulting
        // exception.
        __checkTwowayOnly("BeginQuickUpload");
        end_BeginQuickUpload(rsp, begin_BeginQuickUpload(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start with no context and no callback. The caller must later pass the returned
     * AsyncResult to end_BeginQuickUpload to get the response or the exception; a result from any
     * other operation is rejected there.
     */
    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req)
    {
        return begin_BeginQuickUpload(req, null, false, false, null);
    }

    /**
     * Asynchronous start with an explicit context and no callback. Completion can only be observed
     * through the returned AsyncResult. Trace: (req, ctx) reaches the core as (req, ctx, true,
     * false, null).
     */
    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_BeginQuickUpload(req, __ctx, true, false, null);
    }

    /**
     * Asynchronous start with a generic Ice.Callback and the default context. Ice.Callback is
     * already a CallbackBase, so it goes straight to the core begin_ without a wrapper; it gets
     * the AsyncResult on completion.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, Ice.Callback __cb)
    {
        return begin_BeginQuickUpload(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context map. Trace: (req, ctx, cb) becomes (req, ctx, true, false,
     * cb) at the core.
     */
    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_BeginQuickUpload(req, __ctx, true, false, __cb);
    }

    /**
     * Start with the operation-specific callback type Callback_ResourceTransfer_BeginQuickUpload.
     * It is handed to the core as its CallbackBase, unchanged.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, Callback_ResourceTransfer_BeginQuickUpload __cb)
    {
        return begin_BeginQuickUpload(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context map; only explicitCtx and the context differ from the
     * previous overload.
     */
    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_BeginQuickUpload __cb)
    {
        return begin_BeginQuickUpload(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start with response, user-exception and general-exception lambdas. The sent lambda is
     * passed as null, so no notification is made when the request is written.
     */
    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, 
        IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_BeginQuickUpload(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start that adds a sent lambda; the Functional_BoolCallback gets a boolean once the
     * request has been sent.
     */
    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, 
        IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_BeginQuickUpload(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context and no sent lambda. Trace: (req, null, false, false, …) becomes
     * (req, ctx, true, false, …, null).
     */
    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_BeginQuickUpload(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and all four lambdas; each other lambda overload is this one
     * with null or default arguments.
     */
    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_BeginQuickUpload(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Bundles the four lambdas into one Functional_TwowayCallbackArg1UE. Its __completed is
     * overridden to call the static __BeginQuickUpload_completed, so lambda callers decode through
     * end_BeginQuickUpload just like blocking callers.
     */
    private Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<BeginQuickUploadResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<BeginQuickUploadResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                // Called by Ice when the reply or failure is ready. Passing this wrapper into the
                // static helper makes its response and exception calls reach the lambdas captured
                // above.
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__BeginQuickUpload_completed(this, __result);
                }
            };

        return begin_BeginQuickUpload(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core of every BeginQuickUpload path: it validates the proxy, obtains an OutgoingAsync bound
     * to this proxy and callback, marshals and sends. Any Ice.Exception raised while preparing,
     * writing or invoking is stored in the result by abort rather than thrown, so it surfaces from
     * end_BeginQuickUpload or through the callback.
     */
    private Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Throws at once for a proxy that cannot receive a reply. The check comes before the
        // OutgoingAsync exists, so this exception is thrown to the begin_ caller directly rather
        // than delivered through the result.
        __checkAsyncTwowayOnly(__BeginQuickUpload_name);
        // Obtains the outgoing request object for this operation. __cb is null for the plain
        // begin_ forms and the blocking forms.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__BeginQuickUpload_name, __cb);
        try
        {
            // OperationMode.Normal marks the call as not idempotent, so Ice does not treat it as
            // safe to repeat once the request may have reached the server. The context,
            // explicitCtx and synchronous flag gathered by the overloads are applied here.
            __result.prepare(__BeginQuickUpload_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter encapsulation in the default format. It must be closed by
            // endWriteParams before invoke, or the request would go out unfinished.
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct writes its own fields into the stream. A null req fails here with
            // a NullPointerException, which is not an Ice.Exception and so is not caught below.
            req.__write(__os);
            __result.endWriteParams();
            // Sends the request. For a blocking call the result is still returned, and
            // end_BeginQuickUpload then waits on it.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Records the failure in the result and completes it, so end_BeginQuickUpload rethrows
            // it or the callback's exception path receives it.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes a BeginQuickUpload started by any begin_ overload. check verifies that the
     * AsyncResult came from this proxy for this operation name. A reply flagged as a user
     * exception is rethrown as KKException when it is one; any other user exception, which the
     * operation does not declare, is wrapped in Ice.UnknownUserException. Local failures such as a
     * lost connection come out of __wait as unchecked Ice exceptions.
     */
    public void end_BeginQuickUpload(BeginQuickUploadResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __BeginQuickUpload_name);
        try
        {
            // __wait blocks until the call completes and returns false when the server answered
            // with a user exception. True means a normal reply whose parameters can be read below.
            if(!__og.__wait())
            {
                try
                {
                    // Decodes the user exception carried in the reply and throws it, so that one
                    // of the two catch blocks below decides how it leaves.
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException is the only declared user exception, so it passes through as it
                    // is.
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Keeps the undeclared exception as the cause and reports its Ice type id from
                    // ice_name(), because the throws clause allows no other checked user
                    // exception.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            // Reads the response parameters from the reply's encapsulation; this point is reached
            // only when __wait returned true.
            BasicStream __is = __og.startReadParams();
            // The holder's previous value is replaced before decoding, so no object from an
            // earlier call is reused.
            rsp.value = new BeginQuickUploadResponse();
            rsp.value.__read(__is);
            // Closes the reply encapsulation once the response struct has read its fields.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Returns the request and reply buffers for reuse. Being in finally, it also runs
                // when an exception leaves the method, so buffers are released on the error path
                // too.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static bridge used by the lambda wrapper. It takes the proxy from the AsyncResult instead of
     * capturing one and runs end_BeginQuickUpload into a fresh holder. Ice user, local and system
     * exceptions each go to exception and end the method; only a clean end_ reaches response, so
     * for these failures exactly one of the two is called.
     */
    public static void __BeginQuickUpload_completed(Ice.TwowayCallbackArg1UE<BeginQuickUploadResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because the AsyncResult was created by getOutgoingAsync on a
        // ResourceTransferPrx. A result from another proxy type would fail here with
        // ClassCastException.
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        // A new holder per completion keeps concurrent completions from sharing one value.
        BeginQuickUploadResponseHolder __ret = new BeginQuickUploadResponseHolder();
        try
        {
            // Throws whatever the reply carried, including the UnknownUserException wrapping
            // described in end_BeginQuickUpload.
            __proxy.end_BeginQuickUpload(__ret, __result);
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
        // Reached only when end_BeginQuickUpload returned normally, so the value is the response
        // just decoded.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for EndQuickUpload. Prepare, the async two-way check and the result check in
     * end_EndQuickUpload all read this constant, which keeps the three in step.
     */
    private static final String __EndQuickUpload_name = "EndQuickUpload";

    /**
     * Blocking EndQuickUpload using the proxy's default context. On success rsp.value is a new
     * EndQuickUploadResponse; on a server-side KKException the holder is not written.
     */
    public void EndQuickUpload(EndQuickUploadRequest req, EndQuickUploadResponseHolder rsp)
        throws KKException
    {
        EndQuickUpload(req, rsp, null, false);
    }

    /**
     * Blocking EndQuickUpload with an explicit context map, which replaces the proxy's default
     * context for this call only.
     */
    public void EndQuickUpload(EndQuickUploadRequest req, EndQuickUploadResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        EndQuickUpload(req, rsp, __ctx, true);
    }

    /**
     * Shared body of the blocking forms. begin_ runs with synchronous=true and no callback, then
     * end_EndQuickUpload completes it at once on the calling thread.
     */
    private void EndQuickUpload(EndQuickUploadRequest req, EndQuickUploadResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A oneway proxy is rejected here before any request object is built; the literal names
        // the operation in the exception.
        __checkTwowayOnly("EndQuickUpload");
        end_EndQuickUpload(rsp, begin_EndQuickUpload(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Returns as soon as the request is handed to Ice. Pass the result to end_EndQuickUpload,
     * which blocks if the reply has not yet arrived.
     */
    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req)
    {
        return begin_EndQuickUpload(req, null, false, false, null);
    }

    /**
     * Context variant of the plain asynchronous start. Trace: begin_EndQuickUpload(req, ctx)
     * reaches the core as (req, ctx, true, false, null).
     */
    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_EndQuickUpload(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback variant with the default context; the callback receives the AsyncResult when
     * the call completes.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, Ice.Callback __cb)
    {
        return begin_EndQuickUpload(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback variant with a context map.
     */
    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_EndQuickUpload(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant. Callback_ResourceTransfer_EndQuickUpload is passed to the core as
     * its CallbackBase without wrapping.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, Callback_ResourceTransfer_EndQuickUpload __cb)
    {
        return begin_EndQuickUpload(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback variant with a context map.
     */
    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_EndQuickUpload __cb)
    {
        return begin_EndQuickUpload(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent lambda; null goes in its place, so no notification is made
     * when the request leaves.
     */
    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, 
        IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_EndQuickUpload(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda variant with a sent lambda, which is called with a boolean once the request has been
     * written.
     */
    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, 
        IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_EndQuickUpload(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda variant with a context and no sent lambda.
     */
    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_EndQuickUpload(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Full lambda variant with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_EndQuickUpload(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Wraps the four lambdas so that completion runs __EndQuickUpload_completed, which decodes
     * through end_EndQuickUpload and routes the result or the exception to them.
     */
    private Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<EndQuickUploadResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<EndQuickUploadResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__EndQuickUpload_completed(this, __result);
                }
            };

        return begin_EndQuickUpload(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core EndQuickUpload send path. Failures after the OutgoingAsync exists are recorded by abort
     * and returned inside the result, while the two-way check before it throws directly.
     */
    private Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__EndQuickUpload_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__EndQuickUpload_name, __cb);
        try
        {
            __result.prepare(__EndQuickUpload_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals EndQuickUploadRequest between the start and end of the parameter
            // encapsulation.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Decodes an EndQuickUpload reply. A result from another proxy or operation is rejected by
     * check, a declared KKException is rethrown, undeclared user exceptions become
     * Ice.UnknownUserException, and a normal reply fills rsp.
     */
    public void end_EndQuickUpload(EndQuickUploadResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __EndQuickUpload_name);
        try
        {
            // false selects the user-exception path; true goes on to read the response.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // ice_name() supplies the type id of the unexpected exception, so the caller
                    // can still identify it through the wrapper.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A new response object is created for every call, so holders share no state between
            // calls.
            rsp.value = new EndQuickUploadResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Runs on both success and exception, releasing the stream buffers once the reply
                // has been consumed.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for lambda callers of EndQuickUpload: one end_ call, then either exception
     * with whatever Ice raised or response with the decoded value.
     */
    public static void __EndQuickUpload_completed(Ice.TwowayCallbackArg1UE<EndQuickUploadResponse> __cb, Ice.AsyncResult __result)
    {
        // Recovers the proxy that started the call; the static method has no this.
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        EndQuickUploadResponseHolder __ret = new EndQuickUploadResponseHolder();
        try
        {
            __proxy.end_EndQuickUpload(__ret, __result);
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
        // Only reached after end_EndQuickUpload returned without throwing.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for batchCheckResValid, shared by the core begin_, the async two-way check and the
     * result check in end_.
     */
    private static final String __batchCheckResValid_name = "batchCheckResValid";

    /**
     * Blocking batch check with the default context. The call waits for the server's
     * BatchCheckResValidResponse and stores it in rsp.value.
     */
    public void batchCheckResValid(BatchCheckResValidRequest req, BatchCheckResValidResponseHolder rsp)
        throws KKException
    {
        batchCheckResValid(req, rsp, null, false);
    }

    /**
     * Blocking batch check with an explicit context. explicitCtx=true is what sets this apart from
     * passing null through the first overload.
     */
    public void batchCheckResValid(BatchCheckResValidRequest req, BatchCheckResValidResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        batchCheckResValid(req, rsp, __ctx, true);
    }

    /**
     * Shared blocking body: begin_ with synchronous=true and no callback, then end_ on the
     * returned result, both on the calling thread.
     */
    private void batchCheckResValid(BatchCheckResValidRequest req, BatchCheckResValidResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects a proxy without replies before marshalling; the literal appears in the
        // exception.
        __checkTwowayOnly("batchCheckResValid");
        end_batchCheckResValid(rsp, begin_batchCheckResValid(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start. The returned AsyncResult is the only handle for getting the reply
     * through end_batchCheckResValid.
     */
    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest req)
    {
        return begin_batchCheckResValid(req, null, false, false, null);
    }

    /**
     * Non-blocking start with a context map and no callback.
     */
    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_batchCheckResValid(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback form without a context. Trace: it reaches the core as (req, null, false, false,
     * cb), so the proxy's default context applies.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest req, Ice.Callback __cb)
    {
        return begin_batchCheckResValid(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback form with a context. Trace: it reaches the core as (req, ctx, true, false, cb).
     */
    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_batchCheckResValid(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form; Callback_ResourceTransfer_batchCheckResValid is passed through
     * unchanged as the CallbackBase.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest req, Callback_ResourceTransfer_batchCheckResValid __cb)
    {
        return begin_batchCheckResValid(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback form with a context map.
     */
    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_batchCheckResValid __cb)
    {
        return begin_batchCheckResValid(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form. By their declared types, the response lambda receives a
     * BatchCheckResValidResponse, the second lambda a user exception and the third an
     * Ice.Exception.
     */
    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest req, 
        IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_batchCheckResValid(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda form that adds the sent lambda.
     */
    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest req, 
        IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_batchCheckResValid(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda form with a context and no sent lambda.
     */
    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_batchCheckResValid(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Full lambda form with a context and a sent lambda; each other lambda overload is this one
     * with null or default arguments.
     */
    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_batchCheckResValid(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Builds the lambda wrapper. __completed is overridden to reach the static
     * __batchCheckResValid_completed, which keeps the decoding logic in one place for lambda
     * callers.
     */
    private Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<BatchCheckResValidResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<BatchCheckResValidResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__batchCheckResValid_completed(this, __result);
                }
            };

        return begin_batchCheckResValid(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core: validates two-way use, then prepares, writes req and invokes. An Ice.Exception in that
     * sequence ends up inside the returned result rather than being thrown.
     */
    private Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__batchCheckResValid_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__batchCheckResValid_name, __cb);
        try
        {
            // Normal mode, with the context and flags gathered by the overloads.
            __result.prepare(__batchCheckResValid_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the whole BatchCheckResValidRequest between startWriteParams and
            // endWriteParams, in the default format.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // The failure is kept in the result, to be rethrown by end_batchCheckResValid or
            // passed to the callback.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Finishes batchCheckResValid: it waits, maps user exceptions, then reads a new
     * BatchCheckResValidResponse into rsp. An AsyncResult from another operation is rejected by
     * check before any wait.
     */
    public void end_batchCheckResValid(BatchCheckResValidResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __batchCheckResValid_name);
        try
        {
            // false means the reply carried a user exception, which the inner block converts; true
            // goes on to read the parameters.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    // The declared KKException leaves unchanged.
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Only KKException is declared, so any other user exception is reported as
                    // Ice.UnknownUserException.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // Replaces the holder's value with a new response before decoding.
            rsp.value = new BatchCheckResValidResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffers go back for reuse after the reply is read, or when an exception leaves
                // the method.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion for lambda callers. It casts the result's proxy back to
     * ResourceTransferPrx, calls end_batchCheckResValid, and delivers the response or the caught
     * exception.
     */
    public static void __batchCheckResValid_completed(Ice.TwowayCallbackArg1UE<BatchCheckResValidResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        BatchCheckResValidResponseHolder __ret = new BatchCheckResValidResponseHolder();
        try
        {
            // Any Ice exception raised here is caught below and passed to the callback instead of
            // propagating.
            __proxy.end_batchCheckResValid(__ret, __result);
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
        // Delivered only if none of the three catch blocks returned.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for checkResValid; the check in end_checkResValid compares the AsyncResult against
     * it.
     */
    private static final String __checkResValid_name = "checkResValid";

    /**
     * Blocking single check with the default context. It uses the CheckResValid request and
     * response types, whereas batchCheckResValid uses its own Batch types.
     */
    public void checkResValid(CheckResValidRequest req, CheckResValidResponseHolder rsp)
        throws KKException
    {
        checkResValid(req, rsp, null, false);
    }

    /**
     * Blocking single check with an explicit context map for this call.
     */
    public void checkResValid(CheckResValidRequest req, CheckResValidResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        checkResValid(req, rsp, __ctx, true);
    }

    /**
     * Blocking body. A non-two-way proxy makes __checkTwowayOnly throw, with checkResValid named
     * in the exception.
     */
    private void checkResValid(CheckResValidRequest req, CheckResValidResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("checkResValid");
        end_checkResValid(rsp, begin_checkResValid(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts checkResValid without waiting; call end_checkResValid with the returned result to get
     * the response.
     */
    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest req)
    {
        return begin_checkResValid(req, null, false, false, null);
    }

    /**
     * Context form. Trace: (req, ctx) becomes (req, ctx, true, false, null) at the core.
     */
    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_checkResValid(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback form with no context.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest req, Ice.Callback __cb)
    {
        return begin_checkResValid(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback form with a context map.
     */
    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_checkResValid(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form with no context.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest req, Callback_ResourceTransfer_checkResValid __cb)
    {
        return begin_checkResValid(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback form with a context map.
     */
    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_checkResValid __cb)
    {
        return begin_checkResValid(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without a context or a sent lambda. Trace: it reaches the wrapper builder as
     * (req, null, false, false, responseCb, ueCb, exCb, null).
     */
    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest req, 
        IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_checkResValid(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda form with a sent lambda.
     */
    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest req, 
        IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkResValid(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda form with a context map.
     */
    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_checkResValid(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda form with both a context and a sent lambda.
     */
    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkResValid(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Wraps the lambdas; after completion their dispatch goes through __checkResValid_completed.
     */
    private Ice.AsyncResult begin_checkResValid(CheckResValidRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<CheckResValidResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<CheckResValidResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__checkResValid_completed(this, __result);
                }
            };

        return begin_checkResValid(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core checkResValid send path. The synchronous flag comes from the caller: true from the
     * blocking overloads, false from the begin_ overloads.
     */
    private Ice.AsyncResult begin_checkResValid(CheckResValidRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__checkResValid_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__checkResValid_name, __cb);
        try
        {
            // Prepares the request with Normal mode and the context and flags gathered by the
            // overloads.
            __result.prepare(__checkResValid_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the CheckResValidRequest fields.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // The exception is recorded in the result, so callers see it from end_checkResValid or
            // the exception callback rather than from this method.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Waits for the checkResValid reply and decodes it into rsp; a declared KKException is
     * rethrown as it is.
     */
    public void end_checkResValid(CheckResValidResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __checkResValid_name);
        try
        {
            // Blocks until the call completes; false means the reply holds a user exception.
            if(!__og.__wait())
            {
                try
                {
                    // Throws the decoded user exception; the two catch blocks decide whether it
                    // leaves as KKException or wrapped.
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps any undeclared user exception together with its type id.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // Any previous value in the holder is replaced before reading.
            rsp.value = new CheckResValidResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffers are released in finally, on success and on failure alike.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge: a new holder per completion and a call to end_checkResValid, then
     * for Ice exceptions exactly one of exception or response.
     */
    public static void __checkResValid_completed(Ice.TwowayCallbackArg1UE<CheckResValidResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        CheckResValidResponseHolder __ret = new CheckResValidResponseHolder();
        try
        {
            __proxy.end_checkResValid(__ret, __result);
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
        // The response lambda receives the CheckResValidResponse just decoded.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for copyResources.
     */
    private static final String __copyResources_name = "copyResources";

    /**
     * Blocking copyResources with the proxy's context. It returns once the server reply has been
     * decoded into rsp.
     */
    public void copyResources(CopyResourcesRequest req, CopyResourcesResponseHolder rsp)
        throws KKException
    {
        copyResources(req, rsp, null, false);
    }

    /**
     * Blocking copyResources with a per-call context.
     */
    public void copyResources(CopyResourcesRequest req, CopyResourcesResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        copyResources(req, rsp, __ctx, true);
    }

    /**
     * Runs begin_ in synchronous mode and completes it at once with end_copyResources; no callback
     * is involved.
     */
    private void copyResources(CopyResourcesRequest req, CopyResourcesResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects a proxy that cannot return the response, before any request is built.
        __checkTwowayOnly("copyResources");
        end_copyResources(rsp, begin_copyResources(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; its completion must be collected with end_copyResources on the returned
     * result.
     */
    public Ice.AsyncResult begin_copyResources(CopyResourcesRequest req)
    {
        return begin_copyResources(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context and no callback.
     */
    public Ice.AsyncResult begin_copyResources(CopyResourcesRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_copyResources(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start. begin_ returns right away, and the callback runs when the reply or the
     * failure arrives.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_copyResources(CopyResourcesRequest req, Ice.Callback __cb)
    {
        return begin_copyResources(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context map.
     */
    public Ice.AsyncResult begin_copyResources(CopyResourcesRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_copyResources(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start without a context.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_copyResources(CopyResourcesRequest req, Callback_ResourceTransfer_copyResources __cb)
    {
        return begin_copyResources(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context map.
     */
    public Ice.AsyncResult begin_copyResources(CopyResourcesRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_copyResources __cb)
    {
        return begin_copyResources(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start with response, user-exception and exception lambdas; the sent lambda is null.
     */
    public Ice.AsyncResult begin_copyResources(CopyResourcesRequest req, 
        IceInternal.Functional_GenericCallback1<CopyResourcesResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_copyResources(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with sent notification.
     */
    public Ice.AsyncResult begin_copyResources(CopyResourcesRequest req, 
        IceInternal.Functional_GenericCallback1<CopyResourcesResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_copyResources(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context and no sent lambda.
     */
    public Ice.AsyncResult begin_copyResources(CopyResourcesRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<CopyResourcesResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_copyResources(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_copyResources(CopyResourcesRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<CopyResourcesResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_copyResources(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Creates the wrapper whose __completed passes control to __copyResources_completed.
     */
    private Ice.AsyncResult begin_copyResources(CopyResourcesRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<CopyResourcesResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<CopyResourcesResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<CopyResourcesResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__copyResources_completed(this, __result);
                }
            };

        return begin_copyResources(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core send for copyResources. Unless the two-way check throws, it returns the OutgoingAsync
     * as the AsyncResult, whether or not sending failed.
     */
    private Ice.AsyncResult begin_copyResources(CopyResourcesRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Throws immediately for a proxy without replies, before any outgoing request exists.
        __checkAsyncTwowayOnly(__copyResources_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__copyResources_name, __cb);
        try
        {
            __result.prepare(__copyResources_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The CopyResourcesRequest writes its fields into the open parameter encapsulation.
            req.__write(__os);
            __result.endWriteParams();
            // Sends the request; completion later drives end_copyResources or the callback.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Captures the failure in the result instead of throwing it from begin_.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes copyResources and fills rsp. A local failure stored by abort in begin_ is thrown
     * from __wait here.
     */
    public void end_copyResources(CopyResourcesResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __copyResources_name);
        try
        {
            // Waits for completion; false selects the user-exception path.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException is the declared type and is rethrown unchanged.
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps undeclared user exceptions and keeps the original as the cause.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A new CopyResourcesResponse receives the decoded reply.
            rsp.value = new CopyResourcesResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffers are returned for reuse on every exit from the try.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion helper for copyResources lambdas. It takes the proxy from the result, so
     * it works for whichever ResourceTransferPrx started the call.
     */
    public static void __copyResources_completed(Ice.TwowayCallbackArg1UE<CopyResourcesResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        CopyResourcesResponseHolder __ret = new CopyResourcesResponseHolder();
        try
        {
            __proxy.end_copyResources(__ret, __result);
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
        // Reached only after end_copyResources completes normally.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for createResDownTask.
     */
    private static final String __createResDownTask_name = "createResDownTask";

    /**
     * Blocking createResDownTask with the default context; the response arrives in rsp.value as a
     * CreateResDownTaskResponse.
     */
    public void createResDownTask(CreateResDownTaskRequest req, CreateResDownTaskResponseHolder rsp)
        throws KKException
    {
        createResDownTask(req, rsp, null, false);
    }

    /**
     * Blocking createResDownTask with an explicit context.
     */
    public void createResDownTask(CreateResDownTaskRequest req, CreateResDownTaskResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        createResDownTask(req, rsp, __ctx, true);
    }

    /**
     * Shared blocking body: synchronous=true and a null callback, completed immediately through
     * end_createResDownTask.
     */
    private void createResDownTask(CreateResDownTaskRequest req, CreateResDownTaskResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A proxy that cannot return a response is rejected here, before any marshalling.
        __checkTwowayOnly("createResDownTask");
        end_createResDownTask(rsp, begin_createResDownTask(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts createResDownTask and returns the AsyncResult that end_createResDownTask needs.
     */
    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest req)
    {
        return begin_createResDownTask(req, null, false, false, null);
    }

    /**
     * Same start with a context; explicitCtx becomes true.
     */
    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_createResDownTask(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start with the default context.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest req, Ice.Callback __cb)
    {
        return begin_createResDownTask(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context.
     */
    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_createResDownTask(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start with the default context.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest req, Callback_ResourceTransfer_createResDownTask __cb)
    {
        return begin_createResDownTask(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context map.
     */
    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_createResDownTask __cb)
    {
        return begin_createResDownTask(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start. Trace: null context, explicitCtx false, synchronous false and a null sent
     * lambda.
     */
    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest req, 
        IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_createResDownTask(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with sent notification.
     */
    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest req, 
        IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_createResDownTask(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context and no sent lambda.
     */
    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_createResDownTask(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and sent notification.
     */
    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_createResDownTask(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda wrapper; its __completed defers to __createResDownTask_completed.
     */
    private Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<CreateResDownTaskResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<CreateResDownTaskResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__createResDownTask_completed(this, __result);
                }
            };

        return begin_createResDownTask(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core send: two-way check, outgoing object, prepare, write, invoke. An Ice.Exception along
     * the way is stored by abort.
     */
    private Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__createResDownTask_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__createResDownTask_name, __cb);
        try
        {
            // prepare records the operation name, mode, context and synchronous flag on the
            // outgoing request before any parameter is written.
            __result.prepare(__createResDownTask_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals CreateResDownTaskRequest; createResDownTask6 sends the same request type.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // The failure is recorded rather than thrown; end_createResDownTask rethrows it.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes createResDownTask: it checks the result, waits, maps user exceptions, then decodes
     * a CreateResDownTaskResponse into rsp.
     */
    public void end_createResDownTask(CreateResDownTaskResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __createResDownTask_name);
        try
        {
            // false means the reply is a user exception, handled in the nested block.
            if(!__og.__wait())
            {
                try
                {
                    // Decodes and throws the user exception carried in the reply.
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Undeclared user exceptions become Ice.UnknownUserException, named by their
                    // type id.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // Replaces rsp.value before decoding.
            rsp.value = new CreateResDownTaskResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Releases the message buffers on every exit.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion for createResDownTask: end_ into a new holder, exceptions to exception,
     * the value to response.
     */
    public static void __createResDownTask_completed(Ice.TwowayCallbackArg1UE<CreateResDownTaskResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        CreateResDownTaskResponseHolder __ret = new CreateResDownTaskResponseHolder();
        try
        {
            __proxy.end_createResDownTask(__ret, __result);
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
        // Reached only when end_createResDownTask succeeded.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for createResDownTask6. It differs from createResDownTask only in this string and
     * in the response type decoded in end_createResDownTask6.
     */
    private static final String __createResDownTask6_name = "createResDownTask6";

    /**
     * Blocking createResDownTask6. It takes the same CreateResDownTaskRequest as createResDownTask
     * but fills a CreateResDownTask6ResponseHolder.
     */
    public void createResDownTask6(CreateResDownTaskRequest req, CreateResDownTask6ResponseHolder rsp)
        throws KKException
    {
        createResDownTask6(req, rsp, null, false);
    }

    /**
     * Blocking form with a per-call context.
     */
    public void createResDownTask6(CreateResDownTaskRequest req, CreateResDownTask6ResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        createResDownTask6(req, rsp, __ctx, true);
    }

    /**
     * Blocking body for createResDownTask6: two-way check, synchronous begin_, then end_ straight
     * away.
     */
    private void createResDownTask6(CreateResDownTaskRequest req, CreateResDownTask6ResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("createResDownTask6");
        end_createResDownTask6(rsp, begin_createResDownTask6(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; results come back only through end_createResDownTask6.
     */
    public Ice.AsyncResult begin_createResDownTask6(CreateResDownTaskRequest req)
    {
        return begin_createResDownTask6(req, null, false, false, null);
    }

    /**
     * Context start. Trace: (req, ctx, true, false, null).
     */
    public Ice.AsyncResult begin_createResDownTask6(CreateResDownTaskRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_createResDownTask6(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start with the default context.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_createResDownTask6(CreateResDownTaskRequest req, Ice.Callback __cb)
    {
        return begin_createResDownTask6(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context map.
     */
    public Ice.AsyncResult begin_createResDownTask6(CreateResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_createResDownTask6(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start with Callback_ResourceTransfer_createResDownTask6.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_createResDownTask6(CreateResDownTaskRequest req, Callback_ResourceTransfer_createResDownTask6 __cb)
    {
        return begin_createResDownTask6(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context map.
     */
    public Ice.AsyncResult begin_createResDownTask6(CreateResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_createResDownTask6 __cb)
    {
        return begin_createResDownTask6(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start. The response lambda is typed on CreateResDownTask6Response, not
     * CreateResDownTaskResponse.
     */
    public Ice.AsyncResult begin_createResDownTask6(CreateResDownTaskRequest req, 
        IceInternal.Functional_GenericCallback1<CreateResDownTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_createResDownTask6(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with sent notification.
     */
    public Ice.AsyncResult begin_createResDownTask6(CreateResDownTaskRequest req, 
        IceInternal.Functional_GenericCallback1<CreateResDownTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_createResDownTask6(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context map.
     */
    public Ice.AsyncResult begin_createResDownTask6(CreateResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<CreateResDownTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_createResDownTask6(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and sent notification.
     */
    public Ice.AsyncResult begin_createResDownTask6(CreateResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<CreateResDownTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_createResDownTask6(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Wrapper for the lambdas; __completed defers to __createResDownTask6_completed.
     */
    private Ice.AsyncResult begin_createResDownTask6(CreateResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<CreateResDownTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<CreateResDownTask6Response> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<CreateResDownTask6Response>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__createResDownTask6_completed(this, __result);
                }
            };

        return begin_createResDownTask6(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core send for createResDownTask6. For the same req, the parameters marshalled here are those
     * that createResDownTask writes; the operation name is what differs.
     */
    private Ice.AsyncResult begin_createResDownTask6(CreateResDownTaskRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__createResDownTask6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__createResDownTask6_name, __cb);
        try
        {
            // The operation name prepared here is what tells this request apart from a
            // createResDownTask call with the same parameters.
            __result.prepare(__createResDownTask6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the shared CreateResDownTaskRequest type.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Stores the failure in the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes createResDownTask6. check rejects a result started by createResDownTask, since the
     * operation names differ.
     */
    public void end_createResDownTask6(CreateResDownTask6ResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __createResDownTask6_name);
        try
        {
            // Waits for the reply; false means a user exception follows.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // Decodes the reply as CreateResDownTask6Response.
            rsp.value = new CreateResDownTask6Response();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Releases the buffers on every exit.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion for createResDownTask6: errors go to exception and the decoded value to
     * response.
     */
    public static void __createResDownTask6_completed(Ice.TwowayCallbackArg1UE<CreateResDownTask6Response> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        CreateResDownTask6ResponseHolder __ret = new CreateResDownTask6ResponseHolder();
        try
        {
            __proxy.end_createResDownTask6(__ret, __result);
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
        // Reached after a successful end_createResDownTask6.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for createResUpTask.
     */
    private static final String __createResUpTask_name = "createResUpTask";

    /**
     * Blocking createResUpTask using the default context.
     */
    public void createResUpTask(CreateResUpTaskRequest req, CreateResUpTaskResponseHolder rsp)
        throws KKException
    {
        createResUpTask(req, rsp, null, false);
    }

    /**
     * Blocking createResUpTask with an explicit context for this one call.
     */
    public void createResUpTask(CreateResUpTaskRequest req, CreateResUpTaskResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        createResUpTask(req, rsp, __ctx, true);
    }

    /**
     * Body of both blocking overloads; a oneway proxy is rejected here, with the operation named
     * in the exception.
     */
    private void createResUpTask(CreateResUpTaskRequest req, CreateResUpTaskResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Must come before begin_, so no outgoing request is built for a proxy that cannot get a
        // response.
        __checkTwowayOnly("createResUpTask");
        end_createResUpTask(rsp, begin_createResUpTask(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts createResUpTask asynchronously with no callback; the reply is collected through
     * end_createResUpTask.
     */
    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest req)
    {
        return begin_createResUpTask(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context map.
     */
    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_createResUpTask(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start without a context.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest req, Ice.Callback __cb)
    {
        return begin_createResUpTask(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context map.
     */
    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_createResUpTask(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start without a context.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest req, Callback_ResourceTransfer_createResUpTask __cb)
    {
        return begin_createResUpTask(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context. Trace: (req, ctx, true, false, cb).
     */
    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_createResUpTask __cb)
    {
        return begin_createResUpTask(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start without a context or a sent lambda.
     */
    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest req, 
        IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_createResUpTask(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a sent lambda.
     */
    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest req, 
        IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_createResUpTask(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context.
     */
    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_createResUpTask(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_createResUpTask(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Wraps the lambdas for createResUpTask; completion goes through the static
     * __createResUpTask_completed.
     */
    private Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<CreateResUpTaskResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<CreateResUpTaskResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__createResUpTask_completed(this, __result);
                }
            };

        return begin_createResUpTask(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core createResUpTask send path, shared by the blocking and asynchronous forms.
     */
    private Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__createResUpTask_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__createResUpTask_name, __cb);
        try
        {
            __result.prepare(__createResUpTask_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter encapsulation in the default format; endWriteParams below closes
            // it before the request is sent.
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals CreateResUpTaskRequest.
            req.__write(__os);
            __result.endWriteParams();
            // Sends the request; its completion later drives end_createResUpTask or the callback.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Stores the failure in the result, to be reported later.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes createResUpTask and decodes a CreateResUpTaskResponse into rsp; KKException passes
     * through unchanged.
     */
    public void end_createResUpTask(CreateResUpTaskResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __createResUpTask_name);
        try
        {
            // A false return means the server replied with a user exception.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    // The declared exception type is rethrown without wrapping.
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Other user exceptions are wrapped with their type id.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A new response object for each call.
            rsp.value = new CreateResUpTaskResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffers are released in finally.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for createResUpTask lambdas: each Ice exception goes to exception;
     * otherwise response gets the value.
     */
    public static void __createResUpTask_completed(Ice.TwowayCallbackArg1UE<CreateResUpTaskResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        CreateResUpTaskResponseHolder __ret = new CreateResUpTaskResponseHolder();
        try
        {
            __proxy.end_createResUpTask(__ret, __result);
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
        // Delivers the decoded response.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for createResUpTask6.
     */
    private static final String __createResUpTask6_name = "createResUpTask6";

    /**
     * Blocking createResUpTask6. Unlike createResDownTask6 it has its own request type,
     * CreateResUpTask6Request.
     */
    public void createResUpTask6(CreateResUpTask6Request req, CreateResUpTask6ResponseHolder rsp)
        throws KKException
    {
        createResUpTask6(req, rsp, null, false);
    }

    /**
     * Blocking form with an explicit context.
     */
    public void createResUpTask6(CreateResUpTask6Request req, CreateResUpTask6ResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        createResUpTask6(req, rsp, __ctx, true);
    }

    /**
     * Blocking body: begin_ with synchronous=true, then end_createResUpTask6 on the same result.
     */
    private void createResUpTask6(CreateResUpTask6Request req, CreateResUpTask6ResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("createResUpTask6");
        end_createResUpTask6(rsp, begin_createResUpTask6(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; complete it with end_createResUpTask6.
     */
    public Ice.AsyncResult begin_createResUpTask6(CreateResUpTask6Request req)
    {
        return begin_createResUpTask6(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context.
     */
    public Ice.AsyncResult begin_createResUpTask6(CreateResUpTask6Request req, java.util.Map<String, String> __ctx)
    {
        return begin_createResUpTask6(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_createResUpTask6(CreateResUpTask6Request req, Ice.Callback __cb)
    {
        return begin_createResUpTask6(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context map.
     */
    public Ice.AsyncResult begin_createResUpTask6(CreateResUpTask6Request req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_createResUpTask6(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_createResUpTask6(CreateResUpTask6Request req, Callback_ResourceTransfer_createResUpTask6 __cb)
    {
        return begin_createResUpTask6(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context map.
     */
    public Ice.AsyncResult begin_createResUpTask6(CreateResUpTask6Request req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_createResUpTask6 __cb)
    {
        return begin_createResUpTask6(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start with no context and no sent lambda.
     */
    public Ice.AsyncResult begin_createResUpTask6(CreateResUpTask6Request req, 
        IceInternal.Functional_GenericCallback1<CreateResUpTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_createResUpTask6(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a sent lambda.
     */
    public Ice.AsyncResult begin_createResUpTask6(CreateResUpTask6Request req, 
        IceInternal.Functional_GenericCallback1<CreateResUpTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_createResUpTask6(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context.
     */
    public Ice.AsyncResult begin_createResUpTask6(CreateResUpTask6Request req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<CreateResUpTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_createResUpTask6(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_createResUpTask6(CreateResUpTask6Request req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<CreateResUpTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_createResUpTask6(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda wrapper for createResUpTask6, routing completion to __createResUpTask6_completed.
     */
    private Ice.AsyncResult begin_createResUpTask6(CreateResUpTask6Request req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<CreateResUpTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<CreateResUpTask6Response> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<CreateResUpTask6Response>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__createResUpTask6_completed(this, __result);
                }
            };

        return begin_createResUpTask6(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core send for createResUpTask6. An Ice.Exception from prepare, the write or invoke is
     * captured with abort.
     */
    private Ice.AsyncResult begin_createResUpTask6(CreateResUpTask6Request req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__createResUpTask6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__createResUpTask6_name, __cb);
        try
        {
            __result.prepare(__createResUpTask6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals CreateResUpTask6Request.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Keeps the failure for end_createResUpTask6 or the callback.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes createResUpTask6; check ties the result to this proxy and operation.
     */
    public void end_createResUpTask6(CreateResUpTask6ResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __createResUpTask6_name);
        try
        {
            // Waits; false means the reply holds a user exception.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // Decodes a CreateResUpTask6Response into a new object.
            rsp.value = new CreateResUpTask6Response();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Releases the buffers.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge for createResUpTask6.
     */
    public static void __createResUpTask6_completed(Ice.TwowayCallbackArg1UE<CreateResUpTask6Response> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        CreateResUpTask6ResponseHolder __ret = new CreateResUpTask6ResponseHolder();
        try
        {
            __proxy.end_createResUpTask6(__ret, __result);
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
        // Delivers the decoded response.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for directDownload.
     */
    private static final String __directDownload_name = "directDownload";

    /**
     * Blocking directDownload with the default context; it waits for the whole reply before
     * returning.
     */
    public void directDownload(DirectDownloadRequest req, DirectDownloadResponseHolder rsp)
        throws KKException
    {
        directDownload(req, rsp, null, false);
    }

    /**
     * Blocking directDownload with a caller-supplied context.
     */
    public void directDownload(DirectDownloadRequest req, DirectDownloadResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        directDownload(req, rsp, __ctx, true);
    }

    /**
     * Blocking body for directDownload: two-way check, synchronous begin_, then end_ straight
     * away.
     */
    private void directDownload(DirectDownloadRequest req, DirectDownloadResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("directDownload");
        end_directDownload(rsp, begin_directDownload(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; end_directDownload collects the result.
     */
    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest req)
    {
        return begin_directDownload(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context.
     */
    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_directDownload(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start with the default context.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest req, Ice.Callback __cb)
    {
        return begin_directDownload(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context.
     */
    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_directDownload(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest req, Callback_ResourceTransfer_directDownload __cb)
    {
        return begin_directDownload(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context.
     */
    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_directDownload __cb)
    {
        return begin_directDownload(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start without a context or a sent lambda.
     */
    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest req, 
        IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_directDownload(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a sent lambda.
     */
    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest req, 
        IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_directDownload(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context.
     */
    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_directDownload(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_directDownload(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda wrapper; __completed routes to __directDownload_completed.
     */
    private Ice.AsyncResult begin_directDownload(DirectDownloadRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<DirectDownloadResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<DirectDownloadResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__directDownload_completed(this, __result);
                }
            };

        return begin_directDownload(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core send path for directDownload; exceptions after the two-way check are kept in the
     * returned result.
     */
    private Ice.AsyncResult begin_directDownload(DirectDownloadRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__directDownload_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__directDownload_name, __cb);
        try
        {
            __result.prepare(__directDownload_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals DirectDownloadRequest.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Records the failure in the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes directDownload: wait, exception mapping, then decoding into rsp.
     */
    public void end_directDownload(DirectDownloadResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __directDownload_name);
        try
        {
            // false means a user-exception reply.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Undeclared user exceptions are wrapped together with their type id.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A new DirectDownloadResponse for each call.
            rsp.value = new DirectDownloadResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Releases the buffers on every exit.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge for directDownload.
     */
    public static void __directDownload_completed(Ice.TwowayCallbackArg1UE<DirectDownloadResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        DirectDownloadResponseHolder __ret = new DirectDownloadResponseHolder();
        try
        {
            __proxy.end_directDownload(__ret, __result);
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
        // Delivers the response after a normal end_directDownload.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for directUpload.
     */
    private static final String __directUpload_name = "directUpload";

    /**
     * Blocking directUpload with the default context; the decoded DirectUploadResponse is left in
     * rsp.value.
     */
    public void directUpload(DirectUploadRequest req, DirectUploadResponseHolder rsp)
        throws KKException
    {
        directUpload(req, rsp, null, false);
    }

    /**
     * Blocking directUpload with an explicit context.
     */
    public void directUpload(DirectUploadRequest req, DirectUploadResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        directUpload(req, rsp, __ctx, true);
    }

    /**
     * Blocking body: the two-way check, then begin_ with synchronous=true finished immediately by
     * end_directUpload.
     */
    private void directUpload(DirectUploadRequest req, DirectUploadResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("directUpload");
        end_directUpload(rsp, begin_directUpload(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start without a context or callback.
     */
    public Ice.AsyncResult begin_directUpload(DirectUploadRequest req)
    {
        return begin_directUpload(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context. Trace: (req, ctx, true, false, null).
     */
    public Ice.AsyncResult begin_directUpload(DirectUploadRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_directUpload(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_directUpload(DirectUploadRequest req, Ice.Callback __cb)
    {
        return begin_directUpload(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context map.
     */
    public Ice.AsyncResult begin_directUpload(DirectUploadRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_directUpload(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start with Callback_ResourceTransfer_directUpload.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_directUpload(DirectUploadRequest req, Callback_ResourceTransfer_directUpload __cb)
    {
        return begin_directUpload(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context.
     */
    public Ice.AsyncResult begin_directUpload(DirectUploadRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_directUpload __cb)
    {
        return begin_directUpload(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start; the sent lambda is null.
     */
    public Ice.AsyncResult begin_directUpload(DirectUploadRequest req, 
        IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_directUpload(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a sent lambda.
     */
    public Ice.AsyncResult begin_directUpload(DirectUploadRequest req, 
        IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_directUpload(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context.
     */
    public Ice.AsyncResult begin_directUpload(DirectUploadRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_directUpload(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_directUpload(DirectUploadRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_directUpload(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Wraps the lambdas; completion goes through __directUpload_completed.
     */
    private Ice.AsyncResult begin_directUpload(DirectUploadRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<DirectUploadResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<DirectUploadResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__directUpload_completed(this, __result);
                }
            };

        return begin_directUpload(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core send path for directUpload.
     */
    private Ice.AsyncResult begin_directUpload(DirectUploadRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__directUpload_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__directUpload_name, __cb);
        try
        {
            __result.prepare(__directUpload_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals DirectUploadRequest inside the parameter encapsulation.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Captures the failure in the result instead of throwing.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes directUpload: check, wait, exception mapping, then decoding into rsp.
     */
    public void end_directUpload(DirectUploadResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __directUpload_name);
        try
        {
            // Blocks until completion; false means a user exception.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    // The declared KKException is rethrown as it is.
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A new DirectUploadResponse is decoded in place of any earlier holder value.
            rsp.value = new DirectUploadResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release in finally.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge for directUpload.
     */
    public static void __directUpload_completed(Ice.TwowayCallbackArg1UE<DirectUploadResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        DirectUploadResponseHolder __ret = new DirectUploadResponseHolder();
        try
        {
            __proxy.end_directUpload(__ret, __result);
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
        // Delivered only after a normal end_directUpload.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for downRes.
     */
    private static final String __downRes_name = "downRes";

    /**
     * Blocking downRes with the default context.
     */
    public void downRes(DownResRequest req, DownResResponseHolder rsp)
        throws KKException
    {
        downRes(req, rsp, null, false);
    }

    /**
     * Blocking downRes with an explicit context for this call.
     */
    public void downRes(DownResRequest req, DownResResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        downRes(req, rsp, __ctx, true);
    }

    /**
     * Blocking body for downRes.
     */
    private void downRes(DownResRequest req, DownResResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects a proxy that is not two-way before anything is sent.
        __checkTwowayOnly("downRes");
        end_downRes(rsp, begin_downRes(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; end_downRes collects the DownResResponse.
     */
    public Ice.AsyncResult begin_downRes(DownResRequest req)
    {
        return begin_downRes(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context.
     */
    public Ice.AsyncResult begin_downRes(DownResRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_downRes(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_downRes(DownResRequest req, Ice.Callback __cb)
    {
        return begin_downRes(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context.
     */
    public Ice.AsyncResult begin_downRes(DownResRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_downRes(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_downRes(DownResRequest req, Callback_ResourceTransfer_downRes __cb)
    {
        return begin_downRes(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context.
     */
    public Ice.AsyncResult begin_downRes(DownResRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_downRes __cb)
    {
        return begin_downRes(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start without a sent lambda.
     */
    public Ice.AsyncResult begin_downRes(DownResRequest req, 
        IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_downRes(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a sent lambda.
     */
    public Ice.AsyncResult begin_downRes(DownResRequest req, 
        IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downRes(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context.
     */
    public Ice.AsyncResult begin_downRes(DownResRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_downRes(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_downRes(DownResRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downRes(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda wrapper for downRes, routing completion to __downRes_completed.
     */
    private Ice.AsyncResult begin_downRes(DownResRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<DownResResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<DownResResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__downRes_completed(this, __result);
                }
            };

        return begin_downRes(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core downRes send path.
     */
    private Ice.AsyncResult begin_downRes(DownResRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__downRes_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__downRes_name, __cb);
        try
        {
            __result.prepare(__downRes_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals DownResRequest.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Stores the failure for end_downRes.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes downRes and decodes the reply into rsp.
     */
    public void end_downRes(DownResResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __downRes_name);
        try
        {
            // false means a user-exception reply.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A new DownResResponse for each call.
            rsp.value = new DownResResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release on every exit.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge for downRes.
     */
    public static void __downRes_completed(Ice.TwowayCallbackArg1UE<DownResResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        DownResResponseHolder __ret = new DownResResponseHolder();
        try
        {
            __proxy.end_downRes(__ret, __result);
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
        // Response delivery after a normal end_downRes.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for downRes6.
     */
    private static final String __downRes6_name = "downRes6";

    /**
     * Blocking downRes6. It uses its own DownRes6Request and DownRes6Response types, unlike the
     * createResDownTask6 pair, which shares its request type.
     */
    public void downRes6(DownRes6Request req, DownRes6ResponseHolder rsp)
        throws KKException
    {
        downRes6(req, rsp, null, false);
    }

    /**
     * Blocking downRes6 with an explicit context.
     */
    public void downRes6(DownRes6Request req, DownRes6ResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        downRes6(req, rsp, __ctx, true);
    }

    /**
     * Blocking body for downRes6.
     */
    private void downRes6(DownRes6Request req, DownRes6ResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("downRes6");
        end_downRes6(rsp, begin_downRes6(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start for downRes6.
     */
    public Ice.AsyncResult begin_downRes6(DownRes6Request req)
    {
        return begin_downRes6(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context.
     */
    public Ice.AsyncResult begin_downRes6(DownRes6Request req, java.util.Map<String, String> __ctx)
    {
        return begin_downRes6(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_downRes6(DownRes6Request req, Ice.Callback __cb)
    {
        return begin_downRes6(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context.
     */
    public Ice.AsyncResult begin_downRes6(DownRes6Request req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_downRes6(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_downRes6(DownRes6Request req, Callback_ResourceTransfer_downRes6 __cb)
    {
        return begin_downRes6(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context.
     */
    public Ice.AsyncResult begin_downRes6(DownRes6Request req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_downRes6 __cb)
    {
        return begin_downRes6(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start.
     */
    public Ice.AsyncResult begin_downRes6(DownRes6Request req, 
        IceInternal.Functional_GenericCallback1<DownRes6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_downRes6(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a sent lambda.
     */
    public Ice.AsyncResult begin_downRes6(DownRes6Request req, 
        IceInternal.Functional_GenericCallback1<DownRes6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downRes6(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context.
     */
    public Ice.AsyncResult begin_downRes6(DownRes6Request req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<DownRes6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_downRes6(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_downRes6(DownRes6Request req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<DownRes6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downRes6(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda wrapper for downRes6.
     */
    private Ice.AsyncResult begin_downRes6(DownRes6Request req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<DownRes6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<DownRes6Response> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<DownRes6Response>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__downRes6_completed(this, __result);
                }
            };

        return begin_downRes6(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core downRes6 send path.
     */
    private Ice.AsyncResult begin_downRes6(DownRes6Request req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__downRes6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__downRes6_name, __cb);
        try
        {
            __result.prepare(__downRes6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals DownRes6Request.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Stores the failure in the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes downRes6 and decodes a DownRes6Response into rsp.
     */
    public void end_downRes6(DownRes6ResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __downRes6_name);
        try
        {
            // false means a user-exception reply.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A new DownRes6Response for each call.
            rsp.value = new DownRes6Response();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge for downRes6.
     */
    public static void __downRes6_completed(Ice.TwowayCallbackArg1UE<DownRes6Response> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        DownRes6ResponseHolder __ret = new DownRes6ResponseHolder();
        try
        {
            __proxy.end_downRes6(__ret, __result);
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
        // Response delivery.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for endResDownTask.
     */
    private static final String __endResDownTask_name = "endResDownTask";

    /**
     * Blocking endResDownTask with the default context.
     */
    public void endResDownTask(EndResDownTaskRequest req, EndResDownTaskResponseHolder rsp)
        throws KKException
    {
        endResDownTask(req, rsp, null, false);
    }

    /**
     * Blocking endResDownTask with an explicit context.
     */
    public void endResDownTask(EndResDownTaskRequest req, EndResDownTaskResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        endResDownTask(req, rsp, __ctx, true);
    }

    /**
     * Blocking body for endResDownTask.
     */
    private void endResDownTask(EndResDownTaskRequest req, EndResDownTaskResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The two-way check for the blocking path, which names the operation in any exception.
        __checkTwowayOnly("endResDownTask");
        end_endResDownTask(rsp, begin_endResDownTask(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; finish it with end_endResDownTask.
     */
    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest req)
    {
        return begin_endResDownTask(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context.
     */
    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_endResDownTask(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest req, Ice.Callback __cb)
    {
        return begin_endResDownTask(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context.
     */
    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_endResDownTask(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest req, Callback_ResourceTransfer_endResDownTask __cb)
    {
        return begin_endResDownTask(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context.
     */
    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_endResDownTask __cb)
    {
        return begin_endResDownTask(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start.
     */
    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest req, 
        IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_endResDownTask(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a sent lambda.
     */
    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest req, 
        IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResDownTask(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context.
     */
    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_endResDownTask(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResDownTask(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda wrapper for endResDownTask.
     */
    private Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<EndResDownTaskResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<EndResDownTaskResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__endResDownTask_completed(this, __result);
                }
            };

        return begin_endResDownTask(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core endResDownTask send path.
     */
    private Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__endResDownTask_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__endResDownTask_name, __cb);
        try
        {
            __result.prepare(__endResDownTask_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals EndResDownTaskRequest; endResDownTask6 sends this same type.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Stores the failure in the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes endResDownTask and decodes an EndResDownTaskResponse into rsp.
     */
    public void end_endResDownTask(EndResDownTaskResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __endResDownTask_name);
        try
        {
            // false means a user-exception reply.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A new response object for each call.
            rsp.value = new EndResDownTaskResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge for endResDownTask.
     */
    public static void __endResDownTask_completed(Ice.TwowayCallbackArg1UE<EndResDownTaskResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        EndResDownTaskResponseHolder __ret = new EndResDownTaskResponseHolder();
        try
        {
            __proxy.end_endResDownTask(__ret, __result);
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
        // Response delivery.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for endResDownTask6. Only this name and the response type separate it from
     * endResDownTask.
     */
    private static final String __endResDownTask6_name = "endResDownTask6";

    /**
     * Blocking endResDownTask6. It takes an EndResDownTaskRequest but returns an
     * EndResDownTask6Response.
     */
    public void endResDownTask6(EndResDownTaskRequest req, EndResDownTask6ResponseHolder rsp)
        throws KKException
    {
        endResDownTask6(req, rsp, null, false);
    }

    /**
     * Blocking endResDownTask6 with an explicit context.
     */
    public void endResDownTask6(EndResDownTaskRequest req, EndResDownTask6ResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        endResDownTask6(req, rsp, __ctx, true);
    }

    /**
     * Blocking body for endResDownTask6.
     */
    private void endResDownTask6(EndResDownTaskRequest req, EndResDownTask6ResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("endResDownTask6");
        end_endResDownTask6(rsp, begin_endResDownTask6(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; a result from it cannot be finished with end_endResDownTask, because
     * check compares operation names.
     */
    public Ice.AsyncResult begin_endResDownTask6(EndResDownTaskRequest req)
    {
        return begin_endResDownTask6(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context.
     */
    public Ice.AsyncResult begin_endResDownTask6(EndResDownTaskRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_endResDownTask6(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_endResDownTask6(EndResDownTaskRequest req, Ice.Callback __cb)
    {
        return begin_endResDownTask6(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context.
     */
    public Ice.AsyncResult begin_endResDownTask6(EndResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_endResDownTask6(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_endResDownTask6(EndResDownTaskRequest req, Callback_ResourceTransfer_endResDownTask6 __cb)
    {
        return begin_endResDownTask6(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context.
     */
    public Ice.AsyncResult begin_endResDownTask6(EndResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_endResDownTask6 __cb)
    {
        return begin_endResDownTask6(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start typed on EndResDownTask6Response.
     */
    public Ice.AsyncResult begin_endResDownTask6(EndResDownTaskRequest req, 
        IceInternal.Functional_GenericCallback1<EndResDownTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_endResDownTask6(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a sent lambda.
     */
    public Ice.AsyncResult begin_endResDownTask6(EndResDownTaskRequest req, 
        IceInternal.Functional_GenericCallback1<EndResDownTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResDownTask6(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context.
     */
    public Ice.AsyncResult begin_endResDownTask6(EndResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<EndResDownTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_endResDownTask6(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_endResDownTask6(EndResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<EndResDownTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResDownTask6(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda wrapper for endResDownTask6.
     */
    private Ice.AsyncResult begin_endResDownTask6(EndResDownTaskRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<EndResDownTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<EndResDownTask6Response> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<EndResDownTask6Response>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__endResDownTask6_completed(this, __result);
                }
            };

        return begin_endResDownTask6(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core endResDownTask6 send path.
     */
    private Ice.AsyncResult begin_endResDownTask6(EndResDownTaskRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__endResDownTask6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__endResDownTask6_name, __cb);
        try
        {
            __result.prepare(__endResDownTask6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the shared EndResDownTaskRequest.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Stores the failure in the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes endResDownTask6 and decodes the 6 response type into rsp.
     */
    public void end_endResDownTask6(EndResDownTask6ResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __endResDownTask6_name);
        try
        {
            // false means a user-exception reply.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // Decodes as EndResDownTask6Response.
            rsp.value = new EndResDownTask6Response();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge for endResDownTask6.
     */
    public static void __endResDownTask6_completed(Ice.TwowayCallbackArg1UE<EndResDownTask6Response> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        EndResDownTask6ResponseHolder __ret = new EndResDownTask6ResponseHolder();
        try
        {
            __proxy.end_endResDownTask6(__ret, __result);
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
        // Response delivery.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for endResUpTask.
     */
    private static final String __endResUpTask_name = "endResUpTask";

    /**
     * Blocking endResUpTask with the default context.
     */
    public void endResUpTask(EndResUpTaskRequest req, EndResUpTaskResponseHolder rsp)
        throws KKException
    {
        endResUpTask(req, rsp, null, false);
    }

    /**
     * Blocking endResUpTask with an explicit context.
     */
    public void endResUpTask(EndResUpTaskRequest req, EndResUpTaskResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        endResUpTask(req, rsp, __ctx, true);
    }

    /**
     * Blocking body for endResUpTask.
     */
    private void endResUpTask(EndResUpTaskRequest req, EndResUpTaskResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("endResUpTask");
        end_endResUpTask(rsp, begin_endResUpTask(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; finish it with end_endResUpTask.
     */
    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest req)
    {
        return begin_endResUpTask(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context.
     */
    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_endResUpTask(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest req, Ice.Callback __cb)
    {
        return begin_endResUpTask(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context.
     */
    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_endResUpTask(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest req, Callback_ResourceTransfer_endResUpTask __cb)
    {
        return begin_endResUpTask(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context.
     */
    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_endResUpTask __cb)
    {
        return begin_endResUpTask(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start.
     */
    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest req, 
        IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_endResUpTask(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a sent lambda.
     */
    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest req, 
        IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResUpTask(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context.
     */
    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_endResUpTask(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResUpTask(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda wrapper for endResUpTask.
     */
    private Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<EndResUpTaskResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<EndResUpTaskResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__endResUpTask_completed(this, __result);
                }
            };

        return begin_endResUpTask(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core endResUpTask send path.
     */
    private Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__endResUpTask_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__endResUpTask_name, __cb);
        try
        {
            __result.prepare(__endResUpTask_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals EndResUpTaskRequest; endResUpTask6 sends this same type.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Stores the failure in the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes endResUpTask and decodes an EndResUpTaskResponse into rsp.
     */
    public void end_endResUpTask(EndResUpTaskResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __endResUpTask_name);
        try
        {
            // false means a user-exception reply.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A new response object for each call.
            rsp.value = new EndResUpTaskResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge for endResUpTask.
     */
    public static void __endResUpTask_completed(Ice.TwowayCallbackArg1UE<EndResUpTaskResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        EndResUpTaskResponseHolder __ret = new EndResUpTaskResponseHolder();
        try
        {
            __proxy.end_endResUpTask(__ret, __result);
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
        // Response delivery.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for endResUpTask6.
     */
    private static final String __endResUpTask6_name = "endResUpTask6";

    /**
     * Blocking endResUpTask6. It takes an EndResUpTaskRequest and fills an
     * EndResUpTask6ResponseHolder.
     */
    public void endResUpTask6(EndResUpTaskRequest req, EndResUpTask6ResponseHolder rsp)
        throws KKException
    {
        endResUpTask6(req, rsp, null, false);
    }

    /**
     * Blocking endResUpTask6 with an explicit context.
     */
    public void endResUpTask6(EndResUpTaskRequest req, EndResUpTask6ResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        endResUpTask6(req, rsp, __ctx, true);
    }

    /**
     * Blocking body for endResUpTask6.
     */
    private void endResUpTask6(EndResUpTaskRequest req, EndResUpTask6ResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("endResUpTask6");
        end_endResUpTask6(rsp, begin_endResUpTask6(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; finish it with end_endResUpTask6.
     */
    public Ice.AsyncResult begin_endResUpTask6(EndResUpTaskRequest req)
    {
        return begin_endResUpTask6(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context.
     */
    public Ice.AsyncResult begin_endResUpTask6(EndResUpTaskRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_endResUpTask6(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_endResUpTask6(EndResUpTaskRequest req, Ice.Callback __cb)
    {
        return begin_endResUpTask6(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context.
     */
    public Ice.AsyncResult begin_endResUpTask6(EndResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_endResUpTask6(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_endResUpTask6(EndResUpTaskRequest req, Callback_ResourceTransfer_endResUpTask6 __cb)
    {
        return begin_endResUpTask6(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context.
     */
    public Ice.AsyncResult begin_endResUpTask6(EndResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_endResUpTask6 __cb)
    {
        return begin_endResUpTask6(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start.
     */
    public Ice.AsyncResult begin_endResUpTask6(EndResUpTaskRequest req, 
        IceInternal.Functional_GenericCallback1<EndResUpTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_endResUpTask6(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a sent lambda.
     */
    public Ice.AsyncResult begin_endResUpTask6(EndResUpTaskRequest req, 
        IceInternal.Functional_GenericCallback1<EndResUpTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResUpTask6(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context.
     */
    public Ice.AsyncResult begin_endResUpTask6(EndResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<EndResUpTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_endResUpTask6(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_endResUpTask6(EndResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<EndResUpTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResUpTask6(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda wrapper for endResUpTask6.
     */
    private Ice.AsyncResult begin_endResUpTask6(EndResUpTaskRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<EndResUpTask6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<EndResUpTask6Response> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<EndResUpTask6Response>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__endResUpTask6_completed(this, __result);
                }
            };

        return begin_endResUpTask6(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core endResUpTask6 send path.
     */
    private Ice.AsyncResult begin_endResUpTask6(EndResUpTaskRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__endResUpTask6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__endResUpTask6_name, __cb);
        try
        {
            __result.prepare(__endResUpTask6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the shared EndResUpTaskRequest.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Stores the failure in the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes endResUpTask6 and decodes an EndResUpTask6Response into rsp.
     */
    public void end_endResUpTask6(EndResUpTask6ResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __endResUpTask6_name);
        try
        {
            // false means a user-exception reply.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A new EndResUpTask6Response for each call.
            rsp.value = new EndResUpTask6Response();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge for endResUpTask6.
     */
    public static void __endResUpTask6_completed(Ice.TwowayCallbackArg1UE<EndResUpTask6Response> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        EndResUpTask6ResponseHolder __ret = new EndResUpTask6ResponseHolder();
        try
        {
            __proxy.end_endResUpTask6(__ret, __result);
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
        // Response delivery.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for getFileServerInfo.
     */
    private static final String __getFileServerInfo_name = "getFileServerInfo";

    /**
     * Blocking getFileServerInfo with the default context.
     */
    public void getFileServerInfo(GetFileServerInfoRequest req, GetFileServerInfoResponseHolder rsp)
        throws KKException
    {
        getFileServerInfo(req, rsp, null, false);
    }

    /**
     * Blocking getFileServerInfo with an explicit context.
     */
    public void getFileServerInfo(GetFileServerInfoRequest req, GetFileServerInfoResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getFileServerInfo(req, rsp, __ctx, true);
    }

    /**
     * Blocking body for getFileServerInfo.
     */
    private void getFileServerInfo(GetFileServerInfoRequest req, GetFileServerInfoResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getFileServerInfo");
        end_getFileServerInfo(rsp, begin_getFileServerInfo(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; finish it with end_getFileServerInfo.
     */
    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest req)
    {
        return begin_getFileServerInfo(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context.
     */
    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_getFileServerInfo(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest req, Ice.Callback __cb)
    {
        return begin_getFileServerInfo(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context.
     */
    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getFileServerInfo(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest req, Callback_ResourceTransfer_getFileServerInfo __cb)
    {
        return begin_getFileServerInfo(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context.
     */
    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_getFileServerInfo __cb)
    {
        return begin_getFileServerInfo(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start.
     */
    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest req, 
        IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_getFileServerInfo(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a sent lambda.
     */
    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest req, 
        IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getFileServerInfo(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context.
     */
    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_getFileServerInfo(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getFileServerInfo(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda wrapper for getFileServerInfo.
     */
    private Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<GetFileServerInfoResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<GetFileServerInfoResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__getFileServerInfo_completed(this, __result);
                }
            };

        return begin_getFileServerInfo(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core getFileServerInfo send path.
     */
    private Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getFileServerInfo_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getFileServerInfo_name, __cb);
        try
        {
            __result.prepare(__getFileServerInfo_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals GetFileServerInfoRequest.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Stores the failure in the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes getFileServerInfo and decodes a GetFileServerInfoResponse into rsp.
     */
    public void end_getFileServerInfo(GetFileServerInfoResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __getFileServerInfo_name);
        try
        {
            // false means a user-exception reply.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A new response object for each call.
            rsp.value = new GetFileServerInfoResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge for getFileServerInfo.
     */
    public static void __getFileServerInfo_completed(Ice.TwowayCallbackArg1UE<GetFileServerInfoResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        GetFileServerInfoResponseHolder __ret = new GetFileServerInfoResponseHolder();
        try
        {
            __proxy.end_getFileServerInfo(__ret, __result);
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
        // Response delivery.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for the uploadRes operation; the Java request and response types are UpResRequest
     * and UpResResponse.
     */
    private static final String __uploadRes_name = "uploadRes";

    /**
     * Blocking uploadRes with the default context.
     */
    public void uploadRes(UpResRequest req, UpResResponseHolder rsp)
        throws KKException
    {
        uploadRes(req, rsp, null, false);
    }

    /**
     * Blocking uploadRes with an explicit context.
     */
    public void uploadRes(UpResRequest req, UpResResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        uploadRes(req, rsp, __ctx, true);
    }

    /**
     * Blocking body for uploadRes.
     */
    private void uploadRes(UpResRequest req, UpResResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("uploadRes");
        end_uploadRes(rsp, begin_uploadRes(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; finish it with end_uploadRes.
     */
    public Ice.AsyncResult begin_uploadRes(UpResRequest req)
    {
        return begin_uploadRes(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context.
     */
    public Ice.AsyncResult begin_uploadRes(UpResRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_uploadRes(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_uploadRes(UpResRequest req, Ice.Callback __cb)
    {
        return begin_uploadRes(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context.
     */
    public Ice.AsyncResult begin_uploadRes(UpResRequest req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_uploadRes(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_uploadRes(UpResRequest req, Callback_ResourceTransfer_uploadRes __cb)
    {
        return begin_uploadRes(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context.
     */
    public Ice.AsyncResult begin_uploadRes(UpResRequest req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_uploadRes __cb)
    {
        return begin_uploadRes(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start typed on UpResResponse.
     */
    public Ice.AsyncResult begin_uploadRes(UpResRequest req, 
        IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_uploadRes(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a sent lambda.
     */
    public Ice.AsyncResult begin_uploadRes(UpResRequest req, 
        IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_uploadRes(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context.
     */
    public Ice.AsyncResult begin_uploadRes(UpResRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_uploadRes(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_uploadRes(UpResRequest req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_uploadRes(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda wrapper for uploadRes.
     */
    private Ice.AsyncResult begin_uploadRes(UpResRequest req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<UpResResponse> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<UpResResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__uploadRes_completed(this, __result);
                }
            };

        return begin_uploadRes(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core uploadRes send path.
     */
    private Ice.AsyncResult begin_uploadRes(UpResRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__uploadRes_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__uploadRes_name, __cb);
        try
        {
            __result.prepare(__uploadRes_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals UpResRequest.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Stores the failure in the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes uploadRes and decodes an UpResResponse into rsp.
     */
    public void end_uploadRes(UpResResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __uploadRes_name);
        try
        {
            // false means a user-exception reply.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A new UpResResponse for each call.
            rsp.value = new UpResResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge for uploadRes.
     */
    public static void __uploadRes_completed(Ice.TwowayCallbackArg1UE<UpResResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        UpResResponseHolder __ret = new UpResResponseHolder();
        try
        {
            __proxy.end_uploadRes(__ret, __result);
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
        // Response delivery.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for uploadRes6, whose types are UpRes6Request and UpRes6Response.
     */
    private static final String __uploadRes6_name = "uploadRes6";

    /**
     * Blocking uploadRes6 with the default context.
     */
    public void uploadRes6(UpRes6Request req, UpRes6ResponseHolder rsp)
        throws KKException
    {
        uploadRes6(req, rsp, null, false);
    }

    /**
     * Blocking uploadRes6 with an explicit context.
     */
    public void uploadRes6(UpRes6Request req, UpRes6ResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        uploadRes6(req, rsp, __ctx, true);
    }

    /**
     * Blocking body for uploadRes6.
     */
    private void uploadRes6(UpRes6Request req, UpRes6ResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("uploadRes6");
        end_uploadRes6(rsp, begin_uploadRes6(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; finish it with end_uploadRes6.
     */
    public Ice.AsyncResult begin_uploadRes6(UpRes6Request req)
    {
        return begin_uploadRes6(req, null, false, false, null);
    }

    /**
     * Asynchronous start with a context.
     */
    public Ice.AsyncResult begin_uploadRes6(UpRes6Request req, java.util.Map<String, String> __ctx)
    {
        return begin_uploadRes6(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_uploadRes6(UpRes6Request req, Ice.Callback __cb)
    {
        return begin_uploadRes6(req, null, false, false, __cb);
    }
    
    /**
     * Ice.Callback start with a context.
     */
    public Ice.AsyncResult begin_uploadRes6(UpRes6Request req, 
        java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_uploadRes6(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback start.
     */
    @SuppressWarnings("deprecation")
    public Ice.AsyncResult begin_uploadRes6(UpRes6Request req, Callback_ResourceTransfer_uploadRes6 __cb)
    {
        return begin_uploadRes6(req, null, false, false, __cb);
    }
    
    /**
     * Typed callback start with a context.
     */
    public Ice.AsyncResult begin_uploadRes6(UpRes6Request req, 
        java.util.Map<String, String> __ctx, Callback_ResourceTransfer_uploadRes6 __cb)
    {
        return begin_uploadRes6(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda start.
     */
    public Ice.AsyncResult begin_uploadRes6(UpRes6Request req, 
        IceInternal.Functional_GenericCallback1<UpRes6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_uploadRes6(req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a sent lambda.
     */
    public Ice.AsyncResult begin_uploadRes6(UpRes6Request req, 
        IceInternal.Functional_GenericCallback1<UpRes6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_uploadRes6(req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda start with a context.
     */
    public Ice.AsyncResult begin_uploadRes6(UpRes6Request req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<UpRes6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_uploadRes6(req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * Lambda start with a context and a sent lambda.
     */
    public Ice.AsyncResult begin_uploadRes6(UpRes6Request req, 
        java.util.Map<String, String> __ctx, 
        IceInternal.Functional_GenericCallback1<UpRes6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb,
        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_uploadRes6(req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Lambda wrapper for uploadRes6.
     */
    private Ice.AsyncResult begin_uploadRes6(UpRes6Request req, 
        java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, 
        IceInternal.Functional_GenericCallback1<UpRes6Response> __responseCb,
        IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, 
        IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<UpRes6Response> __wrapper = 
            new IceInternal.Functional_TwowayCallbackArg1UE<UpRes6Response>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    ResourceTransferPrxHelper.__uploadRes6_completed(this, __result);
                }
            };

        return begin_uploadRes6(req, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core uploadRes6 send path.
     */
    private Ice.AsyncResult begin_uploadRes6(UpRes6Request req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__uploadRes6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__uploadRes6_name, __cb);
        try
        {
            __result.prepare(__uploadRes6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals UpRes6Request.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Stores the failure in the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes uploadRes6 and decodes an UpRes6Response into rsp.
     */
    public void end_uploadRes6(UpRes6ResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __uploadRes6_name);
        try
        {
            // false means a user-exception reply.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A new UpRes6Response for each call.
            rsp.value = new UpRes6Response();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion bridge for uploadRes6.
     */
    public static void __uploadRes6_completed(Ice.TwowayCallbackArg1UE<UpRes6Response> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        UpRes6ResponseHolder __ret = new UpRes6ResponseHolder();
        try
        {
            __proxy.end_uploadRes6(__ret, __result);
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
        // Response delivery.
        __cb.response(__ret.value);
    }

    /**
     * Checked downcast: checkedCastImpl asks the target object, using ice_staticId(), whether it
     * implements this interface and returns null when it does not; a null __obj gives null.
     */
    public static ResourceTransferPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), ResourceTransferPrx.class, ResourceTransferPrxHelper.class);
    }

    /**
     * Checked downcast whose type query carries the given context map.
     */
    public static ResourceTransferPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), ResourceTransferPrx.class, ResourceTransferPrxHelper.class);
    }

    /**
     * Checked downcast of the named facet of the same object; the proxy returned targets that
     * facet.
     */
    public static ResourceTransferPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), ResourceTransferPrx.class, ResourceTransferPrxHelper.class);
    }

    /**
     * Facet-checked downcast whose type query also carries the given context map.
     */
    public static ResourceTransferPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), ResourceTransferPrx.class, ResourceTransferPrxHelper.class);
    }

    /**
     * Unchecked downcast: it wraps the proxy as this type without asking the server, so a wrong
     * type only shows up as a failure on the first call.
     */
    public static ResourceTransferPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, ResourceTransferPrx.class, ResourceTransferPrxHelper.class);
    }

    /**
     * Unchecked downcast to the named facet, again with no remote check.
     */
    public static ResourceTransferPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, ResourceTransferPrx.class, ResourceTransferPrxHelper.class);
    }

    /**
     * Type ids from base to most derived. ice_staticId reads index 1, so the order matters: of the
     * two entries here, index 0 is the root object id and index 1 is this interface's own.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::ResourceTransfer"
    };

    /**
     * Returns the interface's own type id, the one checkedCast asks the server about.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Marshals a proxy of this type into a stream, as needed when such a proxy is itself a
     * parameter or field elsewhere.
     */
    public static void __write(BasicStream __os, ResourceTransferPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Reads a proxy from a stream and retypes it as this helper without a remote check; a null
     * proxy on the wire gives null.
     */
    public static ResourceTransferPrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ResourceTransferPrxHelper result = new ResourceTransferPrxHelper();
            // Copies the generic proxy's reference into the new helper, so both address the same
            // remote object.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Fixed serialization version for the proxy class.
     */
    public static final long serialVersionUID = 0L;
}
