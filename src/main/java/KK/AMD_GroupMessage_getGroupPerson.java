/*
 * Success path for getGroupPerson delivers one GetGroupPersonResponse; failures go through the
 * inherited ice_exception instead.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getGroupPerson: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_getGroupPerson extends Ice.AMDCallback
{
    void ice_response(GetGroupPersonResponse response);
}
