/*
 * Declares only the success reply with an UnbindDeviceResponse; failures go through the inherited
 * ice_exception.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched unbindDevice: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_unbindDevice extends Ice.AMDCallback
{
    void ice_response(UnbindDeviceResponse __result);
}
