/*
 * Declares only the success reply with a SendCommandResponse; the failure path comes from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched sendCommand: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_sendCommand extends Ice.AMDCallback
{
    void ice_response(SendCommandResponse __result);
}
