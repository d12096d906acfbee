/*
 * Declares the client proxy for a remote service with nine operations, from addBlackList to
 * sendUserMessage6e. Each operation takes one request struct and delivers one response struct.
 * Every operation offers three ways to call: a blocking form that fills an out-holder, begin_
 * forms that start the call and return an Ice.AsyncResult at once, and an end_ form that turns
 * that AsyncResult into the response. A KKException raised by the server reaches the caller
 * through the blocking or end_ form, or through the user-exception callback in the functional
 * forms.
 */
package KK;

import Ice.Callback;

/**
 * Because it extends Ice.ObjectPrx, a value of this type also offers the base proxy operations,
 * such as ice_ping and the ice_ methods that derive proxies with other settings.
 */
public interface P2PMessagePrx extends Ice.ObjectPrx
{
    /**
     * Blocking call that sends req and waits for the reply, then leaves the AddBlackListResponse
     * in rsp.value. rsp acts only as an out parameter. A server-side KKException is thrown here,
     * and Ice runtime failures surface as unchecked Ice.LocalException.
     */
    public void addBlackList(AddBlackListRequest req, AddBlackListResponseHolder rsp)
        throws KKException;
    /**
     * Same as the blocking form above, but __ctx is sent as the request context of this single
     * invocation, as string metadata the server can read alongside req.
     */
    public void addBlackList(AddBlackListRequest req, AddBlackListResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;
    /**
     * Starts the call without waiting and returns an AsyncResult. With no callback given, the
     * caller must later pass that result to end_addBlackList, which blocks until the reply is in
     * if needed, to get the response or the exception.
     */
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req);
    /**
     * Asynchronous start with a per-call request context; the outcome is still collected through
     * end_addBlackList.
     */
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> __ctx);
    /**
     * With the generic Ice.Callback, Ice invokes its completion hook with the AsyncResult once a
     * reply or failure arrives. That hook must itself call end_addBlackList to read the response,
     * and failures appear as the exception thrown there.
     */
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, Callback __cb);
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> __ctx, Callback __cb);
    /**
     * Takes the callback type made for this operation, Callback_P2PMessage_addBlackList, in place
     * of the generic Ice.Callback.
     */
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, Callback_P2PMessage_addBlackList __cb);
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_addBlackList __cb);
    /**
     * Functional form: __responseCb receives the AddBlackListResponse on success,
     * __userExceptionCb receives a user exception such as KKException, and __exceptionCb receives
     * an Ice runtime failure.
     */
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    /**
     * Adds __sentCb, which is called once the request has been handed to the transport; its
     * boolean tells whether that happened synchronously inside this begin_ call.
     */
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Functional forms with a per-call request context; the callbacks play the same roles as in
     * the overloads without __ctx.
     */
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Completes an asynchronous addBlackList. __result must come from a begin_addBlackList call on
     * this proxy. The method blocks until the reply is in, then writes the response into rsp.value
     * or throws the KKException the server raised.
     */
    public void end_addBlackList(AddBlackListResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;
    /**
     * Blocking addContact, following the addBlackList pattern: it takes an AddContactRequest,
     * leaves an AddContactResponse in rsp.value, or throws KKException.
     */
    public void addContact(AddContactRequest req, AddContactResponseHolder rsp)
        throws KKException;
    public void addContact(AddContactRequest req, AddContactResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;
    /**
     * The ten asynchronous start overloads below mirror those of addBlackList, typed for
     * AddContactResponse and Callback_P2PMessage_addContact.
     */
    public Ice.AsyncResult begin_addContact(AddContactRequest req);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, Callback __cb);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, Callback_P2PMessage_addContact __cb);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_addContact __cb);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Accepts only an AsyncResult produced by begin_addContact; it fills rsp or throws
     * KKException.
     */
    public void end_addContact(AddContactResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;
    /**
     * Blocking cancelBlackList: it sends a CancelBlackListRequest and on success leaves a
     * CancelBlackListResponse in rsp.value.
     */
    public void cancelBlackList(CancelBlackListRequest req, CancelBlackListResponseHolder rsp)
        throws KKException;
    public void cancelBlackList(CancelBlackListRequest req, CancelBlackListResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;
    /**
     * Asynchronous starts, with and without context and callbacks, laid out exactly as for
     * addBlackList.
     */
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req);
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, Callback __cb);
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, Callback_P2PMessage_cancelBlackList __cb);
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_cancelBlackList __cb);
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Finishes a begin_cancelBlackList call; it blocks if the reply is still pending.
     */
    public void end_cancelBlackList(CancelBlackListResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;
    /**
     * Blocking delContact: it sends a DelContactRequest and on success stores a DelContactResponse
     * in rsp.value, otherwise it throws KKException.
     */
    public void delContact(DelContactRequest req, DelContactResponseHolder rsp)
        throws KKException;
    public void delContact(DelContactRequest req, DelContactResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;
    /**
     * Same ten begin_ overloads as the other operations, typed for DelContactResponse and
     * Callback_P2PMessage_delContact.
     */
    public Ice.AsyncResult begin_delContact(DelContactRequest req);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, Callback __cb);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, Callback_P2PMessage_delContact __cb);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_delContact __cb);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Collects the outcome of begin_delContact into rsp, or rethrows the server's KKException.
     */
    public void end_delContact(DelContactResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;
    /**
     * Blocking getContact: it sends a GetContactRequest and leaves the GetContactResponse in
     * rsp.value.
     */
    public void getContact(GetContactRequest req, GetContactResponseHolder rsp)
        throws KKException;
    public void getContact(GetContactRequest req, GetContactResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;
    /**
     * Asynchronous starts for getContact; the result comes back through end_getContact or through
     * the supplied callbacks.
     */
    public Ice.AsyncResult begin_getContact(GetContactRequest req);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, Callback __cb);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, Callback_P2PMessage_getContact __cb);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_getContact __cb);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Completes a begin_getContact call and fills rsp, or throws KKException.
     */
    public void end_getContact(GetContactResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;
    /**
     * Blocking getHistoryMessage. Unlike the other operations, its request and response types are
     * GetUserMessageRequest and GetUserMessageResponse, not types named after the operation.
     */
    public void getHistoryMessage(GetUserMessageRequest req, GetUserMessageResponseHolder rsp)
        throws KKException;
    public void getHistoryMessage(GetUserMessageRequest req, GetUserMessageResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;
    /**
     * Asynchronous starts for getHistoryMessage; the functional forms deliver a
     * GetUserMessageResponse to __responseCb.
     */
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, Callback __cb);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, Callback_P2PMessage_getHistoryMessage __cb);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_getHistoryMessage __cb);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Completes a begin_getHistoryMessage call, writing a GetUserMessageResponse into rsp or
     * throwing KKException.
     */
    public void end_getHistoryMessage(GetUserMessageResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;
    /**
     * Blocking readUserMessage: it sends a ReadUserMessageRequest and on success stores a
     * ReadUserMessageResponse in rsp.value.
     */
    public void readUserMessage(ReadUserMessageRequest req, ReadUserMessageResponseHolder rsp)
        throws KKException;
    public void readUserMessage(ReadUserMessageRequest req, ReadUserMessageResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;
    /**
     * Asynchronous starts for readUserMessage, with the same overload set as the other operations.
     */
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req);
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, Callback __cb);
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, Callback_P2PMessage_readUserMessage __cb);
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_readUserMessage __cb);
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Pairs only with an AsyncResult from begin_readUserMessage; it fills rsp or throws
     * KKException.
     */
    public void end_readUserMessage(ReadUserMessageResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;
    /**
     * Blocking sendUserMessage: it sends a SendUserMessageRequest and leaves a
     * SendUserMessageResponse in rsp.value.
     */
    public void sendUserMessage(SendUserMessageRequest req, SendUserMessageResponseHolder rsp)
        throws KKException;
    public void sendUserMessage(SendUserMessageRequest req, SendUserMessageResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;
    /**
     * Asynchronous starts for sendUserMessage; the sent-callback overloads can report when the
     * request has left the client.
     */
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, Callback __cb);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, Callback_P2PMessage_sendUserMessage __cb);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_sendUserMessage __cb);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Completes a begin_sendUserMessage call into rsp, or throws KKException.
     */
    public void end_sendUserMessage(SendUserMessageResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;
    /**
     * Blocking sendUserMessage6e. It is a separate operation from sendUserMessage, with its own
     * SendUserMessage6eRequest and SendUserMessage6eResponse types.
     */
    public void sendUserMessage6e(SendUserMessage6eRequest req, SendUserMessage6eResponseHolder rsp)
        throws KKException;
    public void sendUserMessage6e(SendUserMessage6eRequest req, SendUserMessage6eResponseHolder rsp, java.util.Map<String, String> __ctx)
        throws KKException;
    /**
     * Asynchronous starts for sendUserMessage6e, typed for SendUserMessage6eResponse and
     * Callback_P2PMessage_sendUserMessage6e.
     */
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req);
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, Callback __cb);
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, Callback_P2PMessage_sendUserMessage6e __cb);
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, java.util.Map<String, String> __ctx, Callback_P2PMessage_sendUserMessage6e __cb);
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, IceInternal.Functional_GenericCallback1<SendUserMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, IceInternal.Functional_GenericCallback1<SendUserMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendUserMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);
    public Ice.AsyncResult begin_sendUserMessage6e(SendUserMessage6eRequest req, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendUserMessage6eResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Completes a begin_sendUserMessage6e call, writing into rsp or throwing KKException.
     */
    public void end_sendUserMessage6e(SendUserMessage6eResponseHolder rsp, Ice.AsyncResult __result)
        throws KKException;
}
