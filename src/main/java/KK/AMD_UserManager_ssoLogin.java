/*
 * Declares only the success reply with a SsoLoginResponse; ice_exception comes from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched ssoLogin: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_ssoLogin extends Ice.AMDCallback
{
    void ice_response(SsoLoginResponse __result);
}
