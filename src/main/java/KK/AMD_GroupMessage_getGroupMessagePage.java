/*
 * Completes a deferred getGroupMessagePage dispatch with a GetGroupMessagePageResponse; errors use
 * the ice_exception method inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getGroupMessagePage: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_getGroupMessagePage extends Ice.AMDCallback
{
    void ice_response(GetGroupMessagePageResponse response);
}
