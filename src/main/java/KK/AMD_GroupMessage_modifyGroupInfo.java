/*
 * Completes a deferred modifyGroupInfo dispatch with a ModifyGroupInfoResponse; the failure path
 * comes from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched modifyGroupInfo: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_modifyGroupInfo extends Ice.AMDCallback
{
    void ice_response(ModifyGroupInfoResponse response);
}
