/*
 * Adds only the typed applyJoinGroup reply, an ApplyJoinGroupResponse, to the exception callback
 * from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched applyJoinGroup: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_applyJoinGroup extends Ice.AMDCallback
{
    void ice_response(ApplyJoinGroupResponse response);
}
