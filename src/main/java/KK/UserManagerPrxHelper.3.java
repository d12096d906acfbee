package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FormatType;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.TwowayCallbackArg1UE;
import Ice.UserException;

import IceInternal.BasicStream;

/**
 * Client proxy for UserManager: each operation has a blocking form, begin_ overloads that start
 * the call and return at once, an end_ method that waits and unmarshals the reply, and a static
 * _completed hook that turns a finished call into callback invocations. Every operation here is
 * two-way, so none of them can be sent over a oneway or datagram proxy.
 */
public final class UserManagerPrxHelper extends ObjectPrxHelperBase implements UserManagerPrx
{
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

}
