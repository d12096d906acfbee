/*
 * Client-side stub for a remote broadcast-message object that offers four two-way operations:
 * getBroadcastReceiver, readBroadcast, sendBroadcast and sendBroadcast6e. Every operation follows
 * the same path. A public overload first fixes the context, its explicit flag and the callback,
 * then passes them to a private method that marshals the request into an IceInternal.OutgoingAsync
 * and sends it. The matching end_ method waits for the reply, turns failures into exceptions and
 * unmarshals the response into the caller's holder. Callback-based calls come back through a
 * static *_completed method that calls end_ on the proxy stored in the result. The static cast and
 * stream helpers build typed proxies of this class from untyped ones.
 */
package KK;

import Ice.ObjectPrxHelperBase;

import IceInternal.Functional_TwowayCallbackArg1UE;

public final class BroadcastMessagePrxHelper extends ObjectPrxHelperBase implements BroadcastMessagePrx
{
    /**
     * Sent on the wire as the operation name and also passed to the two-way checks and to
     * OutgoingAsync.check; the server dispatches on this string, so it must match the server's
     * operation exactly.
     */
    private static final String __getBroadcastReceiver_name = "getBroadcastReceiver";

    /**
     * Blocking call without a caller context; it returns only once the reply has been read into
     * rsp.value, or throws.
     */
    @Override
    public void getBroadcastReceiver(GetBroadcastReceiverRequest req, GetBroadcastReceiverResponseHolder rsp)
        throws KKException
    {
        // A null map with the flag false tells prepare that the caller supplied no context, which
        // is different from passing an explicit map.
        getBroadcastReceiver(req, rsp, null, false);
    }

    /**
     * Blocking call that sends the given context map with this one request.
     */
    @Override
    public void getBroadcastReceiver(GetBroadcastReceiverRequest req, GetBroadcastReceiverResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // The flag is true even when __ctx is null, so prepare treats the argument as an explicit
        // choice by the caller.
        getBroadcastReceiver(req, rsp, __ctx, true);
    }

    private void getBroadcastReceiver(GetBroadcastReceiverRequest req, GetBroadcastReceiverResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Runs before anything is sent, because a reply is needed to fill rsp and a proxy that
        // cannot receive one must fail here.
        __checkTwowayOnly(__getBroadcastReceiver_name);
        // The blocking form is begin followed at once by end: synchronous is true and no callback
        // is attached, so end_ waits on the same result and either fills rsp or throws.
        end_getBroadcastReceiver(rsp, begin_getBroadcastReceiver(req, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts the call without blocking; the caller later passes the returned result to
     * end_getBroadcastReceiver to collect the reply or the exception.
     */
    @Override
    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest req)
    {
        return begin_getBroadcastReceiver(req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_getBroadcastReceiver(req, __ctx, true, false, null);
    }

    /**
     * With the untyped Ice.Callback, the callback code must itself call end_getBroadcastReceiver
     * on the result to get the response.
     */
    @Override
    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest req, Ice.Callback __cb)
    {
        return begin_getBroadcastReceiver(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getBroadcastReceiver(req, __ctx, true, false, __cb);
    }

    /**
     * The typed callback receives completion through the same core path; its callback type decides
     * how the reply is handed over.
     */
    @Override
    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest req, Callback_BroadcastMessage_getBroadcastReceiver __cb)
    {
        return begin_getBroadcastReceiver(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest req, java.util.Map<String, String> __ctx, Callback_BroadcastMessage_getBroadcastReceiver __cb)
    {
        return begin_getBroadcastReceiver(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with no sent callback; null is passed in the sentCb position.
     */
    @Override
    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest req, final IceInternal.Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getBroadcastReceiver(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Adds __sentCb, a boolean callback for when the request has been sent, which is separate from
     * the reply arriving.
     */
    @Override
    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest req, final IceInternal.Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getBroadcastReceiver(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest req, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getBroadcastReceiver(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest req, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getBroadcastReceiver(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambdas in one callback object whose __completed forwards to the static completion
     * method, so lambda callers share the unmarshalling and exception sorting of
     * end_getBroadcastReceiver.
     */
    private Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final IceInternal.Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getBroadcastReceiver(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetBroadcastReceiverResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    BroadcastMessagePrxHelper.__getBroadcastReceiver_completed(this, __result);
                }
            });
    }

    /**
     * Core send path that every begin_ overload and the blocking call reach, whatever kind of
     * callback they use.
     */
    private Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Runs outside the try block, so a proxy that cannot take a reply fails here by throwing
        // to the caller instead of being stored in a result.
        __checkAsyncTwowayOnly(__getBroadcastReceiver_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getBroadcastReceiver_name, __cb);
        try
        {
            // OperationMode.Normal marks the request as not idempotent. Context, explicit flag and
            // synchronous flag come in unchanged from the overload.
            __result.prepare(__getBroadcastReceiver_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The request is written between startWriteParams and endWriteParams, and invoke must
            // follow endWriteParams; changing this order would send an incomplete message.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // An Ice.Exception raised while preparing, marshalling or sending is stored in the
            // result instead of being thrown, so begin_ still returns and the error comes out of
            // end_ or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects the outcome of one getBroadcastReceiver call; rsp.value is set only when the server
     * replied normally.
     */
    @Override
    public void end_getBroadcastReceiver(GetBroadcastReceiverResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        // Fails when the result came from another proxy or from a different operation, so results
        // cannot be mixed between operations.
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, __getBroadcastReceiver_name);
        try
        {
            // __wait blocks until the call finishes. A false value means the server answered with
            // a user exception, which throwUserException raises again on this thread.
            if(!__outAsync.__wait())
            {
                try
                {
                    __outAsync.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it goes
                    // to the caller unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is wrapped in Ice.UnknownUserException under its
                    // Ice name, because the method signature allows only KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // Each call creates a fresh response object, so the holder never keeps values from an
            // earlier call.
            rsp.value = new GetBroadcastReceiverResponse();
            rsp.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            // The finally block runs on both success and failure, so the message buffers go back
            // to the cache even when end_ throws.
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for the callback forms: it repeats end_ on the proxy stored in the result
     * and then calls exactly one of the callback's response or exception methods.
     */
    static public void __getBroadcastReceiver_completed(Ice.TwowayCallbackArg1UE<GetBroadcastReceiverResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result, not from an instance, because this method is static
        // and shared by every proxy of this interface.
        BroadcastMessagePrx __proxy = (BroadcastMessagePrx)__result.getProxy();
        GetBroadcastReceiverResponseHolder __rsp = new GetBroadcastReceiverResponseHolder();
        try
        {
            __proxy.end_getBroadcastReceiver(__rsp, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each catch passes the exception to the callback and returns, so response is never
            // called after a failure. KKException and wrapped user exceptions both land in these
            // handlers.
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
        // This line is reached only when end_getBroadcastReceiver returned normally, so
        // __rsp.value holds a newly read response.
        __cb.response(__rsp.value);
    }
    /**
     * Wire operation name for readBroadcast; readBroadcast and both of its begin/end paths use it.
     */
    private static final String __readBroadcast_name = "readBroadcast";

    /**
     * Blocking readBroadcast without a context. It goes on to readBroadcast(req, rsp, null,
     * false), then to begin_readBroadcast with synchronous true, and then straight to
     * end_readBroadcast.
     */
    @Override
    public void readBroadcast(ReadBroadcastRequest req, ReadBroadcastResponseHolder rsp)
        throws KKException
    {
        readBroadcast(req, rsp, null, false);
    }

    @Override
    public void readBroadcast(ReadBroadcastRequest req, ReadBroadcastResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readBroadcast(req, rsp, __ctx, true);
    }

    private void readBroadcast(ReadBroadcastRequest req, ReadBroadcastResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A reply is needed to fill rsp, so the two-way check comes first, before
        // begin_readBroadcast builds anything.
        __checkTwowayOnly(__readBroadcast_name);
        end_readBroadcast(rsp, begin_readBroadcast(req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest req)
    {
        return begin_readBroadcast(req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_readBroadcast(req, __ctx, true, false, null);
    }

    /**
     * Untyped callback: the callback has to call end_readBroadcast itself to reach the
     * ReadBroadcastResponse.
     */
    @Override
    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest req, Ice.Callback __cb)
    {
        return begin_readBroadcast(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readBroadcast(req, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest req, Callback_BroadcastMessage_readBroadcast __cb)
    {
        return begin_readBroadcast(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest req, java.util.Map<String, String> __ctx, Callback_BroadcastMessage_readBroadcast __cb)
    {
        return begin_readBroadcast(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda overloads for readBroadcast. Without a context they pass null with flag false, and
     * without __sentCb they pass null.
     */
    @Override
    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest req, final IceInternal.Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readBroadcast(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest req, final IceInternal.Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readBroadcast(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest req, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readBroadcast(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest req, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readBroadcast(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * The wrapper's __completed sends every finished readBroadcast to __readBroadcast_completed,
     * so lambda callers get the same exception sorting as typed callbacks.
     */
    private Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final IceInternal.Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readBroadcast(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<ReadBroadcastResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    BroadcastMessagePrxHelper.__readBroadcast_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Throws immediately, before any OutgoingAsync exists, when the proxy cannot receive a
        // reply.
        __checkAsyncTwowayOnly(__readBroadcast_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__readBroadcast_name, __cb);
        try
        {
            // The request is a single ReadBroadcastRequest written with the default format; invoke
            // is called only after endWriteParams has closed the parameters.
            __result.prepare(__readBroadcast_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures from this block are kept in __result, so begin_readBroadcast does not throw
            // them; end_readBroadcast raises them later.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks until the readBroadcast reply is in, then fills rsp.value. The result has to come
     * from begin_readBroadcast on this proxy.
     */
    @Override
    public void end_readBroadcast(ReadBroadcastResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, __readBroadcast_name);
        try
        {
            // A false value from __wait means the server sent a user exception: KKException is
            // rethrown as it is, and any other user exception becomes Ice.UnknownUserException.
            if(!__outAsync.__wait())
            {
                try
                {
                    __outAsync.throwUserException();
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
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // The ReadBroadcastResponse is read from the reply stream, and endReadParams closes
            // the stream once the fields are read.
            rsp.value = new ReadBroadcastResponse();
            rsp.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            // Gives the message buffers back on every exit, thrown exceptions included.
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for readBroadcast. A failed end_readBroadcast hands the exception to
     * __cb and returns early. Otherwise the response goes to __cb.response.
     */
    static public void __readBroadcast_completed(Ice.TwowayCallbackArg1UE<ReadBroadcastResponse> __cb, Ice.AsyncResult __result)
    {
        // The static method finds its proxy through the result that started the call.
        BroadcastMessagePrx __proxy = (BroadcastMessagePrx)__result.getProxy();
        ReadBroadcastResponseHolder __rsp = new ReadBroadcastResponseHolder();
        try
        {
            __proxy.end_readBroadcast(__rsp, __result);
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
        __cb.response(__rsp.value);
    }
    /**
     * Operation name for sendBroadcast, used in the checks, in prepare and in OutgoingAsync.check.
     */
    private static final String __sendBroadcast_name = "sendBroadcast";

    /**
     * Blocking sendBroadcast: sendBroadcast(req, rsp) turns into begin_sendBroadcast(req, null,
     * false, true, null), whose result goes to end_sendBroadcast.
     */
    @Override
    public void sendBroadcast(SendBroadcastRequest req, SendBroadcastResponseHolder rsp)
        throws KKException
    {
        sendBroadcast(req, rsp, null, false);
    }

    @Override
    public void sendBroadcast(SendBroadcastRequest req, SendBroadcastResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendBroadcast(req, rsp, __ctx, true);
    }

    private void sendBroadcast(SendBroadcastRequest req, SendBroadcastResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The check is done up front because end_sendBroadcast must read a SendBroadcastResponse,
        // which a proxy without replies cannot provide.
        __checkTwowayOnly(__sendBroadcast_name);
        end_sendBroadcast(rsp, begin_sendBroadcast(req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest req)
    {
        return begin_sendBroadcast(req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_sendBroadcast(req, __ctx, true, false, null);
    }

    /**
     * The untyped callback must call end_sendBroadcast to get the response or the exception.
     */
    @Override
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest req, Ice.Callback __cb)
    {
        return begin_sendBroadcast(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendBroadcast(req, __ctx, true, false, __cb);
    }

    /**
     * The typed callback for sendBroadcast; completion still passes through end_sendBroadcast.
     */
    @Override
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest req, Callback_BroadcastMessage_sendBroadcast __cb)
    {
        return begin_sendBroadcast(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest req, java.util.Map<String, String> __ctx, Callback_BroadcastMessage_sendBroadcast __cb)
    {
        return begin_sendBroadcast(req, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest req, final IceInternal.Functional_GenericCallback1<SendBroadcastResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendBroadcast(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest req, final IceInternal.Functional_GenericCallback1<SendBroadcastResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendBroadcast(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest req, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<SendBroadcastResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendBroadcast(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest req, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<SendBroadcastResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendBroadcast(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Combines the response, user-exception, exception and sent lambdas into one callback that
     * routes completion through __sendBroadcast_completed.
     */
    private Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final IceInternal.Functional_GenericCallback1<SendBroadcastResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendBroadcast(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SendBroadcastResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    BroadcastMessagePrxHelper.__sendBroadcast_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // This runs before the try block, so its exception is thrown directly rather than saved in
        // a result.
        __checkAsyncTwowayOnly(__sendBroadcast_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendBroadcast_name, __cb);
        try
        {
            // Prepares a non-idempotent request. Parameters are written between startWriteParams
            // and endWriteParams, and only after that does invoke send the request.
            __result.prepare(__sendBroadcast_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Errors during marshalling or sending are stored in the result, and end_sendBroadcast
            // reports them later.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes a sendBroadcast call: it waits, sorts any user exception, and reads the response
     * into rsp.value.
     */
    @Override
    public void end_sendBroadcast(SendBroadcastResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, __sendBroadcast_name);
        try
        {
            // A false value from __wait means the reply carries a user exception; only KKException
            // keeps its type, and every other one is wrapped.
            if(!__outAsync.__wait())
            {
                try
                {
                    __outAsync.throwUserException();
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
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // A new SendBroadcastResponse is built for every call and filled from the reply
            // stream.
            rsp.value = new SendBroadcastResponse();
            rsp.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            // The buffers return to the cache whether reading worked or threw.
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for sendBroadcast: one of three exception handlers ends the call early,
     * and only a clean end_sendBroadcast leads to __cb.response.
     */
    static public void __sendBroadcast_completed(Ice.TwowayCallbackArg1UE<SendBroadcastResponse> __cb, Ice.AsyncResult __result)
    {
        BroadcastMessagePrx __proxy = (BroadcastMessagePrx)__result.getProxy();
        SendBroadcastResponseHolder __rsp = new SendBroadcastResponseHolder();
        try
        {
            __proxy.end_sendBroadcast(__rsp, __result);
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
        __cb.response(__rsp.value);
    }
    /**
     * Wire name for sendBroadcast6e; it has to match the server's operation exactly.
     */
    private static final String __sendBroadcast6e_name = "sendBroadcast6e";

    /**
     * Blocking sendBroadcast6e with no context; it goes through the private overload with a null
     * map and flag false.
     */
    @Override
    public void sendBroadcast6e(SendBroadcast6eRequest req, SendBroadcast6eResponseHolder rsp)
        throws KKException
    {
        sendBroadcast6e(req, rsp, null, false);
    }

    @Override
    public void sendBroadcast6e(SendBroadcast6eRequest req, SendBroadcast6eResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendBroadcast6e(req, rsp, __ctx, true);
    }

    private void sendBroadcast6e(SendBroadcast6eRequest req, SendBroadcast6eResponseHolder rsp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Requires a two-way proxy before starting, because end_sendBroadcast6e waits for and
        // reads a reply.
        __checkTwowayOnly(__sendBroadcast6e_name);
        // Starts synchronously with no callback and finishes at once, so this thread blocks until
        // rsp is filled or an exception is thrown.
        end_sendBroadcast6e(rsp, begin_sendBroadcast6e(req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest req)
    {
        return begin_sendBroadcast6e(req, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_sendBroadcast6e(req, __ctx, true, false, null);
    }

    /**
     * Untyped callback form: the caller's callback calls end_sendBroadcast6e on the result it
     * receives.
     */
    @Override
    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest req, Ice.Callback __cb)
    {
        return begin_sendBroadcast6e(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendBroadcast6e(req, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest req, Callback_BroadcastMessage_sendBroadcast6e __cb)
    {
        return begin_sendBroadcast6e(req, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest req, java.util.Map<String, String> __ctx, Callback_BroadcastMessage_sendBroadcast6e __cb)
    {
        return begin_sendBroadcast6e(req, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without a sent callback; the private overload receives null for __sentCb.
     */
    @Override
    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest req, final IceInternal.Functional_GenericCallback1<SendBroadcast6eResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendBroadcast6e(req, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest req, final IceInternal.Functional_GenericCallback1<SendBroadcast6eResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendBroadcast6e(req, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest req, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<SendBroadcast6eResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendBroadcast6e(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest req, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<SendBroadcast6eResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendBroadcast6e(req, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambdas so that completion reaches __sendBroadcast6e_completed and goes through
     * the same handling as the other callback forms.
     */
    private Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final IceInternal.Functional_GenericCallback1<SendBroadcast6eResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendBroadcast6e(req, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SendBroadcast6eResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb) {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    BroadcastMessagePrxHelper.__sendBroadcast6e_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Throws to the caller right away for a proxy that cannot receive replies; no result is
        // created.
        __checkAsyncTwowayOnly(__sendBroadcast6e_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendBroadcast6e_name, __cb);
        try
        {
            // Sets the operation name, mode and context, then writes the SendBroadcast6eRequest
            // between the start and end write calls and sends it.
            __result.prepare(__sendBroadcast6e_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Errors after the check are stored in the result and surface at end_sendBroadcast6e
            // or in the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Reads the sendBroadcast6e outcome. On success it fills rsp.value; otherwise it throws
     * KKException, Ice.UnknownUserException or the local exception raised by __wait.
     */
    @Override
    public void end_sendBroadcast6e(SendBroadcast6eResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __outAsync = IceInternal.OutgoingAsync.check(__result, this, __sendBroadcast6e_name);
        try
        {
            if(!__outAsync.__wait())
            {
                try
                {
                    // Raises again the user exception that the server sent, so the catch blocks
                    // below can sort it by type.
                    __outAsync.throwUserException();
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
            IceInternal.BasicStream __is = __outAsync.startReadParams();
            // A fresh SendBroadcast6eResponse is built each time and filled from the reply.
            rsp.value = new SendBroadcast6eResponse();
            rsp.value.__read(__is);
            __outAsync.endReadParams();
        }
        finally
        {
            // Returns the message buffers on every path out of the method.
            if(__outAsync != null)
            {
                __outAsync.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for sendBroadcast6e: any exception from end_sendBroadcast6e goes to
     * __cb.exception, and a successful response goes to __cb.response.
     */
    static public void __sendBroadcast6e_completed(Ice.TwowayCallbackArg1UE<SendBroadcast6eResponse> __cb, Ice.AsyncResult __result)
    {
        BroadcastMessagePrx __proxy = (BroadcastMessagePrx)__result.getProxy();
        SendBroadcast6eResponseHolder __rsp = new SendBroadcast6eResponseHolder();
        try
        {
            __proxy.end_sendBroadcast6e(__rsp, __result);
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
        __cb.response(__rsp.value);
    }

    /**
     * Checked cast: checkedCastImpl asks the remote object whether it supports ice_staticId()
     * before returning a typed proxy, so this call goes over the network.
     */
    public static BroadcastMessagePrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), BroadcastMessagePrx.class, BroadcastMessagePrxHelper.class);
    }

    /**
     * Same checked cast, with a context sent on the type-check request.
     */
    public static BroadcastMessagePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), BroadcastMessagePrx.class, BroadcastMessagePrxHelper.class);
    }

    /**
     * Checked cast aimed at the named facet of the object.
     */
    public static BroadcastMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), BroadcastMessagePrx.class, BroadcastMessagePrxHelper.class);
    }

    public static BroadcastMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), BroadcastMessagePrx.class, BroadcastMessagePrxHelper.class);
    }

    /**
     * Unchecked cast: gives a typed proxy without contacting the server, so a wrong type shows up
     * only when an operation is later called.
     */
    public static BroadcastMessagePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, BroadcastMessagePrx.class, BroadcastMessagePrxHelper.class);
    }

    public static BroadcastMessagePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, BroadcastMessagePrx.class, BroadcastMessagePrxHelper.class);
    }

    /**
     * Type ids of this interface; ice_staticId reads position 1, so the order of the entries
     * matters.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::BroadcastMessage"
    };

    public static String ice_staticId()
    {
        // Gives "::KK::BroadcastMessage", which the checked casts compare against.
        return __ids[1];
    }

    public static void __write(IceInternal.BasicStream __os, BroadcastMessagePrx v)
    {
        // Marshals the proxy into the stream so it can travel as a parameter or a member.
        __os.writeProxy(v);
    }

    /**
     * Reads a proxy from the stream and makes it typed without a remote check; a null proxy read
     * from the stream stays null.
     */
    public static BroadcastMessagePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            BroadcastMessagePrxHelper result = new BroadcastMessagePrxHelper();
            // The new helper copies its reference from the proxy it read, so it addresses the same
            // object as that proxy.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Fixed serialization id for instances of this proxy class.
     */
    public static final long serialVersionUID = 0L;
}
