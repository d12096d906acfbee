/*
 * Completes a getServiceMenu dispatch by handing its GetServiceMenuResponse to the Ice runtime as
 * the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getServiceMenu: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_PublicService_getServiceMenu extends Ice.AMDCallback
{
    void ice_response(GetServiceMenuResponse response);
}
