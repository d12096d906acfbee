/*
 * Completes a deferred getOfflineMessage dispatch with a GetOfflineMessageResponse; errors use the
 * inherited ice_exception method.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getOfflineMessage: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_AppMessageManager_getOfflineMessage extends Ice.AMDCallback
{
    void ice_response(GetOfflineMessageResponse reply);
}
