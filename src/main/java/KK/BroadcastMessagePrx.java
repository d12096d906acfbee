/*
 * Declares the client-side proxy for a remote broadcast-messaging Ice object with four operations:
 * sending a broadcast, fetching broadcast receivers, a second send operation, and reading a
 * broadcast. Each operation has a blocking form that fills a holder with the reply. It also has
 * begin_ overloads that start the request without waiting and return an Ice.AsyncResult. The
 * AsyncResult from a begin_ call is handed to the matching end_ call, which yields the reply or
 * raises the failure. The overloads differ only in an optional per-call context map and in how
 * completion is reported.
 */
package KK;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;

import java.util.Map;

public abstract interface BroadcastMessagePrx extends Ice.ObjectPrx
{
    /**
     * Blocks until the server replies; on success the reply object is stored in the holder,
     * otherwise the operation's declared KKException is thrown to the caller.
     */
    public void sendBroadcast(SendBroadcastRequest request, SendBroadcastResponseHolder response)
        throws KKException;

    /**
     * Same as the two-argument form, but the context map travels with this single request as Ice
     * request context, string pairs the server can read next to the arguments.
     */
    public void sendBroadcast(SendBroadcastRequest request, SendBroadcastResponseHolder response, Map<String, String> context)
        throws KKException;

    /**
     * Starts the request and returns at once; with no callback, the outcome is only obtained by
     * passing the returned AsyncResult to end_sendBroadcast.
     */
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest request);

    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Map<String, String> context);

    /**
     * The typed callback is notified when the call finishes, so the caller does not have to hold
     * on to the AsyncResult itself.
     */
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Callback_BroadcastMessage_sendBroadcast callback);

    /**
     * A generic Ice.Callback is handed the AsyncResult and must itself call end_sendBroadcast to
     * get the reply or the failure.
     */
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Ice.Callback callback);

    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Map<String, String> context, Callback_BroadcastMessage_sendBroadcast callback);

    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Map<String, String> context, Ice.Callback callback);

    /**
     * Functional form: responseCb receives the reply, userExceptionCb a declared user exception
     * such as KKException, and exceptionCb any other Ice failure.
     */
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Functional_GenericCallback1<SendBroadcastResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb);

    /**
     * sentCb is also invoked once the request has been written out; its boolean tells whether
     * sending completed inside the begin_ call itself.
     */
    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Functional_GenericCallback1<SendBroadcastResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb, Functional_BoolCallback sentCb);

    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Map<String, String> context, Functional_GenericCallback1<SendBroadcastResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb);

    public Ice.AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Map<String, String> context, Functional_GenericCallback1<SendBroadcastResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb, Functional_BoolCallback sentCb);

    /**
     * Takes the AsyncResult of a begin_sendBroadcast call on this proxy, waits if that call is
     * still running, then fills the holder or throws KKException.
     */
    public void end_sendBroadcast(SendBroadcastResponseHolder response, Ice.AsyncResult result)
        throws KKException;

    /**
     * Fetching broadcast receivers repeats the same set of blocking, begin_ and end_ overloads,
     * with its own request, response and callback types.
     */
    public void getBroadcastReceiver(GetBroadcastReceiverRequest request, GetBroadcastReceiverResponseHolder response)
        throws KKException;

    public void getBroadcastReceiver(GetBroadcastReceiverRequest request, GetBroadcastReceiverResponseHolder response, Map<String, String> context)
        throws KKException;

    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request);

    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Map<String, String> context);

    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Callback_BroadcastMessage_getBroadcastReceiver callback);

    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Ice.Callback callback);

    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Map<String, String> context, Callback_BroadcastMessage_getBroadcastReceiver callback);

    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Map<String, String> context, Ice.Callback callback);

    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Functional_GenericCallback1<GetBroadcastReceiverResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb);

    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Functional_GenericCallback1<GetBroadcastReceiverResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb, Functional_BoolCallback sentCb);

    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Map<String, String> context, Functional_GenericCallback1<GetBroadcastReceiverResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb);

    public Ice.AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Map<String, String> context, Functional_GenericCallback1<GetBroadcastReceiverResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb, Functional_BoolCallback sentCb);

    public void end_getBroadcastReceiver(GetBroadcastReceiverResponseHolder response, Ice.AsyncResult result)
        throws KKException;

    /**
     * A separate remote operation with its own request and reply types; its overloads mirror
     * sendBroadcast, including the context and callback variants.
     */
    public void sendBroadcast6e(SendBroadcast6eRequest request, SendBroadcast6eResponseHolder response)
        throws KKException;

    public void sendBroadcast6e(SendBroadcast6eRequest request, SendBroadcast6eResponseHolder response, Map<String, String> context)
        throws KKException;

    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest request);

    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest request, Map<String, String> context);

    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest request, Callback_BroadcastMessage_sendBroadcast6e callback);

    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest request, Ice.Callback callback);

    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest request, Map<String, String> context, Callback_BroadcastMessage_sendBroadcast6e callback);

    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest request, Map<String, String> context, Ice.Callback callback);

    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest request, Functional_GenericCallback1<SendBroadcast6eResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb);

    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest request, Functional_GenericCallback1<SendBroadcast6eResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb, Functional_BoolCallback sentCb);

    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest request, Map<String, String> context, Functional_GenericCallback1<SendBroadcast6eResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb);

    public Ice.AsyncResult begin_sendBroadcast6e(SendBroadcast6eRequest request, Map<String, String> context, Functional_GenericCallback1<SendBroadcast6eResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb, Functional_BoolCallback sentCb);

    public void end_sendBroadcast6e(SendBroadcast6eResponseHolder response, Ice.AsyncResult result)
        throws KKException;

    /**
     * Same overload set again; because KKException is a checked exception not declared on
     * begin_readBroadcast, it reaches the caller only from this call or from end_readBroadcast.
     */
    public void readBroadcast(ReadBroadcastRequest request, ReadBroadcastResponseHolder response)
        throws KKException;

    public void readBroadcast(ReadBroadcastRequest request, ReadBroadcastResponseHolder response, Map<String, String> context)
        throws KKException;

    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest request);

    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Map<String, String> context);

    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Callback_BroadcastMessage_readBroadcast callback);

    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Ice.Callback callback);

    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Map<String, String> context, Callback_BroadcastMessage_readBroadcast callback);

    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Map<String, String> context, Ice.Callback callback);

    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Functional_GenericCallback1<ReadBroadcastResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb);

    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Functional_GenericCallback1<ReadBroadcastResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb, Functional_BoolCallback sentCb);

    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Map<String, String> context, Functional_GenericCallback1<ReadBroadcastResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb);

    public Ice.AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Map<String, String> context, Functional_GenericCallback1<ReadBroadcastResponse> responseCb, Functional_GenericCallback1<Ice.UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> exceptionCb, Functional_BoolCallback sentCb);

    /**
     * Blocks while the asynchronous readBroadcast is unfinished; the holder receives a reply only
     * when the call succeeded.
     */
    public void end_readBroadcast(ReadBroadcastResponseHolder response, Ice.AsyncResult result)
        throws KKException;
}
