/*
 * Receives incoming Ice requests for the KK::MessageSession interface and routes each one to an
 * asynchronous method that a concrete subclass implements. __dispatch looks up the operation name
 * in the sorted __all table, and the index it finds selects a static ___operation helper. Each
 * helper checks the operation mode, reads one request struct from the input stream, wraps the
 * Incoming in an AMD callback and calls the matching three-argument _async method. The reply is
 * sent later through that callback, so every helper returns DispatchAsync immediately.
 * Type-identity queries are answered from the sorted __ids table, and the object marshals as an
 * empty slice with no data members.
 */
package KK;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Abstract because the three-argument _async methods of MessageSession are left for a subclass.
 * This class only marshals requests in and routes them, and a subclass instance is what the Ice
 * runtime calls __dispatch on.
 */
abstract public class _MessageSessionDisp extends Ice.ObjectImpl implements MessageSession
{
    /**
     * Always throws CloneNotSupportedException, so copying another object's state into this one is
     * refused whatever the argument is, including null.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Fixed at zero for Java serialization of this type; changing it makes instances serialized
     * under the old value fail to deserialize.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Must stay in ascending String.compareTo order, because ice_isA uses Arrays.binarySearch on
     * it; "::Ice::Object" sorts before "::KK::MessageSession" since 'I' precedes 'K'. Index 1
     * holds this interface's own id, and ice_id, ice_staticId and __writeImpl read it by that
     * fixed position. Adding an id means rechecking both the order and that index.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::MessageSession"
    };

    @Override
    public boolean
    ice_isA(String s)
    {
        // Example: "::KK::MessageSession" is found at index 1 and "::Ice::Object" at index 0, so
        // both return true. Any other id, including the empty string, gives a negative insertion
        // point and returns false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    @Override
    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // Same lookup as the one-argument form; the Current is not consulted, so the answer does
        // not depend on which proxy or facet was used.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    @Override
    public String[]
    ice_ids()
    {
        // Returns the shared static array itself rather than a copy. A caller that wrote into it
        // would change what ice_isA searches and could break its sort order.
        return __ids;
    }

    @Override
    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    @Override
    public String
    ice_id()
    {
        // Index 1 is the most-derived id, "::KK::MessageSession", not the base object id at index
        // 0.
        return __ids[1];
    }

    @Override
    public String
    ice_id(Ice.Current __current)
    {
        // Gives the same answer as the no-argument form; the Current is ignored.
        return __ids[1];
    }

    public static String
    ice_staticId()
    {
        // Static, so it can be asked without an instance. __writeImpl uses it as the type id of
        // the slice it writes.
        return __ids[1];
    }

    /**
     * All two-argument _async overloads in this class follow this pattern: they are final and
     * forward to the three-argument form with a null Current. Implementations reached this way, as
     * local calls rather than through __dispatch, must therefore cope with a null Current.
     */
    @Override
    public final void
    cancelMessage_async(AMD_MessageSession_cancelMessage __cb, CancelMessageRequest request)
        throws KKException
    {
        // Passes null where a dispatched request would supply the real Current; the callback and
        // request go through unchanged.
        cancelMessage_async(__cb, request, null);
    }

    @Override
    public final void
    cancelMessageByAdmin_async(AMD_MessageSession_cancelMessageByAdmin __cb, CancelMessageByAdminRequest request)
        throws KKException
    {
        cancelMessageByAdmin_async(__cb, request, null);
    }

    @Override
    public final void
    cancelTopSession_async(AMD_MessageSession_cancelTopSession __cb, CancelTopSessionRequest request)
        throws KKException
    {
        cancelTopSession_async(__cb, request, null);
    }

    @Override
    public final void
    forbidAutoReply_async(AMD_MessageSession_forbidAutoReply __cb, ForbidAutoReplyRequest request)
        throws KKException
    {
        forbidAutoReply_async(__cb, request, null);
    }

    @Override
    public final void
    getCustomEmojiList_async(AMD_MessageSession_getCustomEmojiList __cb, GetCustomEmojiListRequest request)
        throws KKException
    {
        getCustomEmojiList_async(__cb, request, null);
    }

    @Override
    public final void
    getEmojiPackage_async(AMD_MessageSession_getEmojiPackage __cb, GetEmojiPackageRequest request)
        throws KKException
    {
        getEmojiPackage_async(__cb, request, null);
    }

    @Override
    public final void
    getEmojisFromPackage_async(AMD_MessageSession_getEmojisFromPackage __cb, GetEmojisFromPackageRequest request)
        throws KKException
    {
        getEmojisFromPackage_async(__cb, request, null);
    }

    @Override
    public final void
    getHistoryMessage_async(AMD_MessageSession_getHistoryMessage __cb, GetHistoryMessageRequest request)
        throws KKException
    {
        getHistoryMessage_async(__cb, request, null);
    }

    @Override
    public final void
    getIMFileHis_async(AMD_MessageSession_getIMFileHis __cb, GetIMFileHisRequest request)
        throws KKException
    {
        getIMFileHis_async(__cb, request, null);
    }

    @Override
    public final void
    getIMFileList_async(AMD_MessageSession_getIMFileList __cb, GetIMFileListRequest request)
        throws KKException
    {
        getIMFileList_async(__cb, request, null);
    }

    @Override
    public final void
    getMessage_async(AMD_MessageSession_getMessage __cb, GetMessageRequest request)
        throws KKException
    {
        getMessage_async(__cb, request, null);
    }

    @Override
    public final void
    getMessage6e_async(AMD_MessageSession_getMessage6e __cb, GetMessage6eRequest request)
        throws KKException
    {
        getMessage6e_async(__cb, request, null);
    }

    @Override
    public final void
    getMessageReport_async(AMD_MessageSession_getMessageReport __cb, GetMessageReportRequest request)
        throws KKException
    {
        getMessageReport_async(__cb, request, null);
    }

    @Override
    public final void
    getMessageReport6_async(AMD_MessageSession_getMessageReport6 __cb, GetMessageReportRequest6 request)
        throws KKException
    {
        getMessageReport6_async(__cb, request, null);
    }

    @Override
    public final void
    getMsgReportUnReadCount_async(AMD_MessageSession_getMsgReportUnReadCount __cb, GetMsgReportUnReadCountRequest request)
        throws KKException
    {
        getMsgReportUnReadCount_async(__cb, request, null);
    }

    @Override
    public final void
    getSessionConfig_async(AMD_MessageSession_getSessionConfig __cb, GetSessionConfigRequest request)
        throws KKException
    {
        getSessionConfig_async(__cb, request, null);
    }

    @Override
    public final void
    getSessionInfo_async(AMD_MessageSession_getSessionInfo __cb, GetSessionInfoRequest request)
        throws KKException
    {
        getSessionInfo_async(__cb, request, null);
    }

    @Override
    public final void
    getSessionInfo6_async(AMD_MessageSession_getSessionInfo6 __cb, GetSessionInfoRequest6 request)
        throws KKException
    {
        getSessionInfo6_async(__cb, request, null);
    }

    @Override
    public final void
    getSessionInfo6e_async(AMD_MessageSession_getSessionInfo6e __cb, GetSessionInfo6eRequest request)
        throws KKException
    {
        getSessionInfo6e_async(__cb, request, null);
    }

    @Override
    public final void
    getSessionInfoNew6e_async(AMD_MessageSession_getSessionInfoNew6e __cb, GetSessionInfoNew6eRequest request)
        throws KKException
    {
        getSessionInfoNew6e_async(__cb, request, null);
    }

    @Override
    public final void
    getSessionList_async(AMD_MessageSession_getSessionList __cb, GetSessionListRequest request)
        throws KKException
    {
        getSessionList_async(__cb, request, null);
    }

    /**
     * Takes the same GetSessionListRequest type as getSessionList_async; only the callback type
     * differs between the two.
     */
    @Override
    public final void
    getSessionList2_async(AMD_MessageSession_getSessionList2 __cb, GetSessionListRequest request)
        throws KKException
    {
        getSessionList2_async(__cb, request, null);
    }

    @Override
    public final void
    getSessionListNew_async(AMD_MessageSession_getSessionListNew __cb, GetSessionListRequestNew request)
        throws KKException
    {
        getSessionListNew_async(__cb, request, null);
    }

    @Override
    public final void
    getSessionListNew6e_async(AMD_MessageSession_getSessionListNew6e __cb, GetSessionList6eRequestNew request)
        throws KKException
    {
        getSessionListNew6e_async(__cb, request, null);
    }

    @Override
    public final void
    getSessionMember_async(AMD_MessageSession_getSessionMember __cb, GetSessionMemberRequest request)
        throws KKException
    {
        getSessionMember_async(__cb, request, null);
    }

    @Override
    public final void
    getSessionMessage_async(AMD_MessageSession_getSessionMessage __cb, GetSessionMessageRequest request)
        throws KKException
    {
        getSessionMessage_async(__cb, request, null);
    }

    @Override
    public final void
    getSessionMessage6e_async(AMD_MessageSession_getSessionMessage6e __cb, GetSessionMessage6eRequest request)
        throws KKException
    {
        getSessionMessage6e_async(__cb, request, null);
    }

    @Override
    public final void
    getSessionMessagePage_async(AMD_MessageSession_getSessionMessagePage __cb, GetSessionMessagePageRequest request)
        throws KKException
    {
        getSessionMessagePage_async(__cb, request, null);
    }

    @Override
    public final void
    queryCustomEmoji_async(AMD_MessageSession_queryCustomEmoji __cb, QueryCustomEmojiRequest request)
        throws KKException
    {
        queryCustomEmoji_async(__cb, request, null);
    }

    @Override
    public final void
    readSessionMessage_async(AMD_MessageSession_readSessionMessage __cb, ReadSessionMessageRequest request)
        throws KKException
    {
        readSessionMessage_async(__cb, request, null);
    }

    @Override
    public final void
    removeCustomEmoji_async(AMD_MessageSession_removeCustomEmoji __cb, RemoveCustomEmojiRequest request)
        throws KKException
    {
        removeCustomEmoji_async(__cb, request, null);
    }

    @Override
    public final void
    resetAutoReply_async(AMD_MessageSession_resetAutoReply __cb, ResetAutoReplyRequest request)
        throws KKException
    {
        resetAutoReply_async(__cb, request, null);
    }

    @Override
    public final void
    saveCustomEmoji_async(AMD_MessageSession_saveCustomEmoji __cb, SaveCustomEmojiRequest request)
        throws KKException
    {
        saveCustomEmoji_async(__cb, request, null);
    }

    @Override
    public final void
    searchMessageReport_async(AMD_MessageSession_searchMessageReport __cb, SearchMessageReportRequest request)
        throws KKException
    {
        searchMessageReport_async(__cb, request, null);
    }

    @Override
    public final void
    sendMessageForServer_async(AMD_MessageSession_sendMessageForServer __cb, SendMessageForServerRequest request)
        throws KKException
    {
        sendMessageForServer_async(__cb, request, null);
    }

    @Override
    public final void
    sendMessageReport_async(AMD_MessageSession_sendMessageReport __cb, SendMessageReportRequest request)
        throws KKException
    {
        sendMessageReport_async(__cb, request, null);
    }

    /**
     * Takes the same SendMessageReportRequest type as sendMessageReport_async, with a distinct
     * callback type.
     */
    @Override
    public final void
    sendMessageReport6_async(AMD_MessageSession_sendMessageReport6 __cb, SendMessageReportRequest request)
        throws KKException
    {
        sendMessageReport6_async(__cb, request, null);
    }

    @Override
    public final void
    setSessionConfig_async(AMD_MessageSession_setSessionConfig __cb, SetSessionConfigRequest request)
        throws KKException
    {
        setSessionConfig_async(__cb, request, null);
    }

    @Override
    public final void
    setTopSession_async(AMD_MessageSession_setTopSession __cb, SetTopSessionRequest request)
        throws KKException
    {
        setTopSession_async(__cb, request, null);
    }

    @Override
    public final void
    sortCustomEmoji_async(AMD_MessageSession_sortCustomEmoji __cb, SortCustomEmojiRequest request)
        throws KKException
    {
        sortCustomEmoji_async(__cb, request, null);
    }

    @Override
    public final void
    subEmojiPackage_async(AMD_MessageSession_subEmojiPackage __cb, SubEmojiPackageRequest request)
        throws KKException
    {
        subEmojiPackage_async(__cb, request, null);
    }

    @Override
    public final void
    switchMessageOff_async(AMD_MessageSession_switchMessageOff __cb, SwitchMessageOffRequest request)
        throws KKException
    {
        switchMessageOff_async(__cb, request, null);
    }

    @Override
    public final void
    switchMessageOn_async(AMD_MessageSession_switchMessageOn __cb, SwitchMessageOnRequest request)
        throws KKException
    {
        switchMessageOn_async(__cb, request, null);
    }

    @Override
    public final void
    syncEmojiPackage_async(AMD_MessageSession_syncEmojiPackage __cb, SyncEmojiPackageRequest request)
        throws KKException
    {
        syncEmojiPackage_async(__cb, request, null);
    }

    @Override
    public final void
    unsubEmojiPackage_async(AMD_MessageSession_unsubEmojiPackage __cb, UnsubEmojiPackageRequest request)
        throws KKException
    {
        unsubEmojiPackage_async(__cb, request, null);
    }

    /**
     * Operation names that __dispatch accepts, kept in ascending String.compareTo order for
     * Arrays.binarySearch. Uppercase letters sort before lowercase, so "getIMFileHis" precedes
     * "getMessage". Each position is hard-wired to a case in __dispatch: "cancelMessage" is 0,
     * "ice_id" is 28 and "unsubEmojiPackage" is 48. Inserting a name shifts every later index, so
     * every case label after it must move too.
     */
    private static final String[] __all =
    {
        "cancelMessage",
        "cancelMessageByAdmin",
        "cancelTopSession",
        "forbidAutoReply",
        "getCustomEmojiList",
        "getEmojiPackage",
        "getEmojisFromPackage",
        "getHistoryMessage",
        "getIMFileHis",
        "getIMFileList",
        "getMessage",
        "getMessage6e",
        "getMessageReport",
        "getMessageReport6",
        "getMsgReportUnReadCount",
        "getSessionConfig",
        "getSessionInfo",
        "getSessionInfo6",
        "getSessionInfo6e",
        "getSessionInfoNew6e",
        "getSessionList",
        "getSessionList2",
        "getSessionListNew",
        "getSessionListNew6e",
        "getSessionMember",
        "getSessionMessage",
        "getSessionMessage6e",
        "getSessionMessagePage",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "queryCustomEmoji",
        "readSessionMessage",
        "removeCustomEmoji",
        "resetAutoReply",
        "saveCustomEmoji",
        "searchMessageReport",
        "sendMessageForServer",
        "sendMessageReport",
        "sendMessageReport6",
        "setSessionConfig",
        "setTopSession",
        "sortCustomEmoji",
        "subEmojiPackage",
        "switchMessageOff",
        "switchMessageOn",
        "syncEmojiPackage",
        "unsubEmojiPackage"
    };

    /**
     * Handles "getSessionList", which is index 20 in __all. Its steps are the template that every
     * other helper in this class repeats with its own request and callback types.
     */
    public static Ice.DispatchStatus
    ___getSessionList(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        // Runs before any parameter is read, so the Ice runtime rejects a request whose declared
        // mode differs from Normal without touching the stream or the servant.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // Opens the request's parameter encapsulation and returns the stream positioned at the
        // first field of the marshaled request struct.
        BasicStream __is = __inS.startReadParams();
        GetSessionListRequest request;
        request = new GetSessionListRequest();
        // Fills a fresh struct in place, so the field order that GetSessionListRequest reads must
        // match the order in which the client wrote it.
        request.__read(__is);
        // Closes the parameter encapsulation once the struct has been consumed, so input handling
        // is finished before control passes to the servant.
        __inS.endReadParams();
        // From here the callback owns the Incoming. The reply or error for this request goes out
        // only when the implementation completes this callback, possibly later and on another
        // thread.
        AMD_MessageSession_getSessionList __cb = new _AMD_MessageSession_getSessionList(__inS);
        try
        {
            // Passes the real Current, unlike the two-argument overload, which passes null.
            __obj.getSessionList_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            // Turns an exception thrown synchronously by the implementation into an error reply
            // through the callback, so it does not escape the dispatch. Errors are not Exceptions
            // and are not caught here.
            __cb.ice_exception(__ex);
        }
        // DispatchAsync tells the runtime not to reply when this method returns, because the
        // callback sends the reply. The same value is returned whether the call above succeeded or
        // threw.
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getSessionListNew", index 22 in __all. It reads a GetSessionListRequestNew and
     * passes it to getSessionListNew_async with a _AMD_MessageSession_getSessionListNew callback.
     */
    public static Ice.DispatchStatus
    ___getSessionListNew(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSessionListRequestNew request;
        request = new GetSessionListRequestNew();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionListNew __cb = new _AMD_MessageSession_getSessionListNew(__inS);
        try
        {
            __obj.getSessionListNew_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getSessionListNew6e", index 23. The request type is GetSessionList6eRequestNew,
     * with the "6e" placed after "List" rather than at the end as the operation name has it.
     */
    public static Ice.DispatchStatus
    ___getSessionListNew6e(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSessionList6eRequestNew request;
        request = new GetSessionList6eRequestNew();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionListNew6e __cb = new _AMD_MessageSession_getSessionListNew6e(__inS);
        try
        {
            __obj.getSessionListNew6e_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getSessionInfo", index 16. It decodes a GetSessionInfoRequest and leaves the reply
     * to the _AMD_MessageSession_getSessionInfo callback given to getSessionInfo_async.
     */
    public static Ice.DispatchStatus
    ___getSessionInfo(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSessionInfoRequest request;
        request = new GetSessionInfoRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionInfo __cb = new _AMD_MessageSession_getSessionInfo(__inS);
        try
        {
            __obj.getSessionInfo_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getSessionInfo6e", index 18. It reads a GetSessionInfo6eRequest, so its input
     * layout is separate from the plain and "6" session-info variants.
     */
    public static Ice.DispatchStatus
    ___getSessionInfo6e(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSessionInfo6eRequest request;
        request = new GetSessionInfo6eRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionInfo6e __cb = new _AMD_MessageSession_getSessionInfo6e(__inS);
        try
        {
            __obj.getSessionInfo6e_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getSessionInfo6", index 17. Its request type is named GetSessionInfoRequest6, with
     * the suffix at the end, which is a different class from GetSessionInfo6eRequest.
     */
    public static Ice.DispatchStatus
    ___getSessionInfo6(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSessionInfoRequest6 request;
        request = new GetSessionInfoRequest6();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionInfo6 __cb = new _AMD_MessageSession_getSessionInfo6(__inS);
        try
        {
            __obj.getSessionInfo6_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getSessionInfoNew6e", index 19, the last of the four session-info operations in
     * sort order, because '6' sorts before 'N'.
     */
    public static Ice.DispatchStatus
    ___getSessionInfoNew6e(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSessionInfoNew6eRequest request;
        request = new GetSessionInfoNew6eRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionInfoNew6e __cb = new _AMD_MessageSession_getSessionInfoNew6e(__inS);
        try
        {
            __obj.getSessionInfoNew6e_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getSessionMessage", index 25. It reads a GetSessionMessageRequest and hands it to
     * getSessionMessage_async together with its own callback.
     */
    public static Ice.DispatchStatus
    ___getSessionMessage(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSessionMessageRequest request;
        request = new GetSessionMessageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionMessage __cb = new _AMD_MessageSession_getSessionMessage(__inS);
        try
        {
            __obj.getSessionMessage_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getSessionMessage6e", index 26. It has its own GetSessionMessage6eRequest and
     * callback, and no data is shared with the plain getSessionMessage path.
     */
    public static Ice.DispatchStatus
    ___getSessionMessage6e(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSessionMessage6eRequest request;
        request = new GetSessionMessage6eRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionMessage6e __cb = new _AMD_MessageSession_getSessionMessage6e(__inS);
        try
        {
            __obj.getSessionMessage6e_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "setSessionConfig", index 41. Like every helper here it only marshals and forwards;
     * whatever the operation changes happens inside setSessionConfig_async.
     */
    public static Ice.DispatchStatus
    ___setSessionConfig(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SetSessionConfigRequest request;
        request = new SetSessionConfigRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_setSessionConfig __cb = new _AMD_MessageSession_setSessionConfig(__inS);
        try
        {
            __obj.setSessionConfig_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getSessionConfig", index 15. It reads a GetSessionConfigRequest, and the result
     * goes back through the _AMD_MessageSession_getSessionConfig callback.
     */
    public static Ice.DispatchStatus
    ___getSessionConfig(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSessionConfigRequest request;
        request = new GetSessionConfigRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionConfig __cb = new _AMD_MessageSession_getSessionConfig(__inS);
        try
        {
            __obj.getSessionConfig_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "setTopSession", index 42. It decodes a SetTopSessionRequest and forwards it to
     * setTopSession_async.
     */
    public static Ice.DispatchStatus
    ___setTopSession(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SetTopSessionRequest request;
        request = new SetTopSessionRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_setTopSession __cb = new _AMD_MessageSession_setTopSession(__inS);
        try
        {
            __obj.setTopSession_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "cancelTopSession", index 2. It uses a CancelTopSessionRequest and callback of its
     * own, separate from the setTopSession path.
     */
    public static Ice.DispatchStatus
    ___cancelTopSession(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CancelTopSessionRequest request;
        request = new CancelTopSessionRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_cancelTopSession __cb = new _AMD_MessageSession_cancelTopSession(__inS);
        try
        {
            __obj.cancelTopSession_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "switchMessageOff", index 45. It reads a SwitchMessageOffRequest and passes it to
     * switchMessageOff_async.
     */
    public static Ice.DispatchStatus
    ___switchMessageOff(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SwitchMessageOffRequest request;
        request = new SwitchMessageOffRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_switchMessageOff __cb = new _AMD_MessageSession_switchMessageOff(__inS);
        try
        {
            __obj.switchMessageOff_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "switchMessageOn", index 46, which immediately follows switchMessageOff in __all
     * because "Off" sorts before "On".
     */
    public static Ice.DispatchStatus
    ___switchMessageOn(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SwitchMessageOnRequest request;
        request = new SwitchMessageOnRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_switchMessageOn __cb = new _AMD_MessageSession_switchMessageOn(__inS);
        try
        {
            __obj.switchMessageOn_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "cancelMessage", index 0, the first entry in __all. It reads a CancelMessageRequest
     * and gives it to cancelMessage_async.
     */
    public static Ice.DispatchStatus
    ___cancelMessage(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CancelMessageRequest request;
        request = new CancelMessageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_cancelMessage __cb = new _AMD_MessageSession_cancelMessage(__inS);
        try
        {
            __obj.cancelMessage_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "cancelMessageByAdmin", index 1. Its request type, CancelMessageByAdminRequest, is
     * distinct from CancelMessageRequest, so each operation's input layout can change
     * independently.
     */
    public static Ice.DispatchStatus
    ___cancelMessageByAdmin(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CancelMessageByAdminRequest request;
        request = new CancelMessageByAdminRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_cancelMessageByAdmin __cb = new _AMD_MessageSession_cancelMessageByAdmin(__inS);
        try
        {
            __obj.cancelMessageByAdmin_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getMessage", index 10. It decodes a GetMessageRequest and replies through
     * _AMD_MessageSession_getMessage.
     */
    public static Ice.DispatchStatus
    ___getMessage(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetMessageRequest request;
        request = new GetMessageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getMessage __cb = new _AMD_MessageSession_getMessage(__inS);
        try
        {
            __obj.getMessage_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getMessage6e", index 11. Its GetMessage6eRequest is read and forwarded in the same
     * way as getMessage, with its own callback type.
     */
    public static Ice.DispatchStatus
    ___getMessage6e(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetMessage6eRequest request;
        request = new GetMessage6eRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getMessage6e __cb = new _AMD_MessageSession_getMessage6e(__inS);
        try
        {
            __obj.getMessage6e_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "readSessionMessage", index 33. It reads a ReadSessionMessageRequest and hands it on
     * to readSessionMessage_async.
     */
    public static Ice.DispatchStatus
    ___readSessionMessage(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadSessionMessageRequest request;
        request = new ReadSessionMessageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_readSessionMessage __cb = new _AMD_MessageSession_readSessionMessage(__inS);
        try
        {
            __obj.readSessionMessage_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "sendMessageReport", index 39. The request type read here, SendMessageReportRequest,
     * is also the one read by ___sendMessageReport6.
     */
    public static Ice.DispatchStatus
    ___sendMessageReport(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendMessageReportRequest request;
        request = new SendMessageReportRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_sendMessageReport __cb = new _AMD_MessageSession_sendMessageReport(__inS);
        try
        {
            __obj.sendMessageReport_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "queryCustomEmoji", index 32, the first non-ice entry after the four ice_ operations
     * in sort order.
     */
    public static Ice.DispatchStatus
    ___queryCustomEmoji(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryCustomEmojiRequest request;
        request = new QueryCustomEmojiRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_queryCustomEmoji __cb = new _AMD_MessageSession_queryCustomEmoji(__inS);
        try
        {
            __obj.queryCustomEmoji_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "saveCustomEmoji", index 36. It decodes a SaveCustomEmojiRequest and forwards it to
     * saveCustomEmoji_async.
     */
    public static Ice.DispatchStatus
    ___saveCustomEmoji(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SaveCustomEmojiRequest request;
        request = new SaveCustomEmojiRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_saveCustomEmoji __cb = new _AMD_MessageSession_saveCustomEmoji(__inS);
        try
        {
            __obj.saveCustomEmoji_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getCustomEmojiList", index 4. It reads a GetCustomEmojiListRequest and replies
     * through the matching callback.
     */
    public static Ice.DispatchStatus
    ___getCustomEmojiList(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetCustomEmojiListRequest request;
        request = new GetCustomEmojiListRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getCustomEmojiList __cb = new _AMD_MessageSession_getCustomEmojiList(__inS);
        try
        {
            __obj.getCustomEmojiList_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "removeCustomEmoji", index 34. It reads a RemoveCustomEmojiRequest and passes it to
     * removeCustomEmoji_async.
     */
    public static Ice.DispatchStatus
    ___removeCustomEmoji(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        RemoveCustomEmojiRequest request;
        request = new RemoveCustomEmojiRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_removeCustomEmoji __cb = new _AMD_MessageSession_removeCustomEmoji(__inS);
        try
        {
            __obj.removeCustomEmoji_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "sortCustomEmoji", index 43. It decodes a SortCustomEmojiRequest and hands it to
     * sortCustomEmoji_async.
     */
    public static Ice.DispatchStatus
    ___sortCustomEmoji(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SortCustomEmojiRequest request;
        request = new SortCustomEmojiRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_sortCustomEmoji __cb = new _AMD_MessageSession_sortCustomEmoji(__inS);
        try
        {
            __obj.sortCustomEmoji_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getMsgReportUnReadCount", index 14. It is placed after both getMessageReport
     * entries because "Ms" sorts after "Me".
     */
    public static Ice.DispatchStatus
    ___getMsgReportUnReadCount(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetMsgReportUnReadCountRequest request;
        request = new GetMsgReportUnReadCountRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getMsgReportUnReadCount __cb = new _AMD_MessageSession_getMsgReportUnReadCount(__inS);
        try
        {
            __obj.getMsgReportUnReadCount_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getMessageReport6", index 13. Its request class is GetMessageReportRequest6, which
     * differs from the GetMessageReportRequest that ___getMessageReport reads.
     */
    public static Ice.DispatchStatus
    ___getMessageReport6(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetMessageReportRequest6 request;
        request = new GetMessageReportRequest6();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getMessageReport6 __cb = new _AMD_MessageSession_getMessageReport6(__inS);
        try
        {
            __obj.getMessageReport6_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "searchMessageReport", index 37. It reads a SearchMessageReportRequest and forwards
     * it to searchMessageReport_async.
     */
    public static Ice.DispatchStatus
    ___searchMessageReport(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SearchMessageReportRequest request;
        request = new SearchMessageReportRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_searchMessageReport __cb = new _AMD_MessageSession_searchMessageReport(__inS);
        try
        {
            __obj.searchMessageReport_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "sendMessageReport6", index 40. Unlike most "6" variants here, it has no request
     * type of its own.
     */
    public static Ice.DispatchStatus
    ___sendMessageReport6(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        // Reads the same SendMessageReportRequest type as ___sendMessageReport, so both operations
        // expect one input layout; only the callback class and the target method differ.
        SendMessageReportRequest request;
        request = new SendMessageReportRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_sendMessageReport6 __cb = new _AMD_MessageSession_sendMessageReport6(__inS);
        try
        {
            __obj.sendMessageReport6_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getSessionList2", index 21, directly after getSessionList in __all.
     */
    public static Ice.DispatchStatus
    ___getSessionList2(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        // Reuses GetSessionListRequest, the type ___getSessionList reads, so a change to that
        // struct alters the input of both operations at once.
        GetSessionListRequest request;
        request = new GetSessionListRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionList2 __cb = new _AMD_MessageSession_getSessionList2(__inS);
        try
        {
            __obj.getSessionList2_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getSessionMember", index 24. It reads a GetSessionMemberRequest and gives it to
     * getSessionMember_async.
     */
    public static Ice.DispatchStatus
    ___getSessionMember(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSessionMemberRequest request;
        request = new GetSessionMemberRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionMember __cb = new _AMD_MessageSession_getSessionMember(__inS);
        try
        {
            __obj.getSessionMember_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getMessageReport", index 12. It decodes a GetMessageReportRequest and replies
     * through _AMD_MessageSession_getMessageReport.
     */
    public static Ice.DispatchStatus
    ___getMessageReport(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetMessageReportRequest request;
        request = new GetMessageReportRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getMessageReport __cb = new _AMD_MessageSession_getMessageReport(__inS);
        try
        {
            __obj.getMessageReport_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getHistoryMessage", index 7. It reads a GetHistoryMessageRequest and forwards it to
     * getHistoryMessage_async.
     */
    public static Ice.DispatchStatus
    ___getHistoryMessage(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetHistoryMessageRequest request;
        request = new GetHistoryMessageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getHistoryMessage __cb = new _AMD_MessageSession_getHistoryMessage(__inS);
        try
        {
            __obj.getHistoryMessage_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getSessionMessagePage", index 27, the last get entry before the ice_ names, because
     * 'P' sorts after '6'.
     */
    public static Ice.DispatchStatus
    ___getSessionMessagePage(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSessionMessagePageRequest request;
        request = new GetSessionMessagePageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionMessagePage __cb = new _AMD_MessageSession_getSessionMessagePage(__inS);
        try
        {
            __obj.getSessionMessagePage_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getEmojiPackage", index 5. It reads a GetEmojiPackageRequest and passes it to
     * getEmojiPackage_async.
     */
    public static Ice.DispatchStatus
    ___getEmojiPackage(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetEmojiPackageRequest request;
        request = new GetEmojiPackageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getEmojiPackage __cb = new _AMD_MessageSession_getEmojiPackage(__inS);
        try
        {
            __obj.getEmojiPackage_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "syncEmojiPackage", index 47. It decodes a SyncEmojiPackageRequest and forwards it
     * together with its callback.
     */
    public static Ice.DispatchStatus
    ___syncEmojiPackage(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SyncEmojiPackageRequest request;
        request = new SyncEmojiPackageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_syncEmojiPackage __cb = new _AMD_MessageSession_syncEmojiPackage(__inS);
        try
        {
            __obj.syncEmojiPackage_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getEmojisFromPackage", index 6. It follows getEmojiPackage because 'P' sorts before
     * 's' in "Emojis".
     */
    public static Ice.DispatchStatus
    ___getEmojisFromPackage(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetEmojisFromPackageRequest request;
        request = new GetEmojisFromPackageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getEmojisFromPackage __cb = new _AMD_MessageSession_getEmojisFromPackage(__inS);
        try
        {
            __obj.getEmojisFromPackage_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "subEmojiPackage", index 44. It reads a SubEmojiPackageRequest and forwards it to
     * subEmojiPackage_async.
     */
    public static Ice.DispatchStatus
    ___subEmojiPackage(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SubEmojiPackageRequest request;
        request = new SubEmojiPackageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_subEmojiPackage __cb = new _AMD_MessageSession_subEmojiPackage(__inS);
        try
        {
            __obj.subEmojiPackage_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "unsubEmojiPackage", index 48, the last entry in __all and the highest case in
     * __dispatch.
     */
    public static Ice.DispatchStatus
    ___unsubEmojiPackage(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UnsubEmojiPackageRequest request;
        request = new UnsubEmojiPackageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_unsubEmojiPackage __cb = new _AMD_MessageSession_unsubEmojiPackage(__inS);
        try
        {
            __obj.unsubEmojiPackage_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "forbidAutoReply", index 3. It reads a ForbidAutoReplyRequest and forwards it to
     * forbidAutoReply_async.
     */
    public static Ice.DispatchStatus
    ___forbidAutoReply(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ForbidAutoReplyRequest request;
        request = new ForbidAutoReplyRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_forbidAutoReply __cb = new _AMD_MessageSession_forbidAutoReply(__inS);
        try
        {
            __obj.forbidAutoReply_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "resetAutoReply", index 35. It decodes a ResetAutoReplyRequest and replies through
     * its own callback class.
     */
    public static Ice.DispatchStatus
    ___resetAutoReply(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ResetAutoReplyRequest request;
        request = new ResetAutoReplyRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_resetAutoReply __cb = new _AMD_MessageSession_resetAutoReply(__inS);
        try
        {
            __obj.resetAutoReply_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "sendMessageForServer", index 38. It reads a SendMessageForServerRequest and
     * forwards it to sendMessageForServer_async.
     */
    public static Ice.DispatchStatus
    ___sendMessageForServer(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendMessageForServerRequest request;
        request = new SendMessageForServerRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_sendMessageForServer __cb = new _AMD_MessageSession_sendMessageForServer(__inS);
        try
        {
            __obj.sendMessageForServer_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getIMFileList", index 9. It reads a GetIMFileListRequest and passes it on with a
     * _AMD_MessageSession_getIMFileList callback.
     */
    public static Ice.DispatchStatus
    ___getIMFileList(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetIMFileListRequest request;
        request = new GetIMFileListRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getIMFileList __cb = new _AMD_MessageSession_getIMFileList(__inS);
        try
        {
            __obj.getIMFileList_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Handles "getIMFileHis", index 8, placed before getIMFileList because 'H' sorts before 'L'.
     */
    public static Ice.DispatchStatus
    ___getIMFileHis(MessageSession __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetIMFileHisRequest request;
        request = new GetIMFileHisRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getIMFileHis __cb = new _AMD_MessageSession_getIMFileHis(__inS);
        try
        {
            __obj.getIMFileHis_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Entry point the Ice runtime calls for every request on this servant. It maps the operation
     * name to a helper by its position in __all and returns whatever status that helper gives.
     */
    @Override
    public Ice.DispatchStatus
    __dispatch(Incoming in, Ice.Current __current)
    {
        // Relies on __all being sorted. For example, "getMessage" yields 10 and so goes to case
        // 10, while a name with a case difference, such as "GetMessage", is not found.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        // A negative result is Arrays.binarySearch's encoding of "absent", so any name not in
        // __all ends here, including an empty one.
        if(pos < 0)
        {
            // Reports the target identity, facet and operation name back to the caller, and no
            // servant method runs.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        // Each case number must equal the index of its name in __all; if the two disagree,
        // requests are silently routed to the wrong helper rather than failing.
        switch(pos)
        {
            case 0:
            {
                return ___cancelMessage(this, in, __current);
            }
            case 1:
            {
                return ___cancelMessageByAdmin(this, in, __current);
            }
            case 2:
            {
                return ___cancelTopSession(this, in, __current);
            }
            case 3:
            {
                return ___forbidAutoReply(this, in, __current);
            }
            case 4:
            {
                return ___getCustomEmojiList(this, in, __current);
            }
            case 5:
            {
                return ___getEmojiPackage(this, in, __current);
            }
            case 6:
            {
                return ___getEmojisFromPackage(this, in, __current);
            }
            case 7:
            {
                return ___getHistoryMessage(this, in, __current);
            }
            case 8:
            {
                return ___getIMFileHis(this, in, __current);
            }
            case 9:
            {
                return ___getIMFileList(this, in, __current);
            }
            case 10:
            {
                return ___getMessage(this, in, __current);
            }
            case 11:
            {
                return ___getMessage6e(this, in, __current);
            }
            case 12:
            {
                return ___getMessageReport(this, in, __current);
            }
            case 13:
            {
                return ___getMessageReport6(this, in, __current);
            }
            case 14:
            {
                return ___getMsgReportUnReadCount(this, in, __current);
            }
            case 15:
            {
                return ___getSessionConfig(this, in, __current);
            }
            case 16:
            {
                return ___getSessionInfo(this, in, __current);
            }
            case 17:
            {
                return ___getSessionInfo6(this, in, __current);
            }
            case 18:
            {
                return ___getSessionInfo6e(this, in, __current);
            }
            case 19:
            {
                return ___getSessionInfoNew6e(this, in, __current);
            }
            case 20:
            {
                return ___getSessionList(this, in, __current);
            }
            case 21:
            {
                return ___getSessionList2(this, in, __current);
            }
            case 22:
            {
                return ___getSessionListNew(this, in, __current);
            }
            case 23:
            {
                return ___getSessionListNew6e(this, in, __current);
            }
            case 24:
            {
                return ___getSessionMember(this, in, __current);
            }
            case 25:
            {
                return ___getSessionMessage(this, in, __current);
            }
            case 26:
            {
                return ___getSessionMessage6e(this, in, __current);
            }
            case 27:
            {
                return ___getSessionMessagePage(this, in, __current);
            }
            case 28:
            {
                // Cases 28 to 31 call the standard ice_id, ice_ids, ice_isA and ice_ping helpers
                // inherited from Ice.ObjectImpl, which are also reached through this same table.
                return ___ice_id(this, in, __current);
            }
            case 29:
            {
                return ___ice_ids(this, in, __current);
            }
            case 30:
            {
                return ___ice_isA(this, in, __current);
            }
            case 31:
            {
                return ___ice_ping(this, in, __current);
            }
            case 32:
            {
                return ___queryCustomEmoji(this, in, __current);
            }
            case 33:
            {
                return ___readSessionMessage(this, in, __current);
            }
            case 34:
            {
                return ___removeCustomEmoji(this, in, __current);
            }
            case 35:
            {
                return ___resetAutoReply(this, in, __current);
            }
            case 36:
            {
                return ___saveCustomEmoji(this, in, __current);
            }
            case 37:
            {
                return ___searchMessageReport(this, in, __current);
            }
            case 38:
            {
                return ___sendMessageForServer(this, in, __current);
            }
            case 39:
            {
                return ___sendMessageReport(this, in, __current);
            }
            case 40:
            {
                return ___sendMessageReport6(this, in, __current);
            }
            case 41:
            {
                return ___setSessionConfig(this, in, __current);
            }
            case 42:
            {
                return ___setTopSession(this, in, __current);
            }
            case 43:
            {
                return ___sortCustomEmoji(this, in, __current);
            }
            case 44:
            {
                return ___subEmojiPackage(this, in, __current);
            }
            case 45:
            {
                return ___switchMessageOff(this, in, __current);
            }
            case 46:
            {
                return ___switchMessageOn(this, in, __current);
            }
            case 47:
            {
                return ___syncEmojiPackage(this, in, __current);
            }
            case 48:
            {
                return ___unsubEmojiPackage(this, in, __current);
            }
        }

        // Reached only if a found index has no case, that is, if __all gained an entry without a
        // matching case label.
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Writes this type's slice when the object is marshaled by value. The slice is empty because
     * the class declares no data members.
     */
    @Override
    protected void
    __writeImpl(BasicStream __os)
    {
        // Uses ice_staticId() as the slice type id; -1 means no compact id is used, and true marks
        // this as the last slice in the chain.
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Mirrors __writeImpl: it reads and closes one empty slice, so both sides must agree that this
     * type carries no fields.
     */
    @Override
    protected void
    __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
