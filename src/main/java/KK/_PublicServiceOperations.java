/*
 * Declares the eighteen asynchronous operations a PublicService servant implements, each taking an
 * AMD callback, the decoded request and the Ice.Current of the call. The ___ helpers in
 * _PublicServiceDisp call these after decoding, and the two-argument overloads there call them
 * with a null Ice.Current. An implementation answers through the callback rather than by
 * returning. A KKException it throws is turned into an exception reply only when the call came
 * through a dispatching helper.
 */
package KK;

public interface _PublicServiceOperations
{
    /**
     * May return before the work is finished, but __cb must receive exactly one ice_response or
     * ice_exception call for the client to get a reply.
     */
    void syncService_async(AMD_PublicService_syncService __cb, SyncServiceRequest syncServiceReq, Ice.Current __current)
        throws KKException;

    void getSubService_async(AMD_PublicService_getSubService __cb, GetSubServiceRequest getSubServiceReq, Ice.Current __current)
        throws KKException;

    void getServiceDetail_async(AMD_PublicService_getServiceDetail __cb, GetServiceDetailRequest getServiceReq, Ice.Current __current)
        throws KKException;

    void subService_async(AMD_PublicService_subService __cb, SubServiceRequest subServiceReq, Ice.Current __current)
        throws KKException;

    void unSubService_async(AMD_PublicService_unSubService __cb, UnSubServiceRequest unSubServiceReq, Ice.Current __current)
        throws KKException;

    void getServiceMenu_async(AMD_PublicService_getServiceMenu __cb, GetServiceMenuRequest getServiceMenuReq, Ice.Current __current)
        throws KKException;

    void readServiceMessage_async(AMD_PublicService_readServiceMessage __cb, ReadServiceMessageRequest readServiceMessageReq, Ice.Current __current)
        throws KKException;

    void sendServiceMessage_async(AMD_PublicService_sendServiceMessage __cb, SendServiceMessageRequest sendServiceMessageReq, Ice.Current __current)
        throws KKException;

    void sendServiceMessage6e_async(AMD_PublicService_sendServiceMessage6e __cb, SendServiceMessage6eRequest sendServiceMessage6eReq, Ice.Current __current)
        throws KKException;

    void pushServiceMessage_async(AMD_PublicService_pushServiceMessage __cb, PushServiceMessageRequest pushServiceMessageReq, Ice.Current __current)
        throws KKException;

    void pushServiceMessage6e_async(AMD_PublicService_pushServiceMessage6e __cb, PushServiceMessage6eRequest pushServiceMessage6eReq, Ice.Current __current)
        throws KKException;

    void cancelServiceMessage_async(AMD_PublicService_cancelServiceMessage __cb, CancelServiceMessageRequest cancelServiceMessageReq, Ice.Current __current)
        throws KKException;

    /**
     * __current is null when reached through _PublicServiceDisp's two-argument overloads, so code
     * that reads it needs a null check.
     */
    void setMessageSwitch_async(AMD_PublicService_setMessageSwitch __cb, SetMessageSwitchRequest req, Ice.Current __current)
        throws KKException;

    void setTopSession_async(AMD_PublicService_setTopSession __cb, SetServiceTopRequest req, Ice.Current __current)
        throws KKException;

    void cancelTopSession_async(AMD_PublicService_cancelTopSession __cb, CancelServiceTopRequest req, Ice.Current __current)
        throws KKException;

    void queryServiceSession_async(AMD_PublicService_queryServiceSession __cb, QueryServiceSessionRequest req, Ice.Current __current)
        throws KKException;

    void getServiceSessionList_async(AMD_PublicService_getServiceSessionList __cb, GetServiceSessionListRequest req, Ice.Current __current)
        throws KKException;

    void getHistoryMessage_async(AMD_PublicService_getHistoryMessage __cb, GetServiceMessageRequest req, Ice.Current __current)
        throws KKException;
}
