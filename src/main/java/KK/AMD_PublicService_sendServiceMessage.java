/*
 * Completes a sendServiceMessage dispatch by handing its SendServiceMessageResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched sendServiceMessage: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_PublicService_sendServiceMessage extends Ice.AMDCallback
{
    void ice_response(SendServiceMessageResponse response);
}
