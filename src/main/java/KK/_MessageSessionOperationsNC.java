/*
 * Declares the same message-session operations as _MessageSessionOperations, in the same order and
 * with the same callback and request types, but without the trailing Ice.Current argument. An
 * implementation of this interface works from the request object alone and cannot read per-call
 * context such as identity or request context. Each method returns void and hands its result
 * through the typed callback, and each may throw KKException. Because the member lists match one
 * for one, keeping them identical needs the same change made in both interfaces.
 */
package KK;

public interface _MessageSessionOperationsNC
{
    /**
     * With no Current, any per-call input such as who is cancelling must come from
     * CancelMessageByAdminRequest or from the implementation's own state.
     */
    void cancelMessageByAdmin_async(AMD_MessageSession_cancelMessageByAdmin __cb, CancelMessageByAdminRequest request) throws KKException;

    void cancelMessage_async(AMD_MessageSession_cancelMessage __cb, CancelMessageRequest request) throws KKException;

    void cancelTopSession_async(AMD_MessageSession_cancelTopSession __cb, CancelTopSessionRequest request) throws KKException;

    void forbidAutoReply_async(AMD_MessageSession_forbidAutoReply __cb, ForbidAutoReplyRequest request) throws KKException;

    void getCustomEmojiList_async(AMD_MessageSession_getCustomEmojiList __cb, GetCustomEmojiListRequest request) throws KKException;

    void getEmojiPackage_async(AMD_MessageSession_getEmojiPackage __cb, GetEmojiPackageRequest request) throws KKException;

    void getEmojisFromPackage_async(AMD_MessageSession_getEmojisFromPackage __cb, GetEmojisFromPackageRequest request) throws KKException;

    /**
     * getHistoryMessage, getIMFileHis and getIMFileList each pair a dedicated callback with a
     * dedicated request type.
     */
    void getHistoryMessage_async(AMD_MessageSession_getHistoryMessage __cb, GetHistoryMessageRequest request) throws KKException;

    void getIMFileHis_async(AMD_MessageSession_getIMFileHis __cb, GetIMFileHisRequest request) throws KKException;

    void getIMFileList_async(AMD_MessageSession_getIMFileList __cb, GetIMFileListRequest request) throws KKException;

    /**
     * As in the Current-taking interface, getMessageReport6 takes GetMessageReportRequest6 while
     * getMessageReport takes GetMessageReportRequest.
     */
    void getMessage6e_async(AMD_MessageSession_getMessage6e __cb, GetMessage6eRequest request) throws KKException;

    void getMessageReport6_async(AMD_MessageSession_getMessageReport6 __cb, GetMessageReportRequest6 request) throws KKException;

    void getMessageReport_async(AMD_MessageSession_getMessageReport __cb, GetMessageReportRequest request) throws KKException;

    void getMessage_async(AMD_MessageSession_getMessage __cb, GetMessageRequest request) throws KKException;

    void getMsgReportUnReadCount_async(AMD_MessageSession_getMsgReportUnReadCount __cb, GetMsgReportUnReadCountRequest request) throws KKException;

    void getSessionConfig_async(AMD_MessageSession_getSessionConfig __cb, GetSessionConfigRequest request) throws KKException;

    void getSessionInfo6_async(AMD_MessageSession_getSessionInfo6 __cb, GetSessionInfoRequest6 request) throws KKException;

    void getSessionInfo6e_async(AMD_MessageSession_getSessionInfo6e __cb, GetSessionInfo6eRequest request) throws KKException;

    void getSessionInfoNew6e_async(AMD_MessageSession_getSessionInfoNew6e __cb, GetSessionInfoNew6eRequest request) throws KKException;

    void getSessionInfo_async(AMD_MessageSession_getSessionInfo __cb, GetSessionInfoRequest request) throws KKException;

    /**
     * getSessionList2 and getSessionList both take GetSessionListRequest here too; only the
     * callback type tells the two calls apart.
     */
    void getSessionList2_async(AMD_MessageSession_getSessionList2 __cb, GetSessionListRequest request) throws KKException;

    void getSessionListNew6e_async(AMD_MessageSession_getSessionListNew6e __cb, GetSessionList6eRequestNew request) throws KKException;

    void getSessionListNew_async(AMD_MessageSession_getSessionListNew __cb, GetSessionListRequestNew request) throws KKException;

    void getSessionList_async(AMD_MessageSession_getSessionList __cb, GetSessionListRequest request) throws KKException;

    void getSessionMember_async(AMD_MessageSession_getSessionMember __cb, GetSessionMemberRequest request) throws KKException;

    void getSessionMessage6e_async(AMD_MessageSession_getSessionMessage6e __cb, GetSessionMessage6eRequest request) throws KKException;

    void getSessionMessagePage_async(AMD_MessageSession_getSessionMessagePage __cb, GetSessionMessagePageRequest request) throws KKException;

    /**
     * The three getSessionMessage variants differ in request type, so a caller chooses a variant
     * by building the matching request.
     */
    void getSessionMessage_async(AMD_MessageSession_getSessionMessage __cb, GetSessionMessageRequest request) throws KKException;

    void queryCustomEmoji_async(AMD_MessageSession_queryCustomEmoji __cb, QueryCustomEmojiRequest request) throws KKException;

    void readSessionMessage_async(AMD_MessageSession_readSessionMessage __cb, ReadSessionMessageRequest request) throws KKException;

    void removeCustomEmoji_async(AMD_MessageSession_removeCustomEmoji __cb, RemoveCustomEmojiRequest request) throws KKException;

    void resetAutoReply_async(AMD_MessageSession_resetAutoReply __cb, ResetAutoReplyRequest request) throws KKException;

    void saveCustomEmoji_async(AMD_MessageSession_saveCustomEmoji __cb, SaveCustomEmojiRequest request) throws KKException;

    /**
     * searchMessageReport uses SearchMessageReportRequest, which is separate from the get and send
     * report requests.
     */
    void searchMessageReport_async(AMD_MessageSession_searchMessageReport __cb, SearchMessageReportRequest request) throws KKException;

    void sendMessageForServer_async(AMD_MessageSession_sendMessageForServer __cb, SendMessageForServerRequest request) throws KKException;

    /**
     * sendMessageReport6 and sendMessageReport again share SendMessageReportRequest.
     */
    void sendMessageReport6_async(AMD_MessageSession_sendMessageReport6 __cb, SendMessageReportRequest request) throws KKException;

    void sendMessageReport_async(AMD_MessageSession_sendMessageReport __cb, SendMessageReportRequest request) throws KKException;

    void setSessionConfig_async(AMD_MessageSession_setSessionConfig __cb, SetSessionConfigRequest request) throws KKException;

    void setTopSession_async(AMD_MessageSession_setTopSession __cb, SetTopSessionRequest request) throws KKException;

    void sortCustomEmoji_async(AMD_MessageSession_sortCustomEmoji __cb, SortCustomEmojiRequest request) throws KKException;

    void subEmojiPackage_async(AMD_MessageSession_subEmojiPackage __cb, SubEmojiPackageRequest request) throws KKException;

    /**
     * switchMessageOff and switchMessageOn keep separate request types in this variant as well.
     */
    void switchMessageOff_async(AMD_MessageSession_switchMessageOff __cb, SwitchMessageOffRequest request) throws KKException;

    void switchMessageOn_async(AMD_MessageSession_switchMessageOn __cb, SwitchMessageOnRequest request) throws KKException;

    void syncEmojiPackage_async(AMD_MessageSession_syncEmojiPackage __cb, SyncEmojiPackageRequest request) throws KKException;

    /**
     * unsubEmojiPackage ends the list, matching the last member of _MessageSessionOperations, so
     * both interfaces end on the same operation.
     */
    void unsubEmojiPackage_async(AMD_MessageSession_unsubEmojiPackage __cb, UnsubEmojiPackageRequest request) throws KKException;
}
