/*
 * Completes a checkResValid dispatch by handing its CheckResValidResponse to the Ice runtime as
 * the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched checkResValid: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_ResourceTransfer_checkResValid extends Ice.AMDCallback
{
    void ice_response(CheckResValidResponse response);
}
