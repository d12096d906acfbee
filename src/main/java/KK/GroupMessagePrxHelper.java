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
 * Implements GroupMessagePrx on top of ObjectPrxHelperBase, which supplies the invocation
 * machinery used throughout (__checkTwowayOnly, __checkAsyncTwowayOnly, getOutgoingAsync,
 * checkedCastImpl, uncheckedCastImpl). It declares no instance fields, so all per-call state sits
 * in the OutgoingAsync that each begin_ obtains.
 */
public final class GroupMessagePrxHelper extends Ice.ObjectPrxHelperBase implements GroupMessagePrx
{
    /**
     * These are the operation names written into each request header. The server dispatches on
     * this exact text, and OutgoingAsync.check compares it again in end_, so a constant must match
     * both the remote operation and the name its begin_ uses.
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
    /**
     * This is the Java serialization version for this proxy class. Changing it makes previously
     * serialized instances incompatible.
     */
    public static final long serialVersionUID = 0L;
    /**
     * These are the Ice type ids, with the base ::Ice::Object first. Index 1 is this interface's
     * id: ice_staticId returns it, and checkedCast asks the remote object to confirm it.
     */
    public static final String[] __ids = {"::Ice::Object", "::KK::GroupMessage"};

    /**
     * Blocking addGroupAdmin that uses the proxy's own context. When it returns normally,
     * rsp.value holds the decoded reply; when the server raises KKException, that exception
     * propagates to the caller.
     */
    public void addGroupAdmin(AddGroupAdminRequest req, AddGroupAdminResponseHolder rsp)
        throws KKException
    {
        // false marks the context as not explicit, so prepare ignores the null map and falls back
        // to the proxy's configured context.
        addGroupAdmin(req, rsp, null, false);
    }

    /**
     * Blocking variant that sends a caller-supplied context map with the request instead of the
     * proxy's default.
     */
    public void addGroupAdmin(AddGroupAdminRequest req, AddGroupAdminResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // true tells prepare to send exactly the map the caller gave rather than the proxy's
        // context.
        addGroupAdmin(req, rsp, __ctx, true);
    }

    /**
     * Shared body of both blocking forms; __explicitCtx records which public overload was used.
     */
    private void addGroupAdmin(AddGroupAdminRequest req, AddGroupAdminResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects the call before anything is sent when the proxy is not two-way (for example
        // oneway or datagram), because a reply is required to fill rsp.
        __checkTwowayOnly(__addGroupAdmin_name);
        // Runs the asynchronous path and immediately waits on it: begin_ is called with
        // synchronous=true and no callback, then end_ blocks on that same result and either fills
        // rsp or throws.
        end_addGroupAdmin(rsp, begin_addGroupAdmin(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts the call with no context and no callback. The caller must later hand the returned
     * result to end_addGroupAdmin to get the response or the exception.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req)
    {
        // Trace: (req, null, false, false, null) means no map, proxy context used, not a blocking
        // call, no callback object.
        return begin_addGroupAdmin(req, null, false, false, null);
    }

    /**
     * Asynchronous start with an explicit context. The result still has to be collected with
     * end_addGroupAdmin.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx)
    {
        // Trace: (req, ctx, true, false, null) means ctx is sent as given and no callback is
        // attached.
        return begin_addGroupAdmin(req, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form. The callback is given the AsyncResult on completion and is
     * expected to call end_addGroupAdmin with it itself.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, Ice.Callback __cb)
    {
        // The callback object is passed through unchanged as the CallbackBase of the core begin_.
        return begin_addGroupAdmin(req, null, false, false, __cb);
    }

    /**
     * Generic callback combined with an explicit context.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_addGroupAdmin(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form; Callback_GroupMessage_addGroupAdmin is a CallbackBase, so it goes
     * straight to the core begin_ without wrapping.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, Callback_GroupMessage_addGroupAdmin __cb)
    {
        return begin_addGroupAdmin(req, null, false, false, __cb);
    }

    /**
     * Typed callback plus an explicit context map.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx, Callback_GroupMessage_addGroupAdmin __cb)
    {
        return begin_addGroupAdmin(req, __ctx, true, false, __cb);
    }

    /**
     * Functional form with separate handlers for the decoded response, a user exception, and any
     * other Ice exception. No sent handler is given, so null is forwarded in its place.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addGroupAdmin(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Adds __sentCb, which the runtime notifies once the request has been handed to the transport.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addGroupAdmin(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with an explicit context and no sent handler.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addGroupAdmin(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Full functional form: explicit context plus all four handlers.
     */
    public Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addGroupAdmin(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the loose functional handlers into one CallbackBase that the core begin_ can carry.
     */
    private Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<AddGroupAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous subclass only supplies __completed, which the runtime calls when the
        // invocation finishes.
        return begin_addGroupAdmin(req, __ctx, __explicitCtx, __synchronous,
                                   new Functional_TwowayCallbackArg1UE<AddGroupAdminResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                   {
                                      public final void __completed(Ice.AsyncResult __result)
                                      {
                                        // Hands the wrapper itself and the result to the static
                                        // completion method, which reads the reply and calls the
                                        // matching handler.
                                        GroupMessagePrxHelper.__addGroupAdmin_completed(this, __result);
                                      }
                                   });
    }

    /**
     * Core of every addGroupAdmin entry point: builds, marshals and sends the request, and returns
     * its AsyncResult.
     */
    private Ice.AsyncResult begin_addGroupAdmin(AddGroupAdminRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check for the asynchronous path. It runs before any result exists, so a one-way
        // proxy fails right here in begin_.
        __checkAsyncTwowayOnly(__addGroupAdmin_name);
        // Obtains the OutgoingAsync for this proxy, operation name and callback (null for the
        // blocking and no-callback forms). This same object is returned to the caller as the
        // AsyncResult.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__addGroupAdmin_name, __cb);
        try
        {
            // Writes the request header: operation name; Normal mode, meaning not declared
            // idempotent; the context chosen by the explicit flag; and whether a thread will block
            // on the result.
            __result.prepare(__addGroupAdmin_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter encapsulation in the default format. The stream it returns is
            // where the in-parameters go.
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct is the only in-parameter and marshals its own fields.
            req.__write(__os);
            // Closes the encapsulation so its size is fixed before the message is sent.
            __result.endWriteParams();
            // Sends the request. Completion is reported later through the result, not through the
            // return value here.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // An Ice exception raised while preparing, marshalling or sending is stored on the
            // result instead of escaping. The caller still receives a result and sees the failure
            // from end_ or through its callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects the outcome of a call started by any begin_addGroupAdmin. It blocks if the reply
     * has not arrived, then either throws or stores the decoded response in rsp.
     */
    public void end_addGroupAdmin(AddGroupAdminResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // Verifies that the result belongs to this proxy and to the addGroupAdmin operation. A
        // result from another operation or proxy is rejected here.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __addGroupAdmin_name);
        try
        {
            // Blocks until the call completes. It returns false when the server replied with a
            // user exception; local failures such as transport errors are thrown from this call.
            if(!__og.__wait())
            {
                try
                {
                    // Unmarshals the user exception carried in the reply and throws it, so one of
                    // the catches below handles it.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception the method declares, so it passes
                    // through unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception type becomes an UnknownUserException. That
                    // exception is unchecked and keeps the original type name from ice_name(),
                    // which is needed because the signature cannot declare other types.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path: positions the reply stream at the out-parameters.
            BasicStream __is = __og.startReadParams();
            // A fresh response object replaces whatever the holder held before. After a successful
            // call the holder always contains the reply just read.
            rsp.value = new AddGroupAdminResponse();
            // The response struct reads its own fields in the order the server wrote them.
            rsp.value.__read(__is);
            // Closes the reply encapsulation after the struct has been read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Runs on success and on every exception path, so the call's message buffers are
                // returned for reuse by later invocations.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for the functional form. It is called from the wrapper's __completed once
     * the reply is in, decodes it through end_, and routes the outcome to the wrapped handlers.
     */
    public static void __addGroupAdmin_completed(Ice.TwowayCallbackArg1UE<AddGroupAdminResponse> __cb, Ice.AsyncResult __result)
    {
        // The result remembers which proxy started the call. Casting that proxy back lets end_ be
        // called through the interface.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Holder local to this completion; only its value is handed to the response handler.
        AddGroupAdminResponseHolder rsp = new AddGroupAdminResponseHolder();
        try
        {
            // Completion has already happened by this point, so end_ does not wait here. It only
            // rethrows the failure or decodes the reply.
            __proxy.end_addGroupAdmin(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // The three catches look alike, but each one binds a different exception overload of
            // the callback through the caught static type. A KKException arrives here and reaches
            // the user-exception handler.
            __cb.exception(__ex);
            // Returning keeps the response handler from also running after a failure.
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Catches UnknownUserException, which end_ produces for undeclared user exceptions,
            // along with transport and other local failures.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // Remaining Ice system exceptions go to the system-exception overload.
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ returned normally, so the response handler always receives a
        // fully decoded value.
        __cb.response(rsp.value);
    }

    /**
     * Operation name for addGroupMember, declared beside its methods. Both the core begin_ and the
     * check in end_addGroupMember use it, so they cannot drift apart.
     */
    private static final String __addGroupMember_name = "addGroupMember";

    /**
     * Blocking addGroupMember with the proxy's default context. On normal return rsp.value holds
     * the AddGroupMemberResponse; a server-side KKException propagates.
     */
    public void addGroupMember(AddGroupMemberRequest req, AddGroupMemberResponseHolder rsp)
        throws KKException
    {
        // false for the explicit flag means the null map is ignored and the proxy's context is
        // sent.
        addGroupMember(req, rsp, null, false);
    }

    /**
     * Blocking form with a per-call context that replaces the proxy's default for this request
     * only.
     */
    public void addGroupMember(AddGroupMemberRequest req, AddGroupMemberResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        addGroupMember(req, rsp, __ctx, true);
    }

    /**
     * Shared body of both blocking forms; __explicitCtx says whether the map came from the caller.
     */
    private void addGroupMember(AddGroupMemberRequest req, AddGroupMemberResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails before any request is built if the proxy cannot receive replies.
        __checkTwowayOnly(__addGroupMember_name);
        // end_addGroupMember blocks on the result that begin_ just returned. synchronous=true
        // tells the runtime that a thread is waiting on this call.
        end_addGroupMember(rsp, begin_addGroupMember(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start without context or callback; the returned result must go to
     * end_addGroupMember.
     */
    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req)
    {
        // Trace: no map, flag false so the proxy context is used, not synchronous, callback null.
        return begin_addGroupMember(req, null, false, false, null);
    }

    /**
     * Explicit-context start; it is still collected with end_addGroupMember.
     */
    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_addGroupMember(req, __ctx, true, false, null);
    }

    /**
     * Ice.Callback form. The callback gets the AsyncResult and must call end_addGroupMember itself
     * to read the reply.
     */
    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, Ice.Callback __cb)
    {
        return begin_addGroupMember(req, null, false, false, __cb);
    }

    /**
     * Generic callback combined with a caller context; the flag passed is true.
     */
    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_addGroupMember(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form; the callback is already a CallbackBase and is passed through unwrapped.
     */
    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, Callback_GroupMessage_addGroupMember __cb)
    {
        return begin_addGroupMember(req, null, false, false, __cb);
    }

    /**
     * Typed callback with a caller context.
     */
    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx, Callback_GroupMessage_addGroupMember __cb)
    {
        return begin_addGroupMember(req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers for response, user exception and other exceptions; null stands in for
     * the sent handler.
     */
    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addGroupMember(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * The same handlers plus __sentCb, which is notified once the request leaves for the
     * transport.
     */
    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addGroupMember(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a caller context and no sent handler.
     */
    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addGroupMember(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Caller context together with all four functional handlers.
     */
    public Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addGroupMember(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the functional handlers into a single CallbackBase for the core begin_.
     */
    private Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<AddGroupMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous subclass overrides only __completed, which the runtime calls when the call
        // ends.
        return begin_addGroupMember(req, __ctx, __explicitCtx, __synchronous,
                                   new Functional_TwowayCallbackArg1UE<AddGroupMemberResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                   {
                                      public final void __completed(Ice.AsyncResult __result)
                                      {
                                        // Sends the finished call to __addGroupMember_completed,
                                        // which decodes it and chooses the handler.
                                        GroupMessagePrxHelper.__addGroupMember_completed(this, __result);
                                      }
                                   });
    }

    /**
     * Core begin_ for addGroupMember: every public begin_ and the blocking path end up here.
     */
    private Ice.AsyncResult begin_addGroupMember(AddGroupMemberRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The two-way check happens before the OutgoingAsync exists, so a one-way proxy fails in
        // begin_ itself rather than later.
        __checkAsyncTwowayOnly(__addGroupMember_name);
        // Per-call invocation object tied to this proxy, the operation name and the callback; it
        // is also the AsyncResult handed back.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__addGroupMember_name, __cb);
        try
        {
            // Header with the operation name, Normal (non-idempotent) mode, the context chosen by
            // the flag, and the blocking marker.
            __result.prepare(__addGroupMember_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Starts the in-parameter encapsulation in the default format.
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the AddGroupMemberRequest struct, the operation's only argument.
            req.__write(__os);
            // Seals the encapsulation so its length is known before sending.
            __result.endWriteParams();
            // Dispatches the request; the outcome is delivered through the result.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Marshalling or send failures are stored on the result, so they appear from
            // end_addGroupMember or the callback instead of from begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for the addGroupMember reply if it is still pending, then throws or fills rsp.value.
     */
    public void end_addGroupMember(AddGroupMemberResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // Confirms that the result was produced by this proxy for addGroupMember before anything
        // is read from it.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __addGroupMember_name);
        try
        {
            // A false return means the reply holds a user exception. Local failures are thrown
            // directly by __wait.
            if(!__og.__wait())
            {
                try
                {
                    // Decodes the reply's user exception and throws it into the catches below.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // The declared KKException is rethrown as it is.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // An undeclared user exception is wrapped in the unchecked
                    // UnknownUserException, keeping its type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reply succeeded: the stream is positioned at the out-parameters.
            BasicStream __is = __og.startReadParams();
            // A new response object always overwrites the previous holder value.
            rsp.value = new AddGroupMemberResponse();
            // Reads the response fields in wire order.
            rsp.value.__read(__is);
            // Ends the reply encapsulation once the struct is consumed.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // In the finally block, so buffers are released whether decoding succeeded or an
                // exception is leaving.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion routine used by the functional wrapper for addGroupMember.
     */
    public static void __addGroupMember_completed(Ice.TwowayCallbackArg1UE<AddGroupMemberResponse> __cb, Ice.AsyncResult __result)
    {
        // Recovers the originating proxy from the result to call end_ through the interface.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Fresh holder receiving the decoded response for this completion.
        AddGroupMemberResponseHolder rsp = new AddGroupMemberResponseHolder();
        try
        {
            // The reply has already arrived, so this call only decodes or rethrows.
            __proxy.end_addGroupMember(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exceptions, in practice KKException since end_ wraps any other type, go to the
            // user-exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // UnknownUserException and other local exceptions are passed on via the LocalException
            // overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions take their own overload; each catch's static type selects which
            // one runs.
            __cb.exception(__ex);
            return;
        }
        // Response handler runs only after a successful end_, with the holder's value.
        __cb.response(rsp.value);
    }

    /**
     * Operation name constant for agreeApply; the core begin_ and end_agreeApply's check both read
     * it.
     */
    private static final String __agreeApply_name = "agreeApply";

    /**
     * Blocking agreeApply with the proxy's default context; fills rsp.value or throws KKException.
     */
    public void agreeApply(AgreeApplyRequest req, AgreeApplyResponseHolder rsp)
        throws KKException
    {
        // Explicit flag false, so the null context is replaced by the proxy's own.
        agreeApply(req, rsp, null, false);
    }

    /**
     * Blocking agreeApply with a caller-provided context map.
     */
    public void agreeApply(AgreeApplyRequest req, AgreeApplyResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // The map is marked explicit so prepare sends it instead of the proxy context.
        agreeApply(req, rsp, __ctx, true);
    }

    /**
     * Common blocking body for agreeApply.
     */
    private void agreeApply(AgreeApplyRequest req, AgreeApplyResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Guard against one-way or datagram proxies, which could never return the response.
        __checkTwowayOnly(__agreeApply_name);
        // Asynchronous call followed by an immediate blocking end_, with synchronous=true and no
        // callback.
        end_agreeApply(rsp, begin_agreeApply(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; pair the returned result with end_agreeApply.
     */
    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req)
    {
        // Trace: (req, null, false, false, null) means default context and nothing notified on
        // completion.
        return begin_agreeApply(req, null, false, false, null);
    }

    /**
     * Non-blocking start that sends the given context.
     */
    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_agreeApply(req, __ctx, true, false, null);
    }

    /**
     * Generic callback form; completion hands the AsyncResult to the callback, which calls
     * end_agreeApply.
     */
    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, Ice.Callback __cb)
    {
        return begin_agreeApply(req, null, false, false, __cb);
    }

    /**
     * Generic callback with an explicit context.
     */
    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_agreeApply(req, __ctx, true, false, __cb);
    }

    /**
     * Typed agreeApply callback, forwarded unwrapped as a CallbackBase.
     */
    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, Callback_GroupMessage_agreeApply __cb)
    {
        return begin_agreeApply(req, null, false, false, __cb);
    }

    /**
     * Typed callback together with an explicit context.
     */
    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx, Callback_GroupMessage_agreeApply __cb)
    {
        return begin_agreeApply(req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers without a sent handler, which is forwarded as null.
     */
    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_agreeApply(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Functional handlers including the sent notification.
     */
    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_agreeApply(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a caller context.
     */
    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_agreeApply(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Caller context together with all four handlers.
     */
    public Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_agreeApply(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Turns the functional handlers into one CallbackBase.
     */
    private Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<AgreeApplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Its __completed override is what the runtime invokes when the reply, or a failure,
        // arrives.
        return begin_agreeApply(req, __ctx, __explicitCtx, __synchronous,
                                   new Functional_TwowayCallbackArg1UE<AgreeApplyResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                   {
                                      public final void __completed(Ice.AsyncResult __result)
                                      {
                                        // Delegates decoding and handler selection to
                                        // __agreeApply_completed.
                                        GroupMessagePrxHelper.__agreeApply_completed(this, __result);
                                      }
                                   });
    }

    /**
     * Single place where an agreeApply request is built and sent.
     */
    private Ice.AsyncResult begin_agreeApply(AgreeApplyRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Checked before a result exists, so a one-way proxy makes begin_ itself fail.
        __checkAsyncTwowayOnly(__agreeApply_name);
        // Creates the invocation object for agreeApply; it is the AsyncResult the caller holds.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__agreeApply_name, __cb);
        try
        {
            // Fills the header: name, Normal mode, the chosen context, and the blocking flag.
            __result.prepare(__agreeApply_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the argument encapsulation in the default format.
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the AgreeApplyRequest struct.
            req.__write(__os);
            // Finishes the encapsulation before invoking.
            __result.endWriteParams();
            // Sends the request and returns without waiting for the reply.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures while building or sending are parked on the result and come back out of
            // end_agreeApply.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes an agreeApply call: waits if needed, then throws or decodes into rsp.
     */
    public void end_agreeApply(AgreeApplyResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // Rejects a result that did not come from this proxy's agreeApply.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __agreeApply_name);
        try
        {
            // false means a user exception is waiting in the reply; other failures are thrown
            // here.
            if(!__og.__wait())
            {
                try
                {
                    // Throws the unmarshalled user exception.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is declared, so it propagates untouched.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Other user exceptions become UnknownUserException, which needs no throws
                    // clause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Start of the successful reply payload.
            BasicStream __is = __og.startReadParams();
            // Holder gets a new response instance for every successful call.
            rsp.value = new AgreeApplyResponse();
            // Decodes the response struct.
            rsp.value.__read(__is);
            // Closes the reply encapsulation.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Always executed, releasing the call's buffers for reuse even when an exception
                // is in flight.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion path for the functional agreeApply overloads.
     */
    public static void __agreeApply_completed(Ice.TwowayCallbackArg1UE<AgreeApplyResponse> __cb, Ice.AsyncResult __result)
    {
        // Casts the result's proxy back to GroupMessagePrx to reach end_agreeApply.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder for this completion only.
        AgreeApplyResponseHolder rsp = new AgreeApplyResponseHolder();
        try
        {
            // Decodes or rethrows without waiting, since completion has already occurred.
            __proxy.end_agreeApply(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Routed to the user-exception overload because of the caught type.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exceptions, including wrapped unknown user exceptions, take the local
            // overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions use their own overload.
            __cb.exception(__ex);
            return;
        }
        // Delivered only after a clean decode.
        __cb.response(rsp.value);
    }

    /**
     * Operation name constant for applyJoinGroup. The methods below write the same text as
     * literals, so all three must stay identical.
     */
    private static final String __applyJoinGroup_name = "applyJoinGroup";

    /**
     * Blocking applyJoinGroup with the proxy's own context; fills rsp.value or propagates
     * KKException.
     */
    public void applyJoinGroup(ApplyJoinGroupRequest req, ApplyJoinGroupResponseHolder rsp)
        throws KKException
    {
        // No explicit context: the proxy's context is sent.
        applyJoinGroup(req, rsp, null, false);
    }

    /**
     * Blocking applyJoinGroup with a caller-supplied context map.
     */
    public void applyJoinGroup(ApplyJoinGroupRequest req, ApplyJoinGroupResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Marks the map as explicit for prepare.
        applyJoinGroup(req, rsp, __ctx, true);
    }

    /**
     * Shared blocking body for applyJoinGroup.
     */
    private void applyJoinGroup(ApplyJoinGroupRequest req, ApplyJoinGroupResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way guard; a reply is required to populate the holder.
        __checkTwowayOnly(__applyJoinGroup_name);
        // Waits inside end_applyJoinGroup on the synchronous, callback-free result from begin_.
        end_applyJoinGroup(rsp, begin_applyJoinGroup(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Plain asynchronous start; collect it with end_applyJoinGroup.
     */
    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest req)
    {
        // Trace: no map, proxy context used, not synchronous, no callback.
        return begin_applyJoinGroup(req, null, false, false, null);
    }

    /**
     * Asynchronous start that sends the given context.
     */
    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_applyJoinGroup(req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it must itself call end_applyJoinGroup with the result it receives.
     */
    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest req, Ice.Callback __cb)
    {
        return begin_applyJoinGroup(req, null, false, false, __cb);
    }

    /**
     * Generic callback with an explicit context.
     */
    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_applyJoinGroup(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through as the CallbackBase.
     */
    public Ice.AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest req, Callback_GroupMessage_applyJoinGroup __cb)
    {
        return begin_applyJoinGroup(req, null, false, false, __cb);
    }
    @Override
    public final AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Map<String, String> __ctx, Callback_GroupMessage_applyJoinGroup __cb)
    {
        // Typed callback with an explicit context; the flag is set true.
        return begin_applyJoinGroup(request, __ctx, true, false, __cb);
    }

    @Override
    public final AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional handlers, sent handler null.
        return begin_applyJoinGroup(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public final AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Functional handlers including the sent notification.
        return begin_applyJoinGroup(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public final AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Map<String, String> __ctx, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional handlers with a caller context.
        return begin_applyJoinGroup(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public final AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Map<String, String> __ctx, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Caller context together with all four handlers.
        return begin_applyJoinGroup(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Wraps the handlers in a Functional_TwowayCallbackArg1UE so the core begin_ can carry
        // them as one CallbackBase.
        return begin_applyJoinGroup(request, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<ApplyJoinGroupResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        // On completion the wrapper defers to __applyJoinGroup_completed to decode
                        // the reply and call the right handler.
                        GroupMessagePrxHelper.__applyJoinGroup_completed(this, __result);
                    }
                });
    }

    /**
     * Builds and sends the applyJoinGroup request for every entry point.
     */
    private AsyncResult
    begin_applyJoinGroup(ApplyJoinGroupRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // The literal must equal the operation name checked in end_applyJoinGroup; a mismatch
        // there would reject the result.
        __checkAsyncTwowayOnly("applyJoinGroup");
        // Invocation object for this call, bound to the proxy and callback.
        OutgoingAsync __result = getOutgoingAsync("applyJoinGroup", __cb);
        try
        {
            // Header: name, non-idempotent Normal mode, chosen context, blocking marker.
            __result.prepare("applyJoinGroup", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Begins the argument encapsulation.
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Marshals ApplyJoinGroupRequest, the only argument.
            request.__write(__os);
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends; the reply is delivered through the result.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Errors are kept on the result, so begin_ still returns and the failure surfaces in
            // end_ or the callback.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Collects an applyJoinGroup result into holder.
     */
    @Override
    public final void
    end_applyJoinGroup(ApplyJoinGroupResponseHolder holder, AsyncResult __result)
        throws KKException
    {
        // The result must come from this proxy and from the name "applyJoinGroup".
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "applyJoinGroup");

        try
        {
            // Waits for completion; false signals a user exception in the reply.
            if(!__og.__wait())
            {
                try
                {
                    // Raises that user exception.
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    // Declared KKException propagates as is.
                    throw ex;
                }
                catch(UserException ex)
                {
                    // Undeclared user exceptions are wrapped in the unchecked UnknownUserException
                    // with their type name.
                    throw new UnknownUserException(ex.ice_name(), ex);
                }
            }
            // Positions at the successful reply's out-parameters.
            BasicStream __is = __og.startReadParams();
            // Overwrites any previous holder value with a new response.
            holder.value = new ApplyJoinGroupResponse();
            // Reads the response struct.
            holder.value.__read(__is);
            // Ends the encapsulation.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffers are recycled whatever the outcome.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion routine for the functional applyJoinGroup overloads.
     */
    public static void
    __applyJoinGroup_completed(TwowayCallbackArg1UE<ApplyJoinGroupResponse> __cb, AsyncResult __result)
    {
        // Uses the proxy that issued the call.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Holder whose value is handed to the response handler.
        ApplyJoinGroupResponseHolder __ret = new ApplyJoinGroupResponseHolder();
        try
        {
            // Already complete, so this only decodes or rethrows.
            __proxy.end_applyJoinGroup(__ret, __result);
        }
        catch(UserException __ex)
        {
            // The UserException overload is chosen by the catch's static type.
            __cb.exception(__ex);
            return;
        }
        catch(LocalException __ex)
        {
            // LocalException overload for transport errors and wrapped unknown user exceptions.
            __cb.exception(__ex);
            return;
        }
        catch(SystemException __ex)
        {
            // SystemException overload.
            __cb.exception(__ex);
            return;
        }
        // Runs only on success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking cancelGroupAdmin with the default proxy context; the decoded reply lands in
     * holder.value.
     */
    @Override
    public final void
    cancelGroupAdmin(CancelGroupAdminRequest request, CancelGroupAdminResponseHolder holder)
        throws KKException
    {
        // Explicit flag false: the proxy context is sent.
        cancelGroupAdmin(request, holder, null, false);
    }

    /**
     * Blocking cancelGroupAdmin with a per-call context.
     */
    @Override
    public final void
    cancelGroupAdmin(CancelGroupAdminRequest request, CancelGroupAdminResponseHolder holder, Map<String, String> __ctx)
        throws KKException
    {
        // The map is sent as the request context.
        cancelGroupAdmin(request, holder, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void
    cancelGroupAdmin(CancelGroupAdminRequest request, CancelGroupAdminResponseHolder holder, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Requires a two-way proxy, since the call expects a CancelGroupAdminResponse back.
        __checkTwowayOnly("cancelGroupAdmin");
        // The begin_ result is immediately waited on by end_cancelGroupAdmin.
        end_cancelGroupAdmin(holder, begin_cancelGroupAdmin(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; finish with end_cancelGroupAdmin.
     */
    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request)
    {
        // Trace: (request, null, false, false, null).
        return begin_cancelGroupAdmin(request, null, false, false, null);
    }

    /**
     * Non-blocking start that sends the given context.
     */
    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx)
    {
        return begin_cancelGroupAdmin(request, __ctx, true, false, null);
    }

    /**
     * Ice.Callback form; the callback calls end_cancelGroupAdmin itself.
     */
    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Callback __cb)
    {
        return begin_cancelGroupAdmin(request, null, false, false, __cb);
    }

    /**
     * Generic callback plus an explicit context.
     */
    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx, Callback __cb)
    {
        return begin_cancelGroupAdmin(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback, forwarded without wrapping.
     */
    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Callback_GroupMessage_cancelGroupAdmin __cb)
    {
        return begin_cancelGroupAdmin(request, null, false, false, __cb);
    }

    /**
     * Typed callback with an explicit context.
     */
    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx, Callback_GroupMessage_cancelGroupAdmin __cb)
    {
        return begin_cancelGroupAdmin(request, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers with no sent handler.
     */
    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelGroupAdmin(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Functional handlers with the sent notification.
     */
    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_cancelGroupAdmin(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers and a caller context.
     */
    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelGroupAdmin(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All four handlers with a caller context.
     */
    @Override
    public final AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_cancelGroupAdmin(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the functional handlers into a CallbackBase.
     */
    private AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Its __completed is invoked by the runtime at the end of the call.
        return begin_cancelGroupAdmin(request, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<CancelGroupAdminResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        // Dispatches to __cancelGroupAdmin_completed for decoding.
                        GroupMessagePrxHelper.__cancelGroupAdmin_completed(this, __result);
                    }
                });
    }

    /**
     * Core request builder for cancelGroupAdmin.
     */
    private AsyncResult
    begin_cancelGroupAdmin(CancelGroupAdminRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Fails in begin_ for one-way proxies, before a result exists.
        __checkAsyncTwowayOnly("cancelGroupAdmin");
        // Creates the per-call OutgoingAsync returned to the caller.
        OutgoingAsync __result = getOutgoingAsync("cancelGroupAdmin", __cb);
        try
        {
            // Header: operation, Normal mode, context, synchronous flag.
            __result.prepare("cancelGroupAdmin", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter encapsulation.
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Writes CancelGroupAdminRequest.
            request.__write(__os);
            // Closes the encapsulation.
            __result.endWriteParams();
            // Sends the request.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Local failures are recorded on the result for end_ or the callback.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Finishes cancelGroupAdmin: waits, then throws or fills holder.
     */
    @Override
    public final void
    end_cancelGroupAdmin(CancelGroupAdminResponseHolder holder, AsyncResult __result)
        throws KKException
    {
        // Rejects results from other proxies or operations.
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "cancelGroupAdmin");

        try
        {
            // false when the reply is a user exception.
            if(!__og.__wait())
            {
                try
                {
                    // Throws the decoded user exception.
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException propagates as declared.
                    throw ex;
                }
                catch(UserException ex)
                {
                    // Other user exceptions are wrapped as UnknownUserException.
                    throw new UnknownUserException(ex.ice_name(), ex);
                }
            }
            // Successful reply; reads the out-parameters from here.
            BasicStream __is = __og.startReadParams();
            // A new response instance is placed in the holder.
            holder.value = new CancelGroupAdminResponse();
            // Decodes it.
            holder.value.__read(__is);
            // Ends the read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Always recycles the buffers.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for cancelGroupAdmin.
     */
    public static void
    __cancelGroupAdmin_completed(TwowayCallbackArg1UE<CancelGroupAdminResponse> __cb, AsyncResult __result)
    {
        // Proxy that made the call, obtained from the result.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Holder for the decoded response.
        CancelGroupAdminResponseHolder __ret = new CancelGroupAdminResponseHolder();
        try
        {
            // Decodes without blocking.
            __proxy.end_cancelGroupAdmin(__ret, __result);
        }
        catch(UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response handler runs after success only.
        __cb.response(__ret.value);
    }

    /**
     * Blocking createGroup with the default context; holder.value receives the
     * CreateGroupResponse.
     */
    @Override
    public final void
    createGroup(CreateGroupRequest request, CreateGroupResponseHolder holder)
        throws KKException
    {
        // The proxy context is used because the flag is false.
        createGroup(request, holder, null, false);
    }

    /**
     * Blocking createGroup that sends the given context.
     */
    @Override
    public final void
    createGroup(CreateGroupRequest request, CreateGroupResponseHolder holder, Map<String, String> __ctx)
        throws KKException
    {
        // The context is marked explicit.
        createGroup(request, holder, __ctx, true);
    }

    /**
     * Common blocking path for createGroup.
     */
    private void
    createGroup(CreateGroupRequest request, CreateGroupResponseHolder holder, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // One-way proxies are refused because the caller needs the reply.
        __checkTwowayOnly("createGroup");
        // Starts the call with synchronous=true and waits for it in end_createGroup.
        end_createGroup(holder, begin_createGroup(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous createGroup; the result goes to end_createGroup.
     */
    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request)
    {
        // Trace: no map, default context, not synchronous, no callback.
        return begin_createGroup(request, null, false, false, null);
    }

    /**
     * Asynchronous start with an explicit context.
     */
    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx)
    {
        return begin_createGroup(request, __ctx, true, false, null);
    }

    /**
     * Generic callback form; end_createGroup is called from within the callback.
     */
    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Callback __cb)
    {
        return begin_createGroup(request, null, false, false, __cb);
    }

    /**
     * Generic callback with an explicit context.
     */
    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx, Callback __cb)
    {
        return begin_createGroup(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed straight through.
     */
    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Callback_GroupMessage_createGroup __cb)
    {
        return begin_createGroup(request, null, false, false, __cb);
    }

    /**
     * Typed callback with an explicit context.
     */
    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx, Callback_GroupMessage_createGroup __cb)
    {
        return begin_createGroup(request, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, no sent handler.
     */
    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createGroup(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Functional handlers with a sent handler.
     */
    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a caller context.
     */
    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createGroup(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All four handlers with a caller context.
     */
    @Override
    public final AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Packs the functional handlers into one CallbackBase.
     */
    private AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Wrapper whose __completed runs when the call ends.
        return begin_createGroup(request, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<CreateGroupResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        // Passes the result to __createGroup_completed.
                        GroupMessagePrxHelper.__createGroup_completed(this, __result);
                    }
                });
    }

    /**
     * Builds and sends createGroup requests.
     */
    private AsyncResult
    begin_createGroup(CreateGroupRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Two-way check, raised before any result exists.
        __checkAsyncTwowayOnly("createGroup");
        // The call's OutgoingAsync, which is also the returned AsyncResult.
        OutgoingAsync __result = getOutgoingAsync("createGroup", __cb);
        try
        {
            // Header: name, Normal mode, context choice, blocking flag.
            __result.prepare("createGroup", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Starts the argument encapsulation.
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Writes CreateGroupRequest.
            request.__write(__os);
            // Finishes the encapsulation.
            __result.endWriteParams();
            // Sends the request.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Send-side failures are kept on the result.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Collects a createGroup reply into holder.
     */
    @Override
    public final void
    end_createGroup(CreateGroupResponseHolder holder, AsyncResult __result)
        throws KKException
    {
        // Checks the result's proxy and operation name.
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "createGroup");

        try
        {
            // false when a user exception came back.
            if(!__og.__wait())
            {
                try
                {
                    // Throws that exception.
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    // Declared KKException passes through.
                    throw ex;
                }
                catch(UserException ex)
                {
                    // Undeclared user exceptions are wrapped.
                    throw new UnknownUserException(ex.ice_name(), ex);
                }
            }
            // Successful reply body.
            BasicStream __is = __og.startReadParams();
            // New CreateGroupResponse in the holder.
            holder.value = new CreateGroupResponse();
            // Decodes its fields.
            holder.value.__read(__is);
            // Ends the read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer recycling on every exit path.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for createGroup.
     */
    public static void
    __createGroup_completed(TwowayCallbackArg1UE<CreateGroupResponse> __cb, AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        CreateGroupResponseHolder __ret = new CreateGroupResponseHolder();
        try
        {
            // Decodes or rethrows without waiting.
            __proxy.end_createGroup(__ret, __result);
        }
        catch(UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Only reached after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking createGroup6. It takes a CreateGroup6Request but replies with the same
     * CreateGroupResponse type as createGroup, which is why it reuses CreateGroupResponseHolder.
     */
    @Override
    public final void
    createGroup6(CreateGroup6Request request, CreateGroupResponseHolder holder)
        throws KKException
    {
        // Default proxy context because the flag is false.
        createGroup6(request, holder, null, false);
    }

    /**
     * Blocking createGroup6 with a caller context.
     */
    @Override
    public final void
    createGroup6(CreateGroup6Request request, CreateGroupResponseHolder holder, Map<String, String> __ctx)
        throws KKException
    {
        // The map is sent explicitly.
        createGroup6(request, holder, __ctx, true);
    }

    /**
     * Shared blocking body for createGroup6.
     */
    private void
    createGroup6(CreateGroup6Request request, CreateGroupResponseHolder holder, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Requires a two-way proxy.
        __checkTwowayOnly("createGroup6");
        // Synchronous begin_ then a blocking end_createGroup6 on the same result.
        end_createGroup6(holder, begin_createGroup6(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous createGroup6; finish with end_createGroup6.
     */
    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request)
    {
        // Trace: (request, null, false, false, null).
        return begin_createGroup6(request, null, false, false, null);
    }

    /**
     * Asynchronous start with an explicit context.
     */
    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx)
    {
        return begin_createGroup6(request, __ctx, true, false, null);
    }

    /**
     * Generic callback; the callback calls end_createGroup6.
     */
    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Callback __cb)
    {
        return begin_createGroup6(request, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx, Callback __cb)
    {
        return begin_createGroup6(request, __ctx, true, false, __cb);
    }

    /**
     * Typed createGroup6 callback, unwrapped.
     */
    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Callback_GroupMessage_createGroup6 __cb)
    {
        return begin_createGroup6(request, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx, Callback_GroupMessage_createGroup6 __cb)
    {
        return begin_createGroup6(request, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers typed on CreateGroupResponse, shared with createGroup; sent handler
     * null.
     */
    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createGroup6(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Adds the sent handler.
     */
    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup6(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createGroup6(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    @Override
    public final AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup6(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers for the core begin_.
     */
    private AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // The anonymous wrapper's __completed fires when the call ends.
        return begin_createGroup6(request, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<CreateGroupResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        // Routes to __createGroup6_completed, not the createGroup one, so
                        // end_createGroup6's name check passes.
                        GroupMessagePrxHelper.__createGroup6_completed(this, __result);
                    }
                });
    }

    /**
     * Core builder for createGroup6.
     */
    private AsyncResult
    begin_createGroup6(CreateGroup6Request request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Two-way check before the result is created.
        __checkAsyncTwowayOnly("createGroup6");
        // Invocation object named "createGroup6".
        OutgoingAsync __result = getOutgoingAsync("createGroup6", __cb);
        try
        {
            // Header fields for this request.
            __result.prepare("createGroup6", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Begins the argument encapsulation.
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Marshals CreateGroup6Request.
            request.__write(__os);
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failures are stored for end_createGroup6.
            __result.abort(ex);
        }
        return __result;
    }
    /**
     * Collects a createGroup6 reply into a CreateGroupResponseHolder.
     */
    public void
    end_createGroup6(CreateGroupResponseHolder __ret, AsyncResult __result)
        throws KK.KKException
    {
        // The result must belong to "createGroup6" on this proxy; a createGroup result is
        // rejected.
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "createGroup6");
        try
        {
            if(!__og.__wait()) // Wait for the exception to propagate.
            {
                // Reached only when the reply carries a user exception; throws it for the catches
                // below.
                try
                {
                    __og.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // Declared KKException is rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Other user exceptions become the unchecked UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Successful reply.
            BasicStream __is = __og.startReadParams();
            // Decodes into a fresh CreateGroupResponse.
            __ret.value = new CreateGroupResponse();
            // Reads the fields.
            __ret.value.__read(__is);
            // Closes the reply encapsulation.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Releases buffers on all paths.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for createGroup6.
     */
    public static void
    __createGroup6_completed(Ice.TwowayCallbackArg1UE<KK.CreateGroupResponse> __cb, Ice.AsyncResult __result)
    {
        // Proxy from the result.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Holder shared in type with createGroup.
        CreateGroupResponseHolder __ret = new CreateGroupResponseHolder();
        try
        {
            // Decodes without waiting.
            __proxy.end_createGroup6(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch (Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch (Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response handler after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking createOrModifyGroupForConsole with the proxy's context; fills __h.value or throws
     * KKException.
     */
    public void
    createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, CreateOrModifyGroupForConsoleResponseHolder __h)
        throws KKException
    {
        // Flag false, so the proxy context is used.
        createOrModifyGroupForConsole(__req, __h, null, false);
    }

    /**
     * Blocking form with a caller context.
     */
    public void
    createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, CreateOrModifyGroupForConsoleResponseHolder __h, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Explicit context flag set.
        createOrModifyGroupForConsole(__req, __h, __ctx, true);
    }

    /**
     * In this operation the map is named __explicitCtx and the flag __explicitCtxSet, whereas
     * elsewhere __explicitCtx is the flag; the positions are the same.
     */
    private void
    createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, CreateOrModifyGroupForConsoleResponseHolder __h, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // Two-way requirement.
        __checkTwowayOnly("createOrModifyGroupForConsole");
        // Blocking wait on a synchronous begin_.
        end_createOrModifyGroupForConsole(__h, begin_createOrModifyGroupForConsole(__req, __explicitCtx, __explicitCtxSet, true, null));
    }

    /**
     * Non-blocking start; collect with end_createOrModifyGroupForConsole.
     */
    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req)
    {
        // Trace: no map, flag false, not synchronous, no callback.
        return begin_createOrModifyGroupForConsole(__req, null, false, false, null);
    }

    /**
     * Non-blocking start with a caller context.
     */
    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_createOrModifyGroupForConsole(__req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_createOrModifyGroupForConsole.
     */
    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, Ice.Callback __cb)
    {
        return begin_createOrModifyGroupForConsole(__req, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_createOrModifyGroupForConsole(__req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback, forwarded directly.
     */
    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, Callback_GroupMessage_createOrModifyGroupForConsole __cb)
    {
        return begin_createOrModifyGroupForConsole(__req, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_createOrModifyGroupForConsole __cb)
    {
        return begin_createOrModifyGroupForConsole(__req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers without a sent handler.
     */
    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, 
                                        Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, 
                                        Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createOrModifyGroupForConsole(__req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Functional handlers with a sent handler.
     */
    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, 
                                        Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, 
                                        Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                        Functional_BoolCallback __sentCb)
    {
        return begin_createOrModifyGroupForConsole(__req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    public AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, 
                                        java.util.Map<String, String> __ctx, 
                                        Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, 
                                        Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createOrModifyGroupForConsole(__req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * All four handlers with a context.
     */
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

    /**
     * Wraps the handlers into a CallbackBase; __explicitCtx here is the map.
     */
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
        // Anonymous wrapper passed as the last argument; its __completed runs at the end of the
        // call.
        return begin_createOrModifyGroupForConsole(__req, __explicitCtx, __explicitCtxSet, __synchronous, new Functional_TwowayCallbackArg1UE<CreateOrModifyGroupForConsoleResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Hands off to __createOrModifyGroupForConsole_completed.
                    GroupMessagePrxHelper.__createOrModifyGroupForConsole_completed(this, __result);
                }
            });
    }

    /**
     * Core builder for createOrModifyGroupForConsole.
     */
    private AsyncResult
    begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest __req, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check before a result exists.
        __checkAsyncTwowayOnly("createOrModifyGroupForConsole");
        // Per-call invocation object.
        OutgoingAsync __result = getOutgoingAsync("createOrModifyGroupForConsole", __cb);
        try
        {
            // Header; the map argument is __explicitCtx and the flag is __explicitCtxSet.
            __result.prepare("createOrModifyGroupForConsole", Ice.OperationMode.Normal, __explicitCtx, __explicitCtxSet, __synchronous);
            // Opens the encapsulation and writes the request struct in one expression, the same
            // effect as holding the stream in a local.
            __req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Closes the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures kept on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects the reply into __ret.
     */
    public void
    end_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleResponseHolder __ret, AsyncResult __result)
        throws KK.KKException
    {
        // Result must match this proxy and operation.
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "createOrModifyGroupForConsole");
        try
        {
            if(!__og.__wait()) // Wait for the exception to propagate.
            {
                // Only entered when a user exception came back.
                try
                {
                    __og.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException is declared and passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Successful reply.
            BasicStream __is = __og.startReadParams();
            // New response object in the holder.
            __ret.value = new CreateOrModifyGroupForConsoleResponse();
            // Decodes its fields.
            __ret.value.__read(__is);
            // Ends the read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffers released on every path.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for createOrModifyGroupForConsole.
     */
    public static void
    __createOrModifyGroupForConsole_completed(Ice.TwowayCallbackArg1UE<KK.CreateOrModifyGroupForConsoleResponse> __cb, Ice.AsyncResult __result)
    {
        // Proxy that issued the call.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        CreateOrModifyGroupForConsoleResponseHolder __ret = new CreateOrModifyGroupForConsoleResponseHolder();
        try
        {
            // Decodes without blocking.
            __proxy.end_createOrModifyGroupForConsole(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch (Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch (Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Successful response delivered.
        __cb.response(__ret.value);
    }

    /**
     * Blocking deleteGroup with the default context; __h.value receives the reply.
     */
    public void
    deleteGroup(DeleteGroupRequest __req, DeleteGroupResponseHolder __h)
        throws KKException
    {
        // Proxy context used.
        deleteGroup(__req, __h, null, false);
    }

    /**
     * Blocking deleteGroup with a caller context.
     */
    public void
    deleteGroup(DeleteGroupRequest __req, DeleteGroupResponseHolder __h, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        deleteGroup(__req, __h, __ctx, true);
    }

    /**
     * Shared body; the parameter naming matches createOrModifyGroupForConsole (map, then flag).
     */
    private void
    deleteGroup(DeleteGroupRequest __req, DeleteGroupResponseHolder __h, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // A two-way proxy is required.
        __checkTwowayOnly("deleteGroup");
        // Waits on a synchronous begin_.
        end_deleteGroup(__h, begin_deleteGroup(__req, __explicitCtx, __explicitCtxSet, true, null));
    }

    /**
     * Asynchronous start; finish with end_deleteGroup.
     */
    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req)
    {
        // Trace: (req, null, false, false, null).
        return begin_deleteGroup(__req, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_deleteGroup(__req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_deleteGroup.
     */
    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, Ice.Callback __cb)
    {
        return begin_deleteGroup(__req, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deleteGroup(__req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, Callback_GroupMessage_deleteGroup __cb)
    {
        return begin_deleteGroup(__req, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_deleteGroup __cb)
    {
        return begin_deleteGroup(__req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, 
                      Functional_GenericCallback1<DeleteGroupResponse> __responseCb, 
                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                      Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteGroup(__req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, 
                      Functional_GenericCallback1<DeleteGroupResponse> __responseCb, 
                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                      Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                      Functional_BoolCallback __sentCb)
    {
        return begin_deleteGroup(__req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    public AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, 
                      java.util.Map<String, String> __ctx, 
                      Functional_GenericCallback1<DeleteGroupResponse> __responseCb, 
                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                      Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteGroup(__req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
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

    /**
     * Combines the handlers into one CallbackBase.
     */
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
        // Wrapper whose __completed the runtime calls when the call finishes.
        return begin_deleteGroup(__req, __explicitCtx, __explicitCtxSet, __synchronous, new Functional_TwowayCallbackArg1UE<DeleteGroupResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Defers to __deleteGroup_completed.
                    GroupMessagePrxHelper.__deleteGroup_completed(this, __result);
                }
            });
    }

    /**
     * Builds and sends deleteGroup.
     */
    private AsyncResult
    begin_deleteGroup(DeleteGroupRequest __req, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("deleteGroup");
        // Invocation object for "deleteGroup".
        OutgoingAsync __result = getOutgoingAsync("deleteGroup", __cb);
        try
        {
            // Header: name, Normal mode, context, blocking flag.
            __result.prepare("deleteGroup", Ice.OperationMode.Normal, __explicitCtx, __explicitCtxSet, __synchronous);
            // Writes DeleteGroupRequest into the freshly opened encapsulation.
            __req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Closes the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a deleteGroup reply.
     */
    public void
    end_deleteGroup(DeleteGroupResponseHolder __ret, AsyncResult __result)
        throws KK.KKException
    {
        // Verifies proxy and operation.
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "deleteGroup");
        try
        {
            if(!__og.__wait()) // Wait for the exception to propagate.
            {
                // User exception branch.
                try
                {
                    __og.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Other user exceptions are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            BasicStream __is = __og.startReadParams();
            // New DeleteGroupResponse.
            __ret.value = new DeleteGroupResponse();
            // Decodes it.
            __ret.value.__read(__is);
            // Ends the read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release on all paths.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for deleteGroup.
     */
    public static void
    __deleteGroup_completed(Ice.TwowayCallbackArg1UE<KK.DeleteGroupResponse> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        DeleteGroupResponseHolder __ret = new DeleteGroupResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_deleteGroup(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch (Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch (Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking deleteGroupMember with the default context; the reply goes into __h.value.
     */
    public void
    deleteGroupMember(DeleteGroupMemberRequest __req, DeleteGroupMemberResponseHolder __h)
        throws KKException
    {
        // Proxy context used.
        deleteGroupMember(__req, __h, null, false);
    }

    /**
     * With a caller context.
     */
    public void
    deleteGroupMember(DeleteGroupMemberRequest __req, DeleteGroupMemberResponseHolder __h, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context marked explicit.
        deleteGroupMember(__req, __h, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void
    deleteGroupMember(DeleteGroupMemberRequest __req, DeleteGroupMemberResponseHolder __h, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // Requires a two-way proxy.
        __checkTwowayOnly("deleteGroupMember");
        // Synchronous begin_ followed by a blocking end_.
        end_deleteGroupMember(__h, begin_deleteGroupMember(__req, __explicitCtx, __explicitCtxSet, true, null));
    }

    /**
     * Asynchronous start; use end_deleteGroupMember afterwards.
     */
    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req)
    {
        // Trace: no context, no callback.
        return begin_deleteGroupMember(__req, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_deleteGroupMember(__req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_deleteGroupMember.
     */
    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, Ice.Callback __cb)
    {
        return begin_deleteGroupMember(__req, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deleteGroupMember(__req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, Callback_GroupMessage_deleteGroupMember __cb)
    {
        return begin_deleteGroupMember(__req, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_deleteGroupMember __cb)
    {
        return begin_deleteGroupMember(__req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, 
                            Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, 
                            Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                            Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteGroupMember(__req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Including the sent handler.
     */
    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, 
                            Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, 
                            Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                            Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                            Functional_BoolCallback __sentCb)
    {
        return begin_deleteGroupMember(__req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    public AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, 
                            java.util.Map<String, String> __ctx, 
                            Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb, 
                            Functional_GenericCallback1<Ice.UserException> __userExceptionCb, 
                            Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteGroupMember(__req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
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

    /**
     * Packs the handlers into a CallbackBase.
     */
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
        // The wrapper's __completed runs when the call ends.
        return begin_deleteGroupMember(__req, __explicitCtx, __explicitCtxSet, __synchronous, new Functional_TwowayCallbackArg1UE<DeleteGroupMemberResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Routes to __deleteGroupMember_completed.
                    GroupMessagePrxHelper.__deleteGroupMember_completed(this, __result);
                }
            });
    }

    /**
     * Core builder for deleteGroupMember.
     */
    private AsyncResult
    begin_deleteGroupMember(DeleteGroupMemberRequest __req, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check, raised before any result exists.
        __checkAsyncTwowayOnly("deleteGroupMember");
        // Invocation object.
        OutgoingAsync __result = getOutgoingAsync("deleteGroupMember", __cb);
        try
        {
            // Header fields.
            __result.prepare("deleteGroupMember", Ice.OperationMode.Normal, __explicitCtx, __explicitCtxSet, __synchronous);
            // Marshals DeleteGroupMemberRequest.
            __req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures kept on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a deleteGroupMember reply.
     */
    public void
    end_deleteGroupMember(DeleteGroupMemberResponseHolder __ret, AsyncResult __result)
        throws KK.KKException
    {
        // Result validation.
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "deleteGroupMember");
        try
        {
            if(!__og.__wait()) // Wait for the exception to propagate.
            {
                // User exception branch.
                try
                {
                    __og.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            BasicStream __is = __og.startReadParams();
            // New response instance.
            __ret.value = new DeleteGroupMemberResponse();
            // Decodes it.
            __ret.value.__read(__is);
            // Ends the read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for deleteGroupMember.
     */
    public static void
    __deleteGroupMember_completed(Ice.TwowayCallbackArg1UE<KK.DeleteGroupMemberResponse> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        DeleteGroupMemberResponseHolder __ret = new DeleteGroupMemberResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_deleteGroupMember(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch (Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch (Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking denyApply with the default context; fills __h.value or throws KKException.
     */
    public void
    denyApply(DenyApplyRequest __req, DenyApplyResponseHolder __h)
        throws KKException
    {
        // Proxy context used.
        denyApply(__req, __h, null, false);
    }

    /**
     * With a caller context.
     */
    public void
    denyApply(DenyApplyRequest __req, DenyApplyResponseHolder __h, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        denyApply(__req, __h, __ctx, true);
    }

    /**
     * Shared blocking body; here too the map is named __explicitCtx.
     */
    private void
    denyApply(DenyApplyRequest __req, DenyApplyResponseHolder __h, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("denyApply");
        // Waits on a synchronous begin_.
        end_denyApply(__h, begin_denyApply(__req, __explicitCtx, __explicitCtxSet, true, null));
    }

    /**
     * Asynchronous start; collect with end_denyApply.
     */
    public AsyncResult
    begin_denyApply(DenyApplyRequest __req)
    {
        // Trace: (req, null, false, false, null).
        return begin_denyApply(__req, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    public AsyncResult
    begin_denyApply(DenyApplyRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_denyApply(__req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_denyApply.
     */
    public AsyncResult
    begin_denyApply(DenyApplyRequest __req, Ice.Callback __cb)
    {
        return begin_denyApply(__req, null, false, false, __cb);
    }
    /**
     * Generic callback with a context; the flag is true.
     */
    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_denyApply(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, Callback_GroupMessage_denyApply __cb)
    {
        return begin_denyApply(request, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, java.util.Map<String, String> __ctx, Callback_GroupMessage_denyApply __cb)
    {
        return begin_denyApply(request, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, Functional_GenericCallback1<DenyApplyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_denyApply(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, Functional_GenericCallback1<DenyApplyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_denyApply(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<DenyApplyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_denyApply(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<DenyApplyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_denyApply(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers.
     */
    private Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<DenyApplyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // The anonymous wrapper's __completed is called when the call ends.
        return begin_denyApply(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<DenyApplyResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                                                             {
                                                                                 public final void __completed(Ice.AsyncResult __result)
                                                                                 {
                                                                                     // Defers to __denyApply_completed.
                                                                                     GroupMessagePrxHelper.__denyApply_completed(this, __result);
                                                                                 }
                                                                             });
    }

    /**
     * Core builder for denyApply.
     */
    private Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check before a result exists.
        __checkAsyncTwowayOnly("denyApply");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("denyApply", __cb);
        try
        {
            // Header fields.
            __result.prepare("denyApply", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Writes DenyApplyRequest into the new encapsulation.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals it.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * In this method __result is the response holder and __iresult the AsyncResult, whereas the
     * completion method below uses __result for the AsyncResult.
     */
    public void
    end_denyApply(DenyApplyResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Checks that __iresult came from this proxy's denyApply.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "denyApply");
        try
        {
            // false when a user exception was returned.
            if(!__og.__wait())
            {
                try
                {
                    // Throws it.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __og.startReadParams();
            // New DenyApplyResponse in the holder.
            __result.value = new DenyApplyResponse();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for denyApply.
     */
    public static void
    __denyApply_completed(Ice.TwowayCallbackArg1UE<DenyApplyResponse> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Holder for the response.
        DenyApplyResponseHolder __resultHolder = new DenyApplyResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_denyApply(__resultHolder, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException  __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__resultHolder.value);
    }

    /**
     * Blocking getGroupInfo; __result here is the response holder, not an AsyncResult.
     */
    public void
    getGroupInfo(GetGroupInfoRequest request, GetGroupInfoResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        getGroupInfo(request, __result, null, false);
    }

    /**
     * With a caller context.
     */
    public void
    getGroupInfo(GetGroupInfoRequest request, GetGroupInfoResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        getGroupInfo(request, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void
    getGroupInfo(GetGroupInfoRequest request, GetGroupInfoResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("getGroupInfo");
        // Blocking wait on a synchronous begin_.
        end_getGroupInfo(__result, begin_getGroupInfo(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; collect with end_getGroupInfo.
     */
    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request)
    {
        // Trace: no context, no callback.
        return begin_getGroupInfo(request, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupInfo(request, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_getGroupInfo.
     */
    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, Ice.Callback __cb)
    {
        return begin_getGroupInfo(request, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupInfo(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, Callback_GroupMessage_getGroupInfo __cb)
    {
        return begin_getGroupInfo(request, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupInfo __cb)
    {
        return begin_getGroupInfo(request, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfo(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Including the sent handler.
     */
    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfo(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Packs the handlers into a CallbackBase.
     */
    private Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed runs when the call ends.
        return begin_getGroupInfo(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupInfoResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                                                                {
                                                                                    public final void __completed(Ice.AsyncResult __result)
                                                                                    {
                                                                                        // Routes to __getGroupInfo_completed.
                                                                                        GroupMessagePrxHelper.__getGroupInfo_completed(this, __result);
                                                                                    }
                                                                                });
    }

    /**
     * Core builder for getGroupInfo.
     */
    private Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check before a result exists.
        __checkAsyncTwowayOnly("getGroupInfo");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getGroupInfo", __cb);
        try
        {
            // Header fields.
            __result.prepare("getGroupInfo", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Marshals GetGroupInfoRequest.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a getGroupInfo reply into the holder __result.
     */
    public void
    end_getGroupInfo(GetGroupInfoResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates __iresult.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "getGroupInfo");
        try
        {
            // false when a user exception was returned.
            if(!__og.__wait())
            {
                try
                {
                    // Throws it.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __og.startReadParams();
            // New GetGroupInfoResponse.
            __result.value = new GetGroupInfoResponse();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getGroupInfo.
     */
    public static void
    __getGroupInfo_completed(Ice.TwowayCallbackArg1UE<GetGroupInfoResponse> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        GetGroupInfoResponseHolder __resultHolder = new GetGroupInfoResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_getGroupInfo(__resultHolder, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException  __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__resultHolder.value);
    }

    /**
     * Blocking getGroupInfo6; it has its own request and response types, GetGroupInfo6Request and
     * GetGroupInfo6Response, separate from getGroupInfo's.
     */
    public void
    getGroupInfo6(GetGroupInfo6Request request, GetGroupInfo6ResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        getGroupInfo6(request, __result, null, false);
    }

    /**
     * With a caller context.
     */
    public void
    getGroupInfo6(GetGroupInfo6Request request, GetGroupInfo6ResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        getGroupInfo6(request, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void
    getGroupInfo6(GetGroupInfo6Request request, GetGroupInfo6ResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("getGroupInfo6");
        // Waits on a synchronous begin_.
        end_getGroupInfo6(__result, begin_getGroupInfo6(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; collect with end_getGroupInfo6.
     */
    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request)
    {
        // Trace: (request, null, false, false, null).
        return begin_getGroupInfo6(request, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupInfo6(request, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_getGroupInfo6.
     */
    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, Ice.Callback __cb)
    {
        return begin_getGroupInfo6(request, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupInfo6(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, Callback_GroupMessage_getGroupInfo6 __cb)
    {
        return begin_getGroupInfo6(request, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupInfo6 __cb)
    {
        return begin_getGroupInfo6(request, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfo6(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo6(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfo6(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo6(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers.
     */
    private Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed runs when the call ends.
        return begin_getGroupInfo6(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupInfo6Response>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                                                                 {
                                                                                     public final void __completed(Ice.AsyncResult __result)
                                                                                     {
                                                                                         // Routes to __getGroupInfo6_completed.
                                                                                         GroupMessagePrxHelper.__getGroupInfo6_completed(this, __result);
                                                                                     }
                                                                                 });
    }

    /**
     * Core builder for getGroupInfo6.
     */
    private Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("getGroupInfo6");
        // Invocation object for "getGroupInfo6".
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getGroupInfo6", __cb);
        try
        {
            // Header fields.
            __result.prepare("getGroupInfo6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Writes GetGroupInfo6Request.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a getGroupInfo6 reply.
     */
    public void
    end_getGroupInfo6(GetGroupInfo6ResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validation against "getGroupInfo6"; a getGroupInfo result is rejected.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "getGroupInfo6");
        try
        {
            // User exception signalled by false.
            if(!__og.__wait())
            {
                try
                {
                    // Throws it.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __og.startReadParams();
            // New GetGroupInfo6Response.
            __result.value = new GetGroupInfo6Response();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getGroupInfo6.
     */
    public static void
    __getGroupInfo6_completed(Ice.TwowayCallbackArg1UE<GetGroupInfo6Response> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        GetGroupInfo6ResponseHolder __resultHolder = new GetGroupInfo6ResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_getGroupInfo6(__resultHolder, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException  __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__resultHolder.value);
    }

    /**
     * Blocking getGroupInfoByBiz; the reply lands in the holder __result.
     */
    public void
    getGroupInfoByBiz(GetGroupInfoByBizRequest request, GetGroupInfoByBizResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        getGroupInfoByBiz(request, __result, null, false);
    }

    /**
     * With a caller context.
     */
    public void
    getGroupInfoByBiz(GetGroupInfoByBizRequest request, GetGroupInfoByBizResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        getGroupInfoByBiz(request, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void
    getGroupInfoByBiz(GetGroupInfoByBizRequest request, GetGroupInfoByBizResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("getGroupInfoByBiz");
        // Waits on a synchronous begin_.
        end_getGroupInfoByBiz(__result, begin_getGroupInfoByBiz(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; collect with end_getGroupInfoByBiz.
     */
    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request)
    {
        // Trace: no context, no callback.
        return begin_getGroupInfoByBiz(request, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupInfoByBiz(request, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_getGroupInfoByBiz.
     */
    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, Ice.Callback __cb)
    {
        return begin_getGroupInfoByBiz(request, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupInfoByBiz(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, Callback_GroupMessage_getGroupInfoByBiz __cb)
    {
        return begin_getGroupInfoByBiz(request, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupInfoByBiz __cb)
    {
        return begin_getGroupInfoByBiz(request, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfoByBiz(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfoByBiz(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfoByBiz(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfoByBiz(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Packs the handlers.
     */
    private Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed runs when the call ends.
        return begin_getGroupInfoByBiz(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupInfoByBizResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                                                                    {
                                                                                        public final void __completed(Ice.AsyncResult __result)
                                                                                        {
                                                                                            // Routes to __getGroupInfoByBiz_completed.
                                                                                            GroupMessagePrxHelper.__getGroupInfoByBiz_completed(this, __result);
                                                                                        }
                                                                                    });
    }
    /**
     * Core builder for getGroupInfoByBiz; __p is the request struct.
     */
    private AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest __p, java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx, boolean __synchronous,
                                                IceInternal.CallbackBase __cb)
    {
        // Two-way check before a result exists.
        __checkAsyncTwowayOnly("getGroupInfoByBiz");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getGroupInfoByBiz", __cb);
        try
        {
            // Header fields.
            __result.prepare("getGroupInfoByBiz", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Writes GetGroupInfoByBizRequest.
            __p.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects the reply; __result_ is the OutgoingAsync and __result the holder.
     */
    @Override
    public void end_getGroupInfoByBiz(GetGroupInfoByBizResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // Validates __iresult against this proxy and operation.
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, "getGroupInfoByBiz");

        try
        {
            // false means a user exception.
            if(!__result_.__wait())
            {
                try
                {
                    // Throws it.
                    __result_.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __result_.startReadParams();
            // New GetGroupInfoByBizResponse.
            __result.value = new GetGroupInfoByBizResponse();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __result_.endReadParams();
        }
        finally
        {
            if(__result_ != null)
            {
                // Buffer release.
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getGroupInfoByBiz.
     */
    public static void __getGroupInfoByBiz_completed(Ice.TwowayCallbackArg1UE<GetGroupInfoByBizResponse> __cb,
                                                    Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        GetGroupInfoByBizResponseHolder __ret = new GetGroupInfoByBizResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_getGroupInfoByBiz(__ret, __result);
        }
        catch(Ice.LocalException __ex)
        {
            // The catches come in a different order from most operations; the three types do not
            // overlap, so the order has no effect and each still picks its own overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking getGroupMember; __p is the request and __result the holder.
     */
    @Override
    public void getGroupMember(GetGroupMemberRequest __p, GetGroupMemberResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        getGroupMember(__p, __result, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void getGroupMember(GetGroupMemberRequest __p, GetGroupMemberResponseHolder __result,
                              java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        getGroupMember(__p, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void getGroupMember(GetGroupMemberRequest __p, GetGroupMemberResponseHolder __result,
                               java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("getGroupMember");
        // Waits on a synchronous begin_.
        end_getGroupMember(__result, begin_getGroupMember(__p, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; collect with end_getGroupMember.
     */
    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p)
    {
        // Trace: (__p, null, false, false, null).
        return begin_getGroupMember(__p, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupMember(__p, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_getGroupMember.
     */
    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, Ice.Callback __cb)
    {
        return begin_getGroupMember(__p, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupMember(__p, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p,
                                            Callback_GroupMessage_getGroupMember __cb)
    {
        return begin_getGroupMember(__p, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx,
                                            Callback_GroupMessage_getGroupMember __cb)
    {
        return begin_getGroupMember(__p, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupMember(__p, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMember(__p, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupMember(__p, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMember(__p, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers for the core begin_.
     */
    private AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx, boolean __synchronous,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMemberResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        // The wrapper is built into a local first; this behaves the same as passing the anonymous
        // object inline.
        IceInternal.Functional_TwowayCallbackArg1UE __wrapper =
            new IceInternal.Functional_TwowayCallbackArg1UE<GetGroupMemberResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Routes completion to __getGroupMember_completed.
                    GroupMessagePrxHelper.__getGroupMember_completed(this, __result);
                }
            };

        // Hands the wrapper to the core begin_ as its CallbackBase.
        return begin_getGroupMember(__p, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core builder for getGroupMember.
     */
    private AsyncResult begin_getGroupMember(GetGroupMemberRequest __p, java.util.Map<String, String> __ctx,
                                             boolean __explicitCtx, boolean __synchronous,
                                             IceInternal.CallbackBase __cb)
    {
        // Two-way check before a result exists.
        __checkAsyncTwowayOnly("getGroupMember");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getGroupMember", __cb);
        try
        {
            // Header fields.
            __result.prepare("getGroupMember", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Writes GetGroupMemberRequest.
            __p.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a getGroupMember reply.
     */
    @Override
    public void end_getGroupMember(GetGroupMemberResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // Validates the result.
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, "getGroupMember");

        try
        {
            // false means a user exception.
            if(!__result_.__wait())
            {
                try
                {
                    // Throws it.
                    __result_.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __result_.startReadParams();
            // New GetGroupMemberResponse.
            __result.value = new GetGroupMemberResponse();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __result_.endReadParams();
        }
        finally
        {
            if(__result_ != null)
            {
                // Buffer release.
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getGroupMember.
     */
    public static void __getGroupMember_completed(Ice.TwowayCallbackArg1UE<GetGroupMemberResponse> __cb,
                                                  Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        GetGroupMemberResponseHolder __ret = new GetGroupMemberResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_getGroupMember(__ret, __result);
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload; the catch order does not matter since the types are
            // disjoint.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking getGroupMessagePage; the reply fills __result.value.
     */
    @Override
    public void getGroupMessagePage(GetGroupMessagePageRequest __p, GetGroupMessagePageResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        getGroupMessagePage(__p, __result, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void getGroupMessagePage(GetGroupMessagePageRequest __p, GetGroupMessagePageResponseHolder __result,
                              java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        getGroupMessagePage(__p, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void getGroupMessagePage(GetGroupMessagePageRequest __p, GetGroupMessagePageResponseHolder __result,
                               java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("getGroupMessagePage");
        // Waits on a synchronous begin_.
        end_getGroupMessagePage(__result, begin_getGroupMessagePage(__p, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; collect with end_getGroupMessagePage.
     */
    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p)
    {
        // Trace: no context, no callback.
        return begin_getGroupMessagePage(__p, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupMessagePage(__p, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_getGroupMessagePage.
     */
    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, Ice.Callback __cb)
    {
        return begin_getGroupMessagePage(__p, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupMessagePage(__p, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p,
                                            Callback_GroupMessage_getGroupMessagePage __cb)
    {
        return begin_getGroupMessagePage(__p, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx,
                                            Callback_GroupMessage_getGroupMessagePage __cb)
    {
        return begin_getGroupMessagePage(__p, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupMessagePage(__p, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMessagePage(__p, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupMessagePage(__p, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMessagePage(__p, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers.
     */
    private AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx, boolean __synchronous,
                                            final IceInternal.Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        // Wrapper held in a local before being passed on.
        IceInternal.Functional_TwowayCallbackArg1UE __wrapper =
            new IceInternal.Functional_TwowayCallbackArg1UE<GetGroupMessagePageResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Routes to __getGroupMessagePage_completed.
                    GroupMessagePrxHelper.__getGroupMessagePage_completed(this, __result);
                }
            };

        // Calls the core begin_ with the wrapper.
        return begin_getGroupMessagePage(__p, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core builder for getGroupMessagePage.
     */
    private AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest __p, java.util.Map<String, String> __ctx, boolean __explicitCtx,
                                             boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("getGroupMessagePage");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getGroupMessagePage", __cb);
        try
        {
            // Header fields.
            __result.prepare("getGroupMessagePage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Writes GetGroupMessagePageRequest.
            __p.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a getGroupMessagePage reply.
     */
    @Override
    public void end_getGroupMessagePage(GetGroupMessagePageResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // Validates the result.
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, "getGroupMessagePage");

        try
        {
            // false means a user exception.
            if(!__result_.__wait())
            {
                try
                {
                    // Throws it.
                    __result_.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __result_.startReadParams();
            // New GetGroupMessagePageResponse.
            __result.value = new GetGroupMessagePageResponse();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __result_.endReadParams();
        }
        finally
        {
            if(__result_ != null)
            {
                // Buffer release.
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getGroupMessagePage.
     */
    public static void __getGroupMessagePage_completed(Ice.TwowayCallbackArg1UE<GetGroupMessagePageResponse> __cb,
                                                  Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        GetGroupMessagePageResponseHolder __ret = new GetGroupMessagePageResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_getGroupMessagePage(__ret, __result);
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking getGroupPerson; the reply fills __result.value.
     */
    @Override
    public void getGroupPerson(GetGroupPersonRequest __p, GetGroupPersonResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        getGroupPerson(__p, __result, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void getGroupPerson(GetGroupPersonRequest __p, GetGroupPersonResponseHolder __result,
                              java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        getGroupPerson(__p, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void getGroupPerson(GetGroupPersonRequest __p, GetGroupPersonResponseHolder __result,
                               java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("getGroupPerson");
        // Waits on a synchronous begin_.
        end_getGroupPerson(__result, begin_getGroupPerson(__p, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; collect with end_getGroupPerson.
     */
    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p)
    {
        // Trace: (__p, null, false, false, null).
        return begin_getGroupPerson(__p, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupPerson(__p, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_getGroupPerson.
     */
    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, Ice.Callback __cb)
    {
        return begin_getGroupPerson(__p, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupPerson(__p, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p,
                                            Callback_GroupMessage_getGroupPerson __cb)
    {
        return begin_getGroupPerson(__p, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx,
                                            Callback_GroupMessage_getGroupPerson __cb)
    {
        return begin_getGroupPerson(__p, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p,
                                            final IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupPerson(__p, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p,
                                            final IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupPerson(__p, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx,
                                            final IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupPerson(__p, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx,
                                            final IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupPerson(__p, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers.
     */
    private AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx, boolean __synchronous,
                                            final IceInternal.Functional_GenericCallback1<GetGroupPersonResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        // Wrapper held in a local.
        IceInternal.Functional_TwowayCallbackArg1UE __wrapper =
            new IceInternal.Functional_TwowayCallbackArg1UE<GetGroupPersonResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Routes to __getGroupPerson_completed.
                    GroupMessagePrxHelper.__getGroupPerson_completed(this, __result);
                }
            };

        // Calls the core begin_ with the wrapper.
        return begin_getGroupPerson(__p, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Core builder for getGroupPerson.
     */
    private AsyncResult begin_getGroupPerson(GetGroupPersonRequest __p, java.util.Map<String, String> __ctx,
                                             boolean __explicitCtx, boolean __synchronous,
                                             IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("getGroupPerson");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getGroupPerson", __cb);
        try
        {
            // Header fields.
            __result.prepare("getGroupPerson", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Writes GetGroupPersonRequest.
            __p.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a getGroupPerson reply.
     */
    @Override
    public void end_getGroupPerson(GetGroupPersonResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // Validates the result.
        IceInternal.OutgoingAsync __result_ = IceInternal.OutgoingAsync.check(__iresult, this, "getGroupPerson");

        try
        {
            // false means a user exception.
            if(!__result_.__wait())
            {
                try
                {
                    // Throws it.
                    __result_.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __result_.startReadParams();
            // New GetGroupPersonResponse.
            __result.value = new GetGroupPersonResponse();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __result_.endReadParams();
        }
        finally
        {
            if(__result_ != null)
            {
                // Buffer release.
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getGroupPerson.
     */
    public static void __getGroupPerson_completed(Ice.TwowayCallbackArg1UE<GetGroupPersonResponse> __cb,
                                                  Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        GetGroupPersonResponseHolder __ret = new GetGroupPersonResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_getGroupPerson(__ret, __result);
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking getGroupUser; the reply fills __result.value.
     */
    @Override
    public void getGroupUser(GetGroupUserRequest __p, GetGroupUserResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        getGroupUser(__p, __result, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void getGroupUser(GetGroupUserRequest __p, GetGroupUserResponseHolder __result,
                              java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        getGroupUser(__p, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void getGroupUser(GetGroupUserRequest __p, GetGroupUserResponseHolder __result,
                               java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("getGroupUser");
        // Waits on a synchronous begin_.
        end_getGroupUser(__result, begin_getGroupUser(__p, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; collect with end_getGroupUser.
     */
    @Override
    public AsyncResult begin_getGroupUser(GetGroupUserRequest __p)
    {
        // Trace: no context, no callback.
        return begin_getGroupUser(__p, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public AsyncResult begin_getGroupUser(GetGroupUserRequest __p, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupUser(__p, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_getGroupUser.
     */
    @Override
    public AsyncResult begin_getGroupUser(GetGroupUserRequest __p, Ice.Callback __cb)
    {
        return begin_getGroupUser(__p, null, false, false, __cb);
    }
    /**
     * Generic callback with a context.
     */
    @Override
    public AsyncResult begin_getGroupUser(GetGroupUserRequest req, Map<String, String> __ctx, Callback __cb)
    {
        return begin_getGroupUser(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public AsyncResult begin_getGroupUser(GetGroupUserRequest req, Callback_GroupMessage_getGroupUser __cb)
    {
        return begin_getGroupUser(req, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public AsyncResult begin_getGroupUser(GetGroupUserRequest req, Map<String, String> __ctx, Callback_GroupMessage_getGroupUser __cb)
    {
        return begin_getGroupUser(req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    @Override
    public AsyncResult
    begin_getGroupUser(GetGroupUserRequest req,
                       final Functional_GenericCallback1<GetGroupUserResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupUser(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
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

    /**
     * Functional handlers with a context.
     */
    @Override
    public AsyncResult
    begin_getGroupUser(GetGroupUserRequest req, java.util.Map<String, String> __ctx,
                       final Functional_GenericCallback1<GetGroupUserResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupUser(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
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

    /**
     * Wraps the handlers.
     */
    private AsyncResult
    begin_getGroupUser(GetGroupUserRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                       final Functional_GenericCallback1<GetGroupUserResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                       final Functional_BoolCallback __sentCb)
    {
        // Typed wrapper held in a local.
        IceInternal.Functional_TwowayCallbackArg1UE<GetGroupUserResponse> __wrapped =
                new IceInternal.Functional_TwowayCallbackArg1UE<GetGroupUserResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                // Routes to __getGroupUser_completed.
                GroupMessagePrxHelper.__getGroupUser_completed(this, __result);
            }
        };

        // Calls the core begin_ with the wrapper.
        return begin_getGroupUser(req, __ctx, __explicitCtx, __synchronous, __wrapped);
    }

    /**
     * Core builder for getGroupUser.
     */
    private AsyncResult begin_getGroupUser(GetGroupUserRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("getGroupUser");
        // Invocation object.
        OutgoingAsync __result = getOutgoingAsync("getGroupUser", __cb);
        try
        {
            // Header fields.
            __result.prepare("getGroupUser", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the encapsulation.
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Writes GetGroupUserRequest.
            req.__write(__os);
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failures stored.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Collects a getGroupUser reply.
     */
    @Override
    public void end_getGroupUser(GetGroupUserResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // Validates the result.
        OutgoingAsync __result_ice = OutgoingAsync.check(__iresult, this, "getGroupUser");
        try
        {
            // false means a user exception.
            if(!__result_ice.__wait())
            {
                try
                {
                    // Throws it.
                    __result_ice.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException passes through.
                    throw ex;
                }
                catch(UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            BasicStream __is = __result_ice.startReadParams();
            // New GetGroupUserResponse.
            __result.value = new GetGroupUserResponse();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __result_ice.endReadParams();
        }
        finally
        {
            if(__result_ice != null)
            {
                // Buffer release.
                __result_ice.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getGroupUser.
     */
    public static void __getGroupUser_completed(Ice.TwowayCallbackArg1UE<GetGroupUserResponse> __cb, AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        GetGroupUserResponseHolder __ret = new GetGroupUserResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_getGroupUser(__ret, __result);
        }
        catch(UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking getHistoryMessage. It sends a GetGroupMessageRequest under the operation name
     * "getHistoryMessage" and decodes a GetGroupMessageResponse.
     */
    @Override
    public void getHistoryMessage(GetGroupMessageRequest req, GetGroupMessageResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        getHistoryMessage(req, __result, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void getHistoryMessage(GetGroupMessageRequest req, GetGroupMessageResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        getHistoryMessage(req, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void getHistoryMessage(GetGroupMessageRequest req, GetGroupMessageResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("getHistoryMessage");
        // Synchronous begin_ kept in a local so end_ can wait on it.
        AsyncResult __result_ice = begin_getHistoryMessage(req, __ctx, __explicitCtx, true, null);
        // Blocks until the reply is decoded or an exception is thrown.
        end_getHistoryMessage(__result, __result_ice);
    }

    /**
     * Asynchronous start; collect with end_getHistoryMessage.
     */
    @Override
    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req)
    {
        // Trace: (req, null, false, false, null).
        return begin_getHistoryMessage(req, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req, Map<String, String> __ctx)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_getHistoryMessage.
     */
    @Override
    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req, Callback __cb)
    {
        return begin_getHistoryMessage(req, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req, Map<String, String> __ctx, Callback __cb)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req, Callback_GroupMessage_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(req, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req, Map<String, String> __ctx, Callback_GroupMessage_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers typed on GetGroupMessageResponse, sent handler null.
     */
    @Override
    public AsyncResult
    begin_getHistoryMessage(GetGroupMessageRequest req,
                            final Functional_GenericCallback1<GetGroupMessageResponse> __responseCb,
                            final Functional_GenericCallback1<UserException> __userExceptionCb,
                            final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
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

    /**
     * Functional handlers with a context.
     */
    @Override
    public AsyncResult
    begin_getHistoryMessage(GetGroupMessageRequest req, java.util.Map<String, String> __ctx,
                            final Functional_GenericCallback1<GetGroupMessageResponse> __responseCb,
                            final Functional_GenericCallback1<UserException> __userExceptionCb,
                            final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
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

    /**
     * Wraps the handlers.
     */
    private AsyncResult
    begin_getHistoryMessage(GetGroupMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                            final Functional_GenericCallback1<GetGroupMessageResponse> __responseCb,
                            final Functional_GenericCallback1<UserException> __userExceptionCb,
                            final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                            final Functional_BoolCallback __sentCb)
    {
        // Typed wrapper held in a local.
        IceInternal.Functional_TwowayCallbackArg1UE<GetGroupMessageResponse> __wrapped =
                new IceInternal.Functional_TwowayCallbackArg1UE<GetGroupMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                // Routes to __getHistoryMessage_completed.
                GroupMessagePrxHelper.__getHistoryMessage_completed(this, __result);
            }
        };

        // Calls the core begin_ with the wrapper.
        return begin_getHistoryMessage(req, __ctx, __explicitCtx, __synchronous, __wrapped);
    }

    /**
     * Core builder for getHistoryMessage.
     */
    private AsyncResult begin_getHistoryMessage(GetGroupMessageRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("getHistoryMessage");
        // Invocation object for "getHistoryMessage".
        OutgoingAsync __result = getOutgoingAsync("getHistoryMessage", __cb);
        try
        {
            // Header fields.
            __result.prepare("getHistoryMessage", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the encapsulation.
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Writes the GetGroupMessageRequest.
            req.__write(__os);
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failures stored.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Collects a getHistoryMessage reply.
     */
    @Override
    public void end_getHistoryMessage(GetGroupMessageResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // Validates the result against "getHistoryMessage".
        OutgoingAsync __result_ice = OutgoingAsync.check(__iresult, this, "getHistoryMessage");
        try
        {
            // false means a user exception.
            if(!__result_ice.__wait())
            {
                try
                {
                    // Throws it.
                    __result_ice.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException passes through.
                    throw ex;
                }
                catch(UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            BasicStream __is = __result_ice.startReadParams();
            // New GetGroupMessageResponse.
            __result.value = new GetGroupMessageResponse();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __result_ice.endReadParams();
        }
        finally
        {
            if(__result_ice != null)
            {
                // Buffer release.
                __result_ice.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getHistoryMessage.
     */
    public static void __getHistoryMessage_completed(Ice.TwowayCallbackArg1UE<GetGroupMessageResponse> __cb, AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        GetGroupMessageResponseHolder __ret = new GetGroupMessageResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_getHistoryMessage(__ret, __result);
        }
        catch(UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking getUserGroup; the reply fills __result.value.
     */
    @Override
    public void getUserGroup(GetUserGroupRequest req, GetUserGroupResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        getUserGroup(req, __result, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void getUserGroup(GetUserGroupRequest req, GetUserGroupResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        getUserGroup(req, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void getUserGroup(GetUserGroupRequest req, GetUserGroupResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("getUserGroup");
        // Synchronous begin_ kept in a local.
        AsyncResult __result_ice = begin_getUserGroup(req, __ctx, __explicitCtx, true, null);
        // Blocks on that result.
        end_getUserGroup(__result, __result_ice);
    }

    /**
     * Asynchronous start; collect with end_getUserGroup.
     */
    @Override
    public AsyncResult begin_getUserGroup(GetUserGroupRequest req)
    {
        // Trace: no context, no callback.
        return begin_getUserGroup(req, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public AsyncResult begin_getUserGroup(GetUserGroupRequest req, Map<String, String> __ctx)
    {
        return begin_getUserGroup(req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_getUserGroup.
     */
    @Override
    public AsyncResult begin_getUserGroup(GetUserGroupRequest req, Callback __cb)
    {
        return begin_getUserGroup(req, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public AsyncResult begin_getUserGroup(GetUserGroupRequest req, Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserGroup(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public AsyncResult begin_getUserGroup(GetUserGroupRequest req, Callback_GroupMessage_getUserGroup __cb)
    {
        return begin_getUserGroup(req, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public AsyncResult begin_getUserGroup(GetUserGroupRequest req, Map<String, String> __ctx, Callback_GroupMessage_getUserGroup __cb)
    {
        return begin_getUserGroup(req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    @Override
    public AsyncResult
    begin_getUserGroup(GetUserGroupRequest req,
                       final Functional_GenericCallback1<GetUserGroupResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserGroup(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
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

    /**
     * Functional handlers with a context.
     */
    @Override
    public AsyncResult
    begin_getUserGroup(GetUserGroupRequest req, java.util.Map<String, String> __ctx,
                       final Functional_GenericCallback1<GetUserGroupResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserGroup(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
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

    /**
     * Wraps the handlers.
     */
    private AsyncResult
    begin_getUserGroup(GetUserGroupRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                       final Functional_GenericCallback1<GetUserGroupResponse> __responseCb,
                       final Functional_GenericCallback1<UserException> __userExceptionCb,
                       final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                       final Functional_BoolCallback __sentCb)
    {
        // Typed wrapper held in a local.
        IceInternal.Functional_TwowayCallbackArg1UE<GetUserGroupResponse> __wrapped =
                new IceInternal.Functional_TwowayCallbackArg1UE<GetUserGroupResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                // Routes to __getUserGroup_completed.
                GroupMessagePrxHelper.__getUserGroup_completed(this, __result);
            }
        };

        // Calls the core begin_ with the wrapper.
        return begin_getUserGroup(req, __ctx, __explicitCtx, __synchronous, __wrapped);
    }

    /**
     * Core builder for getUserGroup.
     */
    private AsyncResult begin_getUserGroup(GetUserGroupRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("getUserGroup");
        // Invocation object.
        OutgoingAsync __result = getOutgoingAsync("getUserGroup", __cb);
        try
        {
            // Header fields.
            __result.prepare("getUserGroup", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the encapsulation.
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Writes GetUserGroupRequest.
            req.__write(__os);
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failures stored.
            __result.abort(ex);
        }
        return __result;
    }

    /**
     * Collects a getUserGroup reply.
     */
    @Override
    public void end_getUserGroup(GetUserGroupResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // Validates the result.
        OutgoingAsync __result_ice = OutgoingAsync.check(__iresult, this, "getUserGroup");
        try
        {
            // false means a user exception.
            if(!__result_ice.__wait())
            {
                try
                {
                    // Throws it.
                    __result_ice.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException passes through.
                    throw ex;
                }
                catch(UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            BasicStream __is = __result_ice.startReadParams();
            // New GetUserGroupResponse.
            __result.value = new GetUserGroupResponse();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __result_ice.endReadParams();
        }
        finally
        {
            if(__result_ice != null)
            {
                // Buffer release.
                __result_ice.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getUserGroup.
     */
    public static void __getUserGroup_completed(Ice.TwowayCallbackArg1UE<GetUserGroupResponse> __cb, AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        GetUserGroupResponseHolder __ret = new GetUserGroupResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_getUserGroup(__ret, __result);
        }
        catch(UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking getUserGroup6. It takes the same GetUserGroupRequest as getUserGroup but is sent
     * under "getUserGroup6" and decodes a GetUserGroup6Response.
     */
    @Override
    public void getUserGroup6(GetUserGroupRequest req, GetUserGroup6ResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        getUserGroup6(req, __result, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void getUserGroup6(GetUserGroupRequest req, GetUserGroup6ResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        getUserGroup6(req, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void getUserGroup6(GetUserGroupRequest req, GetUserGroup6ResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("getUserGroup6");
        // Synchronous begin_ kept in a local.
        AsyncResult __result_ice = begin_getUserGroup6(req, __ctx, __explicitCtx, true, null);
        // Blocks on that result.
        end_getUserGroup6(__result, __result_ice);
    }

    /**
     * Asynchronous start; collect with end_getUserGroup6, not end_getUserGroup, because the name
     * check would reject it.
     */
    @Override
    public AsyncResult begin_getUserGroup6(GetUserGroupRequest req)
    {
        // Trace: (req, null, false, false, null).
        return begin_getUserGroup6(req, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public AsyncResult begin_getUserGroup6(GetUserGroupRequest req, Map<String, String> __ctx)
    {
        return begin_getUserGroup6(req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_getUserGroup6.
     */
    @Override
    public AsyncResult begin_getUserGroup6(GetUserGroupRequest req, Callback __cb)
    {
        return begin_getUserGroup6(req, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public AsyncResult begin_getUserGroup6(GetUserGroupRequest req, Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserGroup6(req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public AsyncResult begin_getUserGroup6(GetUserGroupRequest req, Callback_GroupMessage_getUserGroup6 __cb)
    {
        return begin_getUserGroup6(req, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public AsyncResult begin_getUserGroup6(GetUserGroupRequest req, Map<String, String> __ctx, Callback_GroupMessage_getUserGroup6 __cb)
    {
        return begin_getUserGroup6(req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers typed on GetUserGroup6Response, sent handler null.
     */
    @Override
    public AsyncResult
    begin_getUserGroup6(GetUserGroupRequest req,
                        final Functional_GenericCallback1<GetUserGroup6Response> __responseCb,
                        final Functional_GenericCallback1<UserException> __userExceptionCb,
                        final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserGroup6(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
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

    /**
     * Functional handlers with a context.
     */
    @Override
    public AsyncResult
    begin_getUserGroup6(GetUserGroupRequest req, java.util.Map<String, String> __ctx,
                        final Functional_GenericCallback1<GetUserGroup6Response> __responseCb,
                        final Functional_GenericCallback1<UserException> __userExceptionCb,
                        final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserGroup6(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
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

    /**
     * Wraps the handlers.
     */
    private AsyncResult
    begin_getUserGroup6(GetUserGroupRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                        final Functional_GenericCallback1<GetUserGroup6Response> __responseCb,
                        final Functional_GenericCallback1<UserException> __userExceptionCb,
                        final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                        final Functional_BoolCallback __sentCb)
    {
        // Typed wrapper held in a local.
        IceInternal.Functional_TwowayCallbackArg1UE<GetUserGroup6Response> __wrapped =
                new IceInternal.Functional_TwowayCallbackArg1UE<GetUserGroup6Response>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                // Routes to __getUserGroup6_completed.
                GroupMessagePrxHelper.__getUserGroup6_completed(this, __result);
            }
        };

        // Calls the core begin_ with the wrapper.
        return begin_getUserGroup6(req, __ctx, __explicitCtx, __synchronous, __wrapped);
    }

    /**
     * Core builder for getUserGroup6.
     */
    private AsyncResult begin_getUserGroup6(GetUserGroupRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("getUserGroup6");
        // Invocation object for "getUserGroup6".
        OutgoingAsync __result = getOutgoingAsync("getUserGroup6", __cb);
        try
        {
            // Header fields.
            __result.prepare("getUserGroup6", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the encapsulation.
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Writes the shared GetUserGroupRequest.
            req.__write(__os);
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Failures stored.
            __result.abort(ex);
        }
        return __result;
    }
    /**
     * Collects a getUserGroup6 reply into __response.
     */
    @Override
    public void end_getUserGroup6(GetUserGroup6ResponseHolder __response, Ice.AsyncResult __result) throws KKException
    {
        // Validates the result against "getUserGroup6".
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, "getUserGroup6");
        try
        {
            // false means a user exception.
            if(!__outAsync.__wait())
            {
                try
                {
                    // Throws it.
                    __outAsync.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // New GetUserGroup6Response.
            __response.value = new GetUserGroup6Response();
            // Decodes it.
            __response.value.__read(__is);
            // Ends the read.
            __outAsync.endReadParams();
        }
        finally
        {
            if(__outAsync != null)
            {
                // Buffer release.
                __outAsync.cacheMessageBuffers();
            }
        }
    }
    
    /**
     * Functional completion for getUserGroup6.
     */
    public static void __getUserGroup6_completed(Ice.TwowayCallbackArg1UE<GetUserGroup6Response> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        GetUserGroup6ResponseHolder __ret = new GetUserGroup6ResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_getUserGroup6(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking modifyGroupInfo; the reply fills __response.value.
     */
    @Override
    public void modifyGroupInfo(ModifyGroupInfoRequest __req, ModifyGroupInfoResponseHolder __response) throws KKException
    {
        // Proxy context used.
        modifyGroupInfo(__req, __response, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void modifyGroupInfo(ModifyGroupInfoRequest __req, ModifyGroupInfoResponseHolder __response, java.util.Map<String, String> __ctx) throws KKException
    {
        // Context flagged explicit.
        modifyGroupInfo(__req, __response, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void modifyGroupInfo(ModifyGroupInfoRequest __req, ModifyGroupInfoResponseHolder __response, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("modifyGroupInfo");
        // Waits on a synchronous begin_.
        end_modifyGroupInfo(__response, begin_modifyGroupInfo(__req, __ctx, __explicitCtx, true, null));
    }
    
    /**
     * Asynchronous start; collect with end_modifyGroupInfo.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req)
    {
        // Trace: no context, no callback.
        return begin_modifyGroupInfo(__req, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_modifyGroupInfo(__req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_modifyGroupInfo.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, Ice.Callback __cb)
    {
        return begin_modifyGroupInfo(__req, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_modifyGroupInfo(__req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, Callback_GroupMessage_modifyGroupInfo __cb)
    {
        return begin_modifyGroupInfo(__req, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_modifyGroupInfo __cb)
    {
        return begin_modifyGroupInfo(__req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_modifyGroupInfo(__req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * With the sent handler.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_modifyGroupInfo(__req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_modifyGroupInfo(__req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * All handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_modifyGroupInfo(__req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Wraps the handlers.
     */
    private Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous wrapper's __completed runs when the call ends.
        return begin_modifyGroupInfo(__req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ModifyGroupInfoResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Routes to __modifyGroupInfo_completed.
                    KK.GroupMessagePrxHelper.__modifyGroupInfo_completed(this, __result);
                }
            });
    }

    /**
     * Core builder for modifyGroupInfo.
     */
    private Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("modifyGroupInfo");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("modifyGroupInfo", __cb);
        try
        {
            // Header fields.
            __result.prepare("modifyGroupInfo", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Writes ModifyGroupInfoRequest.
            __req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a modifyGroupInfo reply.
     */
    @Override
    public void end_modifyGroupInfo(ModifyGroupInfoResponseHolder __response, Ice.AsyncResult __result) throws KKException
    {
        // Validates the result.
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, "modifyGroupInfo");
        try
        {
            // false means a user exception.
            if(!__outAsync.__wait())
            {
                try
                {
                    // Throws it.
                    __outAsync.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // New ModifyGroupInfoResponse.
            __response.value = new ModifyGroupInfoResponse();
            // Decodes it.
            __response.value.__read(__is);
            // Ends the read.
            __outAsync.endReadParams();
        }
        finally
        {
            if(__outAsync != null)
            {
                // Buffer release.
                __outAsync.cacheMessageBuffers();
            }
        }
    }
    
    /**
     * Functional completion for modifyGroupInfo.
     */
    public static void __modifyGroupInfo_completed(Ice.TwowayCallbackArg1UE<ModifyGroupInfoResponse> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        ModifyGroupInfoResponseHolder __ret = new ModifyGroupInfoResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_modifyGroupInfo(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking modifyGroupInfo6, with its own ModifyGroupInfo6Request and ModifyGroupInfo6Response
     * types.
     */
    @Override
    public void modifyGroupInfo6(ModifyGroupInfo6Request __req, ModifyGroupInfo6ResponseHolder __response) throws KKException
    {
        // Proxy context used.
        modifyGroupInfo6(__req, __response, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void modifyGroupInfo6(ModifyGroupInfo6Request __req, ModifyGroupInfo6ResponseHolder __response, java.util.Map<String, String> __ctx) throws KKException
    {
        // Context flagged explicit.
        modifyGroupInfo6(__req, __response, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void modifyGroupInfo6(ModifyGroupInfo6Request __req, ModifyGroupInfo6ResponseHolder __response, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("modifyGroupInfo6");
        // Waits on a synchronous begin_.
        end_modifyGroupInfo6(__response, begin_modifyGroupInfo6(__req, __ctx, __explicitCtx, true, null));
    }
    
    /**
     * Asynchronous start; collect with end_modifyGroupInfo6.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req)
    {
        // Trace: (__req, null, false, false, null).
        return begin_modifyGroupInfo6(__req, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx)
    {
        return begin_modifyGroupInfo6(__req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_modifyGroupInfo6.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, Ice.Callback __cb)
    {
        return begin_modifyGroupInfo6(__req, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_modifyGroupInfo6(__req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, Callback_GroupMessage_modifyGroupInfo6 __cb)
    {
        return begin_modifyGroupInfo6(__req, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_modifyGroupInfo6 __cb)
    {
        return begin_modifyGroupInfo6(__req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_modifyGroupInfo6(__req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * With the sent handler.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_modifyGroupInfo6(__req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_modifyGroupInfo6(__req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * All handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_modifyGroupInfo6(__req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Wraps the handlers.
     */
    private Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed runs when the call ends.
        return begin_modifyGroupInfo6(__req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ModifyGroupInfo6Response>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Routes to __modifyGroupInfo6_completed.
                    KK.GroupMessagePrxHelper.__modifyGroupInfo6_completed(this, __result);
                }
            });
    }

    /**
     * Core builder for modifyGroupInfo6.
     */
    private Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("modifyGroupInfo6");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("modifyGroupInfo6", __cb);
        try
        {
            // Header fields.
            __result.prepare("modifyGroupInfo6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Writes ModifyGroupInfo6Request.
            __req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a modifyGroupInfo6 reply.
     */
    @Override
    public void end_modifyGroupInfo6(ModifyGroupInfo6ResponseHolder __response, Ice.AsyncResult __result) throws KKException
    {
        // Validates the result.
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, "modifyGroupInfo6");
        try
        {
            // false means a user exception.
            if(!__outAsync.__wait())
            {
                try
                {
                    // Throws it.
                    __outAsync.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // New ModifyGroupInfo6Response.
            __response.value = new ModifyGroupInfo6Response();
            // Decodes it.
            __response.value.__read(__is);
            // Ends the read.
            __outAsync.endReadParams();
        }
        finally
        {
            if(__outAsync != null)
            {
                // Buffer release.
                __outAsync.cacheMessageBuffers();
            }
        }
    }
    
    /**
     * Functional completion for modifyGroupInfo6.
     */
    public static void __modifyGroupInfo6_completed(Ice.TwowayCallbackArg1UE<ModifyGroupInfo6Response> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        ModifyGroupInfo6ResponseHolder __ret = new ModifyGroupInfo6ResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_modifyGroupInfo6(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking readGroupMessage; the reply fills __response.value.
     */
    @Override
    public void readGroupMessage(ReadGroupMessageRequest __req, ReadGroupMessageResponseHolder __response) throws KKException
    {
        // Proxy context used.
        readGroupMessage(__req, __response, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void readGroupMessage(ReadGroupMessageRequest __req, ReadGroupMessageResponseHolder __response, java.util.Map<String, String> __ctx) throws KKException
    {
        // Context flagged explicit.
        readGroupMessage(__req, __response, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void readGroupMessage(ReadGroupMessageRequest __req, ReadGroupMessageResponseHolder __response, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("readGroupMessage");
        // Waits on a synchronous begin_.
        end_readGroupMessage(__response, begin_readGroupMessage(__req, __ctx, __explicitCtx, true, null));
    }
    
    /**
     * Asynchronous start; collect with end_readGroupMessage.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req)
    {
        // Trace: no context, no callback.
        return begin_readGroupMessage(__req, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_readGroupMessage(__req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_readGroupMessage.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, Ice.Callback __cb)
    {
        return begin_readGroupMessage(__req, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readGroupMessage(__req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, Callback_GroupMessage_readGroupMessage __cb)
    {
        return begin_readGroupMessage(__req, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_readGroupMessage __cb)
    {
        return begin_readGroupMessage(__req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_readGroupMessage(__req, null, false, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * With the sent handler.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readGroupMessage(__req, null, false, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb)
    {
        return begin_readGroupMessage(__req, __ctx, true, false, __responseCb, __ueCb, __exCb, null);
    }

    /**
     * All handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readGroupMessage(__req, __ctx, true, false, __responseCb, __ueCb, __exCb, __sentCb);
    }

    /**
     * Wraps the handlers.
     */
    private Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed runs when the call ends.
        return begin_readGroupMessage(__req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ReadGroupMessageResponse>(__responseCb, __ueCb, __exCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Routes to __readGroupMessage_completed.
                    KK.GroupMessagePrxHelper.__readGroupMessage_completed(this, __result);
                }
            });
    }

    /**
     * Core builder for readGroupMessage.
     */
    private Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("readGroupMessage");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("readGroupMessage", __cb);
        try
        {
            // Header fields.
            __result.prepare("readGroupMessage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Writes ReadGroupMessageRequest.
            __req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a readGroupMessage reply.
     */
    @Override
    public void end_readGroupMessage(ReadGroupMessageResponseHolder __response, Ice.AsyncResult __result) throws KKException
    {
        // Validates the result.
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, "readGroupMessage");
        try
        {
            // false means a user exception.
            if(!__outAsync.__wait())
            {
                try
                {
                    // Throws it.
                    __outAsync.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // New ReadGroupMessageResponse.
            __response.value = new ReadGroupMessageResponse();
            // Decodes it.
            __response.value.__read(__is);
            // Ends the read.
            __outAsync.endReadParams();
        }
        finally
        {
            if(__outAsync != null)
            {
                // Buffer release.
                __outAsync.cacheMessageBuffers();
            }
        }
    }
    
    /**
     * Functional completion for readGroupMessage.
     */
    public static void __readGroupMessage_completed(Ice.TwowayCallbackArg1UE<ReadGroupMessageResponse> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        ReadGroupMessageResponseHolder __ret = new ReadGroupMessageResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_readGroupMessage(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking searchGroup; the reply fills __response.value.
     */
    @Override
    public void searchGroup(SearchGroupRequest __req, SearchGroupResponseHolder __response) throws KKException
    {
        // Proxy context used.
        searchGroup(__req, __response, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void searchGroup(SearchGroupRequest __req, SearchGroupResponseHolder __response, java.util.Map<String, String> __ctx) throws KKException
    {
        // Context flagged explicit.
        searchGroup(__req, __response, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void searchGroup(SearchGroupRequest __req, SearchGroupResponseHolder __response, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("searchGroup");
        // Waits on a synchronous begin_.
        end_searchGroup(__response, begin_searchGroup(__req, __ctx, __explicitCtx, true, null));
    }
    
    /**
     * Asynchronous start; collect with end_searchGroup.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __req)
    {
        // Trace: (__req, null, false, false, null).
        return begin_searchGroup(__req, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_searchGroup(__req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_searchGroup.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __req, Ice.Callback __cb)
    {
        return begin_searchGroup(__req, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_searchGroup(__req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __req, Callback_GroupMessage_searchGroup __cb)
    {
        return begin_searchGroup(__req, null, false, false, __cb);
    }
    /**
     * Typed callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, java.util.Map<String, String> __ctx, Callback_GroupMessage_searchGroup __cb)
    {
        return begin_searchGroup(__request, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_searchGroup(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_searchGroup(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_searchGroup(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_searchGroup(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers; __sync here is the blocking flag.
     */
    private Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed runs when the call ends.
        return begin_searchGroup(__request, __ctx, __explicitCtx, __sync, new IceInternal.Functional_TwowayCallbackArg1UE<SearchGroupResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                // Routes to __searchGroup_completed.
                GroupMessagePrxHelper.__searchGroup_completed(this, __result);
            }
        });
    }

    /**
     * Core builder for searchGroup.
     */
    private Ice.AsyncResult begin_searchGroup(SearchGroupRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("searchGroup");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("searchGroup", __cb);
        try
        {
            // Header fields.
            __result.prepare("searchGroup", Ice.OperationMode.Normal, __ctx, __explicitCtx, __sync);
            // Writes SearchGroupRequest.
            __request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a searchGroup reply into h.
     */
    @Override
    public void end_searchGroup(SearchGroupResponseHolder h, Ice.AsyncResult result_)
        throws KKException
    {
        // Validates result_ against this proxy and operation.
        IceInternal.OutgoingAsync __async = IceInternal.OutgoingAsync.check(result_, this, "searchGroup");
        try
        {
            // false means a user exception.
            if(!__async.__wait())
            {
                try
                {
                    // Throws it.
                    __async.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException passes through.
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __async.startReadParams();
            // New SearchGroupResponse.
            h.value = new SearchGroupResponse();
            // Decodes it.
            h.value.__read(__is);
            // Ends the read.
            __async.endReadParams();
        }
        finally
        {
            if(__async != null)
            {
                // Buffer release.
                __async.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for searchGroup.
     */
    public static void __searchGroup_completed(Ice.TwowayCallbackArg1UE<SearchGroupResponse> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        SearchGroupResponseHolder __ret = new SearchGroupResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_searchGroup(__ret, __result);
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload; the catches are disjoint, so their order does not matter.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking sendGroupMsg; here __result is the response holder.
     */
    @Override
    public void sendGroupMsg(SendGroupMsgRequest __request, SendGroupMsgResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        sendGroupMsg(__request, __result, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void sendGroupMsg(SendGroupMsgRequest __request, SendGroupMsgResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        sendGroupMsg(__request, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void sendGroupMsg(SendGroupMsgRequest __request, SendGroupMsgResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("sendGroupMsg");
        // Waits on a synchronous begin_.
        end_sendGroupMsg(__result, begin_sendGroupMsg(__request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; collect with end_sendGroupMsg.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request)
    {
        // Trace: no context, no callback.
        return begin_sendGroupMsg(__request, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx)
    {
        return begin_sendGroupMsg(__request, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_sendGroupMsg.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, Ice.Callback __cb)
    {
        return begin_sendGroupMsg(__request, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendGroupMsg(__request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, Callback_GroupMessage_sendGroupMsg __cb)
    {
        return begin_sendGroupMsg(__request, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx, Callback_GroupMessage_sendGroupMsg __cb)
    {
        return begin_sendGroupMsg(__request, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendGroupMsg(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendGroupMsg(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendGroupMsg(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendGroupMsg(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers.
     */
    private Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.Functional_GenericCallback1<SendGroupMsgResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed runs when the call ends.
        return begin_sendGroupMsg(__request, __ctx, __explicitCtx, __sync, new IceInternal.Functional_TwowayCallbackArg1UE<SendGroupMsgResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                // Routes to __sendGroupMsg_completed.
                GroupMessagePrxHelper.__sendGroupMsg_completed(this, __result);
            }
        });
    }

    /**
     * Core builder for sendGroupMsg.
     */
    private Ice.AsyncResult begin_sendGroupMsg(SendGroupMsgRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("sendGroupMsg");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("sendGroupMsg", __cb);
        try
        {
            // Header fields.
            __result.prepare("sendGroupMsg", Ice.OperationMode.Normal, __ctx, __explicitCtx, __sync);
            // Writes SendGroupMsgRequest.
            __request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a sendGroupMsg reply into h.
     */
    @Override
    public void end_sendGroupMsg(SendGroupMsgResponseHolder h, Ice.AsyncResult result_)
        throws KKException
    {
        // Validates result_.
        IceInternal.OutgoingAsync __async = IceInternal.OutgoingAsync.check(result_, this, "sendGroupMsg");
        try
        {
            // false means a user exception.
            if(!__async.__wait())
            {
                try
                {
                    // Throws it.
                    __async.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException passes through.
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __async.startReadParams();
            // New SendGroupMsgResponse.
            h.value = new SendGroupMsgResponse();
            // Decodes it.
            h.value.__read(__is);
            // Ends the read.
            __async.endReadParams();
        }
        finally
        {
            if(__async != null)
            {
                // Buffer release.
                __async.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for sendGroupMsg.
     */
    public static void __sendGroupMsg_completed(Ice.TwowayCallbackArg1UE<SendGroupMsgResponse> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        SendGroupMsgResponseHolder __ret = new SendGroupMsgResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_sendGroupMsg(__ret, __result);
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking sendGroupMsg6e, with its own SendGroupMsg6eRequest and SendGroupMsg6eResponse
     * types.
     */
    @Override
    public void sendGroupMsg6e(SendGroupMsg6eRequest __request, SendGroupMsg6eResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        sendGroupMsg6e(__request, __result, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void sendGroupMsg6e(SendGroupMsg6eRequest __request, SendGroupMsg6eResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        sendGroupMsg6e(__request, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void sendGroupMsg6e(SendGroupMsg6eRequest __request, SendGroupMsg6eResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("sendGroupMsg6e");
        // Waits on a synchronous begin_.
        end_sendGroupMsg6e(__result, begin_sendGroupMsg6e(__request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; collect with end_sendGroupMsg6e.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request)
    {
        // Trace: (__request, null, false, false, null).
        return begin_sendGroupMsg6e(__request, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx)
    {
        return begin_sendGroupMsg6e(__request, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_sendGroupMsg6e.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, Ice.Callback __cb)
    {
        return begin_sendGroupMsg6e(__request, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendGroupMsg6e(__request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, Callback_GroupMessage_sendGroupMsg6e __cb)
    {
        return begin_sendGroupMsg6e(__request, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx, Callback_GroupMessage_sendGroupMsg6e __cb)
    {
        return begin_sendGroupMsg6e(__request, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendGroupMsg6e(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendGroupMsg6e(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendGroupMsg6e(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendGroupMsg6e(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers.
     */
    private Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.Functional_GenericCallback1<SendGroupMsg6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed runs when the call ends.
        return begin_sendGroupMsg6e(__request, __ctx, __explicitCtx, __sync, new IceInternal.Functional_TwowayCallbackArg1UE<SendGroupMsg6eResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                // Routes to __sendGroupMsg6e_completed.
                GroupMessagePrxHelper.__sendGroupMsg6e_completed(this, __result);
            }
        });
    }

    /**
     * Core builder for sendGroupMsg6e.
     */
    private Ice.AsyncResult begin_sendGroupMsg6e(SendGroupMsg6eRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("sendGroupMsg6e");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("sendGroupMsg6e", __cb);
        try
        {
            // Header fields.
            __result.prepare("sendGroupMsg6e", Ice.OperationMode.Normal, __ctx, __explicitCtx, __sync);
            // Writes SendGroupMsg6eRequest.
            __request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a sendGroupMsg6e reply into h.
     */
    @Override
    public void end_sendGroupMsg6e(SendGroupMsg6eResponseHolder h, Ice.AsyncResult result_)
        throws KKException
    {
        // Validates result_.
        IceInternal.OutgoingAsync __async = IceInternal.OutgoingAsync.check(result_, this, "sendGroupMsg6e");
        try
        {
            // false means a user exception.
            if(!__async.__wait())
            {
                try
                {
                    // Throws it.
                    __async.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException passes through.
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __async.startReadParams();
            // New SendGroupMsg6eResponse.
            h.value = new SendGroupMsg6eResponse();
            // Decodes it.
            h.value.__read(__is);
            // Ends the read.
            __async.endReadParams();
        }
        finally
        {
            if(__async != null)
            {
                // Buffer release.
                __async.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for sendGroupMsg6e.
     */
    public static void __sendGroupMsg6e_completed(Ice.TwowayCallbackArg1UE<SendGroupMsg6eResponse> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        SendGroupMsg6eResponseHolder __ret = new SendGroupMsg6eResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_sendGroupMsg6e(__ret, __result);
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking setGroupManager; the reply fills __result.value.
     */
    @Override
    public void setGroupManager(SetGroupManagerRequest __request, SetGroupManagerResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        setGroupManager(__request, __result, null, false);
    }

    /**
     * With a caller context.
     */
    @Override
    public void setGroupManager(SetGroupManagerRequest __request, SetGroupManagerResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        setGroupManager(__request, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void setGroupManager(SetGroupManagerRequest __request, SetGroupManagerResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("setGroupManager");
        // Waits on a synchronous begin_.
        end_setGroupManager(__result, begin_setGroupManager(__request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; collect with end_setGroupManager.
     */
    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request)
    {
        // Trace: no context, no callback.
        return begin_setGroupManager(__request, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx)
    {
        return begin_setGroupManager(__request, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_setGroupManager.
     */
    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, Ice.Callback __cb)
    {
        return begin_setGroupManager(__request, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setGroupManager(__request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, Callback_GroupMessage_setGroupManager __cb)
    {
        return begin_setGroupManager(__request, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx, Callback_GroupMessage_setGroupManager __cb)
    {
        return begin_setGroupManager(__request, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setGroupManager(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setGroupManager(__request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setGroupManager(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    @Override
    public Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setGroupManager(__request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers.
     */
    private Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.Functional_GenericCallback1<SetGroupManagerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed runs when the call ends.
        return begin_setGroupManager(__request, __ctx, __explicitCtx, __sync, new IceInternal.Functional_TwowayCallbackArg1UE<SetGroupManagerResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                // Routes to __setGroupManager_completed.
                GroupMessagePrxHelper.__setGroupManager_completed(this, __result);
            }
        });
    }

    /**
     * Core builder for setGroupManager.
     */
    private Ice.AsyncResult begin_setGroupManager(SetGroupManagerRequest __request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __sync, IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("setGroupManager");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("setGroupManager", __cb);
        try
        {
            // Header fields.
            __result.prepare("setGroupManager", Ice.OperationMode.Normal, __ctx, __explicitCtx, __sync);
            // Writes SetGroupManagerRequest.
            __request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }
    /**
     * Collects a setGroupManager reply.
     */
    public void end_setGroupManager(SetGroupManagerResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates __iresult.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "setGroupManager");
        try
        {
            // false means a user exception.
            if(!__og.__wait())
            {
                try
                {
                    // Throws it.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Wraps the undeclared user exception, keeping its type name and the original
                    // as the cause.
                    Ice.UnknownUserException __uue = new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    // Thrown as an unchecked local exception.
                    throw __uue;
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __og.startReadParams();
            // New SetGroupManagerResponse.
            __result.value = new SetGroupManagerResponse();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
        return;
    }

    /**
     * Functional completion for setGroupManager.
     */
    public static void __setGroupManager_completed(Ice.TwowayCallbackArg1UE<SetGroupManagerResponse> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        SetGroupManagerResponseHolder __ret = new SetGroupManagerResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_setGroupManager(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking updateGroupInfo; the reply fills __result.value.
     */
    public void updateGroupInfo(UpdateGroupInfoRequest __req, UpdateGroupInfoResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        updateGroupInfo(__req, __result, null, false);
    }

    /**
     * With a caller context.
     */
    public void updateGroupInfo(UpdateGroupInfoRequest __req, UpdateGroupInfoResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        updateGroupInfo(__req, __result, __ctx, true);
    }

    /**
     * Shared blocking body; __explicitCtx is the map and __explicitCtxSet the flag.
     */
    private void updateGroupInfo(UpdateGroupInfoRequest __req, UpdateGroupInfoResponseHolder __result, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("updateGroupInfo");
        // Synchronous begin_ kept in a local.
        Ice.AsyncResult __r = begin_updateGroupInfo(__req, __explicitCtx, __explicitCtxSet, true, null);
        // Blocks on that result.
        end_updateGroupInfo(__result, __r);
    }

    /**
     * Asynchronous start; collect with end_updateGroupInfo.
     */
    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req)
    {
        // Trace: (__req, null, false, false, null).
        return begin_updateGroupInfo(__req, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_updateGroupInfo(__req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_updateGroupInfo.
     */
    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, Ice.Callback __cb)
    {
        return begin_updateGroupInfo(__req, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_updateGroupInfo(__req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, Callback_GroupMessage_updateGroupInfo __cb)
    {
        return begin_updateGroupInfo(__req, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_updateGroupInfo __cb)
    {
        return begin_updateGroupInfo(__req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateGroupInfo(__req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_updateGroupInfo(__req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateGroupInfo(__req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    public Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_updateGroupInfo(__req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers.
     */
    private Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed runs when the call ends.
        return begin_updateGroupInfo(__req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<UpdateGroupInfoResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Routes to __updateGroupInfo_completed.
                GroupMessagePrxHelper.__updateGroupInfo_completed(this, __result);
            }
        });
    }

    /**
     * Core builder for updateGroupInfo.
     */
    private Ice.AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest __req, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("updateGroupInfo");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("updateGroupInfo", __cb);
        try
        {
            // Header fields, with the map and flag under their swapped names.
            __result.prepare("updateGroupInfo", Ice.OperationMode.Normal, __explicitCtx, __explicitCtxSet, __synchronous);
            // Opens the encapsulation.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes UpdateGroupInfoRequest.
            __req.__write(__os);
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects an updateGroupInfo reply.
     */
    public void end_updateGroupInfo(UpdateGroupInfoResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates __iresult.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "updateGroupInfo");
        try
        {
            // false means a user exception.
            if(!__og.__wait())
            {
                try
                {
                    // Throws it.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Wraps the undeclared user exception with its type name.
                    Ice.UnknownUserException __uue = new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    // Thrown unchecked.
                    throw __uue;
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __og.startReadParams();
            // New UpdateGroupInfoResponse.
            __result.value = new UpdateGroupInfoResponse();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
        return;
    }

    /**
     * Functional completion for updateGroupInfo.
     */
    public static void __updateGroupInfo_completed(Ice.TwowayCallbackArg1UE<UpdateGroupInfoResponse> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        UpdateGroupInfoResponseHolder __ret = new UpdateGroupInfoResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_updateGroupInfo(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking userJoinGroup; the reply fills __result.value.
     */
    public void userJoinGroup(UserJoinGroupRequest __req, UserJoinGroupResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        userJoinGroup(__req, __result, null, false);
    }

    /**
     * With a caller context.
     */
    public void userJoinGroup(UserJoinGroupRequest __req, UserJoinGroupResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        userJoinGroup(__req, __result, __ctx, true);
    }

    /**
     * Shared blocking body; map and flag carry the swapped names.
     */
    private void userJoinGroup(UserJoinGroupRequest __req, UserJoinGroupResponseHolder __result, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("userJoinGroup");
        // Synchronous begin_ kept in a local.
        Ice.AsyncResult __r = begin_userJoinGroup(__req, __explicitCtx, __explicitCtxSet, true, null);
        // Blocks on that result.
        end_userJoinGroup(__result, __r);
    }

    /**
     * Asynchronous start; collect with end_userJoinGroup.
     */
    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req)
    {
        // Trace: no context, no callback.
        return begin_userJoinGroup(__req, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_userJoinGroup(__req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_userJoinGroup.
     */
    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, Ice.Callback __cb)
    {
        return begin_userJoinGroup(__req, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_userJoinGroup(__req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, Callback_GroupMessage_userJoinGroup __cb)
    {
        return begin_userJoinGroup(__req, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_userJoinGroup __cb)
    {
        return begin_userJoinGroup(__req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userJoinGroup(__req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_userJoinGroup(__req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userJoinGroup(__req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    public Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_userJoinGroup(__req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers.
     */
    private Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed runs when the call ends.
        return begin_userJoinGroup(__req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<UserJoinGroupResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Routes to __userJoinGroup_completed.
                GroupMessagePrxHelper.__userJoinGroup_completed(this, __result);
            }
        });
    }

    /**
     * Core builder for userJoinGroup.
     */
    private Ice.AsyncResult begin_userJoinGroup(UserJoinGroupRequest __req, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("userJoinGroup");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("userJoinGroup", __cb);
        try
        {
            // Header fields.
            __result.prepare("userJoinGroup", Ice.OperationMode.Normal, __explicitCtx, __explicitCtxSet, __synchronous);
            // Opens the encapsulation.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes UserJoinGroupRequest.
            __req.__write(__os);
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a userJoinGroup reply.
     */
    public void end_userJoinGroup(UserJoinGroupResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates __iresult.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "userJoinGroup");
        try
        {
            // false means a user exception.
            if(!__og.__wait())
            {
                try
                {
                    // Throws it.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Wraps the undeclared user exception with its type name.
                    Ice.UnknownUserException __uue = new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    // Thrown unchecked.
                    throw __uue;
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __og.startReadParams();
            // New UserJoinGroupResponse.
            __result.value = new UserJoinGroupResponse();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
        return;
    }

    /**
     * Functional completion for userJoinGroup.
     */
    public static void __userJoinGroup_completed(Ice.TwowayCallbackArg1UE<UserJoinGroupResponse> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        UserJoinGroupResponseHolder __ret = new UserJoinGroupResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_userJoinGroup(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Blocking userQuitGroup; the reply fills __result.value.
     */
    public void userQuitGroup(UserQuitGroupRequest __req, UserQuitGroupResponseHolder __result)
        throws KKException
    {
        // Proxy context used.
        userQuitGroup(__req, __result, null, false);
    }

    /**
     * With a caller context.
     */
    public void userQuitGroup(UserQuitGroupRequest __req, UserQuitGroupResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context flagged explicit.
        userQuitGroup(__req, __result, __ctx, true);
    }

    /**
     * Shared blocking body.
     */
    private void userQuitGroup(UserQuitGroupRequest __req, UserQuitGroupResponseHolder __result, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // Two-way check.
        __checkTwowayOnly("userQuitGroup");
        // Synchronous begin_ kept in a local.
        Ice.AsyncResult __r = begin_userQuitGroup(__req, __explicitCtx, __explicitCtxSet, true, null);
        // Blocks on that result.
        end_userQuitGroup(__result, __r);
    }

    /**
     * Asynchronous start; collect with end_userQuitGroup.
     */
    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req)
    {
        // Trace: (__req, null, false, false, null).
        return begin_userQuitGroup(__req, null, false, false, null);
    }

    /**
     * With a caller context.
     */
    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __ctx)
    {
        return begin_userQuitGroup(__req, __ctx, true, false, null);
    }

    /**
     * Generic callback; it calls end_userQuitGroup.
     */
    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, Ice.Callback __cb)
    {
        return begin_userQuitGroup(__req, null, false, false, __cb);
    }

    /**
     * Generic callback with a context.
     */
    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_userQuitGroup(__req, __ctx, true, false, __cb);
    }

    /**
     * Typed callback passed through.
     */
    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, Callback_GroupMessage_userQuitGroup __cb)
    {
        return begin_userQuitGroup(__req, null, false, false, __cb);
    }

    /**
     * Typed callback with a context.
     */
    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __ctx, Callback_GroupMessage_userQuitGroup __cb)
    {
        return begin_userQuitGroup(__req, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers, sent handler null.
     */
    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userQuitGroup(__req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * With the sent handler.
     */
    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_userQuitGroup(__req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers with a context.
     */
    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userQuitGroup(__req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * All handlers with a context.
     */
    public Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_userQuitGroup(__req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers.
     */
    private Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed runs when the call ends.
        return begin_userQuitGroup(__req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<UserQuitGroupResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Routes to __userQuitGroup_completed.
                GroupMessagePrxHelper.__userQuitGroup_completed(this, __result);
            }
        });
    }

    /**
     * Core builder for userQuitGroup.
     */
    private Ice.AsyncResult begin_userQuitGroup(UserQuitGroupRequest __req, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check.
        __checkAsyncTwowayOnly("userQuitGroup");
        // Invocation object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("userQuitGroup", __cb);
        try
        {
            // Header fields.
            __result.prepare("userQuitGroup", Ice.OperationMode.Normal, __explicitCtx, __explicitCtxSet, __synchronous);
            // Opens the encapsulation.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes UserQuitGroupRequest.
            __req.__write(__os);
            // Seals the encapsulation.
            __result.endWriteParams();
            // Sends.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures stored.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a userQuitGroup reply.
     */
    public void end_userQuitGroup(UserQuitGroupResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates __iresult.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "userQuitGroup");
        try
        {
            // false means a user exception.
            if(!__og.__wait())
            {
                try
                {
                    // Throws it.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Wraps the undeclared user exception with its type name.
                    Ice.UnknownUserException __uue = new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    // Thrown unchecked.
                    throw __uue;
                }
            }
            // Success path.
            IceInternal.BasicStream __is = __og.startReadParams();
            // New UserQuitGroupResponse.
            __result.value = new UserQuitGroupResponse();
            // Decodes it.
            __result.value.__read(__is);
            // Ends the read.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffer release.
                __og.cacheMessageBuffers();
            }
        }
        return;
    }

    /**
     * Functional completion for userQuitGroup.
     */
    public static void __userQuitGroup_completed(Ice.TwowayCallbackArg1UE<UserQuitGroupResponse> __cb, Ice.AsyncResult __result)
    {
        // Originating proxy.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        // Local holder.
        UserQuitGroupResponseHolder __ret = new UserQuitGroupResponseHolder();
        try
        {
            // Decode or rethrow.
            __proxy.end_userQuitGroup(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local exception overload.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exception overload.
            __cb.exception(__ex);
            return;
        }
        // Response after success.
        __cb.response(__ret.value);
    }

    /**
     * Narrows a generic proxy after asking the remote object, in a round trip, whether it
     * implements ice_staticId(). It returns a GroupMessagePrx when the object confirms the type
     * and null when it does not.
     */
    public static GroupMessagePrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * Same check, with the given context sent on the type-check request.
     */
    public static GroupMessagePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * Checks and narrows a proxy for the named facet of the target object rather than its default
     * facet.
     */
    public static GroupMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * Facet check that also sends a context.
     */
    public static GroupMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * Narrows without contacting the server, so the type is not verified. A wrong target only
     * shows up when an operation is invoked.
     */
    public static GroupMessagePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * Unverified narrowing to the named facet.
     */
    public static GroupMessagePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * Returns "::KK::GroupMessage", the id that checkedCast verifies.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Marshals v as a proxy reference so __read can rebuild it on the other side.
     */
    public static void __write(IceInternal.BasicStream __os, GroupMessagePrx v)
    {
        __os.writeProxy(v);
    }

    public static GroupMessagePrx __read(IceInternal.BasicStream __is)
    {
        // Reads a proxy reference; a null reference comes back as null.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // A new helper gives the proxy this interface's typed operations.
            GroupMessagePrxHelper result = new GroupMessagePrxHelper();
            // Copies the decoded proxy's reference into the helper, so both point at the same
            // target.
            result.__copyFrom(proxy);
            return result;
        }
        // A null reference on the stream stays null for the caller.
        return null;
    }

}
