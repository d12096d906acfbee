/*
 * Shares QueryUserInfoResponse with queryUserInfo as its reply type; failures use the
 * ice_exception inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched queryUserInfoByloginName: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_queryUserInfoByloginName extends Ice.AMDCallback
{
    void ice_response(QueryUserInfoResponse __result);
}
