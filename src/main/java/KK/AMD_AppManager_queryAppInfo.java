/*
 * Completes a deferred queryAppInfo dispatch with a QueryAppInfoResponse; errors use the inherited
 * ice_exception method.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched queryAppInfo: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_AppManager_queryAppInfo extends Ice.AMDCallback
{
    void ice_response(QueryAppInfoResponse response);
}
