/*
 * Completes a getSessionMessagePage dispatch by handing its GetSessionMessagePageResponse to the
 * Ice runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSessionMessagePage: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getSessionMessagePage extends Ice.AMDCallback
{
    void ice_response(GetSessionMessagePageResponse result);
}
