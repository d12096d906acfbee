/*
 * Same SystemStat operations as _SystemStatOperations but without the Ice.Current parameter. These
 * are the forms _SystemStatDisp implements as final overloads passing a null Ice.Current, so
 * implementations should expect no request context on these paths.
 */
package KK;

public interface _SystemStatOperationsNC
{
    void notifyUserLogin(String userid);

    void notifyUserLogout(String userid);

    void notifyDeviceControl(String userid, DeviceAction dc);

    void notifyAppAction(String id, AppAction appaction, int ts);

    void notifyMsgPush(String userid, int msgid);

    void notifyMsgReport(String userid, AcceptType acceptType, int msgid);

    /**
     * As in the Ice.Current variant, the callback carries the result, and the method may return
     * before the work is done.
     */
    void getOnlineUser_async(AMD_SystemStat_getOnlineUser __cb, GetOnlineUserRequest req)
        throws KKException;

    void getOnlineUser2_async(AMD_SystemStat_getOnlineUser2 __cb, GetOnlineUserRequest req)
        throws KKException;

    void getSysNotify_async(AMD_SystemStat_getSysNotify __cb, GetSysNotifyRequest req)
        throws KKException;

    void getSysNotifyUnRead_async(AMD_SystemStat_getSysNotifyUnRead __cb, GetSysNotifyUnReadRequest req)
        throws KKException;

    void readSysNotify_async(AMD_SystemStat_readSysNotify __cb, ReadSysNotifyRequest req)
        throws KKException;

    void deleteSysNofiy_async(AMD_SystemStat_deleteSysNofiy __cb, DeleteSysNofiyRequest req)
        throws KKException;

    void clearSysNofiy_async(AMD_SystemStat_clearSysNofiy __cb, ClearSysNofiyRequest req)
        throws KKException;
}
