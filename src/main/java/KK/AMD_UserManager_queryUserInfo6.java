/*
 * Replies with QueryUserInfoResponse6, shared with queryUserInfoByloginName6; failures go through
 * the inherited ice_exception.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched queryUserInfo6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_queryUserInfo6 extends Ice.AMDCallback
{
    void ice_response(QueryUserInfoResponse6 __result);
}
