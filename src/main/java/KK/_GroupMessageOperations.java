/*
 * Declares the server-side asynchronous operations of a group-message service, one method per
 * remote operation. The operations cover group creation and editing, members and administrators,
 * join applications, lookups, search, and sending and reading messages. Each method is void and
 * takes a callback type of its own plus one request object, so the implementation delivers the
 * result or failure through that callback instead of a return value. The Ice.Current argument
 * carries per-request context such as the target identity and the operation name.
 * _GroupMessageOperationsNC declares the same list without it.
 */
package KK;

public interface _GroupMessageOperations
{
    /**
     * The callback type is specific to this operation and cannot be swapped with another method's
     * callback.
     */
    void addGroupAdmin_async(AMD_GroupMessage_addGroupAdmin __cb, AddGroupAdminRequest rreq, Ice.Current __current)
        throws KKException;

    void addGroupMember_async(AMD_GroupMessage_addGroupMember __cb, AddGroupMemberRequest rreq, Ice.Current __current)
        throws KKException;

    void agreeApply_async(AMD_GroupMessage_agreeApply __cb, AgreeApplyRequest rreq, Ice.Current __current)
        throws KKException;

    void applyJoinGroup_async(AMD_GroupMessage_applyJoinGroup __cb, ApplyJoinGroupRequest rreq, Ice.Current __current)
        throws KKException;

    void cancelGroupAdmin_async(AMD_GroupMessage_cancelGroupAdmin __cb, CancelGroupAdminRequest rreq, Ice.Current __current)
        throws KKException;

    /**
     * This is an operation separate from createGroup, with its own callback and request types; the
     * two do not share a request class.
     */
    void createGroup6_async(AMD_GroupMessage_createGroup6 __cb, CreateGroup6Request rreq, Ice.Current __current)
        throws KKException;

    void createGroup_async(AMD_GroupMessage_createGroup __cb, CreateGroupRequest rreq, Ice.Current __current)
        throws KKException;

    void createOrModifyGroupForConsole_async(AMD_GroupMessage_createOrModifyGroupForConsole __cb, CreateOrModifyGroupForConsoleRequest rreq, Ice.Current __current)
        throws KKException;

    void deleteGroupMember_async(AMD_GroupMessage_deleteGroupMember __cb, DeleteGroupMemberRequest rreq, Ice.Current __current)
        throws KKException;

    void deleteGroup_async(AMD_GroupMessage_deleteGroup __cb, DeleteGroupRequest rreq, Ice.Current __current)
        throws KKException;

    void denyApply_async(AMD_GroupMessage_denyApply __cb, DenyApplyRequest rreq, Ice.Current __current)
        throws KKException;

    /**
     * This is separate from getGroupInfo and getGroupInfoByBiz, and each of the three takes its
     * own request type.
     */
    void getGroupInfo6_async(AMD_GroupMessage_getGroupInfo6 __cb, GetGroupInfo6Request rreq, Ice.Current __current)
        throws KKException;

    void getGroupInfoByBiz_async(AMD_GroupMessage_getGroupInfoByBiz __cb, GetGroupInfoByBizRequest rreq, Ice.Current __current)
        throws KKException;

    void getGroupInfo_async(AMD_GroupMessage_getGroupInfo __cb, GetGroupInfoRequest rreq, Ice.Current __current)
        throws KKException;

    void getGroupMember_async(AMD_GroupMessage_getGroupMember __cb, GetGroupMemberRequest rreq, Ice.Current __current)
        throws KKException;

    void getGroupMessagePage_async(AMD_GroupMessage_getGroupMessagePage __cb, GetGroupMessagePageRequest rreq, Ice.Current __current)
        throws KKException;

    void getGroupPerson_async(AMD_GroupMessage_getGroupPerson __cb, GetGroupPersonRequest rreq, Ice.Current __current)
        throws KKException;

    void getGroupUser_async(AMD_GroupMessage_getGroupUser __cb, GetGroupUserRequest rreq, Ice.Current __current)
        throws KKException;

    /**
     * This takes GetGroupMessageRequest, not a type named after the operation, so edits to that
     * request class affect this call.
     */
    void getHistoryMessage_async(AMD_GroupMessage_getHistoryMessage __cb, GetGroupMessageRequest rreq, Ice.Current __current)
        throws KKException;

    /**
     * This shares GetUserGroupRequest with getUserGroup, so a change to that request type affects
     * both operations.
     */
    void getUserGroup6_async(AMD_GroupMessage_getUserGroup6 __cb, GetUserGroupRequest rreq, Ice.Current __current)
        throws KKException;

    void getUserGroup_async(AMD_GroupMessage_getUserGroup __cb, GetUserGroupRequest rreq, Ice.Current __current)
        throws KKException;

    /**
     * This is paired with modifyGroupInfo, but the two use different request types.
     */
    void modifyGroupInfo6_async(AMD_GroupMessage_modifyGroupInfo6 __cb, ModifyGroupInfo6Request rreq, Ice.Current __current)
        throws KKException;

    void modifyGroupInfo_async(AMD_GroupMessage_modifyGroupInfo __cb, ModifyGroupInfoRequest rreq, Ice.Current __current)
        throws KKException;

    void readGroupMessage_async(AMD_GroupMessage_readGroupMessage __cb, ReadGroupMessageRequest rreq, Ice.Current __current)
        throws KKException;

    void searchGroup_async(AMD_GroupMessage_searchGroup __cb, SearchGroupRequest rreq, Ice.Current __current)
        throws KKException;

    /**
     * This is separate from sendGroupMsg, with its own callback and request types.
     */
    void sendGroupMsg6e_async(AMD_GroupMessage_sendGroupMsg6e __cb, SendGroupMsg6eRequest rreq, Ice.Current __current)
        throws KKException;

    void sendGroupMsg_async(AMD_GroupMessage_sendGroupMsg __cb, SendGroupMsgRequest rreq, Ice.Current __current)
        throws KKException;

    void setGroupManager_async(AMD_GroupMessage_setGroupManager __cb, SetGroupManagerRequest rreq, Ice.Current __current)
        throws KKException;

    /**
     * This is distinct from modifyGroupInfo and modifyGroupInfo6, and it has its own request type.
     */
    void updateGroupInfo_async(AMD_GroupMessage_updateGroupInfo __cb, UpdateGroupInfoRequest rreq, Ice.Current __current)
        throws KKException;

    void userJoinGroup_async(AMD_GroupMessage_userJoinGroup __cb, UserJoinGroupRequest rreq, Ice.Current __current)
        throws KKException;

    void userQuitGroup_async(AMD_GroupMessage_userQuitGroup __cb, UserQuitGroupRequest rreq, Ice.Current __current)
        throws KKException;
}
