/*
 * Completes a sendSms dispatch by handing its SendSmsResponse to the Ice runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched sendSms: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_SMSMessage_sendSms extends Ice.AMDCallback
{
    void ice_response(SendSmsResponse response);
}
