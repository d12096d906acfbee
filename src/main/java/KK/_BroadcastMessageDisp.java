/*
 * Routes BroadcastMessage requests arriving through the Ice runtime to the servant by operation
 * name. __dispatch finds the name in the sorted __all array, and the matching static helper checks
 * the mode, reads the request struct, builds the AMD callback from the Incoming and calls the
 * servant's three-argument _async method. Each helper returns DispatchAsync, so the reply is sent
 * when that callback completes. The final two-argument methods forward with a null Current.
 */
package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Server skeleton for BroadcastMessage. It decodes each request and hands it to the servant; operations that
 * can fail with KKException are dispatched asynchronously and reply through their AMD callback.
 */
public abstract class _BroadcastMessageDisp extends Ice.ObjectImpl implements BroadcastMessage
{
    /**
     * Fixed serialization version, so it does not change when members change.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Always throws, refusing any copy of this servant's state from another object.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Kept sorted for ice_isA's binary search; "::Ice::Object" sorts first, so this interface's
     * own id sits at index 1, where ice_id reads it.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::BroadcastMessage"
    };

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the shared static array, not a new one, so callers must not write into it.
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

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Forwards with a null Current; a KKException from the implementation reaches this caller
     * directly because nothing catches it here.
     */
    public final void getBroadcastReceiver_async(AMD_BroadcastMessage_getBroadcastReceiver __cb, GetBroadcastReceiverRequest request)
        throws KKException
    {
        getBroadcastReceiver_async(__cb, request, null);
    }

    public final void readBroadcast_async(AMD_BroadcastMessage_readBroadcast __cb, ReadBroadcastRequest request)
        throws KKException
    {
        readBroadcast_async(__cb, request, null);
    }

    public final void sendBroadcast_async(AMD_BroadcastMessage_sendBroadcast __cb, SendBroadcastRequest request)
        throws KKException
    {
        sendBroadcast_async(__cb, request, null);
    }

    public final void sendBroadcast6e_async(AMD_BroadcastMessage_sendBroadcast6e __cb, SendBroadcast6eRequest request)
        throws KKException
    {
        sendBroadcast6e_async(__cb, request, null);
    }

    /**
     * Position 0 of __all. The order of steps matters: the mode check first, then the request
     * fully read between startReadParams and endReadParams, then the callback built from the
     * Incoming to hold the reply state.
     */
    public static DispatchStatus ___getBroadcastReceiver(BroadcastMessage __obj, Incoming __inS, Current __current)
    {
        // Raises an Ice exception before decoding if the client's declared mode is not Normal.
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetBroadcastReceiverRequest request;
        request = new GetBroadcastReceiverRequest();
        request.__read(__is);
        __inS.endReadParams();
        // Lets the servant reply after this helper has returned.
        AMD_BroadcastMessage_getBroadcastReceiver __cb = new _AMD_BroadcastMessage_getBroadcastReceiver(__inS);
        try
        {
            __obj.getBroadcastReceiver_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            // Turns an exception thrown while the servant is still in the call into an error
            // reply, so the client is not left waiting.
            __cb.ice_exception(ex);
        }
        // Defers the reply until the servant completes the callback.
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 5 of __all, after the ice_ operations at 1 to 4.
     */
    public static DispatchStatus ___readBroadcast(BroadcastMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadBroadcastRequest request;
        request = new ReadBroadcastRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_BroadcastMessage_readBroadcast __cb = new _AMD_BroadcastMessage_readBroadcast(__inS);
        try
        {
            __obj.readBroadcast_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 6 of __all.
     */
    public static DispatchStatus ___sendBroadcast(BroadcastMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendBroadcastRequest request;
        request = new SendBroadcastRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_BroadcastMessage_sendBroadcast __cb = new _AMD_BroadcastMessage_sendBroadcast(__inS);
        try
        {
            __obj.sendBroadcast_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 7 of __all; "sendBroadcast6e" follows "sendBroadcast" because it extends that name.
     */
    public static DispatchStatus ___sendBroadcast6e(BroadcastMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendBroadcast6eRequest request;
        request = new SendBroadcast6eRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_BroadcastMessage_sendBroadcast6e __cb = new _AMD_BroadcastMessage_sendBroadcast6e(__inS);
        try
        {
            __obj.sendBroadcast6e_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Sorted operation names whose indexes double as the case numbers in __dispatch, so inserting
     * a name means renumbering every case after it.
     */
    private static final String[] __all =
    {
        "getBroadcastReceiver",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "readBroadcast",
        "sendBroadcast",
        "sendBroadcast6e"
    };

    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        // Example: "readBroadcast" is found at index 5 and runs ___readBroadcast; an unknown name
        // gives a negative index.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___getBroadcastReceiver(this, in, __current);
            }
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
                return ___readBroadcast(this, in, __current);
            }
            case 6:
            {
                return ___sendBroadcast(this, in, __current);
            }
            case 7:
            {
                return ___sendBroadcast6e(this, in, __current);
            }
        }

        // Reachable only if __all grows past index 7 without a new case; it also closes the method
        // after the switch.
        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Marshals the object by value as one empty slice labelled with the static type id; -1 means
     * no compact id, and true marks the last slice.
     */
    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Consumes that single empty slice, keeping reads in step with __writeImpl.
     */
    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
