/*
 * Declares the asynchronous message-session operations for an implementation. Each method takes an
 * operation-specific AMD_MessageSession callback, a request object and the Ice.Current of the
 * incoming call, and returns void, so results must be passed back through the callback.
 * Ice.Current carries per-call data such as the target identity, operation name and request
 * context. Members are listed in ASCII order of their full names, and each may throw KKException.
 */
package KK;

import Ice.Current;

public interface _MessageSessionOperations
{
    /**
     * cancelMessageByAdmin and cancelMessage use separate callback and request types, so either
     * can change without affecting the other.
     */
    void cancelMessageByAdmin_async(AMD_MessageSession_cancelMessageByAdmin __cb, CancelMessageByAdminRequest request, Current __current) throws KKException;

    void cancelMessage_async(AMD_MessageSession_cancelMessage __cb, CancelMessageRequest request, Current __current) throws KKException;

    void cancelTopSession_async(AMD_MessageSession_cancelTopSession __cb, CancelTopSessionRequest request, Current __current) throws KKException;

    void forbidAutoReply_async(AMD_MessageSession_forbidAutoReply __cb, ForbidAutoReplyRequest request, Current __current) throws KKException;

    void getCustomEmojiList_async(AMD_MessageSession_getCustomEmojiList __cb, GetCustomEmojiListRequest request, Current __current) throws KKException;

    void getEmojiPackage_async(AMD_MessageSession_getEmojiPackage __cb, GetEmojiPackageRequest request, Current __current) throws KKException;

    void getEmojisFromPackage_async(AMD_MessageSession_getEmojisFromPackage __cb, GetEmojisFromPackageRequest request, Current __current) throws KKException;

    void getHistoryMessage_async(AMD_MessageSession_getHistoryMessage __cb, GetHistoryMessageRequest request, Current __current) throws KKException;

    void getIMFileHis_async(AMD_MessageSession_getIMFileHis __cb, GetIMFileHisRequest request, Current __current) throws KKException;

    void getIMFileList_async(AMD_MessageSession_getIMFileList __cb, GetIMFileListRequest request, Current __current) throws KKException;

    /**
     * The 6e, 6 and New suffixed methods sit beside their plain counterparts with their own
     * callback types; only the request types show which of them share a data shape.
     */
    void getMessage6e_async(AMD_MessageSession_getMessage6e __cb, GetMessage6eRequest request, Current __current) throws KKException;

    /**
     * getMessageReport6 takes GetMessageReportRequest6, a different type from the
     * GetMessageReportRequest that getMessageReport takes two members below.
     */
    void getMessageReport6_async(AMD_MessageSession_getMessageReport6 __cb, GetMessageReportRequest6 request, Current __current) throws KKException;

    void getMessageReport_async(AMD_MessageSession_getMessageReport __cb, GetMessageReportRequest request, Current __current) throws KKException;

    void getMessage_async(AMD_MessageSession_getMessage __cb, GetMessageRequest request, Current __current) throws KKException;

    void getMsgReportUnReadCount_async(AMD_MessageSession_getMsgReportUnReadCount __cb, GetMsgReportUnReadCountRequest request, Current __current) throws KKException;

    void getSessionConfig_async(AMD_MessageSession_getSessionConfig __cb, GetSessionConfigRequest request, Current __current) throws KKException;

    /**
     * getSessionInfo6, getSessionInfo6e, getSessionInfoNew6e and getSessionInfo each take a
     * distinct request type, so no one request object fits more than one of them.
     */
    void getSessionInfo6_async(AMD_MessageSession_getSessionInfo6 __cb, GetSessionInfoRequest6 request, Current __current) throws KKException;

    void getSessionInfo6e_async(AMD_MessageSession_getSessionInfo6e __cb, GetSessionInfo6eRequest request, Current __current) throws KKException;

    void getSessionInfoNew6e_async(AMD_MessageSession_getSessionInfoNew6e __cb, GetSessionInfoNew6eRequest request, Current __current) throws KKException;

    void getSessionInfo_async(AMD_MessageSession_getSessionInfo __cb, GetSessionInfoRequest request, Current __current) throws KKException;

    /**
     * getSessionList2 reuses GetSessionListRequest, the same request type as getSessionList, yet
     * answers through its own AMD_MessageSession_getSessionList2 callback.
     */
    void getSessionList2_async(AMD_MessageSession_getSessionList2 __cb, GetSessionListRequest request, Current __current) throws KKException;

    /**
     * The request type is GetSessionList6eRequestNew, with its suffixes in a different order from
     * the method name, unlike GetSessionListRequestNew for getSessionListNew.
     */
    void getSessionListNew6e_async(AMD_MessageSession_getSessionListNew6e __cb, GetSessionList6eRequestNew request, Current __current) throws KKException;

    void getSessionListNew_async(AMD_MessageSession_getSessionListNew __cb, GetSessionListRequestNew request, Current __current) throws KKException;

    void getSessionList_async(AMD_MessageSession_getSessionList __cb, GetSessionListRequest request, Current __current) throws KKException;

    void getSessionMember_async(AMD_MessageSession_getSessionMember __cb, GetSessionMemberRequest request, Current __current) throws KKException;

    void getSessionMessage6e_async(AMD_MessageSession_getSessionMessage6e __cb, GetSessionMessage6eRequest request, Current __current) throws KKException;

    /**
     * getSessionMessagePage has its own request type, distinct from those of getSessionMessage6e
     * and getSessionMessage.
     */
    void getSessionMessagePage_async(AMD_MessageSession_getSessionMessagePage __cb, GetSessionMessagePageRequest request, Current __current) throws KKException;

    void getSessionMessage_async(AMD_MessageSession_getSessionMessage __cb, GetSessionMessageRequest request, Current __current) throws KKException;

    void queryCustomEmoji_async(AMD_MessageSession_queryCustomEmoji __cb, QueryCustomEmojiRequest request, Current __current) throws KKException;

    void readSessionMessage_async(AMD_MessageSession_readSessionMessage __cb, ReadSessionMessageRequest request, Current __current) throws KKException;

    void removeCustomEmoji_async(AMD_MessageSession_removeCustomEmoji __cb, RemoveCustomEmojiRequest request, Current __current) throws KKException;

    void resetAutoReply_async(AMD_MessageSession_resetAutoReply __cb, ResetAutoReplyRequest request, Current __current) throws KKException;

    void saveCustomEmoji_async(AMD_MessageSession_saveCustomEmoji __cb, SaveCustomEmojiRequest request, Current __current) throws KKException;

    void searchMessageReport_async(AMD_MessageSession_searchMessageReport __cb, SearchMessageReportRequest request, Current __current) throws KKException;

    void sendMessageForServer_async(AMD_MessageSession_sendMessageForServer __cb, SendMessageForServerRequest request, Current __current) throws KKException;

    /**
     * sendMessageReport6 and sendMessageReport share SendMessageReportRequest while keeping
     * separate callbacks, so one request value can be handed to either.
     */
    void sendMessageReport6_async(AMD_MessageSession_sendMessageReport6 __cb, SendMessageReportRequest request, Current __current) throws KKException;

    void sendMessageReport_async(AMD_MessageSession_sendMessageReport __cb, SendMessageReportRequest request, Current __current) throws KKException;

    void setSessionConfig_async(AMD_MessageSession_setSessionConfig __cb, SetSessionConfigRequest request, Current __current) throws KKException;

    void setTopSession_async(AMD_MessageSession_setTopSession __cb, SetTopSessionRequest request, Current __current) throws KKException;

    /**
     * The custom-emoji operations (save, remove, sort, query, list) and the package operations
     * (get, sub, unsub, sync) each have their own request type.
     */
    void sortCustomEmoji_async(AMD_MessageSession_sortCustomEmoji __cb, SortCustomEmojiRequest request, Current __current) throws KKException;

    void subEmojiPackage_async(AMD_MessageSession_subEmojiPackage __cb, SubEmojiPackageRequest request, Current __current) throws KKException;

    /**
     * switchMessageOff and switchMessageOn are separate operations with separate requests rather
     * than one method taking a flag.
     */
    void switchMessageOff_async(AMD_MessageSession_switchMessageOff __cb, SwitchMessageOffRequest request, Current __current) throws KKException;

    void switchMessageOn_async(AMD_MessageSession_switchMessageOn __cb, SwitchMessageOnRequest request, Current __current) throws KKException;

    void syncEmojiPackage_async(AMD_MessageSession_syncEmojiPackage __cb, SyncEmojiPackageRequest request, Current __current) throws KKException;

    /**
     * Current is always the last argument, after the request.
     */
    void unsubEmojiPackage_async(AMD_MessageSession_unsubEmojiPackage __cb, UnsubEmojiPackageRequest request, Current __current) throws KKException;
}
