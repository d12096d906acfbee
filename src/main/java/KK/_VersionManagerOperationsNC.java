/*
 * Declares the same six version-service operations without the Current parameter. In the
 * dispatcher, the final overloads with these signatures forward to the Current-taking forms with a
 * null Current.
 */
package KK;

public interface _VersionManagerOperationsNC
{
    void checkVersion_async(AMD_VersionManager_checkVersion __cb, CheckVersionRequest checkVersionRequest)
            throws KKException;

    void checkVersionNew_async(AMD_VersionManager_checkVersionNew __cb, CheckVersionNewRequest checkVersionNewRequest)
            throws KKException;

    /**
     * Shares CheckVersionNewRequest with checkVersionNew_async but replies through its own
     * callback type.
     */
    void checkVersionNew2_async(AMD_VersionManager_checkVersionNew2 __cb, CheckVersionNewRequest checkVersionNewRequest)
            throws KKException;

    void downloadPackage_async(AMD_VersionManager_downloadPackage __cb, DownloadPackageRequest downloadPackageRequest)
            throws KKException;

    void downloadPackageFinish_async(AMD_VersionManager_downloadPackageFinish __cb, DownloadPackageFinishRequest downloadPackageFinishRequest)
            throws KKException;

    void getVersion_async(AMD_VersionManager_getVersion __cb, GetVersionRequest getVersionRequest)
            throws KKException;
}
