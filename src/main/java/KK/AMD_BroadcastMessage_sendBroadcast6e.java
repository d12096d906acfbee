/*
 * sendBroadcast6e answers with SendBroadcast6eResponse, a reply type distinct from the one used by
 * plain sendBroadcast.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched sendBroadcast6e: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_BroadcastMessage_sendBroadcast6e extends Ice.AMDCallback
{
    void ice_response(SendBroadcast6eResponse response);
}
