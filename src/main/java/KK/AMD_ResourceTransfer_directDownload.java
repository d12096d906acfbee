/*
 * Completes a directDownload dispatch by handing its DirectDownloadResponse to the Ice runtime as
 * the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched directDownload: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_ResourceTransfer_directDownload extends Ice.AMDCallback
{
    void ice_response(DirectDownloadResponse response);
}
