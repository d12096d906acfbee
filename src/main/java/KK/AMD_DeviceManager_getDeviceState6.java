/*
 * getDeviceState6 answers with GetDeviceState6Response, a reply type separate from the one used by
 * getDeviceState.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getDeviceState6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DeviceManager_getDeviceState6 extends Ice.AMDCallback
{
    void ice_response(GetDeviceState6Response dsrH);
}
