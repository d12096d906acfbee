package KK;

import Ice.AsyncResult;
import Ice.OperationMode;
import Ice.TwowayCallbackArg1UE;

import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;

import java.util.Map;

public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{

    public void unSubscribe(UnSubscribeRequest request, UnSubscribeResponseHolder response)
        throws KKException
    {
        // The false flag marks that no context was given, so the proxy's own context applies; the
        // overload taking __ctx passes true and uses the map as given.
        unSubscribe(request, response, null, false);
    }

    public void unSubscribe(UnSubscribeRequest request, UnSubscribeResponseHolder response, Map<String, String> __ctx)
        throws KKException
    {
        unSubscribe(request, response, __ctx, true);
    }

    /**
     * Synchronous form: it runs the asynchronous path with __synchronous set to true and no
     * callback, then blocks in end_unSubscribe, so both forms share one marshaling and one
     * unmarshaling routine.
     */
    private void unSubscribe(UnSubscribeRequest request, UnSubscribeResponseHolder response, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The operation returns a value, so a oneway or datagram proxy cannot deliver the reply;
        // this check fails before anything is sent.
        __checkTwowayOnly("unSubscribe");
        AsyncResult __r = begin_unSubscribe(request, __ctx, __explicitCtx, true, null);
        end_unSubscribe(response, __r);
    }

    public AsyncResult begin_unSubscribe(UnSubscribeRequest request)
    {
        return begin_unSubscribe(request, null, false, false, null);
    }

    public AsyncResult begin_unSubscribe(UnSubscribeRequest request, Map<String, String> __ctx)
    {
        return begin_unSubscribe(request, __ctx, true, false, null);
    }

    public AsyncResult begin_unSubscribe(UnSubscribeRequest request, Ice.Callback __cb)
    {
        return begin_unSubscribe(request, null, false, false, __cb);
    }

    public AsyncResult begin_unSubscribe(UnSubscribeRequest request, Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_unSubscribe(request, __ctx, true, false, __cb);
    }

    public AsyncResult begin_unSubscribe(UnSubscribeRequest request, Callback_UserManager_unSubscribe __cb)
    {
        return begin_unSubscribe(request, null, false, false, __cb);
    }

    public AsyncResult begin_unSubscribe(UnSubscribeRequest request, Map<String, String> __ctx, Callback_UserManager_unSubscribe __cb)
    {
        return begin_unSubscribe(request, __ctx, true, false, __cb);
    }

    public AsyncResult begin_unSubscribe(UnSubscribeRequest request, Functional_GenericCallback1<UnSubscribeResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_unSubscribe(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public AsyncResult begin_unSubscribe(UnSubscribeRequest request, Functional_GenericCallback1<UnSubscribeResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_unSubscribe(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public AsyncResult begin_unSubscribe(UnSubscribeRequest request, Map<String, String> __ctx, Functional_GenericCallback1<UnSubscribeResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_unSubscribe(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public AsyncResult begin_unSubscribe(UnSubscribeRequest request, Map<String, String> __ctx, Functional_GenericCallback1<UnSubscribeResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_unSubscribe(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the three functional callbacks and the optional sent callback in one callback object
     * whose completion hands off to __unSubscribe_completed, so lambda callers get the same result
     * handling as the typed callbacks.
     */
    private AsyncResult begin_unSubscribe(UnSubscribeRequest request, final Map<String, String> __ctx, final boolean __explicitCtx, final boolean __synchronous, final Functional_GenericCallback1<UnSubscribeResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __ueCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_unSubscribe(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<UnSubscribeResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__unSubscribe_completed(this, __result);
            }
        });
    }

    /**
     * Shared core of every begin_unSubscribe overload. Errors raised while preparing, marshaling
     * or invoking are not thrown to the caller; abort records them on the returned result, and
     * they surface when end_unSubscribe or the callback runs.
     */
    private AsyncResult begin_unSubscribe(UnSubscribeRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Same twoway requirement as the synchronous form, checked here so asynchronous callers
        // fail before a request object is made.
        __checkAsyncTwowayOnly("unSubscribe");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("unSubscribe", __cb);
        try
        {
            // OperationMode.Normal marks the call as not idempotent, so the runtime will not
            // transparently resend it after a failure where the request may already have reached
            // the server.
            __result.prepare("unSubscribe", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request is written between startWriteParams and endWriteParams; the server reads
            // the same layout, so the field order inside UnSubscribeRequest.__write must match on
            // both sides.
            request.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // __result exists by now because getOutgoingAsync ran outside the try, so abort always
            // has a target.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_unSubscribe(UnSubscribeResponseHolder response, AsyncResult __iresult)
        throws KKException
    {
        // OutgoingAsync.check rejects a result that was not begun on this proxy for this
        // operation, so an AsyncResult from another operation or proxy cannot be passed here to
        // read an unSubscribe reply.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "unSubscribe");
        try
        {
            // A false return from __wait means the server answered with a user exception rather
            // than a normal reply, so the reply stream must not be read as an UnSubscribeResponse
            // on that path.
            if(!__result.__wait())
            {
                try
                {
                    // Only KKException is part of this operation's contract; any other user
                    // exception the server raises is wrapped in UnknownUserException, so callers
                    // never see an undeclared checked type.
                    __result.throwUserException();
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
            // The response holder is filled only after the user exception path is ruled out; on
            // failure response.value keeps whatever the caller left in it.
            IceInternal.BasicStream __is = __result.startReadParams();
            response.value = new UnSubscribeResponse();
            response.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // The buffers are returned for reuse on every exit, including a thrown user exception
            // or a failed read, and the null test guards the case where check itself produced
            // nothing.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for the callback-based begin_unSubscribe forms. It calls end_unSubscribe
     * through the proxy stored on the result and routes either the response or one exception to
     * the callback, never both.
     */
    static public void __unSubscribe_completed(TwowayCallbackArg1UE<UnSubscribeResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        UnSubscribeResponseHolder __response = new UnSubscribeResponseHolder();
        try
        {
            __proxy.end_unSubscribe(__response, __result);
        }
        catch(Ice.UserException __ex)
        {
            // UserException, LocalException and SystemException are caught separately, yet each
            // one is passed to the same exception method, and the method returns so that response
            // is not also called.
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
        // Reached only when end_unSubscribe returned normally, so the holder value has been read
        // from the reply.
        __cb.response(__response.value);
    }

    public void unbindDevice(UnbindDeviceRequest request, UnbindDeviceResponseHolder response)
        throws KKException
    {
        unbindDevice(request, response, null, false);
    }

    public void unbindDevice(UnbindDeviceRequest request, UnbindDeviceResponseHolder response, Map<String, String> __ctx)
        throws KKException
    {
        unbindDevice(request, response, __ctx, true);
    }

    /**
     * Same synchronous pattern as unSubscribe: the call begins with __synchronous true and then
     * blocks in end_unbindDevice.
     */
    private void unbindDevice(UnbindDeviceRequest request, UnbindDeviceResponseHolder response, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("unbindDevice");
        AsyncResult __r = begin_unbindDevice(request, __ctx, __explicitCtx, true, null);
        end_unbindDevice(response, __r);
    }

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest request)
    {
        return begin_unbindDevice(request, null, false, false, null);
    }

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest request, Map<String, String> __ctx)
    {
        return begin_unbindDevice(request, __ctx, true, false, null);
    }

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest request, Ice.Callback __cb)
    {
        return begin_unbindDevice(request, null, false, false, __cb);
    }

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest request, Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_unbindDevice(request, __ctx, true, false, __cb);
    }

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest request, Callback_UserManager_unbindDevice __cb)
    {
        return begin_unbindDevice(request, null, false, false, __cb);
    }

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest request, Map<String, String> __ctx, Callback_UserManager_unbindDevice __cb)
    {
        return begin_unbindDevice(request, __ctx, true, false, __cb);
    }

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest request, Functional_GenericCallback1<UnbindDeviceResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_unbindDevice(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest request, Functional_GenericCallback1<UnbindDeviceResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_unbindDevice(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest request, Map<String, String> __ctx, Functional_GenericCallback1<UnbindDeviceResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_unbindDevice(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public AsyncResult begin_unbindDevice(UnbindDeviceRequest request, Map<String, String> __ctx, Functional_GenericCallback1<UnbindDeviceResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_unbindDevice(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_unbindDevice(UnbindDeviceRequest request, final Map<String, String> __ctx, final boolean __explicitCtx, final boolean __synchronous, final Functional_GenericCallback1<UnbindDeviceResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __ueCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_unbindDevice(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<UnbindDeviceResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__unbindDevice_completed(this, __result);
            }
        });
    }

    /**
     * Same flow as the unSubscribe core: a failure during marshaling or invoke is stored on the
     * result by abort, not thrown here.
     */
    private AsyncResult begin_unbindDevice(UnbindDeviceRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("unbindDevice");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("unbindDevice", __cb);
        try
        {
            // Normal mode, so a possibly delivered unbindDevice call is not retried automatically.
            __result.prepare("unbindDevice", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            request.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_unbindDevice(UnbindDeviceResponseHolder response, AsyncResult __iresult)
        throws KKException
    {
        // The result is checked to belong to this proxy and to unbindDevice before any reply is
        // read.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "unbindDevice");
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    // KKException passes through; any other user exception is wrapped as
                    // UnknownUserException, keeping the declared throws clause accurate.
                    __result.throwUserException();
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
            IceInternal.BasicStream __is = __result.startReadParams();
            response.value = new UnbindDeviceResponse();
            response.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for unbindDevice: exactly one of exception or response reaches the
     * callback.
     */
    static public void __unbindDevice_completed(TwowayCallbackArg1UE<UnbindDeviceResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        UnbindDeviceResponseHolder __response = new UnbindDeviceResponseHolder();
        try
        {
            __proxy.end_unbindDevice(__response, __result);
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
        __cb.response(__response.value);
    }

    public void updateLicense(UpdateLicenseRequest request, UpdateLicenseResponseHolder response)
        throws KKException
    {
        updateLicense(request, response, null, false);
    }

    public void updateLicense(UpdateLicenseRequest request, UpdateLicenseResponseHolder response, Map<String, String> __ctx)
        throws KKException
    {
        updateLicense(request, response, __ctx, true);
    }

    /**
     * Synchronous updateLicense follows the same begin, then block in end, sequence;
     * end_updateLicense is called on the result of begin_updateLicense.
     */
    private void updateLicense(UpdateLicenseRequest request, UpdateLicenseResponseHolder response, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("updateLicense");
        AsyncResult __r = begin_updateLicense(request, __ctx, __explicitCtx, true, null);
        end_updateLicense(response, __r);
    }

    public AsyncResult begin_updateLicense(UpdateLicenseRequest request)
    {
        return begin_updateLicense(request, null, false, false, null);
    }

    public AsyncResult begin_updateLicense(UpdateLicenseRequest request, Map<String, String> __ctx)
    {
        return begin_updateLicense(request, __ctx, true, false, null);
    }

    public AsyncResult begin_updateLicense(UpdateLicenseRequest request, Ice.Callback __cb)
    {
        return begin_updateLicense(request, null, false, false, __cb);
    }

    public AsyncResult begin_updateLicense(UpdateLicenseRequest request, Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_updateLicense(request, __ctx, true, false, __cb);
    }

    public AsyncResult begin_updateLicense(UpdateLicenseRequest request, Callback_UserManager_updateLicense __cb)
    {
        return begin_updateLicense(request, null, false, false, __cb);
    }

    public AsyncResult begin_updateLicense(UpdateLicenseRequest request, Map<String, String> __ctx, Callback_UserManager_updateLicense __cb)
    {
        return begin_updateLicense(request, __ctx, true, false, __cb);
    }

    public AsyncResult begin_updateLicense(UpdateLicenseRequest request, Functional_GenericCallback1<UpdateLicenseResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateLicense(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public AsyncResult begin_updateLicense(UpdateLicenseRequest request, Functional_GenericCallback1<UpdateLicenseResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_updateLicense(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public AsyncResult begin_updateLicense(UpdateLicenseRequest request, Map<String, String> __ctx, Functional_GenericCallback1<UpdateLicenseResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateLicense(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public AsyncResult begin_updateLicense(UpdateLicenseRequest request, Map<String, String> __ctx, Functional_GenericCallback1<UpdateLicenseResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_updateLicense(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_updateLicense(UpdateLicenseRequest request, final Map<String, String> __ctx, final boolean __explicitCtx, final boolean __synchronous, final Functional_GenericCallback1<UpdateLicenseResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __ueCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_updateLicense(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<UpdateLicenseResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__updateLicense_completed(this, __result);
            }
        });
    }

    /**
     * Core for every begin_updateLicense overload; exceptions from prepare, marshaling or invoke
     * are stored on the result by abort, not thrown.
     */
    private AsyncResult begin_updateLicense(UpdateLicenseRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("updateLicense");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("updateLicense", __cb);
        try
        {
            // Normal mode means the runtime does not resend updateLicense on its own after an
            // ambiguous failure.
            __result.prepare("updateLicense", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            request.__write(__os);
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
     * ssoLogin is offered here only in asynchronous form; a caller gets its reply through
     * end_ssoLogin or a callback.
     */
    public AsyncResult begin_ssoLogin(SsoLoginRequest request)
    {
        return begin_ssoLogin(request, null, false, false, null);
    }

    public AsyncResult begin_ssoLogin(SsoLoginRequest request, Map<String, String> __ctx)
    {
        return begin_ssoLogin(request, __ctx, true, false, null);
    }

    public AsyncResult begin_ssoLogin(SsoLoginRequest request, Ice.Callback __cb)
    {
        return begin_ssoLogin(request, null, false, false, __cb);
    }

    public AsyncResult begin_ssoLogin(SsoLoginRequest request, Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_ssoLogin(request, __ctx, true, false, __cb);
    }

    public AsyncResult begin_ssoLogin(SsoLoginRequest request, Callback_UserManager_ssoLogin __cb)
    {
        return begin_ssoLogin(request, null, false, false, __cb);
    }

    public AsyncResult begin_ssoLogin(SsoLoginRequest request, Map<String, String> __ctx, Callback_UserManager_ssoLogin __cb)
    {
        return begin_ssoLogin(request, __ctx, true, false, __cb);
    }

    public AsyncResult begin_ssoLogin(SsoLoginRequest request, Functional_GenericCallback1<SsoLoginResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_ssoLogin(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public AsyncResult begin_ssoLogin(SsoLoginRequest request, Functional_GenericCallback1<SsoLoginResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_ssoLogin(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public AsyncResult begin_ssoLogin(SsoLoginRequest request, Map<String, String> __ctx, Functional_GenericCallback1<SsoLoginResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_ssoLogin(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public AsyncResult begin_ssoLogin(SsoLoginRequest request, Map<String, String> __ctx, Functional_GenericCallback1<SsoLoginResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_ssoLogin(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_ssoLogin(SsoLoginRequest request, final Map<String, String> __ctx, final boolean __explicitCtx, final boolean __synchronous, final Functional_GenericCallback1<SsoLoginResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __ueCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_ssoLogin(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SsoLoginResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__ssoLogin_completed(this, __result);
            }
        });
    }

    /**
     * Core for every begin_ssoLogin overload, using the same prepare, write, invoke order; an
     * error at any step is stored on the result by abort.
     */
    private AsyncResult begin_ssoLogin(SsoLoginRequest request, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("ssoLogin");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("ssoLogin", __cb);
        try
        {
            // Normal mode, so a login request that may have been delivered is not resent
            // automatically.
            __result.prepare("ssoLogin", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            request.__write(__os);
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
     * Blocks until the ssoLogin reply arrives, or returns at once if it already has; it throws
     * KKException or a wrapped user exception, and on success fills response.value.
     */
    public void end_ssoLogin(SsoLoginResponseHolder response, AsyncResult __iresult)
        throws KKException
    {
        // The result must come from begin_ssoLogin on this proxy; one from another operation is
        // rejected.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "ssoLogin");
        try
        {
            // A false return means a user exception reply, which is rethrown instead of being
            // decoded as SsoLoginResponse.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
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
            IceInternal.BasicStream __is = __result.startReadParams();
            response.value = new SsoLoginResponse();
            response.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Message buffers are returned for reuse whether the read succeeds or throws.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for callback-based ssoLogin; the cast works because the result was
     * created by this helper, which implements UserManagerPrx.
     */
    static public void __ssoLogin_completed(TwowayCallbackArg1UE<SsoLoginResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        SsoLoginResponseHolder __response = new SsoLoginResponseHolder();
        try
        {
            __proxy.end_ssoLogin(__response, __result);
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
        // Called only when no exception was delivered, so the callback sees a response or an
        // exception but never both.
        __cb.response(__response.value);
    }
}
