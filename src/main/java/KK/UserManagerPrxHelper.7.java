package KK;

import Ice.UserException;

public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{
    private void 
    loginForDownloadReg(LoginForDownloadRegRequest request, LoginForDownloadRegResponseHolder rsp_h, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A synchronous call must wait for a reply, so a oneway or datagram proxy is rejected here
        // before anything is sent.
        __checkTwowayOnly("loginForDownloadReg");
        // The synchronous path is the asynchronous one run with __synchronous set to true and no
        // callback, then blocked on at once by end_loginForDownloadReg.
        end_loginForDownloadReg(rsp_h, begin_loginForDownloadReg(request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult
    begin_loginForDownloadReg(LoginForDownloadRegRequest request)
    {
        // Without a context argument, __explicitCtx is false so the proxy's own default context is
        // used; the overloads that take __ctx pass true so that map is sent in its place, even
        // when it is null.
        return begin_loginForDownloadReg(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForDownloadReg(LoginForDownloadRegRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_loginForDownloadReg(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForDownloadReg(LoginForDownloadRegRequest request, Ice.Callback __cb)
    {
        return begin_loginForDownloadReg(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForDownloadReg(LoginForDownloadRegRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_loginForDownloadReg(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForDownloadReg(LoginForDownloadRegRequest request, Callback_UserManager_loginForDownloadReg __cb)
    {
        return begin_loginForDownloadReg(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForDownloadReg(LoginForDownloadRegRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_loginForDownloadReg __cb)
    {
        return begin_loginForDownloadReg(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForDownloadReg(LoginForDownloadRegRequest request, IceInternal.Functional_GenericCallback1<LoginForDownloadRegResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_loginForDownloadReg(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForDownloadReg(LoginForDownloadRegRequest request, IceInternal.Functional_GenericCallback1<LoginForDownloadRegResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_loginForDownloadReg(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForDownloadReg(LoginForDownloadRegRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<LoginForDownloadRegResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_loginForDownloadReg(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForDownloadReg(LoginForDownloadRegRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<LoginForDownloadRegResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_loginForDownloadReg(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the three functional callbacks and the optional sent callback into one callback
     * object; __completed routes the finished result through the shared static completion method
     * so lambda callers get the same exception sorting as callback-class callers.
     */
    private Ice.AsyncResult
    begin_loginForDownloadReg(LoginForDownloadRegRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<LoginForDownloadRegResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_loginForDownloadReg(request, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<LoginForDownloadRegResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        UserManagerPrxHelper.__loginForDownloadReg_completed(this, __result);
                    }
                });
    }

    /**
     * Core send path that every loginForDownloadReg overload ends in. Failures while preparing,
     * marshalling or sending are not thrown to the caller; they go into the returned result
     * through abort, and surface from end_loginForDownloadReg or the callback.
     */
    private Ice.AsyncResult
    begin_loginForDownloadReg(LoginForDownloadRegRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The reply must come back to be decoded, so proxies that cannot carry a reply are refused
        // before a request object is made.
        __checkAsyncTwowayOnly("loginForDownloadReg");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("loginForDownloadReg", __cb);
        try
        {
            // Normal mode tells the runtime the operation is not idempotent, which limits how it
            // may retry after a failure that happens once the request might have reached the
            // server.
            __result.prepare("loginForDownloadReg", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The request struct is marshalled between startWriteParams and endWriteParams;
            // endWriteParams must follow before invoke or the encapsulation is left unclosed.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The exception is handed to the result rather than rethrown, so the caller always
            // gets a result back and meets the error when it ends the call.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void 
    end_loginForDownloadReg(LoginForDownloadRegResponseHolder rsp_h, Ice.AsyncResult __result)
        throws KKException
    {
        // Throws if the result was not produced by this proxy's begin_loginForDownloadReg, so a
        // result from another operation or proxy cannot be read here as this operation's reply.
        IceInternal.OutgoingAsync __rso_st = IceInternal.OutgoingAsync.check(__result, this, "loginForDownloadReg");
        try
        {
            // A false return means the server replied with a user exception instead of a normal
            // result; the reply body then holds that exception, not the response struct.
            if(!__rso_st.__wait())
            {
                try
                {
                    __rso_st.throwUserException();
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
            // Decoding happens only on the success path; the holder is filled after the wait, so a
            // caller never sees a half-read value if the call failed.
            IceInternal.BasicStream __is = __rso_st.startReadParams();
            rsp_h.value = new LoginForDownloadRegResponse();
            rsp_h.value.__read(__is);
            __rso_st.endReadParams();
        }
        finally
        {
            if(__rso_st != null)
            {
                __rso_st.cacheMessageBuffers();
            }
        }
    }

    /**
     * Shared completion step for the callback-based begin_loginForDownloadReg overloads. It runs
     * end_loginForDownloadReg on the proxy that made the call and sends either the decoded
     * response or the exception to the callback, never both.
     */
    public static void
    __loginForDownloadReg_completed(Ice.TwowayCallbackArg1UE<LoginForDownloadRegResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result instead of from a field, which is why this method can
        // be static.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        LoginForDownloadRegResponseHolder rsp_h = new LoginForDownloadRegResponseHolder();
        try
        {
            __proxy.end_loginForDownloadReg(rsp_h, __result);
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
        // Only reached when end_loginForDownloadReg returned normally, so the holder is sure to
        // have been filled.
        __cb.response(rsp_h.value);
    }

    @Override
    public void 
    loginForMP(LoginForMPRequest request, LoginForMPResponseHolder rsp_h)
        throws KKException
    {
        // Same shape as loginForDownloadReg: the two public entry points differ only in whether
        // the given context replaces the proxy's default one.
        loginForMP(request, rsp_h, null, false);
    }

    @Override
    public void 
    loginForMP(LoginForMPRequest request, LoginForMPResponseHolder rsp_h, java.util.Map<String, String> __ctx)
        throws KKException
    {
        loginForMP(request, rsp_h, __ctx, true);
    }

    private void 
    loginForMP(LoginForMPRequest request, LoginForMPResponseHolder rsp_h, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Synchronous calls need a reply to wait on, so oneway and datagram proxies fail here.
        __checkTwowayOnly("loginForMP");
        end_loginForMP(rsp_h, begin_loginForMP(request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult
    begin_loginForMP(LoginForMPRequest request)
    {
        return begin_loginForMP(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForMP(LoginForMPRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_loginForMP(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForMP(LoginForMPRequest request, Ice.Callback __cb)
    {
        return begin_loginForMP(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForMP(LoginForMPRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_loginForMP(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForMP(LoginForMPRequest request, Callback_UserManager_loginForMP __cb)
    {
        return begin_loginForMP(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForMP(LoginForMPRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_loginForMP __cb)
    {
        return begin_loginForMP(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForMP(LoginForMPRequest request, IceInternal.Functional_GenericCallback1<LoginForMPResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_loginForMP(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForMP(LoginForMPRequest request, IceInternal.Functional_GenericCallback1<LoginForMPResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_loginForMP(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForMP(LoginForMPRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<LoginForMPResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_loginForMP(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult
    begin_loginForMP(LoginForMPRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<LoginForMPResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_loginForMP(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult
    begin_loginForMP(LoginForMPRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<LoginForMPResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_loginForMP(request, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<LoginForMPResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        UserManagerPrxHelper.__loginForMP_completed(this, __result);
                    }
                });
    }

    /**
     * Core send path for loginForMP. Errors raised while sending are stored in the result by
     * abort, not thrown, and come out of end_loginForMP or the callback.
     */
    private Ice.AsyncResult
    begin_loginForMP(LoginForMPRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("loginForMP");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("loginForMP", __cb);
        try
        {
            // Normal mode marks the operation as not idempotent for the runtime's retry rules.
            __result.prepare("loginForMP", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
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
    public void 
    end_loginForMP(LoginForMPResponseHolder rsp_h, Ice.AsyncResult __result)
        throws KKException
    {
        // Checks that the result belongs to this proxy and to loginForMP before any reply data is
        // read.
        IceInternal.OutgoingAsync __rso_st = IceInternal.OutgoingAsync.check(__result, this, "loginForMP");
        try
        {
            // False means the reply holds a user exception; only KKException keeps its type, and
            // any other is wrapped as UnknownUserException.
            if(!__rso_st.__wait())
            {
                try
                {
                    __rso_st.throwUserException();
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
            // The response is decoded only after a successful wait, so the holder stays untouched
            // when the call fails.
            IceInternal.BasicStream __is = __rso_st.startReadParams();
            rsp_h.value = new LoginForMPResponse();
            rsp_h.value.__read(__is);
            __rso_st.endReadParams();
        }
        finally
        {
            // Returns the message buffers to the cache on both the normal and the exceptional
            // path.
            if(__rso_st != null)
            {
                __rso_st.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion step for loginForMP callbacks: it sends either the response or exactly one
     * exception, and the proxy comes from the result so no instance is needed.
     */
    public static void
    __loginForMP_completed(Ice.TwowayCallbackArg1UE<LoginForMPResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        LoginForMPResponseHolder rsp_h = new LoginForMPResponseHolder();
        try
        {
            __proxy.end_loginForMP(rsp_h, __result);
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
        // Reached only after end_loginForMP succeeded, so rsp_h.value has been set.
        __cb.response(rsp_h.value);
    }

    @Override
    public void 
    logout(LogoutRequest request, LogoutResponseHolder rsp_h)
        throws KKException
    {
        // A call without a context uses the proxy default; the overload with __ctx sends the given
        // map in its place.
        logout(request, rsp_h, null, false);
    }

    @Override
    public void 
    logout(LogoutRequest request, LogoutResponseHolder rsp_h, java.util.Map<String, String> __ctx)
        throws KKException
    {
        logout(request, rsp_h, __ctx, true);
    }

    private void 
    logout(LogoutRequest request, LogoutResponseHolder rsp_h, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects proxies that cannot carry the reply a synchronous logout waits for.
        __checkTwowayOnly("logout");
        end_logout(rsp_h, begin_logout(request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult
    begin_logout(LogoutRequest request)
    {
        return begin_logout(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult
    begin_logout(LogoutRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_logout(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult
    begin_logout(LogoutRequest request, Ice.Callback __cb)
    {
        return begin_logout(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_logout(LogoutRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_logout(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_logout(LogoutRequest request, Callback_UserManager_logout __cb)
    {
        return begin_logout(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_logout(LogoutRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_logout __cb)
    {
        return begin_logout(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_logout(LogoutRequest request, IceInternal.Functional_GenericCallback1<LogoutResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_logout(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult
    begin_logout(LogoutRequest request, IceInternal.Functional_GenericCallback1<LogoutResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_logout(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult
    begin_logout(LogoutRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<LogoutResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_logout(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult
    begin_logout(LogoutRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<LogoutResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_logout(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult
    begin_logout(LogoutRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<LogoutResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_logout(request, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<LogoutResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        UserManagerPrxHelper.__logout_completed(this, __result);
                    }
                });
    }

    /**
     * Core send path for logout. Failures while preparing or sending are kept in the result
     * through abort and rethrown later by end_logout.
     */
    private Ice.AsyncResult
    begin_logout(LogoutRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("logout");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("logout", __cb);
        try
        {
            // Normal mode means logout is treated as not idempotent when the runtime decides on
            // retries.
            __result.prepare("logout", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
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
    public void 
    end_logout(LogoutResponseHolder rsp_h, Ice.AsyncResult __result)
        throws KKException
    {
        // Fails fast if the result was not started by begin_logout on this proxy.
        IceInternal.OutgoingAsync __rso_st = IceInternal.OutgoingAsync.check(__result, this, "logout");
        try
        {
            // On a user-exception reply, KKException passes through and any other user exception
            // is wrapped as UnknownUserException, since the method only declares KKException.
            if(!__rso_st.__wait())
            {
                try
                {
                    __rso_st.throwUserException();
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
            IceInternal.BasicStream __is = __rso_st.startReadParams();
            rsp_h.value = new LogoutResponse();
            rsp_h.value.__read(__is);
            __rso_st.endReadParams();
        }
        finally
        {
            // Buffers are cached again even when decoding throws.
            if(__rso_st != null)
            {
                __rso_st.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion step for logout callbacks; each branch returns right after reporting, so response
     * is called only on success.
     */
    public static void
    __logout_completed(Ice.TwowayCallbackArg1UE<LogoutResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        LogoutResponseHolder rsp_h = new LogoutResponseHolder();
        try
        {
            __proxy.end_logout(rsp_h, __result);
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
        __cb.response(rsp_h.value);
    }

    @Override
    public void 
    modifyPassword(ModifyPwdRequest request, ModifyPwdResponseHolder rsp_h)
        throws KKException
    {
        modifyPassword(request, rsp_h, null, false);
    }

    @Override
    public void 
    modifyPassword(ModifyPwdRequest request, ModifyPwdResponseHolder rsp_h, java.util.Map<String, String> __ctx)
        throws KKException
    {
        modifyPassword(request, rsp_h, __ctx, true);
    }

    private void 
    modifyPassword(ModifyPwdRequest request, ModifyPwdResponseHolder rsp_h, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A synchronous password change needs its reply, so oneway and datagram proxies are
        // refused here.
        __checkTwowayOnly("modifyPassword");
        // Runs the async path with __synchronous true and waits on it at once through
        // end_modifyPassword.
        end_modifyPassword(rsp_h, begin_modifyPassword(request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult
    begin_modifyPassword(ModifyPwdRequest request)
    {
        return begin_modifyPassword(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult
    begin_modifyPassword(ModifyPwdRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_modifyPassword(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult
    begin_modifyPassword(ModifyPwdRequest request, Ice.Callback __cb)
    {
        return begin_modifyPassword(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_modifyPassword(ModifyPwdRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_modifyPassword(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_modifyPassword(ModifyPwdRequest request, Callback_UserManager_modifyPassword __cb)
    {
        return begin_modifyPassword(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_modifyPassword(ModifyPwdRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_modifyPassword __cb)
    {
        return begin_modifyPassword(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_modifyPassword(ModifyPwdRequest request, IceInternal.Functional_GenericCallback1<ModifyPwdResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_modifyPassword(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult
    begin_modifyPassword(ModifyPwdRequest request, IceInternal.Functional_GenericCallback1<ModifyPwdResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_modifyPassword(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult
    begin_modifyPassword(ModifyPwdRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ModifyPwdResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_modifyPassword(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult
    begin_modifyPassword(ModifyPwdRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ModifyPwdResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_modifyPassword(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult
    begin_modifyPassword(ModifyPwdRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ModifyPwdResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_modifyPassword(request, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ModifyPwdResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        UserManagerPrxHelper.__modifyPassword_completed(this, __result);
                    }
                });
    }

    /**
     * Core send path for modifyPassword. Errors during marshalling or sending go into the result
     * through abort, not to the caller of begin.
     */
    private Ice.AsyncResult
    begin_modifyPassword(ModifyPwdRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("modifyPassword");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("modifyPassword", __cb);
        try
        {
            // Normal mode marks the change as not idempotent, which limits automatic retries once
            // the request may have been delivered.
            __result.prepare("modifyPassword", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

}
