package KK;

/**
 * Client proxy for the MessageSession interface. Every operation is two-way: it sends one request struct and
 * reads back one response struct, or a KKException. The blocking form is begin_ followed at once by
 * end_; the begin_ overloads differ only in whether a context map and which kind of callback are
 * given, and all of them go through one private begin_ per operation that marshals the request.
 */
public final class MessageSessionPrxHelper extends Ice.ObjectPrxHelperBase implements MessageSessionPrx
{
    private static final String __cancelMessage_name = "cancelMessage";

    public void cancelMessage(CancelMessageRequest request, CancelMessageResponseHolder response)
        throws KKException
    {
        cancelMessage(request, response, null, false);
    }

    public void cancelMessage(CancelMessageRequest request, CancelMessageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        cancelMessage(request, response, __ctx, true);
    }

    private void cancelMessage(CancelMessageRequest request, CancelMessageResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__cancelMessage_name);
        end_cancelMessage(response, begin_cancelMessage(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest request)
    {
        return begin_cancelMessage(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_cancelMessage(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest request, Ice.Callback __cb)
    {
        return begin_cancelMessage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_cancelMessage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest request, Callback_MessageSession_cancelMessage __cb)
    {
        return begin_cancelMessage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelMessage __cb)
    {
        return begin_cancelMessage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest request, IceInternal.Functional_GenericCallback1<CancelMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelMessage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest request, IceInternal.Functional_GenericCallback1<CancelMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelMessage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_cancelMessage(CancelMessageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<CancelMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessage(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<CancelMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__cancelMessage_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_cancelMessage(CancelMessageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__cancelMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__cancelMessage_name, __cb);
        try
        {
            __result.prepare(__cancelMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_cancelMessage(CancelMessageResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __cancelMessage_name);
        try
        {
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
            response.value = new CancelMessageResponse();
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

    public static void __cancelMessage_completed(Ice.TwowayCallbackArg1UE<CancelMessageResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        CancelMessageResponseHolder response = new CancelMessageResponseHolder();
        try
        {
            __proxy.end_cancelMessage(response, __result);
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
        __cb.response(response.value);
    }

    private static final String __cancelMessageByAdmin_name = "cancelMessageByAdmin";

    public void cancelMessageByAdmin(CancelMessageByAdminRequest request, CancelMessageByAdminResponseHolder response)
        throws KKException
    {
        cancelMessageByAdmin(request, response, null, false);
    }

    public void cancelMessageByAdmin(CancelMessageByAdminRequest request, CancelMessageByAdminResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        cancelMessageByAdmin(request, response, __ctx, true);
    }

    private void cancelMessageByAdmin(CancelMessageByAdminRequest request, CancelMessageByAdminResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__cancelMessageByAdmin_name);
        end_cancelMessageByAdmin(response, begin_cancelMessageByAdmin(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request)
    {
        return begin_cancelMessageByAdmin(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_cancelMessageByAdmin(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, Ice.Callback __cb)
    {
        return begin_cancelMessageByAdmin(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_cancelMessageByAdmin(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, Callback_MessageSession_cancelMessageByAdmin __cb)
    {
        return begin_cancelMessageByAdmin(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelMessageByAdmin __cb)
    {
        return begin_cancelMessageByAdmin(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, IceInternal.Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelMessageByAdmin(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, IceInternal.Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessageByAdmin(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelMessageByAdmin(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessageByAdmin(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessageByAdmin(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<CancelMessageByAdminResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__cancelMessageByAdmin_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__cancelMessageByAdmin_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__cancelMessageByAdmin_name, __cb);
        try
        {
            __result.prepare(__cancelMessageByAdmin_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_cancelMessageByAdmin(CancelMessageByAdminResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __cancelMessageByAdmin_name);
        try
        {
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
            response.value = new CancelMessageByAdminResponse();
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

    public static void __cancelMessageByAdmin_completed(Ice.TwowayCallbackArg1UE<CancelMessageByAdminResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        CancelMessageByAdminResponseHolder response = new CancelMessageByAdminResponseHolder();
        try
        {
            __proxy.end_cancelMessageByAdmin(response, __result);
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
        __cb.response(response.value);
    }

    private static final String __cancelTopSession_name = "cancelTopSession";

    public void cancelTopSession(CancelTopSessionRequest request, CancelTopSessionResponseHolder response)
        throws KKException
    {
        cancelTopSession(request, response, null, false);
    }

    public void cancelTopSession(CancelTopSessionRequest request, CancelTopSessionResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        cancelTopSession(request, response, __ctx, true);
    }

    private void cancelTopSession(CancelTopSessionRequest request, CancelTopSessionResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__cancelTopSession_name);
        end_cancelTopSession(response, begin_cancelTopSession(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest request)
    {
        return begin_cancelTopSession(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_cancelTopSession(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, Ice.Callback __cb)
    {
        return begin_cancelTopSession(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_cancelTopSession(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, Callback_MessageSession_cancelTopSession __cb)
    {
        return begin_cancelTopSession(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelTopSession __cb)
    {
        return begin_cancelTopSession(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, IceInternal.Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelTopSession(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, IceInternal.Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelTopSession(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelTopSession(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelTopSession(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelTopSession(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<CancelTopSessionResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__cancelTopSession_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__cancelTopSession_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__cancelTopSession_name, __cb);
        try
        {
            __result.prepare(__cancelTopSession_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_cancelTopSession(CancelTopSessionResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __cancelTopSession_name);
        try
        {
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
            response.value = new CancelTopSessionResponse();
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

    public static void __cancelTopSession_completed(Ice.TwowayCallbackArg1UE<CancelTopSessionResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        CancelTopSessionResponseHolder response = new CancelTopSessionResponseHolder();
        try
        {
            __proxy.end_cancelTopSession(response, __result);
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
        __cb.response(response.value);
    }

    private static final String __forbidAutoReply_name = "forbidAutoReply";

    public void forbidAutoReply(ForbidAutoReplyRequest sessionInfo, ForbidAutoReplyResponseHolder result)
        throws KKException
    {
        forbidAutoReply(sessionInfo, result, null, false);
    }

    public void forbidAutoReply(ForbidAutoReplyRequest sessionInfo, ForbidAutoReplyResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        forbidAutoReply(sessionInfo, result, __ctx, true);
    }

    private void forbidAutoReply(ForbidAutoReplyRequest sessionInfo, ForbidAutoReplyResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__forbidAutoReply_name);
        end_forbidAutoReply(result, begin_forbidAutoReply(sessionInfo, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo)
    {
        return begin_forbidAutoReply(sessionInfo, null, false, false, null);
    }

    public Ice.AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, java.util.Map<String, String> __ctx)
    {
        return begin_forbidAutoReply(sessionInfo, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, Ice.Callback __cb)
    {
        return begin_forbidAutoReply(sessionInfo, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_forbidAutoReply(sessionInfo, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, Callback_MessageSession_forbidAutoReply __cb)
    {
        return begin_forbidAutoReply(sessionInfo, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, java.util.Map<String, String> __ctx, Callback_MessageSession_forbidAutoReply __cb)
    {
        return begin_forbidAutoReply(sessionInfo, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, IceInternal.Functional_GenericCallback1<ForbidAutoReplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_forbidAutoReply(sessionInfo, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, IceInternal.Functional_GenericCallback1<ForbidAutoReplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_forbidAutoReply(sessionInfo, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ForbidAutoReplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_forbidAutoReply(sessionInfo, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ForbidAutoReplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_forbidAutoReply(sessionInfo, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ForbidAutoReplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_forbidAutoReply(sessionInfo, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<ForbidAutoReplyResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__forbidAutoReply_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_forbidAutoReply(ForbidAutoReplyRequest sessionInfo, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__forbidAutoReply_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__forbidAutoReply_name, __cb);
        try
        {
            __result.prepare(__forbidAutoReply_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            sessionInfo.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_forbidAutoReply(ForbidAutoReplyResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __forbidAutoReply_name);
        try
        {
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
            result.value = new ForbidAutoReplyResponse();
            result.value.__read(__is);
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

    public static void __forbidAutoReply_completed(Ice.TwowayCallbackArg1UE<ForbidAutoReplyResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        ForbidAutoReplyResponseHolder result = new ForbidAutoReplyResponseHolder();
        try
        {
            __proxy.end_forbidAutoReply(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getCustomEmojiList_name = "getCustomEmojiList";

    public void getCustomEmojiList(GetCustomEmojiListRequest request, GetCustomEmojiListResponseHolder response)
        throws KKException
    {
        getCustomEmojiList(request, response, null, false);
    }

    public void getCustomEmojiList(GetCustomEmojiListRequest request, GetCustomEmojiListResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getCustomEmojiList(request, response, __ctx, true);
    }

    private void getCustomEmojiList(GetCustomEmojiListRequest request, GetCustomEmojiListResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getCustomEmojiList_name);
        end_getCustomEmojiList(response, begin_getCustomEmojiList(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request)
    {
        return begin_getCustomEmojiList(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getCustomEmojiList(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, Ice.Callback __cb)
    {
        return begin_getCustomEmojiList(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getCustomEmojiList(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, Callback_MessageSession_getCustomEmojiList __cb)
    {
        return begin_getCustomEmojiList(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getCustomEmojiList __cb)
    {
        return begin_getCustomEmojiList(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, IceInternal.Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCustomEmojiList(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, IceInternal.Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCustomEmojiList(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCustomEmojiList(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCustomEmojiList(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCustomEmojiList(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetCustomEmojiListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getCustomEmojiList_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getCustomEmojiList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getCustomEmojiList_name, __cb);
        try
        {
            __result.prepare(__getCustomEmojiList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getCustomEmojiList(GetCustomEmojiListResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getCustomEmojiList_name);
        try
        {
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
            response.value = new GetCustomEmojiListResponse();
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

    public static void __getCustomEmojiList_completed(Ice.TwowayCallbackArg1UE<GetCustomEmojiListResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetCustomEmojiListResponseHolder response = new GetCustomEmojiListResponseHolder();
        try
        {
            __proxy.end_getCustomEmojiList(response, __result);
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
        __cb.response(response.value);
    }

    private static final String __getEmojiPackage_name = "getEmojiPackage";

    public void getEmojiPackage(GetEmojiPackageRequest request, GetEmojiPackageResponseHolder response)
        throws KKException
    {
        getEmojiPackage(request, response, null, false);
    }

    public void getEmojiPackage(GetEmojiPackageRequest request, GetEmojiPackageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getEmojiPackage(request, response, __ctx, true);
    }

    private void getEmojiPackage(GetEmojiPackageRequest request, GetEmojiPackageResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getEmojiPackage_name);
        end_getEmojiPackage(response, begin_getEmojiPackage(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request)
    {
        return begin_getEmojiPackage(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getEmojiPackage(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, Ice.Callback __cb)
    {
        return begin_getEmojiPackage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getEmojiPackage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, Callback_MessageSession_getEmojiPackage __cb)
    {
        return begin_getEmojiPackage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getEmojiPackage __cb)
    {
        return begin_getEmojiPackage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, IceInternal.Functional_GenericCallback1<GetEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getEmojiPackage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, IceInternal.Functional_GenericCallback1<GetEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getEmojiPackage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getEmojiPackage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getEmojiPackage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getEmojiPackage(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetEmojiPackageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getEmojiPackage_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getEmojiPackage(GetEmojiPackageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getEmojiPackage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getEmojiPackage_name, __cb);
        try
        {
            __result.prepare(__getEmojiPackage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getEmojiPackage(GetEmojiPackageResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getEmojiPackage_name);
        try
        {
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
            response.value = new GetEmojiPackageResponse();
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

    public static void __getEmojiPackage_completed(Ice.TwowayCallbackArg1UE<GetEmojiPackageResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetEmojiPackageResponseHolder response = new GetEmojiPackageResponseHolder();
        try
        {
            __proxy.end_getEmojiPackage(response, __result);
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
        __cb.response(response.value);
    }

    private static final String __getEmojisFromPackage_name = "getEmojisFromPackage";

    public void getEmojisFromPackage(GetEmojisFromPackageRequest request, GetEmojisFromPackageResponseHolder response)
        throws KKException
    {
        getEmojisFromPackage(request, response, null, false);
    }

    public void getEmojisFromPackage(GetEmojisFromPackageRequest request, GetEmojisFromPackageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getEmojisFromPackage(request, response, __ctx, true);
    }

    private void getEmojisFromPackage(GetEmojisFromPackageRequest request, GetEmojisFromPackageResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getEmojisFromPackage_name);
        end_getEmojisFromPackage(response, begin_getEmojisFromPackage(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request)
    {
        return begin_getEmojisFromPackage(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getEmojisFromPackage(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, Ice.Callback __cb)
    {
        return begin_getEmojisFromPackage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getEmojisFromPackage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, Callback_MessageSession_getEmojisFromPackage __cb)
    {
        return begin_getEmojisFromPackage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getEmojisFromPackage __cb)
    {
        return begin_getEmojisFromPackage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, IceInternal.Functional_GenericCallback1<GetEmojisFromPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getEmojisFromPackage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, IceInternal.Functional_GenericCallback1<GetEmojisFromPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getEmojisFromPackage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetEmojisFromPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getEmojisFromPackage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetEmojisFromPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getEmojisFromPackage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetEmojisFromPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getEmojisFromPackage(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetEmojisFromPackageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getEmojisFromPackage_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getEmojisFromPackage(GetEmojisFromPackageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getEmojisFromPackage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getEmojisFromPackage_name, __cb);
        try
        {
            __result.prepare(__getEmojisFromPackage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getEmojisFromPackage(GetEmojisFromPackageResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getEmojisFromPackage_name);
        try
        {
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
            response.value = new GetEmojisFromPackageResponse();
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

    public static void __getEmojisFromPackage_completed(Ice.TwowayCallbackArg1UE<GetEmojisFromPackageResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetEmojisFromPackageResponseHolder response = new GetEmojisFromPackageResponseHolder();
        try
        {
            __proxy.end_getEmojisFromPackage(response, __result);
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
        __cb.response(response.value);
    }

    private static final String __getHistoryMessage_name = "getHistoryMessage";

    public void getHistoryMessage(GetHistoryMessageRequest request, GetHistoryMessageResponseHolder result)
        throws KKException
    {
        getHistoryMessage(request, result, null, false);
    }

    public void getHistoryMessage(GetHistoryMessageRequest request, GetHistoryMessageResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getHistoryMessage(request, result, __ctx, true);
    }

    private void getHistoryMessage(GetHistoryMessageRequest request, GetHistoryMessageResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getHistoryMessage_name);
        end_getHistoryMessage(result, begin_getHistoryMessage(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request)
    {
        return begin_getHistoryMessage(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getHistoryMessage(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, Ice.Callback __cb)
    {
        return begin_getHistoryMessage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getHistoryMessage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, Callback_MessageSession_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, IceInternal.Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, IceInternal.Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetHistoryMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getHistoryMessage_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getHistoryMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getHistoryMessage_name, __cb);
        try
        {
            __result.prepare(__getHistoryMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getHistoryMessage(GetHistoryMessageResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getHistoryMessage_name);
        try
        {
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
            result.value = new GetHistoryMessageResponse();
            result.value.__read(__is);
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

    public static void __getHistoryMessage_completed(Ice.TwowayCallbackArg1UE<GetHistoryMessageResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetHistoryMessageResponseHolder result = new GetHistoryMessageResponseHolder();
        try
        {
            __proxy.end_getHistoryMessage(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getIMFileHis_name = "getIMFileHis";

    public void getIMFileHis(GetIMFileHisRequest request, GetIMFileHisResponseHolder response)
        throws KKException
    {
        getIMFileHis(request, response, null, false);
    }

    public void getIMFileHis(GetIMFileHisRequest request, GetIMFileHisResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getIMFileHis(request, response, __ctx, true);
    }

    private void getIMFileHis(GetIMFileHisRequest request, GetIMFileHisResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getIMFileHis_name);
        end_getIMFileHis(response, begin_getIMFileHis(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getIMFileHis(GetIMFileHisRequest request)
    {
        return begin_getIMFileHis(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getIMFileHis(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, Ice.Callback __cb)
    {
        return begin_getIMFileHis(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getIMFileHis(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, Callback_MessageSession_getIMFileHis __cb)
    {
        return begin_getIMFileHis(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getIMFileHis __cb)
    {
        return begin_getIMFileHis(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, IceInternal.Functional_GenericCallback1<GetIMFileHisResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getIMFileHis(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, IceInternal.Functional_GenericCallback1<GetIMFileHisResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getIMFileHis(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetIMFileHisResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getIMFileHis(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetIMFileHisResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getIMFileHis(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetIMFileHisResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getIMFileHis(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetIMFileHisResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getIMFileHis_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getIMFileHis(GetIMFileHisRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getIMFileHis_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getIMFileHis_name, __cb);
        try
        {
            __result.prepare(__getIMFileHis_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getIMFileHis(GetIMFileHisResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getIMFileHis_name);
        try
        {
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
            response.value = new GetIMFileHisResponse();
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

    public static void __getIMFileHis_completed(Ice.TwowayCallbackArg1UE<GetIMFileHisResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetIMFileHisResponseHolder response = new GetIMFileHisResponseHolder();
        try
        {
            __proxy.end_getIMFileHis(response, __result);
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
        __cb.response(response.value);
    }

    private static final String __getIMFileList_name = "getIMFileList";

    public void getIMFileList(GetIMFileListRequest request, GetIMFileListResponseHolder response)
        throws KKException
    {
        getIMFileList(request, response, null, false);
    }

    public void getIMFileList(GetIMFileListRequest request, GetIMFileListResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getIMFileList(request, response, __ctx, true);
    }

    private void getIMFileList(GetIMFileListRequest request, GetIMFileListResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getIMFileList_name);
        end_getIMFileList(response, begin_getIMFileList(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getIMFileList(GetIMFileListRequest request)
    {
        return begin_getIMFileList(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getIMFileList(GetIMFileListRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getIMFileList(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getIMFileList(GetIMFileListRequest request, Ice.Callback __cb)
    {
        return begin_getIMFileList(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getIMFileList(GetIMFileListRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getIMFileList(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getIMFileList(GetIMFileListRequest request, Callback_MessageSession_getIMFileList __cb)
    {
        return begin_getIMFileList(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getIMFileList(GetIMFileListRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getIMFileList __cb)
    {
        return begin_getIMFileList(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getIMFileList(GetIMFileListRequest request, IceInternal.Functional_GenericCallback1<GetIMFileListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getIMFileList(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getIMFileList(GetIMFileListRequest request, IceInternal.Functional_GenericCallback1<GetIMFileListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getIMFileList(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getIMFileList(GetIMFileListRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetIMFileListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getIMFileList(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getIMFileList(GetIMFileListRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetIMFileListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getIMFileList(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getIMFileList(GetIMFileListRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetIMFileListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getIMFileList(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetIMFileListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getIMFileList_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getIMFileList(GetIMFileListRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getIMFileList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getIMFileList_name, __cb);
        try
        {
            __result.prepare(__getIMFileList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getIMFileList(GetIMFileListResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getIMFileList_name);
        try
        {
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
            response.value = new GetIMFileListResponse();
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

    public static void __getIMFileList_completed(Ice.TwowayCallbackArg1UE<GetIMFileListResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetIMFileListResponseHolder response = new GetIMFileListResponseHolder();
        try
        {
            __proxy.end_getIMFileList(response, __result);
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
        __cb.response(response.value);
    }

    private static final String __getMessage_name = "getMessage";

    public void getMessage(GetMessageRequest request, GetMessageResponseHolder result)
        throws KKException
    {
        getMessage(request, result, null, false);
    }

    public void getMessage(GetMessageRequest request, GetMessageResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getMessage(request, result, __ctx, true);
    }

    private void getMessage(GetMessageRequest request, GetMessageResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getMessage_name);
        end_getMessage(result, begin_getMessage(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getMessage(GetMessageRequest request)
    {
        return begin_getMessage(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getMessage(GetMessageRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getMessage(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getMessage(GetMessageRequest request, Ice.Callback __cb)
    {
        return begin_getMessage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getMessage(GetMessageRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getMessage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getMessage(GetMessageRequest request, Callback_MessageSession_getMessage __cb)
    {
        return begin_getMessage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getMessage(GetMessageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessage __cb)
    {
        return begin_getMessage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getMessage(GetMessageRequest request, IceInternal.Functional_GenericCallback1<GetMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getMessage(GetMessageRequest request, IceInternal.Functional_GenericCallback1<GetMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMessage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getMessage(GetMessageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getMessage(GetMessageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMessage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getMessage(GetMessageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMessage(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getMessage_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getMessage(GetMessageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getMessage_name, __cb);
        try
        {
            __result.prepare(__getMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getMessage(GetMessageResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getMessage_name);
        try
        {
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
            result.value = new GetMessageResponse();
            result.value.__read(__is);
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

    public static void __getMessage_completed(Ice.TwowayCallbackArg1UE<GetMessageResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetMessageResponseHolder result = new GetMessageResponseHolder();
        try
        {
            __proxy.end_getMessage(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getMessage6e_name = "getMessage6e";

    public void getMessage6e(GetMessage6eRequest request, GetMessage6eResponseHolder result)
        throws KKException
    {
        getMessage6e(request, result, null, false);
    }

    public void getMessage6e(GetMessage6eRequest request, GetMessage6eResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getMessage6e(request, result, __ctx, true);
    }

    private void getMessage6e(GetMessage6eRequest request, GetMessage6eResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getMessage6e_name);
        end_getMessage6e(result, begin_getMessage6e(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getMessage6e(GetMessage6eRequest request)
    {
        return begin_getMessage6e(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getMessage6e(GetMessage6eRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getMessage6e(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getMessage6e(GetMessage6eRequest request, Ice.Callback __cb)
    {
        return begin_getMessage6e(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getMessage6e(GetMessage6eRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getMessage6e(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getMessage6e(GetMessage6eRequest request, Callback_MessageSession_getMessage6e __cb)
    {
        return begin_getMessage6e(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getMessage6e(GetMessage6eRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessage6e __cb)
    {
        return begin_getMessage6e(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getMessage6e(GetMessage6eRequest request, IceInternal.Functional_GenericCallback1<GetMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessage6e(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getMessage6e(GetMessage6eRequest request, IceInternal.Functional_GenericCallback1<GetMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMessage6e(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getMessage6e(GetMessage6eRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessage6e(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getMessage6e(GetMessage6eRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMessage6e(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getMessage6e(GetMessage6eRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMessage6e(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetMessage6eResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getMessage6e_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getMessage6e(GetMessage6eRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getMessage6e_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getMessage6e_name, __cb);
        try
        {
            __result.prepare(__getMessage6e_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getMessage6e(GetMessage6eResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getMessage6e_name);
        try
        {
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
            result.value = new GetMessage6eResponse();
            result.value.__read(__is);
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

    public static void __getMessage6e_completed(Ice.TwowayCallbackArg1UE<GetMessage6eResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetMessage6eResponseHolder result = new GetMessage6eResponseHolder();
        try
        {
            __proxy.end_getMessage6e(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getMessageReport_name = "getMessageReport";

    public void getMessageReport(GetMessageReportRequest request, GetMessageReportResponseHolder result)
        throws KKException
    {
        getMessageReport(request, result, null, false);
    }

    public void getMessageReport(GetMessageReportRequest request, GetMessageReportResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getMessageReport(request, result, __ctx, true);
    }

    private void getMessageReport(GetMessageReportRequest request, GetMessageReportResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getMessageReport_name);
        end_getMessageReport(result, begin_getMessageReport(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getMessageReport(GetMessageReportRequest request)
    {
        return begin_getMessageReport(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getMessageReport(GetMessageReportRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getMessageReport(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getMessageReport(GetMessageReportRequest request, Ice.Callback __cb)
    {
        return begin_getMessageReport(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getMessageReport(GetMessageReportRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getMessageReport(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getMessageReport(GetMessageReportRequest request, Callback_MessageSession_getMessageReport __cb)
    {
        return begin_getMessageReport(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getMessageReport(GetMessageReportRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessageReport __cb)
    {
        return begin_getMessageReport(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getMessageReport(GetMessageReportRequest request, IceInternal.Functional_GenericCallback1<GetMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessageReport(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getMessageReport(GetMessageReportRequest request, IceInternal.Functional_GenericCallback1<GetMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMessageReport(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getMessageReport(GetMessageReportRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessageReport(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getMessageReport(GetMessageReportRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMessageReport(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getMessageReport(GetMessageReportRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMessageReport(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetMessageReportResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getMessageReport_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getMessageReport(GetMessageReportRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getMessageReport_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getMessageReport_name, __cb);
        try
        {
            __result.prepare(__getMessageReport_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getMessageReport(GetMessageReportResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getMessageReport_name);
        try
        {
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
            result.value = new GetMessageReportResponse();
            result.value.__read(__is);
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

    public static void __getMessageReport_completed(Ice.TwowayCallbackArg1UE<GetMessageReportResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetMessageReportResponseHolder result = new GetMessageReportResponseHolder();
        try
        {
            __proxy.end_getMessageReport(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getMessageReport6_name = "getMessageReport6";

    public void getMessageReport6(GetMessageReportRequest6 request, GetMessageReportResponse6Holder result)
        throws KKException
    {
        getMessageReport6(request, result, null, false);
    }

    public void getMessageReport6(GetMessageReportRequest6 request, GetMessageReportResponse6Holder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getMessageReport6(request, result, __ctx, true);
    }

    private void getMessageReport6(GetMessageReportRequest6 request, GetMessageReportResponse6Holder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getMessageReport6_name);
        end_getMessageReport6(result, begin_getMessageReport6(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request)
    {
        return begin_getMessageReport6(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, java.util.Map<String, String> __ctx)
    {
        return begin_getMessageReport6(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, Ice.Callback __cb)
    {
        return begin_getMessageReport6(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getMessageReport6(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, Callback_MessageSession_getMessageReport6 __cb)
    {
        return begin_getMessageReport6(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessageReport6 __cb)
    {
        return begin_getMessageReport6(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, IceInternal.Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessageReport6(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, IceInternal.Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMessageReport6(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessageReport6(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMessageReport6(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMessageReport6(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetMessageReportResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getMessageReport6_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getMessageReport6(GetMessageReportRequest6 request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getMessageReport6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getMessageReport6_name, __cb);
        try
        {
            __result.prepare(__getMessageReport6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getMessageReport6(GetMessageReportResponse6Holder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getMessageReport6_name);
        try
        {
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
            result.value = new GetMessageReportResponse6();
            result.value.__read(__is);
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

    public static void __getMessageReport6_completed(Ice.TwowayCallbackArg1UE<GetMessageReportResponse6> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetMessageReportResponse6Holder result = new GetMessageReportResponse6Holder();
        try
        {
            __proxy.end_getMessageReport6(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getMsgReportUnReadCount_name = "getMsgReportUnReadCount";

    public void getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, GetMsgReportUnReadCountResponseHolder result)
        throws KKException
    {
        getMsgReportUnReadCount(request, result, null, false);
    }

    public void getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, GetMsgReportUnReadCountResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getMsgReportUnReadCount(request, result, __ctx, true);
    }

    private void getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, GetMsgReportUnReadCountResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getMsgReportUnReadCount_name);
        end_getMsgReportUnReadCount(result, begin_getMsgReportUnReadCount(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request)
    {
        return begin_getMsgReportUnReadCount(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getMsgReportUnReadCount(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, Ice.Callback __cb)
    {
        return begin_getMsgReportUnReadCount(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getMsgReportUnReadCount(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, Callback_MessageSession_getMsgReportUnReadCount __cb)
    {
        return begin_getMsgReportUnReadCount(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getMsgReportUnReadCount __cb)
    {
        return begin_getMsgReportUnReadCount(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, IceInternal.Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMsgReportUnReadCount(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, IceInternal.Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMsgReportUnReadCount(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMsgReportUnReadCount(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMsgReportUnReadCount(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMsgReportUnReadCount(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetMsgReportUnReadCountResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getMsgReportUnReadCount_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getMsgReportUnReadCount_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getMsgReportUnReadCount_name, __cb);
        try
        {
            __result.prepare(__getMsgReportUnReadCount_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getMsgReportUnReadCount(GetMsgReportUnReadCountResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getMsgReportUnReadCount_name);
        try
        {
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
            result.value = new GetMsgReportUnReadCountResponse();
            result.value.__read(__is);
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

    public static void __getMsgReportUnReadCount_completed(Ice.TwowayCallbackArg1UE<GetMsgReportUnReadCountResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetMsgReportUnReadCountResponseHolder result = new GetMsgReportUnReadCountResponseHolder();
        try
        {
            __proxy.end_getMsgReportUnReadCount(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getSessionConfig_name = "getSessionConfig";

    public void getSessionConfig(GetSessionConfigRequest config, GetSessionConfigResponseHolder result)
        throws KKException
    {
        getSessionConfig(config, result, null, false);
    }

    public void getSessionConfig(GetSessionConfigRequest config, GetSessionConfigResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionConfig(config, result, __ctx, true);
    }

    private void getSessionConfig(GetSessionConfigRequest config, GetSessionConfigResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSessionConfig_name);
        end_getSessionConfig(result, begin_getSessionConfig(config, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest config)
    {
        return begin_getSessionConfig(config, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionConfig(config, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, Ice.Callback __cb)
    {
        return begin_getSessionConfig(config, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionConfig(config, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, Callback_MessageSession_getSessionConfig __cb)
    {
        return begin_getSessionConfig(config, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionConfig __cb)
    {
        return begin_getSessionConfig(config, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionConfig(config, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionConfig(config, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionConfig(config, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionConfig(config, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionConfig(config, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionConfigResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getSessionConfig_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest config, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSessionConfig_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSessionConfig_name, __cb);
        try
        {
            __result.prepare(__getSessionConfig_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            config.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_getSessionConfig(GetSessionConfigResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSessionConfig_name);
        try
        {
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
            result.value = new GetSessionConfigResponse();
            result.value.__read(__is);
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

    public static void __getSessionConfig_completed(Ice.TwowayCallbackArg1UE<GetSessionConfigResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionConfigResponseHolder result = new GetSessionConfigResponseHolder();
        try
        {
            __proxy.end_getSessionConfig(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getSessionInfo_name = "getSessionInfo";

    public void getSessionInfo(GetSessionInfoRequest request, GetSessionInfoResponseHolder result)
        throws KKException
    {
        getSessionInfo(request, result, null, false);
    }

    public void getSessionInfo(GetSessionInfoRequest request, GetSessionInfoResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionInfo(request, result, __ctx, true);
    }

    private void getSessionInfo(GetSessionInfoRequest request, GetSessionInfoResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSessionInfo_name);
        end_getSessionInfo(result, begin_getSessionInfo(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest request)
    {
        return begin_getSessionInfo(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionInfo(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, Ice.Callback __cb)
    {
        return begin_getSessionInfo(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionInfo(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, Callback_MessageSession_getSessionInfo __cb)
    {
        return begin_getSessionInfo(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionInfo __cb)
    {
        return begin_getSessionInfo(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionInfo(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionInfo(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getSessionInfo_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSessionInfo_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSessionInfo_name, __cb);
        try
        {
            __result.prepare(__getSessionInfo_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getSessionInfo(GetSessionInfoResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSessionInfo_name);
        try
        {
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
            result.value = new GetSessionInfoResponse();
            result.value.__read(__is);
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

    public static void __getSessionInfo_completed(Ice.TwowayCallbackArg1UE<GetSessionInfoResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionInfoResponseHolder result = new GetSessionInfoResponseHolder();
        try
        {
            __proxy.end_getSessionInfo(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getSessionInfo6_name = "getSessionInfo6";

    public void getSessionInfo6(GetSessionInfoRequest6 request, GetSessionInfoResponse6Holder result)
        throws KKException
    {
        getSessionInfo6(request, result, null, false);
    }

    public void getSessionInfo6(GetSessionInfoRequest6 request, GetSessionInfoResponse6Holder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionInfo6(request, result, __ctx, true);
    }

    private void getSessionInfo6(GetSessionInfoRequest6 request, GetSessionInfoResponse6Holder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSessionInfo6_name);
        end_getSessionInfo6(result, begin_getSessionInfo6(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request)
    {
        return begin_getSessionInfo6(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionInfo6(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, Ice.Callback __cb)
    {
        return begin_getSessionInfo6(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionInfo6(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, Callback_MessageSession_getSessionInfo6 __cb)
    {
        return begin_getSessionInfo6(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionInfo6 __cb)
    {
        return begin_getSessionInfo6(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionInfo6(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo6(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionInfo6(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo6(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo6(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionInfoResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getSessionInfo6_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSessionInfo6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSessionInfo6_name, __cb);
        try
        {
            __result.prepare(__getSessionInfo6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getSessionInfo6(GetSessionInfoResponse6Holder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSessionInfo6_name);
        try
        {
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
            result.value = new GetSessionInfoResponse6();
            result.value.__read(__is);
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

    public static void __getSessionInfo6_completed(Ice.TwowayCallbackArg1UE<GetSessionInfoResponse6> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionInfoResponse6Holder result = new GetSessionInfoResponse6Holder();
        try
        {
            __proxy.end_getSessionInfo6(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getSessionInfo6e_name = "getSessionInfo6e";

    public void getSessionInfo6e(GetSessionInfo6eRequest request, GetSessionInfo6eResponseHolder result)
        throws KKException
    {
        getSessionInfo6e(request, result, null, false);
    }

    public void getSessionInfo6e(GetSessionInfo6eRequest request, GetSessionInfo6eResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionInfo6e(request, result, __ctx, true);
    }

    private void getSessionInfo6e(GetSessionInfo6eRequest request, GetSessionInfo6eResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSessionInfo6e_name);
        end_getSessionInfo6e(result, begin_getSessionInfo6e(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request)
    {
        return begin_getSessionInfo6e(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionInfo6e(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, Ice.Callback __cb)
    {
        return begin_getSessionInfo6e(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionInfo6e(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, Callback_MessageSession_getSessionInfo6e __cb)
    {
        return begin_getSessionInfo6e(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionInfo6e __cb)
    {
        return begin_getSessionInfo6e(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, IceInternal.Functional_GenericCallback1<GetSessionInfo6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionInfo6e(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, IceInternal.Functional_GenericCallback1<GetSessionInfo6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo6e(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfo6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionInfo6e(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfo6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo6e(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionInfo6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo6e(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionInfo6eResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getSessionInfo6e_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getSessionInfo6e(GetSessionInfo6eRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSessionInfo6e_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSessionInfo6e_name, __cb);
        try
        {
            __result.prepare(__getSessionInfo6e_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getSessionInfo6e(GetSessionInfo6eResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSessionInfo6e_name);
        try
        {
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
            result.value = new GetSessionInfo6eResponse();
            result.value.__read(__is);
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

    public static void __getSessionInfo6e_completed(Ice.TwowayCallbackArg1UE<GetSessionInfo6eResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionInfo6eResponseHolder result = new GetSessionInfo6eResponseHolder();
        try
        {
            __proxy.end_getSessionInfo6e(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getSessionInfoNew6e_name = "getSessionInfoNew6e";

    public void getSessionInfoNew6e(GetSessionInfoNew6eRequest request, GetSessionInfoNew6eResponseHolder result)
        throws KKException
    {
        getSessionInfoNew6e(request, result, null, false);
    }

    public void getSessionInfoNew6e(GetSessionInfoNew6eRequest request, GetSessionInfoNew6eResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionInfoNew6e(request, result, __ctx, true);
    }

    private void getSessionInfoNew6e(GetSessionInfoNew6eRequest request, GetSessionInfoNew6eResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSessionInfoNew6e_name);
        end_getSessionInfoNew6e(result, begin_getSessionInfoNew6e(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request)
    {
        return begin_getSessionInfoNew6e(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionInfoNew6e(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, Ice.Callback __cb)
    {
        return begin_getSessionInfoNew6e(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionInfoNew6e(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, Callback_MessageSession_getSessionInfoNew6e __cb)
    {
        return begin_getSessionInfoNew6e(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionInfoNew6e __cb)
    {
        return begin_getSessionInfoNew6e(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, IceInternal.Functional_GenericCallback1<GetSessionInfoNew6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionInfoNew6e(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, IceInternal.Functional_GenericCallback1<GetSessionInfoNew6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfoNew6e(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoNew6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionInfoNew6e(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoNew6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfoNew6e(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionInfoNew6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfoNew6e(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionInfoNew6eResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getSessionInfoNew6e_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getSessionInfoNew6e(GetSessionInfoNew6eRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSessionInfoNew6e_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSessionInfoNew6e_name, __cb);
        try
        {
            __result.prepare(__getSessionInfoNew6e_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getSessionInfoNew6e(GetSessionInfoNew6eResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSessionInfoNew6e_name);
        try
        {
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
            result.value = new GetSessionInfoNew6eResponse();
            result.value.__read(__is);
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

    public static void __getSessionInfoNew6e_completed(Ice.TwowayCallbackArg1UE<GetSessionInfoNew6eResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionInfoNew6eResponseHolder result = new GetSessionInfoNew6eResponseHolder();
        try
        {
            __proxy.end_getSessionInfoNew6e(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getSessionList_name = "getSessionList";

    public void getSessionList(GetSessionListRequest request, GetSessionListResponseHolder result)
        throws KKException
    {
        getSessionList(request, result, null, false);
    }

    public void getSessionList(GetSessionListRequest request, GetSessionListResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionList(request, result, __ctx, true);
    }

    private void getSessionList(GetSessionListRequest request, GetSessionListResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSessionList_name);
        end_getSessionList(result, begin_getSessionList(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest request)
    {
        return begin_getSessionList(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionList(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest request, Ice.Callback __cb)
    {
        return begin_getSessionList(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionList(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest request, Callback_MessageSession_getSessionList __cb)
    {
        return begin_getSessionList(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionList __cb)
    {
        return begin_getSessionList(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest request, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionList(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest request, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionList(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionList(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionList(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSessionList(GetSessionListRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionList(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getSessionList_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getSessionList(GetSessionListRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSessionList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSessionList_name, __cb);
        try
        {
            __result.prepare(__getSessionList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getSessionList(GetSessionListResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSessionList_name);
        try
        {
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
            result.value = new GetSessionListResponse();
            result.value.__read(__is);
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

    public static void __getSessionList_completed(Ice.TwowayCallbackArg1UE<GetSessionListResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionListResponseHolder result = new GetSessionListResponseHolder();
        try
        {
            __proxy.end_getSessionList(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getSessionList2_name = "getSessionList2";

    public void getSessionList2(GetSessionListRequest request, GetSessionListResponse2Holder result)
        throws KKException
    {
        getSessionList2(request, result, null, false);
    }

    public void getSessionList2(GetSessionListRequest request, GetSessionListResponse2Holder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionList2(request, result, __ctx, true);
    }

    private void getSessionList2(GetSessionListRequest request, GetSessionListResponse2Holder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSessionList2_name);
        end_getSessionList2(result, begin_getSessionList2(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest request)
    {
        return begin_getSessionList2(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionList2(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest request, Ice.Callback __cb)
    {
        return begin_getSessionList2(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionList2(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest request, Callback_MessageSession_getSessionList2 __cb)
    {
        return begin_getSessionList2(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionList2 __cb)
    {
        return begin_getSessionList2(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest request, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionList2(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest request, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionList2(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionList2(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionList2(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSessionList2(GetSessionListRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionList2(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionListResponse2>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getSessionList2_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getSessionList2(GetSessionListRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSessionList2_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSessionList2_name, __cb);
        try
        {
            __result.prepare(__getSessionList2_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getSessionList2(GetSessionListResponse2Holder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSessionList2_name);
        try
        {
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
            result.value = new GetSessionListResponse2();
            result.value.__read(__is);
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

    public static void __getSessionList2_completed(Ice.TwowayCallbackArg1UE<GetSessionListResponse2> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionListResponse2Holder result = new GetSessionListResponse2Holder();
        try
        {
            __proxy.end_getSessionList2(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getSessionListNew_name = "getSessionListNew";

    public void getSessionListNew(GetSessionListRequestNew request, GetSessionListResponseHolder result)
        throws KKException
    {
        getSessionListNew(request, result, null, false);
    }

    public void getSessionListNew(GetSessionListRequestNew request, GetSessionListResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionListNew(request, result, __ctx, true);
    }

    private void getSessionListNew(GetSessionListRequestNew request, GetSessionListResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSessionListNew_name);
        end_getSessionListNew(result, begin_getSessionListNew(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew request)
    {
        return begin_getSessionListNew(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionListNew(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, Ice.Callback __cb)
    {
        return begin_getSessionListNew(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionListNew(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, Callback_MessageSession_getSessionListNew __cb)
    {
        return begin_getSessionListNew(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionListNew __cb)
    {
        return begin_getSessionListNew(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionListNew(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionListNew(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionListNew(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionListNew(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionListNew(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getSessionListNew_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSessionListNew_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSessionListNew_name, __cb);
        try
        {
            __result.prepare(__getSessionListNew_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getSessionListNew(GetSessionListResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSessionListNew_name);
        try
        {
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
            result.value = new GetSessionListResponse();
            result.value.__read(__is);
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

    public static void __getSessionListNew_completed(Ice.TwowayCallbackArg1UE<GetSessionListResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionListResponseHolder result = new GetSessionListResponseHolder();
        try
        {
            __proxy.end_getSessionListNew(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getSessionListNew6e_name = "getSessionListNew6e";

    public void getSessionListNew6e(GetSessionList6eRequestNew request, GetSessionList6eResponseHolder result)
        throws KKException
    {
        getSessionListNew6e(request, result, null, false);
    }

    public void getSessionListNew6e(GetSessionList6eRequestNew request, GetSessionList6eResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionListNew6e(request, result, __ctx, true);
    }

    private void getSessionListNew6e(GetSessionList6eRequestNew request, GetSessionList6eResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSessionListNew6e_name);
        end_getSessionListNew6e(result, begin_getSessionListNew6e(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request)
    {
        return begin_getSessionListNew6e(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionListNew6e(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, Ice.Callback __cb)
    {
        return begin_getSessionListNew6e(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionListNew6e(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, Callback_MessageSession_getSessionListNew6e __cb)
    {
        return begin_getSessionListNew6e(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionListNew6e __cb)
    {
        return begin_getSessionListNew6e(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, IceInternal.Functional_GenericCallback1<GetSessionList6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionListNew6e(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, IceInternal.Functional_GenericCallback1<GetSessionList6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionListNew6e(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionList6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionListNew6e(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionList6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionListNew6e(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionList6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionListNew6e(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionList6eResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getSessionListNew6e_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getSessionListNew6e(GetSessionList6eRequestNew request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSessionListNew6e_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSessionListNew6e_name, __cb);
        try
        {
            __result.prepare(__getSessionListNew6e_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getSessionListNew6e(GetSessionList6eResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSessionListNew6e_name);
        try
        {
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
            result.value = new GetSessionList6eResponse();
            result.value.__read(__is);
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

    public static void __getSessionListNew6e_completed(Ice.TwowayCallbackArg1UE<GetSessionList6eResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionList6eResponseHolder result = new GetSessionList6eResponseHolder();
        try
        {
            __proxy.end_getSessionListNew6e(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getSessionMember_name = "getSessionMember";

    public void getSessionMember(GetSessionMemberRequest request, GetSessionMemberResponseHolder result)
        throws KKException
    {
        getSessionMember(request, result, null, false);
    }

    public void getSessionMember(GetSessionMemberRequest request, GetSessionMemberResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionMember(request, result, __ctx, true);
    }

    private void getSessionMember(GetSessionMemberRequest request, GetSessionMemberResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSessionMember_name);
        end_getSessionMember(result, begin_getSessionMember(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSessionMember(GetSessionMemberRequest request)
    {
        return begin_getSessionMember(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionMember(GetSessionMemberRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionMember(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionMember(GetSessionMemberRequest request, Ice.Callback __cb)
    {
        return begin_getSessionMember(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMember(GetSessionMemberRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionMember(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMember(GetSessionMemberRequest request, Callback_MessageSession_getSessionMember __cb)
    {
        return begin_getSessionMember(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMember(GetSessionMemberRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMember __cb)
    {
        return begin_getSessionMember(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMember(GetSessionMemberRequest request, IceInternal.Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMember(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionMember(GetSessionMemberRequest request, IceInternal.Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMember(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionMember(GetSessionMemberRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMember(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionMember(GetSessionMemberRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMember(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSessionMember(GetSessionMemberRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMember(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionMemberResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getSessionMember_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getSessionMember(GetSessionMemberRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSessionMember_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSessionMember_name, __cb);
        try
        {
            __result.prepare(__getSessionMember_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getSessionMember(GetSessionMemberResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSessionMember_name);
        try
        {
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
            result.value = new GetSessionMemberResponse();
            result.value.__read(__is);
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

    public static void __getSessionMember_completed(Ice.TwowayCallbackArg1UE<GetSessionMemberResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionMemberResponseHolder result = new GetSessionMemberResponseHolder();
        try
        {
            __proxy.end_getSessionMember(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getSessionMessage_name = "getSessionMessage";

    public void getSessionMessage(GetSessionMessageRequest request, GetSessionMessageResponseHolder result)
        throws KKException
    {
        getSessionMessage(request, result, null, false);
    }

    public void getSessionMessage(GetSessionMessageRequest request, GetSessionMessageResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionMessage(request, result, __ctx, true);
    }

    private void getSessionMessage(GetSessionMessageRequest request, GetSessionMessageResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSessionMessage_name);
        end_getSessionMessage(result, begin_getSessionMessage(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSessionMessage(GetSessionMessageRequest request)
    {
        return begin_getSessionMessage(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionMessage(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, Ice.Callback __cb)
    {
        return begin_getSessionMessage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionMessage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, Callback_MessageSession_getSessionMessage __cb)
    {
        return begin_getSessionMessage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMessage __cb)
    {
        return begin_getSessionMessage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, IceInternal.Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMessage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, IceInternal.Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMessage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessage(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getSessionMessage_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getSessionMessage(GetSessionMessageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSessionMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSessionMessage_name, __cb);
        try
        {
            __result.prepare(__getSessionMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getSessionMessage(GetSessionMessageResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSessionMessage_name);
        try
        {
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
            result.value = new GetSessionMessageResponse();
            result.value.__read(__is);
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

    public static void __getSessionMessage_completed(Ice.TwowayCallbackArg1UE<GetSessionMessageResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionMessageResponseHolder result = new GetSessionMessageResponseHolder();
        try
        {
            __proxy.end_getSessionMessage(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getSessionMessage6e_name = "getSessionMessage6e";

    public void getSessionMessage6e(GetSessionMessage6eRequest request, GetSessionMessage6eResponseHolder result)
        throws KKException
    {
        getSessionMessage6e(request, result, null, false);
    }

    public void getSessionMessage6e(GetSessionMessage6eRequest request, GetSessionMessage6eResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionMessage6e(request, result, __ctx, true);
    }

    private void getSessionMessage6e(GetSessionMessage6eRequest request, GetSessionMessage6eResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSessionMessage6e_name);
        end_getSessionMessage6e(result, begin_getSessionMessage6e(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request)
    {
        return begin_getSessionMessage6e(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionMessage6e(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, Ice.Callback __cb)
    {
        return begin_getSessionMessage6e(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionMessage6e(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, Callback_MessageSession_getSessionMessage6e __cb)
    {
        return begin_getSessionMessage6e(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMessage6e __cb)
    {
        return begin_getSessionMessage6e(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, IceInternal.Functional_GenericCallback1<GetSessionMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMessage6e(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, IceInternal.Functional_GenericCallback1<GetSessionMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessage6e(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMessage6e(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessage6e(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessage6e(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionMessage6eResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getSessionMessage6e_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getSessionMessage6e(GetSessionMessage6eRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSessionMessage6e_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSessionMessage6e_name, __cb);
        try
        {
            __result.prepare(__getSessionMessage6e_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getSessionMessage6e(GetSessionMessage6eResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSessionMessage6e_name);
        try
        {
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
            result.value = new GetSessionMessage6eResponse();
            result.value.__read(__is);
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

    public static void __getSessionMessage6e_completed(Ice.TwowayCallbackArg1UE<GetSessionMessage6eResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionMessage6eResponseHolder result = new GetSessionMessage6eResponseHolder();
        try
        {
            __proxy.end_getSessionMessage6e(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __getSessionMessagePage_name = "getSessionMessagePage";

    public void getSessionMessagePage(GetSessionMessagePageRequest request, GetSessionMessagePageResponseHolder result)
        throws KKException
    {
        getSessionMessagePage(request, result, null, false);
    }

    public void getSessionMessagePage(GetSessionMessagePageRequest request, GetSessionMessagePageResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionMessagePage(request, result, __ctx, true);
    }

    private void getSessionMessagePage(GetSessionMessagePageRequest request, GetSessionMessagePageResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSessionMessagePage_name);
        end_getSessionMessagePage(result, begin_getSessionMessagePage(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request)
    {
        return begin_getSessionMessagePage(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionMessagePage(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, Ice.Callback __cb)
    {
        return begin_getSessionMessagePage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionMessagePage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, Callback_MessageSession_getSessionMessagePage __cb)
    {
        return begin_getSessionMessagePage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMessagePage __cb)
    {
        return begin_getSessionMessagePage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, IceInternal.Functional_GenericCallback1<GetSessionMessagePageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMessagePage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, IceInternal.Functional_GenericCallback1<GetSessionMessagePageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessagePage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionMessagePageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMessagePage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionMessagePageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessagePage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionMessagePageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessagePage(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionMessagePageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__getSessionMessagePage_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_getSessionMessagePage(GetSessionMessagePageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSessionMessagePage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSessionMessagePage_name, __cb);
        try
        {
            __result.prepare(__getSessionMessagePage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_getSessionMessagePage(GetSessionMessagePageResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSessionMessagePage_name);
        try
        {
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
            result.value = new GetSessionMessagePageResponse();
            result.value.__read(__is);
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

    public static void __getSessionMessagePage_completed(Ice.TwowayCallbackArg1UE<GetSessionMessagePageResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionMessagePageResponseHolder result = new GetSessionMessagePageResponseHolder();
        try
        {
            __proxy.end_getSessionMessagePage(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __queryCustomEmoji_name = "queryCustomEmoji";

    public void queryCustomEmoji(QueryCustomEmojiRequest request, QueryCustomEmojiResponseHolder response)
        throws KKException
    {
        queryCustomEmoji(request, response, null, false);
    }

    public void queryCustomEmoji(QueryCustomEmojiRequest request, QueryCustomEmojiResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryCustomEmoji(request, response, __ctx, true);
    }

    private void queryCustomEmoji(QueryCustomEmojiRequest request, QueryCustomEmojiResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__queryCustomEmoji_name);
        end_queryCustomEmoji(response, begin_queryCustomEmoji(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request)
    {
        return begin_queryCustomEmoji(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_queryCustomEmoji(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, Ice.Callback __cb)
    {
        return begin_queryCustomEmoji(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryCustomEmoji(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, Callback_MessageSession_queryCustomEmoji __cb)
    {
        return begin_queryCustomEmoji(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_queryCustomEmoji __cb)
    {
        return begin_queryCustomEmoji(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, IceInternal.Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryCustomEmoji(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, IceInternal.Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryCustomEmoji(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryCustomEmoji(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryCustomEmoji(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryCustomEmoji(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<QueryCustomEmojiResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__queryCustomEmoji_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__queryCustomEmoji_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__queryCustomEmoji_name, __cb);
        try
        {
            __result.prepare(__queryCustomEmoji_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_queryCustomEmoji(QueryCustomEmojiResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __queryCustomEmoji_name);
        try
        {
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
            response.value = new QueryCustomEmojiResponse();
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

    public static void __queryCustomEmoji_completed(Ice.TwowayCallbackArg1UE<QueryCustomEmojiResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        QueryCustomEmojiResponseHolder response = new QueryCustomEmojiResponseHolder();
        try
        {
            __proxy.end_queryCustomEmoji(response, __result);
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
        __cb.response(response.value);
    }

    private static final String __readSessionMessage_name = "readSessionMessage";

    public void readSessionMessage(ReadSessionMessageRequest request, ReadSessionMessageResponseHolder result)
        throws KKException
    {
        readSessionMessage(request, result, null, false);
    }

    public void readSessionMessage(ReadSessionMessageRequest request, ReadSessionMessageResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readSessionMessage(request, result, __ctx, true);
    }

    private void readSessionMessage(ReadSessionMessageRequest request, ReadSessionMessageResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__readSessionMessage_name);
        end_readSessionMessage(result, begin_readSessionMessage(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request)
    {
        return begin_readSessionMessage(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_readSessionMessage(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, Ice.Callback __cb)
    {
        return begin_readSessionMessage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readSessionMessage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, Callback_MessageSession_readSessionMessage __cb)
    {
        return begin_readSessionMessage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_readSessionMessage __cb)
    {
        return begin_readSessionMessage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, IceInternal.Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readSessionMessage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, IceInternal.Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readSessionMessage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readSessionMessage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readSessionMessage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readSessionMessage(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<ReadSessionMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__readSessionMessage_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__readSessionMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__readSessionMessage_name, __cb);
        try
        {
            __result.prepare(__readSessionMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_readSessionMessage(ReadSessionMessageResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __readSessionMessage_name);
        try
        {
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
            result.value = new ReadSessionMessageResponse();
            result.value.__read(__is);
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

    public static void __readSessionMessage_completed(Ice.TwowayCallbackArg1UE<ReadSessionMessageResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        ReadSessionMessageResponseHolder result = new ReadSessionMessageResponseHolder();
        try
        {
            __proxy.end_readSessionMessage(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __removeCustomEmoji_name = "removeCustomEmoji";

    public void removeCustomEmoji(RemoveCustomEmojiRequest request, RemoveCustomEmojiResponseHolder response)
        throws KKException
    {
        removeCustomEmoji(request, response, null, false);
    }

    public void removeCustomEmoji(RemoveCustomEmojiRequest request, RemoveCustomEmojiResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        removeCustomEmoji(request, response, __ctx, true);
    }

    private void removeCustomEmoji(RemoveCustomEmojiRequest request, RemoveCustomEmojiResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__removeCustomEmoji_name);
        end_removeCustomEmoji(response, begin_removeCustomEmoji(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request)
    {
        return begin_removeCustomEmoji(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_removeCustomEmoji(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, Ice.Callback __cb)
    {
        return begin_removeCustomEmoji(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_removeCustomEmoji(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, Callback_MessageSession_removeCustomEmoji __cb)
    {
        return begin_removeCustomEmoji(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_removeCustomEmoji __cb)
    {
        return begin_removeCustomEmoji(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, IceInternal.Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_removeCustomEmoji(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, IceInternal.Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_removeCustomEmoji(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_removeCustomEmoji(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_removeCustomEmoji(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_removeCustomEmoji(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<RemoveCustomEmojiResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__removeCustomEmoji_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__removeCustomEmoji_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__removeCustomEmoji_name, __cb);
        try
        {
            __result.prepare(__removeCustomEmoji_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_removeCustomEmoji(RemoveCustomEmojiResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __removeCustomEmoji_name);
        try
        {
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
            response.value = new RemoveCustomEmojiResponse();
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

    public static void __removeCustomEmoji_completed(Ice.TwowayCallbackArg1UE<RemoveCustomEmojiResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        RemoveCustomEmojiResponseHolder response = new RemoveCustomEmojiResponseHolder();
        try
        {
            __proxy.end_removeCustomEmoji(response, __result);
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
        __cb.response(response.value);
    }

    private static final String __resetAutoReply_name = "resetAutoReply";

    public void resetAutoReply(ResetAutoReplyRequest request, ResetAutoReplyResponseHolder result)
        throws KKException
    {
        resetAutoReply(request, result, null, false);
    }

    public void resetAutoReply(ResetAutoReplyRequest request, ResetAutoReplyResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        resetAutoReply(request, result, __ctx, true);
    }

    private void resetAutoReply(ResetAutoReplyRequest request, ResetAutoReplyResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__resetAutoReply_name);
        end_resetAutoReply(result, begin_resetAutoReply(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request)
    {
        return begin_resetAutoReply(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_resetAutoReply(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, Ice.Callback __cb)
    {
        return begin_resetAutoReply(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_resetAutoReply(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, Callback_MessageSession_resetAutoReply __cb)
    {
        return begin_resetAutoReply(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_resetAutoReply __cb)
    {
        return begin_resetAutoReply(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, IceInternal.Functional_GenericCallback1<ResetAutoReplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_resetAutoReply(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, IceInternal.Functional_GenericCallback1<ResetAutoReplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_resetAutoReply(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ResetAutoReplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_resetAutoReply(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ResetAutoReplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_resetAutoReply(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ResetAutoReplyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_resetAutoReply(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<ResetAutoReplyResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__resetAutoReply_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_resetAutoReply(ResetAutoReplyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__resetAutoReply_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__resetAutoReply_name, __cb);
        try
        {
            __result.prepare(__resetAutoReply_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_resetAutoReply(ResetAutoReplyResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __resetAutoReply_name);
        try
        {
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
            result.value = new ResetAutoReplyResponse();
            result.value.__read(__is);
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

    public static void __resetAutoReply_completed(Ice.TwowayCallbackArg1UE<ResetAutoReplyResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        ResetAutoReplyResponseHolder result = new ResetAutoReplyResponseHolder();
        try
        {
            __proxy.end_resetAutoReply(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __saveCustomEmoji_name = "saveCustomEmoji";

    public void saveCustomEmoji(SaveCustomEmojiRequest request, SaveCustomEmojiResponseHolder result)
        throws KKException
    {
        saveCustomEmoji(request, result, null, false);
    }

    public void saveCustomEmoji(SaveCustomEmojiRequest request, SaveCustomEmojiResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        saveCustomEmoji(request, result, __ctx, true);
    }

    private void saveCustomEmoji(SaveCustomEmojiRequest request, SaveCustomEmojiResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__saveCustomEmoji_name);
        end_saveCustomEmoji(result, begin_saveCustomEmoji(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request)
    {
        return begin_saveCustomEmoji(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_saveCustomEmoji(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, Ice.Callback __cb)
    {
        return begin_saveCustomEmoji(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_saveCustomEmoji(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, Callback_MessageSession_saveCustomEmoji __cb)
    {
        return begin_saveCustomEmoji(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_saveCustomEmoji __cb)
    {
        return begin_saveCustomEmoji(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_saveCustomEmoji(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_saveCustomEmoji(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_saveCustomEmoji(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_saveCustomEmoji(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_saveCustomEmoji(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<SaveCustomEmojiResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__saveCustomEmoji_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__saveCustomEmoji_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__saveCustomEmoji_name, __cb);
        try
        {
            __result.prepare(__saveCustomEmoji_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_saveCustomEmoji(SaveCustomEmojiResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __saveCustomEmoji_name);
        try
        {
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
            result.value = new SaveCustomEmojiResponse();
            result.value.__read(__is);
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

    public static void __saveCustomEmoji_completed(Ice.TwowayCallbackArg1UE<SaveCustomEmojiResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SaveCustomEmojiResponseHolder result = new SaveCustomEmojiResponseHolder();
        try
        {
            __proxy.end_saveCustomEmoji(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __searchMessageReport_name = "searchMessageReport";

    public void searchMessageReport(SearchMessageReportRequest request, SearchMessageReportResponseHolder result)
        throws KKException
    {
        searchMessageReport(request, result, null, false);
    }

    public void searchMessageReport(SearchMessageReportRequest request, SearchMessageReportResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        searchMessageReport(request, result, __ctx, true);
    }

    private void searchMessageReport(SearchMessageReportRequest request, SearchMessageReportResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__searchMessageReport_name);
        end_searchMessageReport(result, begin_searchMessageReport(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest request)
    {
        return begin_searchMessageReport(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_searchMessageReport(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, Ice.Callback __cb)
    {
        return begin_searchMessageReport(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_searchMessageReport(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, Callback_MessageSession_searchMessageReport __cb)
    {
        return begin_searchMessageReport(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_searchMessageReport __cb)
    {
        return begin_searchMessageReport(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_searchMessageReport(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_searchMessageReport(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_searchMessageReport(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_searchMessageReport(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_searchMessageReport(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<SearchMessageReportResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__searchMessageReport_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__searchMessageReport_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__searchMessageReport_name, __cb);
        try
        {
            __result.prepare(__searchMessageReport_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_searchMessageReport(SearchMessageReportResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __searchMessageReport_name);
        try
        {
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
            result.value = new SearchMessageReportResponse();
            result.value.__read(__is);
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

    public static void __searchMessageReport_completed(Ice.TwowayCallbackArg1UE<SearchMessageReportResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SearchMessageReportResponseHolder result = new SearchMessageReportResponseHolder();
        try
        {
            __proxy.end_searchMessageReport(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __sendMessageForServer_name = "sendMessageForServer";

    public void sendMessageForServer(SendMessageForServerRequest request, SendMessageForServerResponseHolder result)
        throws KKException
    {
        sendMessageForServer(request, result, null, false);
    }

    public void sendMessageForServer(SendMessageForServerRequest request, SendMessageForServerResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendMessageForServer(request, result, __ctx, true);
    }

    private void sendMessageForServer(SendMessageForServerRequest request, SendMessageForServerResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__sendMessageForServer_name);
        end_sendMessageForServer(result, begin_sendMessageForServer(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request)
    {
        return begin_sendMessageForServer(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_sendMessageForServer(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, Ice.Callback __cb)
    {
        return begin_sendMessageForServer(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendMessageForServer(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, Callback_MessageSession_sendMessageForServer __cb)
    {
        return begin_sendMessageForServer(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_sendMessageForServer __cb)
    {
        return begin_sendMessageForServer(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, IceInternal.Functional_GenericCallback1<SendMessageForServerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendMessageForServer(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, IceInternal.Functional_GenericCallback1<SendMessageForServerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageForServer(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendMessageForServerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendMessageForServer(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendMessageForServerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageForServer(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SendMessageForServerResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageForServer(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<SendMessageForServerResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__sendMessageForServer_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_sendMessageForServer(SendMessageForServerRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__sendMessageForServer_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendMessageForServer_name, __cb);
        try
        {
            __result.prepare(__sendMessageForServer_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_sendMessageForServer(SendMessageForServerResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __sendMessageForServer_name);
        try
        {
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
            result.value = new SendMessageForServerResponse();
            result.value.__read(__is);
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

    public static void __sendMessageForServer_completed(Ice.TwowayCallbackArg1UE<SendMessageForServerResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SendMessageForServerResponseHolder result = new SendMessageForServerResponseHolder();
        try
        {
            __proxy.end_sendMessageForServer(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __sendMessageReport_name = "sendMessageReport";

    public void sendMessageReport(SendMessageReportRequest request, SendMessageReportResponseHolder result)
        throws KKException
    {
        sendMessageReport(request, result, null, false);
    }

    public void sendMessageReport(SendMessageReportRequest request, SendMessageReportResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendMessageReport(request, result, __ctx, true);
    }

    private void sendMessageReport(SendMessageReportRequest request, SendMessageReportResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__sendMessageReport_name);
        end_sendMessageReport(result, begin_sendMessageReport(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest request)
    {
        return begin_sendMessageReport(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_sendMessageReport(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest request, Ice.Callback __cb)
    {
        return begin_sendMessageReport(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendMessageReport(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest request, Callback_MessageSession_sendMessageReport __cb)
    {
        return begin_sendMessageReport(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_sendMessageReport __cb)
    {
        return begin_sendMessageReport(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest request, IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendMessageReport(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest request, IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendMessageReport(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<SendMessageReportResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__sendMessageReport_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__sendMessageReport_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendMessageReport_name, __cb);
        try
        {
            __result.prepare(__sendMessageReport_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_sendMessageReport(SendMessageReportResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __sendMessageReport_name);
        try
        {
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
            result.value = new SendMessageReportResponse();
            result.value.__read(__is);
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

    public static void __sendMessageReport_completed(Ice.TwowayCallbackArg1UE<SendMessageReportResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SendMessageReportResponseHolder result = new SendMessageReportResponseHolder();
        try
        {
            __proxy.end_sendMessageReport(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __sendMessageReport6_name = "sendMessageReport6";

    public void sendMessageReport6(SendMessageReportRequest request, SendMessageReportResponse6Holder result)
        throws KKException
    {
        sendMessageReport6(request, result, null, false);
    }

    public void sendMessageReport6(SendMessageReportRequest request, SendMessageReportResponse6Holder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendMessageReport6(request, result, __ctx, true);
    }

    private void sendMessageReport6(SendMessageReportRequest request, SendMessageReportResponse6Holder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__sendMessageReport6_name);
        end_sendMessageReport6(result, begin_sendMessageReport6(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest request)
    {
        return begin_sendMessageReport6(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_sendMessageReport6(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, Ice.Callback __cb)
    {
        return begin_sendMessageReport6(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendMessageReport6(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, Callback_MessageSession_sendMessageReport6 __cb)
    {
        return begin_sendMessageReport6(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_sendMessageReport6 __cb)
    {
        return begin_sendMessageReport6(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, IceInternal.Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendMessageReport6(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, IceInternal.Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport6(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendMessageReport6(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport6(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport6(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<SendMessageReportResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__sendMessageReport6_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__sendMessageReport6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendMessageReport6_name, __cb);
        try
        {
            __result.prepare(__sendMessageReport6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_sendMessageReport6(SendMessageReportResponse6Holder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __sendMessageReport6_name);
        try
        {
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
            result.value = new SendMessageReportResponse6();
            result.value.__read(__is);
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

    public static void __sendMessageReport6_completed(Ice.TwowayCallbackArg1UE<SendMessageReportResponse6> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SendMessageReportResponse6Holder result = new SendMessageReportResponse6Holder();
        try
        {
            __proxy.end_sendMessageReport6(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __setSessionConfig_name = "setSessionConfig";

    public void setSessionConfig(SetSessionConfigRequest config, SetSessionConfigResponseHolder result)
        throws KKException
    {
        setSessionConfig(config, result, null, false);
    }

    public void setSessionConfig(SetSessionConfigRequest config, SetSessionConfigResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        setSessionConfig(config, result, __ctx, true);
    }

    private void setSessionConfig(SetSessionConfigRequest config, SetSessionConfigResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__setSessionConfig_name);
        end_setSessionConfig(result, begin_setSessionConfig(config, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_setSessionConfig(SetSessionConfigRequest config)
    {
        return begin_setSessionConfig(config, null, false, false, null);
    }

    public Ice.AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, java.util.Map<String, String> __ctx)
    {
        return begin_setSessionConfig(config, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, Ice.Callback __cb)
    {
        return begin_setSessionConfig(config, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setSessionConfig(config, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, Callback_MessageSession_setSessionConfig __cb)
    {
        return begin_setSessionConfig(config, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, java.util.Map<String, String> __ctx, Callback_MessageSession_setSessionConfig __cb)
    {
        return begin_setSessionConfig(config, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, IceInternal.Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setSessionConfig(config, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, IceInternal.Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setSessionConfig(config, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setSessionConfig(config, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setSessionConfig(config, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setSessionConfig(config, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<SetSessionConfigResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__setSessionConfig_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_setSessionConfig(SetSessionConfigRequest config, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__setSessionConfig_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__setSessionConfig_name, __cb);
        try
        {
            __result.prepare(__setSessionConfig_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            config.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_setSessionConfig(SetSessionConfigResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __setSessionConfig_name);
        try
        {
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
            result.value = new SetSessionConfigResponse();
            result.value.__read(__is);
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

    public static void __setSessionConfig_completed(Ice.TwowayCallbackArg1UE<SetSessionConfigResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SetSessionConfigResponseHolder result = new SetSessionConfigResponseHolder();
        try
        {
            __proxy.end_setSessionConfig(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __setTopSession_name = "setTopSession";

    public void setTopSession(SetTopSessionRequest request, SetTopSessionResponseHolder result)
        throws KKException
    {
        setTopSession(request, result, null, false);
    }

    public void setTopSession(SetTopSessionRequest request, SetTopSessionResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        setTopSession(request, result, __ctx, true);
    }

    private void setTopSession(SetTopSessionRequest request, SetTopSessionResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__setTopSession_name);
        end_setTopSession(result, begin_setTopSession(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_setTopSession(SetTopSessionRequest request)
    {
        return begin_setTopSession(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_setTopSession(SetTopSessionRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_setTopSession(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_setTopSession(SetTopSessionRequest request, Ice.Callback __cb)
    {
        return begin_setTopSession(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setTopSession(SetTopSessionRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setTopSession(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_setTopSession(SetTopSessionRequest request, Callback_MessageSession_setTopSession __cb)
    {
        return begin_setTopSession(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setTopSession(SetTopSessionRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_setTopSession __cb)
    {
        return begin_setTopSession(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_setTopSession(SetTopSessionRequest request, IceInternal.Functional_GenericCallback1<SetTopSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setTopSession(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setTopSession(SetTopSessionRequest request, IceInternal.Functional_GenericCallback1<SetTopSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setTopSession(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_setTopSession(SetTopSessionRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetTopSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setTopSession(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setTopSession(SetTopSessionRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetTopSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setTopSession(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_setTopSession(SetTopSessionRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SetTopSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setTopSession(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<SetTopSessionResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__setTopSession_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_setTopSession(SetTopSessionRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__setTopSession_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__setTopSession_name, __cb);
        try
        {
            __result.prepare(__setTopSession_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_setTopSession(SetTopSessionResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __setTopSession_name);
        try
        {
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
            result.value = new SetTopSessionResponse();
            result.value.__read(__is);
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

    public static void __setTopSession_completed(Ice.TwowayCallbackArg1UE<SetTopSessionResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SetTopSessionResponseHolder result = new SetTopSessionResponseHolder();
        try
        {
            __proxy.end_setTopSession(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __sortCustomEmoji_name = "sortCustomEmoji";

    public void sortCustomEmoji(SortCustomEmojiRequest request, SortCustomEmojiResponseHolder response)
        throws KKException
    {
        sortCustomEmoji(request, response, null, false);
    }

    public void sortCustomEmoji(SortCustomEmojiRequest request, SortCustomEmojiResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sortCustomEmoji(request, response, __ctx, true);
    }

    private void sortCustomEmoji(SortCustomEmojiRequest request, SortCustomEmojiResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__sortCustomEmoji_name);
        end_sortCustomEmoji(response, begin_sortCustomEmoji(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request)
    {
        return begin_sortCustomEmoji(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_sortCustomEmoji(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, Ice.Callback __cb)
    {
        return begin_sortCustomEmoji(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sortCustomEmoji(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, Callback_MessageSession_sortCustomEmoji __cb)
    {
        return begin_sortCustomEmoji(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_sortCustomEmoji __cb)
    {
        return begin_sortCustomEmoji(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, IceInternal.Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sortCustomEmoji(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, IceInternal.Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sortCustomEmoji(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sortCustomEmoji(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sortCustomEmoji(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sortCustomEmoji(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<SortCustomEmojiResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__sortCustomEmoji_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__sortCustomEmoji_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sortCustomEmoji_name, __cb);
        try
        {
            __result.prepare(__sortCustomEmoji_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_sortCustomEmoji(SortCustomEmojiResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __sortCustomEmoji_name);
        try
        {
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
            response.value = new SortCustomEmojiResponse();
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

    public static void __sortCustomEmoji_completed(Ice.TwowayCallbackArg1UE<SortCustomEmojiResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SortCustomEmojiResponseHolder response = new SortCustomEmojiResponseHolder();
        try
        {
            __proxy.end_sortCustomEmoji(response, __result);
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
        __cb.response(response.value);
    }

    private static final String __subEmojiPackage_name = "subEmojiPackage";

    public void subEmojiPackage(SubEmojiPackageRequest request, SubEmojiPackageResponseHolder response)
        throws KKException
    {
        subEmojiPackage(request, response, null, false);
    }

    public void subEmojiPackage(SubEmojiPackageRequest request, SubEmojiPackageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        subEmojiPackage(request, response, __ctx, true);
    }

    private void subEmojiPackage(SubEmojiPackageRequest request, SubEmojiPackageResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__subEmojiPackage_name);
        end_subEmojiPackage(response, begin_subEmojiPackage(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request)
    {
        return begin_subEmojiPackage(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_subEmojiPackage(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, Ice.Callback __cb)
    {
        return begin_subEmojiPackage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_subEmojiPackage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, Callback_MessageSession_subEmojiPackage __cb)
    {
        return begin_subEmojiPackage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_subEmojiPackage __cb)
    {
        return begin_subEmojiPackage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, IceInternal.Functional_GenericCallback1<SubEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_subEmojiPackage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, IceInternal.Functional_GenericCallback1<SubEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_subEmojiPackage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SubEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_subEmojiPackage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SubEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_subEmojiPackage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SubEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_subEmojiPackage(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<SubEmojiPackageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__subEmojiPackage_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_subEmojiPackage(SubEmojiPackageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__subEmojiPackage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__subEmojiPackage_name, __cb);
        try
        {
            __result.prepare(__subEmojiPackage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_subEmojiPackage(SubEmojiPackageResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __subEmojiPackage_name);
        try
        {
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
            response.value = new SubEmojiPackageResponse();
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

    public static void __subEmojiPackage_completed(Ice.TwowayCallbackArg1UE<SubEmojiPackageResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SubEmojiPackageResponseHolder response = new SubEmojiPackageResponseHolder();
        try
        {
            __proxy.end_subEmojiPackage(response, __result);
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
        __cb.response(response.value);
    }

    private static final String __switchMessageOff_name = "switchMessageOff";

    public void switchMessageOff(SwitchMessageOffRequest request, SwitchMessageOffResponseHolder result)
        throws KKException
    {
        switchMessageOff(request, result, null, false);
    }

    public void switchMessageOff(SwitchMessageOffRequest request, SwitchMessageOffResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        switchMessageOff(request, result, __ctx, true);
    }

    private void switchMessageOff(SwitchMessageOffRequest request, SwitchMessageOffResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__switchMessageOff_name);
        end_switchMessageOff(result, begin_switchMessageOff(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request)
    {
        return begin_switchMessageOff(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_switchMessageOff(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, Ice.Callback __cb)
    {
        return begin_switchMessageOff(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_switchMessageOff(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, Callback_MessageSession_switchMessageOff __cb)
    {
        return begin_switchMessageOff(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_switchMessageOff __cb)
    {
        return begin_switchMessageOff(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, IceInternal.Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_switchMessageOff(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, IceInternal.Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_switchMessageOff(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_switchMessageOff(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_switchMessageOff(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_switchMessageOff(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<SwitchMessageOffResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__switchMessageOff_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_switchMessageOff(SwitchMessageOffRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__switchMessageOff_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__switchMessageOff_name, __cb);
        try
        {
            __result.prepare(__switchMessageOff_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_switchMessageOff(SwitchMessageOffResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __switchMessageOff_name);
        try
        {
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
            result.value = new SwitchMessageOffResponse();
            result.value.__read(__is);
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

    public static void __switchMessageOff_completed(Ice.TwowayCallbackArg1UE<SwitchMessageOffResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SwitchMessageOffResponseHolder result = new SwitchMessageOffResponseHolder();
        try
        {
            __proxy.end_switchMessageOff(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __switchMessageOn_name = "switchMessageOn";

    public void switchMessageOn(SwitchMessageOnRequest request, SwitchMessageOnResponseHolder result)
        throws KKException
    {
        switchMessageOn(request, result, null, false);
    }

    public void switchMessageOn(SwitchMessageOnRequest request, SwitchMessageOnResponseHolder result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        switchMessageOn(request, result, __ctx, true);
    }

    private void switchMessageOn(SwitchMessageOnRequest request, SwitchMessageOnResponseHolder result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__switchMessageOn_name);
        end_switchMessageOn(result, begin_switchMessageOn(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request)
    {
        return begin_switchMessageOn(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_switchMessageOn(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, Ice.Callback __cb)
    {
        return begin_switchMessageOn(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_switchMessageOn(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, Callback_MessageSession_switchMessageOn __cb)
    {
        return begin_switchMessageOn(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_switchMessageOn __cb)
    {
        return begin_switchMessageOn(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, IceInternal.Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_switchMessageOn(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, IceInternal.Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_switchMessageOn(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_switchMessageOn(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_switchMessageOn(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_switchMessageOn(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<SwitchMessageOnResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__switchMessageOn_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_switchMessageOn(SwitchMessageOnRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__switchMessageOn_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__switchMessageOn_name, __cb);
        try
        {
            __result.prepare(__switchMessageOn_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_switchMessageOn(SwitchMessageOnResponseHolder result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __switchMessageOn_name);
        try
        {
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
            result.value = new SwitchMessageOnResponse();
            result.value.__read(__is);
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

    public static void __switchMessageOn_completed(Ice.TwowayCallbackArg1UE<SwitchMessageOnResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SwitchMessageOnResponseHolder result = new SwitchMessageOnResponseHolder();
        try
        {
            __proxy.end_switchMessageOn(result, __result);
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
        __cb.response(result.value);
    }

    private static final String __syncEmojiPackage_name = "syncEmojiPackage";

    public void syncEmojiPackage(SyncEmojiPackageRequest request, SyncEmojiPackageResponseHolder response)
        throws KKException
    {
        syncEmojiPackage(request, response, null, false);
    }

    public void syncEmojiPackage(SyncEmojiPackageRequest request, SyncEmojiPackageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        syncEmojiPackage(request, response, __ctx, true);
    }

    private void syncEmojiPackage(SyncEmojiPackageRequest request, SyncEmojiPackageResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__syncEmojiPackage_name);
        end_syncEmojiPackage(response, begin_syncEmojiPackage(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request)
    {
        return begin_syncEmojiPackage(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_syncEmojiPackage(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, Ice.Callback __cb)
    {
        return begin_syncEmojiPackage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_syncEmojiPackage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, Callback_MessageSession_syncEmojiPackage __cb)
    {
        return begin_syncEmojiPackage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_syncEmojiPackage __cb)
    {
        return begin_syncEmojiPackage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, IceInternal.Functional_GenericCallback1<SyncEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_syncEmojiPackage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, IceInternal.Functional_GenericCallback1<SyncEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_syncEmojiPackage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SyncEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_syncEmojiPackage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SyncEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_syncEmojiPackage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SyncEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_syncEmojiPackage(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<SyncEmojiPackageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__syncEmojiPackage_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_syncEmojiPackage(SyncEmojiPackageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__syncEmojiPackage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__syncEmojiPackage_name, __cb);
        try
        {
            __result.prepare(__syncEmojiPackage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_syncEmojiPackage(SyncEmojiPackageResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __syncEmojiPackage_name);
        try
        {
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
            response.value = new SyncEmojiPackageResponse();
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

    public static void __syncEmojiPackage_completed(Ice.TwowayCallbackArg1UE<SyncEmojiPackageResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SyncEmojiPackageResponseHolder response = new SyncEmojiPackageResponseHolder();
        try
        {
            __proxy.end_syncEmojiPackage(response, __result);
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
        __cb.response(response.value);
    }

    private static final String __unsubEmojiPackage_name = "unsubEmojiPackage";

    public void unsubEmojiPackage(UnsubEmojiPackageRequest request, UnsubEmojiPackageResponseHolder response)
        throws KKException
    {
        unsubEmojiPackage(request, response, null, false);
    }

    public void unsubEmojiPackage(UnsubEmojiPackageRequest request, UnsubEmojiPackageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        unsubEmojiPackage(request, response, __ctx, true);
    }

    private void unsubEmojiPackage(UnsubEmojiPackageRequest request, UnsubEmojiPackageResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__unsubEmojiPackage_name);
        end_unsubEmojiPackage(response, begin_unsubEmojiPackage(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request)
    {
        return begin_unsubEmojiPackage(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_unsubEmojiPackage(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, Ice.Callback __cb)
    {
        return begin_unsubEmojiPackage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_unsubEmojiPackage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, Callback_MessageSession_unsubEmojiPackage __cb)
    {
        return begin_unsubEmojiPackage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, java.util.Map<String, String> __ctx, Callback_MessageSession_unsubEmojiPackage __cb)
    {
        return begin_unsubEmojiPackage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, IceInternal.Functional_GenericCallback1<UnsubEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_unsubEmojiPackage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, IceInternal.Functional_GenericCallback1<UnsubEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_unsubEmojiPackage(request, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UnsubEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_unsubEmojiPackage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UnsubEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_unsubEmojiPackage(request, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<UnsubEmojiPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_unsubEmojiPackage(request, __ctx, __explicitCtx, __synchronous,
                         new IceInternal.Functional_TwowayCallbackArg1UE<UnsubEmojiPackageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                         {
                             public final void __completed(Ice.AsyncResult __result)
                             {
                                 MessageSessionPrxHelper.__unsubEmojiPackage_completed(this, __result);
                             }
                         });
    }

    private Ice.AsyncResult begin_unsubEmojiPackage(UnsubEmojiPackageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__unsubEmojiPackage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__unsubEmojiPackage_name, __cb);
        try
        {
            __result.prepare(__unsubEmojiPackage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_unsubEmojiPackage(UnsubEmojiPackageResponseHolder response, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __unsubEmojiPackage_name);
        try
        {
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
            response.value = new UnsubEmojiPackageResponse();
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

    public static void __unsubEmojiPackage_completed(Ice.TwowayCallbackArg1UE<UnsubEmojiPackageResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        UnsubEmojiPackageResponseHolder response = new UnsubEmojiPackageResponseHolder();
        try
        {
            __proxy.end_unsubEmojiPackage(response, __result);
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
        __cb.response(response.value);
    }

    public static MessageSessionPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    public static MessageSessionPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    public static MessageSessionPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    public static MessageSessionPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    public static MessageSessionPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    public static MessageSessionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::MessageSession"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public static void __write(IceInternal.BasicStream __os, MessageSessionPrx v)
    {
        __os.writeProxy(v);
    }

    public static MessageSessionPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            MessageSessionPrxHelper result = new MessageSessionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static final long serialVersionUID = 0L;
}
