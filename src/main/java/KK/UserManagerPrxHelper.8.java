package KK;

public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{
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

}
