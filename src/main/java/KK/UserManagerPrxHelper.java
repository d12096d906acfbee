package KK;

import IceInternal.Functional_TwowayCallbackArg1UE;

public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{
    /**
     * Operation names are sent on the wire and must match the server's operation names exactly,
     * including case. Renaming a constant's value breaks dispatch even though the Java still
     * compiles.
     */
    private static final String __QRCodeLogin_name = "QRCodeLogin";
    private static final String __batchSetUserConfig_name = "batchSetUserConfig";
    private static final String __delBuddy_name = "delBuddy";
    private static final String __fingerprintSign_name = "fingerprintSign";
    private static final String __getLicense_name = "getLicense";
    private static final String __getQRCodeInfo_name = "getQRCodeInfo";
    private static final String __getSsoTokenForUnLoginUser_name = "getSsoTokenForUnLoginUser";
    private static final String __getSsoTokenNew_name = "getSsoTokenNew";
    private static final String __getSsoToken_name = "getSsoToken";
    private static final String __getUserBindDevices2_name = "getUserBindDevices2";
    private static final String __getUserBindDevices_name = "getUserBindDevices";
    private static final String __getUserConfig_name = "getUserConfig";
    private static final String __getUserState6_name = "getUserState6";
    private static final String __getUserStateAndSubscribe_name = "getUserStateAndSubscribe";
    private static final String __getUserStateC_name = "getUserStateC";
    private static final String __getUserState_name = "getUserState";
    private static final String __lockUser_name = "lockUser";
    private static final String __loginForDownloadReg_name = "loginForDownloadReg";
    private static final String __loginForMP_name = "loginForMP";
    private static final String __login_name = "login";
    private static final String __logout_name = "logout";
    private static final String __modifyPassword_name = "modifyPassword";
    private static final String __qrcodeBind_name = "qrcodeBind";
    private static final String __queryBuddy_name = "queryBuddy";
    private static final String __queryUserDepartments_name = "queryUserDepartments";
    private static final String __queryUserInfo6_name = "queryUserInfo6";
    private static final String __queryUserInfoByloginName6_name = "queryUserInfoByloginName6";
    private static final String __queryUserInfoByloginName_name = "queryUserInfoByloginName";
    private static final String __queryUserInfo_name = "queryUserInfo";
    private static final String __searchUser6_name = "searchUser6";
    private static final String __searchUser_name = "searchUser";
    private static final String __sendCommandForServer_name = "sendCommandForServer";
    private static final String __sendCommand_name = "sendCommand";
    private static final String __setDeviceLang_name = "setDeviceLang";
    private static final String __setUserConfig_name = "setUserConfig";
    private static final String __setUserState_name = "setUserState";
    private static final String __ssoLogin_name = "ssoLogin";
    private static final String __unSubscribe_name = "unSubscribe";
    private static final String __unbindDevice_name = "unbindDevice";
    private static final String __updateLicense_name = "updateLicense";
    private static final String __updateUserInfo6_name = "updateUserInfo6";
    private static final String __updateUserInfo_name = "updateUserInfo";
    private static final String __userAuth_name = "userAuth";

    /**
     * This keeps the serialized form stable; changing it makes previously serialized proxies
     * unreadable.
     */
    public static final long serialVersionUID = 0L;

    /**
     * These are the Ice type ids this proxy supports. A checked cast uses them to confirm that the
     * remote object implements ::KK::UserManager.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::UserManager"
    };

    @Override
    public void QRCodeLogin(QRLoginRspRequest request, QRLoginRspResponseHolder rsp)
        throws KKException
    {
        // Passing false for __explicitCtx means no context was given by the caller, so the proxy's
        // default context applies. A null context passed explicitly by a caller is treated
        // differently.
        QRCodeLogin(request, rsp, null, false);
    }

    @Override
    public void QRCodeLogin(QRLoginRspRequest request, QRLoginRspResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // __explicitCtx is true even when __ctx is null. This records that the caller chose the
        // context, so the proxy's default context is not filled in.
        QRCodeLogin(request, rsp, __ctx, true);
    }

    private void QRCodeLogin(QRLoginRspRequest request, QRLoginRspResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A synchronous call has to wait for a reply, so a proxy that cannot receive one (oneway,
        // batch or datagram) fails fast here rather than blocking forever.
        __checkTwowayOnly(__QRCodeLogin_name);
        // The blocking form reuses the async path: it starts the call with __synchronous set to
        // true and no callback, then waits in end_QRCodeLogin. Results and exceptions therefore
        // behave the same way in both styles.
        end_QRCodeLogin(rsp, begin_QRCodeLogin(request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_QRCodeLogin(QRLoginRspRequest request)
    {
        // Overloads without a context pass false for the explicit flag; overloads with one pass
        // true. All the begin_QRCodeLogin variants pass __synchronous as false.
        return begin_QRCodeLogin(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_QRCodeLogin(QRLoginRspRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_QRCodeLogin(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_QRCodeLogin(QRLoginRspRequest request, Ice.Callback __cb)
    {
        return begin_QRCodeLogin(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_QRCodeLogin(QRLoginRspRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_QRCodeLogin(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_QRCodeLogin(QRLoginRspRequest request, Callback_UserManager_QRCodeLogin __cb)
    {
        return begin_QRCodeLogin(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_QRCodeLogin(QRLoginRspRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_QRCodeLogin __cb)
    {
        return begin_QRCodeLogin(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_QRCodeLogin(QRLoginRspRequest request, IceInternal.Functional_GenericCallback1<QRLoginRspResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_QRCodeLogin(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_QRCodeLogin(QRLoginRspRequest request, IceInternal.Functional_GenericCallback1<QRLoginRspResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_QRCodeLogin(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_QRCodeLogin(QRLoginRspRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QRLoginRspResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_QRCodeLogin(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_QRCodeLogin(QRLoginRspRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QRLoginRspResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_QRCodeLogin(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_QRCodeLogin(QRLoginRspRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QRLoginRspResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The lambda-style callbacks are wrapped in one callback object. Its __completed method
        // sends the finished call to the static __QRCodeLogin_completed, which turns the outcome
        // into a call to exactly one of the response, user-exception or local-exception handlers.
        return begin_QRCodeLogin(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<QRLoginRspResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__QRCodeLogin_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_QRCodeLogin(QRLoginRspRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The operation returns a response, so oneway, batch oneway and datagram proxies are
        // rejected before any request is built.
        __checkAsyncTwowayOnly(__QRCodeLogin_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__QRCodeLogin_name, __cb);
        try
        {
            // OperationMode.Normal means the call is not marked idempotent, so the runtime will
            // not silently resend it after a connection failure whose outcome is unclear. A
            // repeated login could have side effects on the server.
            __result.prepare(__QRCodeLogin_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The request struct is marshaled between startWriteParams and endWriteParams.
            // Anything written outside that pair would not be part of the encapsulated parameter
            // block.
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            // invoke is called only after all parameters are written, because the request may go
            // out on the wire as soon as invoke starts.
            __result.invoke();
        }
        catch(Ice.Exception ex)
        {
            // Local failures during marshaling or sending are recorded in the result instead of
            // thrown. The caller of begin_QRCodeLogin therefore never sees an exception here; it
            // only appears from end_QRCodeLogin or through the exception callback.
            __result.abort(ex);
        }
        // The result is returned on both the success path and the aborted path, so callers always
        // receive an AsyncResult to pass to end_QRCodeLogin.
        return __result;
    }

    @Override
    public void end_QRCodeLogin(QRLoginRspResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // check throws if the result came from a different proxy or from a different operation.
        // That stops an AsyncResult from begin_addBuddy, for example, being read here as a
        // QRCodeLogin reply.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __QRCodeLogin_name);
        try
        {
            // A false result from __wait means the server replied with a user exception instead of
            // a normal result, so the reply body must not be read as a QRLoginRspResponse.
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception the operation declares, so it is
                    // rethrown unchanged and reaches the caller as a checked exception.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any user exception other than KKException is not declared by this operation,
                    // so it is wrapped in Ice.UnknownUserException; the original is kept as the
                    // cause, and its Ice type name is passed along so callers can still tell what
                    // the server sent.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new response object is created for every reply, so a holder reused across calls
            // never keeps fields left over from an earlier reply.
            rsp.value = new QRLoginRspResponse();
            rsp.value.__read(__is);
            // endReadParams must follow the read, so a reply whose encapsulation is not fully
            // consumed is detected instead of being silently accepted.
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // This runs on success and on every exception path, so the message buffers are
                // always handed back for reuse. If a buffer were skipped here, later calls would
                // have to allocate again.
                __og.cacheMessageBuffers();
            }
        }
    }

    public static void __QRCodeLogin_completed(Ice.TwowayCallbackArg1UE<QRLoginRspResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result, not from the callback, so the reply is decoded by
        // the same proxy that sent the request.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QRLoginRspResponseHolder rsp = new QRLoginRspResponseHolder();
        try
        {
            __proxy.end_QRCodeLogin(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each failure path returns early, so the callback gets exactly one notification:
            // either one exception call or one response call, never both.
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
        // This is reached only when end_QRCodeLogin returned normally, so rsp.value holds a
        // freshly read response at this point.
        __cb.response(rsp.value);
    }

    /**
     * addBuddy follows the same call sequence as QRCodeLogin: the blocking form runs through begin
     * and end, failures are recorded in the result, and only KKException is declared.
     */
    private static final String __addBuddy_name = "addBuddy";

    @Override
    public void addBuddy(AddBuddyRequest request, AddBuddyResponseHolder rsp)
        throws KKException
    {
        addBuddy(request, rsp, null, false);
    }

    @Override
    public void addBuddy(AddBuddyRequest request, AddBuddyResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        addBuddy(request, rsp, __ctx, true);
    }

    private void addBuddy(AddBuddyRequest request, AddBuddyResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__addBuddy_name);
        end_addBuddy(rsp, begin_addBuddy(request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_addBuddy(AddBuddyRequest request)
    {
        return begin_addBuddy(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_addBuddy(AddBuddyRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_addBuddy(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_addBuddy(AddBuddyRequest request, Ice.Callback __cb)
    {
        return begin_addBuddy(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addBuddy(AddBuddyRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_addBuddy(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addBuddy(AddBuddyRequest request, Callback_UserManager_addBuddy __cb)
    {
        return begin_addBuddy(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addBuddy(AddBuddyRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_addBuddy __cb)
    {
        return begin_addBuddy(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addBuddy(AddBuddyRequest request, IceInternal.Functional_GenericCallback1<AddBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addBuddy(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_addBuddy(AddBuddyRequest request, IceInternal.Functional_GenericCallback1<AddBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addBuddy(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_addBuddy(AddBuddyRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addBuddy(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_addBuddy(AddBuddyRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addBuddy(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_addBuddy(AddBuddyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<AddBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addBuddy(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<AddBuddyResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__addBuddy_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_addBuddy(AddBuddyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__addBuddy_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__addBuddy_name, __cb);
        try
        {
            __result.prepare(__addBuddy_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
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
    public void end_addBuddy(AddBuddyResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __addBuddy_name);
        try
        {
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is passed through unchanged; any other user exception is wrapped
                    // just below.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            rsp.value = new AddBuddyResponse();
            rsp.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // The buffers are released whether or not reading the reply succeeded.
                __og.cacheMessageBuffers();
            }
        }
    }

    public static void __addBuddy_completed(Ice.TwowayCallbackArg1UE<AddBuddyResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        AddBuddyResponseHolder rsp = new AddBuddyResponseHolder();
        try
        {
            __proxy.end_addBuddy(rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // The early returns ensure the response callback runs only after end_addBuddy returns
            // normally.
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
        __cb.response(rsp.value);
    }

    /**
     * addUserActionLog uses the same pattern: two-way only, a Normal (non-idempotent) mode, and
     * the same rule for unwrapping exceptions.
     */
    private static final String __addUserActionLog_name = "addUserActionLog";

    @Override
    public void addUserActionLog(AddUserActionLogRequest request, AddUserActionLogResponseHolder rsp)
        throws KKException
    {
        addUserActionLog(request, rsp, null, false);
    }

    @Override
    public void addUserActionLog(AddUserActionLogRequest request, AddUserActionLogResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        addUserActionLog(request, rsp, __ctx, true);
    }

    private void addUserActionLog(AddUserActionLogRequest request, AddUserActionLogResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__addUserActionLog_name);
        end_addUserActionLog(rsp, begin_addUserActionLog(request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_addUserActionLog(AddUserActionLogRequest request)
    {
        return begin_addUserActionLog(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_addUserActionLog(AddUserActionLogRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_addUserActionLog(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_addUserActionLog(AddUserActionLogRequest request, Ice.Callback __cb)
    {
        return begin_addUserActionLog(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addUserActionLog(AddUserActionLogRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_addUserActionLog(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addUserActionLog(AddUserActionLogRequest request, Callback_UserManager_addUserActionLog __cb)
    {
        return begin_addUserActionLog(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addUserActionLog(AddUserActionLogRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_addUserActionLog __cb)
    {
        return begin_addUserActionLog(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addUserActionLog(AddUserActionLogRequest request, IceInternal.Functional_GenericCallback1<AddUserActionLogResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addUserActionLog(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_addUserActionLog(AddUserActionLogRequest request, IceInternal.Functional_GenericCallback1<AddUserActionLogResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addUserActionLog(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_addUserActionLog(AddUserActionLogRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddUserActionLogResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addUserActionLog(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_addUserActionLog(AddUserActionLogRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddUserActionLogResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addUserActionLog(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_addUserActionLog(AddUserActionLogRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<AddUserActionLogResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addUserActionLog(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<AddUserActionLogResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__addUserActionLog_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_addUserActionLog(AddUserActionLogRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Logging calls need a reply too, so oneway proxies are refused here as well.
        __checkAsyncTwowayOnly(__addUserActionLog_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__addUserActionLog_name, __cb);
        try
        {
            __result.prepare(__addUserActionLog_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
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
    public void end_addUserActionLog(AddUserActionLogResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __addUserActionLog_name);
        try
        {
            if(!__og.__wait())
            {
                try
                {
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are wrapped here in the same way as for the other
                    // operations.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            rsp.value = new AddUserActionLogResponse();
            rsp.value.__read(__is);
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

    public static void __addUserActionLog_completed(Ice.TwowayCallbackArg1UE<AddUserActionLogResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        AddUserActionLogResponseHolder rsp = new AddUserActionLogResponseHolder();
        try
        {
            __proxy.end_addUserActionLog(rsp, __result);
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
        __cb.response(rsp.value);
    }

    /**
     * agreeBuddy repeats the same pattern; the context rules below match the other operations.
     */
    private static final String __agreeBuddy_name = "agreeBuddy";

    @Override
    public void agreeBuddy(AgreeBuddyRequest request, AgreeBuddyResponseHolder rsp)
        throws KKException
    {
        agreeBuddy(request, rsp, null, false);
    }

    @Override
    public void agreeBuddy(AgreeBuddyRequest request, AgreeBuddyResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        agreeBuddy(request, rsp, __ctx, true);
    }

    private void agreeBuddy(AgreeBuddyRequest request, AgreeBuddyResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__agreeBuddy_name);
        // The synchronous flag is set to true and no callback is passed; the reply is taken by
        // blocking in end_agreeBuddy.
        end_agreeBuddy(rsp, begin_agreeBuddy(request, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request)
    {
        // No context and no callback are given, so the proxy's default context applies and
        // completion must be collected by calling end_agreeBuddy.
        return begin_agreeBuddy(request, null, false, false, null);
    }

}
