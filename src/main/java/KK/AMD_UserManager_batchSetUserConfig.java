/*
 * Only the success reply, carrying a BatchSetUserConfigResponse, is declared; ice_exception is
 * inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched batchSetUserConfig: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_batchSetUserConfig extends Ice.AMDCallback
{
    void ice_response(BatchSetUserConfigResponse __result);
}
