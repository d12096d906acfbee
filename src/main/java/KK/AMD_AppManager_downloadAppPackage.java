/*
 * Typed success reply for downloadAppPackage, carrying a DownloadAppPackageResponse; failures go
 * through the inherited ice_exception instead.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched downloadAppPackage: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_AppManager_downloadAppPackage extends Ice.AMDCallback
{
    void ice_response(DownloadAppPackageResponse response);
}
