/*
 * Replies with GetUserBindDevices2Response, separate from the getUserBindDevices type; failures go
 * through the inherited ice_exception.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getUserBindDevices2: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_getUserBindDevices2 extends Ice.AMDCallback
{
    void ice_response(GetUserBindDevices2Response __result);
}
