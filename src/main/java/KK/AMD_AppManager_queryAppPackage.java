/*
 * Delivers the queryAppPackage result as one QueryAppPackageResponse; Ice.AMDCallback supplies the
 * matching exception callback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched queryAppPackage: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_AppManager_queryAppPackage extends Ice.AMDCallback
{
    void ice_response(QueryAppPackageResponse response);
}
