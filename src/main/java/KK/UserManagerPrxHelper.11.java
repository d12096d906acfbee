package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.LocalException;
import Ice.OperationMode;
import Ice.SystemException;
import Ice.TwowayCallbackArg1UE;
import Ice.UserException;

import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{
    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendCommandForServerResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __sentCb)
    {
        // The context counts as explicit even when __ctx is null, so a null here is passed on as
        // given and does not fall back to the proxy's default context.
        return begin_sendCommandForServer(req, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendCommandForServerResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb2, Functional_BoolCallback __sentCb)
    {
        return begin_sendCommandForServer(req, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCb2, __sentCb);
    }

    private AsyncResult begin_sendCommandForServer(SendCommandForServerRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SendCommandForServerResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb_, Functional_GenericCallback1<Ice.Exception> __exceptionCb2_, Functional_BoolCallback __sentCb)
    {
        // The functional callbacks are wrapped in one object whose completion hook decodes the
        // reply through the static helper below. Any callback argument may be null.
        return begin_sendCommandForServer(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SendCommandForServerResponse>(__responseCb, __exceptionCb_, __exceptionCb2_, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        __sendCommandForServer_completed(this, __result);
                    }
                });
    }

    private AsyncResult begin_sendCommandForServer(SendCommandForServerRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Rejects oneway, batch and datagram proxies before any work is done, because this
        // operation expects a reply.
        __checkAsyncTwowayOnly("sendCommandForServer");
        // The operation name here must match the one passed to prepare and to OutgoingAsync.check
        // in the end method, or ending the call fails the check.
        OutgoingAsync __result = getOutgoingAsync("sendCommandForServer", __cb);
        try
        {
            // The order prepare, write parameters, endWriteParams, invoke is required. Invoking
            // before endWriteParams would send an incomplete request.
            __result.prepare("sendCommandForServer", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A local failure while marshalling or sending is recorded on the result instead of
            // being thrown. The caller still gets an AsyncResult and sees the error only when the
            // call is ended or a callback runs.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_sendCommandForServer(SendCommandForServerResponseHolder __result, AsyncResult __iresult) throws KK.KKException
    {
        // Fails fast if the result does not belong to this proxy and this operation, so a result
        // from one call cannot be ended through another operation's end method.
        OutgoingAsync __check = OutgoingAsync.check(__iresult, this, "sendCommandForServer");
        try
        {
            // A false return from __wait means the server replied with a user exception instead of
            // a result, so the reply body must be decoded as an exception and never read as
            // response parameters.
            if(!__check.__wait())
            {
                try
                {
                    __check.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it is
                    // rethrown unchanged to the caller.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is outside the declared contract and is wrapped as
                    // UnknownUserException. Ice.UnknownUserException is a local exception, so it
                    // reaches callers without changing the throws clause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reading starts only after a successful reply. The holder is filled with a fresh
            // response object each time, so a value from an earlier call is never reused.
            IceInternal.BasicStream __is = __check.startReadParams();
            __result.value = new SendCommandForServerResponse();
            __result.value.__read(__is);
            __check.endReadParams();
        }
        finally
        {
            // The message buffers are returned in every case, including a user exception or a read
            // failure. If this step is skipped on error paths, those buffers are never recycled.
            if(__check != null)
            {
                __check.cacheMessageBuffers();
            }
        }
    }

    /**
     * The completion helper for callback-style calls. Each outcome reaches the callback exactly
     * once: either exception(...) or response(...), never both.
     */
    public static void __sendCommandForServer_completed(TwowayCallbackArg1UE<SendCommandForServerResponse> __cb, AsyncResult __result)
    {
        // The proxy is recovered from the result, so the cast holds only for results produced by a
        // UserManagerPrx.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        SendCommandForServerResponseHolder __result_h = new SendCommandForServerResponseHolder();
        try
        {
            __proxy.end_sendCommandForServer(__result_h, __result);
        }
        catch(LocalException ex)
        {
            // Local, system and user exceptions are each reported to the callback and stop
            // processing. The separate catch clauses all run the same code.
            __cb.exception(ex);
            return;
        }
        catch(SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        // This is reached only if end_sendCommandForServer returned normally, so the holder always
        // contains a response read from the reply.
        __cb.response(__result_h.value);
    }

    @Override
    public void setDeviceLang(SetDeviceLangRequest req, SetDeviceLangResponseHolder __result)
        throws KKException
    {
        // A context that was not supplied is passed as null with explicit set to false, so the
        // proxy's own context is used. The three-argument overload sets explicit to true.
        setDeviceLang(req, __result, null, false);
    }

    @Override
    public void setDeviceLang(SetDeviceLangRequest req, SetDeviceLangResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        setDeviceLang(req, __result, __ctx, true);
    }

    private void setDeviceLang(SetDeviceLangRequest req, SetDeviceLangResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A synchronous call needs a reply, so this checks up front that the proxy can deliver
        // one.
        __checkTwowayOnly("setDeviceLang");
        // The blocking call is the asynchronous pair with the synchronous flag set to true.
        // end_setDeviceLang waits, fills __result, and throws KKException on a declared failure.
        end_setDeviceLang(__result, begin_setDeviceLang(req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_setDeviceLang(SetDeviceLangRequest req)
    {
        // With no callback, completion is observed only by calling end_setDeviceLang on the
        // returned result.
        return begin_setDeviceLang(req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_setDeviceLang(SetDeviceLangRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_setDeviceLang(req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_setDeviceLang(SetDeviceLangRequest req, Callback __cb)
    {
        return begin_setDeviceLang(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setDeviceLang(SetDeviceLangRequest req, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_setDeviceLang(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_setDeviceLang(SetDeviceLangRequest req, Callback_UserManager_setDeviceLang __cb)
    {
        return begin_setDeviceLang(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setDeviceLang(SetDeviceLangRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_setDeviceLang __cb)
    {
        return begin_setDeviceLang(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_setDeviceLang(SetDeviceLangRequest req, Functional_GenericCallback1<SetDeviceLangResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __sentCb)
    {
        // With this overload no Boolean sent callback is given, so null is passed in that slot.
        // The third functional argument becomes the secondary exception callback.
        return begin_setDeviceLang(req, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    @Override
    public AsyncResult begin_setDeviceLang(SetDeviceLangRequest req, Functional_GenericCallback1<SetDeviceLangResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb2, Functional_BoolCallback __sentCb)
    {
        return begin_setDeviceLang(req, null, false, false, __responseCb, __exceptionCb, __exceptionCb2, __sentCb);
    }

    @Override
    public AsyncResult begin_setDeviceLang(SetDeviceLangRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetDeviceLangResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __sentCb)
    {
        return begin_setDeviceLang(req, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    @Override
    public AsyncResult begin_setDeviceLang(SetDeviceLangRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetDeviceLangResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb2, Functional_BoolCallback __sentCb)
    {
        return begin_setDeviceLang(req, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCb2, __sentCb);
    }

    private AsyncResult begin_setDeviceLang(SetDeviceLangRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SetDeviceLangResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb_, Functional_GenericCallback1<Ice.Exception> __exceptionCb2_, Functional_BoolCallback __sentCb)
    {
        return begin_setDeviceLang(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SetDeviceLangResponse>(__responseCb, __exceptionCb_, __exceptionCb2_, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        __setDeviceLang_completed(this, __result);
                    }
                });
    }

    private AsyncResult begin_setDeviceLang(SetDeviceLangRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // The synchronous path has already made the same twoway check. Repeating it here covers
        // callers that start asynchronously.
        __checkAsyncTwowayOnly("setDeviceLang");
        OutgoingAsync __result = getOutgoingAsync("setDeviceLang", __cb);
        try
        {
            __result.prepare("setDeviceLang", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_setDeviceLang(SetDeviceLangResponseHolder __result, AsyncResult __iresult) throws KK.KKException
    {
        // Like every end method in this class, this must be called exactly once per begin result.
        // It blocks until the reply arrives.
        OutgoingAsync __check = OutgoingAsync.check(__iresult, this, "setDeviceLang");
        try
        {
            if(!__check.__wait())
            {
                try
                {
                    __check.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions reach the caller wrapped, with the original
                    // exception as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __check.startReadParams();
            __result.value = new SetDeviceLangResponse();
            __result.value.__read(__is);
            __check.endReadParams();
        }
        finally
        {
            if(__check != null)
            {
                // The buffers are cached even when the reply is a user exception.
                __check.cacheMessageBuffers();
            }
        }
    }

    /**
     * This completion helper follows the same pattern as __sendCommandForServer_completed, but for
     * setDeviceLang.
     */
    public static void __setDeviceLang_completed(TwowayCallbackArg1UE<SetDeviceLangResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        SetDeviceLangResponseHolder __result_h = new SetDeviceLangResponseHolder();
        try
        {
            __proxy.end_setDeviceLang(__result_h, __result);
        }
        catch(LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        __cb.response(__result_h.value);
    }

    @Override
    public void setUserConfig(SetUserConfigRequest req, SetUserConfigResponseHolder __result)
        throws KKException
    {
        setUserConfig(req, __result, null, false);
    }

    @Override
    public void setUserConfig(SetUserConfigRequest req, SetUserConfigResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        setUserConfig(req, __result, __ctx, true);
    }

    private void setUserConfig(SetUserConfigRequest req, SetUserConfigResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("setUserConfig");
        // The synchronous call delegates to begin/end with the synchronous flag set to true. No
        // callback is passed, because the result is consumed directly.
        end_setUserConfig(__result, begin_setUserConfig(req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_setUserConfig(SetUserConfigRequest req)
    {
        return begin_setUserConfig(req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_setUserConfig(SetUserConfigRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_setUserConfig(req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_setUserConfig(SetUserConfigRequest req, Callback __cb)
    {
        return begin_setUserConfig(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setUserConfig(SetUserConfigRequest req, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_setUserConfig(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_setUserConfig(SetUserConfigRequest req, Callback_UserManager_setUserConfig __cb)
    {
        return begin_setUserConfig(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setUserConfig(SetUserConfigRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_setUserConfig __cb)
    {
        return begin_setUserConfig(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_setUserConfig(SetUserConfigRequest req, Functional_GenericCallback1<SetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __sentCb)
    {
        return begin_setUserConfig(req, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    @Override
    public AsyncResult begin_setUserConfig(SetUserConfigRequest req, Functional_GenericCallback1<SetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb2, Functional_BoolCallback __sentCb)
    {
        return begin_setUserConfig(req, null, false, false, __responseCb, __exceptionCb, __exceptionCb2, __sentCb);
    }

    @Override
    public AsyncResult begin_setUserConfig(SetUserConfigRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __sentCb)
    {
        return begin_setUserConfig(req, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    @Override
    public AsyncResult begin_setUserConfig(SetUserConfigRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb2, Functional_BoolCallback __sentCb)
    {
        return begin_setUserConfig(req, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCb2, __sentCb);
    }

    private AsyncResult begin_setUserConfig(SetUserConfigRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb_, Functional_GenericCallback1<Ice.Exception> __exceptionCb2_, Functional_BoolCallback __sentCb)
    {
        return begin_setUserConfig(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SetUserConfigResponse>(__responseCb, __exceptionCb_, __exceptionCb2_, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        __setUserConfig_completed(this, __result);
                    }
                });
    }

    private AsyncResult begin_setUserConfig(SetUserConfigRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("setUserConfig");
        OutgoingAsync __result = getOutgoingAsync("setUserConfig", __cb);
        try
        {
            // Normal mode means the operation is not marked idempotent. The Ice runtime therefore
            // applies its stricter retry rules to it.
            __result.prepare("setUserConfig", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_setUserConfig(SetUserConfigResponseHolder __result, AsyncResult __iresult) throws KK.KKException
    {
        OutgoingAsync __check = OutgoingAsync.check(__iresult, this, "setUserConfig");
        try
        {
            // A false return means the reply carries a user exception and must not be parsed as a
            // SetUserConfigResponse.
            if(!__check.__wait())
            {
                try
                {
                    __check.throwUserException();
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
            IceInternal.BasicStream __is = __check.startReadParams();
            __result.value = new SetUserConfigResponse();
            __result.value.__read(__is);
            __check.endReadParams();
        }
        finally
        {
            if(__check != null)
            {
                __check.cacheMessageBuffers();
            }
        }
    }

    public static void __setUserConfig_completed(TwowayCallbackArg1UE<SetUserConfigResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        SetUserConfigResponseHolder __result_h = new SetUserConfigResponseHolder();
        try
        {
            __proxy.end_setUserConfig(__result_h, __result);
        }
        catch(LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        __cb.response(__result_h.value);
    }

    @Override
    public void setUserState(SetUserStateRequest req, SetUserStateResponseHolder __result)
        throws KKException
    {
        setUserState(req, __result, null, false);
    }

    @Override
    public void setUserState(SetUserStateRequest req, SetUserStateResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        setUserState(req, __result, __ctx, true);
    }

    private void setUserState(SetUserStateRequest req, SetUserStateResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("setUserState");
        // Blocks until the setUserState reply arrives. Local and system exceptions propagate
        // unchecked, and only KKException is declared.
        end_setUserState(__result, begin_setUserState(req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_setUserState(SetUserStateRequest req)
    {
        return begin_setUserState(req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_setUserState(SetUserStateRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_setUserState(req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_setUserState(SetUserStateRequest req, Callback __cb)
    {
        return begin_setUserState(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setUserState(SetUserStateRequest req, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_setUserState(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_setUserState(SetUserStateRequest req, Callback_UserManager_setUserState __cb)
    {
        return begin_setUserState(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setUserState(SetUserStateRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_setUserState __cb)
    {
        return begin_setUserState(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_setUserState(SetUserStateRequest req, Functional_GenericCallback1<SetUserStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __sentCb)
    {
        return begin_setUserState(req, null, false, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    @Override
    public AsyncResult begin_setUserState(SetUserStateRequest req, Functional_GenericCallback1<SetUserStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb2, Functional_BoolCallback __sentCb)
    {
        return begin_setUserState(req, null, false, false, __responseCb, __exceptionCb, __exceptionCb2, __sentCb);
    }

    @Override
    public AsyncResult begin_setUserState(SetUserStateRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetUserStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __sentCb)
    {
        return begin_setUserState(req, __ctx, true, false, __responseCb, __exceptionCb, __sentCb, null);
    }

    @Override
    public AsyncResult begin_setUserState(SetUserStateRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetUserStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb2, Functional_BoolCallback __sentCb)
    {
        return begin_setUserState(req, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCb2, __sentCb);
    }

    private AsyncResult begin_setUserState(SetUserStateRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SetUserStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __exceptionCb_, Functional_GenericCallback1<Ice.Exception> __exceptionCb2_, Functional_BoolCallback __sentCb)
    {
        return begin_setUserState(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SetUserStateResponse>(__responseCb, __exceptionCb_, __exceptionCb2_, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        __setUserState_completed(this, __result);
                    }
                });
    }

    private AsyncResult begin_setUserState(SetUserStateRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("setUserState");
        // The same operation name is used for getOutgoingAsync, prepare and the end-side check. If
        // these names drift apart, every end call fails.
        OutgoingAsync __result = getOutgoingAsync("setUserState", __cb);
        try
        {
            __result.prepare("setUserState", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_setUserState(SetUserStateResponseHolder __result, AsyncResult __iresult) throws KK.KKException
    {
        OutgoingAsync __check = OutgoingAsync.check(__iresult, this, "setUserState");
        try
        {
            if(!__check.__wait())
            {
                try
                {
                    __check.throwUserException();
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
            // The response is decoded only after a successful reply. If reading fails, the finally
            // block still caches the buffers.
            IceInternal.BasicStream __is = __check.startReadParams();
            __result.value = new SetUserStateResponse();
            __result.value.__read(__is);
            __check.endReadParams();
        }
        finally
        {
            if(__check != null)
            {
                __check.cacheMessageBuffers();
            }
        }
    }

    public static void __setUserState_completed(TwowayCallbackArg1UE<SetUserStateResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        SetUserStateResponseHolder __result_h = new SetUserStateResponseHolder();
        try
        {
            __proxy.end_setUserState(__result_h, __result);
        }
        catch(LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        // A response is delivered only when ending the call threw nothing.
        __cb.response(__result_h.value);
    }

    @Override
    public void ssoLogin(SsoLoginRequest req, SsoLoginResponseHolder __result)
        throws KKException
    {
        ssoLogin(req, __result, null, false);
    }

    @Override
    public void ssoLogin(SsoLoginRequest req, SsoLoginResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        ssoLogin(req, __result, __ctx, true);
    }

    private void ssoLogin(SsoLoginRequest req, SsoLoginResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A oneway or batch proxy is rejected here before the request is built.
        __checkTwowayOnly("ssoLogin");
        // ssoLogin runs through the same begin/end pair as the other operations. The result is
        // written into __result only when the call succeeds.
        end_ssoLogin(__result, begin_ssoLogin(req, __ctx, __explicitCtx, true, null));
    }

}
