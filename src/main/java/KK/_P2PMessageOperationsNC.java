package KK;

/**
 * The same P2PMessage operations without an Ice.Current. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _P2PMessageOperationsNC
{
    void addBlackList_async(AMD_P2PMessage_addBlackList __cb, AddBlackListRequest req)
        throws KKException;

    void addContact_async(AMD_P2PMessage_addContact __cb, AddContactRequest req)
        throws KKException;

    void cancelBlackList_async(AMD_P2PMessage_cancelBlackList __cb, CancelBlackListRequest req)
        throws KKException;

    void delContact_async(AMD_P2PMessage_delContact __cb, DelContactRequest req)
        throws KKException;

    void getContact_async(AMD_P2PMessage_getContact __cb, GetContactRequest req)
        throws KKException;

    void getHistoryMessage_async(AMD_P2PMessage_getHistoryMessage __cb, GetUserMessageRequest req)
        throws KKException;

    void readUserMessage_async(AMD_P2PMessage_readUserMessage __cb, ReadUserMessageRequest req)
        throws KKException;

    void sendUserMessage_async(AMD_P2PMessage_sendUserMessage __cb, SendUserMessageRequest req)
        throws KKException;

    void sendUserMessage6e_async(AMD_P2PMessage_sendUserMessage6e __cb, SendUserMessage6eRequest req)
        throws KKException;
}
