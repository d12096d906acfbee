/*
 * Routes incoming Ice requests for the ::KK::PublicService type to a servant subclass that
 * implements eighteen asynchronous operations. __dispatch binary-searches the sorted __all table
 * for the requested operation name and calls a static helper. That helper reads the request struct
 * from the input stream, wraps the Incoming in an AMD callback and hands both to the servant's
 * three-argument _async method. The reply is sent later through that callback, so every helper
 * returns DispatchAsync straight away. The two-argument _async overloads forward to the
 * three-argument ones with a null Ice.Current, and the type-id methods answer from the sorted
 * __ids array.
 */
package KK;

/**
 * Abstract: a concrete servant extends this and supplies the three-argument _async methods, while
 * this class supplies dispatch, type-id queries and an empty marshalled state.
 */
public abstract class _PublicServiceDisp extends Ice.ObjectImpl implements PublicService
{
    /**
     * Always throws, so the state of a servant of this type cannot be copied through
     * ice_copyStateFrom.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Must stay in ascending String order because ice_isA searches it with binarySearch.
     * "::Ice::Object" sorts first since 'I' precedes 'K', which is why the most-derived id sits at
     * index 1 where ice_id reads it. Adding an id that sorts between the two would shift that
     * index.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::PublicService"
    };

    public boolean
    ice_isA(String s)
    {
        // binarySearch returns the index when found and a negative value otherwise, so >= 0 is a
        // membership test. For example "::KK::PublicService" gives 1 and true, while "::KK::Other"
        // gives -2 (insertion point 1) and false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // Same membership test; the Ice.Current argument is not consulted.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // Returns the shared static array itself, not a copy, so a caller that reorders or edits
        // it would break the sort order ice_isA depends on.
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String
    ice_id()
    {
        // Index 1 holds "::KK::PublicService" only while __ids keeps its sorted two-entry layout.
        return __ids[1];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String
    ice_staticId()
    {
        // Static, so it can be called without an instance; __writeImpl uses it to label the
        // marshalled slice.
        return __ids[1];
    }

    /**
     * Each two-argument overload here is final and passes a null Ice.Current to the three-argument
     * method the subclass implements. Those implementations must therefore cope with a null
     * __current when reached through these entry points rather than through __dispatch. A
     * KKException thrown there propagates straight back to this caller, because no callback
     * routing happens on this path.
     */
    public final void
    cancelServiceMessage_async(AMD_PublicService_cancelServiceMessage __cb, CancelServiceMessageRequest cancelServiceMessageReq)
        throws KKException
    {
        cancelServiceMessage_async(__cb, cancelServiceMessageReq, null);
    }

    public final void
    cancelTopSession_async(AMD_PublicService_cancelTopSession __cb, CancelServiceTopRequest req)
        throws KKException
    {
        cancelTopSession_async(__cb, req, null);
    }

    public final void
    getHistoryMessage_async(AMD_PublicService_getHistoryMessage __cb, GetServiceMessageRequest req)
        throws KKException
    {
        getHistoryMessage_async(__cb, req, null);
    }

    public final void
    getServiceDetail_async(AMD_PublicService_getServiceDetail __cb, GetServiceDetailRequest getServiceDetailReq)
        throws KKException
    {
        getServiceDetail_async(__cb, getServiceDetailReq, null);
    }

    public final void
    getServiceMenu_async(AMD_PublicService_getServiceMenu __cb, GetServiceMenuRequest getServiceMenuReq)
        throws KKException
    {
        getServiceMenu_async(__cb, getServiceMenuReq, null);
    }

    public final void
    getServiceSessionList_async(AMD_PublicService_getServiceSessionList __cb, GetServiceSessionListRequest req)
        throws KKException
    {
        getServiceSessionList_async(__cb, req, null);
    }

    public final void
    getSubService_async(AMD_PublicService_getSubService __cb, GetSubServiceRequest getSubServiceReq)
        throws KKException
    {
        getSubService_async(__cb, getSubServiceReq, null);
    }

    public final void
    pushServiceMessage_async(AMD_PublicService_pushServiceMessage __cb, PushServiceMessageRequest pushServiceMessageReq)
        throws KKException
    {
        pushServiceMessage_async(__cb, pushServiceMessageReq, null);
    }

    /**
     * Separate from pushServiceMessage_async: it takes its own 6e callback and request types and
     * reaches its own three-argument method.
     */
    public final void
    pushServiceMessage6e_async(AMD_PublicService_pushServiceMessage6e __cb, PushServiceMessage6eRequest pushServiceMessageReq)
        throws KKException
    {
        pushServiceMessage6e_async(__cb, pushServiceMessageReq, null);
    }

    public final void
    queryServiceSession_async(AMD_PublicService_queryServiceSession __cb, QueryServiceSessionRequest req)
        throws KKException
    {
        queryServiceSession_async(__cb, req, null);
    }

    public final void
    readServiceMessage_async(AMD_PublicService_readServiceMessage __cb, ReadServiceMessageRequest readServiceMessageReq)
        throws KKException
    {
        readServiceMessage_async(__cb, readServiceMessageReq, null);
    }

    public final void
    sendServiceMessage_async(AMD_PublicService_sendServiceMessage __cb, SendServiceMessageRequest sendServiceMessageReq)
        throws KKException
    {
        sendServiceMessage_async(__cb, sendServiceMessageReq, null);
    }

    /**
     * Likewise kept apart from sendServiceMessage_async, with distinct 6e callback and request
     * types.
     */
    public final void
    sendServiceMessage6e_async(AMD_PublicService_sendServiceMessage6e __cb, SendServiceMessage6eRequest sendServiceMessageReq)
        throws KKException
    {
        sendServiceMessage6e_async(__cb, sendServiceMessageReq, null);
    }

    public final void
    setMessageSwitch_async(AMD_PublicService_setMessageSwitch __cb, SetMessageSwitchRequest setMessageSwitchReq)
        throws KKException
    {
        setMessageSwitch_async(__cb, setMessageSwitchReq, null);
    }

    public final void
    setTopSession_async(AMD_PublicService_setTopSession __cb, SetServiceTopRequest req)
        throws KKException
    {
        setTopSession_async(__cb, req, null);
    }

    public final void
    subService_async(AMD_PublicService_subService __cb, SubServiceRequest subServiceReq)
        throws KKException
    {
        subService_async(__cb, subServiceReq, null);
    }

    public final void
    syncService_async(AMD_PublicService_syncService __cb, SyncServiceRequest syncServiceReq)
        throws KKException
    {
        syncService_async(__cb, syncServiceReq, null);
    }

    public final void
    unSubService_async(AMD_PublicService_unSubService __cb, UnSubServiceRequest unSubServiceReq)
        throws KKException
    {
        unSubService_async(__cb, unSubServiceReq, null);
    }

    /**
     * Every ___ helper below follows the same sequence: check that the call's mode is Normal,
     * decode the parameters, close the parameter read, then hand a callback and the request to the
     * servant. The request object is built empty and filled by __read, so its field order must
     * match what the client marshalled.
     */
    public static Ice.DispatchStatus
    ___syncService(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Runs before any bytes are read, so a call sent with a mode other than Normal is rejected
        // by this inherited check without touching the stream.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // startReadParams positions the stream at this call's parameters; __read then consumes the
        // request's fields in the order the client wrote them.
        IceInternal.BasicStream __is = __inS.startReadParams();
        SyncServiceRequest syncServiceReq;
        syncServiceReq = new SyncServiceRequest();
        syncServiceReq.__read(__is);
        // Parameter reading is ended before the callback is created and the servant runs, so the
        // Incoming is done with its input by the time the servant takes over.
        __inS.endReadParams();
        // The callback wraps the same Incoming. The servant must eventually call exactly one of
        // its ice_response or ice_exception, because nothing else sends the reply and the client
        // otherwise waits.
        AMD_PublicService_syncService __cb = new _AMD_PublicService_syncService(__inS);
        try
        {
            __obj.syncService_async(__cb, syncServiceReq, __current);
        }
        catch(Exception ex)
        {
            // Anything the servant throws synchronously, including KKException, is turned into an
            // exception reply through the callback instead of escaping the dispatcher.
            __cb.ice_exception(ex);
        }
        // DispatchAsync tells the Ice runtime that the reply comes through the callback, not from
        // this return, even when the servant has already answered before returning.
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence as ___syncService, decoding a GetSubServiceRequest for getSubService_async.
     */
    public static Ice.DispatchStatus
    ___getSubService(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSubServiceRequest getSubServiceReq;
        getSubServiceReq = new GetSubServiceRequest();
        getSubServiceReq.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_getSubService __cb = new _AMD_PublicService_getSubService(__inS);
        try
        {
            __obj.getSubService_async(__cb, getSubServiceReq, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence, decoding a GetServiceDetailRequest for getServiceDetail_async.
     */
    public static Ice.DispatchStatus
    ___getServiceDetail(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetServiceDetailRequest getServiceDetailReq;
        getServiceDetailReq = new GetServiceDetailRequest();
        getServiceDetailReq.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_getServiceDetail __cb = new _AMD_PublicService_getServiceDetail(__inS);
        try
        {
            __obj.getServiceDetail_async(__cb, getServiceDetailReq, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence, decoding a SubServiceRequest for subService_async.
     */
    public static Ice.DispatchStatus
    ___subService(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SubServiceRequest subServiceReq;
        subServiceReq = new SubServiceRequest();
        subServiceReq.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_subService __cb = new _AMD_PublicService_subService(__inS);
        try
        {
            __obj.subService_async(__cb, subServiceReq, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence, decoding an UnSubServiceRequest for unSubService_async.
     */
    public static Ice.DispatchStatus
    ___unSubService(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        UnSubServiceRequest unSubServiceReq;
        unSubServiceReq = new UnSubServiceRequest();
        unSubServiceReq.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_unSubService __cb = new _AMD_PublicService_unSubService(__inS);
        try
        {
            __obj.unSubService_async(__cb, unSubServiceReq, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence, decoding a GetServiceMenuRequest for getServiceMenu_async.
     */
    public static Ice.DispatchStatus
    ___getServiceMenu(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetServiceMenuRequest getServiceMenuReq;
        getServiceMenuReq = new GetServiceMenuRequest();
        getServiceMenuReq.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_getServiceMenu __cb = new _AMD_PublicService_getServiceMenu(__inS);
        try
        {
            __obj.getServiceMenu_async(__cb, getServiceMenuReq, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence, decoding a ReadServiceMessageRequest for readServiceMessage_async.
     */
    public static Ice.DispatchStatus
    ___readServiceMessage(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        ReadServiceMessageRequest readServiceMessageReq;
        readServiceMessageReq = new ReadServiceMessageRequest();
        readServiceMessageReq.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_readServiceMessage __cb = new _AMD_PublicService_readServiceMessage(__inS);
        try
        {
            __obj.readServiceMessage_async(__cb, readServiceMessageReq, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence, decoding a SendServiceMessageRequest for sendServiceMessage_async.
     */
    public static Ice.DispatchStatus
    ___sendServiceMessage(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SendServiceMessageRequest sendServiceMessageReq;
        sendServiceMessageReq = new SendServiceMessageRequest();
        sendServiceMessageReq.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_sendServiceMessage __cb = new _AMD_PublicService_sendServiceMessage(__inS);
        try
        {
            __obj.sendServiceMessage_async(__cb, sendServiceMessageReq, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes SendServiceMessage6eRequest, not SendServiceMessageRequest. The two helpers must not
     * be swapped, because each request class has its own __read.
     */
    public static Ice.DispatchStatus
    ___sendServiceMessage6e(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SendServiceMessage6eRequest sendServiceMessage6eReq;
        sendServiceMessage6eReq = new SendServiceMessage6eRequest();
        sendServiceMessage6eReq.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_sendServiceMessage6e __cb = new _AMD_PublicService_sendServiceMessage6e(__inS);
        try
        {
            __obj.sendServiceMessage6e_async(__cb, sendServiceMessage6eReq, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence, decoding a PushServiceMessageRequest for pushServiceMessage_async.
     */
    public static Ice.DispatchStatus
    ___pushServiceMessage(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        PushServiceMessageRequest pushServiceMessageReq;
        pushServiceMessageReq = new PushServiceMessageRequest();
        pushServiceMessageReq.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_pushServiceMessage __cb = new _AMD_PublicService_pushServiceMessage(__inS);
        try
        {
            __obj.pushServiceMessage_async(__cb, pushServiceMessageReq, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * The 6e counterpart of ___pushServiceMessage, decoding a PushServiceMessage6eRequest and
     * using its own callback type.
     */
    public static Ice.DispatchStatus
    ___pushServiceMessage6e(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        PushServiceMessage6eRequest pushServiceMessage6eReq;
        pushServiceMessage6eReq = new PushServiceMessage6eRequest();
        pushServiceMessage6eReq.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_pushServiceMessage6e __cb = new _AMD_PublicService_pushServiceMessage6e(__inS);
        try
        {
            __obj.pushServiceMessage6e_async(__cb, pushServiceMessage6eReq, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence, decoding a CancelServiceMessageRequest for cancelServiceMessage_async.
     */
    public static Ice.DispatchStatus
    ___cancelServiceMessage(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        CancelServiceMessageRequest cancelServiceMessageReq;
        cancelServiceMessageReq = new CancelServiceMessageRequest();
        cancelServiceMessageReq.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_cancelServiceMessage __cb = new _AMD_PublicService_cancelServiceMessage(__inS);
        try
        {
            __obj.cancelServiceMessage_async(__cb, cancelServiceMessageReq, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence, decoding a SetMessageSwitchRequest for setMessageSwitch_async.
     */
    public static Ice.DispatchStatus
    ___setMessageSwitch(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SetMessageSwitchRequest setMessageSwitchReq;
        setMessageSwitchReq = new SetMessageSwitchRequest();
        setMessageSwitchReq.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_setMessageSwitch __cb = new _AMD_PublicService_setMessageSwitch(__inS);
        try
        {
            __obj.setMessageSwitch_async(__cb, setMessageSwitchReq, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * The request type name differs from the operation name here: setTopSession decodes a
     * SetServiceTopRequest.
     */
    public static Ice.DispatchStatus
    ___setTopSession(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SetServiceTopRequest req;
        req = new SetServiceTopRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_setTopSession __cb = new _AMD_PublicService_setTopSession(__inS);
        try
        {
            __obj.setTopSession_async(__cb, req, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Likewise cancelTopSession decodes a CancelServiceTopRequest.
     */
    public static Ice.DispatchStatus
    ___cancelTopSession(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        CancelServiceTopRequest req;
        req = new CancelServiceTopRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_cancelTopSession __cb = new _AMD_PublicService_cancelTopSession(__inS);
        try
        {
            __obj.cancelTopSession_async(__cb, req, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence, decoding a QueryServiceSessionRequest for queryServiceSession_async.
     */
    public static Ice.DispatchStatus
    ___queryServiceSession(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        QueryServiceSessionRequest req;
        req = new QueryServiceSessionRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_queryServiceSession __cb = new _AMD_PublicService_queryServiceSession(__inS);
        try
        {
            __obj.queryServiceSession_async(__cb, req, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence, decoding a GetServiceSessionListRequest for getServiceSessionList_async.
     */
    public static Ice.DispatchStatus
    ___getServiceSessionList(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetServiceSessionListRequest req;
        req = new GetServiceSessionListRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_getServiceSessionList __cb = new _AMD_PublicService_getServiceSessionList(__inS);
        try
        {
            __obj.getServiceSessionList_async(__cb, req, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * The operation getHistoryMessage decodes a GetServiceMessageRequest, whose name does not
     * follow the operation's.
     */
    public static Ice.DispatchStatus
    ___getHistoryMessage(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetServiceMessageRequest req;
        req = new GetServiceMessageRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_getHistoryMessage __cb = new _AMD_PublicService_getHistoryMessage(__inS);
        try
        {
            __obj.getHistoryMessage_async(__cb, req, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Operation names in ascending String order, which binarySearch in __dispatch requires. The
     * position of each name is its case number in the switch, so inserting a name renumbers every
     * case after it. The four ice_ entries go to helpers inherited from Ice.ObjectImpl.
     */
    private final static String[] __all =
    {
        "cancelServiceMessage",
        "cancelTopSession",
        "getHistoryMessage",
        "getServiceDetail",
        "getServiceMenu",
        "getServiceSessionList",
        "getSubService",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "pushServiceMessage",
        "pushServiceMessage6e",
        "queryServiceSession",
        "readServiceMessage",
        "sendServiceMessage",
        "sendServiceMessage6e",
        "setMessageSwitch",
        "setTopSession",
        "subService",
        "syncService",
        "unSubService"
    };

    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // For example, "ice_ping" is found at 10 and reaches case 10, and "getServiceMenu" is
        // found at 4. A name absent from the table yields a negative result.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // Unknown operation names are reported to the client with the target identity, facet
            // and operation name taken from the Current.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___cancelServiceMessage(this, in, __current);
            }
            case 1:
            {
                return ___cancelTopSession(this, in, __current);
            }
            case 2:
            {
                return ___getHistoryMessage(this, in, __current);
            }
            case 3:
            {
                return ___getServiceDetail(this, in, __current);
            }
            case 4:
            {
                return ___getServiceMenu(this, in, __current);
            }
            case 5:
            {
                return ___getServiceSessionList(this, in, __current);
            }
            case 6:
            {
                return ___getSubService(this, in, __current);
            }
            case 7:
            {
                // Cases 7 to 10 call static helpers inherited from Ice.ObjectImpl rather than ones
                // defined in this class.
                return ___ice_id(this, in, __current);
            }
            case 8:
            {
                return ___ice_ids(this, in, __current);
            }
            case 9:
            {
                return ___ice_isA(this, in, __current);
            }
            case 10:
            {
                return ___ice_ping(this, in, __current);
            }
            case 11:
            {
                return ___pushServiceMessage(this, in, __current);
            }
            case 12:
            {
                return ___pushServiceMessage6e(this, in, __current);
            }
            case 13:
            {
                return ___queryServiceSession(this, in, __current);
            }
            case 14:
            {
                return ___readServiceMessage(this, in, __current);
            }
            case 15:
            {
                return ___sendServiceMessage(this, in, __current);
            }
            case 16:
            {
                return ___sendServiceMessage6e(this, in, __current);
            }
            case 17:
            {
                return ___setMessageSwitch(this, in, __current);
            }
            case 18:
            {
                return ___setTopSession(this, in, __current);
            }
            case 19:
            {
                return ___subService(this, in, __current);
            }
            case 20:
            {
                return ___syncService(this, in, __current);
            }
            case 21:
            {
                return ___unSubService(this, in, __current);
            }
        }

        // Positions 0 to 21 cover every index of __all, so this line only provides the terminating
        // statement Java requires after the switch.
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    protected void
    __writeImpl(IceInternal.BasicStream __os)
    {
        // Writes one empty slice labelled with ice_staticId(). The -1 means no compact type id and
        // true marks it as the last slice; it is empty because this type declares no data members.
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    protected void
    __readImpl(IceInternal.BasicStream __is)
    {
        // Reads past that same empty slice, keeping the stream aligned with what __writeImpl
        // writes.
        __is.startReadSlice();
        __is.endReadSlice();
    }

    /**
     * Fixes the Java serialization version of this class.
     */
    public static final long serialVersionUID = 0L;
}
