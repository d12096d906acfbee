/*
 * Completes a getSubService dispatch by handing its GetSubServiceResponse to the Ice runtime as
 * the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSubService: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_PublicService_getSubService extends Ice.AMDCallback
{
    void ice_response(GetSubServiceResponse response);
}
