/*
 * Completes a getMessage6e dispatch by handing its GetMessage6eResponse to the Ice runtime as the
 * reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getMessage6e: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getMessage6e extends Ice.AMDCallback
{
    void ice_response(GetMessage6eResponse result);
}
