/*
 * Completes a deferred userJoinGroup call with a UserJoinGroupResponse; the failure path comes
 * from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched userJoinGroup: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_userJoinGroup extends Ice.AMDCallback
{
    void ice_response(UserJoinGroupResponse response);
}
