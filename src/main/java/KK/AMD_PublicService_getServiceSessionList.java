/*
 * Completes a getServiceSessionList dispatch by handing its GetServiceSessionListResponse to the
 * Ice runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getServiceSessionList: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_PublicService_getServiceSessionList extends Ice.AMDCallback
{
    void ice_response(GetServiceSessionListResponse response);
}
