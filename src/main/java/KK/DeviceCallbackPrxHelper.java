/*
 * Client-side Ice proxy for the KK::DeviceCallback interface, exposing fifteen remote operations.
 * Each operation has three forms: a blocking call, a family of begin_ overloads that start an
 * asynchronous request, and an end_ method that waits for the reply and decodes it. Every public
 * overload ends up in one private begin_ method per operation, which creates an
 * IceInternal.OutgoingAsync, writes the arguments in a fixed order and invokes it. A blocking call
 * is simply end_X(begin_X(..., synchronous true)). Only deviceLocate and notifyCommand return
 * data, so only they demand two-way invocation and have static __completed bridges that turn a
 * finished request into a response or exception callback. Static helpers at the bottom cast
 * generic proxies to this type and move such proxies through a stream.
 */
package KK;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_OnewayCallback;
import IceInternal.Functional_TwowayCallbackArg1;
import IceInternal.Functional_VoidCallback;

public final class DeviceCallbackPrxHelper extends Ice.ObjectPrxHelperBase implements DeviceCallbackPrx
{
    /**
     * Blocking form without a context. It forwards a null map with explicitCtx false, so prepare
     * is told that no caller context was given. The overload taking a map always forwards true,
     * even when that map is null or empty.
     */
    @Override
    public void
    changeUserState(int userId, EPresence cur, boolean isConflict)
    {
        changeUserState(userId, cur, isConflict, null, false);
    }

    /**
     * Caller-supplied context variant. The map reaches prepare unchanged and is flagged explicit
     * regardless of its contents.
     */
    @Override
    public void
    changeUserState(int userId, EPresence cur, boolean isConflict, java.util.Map<String, String> __ctx)
    {
        changeUserState(userId, cur, isConflict, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    changeUserState(int userId, EPresence cur, boolean isConflict, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Runs the asynchronous path with synchronous true and no callback, then blocks in
        // end_changeUserState until the request completes. Failures that begin recorded in the
        // result, and failures reported by the server, are rethrown from there. The blocking form
        // therefore surfaces exceptions directly instead of returning an AsyncResult.
        end_changeUserState(begin_changeUserState(userId, cur, isConflict, __ctx, __explicitCtx, true, null));
    }

    /**
     * The begin_ overloads differ only in whether a context map is passed and in which callback
     * style is used. Each sets explicitCtx true exactly when it has a map parameter, and every one
     * passes synchronous false.
     */
    @Override
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence cur, boolean isConflict)
    {
        return begin_changeUserState(userId, cur, isConflict, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence cur, boolean isConflict, java.util.Map<String, String> __ctx)
    {
        return begin_changeUserState(userId, cur, isConflict, __ctx, true, false, null);
    }

    /**
     * The untyped Ice.Callback and the typed Callback_DeviceCallback_changeUserState both arrive
     * at the private begin as IceInternal.CallbackBase. One marshalling routine therefore serves
     * every callback style.
     */
    @Override
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence cur, boolean isConflict, Ice.Callback __cb)
    {
        return begin_changeUserState(userId, cur, isConflict, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence cur, boolean isConflict, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_changeUserState(userId, cur, isConflict, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence cur, boolean isConflict, Callback_DeviceCallback_changeUserState __cb)
    {
        return begin_changeUserState(userId, cur, isConflict, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence cur, boolean isConflict, java.util.Map<String, String> __ctx, Callback_DeviceCallback_changeUserState __cb)
    {
        return begin_changeUserState(userId, cur, isConflict, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style overloads. The variants without a sent callback pass null for it, and the
     * private wrapper bundles the three lambdas into a single callback object.
     */
    @Override
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence cur, boolean isConflict, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_changeUserState(userId, cur, isConflict, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence cur, boolean isConflict, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_changeUserState(userId, cur, isConflict, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence cur, boolean isConflict, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_changeUserState(userId, cur, isConflict, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence cur, boolean isConflict, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_changeUserState(userId, cur, isConflict, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_changeUserState(int userId, EPresence cur, boolean isConflict, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                  IceInternal.CallbackBase __cb)
    {
        // The OutgoingAsync is tied to this proxy, the operation name and the callback. The same
        // object is returned to the caller and must later be handed to end_changeUserState.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__changeUserState_name, __cb);
        try
        {
            // Ice.OperationMode.Normal declares the operation not idempotent, which limits when
            // the Ice runtime may resend it on its own. The context choice made by the public
            // overload and the synchronous flag are applied here, before any argument is written.
            __result.prepare(__changeUserState_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Arguments are written between startWriteParams and endWriteParams in the order the
            // receiving side reads them: userId as an int, then the EPresence enum, then
            // isConflict as a bool. Changing that order or the set of writes changes the message
            // layout.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeInt(userId);
            // The enum writes itself through its own __write. A null cur throws
            // NullPointerException here, which is not an Ice.Exception, so it leaves
            // begin_changeUserState directly instead of being stored in the result.
            cur.__write(__os);
            __os.writeBool(isConflict);
            __result.endWriteParams();
            // invoke hands the request to the runtime. Completion, whether a normal reply or a
            // failure, is then observed through end_changeUserState or the supplied callback.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice exceptions thrown while preparing, marshalling or sending are stored in the
            // result instead of propagating. The caller still receives an AsyncResult and meets
            // the error in end_changeUserState or the exception callback.
            __result.abort(__ex);
        }
        // The result is returned even after abort, so every begin_ call that got past
        // getOutgoingAsync hands back an object that can be passed to end_changeUserState.
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_changeUserState(int userId, EPresence cur, boolean isConflict, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // The operation returns nothing, so the response lambda is a Functional_VoidCallback. It
        // is packed with the exception and sent lambdas into one Functional_OnewayCallback, which
        // then follows the same path as any other callback.
        return begin_changeUserState(userId, cur, isConflict, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    @Override
    public void
    end_changeUserState(Ice.AsyncResult __result)
    {
        // Delegates to the inherited __end with the operation name. No results exist, so unlike
        // end_deviceLocate and end_notifyCommand nothing is read from a reply stream here.
        __end(__result, __changeUserState_name);
    }

    /**
     * Blocking check for one user id. Unlike deviceLocate and notifyCommand, no two-way check is
     * made before the request is started.
     */
    @Override
    public void
    checkState(int userId)
    {
        checkState(userId, null, false);
    }

    /**
     * Same call with a caller context. Passing a map, even an empty one, marks the context as
     * explicit for prepare.
     */
    @Override
    public void
    checkState(int userId, java.util.Map<String, String> __ctx)
    {
        checkState(userId, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    checkState(int userId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Synchronous path: begin with synchronous true and a null callback, then end_checkState
        // waits and rethrows any recorded failure.
        end_checkState(begin_checkState(userId, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous entry points follow the changeUserState pattern. The map-taking ones pass
     * explicitCtx true, and all of them pass synchronous false.
     */
    @Override
    public Ice.AsyncResult begin_checkState(int userId)
    {
        return begin_checkState(userId, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_checkState(int userId, java.util.Map<String, String> __ctx)
    {
        return begin_checkState(userId, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_checkState(int userId, Ice.Callback __cb)
    {
        return begin_checkState(userId, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_checkState(int userId, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_checkState(userId, __ctx, true, false, __cb);
    }

    /**
     * Typed callback overloads accept Callback_DeviceCallback_checkState, which is passed on as a
     * plain IceInternal.CallbackBase.
     */
    @Override
    public Ice.AsyncResult begin_checkState(int userId, Callback_DeviceCallback_checkState __cb)
    {
        return begin_checkState(userId, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_checkState(int userId, java.util.Map<String, String> __ctx, Callback_DeviceCallback_checkState __cb)
    {
        return begin_checkState(userId, __ctx, true, false, __cb);
    }

    /**
     * Functional overloads without sentCb pass null in its place. The private wrapper builds the
     * combined callback.
     */
    @Override
    public Ice.AsyncResult begin_checkState(int userId, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkState(userId, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_checkState(int userId, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_checkState(userId, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_checkState(int userId, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkState(userId, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_checkState(int userId, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_checkState(userId, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_checkState(int userId, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                             IceInternal.CallbackBase __cb)
    {
        // Request creation for checkState. From here on the flow matches every other void
        // operation; only the argument block differs.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__checkState_name, __cb);
        try
        {
            // Operation name and Normal mode are fixed for this operation. Context handling and
            // the synchronous flag come from the caller's overload choice.
            __result.prepare(__checkState_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The only parameter is a single int. For userId 42 the parameter block holds just
            // that one four-byte integer.
            __os.writeInt(userId);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Marshalling or send failures become the result's stored exception, delivered later
            // instead of thrown here.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_checkState(int userId, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Wraps the three lambdas for a void operation. The response lambda is invoked with no
        // value.
        return begin_checkState(userId, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    @Override
    public void
    end_checkState(Ice.AsyncResult __result)
    {
        // Waits for completion through __end with this operation's name. No return data is
        // decoded.
        __end(__result, __checkState_name);
    }

    /**
     * Blocking call sending one EControlType value, whose own __write decides how it is encoded.
     */
    @Override
    public void
    deviceControl(EControlType cmd)
    {
        deviceControl(cmd, null, false);
    }

    @Override
    public void
    deviceControl(EControlType cmd, java.util.Map<String, String> __ctx)
    {
        // Explicit-context variant. The map is forwarded with explicitCtx true.
        deviceControl(cmd, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    deviceControl(EControlType cmd, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Blocks until deviceControl completes. Errors surface from end_deviceControl, not from
        // begin.
        end_deviceControl(begin_deviceControl(cmd, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async forms for deviceControl. A map parameter turns on explicitCtx, and synchronous is
     * always false.
     */
    @Override
    public Ice.AsyncResult begin_deviceControl(EControlType cmd)
    {
        return begin_deviceControl(cmd, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl(EControlType cmd, java.util.Map<String, String> __ctx)
    {
        return begin_deviceControl(cmd, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl(EControlType cmd, Ice.Callback __cb)
    {
        return begin_deviceControl(cmd, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl(EControlType cmd, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deviceControl(cmd, __ctx, true, false, __cb);
    }

    /**
     * The typed Callback_DeviceCallback_deviceControl is accepted here and treated as a generic
     * CallbackBase by the private begin.
     */
    @Override
    public Ice.AsyncResult begin_deviceControl(EControlType cmd, Callback_DeviceCallback_deviceControl __cb)
    {
        return begin_deviceControl(cmd, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl(EControlType cmd, java.util.Map<String, String> __ctx, Callback_DeviceCallback_deviceControl __cb)
    {
        return begin_deviceControl(cmd, __ctx, true, false, __cb);
    }

    /**
     * Functional-style start. A missing sentCb becomes null before the lambdas are wrapped.
     */
    @Override
    public Ice.AsyncResult begin_deviceControl(EControlType cmd, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deviceControl(cmd, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl(EControlType cmd, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_deviceControl(cmd, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl(EControlType cmd, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deviceControl(cmd, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl(EControlType cmd, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_deviceControl(cmd, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_deviceControl(EControlType cmd, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                IceInternal.CallbackBase __cb)
    {
        // Creates the outgoing request for deviceControl with the supplied callback, which may be
        // null when the caller plans to call end_deviceControl itself.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__deviceControl_name, __cb);
        try
        {
            __result.prepare(__deviceControl_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The command is the whole argument block. A null cmd throws NullPointerException
            // outside the Ice.Exception handler, so it reaches the caller of begin.
            cmd.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice-level failures are kept inside the result, so begin_deviceControl still returns
            // normally.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_deviceControl(EControlType cmd, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Void-result operation, so a Functional_OnewayCallback carries the response, exception
        // and sent lambdas.
        return begin_deviceControl(cmd, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    @Override
    public void
    end_deviceControl(Ice.AsyncResult __result)
    {
        // Completes deviceControl via __end with its name. There is nothing to unmarshal.
        __end(__result, __deviceControl_name);
    }

    /**
     * Blocking call whose single argument is a ControlDevice6Request structure, written by the
     * structure's own __write.
     */
    @Override
    public void
    deviceControl6(ControlDevice6Request request)
    {
        deviceControl6(request, null, false);
    }

    @Override
    public void
    deviceControl6(ControlDevice6Request request, java.util.Map<String, String> __ctx)
    {
        // Context-bearing variant, flagged explicit even if the map is empty.
        deviceControl6(request, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    deviceControl6(ControlDevice6Request request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // The synchronous flag is true here and nowhere in the public begin_ overloads.
        // end_deviceControl6 rethrows whatever failed.
        end_deviceControl6(begin_deviceControl6(request, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous starters for deviceControl6, following the same context and callback
     * conventions as the other void operations.
     */
    @Override
    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request request)
    {
        return begin_deviceControl6(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request request, java.util.Map<String, String> __ctx)
    {
        return begin_deviceControl6(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request request, Ice.Callback __cb)
    {
        return begin_deviceControl6(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deviceControl6(request, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant. Callback_DeviceCallback_deviceControl6 is passed on as a
     * CallbackBase.
     */
    @Override
    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request request, Callback_DeviceCallback_deviceControl6 __cb)
    {
        return begin_deviceControl6(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request request, java.util.Map<String, String> __ctx, Callback_DeviceCallback_deviceControl6 __cb)
    {
        return begin_deviceControl6(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda variants. Both arities reach the private wrapper, the shorter one with a null sentCb.
     */
    @Override
    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request request, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deviceControl6(request, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request request, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_deviceControl6(request, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request request, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deviceControl6(request, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request request, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_deviceControl6(request, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_deviceControl6(ControlDevice6Request request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                 IceInternal.CallbackBase __cb)
    {
        // Builds the OutgoingAsync for deviceControl6. The callback, if any, is attached before
        // marshalling starts.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__deviceControl6_name, __cb);
        try
        {
            __result.prepare(__deviceControl6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request structure is written in one step. A null request fails with
            // NullPointerException before invoke, and that exception is not captured in the
            // result.
            request.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures of type Ice.Exception are stored via abort and reported on completion
            // instead of being thrown here.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_deviceControl6(ControlDevice6Request request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Packs the lambdas into a Functional_OnewayCallback, since deviceControl6 has no return
        // value to pass on.
        return begin_deviceControl6(request, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    @Override
    public void
    end_deviceControl6(Ice.AsyncResult __result)
    {
        // Finishes deviceControl6 through __end. No reply fields exist to read.
        __end(__result, __deviceControl6_name);
    }

    /**
     * Blocking query with no inputs whose answer comes back through the holder. On return,
     * __result.value holds a newly decoded DeviceLocateResponse. The holder must not be null,
     * because end_deviceLocate assigns to its value field after the request has already been sent.
     */
    @Override
    public void
    deviceLocate(DeviceLocateResponseHolder __result)
    {
        deviceLocate(__result, null, false);
    }

    @Override
    public void
    deviceLocate(DeviceLocateResponseHolder __result, java.util.Map<String, String> __ctx)
    {
        // Explicit-context variant that fills the same holder.
        deviceLocate(__result, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    deviceLocate(DeviceLocateResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // A reply is required, so the call is rejected up front if this proxy cannot deliver one.
        // The asynchronous begin_deviceLocate performs its own, asynchronous check as well.
        __checkTwowayOnly(__deviceLocate_name);
        // The holder goes to end_deviceLocate rather than to begin, because only decoding the
        // reply fills it. The request itself carries no arguments.
        end_deviceLocate(__result, begin_deviceLocate(__ctx, __explicitCtx, true, null));
    }

    /**
     * No-argument async start. The reply is collected later with end_deviceLocate and a holder
     * supplied at that point.
     */
    @Override
    public Ice.AsyncResult begin_deviceLocate()
    {
        return begin_deviceLocate(null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx)
    {
        return begin_deviceLocate(__ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceLocate(Ice.Callback __cb)
    {
        return begin_deviceLocate(null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deviceLocate(__ctx, true, false, __cb);
    }

    /**
     * Typed callback variant. The typed callback is handed on unchanged, so when the request
     * finishes it, not this helper, obtains the decoded response.
     */
    @Override
    public Ice.AsyncResult begin_deviceLocate(Callback_DeviceCallback_deviceLocate __cb)
    {
        return begin_deviceLocate(null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, Callback_DeviceCallback_deviceLocate __cb)
    {
        return begin_deviceLocate(__ctx, true, false, __cb);
    }

    /**
     * Functional variant. The response lambda receives the DeviceLocateResponse value itself, with
     * no holder involved.
     */
    @Override
    public Ice.AsyncResult begin_deviceLocate(Functional_GenericCallback1<DeviceLocateResponse> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deviceLocate(null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceLocate(Functional_GenericCallback1<DeviceLocateResponse> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_deviceLocate(null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, Functional_GenericCallback1<DeviceLocateResponse> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deviceLocate(__ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, Functional_GenericCallback1<DeviceLocateResponse> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_deviceLocate(__ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                               IceInternal.CallbackBase __cb)
    {
        // The two-way check runs before any OutgoingAsync exists. If it throws, no result is
        // created and the exception reaches the caller of begin_deviceLocate directly instead of
        // going through abort.
        __checkAsyncTwowayOnly(__deviceLocate_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__deviceLocate_name, __cb);
        try
        {
            __result.prepare(__deviceLocate_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // With no in-parameters, writeEmptyParams takes the place of the startWriteParams and
            // endWriteParams pair that the other operations use.
            __result.writeEmptyParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures after the request object exists are stored in it, so end_deviceLocate or
            // the exception callback reports them.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<DeviceLocateResponse> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // An anonymous Functional_TwowayCallbackArg1 carries the lambdas and overrides
        // __completed. When the request finishes, the static __deviceLocate_completed decodes the
        // reply and routes it to the response or exception lambda.
        return begin_deviceLocate(__ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1<DeviceLocateResponse>(__responseCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                DeviceCallbackPrxHelper.__deviceLocate_completed(this, __result);
            }
        });
    }

    @Override
    public void
    end_deviceLocate(DeviceLocateResponseHolder __result, Ice.AsyncResult __iresult)
    {
        // OutgoingAsync.check matches __iresult against this proxy and the deviceLocate operation
        // name and returns the concrete request object whose reply is read below.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, __deviceLocate_name);
        try
        {
            // __wait blocks until the request completes. A false return means the reply holds a
            // user exception instead of the result.
            if(!__og.__wait())
            {
                try
                {
                    // Rethrows the user exception carried by the reply so the catch below can wrap
                    // it.
                    __og.throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    // No specific user exception is handled, so whatever user exception the server
                    // raised is converted into Ice.UnknownUserException, carrying its Ice type
                    // name with the original as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reading the response must be bracketed by startReadParams and endReadParams. The
            // value is decoded between them.
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new DeviceLocateResponse is allocated for every call, so any earlier object in the
            // holder is replaced, never filled in place.
            __result.value = new DeviceLocateResponse();
            __result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // This finally block runs on every exit: after a normal decode, after a rethrown user
            // exception, and after a decoding failure.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static bridge from a finished request to a one-argument two-way callback. It recovers the
     * proxy from the AsyncResult, runs end_deviceLocate into a local holder, and reports either
     * the decoded value through response or the failure through exception, never both.
     */
    public static void
    __deviceLocate_completed(Ice.TwowayCallbackArg1<DeviceLocateResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result rather than from the callback, so end_deviceLocate
        // runs on the proxy that issued the request and passes the check there.
        DeviceCallbackPrx __proxy = (DeviceCallbackPrx)__result.getProxy();
        DeviceLocateResponseHolder __result_ = new DeviceLocateResponseHolder();
        try
        {
            // Any failure stored during begin, the server's user exception wrapped as
            // UnknownUserException, or a decoding error surfaces here as an exception.
            __proxy.end_deviceLocate(__result_, __result);
        }
        catch(Ice.LocalException __ex)
        {
            // Local exceptions go to the exception callback, and the early return keeps response
            // from also being called.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions are handled the same way as local ones: report, then return
            // without a response.
            __cb.exception(__ex);
            return;
        }
        // Reached only after end_deviceLocate returned normally, so the holder's value is the
        // freshly decoded response.
        __cb.response(__result_.value);
    }

    /**
     * Blocking notification that carries a user id and an AppMessage structure and returns
     * nothing.
     */
    @Override
    public void
    notifyAppMsg(int userId, AppMessage appMsg)
    {
        notifyAppMsg(userId, appMsg, null, false);
    }

    @Override
    public void
    notifyAppMsg(int userId, AppMessage appMsg, java.util.Map<String, String> __ctx)
    {
        // Explicit-context variant. The map is marked as caller-supplied.
        notifyAppMsg(userId, appMsg, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    notifyAppMsg(int userId, AppMessage appMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Synchronous wrapper that starts the request, then waits in end_notifyAppMsg, which
        // rethrows stored failures.
        end_notifyAppMsg(begin_notifyAppMsg(userId, appMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous starts for notifyAppMsg. A map parameter is what switches explicitCtx on, and
     * synchronous stays false.
     */
    @Override
    public Ice.AsyncResult begin_notifyAppMsg(int userId, AppMessage appMsg)
    {
        return begin_notifyAppMsg(userId, appMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyAppMsg(int userId, AppMessage appMsg, java.util.Map<String, String> __ctx)
    {
        return begin_notifyAppMsg(userId, appMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyAppMsg(int userId, AppMessage appMsg, Ice.Callback __cb)
    {
        return begin_notifyAppMsg(userId, appMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyAppMsg(int userId, AppMessage appMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyAppMsg(userId, appMsg, __ctx, true, false, __cb);
    }

    /**
     * The typed Callback_DeviceCallback_notifyAppMsg is carried through as a generic CallbackBase.
     */
    @Override
    public Ice.AsyncResult begin_notifyAppMsg(int userId, AppMessage appMsg, Callback_DeviceCallback_notifyAppMsg __cb)
    {
        return begin_notifyAppMsg(userId, appMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyAppMsg(int userId, AppMessage appMsg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyAppMsg __cb)
    {
        return begin_notifyAppMsg(userId, appMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional forms. The one without a sent lambda supplies null for it.
     */
    @Override
    public Ice.AsyncResult begin_notifyAppMsg(int userId, AppMessage appMsg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyAppMsg(userId, appMsg, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyAppMsg(int userId, AppMessage appMsg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyAppMsg(userId, appMsg, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyAppMsg(int userId, AppMessage appMsg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyAppMsg(userId, appMsg, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyAppMsg(int userId, AppMessage appMsg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyAppMsg(userId, appMsg, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyAppMsg(int userId, AppMessage appMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                               IceInternal.CallbackBase __cb)
    {
        // Creates the OutgoingAsync for notifyAppMsg under its operation name.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyAppMsg_name, __cb);
        try
        {
            __result.prepare(__notifyAppMsg_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Wire order is the int userId first, followed by the AppMessage written by its own
            // __write. The receiver reads the two fields in the same order.
            __os.writeInt(userId);
            // appMsg must be non-null. Calling __write on null throws NullPointerException, which
            // bypasses the Ice.Exception handler.
            appMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice errors are saved in the result for end_notifyAppMsg or the exception callback to
            // report.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyAppMsg(int userId, AppMessage appMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Void operation, so the lambdas are combined into a Functional_OnewayCallback.
        return begin_notifyAppMsg(userId, appMsg, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    @Override
    public void
    end_notifyAppMsg(Ice.AsyncResult __result)
    {
        // Completes notifyAppMsg through __end. There is no reply payload.
        __end(__result, __notifyAppMsg_name);
    }

    /**
     * Blocking request/response. It sends a command name with an opaque byte payload and returns
     * the byte array decoded from the reply.
     */
    @Override
    public byte[]
    notifyCommand(String commandName, byte[] paramData)
    {
        return notifyCommand(commandName, paramData, null, false);
    }

    @Override
    public byte[]
    notifyCommand(String commandName, byte[] paramData, java.util.Map<String, String> __ctx)
    {
        // Same exchange with an explicit caller context.
        return notifyCommand(commandName, paramData, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private byte[]
    notifyCommand(String commandName, byte[] paramData, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // A return value is expected, so a proxy that cannot deliver a reply is rejected before
        // anything is sent.
        __checkTwowayOnly(__notifyCommand_name);
        // The decoded byte array from end_notifyCommand is returned as is. Failures recorded
        // during begin are rethrown there.
        return end_notifyCommand(begin_notifyCommand(commandName, paramData, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start for notifyCommand. The result must later go to end_notifyCommand to obtain the
     * returned bytes.
     */
    @Override
    public Ice.AsyncResult begin_notifyCommand(String commandName, byte[] paramData)
    {
        return begin_notifyCommand(commandName, paramData, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyCommand(String commandName, byte[] paramData, java.util.Map<String, String> __ctx)
    {
        return begin_notifyCommand(commandName, paramData, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyCommand(String commandName, byte[] paramData, Ice.Callback __cb)
    {
        return begin_notifyCommand(commandName, paramData, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyCommand(String commandName, byte[] paramData, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyCommand(commandName, paramData, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant using Callback_DeviceCallback_notifyCommand, passed through as
     * CallbackBase.
     */
    @Override
    public Ice.AsyncResult begin_notifyCommand(String commandName, byte[] paramData, Callback_DeviceCallback_notifyCommand __cb)
    {
        return begin_notifyCommand(commandName, paramData, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyCommand(String commandName, byte[] paramData, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyCommand __cb)
    {
        return begin_notifyCommand(commandName, paramData, __ctx, true, false, __cb);
    }

    /**
     * Functional variant whose response lambda receives the returned byte[] directly.
     */
    @Override
    public Ice.AsyncResult begin_notifyCommand(String commandName, byte[] paramData, Functional_GenericCallback1<byte[]> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyCommand(commandName, paramData, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyCommand(String commandName, byte[] paramData, Functional_GenericCallback1<byte[]> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyCommand(commandName, paramData, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyCommand(String commandName, byte[] paramData, java.util.Map<String, String> __ctx, Functional_GenericCallback1<byte[]> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyCommand(commandName, paramData, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyCommand(String commandName, byte[] paramData, java.util.Map<String, String> __ctx, Functional_GenericCallback1<byte[]> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyCommand(commandName, paramData, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyCommand(String commandName, byte[] paramData, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                IceInternal.CallbackBase __cb)
    {
        // The two-way check comes before the request object is created. An exception from it
        // therefore goes straight to the caller rather than through abort.
        __checkAsyncTwowayOnly(__notifyCommand_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyCommand_name, __cb);
        try
        {
            __result.prepare(__notifyCommand_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The string comes first, then the byte sequence. The receiver must read them in the
            // same order.
            __os.writeString(commandName);
            // ByteSeqHelper writes a size followed by the raw bytes. For example, a three-byte
            // paramData is encoded as a size of 3 and then those three bytes.
            Ice.ByteSeqHelper.write(__os, paramData);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures of type Ice.Exception are stored in the result instead of escaping from
            // begin_notifyCommand.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyCommand(String commandName, byte[] paramData, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<byte[]> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // An anonymous Functional_TwowayCallbackArg1 over byte[] overrides __completed to call
        // __notifyCommand_completed, which decodes the reply and calls the response or exception
        // lambda.
        return begin_notifyCommand(commandName, paramData, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1<byte[]>(__responseCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                DeviceCallbackPrxHelper.__notifyCommand_completed(this, __result);
            }
        });
    }

    @Override
    public byte[]
    end_notifyCommand(Ice.AsyncResult __iresult)
    {
        // Matches __iresult against this proxy and the notifyCommand name, and obtains the
        // OutgoingAsync to read from.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, __notifyCommand_name);
        try
        {
            // A false result from __wait means the server replied with a user exception instead of
            // a byte sequence.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    // Any user exception is wrapped as Ice.UnknownUserException under its Ice type
                    // name, with the original kept as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            byte[] __ret;
            // The reply consists solely of one byte sequence, decoded between startReadParams and
            // endReadParams.
            __ret = Ice.ByteSeqHelper.read(__is);
            __og.endReadParams();
            return __ret;
        }
        finally
        {
            // Message buffers are handed back on every path out of the try block, whether the call
            // returns a value or throws.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion bridge for notifyCommand. It calls end_notifyCommand on the proxy stored
     * in the result and passes either the returned bytes or the exception to the callback, never
     * both.
     */
    public static void
    __notifyCommand_completed(Ice.TwowayCallbackArg1<byte[]> __cb, Ice.AsyncResult __result)
    {
        DeviceCallbackPrx __proxy = (DeviceCallbackPrx)__result.getProxy();
        byte[] __ret;
        try
        {
            // Every stored or server-side failure surfaces from this call. The catches below turn
            // it into a callback.
            __ret = __proxy.end_notifyCommand(__result);
        }
        catch(Ice.LocalException __ex)
        {
            // Local exceptions are reported and the method returns, so response is skipped.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions are reported the same way, again without calling response.
            __cb.exception(__ex);
            return;
        }
        // Only reached when decoding succeeded, so __ret holds the server's returned bytes.
        __cb.response(__ret);
    }

    /**
     * Blocking notification made of an event name and an event message string.
     */
    @Override
    public void
    notifyEvent(String eventname, String eventmsg)
    {
        notifyEvent(eventname, eventmsg, null, false);
    }

    @Override
    public void
    notifyEvent(String eventname, String eventmsg, java.util.Map<String, String> __ctx)
    {
        // Explicit-context variant of notifyEvent.
        notifyEvent(eventname, eventmsg, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    notifyEvent(String eventname, String eventmsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Starts the request synchronously, then waits in end_notifyEvent, which rethrows any
        // failure.
        end_notifyEvent(begin_notifyEvent(eventname, eventmsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous starts for notifyEvent. A map argument sets explicitCtx, and none of them sets
     * synchronous.
     */
    @Override
    public Ice.AsyncResult begin_notifyEvent(String eventname, String eventmsg)
    {
        return begin_notifyEvent(eventname, eventmsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyEvent(String eventname, String eventmsg, java.util.Map<String, String> __ctx)
    {
        return begin_notifyEvent(eventname, eventmsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyEvent(String eventname, String eventmsg, Ice.Callback __cb)
    {
        return begin_notifyEvent(eventname, eventmsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyEvent(String eventname, String eventmsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyEvent(eventname, eventmsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant, Callback_DeviceCallback_notifyEvent, handed on as a CallbackBase.
     */
    @Override
    public Ice.AsyncResult begin_notifyEvent(String eventname, String eventmsg, Callback_DeviceCallback_notifyEvent __cb)
    {
        return begin_notifyEvent(eventname, eventmsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyEvent(String eventname, String eventmsg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyEvent __cb)
    {
        return begin_notifyEvent(eventname, eventmsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variants. The shorter ones pass a null sentCb.
     */
    @Override
    public Ice.AsyncResult begin_notifyEvent(String eventname, String eventmsg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyEvent(eventname, eventmsg, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyEvent(String eventname, String eventmsg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyEvent(eventname, eventmsg, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyEvent(String eventname, String eventmsg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyEvent(eventname, eventmsg, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyEvent(String eventname, String eventmsg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyEvent(eventname, eventmsg, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyEvent(String eventname, String eventmsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                              IceInternal.CallbackBase __cb)
    {
        // Creates the request object for notifyEvent.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyEvent_name, __cb);
        try
        {
            __result.prepare(__notifyEvent_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Two strings in a fixed order, eventname before eventmsg. Swapping these writes would
            // swap the fields on the receiving side.
            __os.writeString(eventname);
            __os.writeString(eventmsg);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stored failures are reported through end_notifyEvent or the exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyEvent(String eventname, String eventmsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // notifyEvent returns nothing, so the lambdas are wrapped in a Functional_OnewayCallback.
        return begin_notifyEvent(eventname, eventmsg, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    @Override
    public void
    end_notifyEvent(Ice.AsyncResult __result)
    {
        // Completes notifyEvent through __end. There is nothing to decode.
        __end(__result, __notifyEvent_name);
    }

    /**
     * Blocking report of a message's state, identified by message id, source id and destination
     * id.
     */
    @Override
    public void
    notifyMsgState(int msgId, EMsgState state, int sourceId, int destId)
    {
        notifyMsgState(msgId, state, sourceId, destId, null, false);
    }

    @Override
    public void
    notifyMsgState(int msgId, EMsgState state, int sourceId, int destId, java.util.Map<String, String> __ctx)
    {
        // Same report with an explicit caller context.
        notifyMsgState(msgId, state, sourceId, destId, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    notifyMsgState(int msgId, EMsgState state, int sourceId, int destId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Synchronous path through begin and end_notifyMsgState. Errors surface from end.
        end_notifyMsgState(begin_notifyMsgState(msgId, state, sourceId, destId, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous starts for notifyMsgState. They differ only in the context and callback
     * arguments they pass down.
     */
    @Override
    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int sourceId, int destId)
    {
        return begin_notifyMsgState(msgId, state, sourceId, destId, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int sourceId, int destId, java.util.Map<String, String> __ctx)
    {
        return begin_notifyMsgState(msgId, state, sourceId, destId, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int sourceId, int destId, Ice.Callback __cb)
    {
        return begin_notifyMsgState(msgId, state, sourceId, destId, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int sourceId, int destId, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyMsgState(msgId, state, sourceId, destId, __ctx, true, false, __cb);
    }

    /**
     * Typed callback overloads accept Callback_DeviceCallback_notifyMsgState.
     */
    @Override
    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int sourceId, int destId, Callback_DeviceCallback_notifyMsgState __cb)
    {
        return begin_notifyMsgState(msgId, state, sourceId, destId, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int sourceId, int destId, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyMsgState __cb)
    {
        return begin_notifyMsgState(msgId, state, sourceId, destId, __ctx, true, false, __cb);
    }

    /**
     * Functional overloads. A null sentCb is supplied when none is given.
     */
    @Override
    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int sourceId, int destId, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyMsgState(msgId, state, sourceId, destId, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int sourceId, int destId, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgState(msgId, state, sourceId, destId, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int sourceId, int destId, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyMsgState(msgId, state, sourceId, destId, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int sourceId, int destId, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgState(msgId, state, sourceId, destId, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int sourceId, int destId, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                 IceInternal.CallbackBase __cb)
    {
        // Creates the OutgoingAsync for notifyMsgState.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyMsgState_name, __cb);
        try
        {
            __result.prepare(__notifyMsgState_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Layout is int, enum, int, int. For msgId 7, sourceId 1 and destId 2, the stream
            // holds 7, then the encoded state, then 1, then 2. The receiver depends on exactly
            // this sequence.
            __os.writeInt(msgId);
            // A null state throws NullPointerException from its __write, outside the Ice.Exception
            // handler.
            state.__write(__os);
            __os.writeInt(sourceId);
            __os.writeInt(destId);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice exceptions become the result's stored error instead of being thrown from begin.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int sourceId, int destId, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Wraps the lambdas for a void operation in a Functional_OnewayCallback.
        return begin_notifyMsgState(msgId, state, sourceId, destId, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    @Override
    public void
    end_notifyMsgState(Ice.AsyncResult __result)
    {
        // Finishes notifyMsgState via __end. No reply data.
        __end(__result, __notifyMsgState_name);
    }

    /**
     * Blocking notification carrying three ints: sourceId, destId and clientId.
     */
    @Override
    public void
    notifyReadMsg(int sourceId, int destId, int clientId)
    {
        notifyReadMsg(sourceId, destId, clientId, null, false);
    }

    @Override
    public void
    notifyReadMsg(int sourceId, int destId, int clientId, java.util.Map<String, String> __ctx)
    {
        // Explicit-context variant of notifyReadMsg.
        notifyReadMsg(sourceId, destId, clientId, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    notifyReadMsg(int sourceId, int destId, int clientId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Starts synchronously and waits in end_notifyReadMsg for completion or a rethrown
        // failure.
        end_notifyReadMsg(begin_notifyReadMsg(sourceId, destId, clientId, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async starts for notifyReadMsg, following the same context and callback rules as the other
     * operations.
     */
    @Override
    public Ice.AsyncResult begin_notifyReadMsg(int sourceId, int destId, int clientId)
    {
        return begin_notifyReadMsg(sourceId, destId, clientId, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyReadMsg(int sourceId, int destId, int clientId, java.util.Map<String, String> __ctx)
    {
        return begin_notifyReadMsg(sourceId, destId, clientId, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyReadMsg(int sourceId, int destId, int clientId, Ice.Callback __cb)
    {
        return begin_notifyReadMsg(sourceId, destId, clientId, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyReadMsg(int sourceId, int destId, int clientId, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyReadMsg(sourceId, destId, clientId, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant with Callback_DeviceCallback_notifyReadMsg.
     */
    @Override
    public Ice.AsyncResult begin_notifyReadMsg(int sourceId, int destId, int clientId, Callback_DeviceCallback_notifyReadMsg __cb)
    {
        return begin_notifyReadMsg(sourceId, destId, clientId, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyReadMsg(int sourceId, int destId, int clientId, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyReadMsg __cb)
    {
        return begin_notifyReadMsg(sourceId, destId, clientId, __ctx, true, false, __cb);
    }

    /**
     * Lambda variants, with null substituted for an absent sent callback.
     */
    @Override
    public Ice.AsyncResult begin_notifyReadMsg(int sourceId, int destId, int clientId, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyReadMsg(sourceId, destId, clientId, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyReadMsg(int sourceId, int destId, int clientId, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyReadMsg(sourceId, destId, clientId, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyReadMsg(int sourceId, int destId, int clientId, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyReadMsg(sourceId, destId, clientId, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyReadMsg(int sourceId, int destId, int clientId, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyReadMsg(sourceId, destId, clientId, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyReadMsg(int sourceId, int destId, int clientId, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                IceInternal.CallbackBase __cb)
    {
        // Creates the request object for notifyReadMsg.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyReadMsg_name, __cb);
        try
        {
            __result.prepare(__notifyReadMsg_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Three consecutive ints make a twelve-byte parameter block. For example, 5, 9 and 3
            // are written in the order sourceId, destId, clientId, and nothing in the stream marks
            // which is which.
            __os.writeInt(sourceId);
            __os.writeInt(destId);
            __os.writeInt(clientId);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice errors are stored in the result instead of being thrown here.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyReadMsg(int sourceId, int destId, int clientId, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Void result, so the lambdas are wrapped in a Functional_OnewayCallback.
        return begin_notifyReadMsg(sourceId, destId, clientId, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    @Override
    public void
    end_notifyReadMsg(Ice.AsyncResult __result)
    {
        // Completes notifyReadMsg through __end. No payload is returned.
        __end(__result, __notifyReadMsg_name);
    }

    /**
     * Blocking notification carrying one ResourceTransferResult structure.
     */
    @Override
    public void
    notifyTransResult(ResourceTransferResult result)
    {
        notifyTransResult(result, null, false);
    }

    @Override
    public void
    notifyTransResult(ResourceTransferResult result, java.util.Map<String, String> __ctx)
    {
        // Explicit-context variant of notifyTransResult.
        notifyTransResult(result, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    notifyTransResult(ResourceTransferResult result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Synchronous path: start with synchronous true, then wait in end_notifyTransResult.
        end_notifyTransResult(begin_notifyTransResult(result, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async starts for notifyTransResult. Only the map-taking overloads set explicitCtx.
     */
    @Override
    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult result)
    {
        return begin_notifyTransResult(result, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult result, java.util.Map<String, String> __ctx)
    {
        return begin_notifyTransResult(result, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult result, Ice.Callback __cb)
    {
        return begin_notifyTransResult(result, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult result, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyTransResult(result, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant using Callback_DeviceCallback_notifyTransResult.
     */
    @Override
    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult result, Callback_DeviceCallback_notifyTransResult __cb)
    {
        return begin_notifyTransResult(result, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult result, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyTransResult __cb)
    {
        return begin_notifyTransResult(result, __ctx, true, false, __cb);
    }

    /**
     * Functional variants. The shorter one substitutes null for sentCb.
     */
    @Override
    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult result, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyTransResult(result, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult result, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyTransResult(result, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult result, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyTransResult(result, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult result, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyTransResult(result, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult result, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                    IceInternal.CallbackBase __cb)
    {
        // Creates the request for notifyTransResult.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyTransResult_name, __cb);
        try
        {
            __result.prepare(__notifyTransResult_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The structure serialises itself. A null result causes a NullPointerException that
            // escapes begin instead of being stored.
            result.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice-level failures are kept in the result and surface on completion.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult result, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Wraps the void-operation lambdas in a Functional_OnewayCallback.
        return begin_notifyTransResult(result, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    @Override
    public void
    end_notifyTransResult(Ice.AsyncResult __result)
    {
        // Completes notifyTransResult via __end.
        __end(__result, __notifyTransResult_name);
    }

    /**
     * Blocking notification with a ResourceTransferResult6 structure. It is sent under a separate
     * operation name from notifyTransResult, so the receiver must implement notifyTransResult6 as
     * its own operation.
     */
    @Override
    public void
    notifyTransResult6(ResourceTransferResult6 result)
    {
        notifyTransResult6(result, null, false);
    }

    @Override
    public void
    notifyTransResult6(ResourceTransferResult6 result, java.util.Map<String, String> __ctx)
    {
        // Explicit-context variant of notifyTransResult6.
        notifyTransResult6(result, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    notifyTransResult6(ResourceTransferResult6 result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Waits in end_notifyTransResult6 after a synchronous start.
        end_notifyTransResult6(begin_notifyTransResult6(result, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async starts for notifyTransResult6 with the usual context and callback conventions.
     */
    @Override
    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 result)
    {
        return begin_notifyTransResult6(result, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 result, java.util.Map<String, String> __ctx)
    {
        return begin_notifyTransResult6(result, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 result, Ice.Callback __cb)
    {
        return begin_notifyTransResult6(result, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 result, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyTransResult6(result, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant with Callback_DeviceCallback_notifyTransResult6.
     */
    @Override
    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 result, Callback_DeviceCallback_notifyTransResult6 __cb)
    {
        return begin_notifyTransResult6(result, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 result, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyTransResult6 __cb)
    {
        return begin_notifyTransResult6(result, __ctx, true, false, __cb);
    }

    /**
     * Lambda variants. An absent sent lambda becomes null.
     */
    @Override
    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 result, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyTransResult6(result, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 result, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyTransResult6(result, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 result, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyTransResult6(result, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 result, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyTransResult6(result, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 result, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                     IceInternal.CallbackBase __cb)
    {
        // Creates the request for notifyTransResult6.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyTransResult6_name, __cb);
        try
        {
            __result.prepare(__notifyTransResult6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the ResourceTransferResult6 through its own __write, which must be given a
            // non-null value.
            result.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Errors from preparing or sending are stored rather than thrown.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 result, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Void operation, so the lambdas go into a Functional_OnewayCallback.
        return begin_notifyTransResult6(result, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    @Override
    public void
    end_notifyTransResult6(Ice.AsyncResult __result)
    {
        // Completes notifyTransResult6 via __end.
        __end(__result, __notifyTransResult6_name);
    }

    /**
     * Blocking delivery of one SessionMessage.
     */
    @Override
    public void
    notifyUserMsg(SessionMessage msg)
    {
        notifyUserMsg(msg, null, false);
    }

    @Override
    public void
    notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx)
    {
        // Explicit-context variant of notifyUserMsg.
        notifyUserMsg(msg, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Synchronous start followed by end_notifyUserMsg, which rethrows failures.
        end_notifyUserMsg(begin_notifyUserMsg(msg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async starts for notifyUserMsg. explicitCtx is true only where a map is taken.
     */
    @Override
    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg)
    {
        return begin_notifyUserMsg(msg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx)
    {
        return begin_notifyUserMsg(msg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, Ice.Callback __cb)
    {
        return begin_notifyUserMsg(msg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyUserMsg(msg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant with Callback_DeviceCallback_notifyUserMsg.
     */
    @Override
    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, Callback_DeviceCallback_notifyUserMsg __cb)
    {
        return begin_notifyUserMsg(msg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyUserMsg __cb)
    {
        return begin_notifyUserMsg(msg, __ctx, true, false, __cb);
    }

    /**
     * Functional variants, with null used when no sent lambda is supplied.
     */
    @Override
    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserMsg(msg, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserMsg(msg, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserMsg(msg, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserMsg(msg, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                IceInternal.CallbackBase __cb)
    {
        // Creates the request for notifyUserMsg.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyUserMsg_name, __cb);
        try
        {
            __result.prepare(__notifyUserMsg_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The SessionMessage is written by its own __write. A null msg fails outside the
            // Ice.Exception handler.
            msg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice errors are captured in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Wraps the lambdas for this void operation.
        return begin_notifyUserMsg(msg, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    @Override
    public void
    end_notifyUserMsg(Ice.AsyncResult __result)
    {
        // Completes notifyUserMsg via __end.
        __end(__result, __notifyUserMsg_name);
    }

    /**
     * Blocking delivery of a SessionMessage6e. It is a separate operation from notifyUserMsg, with
     * its own name and structure type.
     */
    @Override
    public void
    notifyUserMsg6e(SessionMessage6e msg)
    {
        notifyUserMsg6e(msg, null, false);
    }

    @Override
    public void
    notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx)
    {
        // Explicit-context variant of notifyUserMsg6e.
        notifyUserMsg6e(msg, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Synchronous path ending in end_notifyUserMsg6e.
        end_notifyUserMsg6e(begin_notifyUserMsg6e(msg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async starts for notifyUserMsg6e using the shared overload conventions.
     */
    @Override
    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg)
    {
        return begin_notifyUserMsg6e(msg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx)
    {
        return begin_notifyUserMsg6e(msg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, Ice.Callback __cb)
    {
        return begin_notifyUserMsg6e(msg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyUserMsg6e(msg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant with Callback_DeviceCallback_notifyUserMsg6e.
     */
    @Override
    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, Callback_DeviceCallback_notifyUserMsg6e __cb)
    {
        return begin_notifyUserMsg6e(msg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyUserMsg6e __cb)
    {
        return begin_notifyUserMsg6e(msg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variants. A missing sentCb is passed as null.
     */
    @Override
    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserMsg6e(msg, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserMsg6e(msg, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserMsg6e(msg, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserMsg6e(msg, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                  IceInternal.CallbackBase __cb)
    {
        // Creates the request for notifyUserMsg6e.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyUserMsg6e_name, __cb);
        try
        {
            __result.prepare(__notifyUserMsg6e_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the SessionMessage6e through its own __write. A null msg is not caught by the
            // Ice.Exception handler.
            msg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are stored in the result for later reporting.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Wraps the void-operation lambdas.
        return begin_notifyUserMsg6e(msg, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    @Override
    public void
    end_notifyUserMsg6e(Ice.AsyncResult __result)
    {
        // Completes notifyUserMsg6e via __end.
        __end(__result, __notifyUserMsg6e_name);
    }

    /**
     * Blocking state notification with two ints and three enums: device type, OS platform and
     * presence.
     */
    @Override
    public void
    notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state)
    {
        notifyUserState(userId, lineId, dtype, plat, state, null, false);
    }

    @Override
    public void
    notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state, java.util.Map<String, String> __ctx)
    {
        // Explicit-context variant of notifyUserState.
        notifyUserState(userId, lineId, dtype, plat, state, __ctx, true);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     **/
    private void
    notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Synchronous start, then wait and rethrow through end_notifyUserState.
        end_notifyUserState(begin_notifyUserState(userId, lineId, dtype, plat, state, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async starts for notifyUserState. They differ only in context and callback arguments.
     */
    @Override
    public Ice.AsyncResult begin_notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state)
    {
        return begin_notifyUserState(userId, lineId, dtype, plat, state, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state, java.util.Map<String, String> __ctx)
    {
        return begin_notifyUserState(userId, lineId, dtype, plat, state, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state, Ice.Callback __cb)
    {
        return begin_notifyUserState(userId, lineId, dtype, plat, state, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyUserState(userId, lineId, dtype, plat, state, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant with Callback_DeviceCallback_notifyUserState.
     */
    @Override
    public Ice.AsyncResult begin_notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state, Callback_DeviceCallback_notifyUserState __cb)
    {
        return begin_notifyUserState(userId, lineId, dtype, plat, state, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyUserState __cb)
    {
        return begin_notifyUserState(userId, lineId, dtype, plat, state, __ctx, true, false, __cb);
    }

    /**
     * Functional variants, with null substituted for an absent sentCb.
     */
    @Override
    public Ice.AsyncResult begin_notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserState(userId, lineId, dtype, plat, state, null, false, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserState(userId, lineId, dtype, plat, state, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserState(userId, lineId, dtype, plat, state, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserState(userId, lineId, dtype, plat, state, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                  IceInternal.CallbackBase __cb)
    {
        // Creates the request for notifyUserState.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyUserState_name, __cb);
        try
        {
            __result.prepare(__notifyUserState_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Layout: userId and lineId as ints, then dtype, plat and state, each written by its
            // own enum __write in that order. Any of the three enums being null throws
            // NullPointerException before invoke.
            __os.writeInt(userId);
            __os.writeInt(lineId);
            dtype.__write(__os);
            plat.__write(__os);
            state.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice errors are recorded in the result rather than thrown.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * @hidden
     * @param __explicitCtx Must be true if __ctx is manually-specified (even if it is empty).
     * @param __synchronous True if the invocation must be sent synchronously.
     **/
    private Ice.AsyncResult begin_notifyUserState(int userId, int lineId, EDeviceType dtype, EOSPlatform plat, EPresence state, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Wraps the lambdas for this void operation in a Functional_OnewayCallback.
        return begin_notifyUserState(userId, lineId, dtype, plat, state, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    @Override
    public void
    end_notifyUserState(Ice.AsyncResult __result)
    {
        // Completes notifyUserState via __end.
        __end(__result, __notifyUserState_name);
    }

    /**
     * checkedCast asks the target object whether it supports ice_staticId before returning a typed
     * proxy. It therefore makes a remote call and yields null when the type does not match.
     */
    public static DeviceCallbackPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), DeviceCallbackPrx.class, DeviceCallbackPrxHelper.class);
    }

    /**
     * Same checked cast, with the context map sent along with the type query.
     */
    public static DeviceCallbackPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), DeviceCallbackPrx.class, DeviceCallbackPrxHelper.class);
    }

    /**
     * Checked cast against the given facet of the target object rather than the object itself.
     */
    public static DeviceCallbackPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), DeviceCallbackPrx.class, DeviceCallbackPrxHelper.class);
    }

    /**
     * Facet and context combined for the checked cast.
     */
    public static DeviceCallbackPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), DeviceCallbackPrx.class, DeviceCallbackPrxHelper.class);
    }

    /**
     * uncheckedCast builds the typed proxy without contacting the server. A wrong target type
     * shows up only when an operation is later invoked.
     */
    public static DeviceCallbackPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, DeviceCallbackPrx.class, DeviceCallbackPrxHelper.class);
    }

    /**
     * Unchecked cast to the given facet, again with no remote call.
     */
    public static DeviceCallbackPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, DeviceCallbackPrx.class, DeviceCallbackPrxHelper.class);
    }

    /**
     * Type ids of this interface, the base Ice::Object first. ice_staticId relies on the
     * interface's own id staying at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::DeviceCallback"
    };

    public static String
    ice_staticId()
    {
        // Returns the second entry of __ids. It is the id checkedCast compares against.
        return __ids[1];
    }

    public static void
    __write(IceInternal.BasicStream __os, DeviceCallbackPrx v)
    {
        // Writes the proxy reference onto the stream, not the state of a servant.
        __os.writeProxy(v);
    }

    public static DeviceCallbackPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream is returned as null. Otherwise a fresh helper copies
        // the generic proxy's state, giving a DeviceCallbackPrx without any remote type check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DeviceCallbackPrxHelper result = new DeviceCallbackPrxHelper();
            // __copyFrom takes over the target of the proxy read from the stream, so calls on the
            // result reach the same object.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Serialisation id for the helper, fixed at zero.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Operation names sent with each request. Each must match the receiving side's operation
     * exactly, and the same constant is passed to getOutgoingAsync, prepare and the end_ checks so
     * that they agree.
     */
    private static final String __changeUserState_name = "changeUserState";

    private static final String __checkState_name = "checkState";

    private static final String __deviceControl_name = "deviceControl";

    private static final String __deviceControl6_name = "deviceControl6";

    private static final String __deviceLocate_name = "deviceLocate";

    private static final String __notifyAppMsg_name = "notifyAppMsg";

    private static final String __notifyCommand_name = "notifyCommand";

    private static final String __notifyEvent_name = "notifyEvent";

    private static final String __notifyMsgState_name = "notifyMsgState";

    private static final String __notifyReadMsg_name = "notifyReadMsg";

    private static final String __notifyTransResult_name = "notifyTransResult";

    private static final String __notifyTransResult6_name = "notifyTransResult6";

    private static final String __notifyUserMsg_name = "notifyUserMsg";

    private static final String __notifyUserMsg6e_name = "notifyUserMsg6e";

    private static final String __notifyUserState_name = "notifyUserState";
}
