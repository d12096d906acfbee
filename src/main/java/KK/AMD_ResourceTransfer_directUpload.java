/*
 * Completes a directUpload dispatch by handing its DirectUploadResponse to the Ice runtime as the
 * reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched directUpload: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_ResourceTransfer_directUpload extends Ice.AMDCallback
{
    void ice_response(DirectUploadResponse response);
}
