/*
 * Replies with GetUserState6Response rather than GetUserStateResponse; failures use the
 * ice_exception inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getUserState6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_getUserState6 extends Ice.AMDCallback
{
    void ice_response(GetUserState6Response __result);
}
