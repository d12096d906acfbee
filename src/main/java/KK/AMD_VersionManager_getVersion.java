/*
 * Declares only the success reply with a GetVersionResponse; the failure path comes from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getVersion: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_VersionManager_getVersion extends Ice.AMDCallback
{
    void ice_response(GetVersionResponse rsp);
}
