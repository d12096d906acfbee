/*
 * Client-side proxy for the remote Ice interface ::KK::Kan. Each operation sends one request
 * object as a twoway call and yields either one response object or a KKException. Every operation
 * has the same set of methods: blocking calls, begin_ methods that return an Ice.AsyncResult, an
 * end_ method that waits and decodes, and a static completion helper for lambda-style callbacks.
 * All begin_ overloads funnel into one private core per operation, which checks that the proxy is
 * twoway, prepares an OutgoingAsync, marshals the request and invokes it; any send failure is
 * stored on the result. The blocking methods run begin_ with the synchronous flag and then end_ on
 * the same thread, while callback wrappers reach end_ through the static helper. Static casts and
 * __write/__read convert and marshal KanPrx proxies, and the only shared state is constant
 * operation names and type ids.
 */
package KK;

/**
 * Relies on Ice.ObjectPrxHelperBase for the twoway checks, the invocation objects and the casts.
 * The class declares no instance fields of its own, so all per-call state lives in the
 * OutgoingAsync objects it creates.
 */
public final class KanPrxHelper extends Ice.ObjectPrxHelperBase implements KanPrx
{
    /**
     * Operation name sent in each cancelKan request. It is also used by both twoway checks and by
     * OutgoingAsync.check in end_cancelKan, so it has to equal the operation name the server side
     * expects.
     */
    private static final String __cancelKan_name = "cancelKan";

    /**
     * Blocking call without a context. It passes null with explicitCtx false, so the proxy's own
     * default context travels with the request; the decoded reply is left in __holder.value.
     */
    @Override
    public void
    cancelKan(CancelKanRequest request, CancelKanResponseHolder __holder)
        throws KKException
    {
        cancelKan(request, __holder, null, false);
    }

    /**
     * The same blocking call with a caller-supplied context. explicitCtx true makes prepare use
     * __ctx in place of the proxy's default context.
     */
    @Override
    public void
    cancelKan(CancelKanRequest request, CancelKanResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        cancelKan(request, __holder, __ctx, true);
    }

    /**
     * Shared body of both blocking overloads. Trace: cancelKan(req, h) calls cancelKan(req, h,
     * null, false), then begin_cancelKan(req, null, false, true, null), then end_cancelKan(h,
     * result), which blocks until the reply is decoded or an exception is raised.
     */
    private void
    cancelKan(CancelKanRequest request, CancelKanResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Checked before anything is sent. A blocking call needs a reply, so a proxy that cannot
        // deliver one is rejected here rather than failing later inside end_cancelKan.
        __checkTwowayOnly(__cancelKan_name);
        // The begin call gets synchronous true and a null callback, so no completion callback
        // fires. The end call on the same thread is what waits for and consumes the result.
        end_cancelKan(__holder, begin_cancelKan(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start without context or callback. The caller must later pass the returned
     * AsyncResult to end_cancelKan to obtain the response or the exception.
     */
    @Override
    public Ice.AsyncResult begin_cancelKan(CancelKanRequest request)
    {
        return begin_cancelKan(request, null, false, false, null);
    }

    /**
     * The Ice.Callback and Callback_Kan_cancelKan overloads all reach the core begin_cancelKan
     * through its CallbackBase parameter. Within each pair, only the explicitCtx flag differs
     * between the context and no-context forms.
     */
    @Override
    public Ice.AsyncResult begin_cancelKan(CancelKanRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_cancelKan(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelKan(CancelKanRequest request, Ice.Callback __cb)
    {
        return begin_cancelKan(request, null, false, false, __cb);
    }

    /**
     * Routed exactly like the Ice.Callback overloads; only the static type of __cb differs.
     */
    @Override
    public Ice.AsyncResult begin_cancelKan(CancelKanRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_cancelKan(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelKan(CancelKanRequest request, Callback_Kan_cancelKan __cb)
    {
        return begin_cancelKan(request, null, false, false, __cb);
    }

    /**
     * Lambda-style variant. responseCb is typed for the decoded CancelKanResponse, exCb for
     * Ice.UserException and exceptionCb for any Ice.Exception; sentCb is passed on as null.
     */
    @Override
    public Ice.AsyncResult begin_cancelKan(CancelKanRequest request, java.util.Map<String, String> __ctx, Callback_Kan_cancelKan __cb)
    {
        return begin_cancelKan(request, __ctx, true, false, __cb);
    }

    @Override
    public final Ice.AsyncResult
    begin_cancelKan(CancelKanRequest request, 
                    final IceInternal.Functional_GenericCallback1<CancelKanResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_cancelKan(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_cancelKan(CancelKanRequest request, 
                    final IceInternal.Functional_GenericCallback1<CancelKanResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_cancelKan(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_cancelKan(CancelKanRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<CancelKanResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_cancelKan(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_cancelKan(CancelKanRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<CancelKanResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_cancelKan(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    private final Ice.AsyncResult
    begin_cancelKan(CancelKanRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<CancelKanResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_cancelKan(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<CancelKanResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    KanPrxHelper.__cancelKan_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult
    begin_cancelKan(CancelKanRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__cancelKan_name);
        // Sends the request. With a callback, the outcome is later reported through __completed;
        // otherwise it waits in the result for end_cancelKan.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__cancelKan_name, __cb);
        try
        {
            __result.prepare(__cancelKan_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Any Ice.Exception from prepare, marshalling or invoke is recorded on the result
            // rather than thrown, so it surfaces when end_cancelKan runs.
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

    @Override
    public void end_cancelKan(CancelKanResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __cancelKan_name);
        // Decodes and throws the user exception carried in the reply so that the catch clauses
        // below can sort it.
        try
        {
            if(!__result.__wait())
            {
                // KKException is the only user exception declared for this operation, so it
                // reaches the caller unchanged.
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
            IceInternal.BasicStream __is = __result.startReadParams();
            // Runs whether decoding succeeded or threw, letting the invocation keep its message
            // buffers for reuse.
            __holder.value = new CancelKanResponse();
            __holder.value.__read(__is);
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
     * Rethrows any failure of the invocation; a success fills the local holder.
     */
    public static void __cancelKan_completed(Ice.TwowayCallbackArg1UE<CancelKanResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        CancelKanResponseHolder __holder = new CancelKanResponseHolder();
        // Each catch reports the exception and returns at once, so response is never called after
        // an error. Throwables outside these three Ice kinds propagate out of this method.
        try
        {
            __proxy.end_cancelKan(__holder, __result);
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
        __cb.response(__holder.value);
    }

    /**
     * Name of the createKan operation. It goes on the wire and into the twoway checks and the
     * result check in end_createKan; all three stay consistent because they use this one constant.
     */
    private static final String __createKan_name = "createKan";

    /**
     * Trace: createKan(req, h) forwards (req, h, null, false). A null context with explicitCtx
     * false means the request carries the proxy's default context.
     */
    @Override
    public void
    createKan(CreateKanRequest request, CreateKanResponseHolder __holder)
        throws KKException
    {
        createKan(request, __holder, null, false);
    }

    /**
     * Explicit-context blocking form: the caller's map is passed with explicitCtx true, even when
     * it was built for this single request.
     */
    @Override
    public void
    createKan(CreateKanRequest request, CreateKanResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        createKan(request, __holder, __ctx, true);
    }

    /**
     * Pairs begin_createKan and end_createKan on the calling thread. A KKException raised by the
     * server surfaces from here through end_createKan.
     */
    private void
    createKan(CreateKanRequest request, CreateKanResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__createKan_name);
        // begin_createKan(req, ctx, explicitCtx, true, null) returns the OutgoingAsync.
        // end_createKan waits on it before writing a CreateKanResponse into __holder.
        end_createKan(__holder, begin_createKan(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Returns as soon as the request is handed to the runtime. The reply is decoded only when
     * end_createKan is called with the returned AsyncResult.
     */
    @Override
    public Ice.AsyncResult begin_createKan(CreateKanRequest request)
    {
        return begin_createKan(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_createKan(CreateKanRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_createKan(request, __ctx, true, false, null);
    }

    /**
     * The Ice.Callback is given the AsyncResult on completion; reading the CreateKanResponse still
     * requires end_createKan on that result.
     */
    @Override
    public Ice.AsyncResult begin_createKan(CreateKanRequest request, Ice.Callback __cb)
    {
        return begin_createKan(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_createKan(CreateKanRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_createKan(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_createKan(CreateKanRequest request, Callback_Kan_createKan __cb)
    {
        return begin_createKan(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_createKan(CreateKanRequest request, java.util.Map<String, String> __ctx, Callback_Kan_createKan __cb)
    {
        return begin_createKan(request, __ctx, true, false, __cb);
    }

    /**
     * responseCb is typed for CreateKanResponse, exCb for Ice.UserException values such as
     * KKException, and exceptionCb for any Ice.Exception.
     */
    @Override
    public final Ice.AsyncResult
    begin_createKan(CreateKanRequest request, 
                    final IceInternal.Functional_GenericCallback1<CreateKanResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_createKan(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    /**
     * The three-callback form plus sentCb; the context is still the proxy default.
     */
    @Override
    public final Ice.AsyncResult
    begin_createKan(CreateKanRequest request, 
                    final IceInternal.Functional_GenericCallback1<CreateKanResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_createKan(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Context versions of the lambda-style call. Trace: begin_createKan(req, ctx, cb, exCb,
     * exceptionCb) becomes (req, ctx, true, false, cb, exCb, exceptionCb, null).
     */
    @Override
    public final Ice.AsyncResult
    begin_createKan(CreateKanRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<CreateKanResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_createKan(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_createKan(CreateKanRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<CreateKanResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_createKan(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Every lambda-style begin_createKan call meets here. The anonymous wrapper holds the
     * callbacks and overrides only __completed.
     */
    private final Ice.AsyncResult
    begin_createKan(CreateKanRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<CreateKanResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_createKan(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<CreateKanResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Delegates to __createKan_completed, which keeps the decoding and callback
                    // routing in one static method.
                    KanPrxHelper.__createKan_completed(this, __result);
                }
            });
    }

    /**
     * The steps after the twoway check run inside one try block, so a failure in any of them is
     * recorded on the result instead of escaping begin_createKan.
     */
    private Ice.AsyncResult
    begin_createKan(CreateKanRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Runs before the result exists, so its exception reaches the caller of begin_createKan
        // directly.
        __checkAsyncTwowayOnly(__createKan_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__createKan_name, __cb);
        try
        {
            // Sets up the request header: the name, Normal mode, the context chosen by explicitCtx
            // and the caller's synchronous flag.
            __result.prepare(__createKan_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // CreateKanRequest serializes itself. startWriteParams must come before it and
            // endWriteParams after it, or the parameter block is left incomplete.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            // invoke has to follow endWriteParams, since it sends the buffer as it stands.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // abort records the exception on the result, and end_createKan raises it later;
            // begin_createKan still returns normally.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Reads the reply to a createKan call. A KKException passes through unchanged, other user
     * exceptions become Ice.UnknownUserException, and a normal reply yields a new
     * CreateKanResponse in __holder.value.
     */
    @Override
    public void end_createKan(CreateKanResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // The AsyncResult must be the OutgoingAsync that begin_createKan created; check enforces
        // this, including the operation name.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __createKan_name);
        try
        {
            // true means the reply holds the response object; false sends control to the
            // user-exception branch.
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
                    // ice_name() keeps the Ice type id of the unexpected exception, so callers can
                    // still tell which one was raised.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Response decoding runs in a fixed order: open the parameters, build a
            // CreateKanResponse, read its fields, close the parameters.
            IceInternal.BasicStream __is = __result.startReadParams();
            __holder.value = new CreateKanResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Because of the finally block, message buffers are cached whether decoding succeeded
            // or threw.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static, so the anonymous wrapper can call it with itself as __cb. It turns the returned or
     * thrown outcome of end_createKan into exactly one callback.
     */
    public static void __createKan_completed(Ice.TwowayCallbackArg1UE<CreateKanResponse> __cb, Ice.AsyncResult __result)
    {
        // Casts the result's ObjectPrx back to KanPrx so that end_createKan can be called on it.
        KanPrx __proxy = (KanPrx)__result.getProxy();
        CreateKanResponseHolder __holder = new CreateKanResponseHolder();
        try
        {
            __proxy.end_createKan(__holder, __result);
        }
        catch(Ice.UserException __ex)
        {
            // The only user exception that can arrive here is KKException. end_createKan wraps
            // every other one into Ice.UnknownUserException, a local exception caught by the next
            // clause.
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
        // Only a normal return from end_createKan reaches this call.
        __cb.response(__holder.value);
    }

    /**
     * Holds the deleteKanComment operation name, read by every request, every twoway check and the
     * result check for this operation.
     */
    private static final String __deleteKanComment_name = "deleteKanComment";

    /**
     * No-context blocking call. When the server replies normally, the result is stored in
     * __holder.value as a DeleteKanCommentResponse.
     */
    @Override
    public void
    deleteKanComment(DeleteKanCommentRequest request, DeleteKanCommentResponseHolder __holder)
        throws KKException
    {
        deleteKanComment(request, __holder, null, false);
    }

    /**
     * Context-passing blocking call; even a null __ctx is forwarded with explicitCtx true into
     * prepare.
     */
    @Override
    public void
    deleteKanComment(DeleteKanCommentRequest request, DeleteKanCommentResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        deleteKanComment(request, __holder, __ctx, true);
    }

    private void
    deleteKanComment(DeleteKanCommentRequest request, DeleteKanCommentResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects proxies that cannot return a reply before begin_deleteKanComment is called. The
        // core method repeats an async check for its own direct callers.
        __checkTwowayOnly(__deleteKanComment_name);
        // The inner call is begin with synchronous true and the outer call is end, so the thread
        // stays here until the reply or an exception arrives.
        end_deleteKanComment(__holder, begin_deleteKanComment(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start. The returned AsyncResult is the handle that end_deleteKanComment needs.
     */
    @Override
    public Ice.AsyncResult begin_deleteKanComment(DeleteKanCommentRequest request)
    {
        return begin_deleteKanComment(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deleteKanComment(DeleteKanCommentRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_deleteKanComment(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deleteKanComment(DeleteKanCommentRequest request, Ice.Callback __cb)
    {
        return begin_deleteKanComment(request, null, false, false, __cb);
    }

    /**
     * Trace: begin_deleteKanComment(req, ctx, cb) reaches the core as (req, ctx, true, false, cb),
     * so the supplied map is used instead of the proxy's default context.
     */
    @Override
    public Ice.AsyncResult begin_deleteKanComment(DeleteKanCommentRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deleteKanComment(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deleteKanComment(DeleteKanCommentRequest request, Callback_Kan_deleteKanComment __cb)
    {
        return begin_deleteKanComment(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deleteKanComment(DeleteKanCommentRequest request, java.util.Map<String, String> __ctx, Callback_Kan_deleteKanComment __cb)
    {
        return begin_deleteKanComment(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style form. The callbacks are stored in the wrapper built by the private overload
     * below and are driven from its completion hook.
     */
    @Override
    public final Ice.AsyncResult
    begin_deleteKanComment(DeleteKanCommentRequest request, 
                    final IceInternal.Functional_GenericCallback1<DeleteKanCommentResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_deleteKanComment(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_deleteKanComment(DeleteKanCommentRequest request, 
                    final IceInternal.Functional_GenericCallback1<DeleteKanCommentResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_deleteKanComment(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_deleteKanComment(DeleteKanCommentRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<DeleteKanCommentResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_deleteKanComment(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    /**
     * Full lambda form with context and a sent callback. Every argument reaches the private
     * overload unchanged, with explicitCtx true and synchronous false.
     */
    @Override
    public final Ice.AsyncResult
    begin_deleteKanComment(DeleteKanCommentRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<DeleteKanCommentResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_deleteKanComment(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Private funnel for the lambda callbacks. All of its callers pass synchronous false; only the
     * blocking path passes true, and it calls the core directly.
     */
    private final Ice.AsyncResult
    begin_deleteKanComment(DeleteKanCommentRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<DeleteKanCommentResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_deleteKanComment(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<DeleteKanCommentResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // The completion logic lives in __deleteKanComment_completed; the wrapper only
                    // forwards itself and the result.
                    KanPrxHelper.__deleteKanComment_completed(this, __result);
                }
            });
    }

    /**
     * Shared by the blocking, callback and lambda paths. It returns the OutgoingAsync whether the
     * send succeeded or an exception was recorded on it.
     */
    private Ice.AsyncResult
    begin_deleteKanComment(DeleteKanCommentRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Unlike the later steps, this check is not inside the try, so its exception escapes to
        // the caller.
        __checkAsyncTwowayOnly(__deleteKanComment_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__deleteKanComment_name, __cb);
        try
        {
            // The request header has to be set up first, since the parameters written next belong
            // to the request it opens.
            __result.prepare(__deleteKanComment_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // DeleteKanCommentRequest writes its own fields; their layout has to match what the
            // server reads.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Only Ice.Exception is caught. Other runtime exceptions thrown while marshalling
            // propagate out of begin_deleteKanComment.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Result collector for deleteKanComment. User code calls it with the AsyncResult, and
     * __deleteKanComment_completed calls it on completion.
     */
    @Override
    public void end_deleteKanComment(DeleteKanCommentResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __deleteKanComment_name);
        try
        {
            // false signals a user-exception reply. That branch always throws, so the decoding
            // below runs only for normal replies.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // The declared exception is rethrown unchanged so that callers can catch
                    // KKException directly.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions become Ice.UnknownUserException, an unchecked Ice
                    // local exception that still carries the original as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response object is created on each call, replacing whatever the holder held
            // before.
            __holder.value = new DeleteKanCommentResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers go back to the invocation for reuse even when reading threw.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Calls end_deleteKanComment on the proxy stored in the result and maps the outcome onto one
     * of the wrapper's callbacks.
     */
    public static void __deleteKanComment_completed(Ice.TwowayCallbackArg1UE<DeleteKanCommentResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        // A fresh holder for each completion; its value is read only after end_deleteKanComment
        // has returned normally.
        DeleteKanCommentResponseHolder __holder = new DeleteKanCommentResponseHolder();
        try
        {
            __proxy.end_deleteKanComment(__holder, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exceptions include the Ice.UnknownUserException that end_deleteKanComment
            // produces for undeclared user exceptions.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions also go to __cb.exception, and each catch returns before the
            // response call.
            __cb.exception(__ex);
            return;
        }
        // Passes the decoded DeleteKanCommentResponse to the response callback.
        __cb.response(__holder.value);
    }

    /**
     * Operation name for getKanCommentList. It is written into every request and checked against
     * the AsyncResult in end_getKanCommentList.
     */
    private static final String __getKanCommentList_name = "getKanCommentList";

    /**
     * Forwards a null context with explicitCtx false, so the proxy's default context is sent.
     */
    @Override
    public void
    getKanCommentList(GetKanCommentListRequest request, GetKanCommentListResponseHolder __holder)
        throws KKException
    {
        getKanCommentList(request, __holder, null, false);
    }

    /**
     * Forwards the given map with explicitCtx true.
     */
    @Override
    public void
    getKanCommentList(GetKanCommentListRequest request, GetKanCommentListResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getKanCommentList(request, __holder, __ctx, true);
    }

    /**
     * Both blocking overloads land here. The result is a GetKanCommentListResponse in
     * __holder.value, or a thrown KKException or Ice runtime exception.
     */
    private void
    getKanCommentList(GetKanCommentListRequest request, GetKanCommentListResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getKanCommentList_name);
        // Trace for getKanCommentList(req, h): begin(req, null, false, true, null) returns a
        // result r, and end_getKanCommentList(h, r) then waits on r and fills h.
        end_getKanCommentList(__holder, begin_getKanCommentList(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts the call and returns. Its response is decoded only by end_getKanCommentList.
     */
    @Override
    public Ice.AsyncResult begin_getKanCommentList(GetKanCommentListRequest request)
    {
        return begin_getKanCommentList(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getKanCommentList(GetKanCommentListRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getKanCommentList(request, __ctx, true, false, null);
    }

    /**
     * The overloads taking Ice.Callback or Callback_Kan_getKanCommentList pass the callback
     * straight through; the context variants differ only by setting explicitCtx true.
     */
    @Override
    public Ice.AsyncResult begin_getKanCommentList(GetKanCommentListRequest request, Ice.Callback __cb)
    {
        return begin_getKanCommentList(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getKanCommentList(GetKanCommentListRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getKanCommentList(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getKanCommentList(GetKanCommentListRequest request, Callback_Kan_getKanCommentList __cb)
    {
        return begin_getKanCommentList(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getKanCommentList(GetKanCommentListRequest request, java.util.Map<String, String> __ctx, Callback_Kan_getKanCommentList __cb)
    {
        return begin_getKanCommentList(request, __ctx, true, false, __cb);
    }

    /**
     * Three-callback form, with no context and no sentCb.
     */
    @Override
    public final Ice.AsyncResult
    begin_getKanCommentList(GetKanCommentListRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetKanCommentListResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getKanCommentList(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    /**
     * Also forwards sentCb. The response callback is named cb here instead of responseCb but fills
     * the same slot.
     */
    @Override
    public final Ice.AsyncResult
    begin_getKanCommentList(GetKanCommentListRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetKanCommentListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanCommentList(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_getKanCommentList(GetKanCommentListRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetKanCommentListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getKanCommentList(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_getKanCommentList(GetKanCommentListRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetKanCommentListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanCommentList(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Builds the callback wrapper once per call. Its __completed override makes the static helper
     * of this class do the decoding.
     */
    private final Ice.AsyncResult
    begin_getKanCommentList(GetKanCommentListRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<GetKanCommentListResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanCommentList(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetKanCommentListResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // The wrapper passes itself as __cb, so the helper's response and exception
                    // calls reach the functional callbacks it holds.
                    KanPrxHelper.__getKanCommentList_completed(this, __result);
                }
            });
    }

    /**
     * Core send path. Everything from prepare to invoke is inside the try, so
     * begin_getKanCommentList returns a result even when the request could not be sent.
     */
    private Ice.AsyncResult
    begin_getKanCommentList(GetKanCommentListRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Twoway check for the asynchronous path; a failure is thrown directly.
        __checkAsyncTwowayOnly(__getKanCommentList_name);
        // The OutgoingAsync carries the callback. When __cb is null, completion can be observed
        // only through end_getKanCommentList.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getKanCommentList_name, __cb);
        try
        {
            // Context selection happens here: explicitCtx false applies the proxy's own context,
            // and true applies __ctx.
            __result.prepare(__getKanCommentList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            // Sends the encoded GetKanCommentListRequest.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // The recorded exception is raised later by end_getKanCommentList; begin itself
            // returns normally.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Turns an AsyncResult from begin_getKanCommentList into a GetKanCommentListResponse or an
     * exception.
     */
    @Override
    public void end_getKanCommentList(GetKanCommentListResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result check; it also yields the concrete OutgoingAsync used for reading.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getKanCommentList_name);
        try
        {
            // Wait point. On the blocking path, this is where the calling thread spends the round
            // trip.
            if(!__result.__wait())
            {
                try
                {
                    // The catches below translate the decoded user exception: KKException as is,
                    // anything else wrapped.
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
            // Opens the reply parameters for reading.
            IceInternal.BasicStream __is = __result.startReadParams();
            __holder.value = new GetKanCommentListResponse();
            // GetKanCommentListResponse reads its own fields; endReadParams then closes the
            // parameter block.
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Always runs, so buffers are cached even after an exception.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion helper for getKanCommentList. Ice user, local and system exceptions do not
     * leave it, because each is handed to __cb.
     */
    public static void __getKanCommentList_completed(Ice.TwowayCallbackArg1UE<GetKanCommentListResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        GetKanCommentListResponseHolder __holder = new GetKanCommentListResponseHolder();
        try
        {
            // A decode failure or a recorded send failure is raised here and caught below.
            __proxy.end_getKanCommentList(__holder, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Only KKException can reach this clause; any other user exception was already wrapped
            // by end_getKanCommentList.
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
        // Success path: the holder's value is the freshly decoded response.
        __cb.response(__holder.value);
    }

    /**
     * The getKanList operation name, shared by the send path and the result check.
     */
    private static final String __getKanList_name = "getKanList";

    /**
     * Blocking call with the default context: (req, h) becomes (req, h, null, false).
     */
    @Override
    public void
    getKanList(GetKanListRequest request, GetKanListResponseHolder __holder)
        throws KKException
    {
        getKanList(request, __holder, null, false);
    }

    /**
     * Blocking call with an explicit context: (req, h, ctx) becomes (req, h, ctx, true).
     */
    @Override
    public void
    getKanList(GetKanListRequest request, GetKanListResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getKanList(request, __holder, __ctx, true);
    }

    private void
    getKanList(GetKanListRequest request, GetKanListResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Checked first, so a proxy that cannot carry a reply fails before any invocation object
        // is created.
        __checkTwowayOnly(__getKanList_name);
        // end_getKanList fills __holder.value with a GetKanListResponse or throws.
        end_getKanList(__holder, begin_getKanList(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * begin_getKanList(req) reaches the core as (req, null, false, false, null).
     */
    @Override
    public Ice.AsyncResult begin_getKanList(GetKanListRequest request)
    {
        return begin_getKanList(request, null, false, false, null);
    }

    /**
     * begin_getKanList(req, ctx) reaches the core as (req, ctx, true, false, null).
     */
    @Override
    public Ice.AsyncResult begin_getKanList(GetKanListRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getKanList(request, __ctx, true, false, null);
    }

    /**
     * The Ice.Callback becomes the CallbackBase of the invocation that the core creates.
     */
    @Override
    public Ice.AsyncResult begin_getKanList(GetKanListRequest request, Ice.Callback __cb)
    {
        return begin_getKanList(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getKanList(GetKanListRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getKanList(request, __ctx, true, false, __cb);
    }

    /**
     * The Callback_Kan_getKanList overloads are routed the same way as the Ice.Callback ones.
     */
    @Override
    public Ice.AsyncResult begin_getKanList(GetKanListRequest request, Callback_Kan_getKanList __cb)
    {
        return begin_getKanList(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getKanList(GetKanListRequest request, java.util.Map<String, String> __ctx, Callback_Kan_getKanList __cb)
    {
        return begin_getKanList(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style form. responseCb is typed for the GetKanListResponse produced by a normal
     * reply.
     */
    @Override
    public final Ice.AsyncResult
    begin_getKanList(GetKanListRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetKanListResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getKanList(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_getKanList(GetKanListRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetKanListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanList(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Context lambda form: explicitCtx true, with sentCb passed as null.
     */
    @Override
    public final Ice.AsyncResult
    begin_getKanList(GetKanListRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetKanListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getKanList(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_getKanList(GetKanListRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetKanListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanList(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Lambda-style funnel. It creates the wrapper and calls the core with the wrapper as __cb.
     */
    private final Ice.AsyncResult
    begin_getKanList(GetKanListRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<GetKanListResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanList(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetKanListResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Forwards the wrapper and the finished result to __getKanList_completed.
                    KanPrxHelper.__getKanList_completed(this, __result);
                }
            });
    }

    /**
     * Core invocation for getKanList: twoway check, invocation object, header, parameters, send.
     */
    private Ice.AsyncResult
    begin_getKanList(GetKanListRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Not inside the try, so a failure here is thrown from begin_getKanList.
        __checkAsyncTwowayOnly(__getKanList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getKanList_name, __cb);
        try
        {
            // prepare receives the synchronous flag, which is true only on the blocking path.
            __result.prepare(__getKanList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The GetKanListRequest fields are written between startWriteParams and
            // endWriteParams.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // The exception is recorded on the result, and the result is still returned below.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Waits for the getKanList invocation, maps its user exceptions and decodes the response.
     */
    @Override
    public void end_getKanList(GetKanListResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getKanList_name);
        try
        {
            // false means a user exception; true means a GetKanListResponse follows in the reply.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException passes through unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Other user exceptions become Ice.UnknownUserException, carrying the Ice type
                    // name and the original cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The previous holder value is replaced by this new object.
            __holder.value = new GetKanListResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are cached on every exit path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getKanList. Exactly one of exception or response is called per
     * completion, since each catch returns and response comes last.
     */
    public static void __getKanList_completed(Ice.TwowayCallbackArg1UE<GetKanListResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        GetKanListResponseHolder __holder = new GetKanListResponseHolder();
        try
        {
            // Called through the proxy interface, so the same end_getKanList logic applies as for
            // direct callers.
            __proxy.end_getKanList(__holder, __result);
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
        // Normal end: the decoded GetKanListResponse goes to the response callback.
        __cb.response(__holder.value);
    }

    /**
     * Name constant for getKanListByIds, used for the wire request and for validating results.
     */
    private static final String __getKanListByIds_name = "getKanListByIds";

    /**
     * Blocking form without a context; KKException is the only checked exception it can throw.
     */
    @Override
    public void
    getKanListByIds(GetKanListByIdsRequest request, GetKanListByIdsResponseHolder __holder)
        throws KKException
    {
        getKanListByIds(request, __holder, null, false);
    }

    /**
     * Blocking form with a context, which prepare uses in place of the proxy default.
     */
    @Override
    public void
    getKanListByIds(GetKanListByIdsRequest request, GetKanListByIdsResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getKanListByIds(request, __holder, __ctx, true);
    }

    /**
     * Private blocking body: the twoway check, then
     * end_getKanListByIds(begin_getKanListByIds(...)).
     */
    private void
    getKanListByIds(GetKanListByIdsRequest request, GetKanListByIdsResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getKanListByIds_name);
        // synchronous true is passed only here, never by the asynchronous overloads.
        end_getKanListByIds(__holder, begin_getKanListByIds(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Returns the AsyncResult; decoding the response waits for end_getKanListByIds.
     */
    @Override
    public Ice.AsyncResult begin_getKanListByIds(GetKanListByIdsRequest request)
    {
        return begin_getKanListByIds(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getKanListByIds(GetKanListByIdsRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getKanListByIds(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getKanListByIds(GetKanListByIdsRequest request, Ice.Callback __cb)
    {
        return begin_getKanListByIds(request, null, false, false, __cb);
    }

    /**
     * Generic callback with a context. Trace: (req, ctx, cb) becomes (req, ctx, true, false, cb)
     * at the core.
     */
    @Override
    public Ice.AsyncResult begin_getKanListByIds(GetKanListByIdsRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getKanListByIds(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getKanListByIds(GetKanListByIdsRequest request, Callback_Kan_getKanListByIds __cb)
    {
        return begin_getKanListByIds(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getKanListByIds(GetKanListByIdsRequest request, java.util.Map<String, String> __ctx, Callback_Kan_getKanListByIds __cb)
    {
        return begin_getKanListByIds(request, __ctx, true, false, __cb);
    }

    /**
     * No-context lambda form; the callbacks are captured by the wrapper created in the private
     * overload.
     */
    @Override
    public final Ice.AsyncResult
    begin_getKanListByIds(GetKanListByIdsRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetKanListByIdsResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getKanListByIds(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_getKanListByIds(GetKanListByIdsRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetKanListByIdsResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanListByIds(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_getKanListByIds(GetKanListByIdsRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetKanListByIdsResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getKanListByIds(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    /**
     * Form with context and sentCb; all four callbacks are forwarded.
     */
    @Override
    public final Ice.AsyncResult
    begin_getKanListByIds(GetKanListByIdsRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetKanListByIdsResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanListByIds(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Builds the Functional_TwowayCallbackArg1UE wrapper around the four callbacks.
     */
    private final Ice.AsyncResult
    begin_getKanListByIds(GetKanListByIdsRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<GetKanListByIdsResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanListByIds(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetKanListByIdsResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Hands over to __getKanListByIds_completed for decoding and dispatch.
                    KanPrxHelper.__getKanListByIds_completed(this, __result);
                }
            });
    }

    /**
     * Core for getKanListByIds: twoway check, invocation object, header, request parameters, then
     * send.
     */
    private Ice.AsyncResult
    begin_getKanListByIds(GetKanListByIdsRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getKanListByIds_name);
        // getOutgoingAsync ties the new invocation to this proxy, the operation name and __cb.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getKanListByIds_name, __cb);
        try
        {
            // Normal mode: the call is not declared idempotent.
            __result.prepare(__getKanListByIds_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // GetKanListByIdsRequest marshals itself into the opened parameter block.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            // Sends only after endWriteParams has closed the parameters.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failures from the three steps above are kept on the result instead of thrown.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes a getKanListByIds call started by any begin_getKanListByIds overload or by the
     * blocking call.
     */
    @Override
    public void end_getKanListByIds(GetKanListByIdsResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects an AsyncResult issued by a different proxy or operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getKanListByIds_name);
        try
        {
            // false sends control to the user-exception translation; true proceeds to decoding.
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
                    // Undeclared user exceptions surface as Ice.UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reads a GetKanListByIdsResponse from the reply parameters.
            IceInternal.BasicStream __is = __result.startReadParams();
            __holder.value = new GetKanListByIdsResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Caches the message buffers on both the normal and the exceptional exit.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion helper. It runs end_getKanListByIds and routes the outcome to the
     * wrapper's callbacks.
     */
    public static void __getKanListByIds_completed(Ice.TwowayCallbackArg1UE<GetKanListByIdsResponse> __cb, Ice.AsyncResult __result)
    {
        // Recovers the issuing proxy from the result to call end_getKanListByIds on it.
        KanPrx __proxy = (KanPrx)__result.getProxy();
        GetKanListByIdsResponseHolder __holder = new GetKanListByIdsResponseHolder();
        try
        {
            // Throws on any failure; otherwise the holder is filled.
            __proxy.end_getKanListByIds(__holder, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exceptions, including wrapped undeclared user exceptions, go to the exception
            // callback.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Delivers the GetKanListByIdsResponse.
        __cb.response(__holder.value);
    }

    /**
     * getKanMemberIdList operation name, sent in the request header and checked in
     * end_getKanMemberIdList.
     */
    private static final String __getKanMemberIdList_name = "getKanMemberIdList";

    /**
     * Blocking call. With no context given, explicitCtx false lets the proxy's own context apply.
     */
    @Override
    public void
    getKanMemberIdList(GetKanMemberIdListRequest request, GetKanMemberIdListResponseHolder __holder)
        throws KKException
    {
        getKanMemberIdList(request, __holder, null, false);
    }

    /**
     * Blocking call with a context map, sent with explicitCtx true.
     */
    @Override
    public void
    getKanMemberIdList(GetKanMemberIdListRequest request, GetKanMemberIdListResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getKanMemberIdList(request, __holder, __ctx, true);
    }

    /**
     * Blocks until a GetKanMemberIdListResponse is decoded into __holder.value or an exception is
     * thrown.
     */
    private void
    getKanMemberIdList(GetKanMemberIdListRequest request, GetKanMemberIdListResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A proxy that cannot return replies fails here, before the invocation starts.
        __checkTwowayOnly(__getKanMemberIdList_name);
        // end(begin(...)) on one thread; the begin call has no callback, so nothing else observes
        // the result.
        end_getKanMemberIdList(__holder, begin_getKanMemberIdList(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; pair it with end_getKanMemberIdList to read the outcome.
     */
    @Override
    public Ice.AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest request)
    {
        return begin_getKanMemberIdList(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getKanMemberIdList(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest request, Ice.Callback __cb)
    {
        return begin_getKanMemberIdList(request, null, false, false, __cb);
    }

    /**
     * Trace: begin_getKanMemberIdList(req, ctx, cb) reaches the core as (req, ctx, true, false,
     * cb).
     */
    @Override
    public Ice.AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getKanMemberIdList(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest request, Callback_Kan_getKanMemberIdList __cb)
    {
        return begin_getKanMemberIdList(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getKanMemberIdList(GetKanMemberIdListRequest request, java.util.Map<String, String> __ctx, Callback_Kan_getKanMemberIdList __cb)
    {
        return begin_getKanMemberIdList(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without context; sentCb is forwarded as null.
     */
    @Override
    public final Ice.AsyncResult
    begin_getKanMemberIdList(GetKanMemberIdListRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetKanMemberIdListResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getKanMemberIdList(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_getKanMemberIdList(GetKanMemberIdListRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetKanMemberIdListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanMemberIdList(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_getKanMemberIdList(GetKanMemberIdListRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetKanMemberIdListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getKanMemberIdList(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    /**
     * Lambda form with context and sentCb; explicitCtx true, synchronous false.
     */
    @Override
    public final Ice.AsyncResult
    begin_getKanMemberIdList(GetKanMemberIdListRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetKanMemberIdListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanMemberIdList(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Wraps the four functional callbacks into one CallbackBase for the core.
     */
    private final Ice.AsyncResult
    begin_getKanMemberIdList(GetKanMemberIdListRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<GetKanMemberIdListResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanMemberIdList(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetKanMemberIdListResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Completion goes through __getKanMemberIdList_completed with the wrapper as
                    // __cb.
                    KanPrxHelper.__getKanMemberIdList_completed(this, __result);
                }
            });
    }

    /**
     * Core: the check outside the try, then prepare, write, invoke inside it.
     */
    private Ice.AsyncResult
    begin_getKanMemberIdList(GetKanMemberIdListRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Throws directly; nothing has been created yet to record the failure on.
        __checkAsyncTwowayOnly(__getKanMemberIdList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getKanMemberIdList_name, __cb);
        try
        {
            // Header with the operation name, Normal mode, the context choice and the synchronous
            // flag.
            __result.prepare(__getKanMemberIdList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // GetKanMemberIdListRequest writes its fields between the start and end parameter
            // calls.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // The stored exception is raised later by end_getKanMemberIdList.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Waits for completion, translates a user-exception reply, or decodes a
     * GetKanMemberIdListResponse.
     */
    @Override
    public void end_getKanMemberIdList(GetKanMemberIdListResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Ensures the result belongs to this proxy and this operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getKanMemberIdList_name);
        try
        {
            // A false return routes to the exception branch, which always throws.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // Declared KKException is rethrown unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // An undeclared user exception becomes Ice.UnknownUserException, keeping its
                    // Ice type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Replaces __holder.value with a new response before reading into it.
            __holder.value = new GetKanMemberIdListResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffer caching in finally covers both success and decode failure.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getKanMemberIdList: one end call, then one callback.
     */
    public static void __getKanMemberIdList_completed(Ice.TwowayCallbackArg1UE<GetKanMemberIdListResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        GetKanMemberIdListResponseHolder __holder = new GetKanMemberIdListResponseHolder();
        try
        {
            // Any failure of the call is raised here and caught below.
            __proxy.end_getKanMemberIdList(__holder, __result);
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
            // System exceptions go to __cb.exception too, and the method returns early.
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded GetKanMemberIdListResponse.
        __cb.response(__holder.value);
    }

    /**
     * Operation name for getKanReportList.
     */
    private static final String __getKanReportList_name = "getKanReportList";

    /**
     * No-context blocking call, forwarded as (req, h, null, false).
     */
    @Override
    public void
    getKanReportList(GetKanReportListRequest request, GetKanReportListResponseHolder __holder)
        throws KKException
    {
        getKanReportList(request, __holder, null, false);
    }

    /**
     * Context blocking call, forwarded as (req, h, ctx, true).
     */
    @Override
    public void
    getKanReportList(GetKanReportListRequest request, GetKanReportListResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getKanReportList(request, __holder, __ctx, true);
    }

    /**
     * Common blocking body; KKException from the server propagates out of here.
     */
    private void
    getKanReportList(GetKanReportListRequest request, GetKanReportListResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getKanReportList_name);
        // The synchronous begin has no callback, and its result goes straight into
        // end_getKanReportList.
        end_getKanReportList(__holder, begin_getKanReportList(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Returns without waiting; the GetKanReportListResponse is read by end_getKanReportList.
     */
    @Override
    public Ice.AsyncResult begin_getKanReportList(GetKanReportListRequest request)
    {
        return begin_getKanReportList(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getKanReportList(GetKanReportListRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getKanReportList(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getKanReportList(GetKanReportListRequest request, Ice.Callback __cb)
    {
        return begin_getKanReportList(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getKanReportList(GetKanReportListRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getKanReportList(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback overload without a context; same routing as the Ice.Callback form.
     */
    @Override
    public Ice.AsyncResult begin_getKanReportList(GetKanReportListRequest request, Callback_Kan_getKanReportList __cb)
    {
        return begin_getKanReportList(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getKanReportList(GetKanReportListRequest request, java.util.Map<String, String> __ctx, Callback_Kan_getKanReportList __cb)
    {
        return begin_getKanReportList(request, __ctx, true, false, __cb);
    }

    /**
     * Three-callback lambda form with the proxy's default context.
     */
    @Override
    public final Ice.AsyncResult
    begin_getKanReportList(GetKanReportListRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetKanReportListResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getKanReportList(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_getKanReportList(GetKanReportListRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetKanReportListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanReportList(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Context lambda form; sentCb is null.
     */
    @Override
    public final Ice.AsyncResult
    begin_getKanReportList(GetKanReportListRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetKanReportListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getKanReportList(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_getKanReportList(GetKanReportListRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetKanReportListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanReportList(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Wrapper construction shared by the lambda overloads.
     */
    private final Ice.AsyncResult
    begin_getKanReportList(GetKanReportListRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<GetKanReportListResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanReportList(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetKanReportListResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Forwards completion to __getKanReportList_completed.
                    KanPrxHelper.__getKanReportList_completed(this, __result);
                }
            });
    }

    /**
     * Core for getKanReportList; returns the same OutgoingAsync whether or not sending failed.
     */
    private Ice.AsyncResult
    begin_getKanReportList(GetKanReportListRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Check outside the try, so it is thrown to the caller.
        __checkAsyncTwowayOnly(__getKanReportList_name);
        // Creates the invocation that carries __cb, or null on the plain and blocking paths.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getKanReportList_name, __cb);
        try
        {
            // Normal mode and the chosen context go into the header here.
            __result.prepare(__getKanReportList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // GetKanReportListRequest marshals itself.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            // Sends the request after the parameters are closed.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Records the failure so that end_getKanReportList or the callback sees it.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes getKanReportList: wait, translate user exceptions, decode the response.
     */
    @Override
    public void end_getKanReportList(GetKanReportListResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // The result must be the getKanReportList invocation of this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getKanReportList_name);
        try
        {
            // Blocks; false means the reply is a user exception.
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
                    // Undeclared user exceptions are wrapped, keeping their Ice type name and
                    // cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new GetKanReportListResponse is created for each reply.
            __holder.value = new GetKanReportListResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Message buffers are cached in every case.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper; response is called only after end_getKanReportList returns normally.
     */
    public static void __getKanReportList_completed(Ice.TwowayCallbackArg1UE<GetKanReportListResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result, not from the wrapper.
        KanPrx __proxy = (KanPrx)__result.getProxy();
        GetKanReportListResponseHolder __holder = new GetKanReportListResponseHolder();
        try
        {
            // Raises the outcome of the call as an exception, or fills the holder.
            __proxy.end_getKanReportList(__holder, __result);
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
        // Delivers the decoded GetKanReportListResponse.
        __cb.response(__holder.value);
    }

    /**
     * Name for getKanReportUnreadCount, used in the request and in the result check.
     */
    private static final String __getKanReportUnreadCount_name = "getKanReportUnreadCount";

    /**
     * Blocking call that uses the proxy's default context.
     */
    @Override
    public void
    getKanReportUnreadCount(GetKanReportUnreadCountRequest request, GetKanReportUnreadCountResponseHolder __holder)
        throws KKException
    {
        getKanReportUnreadCount(request, __holder, null, false);
    }

    /**
     * Blocking call with a caller-given context.
     */
    @Override
    public void
    getKanReportUnreadCount(GetKanReportUnreadCountRequest request, GetKanReportUnreadCountResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getKanReportUnreadCount(request, __holder, __ctx, true);
    }

    /**
     * Blocking body: twoway check, then end(begin) on the calling thread.
     */
    private void
    getKanReportUnreadCount(GetKanReportUnreadCountRequest request, GetKanReportUnreadCountResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getKanReportUnreadCount_name);
        // Trace: begin_getKanReportUnreadCount(req, ctx, explicitCtx, true, null), then end fills
        // __holder.value.
        end_getKanReportUnreadCount(__holder, begin_getKanReportUnreadCount(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start without context; returns the AsyncResult for end_getKanReportUnreadCount.
     */
    @Override
    public Ice.AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest request)
    {
        return begin_getKanReportUnreadCount(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getKanReportUnreadCount(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest request, Ice.Callback __cb)
    {
        return begin_getKanReportUnreadCount(request, null, false, false, __cb);
    }

    /**
     * Ice.Callback with context: explicitCtx true, synchronous false.
     */
    @Override
    public Ice.AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getKanReportUnreadCount(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest request, Callback_Kan_getKanReportUnreadCount __cb)
    {
        return begin_getKanReportUnreadCount(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest request, java.util.Map<String, String> __ctx, Callback_Kan_getKanReportUnreadCount __cb)
    {
        return begin_getKanReportUnreadCount(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda form; responseCb is typed for GetKanReportUnreadCountResponse.
     */
    @Override
    public final Ice.AsyncResult
    begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetKanReportUnreadCountResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getKanReportUnreadCount(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetKanReportUnreadCountResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanReportUnreadCount(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetKanReportUnreadCountResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getKanReportUnreadCount(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    /**
     * Lambda form with context and sentCb.
     */
    @Override
    public final Ice.AsyncResult
    begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetKanReportUnreadCountResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanReportUnreadCount(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Packs the functional callbacks into one wrapper for the core.
     */
    private final Ice.AsyncResult
    begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<GetKanReportUnreadCountResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getKanReportUnreadCount(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetKanReportUnreadCountResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Completion forwards to __getKanReportUnreadCount_completed.
                    KanPrxHelper.__getKanReportUnreadCount_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for getKanReportUnreadCount.
     */
    private Ice.AsyncResult
    begin_getKanReportUnreadCount(GetKanReportUnreadCountRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Fails fast for proxies that cannot give a reply; thrown, not recorded.
        __checkAsyncTwowayOnly(__getKanReportUnreadCount_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getKanReportUnreadCount_name, __cb);
        try
        {
            // prepare comes before any parameter is written.
            __result.prepare(__getKanReportUnreadCount_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // GetKanReportUnreadCountRequest writes its fields into the request.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            // Sends the request.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Recorded failure; the method still returns the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes getKanReportUnreadCount: on a normal reply __holder.value gets a new response;
     * otherwise an exception is thrown.
     */
    @Override
    public void end_getKanReportUnreadCount(GetKanReportUnreadCountResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates the AsyncResult against this proxy and operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getKanReportUnreadCount_name);
        try
        {
            // Waits for the reply; false indicates a user exception.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException reaches the caller as is.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Other user exceptions are wrapped in Ice.UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reads the GetKanReportUnreadCountResponse inside the reply parameters.
            IceInternal.BasicStream __is = __result.startReadParams();
            __holder.value = new GetKanReportUnreadCountResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are cached in finally.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getKanReportUnreadCount.
     */
    public static void __getKanReportUnreadCount_completed(Ice.TwowayCallbackArg1UE<GetKanReportUnreadCountResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        GetKanReportUnreadCountResponseHolder __holder = new GetKanReportUnreadCountResponseHolder();
        try
        {
            // Runs end_getKanReportUnreadCount; a failure is caught below.
            __proxy.end_getKanReportUnreadCount(__holder, __result);
        }
        catch(Ice.UserException __ex)
        {
            // A user exception here can only be KKException.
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
        // Delivers the GetKanReportUnreadCountResponse.
        __cb.response(__holder.value);
    }

    /**
     * Name for getLastUnconfirmedKanForShow, sent on the wire and checked when reading results.
     */
    private static final String __getLastUnconfirmedKanForShow_name = "getLastUnconfirmedKanForShow";

    /**
     * Blocking call with the default context.
     */
    @Override
    public void
    getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, GetLastUnconfirmedKanForShowResponseHolder __holder)
        throws KKException
    {
        getLastUnconfirmedKanForShow(request, __holder, null, false);
    }

    /**
     * Blocking call with an explicit context map.
     */
    @Override
    public void
    getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, GetLastUnconfirmedKanForShowResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getLastUnconfirmedKanForShow(request, __holder, __ctx, true);
    }

    /**
     * Private blocking body shared by both overloads.
     */
    private void
    getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, GetLastUnconfirmedKanForShowResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check before the synchronous begin.
        __checkTwowayOnly(__getLastUnconfirmedKanForShow_name);
        // Blocks in end_getLastUnconfirmedKanForShow until the
        // GetLastUnconfirmedKanForShowResponse or an exception arrives.
        end_getLastUnconfirmedKanForShow(__holder, begin_getLastUnconfirmedKanForShow(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; the caller owns the returned result and must end it to get the response.
     */
    @Override
    public Ice.AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request)
    {
        return begin_getLastUnconfirmedKanForShow(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getLastUnconfirmedKanForShow(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, Ice.Callback __cb)
    {
        return begin_getLastUnconfirmedKanForShow(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getLastUnconfirmedKanForShow(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback overload, routed to the core with explicitCtx false.
     */
    @Override
    public Ice.AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, Callback_Kan_getLastUnconfirmedKanForShow __cb)
    {
        return begin_getLastUnconfirmedKanForShow(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, java.util.Map<String, String> __ctx, Callback_Kan_getLastUnconfirmedKanForShow __cb)
    {
        return begin_getLastUnconfirmedKanForShow(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without context or sentCb.
     */
    @Override
    public final Ice.AsyncResult
    begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetLastUnconfirmedKanForShowResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getLastUnconfirmedKanForShow(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetLastUnconfirmedKanForShowResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getLastUnconfirmedKanForShow(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Lambda form with context; sentCb is null.
     */
    @Override
    public final Ice.AsyncResult
    begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetLastUnconfirmedKanForShowResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getLastUnconfirmedKanForShow(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetLastUnconfirmedKanForShowResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getLastUnconfirmedKanForShow(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Creates the wrapper that holds the response, exception and sent callbacks.
     */
    private final Ice.AsyncResult
    begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<GetLastUnconfirmedKanForShowResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getLastUnconfirmedKanForShow(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetLastUnconfirmedKanForShowResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Calls __getLastUnconfirmedKanForShow_completed with this wrapper and the
                    // result.
                    KanPrxHelper.__getLastUnconfirmedKanForShow_completed(this, __result);
                }
            });
    }

    /**
     * Core: check, create the invocation, then prepare, write and invoke under one try.
     */
    private Ice.AsyncResult
    begin_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Throws to the caller when the proxy cannot be used for twoway calls.
        __checkAsyncTwowayOnly(__getLastUnconfirmedKanForShow_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getLastUnconfirmedKanForShow_name, __cb);
        try
        {
            // Normal mode, the operation name and the chosen context.
            __result.prepare(__getLastUnconfirmedKanForShow_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // GetLastUnconfirmedKanForShowRequest marshals itself.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Send or marshal failures are stored on the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Turns a finished getLastUnconfirmedKanForShow invocation into a response in __holder or an
     * exception.
     */
    @Override
    public void end_getLastUnconfirmedKanForShow(GetLastUnconfirmedKanForShowResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result check for this proxy and operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getLastUnconfirmedKanForShow_name);
        try
        {
            // false means the server replied with a user exception.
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
                    // Undeclared user exception: wrapped, keeping its Ice type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new GetLastUnconfirmedKanForShowResponse replaces the holder's old value.
            __holder.value = new GetLastUnconfirmedKanForShowResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are cached whether or not decoding succeeded.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper; its exception callbacks receive whatever end_getLastUnconfirmedKanForShow
     * throws.
     */
    public static void __getLastUnconfirmedKanForShow_completed(Ice.TwowayCallbackArg1UE<GetLastUnconfirmedKanForShowResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        GetLastUnconfirmedKanForShowResponseHolder __holder = new GetLastUnconfirmedKanForShowResponseHolder();
        try
        {
            // Runs the end call through the proxy stored in the result.
            __proxy.end_getLastUnconfirmedKanForShow(__holder, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exceptions, such as the wrapped undeclared user exceptions, go to the
            // exception callback.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Delivers the decoded GetLastUnconfirmedKanForShowResponse.
        __cb.response(__holder.value);
    }

    /**
     * Name for getUserUnreadKanCommentList.
     */
    private static final String __getUserUnreadKanCommentList_name = "getUserUnreadKanCommentList";

    /**
     * Blocking call with the default context; __holder receives the response.
     */
    @Override
    public void
    getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, GetUserUnreadKanCommentListResponseHolder __holder)
        throws KKException
    {
        getUserUnreadKanCommentList(request, __holder, null, false);
    }

    /**
     * Blocking call with an explicit context.
     */
    @Override
    public void
    getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, GetUserUnreadKanCommentListResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getUserUnreadKanCommentList(request, __holder, __ctx, true);
    }

    /**
     * Body of the blocking overloads.
     */
    private void
    getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, GetUserUnreadKanCommentListResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getUserUnreadKanCommentList_name);
        // The begin with synchronous true feeds its result directly to end.
        end_getUserUnreadKanCommentList(__holder, begin_getUserUnreadKanCommentList(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start with no context or callback.
     */
    @Override
    public Ice.AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request)
    {
        return begin_getUserUnreadKanCommentList(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getUserUnreadKanCommentList(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, Ice.Callback __cb)
    {
        return begin_getUserUnreadKanCommentList(request, null, false, false, __cb);
    }

    /**
     * Ice.Callback with context. Trace: (req, ctx, cb) becomes (req, ctx, true, false, cb).
     */
    @Override
    public Ice.AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getUserUnreadKanCommentList(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, Callback_Kan_getUserUnreadKanCommentList __cb)
    {
        return begin_getUserUnreadKanCommentList(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, java.util.Map<String, String> __ctx, Callback_Kan_getUserUnreadKanCommentList __cb)
    {
        return begin_getUserUnreadKanCommentList(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda form; responseCb is typed for GetUserUnreadKanCommentListResponse.
     */
    @Override
    public final Ice.AsyncResult
    begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetUserUnreadKanCommentListResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getUserUnreadKanCommentList(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, 
                    final IceInternal.Functional_GenericCallback1<GetUserUnreadKanCommentListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getUserUnreadKanCommentList(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetUserUnreadKanCommentListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_getUserUnreadKanCommentList(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    /**
     * Lambda form with context and sentCb.
     */
    @Override
    public final Ice.AsyncResult
    begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<GetUserUnreadKanCommentListResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getUserUnreadKanCommentList(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Wrapper construction for the lambda forms.
     */
    private final Ice.AsyncResult
    begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<GetUserUnreadKanCommentListResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_getUserUnreadKanCommentList(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetUserUnreadKanCommentListResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Forwards to __getUserUnreadKanCommentList_completed.
                    KanPrxHelper.__getUserUnreadKanCommentList_completed(this, __result);
                }
            });
    }

    /**
     * Core invocation for getUserUnreadKanCommentList.
     */
    private Ice.AsyncResult
    begin_getUserUnreadKanCommentList(GetUserUnreadKanCommentListRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Direct throw on a non-twoway proxy.
        __checkAsyncTwowayOnly(__getUserUnreadKanCommentList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getUserUnreadKanCommentList_name, __cb);
        try
        {
            // Request header setup.
            __result.prepare(__getUserUnreadKanCommentList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // GetUserUnreadKanCommentListRequest writes its fields.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            // Sends the request.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Stores the failure on the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes getUserUnreadKanCommentList: waits, then translates the exception or decodes the
     * response.
     */
    @Override
    public void end_getUserUnreadKanCommentList(GetUserUnreadKanCommentListResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates and casts the AsyncResult.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getUserUnreadKanCommentList_name);
        try
        {
            // false means a user-exception reply.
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
                    // Undeclared user exception: wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response object for the holder.
            __holder.value = new GetUserUnreadKanCommentListResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are cached in finally.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getUserUnreadKanCommentList.
     */
    public static void __getUserUnreadKanCommentList_completed(Ice.TwowayCallbackArg1UE<GetUserUnreadKanCommentListResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        GetUserUnreadKanCommentListResponseHolder __holder = new GetUserUnreadKanCommentListResponseHolder();
        try
        {
            // End call; it throws on failure.
            __proxy.end_getUserUnreadKanCommentList(__holder, __result);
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
            // System exceptions go to the exception callback.
            __cb.exception(__ex);
            return;
        }
        // Delivers the GetUserUnreadKanCommentListResponse.
        __cb.response(__holder.value);
    }

    /**
     * Operation name for ingoreKanConfirmNotify, used exactly as written on the wire; it has to
     * match the server's spelling.
     */
    private static final String __ingoreKanConfirmNotify_name = "ingoreKanConfirmNotify";

    /**
     * Blocking call with the default context.
     */
    @Override
    public void
    ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, IngoreKanConfirmNotifyResponseHolder __holder)
        throws KKException
    {
        ingoreKanConfirmNotify(request, __holder, null, false);
    }

    /**
     * Blocking call with an explicit context.
     */
    @Override
    public void
    ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, IngoreKanConfirmNotifyResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        ingoreKanConfirmNotify(request, __holder, __ctx, true);
    }

    /**
     * Blocking body for ingoreKanConfirmNotify.
     */
    private void
    ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, IngoreKanConfirmNotifyResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check before sending.
        __checkTwowayOnly(__ingoreKanConfirmNotify_name);
        // Synchronous begin, then end, which fills __holder.value with an
        // IngoreKanConfirmNotifyResponse.
        end_ingoreKanConfirmNotify(__holder, begin_ingoreKanConfirmNotify(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start without context.
     */
    @Override
    public Ice.AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request)
    {
        return begin_ingoreKanConfirmNotify(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_ingoreKanConfirmNotify(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, Ice.Callback __cb)
    {
        return begin_ingoreKanConfirmNotify(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_ingoreKanConfirmNotify(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback overload without context.
     */
    @Override
    public Ice.AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, Callback_Kan_ingoreKanConfirmNotify __cb)
    {
        return begin_ingoreKanConfirmNotify(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, java.util.Map<String, String> __ctx, Callback_Kan_ingoreKanConfirmNotify __cb)
    {
        return begin_ingoreKanConfirmNotify(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without context.
     */
    @Override
    public final Ice.AsyncResult
    begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, 
                    final IceInternal.Functional_GenericCallback1<IngoreKanConfirmNotifyResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_ingoreKanConfirmNotify(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, 
                    final IceInternal.Functional_GenericCallback1<IngoreKanConfirmNotifyResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_ingoreKanConfirmNotify(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<IngoreKanConfirmNotifyResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_ingoreKanConfirmNotify(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    /**
     * Lambda form with context and sentCb.
     */
    @Override
    public final Ice.AsyncResult
    begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<IngoreKanConfirmNotifyResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_ingoreKanConfirmNotify(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Builds the callback wrapper.
     */
    private final Ice.AsyncResult
    begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<IngoreKanConfirmNotifyResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_ingoreKanConfirmNotify(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<IngoreKanConfirmNotifyResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Completion goes to __ingoreKanConfirmNotify_completed.
                    KanPrxHelper.__ingoreKanConfirmNotify_completed(this, __result);
                }
            });
    }

    /**
     * Core: check, then prepare, write and invoke under try.
     */
    private Ice.AsyncResult
    begin_ingoreKanConfirmNotify(IngoreKanConfirmNotifyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Thrown directly, not recorded on a result.
        __checkAsyncTwowayOnly(__ingoreKanConfirmNotify_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__ingoreKanConfirmNotify_name, __cb);
        try
        {
            // Header with Normal mode and the chosen context.
            __result.prepare(__ingoreKanConfirmNotify_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // IngoreKanConfirmNotifyRequest marshals itself.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failure is kept on the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes ingoreKanConfirmNotify and decodes an IngoreKanConfirmNotifyResponse, or throws.
     */
    @Override
    public void end_ingoreKanConfirmNotify(IngoreKanConfirmNotifyResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result check.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __ingoreKanConfirmNotify_name);
        try
        {
            // false means a user exception.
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
                    // Undeclared user exceptions are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder gets a fresh response.
            __holder.value = new IngoreKanConfirmNotifyResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are cached in finally.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for ingoreKanConfirmNotify.
     */
    public static void __ingoreKanConfirmNotify_completed(Ice.TwowayCallbackArg1UE<IngoreKanConfirmNotifyResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        IngoreKanConfirmNotifyResponseHolder __holder = new IngoreKanConfirmNotifyResponseHolder();
        try
        {
            // End call through the recovered proxy.
            __proxy.end_ingoreKanConfirmNotify(__holder, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exceptions go to the exception callback.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Delivers the response.
        __cb.response(__holder.value);
    }

    /**
     * Name for markKanCommentReadState.
     */
    private static final String __markKanCommentReadState_name = "markKanCommentReadState";

    /**
     * Blocking call with the default context.
     */
    @Override
    public void
    markKanCommentReadState(MarkKanCommentReadStateRequest request, MarkKanCommentReadStateResponseHolder __holder)
        throws KKException
    {
        markKanCommentReadState(request, __holder, null, false);
    }

    /**
     * Blocking call with an explicit context.
     */
    @Override
    public void
    markKanCommentReadState(MarkKanCommentReadStateRequest request, MarkKanCommentReadStateResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        markKanCommentReadState(request, __holder, __ctx, true);
    }

    /**
     * Blocking body; the reply lands in __holder.value as a MarkKanCommentReadStateResponse.
     */
    private void
    markKanCommentReadState(MarkKanCommentReadStateRequest request, MarkKanCommentReadStateResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check.
        __checkTwowayOnly(__markKanCommentReadState_name);
        // end(begin(..., true, null)) on the calling thread.
        end_markKanCommentReadState(__holder, begin_markKanCommentReadState(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; use end_markKanCommentReadState on the result.
     */
    @Override
    public Ice.AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest request)
    {
        return begin_markKanCommentReadState(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_markKanCommentReadState(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest request, Ice.Callback __cb)
    {
        return begin_markKanCommentReadState(request, null, false, false, __cb);
    }

    /**
     * Ice.Callback with context: explicitCtx true.
     */
    @Override
    public Ice.AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_markKanCommentReadState(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest request, Callback_Kan_markKanCommentReadState __cb)
    {
        return begin_markKanCommentReadState(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_markKanCommentReadState(MarkKanCommentReadStateRequest request, java.util.Map<String, String> __ctx, Callback_Kan_markKanCommentReadState __cb)
    {
        return begin_markKanCommentReadState(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda form; sentCb is null.
     */
    @Override
    public final Ice.AsyncResult
    begin_markKanCommentReadState(MarkKanCommentReadStateRequest request, 
                    final IceInternal.Functional_GenericCallback1<MarkKanCommentReadStateResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_markKanCommentReadState(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_markKanCommentReadState(MarkKanCommentReadStateRequest request, 
                    final IceInternal.Functional_GenericCallback1<MarkKanCommentReadStateResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_markKanCommentReadState(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_markKanCommentReadState(MarkKanCommentReadStateRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<MarkKanCommentReadStateResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_markKanCommentReadState(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    /**
     * Lambda form with context and sentCb.
     */
    @Override
    public final Ice.AsyncResult
    begin_markKanCommentReadState(MarkKanCommentReadStateRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<MarkKanCommentReadStateResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_markKanCommentReadState(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Callback wrapper construction.
     */
    private final Ice.AsyncResult
    begin_markKanCommentReadState(MarkKanCommentReadStateRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<MarkKanCommentReadStateResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_markKanCommentReadState(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<MarkKanCommentReadStateResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Delegates to __markKanCommentReadState_completed.
                    KanPrxHelper.__markKanCommentReadState_completed(this, __result);
                }
            });
    }

    /**
     * Core invocation for markKanCommentReadState.
     */
    private Ice.AsyncResult
    begin_markKanCommentReadState(MarkKanCommentReadStateRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Direct throw for an unusable proxy.
        __checkAsyncTwowayOnly(__markKanCommentReadState_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__markKanCommentReadState_name, __cb);
        try
        {
            // Header setup before the parameters.
            __result.prepare(__markKanCommentReadState_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // MarkKanCommentReadStateRequest writes its fields.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Records the failure.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes markKanCommentReadState.
     */
    @Override
    public void end_markKanCommentReadState(MarkKanCommentReadStateResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __markKanCommentReadState_name);
        try
        {
            // false sends control to the exception branch.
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
                    // Undeclared user exception wrapped in Ice.UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New response object.
            __holder.value = new MarkKanCommentReadStateResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are cached in every case.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for markKanCommentReadState.
     */
    public static void __markKanCommentReadState_completed(Ice.TwowayCallbackArg1UE<MarkKanCommentReadStateResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        MarkKanCommentReadStateResponseHolder __holder = new MarkKanCommentReadStateResponseHolder();
        try
        {
            // End call; failures are caught below.
            __proxy.end_markKanCommentReadState(__holder, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception routed to the callback.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Delivers the MarkKanCommentReadStateResponse.
        __cb.response(__holder.value);
    }

    /**
     * Name for markKanConfirmState.
     */
    private static final String __markKanConfirmState_name = "markKanConfirmState";

    /**
     * Blocking call with the default context.
     */
    @Override
    public void
    markKanConfirmState(MarkKanConfirmStateRequest request, MarkKanConfirmStateResponseHolder __holder)
        throws KKException
    {
        markKanConfirmState(request, __holder, null, false);
    }

    /**
     * Blocking call with an explicit context.
     */
    @Override
    public void
    markKanConfirmState(MarkKanConfirmStateRequest request, MarkKanConfirmStateResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        markKanConfirmState(request, __holder, __ctx, true);
    }

    /**
     * Blocking body for markKanConfirmState.
     */
    private void
    markKanConfirmState(MarkKanConfirmStateRequest request, MarkKanConfirmStateResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check.
        __checkTwowayOnly(__markKanConfirmState_name);
        // Synchronous begin whose result goes into end.
        end_markKanConfirmState(__holder, begin_markKanConfirmState(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start without context.
     */
    @Override
    public Ice.AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest request)
    {
        return begin_markKanConfirmState(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_markKanConfirmState(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest request, Ice.Callback __cb)
    {
        return begin_markKanConfirmState(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_markKanConfirmState(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback overload.
     */
    @Override
    public Ice.AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest request, Callback_Kan_markKanConfirmState __cb)
    {
        return begin_markKanConfirmState(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_markKanConfirmState(MarkKanConfirmStateRequest request, java.util.Map<String, String> __ctx, Callback_Kan_markKanConfirmState __cb)
    {
        return begin_markKanConfirmState(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without context.
     */
    @Override
    public final Ice.AsyncResult
    begin_markKanConfirmState(MarkKanConfirmStateRequest request, 
                    final IceInternal.Functional_GenericCallback1<MarkKanConfirmStateResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_markKanConfirmState(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_markKanConfirmState(MarkKanConfirmStateRequest request, 
                    final IceInternal.Functional_GenericCallback1<MarkKanConfirmStateResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_markKanConfirmState(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_markKanConfirmState(MarkKanConfirmStateRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<MarkKanConfirmStateResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_markKanConfirmState(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    /**
     * Lambda form with context and sentCb.
     */
    @Override
    public final Ice.AsyncResult
    begin_markKanConfirmState(MarkKanConfirmStateRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<MarkKanConfirmStateResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_markKanConfirmState(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Wrapper construction.
     */
    private final Ice.AsyncResult
    begin_markKanConfirmState(MarkKanConfirmStateRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<MarkKanConfirmStateResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_markKanConfirmState(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<MarkKanConfirmStateResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Forwards to __markKanConfirmState_completed.
                    KanPrxHelper.__markKanConfirmState_completed(this, __result);
                }
            });
    }

    /**
     * Core invocation for markKanConfirmState.
     */
    private Ice.AsyncResult
    begin_markKanConfirmState(MarkKanConfirmStateRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Direct throw.
        __checkAsyncTwowayOnly(__markKanConfirmState_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__markKanConfirmState_name, __cb);
        try
        {
            // Header.
            __result.prepare(__markKanConfirmState_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // MarkKanConfirmStateRequest marshals itself.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failure recorded.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes markKanConfirmState.
     */
    @Override
    public void end_markKanConfirmState(MarkKanConfirmStateResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result check.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __markKanConfirmState_name);
        try
        {
            // Wait; false means a user exception.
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
                    // Wrap of an undeclared user exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New MarkKanConfirmStateResponse.
            __holder.value = new MarkKanConfirmStateResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers cached.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for markKanConfirmState.
     */
    public static void __markKanConfirmState_completed(Ice.TwowayCallbackArg1UE<MarkKanConfirmStateResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        MarkKanConfirmStateResponseHolder __holder = new MarkKanConfirmStateResponseHolder();
        try
        {
            // End call.
            __proxy.end_markKanConfirmState(__holder, __result);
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
            // System exception routed to the callback.
            __cb.exception(__ex);
            return;
        }
        // Delivers the response.
        __cb.response(__holder.value);
    }

    /**
     * Name for modifyKan.
     */
    private static final String __modifyKan_name = "modifyKan";

    /**
     * Blocking call with the default context.
     */
    @Override
    public void
    modifyKan(ModifyKanRequest request, ModifyKanResponseHolder __holder)
        throws KKException
    {
        modifyKan(request, __holder, null, false);
    }

    /**
     * Blocking call with an explicit context.
     */
    @Override
    public void
    modifyKan(ModifyKanRequest request, ModifyKanResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        modifyKan(request, __holder, __ctx, true);
    }

    /**
     * Blocking body; fills __holder.value with a ModifyKanResponse.
     */
    private void
    modifyKan(ModifyKanRequest request, ModifyKanResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check.
        __checkTwowayOnly(__modifyKan_name);
        // Synchronous begin, then end.
        end_modifyKan(__holder, begin_modifyKan(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start.
     */
    @Override
    public Ice.AsyncResult begin_modifyKan(ModifyKanRequest request)
    {
        return begin_modifyKan(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyKan(ModifyKanRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_modifyKan(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyKan(ModifyKanRequest request, Ice.Callback __cb)
    {
        return begin_modifyKan(request, null, false, false, __cb);
    }

    /**
     * Ice.Callback with context. Trace: (req, ctx, cb) becomes (req, ctx, true, false, cb).
     */
    @Override
    public Ice.AsyncResult begin_modifyKan(ModifyKanRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_modifyKan(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyKan(ModifyKanRequest request, Callback_Kan_modifyKan __cb)
    {
        return begin_modifyKan(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyKan(ModifyKanRequest request, java.util.Map<String, String> __ctx, Callback_Kan_modifyKan __cb)
    {
        return begin_modifyKan(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without context.
     */
    @Override
    public final Ice.AsyncResult
    begin_modifyKan(ModifyKanRequest request, 
                    final IceInternal.Functional_GenericCallback1<ModifyKanResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_modifyKan(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_modifyKan(ModifyKanRequest request, 
                    final IceInternal.Functional_GenericCallback1<ModifyKanResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_modifyKan(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_modifyKan(ModifyKanRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<ModifyKanResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_modifyKan(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    /**
     * Lambda form with context and sentCb.
     */
    @Override
    public final Ice.AsyncResult
    begin_modifyKan(ModifyKanRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<ModifyKanResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_modifyKan(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Wrapper construction.
     */
    private final Ice.AsyncResult
    begin_modifyKan(ModifyKanRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<ModifyKanResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_modifyKan(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ModifyKanResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Forwards to __modifyKan_completed.
                    KanPrxHelper.__modifyKan_completed(this, __result);
                }
            });
    }

    /**
     * Core invocation for modifyKan.
     */
    private Ice.AsyncResult
    begin_modifyKan(ModifyKanRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Direct throw.
        __checkAsyncTwowayOnly(__modifyKan_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__modifyKan_name, __cb);
        try
        {
            // Header with Normal mode.
            __result.prepare(__modifyKan_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // ModifyKanRequest marshals itself.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failure recorded.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes modifyKan.
     */
    @Override
    public void end_modifyKan(ModifyKanResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result check.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __modifyKan_name);
        try
        {
            // false means a user exception.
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
                    // Wrap of an undeclared user exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New ModifyKanResponse.
            __holder.value = new ModifyKanResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers cached.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for modifyKan.
     */
    public static void __modifyKan_completed(Ice.TwowayCallbackArg1UE<ModifyKanResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        ModifyKanResponseHolder __holder = new ModifyKanResponseHolder();
        try
        {
            // End call.
            __proxy.end_modifyKan(__holder, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception routed to the callback.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Delivers the ModifyKanResponse.
        __cb.response(__holder.value);
    }

    /**
     * Name for modifyKanContent.
     */
    private static final String __modifyKanContent_name = "modifyKanContent";

    /**
     * Blocking call with the default context.
     */
    @Override
    public void
    modifyKanContent(ModifyKanContentRequest request, ModifyKanContentResponseHolder __holder)
        throws KKException
    {
        modifyKanContent(request, __holder, null, false);
    }

    /**
     * Blocking call with an explicit context.
     */
    @Override
    public void
    modifyKanContent(ModifyKanContentRequest request, ModifyKanContentResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        modifyKanContent(request, __holder, __ctx, true);
    }

    /**
     * Blocking body for modifyKanContent.
     */
    private void
    modifyKanContent(ModifyKanContentRequest request, ModifyKanContentResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check.
        __checkTwowayOnly(__modifyKanContent_name);
        // Synchronous begin, then end.
        end_modifyKanContent(__holder, begin_modifyKanContent(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start.
     */
    @Override
    public Ice.AsyncResult begin_modifyKanContent(ModifyKanContentRequest request)
    {
        return begin_modifyKanContent(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyKanContent(ModifyKanContentRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_modifyKanContent(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyKanContent(ModifyKanContentRequest request, Ice.Callback __cb)
    {
        return begin_modifyKanContent(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyKanContent(ModifyKanContentRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_modifyKanContent(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback overload.
     */
    @Override
    public Ice.AsyncResult begin_modifyKanContent(ModifyKanContentRequest request, Callback_Kan_modifyKanContent __cb)
    {
        return begin_modifyKanContent(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyKanContent(ModifyKanContentRequest request, java.util.Map<String, String> __ctx, Callback_Kan_modifyKanContent __cb)
    {
        return begin_modifyKanContent(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without context.
     */
    @Override
    public final Ice.AsyncResult
    begin_modifyKanContent(ModifyKanContentRequest request, 
                    final IceInternal.Functional_GenericCallback1<ModifyKanContentResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_modifyKanContent(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_modifyKanContent(ModifyKanContentRequest request, 
                    final IceInternal.Functional_GenericCallback1<ModifyKanContentResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_modifyKanContent(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_modifyKanContent(ModifyKanContentRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<ModifyKanContentResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_modifyKanContent(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    /**
     * Lambda form with context and sentCb.
     */
    @Override
    public final Ice.AsyncResult
    begin_modifyKanContent(ModifyKanContentRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<ModifyKanContentResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_modifyKanContent(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Wrapper construction.
     */
    private final Ice.AsyncResult
    begin_modifyKanContent(ModifyKanContentRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<ModifyKanContentResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_modifyKanContent(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ModifyKanContentResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Forwards to __modifyKanContent_completed.
                    KanPrxHelper.__modifyKanContent_completed(this, __result);
                }
            });
    }

    /**
     * Core invocation for modifyKanContent.
     */
    private Ice.AsyncResult
    begin_modifyKanContent(ModifyKanContentRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Direct throw.
        __checkAsyncTwowayOnly(__modifyKanContent_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__modifyKanContent_name, __cb);
        try
        {
            // Header.
            __result.prepare(__modifyKanContent_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // ModifyKanContentRequest marshals itself.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failure recorded.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes modifyKanContent.
     */
    @Override
    public void end_modifyKanContent(ModifyKanContentResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result check.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __modifyKanContent_name);
        try
        {
            // Wait.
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
                    // Wrap of an undeclared user exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New ModifyKanContentResponse.
            __holder.value = new ModifyKanContentResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers cached.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for modifyKanContent.
     */
    public static void __modifyKanContent_completed(Ice.TwowayCallbackArg1UE<ModifyKanContentResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        ModifyKanContentResponseHolder __holder = new ModifyKanContentResponseHolder();
        try
        {
            // End call.
            __proxy.end_modifyKanContent(__holder, __result);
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
            // System exception routed to the callback.
            __cb.exception(__ex);
            return;
        }
        // Delivers the response.
        __cb.response(__holder.value);
    }

    /**
     * Name for modifyKanReceivers.
     */
    private static final String __modifyKanReceivers_name = "modifyKanReceivers";

    /**
     * Blocking call with the default context.
     */
    @Override
    public void
    modifyKanReceivers(ModifyKanReceiversRequest request, ModifyKanReceiversResponseHolder __holder)
        throws KKException
    {
        modifyKanReceivers(request, __holder, null, false);
    }

    /**
     * Blocking call with an explicit context.
     */
    @Override
    public void
    modifyKanReceivers(ModifyKanReceiversRequest request, ModifyKanReceiversResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        modifyKanReceivers(request, __holder, __ctx, true);
    }

    /**
     * Blocking body for modifyKanReceivers.
     */
    private void
    modifyKanReceivers(ModifyKanReceiversRequest request, ModifyKanReceiversResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check.
        __checkTwowayOnly(__modifyKanReceivers_name);
        // Synchronous begin, then end.
        end_modifyKanReceivers(__holder, begin_modifyKanReceivers(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start.
     */
    @Override
    public Ice.AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest request)
    {
        return begin_modifyKanReceivers(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_modifyKanReceivers(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest request, Ice.Callback __cb)
    {
        return begin_modifyKanReceivers(request, null, false, false, __cb);
    }

    /**
     * Ice.Callback with context.
     */
    @Override
    public Ice.AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_modifyKanReceivers(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest request, Callback_Kan_modifyKanReceivers __cb)
    {
        return begin_modifyKanReceivers(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyKanReceivers(ModifyKanReceiversRequest request, java.util.Map<String, String> __ctx, Callback_Kan_modifyKanReceivers __cb)
    {
        return begin_modifyKanReceivers(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without context.
     */
    @Override
    public final Ice.AsyncResult
    begin_modifyKanReceivers(ModifyKanReceiversRequest request, 
                    final IceInternal.Functional_GenericCallback1<ModifyKanReceiversResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_modifyKanReceivers(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_modifyKanReceivers(ModifyKanReceiversRequest request, 
                    final IceInternal.Functional_GenericCallback1<ModifyKanReceiversResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_modifyKanReceivers(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_modifyKanReceivers(ModifyKanReceiversRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<ModifyKanReceiversResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_modifyKanReceivers(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    /**
     * Lambda form with context and sentCb.
     */
    @Override
    public final Ice.AsyncResult
    begin_modifyKanReceivers(ModifyKanReceiversRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<ModifyKanReceiversResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_modifyKanReceivers(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Wrapper construction.
     */
    private final Ice.AsyncResult
    begin_modifyKanReceivers(ModifyKanReceiversRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<ModifyKanReceiversResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_modifyKanReceivers(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ModifyKanReceiversResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Forwards to __modifyKanReceivers_completed.
                    KanPrxHelper.__modifyKanReceivers_completed(this, __result);
                }
            });
    }

    /**
     * Core invocation for modifyKanReceivers.
     */
    private Ice.AsyncResult
    begin_modifyKanReceivers(ModifyKanReceiversRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Direct throw.
        __checkAsyncTwowayOnly(__modifyKanReceivers_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__modifyKanReceivers_name, __cb);
        try
        {
            // Header.
            __result.prepare(__modifyKanReceivers_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // ModifyKanReceiversRequest marshals itself.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failure recorded.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes modifyKanReceivers.
     */
    @Override
    public void end_modifyKanReceivers(ModifyKanReceiversResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result check.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __modifyKanReceivers_name);
        try
        {
            // Wait.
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
                    // Wrap of an undeclared user exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New ModifyKanReceiversResponse.
            __holder.value = new ModifyKanReceiversResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers cached.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for modifyKanReceivers.
     */
    public static void __modifyKanReceivers_completed(Ice.TwowayCallbackArg1UE<ModifyKanReceiversResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        ModifyKanReceiversResponseHolder __holder = new ModifyKanReceiversResponseHolder();
        try
        {
            // End call.
            __proxy.end_modifyKanReceivers(__holder, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception routed to the callback.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Delivers the response.
        __cb.response(__holder.value);
    }

    /**
     * Operation name for promptKanConfrim, used exactly as spelled; it has to match the server's
     * name.
     */
    private static final String __promptKanConfrim_name = "promptKanConfrim";

    /**
     * Blocking call with the default context.
     */
    @Override
    public void
    promptKanConfrim(PromptKanConfrimRequest request, PromptKanConfrimResponseHolder __holder)
        throws KKException
    {
        promptKanConfrim(request, __holder, null, false);
    }

    /**
     * Blocking call with an explicit context.
     */
    @Override
    public void
    promptKanConfrim(PromptKanConfrimRequest request, PromptKanConfrimResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        promptKanConfrim(request, __holder, __ctx, true);
    }

    /**
     * Blocking body for promptKanConfrim.
     */
    private void
    promptKanConfrim(PromptKanConfrimRequest request, PromptKanConfrimResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check.
        __checkTwowayOnly(__promptKanConfrim_name);
        // Synchronous begin, then end.
        end_promptKanConfrim(__holder, begin_promptKanConfrim(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start.
     */
    @Override
    public Ice.AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest request)
    {
        return begin_promptKanConfrim(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_promptKanConfrim(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest request, Ice.Callback __cb)
    {
        return begin_promptKanConfrim(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_promptKanConfrim(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback overload.
     */
    @Override
    public Ice.AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest request, Callback_Kan_promptKanConfrim __cb)
    {
        return begin_promptKanConfrim(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_promptKanConfrim(PromptKanConfrimRequest request, java.util.Map<String, String> __ctx, Callback_Kan_promptKanConfrim __cb)
    {
        return begin_promptKanConfrim(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without context.
     */
    @Override
    public final Ice.AsyncResult
    begin_promptKanConfrim(PromptKanConfrimRequest request, 
                    final IceInternal.Functional_GenericCallback1<PromptKanConfrimResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_promptKanConfrim(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_promptKanConfrim(PromptKanConfrimRequest request, 
                    final IceInternal.Functional_GenericCallback1<PromptKanConfrimResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_promptKanConfrim(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_promptKanConfrim(PromptKanConfrimRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<PromptKanConfrimResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_promptKanConfrim(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    /**
     * Lambda form with context and sentCb.
     */
    @Override
    public final Ice.AsyncResult
    begin_promptKanConfrim(PromptKanConfrimRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<PromptKanConfrimResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_promptKanConfrim(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Wrapper construction.
     */
    private final Ice.AsyncResult
    begin_promptKanConfrim(PromptKanConfrimRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<PromptKanConfrimResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_promptKanConfrim(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<PromptKanConfrimResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Forwards to __promptKanConfrim_completed.
                    KanPrxHelper.__promptKanConfrim_completed(this, __result);
                }
            });
    }

    /**
     * Core invocation for promptKanConfrim.
     */
    private Ice.AsyncResult
    begin_promptKanConfrim(PromptKanConfrimRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Direct throw.
        __checkAsyncTwowayOnly(__promptKanConfrim_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__promptKanConfrim_name, __cb);
        try
        {
            // Header.
            __result.prepare(__promptKanConfrim_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // PromptKanConfrimRequest marshals itself.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failure recorded.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes promptKanConfrim.
     */
    @Override
    public void end_promptKanConfrim(PromptKanConfrimResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result check.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __promptKanConfrim_name);
        try
        {
            // Wait.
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
                    // Wrap of an undeclared user exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New PromptKanConfrimResponse.
            __holder.value = new PromptKanConfrimResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers cached.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for promptKanConfrim.
     */
    public static void __promptKanConfrim_completed(Ice.TwowayCallbackArg1UE<PromptKanConfrimResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        PromptKanConfrimResponseHolder __holder = new PromptKanConfrimResponseHolder();
        try
        {
            // End call.
            __proxy.end_promptKanConfrim(__holder, __result);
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
            // System exception routed to the callback.
            __cb.exception(__ex);
            return;
        }
        // Delivers the response.
        __cb.response(__holder.value);
    }

    /**
     * Name for sendKanComment.
     */
    private static final String __sendKanComment_name = "sendKanComment";

    /**
     * Blocking call with the default context.
     */
    @Override
    public void
    sendKanComment(SendKanCommentRequest request, SendKanCommentResponseHolder __holder)
        throws KKException
    {
        sendKanComment(request, __holder, null, false);
    }

    /**
     * Blocking call with an explicit context.
     */
    @Override
    public void
    sendKanComment(SendKanCommentRequest request, SendKanCommentResponseHolder __holder, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendKanComment(request, __holder, __ctx, true);
    }

    /**
     * Blocking body for sendKanComment.
     */
    private void
    sendKanComment(SendKanCommentRequest request, SendKanCommentResponseHolder __holder, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check.
        __checkTwowayOnly(__sendKanComment_name);
        // Synchronous begin, then end; __holder.value receives a SendKanCommentResponse.
        end_sendKanComment(__holder, begin_sendKanComment(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start.
     */
    @Override
    public Ice.AsyncResult begin_sendKanComment(SendKanCommentRequest request)
    {
        return begin_sendKanComment(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendKanComment(SendKanCommentRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_sendKanComment(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendKanComment(SendKanCommentRequest request, Ice.Callback __cb)
    {
        return begin_sendKanComment(request, null, false, false, __cb);
    }

    /**
     * Ice.Callback with context.
     */
    @Override
    public Ice.AsyncResult begin_sendKanComment(SendKanCommentRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendKanComment(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendKanComment(SendKanCommentRequest request, Callback_Kan_sendKanComment __cb)
    {
        return begin_sendKanComment(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendKanComment(SendKanCommentRequest request, java.util.Map<String, String> __ctx, Callback_Kan_sendKanComment __cb)
    {
        return begin_sendKanComment(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without context.
     */
    @Override
    public final Ice.AsyncResult
    begin_sendKanComment(SendKanCommentRequest request, 
                    final IceInternal.Functional_GenericCallback1<SendKanCommentResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_sendKanComment(request, null, false, false, responseCb, exCb, exceptionCb, null);
    }

    @Override
    public final Ice.AsyncResult
    begin_sendKanComment(SendKanCommentRequest request, 
                    final IceInternal.Functional_GenericCallback1<SendKanCommentResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_sendKanComment(request, null, false, false, cb, exCb, exceptionCb, sentCb);
    }

    @Override
    public final Ice.AsyncResult
    begin_sendKanComment(SendKanCommentRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<SendKanCommentResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_sendKanComment(request, ctx, true, false, cb, exCb, exceptionCb, null);
    }

    /**
     * Lambda form with context and sentCb.
     */
    @Override
    public final Ice.AsyncResult
    begin_sendKanComment(SendKanCommentRequest request, 
                    java.util.Map<String, String> ctx,
                    final IceInternal.Functional_GenericCallback1<SendKanCommentResponse> cb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb, 
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_sendKanComment(request, ctx, true, false, cb, exCb, exceptionCb, sentCb);
    }

    /**
     * Wrapper construction.
     */
    private final Ice.AsyncResult
    begin_sendKanComment(SendKanCommentRequest request, 
                    java.util.Map<String, String> ctx,
                    final boolean explicitCtx,
                    boolean synchronous, 
                    final IceInternal.Functional_GenericCallback1<SendKanCommentResponse> responseCb,
                    final IceInternal.Functional_GenericCallback1<Ice.UserException> exCb,
                    final IceInternal.Functional_GenericCallback1<Ice.Exception> exceptionCb,
                    final IceInternal.Functional_BoolCallback sentCb)
    {
        return begin_sendKanComment(request, ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<SendKanCommentResponse>(responseCb, exCb, exceptionCb, sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Forwards to __sendKanComment_completed.
                    KanPrxHelper.__sendKanComment_completed(this, __result);
                }
            });
    }

    /**
     * Core invocation for sendKanComment.
     */
    private Ice.AsyncResult
    begin_sendKanComment(SendKanCommentRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                    IceInternal.CallbackBase __cb)
    {
        // Direct throw.
        __checkAsyncTwowayOnly(__sendKanComment_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendKanComment_name, __cb);
        try
        {
            // Header.
            __result.prepare(__sendKanComment_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // SendKanCommentRequest marshals itself.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failure recorded.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Completes sendKanComment.
     */
    @Override
    public void end_sendKanComment(SendKanCommentResponseHolder __holder, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result check.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __sendKanComment_name);
        try
        {
            // Wait.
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
                    // Wrap of an undeclared user exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New SendKanCommentResponse.
            __holder.value = new SendKanCommentResponse();
            __holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers cached.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for sendKanComment.
     */
    public static void __sendKanComment_completed(Ice.TwowayCallbackArg1UE<SendKanCommentResponse> __cb, Ice.AsyncResult __result)
    {
        KanPrx __proxy = (KanPrx)__result.getProxy();
        SendKanCommentResponseHolder __holder = new SendKanCommentResponseHolder();
        try
        {
            // End call.
            __proxy.end_sendKanComment(__holder, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception routed to the callback.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Delivers the SendKanCommentResponse.
        __cb.response(__holder.value);
    }

    /**
     * Checked cast. It asks the target object, with a remote call, whether it supports the
     * ice_staticId() type, and returns a KanPrx only if it does; otherwise the result is null.
     */
    public static KanPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), KanPrx.class, KanPrxHelper.class);
    }

    /**
     * The same remote type check, with __ctx sent along with the query.
     */
    public static KanPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), KanPrx.class, KanPrxHelper.class);
    }

    /**
     * Checks the named facet of the target object instead of its default facet.
     */
    public static KanPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), KanPrx.class, KanPrxHelper.class);
    }

    /**
     * Facet check with a context.
     */
    public static KanPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), KanPrx.class, KanPrxHelper.class);
    }

    /**
     * Unchecked cast: wraps the proxy as a KanPrx without contacting the server, so a wrong type
     * shows up only when an operation is called.
     */
    public static KanPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, KanPrx.class, KanPrxHelper.class);
    }

    /**
     * Unchecked cast to the named facet.
     */
    public static KanPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, KanPrx.class, KanPrxHelper.class);
    }

    /**
     * Type ids in order from the root type to this interface; ice_staticId depends on this order,
     * reading index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::Kan"
    };

    /**
     * Returns __ids[1], which is "::KK::Kan"; the checked casts pass this id to the remote type
     * check.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    public static void __write(IceInternal.BasicStream __os, KanPrx v)
    {
        // Writes the proxy into the stream through BasicStream.writeProxy.
        __os.writeProxy(v);
    }

    /**
     * Reads a proxy from the stream. A null proxy yields null; otherwise a new KanPrxHelper copies
     * its state, with no remote type check.
     */
    public static KanPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // A fresh helper for each read; __copyFrom gives it the reference and settings of the
            // decoded proxy.
            KanPrxHelper result = new KanPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Fixed serialization version id, used if this proxy is written with Java serialization.
     */
    public static final long serialVersionUID = 0L;
}
