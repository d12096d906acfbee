/*
 * Routes incoming P2PMessage requests to a servant. __dispatch binary-searches the operation name
 * in the sorted __all table and runs the matching static handler. That handler checks the mode,
 * decodes the request struct, wraps the Incoming in an AMD callback and calls the servant's
 * three-argument _async method. Every handler returns DispatchAsync, so the reply is written only
 * when the callback is completed, by the servant or by the catch block for exceptions the servant
 * throws synchronously. Identity queries use the sorted __ids table, and the object marshals as
 * one empty slice tagged with its type id.
 */
package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Server skeleton for P2PMessage. It decodes each request and hands it to the servant; operations that
 * can fail with KKException are dispatched asynchronously and reply through their AMD callback.
 */
public abstract class _P2PMessageDisp extends Ice.ObjectImpl implements P2PMessage
{
    /**
     * Pinned serialization version id, so the stream form stays the same as members change.
     */
    public static final long serialVersionUID = 0L;

    /**
     * This class declares no instance data, so state copying is always refused with
     * CloneNotSupportedException.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * ice_isA uses binarySearch, so this array must stay sorted ("::Ice::Object" precedes
     * "::KK::P2PMessage" since 'I' < 'K'). The id at index 1 is the one ice_id and ice_staticId
     * return.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::P2PMessage"
    };

    /**
     * Returns true only for the two listed ids; any other string gets a negative insertion point
     * from binarySearch and so yields false.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the shared static array rather than a copy, so it must not be modified by callers.
     */
    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    /**
     * Static form used by __writeImpl to tag the slice.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Forwards to the three-argument form with a null Current, like the other two-argument
     * overloads here, so servant code reached this way must not rely on __current. It is final, so
     * only the three-argument form can be overridden.
     */
    public final void addBlackList_async(AMD_P2PMessage_addBlackList __cb, AddBlackListRequest req)
        throws KKException
    {
        addBlackList_async(__cb, req, null);
    }

    public final void addContact_async(AMD_P2PMessage_addContact __cb, AddContactRequest req)
        throws KKException
    {
        addContact_async(__cb, req, null);
    }

    public final void cancelBlackList_async(AMD_P2PMessage_cancelBlackList __cb, CancelBlackListRequest req)
        throws KKException
    {
        cancelBlackList_async(__cb, req, null);
    }

    public final void delContact_async(AMD_P2PMessage_delContact __cb, DelContactRequest req)
        throws KKException
    {
        delContact_async(__cb, req, null);
    }

    public final void getContact_async(AMD_P2PMessage_getContact __cb, GetContactRequest req)
        throws KKException
    {
        getContact_async(__cb, req, null);
    }

    /**
     * The request type for this operation is GetUserMessageRequest, which ___getHistoryMessage
     * decodes as well, so the two must change together.
     */
    public final void getHistoryMessage_async(AMD_P2PMessage_getHistoryMessage __cb, GetUserMessageRequest req)
        throws KKException
    {
        getHistoryMessage_async(__cb, req, null);
    }

    public final void readUserMessage_async(AMD_P2PMessage_readUserMessage __cb, ReadUserMessageRequest req)
        throws KKException
    {
        readUserMessage_async(__cb, req, null);
    }

    public final void sendUserMessage_async(AMD_P2PMessage_sendUserMessage __cb, SendUserMessageRequest req)
        throws KKException
    {
        sendUserMessage_async(__cb, req, null);
    }

    public final void sendUserMessage6e_async(AMD_P2PMessage_sendUserMessage6e __cb, SendUserMessage6eRequest req)
        throws KKException
    {
        sendUserMessage6e_async(__cb, req, null);
    }

    /**
     * Handler for index 0 of __all. The mode is checked first, and the full request is read and
     * closed with endReadParams before the servant runs. A decoding failure occurs outside the try
     * block and propagates from this method rather than through the callback.
     */
    public static DispatchStatus ___addBlackList(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AddBlackListRequest req;
        req = new AddBlackListRequest();
        req.__read(__is);
        __inS.endReadParams();
        // Built on __inS, so completing this callback writes the reply for this request.
        AMD_P2PMessage_addBlackList __cb = new _AMD_P2PMessage_addBlackList(__inS);
        try
        {
            __obj.addBlackList_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            // Synchronous servant exceptions, KKException included, are reported through the
            // callback so the client receives a reply.
            __cb.ice_exception(ex);
        }
        // Defers the reply until __cb is completed; if the servant never completes it, no reply is
        // sent.
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 1. It decodes an AddContactRequest and then follows the same sequence: read, call,
     * catch, DispatchAsync.
     */
    public static DispatchStatus ___addContact(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AddContactRequest req;
        req = new AddContactRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_addContact __cb = new _AMD_P2PMessage_addContact(__inS);
        try
        {
            __obj.addContact_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 2. It runs the same sequence for a CancelBlackListRequest.
     */
    public static DispatchStatus ___cancelBlackList(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CancelBlackListRequest req;
        req = new CancelBlackListRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_cancelBlackList __cb = new _AMD_P2PMessage_cancelBlackList(__inS);
        try
        {
            __obj.cancelBlackList_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 3. It runs the same sequence for a DelContactRequest.
     */
    public static DispatchStatus ___delContact(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DelContactRequest req;
        req = new DelContactRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_delContact __cb = new _AMD_P2PMessage_delContact(__inS);
        try
        {
            __obj.delContact_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 4. It runs the same sequence for a GetContactRequest.
     */
    public static DispatchStatus ___getContact(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetContactRequest req;
        req = new GetContactRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_getContact __cb = new _AMD_P2PMessage_getContact(__inS);
        try
        {
            __obj.getContact_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 5. It runs the same sequence for a GetUserMessageRequest.
     */
    public static DispatchStatus ___getHistoryMessage(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserMessageRequest req;
        req = new GetUserMessageRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_getHistoryMessage __cb = new _AMD_P2PMessage_getHistoryMessage(__inS);
        try
        {
            __obj.getHistoryMessage_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 10, after the four built-in ice_ operations. It runs the same sequence for a
     * ReadUserMessageRequest.
     */
    public static DispatchStatus ___readUserMessage(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadUserMessageRequest req;
        req = new ReadUserMessageRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_readUserMessage __cb = new _AMD_P2PMessage_readUserMessage(__inS);
        try
        {
            __obj.readUserMessage_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 11. It runs the same sequence for a SendUserMessageRequest.
     */
    public static DispatchStatus ___sendUserMessage(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendUserMessageRequest req;
        req = new SendUserMessageRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_sendUserMessage __cb = new _AMD_P2PMessage_sendUserMessage(__inS);
        try
        {
            __obj.sendUserMessage_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Index 12, the last entry. It runs the same sequence for a SendUserMessage6eRequest.
     */
    public static DispatchStatus ___sendUserMessage6e(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendUserMessage6eRequest req;
        req = new SendUserMessage6eRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_sendUserMessage6e __cb = new _AMD_P2PMessage_sendUserMessage6e(__inS);
        try
        {
            __obj.sendUserMessage6e_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Sorted for binarySearch, and each index doubles as the case number in __dispatch. The ice_
     * names land at 6 to 9 because 'i' falls between 'g' and 'r'. "sendUserMessage" precedes
     * "sendUserMessage6e" because it is a prefix, which gives 11 and 12. Inserting a name means
     * renumbering every later case.
     */
    private static final String[] __all =
    {
        "addBlackList",
        "addContact",
        "cancelBlackList",
        "delContact",
        "getContact",
        "getHistoryMessage",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "readUserMessage",
        "sendUserMessage",
        "sendUserMessage6e"
    };

    /**
     * Entry point for every request: the operation name is looked up in __all, and its index picks
     * the handler. Names not in the table raise OperationNotExistException with the target
     * identity, facet and operation name.
     */
    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        // Negative means binarySearch did not find the name; it is the encoded insertion point,
        // not an index.
        if(pos < 0)
        {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___addBlackList(this, in, __current);
            }
            case 1:
            {
                return ___addContact(this, in, __current);
            }
            case 2:
            {
                return ___cancelBlackList(this, in, __current);
            }
            case 3:
            {
                return ___delContact(this, in, __current);
            }
            case 4:
            {
                return ___getContact(this, in, __current);
            }
            case 5:
            {
                return ___getHistoryMessage(this, in, __current);
            }
            case 6:
            {
                // The built-in identity and ping operations are served by handlers inherited from
                // Ice.ObjectImpl.
                return ___ice_id(this, in, __current);
            }
            case 7:
            {
                return ___ice_ids(this, in, __current);
            }
            case 8:
            {
                return ___ice_isA(this, in, __current);
            }
            case 9:
            {
                return ___ice_ping(this, in, __current);
            }
            case 10:
            {
                return ___readUserMessage(this, in, __current);
            }
            case 11:
            {
                return ___sendUserMessage(this, in, __current);
            }
            case 12:
            {
                return ___sendUserMessage6e(this, in, __current);
            }
        }

        // Reached only if __all has more entries than there are cases.
        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Writes an empty final slice with no compact id (-1), tagged with the type id, because there
     * are no data members to marshal.
     */
    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Reads back exactly the one empty slice that __writeImpl writes, keeping the stream aligned.
     */
    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
