/*
 * Completes a deferred getUserAppList dispatch with a GetAppListResponse; the error completion is
 * inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getUserAppList: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_AppManager_getUserAppList extends Ice.AMDCallback
{
    void ice_response(GetAppListResponse response);
}
