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
 * Client proxy for the UserManager interface. Every operation is two-way: each call sends one
 * request and reads back one response struct, or a KKException. The overloads differ only in
 * whether a context map and which kind of callback are supplied.
 */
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
    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_agreeBuddy(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, Ice.Callback __cb)
    {
        return begin_agreeBuddy(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_agreeBuddy(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, Callback_UserManager_agreeBuddy __cb)
    {
        return begin_agreeBuddy(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_agreeBuddy __cb)
    {
        return begin_agreeBuddy(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, IceInternal.Functional_GenericCallback1<AgreeBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_agreeBuddy(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, IceInternal.Functional_GenericCallback1<AgreeBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_agreeBuddy(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AgreeBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_agreeBuddy(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AgreeBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_agreeBuddy(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    /**
     * Adapts the three lambda-style callbacks, plus an optional sent callback, into one callback
     * object. On completion it routes through __agreeBuddy_completed, so decoding and exception
     * dispatch match the other callback styles.
     */
    private Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<AgreeBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<AgreeBuddyResponse> __wrapper = new IceInternal.Functional_TwowayCallbackArg1UE<AgreeBuddyResponse>(__responseCb, __exceptionCb, __exceptionCbEx, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__agreeBuddy_completed(this, __result);
                }
            };
        return begin_agreeBuddy(request, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Common send path for agreeBuddy. The two-way check runs before any outgoing object is
     * allocated, so a oneway or datagram proxy fails here and not after marshaling.
     */
    private Ice.AsyncResult begin_agreeBuddy(AgreeBuddyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("agreeBuddy");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("agreeBuddy", __cb);
        try
        {
            // __explicitCtx is true only when the caller passed a context map, even a null one.
            // When it is false, the proxy's implicit or default context applies instead.
            __result.prepare("agreeBuddy", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Parameters are marshaled into the request stream between startWriteParams and
            // endWriteParams. Writing after endWriteParams or invoking before it would send an
            // incomplete message.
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

    /**
     * Blocks until the reply arrives, then fills response.value with the decoded struct. The
     * holder is left unchanged when an exception is thrown.
     */
    @Override
    public void end_agreeBuddy(AgreeBuddyResponseHolder response, Ice.AsyncResult __result)
        throws KKException
    {
        // Throws if the result came from another proxy or another operation. This stops a result
        // from one call being decoded with the wrong response type.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "agreeBuddy");
        try
        {
            // A false return means the server replied with a user exception rather than a result.
            // That exception is rethrown below instead of reading parameters.
            if(!__og.__wait()) // Wait for the exception.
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
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A fresh response object is created on each call. The holder never keeps data from an
            // earlier reply.
            response.value = new AgreeBuddyResponse();
            response.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // The null test cannot succeed, because check() either returns a result or throws
            // before the try block. Buffers are returned to the cache whether decoding succeeded
            // or threw.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Runs on completion for both callback styles. It calls end_agreeBuddy through the result's
     * own proxy, and delivers exactly one of exception() or response().
     */
    public static void __agreeBuddy_completed(Ice.TwowayCallbackArg1UE<AgreeBuddyResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        AgreeBuddyResponseHolder __ret = new AgreeBuddyResponseHolder();
        try
        {
            __proxy.end_agreeBuddy(__ret, __result);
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
        // This is reached only when end_agreeBuddy returned normally, so __ret.value is the
        // freshly decoded response.
        __cb.response(__ret.value);
    }

    @Override
    public void batchSetUserConfig(BatchSetUserConfigRequest request, BatchSetUserConfigResponseHolder response)
        throws KKException
    {
        batchSetUserConfig(request, response, null, false);
    }

    @Override
    public void batchSetUserConfig(BatchSetUserConfigRequest request, BatchSetUserConfigResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        batchSetUserConfig(request, response, __ctx, true);
    }

    /**
     * The synchronous call is built as begin with __synchronous set to true and no callback,
     * followed at once by end. That way blocking and asynchronous calls share one marshaling path.
     */
    private void batchSetUserConfig(BatchSetUserConfigRequest request, BatchSetUserConfigResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Synchronous calls need a reply. This check rejects oneway or datagram proxies before
        // anything is sent.
        __checkTwowayOnly("batchSetUserConfig");
        Ice.AsyncResult result = begin_batchSetUserConfig(request, __ctx, __explicitCtx, true, null);
        end_batchSetUserConfig(response, result);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_batchSetUserConfig(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request)
    {
        return begin_batchSetUserConfig(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, Ice.Callback __cb)
    {
        return begin_batchSetUserConfig(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_batchSetUserConfig(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, Callback_UserManager_batchSetUserConfig __cb)
    {
        return begin_batchSetUserConfig(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_batchSetUserConfig __cb)
    {
        return begin_batchSetUserConfig(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_batchSetUserConfig(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_batchSetUserConfig(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_batchSetUserConfig(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_batchSetUserConfig(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    /**
     * Same adapter as for agreeBuddy. Completion is routed through __batchSetUserConfig_completed
     * so every callback style decodes the reply the same way.
     */
    private Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<BatchSetUserConfigResponse> __wrapper = new IceInternal.Functional_TwowayCallbackArg1UE<BatchSetUserConfigResponse>(__responseCb, __exceptionCb, __exceptionCbEx, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__batchSetUserConfig_completed(this, __result);
                }
            };
        return begin_batchSetUserConfig(request, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Shared send path for batchSetUserConfig. Operation mode Normal means the runtime does not
     * treat the call as idempotent when deciding whether to retry.
     */
    private Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("batchSetUserConfig");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("batchSetUserConfig", __cb);
        try
        {
            __result.prepare("batchSetUserConfig", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    /**
     * Waits for completion and fills response.value, or throws KKException. Other user exceptions
     * arrive wrapped as UnknownUserException.
     */
    @Override
    public void end_batchSetUserConfig(BatchSetUserConfigResponseHolder response, Ice.AsyncResult __result)
        throws KKException
    {
        // The result must have come from this proxy and from batchSetUserConfig, or this call
        // throws.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "batchSetUserConfig");
        try
        {
            // False means a user exception was received. The else path decodes a
            // BatchSetUserConfigResponse.
            if(!__og.__wait()) // Wait for the exception.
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
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            response.value = new BatchSetUserConfigResponse();
            response.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // Message buffers are recycled on every exit path, including after an exception is
            // thrown.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Turns the outcome of end_batchSetUserConfig into exactly one callback invocation: exception
     * on any failure, response otherwise.
     */
    public static void __batchSetUserConfig_completed(Ice.TwowayCallbackArg1UE<BatchSetUserConfigResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        BatchSetUserConfigResponseHolder __ret = new BatchSetUserConfigResponseHolder();
        try
        {
            __proxy.end_batchSetUserConfig(__ret, __result);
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
        __cb.response(__ret.value);
    }

    @Override
    public void delBuddy(DelBuddyRequest request, DelBuddyResponseHolder response)
        throws KKException
    {
        delBuddy(request, response, null, false);
    }

    @Override
    public void delBuddy(DelBuddyRequest request, DelBuddyResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        delBuddy(request, response, __ctx, true);
    }

    /**
     * The blocking delBuddy is begin plus end on the same thread, with __synchronous set to true
     * and no callback.
     */
    private void delBuddy(DelBuddyRequest request, DelBuddyResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A delBuddy reply is required, so proxies that cannot receive one are rejected here.
        __checkTwowayOnly("delBuddy");
        Ice.AsyncResult result = begin_delBuddy(request, __ctx, __explicitCtx, true, null);
        end_delBuddy(response, result);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request)
    {
        return begin_delBuddy(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_delBuddy(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, Ice.Callback __cb)
    {
        return begin_delBuddy(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_delBuddy(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, Callback_UserManager_delBuddy __cb)
    {
        return begin_delBuddy(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_delBuddy __cb)
    {
        return begin_delBuddy(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, IceInternal.Functional_GenericCallback1<DelBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_delBuddy(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, IceInternal.Functional_GenericCallback1<DelBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_delBuddy(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DelBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_delBuddy(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DelBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_delBuddy(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    /**
     * Wraps the lambda callbacks. The sent callback may be null when the caller did not supply
     * one.
     */
    private Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<DelBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<DelBuddyResponse> __wrapper = new IceInternal.Functional_TwowayCallbackArg1UE<DelBuddyResponse>(__responseCb, __exceptionCb, __exceptionCbEx, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__delBuddy_completed(this, __result);
                }
            };
        return begin_delBuddy(request, __ctx, __explicitCtx, __synchronous, __wrapper);
    }

    /**
     * Shared send path for delBuddy. It checks two-way, prepares the request with mode Normal,
     * marshals the request, then invokes.
     */
    private Ice.AsyncResult begin_delBuddy(DelBuddyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("delBuddy");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("delBuddy", __cb);
        try
        {
            __result.prepare("delBuddy", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    /**
     * Blocks for the delBuddy reply. Only KKException passes through unchanged; any other user
     * exception is wrapped.
     */
    @Override
    public void end_delBuddy(DelBuddyResponseHolder response, Ice.AsyncResult __result)
        throws KKException
    {
        // This call throws if __result was not produced by this proxy's delBuddy call.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, "delBuddy");
        try
        {
            if(!__og.__wait()) // Wait for the exception.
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
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Parameter reading must be bracketed by startReadParams and endReadParams, in the
            // same way writing is bracketed on send.
            IceInternal.BasicStream __is = __og.startReadParams();
            response.value = new DelBuddyResponse();
            response.value.__read(__is);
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
     * Completion hook for delBuddy. On success it delivers only the decoded value, never the
     * holder.
     */
    public static void __delBuddy_completed(Ice.TwowayCallbackArg1UE<DelBuddyResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        DelBuddyResponseHolder __ret = new DelBuddyResponseHolder();
        try
        {
            __proxy.end_delBuddy(__ret, __result);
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
        __cb.response(__ret.value);
    }

    @Override
    public void fingerprintSign(FingerprintSignRequest request, FingerprintSignResponseHolder response)
        throws KKException
    {
        fingerprintSign(request, response, null, false);
    }

    @Override
    public void fingerprintSign(FingerprintSignRequest request, FingerprintSignResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        fingerprintSign(request, response, __ctx, true);
    }

    /**
     * The blocking fingerprintSign shares the asynchronous send path and immediately waits for the
     * result.
     */
    private void fingerprintSign(FingerprintSignRequest request, FingerprintSignResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails fast on proxies that cannot return a reply.
        __checkTwowayOnly("fingerprintSign");
        Ice.AsyncResult result = begin_fingerprintSign(request, __ctx, __explicitCtx, true, null);
        end_fingerprintSign(response, result);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request)
    {
        return begin_fingerprintSign(request, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_fingerprintSign(request, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, Ice.Callback __cb)
    {
        return begin_fingerprintSign(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_fingerprintSign(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, Callback_UserManager_fingerprintSign __cb)
    {
        return begin_fingerprintSign(request, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, java.util.Map<String, String> __ctx, Callback_UserManager_fingerprintSign __cb)
    {
        return begin_fingerprintSign(request, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_fingerprintSign(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_fingerprintSign(request, null, false, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx)
    {
        return begin_fingerprintSign(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, null);
    }

    @Override
    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_fingerprintSign(request, __ctx, true, false, __responseCb, __exceptionCb, __exceptionCbEx, __sentCb);
    }

    /**
     * Adapter for the lambda callbacks. Its completion handler calls __fingerprintSign_completed,
     * which decodes the result through end_fingerprintSign.
     */
    private Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __exceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCbEx, IceInternal.Functional_BoolCallback __sentCb)
    {
        IceInternal.Functional_TwowayCallbackArg1UE<FingerprintSignResponse> __wrapper = new IceInternal.Functional_TwowayCallbackArg1UE<FingerprintSignResponse>(__responseCb, __exceptionCb, __exceptionCbEx, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__fingerprintSign_completed(this, __result);
                }
            };
        return begin_fingerprintSign(request, __ctx, __explicitCtx, __synchronous, __wrapper);
    }
    /**
     * Common path for every asynchronous fingerprintSign call. The synchronous flag is true only
     * when the blocking form starts the call. Marshalling or send failures are not thrown to the
     * caller; they are stored in the returned result and come out of end_fingerprintSign.
     */
    private AsyncResult begin_fingerprintSign(FingerprintSignRequest iceP_request, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        // Fails straight away if the proxy cannot carry a reply, before any request state is
        // allocated.
        __checkAsyncTwowayOnly("fingerprintSign");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("fingerprintSign", __cb);
        try
        {
            // explicitCtx tells the runtime whether __ctx came from the caller. When it is false,
            // a null __ctx means the proxy's own context is used rather than an empty one.
            __result.prepare("fingerprintSign", OperationMode.Normal, __ctx, explicitCtx, synchronous);
            // The request must be written between startWriteParams and endWriteParams. Writing it
            // anywhere else would leave the encapsulation size wrong in the frame.
            iceP_request.__write(__result.startWriteParams(FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception iceex)
        {
            // Recording the exception on the result, rather than rethrowing it, keeps one error
            // path: callers always get an AsyncResult and see the failure in end_ or in their
            // callback.
            __result.abort(iceex);
        }
        return __result;
    }

    @Override
    public void end_fingerprintSign(FingerprintSignResponseHolder iceP_response, AsyncResult __result) throws KKException
    {
        // Rejects a result that came from another proxy or another operation, so a getLicense
        // result can never be read here as a fingerprintSign reply.
        IceInternal.OutgoingAsync __or = IceInternal.OutgoingAsync.check(__result, this, "fingerprintSign");
        try
        {
            // __wait blocks until the reply arrives. It returns false when the server answered
            // with a user exception rather than a normal result, and it throws local exceptions
            // directly.
            if(!__or.__wait())
            {
                try
                {
                    // Unmarshals the server's user exception and throws it. Only KKException is
                    // declared by this operation, so it is passed through unchanged.
                    __or.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(UserException ex)
                {
                    // Any other user exception was not declared for this operation, so it is
                    // wrapped. That keeps the throws clause of end_fingerprintSign true.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            // The reply is read only on the success path. Its parameters must be read in the same
            // order the server wrote them, between startReadParams and endReadParams.
            BasicStream __is = __or.startReadParams();
            // A fresh response object is allocated each time, so the holder never shares state
            // with an earlier call.
            iceP_response.value = new FingerprintSignResponse();
            iceP_response.value.__read(__is);
            __or.endReadParams();
        }
        finally
        {
            // The finally block returns the message buffers for reuse on both success and
            // exception. The null check is defensive, since check either returns a result or
            // throws.
            if(__or != null)
            {
                __or.cacheMessageBuffers();
            }
        }
    }

    /**
     * Called by the runtime when an asynchronous fingerprintSign finishes. It calls end_ and sends
     * the outcome to exactly one of the callback's exception or response methods.
     */
    public static void __fingerprintSign_completed(TwowayCallbackArg1UE<FingerprintSignResponse> __cb, AsyncResult __result)
    {
        // The result carries the proxy that started the call, so this static helper can call end_
        // without holding a proxy of its own.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        FingerprintSignResponseHolder __iceP_response = new FingerprintSignResponseHolder();

        try
        {
            __proxy.end_fingerprintSign(__iceP_response, __result);
        }
        catch(UserException __ex)
        {
            // Each catch returns right after reporting, so response is never called on a failed
            // call.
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

        // Reached only when end_fingerprintSign returned normally, so the holder has been filled.
        __cb.response(__iceP_response.value);
    }

    @Override
    public void getLicense(GetLicenseRequest iceP_request, GetLicenseResponseHolder iceP_response) throws KKException
    {
        // Passing a null context with explicitCtx false means the proxy's default context is used.
        getLicense(iceP_request, iceP_response, null, false);
    }

    @Override
    public void getLicense(GetLicenseRequest iceP_request, GetLicenseResponseHolder iceP_response, java.util.Map<String, String> __ctx) throws KKException
    {
        // Passing true marks this context as supplied by the caller, even when the map itself is
        // null or empty.
        getLicense(iceP_request, iceP_response, __ctx, true);
    }

    /**
     * The blocking form runs as begin followed at once by end on the same thread. Passing
     * synchronous=true lets the runtime treat the call as blocking, and KKException from
     * end_getLicense reaches the caller directly.
     */
    private void getLicense(GetLicenseRequest iceP_request, GetLicenseResponseHolder iceP_response, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KKException
    {
        // This checks for two-way before begin is called, so a oneway proxy fails at once instead
        // of blocking on a reply that will never come.
        __checkTwowayOnly("getLicense");
        end_getLicense(iceP_response, begin_getLicense(iceP_request, __ctx, explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getLicense(GetLicenseRequest iceP_request)
    {
        // This overload and the ones below only fix the context flags and the callback. All of
        // them reach the same marshalling method with synchronous=false.
        return begin_getLicense(iceP_request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getLicense(GetLicenseRequest iceP_request, java.util.Map<String, String> __ctx)
    {
        return begin_getLicense(iceP_request, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getLicense(GetLicenseRequest iceP_request, Callback __cb)
    {
        return begin_getLicense(iceP_request, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getLicense(GetLicenseRequest iceP_request, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getLicense(iceP_request, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getLicense(GetLicenseRequest iceP_request, Callback_UserManager_getLicense __cb)
    {
        return begin_getLicense(iceP_request, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getLicense(GetLicenseRequest iceP_request, java.util.Map<String, String> __ctx, Callback_UserManager_getLicense __cb)
    {
        return begin_getLicense(iceP_request, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getLicense(GetLicenseRequest iceP_request, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // The functional overloads without a sent callback pass null for it, so no sent
        // notification is made.
        return begin_getLicense(iceP_request, null, false, false, __responseCb, __ucb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getLicense(GetLicenseRequest iceP_request, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getLicense(iceP_request, null, false, false, __responseCb, __ucb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getLicense(GetLicenseRequest iceP_request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getLicense(iceP_request, __ctx, true, false, __responseCb, __ucb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getLicense(GetLicenseRequest iceP_request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getLicense(iceP_request, __ctx, true, false, __responseCb, __ucb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the separate lambdas in one callback object whose completion goes through
     * __getLicense_completed. This way the functional and the classic callbacks share the same
     * unmarshalling and error routing.
     */
    private AsyncResult begin_getLicense(GetLicenseRequest iceP_request, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getLicense(iceP_request, __ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetLicenseResponse>(__responseCb, __ucb, __exceptionCb, __sentCb)
                                                                                       {
                                                                                           @Override
                                                                                           public final void __completed(AsyncResult __result)
                                                                                           {
                                                                                               UserManagerPrxHelper.__getLicense_completed(this, __result);
                                                                                           }
                                                                                       });
    }

    /**
     * Same steps as the fingerprintSign path. The operation name given here must match the one
     * checked in end_getLicense, or every result would be rejected.
     */
    private AsyncResult begin_getLicense(GetLicenseRequest iceP_request, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getLicense");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getLicense", __cb);
        try
        {
            __result.prepare("getLicense", OperationMode.Normal, __ctx, explicitCtx, synchronous);
            iceP_request.__write(__result.startWriteParams(FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception iceex)
        {
            __result.abort(iceex);
        }
        return __result;
    }

    @Override
    public void end_getLicense(GetLicenseResponseHolder iceP_response, AsyncResult __result) throws KKException
    {
        // A result from any other operation or proxy is rejected here before any waiting.
        IceInternal.OutgoingAsync __or = IceInternal.OutgoingAsync.check(__result, this, "getLicense");
        try
        {
            // A false return means a user exception reply. Local and system failures recorded by
            // abort are thrown by __wait itself.
            if(!__or.__wait())
            {
                try
                {
                    __or.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(UserException ex)
                {
                    // Undeclared user exceptions are wrapped so that only KKException escapes as a
                    // checked exception.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __or.startReadParams();
            iceP_response.value = new GetLicenseResponse();
            iceP_response.value.__read(__is);
            __or.endReadParams();
        }
        finally
        {
            if(__or != null)
            {
                // This runs even when unmarshalling throws, so buffers are handed back on every
                // exit path.
                __or.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for getLicense. It calls end_getLicense once and reports either one
     * exception or one response, never both.
     */
    public static void __getLicense_completed(TwowayCallbackArg1UE<GetLicenseResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetLicenseResponseHolder __iceP_response = new GetLicenseResponseHolder();

        try
        {
            __proxy.end_getLicense(__iceP_response, __result);
        }
        catch(UserException __ex)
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

        // Only reached when end_getLicense returned without throwing.
        __cb.response(__iceP_response.value);
    }

    @Override
    public void getQRCodeInfo(QRLoginReqRequest iceP_request, QRLoginReqResponseHolder iceP_response) throws KKException
    {
        getQRCodeInfo(iceP_request, iceP_response, null, false);
    }

    @Override
    public void getQRCodeInfo(QRLoginReqRequest iceP_request, QRLoginReqResponseHolder iceP_response, java.util.Map<String, String> __ctx) throws KKException
    {
        getQRCodeInfo(iceP_request, iceP_response, __ctx, true);
    }

    /**
     * The blocking getQRCodeInfo is begin plus end on the caller's thread, with synchronous=true.
     */
    private void getQRCodeInfo(QRLoginReqRequest iceP_request, QRLoginReqResponseHolder iceP_response, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KKException
    {
        // This rejects oneway and datagram proxies before anything is sent.
        __checkTwowayOnly("getQRCodeInfo");
        end_getQRCodeInfo(iceP_response, begin_getQRCodeInfo(iceP_request, __ctx, explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getQRCodeInfo(QRLoginReqRequest iceP_request)
    {
        return begin_getQRCodeInfo(iceP_request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getQRCodeInfo(QRLoginReqRequest iceP_request, java.util.Map<String, String> __ctx)
    {
        return begin_getQRCodeInfo(iceP_request, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getQRCodeInfo(QRLoginReqRequest iceP_request, Callback __cb)
    {
        return begin_getQRCodeInfo(iceP_request, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getQRCodeInfo(QRLoginReqRequest iceP_request, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getQRCodeInfo(iceP_request, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getQRCodeInfo(QRLoginReqRequest iceP_request, Callback_UserManager_getQRCodeInfo __cb)
    {
        return begin_getQRCodeInfo(iceP_request, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getQRCodeInfo(QRLoginReqRequest iceP_request, java.util.Map<String, String> __ctx, Callback_UserManager_getQRCodeInfo __cb)
    {
        return begin_getQRCodeInfo(iceP_request, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getQRCodeInfo(QRLoginReqRequest iceP_request, IceInternal.Functional_GenericCallback1<QRLoginReqResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getQRCodeInfo(iceP_request, null, false, false, __responseCb, __ucb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getQRCodeInfo(QRLoginReqRequest iceP_request, IceInternal.Functional_GenericCallback1<QRLoginReqResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getQRCodeInfo(iceP_request, null, false, false, __responseCb, __ucb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getQRCodeInfo(QRLoginReqRequest iceP_request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QRLoginReqResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getQRCodeInfo(iceP_request, __ctx, true, false, __responseCb, __ucb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getQRCodeInfo(QRLoginReqRequest iceP_request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QRLoginReqResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getQRCodeInfo(iceP_request, __ctx, true, false, __responseCb, __ucb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the functional callbacks so that completion is routed through
     * __getQRCodeInfo_completed.
     */
    private AsyncResult begin_getQRCodeInfo(QRLoginReqRequest iceP_request, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.Functional_GenericCallback1<QRLoginReqResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getQRCodeInfo(iceP_request, __ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<QRLoginReqResponse>(__responseCb, __ucb, __exceptionCb, __sentCb)
                                                                                       {
                                                                                           @Override
                                                                                           public final void __completed(AsyncResult __result)
                                                                                           {
                                                                                               UserManagerPrxHelper.__getQRCodeInfo_completed(this, __result);
                                                                                           }
                                                                                       });
    }

    /**
     * Build-and-send path for getQRCodeInfo. Failures are stored in the returned result rather
     * than thrown here.
     */
    private AsyncResult begin_getQRCodeInfo(QRLoginReqRequest iceP_request, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getQRCodeInfo");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getQRCodeInfo", __cb);
        try
        {
            __result.prepare("getQRCodeInfo", OperationMode.Normal, __ctx, explicitCtx, synchronous);
            iceP_request.__write(__result.startWriteParams(FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception iceex)
        {
            __result.abort(iceex);
        }
        return __result;
    }

    @Override
    public void end_getQRCodeInfo(QRLoginReqResponseHolder iceP_response, AsyncResult __result) throws KKException
    {
        // The operation name here must match the one used in begin_getQRCodeInfo.
        IceInternal.OutgoingAsync __or = IceInternal.OutgoingAsync.check(__result, this, "getQRCodeInfo");
        try
        {
            if(!__or.__wait())
            {
                try
                {
                    __or.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(UserException ex)
                {
                    // Undeclared user exceptions are wrapped, so the checked surface stays
                    // KKException only.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __or.startReadParams();
            iceP_response.value = new QRLoginReqResponse();
            iceP_response.value.__read(__is);
            __or.endReadParams();
        }
        finally
        {
            if(__or != null)
            {
                __or.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for getQRCodeInfo. It gives exactly one outcome to the callback.
     */
    public static void __getQRCodeInfo_completed(TwowayCallbackArg1UE<QRLoginReqResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QRLoginReqResponseHolder __iceP_response = new QRLoginReqResponseHolder();

        try
        {
            __proxy.end_getQRCodeInfo(__iceP_response, __result);
        }
        catch(UserException __ex)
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

        __cb.response(__iceP_response.value);
    }

    @Override
    public void getSsoToken(GetSsoTokenRequest iceP_request, GetSsoTokenResponseHolder iceP_response) throws KKException
    {
        getSsoToken(iceP_request, iceP_response, null, false);
    }

    @Override
    public void getSsoToken(GetSsoTokenRequest iceP_request, GetSsoTokenResponseHolder iceP_response, java.util.Map<String, String> __ctx) throws KKException
    {
        getSsoToken(iceP_request, iceP_response, __ctx, true);
    }

    /**
     * The blocking getSsoToken runs begin and end on one thread. A KKException from the server
     * propagates unchanged.
     */
    private void getSsoToken(GetSsoTokenRequest iceP_request, GetSsoTokenResponseHolder iceP_response, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KKException
    {
        // Fails fast on a proxy that cannot receive a reply.
        __checkTwowayOnly("getSsoToken");
        end_getSsoToken(iceP_response, begin_getSsoToken(iceP_request, __ctx, explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getSsoToken(GetSsoTokenRequest iceP_request)
    {
        return begin_getSsoToken(iceP_request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getSsoToken(GetSsoTokenRequest iceP_request, java.util.Map<String, String> __ctx)
    {
        return begin_getSsoToken(iceP_request, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getSsoToken(GetSsoTokenRequest iceP_request, Callback __cb)
    {
        return begin_getSsoToken(iceP_request, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSsoToken(GetSsoTokenRequest iceP_request, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getSsoToken(iceP_request, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getSsoToken(GetSsoTokenRequest iceP_request, Callback_UserManager_getSsoToken __cb)
    {
        return begin_getSsoToken(iceP_request, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSsoToken(GetSsoTokenRequest iceP_request, java.util.Map<String, String> __ctx, Callback_UserManager_getSsoToken __cb)
    {
        return begin_getSsoToken(iceP_request, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getSsoToken(GetSsoTokenRequest iceP_request, IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSsoToken(iceP_request, null, false, false, __responseCb, __ucb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSsoToken(GetSsoTokenRequest iceP_request, IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSsoToken(iceP_request, null, false, false, __responseCb, __ucb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getSsoToken(GetSsoTokenRequest iceP_request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSsoToken(iceP_request, __ctx, true, false, __responseCb, __ucb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSsoToken(GetSsoTokenRequest iceP_request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSsoToken(iceP_request, __ctx, true, false, __responseCb, __ucb, __exceptionCb, __sentCb);
    }

    /**
     * Routes functional callback completion through __getSsoToken_completed.
     */
    private AsyncResult begin_getSsoToken(GetSsoTokenRequest iceP_request, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<UserException> __ucb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSsoToken(iceP_request, __ctx, explicitCtx, synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetSsoTokenResponse>(__responseCb, __ucb, __exceptionCb, __sentCb)
                                                                                       {
                                                                                           @Override
                                                                                           public final void __completed(AsyncResult __result)
                                                                                           {
                                                                                               UserManagerPrxHelper.__getSsoToken_completed(this, __result);
                                                                                           }
                                                                                       });
    }

    /**
     * Build-and-send path for getSsoToken. Failures are recorded in the result, not thrown.
     */
    private AsyncResult begin_getSsoToken(GetSsoTokenRequest iceP_request, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getSsoToken");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getSsoToken", __cb);
        try
        {
            __result.prepare("getSsoToken", OperationMode.Normal, __ctx, explicitCtx, synchronous);
            iceP_request.__write(__result.startWriteParams(FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception iceex)
        {
            __result.abort(iceex);
        }
        return __result;
    }

    @Override
    public void end_getSsoToken(GetSsoTokenResponseHolder iceP_response, AsyncResult __result) throws KKException
    {
        // The name must match the one given to begin_getSsoToken, or check rejects the result.
        IceInternal.OutgoingAsync __or = IceInternal.OutgoingAsync.check(__result, this, "getSsoToken");
        try
        {
            if(!__or.__wait())
            {
                try
                {
                    __or.throwUserException();
                }
                catch(KKException ex)
                {
                    throw ex;
                }
                catch(UserException ex)
                {
                    // Undeclared user exceptions are wrapped as UnknownUserException.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __or.startReadParams();
            iceP_response.value = new GetSsoTokenResponse();
            iceP_response.value.__read(__is);
            __or.endReadParams();
        }
        finally
        {
            if(__or != null)
            {
                __or.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for getSsoToken. It reports one outcome per call.
     */
    public static void __getSsoToken_completed(TwowayCallbackArg1UE<GetSsoTokenResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetSsoTokenResponseHolder __iceP_response = new GetSsoTokenResponseHolder();

        try
        {
            __proxy.end_getSsoToken(__iceP_response, __result);
        }
        catch(UserException __ex)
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

        __cb.response(__iceP_response.value);
    }

    @Override
    public void getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest iceP_request, GetSsoTokenNewResponseHolder iceP_response) throws KKException
    {
        getSsoTokenForUnLoginUser(iceP_request, iceP_response, null, false);
    }

    @Override
    public void getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest iceP_request, GetSsoTokenNewResponseHolder iceP_response, java.util.Map<String, String> __ctx) throws KKException
    {
        getSsoTokenForUnLoginUser(iceP_request, iceP_response, __ctx, true);
    }

    /**
     * The blocking form fills a GetSsoTokenNewResponseHolder, so its reply type is not the one
     * used by getSsoToken.
     */
    private void getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest iceP_request, GetSsoTokenNewResponseHolder iceP_response, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KKException
    {
        // Checks that the proxy is two-way before the call is started.
        __checkTwowayOnly("getSsoTokenForUnLoginUser");
        end_getSsoTokenForUnLoginUser(iceP_response, begin_getSsoTokenForUnLoginUser(iceP_request, __ctx, explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest iceP_request)
    {
        // Null context with explicitCtx false means the proxy's default context applies, and
        // synchronous=false makes this an asynchronous start.
        return begin_getSsoTokenForUnLoginUser(iceP_request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest iceP_request, java.util.Map<String, String> __ctx)
    {
        return begin_getSsoTokenForUnLoginUser(iceP_request, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest iceP_request, Callback __cb)
    {
        return begin_getSsoTokenForUnLoginUser(iceP_request, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSsoTokenForUnLoginUser(GetSsoTokenForUnLoginUserRequest iceP_request, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getSsoTokenForUnLoginUser(iceP_request, __ctx, true, false, __cb);
    }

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
    @Override
    public void end_modifyPassword(ModifyPwdResponseHolder modifyPwdResp, Ice.AsyncResult __iresult)
        throws KKException
    {
        // check confirms the result came from a begin_modifyPassword call on this same proxy, so a
        // result handle from another operation or proxy is rejected before any reply bytes are
        // read.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "modifyPassword");
        try
        {
            // __wait blocks until the reply arrives and returns false when the reply carries a
            // user exception instead of results, so the result stream is only read on success.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException is the only user exception this operation declares, so it is
                    // rethrown unchanged to the caller.
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is not in the throws clause, so it is wrapped as an
                    // unchecked UnknownUserException that keeps its Ice type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder always gets a fresh object before decoding, so a value left in a reused
            // holder is replaced, never merged.
            modifyPwdResp.value = new ModifyPwdResponse();
            modifyPwdResp.value.__read(__is);
            // endReadParams must follow the read so the stream is closed in step with what the
            // response type decoded.
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on success and on every exception path, so the message buffers are handed
                // back to the result even when decoding or the user exception throws.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Shared completion handler for the callback-style begin_modifyPassword overloads; it turns
     * the end_ call's outcome into exactly one callback invocation.
     */
    public static void __modifyPassword_completed(Ice.TwowayCallbackArg1UE<ModifyPwdResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result rather than captured, so this static method serves
        // any proxy instance.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        ModifyPwdResponseHolder modifyPwdResp = new ModifyPwdResponseHolder();
        try
        {
            __proxy.end_modifyPassword(modifyPwdResp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each catch reports the failure and returns, so response is never called after
            // exception for the same result.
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
        // Reached only when end_modifyPassword returned normally, so the holder's value has been
        // decoded.
        __cb.response(modifyPwdResp.value);
    }

    @Override
    public void qrcodeBind(QRCodeBindRequest qrcodeBindreq, QRCodeBindResponseHolder qrcodeBindresp)
        throws KKException
    {
        // A false flag marks "no context given", which differs from an explicit null context
        // passed through the overload below.
        qrcodeBind(qrcodeBindreq, qrcodeBindresp, null, false);
    }

    @Override
    public void qrcodeBind(QRCodeBindRequest qrcodeBindreq, QRCodeBindResponseHolder qrcodeBindresp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Passing true records that the caller supplied this context, even if the map is null or
        // empty.
        qrcodeBind(qrcodeBindreq, qrcodeBindresp, __ctx, true);
    }

    private void qrcodeBind(QRCodeBindRequest qrcodeBindreq, QRCodeBindResponseHolder qrcodeBindresp, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // Blocking calls need a reply, so a proxy that is not two-way is rejected here before
        // anything is sent.
        __checkTwowayOnly("qrcodeBind");
        // The blocking form is begin_ with synchronous set to true and no callback, followed right
        // away by end_, which waits and decodes into the holder.
        end_qrcodeBind(qrcodeBindresp, begin_qrcodeBind(qrcodeBindreq, __explicitCtx, __explicitCtxSet, true, null));
    }

    @Override
    public Ice.AsyncResult begin_qrcodeBind(QRCodeBindRequest qrcodeBindreq)
    {
        // Overloads without a context pass false for the explicit-context flag; those with one
        // pass true. All of them are asynchronous, so synchronous is false.
        return begin_qrcodeBind(qrcodeBindreq, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_qrcodeBind(QRCodeBindRequest qrcodeBindreq, java.util.Map<String, String> __ctx)
    {
        return begin_qrcodeBind(qrcodeBindreq, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_qrcodeBind(QRCodeBindRequest qrcodeBindreq, Ice.Callback __cb)
    {
        return begin_qrcodeBind(qrcodeBindreq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_qrcodeBind(QRCodeBindRequest qrcodeBindreq, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_qrcodeBind(qrcodeBindreq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_qrcodeBind(QRCodeBindRequest qrcodeBindreq, Callback_UserManager_qrcodeBind __cb)
    {
        return begin_qrcodeBind(qrcodeBindreq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_qrcodeBind(QRCodeBindRequest qrcodeBindreq, java.util.Map<String, String> __ctx, Callback_UserManager_qrcodeBind __cb)
    {
        return begin_qrcodeBind(qrcodeBindreq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_qrcodeBind(QRCodeBindRequest qrcodeBindreq, IceInternal.Functional_GenericCallback1<QRCodeBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // The functional overloads without a sent callback pass null for it.
        return begin_qrcodeBind(qrcodeBindreq, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_qrcodeBind(QRCodeBindRequest qrcodeBindreq, IceInternal.Functional_GenericCallback1<QRCodeBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_qrcodeBind(qrcodeBindreq, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_qrcodeBind(QRCodeBindRequest qrcodeBindreq, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QRCodeBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_qrcodeBind(qrcodeBindreq, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_qrcodeBind(QRCodeBindRequest qrcodeBindreq, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QRCodeBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_qrcodeBind(qrcodeBindreq, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_qrcodeBind(QRCodeBindRequest qrcodeBindreq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QRCodeBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Wraps the separate response, user-exception, exception and sent lambdas into one
        // callback object whose completion goes through __qrcodeBind_completed, the same path as
        // the typed callback overloads.
        return begin_qrcodeBind(qrcodeBindreq, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<QRCodeBindResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__qrcodeBind_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_qrcodeBind(QRCodeBindRequest qrcodeBindreq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // An asynchronous call also needs a reply to complete, so non-two-way proxies are rejected
        // before a result object is created.
        __checkAsyncTwowayOnly("qrcodeBind");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("qrcodeBind", __cb);
        try
        {
            // The operation is sent as Normal, not as idempotent. prepare must run before the
            // parameters are written, because it sets up the request the parameters are written
            // into.
            __result.prepare("qrcodeBind", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The request is written into the parameter area opened by startWriteParams, and
            // endWriteParams closes it. Both must come before invoke.
            qrcodeBindreq.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures while preparing, writing or sending are stored in the result instead of
            // being thrown. The caller sees them from end_qrcodeBind or through the callback, and
            // the result is still returned.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_qrcodeBind(QRCodeBindResponseHolder qrcodeBindresp, Ice.AsyncResult __iresult)
        throws KKException
    {
        // check ties the result to this proxy and the qrcodeBind operation, so passing the result
        // of another call fails here.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "qrcodeBind");
        try
        {
            // A false return means the reply holds a user exception, and that exception is raised
            // in place of decoding a response.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException ex)
                {
                    // KKException is the declared exception and passes through as is. Other user
                    // exceptions are wrapped below as UnknownUserException.
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder is always given a new response object before decoding.
            qrcodeBindresp.value = new QRCodeBindResponse();
            qrcodeBindresp.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on every exit path, so buffers are cached after both successful and failed
                // decoding.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion for qrcodeBind callbacks. User, local and system exceptions each reach the
     * callback once, and response is called only after a clean end_qrcodeBind.
     */
    public static void __qrcodeBind_completed(Ice.TwowayCallbackArg1UE<QRCodeBindResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QRCodeBindResponseHolder qrcodeBindresp = new QRCodeBindResponseHolder();
        try
        {
            __proxy.end_qrcodeBind(qrcodeBindresp, __result);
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
        // Only reached when no exception was caught above.
        __cb.response(qrcodeBindresp.value);
    }
    @Override
    public void queryBuddy(QueryBuddyRequest queryBuddyReq, QueryBuddyResponseHolder queryBuddyResp)
        throws KKException
    {
        // Without a context the explicit flag is false; the overload below passes true even for a
        // null map.
        queryBuddy(queryBuddyReq, queryBuddyResp, null, false);
    }

    @Override
    public void queryBuddy(QueryBuddyRequest queryBuddyReq, QueryBuddyResponseHolder queryBuddyResp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryBuddy(queryBuddyReq, queryBuddyResp, __ctx, true);
    }

    private void queryBuddy(QueryBuddyRequest queryBuddyReq, QueryBuddyResponseHolder queryBuddyResp, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // A blocking call requires a two-way proxy because it waits for a reply.
        __checkTwowayOnly("queryBuddy");
        // Synchronous begin with a null callback, then an immediate end_ that blocks and fills
        // queryBuddyResp.
        end_queryBuddy(queryBuddyResp, begin_queryBuddy(queryBuddyReq, __explicitCtx, __explicitCtxSet, true, null));
    }

    @Override
    public Ice.AsyncResult begin_queryBuddy(QueryBuddyRequest queryBuddyReq)
    {
        // Asynchronous overloads differ only in whether a context or callback is given;
        // synchronous is always false here.
        return begin_queryBuddy(queryBuddyReq, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_queryBuddy(QueryBuddyRequest queryBuddyReq, java.util.Map<String, String> __ctx)
    {
        return begin_queryBuddy(queryBuddyReq, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_queryBuddy(QueryBuddyRequest queryBuddyReq, Ice.Callback __cb)
    {
        return begin_queryBuddy(queryBuddyReq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_queryBuddy(QueryBuddyRequest queryBuddyReq, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryBuddy(queryBuddyReq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_queryBuddy(QueryBuddyRequest queryBuddyReq, Callback_UserManager_queryBuddy __cb)
    {
        return begin_queryBuddy(queryBuddyReq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_queryBuddy(QueryBuddyRequest queryBuddyReq, java.util.Map<String, String> __ctx, Callback_UserManager_queryBuddy __cb)
    {
        return begin_queryBuddy(queryBuddyReq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_queryBuddy(QueryBuddyRequest queryBuddyReq, IceInternal.Functional_GenericCallback1<QueryBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryBuddy(queryBuddyReq, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_queryBuddy(QueryBuddyRequest queryBuddyReq, IceInternal.Functional_GenericCallback1<QueryBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryBuddy(queryBuddyReq, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_queryBuddy(QueryBuddyRequest queryBuddyReq, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryBuddy(queryBuddyReq, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_queryBuddy(QueryBuddyRequest queryBuddyReq, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryBuddy(queryBuddyReq, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_queryBuddy(QueryBuddyRequest queryBuddyReq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QueryBuddyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Combines the functional callbacks into one object whose completion is routed to
        // __queryBuddy_completed.
        return begin_queryBuddy(queryBuddyReq, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<QueryBuddyResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__queryBuddy_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_queryBuddy(QueryBuddyRequest queryBuddyReq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The two-way check comes before getOutgoingAsync, so a one-way proxy fails before any
        // request is built.
        __checkAsyncTwowayOnly("queryBuddy");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("queryBuddy", __cb);
        try
        {
            // The order is prepare, then write parameters, then endWriteParams, then invoke. The
            // request must be fully written before it is sent.
            __result.prepare("queryBuddy", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            queryBuddyReq.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Errors are recorded in the result instead of thrown. They surface at end_queryBuddy
            // or through the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_queryBuddy(QueryBuddyResponseHolder queryBuddyResp, Ice.AsyncResult __iresult)
        throws KKException
    {
        // check rejects a result that did not come from queryBuddy on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "queryBuddy");
        try
        {
            // False means a user exception arrived. Only KKException is rethrown directly, and
            // others are wrapped as UnknownUserException.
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
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response object replaces whatever the holder held before it is decoded.
            queryBuddyResp.value = new QueryBuddyResponse();
            queryBuddyResp.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are cached on every exit, including when an exception is rethrown.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion for queryBuddy callbacks. Every exception path calls exception and
     * returns, so response fires at most once and only on success.
     */
    public static void __queryBuddy_completed(Ice.TwowayCallbackArg1UE<QueryBuddyResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QueryBuddyResponseHolder queryBuddyResp = new QueryBuddyResponseHolder();
        try
        {
            __proxy.end_queryBuddy(queryBuddyResp, __result);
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
        __cb.response(queryBuddyResp.value);
    }
    @Override
    public void queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, QueryUserDepartmentsResponseHolder queryUserDepartmentsResp)
        throws KKException
    {
        // The explicit-context flag is false here and true in the overload that takes a map, null
        // or not.
        queryUserDepartments(queryUserDepartmentsReq, queryUserDepartmentsResp, null, false);
    }

    @Override
    public void queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, QueryUserDepartmentsResponseHolder queryUserDepartmentsResp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryUserDepartments(queryUserDepartmentsReq, queryUserDepartmentsResp, __ctx, true);
    }

    private void queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, QueryUserDepartmentsResponseHolder queryUserDepartmentsResp, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // Blocking requires a reply, so the proxy must be two-way.
        __checkTwowayOnly("queryUserDepartments");
        // Runs begin_ synchronously with no callback, then end_ waits and decodes into the holder.
        end_queryUserDepartments(queryUserDepartmentsResp, begin_queryUserDepartments(queryUserDepartmentsReq, __explicitCtx, __explicitCtxSet, true, null));
    }

    @Override
    public Ice.AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq)
    {
        // Asynchronous overloads pass synchronous false. The flag is true only when a context
        // argument is present.
        return begin_queryUserDepartments(queryUserDepartmentsReq, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, java.util.Map<String, String> __ctx)
    {
        return begin_queryUserDepartments(queryUserDepartmentsReq, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, Ice.Callback __cb)
    {
        return begin_queryUserDepartments(queryUserDepartmentsReq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryUserDepartments(queryUserDepartmentsReq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, Callback_UserManager_queryUserDepartments __cb)
    {
        return begin_queryUserDepartments(queryUserDepartmentsReq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserDepartments __cb)
    {
        return begin_queryUserDepartments(queryUserDepartmentsReq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, IceInternal.Functional_GenericCallback1<QueryUserDepartmentsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryUserDepartments(queryUserDepartmentsReq, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, IceInternal.Functional_GenericCallback1<QueryUserDepartmentsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryUserDepartments(queryUserDepartmentsReq, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryUserDepartmentsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryUserDepartments(queryUserDepartmentsReq, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryUserDepartmentsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryUserDepartments(queryUserDepartmentsReq, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QueryUserDepartmentsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Bundles the functional callbacks and routes completion through
        // __queryUserDepartments_completed.
        return begin_queryUserDepartments(queryUserDepartmentsReq, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<QueryUserDepartmentsResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__queryUserDepartments_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest queryUserDepartmentsReq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Rejects non-two-way proxies before creating the outgoing result.
        __checkAsyncTwowayOnly("queryUserDepartments");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("queryUserDepartments", __cb);
        try
        {
            // prepare sets up the request before the parameters are written. invoke runs only
            // after endWriteParams closes them.
            __result.prepare("queryUserDepartments", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            queryUserDepartmentsReq.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Send-side failures are stored in the result and reported later by end_ or the
            // callback, not thrown from begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_queryUserDepartments(QueryUserDepartmentsResponseHolder queryUserDepartmentsResp, Ice.AsyncResult __iresult)
        throws KKException
    {
        // The result must belong to queryUserDepartments on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "queryUserDepartments");
        try
        {
            // When this is false, the reply carries a user exception. KKException is rethrown and
            // any other user exception becomes UnknownUserException.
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
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder always receives a freshly decoded object.
            queryUserDepartmentsResp.value = new QueryUserDepartmentsResponse();
            queryUserDepartmentsResp.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Executed on all exit paths so buffers are cached after failures too.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion for queryUserDepartments. Each exception goes to the callback once, and response
     * runs only after a successful end_.
     */
    public static void __queryUserDepartments_completed(Ice.TwowayCallbackArg1UE<QueryUserDepartmentsResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QueryUserDepartmentsResponseHolder queryUserDepartmentsResp = new QueryUserDepartmentsResponseHolder();
        try
        {
            __proxy.end_queryUserDepartments(queryUserDepartmentsResp, __result);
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
        __cb.response(queryUserDepartmentsResp.value);
    }
    @Override
    public void queryUserInfo(QueryUserInfoRequest queryUserInfoReq, QueryUserInfoResponseHolder queryUserInfoResp)
        throws KKException
    {
        // No context given, so the flag is false. The map overload passes true.
        queryUserInfo(queryUserInfoReq, queryUserInfoResp, null, false);
    }

    @Override
    public void queryUserInfo(QueryUserInfoRequest queryUserInfoReq, QueryUserInfoResponseHolder queryUserInfoResp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryUserInfo(queryUserInfoReq, queryUserInfoResp, __ctx, true);
    }

    private void queryUserInfo(QueryUserInfoRequest queryUserInfoReq, QueryUserInfoResponseHolder queryUserInfoResp, java.util.Map<String, String> __explicitCtx, boolean __explicitCtxSet)
        throws KKException
    {
        // A two-way proxy is needed because the blocking call waits for the reply.
        __checkTwowayOnly("queryUserInfo");
        // Synchronous begin without a callback, immediately followed by the blocking end_ that
        // fills the holder.
        end_queryUserInfo(queryUserInfoResp, begin_queryUserInfo(queryUserInfoReq, __explicitCtx, __explicitCtxSet, true, null));
    }

    @Override
    public Ice.AsyncResult begin_queryUserInfo(QueryUserInfoRequest queryUserInfoReq)
    {
        // Asynchronous overloads without a context pass null with the explicit flag false.
        return begin_queryUserInfo(queryUserInfoReq, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_queryUserInfo(QueryUserInfoRequest queryUserInfoReq, java.util.Map<String, String> __ctx)
    {
        return begin_queryUserInfo(queryUserInfoReq, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_queryUserInfo(QueryUserInfoRequest queryUserInfoReq, Ice.Callback __cb)
    {
        return begin_queryUserInfo(queryUserInfoReq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_queryUserInfo(QueryUserInfoRequest queryUserInfoReq, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryUserInfo(queryUserInfoReq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_queryUserInfo(QueryUserInfoRequest queryUserInfoReq, Callback_UserManager_queryUserInfo __cb)
    {
        return begin_queryUserInfo(queryUserInfoReq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_queryUserInfo(QueryUserInfoRequest queryUserInfoReq, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfo __cb)
    {
        return begin_queryUserInfo(queryUserInfoReq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_queryUserInfo(QueryUserInfoRequest queryUserInfoReq, IceInternal.Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // No sent callback is given in this overload, so null is passed for it.
        return begin_queryUserInfo(queryUserInfoReq, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }
    /**
     * No context map is passed, so explicitCtx is false and the proxy's own default context
     * applies. Passing false for synchronous marks this as a caller-driven asynchronous call.
     */
    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest iceP_q, Functional_GenericCallback1<QueryUserInfoResponse> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception, Functional_BoolCallback sent)
    {
        return begin_queryUserInfo(iceP_q, null, false, false, response, ex, exception, sent);
    }

    /**
     * Passing a map, even null, sets explicitCtx to true, so the given map is sent instead of the
     * proxy's default context. With no sent callback supplied, null is forwarded.
     */
    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest iceP_q, java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QueryUserInfoResponse> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception)
    {
        return begin_queryUserInfo(iceP_q, __ctx, true, false, response, ex, exception, null);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest iceP_q, java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QueryUserInfoResponse> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception,
            Functional_BoolCallback sent)
    {
        return begin_queryUserInfo(iceP_q, __ctx, true, false, response, ex, exception, sent);
    }

    /**
     * Wraps the separate response, user-exception, local-exception and sent lambdas into one
     * callback object. Its __completed hook routes through the static completion helper, so lambda
     * callers get the same unmarshaling and exception sorting as end_queryUserInfo.
     */
    private AsyncResult begin_queryUserInfo(QueryUserInfoRequest iceP_q, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous,
            Functional_GenericCallback1<QueryUserInfoResponse> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception,
            Functional_BoolCallback sent)
    {
        return begin_queryUserInfo(iceP_q, __ctx, explicitCtx, synchronous,
                                   new Functional_TwowayCallbackArg1UE<QueryUserInfoResponse>(response, ex, exception, sent)
                                   {
                                        @Override
                                        public final void __completed(AsyncResult __result)
                                        {
                                            UserManagerPrxHelper.__queryUserInfo_completed(this, __result);
                                        }
                                    });
    }

    /**
     * Shared marshaling path for every queryUserInfo overload. __cb may be null when the caller
     * will block in end_queryUserInfo instead of being called back.
     */
    private AsyncResult begin_queryUserInfo(QueryUserInfoRequest iceP_q, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, CallbackBase __cb)
    {
        // The operation returns a value, so a oneway or datagram proxy could never deliver the
        // reply. This check rejects such proxies before any request is built.
        __checkAsyncTwowayOnly("queryUserInfo");
        OutgoingAsync result = getOutgoingAsync("queryUserInfo", __cb);
        try
        {
            // Steps must run in this order: prepare sets the operation name, mode and context;
            // then the request struct is written between startWriteParams and endWriteParams; only
            // then is invoke called. Reordering them would send an incomplete message.
            result.prepare("queryUserInfo", OperationMode.Normal, __ctx, explicitCtx, synchronous);
            iceP_q.__write(result.startWriteParams(FormatType.DefaultFormat));
            result.endWriteParams();
            result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A local failure while preparing or sending is stored on the result instead of being
            // thrown here. The caller sees it later, from end_queryUserInfo or the exception
            // callback, so begin_ never throws Ice.Exception itself.
            result.abort(__ex);
        }
        return result;
    }

    @Override
    public void end_queryUserInfo(QueryUserInfoResponseHolder iceP__ret, AsyncResult __result)
        throws KK.KKException
    {
        // check rejects an AsyncResult that came from another proxy or from a different operation,
        // so results cannot be ended against the wrong call.
        OutgoingAsync __result_ = OutgoingAsync.check(__result, this, "queryUserInfo");
        try
        {
            // __wait blocks until the reply arrives and returns false when the server answered
            // with a user exception rather than a normal result.
            if(!__result_.__wait())
            {
                try
                {
                    // Only KKException is declared for this operation and is rethrown unchanged.
                    // Any other user exception the server raises is wrapped in
                    // UnknownUserException, keeping its type name, so callers only have to handle
                    // the declared type.
                    __result_.throwUserException();
                }
                catch(KK.KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // The reply struct is freshly allocated and decoded into the holder, overwriting any
            // value it held before. On an exception path the holder is left untouched.
            BasicStream __is = __result_.startReadParams();
            iceP__ret.value = new QueryUserInfoResponse();
            iceP__ret.value.__read(__is);
            __result_.endReadParams();
        }
        finally
        {
            // Runs on both success and failure so the message buffers are handed back for reuse
            // even when decoding throws.
            if(__result_ != null)
            {
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for callback-style calls. It reuses end_queryUserInfo through the result's
     * own proxy and then delivers either the exception or the decoded value, never both. The early
     * returns keep response from running after a failure.
     */
    public static void __queryUserInfo_completed(TwowayCallbackArg1UE<QueryUserInfoResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QueryUserInfoResponseHolder iceP__ret = new QueryUserInfoResponseHolder();
        try
        {
            __proxy.end_queryUserInfo(iceP__ret, __result);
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
        // Only reached when end_queryUserInfo returned normally, so iceP__ret.value has been
        // filled.
        __cb.response(iceP__ret.value);
    }

    /**
     * Blocking form with no context: explicitCtx is false, so the proxy default context is used.
     */
    @Override
    public void queryUserInfo6(QueryUserInfoRequest iceP_q, QueryUserInfoResponse6Holder iceP__ret)
        throws KK.KKException
    {
        queryUserInfo6(iceP_q, iceP__ret, null, false);
    }

    @Override
    public void queryUserInfo6(QueryUserInfoRequest iceP_q, QueryUserInfoResponse6Holder iceP__ret, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        queryUserInfo6(iceP_q, iceP__ret, __ctx, true);
    }

    /**
     * The blocking call is the async path run with synchronous set to true and no callback,
     * followed at once by end_, which waits for the reply. The two-way check is repeated here so a
     * oneway proxy fails before begin_ is entered.
     */
    private void queryUserInfo6(QueryUserInfoRequest iceP_q, QueryUserInfoResponse6Holder iceP__ret, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("queryUserInfo6");
        end_queryUserInfo6(iceP__ret, begin_queryUserInfo6(iceP_q, __ctx, explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_queryUserInfo6(QueryUserInfoRequest iceP_q)
    {
        return begin_queryUserInfo6(iceP_q, null, false, false, null);
    }

    @Override
    public AsyncResult begin_queryUserInfo6(QueryUserInfoRequest iceP_q, java.util.Map<String, String> __ctx)
    {
        return begin_queryUserInfo6(iceP_q, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_queryUserInfo6(QueryUserInfoRequest iceP_q, Callback __cb)
    {
        return begin_queryUserInfo6(iceP_q, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfo6(QueryUserInfoRequest iceP_q, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_queryUserInfo6(iceP_q, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfo6(QueryUserInfoRequest iceP_q, Callback_UserManager_queryUserInfo6 __cb)
    {
        return begin_queryUserInfo6(iceP_q, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfo6(QueryUserInfoRequest iceP_q, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfo6 __cb)
    {
        return begin_queryUserInfo6(iceP_q, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfo6(QueryUserInfoRequest iceP_q, Functional_GenericCallback1<QueryUserInfoResponse6> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception)
    {
        return begin_queryUserInfo6(iceP_q, null, false, false, response, ex, exception, null);
    }

    @Override
    public AsyncResult begin_queryUserInfo6(QueryUserInfoRequest iceP_q, Functional_GenericCallback1<QueryUserInfoResponse6> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception, Functional_BoolCallback sent)
    {
        return begin_queryUserInfo6(iceP_q, null, false, false, response, ex, exception, sent);
    }

    @Override
    public AsyncResult begin_queryUserInfo6(QueryUserInfoRequest iceP_q, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception)
    {
        return begin_queryUserInfo6(iceP_q, __ctx, true, false, response, ex, exception, null);
    }

    @Override
    public AsyncResult begin_queryUserInfo6(QueryUserInfoRequest iceP_q, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception, Functional_BoolCallback sent)
    {
        return begin_queryUserInfo6(iceP_q, __ctx, true, false, response, ex, exception, sent);
    }

    /**
     * Same adapter as for queryUserInfo, typed for the QueryUserInfoResponse6 reply.
     */
    private AsyncResult begin_queryUserInfo6(QueryUserInfoRequest iceP_q, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, Functional_GenericCallback1<QueryUserInfoResponse6> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception, Functional_BoolCallback sent)
    {
    return begin_queryUserInfo6(iceP_q, __ctx, explicitCtx, synchronous,
                                new Functional_TwowayCallbackArg1UE<QueryUserInfoResponse6>(response, ex, exception, sent)
                                {
                                    @Override
                                    public final void __completed(AsyncResult __result)
                                    {
                                        UserManagerPrxHelper.__queryUserInfo6_completed(this, __result);
                                    }
                                });
    }

    /**
     * Same marshaling sequence as queryUserInfo, but with its own operation name. The name string
     * must match the server's operation exactly, or the request will not be dispatched.
     */
    private AsyncResult begin_queryUserInfo6(QueryUserInfoRequest iceP_q, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("queryUserInfo6");
        OutgoingAsync result = getOutgoingAsync("queryUserInfo6", __cb);
        try
        {
            result.prepare("queryUserInfo6", OperationMode.Normal, __ctx, explicitCtx, synchronous);
            iceP_q.__write(result.startWriteParams(FormatType.DefaultFormat));
            result.endWriteParams();
            result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            result.abort(__ex);
        }
        return result;
    }

    /**
     * Decodes into QueryUserInfoResponse6. The request type is shared with queryUserInfo, but the
     * reply type differs.
     */
    @Override
    public void end_queryUserInfo6(QueryUserInfoResponse6Holder iceP__ret, AsyncResult __result)
        throws KK.KKException
    {
        OutgoingAsync __result_ = OutgoingAsync.check(__result, this, "queryUserInfo6");
        try
        {
            // On a user-exception reply, only KKException passes through and anything else becomes
            // UnknownUserException.
            if(!__result_.__wait())
            {
                try
                {
                    __result_.throwUserException();
                }
                catch(KK.KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result_.startReadParams();
            iceP__ret.value = new QueryUserInfoResponse6();
            iceP__ret.value.__read(__is);
            __result_.endReadParams();
        }
        finally
        {
            if(__result_ != null)
            {
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for queryUserInfo6. It delivers exactly one of exception or response.
     */
    public static void __queryUserInfo6_completed(TwowayCallbackArg1UE<QueryUserInfoResponse6> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QueryUserInfoResponse6Holder iceP__ret = new QueryUserInfoResponse6Holder();
        try
        {
            __proxy.end_queryUserInfo6(iceP__ret, __result);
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
        __cb.response(iceP__ret.value);
    }

    @Override
    public void queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, QueryUserInfoResponseHolder iceP__ret)
        throws KK.KKException
    {
        queryUserInfoByloginName(iceP_q, iceP__ret, null, false);
    }

    @Override
    public void queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, QueryUserInfoResponseHolder iceP__ret, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        queryUserInfoByloginName(iceP_q, iceP__ret, __ctx, true);
    }

    /**
     * Blocking form of queryUserInfoByloginName. It validates the two-way requirement first, then
     * begins synchronously and ends immediately.
     */
    private void queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, QueryUserInfoResponseHolder iceP__ret, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("queryUserInfoByloginName");
        end_queryUserInfoByloginName(iceP__ret, begin_queryUserInfoByloginName(iceP_q, __ctx, explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q)
    {
        return begin_queryUserInfoByloginName(iceP_q, null, false, false, null);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, java.util.Map<String, String> __ctx)
    {
        return begin_queryUserInfoByloginName(iceP_q, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, Callback __cb)
    {
        return begin_queryUserInfoByloginName(iceP_q, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_queryUserInfoByloginName(iceP_q, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, Callback_UserManager_queryUserInfoByloginName __cb)
    {
        return begin_queryUserInfoByloginName(iceP_q, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfoByloginName __cb)
    {
        return begin_queryUserInfoByloginName(iceP_q, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, Functional_GenericCallback1<QueryUserInfoResponse> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception)
    {
        return begin_queryUserInfoByloginName(iceP_q, null, false, false, response, ex, exception, null);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, Functional_GenericCallback1<QueryUserInfoResponse> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception, Functional_BoolCallback sent)
    {
        return begin_queryUserInfoByloginName(iceP_q, null, false, false, response, ex, exception, sent);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception)
    {
        return begin_queryUserInfoByloginName(iceP_q, __ctx, true, false, response, ex, exception, null);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception, Functional_BoolCallback sent)
    {
        return begin_queryUserInfoByloginName(iceP_q, __ctx, true, false, response, ex, exception, sent);
    }

    /**
     * Wraps the lambda callbacks for queryUserInfoByloginName. It decodes into the same
     * QueryUserInfoResponse type as queryUserInfo.
     */
    private AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, Functional_GenericCallback1<QueryUserInfoResponse> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception, Functional_BoolCallback sent)
    {
    return begin_queryUserInfoByloginName(iceP_q, __ctx, explicitCtx, synchronous,
                                new Functional_TwowayCallbackArg1UE<QueryUserInfoResponse>(response, ex, exception, sent)
                                {
                                    @Override
                                    public final void __completed(AsyncResult __result)
                                    {
                                        UserManagerPrxHelper.__queryUserInfoByloginName_completed(this, __result);
                                    }
                                });
    }

    /**
     * Marshals a QueryUserInfoByloginNameRequest under the queryUserInfoByloginName operation
     * name. Failures are recorded on the result through abort rather than thrown.
     */
    private AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest iceP_q, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("queryUserInfoByloginName");
        OutgoingAsync result = getOutgoingAsync("queryUserInfoByloginName", __cb);
        try
        {
            result.prepare("queryUserInfoByloginName", OperationMode.Normal, __ctx, explicitCtx, synchronous);
            iceP_q.__write(result.startWriteParams(FormatType.DefaultFormat));
            result.endWriteParams();
            result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            result.abort(__ex);
        }
        return result;
    }

    @Override
    public void end_queryUserInfoByloginName(QueryUserInfoResponseHolder iceP__ret, AsyncResult __result)
        throws KK.KKException
    {
        // The operation name passed here must match the one used in begin_, otherwise check
        // rejects the result.
        OutgoingAsync __result_ = OutgoingAsync.check(__result, this, "queryUserInfoByloginName");
        try
        {
            if(!__result_.__wait())
            {
                try
                {
                    __result_.throwUserException();
                }
                catch(KK.KKException ex)
                {
                    throw ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result_.startReadParams();
            iceP__ret.value = new QueryUserInfoResponse();
            iceP__ret.value.__read(__is);
            __result_.endReadParams();
        }
        finally
        {
            if(__result_ != null)
            {
                __result_.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for queryUserInfoByloginName. Exceptions are forwarded and the method
     * returns before response can be called.
     */
    public static void __queryUserInfoByloginName_completed(TwowayCallbackArg1UE<QueryUserInfoResponse> __cb, AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QueryUserInfoResponseHolder iceP__ret = new QueryUserInfoResponseHolder();
        try
        {
            __proxy.end_queryUserInfoByloginName(iceP__ret, __result);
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
        __cb.response(iceP__ret.value);
    }

    @Override
    public void queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q, QueryUserInfoResponse6Holder iceP__ret)
        throws KK.KKException
    {
        queryUserInfoByloginName6(iceP_q, iceP__ret, null, false);
    }

    @Override
    public void queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q, QueryUserInfoResponse6Holder iceP__ret, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        queryUserInfoByloginName6(iceP_q, iceP__ret, __ctx, true);
    }

    /**
     * Blocking form of queryUserInfoByloginName6, built on the async path with synchronous set to
     * true.
     */
    private void queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q, QueryUserInfoResponse6Holder iceP__ret, java.util.Map<String, String> __ctx, boolean explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("queryUserInfoByloginName6");
        end_queryUserInfoByloginName6(iceP__ret, begin_queryUserInfoByloginName6(iceP_q, __ctx, explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q)
    {
        return begin_queryUserInfoByloginName6(iceP_q, null, false, false, null);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q, java.util.Map<String, String> __ctx)
    {
        return begin_queryUserInfoByloginName6(iceP_q, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q, Callback __cb)
    {
        return begin_queryUserInfoByloginName6(iceP_q, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_queryUserInfoByloginName6(iceP_q, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q, Callback_UserManager_queryUserInfoByloginName6 __cb)
    {
        return begin_queryUserInfoByloginName6(iceP_q, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfoByloginName6 __cb)
    {
        return begin_queryUserInfoByloginName6(iceP_q, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q, Functional_GenericCallback1<QueryUserInfoResponse6> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception)
    {
        return begin_queryUserInfoByloginName6(iceP_q, null, false, false, response, ex, exception, null);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q, Functional_GenericCallback1<QueryUserInfoResponse6> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception, Functional_BoolCallback sent)
    {
        return begin_queryUserInfoByloginName6(iceP_q, null, false, false, response, ex, exception, sent);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception)
    {
        return begin_queryUserInfoByloginName6(iceP_q, __ctx, true, false, response, ex, exception, null);
    }

    @Override
    public AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception, Functional_BoolCallback sent)
    {
        return begin_queryUserInfoByloginName6(iceP_q, __ctx, true, false, response, ex, exception, sent);
    }

    /**
     * Wraps the lambda callbacks for queryUserInfoByloginName6. Completion is delegated to the
     * static helper for that operation.
     */
    private AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_q, java.util.Map<String, String> __ctx, boolean explicitCtx, boolean synchronous, Functional_GenericCallback1<QueryUserInfoResponse6> response, Functional_GenericCallback1<UserException> ex, Functional_GenericCallback1<Ice.Exception> exception, Functional_BoolCallback sent)
    {
    return begin_queryUserInfoByloginName6(iceP_q, __ctx, explicitCtx, synchronous,
                                new Functional_TwowayCallbackArg1UE<QueryUserInfoResponse6>(response, ex, exception, sent)
                                {
                                    @Override
                                    public final void __completed(AsyncResult __result)
                                    {
                                        UserManagerPrxHelper.__queryUserInfoByloginName6_completed(this, __result);
                                    }
                                });
    }
    /**
     * Common begin path for queryUserInfoByloginName6. It checks that the proxy can make a two-way
     * call, marshals the request and sends it. Errors raised while sending are stored in the
     * returned result and are not thrown here.
     */
    private AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest iceP_request,
                                                        java.util.Map<String, String> context,
                                                        boolean explicitContext,
                                                        boolean synchronous,
                                                        CallbackBase del)
    {
        // A reply value is expected, so oneway and datagram proxies are rejected here, before any
        // request is built.
        __checkAsyncTwowayOnly("queryUserInfoByloginName6");
        OutgoingAsync __result = getOutgoingAsync("queryUserInfoByloginName6", del);
        try
        {
            // The explicitContext flag tells Ice whether the context was passed in by the caller.
            // A null context with false means the proxy's default context is used.
            __result.prepare("queryUserInfoByloginName6", OperationMode.Normal, context, explicitContext,
                             synchronous);
            // Parameters are written between startWriteParams and endWriteParams; writing outside
            // that pair would leave the parameter encapsulation incomplete.
            iceP_request.__write(__result.startWriteParams(FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Local failures during prepare, marshal or invoke are stored in the result by abort.
            // Callers therefore see them at the end call or in their callback, in the same way as
            // reply errors.
            __result.abort(__ex);
        }
        // The result is returned even after abort, so every caller always gets an AsyncResult to
        // finish with the matching end call.
        return __result;
    }

    @Override
    public void end_queryUserInfoByloginName6(QueryUserInfoResponse6Holder result, AsyncResult __result)
            throws KKException
    {
        // OutgoingAsync.check confirms the result came from this proxy and from
        // queryUserInfoByloginName6; a result from another operation or proxy is rejected before
        // anything is read.
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "queryUserInfoByloginName6");
        try
        {
            // A false return from __wait means the reply holds a user exception, not a return
            // value; only then is the exception decoded and thrown, and the normal read path is
            // skipped.
            if(!__og.__wait())
            {
                try
                {
                    // throwUserException decodes the user exception carried in the reply and
                    // throws it, so one of the catch clauses below always handles it.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this method declares, so it passes to
                    // the caller unchanged.
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    // Any other user exception is outside this method's throws clause, so it is
                    // wrapped in UnknownUserException with its Ice name kept. The caller still
                    // sees which exception was sent without the signature widening.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // On success the reply body is read in the same order it was written: start, read the
            // response struct, end. The holder only gets a value once the wait has succeeded.
            BasicStream __is = __og.startReadParams();
            // A fresh response object is made for each call, so a holder reused across calls never
            // keeps fields from an earlier reply.
            result.value = new QueryUserInfoResponse6();
            result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // This guard cannot fail here, because __og is assigned before the try block begins.
            if(__og != null)
            {
                // The finally block runs on success and on every throw, so message buffers are
                // handed back even when decoding fails or a user exception is raised.
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for typed callbacks. It runs the end call and sends exactly one outcome
     * to the callback: either response or exception, never both.
     */
    public static void __queryUserInfoByloginName6_completed(TwowayCallbackArg1UE<QueryUserInfoResponse6> __cb,
                                                             AsyncResult __result)
    {
        // The proxy is read back from the result, because this static method holds no proxy of its
        // own.
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        QueryUserInfoResponse6Holder __result_prx = new QueryUserInfoResponse6Holder();
        try
        {
            __proxy.end_queryUserInfoByloginName6(__result_prx, __result);
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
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
        // This is reached only when end returned normally, so the holder is sure to carry a
        // decoded value.
        __cb.response(__result_prx.value);
    }

    /**
     * Synchronous call with no context. A false explicitContext lets the proxy's default context
     * apply.
     */
    @Override
    public void searchUser(SearchUserRequest iceP_request,
                           SearchUserResponseHolder result) throws KKException
    {
        searchUser(iceP_request, result, null, false);
    }

    /**
     * Synchronous call with a caller-supplied context. Passing true means this map is used in
     * place of the proxy's default context.
     */
    @Override
    public void searchUser(SearchUserRequest iceP_request,
                           SearchUserResponseHolder result,
                           java.util.Map<String, String> context) throws KKException
    {
        searchUser(iceP_request, result, context, true);
    }

    /**
     * The synchronous form is a begin followed at once by an end, with synchronous set true and no
     * callback. The calling thread blocks inside end until the reply arrives.
     */
    private void searchUser(SearchUserRequest iceP_request,
                            SearchUserResponseHolder result,
                            java.util.Map<String, String> context,
                            boolean explicitContext) throws KKException
    {
        // This two-way check is made before begin is called, so a oneway proxy fails at once.
        __checkTwowayOnly("searchUser");
        end_searchUser(result, begin_searchUser(iceP_request, context, explicitContext, true, null));
    }

    /**
     * The begin overloads differ only in the context and callback they pass. Those without a
     * context pass null with explicitContext false; those with one pass true. All of them are
     * asynchronous.
     */
    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request)
    {
        return begin_searchUser(iceP_request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        java.util.Map<String, String> context)
    {
        return begin_searchUser(iceP_request, context, true, false, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        Callback cb)
    {
        return begin_searchUser(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        java.util.Map<String, String> context,
                                        Callback cb)
    {
        return begin_searchUser(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        Callback_UserManager_searchUser cb)
    {
        return begin_searchUser(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        java.util.Map<String, String> context,
                                        Callback_UserManager_searchUser cb)
    {
        return begin_searchUser(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        Functional_GenericCallback1<SearchUserResponse> responseCb,
                                        Functional_GenericCallback1<UserException> userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_searchUser(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        Functional_GenericCallback1<SearchUserResponse> responseCb,
                                        Functional_GenericCallback1<UserException> userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                        Functional_BoolCallback sentCb)
    {
        return begin_searchUser(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        java.util.Map<String, String> context,
                                        Functional_GenericCallback1<SearchUserResponse> responseCb,
                                        Functional_GenericCallback1<UserException> userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_searchUser(iceP_request, context, true, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                        java.util.Map<String, String> context,
                                        Functional_GenericCallback1<SearchUserResponse> responseCb,
                                        Functional_GenericCallback1<UserException> userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                        Functional_BoolCallback sentCb)
    {
        return begin_searchUser(iceP_request, context, true, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }

    /**
     * Wraps the separate functional callbacks in one two-way callback object. When the reply
     * arrives, that object sends it through __searchUser_completed, so the lambdas see the same
     * exception mapping as the other callback kinds.
     */
    private AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         boolean explicitContext,
                                         boolean synchronous,
                                         Functional_GenericCallback1<SearchUserResponse> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                         Functional_BoolCallback sentCb)
    {
        return begin_searchUser(iceP_request, context, explicitContext, synchronous,
                                new IceInternal.Functional_TwowayCallbackArg1UE<SearchUserResponse>(responseCb,
                                                                                                    userExceptionCb,
                                                                                                    exceptionCb,
                                                                                                    sentCb)
                                {
                                    @Override
                                    public final void __completed(AsyncResult __result)
                                    {
                                        // The completion hook sends this wrapper back into the
                                        // shared static handler, so the response, user exception
                                        // and local exception paths are each written once.
                                        UserManagerPrxHelper.__searchUser_completed(this, __result);
                                    }
                                });
    }

    /**
     * This is the same send sequence as the other operations, with "searchUser" as the operation
     * name. The name passed to the check, to getOutgoingAsync and to prepare must match the name
     * checked in end_searchUser.
     */
    private AsyncResult begin_searchUser(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         boolean explicitContext,
                                         boolean synchronous,
                                         CallbackBase del)
    {
        __checkAsyncTwowayOnly("searchUser");
        OutgoingAsync __result = getOutgoingAsync("searchUser", del);
        try
        {
            __result.prepare("searchUser", OperationMode.Normal, context, explicitContext, synchronous);
            iceP_request.__write(__result.startWriteParams(FormatType.DefaultFormat));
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
     * Waits for the searchUser reply and decodes it into the holder. A user exception is thrown as
     * it is when it is a KKException, and is otherwise wrapped.
     */
    @Override
    public void end_searchUser(SearchUserResponseHolder result,
                               AsyncResult __result) throws KKException
    {
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "searchUser");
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
                catch(UserException __ex)
                {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            result.value = new SearchUserResponse();
            result.value.__read(__is);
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
     * Shared completion handler for searchUser. Exactly one of the callback's response or
     * exception methods is called for each result.
     */
    public static void __searchUser_completed(TwowayCallbackArg1UE<SearchUserResponse> __cb,
                                              AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        SearchUserResponseHolder __result_prx = new SearchUserResponseHolder();
        try
        {
            __proxy.end_searchUser(__result_prx, __result);
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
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
        __cb.response(__result_prx.value);
    }

    /**
     * The searchUser6 methods take the same SearchUserRequest as searchUser but decode a
     * SearchUserResponse6 reply. The operation name alone picks which reply type the server sends.
     */
    @Override
    public void searchUser6(SearchUserRequest iceP_request,
                            SearchUserResponse6Holder result) throws KKException
    {
        searchUser6(iceP_request, result, null, false);
    }

    @Override
    public void searchUser6(SearchUserRequest iceP_request,
                            SearchUserResponse6Holder result,
                            java.util.Map<String, String> context) throws KKException
    {
        searchUser6(iceP_request, result, context, true);
    }

    /**
     * A blocking call built from begin and end. KKException reaches the caller directly.
     */
    private void searchUser6(SearchUserRequest iceP_request,
                             SearchUserResponse6Holder result,
                             java.util.Map<String, String> context,
                             boolean explicitContext) throws KKException
    {
        __checkTwowayOnly("searchUser6");
        end_searchUser6(result, begin_searchUser6(iceP_request, context, explicitContext, true, null));
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request)
    {
        return begin_searchUser6(iceP_request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context)
    {
        return begin_searchUser6(iceP_request, context, true, false, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         Callback cb)
    {
        return begin_searchUser6(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Callback cb)
    {
        return begin_searchUser6(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         Callback_UserManager_searchUser6 cb)
    {
        return begin_searchUser6(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Callback_UserManager_searchUser6 cb)
    {
        return begin_searchUser6(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         Functional_GenericCallback1<SearchUserResponse6> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_searchUser6(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         Functional_GenericCallback1<SearchUserResponse6> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                         Functional_BoolCallback sentCb)
    {
        return begin_searchUser6(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Functional_GenericCallback1<SearchUserResponse6> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_searchUser6(iceP_request, context, true, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Functional_GenericCallback1<SearchUserResponse6> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                         Functional_BoolCallback sentCb)
    {
        return begin_searchUser6(iceP_request, context, true, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }

    /**
     * Adapts the functional callbacks for searchUser6 through __searchUser6_completed.
     */
    private AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                          java.util.Map<String, String> context,
                                          boolean explicitContext,
                                          boolean synchronous,
                                          Functional_GenericCallback1<SearchUserResponse6> responseCb,
                                          Functional_GenericCallback1<UserException> userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                          Functional_BoolCallback sentCb)
    {
        return begin_searchUser6(iceP_request, context, explicitContext, synchronous,
                                 new IceInternal.Functional_TwowayCallbackArg1UE<SearchUserResponse6>(responseCb,
                                                                                                      userExceptionCb,
                                                                                                      exceptionCb,
                                                                                                      sentCb)
                                 {
                                     @Override
                                     public final void __completed(AsyncResult __result)
                                     {
                                         UserManagerPrxHelper.__searchUser6_completed(this, __result);
                                     }
                                 });
    }

    /**
     * Send path for searchUser6. A send failure is stored in the result and is not thrown.
     */
    private AsyncResult begin_searchUser6(SearchUserRequest iceP_request,
                                          java.util.Map<String, String> context,
                                          boolean explicitContext,
                                          boolean synchronous,
                                          CallbackBase del)
    {
        __checkAsyncTwowayOnly("searchUser6");
        OutgoingAsync __result = getOutgoingAsync("searchUser6", del);
        try
        {
            __result.prepare("searchUser6", OperationMode.Normal, context, explicitContext, synchronous);
            iceP_request.__write(__result.startWriteParams(FormatType.DefaultFormat));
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
     * Decodes the searchUser6 reply. This end must be paired with a result that begin_searchUser6
     * created on this proxy.
     */
    @Override
    public void end_searchUser6(SearchUserResponse6Holder result,
                                AsyncResult __result) throws KKException
    {
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "searchUser6");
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
                catch(UserException __ex)
                {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            result.value = new SearchUserResponse6();
            result.value.__read(__is);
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
     * Completion handler for searchUser6. Every exception ends in the callback's exception method.
     */
    public static void __searchUser6_completed(TwowayCallbackArg1UE<SearchUserResponse6> __cb,
                                               AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        SearchUserResponse6Holder __result_prx = new SearchUserResponse6Holder();
        try
        {
            __proxy.end_searchUser6(__result_prx, __result);
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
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
        __cb.response(__result_prx.value);
    }

    /**
     * The sendCommand methods follow the same pattern: synchronous forms block in end, and begin
     * forms return at once.
     */
    @Override
    public void sendCommand(SendCommandRequest iceP_request,
                            SendCommandResponseHolder result) throws KKException
    {
        sendCommand(iceP_request, result, null, false);
    }

    @Override
    public void sendCommand(SendCommandRequest iceP_request,
                            SendCommandResponseHolder result,
                            java.util.Map<String, String> context) throws KKException
    {
        sendCommand(iceP_request, result, context, true);
    }

    /**
     * The two-way check comes first, then a blocking begin and end with no callback.
     */
    private void sendCommand(SendCommandRequest iceP_request,
                             SendCommandResponseHolder result,
                             java.util.Map<String, String> context,
                             boolean explicitContext) throws KKException
    {
        __checkTwowayOnly("sendCommand");
        end_sendCommand(result, begin_sendCommand(iceP_request, context, explicitContext, true, null));
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request)
    {
        return begin_sendCommand(iceP_request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         java.util.Map<String, String> context)
    {
        return begin_sendCommand(iceP_request, context, true, false, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         Callback cb)
    {
        return begin_sendCommand(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Callback cb)
    {
        return begin_sendCommand(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         Callback_UserManager_sendCommand cb)
    {
        return begin_sendCommand(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Callback_UserManager_sendCommand cb)
    {
        return begin_sendCommand(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         Functional_GenericCallback1<SendCommandResponse> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_sendCommand(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         Functional_GenericCallback1<SendCommandResponse> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                         Functional_BoolCallback sentCb)
    {
        return begin_sendCommand(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Functional_GenericCallback1<SendCommandResponse> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_sendCommand(iceP_request, context, true, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                         java.util.Map<String, String> context,
                                         Functional_GenericCallback1<SendCommandResponse> responseCb,
                                         Functional_GenericCallback1<UserException> userExceptionCb,
                                         Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                         Functional_BoolCallback sentCb)
    {
        return begin_sendCommand(iceP_request, context, true, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }

    /**
     * Wraps the functional callbacks for sendCommand and routes completion to
     * __sendCommand_completed.
     */
    private AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                          java.util.Map<String, String> context,
                                          boolean explicitContext,
                                          boolean synchronous,
                                          Functional_GenericCallback1<SendCommandResponse> responseCb,
                                          Functional_GenericCallback1<UserException> userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                          Functional_BoolCallback sentCb)
    {
        return begin_sendCommand(iceP_request, context, explicitContext, synchronous,
                                 new IceInternal.Functional_TwowayCallbackArg1UE<SendCommandResponse>(responseCb,
                                                                                                      userExceptionCb,
                                                                                                      exceptionCb,
                                                                                                      sentCb)
                                 {
                                     @Override
                                     public final void __completed(AsyncResult __result)
                                     {
                                         UserManagerPrxHelper.__sendCommand_completed(this, __result);
                                     }
                                 });
    }

    /**
     * Send path for sendCommand. Marshal and invoke errors are kept in the returned result.
     */
    private AsyncResult begin_sendCommand(SendCommandRequest iceP_request,
                                          java.util.Map<String, String> context,
                                          boolean explicitContext,
                                          boolean synchronous,
                                          CallbackBase del)
    {
        __checkAsyncTwowayOnly("sendCommand");
        OutgoingAsync __result = getOutgoingAsync("sendCommand", del);
        try
        {
            __result.prepare("sendCommand", OperationMode.Normal, context, explicitContext, synchronous);
            iceP_request.__write(__result.startWriteParams(FormatType.DefaultFormat));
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
     * Decodes the sendCommand reply into the holder once the wait succeeds. The buffers are cached
     * afterwards in every case.
     */
    @Override
    public void end_sendCommand(SendCommandResponseHolder result,
                                AsyncResult __result) throws KKException
    {
        OutgoingAsync __og = OutgoingAsync.check(__result, this, "sendCommand");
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
                catch(UserException __ex)
                {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            result.value = new SendCommandResponse();
            result.value.__read(__is);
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
     * Completion handler for sendCommand. Exceptions short-circuit, so response is called only
     * after a successful decode.
     */
    public static void __sendCommand_completed(TwowayCallbackArg1UE<SendCommandResponse> __cb,
                                               AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        SendCommandResponseHolder __result_prx = new SendCommandResponseHolder();
        try
        {
            __proxy.end_sendCommand(__result_prx, __result);
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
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
        __cb.response(__result_prx.value);
    }

    /**
     * The sendCommandForServer methods use their own request and response types, in the same call
     * pattern as the others.
     */
    @Override
    public void sendCommandForServer(SendCommandForServerRequest iceP_request,
                                     SendCommandForServerResponseHolder result) throws KKException
    {
        sendCommandForServer(iceP_request, result, null, false);
    }

    @Override
    public void sendCommandForServer(SendCommandForServerRequest iceP_request,
                                     SendCommandForServerResponseHolder result,
                                     java.util.Map<String, String> context) throws KKException
    {
        sendCommandForServer(iceP_request, result, context, true);
    }

    /**
     * A blocking sendCommandForServer that goes through the same begin and end pair as the
     * asynchronous forms.
     */
    private void sendCommandForServer(SendCommandForServerRequest iceP_request,
                                      SendCommandForServerResponseHolder result,
                                      java.util.Map<String, String> context,
                                      boolean explicitContext) throws KKException
    {
        __checkTwowayOnly("sendCommandForServer");
        end_sendCommandForServer(result, begin_sendCommandForServer(iceP_request, context, explicitContext, true, null));
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request)
    {
        return begin_sendCommandForServer(iceP_request, null, false, false, null);
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  java.util.Map<String, String> context)
    {
        return begin_sendCommandForServer(iceP_request, context, true, false, null);
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  Callback cb)
    {
        return begin_sendCommandForServer(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  java.util.Map<String, String> context,
                                                  Callback cb)
    {
        return begin_sendCommandForServer(iceP_request, context, true, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  Callback_UserManager_sendCommandForServer cb)
    {
        return begin_sendCommandForServer(iceP_request, null, false, false, cb);
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  java.util.Map<String, String> context,
                                                  Callback_UserManager_sendCommandForServer cb)
    {
        return begin_sendCommandForServer(iceP_request, context, true, false, cb);
    }

    /**
     * Functional overloads without a context pass null with explicitContext false. Those without
     * sentCb pass null, so no sent notification is given.
     */
    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  Functional_GenericCallback1<SendCommandForServerResponse> responseCb,
                                                  Functional_GenericCallback1<UserException> userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> exceptionCb)
    {
        return begin_sendCommandForServer(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendCommandForServer(SendCommandForServerRequest iceP_request,
                                                  Functional_GenericCallback1<SendCommandForServerResponse> responseCb,
                                                  Functional_GenericCallback1<UserException> userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> exceptionCb,
                                                  Functional_BoolCallback sentCb)
    {
        return begin_sendCommandForServer(iceP_request, null, false, false, responseCb, userExceptionCb, exceptionCb, sentCb);
    }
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

    @Override
    public void end_updateLicense(UpdateLicenseResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        final OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "updateLicense");
        try
        {
            // __wait returns false when the reply carries a user exception rather than a result.
            // In that case the exception is rethrown here and the result stream is never read.
            if(!__og.__wait())
            {
                try
                {
                    // Only KKException is declared by these operations, so it is passed through
                    // unchanged. Any other user exception is wrapped below, which keeps the throws
                    // clause accurate.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    // Wrapping keeps the unexpected exception's type name and original object as
                    // the cause, so a caller can still tell what the server sent.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // The read order has to match what the server writes: start, read the response struct,
            // then end. endReadParams may reject leftover or missing bytes.
            BasicStream __is = __og.startReadParams();
            // A fresh response object is made on every call, so the holder never keeps fields from
            // an earlier reply.
            __result.value = new UpdateLicenseResponse();
            __result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // The finally block runs on success, on a rethrown user exception, and on a read
            // failure alike, so message buffers are always handed back for reuse.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Finishes an asynchronous updateLicense for a callback. It calls end_updateLicense on the
     * proxy that issued the request and then reports exactly one outcome: either response or
     * exception.
     */
    public static void __updateLicense_completed(TwowayCallbackArg1UE<UpdateLicenseResponse> __doneCB, AsyncResult __iresult)
    {
        // The cast holds because the AsyncResult came from a begin call on a UserManagerPrx.
        UserManagerPrx __proxy = (UserManagerPrx)__iresult.getProxy();
        UpdateLicenseResponseHolder __result = new UpdateLicenseResponseHolder();
        try
        {
            __proxy.end_updateLicense(__result, __iresult);
        }
        catch(UserException ex)
        {
            // Each failure path returns right away, so response is never called after exception.
            __doneCB.exception(ex);
            return;
        }
        catch(Ice.LocalException ex)
        {
            __doneCB.exception(ex);
            return;
        }
        catch(Ice.SystemException ex)
        {
            __doneCB.exception(ex);
            return;
        }
        __doneCB.response(__result.value);
    }

    @Override
    public void updateUserInfo(UpdateUserInfoRequest __p1, UpdateUserInfoResponseHolder __result)
        throws KKException
    {
        // Without a context map, explicitCtx is false, so the proxy's own default context is used.
        // A null map passed to the public overload with a context still counts as explicit.
        updateUserInfo(__p1, __result, null, false);
    }

    @Override
    public void updateUserInfo(UpdateUserInfoRequest __p1, UpdateUserInfoResponseHolder __result, java.util.Map<String, String> __context)
        throws KKException
    {
        updateUserInfo(__p1, __result, __context, true);
    }

    private void updateUserInfo(UpdateUserInfoRequest __p1, UpdateUserInfoResponseHolder __result, java.util.Map<String, String> __context, boolean __explicitCtx)
        throws KKException
    {
        // A synchronous call needs a reply to return the result. This check rejects oneway and
        // datagram proxies before anything is sent.
        __checkTwowayOnly("updateUserInfo");
        // The synchronous flag is true and no callback is given. end_updateUserInfo then blocks
        // until the reply arrives and fills the holder.
        end_updateUserInfo(__result, begin_updateUserInfo(__p1, __context, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_updateUserInfo(UpdateUserInfoRequest __p1)
    {
        // The asynchronous overloads differ only in whether they take a context and which callback
        // style they use. They all pass synchronous as false.
        return begin_updateUserInfo(__p1, null, false, false, null);
    }

    @Override
    public AsyncResult begin_updateUserInfo(UpdateUserInfoRequest __p1, java.util.Map<String, String> __context)
    {
        return begin_updateUserInfo(__p1, __context, true, false, null);
    }

    @Override
    public AsyncResult begin_updateUserInfo(UpdateUserInfoRequest __p1, Ice.Callback __cb)
    {
        return begin_updateUserInfo(__p1, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_updateUserInfo(UpdateUserInfoRequest __p1, java.util.Map<String, String> __context, Ice.Callback __cb)
    {
        return begin_updateUserInfo(__p1, __context, true, false, __cb);
    }

    @Override
    public AsyncResult begin_updateUserInfo(UpdateUserInfoRequest __p1, Callback_UserManager_updateUserInfo __cb)
    {
        return begin_updateUserInfo(__p1, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_updateUserInfo(UpdateUserInfoRequest __p1, java.util.Map<String, String> __context, Callback_UserManager_updateUserInfo __cb)
    {
        return begin_updateUserInfo(__p1, __context, true, false, __cb);
    }

    @Override
    public AsyncResult begin_updateUserInfo(UpdateUserInfoRequest __p1, Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional overloads without a sent callback pass null for it, so no sent notification
        // is delivered.
        return begin_updateUserInfo(__p1, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_updateUserInfo(UpdateUserInfoRequest __p1, 
                                            Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, 
                                            Functional_GenericCallback1<UserException> __ueCb, 
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                            Functional_BoolCallback __sentCb)
    {
        return begin_updateUserInfo(__p1, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_updateUserInfo(UpdateUserInfoRequest __p1, java.util.Map<String, String> __context, 
                                            Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, 
                                            Functional_GenericCallback1<UserException> __ueCb, 
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateUserInfo(__p1, __context, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_updateUserInfo(UpdateUserInfoRequest __p1, java.util.Map<String, String> __context, 
                                            Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, 
                                            Functional_GenericCallback1<UserException> __ueCb, 
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                            Functional_BoolCallback __sentCb)
    {
        return begin_updateUserInfo(__p1, __context, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_updateUserInfo(UpdateUserInfoRequest __p1, java.util.Map<String, String> __context, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Wraps the separate response, user-exception, exception and sent callbacks in one
        // callback object. Its __completed hook sends the result through the shared static
        // completion helper.
        return begin_updateUserInfo(__p1, __context, __explicitCtx, __synchronous, 
            new Functional_TwowayCallbackArg1UE<UpdateUserInfoResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
            { 
                @Override
                public final void __completed(AsyncResult __result)
                {
                    UserManagerPrxHelper.__updateUserInfo_completed(this, __result);
                }
            });
    }

    /**
     * Common asynchronous entry point. It marshals the request and starts the invocation, and it
     * hands back the AsyncResult even when sending fails.
     */
    private AsyncResult begin_updateUserInfo(UpdateUserInfoRequest __p1, java.util.Map<String, String> __context, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // This rejects oneway proxies, because a reply is required to deliver the response struct.
        __checkAsyncTwowayOnly("updateUserInfo");
        OutgoingAsync __result = getOutgoingAsync("updateUserInfo", __cb);
        try
        {
            // OperationMode.Normal marks the operation as not idempotent, so the runtime does not
            // retry it automatically once it may already have run.
            __result.prepare("updateUserInfo", OperationMode.Normal, __context, __explicitCtx, __synchronous);
            // Parameters have to be written between startWriteParams and endWriteParams. Writing
            // before prepare or after invoke would corrupt the request.
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // A null request object fails here with NullPointerException, which is not an
            // Ice.Exception, so the catch below does not handle it.
            __p1.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A local Ice failure during marshaling or sending is stored in the AsyncResult
            // instead of thrown. The caller then sees it from end_updateUserInfo or through the
            // exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks until the updateUserInfo reply arrives. On success it fills __result, and on failure
     * it throws KKException, UnknownUserException or a local exception.
     */
    @Override
    public void end_updateUserInfo(UpdateUserInfoResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        // check verifies that the AsyncResult belongs to this proxy and to this operation name.
        // Passing the result of a different operation here is rejected.
        final OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "updateUserInfo");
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
                catch(UserException __ex)
                {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            __result.value = new UpdateUserInfoResponse();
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
     * Completion helper for updateUserInfo. It mirrors __updateLicense_completed and reports
     * exactly one outcome to the callback.
     */
    public static void __updateUserInfo_completed(TwowayCallbackArg1UE<UpdateUserInfoResponse> __doneCB, AsyncResult __iresult)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__iresult.getProxy();
        UpdateUserInfoResponseHolder __result = new UpdateUserInfoResponseHolder();
        try
        {
            __proxy.end_updateUserInfo(__result, __iresult);
        }
        catch(UserException ex)
        {
            __doneCB.exception(ex);
            return;
        }
        catch(Ice.LocalException ex)
        {
            __doneCB.exception(ex);
            return;
        }
        catch(Ice.SystemException ex)
        {
            __doneCB.exception(ex);
            return;
        }
        __doneCB.response(__result.value);
    }

    /**
     * Variant that takes UpdateUserInfoRequest6 but returns the same UpdateUserInfoResponse type
     * as updateUserInfo. It travels as its own operation name, "updateUserInfo6".
     */
    @Override
    public void updateUserInfo6(UpdateUserInfoRequest6 __p1, UpdateUserInfoResponseHolder __result)
        throws KKException
    {
        updateUserInfo6(__p1, __result, null, false);
    }

    @Override
    public void updateUserInfo6(UpdateUserInfoRequest6 __p1, UpdateUserInfoResponseHolder __result, java.util.Map<String, String> __context)
        throws KKException
    {
        updateUserInfo6(__p1, __result, __context, true);
    }

    private void updateUserInfo6(UpdateUserInfoRequest6 __p1, UpdateUserInfoResponseHolder __result, java.util.Map<String, String> __context, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("updateUserInfo6");
        end_updateUserInfo6(__result, begin_updateUserInfo6(__p1, __context, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 __p1)
    {
        return begin_updateUserInfo6(__p1, null, false, false, null);
    }

    @Override
    public AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 __p1, java.util.Map<String, String> __context)
    {
        return begin_updateUserInfo6(__p1, __context, true, false, null);
    }

    @Override
    public AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 __p1, Ice.Callback __cb)
    {
        return begin_updateUserInfo6(__p1, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 __p1, java.util.Map<String, String> __context, Ice.Callback __cb)
    {
        return begin_updateUserInfo6(__p1, __context, true, false, __cb);
    }

    @Override
    public AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 __p1, Callback_UserManager_updateUserInfo6 __cb)
    {
        return begin_updateUserInfo6(__p1, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 __p1, java.util.Map<String, String> __context, Callback_UserManager_updateUserInfo6 __cb)
    {
        return begin_updateUserInfo6(__p1, __context, true, false, __cb);
    }

    @Override
    public AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 __p1, Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateUserInfo6(__p1, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 __p1, 
                                             Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, 
                                             Functional_GenericCallback1<UserException> __ueCb, 
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                             Functional_BoolCallback __sentCb)
    {
        return begin_updateUserInfo6(__p1, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 __p1, java.util.Map<String, String> __context, 
                                             Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, 
                                             Functional_GenericCallback1<UserException> __ueCb, 
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateUserInfo6(__p1, __context, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 __p1, java.util.Map<String, String> __context, 
                                             Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, 
                                             Functional_GenericCallback1<UserException> __ueCb, 
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                             Functional_BoolCallback __sentCb)
    {
        return begin_updateUserInfo6(__p1, __context, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 __p1, java.util.Map<String, String> __context, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_updateUserInfo6(__p1, __context, __explicitCtx, __synchronous, 
            new Functional_TwowayCallbackArg1UE<UpdateUserInfoResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
            { 
                @Override
                public final void __completed(AsyncResult __result)
                {
                    UserManagerPrxHelper.__updateUserInfo6_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 __p1, java.util.Map<String, String> __context, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("updateUserInfo6");
        OutgoingAsync __result = getOutgoingAsync("updateUserInfo6", __cb);
        try
        {
            // The operation name passed to prepare has to match the one used in check inside
            // end_updateUserInfo6, or the end call will refuse this result.
            __result.prepare("updateUserInfo6", OperationMode.Normal, __context, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            __p1.__write(__os);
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
    public void end_updateUserInfo6(UpdateUserInfoResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        final OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "updateUserInfo6");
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
                catch(UserException __ex)
                {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            __result.value = new UpdateUserInfoResponse();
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

    public static void __updateUserInfo6_completed(TwowayCallbackArg1UE<UpdateUserInfoResponse> __doneCB, AsyncResult __iresult)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__iresult.getProxy();
        UpdateUserInfoResponseHolder __result = new UpdateUserInfoResponseHolder();
        try
        {
            __proxy.end_updateUserInfo6(__result, __iresult);
        }
        catch(UserException ex)
        {
            __doneCB.exception(ex);
            return;
        }
        catch(Ice.LocalException ex)
        {
            __doneCB.exception(ex);
            return;
        }
        catch(Ice.SystemException ex)
        {
            __doneCB.exception(ex);
            return;
        }
        __doneCB.response(__result.value);
    }

    /**
     * Authentication call, built on the same begin/end pattern as the other operations.
     */
    @Override
    public void userAuth(AuthRequest __p1, AuthResponseHolder __result)
        throws KKException
    {
        userAuth(__p1, __result, null, false);
    }

    @Override
    public void userAuth(AuthRequest __p1, AuthResponseHolder __result, java.util.Map<String, String> __context)
        throws KKException
    {
        userAuth(__p1, __result, __context, true);
    }

    private void userAuth(AuthRequest __p1, AuthResponseHolder __result, java.util.Map<String, String> __context, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("userAuth");
        end_userAuth(__result, begin_userAuth(__p1, __context, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_userAuth(AuthRequest __p1)
    {
        return begin_userAuth(__p1, null, false, false, null);
    }

    @Override
    public AsyncResult begin_userAuth(AuthRequest __p1, java.util.Map<String, String> __context)
    {
        return begin_userAuth(__p1, __context, true, false, null);
    }

    @Override
    public AsyncResult begin_userAuth(AuthRequest __p1, Ice.Callback __cb)
    {
        return begin_userAuth(__p1, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_userAuth(AuthRequest __p1, java.util.Map<String, String> __context, Ice.Callback __cb)
    {
        return begin_userAuth(__p1, __context, true, false, __cb);
    }

    @Override
    public AsyncResult begin_userAuth(AuthRequest __p1, Callback_UserManager_userAuth __cb)
    {
        return begin_userAuth(__p1, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_userAuth(AuthRequest __p1, java.util.Map<String, String> __context, Callback_UserManager_userAuth __cb)
    {
        return begin_userAuth(__p1, __context, true, false, __cb);
    }

    @Override
    public AsyncResult begin_userAuth(AuthRequest __p1, Functional_GenericCallback1<AuthResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userAuth(__p1, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_userAuth(AuthRequest __p1, 
                                      Functional_GenericCallback1<AuthResponse> __responseCb, 
                                      Functional_GenericCallback1<UserException> __ueCb, 
                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                      Functional_BoolCallback __sentCb)
    {
        return begin_userAuth(__p1, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_userAuth(AuthRequest __p1, java.util.Map<String, String> __context, 
                                      Functional_GenericCallback1<AuthResponse> __responseCb, 
                                      Functional_GenericCallback1<UserException> __ueCb, 
                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userAuth(__p1, __context, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_userAuth(AuthRequest __p1, java.util.Map<String, String> __context, 
                                      Functional_GenericCallback1<AuthResponse> __responseCb, 
                                      Functional_GenericCallback1<UserException> __ueCb, 
                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb, 
                                      Functional_BoolCallback __sentCb)
    {
        return begin_userAuth(__p1, __context, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_userAuth(AuthRequest __p1, java.util.Map<String, String> __context, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<AuthResponse> __responseCb, Functional_GenericCallback1<UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_userAuth(__p1, __context, __explicitCtx, __synchronous, 
            new Functional_TwowayCallbackArg1UE<AuthResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
            { 
                @Override
                public final void __completed(AsyncResult __result)
                {
                    UserManagerPrxHelper.__userAuth_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_userAuth(AuthRequest __p1, java.util.Map<String, String> __context, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("userAuth");
        OutgoingAsync __result = getOutgoingAsync("userAuth", __cb);
        try
        {
            // userAuth is also marked Normal, so it is not retried automatically after a failure
            // once it may have reached the server.
            __result.prepare("userAuth", OperationMode.Normal, __context, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            __p1.__write(__os);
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
    public void end_userAuth(AuthResponseHolder __result, AsyncResult __iresult)
        throws KKException
    {
        final OutgoingAsync __og = OutgoingAsync.check(__iresult, this, "userAuth");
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
                catch(UserException __ex)
                {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __og.startReadParams();
            __result.value = new AuthResponse();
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

    public static void __userAuth_completed(TwowayCallbackArg1UE<AuthResponse> __doneCB, AsyncResult __iresult)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__iresult.getProxy();
        AuthResponseHolder __result = new AuthResponseHolder();
        try
        {
            __proxy.end_userAuth(__result, __iresult);
        }
        catch(UserException ex)
        {
            __doneCB.exception(ex);
            return;
        }
        catch(Ice.LocalException ex)
        {
            __doneCB.exception(ex);
            return;
        }
        catch(Ice.SystemException ex)
        {
            __doneCB.exception(ex);
            return;
        }
        __doneCB.response(__result.value);
    }

    /**
     * checkedCast makes a remote call to confirm the object supports ::KK::UserManager and returns
     * null if it does not. That makes it a blocking call.
     */
    public static UserManagerPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    /**
     * The context given here applies only to the type check, not to later calls made through the
     * returned proxy.
     */
    public static UserManagerPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    /**
     * The facet form checks the named facet of the target object instead of its default facet.
     */
    public static UserManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    public static UserManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    /**
     * uncheckedCast makes no remote call. A wrong target only shows up later, as a failure when an
     * operation is invoked.
     */
    public static UserManagerPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    public static UserManagerPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Writes the proxy's identity and endpoints. A null proxy is encoded as a null reference.
     */
    public static void __write(BasicStream __os, UserManagerPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * The reverse of __write. A null proxy on the wire gives null, and anything else is copied
     * into a new typed helper without any remote type check.
     */
    public static UserManagerPrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            UserManagerPrxHelper result = new UserManagerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

}
