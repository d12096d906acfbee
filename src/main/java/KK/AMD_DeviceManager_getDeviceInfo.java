/*
 * Completes a deferred getDeviceInfo dispatch with a GetDeviceInfoResponse; errors use the
 * ice_exception method inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getDeviceInfo: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DeviceManager_getDeviceInfo extends Ice.AMDCallback
{
    void ice_response(GetDeviceInfoResponse dfrH);
}
