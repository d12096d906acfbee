/*
 * Declares only the success reply with a SetUserConfigResponse; batchSetUserConfig has its own
 * reply type.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched setUserConfig: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_setUserConfig extends Ice.AMDCallback
{
    void ice_response(SetUserConfigResponse __result);
}
