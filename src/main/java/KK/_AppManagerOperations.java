/*
 * Declares the ten AppManager operations a servant implements. Each takes the request struct, the
 * AMD callback through which the result or failure is returned, and the Current of the call.
 */
package KK;

/**
 * Servant-side AppManager operations, each receiving the Ice.Current of the call. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _AppManagerOperations
{
    /**
     * The skeleton passes the runtime's Current here, or null when the call comes through the
     * two-argument form. The method may return before answering, but the client's reply is sent
     * only when __cb is completed.
     */
    void downloadAppPackage_async(AMD_AppManager_downloadAppPackage __cb, DownloadAppPackageRequest request, Ice.Current __current)
        throws KKException;

    void getAppLogo_async(AMD_AppManager_getAppLogo __cb, GetAppLogoRequest request, Ice.Current __current)
        throws KKException;

    void getAppLogoBatch_async(AMD_AppManager_getAppLogoBatch __cb, GetAppLogoBatchRequest request, Ice.Current __current)
        throws KKException;

    void getUserAppList_async(AMD_AppManager_getUserAppList __cb, GetAppListRequest request, Ice.Current __current)
        throws KKException;

    void getUserAppList6_async(AMD_AppManager_getUserAppList6 __cb, GetAppListRequest6 request, Ice.Current __current)
        throws KKException;

    void queryAppCategory_async(AMD_AppManager_queryAppCategory __cb, QueryAppCategoryRequest request, Ice.Current __current)
        throws KKException;

    void queryAppInfo_async(AMD_AppManager_queryAppInfo __cb, QueryAppInfoRequest request, Ice.Current __current)
        throws KKException;

    void queryAppInfo6_async(AMD_AppManager_queryAppInfo6 __cb, QueryAppInfoRequest6 request, Ice.Current __current)
        throws KKException;

    void queryAppInfo6e_async(AMD_AppManager_queryAppInfo6e __cb, QueryAppInfoRequest6e request, Ice.Current __current)
        throws KKException;

    /**
     * When the call is dispatched, a KKException thrown here is passed by the skeleton to __cb and
     * sent as the error reply.
     */
    void queryAppPackage_async(AMD_AppManager_queryAppPackage __cb, QueryAppPackageRequest request, Ice.Current __current)
        throws KKException;
}
