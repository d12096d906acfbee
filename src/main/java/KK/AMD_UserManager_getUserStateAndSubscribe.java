/*
 * Replies with GetUserStateCResponse, the same type getUserStateC returns; failures use the
 * inherited ice_exception.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getUserStateAndSubscribe: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_getUserStateAndSubscribe extends Ice.AMDCallback
{
    void ice_response(GetUserStateCResponse __result);
}
