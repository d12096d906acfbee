/*
 * Declares the fifteen DeviceCallback operations a servant implements, each taking a trailing
 * Ice.Current. The static helpers in _DeviceCallbackDisp call these with the request's Current,
 * while its convenience overloads pass null.
 */
package KK;

public interface _DeviceCallbackOperations
{
    void changeUserState(int userID, EPresence state, boolean netStatus, Ice.Current __current);

    void checkState(int nUserID, Ice.Current __current);

    void deviceControl(EControlType controlType, Ice.Current __current);

    void deviceControl6(ControlDevice6Request request, Ice.Current __current);

    /**
     * The implementation stores its answer in locate.value, which the dispatcher then marshals
     * into the reply.
     */
    void deviceLocate(DeviceLocateResponseHolder locate, Ice.Current __current);

    void notifyAppMsg(int fromUserID, AppMessage msg, Ice.Current __current);

    /**
     * The only operation with a return value; the bytes are marshalled back as the reply.
     */
    byte[] notifyCommand(String command, byte[] data, Ice.Current __current);

    void notifyEvent(String eventName, String param, Ice.Current __current);

    void notifyMsgState(int msgId, EMsgState state, int fromUserId, int toUserId, Ice.Current __current);

    void notifyReadMsg(int msgId, int readDeviceId, int sessionDeviceId, Ice.Current __current);

    void notifyTransResult(ResourceTransferResult transferResult, Ice.Current __current);

    void notifyTransResult6(ResourceTransferResult6 transferResult6, Ice.Current __current);

    void notifyUserMsg(SessionMessage msg, Ice.Current __current);

    void notifyUserMsg6e(SessionMessage6e msg6e, Ice.Current __current);

    void notifyUserState(int userID, int deviceID, EDeviceType deviceType, EOSPlatform osType, EPresence presence, Ice.Current __current);
}
