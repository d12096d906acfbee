/*
 * Declares the eight AppMessageManager operations a servant implements. Each gets the request
 * struct, the AMD callback that carries the answer, and the call's Current.
 */
package KK;

/**
 * Servant-side AppMessageManager operations, each receiving the Ice.Current of the call. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _AppMessageManagerOperations
{
    /**
     * The Current is null when the call arrives through the two-argument form. Returning from this
     * method sends nothing to the client; the reply is sent only when __cb is completed.
     */
    void getOfflineMessage_async(AMD_AppMessageManager_getOfflineMessage __cb, GetOfflineMessageRequest req, Ice.Current __current)
        throws KKException;

    void pushAppBadge_async(AMD_AppMessageManager_pushAppBadge __cb, PushAppBadgeRequest req, Ice.Current __current)
        throws KKException;

    void pushAppMessage_async(AMD_AppMessageManager_pushAppMessage __cb, PushAppMessageRequest req, Ice.Current __current)
        throws KKException;

    void pushUserMessage_async(AMD_AppMessageManager_pushUserMessage __cb, PushUserMessageRequest req, Ice.Current __current)
        throws KKException;

    void readAppMessage_async(AMD_AppMessageManager_readAppMessage __cb, ReadAppMessageRequest req, Ice.Current __current)
        throws KKException;

    void readOfflineMessage_async(AMD_AppMessageManager_readOfflineMessage __cb, ReadOfflineMessageRequest req, Ice.Current __current)
        throws KKException;

    void sendAppMessage_async(AMD_AppMessageManager_sendAppMessage __cb, SendAppMessageRequest req, Ice.Current __current)
        throws KKException;

    /**
     * On the dispatched path, a KKException thrown here is caught by the skeleton and delivered
     * through __cb as the error reply.
     */
    void sendAppMessageNew_async(AMD_AppMessageManager_sendAppMessageNew __cb, SendAppMessageNewRequest req, Ice.Current __current)
        throws KKException;
}
