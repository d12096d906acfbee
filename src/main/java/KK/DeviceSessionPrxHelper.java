/*
 * Client-side proxy for a remote session object reached through Ice, offering two remote
 * operations: destroy, which sends no parameters, and setCallback, which sends one callback proxy
 * and may fail with KKException. Every synchronous, context-taking and callback-style overload of
 * an operation narrows down to one private begin method that builds an OutgoingAsync, prepares the
 * request, writes the parameters and invokes it. Synchronous calls pass that begin method's result
 * straight to the matching end method, which blocks until the reply arrives or a failure is
 * recorded. Static helpers cast plain proxies to this type and read or write it on an Ice stream.
 */
package KK;

import Glacier2.Callback_Session_destroy;

import Ice.OperationMode;
import Ice.UserException;

public final class DeviceSessionPrxHelper extends Ice.ObjectPrxHelperBase implements DeviceSessionPrx
{
    /**
     * Operation name sent with the request and used by the end method to match an AsyncResult to
     * this operation.
     */
    private static final String __destroy_name = "destroy";

    public void
    destroy()
    {
        // Passing false for the explicit-context flag leaves the proxy's own default context in
        // effect.
        destroy(null, false);
    }

    public void
    destroy(java.util.Map<String, String> __ctx)
    {
        // True marks the map as caller-supplied, so it is used in place of the proxy's default
        // context.
        destroy(__ctx, true);
    }

    private void
    destroy(java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // The synchronous flag is true here, and end_destroy waits on the same result, so this
        // returns only after the invocation completes or throws.
        end_destroy(begin_destroy(__ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_destroy()
    {
        // Asynchronous overloads pass synchronous false and return at once; the caller later
        // passes the result to end_destroy, or relies on the callback, to observe completion or
        // failure.
        return begin_destroy(null, false, false, null);
    }

    public Ice.AsyncResult
    begin_destroy(java.util.Map<String, String> __ctx)
    {
        return begin_destroy(__ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_destroy(Ice.Callback __cb)
    {
        return begin_destroy(null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_destroy(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_destroy(__ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_destroy(Callback_Session_destroy __cb)
    {
        return begin_destroy(null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_destroy(java.util.Map<String, String> __ctx, Callback_Session_destroy __cb)
    {
        return begin_destroy(__ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_destroy(IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // The response, exception and optional sent callbacks are bundled into one callback object
        // by the private overload below.
        return begin_destroy(null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_destroy(IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_destroy(null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_destroy(java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_destroy(__ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_destroy(java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_destroy(__ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_destroy(java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Functional_OnewayCallback wraps the three callbacks; destroy returns nothing and
        // declares no user exception, so no user-exception callback is taken.
        return begin_destroy(__ctx, __explicitCtx, __synchronous, new IceInternal.Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    private Ice.AsyncResult begin_destroy(java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The OutgoingAsync is both the request being sent and the AsyncResult handed back to the
        // caller; the callback is attached to it here.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__destroy_name, __cb);
        try
        {
            // Prepare must run before any parameters are written; it records the operation name,
            // Normal mode, the context and whether the call is synchronous.
            __result.prepare(__destroy_name, OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Destroy has no in-parameters, but an empty parameter block is still written.
            __result.writeEmptyParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Local failures raised while preparing or sending are not thrown here; abort records
            // them on the result, so they surface from the end method or through the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_destroy(Ice.AsyncResult __result)
    {
        // Waits for the invocation to finish and rethrows any failure recorded on the result.
        __end(__result, __destroy_name); 
    }

    private static final String __setCallback_name = "setCallback";

    public void setCallback(DeviceCallbackPrx cbPrx)
        throws KK.KKException
    {
        setCallback(cbPrx, null, false);
    }

    public void setCallback(DeviceCallbackPrx cbPrx, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        setCallback(cbPrx, __ctx, true);
    }

    private void setCallback(DeviceCallbackPrx cbPrx, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // SetCallback can raise a user exception, which only a twoway reply can carry, so a proxy
        // that is not twoway is rejected before anything is sent.
        __checkTwowayOnly(__setCallback_name);
        // Same begin-then-end pattern as destroy; a KKException in the reply is rethrown by
        // end_setCallback.
        end_setCallback(begin_setCallback(cbPrx, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx cbPrx)
    {
        return begin_setCallback(cbPrx, null, false, false, null);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx cbPrx, java.util.Map<String, String> __ctx)
    {
        return begin_setCallback(cbPrx, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx cbPrx, Ice.Callback __cb)
    {
        return begin_setCallback(cbPrx, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx cbPrx, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setCallback(cbPrx, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx cbPrx, Callback_DeviceSession_setCallback __cb)
    {
        return begin_setCallback(cbPrx, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx cbPrx, java.util.Map<String, String> __ctx, Callback_DeviceSession_setCallback __cb)
    {
        return begin_setCallback(cbPrx, __ctx, true, false, __cb);
    }

    /**
     * These overloads take a separate callback for user exceptions such as KKException, apart from
     * the one for local failures.
     */
    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx cbPrx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setCallback(cbPrx, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx cbPrx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setCallback(cbPrx, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx cbPrx, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setCallback(cbPrx, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx cbPrx, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setCallback(cbPrx, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_setCallback(DeviceCallbackPrx cbPrx, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous subclass routes completion to __setCallback_completed, which calls
        // end_setCallback and then dispatches to the response or an exception callback.
        return begin_setCallback(cbPrx, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackVoidUE(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        DeviceSessionPrxHelper.__setCallback_completed(this, __result);
                    }
                });
    }

    private Ice.AsyncResult begin_setCallback(DeviceCallbackPrx cbPrx, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The asynchronous overloads reach this method without passing the synchronous twoway
        // check, so the check is repeated here.
        __checkAsyncTwowayOnly(__setCallback_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__setCallback_name, __cb);
        try
        {
            __result.prepare(__setCallback_name, OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The callback proxy is the only in-parameter; it is written with its helper between
            // startWriteParams and endWriteParams, which frame the parameter block.
            DeviceCallbackPrxHelper.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat), cbPrx);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_setCallback(Ice.AsyncResult __result)
        throws KK.KKException
    {
        // Check confirms the result belongs to this proxy and this operation before anything is
        // read from it.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __setCallback_name);
        try
        {
            // __wait blocks until the reply arrives and returns false when the reply holds a user
            // exception instead of a normal result.
            if(!__og.__wait())
            {
                try
                {
                    // ThrowUserException reads that exception from the reply and throws it, so it
                    // lands in one of the catch clauses below.
                    __og.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException is declared by this operation and reaches the caller unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is not declared here, so it is wrapped in
                    // UnknownUserException, an unchecked exception carrying the original type
                    // name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // A normal reply has no return value, but its empty parameter block still has to be
            // read.
            __og.readEmptyParams();
        }
        finally
        {
            if(__og != null)
            {
                // Runs on success and on every exception path, handing the message buffers back
                // for reuse.
                __og.cacheMessageBuffers();
            }
        }
    }

    public static void __setCallback_completed(Ice.TwowayCallbackVoidUE __cb, Ice.AsyncResult __result)
    {
        // The result keeps the proxy that started the call, so end_setCallback runs on that proxy.
        DeviceSessionPrx __proxy = (DeviceSessionPrx)__result.getProxy();
        try
        {
            // Failures are caught in three groups, each handed to the callback's exception method;
            // the returns keep response from also running, so response runs only when
            // end_setCallback returns normally.
            __proxy.end_setCallback(__result);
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
        __cb.response();
    }

    public static DeviceSessionPrx checkedCast(Ice.ObjectPrx __obj)
    {
        // CheckedCast asks the server whether the object supports this interface's type id, so it
        // makes a remote call, and yields null when the type is not supported.
        return checkedCastImpl(__obj, ice_staticId(), DeviceSessionPrx.class, DeviceSessionPrxHelper.class);
    }

    public static DeviceSessionPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), DeviceSessionPrx.class, DeviceSessionPrxHelper.class);
    }

    public static DeviceSessionPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), DeviceSessionPrx.class, DeviceSessionPrxHelper.class);
    }

    public static DeviceSessionPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), DeviceSessionPrx.class, DeviceSessionPrxHelper.class);
    }

    public static DeviceSessionPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        // UncheckedCast makes no remote call and checks nothing; a wrong type shows up only when
        // an operation fails.
        return uncheckedCastImpl(__obj, DeviceSessionPrx.class, DeviceSessionPrxHelper.class);
    }

    public static DeviceSessionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, DeviceSessionPrx.class, DeviceSessionPrxHelper.class);
    }

    /**
     * Type ids of this interface and its bases, in sorted order; ice_staticId depends on this
     * interface's own id being the third entry.
     */
    public static final String[] __ids =
    {
        "::Glacier2::Session",
        "::Ice::Object",
        "::KK::DeviceSession"
    };

    public static String ice_staticId()
    {
        // Index 2 holds "::KK::DeviceSession"; reordering or adding ids would change what this
        // returns.
        return __ids[2];
    }

    public static void __write(IceInternal.BasicStream __os, DeviceSessionPrx v)
    {
        // Counterpart of __read: a proxy written here is read back there.
        __os.writeProxy(v);
    }

    public static DeviceSessionPrx __read(IceInternal.BasicStream __is)
    {
        // ReadProxy yields null for a nil proxy, and that null is passed straight back to the
        // caller.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // A new helper takes over the read proxy's state through __copyFrom, so the result has
            // this type without a remote check.
            DeviceSessionPrxHelper result = new DeviceSessionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static final long serialVersionUID = 0L;
}
