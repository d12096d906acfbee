/*
 * Success path for applyActiveCode delivers one ApplyActiveCodeResponse; failures go through the
 * inherited ice_exception instead.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched applyActiveCode: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DeviceManager_applyActiveCode extends Ice.AMDCallback
{
    void ice_response(ApplyActiveCodeResponse arH);
}
