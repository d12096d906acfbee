/*
 * Completes a getSessionListNew6e dispatch by handing its GetSessionList6eResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSessionListNew6e: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getSessionListNew6e extends Ice.AMDCallback
{
    void ice_response(GetSessionList6eResponse result);
}
