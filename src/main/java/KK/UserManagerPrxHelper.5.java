package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.UserException;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Client-side proxy for the UserManager operations. Every operation is two-way, and each one
 * follows the same pattern. The overloads only fill in defaults. A private begin_ method marshals
 * and sends the request. The matching end_ method waits for the reply and unmarshals it. The
 * synchronous call is simply begin_ followed at once by end_.
 */
public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{
    /**
     * Wraps the three lambda-style callbacks, plus the optional sent callback, in one callback
     * object. When the call completes, it routes to the static completion helper so that the
     * functional path shares the same unmarshalling as the other callback styles.
     */
    private AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request iceP_req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetUserBindDevices2Response> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex, Functional_BoolCallback iceP_sent)
    {
        return begin_getUserBindDevices2(iceP_req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetUserBindDevices2Response>(iceP_response, iceP_exception, iceP_ex, iceP_sent)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                UserManagerPrxHelper.__getUserBindDevices2_completed(this, __result);
            }
        });
    }

    private AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request iceP_req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // A reply is required to return the response, so this throws at once if the proxy is
        // oneway or datagram.
        __checkAsyncTwowayOnly("getUserBindDevices2");
        // The outgoing request keeps the callback, which may be null. A null callback means the
        // caller will collect the result through end_ itself.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getUserBindDevices2", __cb);
        try
        {
            // When explicitCtx is false, ctx is ignored and the proxy's own context applies. When
            // it is true, the given map is sent as the request context. The synchronous flag is
            // true only on the blocking path.
            __result.prepare("getUserBindDevices2", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The request struct has to be written between startWriteParams and endWriteParams.
            // Any extra data written outside this pair would not be part of the parameter
            // encapsulation.
            iceP_req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            // invoke is the last step. Once the request has been handed to the connection, the
            // reply can arrive on another thread at any moment.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // A failure while marshalling or sending is not thrown from begin_. It is recorded on
            // the result, so the caller sees it from end_ or through the exception callback, the
            // same way as a remote failure.
            __result.abort(ex);
        }
        return __result;
    }

    @Override
    public void end_getUserBindDevices2(GetUserBindDevices2ResponseHolder iceP_res, AsyncResult __result) throws KKException
    {
        // check throws if the AsyncResult came from a different proxy or a different operation. So
        // passing the handle of one call into another call's end_ fails here, before any reply
        // bytes are read.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "getUserBindDevices2");
        try
        {
            // A false return means the reply carries a user exception instead of results. It has
            // to be raised here, before startReadParams, because there is no response struct in
            // the stream to read.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException is the only user exception this operation declares, so it is
                    // passed to the caller unchanged.
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception cannot be thrown through this signature. It is
                    // wrapped in UnknownUserException, keeping its Ice type name, so callers still
                    // see which exception the server raised.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A fresh response object is created on every call, so a holder that is reused never
            // keeps fields from an earlier reply.
            iceP_res.value = new GetUserBindDevices2Response();
            iceP_res.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // The message buffers go back for reuse whether the reply was read, turned into an
            // exception, or failed to unmarshal. This is why the step sits in finally and not
            // after endReadParams.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Shared completion handler for the callback styles. It calls end_ to get either the response
     * or the exception, and then calls exactly one of response or exception on the callback.
     */
    static public void __getUserBindDevices2_completed(Ice.TwowayCallbackArg1UE<GetUserBindDevices2Response> __cb, AsyncResult __result)
    {
        // The proxy is taken from the result rather than captured, so this static helper works for
        // every proxy instance.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserBindDevices2ResponseHolder iceP_res = new GetUserBindDevices2ResponseHolder();
        try
        {
            __proxy.end_getUserBindDevices2(iceP_res, __result);
        }
        catch(Ice.UserException __ex)
        {
            // After any failure the helper returns early, so response is never called with an
            // empty holder.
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
        // This runs only when end_ returned normally, so the holder value is set.
        __cb.response(iceP_res.value);
    }

    @Override
    public void getUserConfig(GetUserConfigRequest iceP_req, GetUserConfigResponseHolder iceP_res) throws KKException
    {
        getUserConfig(iceP_req, iceP_res, null, false);
    }

    @Override
    public void getUserConfig(GetUserConfigRequest iceP_req, GetUserConfigResponseHolder iceP_res, java.util.Map<String, String> __ctx) throws KKException
    {
        getUserConfig(iceP_req, iceP_res, __ctx, true);
    }

    /**
     * The blocking form passes synchronous set to true and no callback. end_ then waits on the
     * same result that begin_ returned.
     */
    private void getUserConfig(GetUserConfigRequest iceP_req, GetUserConfigResponseHolder iceP_res, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("getUserConfig");
        // begin_ is evaluated first and never throws for send failures. Those failures come out of
        // end_ as exceptions.
        end_getUserConfig(iceP_res, begin_getUserConfig(iceP_req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest iceP_req)
    {
        // A null context with explicitCtx set to false means the proxy's default context is used.
        return begin_getUserConfig(iceP_req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest iceP_req, java.util.Map<String, String> __ctx)
    {
        // The overloads that take a context pass explicitCtx as true, so the given map replaces
        // the proxy's default for this one call.
        return begin_getUserConfig(iceP_req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest iceP_req, Callback __cb)
    {
        return begin_getUserConfig(iceP_req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest iceP_req, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserConfig(iceP_req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest iceP_req, Callback_UserManager_getUserConfig __cb)
    {
        return begin_getUserConfig(iceP_req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest iceP_req, java.util.Map<String, String> __ctx, Callback_UserManager_getUserConfig __cb)
    {
        return begin_getUserConfig(iceP_req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest iceP_req, Functional_GenericCallback1<GetUserConfigResponse> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex)
    {
        return begin_getUserConfig(iceP_req, null, false, false, iceP_response, iceP_exception, iceP_ex, null);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest iceP_req, Functional_GenericCallback1<GetUserConfigResponse> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex, Functional_BoolCallback iceP_sent)
    {
        return begin_getUserConfig(iceP_req, null, false, false, iceP_response, iceP_exception, iceP_ex, iceP_sent);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest iceP_req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserConfigResponse> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex)
    {
        return begin_getUserConfig(iceP_req, __ctx, true, false, iceP_response, iceP_exception, iceP_ex, null);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest iceP_req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserConfigResponse> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex, Functional_BoolCallback iceP_sent)
    {
        return begin_getUserConfig(iceP_req, __ctx, true, false, iceP_response, iceP_exception, iceP_ex, iceP_sent);
    }

    /**
     * Same wrapping as for getUserBindDevices2. The completion routes to the getUserConfig
     * handler, so the response arrives already typed as GetUserConfigResponse.
     */
    private AsyncResult begin_getUserConfig(GetUserConfigRequest iceP_req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetUserConfigResponse> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex, Functional_BoolCallback iceP_sent)
    {
        return begin_getUserConfig(iceP_req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetUserConfigResponse>(iceP_response, iceP_exception, iceP_ex, iceP_sent)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                UserManagerPrxHelper.__getUserConfig_completed(this, __result);
            }
        });
    }

    /**
     * Same send sequence as the other operations. Only the operation name and the request type
     * differ, and the name has to match the server-side operation exactly.
     */
    private AsyncResult begin_getUserConfig(GetUserConfigRequest iceP_req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getUserConfig");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getUserConfig", __cb);
        try
        {
            __result.prepare("getUserConfig", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            iceP_req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    @Override
    public void end_getUserConfig(GetUserConfigResponseHolder iceP_res, AsyncResult __result) throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "getUserConfig");
        try
        {
            // A false return means a user exception is waiting. It is raised before any attempt to
            // read response fields.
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
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are wrapped in UnknownUserException, so only
                    // KKException escapes under its own type.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            iceP_res.value = new GetUserConfigResponse();
            iceP_res.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // The buffers are returned on every exit path, including a failure during
            // unmarshalling.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Exactly one of exception or response is called for each completed call.
     */
    static public void __getUserConfig_completed(Ice.TwowayCallbackArg1UE<GetUserConfigResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserConfigResponseHolder iceP_res = new GetUserConfigResponseHolder();
        try
        {
            __proxy.end_getUserConfig(iceP_res, __result);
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
        __cb.response(iceP_res.value);
    }

    @Override
    public void getUserState(GetUserStateRequest iceP_req, GetUserStateResponseHolder iceP_res) throws KKException
    {
        getUserState(iceP_req, iceP_res, null, false);
    }

    @Override
    public void getUserState(GetUserStateRequest iceP_req, GetUserStateResponseHolder iceP_res, java.util.Map<String, String> __ctx) throws KKException
    {
        getUserState(iceP_req, iceP_res, __ctx, true);
    }

    private void getUserState(GetUserStateRequest iceP_req, GetUserStateResponseHolder iceP_res, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("getUserState");
        // Blocking form of getUserState. Send failures and remote failures both surface from end_.
        end_getUserState(iceP_res, begin_getUserState(iceP_req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest iceP_req)
    {
        return begin_getUserState(iceP_req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx)
    {
        return begin_getUserState(iceP_req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest iceP_req, Callback __cb)
    {
        return begin_getUserState(iceP_req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserState(iceP_req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest iceP_req, Callback_UserManager_getUserState __cb)
    {
        return begin_getUserState(iceP_req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx, Callback_UserManager_getUserState __cb)
    {
        return begin_getUserState(iceP_req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest iceP_req, Functional_GenericCallback1<GetUserStateResponse> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex)
    {
        return begin_getUserState(iceP_req, null, false, false, iceP_response, iceP_exception, iceP_ex, null);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest iceP_req, Functional_GenericCallback1<GetUserStateResponse> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex, Functional_BoolCallback iceP_sent)
    {
        return begin_getUserState(iceP_req, null, false, false, iceP_response, iceP_exception, iceP_ex, iceP_sent);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserStateResponse> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex)
    {
        return begin_getUserState(iceP_req, __ctx, true, false, iceP_response, iceP_exception, iceP_ex, null);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserStateResponse> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex, Functional_BoolCallback iceP_sent)
    {
        return begin_getUserState(iceP_req, __ctx, true, false, iceP_response, iceP_exception, iceP_ex, iceP_sent);
    }

    private AsyncResult begin_getUserState(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetUserStateResponse> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex, Functional_BoolCallback iceP_sent)
    {
        return begin_getUserState(iceP_req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetUserStateResponse>(iceP_response, iceP_exception, iceP_ex, iceP_sent)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                UserManagerPrxHelper.__getUserState_completed(this, __result);
            }
        });
    }

    /**
     * Sends getUserState. The request type is GetUserStateRequest, which getUserState6 and
     * getUserStateAndSubscribe also use.
     */
    private AsyncResult begin_getUserState(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getUserState");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getUserState", __cb);
        try
        {
            __result.prepare("getUserState", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            iceP_req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    @Override
    public void end_getUserState(GetUserStateResponseHolder iceP_res, AsyncResult __result) throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "getUserState");
        try
        {
            // When the reply holds a user exception, it is raised here and the response is not
            // read.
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
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // The response holder is always given a new object before it is read.
            iceP_res.value = new GetUserStateResponse();
            iceP_res.value.__read(__is);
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

    static public void __getUserState_completed(Ice.TwowayCallbackArg1UE<GetUserStateResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserStateResponseHolder iceP_res = new GetUserStateResponseHolder();
        try
        {
            __proxy.end_getUserState(iceP_res, __result);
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
        __cb.response(iceP_res.value);
    }

    /**
     * Takes the same request type as getUserState but returns a GetUserState6Response. The two
     * replies are not interchangeable.
     */
    @Override
    public void getUserState6(GetUserStateRequest iceP_req, GetUserState6ResponseHolder iceP_res) throws KKException
    {
        getUserState6(iceP_req, iceP_res, null, false);
    }

    @Override
    public void getUserState6(GetUserStateRequest iceP_req, GetUserState6ResponseHolder iceP_res, java.util.Map<String, String> __ctx) throws KKException
    {
        getUserState6(iceP_req, iceP_res, __ctx, true);
    }

    private void getUserState6(GetUserStateRequest iceP_req, GetUserState6ResponseHolder iceP_res, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("getUserState6");
        // Synchronous call: begin_ with no callback, then end_ blocks until the reply arrives or a
        // failure is recorded.
        end_getUserState6(iceP_res, begin_getUserState6(iceP_req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getUserState6(GetUserStateRequest iceP_req)
    {
        return begin_getUserState6(iceP_req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserState6(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx)
    {
        return begin_getUserState6(iceP_req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserState6(GetUserStateRequest iceP_req, Callback __cb)
    {
        return begin_getUserState6(iceP_req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserState6(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserState6(iceP_req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserState6(GetUserStateRequest iceP_req, Callback_UserManager_getUserState6 __cb)
    {
        return begin_getUserState6(iceP_req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserState6(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx, Callback_UserManager_getUserState6 __cb)
    {
        return begin_getUserState6(iceP_req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserState6(GetUserStateRequest iceP_req, Functional_GenericCallback1<GetUserState6Response> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex)
    {
        return begin_getUserState6(iceP_req, null, false, false, iceP_response, iceP_exception, iceP_ex, null);
    }

    @Override
    public AsyncResult begin_getUserState6(GetUserStateRequest iceP_req, Functional_GenericCallback1<GetUserState6Response> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex, Functional_BoolCallback iceP_sent)
    {
        return begin_getUserState6(iceP_req, null, false, false, iceP_response, iceP_exception, iceP_ex, iceP_sent);
    }

    @Override
    public AsyncResult begin_getUserState6(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserState6Response> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex)
    {
        return begin_getUserState6(iceP_req, __ctx, true, false, iceP_response, iceP_exception, iceP_ex, null);
    }

    @Override
    public AsyncResult begin_getUserState6(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetUserState6Response> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex, Functional_BoolCallback iceP_sent)
    {
        return begin_getUserState6(iceP_req, __ctx, true, false, iceP_response, iceP_exception, iceP_ex, iceP_sent);
    }

    private AsyncResult begin_getUserState6(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetUserState6Response> iceP_response, Functional_GenericCallback1<UserException> iceP_exception, Functional_GenericCallback1<Ice.Exception> iceP_ex, Functional_BoolCallback iceP_sent)
    {
        return begin_getUserState6(iceP_req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetUserState6Response>(iceP_response, iceP_exception, iceP_ex, iceP_sent)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                UserManagerPrxHelper.__getUserState6_completed(this, __result);
            }
        });
    }

    private AsyncResult begin_getUserState6(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getUserState6");
        // The operation name passed here, to prepare and to check in end_ must be the same string.
        // Otherwise end_ rejects the result.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getUserState6", __cb);
        try
        {
            __result.prepare("getUserState6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            iceP_req.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            __result.abort(ex);
        }
        return __result;
    }

    @Override
    public void end_getUserState6(GetUserState6ResponseHolder iceP_res, AsyncResult __result) throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "getUserState6");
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
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // The reply is read as a GetUserState6Response, so the server must answer
            // getUserState6 with that struct.
            iceP_res.value = new GetUserState6Response();
            iceP_res.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // The buffers are cached for reuse on every exit path.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for getUserState6. It reports either the response or the exception, never
     * both.
     */
    static public void __getUserState6_completed(Ice.TwowayCallbackArg1UE<GetUserState6Response> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserState6ResponseHolder iceP_res = new GetUserState6ResponseHolder();
        try
        {
            __proxy.end_getUserState6(iceP_res, __result);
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
        __cb.response(iceP_res.value);
    }

    /**
     * Takes the same request type as getUserState, but the reply is read into a
     * GetUserStateCResponseHolder.
     */
    @Override
    public void getUserStateAndSubscribe(GetUserStateRequest iceP_req, GetUserStateCResponseHolder iceP_res) throws KKException
    {
        getUserStateAndSubscribe(iceP_req, iceP_res, null, false);
    }

    @Override
    public void getUserStateAndSubscribe(GetUserStateRequest iceP_req, GetUserStateCResponseHolder iceP_res, java.util.Map<String, String> __ctx) throws KKException
    {
        getUserStateAndSubscribe(iceP_req, iceP_res, __ctx, true);
    }

    private void getUserStateAndSubscribe(GetUserStateRequest iceP_req, GetUserStateCResponseHolder iceP_res, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("getUserStateAndSubscribe");
        // Blocking form. It is rejected at once on a oneway or datagram proxy, because the
        // response needs a reply.
        end_getUserStateAndSubscribe(iceP_res, begin_getUserStateAndSubscribe(iceP_req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest iceP_req)
    {
        // No context and no callback. The proxy's default context applies, and the result has to
        // be collected with end_getUserStateAndSubscribe.
        return begin_getUserStateAndSubscribe(iceP_req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx)
    {
        return begin_getUserStateAndSubscribe(iceP_req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest iceP_req, Callback __cb)
    {
        return begin_getUserStateAndSubscribe(iceP_req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest iceP_req, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserStateAndSubscribe(iceP_req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest iceP_req, Callback_UserManager_getUserStateAndSubscribe __cb)
    {
        // The typed callback goes straight to the private begin_ as a CallbackBase. Its completion
        // logic comes from that callback type, not from a wrapper built here.
        return begin_getUserStateAndSubscribe(iceP_req, null, false, false, __cb);
    }
}
