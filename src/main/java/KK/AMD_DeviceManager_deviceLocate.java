/*
 * Delivers the deviceLocate result as one DeviceLocateResponse; the error completion path is
 * inherited from the Ice.AMDCallback interface.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched deviceLocate: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DeviceManager_deviceLocate extends Ice.AMDCallback
{
    void ice_response(DeviceLocateResponse drrH);
}
