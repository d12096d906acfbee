/*
 * The getUserAppList6 variant answers with GetAppListResponse6, not the GetAppListResponse type
 * used by getUserAppList.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getUserAppList6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_AppManager_getUserAppList6 extends Ice.AMDCallback
{
    void ice_response(GetAppListResponse6 response);
}
