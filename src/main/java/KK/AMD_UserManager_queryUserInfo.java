/*
 * Replies with QueryUserInfoResponse, the type queryUserInfoByloginName also returns; failures use
 * the inherited ice_exception.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched queryUserInfo: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_queryUserInfo extends Ice.AMDCallback
{
    void ice_response(QueryUserInfoResponse __result);
}
