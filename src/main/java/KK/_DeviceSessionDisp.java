/*
 * Server-side dispatch base for a remote device session in Ice: each incoming request is matched
 * by operation name against a sorted table and routed to a static helper. destroy goes to the
 * Glacier2 session dispatcher, while setCallback is unmarshalled here and answered asynchronously
 * through a callback object. Subclasses supply the destroy and setCallback_async bodies, and the
 * overloads without Ice.Current forward a null current to them. Type queries are answered from the
 * sorted id array.
 */
package KK;

public abstract class _DeviceSessionDisp extends Ice.ObjectImpl implements DeviceSession
{
    /**
     * Copying state between servants is refused by always throwing.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Must stay in ascending order because ice_isA searches it with binarySearch. Index 2 is this
     * type's own id, which ice_id and ice_staticId return.
     */
    public static final String[] __ids =
    {
        "::Glacier2::Session",
        "::Ice::Object",
        "::KK::DeviceSession"
    };

    public boolean
    ice_isA(String s)
    {
        // For example, "::Ice::Object" is found at index 1, giving true; an unknown id gives a
        // negative insertion point, giving false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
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
        return __ids[2];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[2];
    }

    public static String
    ice_staticId()
    {
        return __ids[2];
    }

    public final void
    destroy()
    {
        // Forwards with a null Ice.Current to the overload that subclasses implement.
        destroy(null);
    }

    public final void
    setCallback_async(AMD_DeviceSession_setCallback __cb, DeviceCallbackPrx callback)
        throws KKException
    {
        setCallback_async(__cb, callback, null);
    }

    /**
     * Kept alphabetical for binarySearch; the switch cases below use these indices, so adding a
     * name means renumbering them.
     */
    private static final String[] __all =
    {
        "destroy",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "setCallback"
    };

    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // For example, "setCallback" is found at index 5 and reaches the last case.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return Glacier2._SessionDisp.___destroy(this, in, __current);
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
                return ___setCallback(this, in, __current);
            }
        }

        // Reached only if the table has an index with no matching case.
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    public static Ice.DispatchStatus ___setCallback(DeviceSession __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        DeviceCallbackPrx callback;
        callback = DeviceCallbackPrxHelper.__read(__is);
        // The parameters are fully read before the callback is built and the servant runs.
        __inS.endReadParams();
        AMD_DeviceSession_setCallback __cb = new _AMD_DeviceSession_setCallback(__inS);
        // A synchronous exception from the servant is sent through the same callback, so the reply
        // always goes via __cb. DispatchAsync leaves the reply to that callback.
        try
        {
            __obj.setCallback_async(__cb, callback, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    protected void
    __writeImpl(IceInternal.BasicStream __os)
    {
        // There are no data members, so the slice is empty; __readImpl must mirror this start and
        // end pair.
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    protected void
    __readImpl(IceInternal.BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }

    public static final long serialVersionUID = 0L;
}
