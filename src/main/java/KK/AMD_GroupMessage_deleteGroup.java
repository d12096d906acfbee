/*
 * Completes a deferred deleteGroup call with a DeleteGroupResponse; errors use the ice_exception
 * method inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched deleteGroup: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_deleteGroup extends Ice.AMDCallback
{
    void ice_response(DeleteGroupResponse response);
}
