package KK;

public final class GroupMessagePrxHelper extends Ice.ObjectPrxHelperBase implements GroupMessagePrx
{
    @Override
    public void end_getUserGroup6(GetUserGroup6ResponseHolder __response, Ice.AsyncResult __result) throws KKException
    {
        // Check confirms this result was produced by this proxy for "getUserGroup6", so a result
        // from another operation or proxy is rejected here rather than read with the wrong
        // response type.
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, "getUserGroup6");
        try
        {
            // A false return from the wait means the server replied with a user exception instead
            // of a normal result; it must be rethrown before any attempt to read response
            // parameters.
            if(!__outAsync.__wait())
            {
                try
                {
                    // Rethrows whatever user exception the reply carried, so that the two catch
                    // clauses below can sort it by type.
                    __outAsync.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it
                    // reaches the caller unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is outside the declared contract and is wrapped as
                    // an unknown user exception, keeping its type name for diagnosis.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reading must run between the start and end read calls; the end call is where unread
            // or missing bytes in the reply are detected.
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // A fresh response object is created on every call, so the holder never keeps data
            // from an earlier reply.
            __response.value = new GetUserGroup6Response();
            __response.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            if(__outAsync != null)
            {
                // Runs on every path, including user exceptions and decode failures, so the
                // message buffers are handed back for reuse whatever happened above.
                __outAsync.cacheMessageBuffers();
            }
        }
    }
    
    /**
     * Bridges asynchronous completion to the typed callback: the end call is finished here and its
     * outcome is delivered exactly once, either to exception or to response.
     */
    public static void __getUserGroup6_completed(Ice.TwowayCallbackArg1UE<GetUserGroup6Response> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result, not from a captured field, so the end call runs on
        // the proxy that started the request.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetUserGroup6ResponseHolder __ret = new GetUserGroup6ResponseHolder();
        try
        {
            // Any failure escapes this call as an exception; when it returns normally the holder
            // is filled.
            __proxy.end_getUserGroup6(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each catch returns straight away, so response is never called after exception has
            // been delivered.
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
        // Reached only when the end call completed with no exception, so the value here is the
        // decoded response.
        __cb.response(__ret.value);
    }

    @Override
    public void modifyGroupInfo(ModifyGroupInfoRequest __req, ModifyGroupInfoResponseHolder __response) throws KKException
    {
        // The null context with a false flag means no explicit context, so the proxy's default
        // context is used.
        modifyGroupInfo(__req, __response, null, false);
    }

    @Override
    public void modifyGroupInfo(ModifyGroupInfoRequest __req, ModifyGroupInfoResponseHolder __response, java.util.Map<String, String> __ctx) throws KKException
    {
        // The true flag marks the context as explicit; the caller's map is sent even when it is
        // empty or null.
        modifyGroupInfo(__req, __response, __ctx, true);
    }

    private void modifyGroupInfo(ModifyGroupInfoRequest __req, ModifyGroupInfoResponseHolder __response, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        // This check makes a synchronous call fail before any send when the proxy cannot wait for
        // a reply, for example a oneway or datagram proxy.
        __checkTwowayOnly("modifyGroupInfo");
        // The synchronous path is the asynchronous begin call with the synchronous flag set and no
        // callback, followed by an immediate end call that blocks for the reply.
        end_modifyGroupInfo(__response, begin_modifyGroupInfo(__req, __ctx, __explicitCtx, true, null));
    }
    
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req)
    {
        // Overloads that take no context pass false for the explicit flag, and those that take one
        // pass true; none of the public overloads sets the synchronous flag.
        return begin_modifyGroupInfo(__req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_modifyGroupInfo(__req, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, Ice.Callback __cb)
    {
        return begin_modifyGroupInfo(__req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_modifyGroupInfo(__req, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, Callback_GroupMessage_modifyGroupInfo __cb)
    {
        return begin_modifyGroupInfo(__req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_modifyGroupInfo __cb)
    {
        return begin_modifyGroupInfo(__req, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        // A null sent callback means the caller is not told when the request leaves the client.
        return begin_modifyGroupInfo(__req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_modifyGroupInfo(__req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_modifyGroupInfo(__req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_modifyGroupInfo(__req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    private Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The three functional callbacks and the sent callback are wrapped in an anonymous
        // callback whose completion goes through the shared static completion method, so lambda
        // callers get the same exception sorting as the other paths.
        return begin_modifyGroupInfo(__req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ModifyGroupInfoResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    KK.GroupMessagePrxHelper.__modifyGroupInfo_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The asynchronous form of the twoway check, since a reply must be awaited to produce the
        // response.
        __checkAsyncTwowayOnly("modifyGroupInfo");
        // The outgoing object is created before the try block, so that a failure while preparing
        // or sending can still be recorded on it.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("modifyGroupInfo", __cb);
        try
        {
            // Normal mode means the runtime treats the call as not idempotent and avoids retrying
            // it automatically when the outcome is uncertain.
            __result.prepare("modifyGroupInfo", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The request is written in the default format between the start and end write calls;
            // a failure in either call is caught below.
            __req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            // Local failures here are not thrown to the caller; abort stores them in the result,
            // and they surface later from the end call or through the callback.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        // The result is returned even when the call was aborted, so the caller always reaches the
        // end call or callback to see the outcome.
        return __result;
    }

    @Override
    public void end_modifyGroupInfo(ModifyGroupInfoResponseHolder __response, Ice.AsyncResult __result) throws KKException
    {
        // The operation name passed to check must match the name used in the begin call, otherwise
        // a result from this proxy's own request is rejected.
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, "modifyGroupInfo");
        try
        {
            if(!__outAsync.__wait())
            {
                try
                {
                    __outAsync.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // A new response is allocated before decoding; if the read fails, the holder may be
            // left with a partly filled object and the exception still propagates.
            __response.value = new ModifyGroupInfoResponse();
            __response.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }
    
    /**
     * Same completion contract as the other operations: exactly one of exception or response is
     * called for each result.
     */
    public static void __modifyGroupInfo_completed(Ice.TwowayCallbackArg1UE<ModifyGroupInfoResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        ModifyGroupInfoResponseHolder __ret = new ModifyGroupInfoResponseHolder();
        try
        {
            __proxy.end_modifyGroupInfo(__ret, __result);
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
    public void modifyGroupInfo6(ModifyGroupInfo6Request __req, ModifyGroupInfo6ResponseHolder __response) throws KKException
    {
        modifyGroupInfo6(__req, __response, null, false);
    }

    @Override
    public void modifyGroupInfo6(ModifyGroupInfo6Request __req, ModifyGroupInfo6ResponseHolder __response, java.util.Map<String, String> __ctx) throws KKException
    {
        modifyGroupInfo6(__req, __response, __ctx, true);
    }

    private void modifyGroupInfo6(ModifyGroupInfo6Request __req, ModifyGroupInfo6ResponseHolder __response, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("modifyGroupInfo6");
        // The synchronous variant reuses the asynchronous request path and then blocks in the end
        // call until the reply comes back.
        end_modifyGroupInfo6(__response, begin_modifyGroupInfo6(__req, __ctx, __explicitCtx, true, null));
    }
    
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req)
    {
        return begin_modifyGroupInfo6(__req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx)
    {
        return begin_modifyGroupInfo6(__req, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, Ice.Callback __cb)
    {
        return begin_modifyGroupInfo6(__req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_modifyGroupInfo6(__req, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, Callback_GroupMessage_modifyGroupInfo6 __cb)
    {
        return begin_modifyGroupInfo6(__req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_modifyGroupInfo6 __cb)
    {
        return begin_modifyGroupInfo6(__req, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_modifyGroupInfo6(__req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_modifyGroupInfo6(__req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_modifyGroupInfo6(__req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_modifyGroupInfo6(__req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    private Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous callback forwards completion to the static method of the same operation;
        // pointing it at another operation's method would fail its check against the operation
        // name.
        return begin_modifyGroupInfo6(__req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ModifyGroupInfo6Response>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    KK.GroupMessagePrxHelper.__modifyGroupInfo6_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("modifyGroupInfo6");
        // A failure in getting the outgoing object is thrown straight to the caller, because it
        // comes before the try block.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("modifyGroupInfo6", __cb);
        try
        {
            __result.prepare("modifyGroupInfo6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            __req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_modifyGroupInfo6(ModifyGroupInfo6ResponseHolder __response, Ice.AsyncResult __result) throws KKException
    {
        // The result must come from a begin call for "modifyGroupInfo6" on this proxy; results
        // from the sibling modifyGroupInfo are not accepted here.
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, "modifyGroupInfo6");
        try
        {
            if(!__outAsync.__wait())
            {
                try
                {
                    __outAsync.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            __response.value = new ModifyGroupInfo6Response();
            __response.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }
    
    public static void __modifyGroupInfo6_completed(Ice.TwowayCallbackArg1UE<ModifyGroupInfo6Response> __cb, Ice.AsyncResult __result)
    {
        // The cast relies on the result having been produced by a GroupMessage proxy, which holds
        // for every begin call in this class.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        ModifyGroupInfo6ResponseHolder __ret = new ModifyGroupInfo6ResponseHolder();
        try
        {
            __proxy.end_modifyGroupInfo6(__ret, __result);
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
    public void readGroupMessage(ReadGroupMessageRequest __req, ReadGroupMessageResponseHolder __response) throws KKException
    {
        readGroupMessage(__req, __response, null, false);
    }

    @Override
    public void readGroupMessage(ReadGroupMessageRequest __req, ReadGroupMessageResponseHolder __response, java.util.Map<String, String> __ctx) throws KKException
    {
        readGroupMessage(__req, __response, __ctx, true);
    }

    private void readGroupMessage(ReadGroupMessageRequest __req, ReadGroupMessageResponseHolder __response, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("readGroupMessage");
        // Blocks the calling thread until a reply comes; the callback is null because no one is
        // notified asynchronously.
        end_readGroupMessage(__response, begin_readGroupMessage(__req, __ctx, __explicitCtx, true, null));
    }
    
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req)
    {
        return begin_readGroupMessage(__req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_readGroupMessage(__req, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, Ice.Callback __cb)
    {
        return begin_readGroupMessage(__req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readGroupMessage(__req, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, Callback_GroupMessage_readGroupMessage __cb)
    {
        return begin_readGroupMessage(__req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_readGroupMessage __cb)
    {
        return begin_readGroupMessage(__req, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_readGroupMessage(__req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readGroupMessage(__req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_readGroupMessage(__req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readGroupMessage(__req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    private Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readGroupMessage(__req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ReadGroupMessageResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    KK.GroupMessagePrxHelper.__readGroupMessage_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("readGroupMessage");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("readGroupMessage", __cb);
        try
        {
            // The context map is handed over as given; when the explicit flag is false, the
            // proxy's own context is used in its place.
            __result.prepare("readGroupMessage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            __req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_readGroupMessage(ReadGroupMessageResponseHolder __response, Ice.AsyncResult __result) throws KKException
    {
        // The end call can be used only once, with the matching result, and it blocks until the
        // reply arrives when the request is still in progress.
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, "readGroupMessage");
        try
        {
            if(!__outAsync.__wait())
            {
                try
                {
                    __outAsync.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            __response.value = new ReadGroupMessageResponse();
            __response.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }
    
    /**
     * Exceptions from the end call go to the callback's exception handler and are not thrown on
     * the completion thread.
     */
    public static void __readGroupMessage_completed(Ice.TwowayCallbackArg1UE<ReadGroupMessageResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        ReadGroupMessageResponseHolder __ret = new ReadGroupMessageResponseHolder();
        try
        {
            __proxy.end_readGroupMessage(__ret, __result);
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
    public void searchGroup(SearchGroupRequest __req, SearchGroupResponseHolder __response) throws KKException
    {
        searchGroup(__req, __response, null, false);
    }

    @Override
    public void searchGroup(SearchGroupRequest __req, SearchGroupResponseHolder __response, java.util.Map<String, String> __ctx) throws KKException
    {
        searchGroup(__req, __response, __ctx, true);
    }

    private void searchGroup(SearchGroupRequest __req, SearchGroupResponseHolder __response, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("searchGroup");
        // The search runs as an asynchronous request that is at once waited on; KKException raised
        // by the server comes out of the end call.
        end_searchGroup(__response, begin_searchGroup(__req, __ctx, __explicitCtx, true, null));
    }
    
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __req)
    {
        return begin_searchGroup(__req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_searchGroup(__req, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __req, Ice.Callback __cb)
    {
        return begin_searchGroup(__req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_searchGroup(__req, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __req, Callback_GroupMessage_searchGroup __cb)
    {
        // Typed callback overloads map onto the same private path as the others: no context,
        // explicit flag false, synchronous flag false.
        return begin_searchGroup(__req, null, false, false, __cb);
    }
}
