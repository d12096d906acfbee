/*
 * Completes a pushServiceMessage6e dispatch by handing its PushServiceMessage6eResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched pushServiceMessage6e: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_PublicService_pushServiceMessage6e extends Ice.AMDCallback
{
    void ice_response(PushServiceMessage6eResponse response);
}
