/*
 * Routes incoming GroupMessage requests to a servant. __dispatch binary-searches the sorted __all
 * table for the operation name and switches on the position it finds. The chosen static ___ helper
 * checks the call mode, decodes the request struct, wraps the Incoming in the matching AMD
 * callback and calls the servant's Current-taking _async method. Every helper returns
 * DispatchAsync at once, because the servant replies later through that callback; exceptions the
 * servant throws synchronously are routed into the same callback. The final Current-less overloads
 * forward with a null Current, so subclasses implement only the Current-taking methods, and type
 * identity comes from the sorted __ids array.
 */
package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Server skeleton for GroupMessage. It decodes each request and hands it to the servant; operations that
 * can fail with KKException are dispatched asynchronously and reply through their AMD callback.
 */
public abstract class _GroupMessageDisp extends Ice.ObjectImpl implements GroupMessage
{
    public static final long serialVersionUID = 0L;

    /**
     * Always throws, so no GroupMessage servant can take over another object's state through this
     * method.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Type ids in ascending order, which binarySearch in ice_isA needs; "::Ice::Object" sorts
     * before "::KK::GroupMessage" because 'I' precedes 'K'. Index 1 is the most-derived id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::GroupMessage"
    };

    /**
     * True only when the id is one of the two entries; "::KK::GroupMessage" is found at index 1,
     * and any other name gives a negative result and false.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Ignores the Current; the answer is the same as the one-argument form.
     */
    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the shared static array, not a copy, so callers must not reorder or overwrite it;
     * ice_isA relies on its order.
     */
    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    /**
     * Returns index 1 of __ids, the same value as ice_staticId.
     */
    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    /**
     * Static, so the id is available without an instance; __writeImpl tags its slice with it.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Final Current-less overload. It forwards with a null Current, so the Current-taking
     * addGroupAdmin_async must cope with a missing Current on this path.
     */
    public final void addGroupAdmin_async(AMD_GroupMessage_addGroupAdmin __cb, AddGroupAdminRequest request)
        throws KKException
    {
        addGroupAdmin_async(__cb, request, null);
    }

    /**
     * Forwards with a null Current. A KKException thrown here goes straight to this method's
     * caller, since only the dispatcher helpers catch exceptions.
     */
    public final void addGroupMember_async(AMD_GroupMessage_addGroupMember __cb, AddGroupMemberRequest request)
        throws KKException
    {
        addGroupMember_async(__cb, request, null);
    }

    /**
     * Same forwarding; the supplied callback is the only route by which agreeApply's result gets
     * back.
     */
    public final void agreeApply_async(AMD_GroupMessage_agreeApply __cb, AgreeApplyRequest request)
        throws KKException
    {
        agreeApply_async(__cb, request, null);
    }

    /**
     * Subclasses cannot override this, because it is final; they implement the three-argument
     * applyJoinGroup_async instead.
     */
    public final void applyJoinGroup_async(AMD_GroupMessage_applyJoinGroup __cb, ApplyJoinGroupRequest request)
        throws KKException
    {
        applyJoinGroup_async(__cb, request, null);
    }

    /**
     * Null-Current forwarding; the servant sees no target id, facet or operation name when called
     * this way.
     */
    public final void cancelGroupAdmin_async(AMD_GroupMessage_cancelGroupAdmin __cb, CancelGroupAdminRequest request)
        throws KKException
    {
        cancelGroupAdmin_async(__cb, request, null);
    }

    /**
     * Forwards to createGroup_async, a separate method from createGroup6_async with a different
     * request type.
     */
    public final void createGroup_async(AMD_GroupMessage_createGroup __cb, CreateGroupRequest request)
        throws KKException
    {
        createGroup_async(__cb, request, null);
    }

    /**
     * Takes a CreateGroup6Request, which is distinct from CreateGroupRequest, so the two
     * forwarders cannot be swapped.
     */
    public final void createGroup6_async(AMD_GroupMessage_createGroup6 __cb, CreateGroup6Request request)
        throws KKException
    {
        createGroup6_async(__cb, request, null);
    }

    /**
     * Same null-Current forwarding, for the longest operation name in the table.
     */
    public final void createOrModifyGroupForConsole_async(AMD_GroupMessage_createOrModifyGroupForConsole __cb, CreateOrModifyGroupForConsoleRequest request)
        throws KKException
    {
        createOrModifyGroupForConsole_async(__cb, request, null);
    }

    /**
     * Forwards to deleteGroup_async; deleteGroupMember_async below is a separate operation.
     */
    public final void deleteGroup_async(AMD_GroupMessage_deleteGroup __cb, DeleteGroupRequest request)
        throws KKException
    {
        deleteGroup_async(__cb, request, null);
    }

    public final void deleteGroupMember_async(AMD_GroupMessage_deleteGroupMember __cb, DeleteGroupMemberRequest request)
        throws KKException
    {
        deleteGroupMember_async(__cb, request, null);
    }

    /**
     * Null-Current forwarding, like its neighbours; no request validation happens on this path.
     */
    public final void denyApply_async(AMD_GroupMessage_denyApply __cb, DenyApplyRequest request)
        throws KKException
    {
        denyApply_async(__cb, request, null);
    }

    /**
     * getGroupInfo, getGroupInfo6 and getGroupInfoByBiz each have their own request struct and
     * forwarder.
     */
    public final void getGroupInfo_async(AMD_GroupMessage_getGroupInfo __cb, GetGroupInfoRequest request)
        throws KKException
    {
        getGroupInfo_async(__cb, request, null);
    }

    public final void getGroupInfo6_async(AMD_GroupMessage_getGroupInfo6 __cb, GetGroupInfo6Request request)
        throws KKException
    {
        getGroupInfo6_async(__cb, request, null);
    }

    public final void getGroupInfoByBiz_async(AMD_GroupMessage_getGroupInfoByBiz __cb, GetGroupInfoByBizRequest request)
        throws KKException
    {
        getGroupInfoByBiz_async(__cb, request, null);
    }

    public final void getGroupMember_async(AMD_GroupMessage_getGroupMember __cb, GetGroupMemberRequest request)
        throws KKException
    {
        getGroupMember_async(__cb, request, null);
    }

    /**
     * Forwards the caller's GetGroupMessagePageRequest object as is, without decoding it.
     */
    public final void getGroupMessagePage_async(AMD_GroupMessage_getGroupMessagePage __cb, GetGroupMessagePageRequest request)
        throws KKException
    {
        getGroupMessagePage_async(__cb, request, null);
    }

    public final void getGroupPerson_async(AMD_GroupMessage_getGroupPerson __cb, GetGroupPersonRequest request)
        throws KKException
    {
        getGroupPerson_async(__cb, request, null);
    }

    public final void getGroupUser_async(AMD_GroupMessage_getGroupUser __cb, GetGroupUserRequest request)
        throws KKException
    {
        getGroupUser_async(__cb, request, null);
    }

    /**
     * The request type is GetGroupMessageRequest, not a type named after getHistoryMessage, so
     * callers must build that struct.
     */
    public final void getHistoryMessage_async(AMD_GroupMessage_getHistoryMessage __cb, GetGroupMessageRequest request)
        throws KKException
    {
        getHistoryMessage_async(__cb, request, null);
    }

    /**
     * getUserGroup and getUserGroup6 take the same GetUserGroupRequest type; only the callback
     * type and target method differ.
     */
    public final void getUserGroup_async(AMD_GroupMessage_getUserGroup __cb, GetUserGroupRequest request)
        throws KKException
    {
        getUserGroup_async(__cb, request, null);
    }

    /**
     * Same request struct as getUserGroup_async, forwarded with a null Current to the six-suffixed
     * method.
     */
    public final void getUserGroup6_async(AMD_GroupMessage_getUserGroup6 __cb, GetUserGroupRequest request)
        throws KKException
    {
        getUserGroup6_async(__cb, request, null);
    }

    public final void modifyGroupInfo_async(AMD_GroupMessage_modifyGroupInfo __cb, ModifyGroupInfoRequest request)
        throws KKException
    {
        modifyGroupInfo_async(__cb, request, null);
    }

    /**
     * Takes ModifyGroupInfo6Request, which is separate from ModifyGroupInfoRequest.
     */
    public final void modifyGroupInfo6_async(AMD_GroupMessage_modifyGroupInfo6 __cb, ModifyGroupInfo6Request request)
        throws KKException
    {
        modifyGroupInfo6_async(__cb, request, null);
    }

    public final void readGroupMessage_async(AMD_GroupMessage_readGroupMessage __cb, ReadGroupMessageRequest request)
        throws KKException
    {
        readGroupMessage_async(__cb, request, null);
    }

    public final void searchGroup_async(AMD_GroupMessage_searchGroup __cb, SearchGroupRequest request)
        throws KKException
    {
        searchGroup_async(__cb, request, null);
    }

    /**
     * Forwards to sendGroupMsg_async; sendGroupMsg6e_async uses a SendGroupMsg6eRequest instead.
     */
    public final void sendGroupMsg_async(AMD_GroupMessage_sendGroupMsg __cb, SendGroupMsgRequest request)
        throws KKException
    {
        sendGroupMsg_async(__cb, request, null);
    }

    public final void sendGroupMsg6e_async(AMD_GroupMessage_sendGroupMsg6e __cb, SendGroupMsg6eRequest request)
        throws KKException
    {
        sendGroupMsg6e_async(__cb, request, null);
    }

    public final void setGroupManager_async(AMD_GroupMessage_setGroupManager __cb, SetGroupManagerRequest request)
        throws KKException
    {
        setGroupManager_async(__cb, request, null);
    }

    /**
     * Null-Current forwarding; updateGroupInfo_async is distinct from modifyGroupInfo_async and
     * modifyGroupInfo6_async.
     */
    public final void updateGroupInfo_async(AMD_GroupMessage_updateGroupInfo __cb, UpdateGroupInfoRequest request)
        throws KKException
    {
        updateGroupInfo_async(__cb, request, null);
    }

    public final void userJoinGroup_async(AMD_GroupMessage_userJoinGroup __cb, UserJoinGroupRequest request)
        throws KKException
    {
        userJoinGroup_async(__cb, request, null);
    }

    /**
     * Last Current-less overload; like the others, it adds nothing but the null Current.
     */
    public final void userQuitGroup_async(AMD_GroupMessage_userQuitGroup __cb, UserQuitGroupRequest request)
        throws KKException
    {
        userQuitGroup_async(__cb, request, null);
    }

    /**
     * Reached from case 0 of __dispatch. The steps run in a fixed order: mode check, full
     * parameter read, endReadParams, callback creation, then the servant call. A decoding failure
     * happens before the try block and so escapes rather than going to the callback.
     */
    public static DispatchStatus ___addGroupAdmin(GroupMessage __obj, Incoming __inS, Current __current)
    {
        // Rejects the request before anything is read if the client sent it with a mode other than
        // Normal.
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AddGroupAdminRequest request;
        request = new AddGroupAdminRequest();
        request.__read(__is);
        __inS.endReadParams();
        // The callback is bound to this Incoming. Either the servant or the catch block below must
        // complete it, because the DispatchAsync return sends nothing.
        AMD_GroupMessage_addGroupAdmin __cb = new _AMD_GroupMessage_addGroupAdmin(__inS);
        try
        {
            __obj.addGroupAdmin_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            // A synchronous throw from the servant, KKException included, becomes the call's error
            // reply through the callback.
            __cb.ice_exception(ex);
        }
        // Always DispatchAsync; the reply is carried by the callback, never by this return.
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 1; "addGroupMember" follows "addGroupAdmin" because 'A' sorts before 'M'.
     */
    public static DispatchStatus ___addGroupMember(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AddGroupMemberRequest request;
        request = new AddGroupMemberRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_addGroupMember __cb = new _AMD_GroupMessage_addGroupMember(__inS);
        try
        {
            __obj.addGroupMember_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 2; decodes an AgreeApplyRequest and dispatches asynchronously.
     */
    public static DispatchStatus ___agreeApply(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AgreeApplyRequest request;
        request = new AgreeApplyRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_agreeApply __cb = new _AMD_GroupMessage_agreeApply(__inS);
        try
        {
            __obj.agreeApply_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 3; "agreeApply" precedes "applyJoinGroup" because 'g' sorts before 'p'.
     */
    public static DispatchStatus ___applyJoinGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ApplyJoinGroupRequest request;
        request = new ApplyJoinGroupRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_applyJoinGroup __cb = new _AMD_GroupMessage_applyJoinGroup(__inS);
        try
        {
            __obj.applyJoinGroup_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 4; decodes a CancelGroupAdminRequest.
     */
    public static DispatchStatus ___cancelGroupAdmin(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CancelGroupAdminRequest request;
        request = new CancelGroupAdminRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_cancelGroupAdmin __cb = new _AMD_GroupMessage_cancelGroupAdmin(__inS);
        try
        {
            __obj.cancelGroupAdmin_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 5; "createGroup" is a prefix of "createGroup6" and so sorts just before
     * it.
     */
    public static DispatchStatus ___createGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CreateGroupRequest request;
        request = new CreateGroupRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_createGroup __cb = new _AMD_GroupMessage_createGroup(__inS);
        try
        {
            __obj.createGroup_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 6. It decodes a CreateGroup6Request, whose layout is separate from
     * CreateGroupRequest.
     */
    public static DispatchStatus ___createGroup6(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CreateGroup6Request request;
        request = new CreateGroup6Request();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_createGroup6 __cb = new _AMD_GroupMessage_createGroup6(__inS);
        try
        {
            __obj.createGroup6_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 7; "createGroup6" precedes this name because 'G' (71) sorts before 'O'
     * (79).
     */
    public static DispatchStatus ___createOrModifyGroupForConsole(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CreateOrModifyGroupForConsoleRequest request;
        request = new CreateOrModifyGroupForConsoleRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_createOrModifyGroupForConsole __cb = new _AMD_GroupMessage_createOrModifyGroupForConsole(__inS);
        try
        {
            __obj.createOrModifyGroupForConsole_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 8; "deleteGroup" comes before "deleteGroupMember" as its prefix.
     */
    public static DispatchStatus ___deleteGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DeleteGroupRequest request;
        request = new DeleteGroupRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_deleteGroup __cb = new _AMD_GroupMessage_deleteGroup(__inS);
        try
        {
            __obj.deleteGroup_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 9; it comes before "denyApply" because 'l' sorts before 'n'.
     */
    public static DispatchStatus ___deleteGroupMember(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DeleteGroupMemberRequest request;
        request = new DeleteGroupMemberRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_deleteGroupMember __cb = new _AMD_GroupMessage_deleteGroupMember(__inS);
        try
        {
            __obj.deleteGroupMember_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 10; decodes a DenyApplyRequest and passes it with a new callback.
     */
    public static DispatchStatus ___denyApply(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DenyApplyRequest request;
        request = new DenyApplyRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_denyApply __cb = new _AMD_GroupMessage_denyApply(__inS);
        try
        {
            __obj.denyApply_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 11, the first of three getGroupInfo variants, which sort in the order
     * "getGroupInfo", "getGroupInfo6", "getGroupInfoByBiz".
     */
    public static DispatchStatus ___getGroupInfo(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupInfoRequest request;
        request = new GetGroupInfoRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupInfo __cb = new _AMD_GroupMessage_getGroupInfo(__inS);
        try
        {
            __obj.getGroupInfo_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 12; '6' (54) sorts before 'B' (66), so this variant sits between the plain
     * and ByBiz ones.
     */
    public static DispatchStatus ___getGroupInfo6(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupInfo6Request request;
        request = new GetGroupInfo6Request();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupInfo6 __cb = new _AMD_GroupMessage_getGroupInfo6(__inS);
        try
        {
            __obj.getGroupInfo6_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 13; decodes a GetGroupInfoByBizRequest.
     */
    public static DispatchStatus ___getGroupInfoByBiz(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupInfoByBizRequest request;
        request = new GetGroupInfoByBizRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupInfoByBiz __cb = new _AMD_GroupMessage_getGroupInfoByBiz(__inS);
        try
        {
            __obj.getGroupInfoByBiz_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 14; "getGroupMember" precedes "getGroupMessagePage" because 'm' sorts
     * before 's'.
     */
    public static DispatchStatus ___getGroupMember(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupMemberRequest request;
        request = new GetGroupMemberRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupMember __cb = new _AMD_GroupMessage_getGroupMember(__inS);
        try
        {
            __obj.getGroupMember_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 15; decodes a GetGroupMessagePageRequest.
     */
    public static DispatchStatus ___getGroupMessagePage(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupMessagePageRequest request;
        request = new GetGroupMessagePageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupMessagePage __cb = new _AMD_GroupMessage_getGroupMessagePage(__inS);
        try
        {
            __obj.getGroupMessagePage_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 16; decodes a GetGroupPersonRequest and dispatches asynchronously.
     */
    public static DispatchStatus ___getGroupPerson(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupPersonRequest request;
        request = new GetGroupPersonRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupPerson __cb = new _AMD_GroupMessage_getGroupPerson(__inS);
        try
        {
            __obj.getGroupPerson_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 17; "getGroupUser" is the last name beginning "getGroup" and so sits
     * before "getHistoryMessage".
     */
    public static DispatchStatus ___getGroupUser(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupUserRequest request;
        request = new GetGroupUserRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getGroupUser __cb = new _AMD_GroupMessage_getGroupUser(__inS);
        try
        {
            __obj.getGroupUser_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 18. The operation is getHistoryMessage, but the decoded struct is
     * GetGroupMessageRequest.
     */
    public static DispatchStatus ___getHistoryMessage(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetGroupMessageRequest request;
        request = new GetGroupMessageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getHistoryMessage __cb = new _AMD_GroupMessage_getHistoryMessage(__inS);
        try
        {
            __obj.getHistoryMessage_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 19; decodes a GetUserGroupRequest.
     */
    public static DispatchStatus ___getUserGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserGroupRequest request;
        request = new GetUserGroupRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getUserGroup __cb = new _AMD_GroupMessage_getUserGroup(__inS);
        try
        {
            __obj.getUserGroup_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 20. It decodes the same GetUserGroupRequest as ___getUserGroup; only the
     * callback class and the servant method differ.
     */
    public static DispatchStatus ___getUserGroup6(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserGroupRequest request;
        request = new GetUserGroupRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_getUserGroup6 __cb = new _AMD_GroupMessage_getUserGroup6(__inS);
        try
        {
            __obj.getUserGroup6_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 25, the first position after the four ice_ entries at 21 to 24.
     */
    public static DispatchStatus ___modifyGroupInfo(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ModifyGroupInfoRequest request;
        request = new ModifyGroupInfoRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_modifyGroupInfo __cb = new _AMD_GroupMessage_modifyGroupInfo(__inS);
        try
        {
            __obj.modifyGroupInfo_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 26; decodes a ModifyGroupInfo6Request rather than the plain
     * ModifyGroupInfoRequest.
     */
    public static DispatchStatus ___modifyGroupInfo6(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ModifyGroupInfo6Request request;
        request = new ModifyGroupInfo6Request();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_modifyGroupInfo6 __cb = new _AMD_GroupMessage_modifyGroupInfo6(__inS);
        try
        {
            __obj.modifyGroupInfo6_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 27; decodes a ReadGroupMessageRequest.
     */
    public static DispatchStatus ___readGroupMessage(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadGroupMessageRequest request;
        request = new ReadGroupMessageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_readGroupMessage __cb = new _AMD_GroupMessage_readGroupMessage(__inS);
        try
        {
            __obj.readGroupMessage_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 28; decodes a SearchGroupRequest and passes it with a new callback.
     */
    public static DispatchStatus ___searchGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SearchGroupRequest request;
        request = new SearchGroupRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_searchGroup __cb = new _AMD_GroupMessage_searchGroup(__inS);
        try
        {
            __obj.searchGroup_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 29; "sendGroupMsg" sorts before "sendGroupMsg6e" as its prefix.
     */
    public static DispatchStatus ___sendGroupMsg(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendGroupMsgRequest request;
        request = new SendGroupMsgRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_sendGroupMsg __cb = new _AMD_GroupMessage_sendGroupMsg(__inS);
        try
        {
            __obj.sendGroupMsg_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 30; decodes a SendGroupMsg6eRequest, which is separate from
     * SendGroupMsgRequest.
     */
    public static DispatchStatus ___sendGroupMsg6e(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendGroupMsg6eRequest request;
        request = new SendGroupMsg6eRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_sendGroupMsg6e __cb = new _AMD_GroupMessage_sendGroupMsg6e(__inS);
        try
        {
            __obj.sendGroupMsg6e_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 31; "sendGroupMsg6e" precedes "setGroupManager" because 'n' sorts before
     * 't'.
     */
    public static DispatchStatus ___setGroupManager(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SetGroupManagerRequest request;
        request = new SetGroupManagerRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_setGroupManager __cb = new _AMD_GroupMessage_setGroupManager(__inS);
        try
        {
            __obj.setGroupManager_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 32; "updateGroupInfo" precedes "userJoinGroup" because 'p' sorts before
     * 's'.
     */
    public static DispatchStatus ___updateGroupInfo(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UpdateGroupInfoRequest request;
        request = new UpdateGroupInfoRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_updateGroupInfo __cb = new _AMD_GroupMessage_updateGroupInfo(__inS);
        try
        {
            __obj.updateGroupInfo_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 33; decodes a UserJoinGroupRequest.
     */
    public static DispatchStatus ___userJoinGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UserJoinGroupRequest request;
        request = new UserJoinGroupRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_userJoinGroup __cb = new _AMD_GroupMessage_userJoinGroup(__inS);
        try
        {
            __obj.userJoinGroup_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 34, the last entry of __all.
     */
    public static DispatchStatus ___userQuitGroup(GroupMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UserQuitGroupRequest request;
        request = new UserQuitGroupRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_GroupMessage_userQuitGroup __cb = new _AMD_GroupMessage_userQuitGroup(__inS);
        try
        {
            __obj.userQuitGroup_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Operation names in ascending string order, because __dispatch binary-searches this array and
     * uses the index it finds as the case label. For example, "getGroupInfo6" sorts before
     * "getGroupInfoByBiz" since '6' (54) precedes 'B' (66). Inserting a name shifts every later
     * index, so all the following case numbers must move with it.
     */
    private static final String[] __all =
    {
        "addGroupAdmin",
        "addGroupMember",
        "agreeApply",
        "applyJoinGroup",
        "cancelGroupAdmin",
        "createGroup",
        "createGroup6",
        "createOrModifyGroupForConsole",
        "deleteGroup",
        "deleteGroupMember",
        "denyApply",
        "getGroupInfo",
        "getGroupInfo6",
        "getGroupInfoByBiz",
        "getGroupMember",
        "getGroupMessagePage",
        "getGroupPerson",
        "getGroupUser",
        "getHistoryMessage",
        "getUserGroup",
        "getUserGroup6",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "modifyGroupInfo",
        "modifyGroupInfo6",
        "readGroupMessage",
        "searchGroup",
        "sendGroupMsg",
        "sendGroupMsg6e",
        "setGroupManager",
        "updateGroupInfo",
        "userJoinGroup",
        "userQuitGroup"
    };

    /**
     * Maps the operation name to its helper. For example, "searchGroup" is found at index 28, and
     * case 28 calls ___searchGroup. The lookup is case-sensitive, so "SearchGroup" is not found
     * and is rejected.
     */
    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        // A negative result means the name is not in __all, and the request fails with its target
        // id, facet and operation.
        if(pos < 0)
        {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___addGroupAdmin(this, in, __current);
            }
            case 1:
            {
                return ___addGroupMember(this, in, __current);
            }
            case 2:
            {
                return ___agreeApply(this, in, __current);
            }
            case 3:
            {
                return ___applyJoinGroup(this, in, __current);
            }
            case 4:
            {
                return ___cancelGroupAdmin(this, in, __current);
            }
            case 5:
            {
                return ___createGroup(this, in, __current);
            }
            case 6:
            {
                return ___createGroup6(this, in, __current);
            }
            case 7:
            {
                return ___createOrModifyGroupForConsole(this, in, __current);
            }
            case 8:
            {
                return ___deleteGroup(this, in, __current);
            }
            case 9:
            {
                return ___deleteGroupMember(this, in, __current);
            }
            case 10:
            {
                return ___denyApply(this, in, __current);
            }
            case 11:
            {
                return ___getGroupInfo(this, in, __current);
            }
            case 12:
            {
                return ___getGroupInfo6(this, in, __current);
            }
            case 13:
            {
                return ___getGroupInfoByBiz(this, in, __current);
            }
            case 14:
            {
                return ___getGroupMember(this, in, __current);
            }
            case 15:
            {
                return ___getGroupMessagePage(this, in, __current);
            }
            case 16:
            {
                return ___getGroupPerson(this, in, __current);
            }
            case 17:
            {
                return ___getGroupUser(this, in, __current);
            }
            case 18:
            {
                return ___getHistoryMessage(this, in, __current);
            }
            case 19:
            {
                return ___getUserGroup(this, in, __current);
            }
            case 20:
            {
                return ___getUserGroup6(this, in, __current);
            }
            // Indexes 21 to 24 are the built-in ice_ operations, answered by helpers inherited
            // from Ice.ObjectImpl rather than by servant code.
            case 21:
            {
                return ___ice_id(this, in, __current);
            }
            case 22:
            {
                return ___ice_ids(this, in, __current);
            }
            case 23:
            {
                return ___ice_isA(this, in, __current);
            }
            case 24:
            {
                // ice_ping has no servant method; answering it only shows that the object is
                // reachable.
                return ___ice_ping(this, in, __current);
            }
            case 25:
            {
                // modifyGroupInfo lands at 25 only because the four ice_ names sort between
                // "getUserGroup6" and it ('g' < 'i' < 'm').
                return ___modifyGroupInfo(this, in, __current);
            }
            case 26:
            {
                return ___modifyGroupInfo6(this, in, __current);
            }
            case 27:
            {
                return ___readGroupMessage(this, in, __current);
            }
            case 28:
            {
                return ___searchGroup(this, in, __current);
            }
            case 29:
            {
                return ___sendGroupMsg(this, in, __current);
            }
            case 30:
            {
                return ___sendGroupMsg6e(this, in, __current);
            }
            case 31:
            {
                return ___setGroupManager(this, in, __current);
            }
            case 32:
            {
                return ___updateGroupInfo(this, in, __current);
            }
            case 33:
            {
                return ___userJoinGroup(this, in, __current);
            }
            case 34:
            {
                // Valid positions run from 0 to 34, one for each of the thirty-five names in
                // __all.
                return ___userQuitGroup(this, in, __current);
            }
        }

        // Reached only if a position found in __all has no case, which happens when a name is
        // added to the array without a matching label.
        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Marshals this object as one empty slice tagged with ice_staticId(). The -1 means no compact
     * type id, and true marks the slice as the last one.
     */
    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Reads back the empty slice written by __writeImpl; both must stay symmetric so the stream
     * stays aligned.
     */
    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
