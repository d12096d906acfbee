/*
 * Client-side typed proxy for the remote KK::AppMessageManager interface. Each of its eight
 * operations sends a request struct to the server and reads back the matching response struct into
 * a holder. Every operation follows the same path. The synchronous methods and the many begin_
 * overloads all reach a private begin_ that marshals and invokes the request. The matching end_
 * waits for the reply, lets a KKException through, wraps any other user exception, and reads the
 * response. Lambda-style overloads wrap their handlers in a callback whose completion hook calls a
 * static *_completed method, which runs end_ and reports one outcome. The cast methods, type-id
 * table and stream helpers at the end let other code obtain and marshal instances of this proxy.
 */
package KK;

import IceInternal.BasicStream;

/**
 * Extends the base Ice proxy, which supplies the twoway checks, outgoing-request objects and
 * context handling that every operation below relies on. The class is final, so it cannot be
 * subclassed.
 */
public final class AppMessageManagerPrxHelper extends Ice.ObjectPrxHelperBase implements AppMessageManagerPrx
{
    /**
     * Wire name of the operation. The same constant goes to getOutgoingAsync, prepare and
     * OutgoingAsync.check, so all three always agree on which operation a result belongs to.
     */
    private static final String __getOfflineMessage_name = "getOfflineMessage";

    /**
     * Blocking call with no caller context. Passing null and false lets the proxy's own context
     * settings apply. On success the response is in __ret.value; a server-side KKException is
     * thrown to the caller.
     */
    public void getOfflineMessage(GetOfflineMessageRequest req, GetOfflineMessageResponseHolder __ret)
        throws KKException
    {
        getOfflineMessage(req, __ret, null, false);
    }

    /**
     * Blocking call that sends the caller's map as the request context. The true flag marks the
     * map as explicit, so prepare uses it instead of the proxy's default context.
     */
    public void getOfflineMessage(GetOfflineMessageRequest req, GetOfflineMessageResponseHolder __ret, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getOfflineMessage(req, __ret, __ctx, true);
    }

    /**
     * Shared blocking path for both public synchronous overloads. It starts the call with
     * __synchronous set to true and no callback, then waits on it through end_getOfflineMessage.
     * Synchronous and asynchronous callers therefore share marshalling and error handling.
     */
    private void
    getOfflineMessage(GetOfflineMessageRequest req, GetOfflineMessageResponseHolder __ret, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Throws before anything is sent if this proxy cannot receive replies, for example a
        // oneway one, because the response holder could then never be filled.
        __checkTwowayOnly(__getOfflineMessage_name);
        // begin_getOfflineMessage runs first as the argument. Any exception it recorded through
        // abort is rethrown here by end_getOfflineMessage.
        end_getOfflineMessage(__ret, begin_getOfflineMessage(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts the call and returns at once. The caller keeps the AsyncResult and must pass it to
     * end_getOfflineMessage later to get the response or the exception.
     */
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req)
    {
        return begin_getOfflineMessage(req, null, false, false, null);
    }

    /**
     * Asynchronous start that sends the given map as an explicit context; no callback is attached.
     */
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_getOfflineMessage(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback variant. The callback runs when the call completes and is expected to call
     * end_getOfflineMessage with the AsyncResult it receives.
     */
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, Ice.Callback __cb)
    {
        return begin_getOfflineMessage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getOfflineMessage(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant. The callback object is forwarded unchanged as the CallbackBase of
     * the private send path.
     */
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, Callback_AppMessageManager_getOfflineMessage __cb)
    {
        return begin_getOfflineMessage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, java.util.Map<String, String> __ctx, Callback_AppMessageManager_getOfflineMessage __cb)
    {
        return begin_getOfflineMessage(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without a sent handler. Null goes in for __sentCb, so only the response,
     * user-exception and general-exception handlers take part.
     */
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getOfflineMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda form that also takes a sent handler, which the runtime calls once the request has
     * been handed over for sending.
     */
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOfflineMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getOfflineMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOfflineMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Combines the separate functional handlers into one CallbackBase. The anonymous subclass
     * overrides __completed so that completion runs through __getOfflineMessage_completed, which
     * reads the reply and picks which handler to call.
     */
    private Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOfflineMessage(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetOfflineMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    AppMessageManagerPrxHelper.__getOfflineMessage_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for every getOfflineMessage overload. It checks that the proxy can take a
     * reply, gets an OutgoingAsync bound to this operation and callback, writes the request and
     * invokes it. Ice exceptions raised on the way are stored through abort rather than thrown, so
     * they show up later from end_getOfflineMessage or through the callback.
     */
    private Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getOfflineMessage_name);
        // The callback, which may be null on the synchronous path, is attached here and is told
        // about completion by the returned result.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getOfflineMessage_name, __cb);
        try
        {
            // Normal mode marks the operation as not idempotent. The context map and explicit flag
            // decide which context travels with the request, and __synchronous records whether a
            // caller will block on it.
            __result.prepare(__getOfflineMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // startWriteParams and endWriteParams must bracket every parameter write so the
            // encoded parameter block is closed properly.
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct writes its own fields. A null req throws NullPointerException,
            // which is not an Ice.Exception, so it escapes the catch below instead of being
            // recorded by abort.
            req.__write(__os);
            __result.endWriteParams();
            // Sends the marshalled request. The reply is read later, when end_getOfflineMessage
            // waits on this same result object.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Records the failure on the result instead of throwing. The result is still returned,
            // and callers see the error exactly as they would see a failed reply.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes a call. It blocks until the reply arrives, then either throws or stores a freshly
     * read GetOfflineMessageResponse in __result.value. It needs an AsyncResult that
     * begin_getOfflineMessage returned on this proxy.
     */
    public void end_getOfflineMessage(GetOfflineMessageResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        // check verifies that the AsyncResult was made by this proxy for this operation name and
        // casts it. A result from another operation is rejected here.
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, __getOfflineMessage_name);
        try
        {
            // __wait returns false when the server answered with a user exception instead of a
            // normal reply. Local failures recorded on the result are raised from this call as Ice
            // exceptions.
            if(!__result_.__wait())
            {
                try
                {
                    // Re-raises the decoded user exception so the catch clauses below can sort it
                    // by type.
                    __result_.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException is the only user exception in this method's throws clause, so it
                    // reaches the caller unchanged.
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is outside the signature. It is wrapped in
                    // UnknownUserException, which carries the name from ice_name and the original
                    // exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Only a normal reply gets here. Reading opens the parameter block of the reply.
            BasicStream __is = __result_.startReadParams();
            // A new response object replaces any earlier holder value, so reusing a holder across
            // calls leaves no stale fields from a previous reply.
            __result.value = new GetOfflineMessageResponse();
            __result.value.__read(__is);
            // Closes the parameter block after the struct is read; this has to follow the read of
            // the last field.
            __result_.endReadParams();
        }
        finally
        {
            // The finally block runs on every exit, including thrown exceptions, and gives the
            // message buffers back to the runtime for reuse once the reply is done with.
            if(__result_ != null)
            {
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook used by the functional wrapper. It gets the typed proxy from the result,
     * runs end_getOfflineMessage into a fresh holder, and reports exactly one outcome: the
     * exception to __cb.exception or the response value to __cb.response.
     */
    public static void __getOfflineMessage_completed(Ice.TwowayCallbackArg1UE<GetOfflineMessageResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because the result was started by begin_getOfflineMessage on a proxy of
        // this interface.
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        GetOfflineMessageResponseHolder __ret = new GetOfflineMessageResponseHolder();
        try
        {
            __proxy.end_getOfflineMessage(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exceptions, whether a passed-through KKException or a wrapped unknown one, go
            // to the exception handler. The return stops the response from also being delivered.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local runtime failures take the same route and also return early.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions are caught on their own branch, so every Ice failure kind raised
            // by end_getOfflineMessage reaches the handler.
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_getOfflineMessage returned normally, so __ret.value holds the
        // response just read.
        __cb.response(__ret.value);
    }

    /**
     * Wire name for pushAppBadge. It is given to getOutgoingAsync, prepare and OutgoingAsync.check
     * alike, so all three must keep naming the same operation.
     */
    private static final String __pushAppBadge_name = "pushAppBadge";

    /**
     * Blocking pushAppBadge with no caller context. It returns only after the reply is read into
     * __ret.value, or it throws.
     */
    public void pushAppBadge(PushAppBadgeRequest req, PushAppBadgeResponseHolder __ret)
        throws KKException
    {
        pushAppBadge(req, __ret, null, false);
    }

    /**
     * Blocking pushAppBadge with a caller-supplied context. The context is flagged explicit, so
     * prepare sends this map rather than the proxy's own.
     */
    public void pushAppBadge(PushAppBadgeRequest req, PushAppBadgeResponseHolder __ret, java.util.Map<String, String> __ctx)
        throws KKException
    {
        pushAppBadge(req, __ret, __ctx, true);
    }

    /**
     * Shared by both synchronous overloads. begin_pushAppBadge is called with __synchronous true
     * and no callback, and its result goes straight to end_pushAppBadge, which blocks.
     */
    private void
    pushAppBadge(PushAppBadgeRequest req, PushAppBadgeResponseHolder __ret, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Throws before any request is built if the proxy cannot receive replies, since a response
        // holder could never be filled without one.
        __checkTwowayOnly(__pushAppBadge_name);
        end_pushAppBadge(__ret, begin_pushAppBadge(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start with neither context nor callback. The caller owns the returned
     * AsyncResult and calls end_pushAppBadge on it to collect the response.
     */
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req)
    {
        return begin_pushAppBadge(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_pushAppBadge(req, __ctx, true, false, null);
    }

    /**
     * The begin_ overloads differ only in the context map, the explicit flag and which callback
     * they forward; every one of them passes false for __synchronous.
     */
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, Ice.Callback __cb)
    {
        return begin_pushAppBadge(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_pushAppBadge(req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, Callback_AppMessageManager_pushAppBadge __cb)
    {
        return begin_pushAppBadge(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, java.util.Map<String, String> __ctx, Callback_AppMessageManager_pushAppBadge __cb)
    {
        return begin_pushAppBadge(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda handlers arrive as separate response, user-exception and general-exception functions.
     * This form supplies no sent handler.
     */
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushAppBadge(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushAppBadge(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushAppBadge(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushAppBadge(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Bundles the functional handlers into a Functional_TwowayCallbackArg1UE. Its __completed
     * delegates to __pushAppBadge_completed, which keeps reading the reply and dispatching the
     * result in one static place.
     */
    private Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushAppBadge(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<PushAppBadgeResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    AppMessageManagerPrxHelper.__pushAppBadge_completed(this, __result);
                }
            });
    }

    /**
     * Core pushAppBadge send: check for twoway, get the outgoing request object, marshal req,
     * invoke, and return the result even when sending failed.
     */
    private Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__pushAppBadge_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__pushAppBadge_name, __cb);
        try
        {
            // Fills in the request header from the operation name and Normal mode, and applies the
            // context choice made by the public overload.
            __result.prepare(__pushAppBadge_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Field order in the bytes is fixed by PushAppBadgeRequest.__write and must match what
            // the server expects to read.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores the Ice failure on the result. Callback users get it through their exception
            // handler, and polling users get it from end_pushAppBadge.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects the pushAppBadge outcome. The holder is written only after a normal reply, so on
     * any exception __result.value keeps whatever it held before.
     */
    public void end_pushAppBadge(PushAppBadgeResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, __pushAppBadge_name);
        try
        {
            // A false return means the reply carries a user exception. True means a normal reply
            // whose parameters can be read.
            if(!__result_.__wait())
            {
                try
                {
                    __result_.throwUserException();
                }
                catch(KKException ex)
                {
                    // The declared KKException passes through. An undeclared user exception is
                    // reported as UnknownUserException, which keeps its type name from ice_name.
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result_.startReadParams();
            // The new response is assigned before it is read. If __read throws, the holder keeps a
            // partly filled object.
            __result.value = new PushAppBadgeResponse();
            __result.value.__read(__is);
            __result_.endReadParams();
        }
        finally
        {
            // Returns the message buffers to the runtime whether the read succeeded or threw.
            if(__result_ != null)
            {
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static, so the anonymous callback can call it with itself as __cb. It turns the outcome of
     * the end_ call into a single call to response or exception.
     */
    public static void __pushAppBadge_completed(Ice.TwowayCallbackArg1UE<PushAppBadgeResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result rather than from an instance, because this method is
        // static and shared by every call.
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        PushAppBadgeResponseHolder __ret = new PushAppBadgeResponseHolder();
        try
        {
            __proxy.end_pushAppBadge(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each catch reports the error and returns, so a failed call never also reaches
            // __cb.response.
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
        // Delivers the response read by end_pushAppBadge to the caller's response handler.
        __cb.response(__ret.value);
    }

    /**
     * Operation name for pushAppMessage, shared by the send path and by the result check in
     * end_pushAppMessage.
     */
    private static final String __pushAppMessage_name = "pushAppMessage";

    /**
     * Synchronous pushAppMessage with the proxy's default context. It throws KKException when the
     * server reports one.
     */
    public void pushAppMessage(PushAppMessageRequest req, PushAppMessageResponseHolder __ret)
        throws KKException
    {
        pushAppMessage(req, __ret, null, false);
    }

    /**
     * Synchronous pushAppMessage that sends __ctx as the request context in place of the proxy's
     * own.
     */
    public void pushAppMessage(PushAppMessageRequest req, PushAppMessageResponseHolder __ret, java.util.Map<String, String> __ctx)
        throws KKException
    {
        pushAppMessage(req, __ret, __ctx, true);
    }

    /**
     * Blocking helper. It starts the call with __synchronous true and no callback, then waits in
     * end_pushAppMessage for the reply.
     */
    private void
    pushAppMessage(PushAppMessageRequest req, PushAppMessageResponseHolder __ret, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__pushAppMessage_name);
        end_pushAppMessage(__ret, begin_pushAppMessage(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start. With no callback, the caller must call end_pushAppMessage on the
     * returned result to read the response and see any errors.
     */
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req)
    {
        return begin_pushAppMessage(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_pushAppMessage(req, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, Ice.Callback __cb)
    {
        return begin_pushAppMessage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_pushAppMessage(req, __ctx, true, false, __cb);
    }

    /**
     * A Callback_AppMessageManager_pushAppMessage object is forwarded as is; that type handles
     * completion itself.
     */
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, Callback_AppMessageManager_pushAppMessage __cb)
    {
        return begin_pushAppMessage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, java.util.Map<String, String> __ctx, Callback_AppMessageManager_pushAppMessage __cb)
    {
        return begin_pushAppMessage(req, __ctx, true, false, __cb);
    }

    /**
     * Four-handler lambda form. The five-handler form below adds a sent handler, and this one
     * passes null for it.
     */
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushAppMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushAppMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushAppMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushAppMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the pushAppMessage lambda handlers. Completion goes through
     * __pushAppMessage_completed, so the handlers never call end_pushAppMessage themselves.
     */
    private Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushAppMessage(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<PushAppMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    AppMessageManagerPrxHelper.__pushAppMessage_completed(this, __result);
                }
            });
    }

    /**
     * Send path for pushAppMessage. The OutgoingAsync carries the marshalled request, the callback
     * and, later, the reply.
     */
    private Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__pushAppMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__pushAppMessage_name, __cb);
        try
        {
            // prepare must run before any parameters are written, because it starts the message
            // that the parameters are added to.
            __result.prepare(__pushAppMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A failure while preparing, marshalling or sending is kept on the result rather than
            // escaping begin_pushAppMessage.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for and decodes the pushAppMessage reply. Either it fills the holder or it throws
     * KKException or an Ice exception.
     */
    public void end_pushAppMessage(PushAppMessageResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, __pushAppMessage_name);
        try
        {
            if(!__result_.__wait())
            {
                try
                {
                    // throwUserException raises the user exception decoded from the reply, so the
                    // catches below can tell declared exceptions from undeclared ones.
                    __result_.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Unknown user exception types are wrapped, so callers only need to handle
                    // KKException plus Ice's own exception types.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result_.startReadParams();
            // A fresh PushAppMessageResponse is filled from the reply stream.
            __result.value = new PushAppMessageResponse();
            __result.value.__read(__is);
            __result_.endReadParams();
        }
        finally
        {
            // Buffer caching happens even when reading the reply fails.
            if(__result_ != null)
            {
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Bridges end_pushAppMessage to the functional handlers: error paths call __cb.exception once,
     * and success calls __cb.response once.
     */
    public static void __pushAppMessage_completed(Ice.TwowayCallbackArg1UE<PushAppMessageResponse> __cb, Ice.AsyncResult __result)
    {
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        PushAppMessageResponseHolder __ret = new PushAppMessageResponseHolder();
        try
        {
            __proxy.end_pushAppMessage(__ret, __result);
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
        __cb.response(__ret.value);
    }

    /**
     * Operation name for pushUserMessage, used to start, identify and check its requests.
     */
    private static final String __pushUserMessage_name = "pushUserMessage";

    /**
     * Synchronous pushUserMessage without an explicit context. The result is written to
     * __ret.value.
     */
    public void pushUserMessage(PushUserMessageRequest req, PushUserMessageResponseHolder __ret)
        throws KKException
    {
        pushUserMessage(req, __ret, null, false);
    }

    /**
     * Synchronous pushUserMessage with a caller context passed as explicit.
     */
    public void pushUserMessage(PushUserMessageRequest req, PushUserMessageResponseHolder __ret, java.util.Map<String, String> __ctx)
        throws KKException
    {
        pushUserMessage(req, __ret, __ctx, true);
    }

    /**
     * Runs the asynchronous machinery in blocking mode: a begin with no callback, immediately
     * followed by end_pushUserMessage.
     */
    private void
    pushUserMessage(PushUserMessageRequest req, PushUserMessageResponseHolder __ret, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__pushUserMessage_name);
        end_pushUserMessage(__ret, begin_pushUserMessage(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Returns right after sending starts. Call end_pushUserMessage on the result to get the
     * response.
     */
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req)
    {
        return begin_pushUserMessage(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_pushUserMessage(req, __ctx, true, false, null);
    }

    /**
     * The generic Ice.Callback variant. The callback runs on completion and is expected to call
     * end_pushUserMessage itself.
     */
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, Ice.Callback __cb)
    {
        return begin_pushUserMessage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_pushUserMessage(req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, Callback_AppMessageManager_pushUserMessage __cb)
    {
        return begin_pushUserMessage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, java.util.Map<String, String> __ctx, Callback_AppMessageManager_pushUserMessage __cb)
    {
        return begin_pushUserMessage(req, __ctx, true, false, __cb);
    }

    /**
     * Functional form with no context and no sent handler; the runtime picks the context.
     */
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushUserMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushUserMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushUserMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushUserMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the functional handlers for pushUserMessage into a CallbackBase whose completion
     * calls __pushUserMessage_completed.
     */
    private Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushUserMessage(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<PushUserMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    AppMessageManagerPrxHelper.__pushUserMessage_completed(this, __result);
                }
            });
    }

    /**
     * pushUserMessage send path. The same checks, marshalling and abort-on-failure steps as the
     * other operations, but under its own operation name.
     */
    private Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__pushUserMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__pushUserMessage_name, __cb);
        try
        {
            __result.prepare(__pushUserMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // PushUserMessageRequest writes its own fields onto the output stream; this is the
            // only parameter the operation sends.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Keeps the failure for end_pushUserMessage or for the exception handler to report.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks until the pushUserMessage reply arrives, then throws or stores a new
     * PushUserMessageResponse in the holder.
     */
    public void end_pushUserMessage(PushUserMessageResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Fails if the result came from a different proxy or operation, which guards against
        // passing the wrong AsyncResult.
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, __pushUserMessage_name);
        try
        {
            if(!__result_.__wait())
            {
                try
                {
                    __result_.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException from the server reaches the caller unchanged.
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Other user exceptions become UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result_.startReadParams();
            // The response is built from the reply only on a normal reply.
            __result.value = new PushUserMessageResponse();
            __result.value.__read(__is);
            __result_.endReadParams();
        }
        finally
        {
            if(__result_ != null)
            {
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion dispatcher for pushUserMessage; exactly one handler call per completed request.
     */
    public static void __pushUserMessage_completed(Ice.TwowayCallbackArg1UE<PushUserMessageResponse> __cb, Ice.AsyncResult __result)
    {
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        PushUserMessageResponseHolder __ret = new PushUserMessageResponseHolder();
        try
        {
            __proxy.end_pushUserMessage(__ret, __result);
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
        // Success path: hands the decoded response to the response handler.
        __cb.response(__ret.value);
    }

    /**
     * Operation name for readAppMessage; the request, the result lookup and the reply check all
     * use it.
     */
    private static final String __readAppMessage_name = "readAppMessage";

    /**
     * Synchronous readAppMessage with the default context; it blocks until the reply is read or an
     * exception is thrown.
     */
    public void readAppMessage(ReadAppMessageRequest req, ReadAppMessageResponseHolder __ret)
        throws KKException
    {
        readAppMessage(req, __ret, null, false);
    }

    /**
     * Synchronous readAppMessage sending the given context explicitly.
     */
    public void readAppMessage(ReadAppMessageRequest req, ReadAppMessageResponseHolder __ret, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readAppMessage(req, __ret, __ctx, true);
    }

    /**
     * Blocking implementation on top of the begin/end pair, with __synchronous true so the runtime
     * knows the caller waits.
     */
    private void
    readAppMessage(ReadAppMessageRequest req, ReadAppMessageResponseHolder __ret, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__readAppMessage_name);
        end_readAppMessage(__ret, begin_readAppMessage(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts readAppMessage without blocking. The caller later finishes it with
     * end_readAppMessage.
     */
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req)
    {
        return begin_readAppMessage(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_readAppMessage(req, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, Ice.Callback __cb)
    {
        return begin_readAppMessage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readAppMessage(req, __ctx, true, false, __cb);
    }

    /**
     * Typed readAppMessage callback passed through unchanged as the completion target.
     */
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, Callback_AppMessageManager_readAppMessage __cb)
    {
        return begin_readAppMessage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, java.util.Map<String, String> __ctx, Callback_AppMessageManager_readAppMessage __cb)
    {
        return begin_readAppMessage(req, __ctx, true, false, __cb);
    }

    /**
     * Functional readAppMessage start; the sent handler is null.
     */
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readAppMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readAppMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readAppMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readAppMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Puts the readAppMessage handlers into a callback object whose __completed calls
     * __readAppMessage_completed.
     */
    private Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readAppMessage(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ReadAppMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    AppMessageManagerPrxHelper.__readAppMessage_completed(this, __result);
                }
            });
    }

    /**
     * Starts readAppMessage: twoway check, request object, parameter marshalling, invoke.
     */
    private Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__readAppMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__readAppMessage_name, __cb);
        try
        {
            // Normal mode with the chosen context and blocking flag, the same settings every
            // operation on this interface uses.
            __result.prepare(__readAppMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures during sending go onto the result, so begin_readAppMessage itself does not
            // throw Ice exceptions raised in this block.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes readAppMessage: wait, sort any user exception, then read the response into the
     * holder.
     */
    public void end_readAppMessage(ReadAppMessageResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, __readAppMessage_name);
        try
        {
            // False means the server reported a user exception.
            if(!__result_.__wait())
            {
                try
                {
                    __result_.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are wrapped with their type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result_.startReadParams();
            __result.value = new ReadAppMessageResponse();
            // Reads ReadAppMessageResponse field by field from the reply.
            __result.value.__read(__is);
            __result_.endReadParams();
        }
        finally
        {
            // Releases the message buffers to the runtime cache on every exit.
            if(__result_ != null)
            {
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Runs end_readAppMessage for the functional handlers and sends either the error or the
     * response.
     */
    public static void __readAppMessage_completed(Ice.TwowayCallbackArg1UE<ReadAppMessageResponse> __cb, Ice.AsyncResult __result)
    {
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        ReadAppMessageResponseHolder __ret = new ReadAppMessageResponseHolder();
        try
        {
            __proxy.end_readAppMessage(__ret, __result);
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
        __cb.response(__ret.value);
    }

    /**
     * Operation name for readOfflineMessage, used on both the send and the receive side.
     */
    private static final String __readOfflineMessage_name = "readOfflineMessage";

    /**
     * Synchronous readOfflineMessage with the default context.
     */
    public void readOfflineMessage(ReadOfflineMessageRequest req, ReadOfflineMessageResponseHolder __ret)
        throws KKException
    {
        readOfflineMessage(req, __ret, null, false);
    }

    /**
     * Synchronous readOfflineMessage with an explicit context.
     */
    public void readOfflineMessage(ReadOfflineMessageRequest req, ReadOfflineMessageResponseHolder __ret, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readOfflineMessage(req, __ret, __ctx, true);
    }

    /**
     * Turns the asynchronous pair into a blocking call: begin in synchronous mode, then wait in
     * end_readOfflineMessage.
     */
    private void
    readOfflineMessage(ReadOfflineMessageRequest req, ReadOfflineMessageResponseHolder __ret, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__readOfflineMessage_name);
        end_readOfflineMessage(__ret, begin_readOfflineMessage(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking readOfflineMessage start with no callback; end_readOfflineMessage must be
     * called on the result.
     */
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req)
    {
        return begin_readOfflineMessage(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_readOfflineMessage(req, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, Ice.Callback __cb)
    {
        return begin_readOfflineMessage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readOfflineMessage(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant for readOfflineMessage, forwarded as the completion target.
     */
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, Callback_AppMessageManager_readOfflineMessage __cb)
    {
        return begin_readOfflineMessage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, java.util.Map<String, String> __ctx, Callback_AppMessageManager_readOfflineMessage __cb)
    {
        return begin_readOfflineMessage(req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readOfflineMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readOfflineMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readOfflineMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readOfflineMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional wrapper for readOfflineMessage; completion is sent to
     * __readOfflineMessage_completed.
     */
    private Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readOfflineMessage(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ReadOfflineMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    AppMessageManagerPrxHelper.__readOfflineMessage_completed(this, __result);
                }
            });
    }

    /**
     * Send path for readOfflineMessage, with the same order of steps as the other operations:
     * prepare, write params, invoke.
     */
    private Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__readOfflineMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__readOfflineMessage_name, __cb);
        try
        {
            __result.prepare(__readOfflineMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // ReadOfflineMessageRequest writes its own contents as the single parameter.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures are recorded on the result instead of thrown.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for the readOfflineMessage reply and decodes it or rethrows.
     */
    public void end_readOfflineMessage(ReadOfflineMessageResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, __readOfflineMessage_name);
        try
        {
            if(!__result_.__wait())
            {
                try
                {
                    __result_.throwUserException();
                }
                catch(KKException ex)
                {
                    // The declared KKException passes to the caller.
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Other user exceptions are wrapped as unknown.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result_.startReadParams();
            // A new ReadOfflineMessageResponse replaces any previous holder value before it is
            // read.
            __result.value = new ReadOfflineMessageResponse();
            __result.value.__read(__is);
            __result_.endReadParams();
        }
        finally
        {
            if(__result_ != null)
            {
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Dispatches the readOfflineMessage outcome to exactly one functional handler.
     */
    public static void __readOfflineMessage_completed(Ice.TwowayCallbackArg1UE<ReadOfflineMessageResponse> __cb, Ice.AsyncResult __result)
    {
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        ReadOfflineMessageResponseHolder __ret = new ReadOfflineMessageResponseHolder();
        try
        {
            __proxy.end_readOfflineMessage(__ret, __result);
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
        __cb.response(__ret.value);
    }

    /**
     * Operation name for sendAppMessage.
     */
    private static final String __sendAppMessage_name = "sendAppMessage";

    /**
     * Synchronous sendAppMessage with the default context; a KKException from the server is
     * rethrown.
     */
    public void sendAppMessage(SendAppMessageRequest req, SendAppMessageResponseHolder __ret)
        throws KKException
    {
        sendAppMessage(req, __ret, null, false);
    }

    /**
     * Synchronous sendAppMessage with an explicit caller context.
     */
    public void sendAppMessage(SendAppMessageRequest req, SendAppMessageResponseHolder __ret, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendAppMessage(req, __ret, __ctx, true);
    }

    /**
     * Blocking sendAppMessage built from begin_sendAppMessage in synchronous mode followed by
     * end_sendAppMessage.
     */
    private void
    sendAppMessage(SendAppMessageRequest req, SendAppMessageResponseHolder __ret, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__sendAppMessage_name);
        end_sendAppMessage(__ret, begin_sendAppMessage(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts sendAppMessage and returns at once; end_sendAppMessage collects the reply.
     */
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req)
    {
        return begin_sendAppMessage(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_sendAppMessage(req, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, Ice.Callback __cb)
    {
        return begin_sendAppMessage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendAppMessage(req, __ctx, true, false, __cb);
    }

    /**
     * Typed sendAppMessage callback passed through to the send path.
     */
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, Callback_AppMessageManager_sendAppMessage __cb)
    {
        return begin_sendAppMessage(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, java.util.Map<String, String> __ctx, Callback_AppMessageManager_sendAppMessage __cb)
    {
        return begin_sendAppMessage(req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendAppMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendAppMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendAppMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendAppMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the functional handlers; __sendAppMessage_completed does the end_ call and the
     * dispatch.
     */
    private Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendAppMessage(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<SendAppMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    AppMessageManagerPrxHelper.__sendAppMessage_completed(this, __result);
                }
            });
    }

    /**
     * Core sendAppMessage send: twoway check, OutgoingAsync, marshal, invoke, abort on Ice
     * failure.
     */
    private Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__sendAppMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendAppMessage_name, __cb);
        try
        {
            __result.prepare(__sendAppMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            req.__write(__os);
            __result.endWriteParams();
            // Sends the request; the reply is handled through the returned result.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for the sendAppMessage reply and either throws or stores a new SendAppMessageResponse.
     */
    public void end_sendAppMessage(SendAppMessageResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, __sendAppMessage_name);
        try
        {
            // On false, the reply holds a user exception that is raised below.
            if(!__result_.__wait())
            {
                try
                {
                    __result_.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    // An undeclared user exception is reported as UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result_.startReadParams();
            // The holder gets a fresh response object that is then filled from the reply.
            __result.value = new SendAppMessageResponse();
            __result.value.__read(__is);
            __result_.endReadParams();
        }
        finally
        {
            if(__result_ != null)
            {
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Reports the sendAppMessage result to the functional handlers: response on success, exception
     * on any Ice failure.
     */
    public static void __sendAppMessage_completed(Ice.TwowayCallbackArg1UE<SendAppMessageResponse> __cb, Ice.AsyncResult __result)
    {
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        SendAppMessageResponseHolder __ret = new SendAppMessageResponseHolder();
        try
        {
            __proxy.end_sendAppMessage(__ret, __result);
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
        __cb.response(__ret.value);
    }

    /**
     * Operation name for sendAppMessageNew. It is a separate remote operation with its own request
     * and response types.
     */
    private static final String __sendAppMessageNew_name = "sendAppMessageNew";

    /**
     * Synchronous sendAppMessageNew with the default context.
     */
    public void sendAppMessageNew(SendAppMessageNewRequest req, SendAppMessageNewResponseHolder __ret)
        throws KKException
    {
        sendAppMessageNew(req, __ret, null, false);
    }

    /**
     * Synchronous sendAppMessageNew with an explicit context.
     */
    public void sendAppMessageNew(SendAppMessageNewRequest req, SendAppMessageNewResponseHolder __ret, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendAppMessageNew(req, __ret, __ctx, true);
    }

    /**
     * Blocking sendAppMessageNew using the begin/end pair in synchronous mode.
     */
    private void
    sendAppMessageNew(SendAppMessageNewRequest req, SendAppMessageNewResponseHolder __ret, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__sendAppMessageNew_name);
        end_sendAppMessageNew(__ret, begin_sendAppMessageNew(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking sendAppMessageNew start; finish it with end_sendAppMessageNew.
     */
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req)
    {
        return begin_sendAppMessageNew(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_sendAppMessageNew(req, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, Ice.Callback __cb)
    {
        return begin_sendAppMessageNew(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendAppMessageNew(req, __ctx, true, false, __cb);
    }

    /**
     * Typed sendAppMessageNew callback forwarded unchanged.
     */
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, Callback_AppMessageManager_sendAppMessageNew __cb)
    {
        return begin_sendAppMessageNew(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, java.util.Map<String, String> __ctx, Callback_AppMessageManager_sendAppMessageNew __cb)
    {
        return begin_sendAppMessageNew(req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendAppMessageNew(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendAppMessageNew(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendAppMessageNew(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendAppMessageNew(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional wrapper whose completion runs __sendAppMessageNew_completed.
     */
    private Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendAppMessageNew(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<SendAppMessageNewResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    AppMessageManagerPrxHelper.__sendAppMessageNew_completed(this, __result);
                }
            });
    }

    /**
     * Send path for sendAppMessageNew, following the same steps as every other operation here.
     */
    private Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__sendAppMessageNew_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendAppMessageNew_name, __cb);
        try
        {
            __result.prepare(__sendAppMessageNew_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // SendAppMessageNewRequest writes itself as the only parameter.
            req.__write(__os);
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
     * Waits for the sendAppMessageNew reply; throws KKException, UnknownUserException or an Ice
     * exception, or fills the holder.
     */
    public void end_sendAppMessageNew(SendAppMessageNewResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, __sendAppMessageNew_name);
        try
        {
            if(!__result_.__wait())
            {
                try
                {
                    __result_.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result_.startReadParams();
            // A new SendAppMessageNewResponse is read from the reply into the holder.
            __result.value = new SendAppMessageNewResponse();
            __result.value.__read(__is);
            __result_.endReadParams();
        }
        finally
        {
            if(__result_ != null)
            {
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Final dispatch for sendAppMessageNew; every completed call ends in one handler call.
     */
    public static void __sendAppMessageNew_completed(Ice.TwowayCallbackArg1UE<SendAppMessageNewResponse> __cb, Ice.AsyncResult __result)
    {
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        SendAppMessageNewResponseHolder __ret = new SendAppMessageNewResponseHolder();
        try
        {
            __proxy.end_sendAppMessageNew(__ret, __result);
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
        __cb.response(__ret.value);
    }

    /**
     * Checked narrowing. It asks the target object whether it supports the id from ice_staticId
     * before returning a typed proxy, and gives null when the object does not. Remote failures
     * during that query surface as Ice exceptions.
     */
    public static AppMessageManagerPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), AppMessageManagerPrx.class, AppMessageManagerPrxHelper.class);
    }

    /**
     * Same checked narrowing, with __ctx sent as the context of the remote type query.
     */
    public static AppMessageManagerPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), AppMessageManagerPrx.class, AppMessageManagerPrxHelper.class);
    }

    /**
     * Checks the named facet of the target object rather than its default facet.
     */
    public static AppMessageManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), AppMessageManagerPrx.class, AppMessageManagerPrxHelper.class);
    }

    /**
     * Facet check combined with an explicit context for the type query.
     */
    public static AppMessageManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), AppMessageManagerPrx.class, AppMessageManagerPrxHelper.class);
    }

    /**
     * Unchecked narrowing. It builds a typed proxy without contacting the server, so a wrong
     * target type only shows up when an operation is called.
     */
    public static AppMessageManagerPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, AppMessageManagerPrx.class, AppMessageManagerPrxHelper.class);
    }

    /**
     * Unchecked narrowing onto the named facet, again with no remote call.
     */
    public static AppMessageManagerPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, AppMessageManagerPrx.class, AppMessageManagerPrxHelper.class);
    }

    /**
     * Type ids of the interface. The two entries are in ascending order (":: I" sorts before "::
     * K"), and index 1 is this interface's own id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::AppMessageManager"
    };

    /**
     * Returns "::KK::AppMessageManager" from index 1. The checked casts compare against this id,
     * so reordering __ids would break them.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Writes the proxy reference onto the stream for a peer to read back with __read.
     */
    public static void __write(BasicStream __os, AppMessageManagerPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Reads a proxy reference. A nil proxy yields null. Otherwise a new helper copies the read
     * reference, so it can call the typed operations without a remote type check.
     */
    public static AppMessageManagerPrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            AppMessageManagerPrxHelper result = new AppMessageManagerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Serialization id for this class.
     */
    public static final long serialVersionUID = 0L;
}
