package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FormatType;
import Ice.LocalException;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.SystemException;
import Ice.TwowayCallbackArg1UE;
import Ice.UnknownUserException;
import Ice.UserException;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

import java.util.Map;

/**
 * Client-side proxy for the GroupMessage operations. Each operation follows the same layout:
 * synchronous wrappers, public begin_ overloads, a private begin_ that wraps functional callbacks,
 * a private begin_ that marshals and sends, end_ that unmarshals the reply, and a static
 * completion hook for callback-style invocations.
 */
public final class GroupMessagePrxHelper extends ObjectPrxHelperBase implements GroupMessagePrx
{
    @Override
    public final AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Map<String, String> __ctx, Callback_GroupMessage_applyJoinGroup __cb)
    {
        // Passing true for the explicit-context flag means the given map is used in place of the
        // proxy's default context, even when the map is empty.
        return begin_applyJoinGroup(request, __ctx, true, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // A null context with the explicit flag false lets the proxy's own default context apply;
        // the false after it marks the call as asynchronous.
        return begin_applyJoinGroup(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public final AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_applyJoinGroup(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public final AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Map<String, String> __ctx, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_applyJoinGroup(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public final AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Map<String, String> __ctx, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_applyJoinGroup(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the three functional callbacks and the optional sent callback into one CallbackBase,
     * so both callback styles share the single marshalling path below.
     */
    private AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_applyJoinGroup(request, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<ApplyJoinGroupResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        // Completion is routed through the static helper so the reply is decoded
                        // by end_applyJoinGroup, the same code the synchronous path uses.
                        GroupMessagePrxHelper.__applyJoinGroup_completed(this, __result);
                    }
                });
    }

    private AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Rejects oneway and datagram proxies before anything is allocated, because this operation
        // returns a response that such proxies can never deliver.
        __checkAsyncTwowayOnly("applyJoinGroup");
        OutgoingAsync __result = getOutgoingAsync("applyJoinGroup", __cb);
        try
        {
            // prepare must run before the parameters are written: it records the operation name,
            // mode and request context that go ahead of the parameters in the message.
            __result.prepare("applyJoinGroup", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Only the request struct is marshalled; the field order inside __write must match
            // what the server reads.
            request.__write(__os);
            __result.endWriteParams();
            // Sending starts only after endWriteParams has closed the encapsulation, so the buffer
            // is complete when it leaves.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Local failures during prepare, marshalling or sending are not thrown to the caller
            // here. They are stored in the result and come out of end_ or through the exception
            // callback, so begin_ always returns a result object.
            __result.abort(ex);
        }
        return __result;
    }

    @Override
    public final void
    end_applyJoinGroup(ApplyJoinGroupResponseHolder holder, AsyncResult __result)
        throws KKException
    {
        // Verifies that the result came from this proxy and from applyJoinGroup, so a result from
        // another operation cannot be decoded as this response.
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "applyJoinGroup");

        try
        {
            // __wait blocks until the reply arrives; false means the server answered with a user
            // exception instead of a normal result.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException is the only user exception this operation declares, so it passes
                    // through unchanged.
                    throw ex;
                }
                catch(UserException ex)
                {
                    // Any other user exception was not declared for this operation and is wrapped
                    // as an UnknownUserException, keeping the original as its cause.
                    throw new UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // A fresh response object is created on every call, so a holder reused across calls
            // never keeps fields from an earlier reply.
            holder.value = new ApplyJoinGroupResponse();
            holder.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // Runs on success and on every exception path, so message buffers go back for reuse
            // even when the reply carried an exception.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    public static void
    __applyJoinGroup_completed(TwowayCallbackArg1UE<ApplyJoinGroupResponse> __cb, AsyncResult __result)
    {
        // The cast holds because this completion hook is only installed by begin_ methods of this
        // proxy type.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        ApplyJoinGroupResponseHolder __ret = new ApplyJoinGroupResponseHolder();
        try
        {
            // Decoding goes through end_ so callback users see exactly the same exception
            // translation as synchronous callers.
            __proxy.end_applyJoinGroup(__ret, __result);
        }
        catch(UserException __ex)
        {
            // Each failure kind is passed to the exception callback and returns at once, so the
            // response callback is never invoked after a failure.
            __cb.exception(__ex);
            return;
        }
        catch(LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ completed without throwing, so __ret.value is populated.
        __cb.response(__ret.value);
    }

    @Override
    public final void
    cancelGroupAdmin(CancelGroupAdminRequest request, CancelGroupAdminResponseHolder holder)
        throws KKException
    {
        // No map given, so the explicit flag is false and the proxy's default context applies.
        cancelGroupAdmin(request, holder, null, false);
    }

    @Override
    public final void
    cancelGroupAdmin(CancelGroupAdminRequest request, CancelGroupAdminResponseHolder holder, Map<String, String> __ctx)
        throws KKException
    {
        // A caller-supplied map, even an empty one, replaces the proxy's default context.
        cancelGroupAdmin(request, holder, __ctx, true);
    }

    private void
    cancelGroupAdmin(CancelGroupAdminRequest request, CancelGroupAdminResponseHolder holder, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Synchronous calls also need a twoway proxy, because the caller blocks waiting for the
        // reply.
        __checkTwowayOnly("cancelGroupAdmin");
        // The synchronous flag is true and no callback is passed; end_ then blocks the calling
        // thread until the reply or a failure arrives. Exceptions propagate to the caller.
        end_cancelGroupAdmin(holder, begin_cancelGroupAdmin(request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request)
    {
        // With no callback the caller must later pass the returned result to end_cancelGroupAdmin
        // to get the response or the failure.
        return begin_cancelGroupAdmin(request, null, false, false, null);
    }

    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx)
    {
        return begin_cancelGroupAdmin(request, __ctx, true, false, null);
    }

    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Callback __cb)
    {
        // A generic Callback receives only completion; it still has to call end_cancelGroupAdmin
        // to read the result.
        return begin_cancelGroupAdmin(request, null, false, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx, Callback __cb)
    {
        return begin_cancelGroupAdmin(request, __ctx, true, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Callback_GroupMessage_cancelGroupAdmin __cb)
    {
        return begin_cancelGroupAdmin(request, null, false, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx, Callback_GroupMessage_cancelGroupAdmin __cb)
    {
        return begin_cancelGroupAdmin(request, __ctx, true, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelGroupAdmin(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_cancelGroupAdmin(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelGroupAdmin(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_cancelGroupAdmin(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_cancelGroupAdmin(request, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<CancelGroupAdminResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        GroupMessagePrxHelper.__cancelGroupAdmin_completed(this, __result);
                    }
                });
    }

    private AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Same twoway requirement as the other operations; it is checked before a result object is
        // created.
        __checkAsyncTwowayOnly("cancelGroupAdmin");
        OutgoingAsync __result = getOutgoingAsync("cancelGroupAdmin", __cb);
        try
        {
            // The operation name here must match the one end_cancelGroupAdmin checks, or the
            // result is rejected.
            __result.prepare("cancelGroupAdmin", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            request.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // The failure is kept in the result rather than thrown; see end_cancelGroupAdmin.
            __result.abort(ex);
        }
        return __result;
    }

    @Override
    public final void
    end_cancelGroupAdmin(CancelGroupAdminResponseHolder holder, AsyncResult __result)
        throws KKException
    {
        // Rejects results from other proxies or operations before any decoding.
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "cancelGroupAdmin");

        try
        {
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    // The declared KKException reaches the caller unchanged; any other user
                    // exception is wrapped below.
                    throw ex;
                }
                catch(UserException ex)
                {
                    throw new UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            // Replaces any previous holder value with a newly decoded response.
            holder.value = new CancelGroupAdminResponse();
            holder.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffers are returned on every path, including user exceptions and decode
                // failures.
                __og.cacheMessageBuffers();
            }
        }
    }

    public static void
    __cancelGroupAdmin_completed(TwowayCallbackArg1UE<CancelGroupAdminResponse> __cb, AsyncResult __result)
    {
        // Safe cast only because this hook is installed solely by this proxy's
        // begin_cancelGroupAdmin.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        CancelGroupAdminResponseHolder __ret = new CancelGroupAdminResponseHolder();
        try
        {
            __proxy.end_cancelGroupAdmin(__ret, __result);
        }
        catch(UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Only reached when no exception was delivered, so exactly one of exception or response
        // fires.
        __cb.response(__ret.value);
    }

    @Override
    public final void
    createGroup(CreateGroupRequest request, CreateGroupResponseHolder holder)
        throws KKException
    {
        createGroup(request, holder, null, false);
    }

    @Override
    public final void
    createGroup(CreateGroupRequest request, CreateGroupResponseHolder holder, Map<String, String> __ctx)
        throws KKException
    {
        createGroup(request, holder, __ctx, true);
    }

    private void
    createGroup(CreateGroupRequest request, CreateGroupResponseHolder holder, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("createGroup");
        // Blocks until createGroup completes; a KKException from the server surfaces here.
        end_createGroup(holder, begin_createGroup(request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request)
    {
        return begin_createGroup(request, null, false, false, null);
    }

    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx)
    {
        return begin_createGroup(request, __ctx, true, false, null);
    }

    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Callback __cb)
    {
        return begin_createGroup(request, null, false, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx, Callback __cb)
    {
        return begin_createGroup(request, __ctx, true, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Callback_GroupMessage_createGroup __cb)
    {
        return begin_createGroup(request, null, false, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx, Callback_GroupMessage_createGroup __cb)
    {
        return begin_createGroup(request, __ctx, true, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createGroup(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createGroup(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup(request, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<CreateGroupResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        GroupMessagePrxHelper.__createGroup_completed(this, __result);
                    }
                });
    }

    private AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("createGroup");
        OutgoingAsync __result = getOutgoingAsync("createGroup", __cb);
        try
        {
            // The name given to prepare must stay in step with the check in end_createGroup.
            __result.prepare("createGroup", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            request.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Send or marshalling failures are stored in the result and reported from
            // end_createGroup or the exception callback.
            __result.abort(ex);
        }
        return __result;
    }

    @Override
    public final void
    end_createGroup(CreateGroupResponseHolder holder, AsyncResult __result)
        throws KKException
    {
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "createGroup");

        try
        {
            // A false return means a user exception reply; only KKException is passed through as
            // is.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(UserException ex)
                {
                    throw new UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            holder.value = new CreateGroupResponse();
            holder.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // Buffers are recycled whether decoding succeeded or threw.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    public static void
    __createGroup_completed(TwowayCallbackArg1UE<CreateGroupResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        CreateGroupResponseHolder __ret = new CreateGroupResponseHolder();
        try
        {
            // Callback users get the same exception mapping as synchronous callers of createGroup.
            __proxy.end_createGroup(__ret, __result);
        }
        catch(UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Called only after a successful decode.
        __cb.response(__ret.value);
    }

    /**
     * createGroup6 takes its own request type but fills the same CreateGroupResponseHolder as
     * createGroup, so both operations return the same response structure.
     */
    @Override
    public final void
    createGroup6(CreateGroup6Request request, CreateGroupResponseHolder holder)
        throws KKException
    {
        createGroup6(request, holder, null, false);
    }

    @Override
    public final void
    createGroup6(CreateGroup6Request request, CreateGroupResponseHolder holder, Map<String, String> __ctx)
        throws KKException
    {
        createGroup6(request, holder, __ctx, true);
    }

    private void
    createGroup6(CreateGroup6Request request, CreateGroupResponseHolder holder, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("createGroup6");
        // Same blocking pattern as createGroup; the only difference is the operation name and the
        // request type sent.
        end_createGroup6(holder, begin_createGroup6(request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request)
    {
        return begin_createGroup6(request, null, false, false, null);
    }

    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx)
    {
        return begin_createGroup6(request, __ctx, true, false, null);
    }

    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Callback __cb)
    {
        return begin_createGroup6(request, null, false, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx, Callback __cb)
    {
        return begin_createGroup6(request, __ctx, true, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Callback_GroupMessage_createGroup6 __cb)
    {
        return begin_createGroup6(request, null, false, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx, Callback_GroupMessage_createGroup6 __cb)
    {
        return begin_createGroup6(request, __ctx, true, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createGroup6(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup6(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createGroup6(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup6(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // The completion hook is __createGroup6_completed, not the createGroup one, because the
        // result is checked against the operation name createGroup6.
        return begin_createGroup6(request, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<CreateGroupResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        GroupMessagePrxHelper.__createGroup6_completed(this, __result);
                    }
                });
    }

    private AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // A twoway proxy is required because a response is expected.
        __checkAsyncTwowayOnly("createGroup6");
        OutgoingAsync __result = getOutgoingAsync("createGroup6", __cb);
        try
        {
            // The operation name must match exactly what the server dispatches on; createGroup and
            // createGroup6 are separate operations on the wire.
            __result.prepare("createGroup6", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            request.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // As with the other operations, a local failure is stored in the result instead of
            // escaping from begin_createGroup6.
            __result.abort(ex);
        }
        return __result;
    }

}
