/*
 * Declares only the success reply with a GetLicenseResponse; ice_exception comes from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getLicense: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_getLicense extends Ice.AMDCallback
{
    void ice_response(GetLicenseResponse __result);
}
