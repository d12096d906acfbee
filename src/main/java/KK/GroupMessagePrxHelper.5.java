package KK;

import Ice.AsyncResult;

/**
 * Client proxy for the GroupMessage interface. Every operation is two-way and follows one pattern:
 * sync call = begin with synchronous=true, then end on the same result; async overloads differ
 * only in context and callback kind. A null context with explicitCtx=false means the proxy's own
 * context is used; any overload taking a map passes explicitCtx=true, so that map is used as
 * given.
 */
public final class GroupMessagePrxHelper extends Ice.ObjectPrxHelperBase implements GroupMessagePrx
{
    private AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest __p, java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx, boolean __synchronous,
                                                IceInternal.CallbackBase __cb)
    {
        // Async invocation needs a reply, so a proxy configured for oneway or datagram use is
        // rejected before any request is built.
        __checkAsyncTwowayOnly("getGroupInfoByBiz");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getGroupInfoByBiz", __cb);
        try
        {
            // Normal mode: the request is not marked idempotent, so the runtime will not resend it
            // freely after a failure. The synchronous flag is true only when called from the
            // blocking wrapper.
            __result.prepare("getGroupInfoByBiz", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Parameters must be written between startWriteParams and endWriteParams; the request
            // object marshals itself into the stream.
            __p.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A local failure while preparing or sending is not thrown here; it is stored in the
            // result and surfaces from end_getGroupInfoByBiz or through the callback.
            __result.abort(__ex);
        }
        // The same object is returned whether the send started or was aborted, so callers always
        // get a result to end.
        return __result;
    }

    @Override
    public void end_getGroupInfoByBiz(GetGroupInfoByBizResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // check rejects a result that belongs to another proxy or operation, so a result from a
        // different call cannot be ended here.
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, "getGroupInfoByBiz");

        try
        {
            // __wait returning false means the reply carries a user exception rather than a normal
            // result; the response body is only read when it returns true.
            if(!__result_.__wait())
            {
                try
                {
                    __result_.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it is
                    // rethrown unchanged to the caller.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is not part of this operation's signature, so it is
                    // wrapped as UnknownUserException under its type name; the caller never sees
                    // an undeclared checked exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result_.startReadParams();
            // A fresh response object is made for each call, so the holder never keeps fields from
            // an earlier reply.
            __result.value = new GetGroupInfoByBizResponse();
            __result.value.__read(__is);
            // endReadParams must follow the read so the stream is closed for this reply before its
            // buffers are cached below.
            __result_.endReadParams();
        }
        finally
        {
            // The null test guards the finally block; check either returns a result or throws
            // before the try is entered, so here it is always set.
            if(__result_ != null)
            {
                // Hands the message buffers back for reuse on every exit, including when a user
                // exception or read error is thrown.
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook run by the runtime when an async getGroupInfoByBiz finishes; it turns the
     * outcome into exactly one call on the callback, either exception or response.
     */
    public static void __getGroupInfoByBiz_completed(Ice.TwowayCallbackArg1UE<GetGroupInfoByBizResponse> __cb,
                                                    Ice.AsyncResult __result)
    {
        // The result's proxy is the one that started the call, so end is run on that proxy and not
        // on this helper.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetGroupInfoByBizResponseHolder __ret = new GetGroupInfoByBizResponseHolder();
        try
        {
            __proxy.end_getGroupInfoByBiz(__ret, __result);
        }
        catch(Ice.LocalException __ex)
        {
            // Local, system and user failures are each passed to the same exception hook and the
            // method returns, so response is never called after a failure.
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
        // Reached only when end completed without throwing; the value is the freshly read response
        // object.
        __cb.response(__ret.value);
    }

    @Override
    public void getGroupMember(GetGroupMemberRequest __p, GetGroupMemberResponseHolder __result)
        throws KKException
    {
        // Without an explicit context the proxy's default context is sent with the request.
        getGroupMember(__p, __result, null, false);
    }

    @Override
    public void getGroupMember(GetGroupMemberRequest __p, GetGroupMemberResponseHolder __result,
                              java.util.Map<String, String> __ctx)
        throws KKException
    {
        // The caller's map is sent as the context, even when it is empty.
        getGroupMember(__p, __result, __ctx, true);
    }

    private void getGroupMember(GetGroupMemberRequest __p, GetGroupMemberResponseHolder __result,
                               java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Blocking calls also need a reply, so a oneway proxy fails here before any request is
        // sent.
        __checkTwowayOnly("getGroupMember");
        // Begin with synchronous=true and no callback, then wait in end on the same result; errors
        // reach the caller from end.
        end_getGroupMember(__result, begin_getGroupMember(__p, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p)
    {
        // No callback: the caller must call end_getGroupMember with the returned result to get the
        // response or error.
        return begin_getGroupMember(__p, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupMember(__p, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, Ice.Callback __cb)
    {
        return begin_getGroupMember(__p, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupMember(__p, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p,
                                            Callback_GroupMessage_getGroupMember __cb)
    {
        return begin_getGroupMember(__p, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx,
                                            Callback_GroupMessage_getGroupMember __cb)
    {
        return begin_getGroupMember(__p, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // The three- and four-callback overloads route to one wrapper; a null sent callback means
        // no notice when the request is sent.
        return begin_getGroupMember(__p, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMember(__p, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupMember(__p, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMember(__p, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx, boolean __synchronous,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        // Adapts the separate response, user-exception, error and sent callbacks to the runtime's
        // single callback type.
        IceInternal.Functional_TwowayCallbackArg1UE __wrapper =
            new IceInternal.Functional_TwowayCallbackArg1UE<GetGroupMemberResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Completion is routed through the shared static helper, so the lambda and
                    // typed-callback paths handle exceptions the same way.
                    GroupMessagePrxHelper.__getGroupMember_completed(this, __result);
                }
            };

        return begin_getGroupMember(__p, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    private AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx,
                                             boolean __explicitCtx, boolean __synchronous,
                                             IceInternal.CallbackBase __cb)
    {
        // Rejects oneway or datagram proxies, since getGroupMember needs a reply.
        __checkAsyncTwowayOnly("getGroupMember");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getGroupMember", __cb);
        try
        {
            // Mode Normal: the call is not marked idempotent for retry.
            __result.prepare("getGroupMember", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            __p.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Send failures are stored in the result and thrown later from end_getGroupMember or
            // passed to the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getGroupMember(GetGroupMemberResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // Fails if the result came from another proxy or operation.
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, "getGroupMember");

        try
        {
            // A false return means a user exception came back; it is rethrown before any response
            // body is read.
            if(!__result_.__wait())
            {
                try
                {
                    __result_.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are wrapped under their type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result_.startReadParams();
            __result.value = new GetGroupMemberResponse();
            __result.value.__read(__is);
            __result_.endReadParams();
        }
        finally
        {
            if(__result_ != null)
            {
                // Buffers are returned for reuse whether the call succeeded or threw.
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for async getGroupMember; gives the callback one exception or one response.
     */
    public static void __getGroupMember_completed(Ice.TwowayCallbackArg1UE<GetGroupMemberResponse> __cb,
                                                  Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetGroupMemberResponseHolder __ret = new GetGroupMemberResponseHolder();
        try
        {
            __proxy.end_getGroupMember(__ret, __result);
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
        // Only reached after a successful end.
        __cb.response(__ret.value);
    }

    @Override
    public void getGroupMessagePage(GetGroupMessagePageRequest __p, GetGroupMessagePageResponseHolder __result)
        throws KKException
    {
        getGroupMessagePage(__p, __result, null, false);
    }

    @Override
    public void getGroupMessagePage(GetGroupMessagePageRequest __p, GetGroupMessagePageResponseHolder __result,
                              java.util.Map<String, String> __ctx)
        throws KKException
    {
        getGroupMessagePage(__p, __result, __ctx, true);
    }

    private void getGroupMessagePage(GetGroupMessagePageRequest __p, GetGroupMessagePageResponseHolder __result,
                               java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getGroupMessagePage");
        // Synchronous call: begin with synchronous=true, then block in end until the reply or
        // failure.
        end_getGroupMessagePage(__result, begin_getGroupMessagePage(__p, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p)
    {
        return begin_getGroupMessagePage(__p, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupMessagePage(__p, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, Ice.Callback __cb)
    {
        return begin_getGroupMessagePage(__p, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupMessagePage(__p, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p,
                                            Callback_GroupMessage_getGroupMessagePage __cb)
    {
        return begin_getGroupMessagePage(__p, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx,
                                            Callback_GroupMessage_getGroupMessagePage __cb)
    {
        return begin_getGroupMessagePage(__p, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupMessagePage(__p, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMessagePage(__p, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupMessagePage(__p, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMessagePage(__p, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx, boolean __synchronous,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE __wrapper =
            new IceInternal.Functional_TwowayCallbackArg1UE<GetGroupMessagePageResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    GroupMessagePrxHelper.__getGroupMessagePage_completed(this, __result);
                }
            };

        // Lambda callbacks are wrapped and sent through the common begin path.
        return begin_getGroupMessagePage(__p, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    private AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx, boolean __explicitCtx,
                                             boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way only, since a page reply must come back.
        __checkAsyncTwowayOnly("getGroupMessagePage");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getGroupMessagePage", __cb);
        try
        {
            // Normal mode, not idempotent.
            __result.prepare("getGroupMessagePage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            __p.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Errors are kept in the result for end or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getGroupMessagePage(GetGroupMessagePageResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, "getGroupMessagePage");

        try
        {
            // False means a user exception reply; no body is read.
            if(!__result_.__wait())
            {
                try
                {
                    __result_.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // User exceptions other than KKException come back as UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result_.startReadParams();
            __result.value = new GetGroupMessagePageResponse();
            __result.value.__read(__is);
            __result_.endReadParams();
        }
        finally
        {
            if(__result_ != null)
            {
                // Buffers are cached on all exit paths.
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for async getGroupMessagePage.
     */
    public static void __getGroupMessagePage_completed(Ice.TwowayCallbackArg1UE<GetGroupMessagePageResponse> __cb,
                                                  Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetGroupMessagePageResponseHolder __ret = new GetGroupMessagePageResponseHolder();
        try
        {
            __proxy.end_getGroupMessagePage(__ret, __result);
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
        __cb.response(__ret.value);
    }

    @Override
    public void getGroupPerson(GetGroupPersonRequest __p, GetGroupPersonResponseHolder __result)
        throws KKException
    {
        getGroupPerson(__p, __result, null, false);
    }

    @Override
    public void getGroupPerson(GetGroupPersonRequest __p, GetGroupPersonResponseHolder __result,
                              java.util.Map<String, String> __ctx)
        throws KKException
    {
        getGroupPerson(__p, __result, __ctx, true);
    }

    private void getGroupPerson(GetGroupPersonRequest __p, GetGroupPersonResponseHolder __result,
                               java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getGroupPerson");
        // Blocking form of getGroupPerson built on begin and end.
        end_getGroupPerson(__result, begin_getGroupPerson(__p, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p)
    {
        return begin_getGroupPerson(__p, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupPerson(__p, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, Ice.Callback __cb)
    {
        return begin_getGroupPerson(__p, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupPerson(__p, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p,
                                            Callback_GroupMessage_getGroupPerson __cb)
    {
        return begin_getGroupPerson(__p, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx,
                                            Callback_GroupMessage_getGroupPerson __cb)
    {
        return begin_getGroupPerson(__p, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p,
                                            final IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupPerson(__p, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p,
                                            final IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupPerson(__p, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx,
                                            final IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupPerson(__p, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx,
                                            final IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupPerson(__p, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx, boolean __synchronous,
                                            final IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE __wrapper =
            new IceInternal.Functional_TwowayCallbackArg1UE<GetGroupPersonResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    GroupMessagePrxHelper.__getGroupPerson_completed(this, __result);
                }
            };

        // Wrapped lambda callbacks go through the common begin path.
        return begin_getGroupPerson(__p, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    private AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx,
                                             boolean __explicitCtx, boolean __synchronous,
                                             IceInternal.CallbackBase __cb)
    {
        // Two-way only.
        __checkAsyncTwowayOnly("getGroupPerson");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getGroupPerson", __cb);
        try
        {
            __result.prepare("getGroupPerson", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            __p.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures are deferred to end_getGroupPerson or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getGroupPerson(GetGroupPersonResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, "getGroupPerson");

        try
        {
            // False means a user exception reply.
            if(!__result_.__wait())
            {
                try
                {
                    __result_.throwUserException();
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
            IceInternal.BasicStream __is = __result_.startReadParams();
            __result.value = new GetGroupPersonResponse();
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
     * Completion hook for async getGroupPerson.
     */
    public static void __getGroupPerson_completed(Ice.TwowayCallbackArg1UE<GetGroupPersonResponse> __cb,
                                                  Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetGroupPersonResponseHolder __ret = new GetGroupPersonResponseHolder();
        try
        {
            __proxy.end_getGroupPerson(__ret, __result);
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
        __cb.response(__ret.value);
    }

    @Override
    public void getGroupUser(GetGroupUserRequest __p, GetGroupUserResponseHolder __result)
        throws KKException
    {
        getGroupUser(__p, __result, null, false);
    }

    @Override
    public void getGroupUser(GetGroupUserRequest __p, GetGroupUserResponseHolder __result,
                              java.util.Map<String, String> __ctx)
        throws KKException
    {
        getGroupUser(__p, __result, __ctx, true);
    }

    private void getGroupUser(GetGroupUserRequest __p, GetGroupUserResponseHolder __result,
                               java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getGroupUser");
        // Blocking form of getGroupUser built on begin and end.
        end_getGroupUser(__result, begin_getGroupUser(__p, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getGroupUser(GetGroupUserRequest __p)
    {
        // Fire-and-collect: the caller ends the returned result later.
        return begin_getGroupUser(__p, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupUser(GetGroupUserRequest __p, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupUser(__p, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getGroupUser(GetGroupUserRequest __p, Ice.Callback __cb)
    {
        // The generic Ice callback gets the completion; the caller calls end inside it to read the
        // result.
        return begin_getGroupUser(__p, null, false, false, __cb);
    }

}
