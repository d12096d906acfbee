/*
 * Declares the six asynchronous version-service operations that the dispatcher invokes. Each takes
 * its own callback type, a request object and the Ice Current for the call, and returns nothing,
 * so results go through the callback.
 */
package KK;

import Ice.Current;

public interface _VersionManagerOperations
{
    void checkVersion_async(AMD_VersionManager_checkVersion __cb, CheckVersionRequest checkVersionRequest, Current __current)
            throws KKException;
    void checkVersionNew_async(AMD_VersionManager_checkVersionNew __cb, CheckVersionNewRequest checkVersionNewRequest, Current __current)
            throws KKException;
    /**
     * Reads the same request type as checkVersionNew_async.
     */
    void checkVersionNew2_async(AMD_VersionManager_checkVersionNew2 __cb, CheckVersionNewRequest checkVersionNewRequest, Current __current)
            throws KKException;
    void downloadPackage_async(AMD_VersionManager_downloadPackage __cb, DownloadPackageRequest downloadPackageRequest, Current __current)
            throws KKException;
    void downloadPackageFinish_async(AMD_VersionManager_downloadPackageFinish __cb, DownloadPackageFinishRequest downloadPackageFinishRequest, Current __current)
            throws KKException;
    void getVersion_async(AMD_VersionManager_getVersion __cb, GetVersionRequest getVersionRequest, Current __current)
            throws KKException;
}
