/*
 * expRegisterDevice has its own ExpRegisterDeviceResponse reply, unlike exRegisterDevice, which
 * reuses RegisterDeviceResponse.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched expRegisterDevice: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DeviceManager_expRegisterDevice extends Ice.AMDCallback
{
    void ice_response(ExpRegisterDeviceResponse rsrH);
}
