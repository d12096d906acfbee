/*
 * Declares only the success reply with a LoginResponse; ice_exception is inherited from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched login: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_login extends Ice.AMDCallback
{
    void ice_response(LoginResponse __result);
}
