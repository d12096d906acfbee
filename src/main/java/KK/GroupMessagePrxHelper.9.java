package KK;

// Proxy helper for the GroupMessage interface: invocation helpers for the updateGroupInfo,
// userJoinGroup and userQuitGroup operations (synchronous calls, asynchronous begin/end pairs
// and their completion handlers), the end and completion handlers of setGroupManager, the
// checked and unchecked casts with the static type id, and proxy marshaling.
public final class GroupMessagePrxHelper extends Ice.ObjectPrxHelperBase implements GroupMessagePrx
{
    public void end_setGroupManager(SetGroupManagerResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "setGroupManager");
        try
        {
            // A false result from __wait means the reply carried a user exception rather than
            // return values; only then is the exception rethrown and the parameter stream is left
            // unread.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it passes
                    // through unchanged to the caller.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception was not declared for this operation, so it is
                    // wrapped in UnknownUserException, keeping its Ice name and the original as
                    // cause.
                    Ice.UnknownUserException __uue = new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    throw __uue;
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A fresh response object is always created before reading, so any value already in
            // the holder is replaced, not merged.
            __result.value = new SetGroupManagerResponse();
            __result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // The null test guards the finally block even though check either returns an
            // OutgoingAsync or throws before the try is entered.
            if(__og != null)
            {
                // Message buffers are handed back for reuse whether the reply was read or an
                // exception was thrown, so they must not be used after this point.
                __og.cacheMessageBuffers();
            }
        }
        return;
    }

    public static void __setGroupManager_completed(Ice.TwowayCallbackArg1UE<SetGroupManagerResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the AsyncResult so the end call runs against the same proxy that
        // began the call; the cast holds because only this helper starts these calls.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        SetGroupManagerResponseHolder __ret = new SetGroupManagerResponseHolder();
        try
        {
            __proxy.end_setGroupManager(__ret, __result);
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
        // Reached only when end_setGroupManager returned normally, so the holder is filled.
        __cb.response(__ret.value);
    }

    public void updateGroupInfo(UpdateGroupInfoRequest __req, UpdateGroupInfoResponseHolder __result)
        throws KKException
    {
        // False marks that no context was given, so the proxy's default context applies; passing
        // an empty map with true would instead send an empty context.
        updateGroupInfo(__req, __result, null, false);
    }

    public void updateGroupInfo(UpdateGroupInfoRequest __req, UpdateGroupInfoResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        updateGroupInfo(__req, __result, __ctx, true);
    }

    private void updateGroupInfo(UpdateGroupInfoRequest __req, UpdateGroupInfoResponseHolder __result, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // Synchronous calls need a reply, so a oneway or datagram proxy is rejected here before
        // anything is sent.
        __checkTwowayOnly("updateGroupInfo");
        // True for the synchronous flag and a null callback; the end call then blocks until the
        // reply arrives and rethrows any failure.
        Ice.AsyncResult __r = begin_updateGroupInfo(__req, __explicitCtx, __explicitCtxSet, true, null);
        end_updateGroupInfo(__result, __r);
    }

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req)
    {
        return begin_updateGroupInfo(__req, null, false, false, null);
    }

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_updateGroupInfo(__req, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, Ice.Callback __cb)
    {
        return begin_updateGroupInfo(__req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_updateGroupInfo(__req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, Callback_GroupMessage_updateGroupInfo __cb)
    {
        return begin_updateGroupInfo(__req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_updateGroupInfo __cb)
    {
        return begin_updateGroupInfo(__req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // The functional overloads without a sent callback pass null for it, so no notification is
        // given when the request is handed to the transport.
        return begin_updateGroupInfo(__req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_updateGroupInfo(__req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateGroupInfo(__req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_updateGroupInfo(__req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous callback routes completion through the static completed helper, which
        // splits the outcome between the response, user exception and general exception lambdas.
        return begin_updateGroupInfo(__req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<UpdateGroupInfoResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                GroupMessagePrxHelper.__updateGroupInfo_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Checked before building the outgoing request so a proxy that cannot carry a reply fails
        // early, not after marshaling.
        __checkAsyncTwowayOnly("updateGroupInfo");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("updateGroupInfo", __cb);
        try
        {
            // The operation is sent with Normal mode, so the runtime does not treat it as
            // idempotent when deciding whether a retry is allowed.
            __result.prepare("updateGroupInfo", Ice.OperationMode.Normal, __explicitCtx, __explicitCtxSet, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writing the request must sit between startWriteParams and endWriteParams, or the
            // encapsulation around the parameters would be incomplete.
            __req.__write(__os);
            __result.endWriteParams();
            // Sending happens only once marshaling is complete; a failure in any earlier step
            // skips invoke.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Local failures while preparing or sending are not thrown to the caller; they are
            // stored in the result and surface from the end call or the exception callback.
            __result.abort(__ex);
        }
        // The result is returned even after abort, so callers always get an AsyncResult to pass to
        // the end call.
        return __result;
    }

    public void end_updateGroupInfo(UpdateGroupInfoResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        // check makes sure the AsyncResult came from this proxy and this operation name; passing a
        // result from another operation is rejected.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "updateGroupInfo");
        try
        {
            if(!__og.__wait())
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
                    Ice.UnknownUserException __uue = new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    throw __uue;
                }
            }
            // The response body is read only after a successful wait, and endReadParams must
            // follow the read to close the parameter encapsulation.
            IceInternal.BasicStream __is = __og.startReadParams();
            __result.value = new UpdateGroupInfoResponse();
            __result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
        return;
    }

    public static void __updateGroupInfo_completed(Ice.TwowayCallbackArg1UE<UpdateGroupInfoResponse> __cb, Ice.AsyncResult __result)
    {
        // Same completion pattern as for setGroupManager: the result's proxy runs the end call and
        // the outcome goes to exactly one of exception or response.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        UpdateGroupInfoResponseHolder __ret = new UpdateGroupInfoResponseHolder();
        try
        {
            __proxy.end_updateGroupInfo(__ret, __result);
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

    public void userJoinGroup(UserJoinGroupRequest __req, UserJoinGroupResponseHolder __result)
        throws KKException
    {
        userJoinGroup(__req, __result, null, false);
    }

    public void userJoinGroup(UserJoinGroupRequest __req, UserJoinGroupResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        userJoinGroup(__req, __result, __ctx, true);
    }

    private void userJoinGroup(UserJoinGroupRequest __req, UserJoinGroupResponseHolder __result, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // As with updateGroupInfo, a synchronous call needs a twoway proxy and blocks in the end
        // call until the reply or failure.
        __checkTwowayOnly("userJoinGroup");
        Ice.AsyncResult __r = begin_userJoinGroup(__req, __explicitCtx, __explicitCtxSet, true, null);
        end_userJoinGroup(__result, __r);
    }

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req)
    {
        return begin_userJoinGroup(__req, null, false, false, null);
    }

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_userJoinGroup(__req, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, Ice.Callback __cb)
    {
        return begin_userJoinGroup(__req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_userJoinGroup(__req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, Callback_GroupMessage_userJoinGroup __cb)
    {
        return begin_userJoinGroup(__req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_userJoinGroup __cb)
    {
        return begin_userJoinGroup(__req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userJoinGroup(__req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_userJoinGroup(__req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userJoinGroup(__req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_userJoinGroup(__req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_userJoinGroup(__req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<UserJoinGroupResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                GroupMessagePrxHelper.__userJoinGroup_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Rejects proxies that cannot receive a reply before the request is marshaled.
        __checkAsyncTwowayOnly("userJoinGroup");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("userJoinGroup", __cb);
        try
        {
            __result.prepare("userJoinGroup", Ice.OperationMode.Normal, __explicitCtx, __explicitCtxSet, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            __req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A failure here is kept in the result and reported later by end_userJoinGroup or the
            // exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_userJoinGroup(UserJoinGroupResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        // The AsyncResult must belong to this proxy and to userJoinGroup.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "userJoinGroup");
        try
        {
            if(!__og.__wait())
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
                    Ice.UnknownUserException __uue = new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    throw __uue;
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            __result.value = new UserJoinGroupResponse();
            __result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
        return;
    }

    public static void __userJoinGroup_completed(Ice.TwowayCallbackArg1UE<UserJoinGroupResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        UserJoinGroupResponseHolder __ret = new UserJoinGroupResponseHolder();
        try
        {
            __proxy.end_userJoinGroup(__ret, __result);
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

    public void userQuitGroup(UserQuitGroupRequest __req, UserQuitGroupResponseHolder __result)
        throws KKException
    {
        userQuitGroup(__req, __result, null, false);
    }

    public void userQuitGroup(UserQuitGroupRequest __req, UserQuitGroupResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        userQuitGroup(__req, __result, __ctx, true);
    }

    private void userQuitGroup(UserQuitGroupRequest __req, UserQuitGroupResponseHolder __result, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // Same synchronous pattern: twoway check, begin with the synchronous flag set, then block
        // in the end call.
        __checkTwowayOnly("userQuitGroup");
        Ice.AsyncResult __r = begin_userQuitGroup(__req, __explicitCtx, __explicitCtxSet, true, null);
        end_userQuitGroup(__result, __r);
    }

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req)
    {
        return begin_userQuitGroup(__req, null, false, false, null);
    }

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_userQuitGroup(__req, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, Ice.Callback __cb)
    {
        return begin_userQuitGroup(__req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_userQuitGroup(__req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, Callback_GroupMessage_userQuitGroup __cb)
    {
        return begin_userQuitGroup(__req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_userQuitGroup __cb)
    {
        return begin_userQuitGroup(__req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userQuitGroup(__req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_userQuitGroup(__req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userQuitGroup(__req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_userQuitGroup(__req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_userQuitGroup(__req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<UserQuitGroupResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                GroupMessagePrxHelper.__userQuitGroup_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Rejects proxies that cannot receive a reply before the request is marshaled.
        __checkAsyncTwowayOnly("userQuitGroup");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("userQuitGroup", __cb);
        try
        {
            __result.prepare("userQuitGroup", Ice.OperationMode.Normal, __explicitCtx, __explicitCtxSet, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            __req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A failure here is kept in the result and reported later by end_userQuitGroup or the
            // exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_userQuitGroup(UserQuitGroupResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        // The AsyncResult must belong to this proxy and to userQuitGroup.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "userQuitGroup");
        try
        {
            if(!__og.__wait())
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
                    Ice.UnknownUserException __uue = new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    throw __uue;
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            __result.value = new UserQuitGroupResponse();
            __result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
        return;
    }

    public static void __userQuitGroup_completed(Ice.TwowayCallbackArg1UE<UserQuitGroupResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        UserQuitGroupResponseHolder __ret = new UserQuitGroupResponseHolder();
        try
        {
            __proxy.end_userQuitGroup(__ret, __result);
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

    public static GroupMessagePrx checkedCast(Ice.ObjectPrx __obj)
    {
        // checkedCast asks the target whether it supports the static type id, so it makes a remote
        // call and returns null when the answer is no.
        return checkedCastImpl(__obj, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    public static GroupMessagePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * The facet variants look up the named facet of the same object rather than the default one.
     */
    public static GroupMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    public static GroupMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    public static GroupMessagePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        // uncheckedCast does no remote check; a wrong type only shows up when an operation is
        // later invoked.
        return uncheckedCastImpl(__obj, GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    public static GroupMessagePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * The order matters: ice_staticId reads index 1, so the interface's own id must stay second
     * after the base Object id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::GroupMessage"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public static void __write(IceInternal.BasicStream __os, GroupMessagePrx v)
    {
        // A null proxy is written as a null reference, which __read turns back into null.
        __os.writeProxy(v);
    }

    public static GroupMessagePrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire yields null rather than a helper, so callers must null-check
        // the result; a non-null proxy is wrapped in a new helper by copying its state, with no
        // remote type check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GroupMessagePrxHelper result = new GroupMessagePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
