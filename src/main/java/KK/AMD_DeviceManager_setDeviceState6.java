/*
 * setDeviceState6 completes with a SetDeviceEraseBitResponse; its reply type does not follow the
 * operation's own name.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched setDeviceState6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DeviceManager_setDeviceState6 extends Ice.AMDCallback
{
    void ice_response(SetDeviceEraseBitResponse srep);
}
