/*
 * Completes a deferred readBroadcast dispatch with a ReadBroadcastResponse; failures go through
 * the inherited ice_exception instead.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched readBroadcast: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_BroadcastMessage_readBroadcast extends Ice.AMDCallback
{
    void ice_response(ReadBroadcastResponse response);
}
