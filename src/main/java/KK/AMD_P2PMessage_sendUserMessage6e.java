/*
 * Completes a sendUserMessage6e dispatch by handing its SendUserMessage6eResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched sendUserMessage6e: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_P2PMessage_sendUserMessage6e extends Ice.AMDCallback
{
    void ice_response(SendUserMessage6eResponse rsp);
}
