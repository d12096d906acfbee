/*
 * Replies with UpdateUserInfoResponse, shared with updateUserInfo rather than a separate 6 type;
 * failures use the inherited ice_exception.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched updateUserInfo6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_updateUserInfo6 extends Ice.AMDCallback
{
    void ice_response(UpdateUserInfoResponse __result);
}
