package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FormatType;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.UserException;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.OutgoingAsync;

import java.util.Map;

/**
 * Proxy helper for the group message service: synchronous and asynchronous invocation
 * of the group user, history message and user group queries.
 */
public final class GroupMessagePrxHelper extends ObjectPrxHelperBase implements GroupMessagePrx
{
    /**
     * Passing a context map, even null, sets the explicit-context flag to true, so the caller's
     * map is used instead of the proxy's own context.
     */
    @Override
    public AsyncResult begin_getGroupUser(GetGroupUserRequest req, Map<String, String> __ctx, Callback __cb)
    {
        return begin_getGroupUser(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupUser(GetGroupUserRequest req, Callback_GroupMessage_getGroupUser __cb)
    {
        // Overloads without a context argument pass null with the explicit flag false, which
        // leaves the proxy's own context in effect.
        return begin_getGroupUser(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupUser(GetGroupUserRequest req, Map<String, String> __ctx, Callback_GroupMessage_getGroupUser __cb)
    {
        return begin_getGroupUser(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult
    begin_getGroupUser(GetGroupUserRequest req,
                       final Functional_GenericCallback1<GetGroupUserResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupUser(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult
    begin_getGroupUser(GetGroupUserRequest req,
                       final Functional_GenericCallback1<GetGroupUserResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                       final Functional_BoolCallback __sentCb)
    {
        return begin_getGroupUser(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult
    begin_getGroupUser(GetGroupUserRequest req, java.util.Map<String, String> __ctx,
                       final Functional_GenericCallback1<GetGroupUserResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupUser(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult
    begin_getGroupUser(GetGroupUserRequest req, java.util.Map<String, String> __ctx,
                       final Functional_GenericCallback1<GetGroupUserResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                       final Functional_BoolCallback __sentCb)
    {
        return begin_getGroupUser(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult
    begin_getGroupUser(GetGroupUserRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                       final Functional_GenericCallback1<GetGroupUserResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                       final Functional_BoolCallback __sentCb)
    {
        // The functional callbacks are wrapped so that completion is routed through the shared
        // static completion method, which calls end_getGroupUser and then dispatches to the
        // response or exception callback.
        IceInternal.Functional_TwowayCallbackArg1UE<GetGroupUserResponse> __wrapped =
                new IceInternal.Functional_TwowayCallbackArg1UE<GetGroupUserResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                GroupMessagePrxHelper.__getGroupUser_completed(this, __result);
            }
        };

        return begin_getGroupUser(req, __ctx, __explicitCtx, __synchronous, __wrapped);
    }

    private AsyncResult begin_getGroupUser(GetGroupUserRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Every operation here returns a result, so the invocation is rejected up front unless the
        // proxy is twoway; a oneway or datagram proxy could never deliver the response.
        __checkAsyncTwowayOnly("getGroupUser");
        OutgoingAsync __result = getOutgoingAsync("getGroupUser", __cb);
        try
        {
            // Order matters: the request must be prepared before parameters are written, and the
            // write section must be closed before invoke sends the message.
            __result.prepare("getGroupUser", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // A failure while marshalling or sending does not escape this method; it is stored in
            // the result, so the caller sees it only when end_getGroupUser is called or through
            // the exception callback.
            __result.abort(ex);
        }
        return __result;
    }

    @Override
    public void end_getGroupUser(GetGroupUserResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // check confirms that the AsyncResult came from this proxy and this operation; a result
        // from a different operation is rejected rather than read with the wrong type.
        OutgoingAsync __result_ice = OutgoingAsync.check(__iresult, this, "getGroupUser");
        try
        {
            // __wait blocks until the reply arrives and returns false when the server answered
            // with a user exception instead of a result.
            if(!__result_ice.__wait())
            {
                try
                {
                    __result_ice.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException is the only user exception declared for this operation, so it is
                    // rethrown unchanged to the caller.
                    throw ex;
                }
                catch(UserException __ex)
                {
                    // Any other user exception is outside the declared contract and is reported as
                    // an unknown user exception, keeping the original as its cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result_ice.startReadParams();
            // A new response object is created for each call, so the holder never carries data
            // left over from an earlier call.
            __result.value = new GetGroupUserResponse();
            __result.value.__read(__is);
            __result_ice.endReadParams();
        }
        finally
        {
            // The buffers are returned for reuse on both the success and failure paths, which is
            // why this happens in finally.
            if(__result_ice != null)
            {
                __result_ice.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion runs on the callback thread, so every exception thrown by the end method is
     * caught and passed to the callback instead of propagating; response is called only when the
     * end method succeeded.
     */
    public static void __getGroupUser_completed(Ice.TwowayCallbackArg1UE<GetGroupUserResponse> __cb, AsyncResult __result)
    {
        // The cast holds because the result was created by a GroupMessagePrx proxy; check in the
        // end method verifies that again.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetGroupUserResponseHolder __ret = new GetGroupUserResponseHolder();
        try
        {
            __proxy.end_getGroupUser(__ret, __result);
        }
        catch(UserException __ex)
        {
            // A declared KKException and an UnknownUserException both reach the callback here,
            // through different catch clauses.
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
        // Reached only when no exception was caught, so exactly one of response or exception is
        // called for each completion.
        __cb.response(__ret.value);
    }

    /**
     * Synchronous form: it blocks the calling thread until the reply arrives or an exception is
     * thrown.
     */
    @Override
    public void getHistoryMessage(GetGroupMessageRequest req, GetGroupMessageResponseHolder __result)
        throws KKException
    {
        getHistoryMessage(req, __result, null, false);
    }

    @Override
    public void getHistoryMessage(GetGroupMessageRequest req, GetGroupMessageResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getHistoryMessage(req, __result, __ctx, true);
    }

    private void getHistoryMessage(GetGroupMessageRequest req, GetGroupMessageResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The synchronous path checks twoway as well, so a oneway proxy fails before anything is
        // sent.
        __checkTwowayOnly("getHistoryMessage");
        // The synchronous flag is true and no callback is given; end_getHistoryMessage then waits
        // on the same result, which turns the async machinery into a blocking call.
        AsyncResult __result_ice = begin_getHistoryMessage(req, __ctx, __explicitCtx, true, null);
        end_getHistoryMessage(__result, __result_ice);
    }

    @Override
    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req)
    {
        // Passing a null callback means nothing is notified on completion, so the caller has to
        // call end_getHistoryMessage on the returned result.
        return begin_getHistoryMessage(req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req, Map<String, String> __ctx)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req, Callback __cb)
    {
        return begin_getHistoryMessage(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req, Map<String, String> __ctx, Callback __cb)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req, Callback_GroupMessage_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req, Map<String, String> __ctx, Callback_GroupMessage_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult
    begin_getHistoryMessage(GetGroupMessageRequest req,
                            final Functional_GenericCallback1<GetGroupMessageResponse> __responseCb,
                            final Functional_GenericCallback1<UserException> __userExceptionCb,
                            final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult
    begin_getHistoryMessage(GetGroupMessageRequest req,
                            final Functional_GenericCallback1<GetGroupMessageResponse> __responseCb,
                            final Functional_GenericCallback1<UserException> __userExceptionCb,
                            final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                            final Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult
    begin_getHistoryMessage(GetGroupMessageRequest req, java.util.Map<String, String> __ctx,
                            final Functional_GenericCallback1<GetGroupMessageResponse> __responseCb,
                            final Functional_GenericCallback1<UserException> __userExceptionCb,
                            final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult
    begin_getHistoryMessage(GetGroupMessageRequest req, java.util.Map<String, String> __ctx,
                            final Functional_GenericCallback1<GetGroupMessageResponse> __responseCb,
                            final Functional_GenericCallback1<UserException> __userExceptionCb,
                            final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                            final Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult
    begin_getHistoryMessage(GetGroupMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                            final Functional_GenericCallback1<GetGroupMessageResponse> __responseCb,
                            final Functional_GenericCallback1<UserException> __userExceptionCb,
                            final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                            final Functional_BoolCallback __sentCb)
    {
        // Same wrapping as for getGroupUser, but the completion routes to
        // __getHistoryMessage_completed with a GetGroupMessageResponse.
        IceInternal.Functional_TwowayCallbackArg1UE<GetGroupMessageResponse> __wrapped =
                new IceInternal.Functional_TwowayCallbackArg1UE<GetGroupMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                GroupMessagePrxHelper.__getHistoryMessage_completed(this, __result);
            }
        };

        return begin_getHistoryMessage(req, __ctx, __explicitCtx, __synchronous, __wrapped);
    }

    private AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Rejects oneway proxies because the response must come back to be read.
        __checkAsyncTwowayOnly("getHistoryMessage");
        OutgoingAsync __result = getOutgoingAsync("getHistoryMessage", __cb);
        try
        {
            __result.prepare("getHistoryMessage", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // A send failure is held in the result and rethrown by end_getHistoryMessage, never
            // from here.
            __result.abort(ex);
        }
        return __result;
    }

    @Override
    public void end_getHistoryMessage(GetGroupMessageResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // Verifies that the result belongs to this proxy and to getHistoryMessage before reading
        // it.
        OutgoingAsync __result_ice = OutgoingAsync.check(__iresult, this, "getHistoryMessage");
        try
        {
            if(!__result_ice.__wait())
            {
                try
                {
                    __result_ice.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(UserException __ex)
                {
                    // Undeclared user exceptions are wrapped so callers only ever see KKException
                    // or a local exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result_ice.startReadParams();
            __result.value = new GetGroupMessageResponse();
            __result.value.__read(__is);
            __result_ice.endReadParams();
        }
        finally
        {
            if(__result_ice != null)
            {
                // Runs whether the read succeeds or throws, so the message buffers are always
                // returned.
                __result_ice.cacheMessageBuffers();
            }
        }
    }

    /**
     * Funnels every failure from end_getHistoryMessage into the callback's exception path, and
     * calls response only on success.
     */
    public static void __getHistoryMessage_completed(Ice.TwowayCallbackArg1UE<GetGroupMessageResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetGroupMessageResponseHolder __ret = new GetGroupMessageResponseHolder();
        try
        {
            __proxy.end_getHistoryMessage(__ret, __result);
        }
        catch(UserException __ex)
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
    public void getUserGroup(GetUserGroupRequest req, GetUserGroupResponseHolder __result)
        throws KKException
    {
        getUserGroup(req, __result, null, false);
    }

    @Override
    public void getUserGroup(GetUserGroupRequest req, GetUserGroupResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getUserGroup(req, __result, __ctx, true);
    }

    /**
     * Private synchronous core shared by both public getUserGroup overloads; the flag tells
     * prepare whether the given context replaces the proxy's default.
     */
    private void getUserGroup(GetUserGroupRequest req, GetUserGroupResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getUserGroup");
        AsyncResult __result_ice = begin_getUserGroup(req, __ctx, __explicitCtx, true, null);
        // Blocks until the reply arrives; any KKException from the server is thrown from here to
        // the synchronous caller.
        end_getUserGroup(__result, __result_ice);
    }

    @Override
    public AsyncResult begin_getUserGroup(GetUserGroupRequest req)
    {
        return begin_getUserGroup(req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserGroup(GetUserGroupRequest req, Map<String, String> __ctx)
    {
        return begin_getUserGroup(req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserGroup(GetUserGroupRequest req, Callback __cb)
    {
        return begin_getUserGroup(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserGroup(GetUserGroupRequest req, Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserGroup(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserGroup(GetUserGroupRequest req, Callback_GroupMessage_getUserGroup __cb)
    {
        return begin_getUserGroup(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserGroup(GetUserGroupRequest req, Map<String, String> __ctx, Callback_GroupMessage_getUserGroup __cb)
    {
        return begin_getUserGroup(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult
    begin_getUserGroup(GetUserGroupRequest req,
                       final Functional_GenericCallback1<GetUserGroupResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserGroup(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult
    begin_getUserGroup(GetUserGroupRequest req,
                       final Functional_GenericCallback1<GetUserGroupResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                       final Functional_BoolCallback __sentCb)
    {
        return begin_getUserGroup(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult
    begin_getUserGroup(GetUserGroupRequest req, java.util.Map<String, String> __ctx,
                       final Functional_GenericCallback1<GetUserGroupResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserGroup(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult
    begin_getUserGroup(GetUserGroupRequest req, java.util.Map<String, String> __ctx,
                       final Functional_GenericCallback1<GetUserGroupResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                       final Functional_BoolCallback __sentCb)
    {
        return begin_getUserGroup(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult
    begin_getUserGroup(GetUserGroupRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                       final Functional_GenericCallback1<GetUserGroupResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                       final Functional_BoolCallback __sentCb)
    {
        // Completion for getUserGroup always goes through __getUserGroup_completed, which
        // unmarshals a GetUserGroupResponse.
        IceInternal.Functional_TwowayCallbackArg1UE<GetUserGroupResponse> __wrapped =
                new IceInternal.Functional_TwowayCallbackArg1UE<GetUserGroupResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                GroupMessagePrxHelper.__getUserGroup_completed(this, __result);
            }
        };

        return begin_getUserGroup(req, __ctx, __explicitCtx, __synchronous, __wrapped);
    }

    private AsyncResult begin_getUserGroup(GetUserGroupRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getUserGroup");
        OutgoingAsync __result = getOutgoingAsync("getUserGroup", __cb);
        try
        {
            // The operation name passed to prepare must match the server's operation exactly,
            // since it selects the method that is dispatched remotely.
            __result.prepare("getUserGroup", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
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

    @Override
    public void end_getUserGroup(GetUserGroupResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // A result from another operation or another proxy is rejected here before any bytes are
        // read.
        OutgoingAsync __result_ice = OutgoingAsync.check(__iresult, this, "getUserGroup");
        try
        {
            if(!__result_ice.__wait())
            {
                try
                {
                    __result_ice.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result_ice.startReadParams();
            // The response type here is GetUserGroupResponse; getUserGroup6 takes the same request
            // type but reads a different response, so the two end methods cannot be interchanged.
            __result.value = new GetUserGroupResponse();
            __result.value.__read(__is);
            __result_ice.endReadParams();
        }
        finally
        {
            if(__result_ice != null)
            {
                __result_ice.cacheMessageBuffers();
            }
        }
    }

    /**
     * Same contract as the other completion methods: exceptions go to the callback, and response
     * is called only after a successful end_getUserGroup.
     */
    public static void __getUserGroup_completed(Ice.TwowayCallbackArg1UE<GetUserGroupResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetUserGroupResponseHolder __ret = new GetUserGroupResponseHolder();
        try
        {
            __proxy.end_getUserGroup(__ret, __result);
        }
        catch(UserException __ex)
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
     * getUserGroup6 sends a GetUserGroupRequest but expects a GetUserGroup6Response, so it is a
     * separate operation on the wire from getUserGroup.
     */
    @Override
    public void getUserGroup6(GetUserGroupRequest req, GetUserGroup6ResponseHolder __result)
        throws KKException
    {
        getUserGroup6(req, __result, null, false);
    }

    @Override
    public void getUserGroup6(GetUserGroupRequest req, GetUserGroup6ResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getUserGroup6(req, __result, __ctx, true);
    }

    private void getUserGroup6(GetUserGroupRequest req, GetUserGroup6ResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getUserGroup6");
        // The synchronous flag is true and no callback is given; the following end call waits for
        // and reads the reply.
        AsyncResult __result_ice = begin_getUserGroup6(req, __ctx, __explicitCtx, true, null);
        end_getUserGroup6(__result, __result_ice);
    }

    @Override
    public AsyncResult begin_getUserGroup6(GetUserGroupRequest req)
    {
        return begin_getUserGroup6(req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserGroup6(GetUserGroupRequest req, Map<String, String> __ctx)
    {
        return begin_getUserGroup6(req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserGroup6(GetUserGroupRequest req, Callback __cb)
    {
        return begin_getUserGroup6(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserGroup6(GetUserGroupRequest req, Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserGroup6(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserGroup6(GetUserGroupRequest req, Callback_GroupMessage_getUserGroup6 __cb)
    {
        return begin_getUserGroup6(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserGroup6(GetUserGroupRequest req, Map<String, String> __ctx, Callback_GroupMessage_getUserGroup6 __cb)
    {
        return begin_getUserGroup6(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult
    begin_getUserGroup6(GetUserGroupRequest req,
                        final Functional_GenericCallback1<GetUserGroup6Response> __responseCb,
                        final Functional_GenericCallback1<UserException> __userExceptionCb,
                        final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserGroup6(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult
    begin_getUserGroup6(GetUserGroupRequest req,
                        final Functional_GenericCallback1<GetUserGroup6Response> __responseCb,
                        final Functional_GenericCallback1<UserException> __userExceptionCb,
                        final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                        final Functional_BoolCallback __sentCb)
    {
        return begin_getUserGroup6(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult
    begin_getUserGroup6(GetUserGroupRequest req, java.util.Map<String, String> __ctx,
                        final Functional_GenericCallback1<GetUserGroup6Response> __responseCb,
                        final Functional_GenericCallback1<UserException> __userExceptionCb,
                        final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserGroup6(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult
    begin_getUserGroup6(GetUserGroupRequest req, java.util.Map<String, String> __ctx,
                        final Functional_GenericCallback1<GetUserGroup6Response> __responseCb,
                        final Functional_GenericCallback1<UserException> __userExceptionCb,
                        final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                        final Functional_BoolCallback __sentCb)
    {
        return begin_getUserGroup6(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult
    begin_getUserGroup6(GetUserGroupRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                        final Functional_GenericCallback1<GetUserGroup6Response> __responseCb,
                        final Functional_GenericCallback1<UserException> __userExceptionCb,
                        final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                        final Functional_BoolCallback __sentCb)
    {
        // Completion routes to __getUserGroup6_completed, which reads a GetUserGroup6Response.
        IceInternal.Functional_TwowayCallbackArg1UE<GetUserGroup6Response> __wrapped =
                new IceInternal.Functional_TwowayCallbackArg1UE<GetUserGroup6Response>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                GroupMessagePrxHelper.__getUserGroup6_completed(this, __result);
            }
        };

        return begin_getUserGroup6(req, __ctx, __explicitCtx, __synchronous, __wrapped);
    }

    private AsyncResult begin_getUserGroup6(GetUserGroupRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Rejects oneway proxies before any request is built.
        __checkAsyncTwowayOnly("getUserGroup6");
        OutgoingAsync __result = getOutgoingAsync("getUserGroup6", __cb);
        try
        {
            __result.prepare("getUserGroup6", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failures are stored in the result and appear when the caller completes the call, not
            // here.
            __result.abort(ex);
        }
        return __result;
    }

}
