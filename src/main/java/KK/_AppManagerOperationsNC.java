/*
 * Offers the AppManager operations to local callers that have no Current; in _AppManagerDisp these
 * are final methods that forward to the Current-taking form with null.
 */
package KK;

/**
 * The same AppManager operations without an Ice.Current. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _AppManagerOperationsNC
{
    /**
     * Completes through __cb just like the dispatched form, so returning from the call does not
     * mean the operation has finished.
     */
    void downloadAppPackage_async(AMD_AppManager_downloadAppPackage __cb, DownloadAppPackageRequest request)
        throws KKException;

    void getAppLogo_async(AMD_AppManager_getAppLogo __cb, GetAppLogoRequest request)
        throws KKException;

    void getAppLogoBatch_async(AMD_AppManager_getAppLogoBatch __cb, GetAppLogoBatchRequest request)
        throws KKException;

    void getUserAppList_async(AMD_AppManager_getUserAppList __cb, GetAppListRequest request)
        throws KKException;

    void getUserAppList6_async(AMD_AppManager_getUserAppList6 __cb, GetAppListRequest6 request)
        throws KKException;

    void queryAppCategory_async(AMD_AppManager_queryAppCategory __cb, QueryAppCategoryRequest request)
        throws KKException;

    void queryAppInfo_async(AMD_AppManager_queryAppInfo __cb, QueryAppInfoRequest request)
        throws KKException;

    void queryAppInfo6_async(AMD_AppManager_queryAppInfo6 __cb, QueryAppInfoRequest6 request)
        throws KKException;

    void queryAppInfo6e_async(AMD_AppManager_queryAppInfo6e __cb, QueryAppInfoRequest6e request)
        throws KKException;

    /**
     * When called locally, a thrown KKException reaches the caller directly, because the
     * forwarding wrapper has no catch; only the dispatched path turns it into a callback error.
     */
    void queryAppPackage_async(AMD_AppManager_queryAppPackage __cb, QueryAppPackageRequest request)
        throws KKException;
}
