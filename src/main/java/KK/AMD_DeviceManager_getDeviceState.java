/*
 * Success path for getDeviceState delivers one GetDeviceStateResponse; failures go through the
 * inherited ice_exception instead.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getDeviceState: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DeviceManager_getDeviceState extends Ice.AMDCallback
{
    void ice_response(GetDeviceStateResponse dsrH);
}
