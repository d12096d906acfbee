/*
 * Replies with CheckVersionResponse, also used by checkVersionNew; failures go through the
 * ice_exception inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched checkVersion: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_VersionManager_checkVersion extends Ice.AMDCallback
{
    void ice_response(CheckVersionResponse rsp);
}
