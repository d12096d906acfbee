package KK;

import IceInternal.BasicStream;
import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Client-side proxy for the GroupMessage interface. Each remote operation comes as a blocking
 * call, a set of begin_ overloads that start the call without waiting, an end_ method that
 * collects the result, and a static completion helper used by the callback forms.
 */
public final class GroupMessagePrxHelper extends Ice.ObjectPrxHelperBase implements GroupMessagePrx
{
    /**
     * These strings are the operation names sent on the wire, and the server dispatches on them.
     * Renaming one without the server doing the same makes that call fail on arrival, though the
     * Java code still compiles.
     */
    private static final String __addGroupAdmin_name = "addGroupAdmin";
    private static final String __cancelGroupAdmin_name = "cancelGroupAdmin";
    private static final String __createGroup6_name = "createGroup6";
    private static final String __createGroup_name = "createGroup";
    private static final String __createOrModifyGroupForConsole_name = "createOrModifyGroupForConsole";
    private static final String __deleteGroupMember_name = "deleteGroupMember";
    private static final String __deleteGroup_name = "deleteGroup";
    private static final String __denyApply_name = "denyApply";
    private static final String __getGroupInfo6_name = "getGroupInfo6";
    private static final String __getGroupInfoByBiz_name = "getGroupInfoByBiz";
    private static final String __getGroupInfo_name = "getGroupInfo";
    private static final String __getGroupMember_name = "getGroupMember";
    private static final String __getGroupMessagePage_name = "getGroupMessagePage";
    private static final String __getGroupPerson_name = "getGroupPerson";
    private static final String __getGroupUser_name = "getGroupUser";
    private static final String __getHistoryMessage_name = "getHistoryMessage";
    private static final String __getUserGroup6_name = "getUserGroup6";
    private static final String __getUserGroup_name = "getUserGroup";
    private static final String __modifyGroupInfo6_name = "modifyGroupInfo6";
    private static final String __modifyGroupInfo_name = "modifyGroupInfo";
    private static final String __readGroupMessage_name = "readGroupMessage";
    private static final String __searchGroup_name = "searchGroup";
    private static final String __sendGroupMsg6e_name = "sendGroupMsg6e";
    private static final String __sendGroupMsg_name = "sendGroupMsg";
    private static final String __setGroupManager_name = "setGroupManager";
    private static final String __updateGroupInfo_name = "updateGroupInfo";
    private static final String __userJoinGroup_name = "userJoinGroup";
    private static final String __userQuitGroup_name = "userQuitGroup";
    public static final long serialVersionUID = 0L;
    /**
     * Type ids listed from the base "::Ice::Object" to the most specific "::KK::GroupMessage".
     * They must match the ids the server reports for this interface.
     */
    public static final String[] __ids = {"::Ice::Object", "::KK::GroupMessage"};

    /**
     * Blocking call with no context argument. The false flag means no caller context was supplied,
     * so the proxy's own default context is used.
     */
    public void addGroupAdmin(AddGroupAdminRequest req, AddGroupAdminResponseHolder rsp)
        throws KKException
    {
        addGroupAdmin(req, rsp, null, false);
    }

    /**
     * Blocking call with a caller-supplied context. The true flag makes this map replace the
     * proxy's default context for this one call.
     */
    public void addGroupAdmin(AddGroupAdminRequest req, AddGroupAdminResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        addGroupAdmin(req, rsp, __ctx, true);
    }

    /**
     * The two-way check runs before anything is sent, so a oneway or datagram proxy fails here at
     * once instead of waiting for a reply that can never come. The begin call is marked
     * synchronous and has no callback, and end_ then blocks until the reply arrives.
     */
    private void addGroupAdmin(AddGroupAdminRequest req, AddGroupAdminResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__addGroupAdmin_name);
        end_addGroupAdmin(rsp, begin_addGroupAdmin(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * The public begin_ overloads differ only in whether a context and which kind of callback are
     * given. Each one forwards with explicitCtx true exactly when a context parameter appears in
     * its signature, and synchronous is always false here.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req)
    {
        return begin_addGroupAdmin(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_addGroupAdmin(req, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, Ice.Callback __cb)
    {
        return begin_addGroupAdmin(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_addGroupAdmin(req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, Callback_GroupMessage_addGroupAdmin __cb)
    {
        return begin_addGroupAdmin(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx, Callback_GroupMessage_addGroupAdmin __cb)
    {
        return begin_addGroupAdmin(req, __ctx, true, false, __cb);
    }

    /**
     * Overloads taking separate response, user-exception and other-exception callbacks. The forms
     * without a sent callback pass null, so nothing is notified when the request is written out.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addGroupAdmin(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addGroupAdmin(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addGroupAdmin(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addGroupAdmin(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the separate callbacks in one two-way callback object. Its __completed routes the
     * finished call through __addGroupAdmin_completed, which unmarshals the reply and picks which
     * callback fires.
     */
    private Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addGroupAdmin(req, __ctx, __explicitCtx, __synchronous,
                                   new Functional_TwowayCallbackArg1UE<AddGroupAdminResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                   {
                                      public final void __completed(Ice.AsyncResult __result)
                                      {
                                        GroupMessagePrxHelper.__addGroupAdmin_completed(this, __result);
                                      }
                                   });
    }

    /**
     * Common path for every addGroupAdmin call. It checks again for a two-way proxy, since the
     * asynchronous entry points skip the blocking check.
     */
    private Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__addGroupAdmin_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__addGroupAdmin_name, __cb);
        try
        {
            // OperationMode.Normal marks the call as not idempotent. The runtime therefore cannot
            // assume a retry is harmless once the request may already have reached the server.
            __result.prepare(__addGroupAdmin_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The request struct is written between startWriteParams and endWriteParams. The two
            // calls must stay paired around the marshalling of req.
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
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
     * Collects the outcome of a call started by begin_addGroupAdmin. check rejects a result that
     * came from another proxy or another operation. When a reply arrives it fills rsp.value, and
     * otherwise it throws.
     */
    public void end_addGroupAdmin(AddGroupAdminResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __addGroupAdmin_name);
        try
        {
            // __wait blocks until the call completes. It returns false when the server answered
            // with a user exception instead of a result.
            if(!__og.__wait())
            {
                try
                {
                    // This method declares only KKException, so that one is rethrown as it is. Any
                    // other user exception is wrapped in UnknownUserException, keeping its Ice
                    // name, because a checked type not declared here cannot be thrown.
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
            BasicStream __is = __og.startReadParams();
            // A new response object is put into the holder before it is read. If unmarshalling
            // throws, the holder is left pointing at a partly filled object.
            rsp.value = new AddGroupAdminResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // This runs on success and on every exception path, so the message buffers are handed
            // back for reuse even when the reply was a user exception or could not be read.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for the callback forms. It calls end_ on the proxy stored in the result
     * and passes any user, local or system exception to cb.exception. cb.response is reached only
     * when end_ returned normally, so exactly one of the two is called per completed call.
     */
    public static void __addGroupAdmin_completed(Ice.TwowayCallbackArg1UE<AddGroupAdminResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result rather than from this class. That way the static
        // helper works for whichever GroupMessagePrx began the call.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        AddGroupAdminResponseHolder rsp = new AddGroupAdminResponseHolder();
        try
        {
            __proxy.end_addGroupAdmin(rsp, __result);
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
        __cb.response(rsp.value);
    }

    /**
     * The addGroupMember operation follows the same pattern as addGroupAdmin: a blocking pair,
     * begin_ overloads, one marshalling path, and an end_ method that accepts only KKException as
     * a typed user exception.
     */
    private static final String __addGroupMember_name = "addGroupMember";

    public void addGroupMember(AddGroupMemberRequest req, AddGroupMemberResponseHolder rsp)
        throws KKException
    {
        addGroupMember(req, rsp, null, false);
    }

    public void addGroupMember(AddGroupMemberRequest req, AddGroupMemberResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        addGroupMember(req, rsp, __ctx, true);
    }

    /**
     * The two-way check comes before the call is sent. Passing synchronous true with a null
     * callback makes end_addGroupMember block until the reply arrives.
     */
    private void addGroupMember(AddGroupMemberRequest req, AddGroupMemberResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__addGroupMember_name);
        end_addGroupMember(rsp, begin_addGroupMember(req, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req)
    {
        return begin_addGroupMember(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_addGroupMember(req, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, Ice.Callback __cb)
    {
        return begin_addGroupMember(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_addGroupMember(req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, Callback_GroupMessage_addGroupMember __cb)
    {
        return begin_addGroupMember(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx, Callback_GroupMessage_addGroupMember __cb)
    {
        return begin_addGroupMember(req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addGroupMember(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addGroupMember(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addGroupMember(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addGroupMember(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addGroupMember(req, __ctx, __explicitCtx, __synchronous,
                                   new Functional_TwowayCallbackArg1UE<AddGroupMemberResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                   {
                                      public final void __completed(Ice.AsyncResult __result)
                                      {
                                        GroupMessagePrxHelper.__addGroupMember_completed(this, __result);
                                      }
                                   });
    }

    /**
     * Send failures go to the result through abort and are never thrown from here. Callers see
     * them from end_addGroupMember or the exception callback.
     */
    private Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__addGroupMember_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__addGroupMember_name, __cb);
        try
        {
            __result.prepare(__addGroupMember_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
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

    public void end_addGroupMember(AddGroupMemberResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __addGroupMember_name);
        try
        {
            // A false return means the server replied with a user exception. KKException passes
            // through, and any other user exception becomes UnknownUserException.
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
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            rsp.value = new AddGroupMemberResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // Buffers are returned for reuse whether reading succeeded or threw.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Exactly one of cb.exception or cb.response is called. rsp.value is used only after end_
     * returned without throwing.
     */
    public static void __addGroupMember_completed(Ice.TwowayCallbackArg1UE<AddGroupMemberResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        AddGroupMemberResponseHolder rsp = new AddGroupMemberResponseHolder();
        try
        {
            __proxy.end_addGroupMember(rsp, __result);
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
        __cb.response(rsp.value);
    }

    /**
     * The agreeApply operation uses the same call structure as addGroupMember, including the
     * context flag rules and the handling of user exceptions.
     */
    private static final String __agreeApply_name = "agreeApply";

    public void agreeApply(AgreeApplyRequest req, AgreeApplyResponseHolder rsp)
        throws KKException
    {
        agreeApply(req, rsp, null, false);
    }

    public void agreeApply(AgreeApplyRequest req, AgreeApplyResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        agreeApply(req, rsp, __ctx, true);
    }

    private void agreeApply(AgreeApplyRequest req, AgreeApplyResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // This fails before sending on a proxy that cannot receive replies.
        __checkTwowayOnly(__agreeApply_name);
        end_agreeApply(rsp, begin_agreeApply(req, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req)
    {
        return begin_agreeApply(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_agreeApply(req, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, Ice.Callback __cb)
    {
        return begin_agreeApply(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_agreeApply(req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, Callback_GroupMessage_agreeApply __cb)
    {
        return begin_agreeApply(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx, Callback_GroupMessage_agreeApply __cb)
    {
        return begin_agreeApply(req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_agreeApply(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_agreeApply(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_agreeApply(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_agreeApply(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_agreeApply(req, __ctx, __explicitCtx, __synchronous,
                                   new Functional_TwowayCallbackArg1UE<AgreeApplyResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                   {
                                      public final void __completed(Ice.AsyncResult __result)
                                      {
                                        GroupMessagePrxHelper.__agreeApply_completed(this, __result);
                                      }
                                   });
    }

    /**
     * Normal mode means the call is not treated as idempotent. Marshalling and send errors are
     * stored on the result instead of being thrown.
     */
    private Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__agreeApply_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__agreeApply_name, __cb);
        try
        {
            __result.prepare(__agreeApply_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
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

    public void end_agreeApply(AgreeApplyResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __agreeApply_name);
        try
        {
            // A false return means a user exception came back. Only KKException keeps its type,
            // and every other user exception becomes UnknownUserException.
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
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            rsp.value = new AgreeApplyResponse();
            rsp.value.__read(__is);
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
     * Completion helper for agreeApply. It reports an exception or a response, never both, and
     * reads rsp.value only after a successful end_.
     */
    public static void __agreeApply_completed(Ice.TwowayCallbackArg1UE<AgreeApplyResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        AgreeApplyResponseHolder rsp = new AgreeApplyResponseHolder();
        try
        {
            __proxy.end_agreeApply(rsp, __result);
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
        __cb.response(rsp.value);
    }

    /**
     * The applyJoinGroup operation gives the same blocking and begin_ entry points. Only the
     * overloads up to the typed callback form appear in this class.
     */
    private static final String __applyJoinGroup_name = "applyJoinGroup";

    public void applyJoinGroup(ApplyJoinGroupRequest req, ApplyJoinGroupResponseHolder rsp)
        throws KKException
    {
        applyJoinGroup(req, rsp, null, false);
    }

    public void applyJoinGroup(ApplyJoinGroupRequest req, ApplyJoinGroupResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        applyJoinGroup(req, rsp, __ctx, true);
    }

    /**
     * The two-way check runs before sending. The synchronous begin with a null callback is then
     * completed by a blocking end_applyJoinGroup.
     */
    private void applyJoinGroup(ApplyJoinGroupRequest req, ApplyJoinGroupResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__applyJoinGroup_name);
        end_applyJoinGroup(rsp, begin_applyJoinGroup(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Overloads without a context pass explicitCtx false, so the proxy's default context applies.
     * Those with a context pass true.
     */
    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest req)
    {
        return begin_applyJoinGroup(req, null, false, false, null);
    }

    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_applyJoinGroup(req, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest req, Ice.Callback __cb)
    {
        return begin_applyJoinGroup(req, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_applyJoinGroup(req, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest req, Callback_GroupMessage_applyJoinGroup __cb)
    {
        return begin_applyJoinGroup(req, null, false, false, __cb);
    }

}
