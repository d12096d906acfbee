/*
 * Completes a deferred addGroupAdmin dispatch with an AddGroupAdminResponse; errors use the
 * ice_exception method inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched addGroupAdmin: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_addGroupAdmin extends Ice.AMDCallback
{
    void ice_response(AddGroupAdminResponse response);
}
