/*
 * Declares only the success reply with a SearchUserResponse; searchUser6 replies with
 * SearchUserResponse6 instead.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched searchUser: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_searchUser extends Ice.AMDCallback
{
    void ice_response(SearchUserResponse __result);
}
