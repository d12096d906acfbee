/*
 * Success path for getAppLogo delivers one GetAppLogoResponse; the failure path comes from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getAppLogo: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_AppManager_getAppLogo extends Ice.AMDCallback
{
    void ice_response(GetAppLogoResponse response);
}
