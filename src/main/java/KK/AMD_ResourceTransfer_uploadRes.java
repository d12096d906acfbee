/*
 * Completes an uploadRes dispatch, whose reply type is UpResResponse, by handing it to the Ice
 * runtime.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched uploadRes: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_ResourceTransfer_uploadRes extends Ice.AMDCallback
{
    void ice_response(UpResResponse response);
}
