/*
 * Delivers the updateCert result as one UpdateCertResponse; the error completion path is inherited
 * from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched updateCert: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DeviceManager_updateCert extends Ice.AMDCallback
{
    void ice_response(UpdateCertResponse urH);
}
