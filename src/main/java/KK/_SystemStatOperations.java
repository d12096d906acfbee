/*
 * Lists the SystemStat operations as the server implements them, with every method taking the
 * Ice.Current of the request. The notify methods are one-way in effect and return void. The _async
 * methods take a callback first and deliver their result or KKException through it, and
 * _SystemStatDisp dispatches to these exact signatures.
 */
package KK;

public interface _SystemStatOperations
{
    void notifyUserLogin(String userid, Ice.Current __current);

    void notifyUserLogout(String userid, Ice.Current __current);

    void notifyDeviceControl(String userid, DeviceAction dc, Ice.Current __current);

    void notifyAppAction(String id, AppAction appaction, int ts, Ice.Current __current);

    void notifyMsgPush(String userid, int msgid, Ice.Current __current);

    void notifyMsgReport(String userid, AcceptType acceptType, int msgid, Ice.Current __current);

    /**
     * Returning from an _async method does not complete the call; the callback does. A KKException
     * thrown here is passed to that callback by the dispatcher.
     */
    void getOnlineUser_async(AMD_SystemStat_getOnlineUser __cb, GetOnlineUserRequest req, Ice.Current __current)
        throws KKException;

    void getOnlineUser2_async(AMD_SystemStat_getOnlineUser2 __cb, GetOnlineUserRequest req, Ice.Current __current)
        throws KKException;

    void getSysNotify_async(AMD_SystemStat_getSysNotify __cb, GetSysNotifyRequest req, Ice.Current __current)
        throws KKException;

    void getSysNotifyUnRead_async(AMD_SystemStat_getSysNotifyUnRead __cb, GetSysNotifyUnReadRequest req, Ice.Current __current)
        throws KKException;

    void readSysNotify_async(AMD_SystemStat_readSysNotify __cb, ReadSysNotifyRequest req, Ice.Current __current)
        throws KKException;

    void deleteSysNofiy_async(AMD_SystemStat_deleteSysNofiy __cb, DeleteSysNofiyRequest req, Ice.Current __current)
        throws KKException;

    void clearSysNofiy_async(AMD_SystemStat_clearSysNofiy __cb, ClearSysNofiyRequest req, Ice.Current __current)
        throws KKException;
}
