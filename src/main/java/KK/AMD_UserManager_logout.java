/*
 * Declares only the success reply with a LogoutResponse; the failure path is inherited from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched logout: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_logout extends Ice.AMDCallback
{
    void ice_response(LogoutResponse __result);
}
