/*
 * Completes a downRes dispatch by handing its DownResResponse to the Ice runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched downRes: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_ResourceTransfer_downRes extends Ice.AMDCallback
{
    void ice_response(DownResResponse response);
}
