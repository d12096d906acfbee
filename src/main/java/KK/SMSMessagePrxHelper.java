/*
 * Client-side proxy for a remote object offering three two-way operations, readSmsMessage,
 * reciveSms and sendSms, which share one call shape. Each blocking call starts the request through
 * the private begin_ worker with the synchronous flag set, then hands the result straight to end_,
 * which blocks for the reply. Every public begin_ overload funnels into that worker. The
 * functional-callback overloads first wrap their lambdas in an object whose completion hook calls
 * the static _completed helper, and that helper calls end_ and routes the outcome. The static cast
 * methods and __read/__write turn generic proxies or stream data into this proxy type.
 */
package KK;

public final class SMSMessagePrxHelper extends Ice.ObjectPrxHelperBase implements SMSMessagePrx
{
    /**
     * Operation name sent in each readSmsMessage request and also passed to the two-way checks and
     * to OutgoingAsync.check, so all three steps name the same operation.
     */
    private static final String __readSmsMessage_name = "readSmsMessage";

    /**
     * Blocking call with no caller context; the false flag tells prepare that no context was
     * supplied, so a null map here is not an explicit empty context.
     */
    public void readSmsMessage(ReadSmsMessageRequest request, ReadSmsMessageResponseHolder response)
        throws KKException
    {
        readSmsMessage(request, response, null, false);
    }

    /**
     * Same blocking call, but the flag is true even when __ctx is null, so prepare treats the map
     * as given by the caller.
     */
    public void readSmsMessage(ReadSmsMessageRequest request, ReadSmsMessageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readSmsMessage(request, response, __ctx, true);
    }

    private void readSmsMessage(ReadSmsMessageRequest request, ReadSmsMessageResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A reply is needed to fill response, so a oneway or datagram proxy is rejected here
        // before any request is built.
        __checkTwowayOnly(__readSmsMessage_name);
        // Starts with __synchronous true and no callback, then end_readSmsMessage waits on that
        // same result; the holder is filled on success, or KKException or a local exception is
        // thrown.
        end_readSmsMessage(response, begin_readSmsMessage(request, __ctx, __explicitCtx, true, null));
    }
    
    /**
     * Asynchronous start with no context and no callback; the caller must pass the returned result
     * to end_readSmsMessage to get the response or the failure.
     */
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request)
    {
        return begin_readSmsMessage(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_readSmsMessage(request, __ctx, true, false, null);
    }

    /**
     * Both the generic Ice.Callback and the typed Callback_SMSMessage_readSmsMessage overloads go
     * straight to the CallbackBase worker; the callback decides how completion is reported.
     */
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, Ice.Callback __cb)
    {
        return begin_readSmsMessage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readSmsMessage(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, Callback_SMSMessage_readSmsMessage __cb)
    {
        return begin_readSmsMessage(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, java.util.Map<String, String> __ctx, Callback_SMSMessage_readSmsMessage __cb)
    {
        return begin_readSmsMessage(request, __ctx, true, false, __cb);
    }

    /**
     * Lambda variants: the three-argument forms pass null for the sent callback, and forms without
     * a map pass __explicitCtx false.
     */
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, final IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception)
    {
        return begin_readSmsMessage(request, null, false, false, completed, userException, exception, null);
    }

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, final IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception, final IceInternal.Functional_BoolCallback sent)
    {
        return begin_readSmsMessage(request, null, false, false, completed, userException, exception, sent);
    }

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception)
    {
        return begin_readSmsMessage(request, __ctx, true, false, completed, userException, exception, null);
    }

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception, final IceInternal.Functional_BoolCallback sent)
    {
        return begin_readSmsMessage(request, __ctx, true, false, completed, userException, exception, sent);
    }

    private Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, java.util.Map<String, String> __ctx, final boolean __explicitCtx, final boolean __synchronous, final IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception, final IceInternal.Functional_BoolCallback sent)
    {
        // The anonymous subclass keeps the four lambdas and, on completion, hands itself to the
        // static helper, which calls response or exception on it.
        return begin_readSmsMessage(request, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ReadSmsMessageResponse>(completed, userException, exception, sent)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    SMSMessagePrxHelper.__readSmsMessage_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Checked again on the asynchronous path because public begin_ calls do not pass through
        // the synchronous check.
        __checkAsyncTwowayOnly(__readSmsMessage_name);
        // The same object serves as the request being built and as the AsyncResult handed back, so
        // end_ and the completion hook find the reply through it.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__readSmsMessage_name, __cb);
        try
        {
            // Normal mode marks the operation as not idempotent; prepare must run before
            // parameters are written.
            __result.prepare(__readSmsMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            
                    
            // Parameters go inside one encapsulation: start, write the request fields, end, in
            // that order; a null request fails at the write with a NullPointerException, which
            // this catch does not handle.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            request.__write(__os);
            __result.endWriteParams();
            // Sends the request; with __synchronous true the wait happens later in
            // end_readSmsMessage, not here.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures during prepare, marshaling or sending are not thrown to the caller;
            // they are stored in the result and come out of end_ or the exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes a call begun by begin_readSmsMessage and blocks until the reply arrives if it has
     * not yet.
     */
    public void end_readSmsMessage(ReadSmsMessageResponseHolder response, Ice.AsyncResult __result)
        throws KKException
    {
        // Rejects a result that was started on another proxy or for another operation, so results
        // cannot be mixed between the three operations.
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __readSmsMessage_name);
        try
        {
            // A false return means the server answered with a user exception instead of the
            // response; local failures are thrown from inside the wait.
            if(!__og.__wait())
            {
                try
                {
                    // Rethrows the reply's user exception so the catches below can sort it by
                    // type.
                    __og.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception declared for this operation, so it
                    // reaches the caller unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is wrapped in the unchecked UnknownUserException,
                    // which keeps its type id and the original as cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __og.startReadParams();
            // A new response object replaces whatever the holder held, so a reused holder never
            // mixes old and new fields.
            response.value = new ReadSmsMessageResponse();
            response.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Returns the request and reply buffers for reuse whether the read succeeded or
                // threw.
                __og.cacheMessageBuffers();
            }
        }
    }
    
    /**
     * Completion hook for callback-based calls: finishes the call through the proxy stored in the
     * result and reports either the response or the first exception caught.
     */
    public static void __readSmsMessage_completed(Ice.TwowayCallbackArg1UE<ReadSmsMessageResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because this hook is only installed by begin_readSmsMessage on an
        // SMSMessagePrx.
        SMSMessagePrx __proxy = (SMSMessagePrx)__result.getProxy();
        ReadSmsMessageResponseHolder __ret = new ReadSmsMessageResponseHolder();
        try
        {
            __proxy.end_readSmsMessage(__ret, __result);
        }
        catch(Ice.UserException __ex)
        {
            // A KKException from the server goes to the callback's exception path; the return
            // keeps response from also being called.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local and system failures are routed the same way, so exactly one of exception or
            // response is invoked.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_readSmsMessage returned normally, so the holder was filled.
        __cb.response(__ret.value);
    }
    
    /**
     * Operation name for reciveSms, used the same way as the readSmsMessage name, so it must equal
     * the server-side operation name.
     */
    private static final String __reciveSms_name = "reciveSms";

    /**
     * Blocking reciveSms with no caller context; works like readSmsMessage but with the reciveSms
     * request and response types.
     */
    public void reciveSms(ReciveSmsRequest request, ReciveSmsResponseHolder response)
        throws KKException
    {
        reciveSms(request, response, null, false);
    }

    public void reciveSms(ReciveSmsRequest request, ReciveSmsResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        reciveSms(request, response, __ctx, true);
    }

    private void reciveSms(ReciveSmsRequest request, ReciveSmsResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects proxies that cannot carry a reply before the reciveSms request is built.
        __checkTwowayOnly(__reciveSms_name);
        // Begin and end run back to back on one result, so this call returns only after the reply
        // or a failure.
        end_reciveSms(response, begin_reciveSms(request, __ctx, __explicitCtx, true, null));
    }
    
    /**
     * Asynchronous reciveSms start; the returned result must later go to end_reciveSms.
     */
    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request)
    {
        return begin_reciveSms(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_reciveSms(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, Ice.Callback __cb)
    {
        return begin_reciveSms(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_reciveSms(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, Callback_SMSMessage_reciveSms __cb)
    {
        return begin_reciveSms(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, java.util.Map<String, String> __ctx, Callback_SMSMessage_reciveSms __cb)
    {
        return begin_reciveSms(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, final IceInternal.Functional_GenericCallback1<ReciveSmsResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception)
    {
        return begin_reciveSms(request, null, false, false, completed, userException, exception, null);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, final IceInternal.Functional_GenericCallback1<ReciveSmsResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception, final IceInternal.Functional_BoolCallback sent)
    {
        return begin_reciveSms(request, null, false, false, completed, userException, exception, sent);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<ReciveSmsResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception)
    {
        return begin_reciveSms(request, __ctx, true, false, completed, userException, exception, null);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<ReciveSmsResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception, final IceInternal.Functional_BoolCallback sent)
    {
        return begin_reciveSms(request, __ctx, true, false, completed, userException, exception, sent);
    }

    /**
     * Wraps the reciveSms lambdas so that completion goes through __reciveSms_completed.
     */
    private Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, java.util.Map<String, String> __ctx, final boolean __explicitCtx, final boolean __synchronous, final IceInternal.Functional_GenericCallback1<ReciveSmsResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception, final IceInternal.Functional_BoolCallback sent)
    {
        return begin_reciveSms(request, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ReciveSmsResponse>(completed, userException, exception, sent)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    SMSMessagePrxHelper.__reciveSms_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check for the asynchronous reciveSms path.
        __checkAsyncTwowayOnly(__reciveSms_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__reciveSms_name, __cb);
        try
        {
            // Prepared in Normal mode with the caller's context flag before the request fields are
            // written.
            __result.prepare(__reciveSms_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            
                    
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the reciveSms request between the start and end of the parameter
            // encapsulation; a null request fails here.
            request.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures are kept in the result and surface from end_reciveSms or the exception
            // callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for the reciveSms reply, then either throws or fills the holder with a freshly read
     * ReciveSmsResponse.
     */
    public void end_reciveSms(ReciveSmsResponseHolder response, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __reciveSms_name);
        try
        {
            if(!__og.__wait())
            {
                try
                {
                    // Only KKException passes through unchanged; any other user exception becomes
                    // UnknownUserException below.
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
            // Replaces the holder's value on every successful call.
            response.value = new ReciveSmsResponse();
            response.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Buffers are released for reuse on both success and failure.
                __og.cacheMessageBuffers();
            }
        }
    }
    
    /**
     * Completion hook for reciveSms callbacks; any exception from end_reciveSms stops delivery
     * before response.
     */
    public static void __reciveSms_completed(Ice.TwowayCallbackArg1UE<ReciveSmsResponse> __cb, Ice.AsyncResult __result)
    {
        SMSMessagePrx __proxy = (SMSMessagePrx)__result.getProxy();
        ReciveSmsResponseHolder __ret = new ReciveSmsResponseHolder();
        try
        {
            __proxy.end_reciveSms(__ret, __result);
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
        // Called only after end_reciveSms succeeded.
        __cb.response(__ret.value);
    }
    
    /**
     * Operation name for sendSms, used for the request, the two-way checks and result matching.
     */
    private static final String __sendSms_name = "sendSms";

    /**
     * Blocking sendSms without caller context; like the other two operations it needs a two-way
     * proxy and throws KKException for a declared server error.
     */
    public void sendSms(SendSmsRequest request, SendSmsResponseHolder response)
        throws KKException
    {
        sendSms(request, response, null, false);
    }

    public void sendSms(SendSmsRequest request, SendSmsResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendSms(request, response, __ctx, true);
    }

    private void sendSms(SendSmsRequest request, SendSmsResponseHolder response, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A oneway proxy is refused before anything is sent, since the reply fills response.
        __checkTwowayOnly(__sendSms_name);
        // Starts synchronously and immediately waits on the same result in end_sendSms.
        end_sendSms(response, begin_sendSms(request, __ctx, __explicitCtx, true, null));
    }
    
    /**
     * Asynchronous sendSms start; pair it with end_sendSms to obtain the response.
     */
    public Ice.AsyncResult begin_sendSms(SendSmsRequest request)
    {
        return begin_sendSms(request, null, false, false, null);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, java.util.Map<String, String> __ctx)
    {
        return begin_sendSms(request, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, Ice.Callback __cb)
    {
        return begin_sendSms(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendSms(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, Callback_SMSMessage_sendSms __cb)
    {
        return begin_sendSms(request, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, java.util.Map<String, String> __ctx, Callback_SMSMessage_sendSms __cb)
    {
        return begin_sendSms(request, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, final IceInternal.Functional_GenericCallback1<SendSmsResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception)
    {
        return begin_sendSms(request, null, false, false, completed, userException, exception, null);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, final IceInternal.Functional_GenericCallback1<SendSmsResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception, final IceInternal.Functional_BoolCallback sent)
    {
        return begin_sendSms(request, null, false, false, completed, userException, exception, sent);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<SendSmsResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception)
    {
        return begin_sendSms(request, __ctx, true, false, completed, userException, exception, null);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<SendSmsResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception, final IceInternal.Functional_BoolCallback sent)
    {
        return begin_sendSms(request, __ctx, true, false, completed, userException, exception, sent);
    }

    /**
     * Wraps the sendSms lambdas so completion reaches __sendSms_completed.
     */
    private Ice.AsyncResult begin_sendSms(SendSmsRequest request, java.util.Map<String, String> __ctx, final boolean __explicitCtx, final boolean __synchronous, final IceInternal.Functional_GenericCallback1<SendSmsResponse> completed, final IceInternal.Functional_GenericCallback1<Ice.UserException> userException, final IceInternal.Functional_GenericCallback1<Ice.Exception> exception, final IceInternal.Functional_BoolCallback sent)
    {
        return begin_sendSms(request, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<SendSmsResponse>(completed, userException, exception, sent)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    SMSMessagePrxHelper.__sendSms_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_sendSms(SendSmsRequest request, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check for the asynchronous sendSms path.
        __checkAsyncTwowayOnly(__sendSms_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendSms_name, __cb);
        try
        {
            // Must precede writing parameters; Normal mode marks sendSms as not idempotent.
            __result.prepare(__sendSms_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            
                    
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request's fields are marshaled inside the encapsulation opened above; a null
            // request throws here.
            request.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Errors are deferred to end_sendSms or the exception callback and are not thrown from
            // begin_sendSms.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for the sendSms reply and converts it into a filled holder or an exception.
     */
    public void end_sendSms(SendSmsResponseHolder response, Ice.AsyncResult __result)
        throws KKException
    {
        IceInternal.OutgoingAsync __og = IceInternal.OutgoingAsync.check(__result, this, __sendSms_name);
        try
        {
            if(!__og.__wait())
            {
                try
                {
                    // The rethrown user exception is either KKException, passed through, or
                    // wrapped as UnknownUserException.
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
            // A fresh SendSmsResponse is read into the holder on each success.
            response.value = new SendSmsResponse();
            response.value.__read(__is);
            __og.endReadParams();
        }
        finally
        {
            if(__og != null)
            {
                // Releases buffers in all outcomes.
                __og.cacheMessageBuffers();
            }
        }
    }
    
    /**
     * Completion hook for sendSms callbacks, mirroring the other two: an exception from
     * end_sendSms goes to exception, otherwise the response goes to response.
     */
    public static void __sendSms_completed(Ice.TwowayCallbackArg1UE<SendSmsResponse> __cb, Ice.AsyncResult __result)
    {
        SMSMessagePrx __proxy = (SMSMessagePrx)__result.getProxy();
        SendSmsResponseHolder __ret = new SendSmsResponseHolder();
        try
        {
            __proxy.end_sendSms(__ret, __result);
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
        // Reached only on success.
        __cb.response(__ret.value);
    }
    
    /**
     * Asks the remote object whether it supports the type id from ice_staticId and returns null
     * when it does not, so this call can block on the network.
     */
    public static SMSMessagePrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), SMSMessagePrx.class, SMSMessagePrxHelper.class);
    }

    /**
     * Same check, with the given context sent on the type-check request.
     */
    public static SMSMessagePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), SMSMessagePrx.class, SMSMessagePrxHelper.class);
    }

    /**
     * Checks the named facet of the object instead of the default facet.
     */
    public static SMSMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), SMSMessagePrx.class, SMSMessagePrxHelper.class);
    }

    public static SMSMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), SMSMessagePrx.class, SMSMessagePrxHelper.class);
    }

    /**
     * No remote call: the reference is wrapped as this proxy type without confirming that the
     * object supports it.
     */
    public static SMSMessagePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, SMSMessagePrx.class, SMSMessagePrxHelper.class);
    }

    public static SMSMessagePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, SMSMessagePrx.class, SMSMessagePrxHelper.class);
    }

    /**
     * Type ids this interface reports; ice_staticId depends on the interface's own id being at
     * index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::SMSMessage"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }
    
    /**
     * Counterpart of __read: writes the proxy reference to the stream.
     */
    public static void __write(IceInternal.BasicStream __os, SMSMessagePrx v)
    {
        __os.writeProxy(v);
    }

    public static SMSMessagePrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream becomes null here; any other proxy is copied into a new
        // helper without a remote type check, as uncheckedCast does.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SMSMessagePrxHelper result = new SMSMessagePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static final long serialVersionUID = 0L;
}
