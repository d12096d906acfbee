package KK;

import Ice.AsyncResult;
import Ice.ObjectPrxHelperBase;
import Ice.UserException;

// Client-side proxy helper for the UserManager service: synchronous and asynchronous call
// variants for its operations, with their completion handlers.
public final class UserManagerPrxHelper extends ObjectPrxHelperBase implements UserManagerPrx
{

    @Override
    public AsyncResult begin_getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest req, Callback_UserManager_getSsoTokenForUnLoginUser __cb)
    {
        // Overloads without a context pass false for the explicit-context flag so the proxy's
        // default context is used; overloads that take a context pass true, and the supplied map
        // is used even when it is null. Every begin_ overload passes false for synchronous.
        return begin_getSsoTokenForUnLoginUser(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_getSsoTokenForUnLoginUser __cb)
    {
        return begin_getSsoTokenForUnLoginUser(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest req, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // A null sent callback means the caller is not told when the request leaves the client.
        return begin_getSsoTokenForUnLoginUser(req, null, false, false, __responseCb, __ex, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest req, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSsoTokenForUnLoginUser(req, null, false, false, __responseCb, __ex, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSsoTokenForUnLoginUser(req, __ctx, true, false, __responseCb, __ex, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSsoTokenForUnLoginUser(req, __ctx, true, false, __responseCb, __ex, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Wraps the separate response, user exception, local exception and sent lambdas in one
        // callback object whose completion is routed to the shared static handler.
        return begin_getSsoTokenForUnLoginUser(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetSsoTokenNewResponse>(__responseCb, __ex, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                UserManagerPrxHelper.__getSsoTokenForUnLoginUser_completed(this, __result);
            }
        });
    }

    private AsyncResult begin_getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Rejects oneway or datagram proxies before any work is done, since this operation returns
        // a value and needs a reply.
        __checkAsyncTwowayOnly("getSsoTokenForUnLoginUser");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getSsoTokenForUnLoginUser", __cb);
        try
        {
            // Steps must stay in this order: prepare sets the operation name, mode and context,
            // then the request is encoded, the parameter block is closed, and only then is the
            // request sent.
            __result.prepare("getSsoTokenForUnLoginUser", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
    public void end_getSsoTokenForUnLoginUser(GetSsoTokenNewResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "getSsoTokenForUnLoginUser");
        try
        {
            // __wait blocks until the reply arrives and returns false when the server answered
            // with a user exception rather than a result.
            if(!__og.__wait())
            {
                try
                {
                    // Only KKException is declared by this operation, so it passes through
                    // unchanged. Any other user exception is wrapped in UnknownUserException,
                    // which keeps the signature's throws clause accurate while preserving the
                    // exception's Ice name.
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            // Reading must run startReadParams, __read, endReadParams in that order, because the
            // response is decoded from the same stream that endReadParams closes. The holder
            // always receives a new response object, never a reused one.
            IceInternal.BasicStream __is = __og.startReadParams();
            __result.value = new GetSsoTokenNewResponse();
            __result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // Runs on success and on every exception path, so the message buffers are returned for
            // reuse even when decoding fails.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler shared by every asynchronous getSsoTokenForUnLoginUser overload that
     * passes typed callbacks. It finishes the call through end_getSsoTokenForUnLoginUser on the
     * result's own proxy, so decoding and exception mapping happen in one place. Exactly one of
     * response or exception reaches the callback; each catch returns so a failure never also
     * reports a response.
     */
    static public void __getSsoTokenForUnLoginUser_completed(Ice.TwowayCallbackArg1UE<GetSsoTokenNewResponse> __cb, AsyncResult __result)
    {
        // The cast holds because the result was created by this helper's begin_ method, which is a
        // UserManagerPrx.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetSsoTokenNewResponseHolder __ret = new GetSsoTokenNewResponseHolder();
        try
        {
            __proxy.end_getSsoTokenForUnLoginUser(__ret, __result);
        }
        catch(Ice.LocalException __ex)
        {
            // Local and system exceptions are both delivered through the same exception callback;
            // any user exception that end_ lets through (KKException) is delivered separately
            // below.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.UserException __ue)
        {
            __cb.exception(__ue);
            return;
        }
        // Reached only when end_ returned normally, so the holder has been filled with a freshly
        // decoded response.
        __cb.response(__ret.value);
    }

    @Override
    public void getSsoTokenNew(GetSsoTokenRequest req, GetSsoTokenNewResponseHolder __result)
        throws KKException
    {
        // No context supplied, so the proxy's default context applies.
        getSsoTokenNew(req, __result, null, false);
    }

    @Override
    public void getSsoTokenNew(GetSsoTokenRequest req, GetSsoTokenNewResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // The caller's context replaces the default, even if the map is null.
        getSsoTokenNew(req, __result, __ctx, true);
    }

    /**
     * Synchronous call built on the asynchronous path: begin_ is called with synchronous set to
     * true and no callback, then end_ blocks until the reply and fills the holder or throws.
     */
    private void getSsoTokenNew(GetSsoTokenRequest req, GetSsoTokenNewResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Checked here as well as in begin_, so a oneway proxy fails before any request object is
        // built.
        __checkTwowayOnly("getSsoTokenNew");
        end_getSsoTokenNew(__result, begin_getSsoTokenNew(req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest req)
    {
        return begin_getSsoTokenNew(req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_getSsoTokenNew(req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest req, Ice.Callback __cb)
    {
        return begin_getSsoTokenNew(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSsoTokenNew(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest req, Callback_UserManager_getSsoTokenNew __cb)
    {
        return begin_getSsoTokenNew(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_getSsoTokenNew __cb)
    {
        return begin_getSsoTokenNew(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest req, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSsoTokenNew(req, null, false, false, __responseCb, __ex, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest req, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSsoTokenNew(req, null, false, false, __responseCb, __ex, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSsoTokenNew(req, __ctx, true, false, __responseCb, __ex, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSsoTokenNew(req, __ctx, true, false, __responseCb, __ex, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Lambda overloads are collected into one callback whose completion calls the static
        // handler below.
        return begin_getSsoTokenNew(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetSsoTokenNewResponse>(__responseCb, __ex, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                UserManagerPrxHelper.__getSsoTokenNew_completed(this, __result);
            }
        });
    }

    private AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Same send sequence as the other operations; only the operation name string differs, and
        // it must match the name the server dispatches on.
        __checkAsyncTwowayOnly("getSsoTokenNew");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getSsoTokenNew", __cb);
        try
        {
            __result.prepare("getSsoTokenNew", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Send failures are stored in the result and rethrown from end_getSsoTokenNew rather
            // than thrown here.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getSsoTokenNew(GetSsoTokenNewResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // check verifies that the result belongs to this proxy and to getSsoTokenNew, so a result
        // from another operation or proxy is rejected before waiting.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "getSsoTokenNew");
        try
        {
            if(!__og.__wait())
            {
                try
                {
                    // KKException passes through; any other user exception becomes
                    // UnknownUserException.
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // getSsoTokenNew shares its response type with getSsoTokenForUnLoginUser, so both read
            // the same structure.
            __result.value = new GetSsoTokenNewResponse();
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
    }

    /**
     * Delivers either the decoded response or the single exception raised by end_getSsoTokenNew to
     * the typed callback, never both.
     */
    static public void __getSsoTokenNew_completed(Ice.TwowayCallbackArg1UE<GetSsoTokenNewResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetSsoTokenNewResponseHolder __ret = new GetSsoTokenNewResponseHolder();
        try
        {
            __proxy.end_getSsoTokenNew(__ret, __result);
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
        catch(Ice.UserException __ue)
        {
            __cb.exception(__ue);
            return;
        }
        __cb.response(__ret.value);
    }

    @Override
    public void getUserBindDevices(GetUserBindDevicesRequest req, GetUserBindDevicesResponseHolder __result)
        throws KKException
    {
        getUserBindDevices(req, __result, null, false);
    }

    @Override
    public void getUserBindDevices(GetUserBindDevicesRequest req, GetUserBindDevicesResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getUserBindDevices(req, __result, __ctx, true);
    }

    private void getUserBindDevices(GetUserBindDevicesRequest req, GetUserBindDevicesResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A oneway proxy is refused before the blocking call is started.
        __checkTwowayOnly("getUserBindDevices");
        // Blocks until the reply arrives; errors from sending or from the server are thrown from
        // end_getUserBindDevices.
        end_getUserBindDevices(__result, begin_getUserBindDevices(req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest req)
    {
        return begin_getUserBindDevices(req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_getUserBindDevices(req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest req, Ice.Callback __cb)
    {
        return begin_getUserBindDevices(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getUserBindDevices(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest req, Callback_UserManager_getUserBindDevices __cb)
    {
        return begin_getUserBindDevices(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_getUserBindDevices __cb)
    {
        return begin_getUserBindDevices(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest req, IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserBindDevices(req, null, false, false, __responseCb, __ex, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest req, IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserBindDevices(req, null, false, false, __responseCb, __ex, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserBindDevices(req, __ctx, true, false, __responseCb, __ex, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserBindDevices(req, __ctx, true, false, __responseCb, __ex, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous callback forwards completion to the static handler, so lambda and typed
        // callbacks report results in the same way.
        return begin_getUserBindDevices(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetUserBindDevicesResponse>(__responseCb, __ex, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                UserManagerPrxHelper.__getUserBindDevices_completed(this, __result);
            }
        });
    }

    /**
     * Encodes the request and sends it. Any Ice failure is stored in the returned result instead
     * of being thrown.
     */
    private AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getUserBindDevices");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getUserBindDevices", __cb);
        try
        {
            __result.prepare("getUserBindDevices", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
    public void end_getUserBindDevices(GetUserBindDevicesResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // Rejects a result that was not produced by begin_getUserBindDevices on this proxy.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "getUserBindDevices");
        try
        {
            if(!__og.__wait())
            {
                try
                {
                    // Only KKException keeps its type; other user exceptions are wrapped as
                    // UnknownUserException.
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException ex)
                {
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            __result.value = new GetUserBindDevicesResponse();
            __result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // Buffers are cached on every exit path, including decode failures.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for getUserBindDevices, which reports exactly one outcome.
     */
    static public void __getUserBindDevices_completed(Ice.TwowayCallbackArg1UE<GetUserBindDevicesResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserBindDevicesResponseHolder __ret = new GetUserBindDevicesResponseHolder();
        try
        {
            __proxy.end_getUserBindDevices(__ret, __result);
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
        catch(Ice.UserException __ue)
        {
            __cb.exception(__ue);
            return;
        }
        __cb.response(__ret.value);
    }

    @Override
    public void getUserBindDevices2(GetUserBindDevices2Request req, GetUserBindDevices2ResponseHolder __result)
        throws KKException
    {
        getUserBindDevices2(req, __result, null, false);
    }

    @Override
    public void getUserBindDevices2(GetUserBindDevices2Request req, GetUserBindDevices2ResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getUserBindDevices2(req, __result, __ctx, true);
    }

    private void getUserBindDevices2(GetUserBindDevices2Request req, GetUserBindDevices2ResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // getUserBindDevices2 needs a twoway proxy because it returns a response.
        __checkTwowayOnly("getUserBindDevices2");
        // Synchronous set to true and a null callback make this call block on
        // end_getUserBindDevices2.
        end_getUserBindDevices2(__result, begin_getUserBindDevices2(req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request req)
    {
        // Default context and no callback; the caller must later call end_getUserBindDevices2 to
        // collect the result.
        return begin_getUserBindDevices2(req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request req, java.util.Map<String, String> __ctx)
    {
        return begin_getUserBindDevices2(req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request req, Ice.Callback __cb)
    {
        return begin_getUserBindDevices2(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getUserBindDevices2(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request req, Callback_UserManager_getUserBindDevices2 __cb)
    {
        return begin_getUserBindDevices2(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request req, java.util.Map<String, String> __ctx, Callback_UserManager_getUserBindDevices2 __cb)
    {
        return begin_getUserBindDevices2(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request req, IceInternal.Functional_GenericCallback1<GetUserBindDevices2Response> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserBindDevices2(req, null, false, false, __responseCb, __ex, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request req, IceInternal.Functional_GenericCallback1<GetUserBindDevices2Response> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserBindDevices2(req, null, false, false, __responseCb, __ex, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetUserBindDevices2Response> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserBindDevices2(req, __ctx, true, false, __responseCb, __ex, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetUserBindDevices2Response> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ex, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserBindDevices2(req, __ctx, true, false, __responseCb, __ex, __exceptionCb, __sentCb);
    }
}
