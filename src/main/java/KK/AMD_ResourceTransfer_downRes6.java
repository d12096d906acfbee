/*
 * Completes a downRes6 dispatch by handing its DownRes6Response to the Ice runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched downRes6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_ResourceTransfer_downRes6 extends Ice.AMDCallback
{
    void ice_response(DownRes6Response response);
}
