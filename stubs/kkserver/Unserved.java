/*
 * Stand-in for the KK server's service skeletons: one base servant per KK interface that refuses
 * every operation with KKException(-1, "<op> is not served by the stand-in"). The servants of the
 * stand-in (package kkserver) extend these and override the operations the app calls.
 * Generated from the KK _*Operations interfaces.
 */
package kkserver;

/** Base servants: every operation refused until a subclass serves it. */
public final class Unserved {
    private Unserved() {
    }

    static KK.KKException refuse(String op) {
        return new KK.KKException(-1, op + " is not served by the stand-in");
    }

    public abstract static class AppManager extends KK._AppManagerDisp {
        public void downloadAppPackage_async(KK.AMD_AppManager_downloadAppPackage a0, KK.DownloadAppPackageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppManager.downloadAppPackage"));
        }
        public void getAppLogo_async(KK.AMD_AppManager_getAppLogo a0, KK.GetAppLogoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppManager.getAppLogo"));
        }
        public void getAppLogoBatch_async(KK.AMD_AppManager_getAppLogoBatch a0, KK.GetAppLogoBatchRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppManager.getAppLogoBatch"));
        }
        public void getUserAppList_async(KK.AMD_AppManager_getUserAppList a0, KK.GetAppListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppManager.getUserAppList"));
        }
        public void getUserAppList6_async(KK.AMD_AppManager_getUserAppList6 a0, KK.GetAppListRequest6 a1, Ice.Current current) {
            a0.ice_exception(refuse("AppManager.getUserAppList6"));
        }
        public void queryAppCategory_async(KK.AMD_AppManager_queryAppCategory a0, KK.QueryAppCategoryRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppManager.queryAppCategory"));
        }
        public void queryAppInfo_async(KK.AMD_AppManager_queryAppInfo a0, KK.QueryAppInfoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppManager.queryAppInfo"));
        }
        public void queryAppInfo6_async(KK.AMD_AppManager_queryAppInfo6 a0, KK.QueryAppInfoRequest6 a1, Ice.Current current) {
            a0.ice_exception(refuse("AppManager.queryAppInfo6"));
        }
        public void queryAppInfo6e_async(KK.AMD_AppManager_queryAppInfo6e a0, KK.QueryAppInfoRequest6e a1, Ice.Current current) {
            a0.ice_exception(refuse("AppManager.queryAppInfo6e"));
        }
        public void queryAppPackage_async(KK.AMD_AppManager_queryAppPackage a0, KK.QueryAppPackageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppManager.queryAppPackage"));
        }
    }

    public abstract static class AppMessageManager extends KK._AppMessageManagerDisp {
        public void getOfflineMessage_async(KK.AMD_AppMessageManager_getOfflineMessage a0, KK.GetOfflineMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppMessageManager.getOfflineMessage"));
        }
        public void pushAppBadge_async(KK.AMD_AppMessageManager_pushAppBadge a0, KK.PushAppBadgeRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppMessageManager.pushAppBadge"));
        }
        public void pushAppMessage_async(KK.AMD_AppMessageManager_pushAppMessage a0, KK.PushAppMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppMessageManager.pushAppMessage"));
        }
        public void pushUserMessage_async(KK.AMD_AppMessageManager_pushUserMessage a0, KK.PushUserMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppMessageManager.pushUserMessage"));
        }
        public void readAppMessage_async(KK.AMD_AppMessageManager_readAppMessage a0, KK.ReadAppMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppMessageManager.readAppMessage"));
        }
        public void readOfflineMessage_async(KK.AMD_AppMessageManager_readOfflineMessage a0, KK.ReadOfflineMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppMessageManager.readOfflineMessage"));
        }
        public void sendAppMessage_async(KK.AMD_AppMessageManager_sendAppMessage a0, KK.SendAppMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppMessageManager.sendAppMessage"));
        }
        public void sendAppMessageNew_async(KK.AMD_AppMessageManager_sendAppMessageNew a0, KK.SendAppMessageNewRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("AppMessageManager.sendAppMessageNew"));
        }
    }

    public abstract static class BroadcastMessage extends KK._BroadcastMessageDisp {
        public void getBroadcastReceiver_async(KK.AMD_BroadcastMessage_getBroadcastReceiver a0, KK.GetBroadcastReceiverRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("BroadcastMessage.getBroadcastReceiver"));
        }
        public void readBroadcast_async(KK.AMD_BroadcastMessage_readBroadcast a0, KK.ReadBroadcastRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("BroadcastMessage.readBroadcast"));
        }
        public void sendBroadcast_async(KK.AMD_BroadcastMessage_sendBroadcast a0, KK.SendBroadcastRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("BroadcastMessage.sendBroadcast"));
        }
        public void sendBroadcast6e_async(KK.AMD_BroadcastMessage_sendBroadcast6e a0, KK.SendBroadcast6eRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("BroadcastMessage.sendBroadcast6e"));
        }
    }

    public abstract static class DepartmentManager extends KK._DepartmentManagerDisp {
        public void getDepartmentCategoryList_async(KK.AMD_DepartmentManager_getDepartmentCategoryList a0, KK.GetDepartmentCategoryListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DepartmentManager.getDepartmentCategoryList"));
        }
        public void getDepartmentInfo_async(KK.AMD_DepartmentManager_getDepartmentInfo a0, KK.GetDepartmentInfoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DepartmentManager.getDepartmentInfo"));
        }
        public void getDepartmentInfo6_async(KK.AMD_DepartmentManager_getDepartmentInfo6 a0, KK.GetDepartmentInfoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DepartmentManager.getDepartmentInfo6"));
        }
        public void getDepartmentList_async(KK.AMD_DepartmentManager_getDepartmentList a0, KK.GetDepartmentListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DepartmentManager.getDepartmentList"));
        }
        public void getDepartmentList6_async(KK.AMD_DepartmentManager_getDepartmentList6 a0, KK.GetDepartmentListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DepartmentManager.getDepartmentList6"));
        }
        public void getDepartmentMember_async(KK.AMD_DepartmentManager_getDepartmentMember a0, KK.GetDepartmentMemberRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DepartmentManager.getDepartmentMember"));
        }
        public void getDepartmentMember6_async(KK.AMD_DepartmentManager_getDepartmentMember6 a0, KK.GetDepartmentMemberRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DepartmentManager.getDepartmentMember6"));
        }
        public void getDepartmentVisible_async(KK.AMD_DepartmentManager_getDepartmentVisible a0, KK.GetDepartmentVisibleRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DepartmentManager.getDepartmentVisible"));
        }
        public void getUserDepartment_async(KK.AMD_DepartmentManager_getUserDepartment a0, KK.GetUserDepartmentRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DepartmentManager.getUserDepartment"));
        }
        public void getUserDepartment6_async(KK.AMD_DepartmentManager_getUserDepartment6 a0, KK.GetUserDepartmentRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DepartmentManager.getUserDepartment6"));
        }
        public void syncOrgUser_async(KK.AMD_DepartmentManager_syncOrgUser a0, KK.SyncOrgUserRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DepartmentManager.syncOrgUser"));
        }
    }

    public abstract static class DeviceManager extends KK._DeviceManagerDisp {
        public void applyActiveCode_async(KK.AMD_DeviceManager_applyActiveCode a0, KK.ApplyActiveCodeRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.applyActiveCode"));
        }
        public void bindDevice2User_async(KK.AMD_DeviceManager_bindDevice2User a0, KK.BindDevice2UserRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.bindDevice2User"));
        }
        public void controlDevice_async(KK.AMD_DeviceManager_controlDevice a0, KK.ControlDeviceRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.controlDevice"));
        }
        public void deviceLocate_async(KK.AMD_DeviceManager_deviceLocate a0, KK.DeviceLocateRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.deviceLocate"));
        }
        public void exRegisterDevice_async(KK.AMD_DeviceManager_exRegisterDevice a0, KK.ExRegisterDeviceRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.exRegisterDevice"));
        }
        public void expRegisterDevice_async(KK.AMD_DeviceManager_expRegisterDevice a0, KK.ExpRegisterDeviceRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.expRegisterDevice"));
        }
        public void getDeviceBindUsers_async(KK.AMD_DeviceManager_getDeviceBindUsers a0, KK.GetDeviceBindUsersRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.getDeviceBindUsers"));
        }
        public void getDeviceInfo_async(KK.AMD_DeviceManager_getDeviceInfo a0, KK.GetDeviceInfoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.getDeviceInfo"));
        }
        public void getDeviceState_async(KK.AMD_DeviceManager_getDeviceState a0, KK.GetDeviceStateRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.getDeviceState"));
        }
        public void getDeviceState6_async(KK.AMD_DeviceManager_getDeviceState6 a0, KK.GetDeviceState6Request a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.getDeviceState6"));
        }
        public void keepAlive_async(KK.AMD_DeviceManager_keepAlive a0, KK.KeepAliveRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.keepAlive"));
        }
        public void registerDevice_async(KK.AMD_DeviceManager_registerDevice a0, KK.RegisterDeviceRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.registerDevice"));
        }
        public void registerDeviceAndBind_async(KK.AMD_DeviceManager_registerDeviceAndBind a0, KK.RegisterDeviceAndBindRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.registerDeviceAndBind"));
        }
        public void setApnsToken_async(KK.AMD_DeviceManager_setApnsToken a0, KK.SetApnsTokenRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.setApnsToken"));
        }
        public void setDeviceState6_async(KK.AMD_DeviceManager_setDeviceState6 a0, KK.SetDeviceEraseBitRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.setDeviceState6"));
        }
        public void updateCert_async(KK.AMD_DeviceManager_updateCert a0, KK.UpdateCertRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceManager.updateCert"));
        }
    }

    public abstract static class DeviceSession extends KK._DeviceSessionDisp {
        public void setCallback_async(KK.AMD_DeviceSession_setCallback a0, KK.DeviceCallbackPrx a1, Ice.Current current) {
            a0.ice_exception(refuse("DeviceSession.setCallback"));
        }
    }

    public abstract static class GroupMessage extends KK._GroupMessageDisp {
        public void addGroupAdmin_async(KK.AMD_GroupMessage_addGroupAdmin a0, KK.AddGroupAdminRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.addGroupAdmin"));
        }
        public void addGroupMember_async(KK.AMD_GroupMessage_addGroupMember a0, KK.AddGroupMemberRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.addGroupMember"));
        }
        public void agreeApply_async(KK.AMD_GroupMessage_agreeApply a0, KK.AgreeApplyRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.agreeApply"));
        }
        public void applyJoinGroup_async(KK.AMD_GroupMessage_applyJoinGroup a0, KK.ApplyJoinGroupRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.applyJoinGroup"));
        }
        public void cancelGroupAdmin_async(KK.AMD_GroupMessage_cancelGroupAdmin a0, KK.CancelGroupAdminRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.cancelGroupAdmin"));
        }
        public void createGroup6_async(KK.AMD_GroupMessage_createGroup6 a0, KK.CreateGroup6Request a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.createGroup6"));
        }
        public void createGroup_async(KK.AMD_GroupMessage_createGroup a0, KK.CreateGroupRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.createGroup"));
        }
        public void createOrModifyGroupForConsole_async(KK.AMD_GroupMessage_createOrModifyGroupForConsole a0, KK.CreateOrModifyGroupForConsoleRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.createOrModifyGroupForConsole"));
        }
        public void deleteGroupMember_async(KK.AMD_GroupMessage_deleteGroupMember a0, KK.DeleteGroupMemberRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.deleteGroupMember"));
        }
        public void deleteGroup_async(KK.AMD_GroupMessage_deleteGroup a0, KK.DeleteGroupRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.deleteGroup"));
        }
        public void denyApply_async(KK.AMD_GroupMessage_denyApply a0, KK.DenyApplyRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.denyApply"));
        }
        public void getGroupInfo6_async(KK.AMD_GroupMessage_getGroupInfo6 a0, KK.GetGroupInfo6Request a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.getGroupInfo6"));
        }
        public void getGroupInfoByBiz_async(KK.AMD_GroupMessage_getGroupInfoByBiz a0, KK.GetGroupInfoByBizRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.getGroupInfoByBiz"));
        }
        public void getGroupInfo_async(KK.AMD_GroupMessage_getGroupInfo a0, KK.GetGroupInfoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.getGroupInfo"));
        }
        public void getGroupMember_async(KK.AMD_GroupMessage_getGroupMember a0, KK.GetGroupMemberRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.getGroupMember"));
        }
        public void getGroupMessagePage_async(KK.AMD_GroupMessage_getGroupMessagePage a0, KK.GetGroupMessagePageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.getGroupMessagePage"));
        }
        public void getGroupPerson_async(KK.AMD_GroupMessage_getGroupPerson a0, KK.GetGroupPersonRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.getGroupPerson"));
        }
        public void getGroupUser_async(KK.AMD_GroupMessage_getGroupUser a0, KK.GetGroupUserRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.getGroupUser"));
        }
        public void getHistoryMessage_async(KK.AMD_GroupMessage_getHistoryMessage a0, KK.GetGroupMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.getHistoryMessage"));
        }
        public void getUserGroup6_async(KK.AMD_GroupMessage_getUserGroup6 a0, KK.GetUserGroupRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.getUserGroup6"));
        }
        public void getUserGroup_async(KK.AMD_GroupMessage_getUserGroup a0, KK.GetUserGroupRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.getUserGroup"));
        }
        public void modifyGroupInfo6_async(KK.AMD_GroupMessage_modifyGroupInfo6 a0, KK.ModifyGroupInfo6Request a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.modifyGroupInfo6"));
        }
        public void modifyGroupInfo_async(KK.AMD_GroupMessage_modifyGroupInfo a0, KK.ModifyGroupInfoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.modifyGroupInfo"));
        }
        public void readGroupMessage_async(KK.AMD_GroupMessage_readGroupMessage a0, KK.ReadGroupMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.readGroupMessage"));
        }
        public void searchGroup_async(KK.AMD_GroupMessage_searchGroup a0, KK.SearchGroupRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.searchGroup"));
        }
        public void sendGroupMsg6e_async(KK.AMD_GroupMessage_sendGroupMsg6e a0, KK.SendGroupMsg6eRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.sendGroupMsg6e"));
        }
        public void sendGroupMsg_async(KK.AMD_GroupMessage_sendGroupMsg a0, KK.SendGroupMsgRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.sendGroupMsg"));
        }
        public void updateGroupInfo_async(KK.AMD_GroupMessage_updateGroupInfo a0, KK.UpdateGroupInfoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.updateGroupInfo"));
        }
        public void userJoinGroup_async(KK.AMD_GroupMessage_userJoinGroup a0, KK.UserJoinGroupRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.userJoinGroup"));
        }
        public void userQuitGroup_async(KK.AMD_GroupMessage_userQuitGroup a0, KK.UserQuitGroupRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("GroupMessage.userQuitGroup"));
        }
    }

    public abstract static class Kan extends KK._KanDisp {
        public void cancelKan_async(KK.AMD_Kan_cancelKan a0, KK.CancelKanRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.cancelKan"));
        }
        public void createKan_async(KK.AMD_Kan_createKan a0, KK.CreateKanRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.createKan"));
        }
        public void deleteKanComment_async(KK.AMD_Kan_deleteKanComment a0, KK.DeleteKanCommentRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.deleteKanComment"));
        }
        public void getKanCommentList_async(KK.AMD_Kan_getKanCommentList a0, KK.GetKanCommentListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.getKanCommentList"));
        }
        public void getKanList_async(KK.AMD_Kan_getKanList a0, KK.GetKanListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.getKanList"));
        }
        public void getKanListByIds_async(KK.AMD_Kan_getKanListByIds a0, KK.GetKanListByIdsRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.getKanListByIds"));
        }
        public void getKanMemberIdList_async(KK.AMD_Kan_getKanMemberIdList a0, KK.GetKanMemberIdListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.getKanMemberIdList"));
        }
        public void getKanReportList_async(KK.AMD_Kan_getKanReportList a0, KK.GetKanReportListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.getKanReportList"));
        }
        public void getKanReportUnreadCount_async(KK.AMD_Kan_getKanReportUnreadCount a0, KK.GetKanReportUnreadCountRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.getKanReportUnreadCount"));
        }
        public void getLastUnconfirmedKanForShow_async(KK.AMD_Kan_getLastUnconfirmedKanForShow a0, KK.GetLastUnconfirmedKanForShowRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.getLastUnconfirmedKanForShow"));
        }
        public void getUserUnreadKanCommentList_async(KK.AMD_Kan_getUserUnreadKanCommentList a0, KK.GetUserUnreadKanCommentListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.getUserUnreadKanCommentList"));
        }
        public void ingoreKanConfirmNotify_async(KK.AMD_Kan_ingoreKanConfirmNotify a0, KK.IngoreKanConfirmNotifyRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.ingoreKanConfirmNotify"));
        }
        public void markKanCommentReadState_async(KK.AMD_Kan_markKanCommentReadState a0, KK.MarkKanCommentReadStateRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.markKanCommentReadState"));
        }
        public void markKanConfirmState_async(KK.AMD_Kan_markKanConfirmState a0, KK.MarkKanConfirmStateRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.markKanConfirmState"));
        }
        public void modifyKan_async(KK.AMD_Kan_modifyKan a0, KK.ModifyKanRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.modifyKan"));
        }
        public void modifyKanContent_async(KK.AMD_Kan_modifyKanContent a0, KK.ModifyKanContentRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.modifyKanContent"));
        }
        public void modifyKanReceivers_async(KK.AMD_Kan_modifyKanReceivers a0, KK.ModifyKanReceiversRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.modifyKanReceivers"));
        }
        public void promptKanConfrim_async(KK.AMD_Kan_promptKanConfrim a0, KK.PromptKanConfrimRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.promptKanConfrim"));
        }
        public void sendKanComment_async(KK.AMD_Kan_sendKanComment a0, KK.SendKanCommentRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("Kan.sendKanComment"));
        }
    }

    public abstract static class MessageSession extends KK._MessageSessionDisp {
        public void cancelMessageByAdmin_async(KK.AMD_MessageSession_cancelMessageByAdmin a0, KK.CancelMessageByAdminRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.cancelMessageByAdmin"));
        }
        public void cancelMessage_async(KK.AMD_MessageSession_cancelMessage a0, KK.CancelMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.cancelMessage"));
        }
        public void cancelTopSession_async(KK.AMD_MessageSession_cancelTopSession a0, KK.CancelTopSessionRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.cancelTopSession"));
        }
        public void forbidAutoReply_async(KK.AMD_MessageSession_forbidAutoReply a0, KK.ForbidAutoReplyRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.forbidAutoReply"));
        }
        public void getCustomEmojiList_async(KK.AMD_MessageSession_getCustomEmojiList a0, KK.GetCustomEmojiListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getCustomEmojiList"));
        }
        public void getEmojiPackage_async(KK.AMD_MessageSession_getEmojiPackage a0, KK.GetEmojiPackageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getEmojiPackage"));
        }
        public void getEmojisFromPackage_async(KK.AMD_MessageSession_getEmojisFromPackage a0, KK.GetEmojisFromPackageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getEmojisFromPackage"));
        }
        public void getHistoryMessage_async(KK.AMD_MessageSession_getHistoryMessage a0, KK.GetHistoryMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getHistoryMessage"));
        }
        public void getIMFileHis_async(KK.AMD_MessageSession_getIMFileHis a0, KK.GetIMFileHisRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getIMFileHis"));
        }
        public void getIMFileList_async(KK.AMD_MessageSession_getIMFileList a0, KK.GetIMFileListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getIMFileList"));
        }
        public void getMessage6e_async(KK.AMD_MessageSession_getMessage6e a0, KK.GetMessage6eRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getMessage6e"));
        }
        public void getMessageReport6_async(KK.AMD_MessageSession_getMessageReport6 a0, KK.GetMessageReportRequest6 a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getMessageReport6"));
        }
        public void getMessageReport_async(KK.AMD_MessageSession_getMessageReport a0, KK.GetMessageReportRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getMessageReport"));
        }
        public void getMessage_async(KK.AMD_MessageSession_getMessage a0, KK.GetMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getMessage"));
        }
        public void getMsgReportUnReadCount_async(KK.AMD_MessageSession_getMsgReportUnReadCount a0, KK.GetMsgReportUnReadCountRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getMsgReportUnReadCount"));
        }
        public void getSessionConfig_async(KK.AMD_MessageSession_getSessionConfig a0, KK.GetSessionConfigRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getSessionConfig"));
        }
        public void getSessionInfo6_async(KK.AMD_MessageSession_getSessionInfo6 a0, KK.GetSessionInfoRequest6 a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getSessionInfo6"));
        }
        public void getSessionInfo6e_async(KK.AMD_MessageSession_getSessionInfo6e a0, KK.GetSessionInfo6eRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getSessionInfo6e"));
        }
        public void getSessionInfoNew6e_async(KK.AMD_MessageSession_getSessionInfoNew6e a0, KK.GetSessionInfoNew6eRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getSessionInfoNew6e"));
        }
        public void getSessionInfo_async(KK.AMD_MessageSession_getSessionInfo a0, KK.GetSessionInfoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getSessionInfo"));
        }
        public void getSessionList2_async(KK.AMD_MessageSession_getSessionList2 a0, KK.GetSessionListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getSessionList2"));
        }
        public void getSessionListNew6e_async(KK.AMD_MessageSession_getSessionListNew6e a0, KK.GetSessionList6eRequestNew a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getSessionListNew6e"));
        }
        public void getSessionListNew_async(KK.AMD_MessageSession_getSessionListNew a0, KK.GetSessionListRequestNew a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getSessionListNew"));
        }
        public void getSessionList_async(KK.AMD_MessageSession_getSessionList a0, KK.GetSessionListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getSessionList"));
        }
        public void getSessionMember_async(KK.AMD_MessageSession_getSessionMember a0, KK.GetSessionMemberRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getSessionMember"));
        }
        public void getSessionMessage6e_async(KK.AMD_MessageSession_getSessionMessage6e a0, KK.GetSessionMessage6eRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getSessionMessage6e"));
        }
        public void getSessionMessagePage_async(KK.AMD_MessageSession_getSessionMessagePage a0, KK.GetSessionMessagePageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getSessionMessagePage"));
        }
        public void getSessionMessage_async(KK.AMD_MessageSession_getSessionMessage a0, KK.GetSessionMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.getSessionMessage"));
        }
        public void queryCustomEmoji_async(KK.AMD_MessageSession_queryCustomEmoji a0, KK.QueryCustomEmojiRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.queryCustomEmoji"));
        }
        public void readSessionMessage_async(KK.AMD_MessageSession_readSessionMessage a0, KK.ReadSessionMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.readSessionMessage"));
        }
        public void removeCustomEmoji_async(KK.AMD_MessageSession_removeCustomEmoji a0, KK.RemoveCustomEmojiRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.removeCustomEmoji"));
        }
        public void resetAutoReply_async(KK.AMD_MessageSession_resetAutoReply a0, KK.ResetAutoReplyRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.resetAutoReply"));
        }
        public void saveCustomEmoji_async(KK.AMD_MessageSession_saveCustomEmoji a0, KK.SaveCustomEmojiRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.saveCustomEmoji"));
        }
        public void searchMessageReport_async(KK.AMD_MessageSession_searchMessageReport a0, KK.SearchMessageReportRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.searchMessageReport"));
        }
        public void sendMessageForServer_async(KK.AMD_MessageSession_sendMessageForServer a0, KK.SendMessageForServerRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.sendMessageForServer"));
        }
        public void sendMessageReport6_async(KK.AMD_MessageSession_sendMessageReport6 a0, KK.SendMessageReportRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.sendMessageReport6"));
        }
        public void sendMessageReport_async(KK.AMD_MessageSession_sendMessageReport a0, KK.SendMessageReportRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.sendMessageReport"));
        }
        public void setSessionConfig_async(KK.AMD_MessageSession_setSessionConfig a0, KK.SetSessionConfigRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.setSessionConfig"));
        }
        public void setTopSession_async(KK.AMD_MessageSession_setTopSession a0, KK.SetTopSessionRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.setTopSession"));
        }
        public void sortCustomEmoji_async(KK.AMD_MessageSession_sortCustomEmoji a0, KK.SortCustomEmojiRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.sortCustomEmoji"));
        }
        public void subEmojiPackage_async(KK.AMD_MessageSession_subEmojiPackage a0, KK.SubEmojiPackageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.subEmojiPackage"));
        }
        public void switchMessageOff_async(KK.AMD_MessageSession_switchMessageOff a0, KK.SwitchMessageOffRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.switchMessageOff"));
        }
        public void switchMessageOn_async(KK.AMD_MessageSession_switchMessageOn a0, KK.SwitchMessageOnRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.switchMessageOn"));
        }
        public void syncEmojiPackage_async(KK.AMD_MessageSession_syncEmojiPackage a0, KK.SyncEmojiPackageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.syncEmojiPackage"));
        }
        public void unsubEmojiPackage_async(KK.AMD_MessageSession_unsubEmojiPackage a0, KK.UnsubEmojiPackageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("MessageSession.unsubEmojiPackage"));
        }
    }

    public abstract static class P2PMessage extends KK._P2PMessageDisp {
        public void addBlackList_async(KK.AMD_P2PMessage_addBlackList a0, KK.AddBlackListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("P2PMessage.addBlackList"));
        }
        public void addContact_async(KK.AMD_P2PMessage_addContact a0, KK.AddContactRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("P2PMessage.addContact"));
        }
        public void cancelBlackList_async(KK.AMD_P2PMessage_cancelBlackList a0, KK.CancelBlackListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("P2PMessage.cancelBlackList"));
        }
        public void delContact_async(KK.AMD_P2PMessage_delContact a0, KK.DelContactRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("P2PMessage.delContact"));
        }
        public void getContact_async(KK.AMD_P2PMessage_getContact a0, KK.GetContactRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("P2PMessage.getContact"));
        }
        public void getHistoryMessage_async(KK.AMD_P2PMessage_getHistoryMessage a0, KK.GetUserMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("P2PMessage.getHistoryMessage"));
        }
        public void readUserMessage_async(KK.AMD_P2PMessage_readUserMessage a0, KK.ReadUserMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("P2PMessage.readUserMessage"));
        }
        public void sendUserMessage_async(KK.AMD_P2PMessage_sendUserMessage a0, KK.SendUserMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("P2PMessage.sendUserMessage"));
        }
        public void sendUserMessage6e_async(KK.AMD_P2PMessage_sendUserMessage6e a0, KK.SendUserMessage6eRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("P2PMessage.sendUserMessage6e"));
        }
    }

    public abstract static class PublicService extends KK._PublicServiceDisp {
        public void syncService_async(KK.AMD_PublicService_syncService a0, KK.SyncServiceRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.syncService"));
        }
        public void getSubService_async(KK.AMD_PublicService_getSubService a0, KK.GetSubServiceRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.getSubService"));
        }
        public void getServiceDetail_async(KK.AMD_PublicService_getServiceDetail a0, KK.GetServiceDetailRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.getServiceDetail"));
        }
        public void subService_async(KK.AMD_PublicService_subService a0, KK.SubServiceRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.subService"));
        }
        public void unSubService_async(KK.AMD_PublicService_unSubService a0, KK.UnSubServiceRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.unSubService"));
        }
        public void getServiceMenu_async(KK.AMD_PublicService_getServiceMenu a0, KK.GetServiceMenuRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.getServiceMenu"));
        }
        public void readServiceMessage_async(KK.AMD_PublicService_readServiceMessage a0, KK.ReadServiceMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.readServiceMessage"));
        }
        public void sendServiceMessage_async(KK.AMD_PublicService_sendServiceMessage a0, KK.SendServiceMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.sendServiceMessage"));
        }
        public void sendServiceMessage6e_async(KK.AMD_PublicService_sendServiceMessage6e a0, KK.SendServiceMessage6eRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.sendServiceMessage6e"));
        }
        public void pushServiceMessage_async(KK.AMD_PublicService_pushServiceMessage a0, KK.PushServiceMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.pushServiceMessage"));
        }
        public void pushServiceMessage6e_async(KK.AMD_PublicService_pushServiceMessage6e a0, KK.PushServiceMessage6eRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.pushServiceMessage6e"));
        }
        public void cancelServiceMessage_async(KK.AMD_PublicService_cancelServiceMessage a0, KK.CancelServiceMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.cancelServiceMessage"));
        }
        public void setMessageSwitch_async(KK.AMD_PublicService_setMessageSwitch a0, KK.SetMessageSwitchRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.setMessageSwitch"));
        }
        public void setTopSession_async(KK.AMD_PublicService_setTopSession a0, KK.SetServiceTopRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.setTopSession"));
        }
        public void cancelTopSession_async(KK.AMD_PublicService_cancelTopSession a0, KK.CancelServiceTopRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.cancelTopSession"));
        }
        public void queryServiceSession_async(KK.AMD_PublicService_queryServiceSession a0, KK.QueryServiceSessionRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.queryServiceSession"));
        }
        public void getServiceSessionList_async(KK.AMD_PublicService_getServiceSessionList a0, KK.GetServiceSessionListRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.getServiceSessionList"));
        }
        public void getHistoryMessage_async(KK.AMD_PublicService_getHistoryMessage a0, KK.GetServiceMessageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("PublicService.getHistoryMessage"));
        }
    }

    public abstract static class ResourceTransfer extends KK._ResourceTransferDisp {
        public void BeginQuickUpload_async(KK.AMD_ResourceTransfer_BeginQuickUpload a0, KK.BeginQuickUploadRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.BeginQuickUpload"));
        }
        public void EndQuickUpload_async(KK.AMD_ResourceTransfer_EndQuickUpload a0, KK.EndQuickUploadRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.EndQuickUpload"));
        }
        public void batchCheckResValid_async(KK.AMD_ResourceTransfer_batchCheckResValid a0, KK.BatchCheckResValidRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.batchCheckResValid"));
        }
        public void checkResValid_async(KK.AMD_ResourceTransfer_checkResValid a0, KK.CheckResValidRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.checkResValid"));
        }
        public void copyResources_async(KK.AMD_ResourceTransfer_copyResources a0, KK.CopyResourcesRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.copyResources"));
        }
        public void createResDownTask_async(KK.AMD_ResourceTransfer_createResDownTask a0, KK.CreateResDownTaskRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.createResDownTask"));
        }
        public void createResDownTask6_async(KK.AMD_ResourceTransfer_createResDownTask6 a0, KK.CreateResDownTaskRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.createResDownTask6"));
        }
        public void createResUpTask_async(KK.AMD_ResourceTransfer_createResUpTask a0, KK.CreateResUpTaskRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.createResUpTask"));
        }
        public void createResUpTask6_async(KK.AMD_ResourceTransfer_createResUpTask6 a0, KK.CreateResUpTask6Request a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.createResUpTask6"));
        }
        public void directDownload_async(KK.AMD_ResourceTransfer_directDownload a0, KK.DirectDownloadRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.directDownload"));
        }
        public void directUpload_async(KK.AMD_ResourceTransfer_directUpload a0, KK.DirectUploadRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.directUpload"));
        }
        public void downRes6_async(KK.AMD_ResourceTransfer_downRes6 a0, KK.DownRes6Request a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.downRes6"));
        }
        public void downRes_async(KK.AMD_ResourceTransfer_downRes a0, KK.DownResRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.downRes"));
        }
        public void endResDownTask_async(KK.AMD_ResourceTransfer_endResDownTask a0, KK.EndResDownTaskRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.endResDownTask"));
        }
        public void endResDownTask6_async(KK.AMD_ResourceTransfer_endResDownTask6 a0, KK.EndResDownTaskRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.endResDownTask6"));
        }
        public void endResUpTask_async(KK.AMD_ResourceTransfer_endResUpTask a0, KK.EndResUpTaskRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.endResUpTask"));
        }
        public void endResUpTask6_async(KK.AMD_ResourceTransfer_endResUpTask6 a0, KK.EndResUpTaskRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.endResUpTask6"));
        }
        public void getFileServerInfo_async(KK.AMD_ResourceTransfer_getFileServerInfo a0, KK.GetFileServerInfoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.getFileServerInfo"));
        }
        public void uploadRes_async(KK.AMD_ResourceTransfer_uploadRes a0, KK.UpResRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.uploadRes"));
        }
        public void uploadRes6_async(KK.AMD_ResourceTransfer_uploadRes6 a0, KK.UpRes6Request a1, Ice.Current current) {
            a0.ice_exception(refuse("ResourceTransfer.uploadRes6"));
        }
    }

    public abstract static class SystemRouter extends KK._SystemRouterDisp {
        public void getCorpInfo_async(KK.AMD_SystemRouter_getCorpInfo a0, KK.GetCorpInfoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("SystemRouter.getCorpInfo"));
        }
        public void getCorpInfoNew_async(KK.AMD_SystemRouter_getCorpInfoNew a0, KK.GetCorpInfoNewRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("SystemRouter.getCorpInfoNew"));
        }
        public void getCorpUrl_async(KK.AMD_SystemRouter_getCorpUrl a0, KK.GetCorpUrlRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("SystemRouter.getCorpUrl"));
        }
        public void getCorpUrlNew_async(KK.AMD_SystemRouter_getCorpUrlNew a0, KK.GetCorpUrlRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("SystemRouter.getCorpUrlNew"));
        }
        public void getSystemConfig_async(KK.AMD_SystemRouter_getSystemConfig a0, KK.GetSystemConfigRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("SystemRouter.getSystemConfig"));
        }
    }

    public abstract static class SystemStat extends KK._SystemStatDisp {
        public void notifyUserLogin(java.lang.String a0, Ice.Current current) {
            throw new Ice.OperationNotExistException();
        }
        public void notifyUserLogout(java.lang.String a0, Ice.Current current) {
            throw new Ice.OperationNotExistException();
        }
        public void notifyDeviceControl(java.lang.String a0, KK.DeviceAction a1, Ice.Current current) {
            throw new Ice.OperationNotExistException();
        }
        public void notifyAppAction(java.lang.String a0, KK.AppAction a1, int a2, Ice.Current current) {
            throw new Ice.OperationNotExistException();
        }
        public void notifyMsgPush(java.lang.String a0, int a1, Ice.Current current) {
            throw new Ice.OperationNotExistException();
        }
        public void notifyMsgReport(java.lang.String a0, KK.AcceptType a1, int a2, Ice.Current current) {
            throw new Ice.OperationNotExistException();
        }
        public void getOnlineUser_async(KK.AMD_SystemStat_getOnlineUser a0, KK.GetOnlineUserRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("SystemStat.getOnlineUser"));
        }
        public void getOnlineUser2_async(KK.AMD_SystemStat_getOnlineUser2 a0, KK.GetOnlineUserRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("SystemStat.getOnlineUser2"));
        }
        public void getSysNotify_async(KK.AMD_SystemStat_getSysNotify a0, KK.GetSysNotifyRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("SystemStat.getSysNotify"));
        }
        public void getSysNotifyUnRead_async(KK.AMD_SystemStat_getSysNotifyUnRead a0, KK.GetSysNotifyUnReadRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("SystemStat.getSysNotifyUnRead"));
        }
        public void readSysNotify_async(KK.AMD_SystemStat_readSysNotify a0, KK.ReadSysNotifyRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("SystemStat.readSysNotify"));
        }
        public void deleteSysNofiy_async(KK.AMD_SystemStat_deleteSysNofiy a0, KK.DeleteSysNofiyRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("SystemStat.deleteSysNofiy"));
        }
        public void clearSysNofiy_async(KK.AMD_SystemStat_clearSysNofiy a0, KK.ClearSysNofiyRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("SystemStat.clearSysNofiy"));
        }
    }

    public abstract static class UserManager extends KK._UserManagerDisp {
        public void login_async(KK.AMD_UserManager_login a0, KK.LoginRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.login"));
        }
        public void loginForMP_async(KK.AMD_UserManager_loginForMP a0, KK.LoginForMPRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.loginForMP"));
        }
        public void loginForDownloadReg_async(KK.AMD_UserManager_loginForDownloadReg a0, KK.LoginForDownloadRegRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.loginForDownloadReg"));
        }
        public void logout_async(KK.AMD_UserManager_logout a0, KK.LogoutRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.logout"));
        }
        public void modifyPassword_async(KK.AMD_UserManager_modifyPassword a0, KK.ModifyPwdRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.modifyPassword"));
        }
        public void queryUserInfo_async(KK.AMD_UserManager_queryUserInfo a0, KK.QueryUserInfoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.queryUserInfo"));
        }
        public void queryUserInfoByloginName_async(KK.AMD_UserManager_queryUserInfoByloginName a0, KK.QueryUserInfoByloginNameRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.queryUserInfoByloginName"));
        }
        public void updateUserInfo_async(KK.AMD_UserManager_updateUserInfo a0, KK.UpdateUserInfoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.updateUserInfo"));
        }
        public void getUserState_async(KK.AMD_UserManager_getUserState a0, KK.GetUserStateRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.getUserState"));
        }
        public void setUserState_async(KK.AMD_UserManager_setUserState a0, KK.SetUserStateRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.setUserState"));
        }
        public void unSubscribe_async(KK.AMD_UserManager_unSubscribe a0, KK.UnSubscribeRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.unSubscribe"));
        }
        public void getUserStateAndSubscribe_async(KK.AMD_UserManager_getUserStateAndSubscribe a0, KK.GetUserStateRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.getUserStateAndSubscribe"));
        }
        public void addBuddy_async(KK.AMD_UserManager_addBuddy a0, KK.AddBuddyRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.addBuddy"));
        }
        public void delBuddy_async(KK.AMD_UserManager_delBuddy a0, KK.DelBuddyRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.delBuddy"));
        }
        public void agreeBuddy_async(KK.AMD_UserManager_agreeBuddy a0, KK.AgreeBuddyRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.agreeBuddy"));
        }
        public void queryBuddy_async(KK.AMD_UserManager_queryBuddy a0, KK.QueryBuddyRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.queryBuddy"));
        }
        public void queryUserDepartments_async(KK.AMD_UserManager_queryUserDepartments a0, KK.QueryUserDepartmentsRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.queryUserDepartments"));
        }
        public void sendCommand_async(KK.AMD_UserManager_sendCommand a0, KK.SendCommandRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.sendCommand"));
        }
        public void getUserBindDevices_async(KK.AMD_UserManager_getUserBindDevices a0, KK.GetUserBindDevicesRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.getUserBindDevices"));
        }
        public void unbindDevice_async(KK.AMD_UserManager_unbindDevice a0, KK.UnbindDeviceRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.unbindDevice"));
        }
        public void setUserConfig_async(KK.AMD_UserManager_setUserConfig a0, KK.SetUserConfigRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.setUserConfig"));
        }
        public void getUserConfig_async(KK.AMD_UserManager_getUserConfig a0, KK.GetUserConfigRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.getUserConfig"));
        }
        public void lockUser_async(KK.AMD_UserManager_lockUser a0, KK.LockUserRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.lockUser"));
        }
        public void updateLicense_async(KK.AMD_UserManager_updateLicense a0, KK.UpdateLicenseRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.updateLicense"));
        }
        public void getSsoToken_async(KK.AMD_UserManager_getSsoToken a0, KK.GetSsoTokenRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.getSsoToken"));
        }
        public void batchSetUserConfig_async(KK.AMD_UserManager_batchSetUserConfig a0, KK.BatchSetUserConfigRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.batchSetUserConfig"));
        }
        public void sendCommandForServer_async(KK.AMD_UserManager_sendCommandForServer a0, KK.SendCommandForServerRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.sendCommandForServer"));
        }
        public void addUserActionLog_async(KK.AMD_UserManager_addUserActionLog a0, KK.AddUserActionLogRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.addUserActionLog"));
        }
        public void QRCodeLogin_async(KK.AMD_UserManager_QRCodeLogin a0, KK.QRLoginRspRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.QRCodeLogin"));
        }
        public void getUserBindDevices2_async(KK.AMD_UserManager_getUserBindDevices2 a0, KK.GetUserBindDevices2Request a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.getUserBindDevices2"));
        }
        public void getLicense_async(KK.AMD_UserManager_getLicense a0, KK.GetLicenseRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.getLicense"));
        }
        public void queryUserInfoByloginName6_async(KK.AMD_UserManager_queryUserInfoByloginName6 a0, KK.QueryUserInfoByloginNameRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.queryUserInfoByloginName6"));
        }
        public void getSsoTokenForUnLoginUser_async(KK.AMD_UserManager_getSsoTokenForUnLoginUser a0, KK.GetSsoTokenForUnLoginUserRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.getSsoTokenForUnLoginUser"));
        }
        public void getSsoTokenNew_async(KK.AMD_UserManager_getSsoTokenNew a0, KK.GetSsoTokenRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.getSsoTokenNew"));
        }
        public void fingerprintSign_async(KK.AMD_UserManager_fingerprintSign a0, KK.FingerprintSignRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.fingerprintSign"));
        }
        public void getQRCodeInfo_async(KK.AMD_UserManager_getQRCodeInfo a0, KK.QRLoginReqRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.getQRCodeInfo"));
        }
        public void qrcodeBind_async(KK.AMD_UserManager_qrcodeBind a0, KK.QRCodeBindRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.qrcodeBind"));
        }
        public void searchUser_async(KK.AMD_UserManager_searchUser a0, KK.SearchUserRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.searchUser"));
        }
        public void searchUser6_async(KK.AMD_UserManager_searchUser6 a0, KK.SearchUserRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.searchUser6"));
        }
        public void setDeviceLang_async(KK.AMD_UserManager_setDeviceLang a0, KK.SetDeviceLangRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.setDeviceLang"));
        }
        public void updateUserInfo6_async(KK.AMD_UserManager_updateUserInfo6 a0, KK.UpdateUserInfoRequest6 a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.updateUserInfo6"));
        }
        public void queryUserInfo6_async(KK.AMD_UserManager_queryUserInfo6 a0, KK.QueryUserInfoRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.queryUserInfo6"));
        }
        public void userAuth_async(KK.AMD_UserManager_userAuth a0, KK.AuthRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.userAuth"));
        }
        public void getUserState6_async(KK.AMD_UserManager_getUserState6 a0, KK.GetUserStateRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.getUserState6"));
        }
        public void getUserStateC_async(KK.AMD_UserManager_getUserStateC a0, KK.GetUserStateRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.getUserStateC"));
        }
        public void ssoLogin_async(KK.AMD_UserManager_ssoLogin a0, KK.SsoLoginRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("UserManager.ssoLogin"));
        }
    }

    public abstract static class VersionManager extends KK._VersionManagerDisp {
        public void checkVersion_async(KK.AMD_VersionManager_checkVersion a0, KK.CheckVersionRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("VersionManager.checkVersion"));
        }
        public void checkVersionNew_async(KK.AMD_VersionManager_checkVersionNew a0, KK.CheckVersionNewRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("VersionManager.checkVersionNew"));
        }
        public void checkVersionNew2_async(KK.AMD_VersionManager_checkVersionNew2 a0, KK.CheckVersionNewRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("VersionManager.checkVersionNew2"));
        }
        public void downloadPackage_async(KK.AMD_VersionManager_downloadPackage a0, KK.DownloadPackageRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("VersionManager.downloadPackage"));
        }
        public void downloadPackageFinish_async(KK.AMD_VersionManager_downloadPackageFinish a0, KK.DownloadPackageFinishRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("VersionManager.downloadPackageFinish"));
        }
        public void getVersion_async(KK.AMD_VersionManager_getVersion a0, KK.GetVersionRequest a1, Ice.Current current) {
            a0.ice_exception(refuse("VersionManager.getVersion"));
        }
    }
}
