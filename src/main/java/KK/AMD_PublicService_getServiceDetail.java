/*
 * Completes a getServiceDetail dispatch by handing its GetServiceDetailResponse to the Ice runtime
 * as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getServiceDetail: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_PublicService_getServiceDetail extends Ice.AMDCallback
{
    void ice_response(GetServiceDetailResponse response);
}
