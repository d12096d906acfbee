/*
 * Routes incoming Kan requests to a servant. __dispatch looks up the operation name in the sorted
 * __all table, and the matching static ___ handler checks the operation mode, decodes the request
 * struct, wraps the Incoming in an AMD callback and calls the servant's three-argument _async
 * method. Every handler returns DispatchAsync, so the reply goes out only when the servant
 * completes the callback, or when the catch block completes it for the servant. Type-identity
 * queries are answered from the sorted __ids table, and the object marshals as a single empty
 * slice that carries its type id.
 */
package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Server skeleton for Kan. It decodes each request and hands it to the servant; operations that
 * can fail with KKException are dispatched asynchronously and reply through their AMD callback.
 */
public abstract class _KanDisp extends Ice.ObjectImpl implements Kan
{
    /**
     * Pinned serialization version id, so the stream form does not change when members are added
     * or reordered.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Refuses state copying: this class declares no instance data, so any request to copy state
     * from another object fails with CloneNotSupportedException.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * ice_isA searches this array with binarySearch, so it must stay in ascending String order
     * ("::Ice::Object" sorts before "::KK::Kan" because 'I' < 'K'). ice_id and ice_staticId rely
     * on the Kan id staying at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::Kan"
    };

    /**
     * Returns true only when s is one of the two ids. For example, "::KK::Kan" is found at index
     * 1, while "::KK::Other" gets a negative insertion point and so yields false.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Same lookup as the one-argument form; the Current is never consulted.
     */
    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the shared static array itself, so a caller that modifies it changes what ice_isA
     * and ice_id see for every instance.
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
     * Most-derived type id, always taken from index 1 of __ids.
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
     * Static form, usable without an instance; __writeImpl uses it to tag the marshaled slice.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Overload for local calls that have no Current: it forwards null as the Current, so a servant
     * reached this way must not dereference __current. It is final, so subclasses can override
     * only the three-argument form.
     */
    public final void cancelKan_async(AMD_Kan_cancelKan __cb, CancelKanRequest req)
        throws KKException
    {
        cancelKan_async(__cb, req, null);
    }

    /**
     * Like every two-argument overload below, this forwards to the abstract three-argument form
     * with a null Current.
     */
    public final void createKan_async(AMD_Kan_createKan __cb, CreateKanRequest req)
        throws KKException
    {
        createKan_async(__cb, req, null);
    }

    public final void deleteKanComment_async(AMD_Kan_deleteKanComment __cb, DeleteKanCommentRequest req)
        throws KKException
    {
        deleteKanComment_async(__cb, req, null);
    }

    public final void getKanCommentList_async(AMD_Kan_getKanCommentList __cb, GetKanCommentListRequest req)
        throws KKException
    {
        getKanCommentList_async(__cb, req, null);
    }

    public final void getKanList_async(AMD_Kan_getKanList __cb, GetKanListRequest req)
        throws KKException
    {
        getKanList_async(__cb, req, null);
    }

    public final void getKanListByIds_async(AMD_Kan_getKanListByIds __cb, GetKanListByIdsRequest req)
        throws KKException
    {
        getKanListByIds_async(__cb, req, null);
    }

    public final void getKanMemberIdList_async(AMD_Kan_getKanMemberIdList __cb, GetKanMemberIdListRequest req)
        throws KKException
    {
        getKanMemberIdList_async(__cb, req, null);
    }

    public final void getKanReportList_async(AMD_Kan_getKanReportList __cb, GetKanReportListRequest req)
        throws KKException
    {
        getKanReportList_async(__cb, req, null);
    }

    public final void getKanReportUnreadCount_async(AMD_Kan_getKanReportUnreadCount __cb, GetKanReportUnreadCountRequest req)
        throws KKException
    {
        getKanReportUnreadCount_async(__cb, req, null);
    }

    public final void getLastUnconfirmedKanForShow_async(AMD_Kan_getLastUnconfirmedKanForShow __cb, GetLastUnconfirmedKanForShowRequest req)
        throws KKException
    {
        getLastUnconfirmedKanForShow_async(__cb, req, null);
    }

    public final void getUserUnreadKanCommentList_async(AMD_Kan_getUserUnreadKanCommentList __cb, GetUserUnreadKanCommentListRequest req)
        throws KKException
    {
        getUserUnreadKanCommentList_async(__cb, req, null);
    }

    public final void ingoreKanConfirmNotify_async(AMD_Kan_ingoreKanConfirmNotify __cb, IngoreKanConfirmNotifyRequest req)
        throws KKException
    {
        ingoreKanConfirmNotify_async(__cb, req, null);
    }

    public final void markKanCommentReadState_async(AMD_Kan_markKanCommentReadState __cb, MarkKanCommentReadStateRequest req)
        throws KKException
    {
        markKanCommentReadState_async(__cb, req, null);
    }

    public final void markKanConfirmState_async(AMD_Kan_markKanConfirmState __cb, MarkKanConfirmStateRequest req)
        throws KKException
    {
        markKanConfirmState_async(__cb, req, null);
    }

    public final void modifyKan_async(AMD_Kan_modifyKan __cb, ModifyKanRequest req)
        throws KKException
    {
        modifyKan_async(__cb, req, null);
    }

    public final void modifyKanContent_async(AMD_Kan_modifyKanContent __cb, ModifyKanContentRequest req)
        throws KKException
    {
        modifyKanContent_async(__cb, req, null);
    }

    public final void modifyKanReceivers_async(AMD_Kan_modifyKanReceivers __cb, ModifyKanReceiversRequest req)
        throws KKException
    {
        modifyKanReceivers_async(__cb, req, null);
    }

    public final void promptKanConfrim_async(AMD_Kan_promptKanConfrim __cb, PromptKanConfrimRequest req)
        throws KKException
    {
        promptKanConfrim_async(__cb, req, null);
    }

    public final void sendKanComment_async(AMD_Kan_sendKanComment __cb, SendKanCommentRequest req)
        throws KKException
    {
        sendKanComment_async(__cb, req, null);
    }

    /**
     * Handler for index 0 of __all. The mode check runs before any bytes are read. The whole
     * request is then decoded, and endReadParams closes the parameters before the servant runs, so
     * the servant always receives a fully read request. A decoding failure happens outside the try
     * block, so it leaves this method as an exception rather than travelling through the callback.
     */
    public static DispatchStatus ___cancelKan(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CancelKanRequest req;
        req = new CancelKanRequest();
        req.__read(__is);
        __inS.endReadParams();
        // The callback is built on __inS, so completing it, with a result or an exception, writes
        // the reply for this particular request.
        AMD_Kan_cancelKan __cb = new _AMD_Kan_cancelKan(__inS);
        try
        {
            __obj.cancelKan_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            // An exception the servant throws before returning, including KKException, is handed
            // to the callback. The client therefore gets its reply on the same path as a failure
            // reported later.
            __cb.ice_exception(ex);
        }
        // Tells the runtime not to reply now; the reply is sent only when __cb is completed, so a
        // servant that never completes it leaves the call unanswered.
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 1 in __all. It decodes a CreateKanRequest and then follows the same sequence as
     * ___cancelKan: read, call, catch, DispatchAsync.
     */
    public static DispatchStatus ___createKan(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CreateKanRequest req;
        req = new CreateKanRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_createKan __cb = new _AMD_Kan_createKan(__inS);
        try
        {
            __obj.createKan_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 2. It runs the same sequence for a DeleteKanCommentRequest.
     */
    public static DispatchStatus ___deleteKanComment(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DeleteKanCommentRequest req;
        req = new DeleteKanCommentRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_deleteKanComment __cb = new _AMD_Kan_deleteKanComment(__inS);
        try
        {
            __obj.deleteKanComment_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 3. It runs the same sequence for a GetKanCommentListRequest.
     */
    public static DispatchStatus ___getKanCommentList(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetKanCommentListRequest req;
        req = new GetKanCommentListRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_getKanCommentList __cb = new _AMD_Kan_getKanCommentList(__inS);
        try
        {
            __obj.getKanCommentList_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 4. It runs the same sequence for a GetKanListRequest.
     */
    public static DispatchStatus ___getKanList(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetKanListRequest req;
        req = new GetKanListRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_getKanList __cb = new _AMD_Kan_getKanList(__inS);
        try
        {
            __obj.getKanList_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 5. It runs the same sequence for a GetKanListByIdsRequest.
     */
    public static DispatchStatus ___getKanListByIds(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetKanListByIdsRequest req;
        req = new GetKanListByIdsRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_getKanListByIds __cb = new _AMD_Kan_getKanListByIds(__inS);
        try
        {
            __obj.getKanListByIds_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 6. It runs the same sequence for a GetKanMemberIdListRequest.
     */
    public static DispatchStatus ___getKanMemberIdList(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetKanMemberIdListRequest req;
        req = new GetKanMemberIdListRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_getKanMemberIdList __cb = new _AMD_Kan_getKanMemberIdList(__inS);
        try
        {
            __obj.getKanMemberIdList_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 7. It runs the same sequence for a GetKanReportListRequest.
     */
    public static DispatchStatus ___getKanReportList(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetKanReportListRequest req;
        req = new GetKanReportListRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_getKanReportList __cb = new _AMD_Kan_getKanReportList(__inS);
        try
        {
            __obj.getKanReportList_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 8. It runs the same sequence for a GetKanReportUnreadCountRequest.
     */
    public static DispatchStatus ___getKanReportUnreadCount(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetKanReportUnreadCountRequest req;
        req = new GetKanReportUnreadCountRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_getKanReportUnreadCount __cb = new _AMD_Kan_getKanReportUnreadCount(__inS);
        try
        {
            __obj.getKanReportUnreadCount_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 9. It runs the same sequence for a GetLastUnconfirmedKanForShowRequest.
     */
    public static DispatchStatus ___getLastUnconfirmedKanForShow(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetLastUnconfirmedKanForShowRequest req;
        req = new GetLastUnconfirmedKanForShowRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_getLastUnconfirmedKanForShow __cb = new _AMD_Kan_getLastUnconfirmedKanForShow(__inS);
        try
        {
            __obj.getLastUnconfirmedKanForShow_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 10. It runs the same sequence for a GetUserUnreadKanCommentListRequest.
     */
    public static DispatchStatus ___getUserUnreadKanCommentList(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserUnreadKanCommentListRequest req;
        req = new GetUserUnreadKanCommentListRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_getUserUnreadKanCommentList __cb = new _AMD_Kan_getUserUnreadKanCommentList(__inS);
        try
        {
            __obj.getUserUnreadKanCommentList_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 15, after the four built-in ice_ operations. It runs the same sequence for an
     * IngoreKanConfirmNotifyRequest.
     */
    public static DispatchStatus ___ingoreKanConfirmNotify(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        IngoreKanConfirmNotifyRequest req;
        req = new IngoreKanConfirmNotifyRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_ingoreKanConfirmNotify __cb = new _AMD_Kan_ingoreKanConfirmNotify(__inS);
        try
        {
            __obj.ingoreKanConfirmNotify_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 16. It runs the same sequence for a MarkKanCommentReadStateRequest.
     */
    public static DispatchStatus ___markKanCommentReadState(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        MarkKanCommentReadStateRequest req;
        req = new MarkKanCommentReadStateRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_markKanCommentReadState __cb = new _AMD_Kan_markKanCommentReadState(__inS);
        try
        {
            __obj.markKanCommentReadState_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 17. It runs the same sequence for a MarkKanConfirmStateRequest.
     */
    public static DispatchStatus ___markKanConfirmState(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        MarkKanConfirmStateRequest req;
        req = new MarkKanConfirmStateRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_markKanConfirmState __cb = new _AMD_Kan_markKanConfirmState(__inS);
        try
        {
            __obj.markKanConfirmState_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 18. It runs the same sequence for a ModifyKanRequest.
     */
    public static DispatchStatus ___modifyKan(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ModifyKanRequest req;
        req = new ModifyKanRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_modifyKan __cb = new _AMD_Kan_modifyKan(__inS);
        try
        {
            __obj.modifyKan_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 19. It runs the same sequence for a ModifyKanContentRequest.
     */
    public static DispatchStatus ___modifyKanContent(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ModifyKanContentRequest req;
        req = new ModifyKanContentRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_modifyKanContent __cb = new _AMD_Kan_modifyKanContent(__inS);
        try
        {
            __obj.modifyKanContent_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 20. It runs the same sequence for a ModifyKanReceiversRequest.
     */
    public static DispatchStatus ___modifyKanReceivers(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ModifyKanReceiversRequest req;
        req = new ModifyKanReceiversRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_modifyKanReceivers __cb = new _AMD_Kan_modifyKanReceivers(__inS);
        try
        {
            __obj.modifyKanReceivers_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 21. It runs the same sequence for a PromptKanConfrimRequest.
     */
    public static DispatchStatus ___promptKanConfrim(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        PromptKanConfrimRequest req;
        req = new PromptKanConfrimRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_promptKanConfrim __cb = new _AMD_Kan_promptKanConfrim(__inS);
        try
        {
            __obj.promptKanConfrim_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 22, the last entry in __all. It runs the same sequence for a SendKanCommentRequest.
     */
    public static DispatchStatus ___sendKanComment(Kan __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendKanCommentRequest req;
        req = new SendKanCommentRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_Kan_sendKanComment __cb = new _AMD_Kan_sendKanComment(__inS);
        try
        {
            __obj.sendKanComment_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Operation names in ascending String order, as binarySearch in __dispatch requires; each
     * name's index is the case number that runs its handler. A new name must go in at its sorted
     * position, and every later case must be renumbered to match. For example, adding "addKan"
     * would move "cancelKan" to 1 and "sendKanComment" to 23.
     */
    private static final String[] __all =
    {
        "cancelKan",
        "createKan",
        "deleteKanComment",
        "getKanCommentList",
        "getKanList",
        "getKanListByIds",
        "getKanMemberIdList",
        "getKanReportList",
        "getKanReportUnreadCount",
        "getLastUnconfirmedKanForShow",
        "getUserUnreadKanCommentList",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "ingoreKanConfirmNotify",
        "markKanCommentReadState",
        "markKanConfirmState",
        "modifyKan",
        "modifyKanContent",
        "modifyKanReceivers",
        "promptKanConfrim",
        "sendKanComment"
    };

    /**
     * Entry point for every request on this servant: the operation name from the Current is looked
     * up in __all, and the index found selects the handler. A name that is not in the table is
     * rejected with OperationNotExistException, which carries the target identity, facet and
     * operation name.
     */
    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        // A negative result is how binarySearch reports a missing name. It encodes the insertion
        // point, and that value is never used as a case.
        if(pos < 0)
        {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___cancelKan(this, in, __current);
            }
            case 1:
            {
                return ___createKan(this, in, __current);
            }
            case 2:
            {
                return ___deleteKanComment(this, in, __current);
            }
            case 3:
            {
                return ___getKanCommentList(this, in, __current);
            }
            // "getKanList" is a prefix of "getKanListByIds" and therefore sorts first, which gives
            // them 4 and 5.
            case 4:
            {
                return ___getKanList(this, in, __current);
            }
            case 5:
            {
                return ___getKanListByIds(this, in, __current);
            }
            case 6:
            {
                return ___getKanMemberIdList(this, in, __current);
            }
            case 7:
            {
                return ___getKanReportList(this, in, __current);
            }
            case 8:
            {
                return ___getKanReportUnreadCount(this, in, __current);
            }
            case 9:
            {
                return ___getLastUnconfirmedKanForShow(this, in, __current);
            }
            case 10:
            {
                return ___getUserUnreadKanCommentList(this, in, __current);
            }
            // The built-in operations fall between the get names and "ingoreKanConfirmNotify": 'i'
            // sorts after 'g', and "ice_" sorts before "ing" because 'c' < 'n'. Their handlers are
            // inherited from Ice.ObjectImpl.
            case 11:
            {
                return ___ice_id(this, in, __current);
            }
            case 12:
            {
                return ___ice_ids(this, in, __current);
            }
            case 13:
            {
                return ___ice_isA(this, in, __current);
            }
            case 14:
            {
                return ___ice_ping(this, in, __current);
            }
            case 15:
            {
                return ___ingoreKanConfirmNotify(this, in, __current);
            }
            case 16:
            {
                return ___markKanCommentReadState(this, in, __current);
            }
            case 17:
            {
                return ___markKanConfirmState(this, in, __current);
            }
            case 18:
            {
                return ___modifyKan(this, in, __current);
            }
            case 19:
            {
                return ___modifyKanContent(this, in, __current);
            }
            case 20:
            {
                return ___modifyKanReceivers(this, in, __current);
            }
            case 21:
            {
                return ___promptKanConfrim(this, in, __current);
            }
            case 22:
            {
                return ___sendKanComment(this, in, __current);
            }
        }

        // Reached only if __all gains an entry with no matching case.
        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Writes this object as one slice tagged with its type id. The -1 means there is no compact
     * id, and true marks this as the last slice. Nothing is written between start and end because
     * the class has no data members.
     */
    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Mirrors __writeImpl by opening and closing the single empty slice, so the stream stays
     * positioned for whatever follows.
     */
    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
