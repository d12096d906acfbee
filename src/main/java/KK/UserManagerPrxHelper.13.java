package KK;

import Ice.AsyncResult;
import Ice.FormatType;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.TwowayCallbackArg1UE;
import Ice.UnknownUserException;
import Ice.UserException;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

/**
 * Client proxy for the UserManager interface. Every remote operation follows one pattern: the
 * blocking form calls begin_X and then end_X, and callback and functional forms all route into one
 * private begin_X that does the marshaling.
 */
public final class UserManagerPrxHelper extends ObjectPrxHelperBase implements UserManagerPrx
{
    /**
     * Type ids in sorted order. ice_staticId returns index 1, so inserting an entry ahead of
     * "::KK::UserManager" would change the id that checkedCast checks against.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::UserManager"
    };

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
