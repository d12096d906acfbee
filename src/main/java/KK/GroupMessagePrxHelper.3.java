package KK;

import Ice.AsyncResult;

import IceInternal.BasicStream;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

public final class GroupMessagePrxHelper extends Ice.ObjectPrxHelperBase implements GroupMessagePrx
{
    public void
    end_createGroup6(CreateGroupResponseHolder __ret, AsyncResult __result)
        throws KK.KKException
    {
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "createGroup6");
        try
        {
            // __wait returns false only when the reply carries a user exception, so the
            // throwUserException call below always throws and the reply is never read as a
            // CreateGroupResponse.
            if(!__og.__wait()) // Wait for the exception to propagate.
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any user exception other than KKException is not declared by this operation,
                    // so it is wrapped as UnknownUserException. Being a local exception, it
                    // reaches callers that only expect KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reading the reply must follow startReadParams and end with endReadParams, in that
            // order. The holder is assigned only after the wait succeeds, so on any exception the
            // caller's holder keeps its earlier value.
            BasicStream __is = __og.startReadParams();
            __ret.value = new CreateGroupResponse();
            __ret.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // The finally block runs on success and on every throw, so the buffers are handed back
            // even when the reply is an exception.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    public static void
    __createGroup6_completed(Ice.TwowayCallbackArg1UE<KK.CreateGroupResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because this completion hook is only attached to calls begun through this
        // helper, where getProxy returns a GroupMessagePrx.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        CreateGroupResponseHolder __ret = new CreateGroupResponseHolder();
        try
        {
            // Every failure is caught here and passed to the callback, so nothing escapes into the
            // thread that delivered the reply. Response is called only when end_ returned
            // normally.
            __proxy.end_createGroup6(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch (Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch (Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(__ret.value);
    }

    public void
    createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, CreateOrModifyGroupForConsoleResponseHolder __h)
        throws KKException
    {
        // Passing false for the explicit-context flag makes the call use the proxy's own context,
        // while null with true would mean an explicitly empty context.
        createOrModifyGroupForConsole(__req, __h, null, false);
    }

    public void
    createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, CreateOrModifyGroupForConsoleResponseHolder __h, java.util.Map<String, String> __ctx)
        throws KKException
    {
        createOrModifyGroupForConsole(__req, __h, __ctx, true);
    }

    private void
    createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, CreateOrModifyGroupForConsoleResponseHolder __h, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // Checked before anything is sent: a synchronous call with a return value cannot be made
        // through a oneway or datagram proxy.
        __checkTwowayOnly("createOrModifyGroupForConsole");
        // Passing true as the synchronous flag and then calling end_ right away blocks this thread
        // until the reply or an exception arrives.
        end_createOrModifyGroupForConsole(__h, begin_createOrModifyGroupForConsole(__req, __explicitCtx, __explicitCtxSet, true, null));
    }

    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req)
    {
        // All public begin overloads come down to the private five-argument form. The overloads
        // without a context pass false so the proxy's default context applies, and the ones with a
        // context pass true.
        return begin_createOrModifyGroupForConsole(__req, null, false, false, null);
    }

    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_createOrModifyGroupForConsole(__req, __ctx, true, false, null);
    }

    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, Ice.Callback __cb)
    {
        return begin_createOrModifyGroupForConsole(__req, null, false, false, __cb);
    }

    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_createOrModifyGroupForConsole(__req, __ctx, true, false, __cb);
    }

    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, Callback_GroupMessage_createOrModifyGroupForConsole __cb)
    {
        return begin_createOrModifyGroupForConsole(__req, null, false, false, __cb);
    }

    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_createOrModifyGroupForConsole __cb)
    {
        return begin_createOrModifyGroupForConsole(__req, __ctx, true, false, __cb);
    }

    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, 
                                        Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, 
                                        Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createOrModifyGroupForConsole(__req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, 
                                        Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, 
                                        Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                        Functional_BoolCallback __sentCb)
    {
        return begin_createOrModifyGroupForConsole(__req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, 
                                        java.util.Map<String, String> __ctx, 
                                        Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, 
                                        Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createOrModifyGroupForConsole(__req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, 
                                        java.util.Map<String, String> __ctx, 
                                        Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, 
                                        Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                        Functional_BoolCallback __sentCb)
    {
        return begin_createOrModifyGroupForConsole(__req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, 
                                        java.util.Map<String, String> __explicitCtx, 
                                        boolean __explicitCtxSet, 
                                        boolean __synchronous, 
                                        Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, 
                                        Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                        Functional_BoolCallback __sentCb)
    {
        // The three lambda-style callbacks and the sent callback are wrapped in one callback
        // object whose __completed forwards to the static completion helper. That helper turns the
        // reply into response or exception calls.
        return begin_createOrModifyGroupForConsole(__req, __explicitCtx, __explicitCtxSet, __synchronous, new Functional_TwowayCallbackArg1UE<CreateOrModifyGroupForConsoleResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    GroupMessagePrxHelper.__createOrModifyGroupForConsole_completed(this, __result);
                }
            });
    }

    private AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The async form checks for a twoway proxy as well, because a reply can only be awaited on
        // a twoway proxy.
        __checkAsyncTwowayOnly("createOrModifyGroupForConsole");
        OutgoingAsync __result = getOutgoingAsync("createOrModifyGroupForConsole", __cb);
        try
        {
            // Steps must stay in this order: prepare, write params between startWriteParams and
            // endWriteParams, then invoke. Writing the request before prepare would leave the
            // message without its header.
            __result.prepare("createOrModifyGroupForConsole", Ice.OperationMode.Normal, __explicitCtx, __explicitCtxSet, __synchronous);
            // The request object serialises itself. Passing a null request would fail here rather
            // than in the server.
            __req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A failure while preparing, marshalling or sending is not thrown to the caller. It is
            // stored in the returned AsyncResult, and it surfaces from end_ or reaches the
            // callback's exception method.
            __result.abort(__ex);
        }
        // The result is returned even after abort, so callers always get an AsyncResult to pass to
        // end_.
        return __result;
    }

    public void
    end_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleResponseHolder __ret, AsyncResult __result)
        throws KK.KKException
    {
        // check makes sure the AsyncResult came from this proxy and from this operation name.
        // Passing a result from a different operation fails here instead of misreading the reply.
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "createOrModifyGroupForConsole");
        try
        {
            // A false return means the server replied with a user exception. Local exceptions such
            // as timeouts or lost connections are thrown by __wait itself.
            if(!__og.__wait()) // Wait for the exception to propagate.
            {
                try
                {
                    __og.throwUserException();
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
            BasicStream __is = __og.startReadParams();
            // A new response object is created for every call, so a holder reused across calls
            // never shares state with a reply it held before.
            __ret.value = new CreateOrModifyGroupForConsoleResponse();
            __ret.value.__read(__is);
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

    public static void
    __createOrModifyGroupForConsole_completed(Ice.TwowayCallbackArg1UE<KK.CreateOrModifyGroupForConsoleResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        CreateOrModifyGroupForConsoleResponseHolder __ret = new CreateOrModifyGroupForConsoleResponseHolder();
        try
        {
            __proxy.end_createOrModifyGroupForConsole(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch (Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch (Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(__ret.value);
    }

    public void
    deleteGroup(DeleteGroupRequest __req, DeleteGroupResponseHolder __h)
        throws KKException
    {
        // Same pattern as the other operations: the two public synchronous overloads differ only
        // in whether a caller-supplied context replaces the proxy's default one.
        deleteGroup(__req, __h, null, false);
    }

    public void
    deleteGroup(DeleteGroupRequest __req, DeleteGroupResponseHolder __h, java.util.Map<String, String> __ctx)
        throws KKException
    {
        deleteGroup(__req, __h, __ctx, true);
    }

    private void
    deleteGroup(DeleteGroupRequest __req, DeleteGroupResponseHolder __h, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        __checkTwowayOnly("deleteGroup");
        // The synchronous deleteGroup is just begin_deleteGroup with the synchronous flag set,
        // followed at once by end_deleteGroup. Both paths share the same marshalling and error
        // handling.
        end_deleteGroup(__h, begin_deleteGroup(__req, __explicitCtx, __explicitCtxSet, true, null));
    }

    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req)
    {
        return begin_deleteGroup(__req, null, false, false, null);
    }

    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_deleteGroup(__req, __ctx, true, false, null);
    }

    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, Ice.Callback __cb)
    {
        return begin_deleteGroup(__req, null, false, false, __cb);
    }

    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deleteGroup(__req, __ctx, true, false, __cb);
    }

    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, Callback_GroupMessage_deleteGroup __cb)
    {
        return begin_deleteGroup(__req, null, false, false, __cb);
    }

    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_deleteGroup __cb)
    {
        return begin_deleteGroup(__req, __ctx, true, false, __cb);
    }

    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, 
                      Functional_GenericCallback1<DeleteGroupResponse> __responseCb, 
                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                      Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteGroup(__req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, 
                      Functional_GenericCallback1<DeleteGroupResponse> __responseCb, 
                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                      Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                      Functional_BoolCallback __sentCb)
    {
        return begin_deleteGroup(__req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, 
                      java.util.Map<String, String> __ctx, 
                      Functional_GenericCallback1<DeleteGroupResponse> __responseCb, 
                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                      Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteGroup(__req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, 
                      java.util.Map<String, String> __ctx, 
                      Functional_GenericCallback1<DeleteGroupResponse> __responseCb, 
                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                      Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                      Functional_BoolCallback __sentCb)
    {
        return begin_deleteGroup(__req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, 
                      java.util.Map<String, String> __explicitCtx, 
                      boolean __explicitCtxSet, 
                      boolean __synchronous, 
                      Functional_GenericCallback1<DeleteGroupResponse> __responseCb, 
                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                      Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                      Functional_BoolCallback __sentCb)
    {
        // The anonymous subclass binds __completed to the deleteGroup completion helper, so
        // replies are unmarshalled as DeleteGroupResponse.
        return begin_deleteGroup(__req, __explicitCtx, __explicitCtxSet, __synchronous, new Functional_TwowayCallbackArg1UE<DeleteGroupResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    GroupMessagePrxHelper.__deleteGroup_completed(this, __result);
                }
            });
    }

    private AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The operation runs with OperationMode.Normal, so it is not marked idempotent and a
        // failed send is not retried in a way that could repeat a completed delete.
        __checkAsyncTwowayOnly("deleteGroup");
        OutgoingAsync __result = getOutgoingAsync("deleteGroup", __cb);
        try
        {
            __result.prepare("deleteGroup", Ice.OperationMode.Normal, __explicitCtx, __explicitCtxSet, __synchronous);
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

    public void
    end_deleteGroup(DeleteGroupResponseHolder __ret, AsyncResult __result)
        throws KK.KKException
    {
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "deleteGroup");
        try
        {
            // As in the other end_ methods, only a reply carrying a user exception gets past this
            // test. KKException is rethrown as is, and any other user exception is wrapped.
            if(!__og.__wait()) // Wait for the exception to propagate.
            {
                try
                {
                    __og.throwUserException();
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
            BasicStream __is = __og.startReadParams();
            __ret.value = new DeleteGroupResponse();
            __ret.value.__read(__is);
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

    public static void
    __deleteGroup_completed(Ice.TwowayCallbackArg1UE<KK.DeleteGroupResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // The holder is created here so that end_deleteGroup has somewhere to put the reply. Its
        // value is passed to response only when no exception was caught.
        DeleteGroupResponseHolder __ret = new DeleteGroupResponseHolder();
        try
        {
            __proxy.end_deleteGroup(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch (Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch (Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(__ret.value);
    }

    public void
    deleteGroupMember(DeleteGroupMemberRequest __req, DeleteGroupMemberResponseHolder __h)
        throws KKException
    {
        deleteGroupMember(__req, __h, null, false);
    }

    public void
    deleteGroupMember(DeleteGroupMemberRequest __req, DeleteGroupMemberResponseHolder __h, java.util.Map<String, String> __ctx)
        throws KKException
    {
        deleteGroupMember(__req, __h, __ctx, true);
    }

    private void
    deleteGroupMember(DeleteGroupMemberRequest __req, DeleteGroupMemberResponseHolder __h, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        __checkTwowayOnly("deleteGroupMember");
        // Blocks until the deleteGroupMember reply arrives. A KKException from the server is
        // thrown straight to the caller, and other failures come out as Ice local exceptions.
        end_deleteGroupMember(__h, begin_deleteGroupMember(__req, __explicitCtx, __explicitCtxSet, true, null));
    }

    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req)
    {
        return begin_deleteGroupMember(__req, null, false, false, null);
    }

    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_deleteGroupMember(__req, __ctx, true, false, null);
    }

    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, Ice.Callback __cb)
    {
        return begin_deleteGroupMember(__req, null, false, false, __cb);
    }

    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deleteGroupMember(__req, __ctx, true, false, __cb);
    }

    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, Callback_GroupMessage_deleteGroupMember __cb)
    {
        return begin_deleteGroupMember(__req, null, false, false, __cb);
    }

    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_deleteGroupMember __cb)
    {
        return begin_deleteGroupMember(__req, __ctx, true, false, __cb);
    }

    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, 
                            Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, 
                            Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                            Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteGroupMember(__req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, 
                            Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, 
                            Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                            Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                            Functional_BoolCallback __sentCb)
    {
        return begin_deleteGroupMember(__req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, 
                            java.util.Map<String, String> __ctx, 
                            Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, 
                            Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                            Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteGroupMember(__req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, 
                            java.util.Map<String, String> __ctx, 
                            Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, 
                            Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                            Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                            Functional_BoolCallback __sentCb)
    {
        return begin_deleteGroupMember(__req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, 
                            java.util.Map<String, String> __explicitCtx, 
                            boolean __explicitCtxSet, 
                            boolean __synchronous, 
                            Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, 
                            Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                            Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                            Functional_BoolCallback __sentCb)
    {
        return begin_deleteGroupMember(__req, __explicitCtx, __explicitCtxSet, __synchronous, new Functional_TwowayCallbackArg1UE<DeleteGroupMemberResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    GroupMessagePrxHelper.__deleteGroupMember_completed(this, __result);
                }
            });
    }

    private AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("deleteGroupMember");
        OutgoingAsync __result = getOutgoingAsync("deleteGroupMember", __cb);
        try
        {
            // The operation name given to prepare must match the name passed to getOutgoingAsync
            // and to OutgoingAsync.check in end_deleteGroupMember. Otherwise check rejects the
            // result.
            __result.prepare("deleteGroupMember", Ice.OperationMode.Normal, __explicitCtx, __explicitCtxSet, __synchronous);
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

    public void
    end_deleteGroupMember(DeleteGroupMemberResponseHolder __ret, AsyncResult __result)
        throws KK.KKException
    {
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "deleteGroupMember");
        try
        {
            if(!__og.__wait()) // Wait for the exception to propagate.
            {
                try
                {
                    __og.throwUserException();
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
            BasicStream __is = __og.startReadParams();
            __ret.value = new DeleteGroupMemberResponse();
            __ret.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // The buffers are returned to the cache only after reading is finished, because
                // the reply stream is read from those same buffers.
                __og.cacheMessageBuffers();
            }
        }
    }

    public static void
    __deleteGroupMember_completed(Ice.TwowayCallbackArg1UE<KK.DeleteGroupMemberResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        DeleteGroupMemberResponseHolder __ret = new DeleteGroupMemberResponseHolder();
        try
        {
            __proxy.end_deleteGroupMember(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch (Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch (Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(__ret.value);
    }

    public void
    denyApply(DenyApplyRequest __req, DenyApplyResponseHolder __h)
        throws KKException
    {
        // Same layout as the other operations: null with false selects the proxy's own context for
        // denyApply.
        denyApply(__req, __h, null, false);
    }

    public void
    denyApply(DenyApplyRequest __req, DenyApplyResponseHolder __h, java.util.Map<String, String> __ctx)
        throws KKException
    {
        denyApply(__req, __h, __ctx, true);
    }

    private void
    denyApply(DenyApplyRequest __req, DenyApplyResponseHolder __h, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        __checkTwowayOnly("denyApply");
        end_denyApply(__h, begin_denyApply(__req, __explicitCtx, __explicitCtxSet, true, null));
    }

    public AsyncResult
    begin_denyApply(DenyApplyRequest __req)
    {
        return begin_denyApply(__req, null, false, false, null);
    }

    public AsyncResult
    begin_denyApply(DenyApplyRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_denyApply(__req, __ctx, true, false, null);
    }

    public AsyncResult
    begin_denyApply(DenyApplyRequest __req, Ice.Callback __cb)
    {
        // A generic Ice.Callback receives the AsyncResult itself and must call end_denyApply to
        // obtain the reply or the exception.
        return begin_denyApply(__req, null, false, false, __cb);
    }

}
