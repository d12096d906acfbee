package KK;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Client proxy helper for GroupMessage. Each operation has the same layers: blocking calls, begin_
 * overloads that funnel into one private begin_, an end_ that waits for and decodes the reply, and
 * a static _completed that hands the outcome to a callback.
 */
public final class GroupMessagePrxHelper extends Ice.ObjectPrxHelperBase implements GroupMessagePrx
{
    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        // __explicitCtx is true whenever a context map is passed, even a null one. Only overloads
        // without a map pass false, so that the proxy's own default context is used instead.
        return begin_denyApply(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, Callback_GroupMessage_denyApply __cb)
    {
        // No map in this overload, so __explicitCtx is false and the proxy's default context
        // applies. __synchronous is false on every begin_ path; only the blocking wrappers pass
        // true.
        return begin_denyApply(request, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, java.util.Map<String, String> __ctx, Callback_GroupMessage_denyApply __cb)
    {
        return begin_denyApply(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, Functional_GenericCallback1<DenyApplyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_denyApply(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, Functional_GenericCallback1<DenyApplyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_denyApply(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<DenyApplyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_denyApply(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<DenyApplyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_denyApply(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambda-style callbacks in one callback object so they can share the generic begin_
     * path. A null sent callback passed from the shorter overloads means no sent notification is
     * requested.
     */
    private Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<DenyApplyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_denyApply(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<DenyApplyResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                                                             {
                                                                                 // Ice invokes this when the reply or a failure
                                                                                 // arrives. The static helper then calls
                                                                                 // end_denyApply, which decodes the reply or
                                                                                 // rethrows, and routes the outcome to the response
                                                                                 // or exception lambda.
                                                                                 public final void __completed(Ice.AsyncResult __result)
                                                                                 {
                                                                                     GroupMessagePrxHelper.__denyApply_completed(this, __result);
                                                                                 }
                                                                             });
    }

    /**
     * Shared path for every denyApply begin_ overload. __cb may be null when nobody waits for a
     * callback; the caller then collects the reply through end_denyApply.
     */
    private Ice.AsyncResult
    begin_denyApply(DenyApplyRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // denyApply returns a response, so a proxy that cannot carry a reply is rejected here,
        // before any request is built.
        __checkAsyncTwowayOnly("denyApply");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("denyApply", __cb);
        try
        {
            // prepare must run before any parameter is written. It fixes the operation name, the
            // mode, and which context to send.
            __result.prepare("denyApply", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The request encodes itself into the stream opened here. endWriteParams must close
            // the encapsulation before invoke sends it.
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
     * Blocks until the call finishes, then fills __result.value. The result must come from
     * begin_denyApply on this proxy; OutgoingAsync.check enforces both the proxy and the operation
     * name.
     */
    public void
    end_denyApply(DenyApplyResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "denyApply");
        try
        {
            // __wait returns false when the reply carries a user exception instead of results. In
            // that case nothing is read from the stream.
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
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // The response is read only after a successful reply. It replaces whatever the holder
            // held before.
            IceInternal.BasicStream __is = __og.startReadParams();
            __result.value = new DenyApplyResponse();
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
     * Completion bridge for the callback overloads. Exactly one of exception or response is called
     * per invocation.
     */
    public static void
    __denyApply_completed(Ice.TwowayCallbackArg1UE<DenyApplyResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy that started the call is a GroupMessagePrx, so the cast holds for results
        // produced by this helper.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        DenyApplyResponseHolder __resultHolder = new DenyApplyResponseHolder();
        try
        {
            // end_denyApply rethrows any failure stored by abort or received in the reply. Each
            // branch below forwards it and returns, so response is never also called.
            __proxy.end_denyApply(__resultHolder, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException  __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_denyApply returned normally, so the holder is filled.
        __cb.response(__resultHolder.value);
    }

    /**
     * Blocking form without a context; the proxy's default context applies.
     */
    public void
    getGroupInfo(GetGroupInfoRequest request, GetGroupInfoResponseHolder __result)
        throws KKException
    {
        getGroupInfo(request, __result, null, false);
    }

    /**
     * Blocking form with an explicit context, which is used even if it is null.
     */
    public void
    getGroupInfo(GetGroupInfoRequest request, GetGroupInfoResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getGroupInfo(request, __result, __ctx, true);
    }

    private void
    getGroupInfo(GetGroupInfoRequest request, GetGroupInfoResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects proxies that cannot receive a reply. This blocking call would otherwise wait for
        // a response that never comes.
        __checkTwowayOnly("getGroupInfo");
        // The blocking call is a begin_ with __synchronous true and no callback, followed at once
        // by end_, which waits and throws KKException or a local exception.
        end_getGroupInfo(__result, begin_getGroupInfo(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request)
    {
        return begin_getGroupInfo(request, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupInfo(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, Ice.Callback __cb)
    {
        return begin_getGroupInfo(request, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupInfo(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, Callback_GroupMessage_getGroupInfo __cb)
    {
        return begin_getGroupInfo(request, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupInfo __cb)
    {
        return begin_getGroupInfo(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfo(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfo(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Same bridging as for denyApply: completion is sent to __getGroupInfo_completed, which
        // splits the outcome across the three lambdas.
        return begin_getGroupInfo(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupInfoResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                                                                {
                                                                                    public final void __completed(Ice.AsyncResult __result)
                                                                                    {
                                                                                        GroupMessagePrxHelper.__getGroupInfo_completed(this, __result);
                                                                                    }
                                                                                });
    }

    /**
     * Single encoding and sending path for getGroupInfo. The step order matches denyApply: check,
     * prepare, write, close, invoke.
     */
    private Ice.AsyncResult
    begin_getGroupInfo(GetGroupInfoRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getGroupInfo");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getGroupInfo", __cb);
        try
        {
            __result.prepare("getGroupInfo", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Send-time errors are kept in the result and rethrown by end_getGroupInfo, not thrown
            // here.
            __result.abort(__ex);
        }
        return __result;
    }

    public void
    end_getGroupInfo(GetGroupInfoResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "getGroupInfo");
        try
        {
            // false signals a user exception in the reply. Only KKException passes through; other
            // user types become UnknownUserException.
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
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Decoding replaces the holder's value and must end with endReadParams to close the
            // encapsulation.
            IceInternal.BasicStream __is = __og.startReadParams();
            __result.value = new GetGroupInfoResponse();
            __result.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            // Buffers are cached in every exit path, including when a user exception is rethrown.
            if(__og != null)
            {
                __og.cacheMessageBuffers();
            }
        }
    }

    /**
     * Routes the outcome of end_getGroupInfo to the callback. Every caught failure returns early
     * so that response runs only after success.
     */
    public static void
    __getGroupInfo_completed(Ice.TwowayCallbackArg1UE<GetGroupInfoResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetGroupInfoResponseHolder __resultHolder = new GetGroupInfoResponseHolder();
        try
        {
            __proxy.end_getGroupInfo(__resultHolder, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException  __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(__resultHolder.value);
    }

    public void
    getGroupInfo6(GetGroupInfo6Request request, GetGroupInfo6ResponseHolder __result)
        throws KKException
    {
        getGroupInfo6(request, __result, null, false);
    }

    public void
    getGroupInfo6(GetGroupInfo6Request request, GetGroupInfo6ResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getGroupInfo6(request, __result, __ctx, true);
    }

    /**
     * Blocking getGroupInfo6 is begin_ plus end_ on the same thread; __synchronous true tells the
     * invocation a thread is blocked on it.
     */
    private void
    getGroupInfo6(GetGroupInfo6Request request, GetGroupInfo6ResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getGroupInfo6");
        end_getGroupInfo6(__result, begin_getGroupInfo6(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request)
    {
        return begin_getGroupInfo6(request, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupInfo6(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, Ice.Callback __cb)
    {
        return begin_getGroupInfo6(request, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupInfo6(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, Callback_GroupMessage_getGroupInfo6 __cb)
    {
        return begin_getGroupInfo6(request, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupInfo6 __cb)
    {
        return begin_getGroupInfo6(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfo6(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo6(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfo6(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo6(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Completion for getGroupInfo6 goes through the static helper, so lambda and typed
        // callbacks share one decoding path.
        return begin_getGroupInfo6(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupInfo6Response>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                                                                 {
                                                                                     public final void __completed(Ice.AsyncResult __result)
                                                                                     {
                                                                                         GroupMessagePrxHelper.__getGroupInfo6_completed(this, __result);
                                                                                     }
                                                                                 });
    }

    private Ice.AsyncResult
    begin_getGroupInfo6(GetGroupInfo6Request request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // A reply is required, so a proxy that cannot carry one fails before the request is built.
        __checkAsyncTwowayOnly("getGroupInfo6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getGroupInfo6", __cb);
        try
        {
            __result.prepare("getGroupInfo6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            request.__write(__result.startWriteParams(Ice.FormatType.DefaultFormat));
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures go into the async result, so begin_getGroupInfo6 itself never throws an Ice
            // exception from sending.
            __result.abort(__ex);
        }
        return __result;
    }

    public void
    end_getGroupInfo6(GetGroupInfo6ResponseHolder __result, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__iresult, this, "getGroupInfo6");
        try
        {
            // A user exception in the reply skips decoding. Undeclared user types are wrapped,
            // keeping the declared throws clause accurate.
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
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            __result.value = new GetGroupInfo6Response();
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
     * Exactly one of exception or response is invoked. The three catches cover user, local and
     * system exceptions from end_getGroupInfo6.
     */
    public static void
    __getGroupInfo6_completed(Ice.TwowayCallbackArg1UE<GetGroupInfo6Response> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetGroupInfo6ResponseHolder __resultHolder = new GetGroupInfo6ResponseHolder();
        try
        {
            __proxy.end_getGroupInfo6(__resultHolder, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException  __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(__resultHolder.value);
    }

    public void
    getGroupInfoByBiz(GetGroupInfoByBizRequest request, GetGroupInfoByBizResponseHolder __result)
        throws KKException
    {
        getGroupInfoByBiz(request, __result, null, false);
    }

    public void
    getGroupInfoByBiz(GetGroupInfoByBizRequest request, GetGroupInfoByBizResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getGroupInfoByBiz(request, __result, __ctx, true);
    }

    /**
     * Synchronous path for getGroupInfoByBiz. It blocks in end_ until the reply or a failure is
     * available.
     */
    private void
    getGroupInfoByBiz(GetGroupInfoByBizRequest request, GetGroupInfoByBizResponseHolder __result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getGroupInfoByBiz");
        end_getGroupInfoByBiz(__result, begin_getGroupInfoByBiz(request, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request)
    {
        return begin_getGroupInfoByBiz(request, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupInfoByBiz(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, Ice.Callback __cb)
    {
        return begin_getGroupInfoByBiz(request, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupInfoByBiz(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, Callback_GroupMessage_getGroupInfoByBiz __cb)
    {
        return begin_getGroupInfoByBiz(request, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupInfoByBiz __cb)
    {
        return begin_getGroupInfoByBiz(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfoByBiz(request, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfoByBiz(request, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfoByBiz(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfoByBiz(request, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult
    begin_getGroupInfoByBiz(GetGroupInfoByBizRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Completion goes to __getGroupInfoByBiz_completed, which calls end_getGroupInfoByBiz and
        // feeds the response or exception lambda.
        return begin_getGroupInfoByBiz(request, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupInfoByBizResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
                                                                                    {
                                                                                        public final void __completed(Ice.AsyncResult __result)
                                                                                        {
                                                                                            GroupMessagePrxHelper.__getGroupInfoByBiz_completed(this, __result);
                                                                                        }
                                                                                    });
    }
}
