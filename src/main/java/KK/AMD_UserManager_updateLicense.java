/*
 * Declares only the success reply with an UpdateLicenseResponse; ice_exception is inherited from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched updateLicense: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_updateLicense extends Ice.AMDCallback
{
    void ice_response(UpdateLicenseResponse __result);
}
