/*
 * Replies with SendCommandForServerResponse, distinct from the sendCommand reply type; failures
 * use the inherited ice_exception.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched sendCommandForServer: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_sendCommandForServer extends Ice.AMDCallback
{
    void ice_response(SendCommandForServerResponse __result);
}
