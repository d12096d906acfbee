/*
 * Completes a getHistoryMessage dispatch by handing its GetHistoryMessageResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getHistoryMessage: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getHistoryMessage extends Ice.AMDCallback
{
    void ice_response(GetHistoryMessageResponse result);
}
