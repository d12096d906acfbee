/*
 * Declares only the success reply with a GetSsoTokenNewResponse, a type that
 * getSsoTokenForUnLoginUser also replies with.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSsoTokenNew: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_getSsoTokenNew extends Ice.AMDCallback
{
    void ice_response(GetSsoTokenNewResponse __result);
}
