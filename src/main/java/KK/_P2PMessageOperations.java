package KK;

/**
 * Servant-side P2PMessage operations, each receiving the Ice.Current of the call. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _P2PMessageOperations
{
    void addBlackList_async(AMD_P2PMessage_addBlackList __cb, AddBlackListRequest req, Ice.Current __current)
        throws KKException;

    void addContact_async(AMD_P2PMessage_addContact __cb, AddContactRequest req, Ice.Current __current)
        throws KKException;

    void cancelBlackList_async(AMD_P2PMessage_cancelBlackList __cb, CancelBlackListRequest req, Ice.Current __current)
        throws KKException;

    void delContact_async(AMD_P2PMessage_delContact __cb, DelContactRequest req, Ice.Current __current)
        throws KKException;

    void getContact_async(AMD_P2PMessage_getContact __cb, GetContactRequest req, Ice.Current __current)
        throws KKException;

    void getHistoryMessage_async(AMD_P2PMessage_getHistoryMessage __cb, GetUserMessageRequest req, Ice.Current __current)
        throws KKException;

    void readUserMessage_async(AMD_P2PMessage_readUserMessage __cb, ReadUserMessageRequest req, Ice.Current __current)
        throws KKException;

    void sendUserMessage_async(AMD_P2PMessage_sendUserMessage __cb, SendUserMessageRequest req, Ice.Current __current)
        throws KKException;

    void sendUserMessage6e_async(AMD_P2PMessage_sendUserMessage6e __cb, SendUserMessage6eRequest req, Ice.Current __current)
        throws KKException;
}
