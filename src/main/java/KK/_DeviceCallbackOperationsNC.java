/*
 * Lists the same fifteen operations as _DeviceCallbackOperations without the Ice.Current
 * parameter; _DeviceCallbackDisp implements each as a final method that forwards to the
 * Current-taking form with null.
 */
package KK;

public interface _DeviceCallbackOperationsNC
{
    void changeUserState(int userID, EPresence state, boolean netStatus);

    void checkState(int nUserID);

    void deviceControl(EControlType controlType);

    void deviceControl6(ControlDevice6Request request);

    /**
     * The holder passed in receives the result set by the Current-taking implementation.
     */
    void deviceLocate(DeviceLocateResponseHolder locate);

    void notifyAppMsg(int fromUserID, AppMessage msg);

    byte[] notifyCommand(String command, byte[] data);

    void notifyEvent(String eventName, String param);

    void notifyMsgState(int msgId, EMsgState state, int fromUserId, int toUserId);

    void notifyReadMsg(int msgId, int readDeviceId, int sessionDeviceId);

    void notifyTransResult(ResourceTransferResult transferResult);

    void notifyTransResult6(ResourceTransferResult6 transferResult6);

    void notifyUserMsg(SessionMessage msg);

    void notifyUserMsg6e(SessionMessage6e msg6e);

    void notifyUserState(int userID, int deviceID, EDeviceType deviceType, EOSPlatform osType, EPresence presence);
}
