package KK;

/**
 * Client proxy for the UserManager interface. Every operation is two-way: each call sends one
 * request and reads back one response struct, or a KKException. The overloads differ only in
 * whether a context map and which kind of callback are supplied.
 */
public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{
    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_agreeBuddy(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, Ice.Callback __cb)
    {
        return begin_agreeBuddy(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_agreeBuddy(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, Callback_UserManager_agreeBuddy __cb)
    {
        return begin_agreeBuddy(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_agreeBuddy __cb)
    {
        return begin_agreeBuddy(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, IceInternal.Functional_GenericCallback1<AgreeBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_agreeBuddy(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, IceInternal.Functional_GenericCallback1<AgreeBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_agreeBuddy(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AgreeBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_agreeBuddy(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AgreeBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_agreeBuddy(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    /**
     * Adapts the three lambda-style callbacks, plus an optional sent callback, into one callback
     * object. On completion it routes through __agreeBuddy_completed, so decoding and exception
     * dispatch match the other callback styles.
     */
    private Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<AgreeBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<AgreeBuddyResponse> __wrapper = new IceInternal.Functional_TwowayCallbackArg1UE<AgreeBuddyResponse>(__responseCb, __exceptionCb, __exceptionCbEx, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__agreeBuddy_completed(this, __result);
                }
            };
        return begin_agreeBuddy(request, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Common send path for agreeBuddy. The two-way check runs before any outgoing object is
     * allocated, so a oneway or datagram proxy fails here and not after marshaling.
     */
    private Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("agreeBuddy");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("agreeBuddy", __cb);
        try
        {
            // __explicitCtx is true only when the caller passed a context map, even a null one.
            // When it is false, the proxy's implicit or default context applies instead.
            __result.prepare("agreeBuddy", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Parameters are marshaled into the request stream between startWriteParams and
            // endWriteParams. Writing after endWriteParams or invoking before it would send an
            // incomplete message.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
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
     * Blocks until the reply arrives, then fills response.value with the decoded struct. The
     * holder is left unchanged when an exception is thrown.
     */
    @Override
    public void end_agreeBuddy(AgreeBuddyResponseHolder response, Ice.AsyncResult __result)
        throws KKException
    {
        // Throws if the result came from another proxy or another operation. This stops a result
        // from one call being decoded with the wrong response type.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "agreeBuddy");
        try
        {
            // A false return means the server replied with a user exception rather than a result.
            // That exception is rethrown below instead of reading parameters.
            if(!__og.__wait()) // Wait for the exception.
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
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A fresh response object is created on each call. The holder never keeps data from an
            // earlier reply.
            response.value = new AgreeBuddyResponse();
            response.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // The null test cannot succeed, because check() either returns a result or throws
            // before the try block. Buffers are returned to the cache whether decoding succeeded
            // or threw.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Runs on completion for both callback styles. It calls end_agreeBuddy through the result's
     * own proxy, and delivers exactly one of exception() or response().
     */
    public static void __agreeBuddy_completed(Ice.TwowayCallbackArg1UE<AgreeBuddyResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        AgreeBuddyResponseHolder __ret = new AgreeBuddyResponseHolder();
        try
        {
            __proxy.end_agreeBuddy(__ret, __result);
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
        // This is reached only when end_agreeBuddy returned normally, so __ret.value is the
        // freshly decoded response.
        __cb.response(__ret.value);
    }

    @Override
    public void batchSetUserConfig(BatchSetUserConfigRequest request, BatchSetUserConfigResponseHolder response)
        throws KKException
    {
        batchSetUserConfig(request, response, null, false);
    }

    @Override
    public void batchSetUserConfig(BatchSetUserConfigRequest request, BatchSetUserConfigResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        batchSetUserConfig(request, response, __ctx, true);
    }

    /**
     * The synchronous call is built as begin with __synchronous set to true and no callback,
     * followed at once by end. That way blocking and asynchronous calls share one marshaling path.
     */
    private void batchSetUserConfig(BatchSetUserConfigRequest request, BatchSetUserConfigResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Synchronous calls need a reply. This check rejects oneway or datagram proxies before
        // anything is sent.
        __checkTwowayOnly("batchSetUserConfig");
        Ice.AsyncResult result = begin_batchSetUserConfig(request, __ctx, __explicitCtx, true, null);
        end_batchSetUserConfig(response, result);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_batchSetUserConfig(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request)
    {
        return begin_batchSetUserConfig(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, Ice.Callback __cb)
    {
        return begin_batchSetUserConfig(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_batchSetUserConfig(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, Callback_UserManager_batchSetUserConfig __cb)
    {
        return begin_batchSetUserConfig(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_batchSetUserConfig __cb)
    {
        return begin_batchSetUserConfig(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_batchSetUserConfig(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_batchSetUserConfig(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_batchSetUserConfig(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_batchSetUserConfig(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    /**
     * Same adapter as for agreeBuddy. Completion is routed through __batchSetUserConfig_completed
     * so every callback style decodes the reply the same way.
     */
    private Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<BatchSetUserConfigResponse> __wrapper = new IceInternal.Functional_TwowayCallbackArg1UE<BatchSetUserConfigResponse>(__responseCb, __exceptionCb, __exceptionCbEx, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__batchSetUserConfig_completed(this, __result);
                }
            };
        return begin_batchSetUserConfig(request, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Shared send path for batchSetUserConfig. Operation mode Normal means the runtime does not
     * treat the call as idempotent when deciding whether to retry.
     */
    private Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("batchSetUserConfig");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("batchSetUserConfig", __cb);
        try
        {
            __result.prepare("batchSetUserConfig", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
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
     * Waits for completion and fills response.value, or throws KKException. Other user exceptions
     * arrive wrapped as UnknownUserException.
     */
    @Override
    public void end_batchSetUserConfig(BatchSetUserConfigResponseHolder response, Ice.AsyncResult __result)
        throws KKException
    {
        // The result must have come from this proxy and from batchSetUserConfig, or this call
        // throws.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "batchSetUserConfig");
        try
        {
            // False means a user exception was received. The else path decodes a
            // BatchSetUserConfigResponse.
            if(!__og.__wait()) // Wait for the exception.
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
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            response.value = new BatchSetUserConfigResponse();
            response.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // Message buffers are recycled on every exit path, including after an exception is
            // thrown.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Turns the outcome of end_batchSetUserConfig into exactly one callback invocation: exception
     * on any failure, response otherwise.
     */
    public static void __batchSetUserConfig_completed(Ice.TwowayCallbackArg1UE<BatchSetUserConfigResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        BatchSetUserConfigResponseHolder __ret = new BatchSetUserConfigResponseHolder();
        try
        {
            __proxy.end_batchSetUserConfig(__ret, __result);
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

    @Override
    public void delBuddy(DelBuddyRequest request, DelBuddyResponseHolder response)
        throws KKException
    {
        delBuddy(request, response, null, false);
    }

    @Override
    public void delBuddy(DelBuddyRequest request, DelBuddyResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        delBuddy(request, response, __ctx, true);
    }

    /**
     * The blocking delBuddy is begin plus end on the same thread, with __synchronous set to true
     * and no callback.
     */
    private void delBuddy(DelBuddyRequest request, DelBuddyResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A delBuddy reply is required, so proxies that cannot receive one are rejected here.
        __checkTwowayOnly("delBuddy");
        Ice.AsyncResult result = begin_delBuddy(request, __ctx, __explicitCtx, true, null);
        end_delBuddy(response, result);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request)
    {
        return begin_delBuddy(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_delBuddy(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, Ice.Callback __cb)
    {
        return begin_delBuddy(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_delBuddy(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, Callback_UserManager_delBuddy __cb)
    {
        return begin_delBuddy(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_delBuddy __cb)
    {
        return begin_delBuddy(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, IceInternal.Functional_GenericCallback1<DelBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_delBuddy(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, IceInternal.Functional_GenericCallback1<DelBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_delBuddy(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DelBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_delBuddy(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DelBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_delBuddy(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    /**
     * Wraps the lambda callbacks. The sent callback may be null when the caller did not supply
     * one.
     */
    private Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<DelBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<DelBuddyResponse> __wrapper = new IceInternal.Functional_TwowayCallbackArg1UE<DelBuddyResponse>(__responseCb, __exceptionCb, __exceptionCbEx, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__delBuddy_completed(this, __result);
                }
            };
        return begin_delBuddy(request, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Shared send path for delBuddy. It checks two-way, prepares the request with mode Normal,
     * marshals the request, then invokes.
     */
    private Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("delBuddy");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("delBuddy", __cb);
        try
        {
            __result.prepare("delBuddy", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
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
     * Blocks for the delBuddy reply. Only KKException passes through unchanged; any other user
     * exception is wrapped.
     */
    @Override
    public void end_delBuddy(DelBuddyResponseHolder response, Ice.AsyncResult __result)
        throws KKException
    {
        // This call throws if __result was not produced by this proxy's delBuddy call.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "delBuddy");
        try
        {
            if(!__og.__wait()) // Wait for the exception.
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
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Parameter reading must be bracketed by startReadParams and endReadParams, in the
            // same way writing is bracketed on send.
            IceInternal.BasicStream __is = __og.startReadParams();
            response.value = new DelBuddyResponse();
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
     * Completion hook for delBuddy. On success it delivers only the decoded value, never the
     * holder.
     */
    public static void __delBuddy_completed(Ice.TwowayCallbackArg1UE<DelBuddyResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        DelBuddyResponseHolder __ret = new DelBuddyResponseHolder();
        try
        {
            __proxy.end_delBuddy(__ret, __result);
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

    @Override
    public void fingerprintSign(FingerprintSignRequest request, FingerprintSignResponseHolder response)
        throws KKException
    {
        fingerprintSign(request, response, null, false);
    }

    @Override
    public void fingerprintSign(FingerprintSignRequest request, FingerprintSignResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        fingerprintSign(request, response, __ctx, true);
    }

    /**
     * The blocking fingerprintSign shares the asynchronous send path and immediately waits for the
     * result.
     */
    private void fingerprintSign(FingerprintSignRequest request, FingerprintSignResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails fast on proxies that cannot return a reply.
        __checkTwowayOnly("fingerprintSign");
        Ice.AsyncResult result = begin_fingerprintSign(request, __ctx, __explicitCtx, true, null);
        end_fingerprintSign(response, result);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request)
    {
        return begin_fingerprintSign(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_fingerprintSign(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, Ice.Callback __cb)
    {
        return begin_fingerprintSign(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_fingerprintSign(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, Callback_UserManager_fingerprintSign __cb)
    {
        return begin_fingerprintSign(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_fingerprintSign __cb)
    {
        return begin_fingerprintSign(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_fingerprintSign(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_fingerprintSign(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_fingerprintSign(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_fingerprintSign(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    /**
     * Adapter for the lambda callbacks. Its completion handler calls __fingerprintSign_completed,
     * which decodes the result through end_fingerprintSign.
     */
    private Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<FingerprintSignResponse> __wrapper = new IceInternal.Functional_TwowayCallbackArg1UE<FingerprintSignResponse>(__responseCb, __exceptionCb, __exceptionCbEx, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__fingerprintSign_completed(this, __result);
                }
            };
        return begin_fingerprintSign(request, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

}
