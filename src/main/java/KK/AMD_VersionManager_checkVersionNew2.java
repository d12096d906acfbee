/*
 * Replies with CheckVersionNewResponse, unlike checkVersion and checkVersionNew; failures use the
 * inherited ice_exception.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched checkVersionNew2: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_VersionManager_checkVersionNew2 extends Ice.AMDCallback
{
    void ice_response(CheckVersionNewResponse rsp);
}
