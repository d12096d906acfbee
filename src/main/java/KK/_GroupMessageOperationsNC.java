/*
 * Declares the same asynchronous group-message operations as _GroupMessageOperations, in the same
 * alphabetical order and with identical callback and request types, but without the Ice.Current
 * parameter. Implementations therefore receive only the callback and the request, and they reply
 * through the callback. Adding or changing an operation in one list leaves the other out of step
 * until it is edited to match.
 */
package KK;

public interface _GroupMessageOperationsNC
{
    /**
     * The callback parameter is the only way to return a result, since every method here is void.
     */
    void addGroupAdmin_async(AMD_GroupMessage_addGroupAdmin __cb, AddGroupAdminRequest rreq)
        throws KKException;

    void addGroupMember_async(AMD_GroupMessage_addGroupMember __cb, AddGroupMemberRequest rreq)
        throws KKException;

    void agreeApply_async(AMD_GroupMessage_agreeApply __cb, AgreeApplyRequest rreq)
        throws KKException;

    void applyJoinGroup_async(AMD_GroupMessage_applyJoinGroup __cb, ApplyJoinGroupRequest rreq)
        throws KKException;

    void cancelGroupAdmin_async(AMD_GroupMessage_cancelGroupAdmin __cb, CancelGroupAdminRequest rreq)
        throws KKException;

    /**
     * This is separate from createGroup and has its own request type.
     */
    void createGroup6_async(AMD_GroupMessage_createGroup6 __cb, CreateGroup6Request rreq)
        throws KKException;

    void createGroup_async(AMD_GroupMessage_createGroup __cb, CreateGroupRequest rreq)
        throws KKException;

    void createOrModifyGroupForConsole_async(AMD_GroupMessage_createOrModifyGroupForConsole __cb, CreateOrModifyGroupForConsoleRequest rreq)
        throws KKException;

    void deleteGroupMember_async(AMD_GroupMessage_deleteGroupMember __cb, DeleteGroupMemberRequest rreq)
        throws KKException;

    void deleteGroup_async(AMD_GroupMessage_deleteGroup __cb, DeleteGroupRequest rreq)
        throws KKException;

    void denyApply_async(AMD_GroupMessage_denyApply __cb, DenyApplyRequest rreq)
        throws KKException;

    void getGroupInfo6_async(AMD_GroupMessage_getGroupInfo6 __cb, GetGroupInfo6Request rreq)
        throws KKException;

    void getGroupInfoByBiz_async(AMD_GroupMessage_getGroupInfoByBiz __cb, GetGroupInfoByBizRequest rreq)
        throws KKException;

    void getGroupInfo_async(AMD_GroupMessage_getGroupInfo __cb, GetGroupInfoRequest rreq)
        throws KKException;

    void getGroupMember_async(AMD_GroupMessage_getGroupMember __cb, GetGroupMemberRequest rreq)
        throws KKException;

    void getGroupMessagePage_async(AMD_GroupMessage_getGroupMessagePage __cb, GetGroupMessagePageRequest rreq)
        throws KKException;

    void getGroupPerson_async(AMD_GroupMessage_getGroupPerson __cb, GetGroupPersonRequest rreq)
        throws KKException;

    void getGroupUser_async(AMD_GroupMessage_getGroupUser __cb, GetGroupUserRequest rreq)
        throws KKException;

    /**
     * This reuses GetGroupMessageRequest, whose name differs from this operation's name.
     */
    void getHistoryMessage_async(AMD_GroupMessage_getHistoryMessage __cb, GetGroupMessageRequest rreq)
        throws KKException;

    /**
     * Both this and getUserGroup read GetUserGroupRequest, so that class must suit both
     * operations.
     */
    void getUserGroup6_async(AMD_GroupMessage_getUserGroup6 __cb, GetUserGroupRequest rreq)
        throws KKException;

    void getUserGroup_async(AMD_GroupMessage_getUserGroup __cb, GetUserGroupRequest rreq)
        throws KKException;

    /**
     * This differs from modifyGroupInfo and updateGroupInfo in callback and request types.
     */
    void modifyGroupInfo6_async(AMD_GroupMessage_modifyGroupInfo6 __cb, ModifyGroupInfo6Request rreq)
        throws KKException;

    void modifyGroupInfo_async(AMD_GroupMessage_modifyGroupInfo __cb, ModifyGroupInfoRequest rreq)
        throws KKException;

    void readGroupMessage_async(AMD_GroupMessage_readGroupMessage __cb, ReadGroupMessageRequest rreq)
        throws KKException;

    void searchGroup_async(AMD_GroupMessage_searchGroup __cb, SearchGroupRequest rreq)
        throws KKException;

    /**
     * This uses its own request type, distinct from SendGroupMsgRequest.
     */
    void sendGroupMsg6e_async(AMD_GroupMessage_sendGroupMsg6e __cb, SendGroupMsg6eRequest rreq)
        throws KKException;

    void sendGroupMsg_async(AMD_GroupMessage_sendGroupMsg __cb, SendGroupMsgRequest rreq)
        throws KKException;

    void setGroupManager_async(AMD_GroupMessage_setGroupManager __cb, SetGroupManagerRequest rreq)
        throws KKException;

    void updateGroupInfo_async(AMD_GroupMessage_updateGroupInfo __cb, UpdateGroupInfoRequest rreq)
        throws KKException;

    void userJoinGroup_async(AMD_GroupMessage_userJoinGroup __cb, UserJoinGroupRequest rreq)
        throws KKException;

    void userQuitGroup_async(AMD_GroupMessage_userQuitGroup __cb, UserQuitGroupRequest rreq)
        throws KKException;
}
