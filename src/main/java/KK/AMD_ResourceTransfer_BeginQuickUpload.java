/*
 * Completes a BeginQuickUpload dispatch by handing its BeginQuickUploadResponse to the Ice runtime
 * as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched BeginQuickUpload: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_ResourceTransfer_BeginQuickUpload extends Ice.AMDCallback
{
    void ice_response(BeginQuickUploadResponse response);
}
