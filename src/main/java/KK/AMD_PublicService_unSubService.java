/*
 * Completes an unSubService dispatch by handing its UnSubServiceResponse to the Ice runtime as the
 * reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched unSubService: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_PublicService_unSubService extends Ice.AMDCallback
{
    void ice_response(UnSubServiceResponse response);
}
