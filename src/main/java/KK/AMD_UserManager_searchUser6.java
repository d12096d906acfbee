/*
 * Replies with SearchUserResponse6 rather than SearchUserResponse; failures use the ice_exception
 * inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched searchUser6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_searchUser6 extends Ice.AMDCallback
{
    void ice_response(SearchUserResponse6 __result);
}
