/*
 * Shares CheckVersionResponse with checkVersion, while checkVersionNew2 replies with
 * CheckVersionNewResponse; failures use the inherited ice_exception.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched checkVersionNew: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_VersionManager_checkVersionNew extends Ice.AMDCallback
{
    void ice_response(CheckVersionResponse rsp);
}
