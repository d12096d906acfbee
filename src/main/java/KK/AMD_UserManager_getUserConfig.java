/*
 * Declares only the success reply with a GetUserConfigResponse; ice_exception is inherited from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getUserConfig: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_getUserConfig extends Ice.AMDCallback
{
    void ice_response(GetUserConfigResponse __result);
}
