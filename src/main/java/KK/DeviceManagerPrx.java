/*
 * Lets callers invoke sixteen remote device-management operations through Ice: registering,
 * binding and activating devices, querying and setting state, control, location, keep-alive,
 * push-token and certificate updates. Each operation comes as a blocking pair that fills a
 * response holder or throws KKException. It also comes as ten begin_ overloads that start the call
 * and return an Ice.AsyncResult, and one end_ method that collects the outcome. The overloads
 * differ only in whether a request context map is sent and in how completion is reported: by
 * passing the AsyncResult to end_, by a generic Ice.Callback, by a typed per-operation callback,
 * or by separate functional callbacks. Since the type extends ObjectPrx, a caller can retarget or
 * reconfigure a proxy through the inherited methods before using these operations.
 */
package KK;

import Ice.Callback;
import Ice.ObjectPrx;

/**
 * An instance is a proxy, not the servant: each call builds a request and sends it to whatever
 * object the proxy points at. So besides the declared KKException, any method may throw an Ice
 * local exception (connection, timeout, no such object). Those are unchecked in Java and so do not
 * appear in the throws clauses.
 */
public interface DeviceManagerPrx extends ObjectPrx
{
    /**
     * Blocks until the server replies, then hands the BindDevice2UserResponse back through brpsH,
     * so the caller must pass a holder and read it after return. If the server raises KKException
     * it is rethrown here, and this call does not fill the holder.
     */
    public void bindDevice2User(BindDevice2UserRequest dps, BindDevice2UserResponseHolder brpsH)
        throws KKException;

    /**
     * Same exchange as the overload above, but __ctx is sent as the Ice request context of this
     * one invocation in place of the proxy's own context; its string entries reach the server
     * alongside dps.
     */
    public void bindDevice2User(BindDevice2UserRequest dps, BindDevice2UserResponseHolder brpsH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Sends cdr and waits for the ControlDeviceResponse, which arrives through cdrspH. A
     * server-side KKException propagates to the caller instead of a filled holder, so code that
     * reads cdrspH must sit after a successful return.
     */
    public void controlDevice(ControlDeviceRequest cdr, ControlDeviceResponseHolder cdrspH)
        throws KKException;

    /**
     * Context-carrying form of controlDevice; entries in __ctx accompany this request only and do
     * not change the proxy's default context for later calls.
     */
    public void controlDevice(ControlDeviceRequest cdr, ControlDeviceResponseHolder cdrspH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Blocking lookup: dpr goes to the server and the DeviceLocateResponse comes back in drrH, or
     * KKException is thrown. The calling thread is held for the whole round trip, so callers that
     * must stay responsive use the begin_deviceLocate forms instead.
     */
    public void deviceLocate(DeviceLocateRequest dpr, DeviceLocateResponseHolder drrH)
        throws KKException;

    /**
     * Per-call context variant of deviceLocate; otherwise identical in reply handling and
     * failures.
     */
    public void deviceLocate(DeviceLocateRequest dpr, DeviceLocateResponseHolder drrH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Takes an ExRegisterDeviceRequest but fills the same RegisterDeviceResponseHolder type that
     * registerDevice uses. Code that consumes registration replies can therefore handle both
     * operations with one path, even though the requests differ.
     */
    public void exRegisterDevice(ExRegisterDeviceRequest rdr, RegisterDeviceResponseHolder rsrH)
        throws KKException;

    /**
     * exRegisterDevice with an explicit request context; the reply still lands in a
     * RegisterDeviceResponseHolder.
     */
    public void exRegisterDevice(ExRegisterDeviceRequest rdr, RegisterDeviceResponseHolder rsrH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Unlike exRegisterDevice, this operation has its own response type, so its reply is read from
     * an ExpRegisterDeviceResponseHolder rather than the shared registration holder.
     */
    public void expRegisterDevice(ExpRegisterDeviceRequest rdr, ExpRegisterDeviceResponseHolder rsrH)
        throws KKException;

    /**
     * Context form of expRegisterDevice; behaves the same apart from sending __ctx with the
     * request.
     */
    public void expRegisterDevice(ExpRegisterDeviceRequest rdr, ExpRegisterDeviceResponseHolder rsrH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Sends dsr and blocks for the GetDeviceBindUsersResponse placed in dsrH. Note that the
     * parameter names dsr and dsrH are reused by the state queries below with different types, so
     * the types, not the names, tell the operations apart.
     */
    public void getDeviceBindUsers(GetDeviceBindUsersRequest dsr, GetDeviceBindUsersResponseHolder dsrH)
        throws KKException;

    /**
     * getDeviceBindUsers with a request context attached to this invocation.
     */
    public void getDeviceBindUsers(GetDeviceBindUsersRequest dsr, GetDeviceBindUsersResponseHolder dsrH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Blocking read of device information: the GetDeviceInfoResponse comes back through dfrH, and
     * a KKException from the server leaves the holder unfilled by this call.
     */
    public void getDeviceInfo(GetDeviceInfoRequest dfr, GetDeviceInfoResponseHolder dfrH)
        throws KKException;

    /**
     * Per-call context variant of getDeviceInfo.
     */
    public void getDeviceInfo(GetDeviceInfoRequest dfr, GetDeviceInfoResponseHolder dfrH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Queries device state with a GetDeviceStateRequest; the reply type GetDeviceStateResponse is
     * separate from the one used by getDeviceState6, so the two queries are not interchangeable.
     */
    public void getDeviceState(GetDeviceStateRequest dsr, GetDeviceStateResponseHolder dsrH)
        throws KKException;

    /**
     * getDeviceState with an explicit request context.
     */
    public void getDeviceState(GetDeviceStateRequest dsr, GetDeviceStateResponseHolder dsrH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * A separate state query with its own GetDeviceState6Request and GetDeviceState6Response
     * types; the matching write side is setDeviceState6 further down, whose types are named
     * differently.
     */
    public void getDeviceState6(GetDeviceState6Request dsr, GetDeviceState6ResponseHolder dsrH)
        throws KKException;

    /**
     * Context form of getDeviceState6.
     */
    public void getDeviceState6(GetDeviceState6Request dsr, GetDeviceState6ResponseHolder dsrH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Sends knr and waits for a KeepAliveResponse in knrH. Being blocking, a periodic caller on a
     * single thread is delayed by each round trip; begin_keepAlive avoids that.
     */
    public void keepAlive(KeepAliveRequest knr, KeepAliveResponseHolder knrH)
        throws KKException;

    /**
     * keepAlive with a per-call request context.
     */
    public void keepAlive(KeepAliveRequest knr, KeepAliveResponseHolder knrH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Blocking call that submits aar and returns the ApplyActiveCodeResponse through arH, or
     * throws KKException when the server rejects the request.
     */
    public void applyActiveCode(ApplyActiveCodeRequest aar, ApplyActiveCodeResponseHolder arH)
        throws KKException;

    /**
     * Context form of applyActiveCode; reply and failure handling are unchanged.
     */
    public void applyActiveCode(ApplyActiveCodeRequest aar, ApplyActiveCodeResponseHolder arH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Sends a RegisterDeviceRequest and fills rsrH with a RegisterDeviceResponse; the same holder
     * type serves exRegisterDevice.
     */
    public void registerDevice(RegisterDeviceRequest rdr, RegisterDeviceResponseHolder rsrH)
        throws KKException;

    /**
     * registerDevice with an explicit request context.
     */
    public void registerDevice(RegisterDeviceRequest rdr, RegisterDeviceResponseHolder rsrH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * One request carries both registration and binding, and the reply comes back as a single
     * RegisterDeviceAndBindResponse in rsrH. A thrown KKException means no combined reply was
     * delivered to this call.
     */
    public void registerDeviceAndBind(RegisterDeviceAndBindRequest rdr, RegisterDeviceAndBindResponseHolder rsrH)
        throws KKException;

    /**
     * Context form of registerDeviceAndBind.
     */
    public void registerDeviceAndBind(RegisterDeviceAndBindRequest rdr, RegisterDeviceAndBindResponseHolder rsrH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Sends str and blocks for the SetApnsTokenResponse in strH. Here the parameter named str is a
     * SetApnsTokenRequest, not a string.
     */
    public void setApnsToken(SetApnsTokenRequest str, SetApnsTokenResponseHolder strH)
        throws KKException;

    /**
     * setApnsToken with a request context for this call.
     */
    public void setApnsToken(SetApnsTokenRequest str, SetApnsTokenResponseHolder strH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Although named as a state write, this operation takes a SetDeviceEraseBitRequest and returns
     * a SetDeviceEraseBitResponse through srep. Callers must build that request type rather than
     * anything from the GetDeviceState6 family.
     */
    public void setDeviceState6(SetDeviceEraseBitRequest sreq, SetDeviceEraseBitResponseHolder srep)
        throws KKException;

    /**
     * Context form of setDeviceState6; same erase-bit request and response types.
     */
    public void setDeviceState6(SetDeviceEraseBitRequest sreq, SetDeviceEraseBitResponseHolder srep, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Sends ucr and waits for the UpdateCertResponse in urH, or a KKException from the server.
     */
    public void updateCert(UpdateCertRequest ucr, UpdateCertResponseHolder urH)
        throws KKException;

    /**
     * updateCert with an explicit request context.
     */
    public void updateCert(UpdateCertRequest ucr, UpdateCertResponseHolder urH, java.util.Map<String, String> __ctx)
        throws KKException;

    /**
     * Starts bindDevice2User without waiting and returns an Ice.AsyncResult at once. With no
     * callback the caller owns completion: it must later pass this AsyncResult to
     * end_bindDevice2User to learn the outcome. Until then, no response exists on the caller's
     * side.
     */
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest dps);

    /**
     * Asynchronous start that also sends __ctx as this request's context; completion is still
     * collected through end_bindDevice2User.
     */
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest dps, java.util.Map<String, String> __ctx);

    /**
     * Ice calls __cb.completed with the AsyncResult once the call finishes; that callback is where
     * end_bindDevice2User must be invoked to obtain the response or the KKException.
     */
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest dps, Callback __cb);

    /**
     * Generic-callback form with a per-call request context.
     */
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest dps, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Takes the typed Callback_DeviceManager_bindDevice2User, which is specific to this operation,
     * so the reply is delivered as a BindDevice2UserResponse rather than through a caller-side
     * end_ call.
     */
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest dps, Callback_DeviceManager_bindDevice2User __cb);

    /**
     * Typed-callback form that also sends __ctx with the request.
     */
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest dps, java.util.Map<String, String> __ctx, Callback_DeviceManager_bindDevice2User __cb);

    /**
     * Functional form: __responseCb receives the BindDevice2UserResponse, __ueCb receives user
     * exceptions such as KKException, and __excb receives Ice run-time exceptions. __sentcb is
     * told when the request has left the client, with a flag that is true if sending finished
     * inside this call.
     */
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest dps, IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Same four functional callbacks, plus __ctx sent as this request's context.
     */
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest dps, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional form without a sent notification; only the response, user-exception and
     * run-time-exception callbacks are used.
     */
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest dps, IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Three-callback functional form that also carries a request context.
     */
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest dps, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Finishes a call started by any begin_bindDevice2User overload. __result must be the
     * AsyncResult returned by that operation on this proxy. If the reply is still pending the
     * method waits, then either fills brpsH or throws KKException.
     */
    public void end_bindDevice2User(BindDevice2UserResponseHolder brpsH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Starts controlDevice asynchronously; the returned AsyncResult is later given to
     * end_controlDevice, which blocks only if the reply has not yet arrived.
     */
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest cdr);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest cdr, java.util.Map<String, String> __ctx);

    /**
     * Generic Ice.Callback variant: the callback runs on completion and is where end_controlDevice
     * should be called.
     */
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest cdr, Callback __cb);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest cdr, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback variant bound to the controlDevice operation, so it carries the
     * ControlDeviceResponse type.
     */
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest cdr, Callback_DeviceManager_controlDevice __cb);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest cdr, java.util.Map<String, String> __ctx, Callback_DeviceManager_controlDevice __cb);

    /**
     * __responseCb gets the ControlDeviceResponse; KKException goes to __ueCb, Ice run-time
     * failures to __excb, and __sentcb reports when the request has been sent.
     */
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest cdr, IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest cdr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional variant without the sent callback.
     */
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest cdr, IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest cdr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Collects a controlDevice result: waits if necessary, then fills cdrspH or rethrows the
     * server's KKException. The AsyncResult must come from a begin_controlDevice call.
     */
    public void end_controlDevice(ControlDeviceResponseHolder cdrspH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Non-blocking start of deviceLocate returning the AsyncResult to hand to end_deviceLocate.
     */
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest dpr);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest dpr, java.util.Map<String, String> __ctx);

    /**
     * On completion Ice passes the AsyncResult to __cb, which then calls end_deviceLocate to read
     * the DeviceLocateResponse.
     */
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest dpr, Callback __cb);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest dpr, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback specific to deviceLocate.
     */
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest dpr, Callback_DeviceManager_deviceLocate __cb);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest dpr, java.util.Map<String, String> __ctx, Callback_DeviceManager_deviceLocate __cb);

    /**
     * Functional variant: DeviceLocateResponse to __responseCb, user exceptions to __ueCb,
     * run-time exceptions to __excb, and the send notification to __sentcb.
     */
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest dpr, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest dpr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional variant without a sent notification.
     */
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest dpr, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest dpr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Completes deviceLocate by filling drrH or throwing KKException; __result must originate from
     * begin_deviceLocate.
     */
    public void end_deviceLocate(DeviceLocateResponseHolder drrH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Asynchronous start of exRegisterDevice; the outcome is collected with end_exRegisterDevice.
     */
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest rdr);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest rdr, java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form of exRegisterDevice; the callback calls end_exRegisterDevice.
     */
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest rdr, Callback __cb);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest rdr, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback dedicated to exRegisterDevice.
     */
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest rdr, Callback_DeviceManager_exRegisterDevice __cb);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest rdr, java.util.Map<String, String> __ctx, Callback_DeviceManager_exRegisterDevice __cb);

    /**
     * The response callback here is typed on RegisterDeviceResponse, the same type registerDevice
     * delivers, so one handler can serve both registration calls.
     */
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest rdr, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest rdr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Three-callback functional variant of exRegisterDevice.
     */
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest rdr, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest rdr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Fills a RegisterDeviceResponseHolder from an exRegisterDevice AsyncResult, or throws
     * KKException. An AsyncResult from begin_registerDevice does not belong here even though the
     * holder type matches.
     */
    public void end_exRegisterDevice(RegisterDeviceResponseHolder rsrH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Asynchronous start of expRegisterDevice, completed by end_expRegisterDevice.
     */
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest rdr);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest rdr, java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form; the callback must call end_expRegisterDevice.
     */
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest rdr, Callback __cb);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest rdr, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback dedicated to expRegisterDevice.
     */
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest rdr, Callback_DeviceManager_expRegisterDevice __cb);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest rdr, java.util.Map<String, String> __ctx, Callback_DeviceManager_expRegisterDevice __cb);

    /**
     * Functional form delivering an ExpRegisterDeviceResponse to __responseCb, with separate
     * user-exception, run-time-exception and sent callbacks.
     */
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest rdr, IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest rdr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional form without the sent callback.
     */
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest rdr, IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest rdr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Collects the expRegisterDevice outcome into rsrH, which here is an
     * ExpRegisterDeviceResponseHolder, or throws KKException.
     */
    public void end_expRegisterDevice(ExpRegisterDeviceResponseHolder rsrH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Starts getDeviceBindUsers without blocking; end_getDeviceBindUsers later yields the
     * GetDeviceBindUsersResponse.
     */
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest dsr);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest dsr, java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form; the callback calls end_getDeviceBindUsers.
     */
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest dsr, Callback __cb);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest dsr, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback dedicated to getDeviceBindUsers.
     */
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest dsr, Callback_DeviceManager_getDeviceBindUsers __cb);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest dsr, java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceBindUsers __cb);

    /**
     * Functional form: the bound-users reply goes to __responseCb, failures to __ueCb or __excb by
     * kind, and the send notification to __sentcb.
     */
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest dsr, IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest dsr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional form without the sent callback.
     */
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest dsr, IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest dsr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Completes getDeviceBindUsers by filling dsrH or throwing KKException; __result must come
     * from begin_getDeviceBindUsers.
     */
    public void end_getDeviceBindUsers(GetDeviceBindUsersResponseHolder dsrH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Starts getDeviceInfo asynchronously; pair the returned AsyncResult with end_getDeviceInfo.
     */
    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest dfr);

    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest dfr, java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form of getDeviceInfo.
     */
    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest dfr, Callback __cb);

    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest dfr, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback dedicated to getDeviceInfo.
     */
    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest dfr, Callback_DeviceManager_getDeviceInfo __cb);

    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest dfr, java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceInfo __cb);

    /**
     * Functional form delivering GetDeviceInfoResponse to __responseCb, with user, run-time and
     * sent callbacks alongside.
     */
    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest dfr, IceInternal.Functional_GenericCallback1<GetDeviceInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest dfr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional form without the sent callback.
     */
    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest dfr, IceInternal.Functional_GenericCallback1<GetDeviceInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_getDeviceInfo(GetDeviceInfoRequest dfr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Waits if needed, then fills dfrH with the GetDeviceInfoResponse or throws KKException.
     */
    public void end_getDeviceInfo(GetDeviceInfoResponseHolder dfrH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Asynchronous start of getDeviceState; completion goes through end_getDeviceState, not
     * end_getDeviceState6.
     */
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest dsr);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest dsr, java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form of getDeviceState.
     */
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest dsr, Callback __cb);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest dsr, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback dedicated to getDeviceState.
     */
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest dsr, Callback_DeviceManager_getDeviceState __cb);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest dsr, java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceState __cb);

    /**
     * Functional form whose response callback is typed on GetDeviceStateResponse.
     */
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest dsr, IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest dsr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional form without the sent callback.
     */
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest dsr, IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest dsr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Collects the getDeviceState reply into dsrH, a GetDeviceStateResponseHolder, or throws
     * KKException.
     */
    public void end_getDeviceState(GetDeviceStateResponseHolder dsrH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Asynchronous start of getDeviceState6, completed by end_getDeviceState6.
     */
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request dsr);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request dsr, java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form of getDeviceState6.
     */
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request dsr, Callback __cb);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request dsr, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback dedicated to getDeviceState6.
     */
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request dsr, Callback_DeviceManager_getDeviceState6 __cb);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request dsr, java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceState6 __cb);

    /**
     * Functional form whose response callback is typed on GetDeviceState6Response.
     */
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request dsr, IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request dsr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional form without the sent callback.
     */
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request dsr, IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request dsr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Fills a GetDeviceState6ResponseHolder from a getDeviceState6 AsyncResult, or throws
     * KKException.
     */
    public void end_getDeviceState6(GetDeviceState6ResponseHolder dsrH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Starts keepAlive without blocking, so a periodic caller is not held for the round trip;
     * end_keepAlive still has to be called to see whether it failed.
     */
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest knr);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest knr, java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form; the callback calls end_keepAlive.
     */
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest knr, Callback __cb);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest knr, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback dedicated to keepAlive.
     */
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest knr, Callback_DeviceManager_keepAlive __cb);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest knr, java.util.Map<String, String> __ctx, Callback_DeviceManager_keepAlive __cb);

    /**
     * Functional form delivering KeepAliveResponse to __responseCb; a failed keep-alive reaches
     * __ueCb or __excb depending on whether the server or the Ice runtime raised it.
     */
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest knr, IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest knr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional form without the sent callback.
     */
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest knr, IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest knr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Completes keepAlive by filling knrH or throwing KKException.
     */
    public void end_keepAlive(KeepAliveResponseHolder knrH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Asynchronous start of applyActiveCode, completed by end_applyActiveCode.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest aar);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest aar, java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form of applyActiveCode.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest aar, Callback __cb);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest aar, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback dedicated to applyActiveCode.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest aar, Callback_DeviceManager_applyActiveCode __cb);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest aar, java.util.Map<String, String> __ctx, Callback_DeviceManager_applyActiveCode __cb);

    /**
     * Functional form delivering ApplyActiveCodeResponse, with user-exception, run-time-exception
     * and sent callbacks.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest aar, IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest aar, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional form without the sent callback.
     */
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest aar, IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest aar, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Fills arH with the ApplyActiveCodeResponse or throws the server's KKException.
     */
    public void end_applyActiveCode(ApplyActiveCodeResponseHolder arH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Asynchronous start of registerDevice, completed by end_registerDevice.
     */
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest rdr);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest rdr, java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form of registerDevice.
     */
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest rdr, Callback __cb);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest rdr, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback dedicated to registerDevice.
     */
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest rdr, Callback_DeviceManager_registerDevice __cb);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest rdr, java.util.Map<String, String> __ctx, Callback_DeviceManager_registerDevice __cb);

    /**
     * Functional form delivering RegisterDeviceResponse, the same type exRegisterDevice returns.
     */
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest rdr, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest rdr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional form without the sent callback.
     */
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest rdr, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest rdr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Collects a registerDevice result into a RegisterDeviceResponseHolder; __result must come
     * from begin_registerDevice.
     */
    public void end_registerDevice(RegisterDeviceResponseHolder rsrH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Asynchronous start of the combined register-and-bind call, completed by
     * end_registerDeviceAndBind.
     */
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest rdr);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest rdr, java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form of registerDeviceAndBind.
     */
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest rdr, Callback __cb);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest rdr, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback dedicated to registerDeviceAndBind.
     */
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest rdr, Callback_DeviceManager_registerDeviceAndBind __cb);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest rdr, java.util.Map<String, String> __ctx, Callback_DeviceManager_registerDeviceAndBind __cb);

    /**
     * Functional form delivering a single RegisterDeviceAndBindResponse, with user, run-time and
     * sent callbacks.
     */
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest rdr, IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest rdr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional form without the sent callback.
     */
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest rdr, IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest rdr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Fills rsrH with the RegisterDeviceAndBindResponse or throws KKException.
     */
    public void end_registerDeviceAndBind(RegisterDeviceAndBindResponseHolder rsrH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Asynchronous start of setApnsToken, completed by end_setApnsToken.
     */
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest str);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest str, java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form of setApnsToken.
     */
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest str, Callback __cb);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest str, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback dedicated to setApnsToken.
     */
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest str, Callback_DeviceManager_setApnsToken __cb);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest str, java.util.Map<String, String> __ctx, Callback_DeviceManager_setApnsToken __cb);

    /**
     * Functional form delivering SetApnsTokenResponse, with user, run-time and sent callbacks.
     */
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest str, IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest str, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional form without the sent callback.
     */
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest str, IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest str, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Completes setApnsToken by filling strH or throwing KKException.
     */
    public void end_setApnsToken(SetApnsTokenResponseHolder strH, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Asynchronous start of setDeviceState6, which, like its blocking form, takes a
     * SetDeviceEraseBitRequest; completed by end_setDeviceState6.
     */
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest sreq);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest sreq, java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form of setDeviceState6.
     */
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest sreq, Callback __cb);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest sreq, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback dedicated to setDeviceState6.
     */
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest sreq, Callback_DeviceManager_setDeviceState6 __cb);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest sreq, java.util.Map<String, String> __ctx, Callback_DeviceManager_setDeviceState6 __cb);

    /**
     * Functional form whose response callback is typed on SetDeviceEraseBitResponse rather than
     * any state-named type.
     */
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest sreq, IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest sreq, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional form without the sent callback.
     */
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest sreq, IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest sreq, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Fills srep, a SetDeviceEraseBitResponseHolder, from a setDeviceState6 AsyncResult, or throws
     * KKException.
     */
    public void end_setDeviceState6(SetDeviceEraseBitResponseHolder srep, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Asynchronous start of updateCert, completed by end_updateCert.
     */
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest ucr);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest ucr, java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form of updateCert.
     */
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest ucr, Callback __cb);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest ucr, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * Typed callback dedicated to updateCert.
     */
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest ucr, Callback_DeviceManager_updateCert __cb);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest ucr, java.util.Map<String, String> __ctx, Callback_DeviceManager_updateCert __cb);

    /**
     * Functional form delivering UpdateCertResponse, with user, run-time and sent callbacks.
     */
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest ucr, IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest ucr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb, IceInternal.Functional_BoolCallback __sentcb);

    /**
     * Functional form without the sent callback.
     */
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest ucr, IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    public Ice.AsyncResult begin_updateCert(UpdateCertRequest ucr, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __excb);

    /**
     * Waits if needed, then fills urH with the UpdateCertResponse or throws KKException; __result
     * must come from begin_updateCert.
     */
    public void end_updateCert(UpdateCertResponseHolder urH, Ice.AsyncResult __result)
        throws KKException;
}
