/*
 * Declares the same eighteen asynchronous operations as _PublicServiceOperations, but without the
 * Ice.Current parameter. _PublicServiceDisp gives final bodies with these exact signatures that
 * forward to the three-argument versions with a null Current. A servant subclass therefore cannot
 * override them and implements only the Current-taking forms.
 */
package KK;

public interface _PublicServiceOperationsNC
{
    /**
     * When called through _PublicServiceDisp, a KKException propagates straight to the caller,
     * since only the ___ helpers route exceptions into the callback.
     */
    void syncService_async(AMD_PublicService_syncService __cb, SyncServiceRequest syncServiceReq)
        throws KKException;

    void getSubService_async(AMD_PublicService_getSubService __cb, GetSubServiceRequest getSubServiceReq)
        throws KKException;

    void getServiceDetail_async(AMD_PublicService_getServiceDetail __cb, GetServiceDetailRequest getServiceReq)
        throws KKException;

    void subService_async(AMD_PublicService_subService __cb, SubServiceRequest subServiceReq)
        throws KKException;

    void unSubService_async(AMD_PublicService_unSubService __cb, UnSubServiceRequest unSubServiceReq)
        throws KKException;

    void getServiceMenu_async(AMD_PublicService_getServiceMenu __cb, GetServiceMenuRequest getServiceMenuReq)
        throws KKException;

    void readServiceMessage_async(AMD_PublicService_readServiceMessage __cb, ReadServiceMessageRequest readServiceMessageReq)
        throws KKException;

    void sendServiceMessage_async(AMD_PublicService_sendServiceMessage __cb, SendServiceMessageRequest sendServiceMessageReq)
        throws KKException;

    void sendServiceMessage6e_async(AMD_PublicService_sendServiceMessage6e __cb, SendServiceMessage6eRequest sendServiceMessage6eReq)
        throws KKException;

    void pushServiceMessage_async(AMD_PublicService_pushServiceMessage __cb, PushServiceMessageRequest pushServiceMessageReq)
        throws KKException;

    void pushServiceMessage6e_async(AMD_PublicService_pushServiceMessage6e __cb, PushServiceMessage6eRequest pushServiceMessage6eReq)
        throws KKException;

    void cancelServiceMessage_async(AMD_PublicService_cancelServiceMessage __cb, CancelServiceMessageRequest cancelServiceMessageReq)
        throws KKException;

    void setMessageSwitch_async(AMD_PublicService_setMessageSwitch __cb, SetMessageSwitchRequest req)
        throws KKException;

    void setTopSession_async(AMD_PublicService_setTopSession __cb, SetServiceTopRequest req)
        throws KKException;

    void cancelTopSession_async(AMD_PublicService_cancelTopSession __cb, CancelServiceTopRequest req)
        throws KKException;

    void queryServiceSession_async(AMD_PublicService_queryServiceSession __cb, QueryServiceSessionRequest req)
        throws KKException;

    void getServiceSessionList_async(AMD_PublicService_getServiceSessionList __cb, GetServiceSessionListRequest req)
        throws KKException;

    void getHistoryMessage_async(AMD_PublicService_getHistoryMessage __cb, GetServiceMessageRequest req)
        throws KKException;
}
