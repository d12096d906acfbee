/*
 * Mirrors the BroadcastMessage calls without the Ice.Current parameter, for callers that hold no
 * dispatch context. The result still comes back only through the AMD callback and never through a
 * return value.
 */
package KK;

/**
 * The same BroadcastMessage operations without an Ice.Current. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _BroadcastMessageOperationsNC
{
    void getBroadcastReceiver_async(AMD_BroadcastMessage_getBroadcastReceiver __cb, GetBroadcastReceiverRequest request)
        throws KKException;

    void readBroadcast_async(AMD_BroadcastMessage_readBroadcast __cb, ReadBroadcastRequest request)
        throws KKException;

    void sendBroadcast_async(AMD_BroadcastMessage_sendBroadcast __cb, SendBroadcastRequest request)
        throws KKException;

    void sendBroadcast6e_async(AMD_BroadcastMessage_sendBroadcast6e __cb, SendBroadcast6eRequest request)
        throws KKException;
}
