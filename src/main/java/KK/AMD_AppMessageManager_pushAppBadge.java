/*
 * Adds only the typed pushAppBadge reply, a PushAppBadgeResponse, to the exception callback from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched pushAppBadge: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_AppMessageManager_pushAppBadge extends Ice.AMDCallback
{
    void ice_response(PushAppBadgeResponse reply);
}
