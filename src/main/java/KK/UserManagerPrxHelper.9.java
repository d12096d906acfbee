package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FormatType;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.TwowayCallbackArg1UE;
import Ice.UserException;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

/**
 * Client proxy for the UserManager interface: each operation has a blocking form, begin_ forms
 * that start the call and return an AsyncResult, and an end_ form that collects the result. All
 * overloads funnel into one private begin_ per operation, so a change to how a call is marshaled
 * only needs making there.
 */
public final class UserManagerPrxHelper extends ObjectPrxHelperBase implements UserManagerPrx
{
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

}
