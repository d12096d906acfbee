/*
 * sendGroupMsg6e replies with SendGroupMsg6eResponse, a reply type separate from the one used by
 * plain sendGroupMsg.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched sendGroupMsg6e: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_sendGroupMsg6e extends Ice.AMDCallback
{
    void ice_response(SendGroupMsg6eResponse response);
}
