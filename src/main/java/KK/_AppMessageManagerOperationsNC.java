/*
 * Provides the AppMessageManager operations for local callers without a Current;
 * _AppMessageManagerDisp implements them as final forwarders that pass null.
 */
package KK;

/**
 * The same AppMessageManager operations without an Ice.Current. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _AppMessageManagerOperationsNC
{
    /**
     * The result arrives through __cb, possibly after this call has returned.
     */
    void getOfflineMessage_async(AMD_AppMessageManager_getOfflineMessage __cb, GetOfflineMessageRequest req)
        throws KKException;

    void pushAppBadge_async(AMD_AppMessageManager_pushAppBadge __cb, PushAppBadgeRequest req)
        throws KKException;

    void pushAppMessage_async(AMD_AppMessageManager_pushAppMessage __cb, PushAppMessageRequest req)
        throws KKException;

    void pushUserMessage_async(AMD_AppMessageManager_pushUserMessage __cb, PushUserMessageRequest req)
        throws KKException;

    void readAppMessage_async(AMD_AppMessageManager_readAppMessage __cb, ReadAppMessageRequest req)
        throws KKException;

    void readOfflineMessage_async(AMD_AppMessageManager_readOfflineMessage __cb, ReadOfflineMessageRequest req)
        throws KKException;

    void sendAppMessage_async(AMD_AppMessageManager_sendAppMessage __cb, SendAppMessageRequest req)
        throws KKException;

    /**
     * When called this way, a thrown KKException reaches the local caller directly rather than
     * going through __cb.
     */
    void sendAppMessageNew_async(AMD_AppMessageManager_sendAppMessageNew __cb, SendAppMessageNewRequest req)
        throws KKException;
}
