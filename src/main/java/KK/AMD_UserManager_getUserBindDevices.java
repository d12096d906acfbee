/*
 * Declares only the success reply with a GetUserBindDevicesResponse; getUserBindDevices2 uses its
 * own response type.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getUserBindDevices: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_getUserBindDevices extends Ice.AMDCallback
{
    void ice_response(GetUserBindDevicesResponse __result);
}
