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
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

/**
 * Client proxy for the UserManager operations. Each operation follows one pattern: public
 * overloads forward to a private begin_ that marshals and sends the request, end_ waits for and
 * decodes the reply, and a static _completed method routes the outcome to a callback.
 */
public final class UserManagerPrxHelper extends ObjectPrxHelperBase implements UserManagerPrx
{
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest request,
                                                      java.util.Map<String, String> __ctx,
                                                      Callback_UserManager_getUserStateAndSubscribe __cb)
    {
        // The context map was passed in, so explicitCtx is true even when __ctx is null.
        // synchronous is false because this is an asynchronous start.
        return begin_getUserStateAndSubscribe(request, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest request,
                                                      Functional_GenericCallback1<GetUserStateCResponse> __responseCb,
                                                      Functional_GenericCallback1<UserException> __userExceptionCb,
                                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // No context was given, so explicitCtx is false and the proxy's own context is used. This
        // and the other overloads reply with GetUserStateCResponse, the same type getUserStateC
        // uses.
        return begin_getUserStateAndSubscribe(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest request,
                                                      Functional_GenericCallback1<GetUserStateCResponse> __responseCb,
                                                      Functional_GenericCallback1<UserException> __userExceptionCb,
                                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                      Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateAndSubscribe(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest request, java.util.Map<String, String> __ctx,
                                                      Functional_GenericCallback1<GetUserStateCResponse> __responseCb,
                                                      Functional_GenericCallback1<UserException> __userExceptionCb,
                                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Same as the overload without a context, except that the caller's map is marked explicit.
        return begin_getUserStateAndSubscribe(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest request, java.util.Map<String, String> __ctx,
                                                      Functional_GenericCallback1<GetUserStateCResponse> __responseCb,
                                                      Functional_GenericCallback1<UserException> __userExceptionCb,
                                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                      Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateAndSubscribe(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest request,
                                                       java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous,
                                                       Functional_GenericCallback1<GetUserStateCResponse> __responseCb,
                                                       Functional_GenericCallback1<UserException> __userExceptionCb,
                                                       Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                       Functional_BoolCallback __sentCb)
    {
        // The Functional_* callbacks are wrapped in a twoway callback whose __completed delegates
        // to the static _completed helper. That helper decodes the reply and chooses response or
        // exception. A null __sentCb means no sent notification is given.
        return begin_getUserStateAndSubscribe(request, __ctx, explicitCtx, synchronous, new Functional_TwowayCallbackArg1UE<GetUserStateCResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                UserManagerPrxHelper.__getUserStateAndSubscribe_completed(this, __result);
            }
        });
    }

    private AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest request,
                                                       java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous,
                                                       IceInternal.CallbackBase __cb)
    {
        // This fails before an OutgoingAsync is created if the proxy is oneway or datagram,
        // because a reply with results is required.
        __checkAsyncTwowayOnly("getUserStateAndSubscribe");
        OutgoingAsync __result = getOutgoingAsync("getUserStateAndSubscribe", __cb);
        try
        {
            // The operation is sent in Normal mode, not Idempotent. The runtime treats that mode
            // as not safe to resend after the request may have reached the server. prepare must
            // run before startWriteParams, because it sets up the request header that the
            // parameters follow.
            __result.prepare("getUserStateAndSubscribe", OperationMode.Normal, __ctx, explicitCtx, synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // A null request makes this call throw NullPointerException. That is not an
            // Ice.Exception, so it escapes the catch below and reaches the caller of begin_
            // directly.
            request.__write(__os);
            __result.endWriteParams();
            // invoke may complete the call at once or later, and the callback can fire from
            // another thread before this method returns.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures while preparing, marshalling or sending are stored in the result rather
            // than thrown. The caller still receives an AsyncResult and sees the error from end_
            // or through the exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getUserStateAndSubscribe(GetUserStateCResponseHolder holder, AsyncResult __iresult)
            throws KKException
    {
        // check confirms the AsyncResult was created by this proxy for this operation name.
        // Passing a result from another operation or proxy fails here, before any waiting or
        // decoding.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserStateAndSubscribe");
        try
        {
            // __wait blocks until the reply arrives. It returns false when the reply carries a
            // user exception instead of results, so the results are never read in that case.
            if(!__result.__wait())
            {
                try
                {
                    // KKException is the only user exception this operation declares, so it is
                    // rethrown unchanged. Any other user exception is wrapped in
                    // UnknownUserException, which is a local exception. This way callers of end_
                    // only see KKException as a checked user error.
                    __result.throwUserException();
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
            BasicStream __is = __result.startReadParams();
            // A fresh response object is created before decoding, so a value left in the holder
            // from an earlier call is replaced, not merged. If __read throws, the holder keeps a
            // partly read object.
            holder.value = new GetUserStateCResponse();
            holder.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // The finally block runs on success, on a user exception and on a decode failure, so
            // the message buffers are handed back to be cached on every path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Called from the wrapped callback once the getUserStateAndSubscribe reply is complete. It
     * turns the outcome into exactly one call, either response or exception.
     */
    public static void __getUserStateAndSubscribe_completed(
            TwowayCallbackArg1UE<GetUserStateCResponse> __cb,
            AsyncResult __result)
    {
        // The proxy is taken from the result, not from this class, which is why the method can be
        // static. The cast holds only for results started by a UserManagerPrx.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserStateCResponseHolder __ret = new GetUserStateCResponseHolder();
        try
        {
            // end_ can raise local, system or user exceptions. Each catch passes the exception to
            // the callback and returns at once, so response is called only when decoding succeeded
            // and is never called after exception. LocalException is caught before
            // SystemException, so that order decides which catch handles an exception.
            __proxy.end_getUserStateAndSubscribe(__ret, __result);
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
        catch(UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ returned normally, so __ret.value holds a fully read response.
        __cb.response(__ret.value);
    }

    @Override
    public void getUserStateC(GetUserStateRequest request, GetUserStateCResponseHolder holder)
            throws KKException
    {
        // Without a context map, explicitCtx is false, so the proxy's default context applies.
        getUserStateC(request, holder, null, false);
    }

    @Override
    public void getUserStateC(GetUserStateRequest request, GetUserStateCResponseHolder holder, java.util.Map<String, String> __ctx)
            throws KKException
    {
        // Passing a map marks the context explicit, even if the map is empty.
        getUserStateC(request, holder, __ctx, true);
    }

    private void getUserStateC(GetUserStateRequest request,
                               GetUserStateCResponseHolder holder, java.util.Map<String, String> __ctx,
                               boolean explicitCtx)
            throws KKException
    {
        // The synchronous form begins with synchronous set to true and a null callback, then
        // blocks at once in end_. Results and KKException therefore come back to the caller on its
        // own thread.
        __checkTwowayOnly("getUserStateC");
        end_getUserStateC(holder, begin_getUserStateC(request, __ctx, explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest request)
    {
        // These begin_ overloads differ only in whether a context and which kind of callback are
        // supplied. Each sets explicitCtx to match whether a map was passed and always sets
        // synchronous to false.
        return begin_getUserStateC(request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getUserStateC(request, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest request, Callback __cb)
    {
        return begin_getUserStateC(request, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest request, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserStateC(request, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest request, Callback_UserManager_getUserStateC __cb)
    {
        return begin_getUserStateC(request, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest request, java.util.Map<String, String> __ctx,
                                           Callback_UserManager_getUserStateC __cb)
    {
        return begin_getUserStateC(request, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest request,
                                           Functional_GenericCallback1<GetUserStateCResponse> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserStateC(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest request,
                                           Functional_GenericCallback1<GetUserStateCResponse> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                           Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateC(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest request, java.util.Map<String, String> __ctx,
                                           Functional_GenericCallback1<GetUserStateCResponse> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserStateC(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest request, java.util.Map<String, String> __ctx,
                                           Functional_GenericCallback1<GetUserStateCResponse> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                           Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateC(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getUserStateC(GetUserStateRequest request,
                                            java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous,
                                            Functional_GenericCallback1<GetUserStateCResponse> __responseCb,
                                            Functional_GenericCallback1<UserException> __userExceptionCb,
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            Functional_BoolCallback __sentCb)
    {
        // Same wrapping as for the other operations, but completion goes to
        // __getUserStateC_completed.
        return begin_getUserStateC(request, __ctx, explicitCtx, synchronous, new Functional_TwowayCallbackArg1UE<GetUserStateCResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                UserManagerPrxHelper.__getUserStateC_completed(this, __result);
            }
        });
    }

    private AsyncResult begin_getUserStateC(GetUserStateRequest request,
                                            java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous,
                                            IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getUserStateC");
        OutgoingAsync __result = getOutgoingAsync("getUserStateC", __cb);
        try
        {
            __result.prepare("getUserStateC", OperationMode.Normal, __ctx, explicitCtx, synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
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

    @Override
    public void end_getUserStateC(GetUserStateCResponseHolder holder, AsyncResult __iresult)
            throws KKException
    {
        // The operation name here must match the one used in begin_getUserStateC, or check rejects
        // the result.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserStateC");
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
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
            BasicStream __is = __result.startReadParams();
            holder.value = new GetUserStateCResponse();
            holder.value.__read(__is);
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
     * Routes a completed getUserStateC call to either response or exception, never both.
     */
    public static void __getUserStateC_completed(
            TwowayCallbackArg1UE<GetUserStateCResponse> __cb,
            AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserStateCResponseHolder __ret = new GetUserStateCResponseHolder();
        try
        {
            __proxy.end_getUserStateC(__ret, __result);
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
        catch(UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(__ret.value);
    }

    @Override
    public void lockUser(LockUserRequest request, LockUserResponseHolder holder)
            throws KKException
    {
        lockUser(request, holder, null, false);
    }

    @Override
    public void lockUser(LockUserRequest request, LockUserResponseHolder holder, java.util.Map<String, String> __ctx)
            throws KKException
    {
        lockUser(request, holder, __ctx, true);
    }

    private void lockUser(LockUserRequest request,
                          LockUserResponseHolder holder, java.util.Map<String, String> __ctx,
                          boolean explicitCtx)
            throws KKException
    {
        __checkTwowayOnly("lockUser");
        // Synchronous lockUser: begin with synchronous true and no callback, then wait in
        // end_lockUser.
        end_lockUser(holder, begin_lockUser(request, __ctx, explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_lockUser(LockUserRequest request)
    {
        return begin_lockUser(request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_lockUser(LockUserRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_lockUser(request, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_lockUser(LockUserRequest request, Callback __cb)
    {
        return begin_lockUser(request, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_lockUser(LockUserRequest request, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_lockUser(request, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_lockUser(LockUserRequest request, Callback_UserManager_lockUser __cb)
    {
        return begin_lockUser(request, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_lockUser(LockUserRequest request, java.util.Map<String, String> __ctx,
                                      Callback_UserManager_lockUser __cb)
    {
        return begin_lockUser(request, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_lockUser(LockUserRequest request,
                                      Functional_GenericCallback1<LockUserResponse> __responseCb,
                                      Functional_GenericCallback1<UserException> __userExceptionCb,
                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_lockUser(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_lockUser(LockUserRequest request,
                                      Functional_GenericCallback1<LockUserResponse> __responseCb,
                                      Functional_GenericCallback1<UserException> __userExceptionCb,
                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      Functional_BoolCallback __sentCb)
    {
        return begin_lockUser(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_lockUser(LockUserRequest request, java.util.Map<String, String> __ctx,
                                      Functional_GenericCallback1<LockUserResponse> __responseCb,
                                      Functional_GenericCallback1<UserException> __userExceptionCb,
                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_lockUser(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_lockUser(LockUserRequest request, java.util.Map<String, String> __ctx,
                                      Functional_GenericCallback1<LockUserResponse> __responseCb,
                                      Functional_GenericCallback1<UserException> __userExceptionCb,
                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      Functional_BoolCallback __sentCb)
    {
        return begin_lockUser(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_lockUser(LockUserRequest request,
                                       java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous,
                                       Functional_GenericCallback1<LockUserResponse> __responseCb,
                                       Functional_GenericCallback1<UserException> __userExceptionCb,
                                       Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                       Functional_BoolCallback __sentCb)
    {
        return begin_lockUser(request, __ctx, explicitCtx, synchronous, new Functional_TwowayCallbackArg1UE<LockUserResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                UserManagerPrxHelper.__lockUser_completed(this, __result);
            }
        });
    }

    private AsyncResult begin_lockUser(LockUserRequest request,
                                       java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous,
                                       IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("lockUser");
        OutgoingAsync __result = getOutgoingAsync("lockUser", __cb);
        try
        {
            // lockUser is also sent in Normal mode, so the runtime will not resend it
            // automatically once the request may have reached the server.
            __result.prepare("lockUser", OperationMode.Normal, __ctx, explicitCtx, synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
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

    @Override
    public void end_lockUser(LockUserResponseHolder holder, AsyncResult __iresult)
            throws KKException
    {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "lockUser");
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    // Only KKException passes through as is. Other user exceptions become
                    // UnknownUserException.
                    __result.throwUserException();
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
            BasicStream __is = __result.startReadParams();
            holder.value = new LockUserResponse();
            holder.value.__read(__is);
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
     * Completion helper for lockUser. It follows the same single response or exception rule as the
     * other operations.
     */
    public static void __lockUser_completed(
            TwowayCallbackArg1UE<LockUserResponse> __cb,
            AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        LockUserResponseHolder __ret = new LockUserResponseHolder();
        try
        {
            __proxy.end_lockUser(__ret, __result);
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
        catch(UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(__ret.value);
    }

    @Override
    public void login(LoginRequest request, LoginResponseHolder holder)
            throws KKException
    {
        login(request, holder, null, false);
    }

    @Override
    public void login(LoginRequest request, LoginResponseHolder holder, java.util.Map<String, String> __ctx)
            throws KKException
    {
        login(request, holder, __ctx, true);
    }

    private void login(LoginRequest request,
                       LoginResponseHolder holder, java.util.Map<String, String> __ctx,
                       boolean explicitCtx)
            throws KKException
    {
        __checkTwowayOnly("login");
        // Synchronous login: begin with synchronous true and no callback, then block in end_login.
        end_login(holder, begin_login(request, __ctx, explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_login(LoginRequest request)
    {
        return begin_login(request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_login(LoginRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_login(request, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_login(LoginRequest request, Callback __cb)
    {
        return begin_login(request, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_login(LoginRequest request, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_login(request, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_login(LoginRequest request, Callback_UserManager_login __cb)
    {
        return begin_login(request, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_login(LoginRequest request, java.util.Map<String, String> __ctx,
                                   Callback_UserManager_login __cb)
    {
        return begin_login(request, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_login(LoginRequest request,
                                   Functional_GenericCallback1<LoginResponse> __responseCb,
                                   Functional_GenericCallback1<UserException> __userExceptionCb,
                                   Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_login(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_login(LoginRequest request,
                                   Functional_GenericCallback1<LoginResponse> __responseCb,
                                   Functional_GenericCallback1<UserException> __userExceptionCb,
                                   Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                   Functional_BoolCallback __sentCb)
    {
        return begin_login(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_login(LoginRequest request, java.util.Map<String, String> __ctx,
                                   Functional_GenericCallback1<LoginResponse> __responseCb,
                                   Functional_GenericCallback1<UserException> __userExceptionCb,
                                   Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_login(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_login(LoginRequest request, java.util.Map<String, String> __ctx,
                                   Functional_GenericCallback1<LoginResponse> __responseCb,
                                   Functional_GenericCallback1<UserException> __userExceptionCb,
                                   Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                   Functional_BoolCallback __sentCb)
    {
        return begin_login(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_login(LoginRequest request,
                                    java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous,
                                    Functional_GenericCallback1<LoginResponse> __responseCb,
                                    Functional_GenericCallback1<UserException> __userExceptionCb,
                                    Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                    Functional_BoolCallback __sentCb)
    {
        return begin_login(request, __ctx, explicitCtx, synchronous, new Functional_TwowayCallbackArg1UE<LoginResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                UserManagerPrxHelper.__login_completed(this, __result);
            }
        });
    }

    private AsyncResult begin_login(LoginRequest request,
                                    java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous,
                                    IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("login");
        OutgoingAsync __result = getOutgoingAsync("login", __cb);
        try
        {
            // login is sent in Normal mode, so the runtime will not resend it automatically once
            // the request may have reached the server.
            __result.prepare("login", OperationMode.Normal, __ctx, explicitCtx, synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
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

    @Override
    public void end_login(LoginResponseHolder holder, AsyncResult __iresult)
            throws KKException
    {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "login");
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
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
            BasicStream __is = __result.startReadParams();
            // The holder always receives a new LoginResponse before decoding, so nothing carries
            // over from a previous login.
            holder.value = new LoginResponse();
            holder.value.__read(__is);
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
     * Completion helper for login. It delivers either the decoded LoginResponse or the exception
     * raised by end_login.
     */
    public static void __login_completed(
            TwowayCallbackArg1UE<LoginResponse> __cb,
            AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        LoginResponseHolder __ret = new LoginResponseHolder();
        try
        {
            __proxy.end_login(__ret, __result);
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
        catch(UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(__ret.value);
    }

    @Override
    public void loginForDownloadReg(LoginForDownloadRegRequest request, LoginForDownloadRegResponseHolder holder)
            throws KKException
    {
        // Without a context map, explicitCtx is false.
        loginForDownloadReg(request, holder, null, false);
    }

    @Override
    public void loginForDownloadReg(LoginForDownloadRegRequest request, LoginForDownloadRegResponseHolder holder, java.util.Map<String, String> __ctx)
            throws KKException
    {
        // With a map, explicitCtx is true, even if the map is null or empty.
        loginForDownloadReg(request, holder, __ctx, true);
    }

}
