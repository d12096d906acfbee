/*
 * Declares the asynchronous Kan operations an implementation provides. Each takes a typed callback
 * and a request object and returns void, so a result can only travel back through the callback,
 * not the return value. No method here receives an Ice.Current, so implementations work from the
 * request alone. Every method may throw KKException. Members are ordered by full name in ASCII
 * order, which puts getKanListByIds_async before getKanList_async.
 */
package KK;

public interface _KanOperationsNC
{
    void cancelKan_async(AMD_Kan_cancelKan __cb, CancelKanRequest request) throws KKException;

    void createKan_async(AMD_Kan_createKan __cb, CreateKanRequest request) throws KKException;

    void deleteKanComment_async(AMD_Kan_deleteKanComment __cb, DeleteKanCommentRequest request) throws KKException;

    void getKanCommentList_async(AMD_Kan_getKanCommentList __cb, GetKanCommentListRequest request) throws KKException;

    /**
     * Fetching by ids has its own request type, GetKanListByIdsRequest, separate from the
     * GetKanListRequest used on the next member.
     */
    void getKanListByIds_async(AMD_Kan_getKanListByIds __cb, GetKanListByIdsRequest request) throws KKException;

    void getKanList_async(AMD_Kan_getKanList __cb, GetKanListRequest request) throws KKException;

    void getKanMemberIdList_async(AMD_Kan_getKanMemberIdList __cb, GetKanMemberIdListRequest request) throws KKException;

    void getKanReportList_async(AMD_Kan_getKanReportList __cb, GetKanReportListRequest request) throws KKException;

    void getKanReportUnreadCount_async(AMD_Kan_getKanReportUnreadCount __cb, GetKanReportUnreadCountRequest request) throws KKException;

    /**
     * Any value this lookup produces has to be delivered through the
     * AMD_Kan_getLastUnconfirmedKanForShow callback, since the method itself returns nothing.
     */
    void getLastUnconfirmedKanForShow_async(AMD_Kan_getLastUnconfirmedKanForShow __cb, GetLastUnconfirmedKanForShowRequest request) throws KKException;

    void getUserUnreadKanCommentList_async(AMD_Kan_getUserUnreadKanCommentList __cb, GetUserUnreadKanCommentListRequest request) throws KKException;

    void ingoreKanConfirmNotify_async(AMD_Kan_ingoreKanConfirmNotify __cb, IngoreKanConfirmNotifyRequest request) throws KKException;

    void markKanCommentReadState_async(AMD_Kan_markKanCommentReadState __cb, MarkKanCommentReadStateRequest request) throws KKException;

    void markKanConfirmState_async(AMD_Kan_markKanConfirmState __cb, MarkKanConfirmStateRequest request) throws KKException;

    void modifyKanContent_async(AMD_Kan_modifyKanContent __cb, ModifyKanContentRequest request) throws KKException;

    void modifyKanReceivers_async(AMD_Kan_modifyKanReceivers __cb, ModifyKanReceiversRequest request) throws KKException;

    /**
     * modifyKan_async follows modifyKanContent and modifyKanReceivers, each of which has its own
     * callback and request types.
     */
    void modifyKan_async(AMD_Kan_modifyKan __cb, ModifyKanRequest request) throws KKException;

    void promptKanConfrim_async(AMD_Kan_promptKanConfrim __cb, PromptKanConfrimRequest request) throws KKException;

    void sendKanComment_async(AMD_Kan_sendKanComment __cb, SendKanCommentRequest request) throws KKException;
}
