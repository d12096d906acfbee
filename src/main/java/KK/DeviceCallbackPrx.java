/*
 * Lets a caller invoke operations on a remote device callback object through Ice, covering
 * presence changes, device control, a locate request, message, event, command and transfer-result
 * notifications, and a state check. Each of the fifteen operations comes in thirteen forms: two
 * blocking calls, ten begin_ calls that start the request and return an Ice.AsyncResult at once,
 * and one end_ call that finishes it. When a begin_ form takes no functional callbacks, the caller
 * finishes it by passing the AsyncResult to the same operation's end_ method, either later or from
 * inside an Ice.Callback. Only deviceLocate and notifyCommand bring data back; every other
 * operation completes with no value.
 */
package KK;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_VoidCallback;

/**
 * As a subtype of Ice.ObjectPrx, each instance carries the proxy settings that Ice applies to
 * every call declared here, such as identity, endpoints, timeouts and invocation mode. Changing a
 * setting yields a new proxy rather than altering this one.
 */
public interface DeviceCallbackPrx extends Ice.ObjectPrx
{
    /**
     * Blocks the calling thread until the server replies, or for a oneway proxy until the request
     * is written out, and reports any failure by throwing an Ice.Exception subtype instead of
     * returning a status.
     */
    public void changeUserState(int userId, EPresence presense, boolean force);

    /**
     * Same call with an explicit request context: the string pairs are sent with this single
     * invocation and can be read by the servant, while later calls on the proxy are unaffected.
     */
    public void changeUserState(int userId, EPresence presense, boolean force, java.util.Map<String, String> __ctx);

    /**
     * Starts the request and returns at once. The outcome, including any failure, is only observed
     * by passing the returned AsyncResult to end_changeUserState, so discarding it leaves errors
     * unseen.
     */
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence presense, boolean force);

    /**
     * Asynchronous start with a context and no callback. The context applies to this request only,
     * and end_changeUserState still has to be called with the returned AsyncResult.
     */
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence presense, boolean force, java.util.Map<String, String> __ctx);

    /**
     * With a generic Ice.Callback, Ice hands the AsyncResult to the callback on completion, and
     * the callback must itself call end_changeUserState to learn whether the request succeeded.
     */
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence presense, boolean force, Ice.Callback __cb);

    /**
     * The typed callback parameter accepts only the callback type made for this operation, so the
     * compiler rejects a callback built for another operation.
     */
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence presense, boolean force, Callback_DeviceCallback_changeUserState __cb);

    /**
     * Functional form: on success the response callback runs with no argument because the
     * operation returns nothing, and on failure the exception callback receives the Ice.Exception,
     * so the caller keeps no AsyncResult bookkeeping.
     */
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence presense, boolean force, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * The extra sent callback runs once the request has left the client. Its boolean is true when
     * sending finished within the begin_ call on the calling thread, and false when an Ice thread
     * finished it later.
     */
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence presense, boolean force, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Context-taking overloads place the context map directly after the operation arguments and
     * before any callback, mirroring the blocking form with a context.
     */
    public Ice.AsyncResult begin_changeUserState(int userId, EPresence presense, boolean force, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_changeUserState(int userId, EPresence presense, boolean force, java.util.Map<String, String> __ctx, Callback_DeviceCallback_changeUserState __cb);

    public Ice.AsyncResult begin_changeUserState(int userId, EPresence presense, boolean force, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_changeUserState(int userId, EPresence presense, boolean force, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Waits for the invocation started by begin_changeUserState to finish and rethrows its
     * failure. The AsyncResult given must come from begin_changeUserState on this proxy, since
     * each end_ method finishes only its own operation.
     */
    public void end_changeUserState(Ice.AsyncResult __result);

    /**
     * Sends a single control type value. On a twoway proxy, returning normally means the server
     * completed the call, while an Ice.Exception means it did not or could not be confirmed.
     */
    public void deviceControl(EControlType ctrlType);

    public void deviceControl(EControlType ctrlType, java.util.Map<String, String> __ctx);

    /**
     * Asynchronous start without callbacks: the caller must keep the AsyncResult and later call
     * end_deviceControl, which blocks if the reply has not arrived yet.
     */
    public Ice.AsyncResult begin_deviceControl(EControlType ctrlType);

    public Ice.AsyncResult begin_deviceControl(EControlType ctrlType, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_deviceControl(EControlType ctrlType, Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceControl(EControlType ctrlType, Callback_DeviceCallback_deviceControl __cb);

    public Ice.AsyncResult begin_deviceControl(EControlType ctrlType, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Same functional pattern as changeUserState: a response callback with no value, an exception
     * callback for the failure, and a sent callback that helps pace many requests issued back to
     * back.
     */
    public Ice.AsyncResult begin_deviceControl(EControlType ctrlType, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_deviceControl(EControlType ctrlType, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceControl(EControlType ctrlType, java.util.Map<String, String> __ctx, Callback_DeviceCallback_deviceControl __cb);

    public Ice.AsyncResult begin_deviceControl(EControlType ctrlType, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deviceControl(EControlType ctrlType, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes a begin_deviceControl request. It returns nothing, so its only job is to wait and
     * surface any exception.
     */
    public void end_deviceControl(Ice.AsyncResult __result);

    /**
     * Takes a whole ControlDevice6Request, so every field of the request object is marshaled into
     * this one call. Changing that type changes what both sides must agree on.
     */
    public void deviceControl6(ControlDevice6Request controlCmd);

    public void deviceControl6(ControlDevice6Request controlCmd, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request controlCmd);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request controlCmd, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request controlCmd, Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request controlCmd, Callback_DeviceCallback_deviceControl6 __cb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request controlCmd, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request controlCmd, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request controlCmd, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request controlCmd, java.util.Map<String, String> __ctx, Callback_DeviceCallback_deviceControl6 __cb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request controlCmd, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request controlCmd, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes a begin_deviceControl6 request and rethrows any failure raised while it ran.
     */
    public void end_deviceControl6(Ice.AsyncResult __result);

    /**
     * The only operation here whose result arrives through an out holder. The caller creates a
     * DeviceLocateResponseHolder, passes it in, and reads the response from it once the call
     * returns normally.
     */
    public void deviceLocate(DeviceLocateResponseHolder __ret);

    /**
     * Same as the holder form above, with a per-request context; the holder still receives the
     * result.
     */
    public void deviceLocate(DeviceLocateResponseHolder __ret, java.util.Map<String, String> __ctx);

    /**
     * The asynchronous start takes no holder because the response does not exist yet. It is
     * retrieved at end_deviceLocate or handed to a response callback.
     */
    public Ice.AsyncResult begin_deviceLocate();

    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx);

    /**
     * Generic-callback form: the callback must call end_deviceLocate with a holder to obtain the
     * located response.
     */
    public Ice.AsyncResult begin_deviceLocate(Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceLocate(Callback_DeviceCallback_deviceLocate __cb);

    /**
     * In the functional form, the response callback receives the DeviceLocateResponse value
     * itself, so no holder is needed on this path.
     */
    public Ice.AsyncResult begin_deviceLocate(Functional_GenericCallback1<DeviceLocateResponse> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deviceLocate(Functional_GenericCallback1<DeviceLocateResponse> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, Callback_DeviceCallback_deviceLocate __cb);

    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, Functional_GenericCallback1<DeviceLocateResponse> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, Functional_GenericCallback1<DeviceLocateResponse> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Takes the holder first and the AsyncResult second, unlike the other end_ methods, which take
     * only the AsyncResult. It fills the holder with the response of the matching
     * begin_deviceLocate call.
     */
    public void end_deviceLocate(DeviceLocateResponseHolder __ret, Ice.AsyncResult __result);

    /**
     * Sends five values in one request, three of them enum types. Ice marshals enums by their
     * declared enumerators, so client and server need the same enum definitions for the values to
     * line up.
     */
    public void notifyUserState(int userId, int deviceId, EDeviceType deviceType, EOSPlatform platform, EPresence presence);

    public void notifyUserState(int userId, int deviceId, EDeviceType deviceType, EOSPlatform platform, EPresence presence, java.util.Map<String, String> __ctx);

    /**
     * Starts the five-argument notification without waiting. The arguments are marshaled when
     * begin_notifyUserState is called, so values changed afterwards do not affect the request.
     */
    public Ice.AsyncResult begin_notifyUserState(int userId, int deviceId, EDeviceType deviceType, EOSPlatform platform, EPresence presence);

    public Ice.AsyncResult begin_notifyUserState(int userId, int deviceId, EDeviceType deviceType, EOSPlatform platform, EPresence presence, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyUserState(int userId, int deviceId, EDeviceType deviceType, EOSPlatform platform, EPresence presence, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserState(int userId, int deviceId, EDeviceType deviceType, EOSPlatform platform, EPresence presence, Callback_DeviceCallback_notifyUserState __cb);

    /**
     * Functional form: with five arguments before the callbacks, the response and exception
     * callbacks are the last two parameters, and the sent callback, when present, follows them.
     */
    public Ice.AsyncResult begin_notifyUserState(int userId, int deviceId, EDeviceType deviceType, EOSPlatform platform, EPresence presence, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserState(int userId, int deviceId, EDeviceType deviceType, EOSPlatform platform, EPresence presence, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyUserState(int userId, int deviceId, EDeviceType deviceType, EOSPlatform platform, EPresence presence, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserState(int userId, int deviceId, EDeviceType deviceType, EOSPlatform platform, EPresence presence, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyUserState __cb);

    public Ice.AsyncResult begin_notifyUserState(int userId, int deviceId, EDeviceType deviceType, EOSPlatform platform, EPresence presence, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserState(int userId, int deviceId, EDeviceType deviceType, EOSPlatform platform, EPresence presence, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Waits for a begin_notifyUserState request to end; no value comes back, only any failure.
     */
    public void end_notifyUserState(Ice.AsyncResult __result);

    /**
     * Takes three ints in a fixed order. Since all three share a type, swapping two of them still
     * compiles, so callers must match the order declared here.
     */
    public void notifyReadMsg(int fromUserId, int fromDevId, int msgId);

    public void notifyReadMsg(int fromUserId, int fromDevId, int msgId, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyReadMsg(int fromUserId, int fromDevId, int msgId);

    public Ice.AsyncResult begin_notifyReadMsg(int fromUserId, int fromDevId, int msgId, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyReadMsg(int fromUserId, int fromDevId, int msgId, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyReadMsg(int fromUserId, int fromDevId, int msgId, Callback_DeviceCallback_notifyReadMsg __cb);

    public Ice.AsyncResult begin_notifyReadMsg(int fromUserId, int fromDevId, int msgId, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyReadMsg(int fromUserId, int fromDevId, int msgId, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyReadMsg(int fromUserId, int fromDevId, int msgId, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyReadMsg(int fromUserId, int fromDevId, int msgId, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyReadMsg __cb);

    public Ice.AsyncResult begin_notifyReadMsg(int fromUserId, int fromDevId, int msgId, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyReadMsg(int fromUserId, int fromDevId, int msgId, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends a begin_notifyReadMsg request and rethrows its failure, if any.
     */
    public void end_notifyReadMsg(Ice.AsyncResult __result);

    /**
     * Sends one SessionMessage object whole. The server sees a marshaled copy, so edits the caller
     * makes to the message after the call starts do not reach the server.
     */
    public void notifyUserMsg(SessionMessage sessionMsg);

    public void notifyUserMsg(SessionMessage sessionMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage sessionMsg);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage sessionMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage sessionMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage sessionMsg, Callback_DeviceCallback_notifyUserMsg __cb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage sessionMsg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage sessionMsg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage sessionMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage sessionMsg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyUserMsg __cb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage sessionMsg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage sessionMsg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes a begin_notifyUserMsg request. With no return value, calling it matters only for
     * detecting failure.
     */
    public void end_notifyUserMsg(Ice.AsyncResult __result);

    /**
     * Carries an event as two strings, a name and a value; the interface itself puts no structure
     * on either string.
     */
    public void notifyEvent(String eventName, String eventValue);

    public void notifyEvent(String eventName, String eventValue, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyEvent(String eventName, String eventValue);

    public Ice.AsyncResult begin_notifyEvent(String eventName, String eventValue, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyEvent(String eventName, String eventValue, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyEvent(String eventName, String eventValue, Callback_DeviceCallback_notifyEvent __cb);

    public Ice.AsyncResult begin_notifyEvent(String eventName, String eventValue, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyEvent(String eventName, String eventValue, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyEvent(String eventName, String eventValue, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyEvent(String eventName, String eventValue, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyEvent __cb);

    public Ice.AsyncResult begin_notifyEvent(String eventName, String eventValue, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyEvent(String eventName, String eventValue, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends a begin_notifyEvent request, throwing if the request failed.
     */
    public void end_notifyEvent(Ice.AsyncResult __result);

    /**
     * The only operation besides deviceLocate that returns data. It sends a command name with raw
     * bytes and returns reply bytes, so it needs a twoway proxy for the reply to come back.
     */
    public byte[] notifyCommand(String cmdName, byte[] cmdData);

    public byte[] notifyCommand(String cmdName, byte[] cmdData, java.util.Map<String, String> __ctx);

    /**
     * The asynchronous start does not return the reply. The reply is read from end_notifyCommand
     * or from the byte-array response callback.
     */
    public Ice.AsyncResult begin_notifyCommand(String cmdName, byte[] cmdData);

    public Ice.AsyncResult begin_notifyCommand(String cmdName, byte[] cmdData, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyCommand(String cmdName, byte[] cmdData, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyCommand(String cmdName, byte[] cmdData, Callback_DeviceCallback_notifyCommand __cb);

    /**
     * Here the response callback is typed on byte[] and receives the same array the blocking form
     * would have returned.
     */
    public Ice.AsyncResult begin_notifyCommand(String cmdName, byte[] cmdData, Functional_GenericCallback1<byte[]> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyCommand(String cmdName, byte[] cmdData, Functional_GenericCallback1<byte[]> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyCommand(String cmdName, byte[] cmdData, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyCommand(String cmdName, byte[] cmdData, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyCommand __cb);

    public Ice.AsyncResult begin_notifyCommand(String cmdName, byte[] cmdData, java.util.Map<String, String> __ctx, Functional_GenericCallback1<byte[]> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Fullest form of notifyCommand: a context, a byte-array response callback, an exception
     * callback and a sent callback. The sent callback can fire before the reply arrives.
     */
    public Ice.AsyncResult begin_notifyCommand(String cmdName, byte[] cmdData, java.util.Map<String, String> __ctx, Functional_GenericCallback1<byte[]> __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Returns the reply bytes of the begin_notifyCommand request that the AsyncResult came from,
     * waiting for them if they have not arrived. It throws instead of returning when the call
     * failed.
     */
    public byte[] end_notifyCommand(Ice.AsyncResult __result);

    /**
     * Sends an AppMessage together with the sending user's id, passed separately from the message
     * object.
     */
    public void notifyAppMsg(int fromUserId, AppMessage msg);

    public void notifyAppMsg(int fromUserId, AppMessage msg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyAppMsg(int fromUserId, AppMessage msg);

    public Ice.AsyncResult begin_notifyAppMsg(int fromUserId, AppMessage msg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyAppMsg(int fromUserId, AppMessage msg, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyAppMsg(int fromUserId, AppMessage msg, Callback_DeviceCallback_notifyAppMsg __cb);

    public Ice.AsyncResult begin_notifyAppMsg(int fromUserId, AppMessage msg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyAppMsg(int fromUserId, AppMessage msg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyAppMsg(int fromUserId, AppMessage msg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyAppMsg(int fromUserId, AppMessage msg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyAppMsg __cb);

    public Ice.AsyncResult begin_notifyAppMsg(int fromUserId, AppMessage msg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyAppMsg(int fromUserId, AppMessage msg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes a begin_notifyAppMsg request; a failure surfaces here as an exception.
     */
    public void end_notifyAppMsg(Ice.AsyncResult __result);

    /**
     * Reports a transfer result object. ResourceTransferResult and ResourceTransferResult6 are
     * distinct types, so each of the two transfer-result operations accepts only its own.
     */
    public void notifyTransResult(ResourceTransferResult state);

    public void notifyTransResult(ResourceTransferResult state, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult state);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult state, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult state, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult state, Callback_DeviceCallback_notifyTransResult __cb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult state, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult state, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult state, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult state, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyTransResult __cb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult state, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult state, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes a begin_notifyTransResult request and rethrows any failure.
     */
    public void end_notifyTransResult(Ice.AsyncResult __result);

    /**
     * Same shape as notifyTransResult but with the ResourceTransferResult6 type. The two are
     * separate operations with separate callback types and end_ methods, so a request started by
     * one cannot be finished by the other's end_.
     */
    public void notifyTransResult6(ResourceTransferResult6 state);

    public void notifyTransResult6(ResourceTransferResult6 state, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 state);

    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 state, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 state, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 state, Callback_DeviceCallback_notifyTransResult6 __cb);

    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 state, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 state, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 state, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 state, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyTransResult6 __cb);

    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 state, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyTransResult6(ResourceTransferResult6 state, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Finishes only requests started by begin_notifyTransResult6.
     */
    public void end_notifyTransResult6(Ice.AsyncResult __result);

    /**
     * Sends a SessionMessage6e through its own operation; it is a type distinct from the
     * SessionMessage taken by notifyUserMsg.
     */
    public void notifyUserMsg6e(SessionMessage6e msg);

    public void notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg);

    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, Callback_DeviceCallback_notifyUserMsg6e __cb);

    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyUserMsg6e __cb);

    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserMsg6e(SessionMessage6e msg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Ends a begin_notifyUserMsg6e request, rethrowing whatever failed.
     */
    public void end_notifyUserMsg6e(Ice.AsyncResult __result);

    /**
     * Takes a message id, its EMsgState, and the sender's user and device ids. The three ints are
     * not adjacent: msgId comes first and the two sender ids come last, an order callers must
     * keep.
     */
    public void notifyMsgState(int msgId, EMsgState state, int fromUserId, int fromDevId);

    public void notifyMsgState(int msgId, EMsgState state, int fromUserId, int fromDevId, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int fromUserId, int fromDevId);

    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int fromUserId, int fromDevId, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int fromUserId, int fromDevId, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int fromUserId, int fromDevId, Callback_DeviceCallback_notifyMsgState __cb);

    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int fromUserId, int fromDevId, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int fromUserId, int fromDevId, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int fromUserId, int fromDevId, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int fromUserId, int fromDevId, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyMsgState __cb);

    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int fromUserId, int fromDevId, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyMsgState(int msgId, EMsgState state, int fromUserId, int fromDevId, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Waits for a begin_notifyMsgState request and surfaces any failure.
     */
    public void end_notifyMsgState(Ice.AsyncResult __result);

    /**
     * Takes a single int and returns nothing. On a twoway proxy, a normal return confirms only
     * that the call reached the server and finished there.
     */
    public void checkState(int arg);

    public void checkState(int arg, java.util.Map<String, String> __ctx);

    /**
     * Starting this asynchronously and then ignoring the result would hide any failure, since the
     * outcome is only reported through end_checkState or a callback.
     */
    public Ice.AsyncResult begin_checkState(int arg);

    public Ice.AsyncResult begin_checkState(int arg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_checkState(int arg, Ice.Callback __cb);

    public Ice.AsyncResult begin_checkState(int arg, Callback_DeviceCallback_checkState __cb);

    /**
     * Functional overloads of checkState report success with a no-argument response callback,
     * matching the operation's void result.
     */
    public Ice.AsyncResult begin_checkState(int arg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_checkState(int arg, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_checkState(int arg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_checkState(int arg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_checkState __cb);

    public Ice.AsyncResult begin_checkState(int arg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_checkState(int arg, java.util.Map<String, String> __ctx, Functional_VoidCallback __responseCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Completes a begin_checkState call, blocking until it finishes, and rethrows any
     * Ice.Exception the request produced.
     */
    public void end_checkState(Ice.AsyncResult __result);
}
