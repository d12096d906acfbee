/*
 * Completes a cancelTopSession dispatch, whose reply type is CancelServiceTopResponse, by handing
 * it to the Ice runtime.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched cancelTopSession: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_PublicService_cancelTopSession extends Ice.AMDCallback
{
    void ice_response(CancelServiceTopResponse response);
}
