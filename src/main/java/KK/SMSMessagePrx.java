/*
 * Client proxy for three remote operations, sendSms, reciveSms and readSmsMessage, each offered in
 * the same set of forms. A synchronous call blocks and then either fills the response holder's
 * value or throws KKException. The asynchronous forms start with a begin_ method that returns an
 * Ice.AsyncResult and finish with the matching end_ method given that same result. Every form has
 * a twin that takes a context map, which travels with that single invocation.
 */
package KK;

public interface SMSMessagePrx extends Ice.ObjectPrx
{
    /**
     * Blocks until the reply arrives, then puts the decoded SendSmsResponse in response.value,
     * which the caller reads after the call returns.
     */
    public void sendSms(SendSmsRequest request, SendSmsResponseHolder response)
        throws KKException;
    /**
     * __ctx is a context map passed along with this one invocation.
     */
    public void sendSms(SendSmsRequest request, SendSmsResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts the call without blocking, and the returned AsyncResult must later be handed to
     * end_sendSms to get the response or the exception.
     */
    public Ice.AsyncResult begin_sendSms(SendSmsRequest request);
    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, java.util.Map<String, String> __ctx);

    /**
     * Ice.Callback is a general completion callback that receives the AsyncResult, and end_sendSms
     * is called with that result to collect the outcome.
     */
    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, Ice.Callback __cb);
    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Same as above, but with the operation-specific Callback_SMSMessage_sendSms type.
     */
    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, Callback_SMSMessage_sendSms __cb);
    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, java.util.Map<String, String> __ctx, Callback_SMSMessage_sendSms __cb);

    /**
     * In the lambda form, __responseCb gets the SendSmsResponse, __ueCb gets an Ice.UserException
     * and __exceptionCb gets an Ice.Exception, so each outcome has its own handler.
     */
    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, IceInternal.Functional_GenericCallback1<SendSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    /**
     * Adds __sentCb, a boolean callback about sending the request, on top of the three outcome
     * handlers.
     */
    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, IceInternal.Functional_GenericCallback1<SendSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    public Ice.AsyncResult begin_sendSms(SendSmsRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Ends a call begun by any begin_sendSms overload: it waits if needed, then fills
     * response.value or rethrows KKException.
     */
    public void end_sendSms(SendSmsResponseHolder response, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Follows the same pattern for reciveSms: the ReciveSmsResponse is written into
     * response.value, or KKException is thrown.
     */
    public void reciveSms(ReciveSmsRequest request, ReciveSmsResponseHolder response)
        throws KKException;
    /**
     * Context-map twin of the call above.
     */
    public void reciveSms(ReciveSmsRequest request, ReciveSmsResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * The AsyncResult from any begin_reciveSms must be passed to end_reciveSms, not to another
     * operation's end_ method.
     */
    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request);
    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, Ice.Callback __cb);
    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, Callback_SMSMessage_reciveSms __cb);
    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, java.util.Map<String, String> __ctx, Callback_SMSMessage_reciveSms __cb);

    /**
     * The outcome handlers split success, Ice.UserException and Ice.Exception, as they do for
     * sendSms.
     */
    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, IceInternal.Functional_GenericCallback1<ReciveSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReciveSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, IceInternal.Functional_GenericCallback1<ReciveSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReciveSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Completes a reciveSms call and fills the response holder, or rethrows KKException.
     */
    public void end_reciveSms(ReciveSmsResponseHolder response, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Blocks, then stores the ReadSmsMessageResponse in response.value, or throws KKException.
     */
    public void readSmsMessage(ReadSmsMessageRequest request, ReadSmsMessageResponseHolder response)
        throws KKException;
    public void readSmsMessage(ReadSmsMessageRequest request, ReadSmsMessageResponseHolder response, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts the call without blocking, and the returned AsyncResult must be paired with
     * end_readSmsMessage.
     */
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request);
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, Ice.Callback __cb);
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, Callback_SMSMessage_readSmsMessage __cb);
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, java.util.Map<String, String> __ctx, Callback_SMSMessage_readSmsMessage __cb);

    /**
     * Takes response, user-exception and Ice-exception handlers as the other two operations do,
     * and the next two overloads add a context map and a sent callback.
     */
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest request, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    /**
     * Finishes a readSmsMessage call by filling the holder or rethrowing KKException.
     */
    public void end_readSmsMessage(ReadSmsMessageResponseHolder response, Ice.AsyncResult __result)
        throws KKException;
}
