/*
 * Declares only the success reply with a LoginForDownloadRegResponse; failure reporting is
 * inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched loginForDownloadReg: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_loginForDownloadReg extends Ice.AMDCallback
{
    void ice_response(LoginForDownloadRegResponse __result);
}
