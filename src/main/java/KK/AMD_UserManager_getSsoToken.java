/*
 * Declares only the success reply with a GetSsoTokenResponse; the failure path comes from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSsoToken: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_getSsoToken extends Ice.AMDCallback
{
    void ice_response(GetSsoTokenResponse __result);
}
