/*
 * createGroup6 reuses CreateGroupResponse, so its reply has the same shape as the reply for
 * createGroup.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched createGroup6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_createGroup6 extends Ice.AMDCallback
{
    void ice_response(CreateGroupResponse response);
}
