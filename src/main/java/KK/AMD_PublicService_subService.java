/*
 * Completes a subService dispatch by handing its SubServiceResponse to the Ice runtime as the
 * reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched subService: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_PublicService_subService extends Ice.AMDCallback
{
    void ice_response(SubServiceResponse response);
}
