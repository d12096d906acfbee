/*
 * Declares the client-side Ice proxy for one remote interface, exposing forty-six remote
 * operations whose request, response and holder types live in the same package. Every operation
 * follows the same pattern: a blocking pair of methods, with and without a per-call context map,
 * and a family of begin_ methods that start the call without waiting, paired with one end_ method
 * that collects the outcome. Blocking calls and end_ hand the response back through a
 * caller-supplied holder and throw the declared KKException. The begin_ forms return an Ice
 * AsyncResult at once and report completion either through that end_ method or through generic,
 * operation-specific or lambda callbacks. No state is kept here beyond what the Ice run time holds
 * for the proxy and each pending invocation.
 */
package KK;

import Ice.AsyncResult;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;

/**
 * Extending Ice.ObjectPrx makes every instance a general Ice proxy as well, so the standard proxy
 * operations and proxy-derivation methods apply alongside the typed methods below. Ice proxies are
 * immutable, so one instance can be shared between threads, and each call carries its own
 * invocation state.
 */
public interface UserManagerPrx extends Ice.ObjectPrx
{
    /**
     * Blocks the calling thread until the server replies or the invocation fails. The AuthResponse
     * comes back through the holder because the operation declares it as an out parameter rather
     * than a return value. A KKException raised by the server is rethrown here as a checked
     * exception, while transport and run-time failures surface as unchecked Ice local exceptions.
     * Without an explicit map, the proxy's default context accompanies the request.
     */
    public void userAuth(KK.AuthRequest ar, KK.AuthResponseHolder __result)
        throws KK.KKException;
    /**
     * Same call, but __ctx is sent as the request context of this single invocation in place of
     * the proxy's default. Sharing one holder between concurrent calls lets one response overwrite
     * the other, so each call in flight needs its own holder.
     */
    public void userAuth(KK.AuthRequest ar, KK.AuthResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Starts the invocation and returns without waiting. The returned AsyncResult is the only
     * handle on the outcome, so the caller must later pass it to end_userAuth to read the response
     * or see the failure. Because a KKException cannot be known yet, this method declares no
     * checked exception. The AsyncResult can also be asked whether the call has completed before
     * end_ is called.
     */
    public AsyncResult begin_userAuth(KK.AuthRequest ar);

    /**
     * Same non-blocking start, with __ctx sent as the context of this invocation. The outcome is
     * still collected through end_userAuth.
     */
    public AsyncResult begin_userAuth(KK.AuthRequest ar, java.util.Map<String, String> __ctx);

    /**
     * Completion is reported to a generic Ice.Callback, which receives only the AsyncResult. The
     * handler must itself call end_userAuth with it to obtain the AuthResponse or catch the
     * exception, because a generic callback carries no typed result.
     */
    public AsyncResult begin_userAuth(KK.AuthRequest ar, Ice.Callback __cb);

    /**
     * Generic-callback form with an explicit per-call context. The handler still has to finish the
     * call through end_userAuth.
     */
    public AsyncResult begin_userAuth(KK.AuthRequest ar, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to the operation-specific Callback_UserManager_userAuth object instead of a
     * generic one. The outcome of this operation reaches the handler without the caller pairing
     * begin_ and end_ by hand.
     */
    public AsyncResult begin_userAuth(KK.AuthRequest ar, Callback_UserManager_userAuth __cb);

    /**
     * Typed-callback form that also sends __ctx as the context of this invocation.
     */
    public AsyncResult begin_userAuth(KK.AuthRequest ar, java.util.Map<String, String> __ctx, Callback_UserManager_userAuth __cb);

    /**
     * Collects the outcome of a call started by any begin_userAuth overload. If the reply has not
     * arrived it waits; then it fills the holder or throws KKException or an Ice local exception.
     * The AsyncResult must come from begin_userAuth on this proxy, because the Ice run time checks
     * that it belongs to this operation. The out-parameter holder comes before the AsyncResult, as
     * in every end_ method of this interface.
     */
    public void end_userAuth(KK.AuthResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda-friendly form. __responseCb receives the AuthResponse directly, __userExceptionCb
     * receives a declared user exception such as KKException, and __exceptionCb receives Ice
     * run-time failures such as a lost connection or a timeout. The Ice run time invokes these
     * callbacks, normally on one of its own threads, so long work inside them can delay other
     * replies.
     */
    public AsyncResult begin_userAuth(KK.AuthRequest ar, Functional_GenericCallback1<KK.AuthResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Adds __sentCb, which is called once the request has been handed to the transport. Its
     * boolean argument tells whether that happened synchronously inside this begin_ call; in that
     * case the notification can arrive before begin_ returns, so code must not assume the
     * AsyncResult variable is already assigned.
     */
    public AsyncResult begin_userAuth(KK.AuthRequest ar, Functional_GenericCallback1<KK.AuthResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Lambda form with an explicit per-call context and no sent notification.
     */
    public AsyncResult begin_userAuth(KK.AuthRequest ar, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.AuthResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Fullest asynchronous form: a per-call context plus all four callbacks. The other functional
     * overloads of each operation behave like this one, either using the proxy's default context
     * or omitting the sent notification.
     */
    public AsyncResult begin_userAuth(KK.AuthRequest ar, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.AuthResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Blocking form that takes a ModifyPwdRequest and fills a ModifyPwdResponseHolder. A rejection
     * by the server arrives as KKException, so a normal return means the server produced a
     * ModifyPwdResponse for this request.
     */
    public void modifyPassword(KK.ModifyPwdRequest mpr, KK.ModifyPwdResponseHolder __result)
        throws KK.KKException;
    public void modifyPassword(KK.ModifyPwdRequest mpr, KK.ModifyPwdResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Starts modifyPassword without waiting. The caller owns the returned AsyncResult and must
     * finish it with end_modifyPassword, not with another operation's end_ method.
     */
    public AsyncResult begin_modifyPassword(KK.ModifyPwdRequest mpr);

    public AsyncResult begin_modifyPassword(KK.ModifyPwdRequest mpr, java.util.Map<String, String> __ctx);

    public AsyncResult begin_modifyPassword(KK.ModifyPwdRequest mpr, Ice.Callback __cb);

    public AsyncResult begin_modifyPassword(KK.ModifyPwdRequest mpr, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_modifyPassword. Each operation has its own callback
     * class, so a callback written for userAuth does not compile here.
     */
    public AsyncResult begin_modifyPassword(KK.ModifyPwdRequest mpr, Callback_UserManager_modifyPassword __cb);

    public AsyncResult begin_modifyPassword(KK.ModifyPwdRequest mpr, java.util.Map<String, String> __ctx, Callback_UserManager_modifyPassword __cb);

    /**
     * Accepts only results of begin_modifyPassword. The holder type matches the blocking form, so
     * switching between the blocking and asynchronous styles leaves the way the response is read
     * unchanged.
     */
    public void end_modifyPassword(KK.ModifyPwdResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * The response callback is typed on ModifyPwdResponse, the same structure the holder carries
     * in the blocking forms. User and run-time failures go to the two separate exception
     * callbacks.
     */
    public AsyncResult begin_modifyPassword(KK.ModifyPwdRequest mpr, Functional_GenericCallback1<KK.ModifyPwdResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_modifyPassword(KK.ModifyPwdRequest mpr, Functional_GenericCallback1<KK.ModifyPwdResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_modifyPassword(KK.ModifyPwdRequest mpr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.ModifyPwdResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_modifyPassword(KK.ModifyPwdRequest mpr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.ModifyPwdResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes an UnSubscribeRequest and returns an UnSubscribeResponse through its holder. Like
     * every operation here, it can fail either with KKException from the server or with an
     * unchecked Ice exception before any reply exists; callers that catch only KKException let the
     * latter propagate.
     */
    public void unSubscribe(KK.UnSubscribeRequest req, KK.UnSubscribeResponseHolder __result)
        throws KK.KKException;
    public void unSubscribe(KK.UnSubscribeRequest req, KK.UnSubscribeResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of unSubscribe. Nothing is reported unless end_unSubscribe is called on
     * the result or a callback overload is used instead.
     */
    public AsyncResult begin_unSubscribe(KK.UnSubscribeRequest req);

    public AsyncResult begin_unSubscribe(KK.UnSubscribeRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_unSubscribe(KK.UnSubscribeRequest req, Ice.Callback __cb);

    public AsyncResult begin_unSubscribe(KK.UnSubscribeRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion is routed to Callback_UserManager_unSubscribe, the callback class specific to
     * this operation.
     */
    public AsyncResult begin_unSubscribe(KK.UnSubscribeRequest req, Callback_UserManager_unSubscribe __cb);

    public AsyncResult begin_unSubscribe(KK.UnSubscribeRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_unSubscribe __cb);

    /**
     * Blocks until the unSubscribe call behind the given AsyncResult finishes, then fills the
     * UnSubscribeResponseHolder or throws.
     */
    public void end_unSubscribe(KK.UnSubscribeResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives an UnSubscribeResponse.
     */
    public AsyncResult begin_unSubscribe(KK.UnSubscribeRequest req, Functional_GenericCallback1<KK.UnSubscribeResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_unSubscribe(KK.UnSubscribeRequest req, Functional_GenericCallback1<KK.UnSubscribeResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_unSubscribe(KK.UnSubscribeRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.UnSubscribeResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_unSubscribe(KK.UnSubscribeRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.UnSubscribeResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends a SendCommandRequest and waits for a SendCommandResponse. sendCommandForServer uses
     * different request and response types, so the compiler keeps the two calls from being mixed
     * up.
     */
    public void sendCommand(KK.SendCommandRequest scr, KK.SendCommandResponseHolder __result)
        throws KK.KKException;
    public void sendCommand(KK.SendCommandRequest scr, KK.SendCommandResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Starts sendCommand without waiting. A KKException from the server only appears later, at
     * end_sendCommand or in a callback.
     */
    public AsyncResult begin_sendCommand(KK.SendCommandRequest scr);

    public AsyncResult begin_sendCommand(KK.SendCommandRequest scr, java.util.Map<String, String> __ctx);

    public AsyncResult begin_sendCommand(KK.SendCommandRequest scr, Ice.Callback __cb);

    public AsyncResult begin_sendCommand(KK.SendCommandRequest scr, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_sendCommand.
     */
    public AsyncResult begin_sendCommand(KK.SendCommandRequest scr, Callback_UserManager_sendCommand __cb);

    public AsyncResult begin_sendCommand(KK.SendCommandRequest scr, java.util.Map<String, String> __ctx, Callback_UserManager_sendCommand __cb);

    /**
     * Reads the SendCommandResponse of a finished or pending sendCommand call into the holder,
     * waiting if necessary.
     */
    public void end_sendCommand(KK.SendCommandResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form. __responseCb is typed on SendCommandResponse, and both exception paths use
     * separate callbacks.
     */
    public AsyncResult begin_sendCommand(KK.SendCommandRequest scr, Functional_GenericCallback1<KK.SendCommandResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendCommand(KK.SendCommandRequest scr, Functional_GenericCallback1<KK.SendCommandResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_sendCommand(KK.SendCommandRequest scr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SendCommandResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendCommand(KK.SendCommandRequest scr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SendCommandResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Blocking call that differs from sendCommand in its types: SendCommandForServerRequest goes
     * in and SendCommandForServerResponse comes back through its own holder class.
     */
    public void sendCommandForServer(KK.SendCommandForServerRequest sr, KK.SendCommandForServerResponseHolder __result)
        throws KK.KKException;
    public void sendCommandForServer(KK.SendCommandForServerRequest sr, KK.SendCommandForServerResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of sendCommandForServer, to be finished with end_sendCommandForServer.
     */
    public AsyncResult begin_sendCommandForServer(KK.SendCommandForServerRequest sr);

    public AsyncResult begin_sendCommandForServer(KK.SendCommandForServerRequest sr, java.util.Map<String, String> __ctx);

    public AsyncResult begin_sendCommandForServer(KK.SendCommandForServerRequest sr, Ice.Callback __cb);

    public AsyncResult begin_sendCommandForServer(KK.SendCommandForServerRequest sr, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_sendCommandForServer, which is not interchangeable
     * with the sendCommand callback class.
     */
    public AsyncResult begin_sendCommandForServer(KK.SendCommandForServerRequest sr, Callback_UserManager_sendCommandForServer __cb);

    public AsyncResult begin_sendCommandForServer(KK.SendCommandForServerRequest sr, java.util.Map<String, String> __ctx, Callback_UserManager_sendCommandForServer __cb);

    /**
     * Fills a SendCommandForServerResponseHolder once the matching begin_ call completes, or
     * throws its failure.
     */
    public void end_sendCommandForServer(KK.SendCommandForServerResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a SendCommandForServerResponse.
     */
    public AsyncResult begin_sendCommandForServer(KK.SendCommandForServerRequest sr, Functional_GenericCallback1<KK.SendCommandForServerResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendCommandForServer(KK.SendCommandForServerRequest sr, Functional_GenericCallback1<KK.SendCommandForServerResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_sendCommandForServer(KK.SendCommandForServerRequest sr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SendCommandForServerResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendCommandForServer(KK.SendCommandForServerRequest sr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SendCommandForServerResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a QueryUserInfoRequest and fills a QueryUserInfoResponseHolder.
     * queryUserInfoByloginName fills the same holder type from a different request type, so one
     * holder class and one response handler serve both lookups.
     */
    public void queryUserInfo(KK.QueryUserInfoRequest qu, KK.QueryUserInfoResponseHolder __result)
        throws KK.KKException;
    public void queryUserInfo(KK.QueryUserInfoRequest qu, KK.QueryUserInfoResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Starts queryUserInfo without blocking. Its result is read with end_queryUserInfo, not with
     * the end_ method of the related lookups.
     */
    public AsyncResult begin_queryUserInfo(KK.QueryUserInfoRequest qu);

    public AsyncResult begin_queryUserInfo(KK.QueryUserInfoRequest qu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_queryUserInfo(KK.QueryUserInfoRequest qu, Ice.Callback __cb);

    public AsyncResult begin_queryUserInfo(KK.QueryUserInfoRequest qu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_queryUserInfo.
     */
    public AsyncResult begin_queryUserInfo(KK.QueryUserInfoRequest qu, Callback_UserManager_queryUserInfo __cb);

    public AsyncResult begin_queryUserInfo(KK.QueryUserInfoRequest qu, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfo __cb);

    /**
     * Collects a QueryUserInfoResponse for an AsyncResult that came from begin_queryUserInfo.
     */
    public void end_queryUserInfo(KK.QueryUserInfoResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form. The QueryUserInfoResponse handler used here also fits queryUserInfoByloginName,
     * whose response type is the same.
     */
    public AsyncResult begin_queryUserInfo(KK.QueryUserInfoRequest qu, Functional_GenericCallback1<KK.QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryUserInfo(KK.QueryUserInfoRequest qu, Functional_GenericCallback1<KK.QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryUserInfo(KK.QueryUserInfoRequest qu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryUserInfo(KK.QueryUserInfoRequest qu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes the same QueryUserInfoRequest as queryUserInfo but answers with a
     * QueryUserInfoResponse6 through its own holder class. Moving between the two calls means
     * changing the holder and the response handling, not the request.
     */
    public void queryUserInfo6(KK.QueryUserInfoRequest qu, KK.QueryUserInfoResponse6Holder __result)
        throws KK.KKException;
    public void queryUserInfo6(KK.QueryUserInfoRequest qu, KK.QueryUserInfoResponse6Holder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of queryUserInfo6, finished with end_queryUserInfo6.
     */
    public AsyncResult begin_queryUserInfo6(KK.QueryUserInfoRequest qu);

    public AsyncResult begin_queryUserInfo6(KK.QueryUserInfoRequest qu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_queryUserInfo6(KK.QueryUserInfoRequest qu, Ice.Callback __cb);

    public AsyncResult begin_queryUserInfo6(KK.QueryUserInfoRequest qu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_queryUserInfo6.
     */
    public AsyncResult begin_queryUserInfo6(KK.QueryUserInfoRequest qu, Callback_UserManager_queryUserInfo6 __cb);

    public AsyncResult begin_queryUserInfo6(KK.QueryUserInfoRequest qu, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfo6 __cb);

    /**
     * Expects a QueryUserInfoResponse6Holder. Passing the QueryUserInfoResponseHolder used by
     * queryUserInfo does not compile.
     */
    public void end_queryUserInfo6(KK.QueryUserInfoResponse6Holder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback is typed on QueryUserInfoResponse6, the type shared with
     * queryUserInfoByloginName6.
     */
    public AsyncResult begin_queryUserInfo6(KK.QueryUserInfoRequest qu, Functional_GenericCallback1<KK.QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryUserInfo6(KK.QueryUserInfoRequest qu, Functional_GenericCallback1<KK.QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryUserInfo6(KK.QueryUserInfoRequest qu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryUserInfo6(KK.QueryUserInfoRequest qu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a QueryUserInfoByloginNameRequest but reuses QueryUserInfoResponseHolder from
     * queryUserInfo, so both lookups return the same response structure.
     */
    public void queryUserInfoByloginName(KK.QueryUserInfoByloginNameRequest qu, KK.QueryUserInfoResponseHolder __result)
        throws KK.KKException;
    public void queryUserInfoByloginName(KK.QueryUserInfoByloginNameRequest qu, KK.QueryUserInfoResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of queryUserInfoByloginName.
     */
    public AsyncResult begin_queryUserInfoByloginName(KK.QueryUserInfoByloginNameRequest qu);

    public AsyncResult begin_queryUserInfoByloginName(KK.QueryUserInfoByloginNameRequest qu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_queryUserInfoByloginName(KK.QueryUserInfoByloginNameRequest qu, Ice.Callback __cb);

    public AsyncResult begin_queryUserInfoByloginName(KK.QueryUserInfoByloginNameRequest qu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_queryUserInfoByloginName. Although the response type
     * matches queryUserInfo, the callback classes are distinct types.
     */
    public AsyncResult begin_queryUserInfoByloginName(KK.QueryUserInfoByloginNameRequest qu, Callback_UserManager_queryUserInfoByloginName __cb);

    public AsyncResult begin_queryUserInfoByloginName(KK.QueryUserInfoByloginNameRequest qu, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfoByloginName __cb);

    /**
     * Accepts only a result of begin_queryUserInfoByloginName, even though the holder type is
     * shared with end_queryUserInfo.
     */
    public void end_queryUserInfoByloginName(KK.QueryUserInfoResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form with a QueryUserInfoResponse response callback.
     */
    public AsyncResult begin_queryUserInfoByloginName(KK.QueryUserInfoByloginNameRequest qu, Functional_GenericCallback1<KK.QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryUserInfoByloginName(KK.QueryUserInfoByloginNameRequest qu, Functional_GenericCallback1<KK.QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryUserInfoByloginName(KK.QueryUserInfoByloginNameRequest qu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryUserInfoByloginName(KK.QueryUserInfoByloginNameRequest qu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Pairs the login-name request type with the QueryUserInfoResponse6 response, mirroring how
     * queryUserInfo6 pairs with queryUserInfo.
     */
    public void queryUserInfoByloginName6(KK.QueryUserInfoByloginNameRequest qu, KK.QueryUserInfoResponse6Holder __result)
        throws KK.KKException;
    public void queryUserInfoByloginName6(KK.QueryUserInfoByloginNameRequest qu, KK.QueryUserInfoResponse6Holder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of queryUserInfoByloginName6.
     */
    public AsyncResult begin_queryUserInfoByloginName6(KK.QueryUserInfoByloginNameRequest qu);

    public AsyncResult begin_queryUserInfoByloginName6(KK.QueryUserInfoByloginNameRequest qu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_queryUserInfoByloginName6(KK.QueryUserInfoByloginNameRequest qu, Ice.Callback __cb);

    public AsyncResult begin_queryUserInfoByloginName6(KK.QueryUserInfoByloginNameRequest qu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_queryUserInfoByloginName6.
     */
    public AsyncResult begin_queryUserInfoByloginName6(KK.QueryUserInfoByloginNameRequest qu, Callback_UserManager_queryUserInfoByloginName6 __cb);

    public AsyncResult begin_queryUserInfoByloginName6(KK.QueryUserInfoByloginNameRequest qu, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfoByloginName6 __cb);

    /**
     * Fills a QueryUserInfoResponse6Holder, the holder type also used by queryUserInfo6.
     */
    public void end_queryUserInfoByloginName6(KK.QueryUserInfoResponse6Holder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on QueryUserInfoResponse6.
     */
    public AsyncResult begin_queryUserInfoByloginName6(KK.QueryUserInfoByloginNameRequest qu, Functional_GenericCallback1<KK.QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryUserInfoByloginName6(KK.QueryUserInfoByloginNameRequest qu, Functional_GenericCallback1<KK.QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryUserInfoByloginName6(KK.QueryUserInfoByloginNameRequest qu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryUserInfoByloginName6(KK.QueryUserInfoByloginNameRequest qu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends a QueryBuddyRequest and waits for a QueryBuddyResponse in the holder. The request and
     * response types are used by no other operation in this interface.
     */
    public void queryBuddy(KK.QueryBuddyRequest qb, KK.QueryBuddyResponseHolder __result)
        throws KK.KKException;
    public void queryBuddy(KK.QueryBuddyRequest qb, KK.QueryBuddyResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Starts queryBuddy without waiting, to be finished with end_queryBuddy.
     */
    public AsyncResult begin_queryBuddy(KK.QueryBuddyRequest qb);

    public AsyncResult begin_queryBuddy(KK.QueryBuddyRequest qb, java.util.Map<String, String> __ctx);

    public AsyncResult begin_queryBuddy(KK.QueryBuddyRequest qb, Ice.Callback __cb);

    public AsyncResult begin_queryBuddy(KK.QueryBuddyRequest qb, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_queryBuddy.
     */
    public AsyncResult begin_queryBuddy(KK.QueryBuddyRequest qb, Callback_UserManager_queryBuddy __cb);

    public AsyncResult begin_queryBuddy(KK.QueryBuddyRequest qb, java.util.Map<String, String> __ctx, Callback_UserManager_queryBuddy __cb);

    /**
     * Waits for the matching queryBuddy reply if needed, then fills the holder or throws.
     */
    public void end_queryBuddy(KK.QueryBuddyResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a QueryBuddyResponse.
     */
    public AsyncResult begin_queryBuddy(KK.QueryBuddyRequest qb, Functional_GenericCallback1<KK.QueryBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryBuddy(KK.QueryBuddyRequest qb, Functional_GenericCallback1<KK.QueryBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryBuddy(KK.QueryBuddyRequest qb, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QueryBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryBuddy(KK.QueryBuddyRequest qb, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QueryBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a SearchUserRequest and fills a SearchUserResponseHolder. searchUser6 accepts the same
     * request type but returns a different response structure.
     */
    public void searchUser(KK.SearchUserRequest su, KK.SearchUserResponseHolder __result)
        throws KK.KKException;
    public void searchUser(KK.SearchUserRequest su, KK.SearchUserResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of searchUser.
     */
    public AsyncResult begin_searchUser(KK.SearchUserRequest su);

    public AsyncResult begin_searchUser(KK.SearchUserRequest su, java.util.Map<String, String> __ctx);

    public AsyncResult begin_searchUser(KK.SearchUserRequest su, Ice.Callback __cb);

    public AsyncResult begin_searchUser(KK.SearchUserRequest su, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_searchUser.
     */
    public AsyncResult begin_searchUser(KK.SearchUserRequest su, Callback_UserManager_searchUser __cb);

    public AsyncResult begin_searchUser(KK.SearchUserRequest su, java.util.Map<String, String> __ctx, Callback_UserManager_searchUser __cb);

    /**
     * Collects the SearchUserResponse for a call started by begin_searchUser.
     */
    public void end_searchUser(KK.SearchUserResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on SearchUserResponse.
     */
    public AsyncResult begin_searchUser(KK.SearchUserRequest su, Functional_GenericCallback1<KK.SearchUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_searchUser(KK.SearchUserRequest su, Functional_GenericCallback1<KK.SearchUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_searchUser(KK.SearchUserRequest su, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SearchUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_searchUser(KK.SearchUserRequest su, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SearchUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Same SearchUserRequest as searchUser, answered with a SearchUserResponse6 through its own
     * holder class. One request object can therefore be sent through either call.
     */
    public void searchUser6(KK.SearchUserRequest su, KK.SearchUserResponse6Holder __result)
        throws KK.KKException;
    public void searchUser6(KK.SearchUserRequest su, KK.SearchUserResponse6Holder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of searchUser6.
     */
    public AsyncResult begin_searchUser6(KK.SearchUserRequest su);

    public AsyncResult begin_searchUser6(KK.SearchUserRequest su, java.util.Map<String, String> __ctx);

    public AsyncResult begin_searchUser6(KK.SearchUserRequest su, Ice.Callback __cb);

    public AsyncResult begin_searchUser6(KK.SearchUserRequest su, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_searchUser6.
     */
    public AsyncResult begin_searchUser6(KK.SearchUserRequest su, Callback_UserManager_searchUser6 __cb);

    public AsyncResult begin_searchUser6(KK.SearchUserRequest su, java.util.Map<String, String> __ctx, Callback_UserManager_searchUser6 __cb);

    /**
     * Expects a SearchUserResponse6Holder. The searchUser holder type is not accepted.
     */
    public void end_searchUser6(KK.SearchUserResponse6Holder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a SearchUserResponse6.
     */
    public AsyncResult begin_searchUser6(KK.SearchUserRequest su, Functional_GenericCallback1<KK.SearchUserResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_searchUser6(KK.SearchUserRequest su, Functional_GenericCallback1<KK.SearchUserResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_searchUser6(KK.SearchUserRequest su, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SearchUserResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_searchUser6(KK.SearchUserRequest su, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SearchUserResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends a QueryUserDepartmentsRequest and waits for a QueryUserDepartmentsResponse through the
     * holder.
     */
    public void queryUserDepartments(KK.QueryUserDepartmentsRequest qu, KK.QueryUserDepartmentsResponseHolder __result)
        throws KK.KKException;
    public void queryUserDepartments(KK.QueryUserDepartmentsRequest qu, KK.QueryUserDepartmentsResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of queryUserDepartments.
     */
    public AsyncResult begin_queryUserDepartments(KK.QueryUserDepartmentsRequest qu);

    public AsyncResult begin_queryUserDepartments(KK.QueryUserDepartmentsRequest qu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_queryUserDepartments(KK.QueryUserDepartmentsRequest qu, Ice.Callback __cb);

    public AsyncResult begin_queryUserDepartments(KK.QueryUserDepartmentsRequest qu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_queryUserDepartments.
     */
    public AsyncResult begin_queryUserDepartments(KK.QueryUserDepartmentsRequest qu, Callback_UserManager_queryUserDepartments __cb);

    public AsyncResult begin_queryUserDepartments(KK.QueryUserDepartmentsRequest qu, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserDepartments __cb);

    /**
     * Fills a QueryUserDepartmentsResponseHolder once the matching call finishes, or throws its
     * failure.
     */
    public void end_queryUserDepartments(KK.QueryUserDepartmentsResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on QueryUserDepartmentsResponse.
     */
    public AsyncResult begin_queryUserDepartments(KK.QueryUserDepartmentsRequest qu, Functional_GenericCallback1<KK.QueryUserDepartmentsResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryUserDepartments(KK.QueryUserDepartmentsRequest qu, Functional_GenericCallback1<KK.QueryUserDepartmentsResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryUserDepartments(KK.QueryUserDepartmentsRequest qu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QueryUserDepartmentsResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryUserDepartments(KK.QueryUserDepartmentsRequest qu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QueryUserDepartmentsResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes an AddBuddyRequest and fills an AddBuddyResponseHolder. The parameter name differs
     * from the request type's name, but only the type decides which call compiles.
     */
    public void addBuddy(KK.AddBuddyRequest su, KK.AddBuddyResponseHolder __result)
        throws KK.KKException;
    public void addBuddy(KK.AddBuddyRequest su, KK.AddBuddyResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of addBuddy.
     */
    public AsyncResult begin_addBuddy(KK.AddBuddyRequest su);

    public AsyncResult begin_addBuddy(KK.AddBuddyRequest su, java.util.Map<String, String> __ctx);

    public AsyncResult begin_addBuddy(KK.AddBuddyRequest su, Ice.Callback __cb);

    public AsyncResult begin_addBuddy(KK.AddBuddyRequest su, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_addBuddy.
     */
    public AsyncResult begin_addBuddy(KK.AddBuddyRequest su, Callback_UserManager_addBuddy __cb);

    public AsyncResult begin_addBuddy(KK.AddBuddyRequest su, java.util.Map<String, String> __ctx, Callback_UserManager_addBuddy __cb);

    /**
     * Collects the AddBuddyResponse for a result of begin_addBuddy.
     */
    public void end_addBuddy(KK.AddBuddyResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives an AddBuddyResponse.
     */
    public AsyncResult begin_addBuddy(KK.AddBuddyRequest su, Functional_GenericCallback1<KK.AddBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_addBuddy(KK.AddBuddyRequest su, Functional_GenericCallback1<KK.AddBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_addBuddy(KK.AddBuddyRequest su, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.AddBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_addBuddy(KK.AddBuddyRequest su, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.AddBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends an AgreeBuddyRequest and waits for an AgreeBuddyResponse through the holder. The types
     * are separate from those of addBuddy and delBuddy.
     */
    public void agreeBuddy(KK.AgreeBuddyRequest ab, KK.AgreeBuddyResponseHolder __result)
        throws KK.KKException;
    public void agreeBuddy(KK.AgreeBuddyRequest ab, KK.AgreeBuddyResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of agreeBuddy.
     */
    public AsyncResult begin_agreeBuddy(KK.AgreeBuddyRequest ab);

    public AsyncResult begin_agreeBuddy(KK.AgreeBuddyRequest ab, java.util.Map<String, String> __ctx);

    public AsyncResult begin_agreeBuddy(KK.AgreeBuddyRequest ab, Ice.Callback __cb);

    public AsyncResult begin_agreeBuddy(KK.AgreeBuddyRequest ab, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_agreeBuddy.
     */
    public AsyncResult begin_agreeBuddy(KK.AgreeBuddyRequest ab, Callback_UserManager_agreeBuddy __cb);

    public AsyncResult begin_agreeBuddy(KK.AgreeBuddyRequest ab, java.util.Map<String, String> __ctx, Callback_UserManager_agreeBuddy __cb);

    /**
     * Waits for the agreeBuddy reply behind the AsyncResult, then fills the holder or throws.
     */
    public void end_agreeBuddy(KK.AgreeBuddyResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on AgreeBuddyResponse.
     */
    public AsyncResult begin_agreeBuddy(KK.AgreeBuddyRequest ab, Functional_GenericCallback1<KK.AgreeBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_agreeBuddy(KK.AgreeBuddyRequest ab, Functional_GenericCallback1<KK.AgreeBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_agreeBuddy(KK.AgreeBuddyRequest ab, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.AgreeBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_agreeBuddy(KK.AgreeBuddyRequest ab, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.AgreeBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a DelBuddyRequest and returns a DelBuddyResponse through the holder. A failure raised
     * by the server arrives as KKException, so reaching the next statement means a response was
     * produced.
     */
    public void delBuddy(KK.DelBuddyRequest req, KK.DelBuddyResponseHolder __result)
        throws KK.KKException;
    public void delBuddy(KK.DelBuddyRequest req, KK.DelBuddyResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of delBuddy.
     */
    public AsyncResult begin_delBuddy(KK.DelBuddyRequest req);

    public AsyncResult begin_delBuddy(KK.DelBuddyRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_delBuddy(KK.DelBuddyRequest req, Ice.Callback __cb);

    public AsyncResult begin_delBuddy(KK.DelBuddyRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_delBuddy.
     */
    public AsyncResult begin_delBuddy(KK.DelBuddyRequest req, Callback_UserManager_delBuddy __cb);

    public AsyncResult begin_delBuddy(KK.DelBuddyRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_delBuddy __cb);

    /**
     * Collects the DelBuddyResponse for a call started by begin_delBuddy.
     */
    public void end_delBuddy(KK.DelBuddyResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a DelBuddyResponse.
     */
    public AsyncResult begin_delBuddy(KK.DelBuddyRequest req, Functional_GenericCallback1<KK.DelBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_delBuddy(KK.DelBuddyRequest req, Functional_GenericCallback1<KK.DelBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_delBuddy(KK.DelBuddyRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.DelBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_delBuddy(KK.DelBuddyRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.DelBuddyResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * First of four operations that all take a GetUserStateRequest. This one answers with a
     * GetUserStateResponse, and the others differ only in which response type they return, so the
     * same request object can be sent to any of them.
     */
    public void getUserState(KK.GetUserStateRequest gs, KK.GetUserStateResponseHolder __result)
        throws KK.KKException;
    public void getUserState(KK.GetUserStateRequest gs, KK.GetUserStateResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of getUserState.
     */
    public AsyncResult begin_getUserState(KK.GetUserStateRequest gs);

    public AsyncResult begin_getUserState(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getUserState(KK.GetUserStateRequest gs, Ice.Callback __cb);

    public AsyncResult begin_getUserState(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_getUserState.
     */
    public AsyncResult begin_getUserState(KK.GetUserStateRequest gs, Callback_UserManager_getUserState __cb);

    public AsyncResult begin_getUserState(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Callback_UserManager_getUserState __cb);

    /**
     * Fills a GetUserStateResponseHolder. The other three state operations use different holder
     * types.
     */
    public void end_getUserState(KK.GetUserStateResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on GetUserStateResponse.
     */
    public AsyncResult begin_getUserState(KK.GetUserStateRequest gs, Functional_GenericCallback1<KK.GetUserStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserState(KK.GetUserStateRequest gs, Functional_GenericCallback1<KK.GetUserStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserState(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserState(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Same GetUserStateRequest as getUserState, answered with a GetUserState6Response through a
     * GetUserState6ResponseHolder.
     */
    public void getUserState6(KK.GetUserStateRequest gs, KK.GetUserState6ResponseHolder __result)
        throws KK.KKException;
    public void getUserState6(KK.GetUserStateRequest gs, KK.GetUserState6ResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of getUserState6.
     */
    public AsyncResult begin_getUserState6(KK.GetUserStateRequest gs);

    public AsyncResult begin_getUserState6(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getUserState6(KK.GetUserStateRequest gs, Ice.Callback __cb);

    public AsyncResult begin_getUserState6(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_getUserState6.
     */
    public AsyncResult begin_getUserState6(KK.GetUserStateRequest gs, Callback_UserManager_getUserState6 __cb);

    public AsyncResult begin_getUserState6(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Callback_UserManager_getUserState6 __cb);

    /**
     * Collects the GetUserState6Response for a result of begin_getUserState6.
     */
    public void end_getUserState6(KK.GetUserState6ResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a GetUserState6Response.
     */
    public AsyncResult begin_getUserState6(KK.GetUserStateRequest gs, Functional_GenericCallback1<KK.GetUserState6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserState6(KK.GetUserStateRequest gs, Functional_GenericCallback1<KK.GetUserState6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserState6(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserState6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserState6(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserState6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a GetUserStateRequest and fills a GetUserStateCResponseHolder. That holder type is
     * shared with getUserStateC, so the same response-reading code works for both calls.
     */
    public void getUserStateAndSubscribe(KK.GetUserStateRequest gs, KK.GetUserStateCResponseHolder __result)
        throws KK.KKException;
    public void getUserStateAndSubscribe(KK.GetUserStateRequest gs, KK.GetUserStateCResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of getUserStateAndSubscribe.
     */
    public AsyncResult begin_getUserStateAndSubscribe(KK.GetUserStateRequest gs);

    public AsyncResult begin_getUserStateAndSubscribe(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getUserStateAndSubscribe(KK.GetUserStateRequest gs, Ice.Callback __cb);

    public AsyncResult begin_getUserStateAndSubscribe(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_getUserStateAndSubscribe, distinct from the
     * getUserStateC callback class despite the shared response type.
     */
    public AsyncResult begin_getUserStateAndSubscribe(KK.GetUserStateRequest gs, Callback_UserManager_getUserStateAndSubscribe __cb);

    public AsyncResult begin_getUserStateAndSubscribe(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Callback_UserManager_getUserStateAndSubscribe __cb);

    /**
     * Accepts only a result of begin_getUserStateAndSubscribe, even though end_getUserStateC takes
     * the same holder type.
     */
    public void end_getUserStateAndSubscribe(KK.GetUserStateCResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on GetUserStateCResponse, so one handler can also serve getUserStateC.
     */
    public AsyncResult begin_getUserStateAndSubscribe(KK.GetUserStateRequest gs, Functional_GenericCallback1<KK.GetUserStateCResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserStateAndSubscribe(KK.GetUserStateRequest gs, Functional_GenericCallback1<KK.GetUserStateCResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserStateAndSubscribe(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserStateCResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserStateAndSubscribe(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserStateCResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes the shared GetUserStateRequest and returns the same GetUserStateCResponse as
     * getUserStateAndSubscribe. The two calls differ only in the remote operation they name.
     */
    public void getUserStateC(KK.GetUserStateRequest gs, KK.GetUserStateCResponseHolder __result)
        throws KK.KKException;
    public void getUserStateC(KK.GetUserStateRequest gs, KK.GetUserStateCResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of getUserStateC.
     */
    public AsyncResult begin_getUserStateC(KK.GetUserStateRequest gs);

    public AsyncResult begin_getUserStateC(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getUserStateC(KK.GetUserStateRequest gs, Ice.Callback __cb);

    public AsyncResult begin_getUserStateC(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_getUserStateC.
     */
    public AsyncResult begin_getUserStateC(KK.GetUserStateRequest gs, Callback_UserManager_getUserStateC __cb);

    public AsyncResult begin_getUserStateC(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Callback_UserManager_getUserStateC __cb);

    /**
     * Collects the GetUserStateCResponse for a call started by begin_getUserStateC.
     */
    public void end_getUserStateC(KK.GetUserStateCResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a GetUserStateCResponse.
     */
    public AsyncResult begin_getUserStateC(KK.GetUserStateRequest gs, Functional_GenericCallback1<KK.GetUserStateCResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserStateC(KK.GetUserStateRequest gs, Functional_GenericCallback1<KK.GetUserStateCResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserStateC(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserStateCResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserStateC(KK.GetUserStateRequest gs, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserStateCResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends a GetUserConfigRequest and waits for a GetUserConfigResponse through the holder.
     */
    public void getUserConfig(KK.GetUserConfigRequest gu, KK.GetUserConfigResponseHolder __result)
        throws KK.KKException;
    public void getUserConfig(KK.GetUserConfigRequest gu, KK.GetUserConfigResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of getUserConfig.
     */
    public AsyncResult begin_getUserConfig(KK.GetUserConfigRequest gu);

    public AsyncResult begin_getUserConfig(KK.GetUserConfigRequest gu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getUserConfig(KK.GetUserConfigRequest gu, Ice.Callback __cb);

    public AsyncResult begin_getUserConfig(KK.GetUserConfigRequest gu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_getUserConfig.
     */
    public AsyncResult begin_getUserConfig(KK.GetUserConfigRequest gu, Callback_UserManager_getUserConfig __cb);

    public AsyncResult begin_getUserConfig(KK.GetUserConfigRequest gu, java.util.Map<String, String> __ctx, Callback_UserManager_getUserConfig __cb);

    /**
     * Fills a GetUserConfigResponseHolder once the matching call finishes, or throws its failure.
     */
    public void end_getUserConfig(KK.GetUserConfigResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on GetUserConfigResponse.
     */
    public AsyncResult begin_getUserConfig(KK.GetUserConfigRequest gu, Functional_GenericCallback1<KK.GetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserConfig(KK.GetUserConfigRequest gu, Functional_GenericCallback1<KK.GetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserConfig(KK.GetUserConfigRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserConfig(KK.GetUserConfigRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a SetUserConfigRequest and fills a SetUserConfigResponseHolder. batchSetUserConfig has
     * its own request and response types and is not an overload of this call.
     */
    public void setUserConfig(KK.SetUserConfigRequest gu, KK.SetUserConfigResponseHolder __result)
        throws KK.KKException;
    public void setUserConfig(KK.SetUserConfigRequest gu, KK.SetUserConfigResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of setUserConfig.
     */
    public AsyncResult begin_setUserConfig(KK.SetUserConfigRequest gu);

    public AsyncResult begin_setUserConfig(KK.SetUserConfigRequest gu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_setUserConfig(KK.SetUserConfigRequest gu, Ice.Callback __cb);

    public AsyncResult begin_setUserConfig(KK.SetUserConfigRequest gu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_setUserConfig.
     */
    public AsyncResult begin_setUserConfig(KK.SetUserConfigRequest gu, Callback_UserManager_setUserConfig __cb);

    public AsyncResult begin_setUserConfig(KK.SetUserConfigRequest gu, java.util.Map<String, String> __ctx, Callback_UserManager_setUserConfig __cb);

    /**
     * Collects the SetUserConfigResponse for a result of begin_setUserConfig.
     */
    public void end_setUserConfig(KK.SetUserConfigResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a SetUserConfigResponse.
     */
    public AsyncResult begin_setUserConfig(KK.SetUserConfigRequest gu, Functional_GenericCallback1<KK.SetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setUserConfig(KK.SetUserConfigRequest gu, Functional_GenericCallback1<KK.SetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_setUserConfig(KK.SetUserConfigRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setUserConfig(KK.SetUserConfigRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends a BatchSetUserConfigRequest and waits for a BatchSetUserConfigResponse. This is one
     * remote invocation, whatever the request structure holds.
     */
    public void batchSetUserConfig(KK.BatchSetUserConfigRequest gu, KK.BatchSetUserConfigResponseHolder __result)
        throws KK.KKException;
    public void batchSetUserConfig(KK.BatchSetUserConfigRequest gu, KK.BatchSetUserConfigResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of batchSetUserConfig.
     */
    public AsyncResult begin_batchSetUserConfig(KK.BatchSetUserConfigRequest gu);

    public AsyncResult begin_batchSetUserConfig(KK.BatchSetUserConfigRequest gu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_batchSetUserConfig(KK.BatchSetUserConfigRequest gu, Ice.Callback __cb);

    public AsyncResult begin_batchSetUserConfig(KK.BatchSetUserConfigRequest gu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_batchSetUserConfig.
     */
    public AsyncResult begin_batchSetUserConfig(KK.BatchSetUserConfigRequest gu, Callback_UserManager_batchSetUserConfig __cb);

    public AsyncResult begin_batchSetUserConfig(KK.BatchSetUserConfigRequest gu, java.util.Map<String, String> __ctx, Callback_UserManager_batchSetUserConfig __cb);

    /**
     * Waits for the batchSetUserConfig reply behind the AsyncResult, then fills the holder or
     * throws.
     */
    public void end_batchSetUserConfig(KK.BatchSetUserConfigResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on BatchSetUserConfigResponse.
     */
    public AsyncResult begin_batchSetUserConfig(KK.BatchSetUserConfigRequest gu, Functional_GenericCallback1<KK.BatchSetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_batchSetUserConfig(KK.BatchSetUserConfigRequest gu, Functional_GenericCallback1<KK.BatchSetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_batchSetUserConfig(KK.BatchSetUserConfigRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.BatchSetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_batchSetUserConfig(KK.BatchSetUserConfigRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.BatchSetUserConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes an UpdateUserInfoRequest and fills an UpdateUserInfoResponseHolder. updateUserInfo6
     * reuses this response type with a different request type, the reverse of the queryUserInfo
     * pairing.
     */
    public void updateUserInfo(KK.UpdateUserInfoRequest gu, KK.UpdateUserInfoResponseHolder __result)
        throws KK.KKException;
    public void updateUserInfo(KK.UpdateUserInfoRequest gu, KK.UpdateUserInfoResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of updateUserInfo.
     */
    public AsyncResult begin_updateUserInfo(KK.UpdateUserInfoRequest gu);

    public AsyncResult begin_updateUserInfo(KK.UpdateUserInfoRequest gu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_updateUserInfo(KK.UpdateUserInfoRequest gu, Ice.Callback __cb);

    public AsyncResult begin_updateUserInfo(KK.UpdateUserInfoRequest gu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_updateUserInfo.
     */
    public AsyncResult begin_updateUserInfo(KK.UpdateUserInfoRequest gu, Callback_UserManager_updateUserInfo __cb);

    public AsyncResult begin_updateUserInfo(KK.UpdateUserInfoRequest gu, java.util.Map<String, String> __ctx, Callback_UserManager_updateUserInfo __cb);

    /**
     * Collects the UpdateUserInfoResponse for a call started by begin_updateUserInfo.
     */
    public void end_updateUserInfo(KK.UpdateUserInfoResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives an UpdateUserInfoResponse, which also fits
     * updateUserInfo6.
     */
    public AsyncResult begin_updateUserInfo(KK.UpdateUserInfoRequest gu, Functional_GenericCallback1<KK.UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_updateUserInfo(KK.UpdateUserInfoRequest gu, Functional_GenericCallback1<KK.UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_updateUserInfo(KK.UpdateUserInfoRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_updateUserInfo(KK.UpdateUserInfoRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes an UpdateUserInfoRequest6 but returns the same UpdateUserInfoResponse as
     * updateUserInfo. Only the request side changes between the two calls.
     */
    public void updateUserInfo6(KK.UpdateUserInfoRequest6 gu, KK.UpdateUserInfoResponseHolder __result)
        throws KK.KKException;
    public void updateUserInfo6(KK.UpdateUserInfoRequest6 gu, KK.UpdateUserInfoResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of updateUserInfo6.
     */
    public AsyncResult begin_updateUserInfo6(KK.UpdateUserInfoRequest6 gu);

    public AsyncResult begin_updateUserInfo6(KK.UpdateUserInfoRequest6 gu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_updateUserInfo6(KK.UpdateUserInfoRequest6 gu, Ice.Callback __cb);

    public AsyncResult begin_updateUserInfo6(KK.UpdateUserInfoRequest6 gu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_updateUserInfo6.
     */
    public AsyncResult begin_updateUserInfo6(KK.UpdateUserInfoRequest6 gu, Callback_UserManager_updateUserInfo6 __cb);

    public AsyncResult begin_updateUserInfo6(KK.UpdateUserInfoRequest6 gu, java.util.Map<String, String> __ctx, Callback_UserManager_updateUserInfo6 __cb);

    /**
     * Accepts only a result of begin_updateUserInfo6, although its holder type is shared with
     * end_updateUserInfo.
     */
    public void end_updateUserInfo6(KK.UpdateUserInfoResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on UpdateUserInfoResponse.
     */
    public AsyncResult begin_updateUserInfo6(KK.UpdateUserInfoRequest6 gu, Functional_GenericCallback1<KK.UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_updateUserInfo6(KK.UpdateUserInfoRequest6 gu, Functional_GenericCallback1<KK.UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_updateUserInfo6(KK.UpdateUserInfoRequest6 gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_updateUserInfo6(KK.UpdateUserInfoRequest6 gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.UpdateUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends an UnbindDeviceRequest and waits for an UnbindDeviceResponse through the holder.
     */
    public void unbindDevice(KK.UnbindDeviceRequest req, KK.UnbindDeviceResponseHolder __result)
        throws KK.KKException;
    public void unbindDevice(KK.UnbindDeviceRequest req, KK.UnbindDeviceResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of unbindDevice.
     */
    public AsyncResult begin_unbindDevice(KK.UnbindDeviceRequest req);

    public AsyncResult begin_unbindDevice(KK.UnbindDeviceRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_unbindDevice(KK.UnbindDeviceRequest req, Ice.Callback __cb);

    public AsyncResult begin_unbindDevice(KK.UnbindDeviceRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_unbindDevice.
     */
    public AsyncResult begin_unbindDevice(KK.UnbindDeviceRequest req, Callback_UserManager_unbindDevice __cb);

    public AsyncResult begin_unbindDevice(KK.UnbindDeviceRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_unbindDevice __cb);

    /**
     * Fills an UnbindDeviceResponseHolder once the matching call finishes, or throws its failure.
     */
    public void end_unbindDevice(KK.UnbindDeviceResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives an UnbindDeviceResponse.
     */
    public AsyncResult begin_unbindDevice(KK.UnbindDeviceRequest req, Functional_GenericCallback1<KK.UnbindDeviceResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_unbindDevice(KK.UnbindDeviceRequest req, Functional_GenericCallback1<KK.UnbindDeviceResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_unbindDevice(KK.UnbindDeviceRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.UnbindDeviceResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_unbindDevice(KK.UnbindDeviceRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.UnbindDeviceResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a LoginRequest and fills a LoginResponseHolder. ssoLogin, loginForDownloadReg and
     * loginForMP each use their own request and response types, so none of them is an overload of
     * this method.
     */
    public void login(KK.LoginRequest req, KK.LoginResponseHolder __result)
        throws KK.KKException;
    public void login(KK.LoginRequest req, KK.LoginResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of login. A blocking call made from inside one of the asynchronous
     * callbacks ties up the Ice thread that delivers replies, so the begin_ forms fit better
     * there.
     */
    public AsyncResult begin_login(KK.LoginRequest req);

    public AsyncResult begin_login(KK.LoginRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_login(KK.LoginRequest req, Ice.Callback __cb);

    public AsyncResult begin_login(KK.LoginRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_login.
     */
    public AsyncResult begin_login(KK.LoginRequest req, Callback_UserManager_login __cb);

    public AsyncResult begin_login(KK.LoginRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_login __cb);

    /**
     * Collects the LoginResponse for a result of begin_login.
     */
    public void end_login(KK.LoginResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on LoginResponse.
     */
    public AsyncResult begin_login(KK.LoginRequest req, Functional_GenericCallback1<KK.LoginResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_login(KK.LoginRequest req, Functional_GenericCallback1<KK.LoginResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_login(KK.LoginRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.LoginResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_login(KK.LoginRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.LoginResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends an SsoLoginRequest and waits for an SsoLoginResponse through the holder.
     */
    public void ssoLogin(KK.SsoLoginRequest req, KK.SsoLoginResponseHolder __result)
        throws KK.KKException;
    public void ssoLogin(KK.SsoLoginRequest req, KK.SsoLoginResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of ssoLogin.
     */
    public AsyncResult begin_ssoLogin(KK.SsoLoginRequest req);

    public AsyncResult begin_ssoLogin(KK.SsoLoginRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_ssoLogin(KK.SsoLoginRequest req, Ice.Callback __cb);

    public AsyncResult begin_ssoLogin(KK.SsoLoginRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_ssoLogin.
     */
    public AsyncResult begin_ssoLogin(KK.SsoLoginRequest req, Callback_UserManager_ssoLogin __cb);

    public AsyncResult begin_ssoLogin(KK.SsoLoginRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_ssoLogin __cb);

    /**
     * Waits for the ssoLogin reply behind the AsyncResult, then fills the holder or throws.
     */
    public void end_ssoLogin(KK.SsoLoginResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives an SsoLoginResponse.
     */
    public AsyncResult begin_ssoLogin(KK.SsoLoginRequest req, Functional_GenericCallback1<KK.SsoLoginResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_ssoLogin(KK.SsoLoginRequest req, Functional_GenericCallback1<KK.SsoLoginResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_ssoLogin(KK.SsoLoginRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SsoLoginResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_ssoLogin(KK.SsoLoginRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SsoLoginResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a LogoutRequest and fills a LogoutResponseHolder. As with every blocking call here, an
     * unchecked Ice exception can still escape after KKException is caught.
     */
    public void logout(KK.LogoutRequest req, KK.LogoutResponseHolder __result)
        throws KK.KKException;
    public void logout(KK.LogoutRequest req, KK.LogoutResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of logout.
     */
    public AsyncResult begin_logout(KK.LogoutRequest req);

    public AsyncResult begin_logout(KK.LogoutRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_logout(KK.LogoutRequest req, Ice.Callback __cb);

    public AsyncResult begin_logout(KK.LogoutRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_logout.
     */
    public AsyncResult begin_logout(KK.LogoutRequest req, Callback_UserManager_logout __cb);

    public AsyncResult begin_logout(KK.LogoutRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_logout __cb);

    /**
     * Collects the LogoutResponse for a call started by begin_logout.
     */
    public void end_logout(KK.LogoutResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on LogoutResponse.
     */
    public AsyncResult begin_logout(KK.LogoutRequest req, Functional_GenericCallback1<KK.LogoutResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_logout(KK.LogoutRequest req, Functional_GenericCallback1<KK.LogoutResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_logout(KK.LogoutRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.LogoutResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_logout(KK.LogoutRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.LogoutResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a GetSsoTokenRequest and fills a GetSsoTokenResponseHolder. getSsoTokenNew accepts the
     * same request type but returns a different response structure.
     */
    public void getSsoToken(KK.GetSsoTokenRequest req, KK.GetSsoTokenResponseHolder __result)
        throws KK.KKException;
    public void getSsoToken(KK.GetSsoTokenRequest req, KK.GetSsoTokenResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of getSsoToken.
     */
    public AsyncResult begin_getSsoToken(KK.GetSsoTokenRequest req);

    public AsyncResult begin_getSsoToken(KK.GetSsoTokenRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSsoToken(KK.GetSsoTokenRequest req, Ice.Callback __cb);

    public AsyncResult begin_getSsoToken(KK.GetSsoTokenRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_getSsoToken.
     */
    public AsyncResult begin_getSsoToken(KK.GetSsoTokenRequest req, Callback_UserManager_getSsoToken __cb);

    public AsyncResult begin_getSsoToken(KK.GetSsoTokenRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_getSsoToken __cb);

    /**
     * Fills a GetSsoTokenResponseHolder; the holder used by getSsoTokenNew is a different type.
     */
    public void end_getSsoToken(KK.GetSsoTokenResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a GetSsoTokenResponse.
     */
    public AsyncResult begin_getSsoToken(KK.GetSsoTokenRequest req, Functional_GenericCallback1<KK.GetSsoTokenResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSsoToken(KK.GetSsoTokenRequest req, Functional_GenericCallback1<KK.GetSsoTokenResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSsoToken(KK.GetSsoTokenRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetSsoTokenResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSsoToken(KK.GetSsoTokenRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetSsoTokenResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Same GetSsoTokenRequest as getSsoToken, answered with a GetSsoTokenNewResponse. That
     * response type is shared with getSsoTokenForUnLoginUser.
     */
    public void getSsoTokenNew(KK.GetSsoTokenRequest req, KK.GetSsoTokenNewResponseHolder __result)
        throws KK.KKException;
    public void getSsoTokenNew(KK.GetSsoTokenRequest req, KK.GetSsoTokenNewResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of getSsoTokenNew.
     */
    public AsyncResult begin_getSsoTokenNew(KK.GetSsoTokenRequest req);

    public AsyncResult begin_getSsoTokenNew(KK.GetSsoTokenRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSsoTokenNew(KK.GetSsoTokenRequest req, Ice.Callback __cb);

    public AsyncResult begin_getSsoTokenNew(KK.GetSsoTokenRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_getSsoTokenNew.
     */
    public AsyncResult begin_getSsoTokenNew(KK.GetSsoTokenRequest req, Callback_UserManager_getSsoTokenNew __cb);

    public AsyncResult begin_getSsoTokenNew(KK.GetSsoTokenRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_getSsoTokenNew __cb);

    /**
     * Collects the GetSsoTokenNewResponse for a result of begin_getSsoTokenNew.
     */
    public void end_getSsoTokenNew(KK.GetSsoTokenNewResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on GetSsoTokenNewResponse, so one handler also fits
     * getSsoTokenForUnLoginUser.
     */
    public AsyncResult begin_getSsoTokenNew(KK.GetSsoTokenRequest req, Functional_GenericCallback1<KK.GetSsoTokenNewResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSsoTokenNew(KK.GetSsoTokenRequest req, Functional_GenericCallback1<KK.GetSsoTokenNewResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSsoTokenNew(KK.GetSsoTokenRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetSsoTokenNewResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSsoTokenNew(KK.GetSsoTokenRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetSsoTokenNewResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a GetSsoTokenForUnLoginUserRequest but fills the GetSsoTokenNewResponseHolder used by
     * getSsoTokenNew. Two request shapes lead to one response shape.
     */
    public void getSsoTokenForUnLoginUser(KK.GetSsoTokenForUnLoginUserRequest req, KK.GetSsoTokenNewResponseHolder __result)
        throws KK.KKException;
    public void getSsoTokenForUnLoginUser(KK.GetSsoTokenForUnLoginUserRequest req, KK.GetSsoTokenNewResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of getSsoTokenForUnLoginUser.
     */
    public AsyncResult begin_getSsoTokenForUnLoginUser(KK.GetSsoTokenForUnLoginUserRequest req);

    public AsyncResult begin_getSsoTokenForUnLoginUser(KK.GetSsoTokenForUnLoginUserRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSsoTokenForUnLoginUser(KK.GetSsoTokenForUnLoginUserRequest req, Ice.Callback __cb);

    public AsyncResult begin_getSsoTokenForUnLoginUser(KK.GetSsoTokenForUnLoginUserRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_getSsoTokenForUnLoginUser.
     */
    public AsyncResult begin_getSsoTokenForUnLoginUser(KK.GetSsoTokenForUnLoginUserRequest req, Callback_UserManager_getSsoTokenForUnLoginUser __cb);

    public AsyncResult begin_getSsoTokenForUnLoginUser(KK.GetSsoTokenForUnLoginUserRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_getSsoTokenForUnLoginUser __cb);

    /**
     * Accepts only a result of begin_getSsoTokenForUnLoginUser, even though end_getSsoTokenNew
     * takes the same holder type.
     */
    public void end_getSsoTokenForUnLoginUser(KK.GetSsoTokenNewResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a GetSsoTokenNewResponse.
     */
    public AsyncResult begin_getSsoTokenForUnLoginUser(KK.GetSsoTokenForUnLoginUserRequest req, Functional_GenericCallback1<KK.GetSsoTokenNewResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSsoTokenForUnLoginUser(KK.GetSsoTokenForUnLoginUserRequest req, Functional_GenericCallback1<KK.GetSsoTokenNewResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSsoTokenForUnLoginUser(KK.GetSsoTokenForUnLoginUserRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetSsoTokenNewResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSsoTokenForUnLoginUser(KK.GetSsoTokenForUnLoginUserRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetSsoTokenNewResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends a FingerprintSignRequest and waits for a FingerprintSignResponse through the holder.
     */
    public void fingerprintSign(KK.FingerprintSignRequest req, KK.FingerprintSignResponseHolder __result)
        throws KK.KKException;
    public void fingerprintSign(KK.FingerprintSignRequest req, KK.FingerprintSignResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of fingerprintSign.
     */
    public AsyncResult begin_fingerprintSign(KK.FingerprintSignRequest req);

    public AsyncResult begin_fingerprintSign(KK.FingerprintSignRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_fingerprintSign(KK.FingerprintSignRequest req, Ice.Callback __cb);

    public AsyncResult begin_fingerprintSign(KK.FingerprintSignRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_fingerprintSign.
     */
    public AsyncResult begin_fingerprintSign(KK.FingerprintSignRequest req, Callback_UserManager_fingerprintSign __cb);

    public AsyncResult begin_fingerprintSign(KK.FingerprintSignRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_fingerprintSign __cb);

    /**
     * Waits for the fingerprintSign reply behind the AsyncResult, then fills the holder or throws.
     */
    public void end_fingerprintSign(KK.FingerprintSignResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on FingerprintSignResponse.
     */
    public AsyncResult begin_fingerprintSign(KK.FingerprintSignRequest req, Functional_GenericCallback1<KK.FingerprintSignResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_fingerprintSign(KK.FingerprintSignRequest req, Functional_GenericCallback1<KK.FingerprintSignResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_fingerprintSign(KK.FingerprintSignRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.FingerprintSignResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_fingerprintSign(KK.FingerprintSignRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.FingerprintSignResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a LoginForDownloadRegRequest and fills a LoginForDownloadRegResponseHolder. These
     * types are separate from those of login.
     */
    public void loginForDownloadReg(KK.LoginForDownloadRegRequest req, KK.LoginForDownloadRegResponseHolder __result)
        throws KK.KKException;
    public void loginForDownloadReg(KK.LoginForDownloadRegRequest req, KK.LoginForDownloadRegResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of loginForDownloadReg.
     */
    public AsyncResult begin_loginForDownloadReg(KK.LoginForDownloadRegRequest req);

    public AsyncResult begin_loginForDownloadReg(KK.LoginForDownloadRegRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_loginForDownloadReg(KK.LoginForDownloadRegRequest req, Ice.Callback __cb);

    public AsyncResult begin_loginForDownloadReg(KK.LoginForDownloadRegRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_loginForDownloadReg.
     */
    public AsyncResult begin_loginForDownloadReg(KK.LoginForDownloadRegRequest req, Callback_UserManager_loginForDownloadReg __cb);

    public AsyncResult begin_loginForDownloadReg(KK.LoginForDownloadRegRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_loginForDownloadReg __cb);

    /**
     * Collects the LoginForDownloadRegResponse for a call started by begin_loginForDownloadReg.
     */
    public void end_loginForDownloadReg(KK.LoginForDownloadRegResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a LoginForDownloadRegResponse.
     */
    public AsyncResult begin_loginForDownloadReg(KK.LoginForDownloadRegRequest req, Functional_GenericCallback1<KK.LoginForDownloadRegResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_loginForDownloadReg(KK.LoginForDownloadRegRequest req, Functional_GenericCallback1<KK.LoginForDownloadRegResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_loginForDownloadReg(KK.LoginForDownloadRegRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.LoginForDownloadRegResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_loginForDownloadReg(KK.LoginForDownloadRegRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.LoginForDownloadRegResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends a LoginForMPRequest and waits for a LoginForMPResponse through its own holder class.
     */
    public void loginForMP(KK.LoginForMPRequest req, KK.LoginForMPResponseHolder __result)
        throws KK.KKException;
    public void loginForMP(KK.LoginForMPRequest req, KK.LoginForMPResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of loginForMP.
     */
    public AsyncResult begin_loginForMP(KK.LoginForMPRequest req);

    public AsyncResult begin_loginForMP(KK.LoginForMPRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_loginForMP(KK.LoginForMPRequest req, Ice.Callback __cb);

    public AsyncResult begin_loginForMP(KK.LoginForMPRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_loginForMP.
     */
    public AsyncResult begin_loginForMP(KK.LoginForMPRequest req, Callback_UserManager_loginForMP __cb);

    public AsyncResult begin_loginForMP(KK.LoginForMPRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_loginForMP __cb);

    /**
     * Fills a LoginForMPResponseHolder once the matching call finishes, or throws its failure.
     */
    public void end_loginForMP(KK.LoginForMPResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on LoginForMPResponse.
     */
    public AsyncResult begin_loginForMP(KK.LoginForMPRequest req, Functional_GenericCallback1<KK.LoginForMPResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_loginForMP(KK.LoginForMPRequest req, Functional_GenericCallback1<KK.LoginForMPResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_loginForMP(KK.LoginForMPRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.LoginForMPResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_loginForMP(KK.LoginForMPRequest req, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.LoginForMPResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a GetUserBindDevicesRequest and fills a GetUserBindDevicesResponseHolder.
     * getUserBindDevices2 changes both the request and the response types, so neither can be
     * passed to the other.
     */
    public void getUserBindDevices(KK.GetUserBindDevicesRequest gu, KK.GetUserBindDevicesResponseHolder __result)
        throws KK.KKException;
    public void getUserBindDevices(KK.GetUserBindDevicesRequest gu, KK.GetUserBindDevicesResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of getUserBindDevices.
     */
    public AsyncResult begin_getUserBindDevices(KK.GetUserBindDevicesRequest gu);

    public AsyncResult begin_getUserBindDevices(KK.GetUserBindDevicesRequest gu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getUserBindDevices(KK.GetUserBindDevicesRequest gu, Ice.Callback __cb);

    public AsyncResult begin_getUserBindDevices(KK.GetUserBindDevicesRequest gu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_getUserBindDevices.
     */
    public AsyncResult begin_getUserBindDevices(KK.GetUserBindDevicesRequest gu, Callback_UserManager_getUserBindDevices __cb);

    public AsyncResult begin_getUserBindDevices(KK.GetUserBindDevicesRequest gu, java.util.Map<String, String> __ctx, Callback_UserManager_getUserBindDevices __cb);

    /**
     * Collects the GetUserBindDevicesResponse for a result of begin_getUserBindDevices.
     */
    public void end_getUserBindDevices(KK.GetUserBindDevicesResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a GetUserBindDevicesResponse.
     */
    public AsyncResult begin_getUserBindDevices(KK.GetUserBindDevicesRequest gu, Functional_GenericCallback1<KK.GetUserBindDevicesResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserBindDevices(KK.GetUserBindDevicesRequest gu, Functional_GenericCallback1<KK.GetUserBindDevicesResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserBindDevices(KK.GetUserBindDevicesRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserBindDevicesResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserBindDevices(KK.GetUserBindDevicesRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserBindDevicesResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Uses GetUserBindDevices2Request and GetUserBindDevices2Response, with no type shared with
     * getUserBindDevices.
     */
    public void getUserBindDevices2(KK.GetUserBindDevices2Request gu, KK.GetUserBindDevices2ResponseHolder __result)
        throws KK.KKException;
    public void getUserBindDevices2(KK.GetUserBindDevices2Request gu, KK.GetUserBindDevices2ResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of getUserBindDevices2.
     */
    public AsyncResult begin_getUserBindDevices2(KK.GetUserBindDevices2Request gu);

    public AsyncResult begin_getUserBindDevices2(KK.GetUserBindDevices2Request gu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getUserBindDevices2(KK.GetUserBindDevices2Request gu, Ice.Callback __cb);

    public AsyncResult begin_getUserBindDevices2(KK.GetUserBindDevices2Request gu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_getUserBindDevices2.
     */
    public AsyncResult begin_getUserBindDevices2(KK.GetUserBindDevices2Request gu, Callback_UserManager_getUserBindDevices2 __cb);

    public AsyncResult begin_getUserBindDevices2(KK.GetUserBindDevices2Request gu, java.util.Map<String, String> __ctx, Callback_UserManager_getUserBindDevices2 __cb);

    /**
     * Waits for the getUserBindDevices2 reply behind the AsyncResult, then fills the holder or
     * throws.
     */
    public void end_getUserBindDevices2(KK.GetUserBindDevices2ResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on GetUserBindDevices2Response.
     */
    public AsyncResult begin_getUserBindDevices2(KK.GetUserBindDevices2Request gu, Functional_GenericCallback1<KK.GetUserBindDevices2Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserBindDevices2(KK.GetUserBindDevices2Request gu, Functional_GenericCallback1<KK.GetUserBindDevices2Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserBindDevices2(KK.GetUserBindDevices2Request gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserBindDevices2Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserBindDevices2(KK.GetUserBindDevices2Request gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetUserBindDevices2Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends a LockUserRequest and waits for a LockUserResponse through the holder.
     */
    public void lockUser(KK.LockUserRequest gu, KK.LockUserResponseHolder __result)
        throws KK.KKException;
    public void lockUser(KK.LockUserRequest gu, KK.LockUserResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of lockUser.
     */
    public AsyncResult begin_lockUser(KK.LockUserRequest gu);

    public AsyncResult begin_lockUser(KK.LockUserRequest gu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_lockUser(KK.LockUserRequest gu, Ice.Callback __cb);

    public AsyncResult begin_lockUser(KK.LockUserRequest gu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_lockUser.
     */
    public AsyncResult begin_lockUser(KK.LockUserRequest gu, Callback_UserManager_lockUser __cb);

    public AsyncResult begin_lockUser(KK.LockUserRequest gu, java.util.Map<String, String> __ctx, Callback_UserManager_lockUser __cb);

    /**
     * Collects the LockUserResponse for a call started by begin_lockUser.
     */
    public void end_lockUser(KK.LockUserResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a LockUserResponse.
     */
    public AsyncResult begin_lockUser(KK.LockUserRequest gu, Functional_GenericCallback1<KK.LockUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_lockUser(KK.LockUserRequest gu, Functional_GenericCallback1<KK.LockUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_lockUser(KK.LockUserRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.LockUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_lockUser(KK.LockUserRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.LockUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a SetUserStateRequest and fills a SetUserStateResponseHolder. It shares no type with
     * the getUserState family, whose members all take GetUserStateRequest.
     */
    public void setUserState(KK.SetUserStateRequest gu, KK.SetUserStateResponseHolder __result)
        throws KK.KKException;
    public void setUserState(KK.SetUserStateRequest gu, KK.SetUserStateResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of setUserState.
     */
    public AsyncResult begin_setUserState(KK.SetUserStateRequest gu);

    public AsyncResult begin_setUserState(KK.SetUserStateRequest gu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_setUserState(KK.SetUserStateRequest gu, Ice.Callback __cb);

    public AsyncResult begin_setUserState(KK.SetUserStateRequest gu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_setUserState.
     */
    public AsyncResult begin_setUserState(KK.SetUserStateRequest gu, Callback_UserManager_setUserState __cb);

    public AsyncResult begin_setUserState(KK.SetUserStateRequest gu, java.util.Map<String, String> __ctx, Callback_UserManager_setUserState __cb);

    /**
     * Fills a SetUserStateResponseHolder once the matching call finishes, or throws its failure.
     */
    public void end_setUserState(KK.SetUserStateResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on SetUserStateResponse.
     */
    public AsyncResult begin_setUserState(KK.SetUserStateRequest gu, Functional_GenericCallback1<KK.SetUserStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setUserState(KK.SetUserStateRequest gu, Functional_GenericCallback1<KK.SetUserStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_setUserState(KK.SetUserStateRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SetUserStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setUserState(KK.SetUserStateRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SetUserStateResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends an AddUserActionLogRequest and waits for an AddUserActionLogResponse. Even this call
     * blocks for a full round trip, so callers that do not need to wait should use a begin_ form.
     */
    public void addUserActionLog(KK.AddUserActionLogRequest gu, KK.AddUserActionLogResponseHolder __result)
        throws KK.KKException;
    public void addUserActionLog(KK.AddUserActionLogRequest gu, KK.AddUserActionLogResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of addUserActionLog. When only the sent notification matters, the
     * overloads with __sentCb report when the request has left.
     */
    public AsyncResult begin_addUserActionLog(KK.AddUserActionLogRequest gu);

    public AsyncResult begin_addUserActionLog(KK.AddUserActionLogRequest gu, java.util.Map<String, String> __ctx);

    public AsyncResult begin_addUserActionLog(KK.AddUserActionLogRequest gu, Ice.Callback __cb);

    public AsyncResult begin_addUserActionLog(KK.AddUserActionLogRequest gu, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_addUserActionLog.
     */
    public AsyncResult begin_addUserActionLog(KK.AddUserActionLogRequest gu, Callback_UserManager_addUserActionLog __cb);

    public AsyncResult begin_addUserActionLog(KK.AddUserActionLogRequest gu, java.util.Map<String, String> __ctx, Callback_UserManager_addUserActionLog __cb);

    /**
     * Collects the AddUserActionLogResponse for a result of begin_addUserActionLog.
     */
    public void end_addUserActionLog(KK.AddUserActionLogResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives an AddUserActionLogResponse.
     */
    public AsyncResult begin_addUserActionLog(KK.AddUserActionLogRequest gu, Functional_GenericCallback1<KK.AddUserActionLogResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_addUserActionLog(KK.AddUserActionLogRequest gu, Functional_GenericCallback1<KK.AddUserActionLogResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_addUserActionLog(KK.AddUserActionLogRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.AddUserActionLogResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_addUserActionLog(KK.AddUserActionLogRequest gu, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.AddUserActionLogResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a GetLicenseRequest and fills a GetLicenseResponseHolder. updateLicense uses its own
     * request and response types.
     */
    public void getLicense(KK.GetLicenseRequest ulr, KK.GetLicenseResponseHolder __result)
        throws KK.KKException;
    public void getLicense(KK.GetLicenseRequest ulr, KK.GetLicenseResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of getLicense.
     */
    public AsyncResult begin_getLicense(KK.GetLicenseRequest ulr);

    public AsyncResult begin_getLicense(KK.GetLicenseRequest ulr, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getLicense(KK.GetLicenseRequest ulr, Ice.Callback __cb);

    public AsyncResult begin_getLicense(KK.GetLicenseRequest ulr, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_getLicense.
     */
    public AsyncResult begin_getLicense(KK.GetLicenseRequest ulr, Callback_UserManager_getLicense __cb);

    public AsyncResult begin_getLicense(KK.GetLicenseRequest ulr, java.util.Map<String, String> __ctx, Callback_UserManager_getLicense __cb);

    /**
     * Waits for the getLicense reply behind the AsyncResult, then fills the holder or throws.
     */
    public void end_getLicense(KK.GetLicenseResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on GetLicenseResponse.
     */
    public AsyncResult begin_getLicense(KK.GetLicenseRequest ulr, Functional_GenericCallback1<KK.GetLicenseResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getLicense(KK.GetLicenseRequest ulr, Functional_GenericCallback1<KK.GetLicenseResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getLicense(KK.GetLicenseRequest ulr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetLicenseResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getLicense(KK.GetLicenseRequest ulr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.GetLicenseResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends an UpdateLicenseRequest and waits for an UpdateLicenseResponse through the holder.
     */
    public void updateLicense(KK.UpdateLicenseRequest ulr, KK.UpdateLicenseResponseHolder __result)
        throws KK.KKException;
    public void updateLicense(KK.UpdateLicenseRequest ulr, KK.UpdateLicenseResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of updateLicense.
     */
    public AsyncResult begin_updateLicense(KK.UpdateLicenseRequest ulr);

    public AsyncResult begin_updateLicense(KK.UpdateLicenseRequest ulr, java.util.Map<String, String> __ctx);

    public AsyncResult begin_updateLicense(KK.UpdateLicenseRequest ulr, Ice.Callback __cb);

    public AsyncResult begin_updateLicense(KK.UpdateLicenseRequest ulr, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_updateLicense.
     */
    public AsyncResult begin_updateLicense(KK.UpdateLicenseRequest ulr, Callback_UserManager_updateLicense __cb);

    public AsyncResult begin_updateLicense(KK.UpdateLicenseRequest ulr, java.util.Map<String, String> __ctx, Callback_UserManager_updateLicense __cb);

    /**
     * Collects the UpdateLicenseResponse for a call started by begin_updateLicense.
     */
    public void end_updateLicense(KK.UpdateLicenseResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives an UpdateLicenseResponse.
     */
    public AsyncResult begin_updateLicense(KK.UpdateLicenseRequest ulr, Functional_GenericCallback1<KK.UpdateLicenseResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_updateLicense(KK.UpdateLicenseRequest ulr, Functional_GenericCallback1<KK.UpdateLicenseResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_updateLicense(KK.UpdateLicenseRequest ulr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.UpdateLicenseResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_updateLicense(KK.UpdateLicenseRequest ulr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.UpdateLicenseResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a SetDeviceLangRequest and fills a SetDeviceLangResponseHolder.
     */
    public void setDeviceLang(KK.SetDeviceLangRequest sr, KK.SetDeviceLangResponseHolder __result)
        throws KK.KKException;
    public void setDeviceLang(KK.SetDeviceLangRequest sr, KK.SetDeviceLangResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of setDeviceLang.
     */
    public AsyncResult begin_setDeviceLang(KK.SetDeviceLangRequest sr);

    public AsyncResult begin_setDeviceLang(KK.SetDeviceLangRequest sr, java.util.Map<String, String> __ctx);

    public AsyncResult begin_setDeviceLang(KK.SetDeviceLangRequest sr, Ice.Callback __cb);

    public AsyncResult begin_setDeviceLang(KK.SetDeviceLangRequest sr, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_setDeviceLang.
     */
    public AsyncResult begin_setDeviceLang(KK.SetDeviceLangRequest sr, Callback_UserManager_setDeviceLang __cb);

    public AsyncResult begin_setDeviceLang(KK.SetDeviceLangRequest sr, java.util.Map<String, String> __ctx, Callback_UserManager_setDeviceLang __cb);

    /**
     * Fills a SetDeviceLangResponseHolder once the matching call finishes, or throws its failure.
     */
    public void end_setDeviceLang(KK.SetDeviceLangResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on SetDeviceLangResponse.
     */
    public AsyncResult begin_setDeviceLang(KK.SetDeviceLangRequest sr, Functional_GenericCallback1<KK.SetDeviceLangResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setDeviceLang(KK.SetDeviceLangRequest sr, Functional_GenericCallback1<KK.SetDeviceLangResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_setDeviceLang(KK.SetDeviceLangRequest sr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SetDeviceLangResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setDeviceLang(KK.SetDeviceLangRequest sr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.SetDeviceLangResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a QRLoginRspRequest and fills a QRLoginRspResponseHolder. The method name keeps its
     * leading capitals because it mirrors the remote operation name, which Ice sends with each
     * request; renaming it here alone would break the match with the server.
     */
    public void QRCodeLogin(KK.QRLoginRspRequest pr, KK.QRLoginRspResponseHolder __result)
        throws KK.KKException;
    public void QRCodeLogin(KK.QRLoginRspRequest pr, KK.QRLoginRspResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of QRCodeLogin.
     */
    public AsyncResult begin_QRCodeLogin(KK.QRLoginRspRequest pr);

    public AsyncResult begin_QRCodeLogin(KK.QRLoginRspRequest pr, java.util.Map<String, String> __ctx);

    public AsyncResult begin_QRCodeLogin(KK.QRLoginRspRequest pr, Ice.Callback __cb);

    public AsyncResult begin_QRCodeLogin(KK.QRLoginRspRequest pr, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_QRCodeLogin.
     */
    public AsyncResult begin_QRCodeLogin(KK.QRLoginRspRequest pr, Callback_UserManager_QRCodeLogin __cb);

    public AsyncResult begin_QRCodeLogin(KK.QRLoginRspRequest pr, java.util.Map<String, String> __ctx, Callback_UserManager_QRCodeLogin __cb);

    /**
     * Collects the QRLoginRspResponse for a result of begin_QRCodeLogin.
     */
    public void end_QRCodeLogin(KK.QRLoginRspResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a QRLoginRspResponse.
     */
    public AsyncResult begin_QRCodeLogin(KK.QRLoginRspRequest pr, Functional_GenericCallback1<KK.QRLoginRspResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_QRCodeLogin(KK.QRLoginRspRequest pr, Functional_GenericCallback1<KK.QRLoginRspResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_QRCodeLogin(KK.QRLoginRspRequest pr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QRLoginRspResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_QRCodeLogin(KK.QRLoginRspRequest pr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QRLoginRspResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Sends a QRCodeBindRequest and waits for a QRCodeBindResponse through the holder.
     */
    public void qrcodeBind(KK.QRCodeBindRequest pr, KK.QRCodeBindResponseHolder __result)
        throws KK.KKException;
    public void qrcodeBind(KK.QRCodeBindRequest pr, KK.QRCodeBindResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of qrcodeBind.
     */
    public AsyncResult begin_qrcodeBind(KK.QRCodeBindRequest pr);

    public AsyncResult begin_qrcodeBind(KK.QRCodeBindRequest pr, java.util.Map<String, String> __ctx);

    public AsyncResult begin_qrcodeBind(KK.QRCodeBindRequest pr, Ice.Callback __cb);

    public AsyncResult begin_qrcodeBind(KK.QRCodeBindRequest pr, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_qrcodeBind, a different class from the QRCodeLogin
     * callback despite the similar name.
     */
    public AsyncResult begin_qrcodeBind(KK.QRCodeBindRequest pr, Callback_UserManager_qrcodeBind __cb);

    public AsyncResult begin_qrcodeBind(KK.QRCodeBindRequest pr, java.util.Map<String, String> __ctx, Callback_UserManager_qrcodeBind __cb);

    /**
     * Waits for the qrcodeBind reply behind the AsyncResult, then fills the holder or throws.
     */
    public void end_qrcodeBind(KK.QRCodeBindResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form typed on QRCodeBindResponse.
     */
    public AsyncResult begin_qrcodeBind(KK.QRCodeBindRequest pr, Functional_GenericCallback1<KK.QRCodeBindResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_qrcodeBind(KK.QRCodeBindRequest pr, Functional_GenericCallback1<KK.QRCodeBindResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_qrcodeBind(KK.QRCodeBindRequest pr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QRCodeBindResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_qrcodeBind(KK.QRCodeBindRequest pr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QRCodeBindResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes a QRLoginReqRequest and fills a QRLoginReqResponseHolder. These are the Req types,
     * while QRCodeLogin uses the Rsp types, so the two calls cannot exchange requests or holders.
     */
    public void getQRCodeInfo(KK.QRLoginReqRequest pr, KK.QRLoginReqResponseHolder __result)
        throws KK.KKException;
    public void getQRCodeInfo(KK.QRLoginReqRequest pr, KK.QRLoginReqResponseHolder __result, java.util.Map<String, String> __ctx)
        throws KK.KKException;

    /**
     * Non-blocking start of getQRCodeInfo.
     */
    public AsyncResult begin_getQRCodeInfo(KK.QRLoginReqRequest pr);

    public AsyncResult begin_getQRCodeInfo(KK.QRLoginReqRequest pr, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getQRCodeInfo(KK.QRLoginReqRequest pr, Ice.Callback __cb);

    public AsyncResult begin_getQRCodeInfo(KK.QRLoginReqRequest pr, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Completion goes to Callback_UserManager_getQRCodeInfo.
     */
    public AsyncResult begin_getQRCodeInfo(KK.QRLoginReqRequest pr, Callback_UserManager_getQRCodeInfo __cb);

    public AsyncResult begin_getQRCodeInfo(KK.QRLoginReqRequest pr, java.util.Map<String, String> __ctx, Callback_UserManager_getQRCodeInfo __cb);

    /**
     * Collects the QRLoginReqResponse for a call started by begin_getQRCodeInfo.
     */
    public void end_getQRCodeInfo(KK.QRLoginReqResponseHolder __result, AsyncResult __result2)
        throws KK.KKException;

    /**
     * Lambda form whose response callback receives a QRLoginReqResponse.
     */
    public AsyncResult begin_getQRCodeInfo(KK.QRLoginReqRequest pr, Functional_GenericCallback1<KK.QRLoginReqResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getQRCodeInfo(KK.QRLoginReqRequest pr, Functional_GenericCallback1<KK.QRLoginReqResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getQRCodeInfo(KK.QRLoginReqRequest pr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QRLoginReqResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Like the last overload of every operation above, combines a per-call context with response,
     * user-exception, run-time-exception and sent callbacks.
     */
    public AsyncResult begin_getQRCodeInfo(KK.QRLoginReqRequest pr, java.util.Map<String, String> __ctx, Functional_GenericCallback1<KK.QRLoginReqResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);
}
