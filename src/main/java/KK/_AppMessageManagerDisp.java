/*
 * Accepts AppMessageManager requests from the Ice runtime and passes them to the servant by
 * operation name. __dispatch finds the name in the sorted __all table, and the chosen static
 * helper checks the mode, decodes the request struct, creates the AMD callback from the Incoming
 * and calls the servant's Current-taking _async method. Because each helper returns DispatchAsync,
 * the client's reply waits until that callback is completed. The final two-argument methods
 * forward with a null Current, leaving only the three-argument form for subclasses to implement.
 */
package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Server skeleton for AppMessageManager. It decodes each request and hands it to the servant; operations that
 * can fail with KKException are dispatched asynchronously and reply through their AMD callback.
 */
public abstract class _AppMessageManagerDisp extends Ice.ObjectImpl implements AppMessageManager
{
    /**
     * Fixed at 0, so the serialization version stays stable when members change.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Always throws, so the state of this servant type can never be copied from another object.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Must stay in ascending order for the binary search in ice_isA; "::Ice::Object" sorts before
     * "::KK::AppMessageManager", which is why ice_id reads index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::AppMessageManager"
    };

    /**
     * Example: ice_isA("::Ice::Object") finds index 0 and returns true; any id that is not listed
     * returns false.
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
     * Hands out the static array itself rather than a new array, so a caller must not modify it.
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
     * Used by __writeImpl without an instance to label the marshalled slice.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Forwards to the implementation with a null Current, so that implementation must handle a
     * missing Current. A KKException it throws reaches this caller unchanged, because there is no
     * catch here.
     */
    public final void getOfflineMessage_async(AMD_AppMessageManager_getOfflineMessage __cb, GetOfflineMessageRequest req)
        throws KKException
    {
        getOfflineMessage_async(__cb, req, null);
    }

    public final void pushAppBadge_async(AMD_AppMessageManager_pushAppBadge __cb, PushAppBadgeRequest req)
        throws KKException
    {
        pushAppBadge_async(__cb, req, null);
    }

    public final void pushAppMessage_async(AMD_AppMessageManager_pushAppMessage __cb, PushAppMessageRequest req)
        throws KKException
    {
        pushAppMessage_async(__cb, req, null);
    }

    public final void pushUserMessage_async(AMD_AppMessageManager_pushUserMessage __cb, PushUserMessageRequest req)
        throws KKException
    {
        pushUserMessage_async(__cb, req, null);
    }

    public final void readAppMessage_async(AMD_AppMessageManager_readAppMessage __cb, ReadAppMessageRequest req)
        throws KKException
    {
        readAppMessage_async(__cb, req, null);
    }

    public final void readOfflineMessage_async(AMD_AppMessageManager_readOfflineMessage __cb, ReadOfflineMessageRequest req)
        throws KKException
    {
        readOfflineMessage_async(__cb, req, null);
    }

    public final void sendAppMessage_async(AMD_AppMessageManager_sendAppMessage __cb, SendAppMessageRequest req)
        throws KKException
    {
        sendAppMessage_async(__cb, req, null);
    }

    /**
     * Final like the other forwarding methods, so subclasses cannot change this null-Current path.
     */
    public final void sendAppMessageNew_async(AMD_AppMessageManager_sendAppMessageNew __cb, SendAppMessageNewRequest req)
        throws KKException
    {
        sendAppMessageNew_async(__cb, req, null);
    }

    /**
     * Handles position 0 of __all. The mode is checked before decoding, the request is read
     * completely between startReadParams and endReadParams, and only then is the callback created
     * from the Incoming so it can send the reply later.
     */
    public static DispatchStatus ___getOfflineMessage(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        // Fails the request with an Ice exception if the client declared a mode other than Normal,
        // before reading anything.
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetOfflineMessageRequest req;
        req = new GetOfflineMessageRequest();
        // Reads the fields in the order the client wrote them; any mismatch breaks decoding of the
        // whole request.
        req.__read(__is);
        __inS.endReadParams();
        // Takes over the reply state of this request, so the servant may answer after the helper
        // has returned.
        AMD_AppMessageManager_getOfflineMessage __cb = new _AMD_AppMessageManager_getOfflineMessage(__inS);
        try
        {
            __obj.getOfflineMessage_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            // Converts any exception thrown while the servant is still inside the call,
            // KKException or unchecked, into an error reply through the callback.
            __cb.ice_exception(ex);
        }
        // No reply is written at this point; it is sent when the servant completes the callback.
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 5 of __all, directly after the four ice_ operations at 1 to 4.
     */
    public static DispatchStatus ___pushAppBadge(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        PushAppBadgeRequest req;
        req = new PushAppBadgeRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_pushAppBadge __cb = new _AMD_AppMessageManager_pushAppBadge(__inS);
        try
        {
            __obj.pushAppBadge_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 6 of __all; "pushAppMessage" follows "pushAppBadge" because 'M' sorts after 'B'.
     */
    public static DispatchStatus ___pushAppMessage(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        PushAppMessageRequest req;
        req = new PushAppMessageRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_pushAppMessage __cb = new _AMD_AppMessageManager_pushAppMessage(__inS);
        try
        {
            __obj.pushAppMessage_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 7 of __all.
     */
    public static DispatchStatus ___pushUserMessage(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        PushUserMessageRequest req;
        req = new PushUserMessageRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_pushUserMessage __cb = new _AMD_AppMessageManager_pushUserMessage(__inS);
        try
        {
            __obj.pushUserMessage_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 8 of __all.
     */
    public static DispatchStatus ___readAppMessage(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadAppMessageRequest req;
        req = new ReadAppMessageRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_readAppMessage __cb = new _AMD_AppMessageManager_readAppMessage(__inS);
        try
        {
            __obj.readAppMessage_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 9 of __all.
     */
    public static DispatchStatus ___readOfflineMessage(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadOfflineMessageRequest req;
        req = new ReadOfflineMessageRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_readOfflineMessage __cb = new _AMD_AppMessageManager_readOfflineMessage(__inS);
        try
        {
            __obj.readOfflineMessage_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 10 of __all.
     */
    public static DispatchStatus ___sendAppMessage(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendAppMessageRequest req;
        req = new SendAppMessageRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_sendAppMessage __cb = new _AMD_AppMessageManager_sendAppMessage(__inS);
        try
        {
            __obj.sendAppMessage_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 11 of __all, after "sendAppMessage" because a prefix sorts before its extensions.
     */
    public static DispatchStatus ___sendAppMessageNew(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendAppMessageNewRequest req;
        req = new SendAppMessageNewRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_sendAppMessageNew __cb = new _AMD_AppMessageManager_sendAppMessageNew(__inS);
        try
        {
            __obj.sendAppMessageNew_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Names in ascending String order whose indexes are the case numbers in __dispatch. A new name
     * must be placed in sorted order, and every case at or after its index shifted by one.
     */
    private static final String[] __all =
    {
        "getOfflineMessage",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "pushAppBadge",
        "pushAppMessage",
        "pushUserMessage",
        "readAppMessage",
        "readOfflineMessage",
        "sendAppMessage",
        "sendAppMessageNew"
    };

    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        // Example: "pushUserMessage" is found at index 7 and runs ___pushUserMessage; a name that
        // is not listed gives a negative result.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // Reports the unknown operation to the client together with the target's identity and
            // facet.
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___getOfflineMessage(this, in, __current);
            }
            // Indexes 1 to 4 are the standard ice_ operations, handled by helpers inherited from
            // Ice.ObjectImpl.
            case 1:
            {
                return ___ice_id(this, in, __current);
            }
            case 2:
            {
                return ___ice_ids(this, in, __current);
            }
            case 3:
            {
                return ___ice_isA(this, in, __current);
            }
            case 4:
            {
                return ___ice_ping(this, in, __current);
            }
            case 5:
            {
                return ___pushAppBadge(this, in, __current);
            }
            case 6:
            {
                return ___pushAppMessage(this, in, __current);
            }
            case 7:
            {
                return ___pushUserMessage(this, in, __current);
            }
            case 8:
            {
                return ___readAppMessage(this, in, __current);
            }
            case 9:
            {
                return ___readOfflineMessage(this, in, __current);
            }
            case 10:
            {
                return ___sendAppMessage(this, in, __current);
            }
            case 11:
            {
                return ___sendAppMessageNew(this, in, __current);
            }
        }

        // Reachable only if __all gains an index from 12 upward without a case, since the cases
        // cover 0 to 11; it also ends the method after the switch.
        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Writes the object by value as one empty slice labelled with the static type id; -1 means no
     * compact id, and true marks this as the last slice.
     */
    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Reads and discards that one empty slice, keeping the read side in step with __writeImpl.
     */
    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
