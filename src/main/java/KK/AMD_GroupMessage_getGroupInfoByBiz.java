/*
 * Completes a deferred getGroupInfoByBiz call with a GetGroupInfoByBizResponse; the failure path
 * comes from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getGroupInfoByBiz: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_getGroupInfoByBiz extends Ice.AMDCallback
{
    void ice_response(GetGroupInfoByBizResponse response);
}
