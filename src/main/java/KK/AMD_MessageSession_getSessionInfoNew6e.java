/*
 * Completes a getSessionInfoNew6e dispatch by handing its GetSessionInfoNew6eResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSessionInfoNew6e: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getSessionInfoNew6e extends Ice.AMDCallback
{
    void ice_response(GetSessionInfoNew6eResponse result);
}
