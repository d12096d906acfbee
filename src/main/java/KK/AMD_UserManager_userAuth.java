/*
 * Declares only the success reply, an AuthResponse; the failure path comes from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched userAuth: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_userAuth extends Ice.AMDCallback
{
    void ice_response(AuthResponse __result);
}
