/*
 * Declares only the success reply with a DownloadPackageResponse; ice_exception is inherited from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched downloadPackage: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_VersionManager_downloadPackage extends Ice.AMDCallback
{
    void ice_response(DownloadPackageResponse rsp);
}
