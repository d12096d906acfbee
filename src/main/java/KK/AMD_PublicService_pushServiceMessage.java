/*
 * Completes a pushServiceMessage dispatch by handing its PushServiceMessageResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched pushServiceMessage: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_PublicService_pushServiceMessage extends Ice.AMDCallback
{
    void ice_response(PushServiceMessageResponse response);
}
