/*
 * Declares the client-side proxy for a remote SystemStat object in ZeroC Ice. Each remote
 * operation appears as a blocking call, a family of begin_ methods that start the call and return
 * an AsyncResult at once, and one end_ method that waits for and unpacks that AsyncResult.
 * Request/response operations hand their answer back through a caller-supplied Holder and declare
 * the checked KKException. The notify operations take plain arguments, return nothing and declare
 * no checked exception. Every operation also has overloads with a string map that is sent as the
 * Ice request context of that single call.
 */
package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrx;
import Ice.UserException;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_VoidCallback;

/**
 * Extending ObjectPrx lets a reference of this type be used wherever a plain Ice proxy is
 * expected, and gives it the base proxy methods as well.
 */
public interface SystemStatPrx extends ObjectPrx
{
    /**
     * Blocking form: sends the request, waits for the reply, and leaves the response in _ret
     * before returning. The caller creates the holder and reads it afterwards. A KKException from
     * the server is rethrown here as a checked exception, while Ice run-time failures such as a
     * lost connection or timeout surface as the unchecked Ice.Exception.
     */
    public void getOnlineUser(GetOnlineUserRequest request, GetOnlineUserResponseHolder _ret) throws KKException;

    /**
     * Same call with an explicit request context. The map's entries are sent with this one
     * invocation only and do not change the proxy's settings for later calls.
     */
    public void getOnlineUser(GetOnlineUserRequest request, GetOnlineUserResponseHolder _ret, java.util.Map<String, String> context) throws KKException;

    /**
     * Starts the call without blocking and returns at once. The caller keeps the AsyncResult and
     * later passes it to end_getOnlineUser, which is the only place this form yields the response
     * or the exception. A begin_ that is never followed by its end_ loses the outcome.
     */
    public AsyncResult begin_getOnlineUser(GetOnlineUserRequest request);

    public AsyncResult begin_getOnlineUser(GetOnlineUserRequest request, java.util.Map<String, String> context);

    /**
     * With the generic Ice.Callback, completion is signalled by invoking the callback. The
     * callback still has to call end_getOnlineUser with the AsyncResult it receives to read the
     * response or see the failure.
     */
    public AsyncResult begin_getOnlineUser(GetOnlineUserRequest request, Callback cb);

    public AsyncResult begin_getOnlineUser(GetOnlineUserRequest request, java.util.Map<String, String> context, Callback cb);

    /**
     * Same as the generic callback form, but the callback type is specific to this operation.
     */
    public AsyncResult begin_getOnlineUser(GetOnlineUserRequest request, Callback_SystemStat_getOnlineUser cb);

    public AsyncResult begin_getOnlineUser(GetOnlineUserRequest request, java.util.Map<String, String> context, Callback_SystemStat_getOnlineUser cb);

    /**
     * Functional form, where no end_ call is needed. On success responseCb receives the
     * GetOnlineUserResponse directly. A user exception declared by the operation goes to
     * userExceptionCb, and Ice run-time failures go to ecb, so exactly one of the three fires per
     * call.
     */
    public AsyncResult begin_getOnlineUser(GetOnlineUserRequest request, Functional_GenericCallback1<GetOnlineUserResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_getOnlineUser(GetOnlineUserRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetOnlineUserResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    /**
     * Adds sentCb, which Ice calls once the request has been handed to the transport. Its boolean
     * tells whether sending completed synchronously inside begin_, in which case the callback runs
     * on the calling thread before begin_ returns.
     */
    public AsyncResult begin_getOnlineUser(GetOnlineUserRequest request, Functional_GenericCallback1<GetOnlineUserResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    public AsyncResult begin_getOnlineUser(GetOnlineUserRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetOnlineUserResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    /**
     * Completes a begin_getOnlineUser call. It blocks until the reply arrives, then fills _ret or
     * throws KKException. _result must be the AsyncResult returned by a begin_getOnlineUser on
     * this proxy, not one from another operation.
     */
    public void end_getOnlineUser(GetOnlineUserResponseHolder _ret, AsyncResult _result) throws KKException;

    /**
     * Takes the same GetOnlineUserRequest as getOnlineUser, but answers with a
     * GetOnlineUserResponse2 in its own holder type. The two operations therefore cannot share
     * result-handling code at the call site.
     */
    public void getOnlineUser2(GetOnlineUserRequest request, GetOnlineUserResponse2Holder _ret) throws KKException;

    public void getOnlineUser2(GetOnlineUserRequest request, GetOnlineUserResponse2Holder _ret, java.util.Map<String, String> context) throws KKException;

    /**
     * Asynchronous start for getOnlineUser2. The AsyncResult must go to end_getOnlineUser2, not
     * end_getOnlineUser, even though the request type is the same.
     */
    public AsyncResult begin_getOnlineUser2(GetOnlineUserRequest request);

    public AsyncResult begin_getOnlineUser2(GetOnlineUserRequest request, java.util.Map<String, String> context);

    public AsyncResult begin_getOnlineUser2(GetOnlineUserRequest request, Callback cb);

    public AsyncResult begin_getOnlineUser2(GetOnlineUserRequest request, java.util.Map<String, String> context, Callback cb);

    public AsyncResult begin_getOnlineUser2(GetOnlineUserRequest request, Callback_SystemStat_getOnlineUser2 cb);

    public AsyncResult begin_getOnlineUser2(GetOnlineUserRequest request, java.util.Map<String, String> context, Callback_SystemStat_getOnlineUser2 cb);

    /**
     * The success callback is typed to GetOnlineUserResponse2, unlike the getOnlineUser functional
     * forms. A lambda written for one operation does not fit the other.
     */
    public AsyncResult begin_getOnlineUser2(GetOnlineUserRequest request, Functional_GenericCallback1<GetOnlineUserResponse2> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_getOnlineUser2(GetOnlineUserRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetOnlineUserResponse2> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_getOnlineUser2(GetOnlineUserRequest request, Functional_GenericCallback1<GetOnlineUserResponse2> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    public AsyncResult begin_getOnlineUser2(GetOnlineUserRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetOnlineUserResponse2> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    /**
     * Blocks until the getOnlineUser2 reply is in, then fills the GetOnlineUserResponse2Holder or
     * throws KKException.
     */
    public void end_getOnlineUser2(GetOnlineUserResponse2Holder _ret, AsyncResult _result) throws KKException;

    /**
     * Request/response operation with the same thirteen-method shape as getOnlineUser: two
     * blocking calls, one with context and one without, ten begin_ variants and the matching end_.
     * The response comes back in a DeleteSysNofiyResponseHolder.
     */
    public void deleteSysNofiy(DeleteSysNofiyRequest request, DeleteSysNofiyResponseHolder _ret) throws KKException;

    public void deleteSysNofiy(DeleteSysNofiyRequest request, DeleteSysNofiyResponseHolder _ret, java.util.Map<String, String> context) throws KKException;

    /**
     * Returns immediately after queuing the request. Any failure, including a KKException from the
     * server, is held in the AsyncResult until end_deleteSysNofiy is called.
     */
    public AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest request);

    public AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest request, java.util.Map<String, String> context);

    public AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest request, Callback cb);

    public AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest request, java.util.Map<String, String> context, Callback cb);

    /**
     * Operation-specific callback. As with the generic Callback, completion is reported through
     * the callback rather than by the begin_ call returning.
     */
    public AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest request, Callback_SystemStat_deleteSysNofiy cb);

    public AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest request, java.util.Map<String, String> context, Callback_SystemStat_deleteSysNofiy cb);

    /**
     * Functional form: the DeleteSysNofiyResponse arrives in responseCb, a declared user exception
     * in userExceptionCb, and Ice run-time failures in ecb.
     */
    public AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest request, Functional_GenericCallback1<DeleteSysNofiyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<DeleteSysNofiyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest request, Functional_GenericCallback1<DeleteSysNofiyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    public AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<DeleteSysNofiyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    /**
     * Finishes a begin_deleteSysNofiy started on this proxy, filling _ret on success or throwing
     * KKException.
     */
    public void end_deleteSysNofiy(DeleteSysNofiyResponseHolder _ret, AsyncResult _result) throws KKException;

    /**
     * Blocking request/response call whose result is written into the caller's
     * ClearSysNofiyResponseHolder. It follows the same overload layout as the operations above.
     */
    public void clearSysNofiy(ClearSysNofiyRequest request, ClearSysNofiyResponseHolder _ret) throws KKException;

    public void clearSysNofiy(ClearSysNofiyRequest request, ClearSysNofiyResponseHolder _ret, java.util.Map<String, String> context) throws KKException;

    /**
     * The non-blocking counterpart. Pair it with end_clearSysNofiy on the returned AsyncResult.
     */
    public AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest request);

    public AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest request, java.util.Map<String, String> context);

    public AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest request, Callback cb);

    public AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest request, java.util.Map<String, String> context, Callback cb);

    public AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest request, Callback_SystemStat_clearSysNofiy cb);

    public AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest request, java.util.Map<String, String> context, Callback_SystemStat_clearSysNofiy cb);

    /**
     * On success responseCb receives the ClearSysNofiyResponse; server-declared exceptions and
     * run-time failures take the two separate exception callbacks.
     */
    public AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest request, Functional_GenericCallback1<ClearSysNofiyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<ClearSysNofiyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest request, Functional_GenericCallback1<ClearSysNofiyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    public AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<ClearSysNofiyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    /**
     * Waits for the clearSysNofiy reply and either fills _ret or throws KKException.
     */
    public void end_clearSysNofiy(ClearSysNofiyResponseHolder _ret, AsyncResult _result) throws KKException;

    /**
     * Blocking fetch whose answer lands in a GetSysNotifyResponseHolder. Like every
     * request/response operation here, it can throw the checked KKException.
     */
    public void getSysNotify(GetSysNotifyRequest request, GetSysNotifyResponseHolder _ret) throws KKException;

    public void getSysNotify(GetSysNotifyRequest request, GetSysNotifyResponseHolder _ret, java.util.Map<String, String> context) throws KKException;

    /**
     * Starts getSysNotify asynchronously. end_getSysNotify must later be called with this
     * AsyncResult to obtain the GetSysNotifyResponse.
     */
    public AsyncResult begin_getSysNotify(GetSysNotifyRequest request);

    public AsyncResult begin_getSysNotify(GetSysNotifyRequest request, java.util.Map<String, String> context);

    public AsyncResult begin_getSysNotify(GetSysNotifyRequest request, Callback cb);

    public AsyncResult begin_getSysNotify(GetSysNotifyRequest request, java.util.Map<String, String> context, Callback cb);

    /**
     * Operation-specific callback variant. The context overload just below differs only by the
     * request context map.
     */
    public AsyncResult begin_getSysNotify(GetSysNotifyRequest request, Callback_SystemStat_getSysNotify cb);

    public AsyncResult begin_getSysNotify(GetSysNotifyRequest request, java.util.Map<String, String> context, Callback_SystemStat_getSysNotify cb);

    /**
     * Functional form: GetSysNotifyResponse goes to responseCb, and the two exception callbacks
     * split declared user exceptions from Ice run-time errors.
     */
    public AsyncResult begin_getSysNotify(GetSysNotifyRequest request, Functional_GenericCallback1<GetSysNotifyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_getSysNotify(GetSysNotifyRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetSysNotifyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_getSysNotify(GetSysNotifyRequest request, Functional_GenericCallback1<GetSysNotifyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    public AsyncResult begin_getSysNotify(GetSysNotifyRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetSysNotifyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    /**
     * Completes begin_getSysNotify, blocking if the reply has not arrived yet.
     */
    public void end_getSysNotify(GetSysNotifyResponseHolder _ret, AsyncResult _result) throws KKException;

    /**
     * Blocking call taking a ReadSysNotifyRequest and writing a ReadSysNotifyResponse into the
     * holder. The request object, not separate arguments, carries the call's inputs.
     */
    public void readSysNotify(ReadSysNotifyRequest request, ReadSysNotifyResponseHolder _ret) throws KKException;

    public void readSysNotify(ReadSysNotifyRequest request, ReadSysNotifyResponseHolder _ret, java.util.Map<String, String> context) throws KKException;

    /**
     * Non-blocking start for readSysNotify. The outcome, including any KKException, is read later
     * through end_readSysNotify.
     */
    public AsyncResult begin_readSysNotify(ReadSysNotifyRequest request);

    public AsyncResult begin_readSysNotify(ReadSysNotifyRequest request, java.util.Map<String, String> context);

    public AsyncResult begin_readSysNotify(ReadSysNotifyRequest request, Callback cb);

    public AsyncResult begin_readSysNotify(ReadSysNotifyRequest request, java.util.Map<String, String> context, Callback cb);

    public AsyncResult begin_readSysNotify(ReadSysNotifyRequest request, Callback_SystemStat_readSysNotify cb);

    public AsyncResult begin_readSysNotify(ReadSysNotifyRequest request, java.util.Map<String, String> context, Callback_SystemStat_readSysNotify cb);

    /**
     * Functional form with separate callbacks for the response, declared user exceptions and Ice
     * run-time failures.
     */
    public AsyncResult begin_readSysNotify(ReadSysNotifyRequest request, Functional_GenericCallback1<ReadSysNotifyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_readSysNotify(ReadSysNotifyRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<ReadSysNotifyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    /**
     * Same as above plus sentCb, which reports when the request has been handed to the transport
     * and whether that happened inside this call.
     */
    public AsyncResult begin_readSysNotify(ReadSysNotifyRequest request, Functional_GenericCallback1<ReadSysNotifyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    public AsyncResult begin_readSysNotify(ReadSysNotifyRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<ReadSysNotifyResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    /**
     * Completes a begin_readSysNotify from this proxy, filling _ret or throwing KKException.
     */
    public void end_readSysNotify(ReadSysNotifyResponseHolder _ret, AsyncResult _result) throws KKException;

    /**
     * Blocking call that answers through a GetSysNotifyUnReadResponseHolder. It keeps the same
     * request/holder/KKException pattern as the other request/response operations.
     */
    public void getSysNotifyUnRead(GetSysNotifyUnReadRequest request, GetSysNotifyUnReadResponseHolder _ret) throws KKException;

    public void getSysNotifyUnRead(GetSysNotifyUnReadRequest request, GetSysNotifyUnReadResponseHolder _ret, java.util.Map<String, String> context) throws KKException;

    /**
     * Asynchronous start. end_getSysNotifyUnRead on the returned AsyncResult yields the response.
     */
    public AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest request);

    public AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest request, java.util.Map<String, String> context);

    public AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest request, Callback cb);

    public AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest request, java.util.Map<String, String> context, Callback cb);

    public AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest request, Callback_SystemStat_getSysNotifyUnRead cb);

    public AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest request, java.util.Map<String, String> context, Callback_SystemStat_getSysNotifyUnRead cb);

    /**
     * The success callback receives the GetSysNotifyUnReadResponse directly, so no holder is
     * involved in the functional forms.
     */
    public AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest request, Functional_GenericCallback1<GetSysNotifyUnReadResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetSysNotifyUnReadResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest request, Functional_GenericCallback1<GetSysNotifyUnReadResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    public AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest request, java.util.Map<String, String> context, Functional_GenericCallback1<GetSysNotifyUnReadResponse> responseCb, Functional_GenericCallback1<UserException> userExceptionCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    /**
     * Blocks until the getSysNotifyUnRead reply arrives, then fills _ret or throws KKException.
     */
    public void end_getSysNotifyUnRead(GetSysNotifyUnReadResponseHolder _ret, AsyncResult _result) throws KKException;

    /**
     * The notify operations differ from the ones above. They take plain arguments instead of a
     * request object, return void, and declare no KKException. A failure therefore reaches the
     * caller only as an unchecked Ice.Exception. AppAction and the int type are sent as given.
     */
    public void notifyAppAction(String userId, AppAction action, int type);

    public void notifyAppAction(String userId, AppAction action, int type, java.util.Map<String, String> context);

    /**
     * Starts notifyAppAction without blocking. Even with no return value, end_notifyAppAction is
     * where a run-time failure of the call becomes visible.
     */
    public AsyncResult begin_notifyAppAction(String userId, AppAction action, int type);

    public AsyncResult begin_notifyAppAction(String userId, AppAction action, int type, java.util.Map<String, String> context);

    /**
     * Generic-callback form. The callback should still call end_notifyAppAction to observe whether
     * the call failed.
     */
    public AsyncResult begin_notifyAppAction(String userId, AppAction action, int type, Callback cb);

    public AsyncResult begin_notifyAppAction(String userId, AppAction action, int type, java.util.Map<String, String> context, Callback cb);

    public AsyncResult begin_notifyAppAction(String userId, AppAction action, int type, Callback_SystemStat_notifyAppAction cb);

    public AsyncResult begin_notifyAppAction(String userId, AppAction action, int type, java.util.Map<String, String> context, Callback_SystemStat_notifyAppAction cb);

    /**
     * Functional form without a user-exception callback, since the operation declares no user
     * exception. responseCb takes no argument and fires when the call completes; ecb receives Ice
     * run-time failures.
     */
    public AsyncResult begin_notifyAppAction(String userId, AppAction action, int type, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_notifyAppAction(String userId, AppAction action, int type, java.util.Map<String, String> context, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_notifyAppAction(String userId, AppAction action, int type, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    public AsyncResult begin_notifyAppAction(String userId, AppAction action, int type, java.util.Map<String, String> context, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    /**
     * Takes no holder and throws no checked exception. It only waits for completion and rethrows
     * any Ice run-time failure recorded in _result.
     */
    public void end_notifyAppAction(AsyncResult _result);

    /**
     * Void notification carrying a user id and a DeviceAction. No response object or checked
     * exception is involved.
     */
    public void notifyDeviceControl(String userId, DeviceAction action);

    public void notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> context);

    /**
     * Non-blocking start; pair it with end_notifyDeviceControl to learn whether delivery failed.
     */
    public AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action);

    public AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> context);

    public AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, Callback cb);

    public AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> context, Callback cb);

    public AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, Callback_SystemStat_notifyDeviceControl cb);

    public AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> context, Callback_SystemStat_notifyDeviceControl cb);

    /**
     * responseCb runs with no argument when the call completes, and ecb receives Ice run-time
     * failures. There is no third callback because nothing user-level is declared.
     */
    public AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> context, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    public AsyncResult begin_notifyDeviceControl(String userId, DeviceAction action, java.util.Map<String, String> context, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    /**
     * Waits for notifyDeviceControl to finish and rethrows any Ice run-time failure.
     */
    public void end_notifyDeviceControl(AsyncResult _result);

    /**
     * Void notification with a user id and an int msgType, both passed as given. It follows the
     * same void, no-checked-exception shape as the other notify operations.
     */
    public void notifyMsgPush(String userId, int msgType);

    public void notifyMsgPush(String userId, int msgType, java.util.Map<String, String> context);

    /**
     * Starts notifyMsgPush asynchronously. The returned AsyncResult belongs to this operation's
     * end_ only.
     */
    public AsyncResult begin_notifyMsgPush(String userId, int msgType);

    public AsyncResult begin_notifyMsgPush(String userId, int msgType, java.util.Map<String, String> context);

    public AsyncResult begin_notifyMsgPush(String userId, int msgType, Callback cb);

    public AsyncResult begin_notifyMsgPush(String userId, int msgType, java.util.Map<String, String> context, Callback cb);

    public AsyncResult begin_notifyMsgPush(String userId, int msgType, Callback_SystemStat_notifyMsgPush cb);

    public AsyncResult begin_notifyMsgPush(String userId, int msgType, java.util.Map<String, String> context, Callback_SystemStat_notifyMsgPush cb);

    /**
     * Functional form with a no-argument success callback and a run-time-failure callback.
     */
    public AsyncResult begin_notifyMsgPush(String userId, int msgType, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_notifyMsgPush(String userId, int msgType, java.util.Map<String, String> context, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_notifyMsgPush(String userId, int msgType, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    public AsyncResult begin_notifyMsgPush(String userId, int msgType, java.util.Map<String, String> context, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    /**
     * Completes notifyMsgPush, surfacing any run-time failure as an unchecked exception.
     */
    public void end_notifyMsgPush(AsyncResult _result);

    /**
     * Void notification with a user id, an AcceptType and an int type. As with the other notify
     * operations, only unchecked Ice.Exception failures can arise.
     */
    public void notifyMsgReport(String userId, AcceptType acceptType, int type);

    public void notifyMsgReport(String userId, AcceptType acceptType, int type, java.util.Map<String, String> context);

    /**
     * Asynchronous start, completed by end_notifyMsgReport with this AsyncResult.
     */
    public AsyncResult begin_notifyMsgReport(String userId, AcceptType acceptType, int type);

    public AsyncResult begin_notifyMsgReport(String userId, AcceptType acceptType, int type, java.util.Map<String, String> context);

    public AsyncResult begin_notifyMsgReport(String userId, AcceptType acceptType, int type, Callback cb);

    public AsyncResult begin_notifyMsgReport(String userId, AcceptType acceptType, int type, java.util.Map<String, String> context, Callback cb);

    public AsyncResult begin_notifyMsgReport(String userId, AcceptType acceptType, int type, Callback_SystemStat_notifyMsgReport cb);

    public AsyncResult begin_notifyMsgReport(String userId, AcceptType acceptType, int type, java.util.Map<String, String> context, Callback_SystemStat_notifyMsgReport cb);

    /**
     * Functional form. The success callback receives nothing and ecb gets Ice run-time failures.
     */
    public AsyncResult begin_notifyMsgReport(String userId, AcceptType acceptType, int type, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_notifyMsgReport(String userId, AcceptType acceptType, int type, java.util.Map<String, String> context, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb);

    /**
     * Adds sentCb, called once the request has been handed to the transport, with a flag telling
     * whether that happened synchronously inside begin_.
     */
    public AsyncResult begin_notifyMsgReport(String userId, AcceptType acceptType, int type, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    public AsyncResult begin_notifyMsgReport(String userId, AcceptType acceptType, int type, java.util.Map<String, String> context, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    /**
     * Waits for completion of notifyMsgReport and rethrows any run-time failure recorded in
     * _result.
     */
    public void end_notifyMsgReport(AsyncResult _result);

    /**
     * Void notification taking only a user id. It returns once the call has completed and declares
     * no checked exception.
     */
    public void notifyUserLogin(String userId);

    public void notifyUserLogin(String userId, java.util.Map<String, String> context);

    /**
     * Non-blocking start. Call end_notifyUserLogin with the result to observe failures.
     */
    public AsyncResult begin_notifyUserLogin(String userId);

    public AsyncResult begin_notifyUserLogin(String userId, java.util.Map<String, String> context);

    public AsyncResult begin_notifyUserLogin(String userId, Callback cb);

    public AsyncResult begin_notifyUserLogin(String userId, java.util.Map<String, String> context, Callback cb);

    public AsyncResult begin_notifyUserLogin(String userId, Callback_SystemStat_notifyUserLogin cb);

    public AsyncResult begin_notifyUserLogin(String userId, java.util.Map<String, String> context, Callback_SystemStat_notifyUserLogin cb);

    /**
     * Functional form: responseCb takes no argument, and ecb receives any Ice run-time failure.
     */
    public AsyncResult begin_notifyUserLogin(String userId, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_notifyUserLogin(String userId, java.util.Map<String, String> context, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_notifyUserLogin(String userId, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    public AsyncResult begin_notifyUserLogin(String userId, java.util.Map<String, String> context, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    /**
     * Completes notifyUserLogin, rethrowing any Ice run-time failure.
     */
    public void end_notifyUserLogin(AsyncResult _result);

    /**
     * Void notification taking only a user id. Its shape matches notifyUserLogin, but it is a
     * separate remote operation with its own end_ method.
     */
    public void notifyUserLogout(String userId);

    public void notifyUserLogout(String userId, java.util.Map<String, String> context);

    /**
     * Non-blocking start. Its AsyncResult must go to end_notifyUserLogout, not
     * end_notifyUserLogin.
     */
    public AsyncResult begin_notifyUserLogout(String userId);

    public AsyncResult begin_notifyUserLogout(String userId, java.util.Map<String, String> context);

    public AsyncResult begin_notifyUserLogout(String userId, Callback cb);

    public AsyncResult begin_notifyUserLogout(String userId, java.util.Map<String, String> context, Callback cb);

    public AsyncResult begin_notifyUserLogout(String userId, Callback_SystemStat_notifyUserLogout cb);

    public AsyncResult begin_notifyUserLogout(String userId, java.util.Map<String, String> context, Callback_SystemStat_notifyUserLogout cb);

    /**
     * Functional form with a no-argument success callback and an Ice run-time-failure callback.
     * The overload below adds the sentCb notification.
     */
    public AsyncResult begin_notifyUserLogout(String userId, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_notifyUserLogout(String userId, java.util.Map<String, String> context, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb);

    public AsyncResult begin_notifyUserLogout(String userId, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    public AsyncResult begin_notifyUserLogout(String userId, java.util.Map<String, String> context, Functional_VoidCallback responseCb, Functional_GenericCallback1<Ice.Exception> ecb, Functional_BoolCallback sentCb);

    /**
     * Waits for notifyUserLogout to finish and rethrows any Ice run-time failure. There is no
     * holder to fill.
     */
    public void end_notifyUserLogout(AsyncResult _result);
}
