/*
 * Completes a getMsgReportUnReadCount dispatch by handing its GetMsgReportUnReadCountResponse to
 * the Ice runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getMsgReportUnReadCount: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getMsgReportUnReadCount extends Ice.AMDCallback
{
    void ice_response(GetMsgReportUnReadCountResponse result);
}
