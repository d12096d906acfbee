/*
 * Completes a reciveSms dispatch by handing its ReciveSmsResponse to the Ice runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched reciveSms: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_SMSMessage_reciveSms extends Ice.AMDCallback
{
    void ice_response(ReciveSmsResponse response);
}
