/*
 * Completes a getSessionList2 dispatch by handing its GetSessionListResponse2 to the Ice runtime
 * as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSessionList2: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getSessionList2 extends Ice.AMDCallback
{
    void ice_response(GetSessionListResponse2 result);
}
