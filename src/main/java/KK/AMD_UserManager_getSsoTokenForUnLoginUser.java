/*
 * Replies with GetSsoTokenNewResponse, the same type that getSsoTokenNew returns; failures use the
 * inherited ice_exception.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSsoTokenForUnLoginUser: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_getSsoTokenForUnLoginUser extends Ice.AMDCallback
{
    void ice_response(GetSsoTokenNewResponse __result);
}
