/*
 * registerDevice replies with RegisterDeviceResponse, the same reply type used by the
 * exRegisterDevice callback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched registerDevice: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DeviceManager_registerDevice extends Ice.AMDCallback
{
    void ice_response(RegisterDeviceResponse rsrH);
}
