/*
 * Lists the four BroadcastMessage calls a servant implements when it needs the Ice.Current of each
 * request. Every call receives the AMD callback it must complete later and the already decoded
 * request. The calls return nothing themselves.
 */
package KK;

/**
 * Servant-side BroadcastMessage operations, each receiving the Ice.Current of the call. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _BroadcastMessageOperations
{
    void getBroadcastReceiver_async(AMD_BroadcastMessage_getBroadcastReceiver __cb, GetBroadcastReceiverRequest request, Ice.Current __current)
        throws KKException;

    void readBroadcast_async(AMD_BroadcastMessage_readBroadcast __cb, ReadBroadcastRequest request, Ice.Current __current)
        throws KKException;

    void sendBroadcast_async(AMD_BroadcastMessage_sendBroadcast __cb, SendBroadcastRequest request, Ice.Current __current)
        throws KKException;

    void sendBroadcast6e_async(AMD_BroadcastMessage_sendBroadcast6e __cb, SendBroadcast6eRequest request, Ice.Current __current)
        throws KKException;
}
