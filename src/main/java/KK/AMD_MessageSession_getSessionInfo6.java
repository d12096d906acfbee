/*
 * Completes a getSessionInfo6 dispatch by handing its GetSessionInfoResponse6 to the Ice runtime
 * as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSessionInfo6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getSessionInfo6 extends Ice.AMDCallback
{
    void ice_response(GetSessionInfoResponse6 result);
}
