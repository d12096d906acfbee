/*
 * Finishes a deferred denyApply dispatch by handing back a DenyApplyResponse, or an exception
 * through Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched denyApply: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_denyApply extends Ice.AMDCallback
{
    void ice_response(DenyApplyResponse response);
}
