/*
 * Completes a getOnlineUser2 dispatch by handing its GetOnlineUserResponse2 to the Ice runtime as
 * the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getOnlineUser2: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_SystemStat_getOnlineUser2 extends Ice.AMDCallback
{
    void ice_response(GetOnlineUserResponse2 _ret);
}
