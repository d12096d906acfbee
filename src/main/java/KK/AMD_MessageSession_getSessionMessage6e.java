/*
 * Completes a getSessionMessage6e dispatch by handing its GetSessionMessage6eResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSessionMessage6e: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getSessionMessage6e extends Ice.AMDCallback
{
    void ice_response(GetSessionMessage6eResponse result);
}
