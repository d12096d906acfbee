/*
 * Completes a sendServiceMessage6e dispatch by handing its SendServiceMessage6eResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched sendServiceMessage6e: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_PublicService_sendServiceMessage6e extends Ice.AMDCallback
{
    void ice_response(SendServiceMessage6eResponse response);
}
