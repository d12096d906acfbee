/*
 * Adds only the typed setGroupManager reply, a SetGroupManagerResponse, to the exception callback
 * supplied by Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched setGroupManager: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_setGroupManager extends Ice.AMDCallback
{
    void ice_response(SetGroupManagerResponse response);
}
