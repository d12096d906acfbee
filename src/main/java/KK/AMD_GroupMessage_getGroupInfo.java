/*
 * Adds only the typed getGroupInfo reply, a GetGroupInfoResponse, to the exception callback
 * supplied by Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getGroupInfo: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_getGroupInfo extends Ice.AMDCallback
{
    void ice_response(GetGroupInfoResponse response);
}
