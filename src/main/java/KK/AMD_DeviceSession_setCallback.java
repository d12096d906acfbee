/*
 * The setCallback reply carries no value, so calling ice_response alone signals success.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched setCallback: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DeviceSession_setCallback extends Ice.AMDCallback
{
    void ice_response();
}
