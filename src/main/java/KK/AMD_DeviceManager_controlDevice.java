/*
 * Finishes a deferred controlDevice dispatch by handing back a ControlDeviceResponse, or an
 * exception through Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched controlDevice: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DeviceManager_controlDevice extends Ice.AMDCallback
{
    void ice_response(ControlDeviceResponse cdrspH);
}
