/*
 * Declares only the success reply with a DownloadPackageFinishResponse; failure reporting is
 * inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched downloadPackageFinish: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_VersionManager_downloadPackageFinish extends Ice.AMDCallback
{
    void ice_response(DownloadPackageFinishResponse rsp);
}
