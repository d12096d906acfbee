/*
 * Adds only the typed setApnsToken reply, a SetApnsTokenResponse, to the exception callback
 * supplied by Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched setApnsToken: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DeviceManager_setApnsToken extends Ice.AMDCallback
{
    void ice_response(SetApnsTokenResponse strH);
}
