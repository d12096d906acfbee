/*
 * Delivers the getBroadcastReceiver result as a GetBroadcastReceiverResponse; the error path is
 * inherited from the Ice.AMDCallback interface.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getBroadcastReceiver: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_BroadcastMessage_getBroadcastReceiver extends Ice.AMDCallback
{
    void ice_response(GetBroadcastReceiverResponse response);
}
