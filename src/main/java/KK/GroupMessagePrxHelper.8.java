package KK;

// This file shows part of the class GroupMessagePrxHelper. This part holds the proxy helper
// methods for the searchGroup, sendGroupMsg, sendGroupMsg6e and setGroupManager operations:
// their begin/end calls, their overloads and their completion callbacks.
// Members used here and declared in other parts of the class:
//   public AsyncResult begin_searchGroup(SearchGroupRequest request)
//   public AsyncResult begin_searchGroup(SearchGroupRequest request, Map<String, String> map)
//   public AsyncResult begin_searchGroup(SearchGroupRequest request, Callback callback)
//   public AsyncResult begin_searchGroup(SearchGroupRequest request, Map<String, String> map, Callback callback)
//   public AsyncResult begin_searchGroup(SearchGroupRequest request, Callback_GroupMessage_searchGroup group)
//   public void end_setGroupManager(SetGroupManagerResponseHolder holder, AsyncResult result) throws KKException
//   public static void __setGroupManager_completed(TwowayCallbackArg1UE<SetGroupManagerResponse> ue, AsyncResult result)
public final class GroupMessagePrxHelper extends Ice.ObjectPrxHelperBase implements GroupMessagePrx
{
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, java.util.Map<String, String> __ctx, Callback_GroupMessage_searchGroup __cb)
    {
        // Passing the context through this overload marks it as explicit, even when the map given
        // is null.
        return begin_searchGroup(__request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // No context is given here, so the explicit flag is false and the proxy's default context
        // applies; the sent callback is left null.
        return begin_searchGroup(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_searchGroup(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_searchGroup(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_searchGroup(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The lambda-style callbacks are wrapped in one callback object whose completion goes
        // through the shared __searchGroup_completed, so functional and classic callers get the
        // same decoding and exception mapping.
        return begin_searchGroup(__request, __ctx, __explicitCtx, __sync, new IceInternal.Functional_TwowayCallbackArg1UE<SearchGroupResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                GroupMessagePrxHelper.__searchGroup_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.CallbackBase __cb)
    {
        // This operation returns data, so a oneway or datagram proxy cannot carry it; the check
        // fails before any request is built.
        __checkAsyncTwowayOnly("searchGroup");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("searchGroup", __cb);
        try
        {
            // The explicit-context flag tells the runtime whether __ctx came from the caller; when
            // it is false, the proxy's own context is used even though __ctx is null.
            __result.prepare("searchGroup", Ice.OperationMode.Normal, __ctx, __explicitCtx, __sync);
            __request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures while marshaling or sending are not thrown to the caller; they are stored
            // in the result and surface later through end_searchGroup or the callback.
            __result.abort(__ex);
        }
        // The result is returned on both the success path and the abort path, so callers always
        // get an object to wait on.
        return __result;
    }

    @Override
    public void end_searchGroup(SearchGroupResponseHolder h, Ice.AsyncResult result_)
        throws KKException
    {
        // check rejects a result that came from another proxy or another operation, so a result
        // from begin_sendGroupMsg cannot be ended here.
        IceInternal.OutgoingAsync __async = IceInternal.OutgoingAsync.check(result_, this, "searchGroup");
        try
        {
            // __wait returns false when the reply carries a user exception instead of results;
            // only then is the exception rethrown, otherwise the reply parameters are read.
            if(!__async.__wait())
            {
                try
                {
                    __async.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException is the only user exception this operation declares, so it passes
                    // through unchanged to the caller of end_searchGroup.
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Any other user exception is wrapped in UnknownUserException, because a
                    // caller can only catch what the signature declares; the original name and
                    // cause are kept for diagnosis.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __async.startReadParams();
            // A fresh response object is made for each call, so the holder never keeps fields from
            // an earlier reply.
            h.value = new SearchGroupResponse();
            h.value.__read(__is);
            __async.endReadParams();
        }
        finally
        {
            if(__async != null)
            {
                // Runs on every path, including when an exception escapes, so the message buffers
                // go back to the cache even when decoding or the user exception ends the call.
                __async.cacheMessageBuffers();
            }
        }
    }

    public static void __searchGroup_completed(Ice.TwowayCallbackArg1UE<SearchGroupResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result, so the static helper needs no instance and works for
        // any proxy of this interface.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        SearchGroupResponseHolder __ret = new SearchGroupResponseHolder();
        try
        {
            // end_searchGroup performs both the decoding and the exception mapping, so this
            // completion path reports the same errors as a direct call.
            __proxy.end_searchGroup(__ret, __result);
        }
        catch(Ice.LocalException __ex)
        {
            // LocalException and SystemException are routed to the same exception callback; the
            // separate catch blocks only list the kinds of failure.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            // Each catch returns early, so response is never called after an exception has been
            // reported; the callback sees exactly one outcome.
            return;
        }
        // Reached only when end_searchGroup returned normally, so __ret.value holds a fully read
        // response.
        __cb.response(__ret.value);
    }

    @Override
    public void sendGroupMsg(SendGroupMsgRequest __request, SendGroupMsgResponseHolder __result)
        throws KKException
    {
        sendGroupMsg(__request, __result, null, false);
    }

    @Override
    public void sendGroupMsg(SendGroupMsgRequest __request, SendGroupMsgResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendGroupMsg(__request, __result, __ctx, true);
    }

    /**
     * The synchronous form is begin and end on the same thread, with __sync set to true and no
     * callback; end blocks until the reply arrives.
     */
    private void sendGroupMsg(SendGroupMsgRequest __request, SendGroupMsgResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The twoway check is made here as well as in begin, so a synchronous call on a oneway
        // proxy fails before anything is queued.
        __checkTwowayOnly("sendGroupMsg");
        // begin runs before end, as Java evaluates the arguments first; end then waits on that
        // same result and fills __result.
        end_sendGroupMsg(__result, begin_sendGroupMsg(__request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request)
    {
        // A null context with the flag false means the proxy's default context; a null callback
        // means the caller has to call end_sendGroupMsg.
        return begin_sendGroupMsg(__request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx)
    {
        return begin_sendGroupMsg(__request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, Ice.Callback __cb)
    {
        return begin_sendGroupMsg(__request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendGroupMsg(__request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, Callback_GroupMessage_sendGroupMsg __cb)
    {
        return begin_sendGroupMsg(__request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx, Callback_GroupMessage_sendGroupMsg __cb)
    {
        return begin_sendGroupMsg(__request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendGroupMsg(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendGroupMsg(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendGroupMsg(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendGroupMsg(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendGroupMsg(__request, __ctx, __explicitCtx, __sync, new IceInternal.Functional_TwowayCallbackArg1UE<SendGroupMsgResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                GroupMessagePrxHelper.__sendGroupMsg_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.CallbackBase __cb)
    {
        // sendGroupMsg returns a response, so it needs a twoway proxy like the other operations
        // here.
        __checkAsyncTwowayOnly("sendGroupMsg");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("sendGroupMsg", __cb);
        try
        {
            __result.prepare("sendGroupMsg", Ice.OperationMode.Normal, __ctx, __explicitCtx, __sync);
            __request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // As in searchGroup, errors during sending are deferred to end_sendGroupMsg rather
            // than thrown from begin.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_sendGroupMsg(SendGroupMsgResponseHolder h, Ice.AsyncResult result_)
        throws KKException
    {
        IceInternal.OutgoingAsync __async = IceInternal.OutgoingAsync.check(result_, this, "sendGroupMsg");
        try
        {
            // A false result means the server answered with a user exception; the response body is
            // read only when the result is true.
            if(!__async.__wait())
            {
                try
                {
                    __async.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Undeclared user exceptions are wrapped, because only KKException may leave
                    // this method.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __async.startReadParams();
            h.value = new SendGroupMsgResponse();
            h.value.__read(__is);
            __async.endReadParams();
        }
        finally
        {
            if(__async != null)
            {
                // Buffers are released whether the reply decoded, failed, or threw.
                __async.cacheMessageBuffers();
            }
        }
    }

    public static void __sendGroupMsg_completed(Ice.TwowayCallbackArg1UE<SendGroupMsgResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        SendGroupMsgResponseHolder __ret = new SendGroupMsgResponseHolder();
        try
        {
            __proxy.end_sendGroupMsg(__ret, __result);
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
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // The response is delivered only after a successful end call; every failure path has
        // already returned.
        __cb.response(__ret.value);
    }

    @Override
    public void sendGroupMsg6e(SendGroupMsg6eRequest __request, SendGroupMsg6eResponseHolder __result)
        throws KKException
    {
        sendGroupMsg6e(__request, __result, null, false);
    }

    @Override
    public void sendGroupMsg6e(SendGroupMsg6eRequest __request, SendGroupMsg6eResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendGroupMsg6e(__request, __result, __ctx, true);
    }

    private void sendGroupMsg6e(SendGroupMsg6eRequest __request, SendGroupMsg6eResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("sendGroupMsg6e");
        // The synchronous call blocks in end_sendGroupMsg6e until the reply for this same request
        // arrives or fails.
        end_sendGroupMsg6e(__result, begin_sendGroupMsg6e(__request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request)
    {
        return begin_sendGroupMsg6e(__request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx)
    {
        return begin_sendGroupMsg6e(__request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, Ice.Callback __cb)
    {
        return begin_sendGroupMsg6e(__request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendGroupMsg6e(__request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, Callback_GroupMessage_sendGroupMsg6e __cb)
    {
        return begin_sendGroupMsg6e(__request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx, Callback_GroupMessage_sendGroupMsg6e __cb)
    {
        return begin_sendGroupMsg6e(__request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendGroupMsg6e(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendGroupMsg6e(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendGroupMsg6e(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendGroupMsg6e(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendGroupMsg6e(__request, __ctx, __explicitCtx, __sync, new IceInternal.Functional_TwowayCallbackArg1UE<SendGroupMsg6eResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                GroupMessagePrxHelper.__sendGroupMsg6e_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.CallbackBase __cb)
    {
        // Like the others, sendGroupMsg6e requires a twoway proxy because it has a response to
        // return.
        __checkAsyncTwowayOnly("sendGroupMsg6e");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("sendGroupMsg6e", __cb);
        try
        {
            __result.prepare("sendGroupMsg6e", Ice.OperationMode.Normal, __ctx, __explicitCtx, __sync);
            __request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Exceptions are kept in the result and rethrown by end_sendGroupMsg6e or passed to
            // the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_sendGroupMsg6e(SendGroupMsg6eResponseHolder h, Ice.AsyncResult result_)
        throws KKException
    {
        IceInternal.OutgoingAsync __async = IceInternal.OutgoingAsync.check(result_, this, "sendGroupMsg6e");
        try
        {
            // The user-exception branch runs only for an exceptional reply; a normal reply goes
            // straight to decoding.
            if(!__async.__wait())
            {
                try
                {
                    __async.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Only KKException is declared, so any other user exception reaches the caller
                    // as UnknownUserException.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __async.startReadParams();
            h.value = new SendGroupMsg6eResponse();
            h.value.__read(__is);
            __async.endReadParams();
        }
        finally
        {
            if(__async != null)
            {
                // The finally block gives back the message buffers on every exit path.
                __async.cacheMessageBuffers();
            }
        }
    }

    public static void __sendGroupMsg6e_completed(Ice.TwowayCallbackArg1UE<SendGroupMsg6eResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        SendGroupMsg6eResponseHolder __ret = new SendGroupMsg6eResponseHolder();
        try
        {
            __proxy.end_sendGroupMsg6e(__ret, __result);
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
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Exactly one of exception or response reaches the callback for each completed call.
        __cb.response(__ret.value);
    }

    @Override
    public void setGroupManager(SetGroupManagerRequest __request, SetGroupManagerResponseHolder __result)
        throws KKException
    {
        setGroupManager(__request, __result, null, false);
    }

    @Override
    public void setGroupManager(SetGroupManagerRequest __request, SetGroupManagerResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        setGroupManager(__request, __result, __ctx, true);
    }

    private void setGroupManager(SetGroupManagerRequest __request, SetGroupManagerResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("setGroupManager");
        // Completion goes through end_setGroupManager, which maps user exceptions the same way as
        // the other operations.
        end_setGroupManager(__result, begin_setGroupManager(__request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request)
    {
        return begin_setGroupManager(__request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx)
    {
        return begin_setGroupManager(__request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, Ice.Callback __cb)
    {
        return begin_setGroupManager(__request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setGroupManager(__request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, Callback_GroupMessage_setGroupManager __cb)
    {
        return begin_setGroupManager(__request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx, Callback_GroupMessage_setGroupManager __cb)
    {
        return begin_setGroupManager(__request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setGroupManager(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setGroupManager(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setGroupManager(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setGroupManager(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Functional callbacks end in __setGroupManager_completed, so their errors match those of
        // the classic callback forms.
        return begin_setGroupManager(__request, __ctx, __explicitCtx, __sync, new IceInternal.Functional_TwowayCallbackArg1UE<SetGroupManagerResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                GroupMessagePrxHelper.__setGroupManager_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.CallbackBase __cb)
    {
        // setGroupManager has a response, so oneway and datagram proxies are refused before a
        // request is built.
        __checkAsyncTwowayOnly("setGroupManager");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("setGroupManager", __cb);
        try
        {
            __result.prepare("setGroupManager", Ice.OperationMode.Normal, __ctx, __explicitCtx, __sync);
            __request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Send-time failures are stored and come out of end_setGroupManager or the callback,
            // never from begin.
            __result.abort(__ex);
        }
        return __result;
    }

}
