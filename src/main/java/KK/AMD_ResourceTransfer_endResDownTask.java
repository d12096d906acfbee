/*
 * Completes an endResDownTask dispatch by handing its EndResDownTaskResponse to the Ice runtime as
 * the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched endResDownTask: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_ResourceTransfer_endResDownTask extends Ice.AMDCallback
{
    void ice_response(EndResDownTaskResponse response);
}
