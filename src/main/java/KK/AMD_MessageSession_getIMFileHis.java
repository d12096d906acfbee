/*
 * Completes a getIMFileHis dispatch by handing its GetIMFileHisResponse to the Ice runtime as the
 * reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getIMFileHis: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getIMFileHis extends Ice.AMDCallback
{
    void ice_response(GetIMFileHisResponse response);
}
