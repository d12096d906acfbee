/*
 * Declares the three-argument asynchronous forms that a Kan servant must implement, and that the
 * dispatch handlers call with the decoded request and the live Current. Each method may return
 * before its work is done; the result or error is delivered by completing __cb. An exception
 * thrown before returning is caught by the calling handler and forwarded to __cb.
 */
package KK;

/**
 * Servant-side Kan operations, each receiving the Ice.Current of the call. Operations that can
 * fail with KKException are dispatched asynchronously and answer through their AMD callback.
 */
public interface _KanOperations
{
    /**
     * When reached through the final two-argument overloads of the dispatcher, __current is null
     * rather than a real call context.
     */
    void cancelKan_async(AMD_Kan_cancelKan __cb, CancelKanRequest req, Ice.Current __current)
        throws KKException;

    void createKan_async(AMD_Kan_createKan __cb, CreateKanRequest req, Ice.Current __current)
        throws KKException;

    void deleteKanComment_async(AMD_Kan_deleteKanComment __cb, DeleteKanCommentRequest req, Ice.Current __current)
        throws KKException;

    void getKanCommentList_async(AMD_Kan_getKanCommentList __cb, GetKanCommentListRequest req, Ice.Current __current)
        throws KKException;

    void getKanList_async(AMD_Kan_getKanList __cb, GetKanListRequest req, Ice.Current __current)
        throws KKException;

    void getKanListByIds_async(AMD_Kan_getKanListByIds __cb, GetKanListByIdsRequest req, Ice.Current __current)
        throws KKException;

    void getKanMemberIdList_async(AMD_Kan_getKanMemberIdList __cb, GetKanMemberIdListRequest req, Ice.Current __current)
        throws KKException;

    void getKanReportList_async(AMD_Kan_getKanReportList __cb, GetKanReportListRequest req, Ice.Current __current)
        throws KKException;

    void getKanReportUnreadCount_async(AMD_Kan_getKanReportUnreadCount __cb, GetKanReportUnreadCountRequest req, Ice.Current __current)
        throws KKException;

    void getLastUnconfirmedKanForShow_async(AMD_Kan_getLastUnconfirmedKanForShow __cb, GetLastUnconfirmedKanForShowRequest req, Ice.Current __current)
        throws KKException;

    /**
     * Like every method here, this receives a request struct that is already fully decoded,
     * because the handler finishes reading parameters before calling it.
     */
    void getUserUnreadKanCommentList_async(AMD_Kan_getUserUnreadKanCommentList __cb, GetUserUnreadKanCommentListRequest req, Ice.Current __current)
        throws KKException;

    void ingoreKanConfirmNotify_async(AMD_Kan_ingoreKanConfirmNotify __cb, IngoreKanConfirmNotifyRequest req, Ice.Current __current)
        throws KKException;

    void markKanCommentReadState_async(AMD_Kan_markKanCommentReadState __cb, MarkKanCommentReadStateRequest req, Ice.Current __current)
        throws KKException;

    void markKanConfirmState_async(AMD_Kan_markKanConfirmState __cb, MarkKanConfirmStateRequest req, Ice.Current __current)
        throws KKException;

    void modifyKan_async(AMD_Kan_modifyKan __cb, ModifyKanRequest req, Ice.Current __current)
        throws KKException;

    void modifyKanContent_async(AMD_Kan_modifyKanContent __cb, ModifyKanContentRequest req, Ice.Current __current)
        throws KKException;

    void modifyKanReceivers_async(AMD_Kan_modifyKanReceivers __cb, ModifyKanReceiversRequest req, Ice.Current __current)
        throws KKException;

    void promptKanConfrim_async(AMD_Kan_promptKanConfrim __cb, PromptKanConfrimRequest req, Ice.Current __current)
        throws KKException;

    /**
     * Each method declares KKException. When it is thrown synchronously, the dispatch handler
     * passes it to __cb.ice_exception instead of letting it escape the dispatch, so the client
     * still receives it as the reply.
     */
    void sendKanComment_async(AMD_Kan_sendKanComment __cb, SendKanCommentRequest req, Ice.Current __current)
        throws KKException;
}
