/*
 * Completes a getMessageReport dispatch by handing its GetMessageReportResponse to the Ice runtime
 * as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getMessageReport: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getMessageReport extends Ice.AMDCallback
{
    void ice_response(GetMessageReportResponse result);
}
