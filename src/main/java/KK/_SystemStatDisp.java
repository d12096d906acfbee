/*
 * Receives SystemStat requests from the Ice runtime and passes each one to the servant method that
 * the request names. __dispatch looks up the operation name in the sorted __all table and jumps to
 * a static helper. That helper unmarshals the arguments from the Incoming stream and calls the
 * servant method that takes an Ice.Current. The six notify operations complete inside the dispatch
 * and send an empty reply. The seven request-object operations use asynchronous dispatch: the
 * servant gets a callback that carries the reply later. Short overloads without an Ice.Current let
 * local callers run the same operations with a null Ice.Current.
 */
package KK;

import Ice.DispatchStatus;
import Ice.OperationMode;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Abstract because subclasses must implement the Ice.Current-taking operations that the final
 * overloads and the static dispatch helpers here call into; this class supplies only type
 * identity, lookup and unmarshalling.
 */
public abstract class _SystemStatDisp extends Ice.ObjectImpl implements SystemStat
{
    public static final long serialVersionUID = 0L; // Ensures version compatibility.

    /**
     * Always throws CloneNotSupportedException, so copying state into a servant of this type
     * cannot succeed through this path.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Must stay in ascending order because ice_isA finds entries with Arrays.binarySearch;
     * "::Ice::Object" sorts before "::KK::SystemStat". Index 1 holds this type's own id, which
     * ice_id and ice_staticId read.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::SystemStat"
    };

    /**
     * Binary search over the two ids: "::KK::SystemStat" is found at index 1 and gives true; any
     * string not in the array gives a negative position and false. The overload with an
     * Ice.Current ignores it and gives the same answer.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Hands back the static array itself rather than a copy, so writing into the result would
     * change what ice_isA and ice_id see for every instance.
     */
    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    /**
     * Reads index 1, the most specific id, rather than the base "::Ice::Object" at index 0.
     */
    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    /**
     * Static so it can be called without an instance; __writeImpl uses it to tag the marshalled
     * slice.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Each final convenience overload forwards to the three-argument form with a null Ice.Current.
     * Subclasses therefore implement only the Ice.Current form, and code in the servant must allow
     * for a null Ice.Current on these local calls.
     */
    public final void clearSysNofiy_async(AMD_SystemStat_clearSysNofiy __cb, ClearSysNofiyRequest req)
        throws KKException
    {
        clearSysNofiy_async(__cb, req, null);
    }

    public final void deleteSysNofiy_async(AMD_SystemStat_deleteSysNofiy __cb, DeleteSysNofiyRequest req)
        throws KKException
    {
        deleteSysNofiy_async(__cb, req, null);
    }

    public final void getOnlineUser_async(AMD_SystemStat_getOnlineUser __cb, GetOnlineUserRequest req)
        throws KKException
    {
        getOnlineUser_async(__cb, req, null);
    }

    public final void getOnlineUser2_async(AMD_SystemStat_getOnlineUser2 __cb, GetOnlineUserRequest req)
        throws KKException
    {
        getOnlineUser2_async(__cb, req, null);
    }

    public final void getSysNotify_async(AMD_SystemStat_getSysNotify __cb, GetSysNotifyRequest req)
        throws KKException
    {
        getSysNotify_async(__cb, req, null);
    }

    public final void getSysNotifyUnRead_async(AMD_SystemStat_getSysNotifyUnRead __cb, GetSysNotifyUnReadRequest req)
        throws KKException
    {
        getSysNotifyUnRead_async(__cb, req, null);
    }

    /**
     * The notify overloads follow the same rule as the async ones above: forward with a null
     * Ice.Current, declared final so the two paths cannot diverge.
     */
    public final void notifyAppAction(String id, AppAction appaction, int ts)
    {
        notifyAppAction(id, appaction, ts, null);
    }

    public final void notifyDeviceControl(String userid, DeviceAction dc)
    {
        notifyDeviceControl(userid, dc, null);
    }

    public final void notifyMsgPush(String userid, int msgid)
    {
        notifyMsgPush(userid, msgid, null);
    }

    public final void notifyMsgReport(String userid, AcceptType acceptType, int msgid)
    {
        notifyMsgReport(userid, acceptType, msgid, null);
    }

    public final void notifyUserLogin(String userid)
    {
        notifyUserLogin(userid, null);
    }

    public final void notifyUserLogout(String userid)
    {
        notifyUserLogout(userid, null);
    }

    public final void readSysNotify_async(AMD_SystemStat_readSysNotify __cb, ReadSysNotifyRequest req)
        throws KKException
    {
        readSysNotify_async(__cb, req, null);
    }

    /**
     * Synchronous pattern shared by all six notify helpers: check the mode, read the arguments,
     * close the parameter read, call the servant, then write an empty reply and report DispatchOK.
     * The reply is produced only after the servant method returns.
     */
    public static DispatchStatus ___notifyUserLogin(SystemStat __obj, Incoming __inS, Ice.Current __current)
    {
        // The request's declared mode is checked against Normal before any argument bytes are
        // consumed.
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        String userid;
        userid = __is.readString();
        // Closing the parameter read before the servant runs finishes unmarshalling first, so the
        // servant never sees a half-read stream.
        __inS.endReadParams();
        __obj.notifyUserLogin(userid, __current);
        // The operation returns nothing, so the reply carries an empty parameter block but is
        // still written.
        __inS.__writeEmptyParams();
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___notifyUserLogout(SystemStat __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        String userid;
        userid = __is.readString();
        __inS.endReadParams();
        __obj.notifyUserLogout(userid, __current);
        __inS.__writeEmptyParams();
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___notifyDeviceControl(SystemStat __obj, Incoming __inS, Ice.Current __current)
    {
        // Same pattern with a second argument; DeviceAction reads itself from the stream after the
        // string.
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        String userid;
        userid = __is.readString();
        DeviceAction dc;
        dc = DeviceAction.__read(__is);
        __inS.endReadParams();
        __obj.notifyDeviceControl(userid, dc, __current);
        __inS.__writeEmptyParams();
        return DispatchStatus.DispatchOK;
    }

    /**
     * Arguments come off the stream in the exact order the caller wrote them: string id, then
     * AppAction, then int ts. Reordering these reads would misalign every later value.
     */
    public static DispatchStatus ___notifyAppAction(SystemStat __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        String id;
        id = __is.readString();
        AppAction appaction;
        appaction = AppAction.__read(__is);
        int ts;
        ts = __is.readInt();
        __inS.endReadParams();
        __obj.notifyAppAction(id, appaction, ts, __current);
        __inS.__writeEmptyParams();
        return DispatchStatus.DispatchOK;
    }

    /**
     * notifyMsgPush reads a string then an int; the int must follow the string on the wire.
     */
    public static DispatchStatus ___notifyMsgPush(SystemStat __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        String userid;
        userid = __is.readString();
        int msgid;
        msgid = __is.readInt();
        __inS.endReadParams();
        __obj.notifyMsgPush(userid, msgid, __current);
        __inS.__writeEmptyParams();
        return DispatchStatus.DispatchOK;
    }

    /**
     * notifyMsgReport places the AcceptType between the string and the int, and the reads follow
     * that order.
     */
    public static DispatchStatus ___notifyMsgReport(SystemStat __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        String userid;
        userid = __is.readString();
        AcceptType acceptType;
        acceptType = AcceptType.__read(__is);
        int msgid;
        msgid = __is.readInt();
        __inS.endReadParams();
        __obj.notifyMsgReport(userid, acceptType, msgid, __current);
        __inS.__writeEmptyParams();
        return DispatchStatus.DispatchOK;
    }

    /**
     * Asynchronous pattern shared by the seven request-object helpers: unmarshal one request
     * struct, wrap the Incoming in an operation-specific callback, and hand both to the servant's
     * _async method. The reply goes out only through that callback, so the servant may finish
     * after this method has returned.
     */
    public static DispatchStatus ___getOnlineUser(SystemStat __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetOnlineUserRequest req;
        req = new GetOnlineUserRequest();
        // The request object fills its own fields from the stream, so the field order is defined
        // by the request type.
        req.__read(__is);
        __inS.endReadParams();
        // The callback is bound to this Incoming so that a later response or exception reaches the
        // right caller.
        AMD_SystemStat_getOnlineUser __cb = new _AMD_SystemStat_getOnlineUser(__inS);
        try
        {
            __obj.getOnlineUser_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            // Anything the servant throws before returning, including KKException, is reported
            // through the callback, so the caller still gets an answer and the runtime still sees
            // DispatchAsync.
            __cb.ice_exception(ex);
        }
        // DispatchAsync tells the runtime not to send a reply now, because the callback will send
        // it.
        return DispatchStatus.DispatchAsync;
    }

    /**
     * getOnlineUser2 reads the same GetOnlineUserRequest type as getOnlineUser but completes
     * through its own callback type.
     */
    public static DispatchStatus ___getOnlineUser2(SystemStat __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetOnlineUserRequest req;
        req = new GetOnlineUserRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_SystemStat_getOnlineUser2 __cb = new _AMD_SystemStat_getOnlineUser2(__inS);
        try
        {
            __obj.getOnlineUser2_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * getSysNotify, getSysNotifyUnRead, readSysNotify, deleteSysNofiy and clearSysNofiy repeat the
     * asynchronous pattern, each with its own request and callback types.
     */
    public static DispatchStatus ___getSysNotify(SystemStat __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSysNotifyRequest req;
        req = new GetSysNotifyRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_SystemStat_getSysNotify __cb = new _AMD_SystemStat_getSysNotify(__inS);
        try
        {
            __obj.getSysNotify_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getSysNotifyUnRead(SystemStat __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSysNotifyUnReadRequest req;
        req = new GetSysNotifyUnReadRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_SystemStat_getSysNotifyUnRead __cb = new _AMD_SystemStat_getSysNotifyUnRead(__inS);
        try
        {
            __obj.getSysNotifyUnRead_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___readSysNotify(SystemStat __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadSysNotifyRequest req;
        req = new ReadSysNotifyRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_SystemStat_readSysNotify __cb = new _AMD_SystemStat_readSysNotify(__inS);
        try
        {
            __obj.readSysNotify_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___deleteSysNofiy(SystemStat __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DeleteSysNofiyRequest req;
        req = new DeleteSysNofiyRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_SystemStat_deleteSysNofiy __cb = new _AMD_SystemStat_deleteSysNofiy(__inS);
        try
        {
            __obj.deleteSysNofiy_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___clearSysNofiy(SystemStat __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ClearSysNofiyRequest req;
        req = new ClearSysNofiyRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_SystemStat_clearSysNofiy __cb = new _AMD_SystemStat_clearSysNofiy(__inS);
        try
        {
            __obj.clearSysNofiy_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Operation names in ascending order, including the four built-in ice_ operations. A name's
     * position in this array is its case label in __dispatch, so adding an operation means
     * inserting it in sorted order and renumbering every later case.
     */
    private final static String[] __all =
    {
        "clearSysNofiy",
        "deleteSysNofiy",
        "getOnlineUser",
        "getOnlineUser2",
        "getSysNotify",
        "getSysNotifyUnRead",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "notifyAppAction",
        "notifyDeviceControl",
        "notifyMsgPush",
        "notifyMsgReport",
        "notifyUserLogin",
        "notifyUserLogout",
        "readSysNotify"
    };

    /**
     * Routes one request by name; the servant is always this instance.
     */
    public DispatchStatus __dispatch(Incoming in, Ice.Current __current)
    {
        // For example, "notifyMsgPush" is found at position 12 and runs ___notifyMsgPush; the
        // match is exact and case-sensitive.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // A name not in __all produces a negative position and is rejected with the target's
            // id, facet and operation name.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___clearSysNofiy(this, in, __current);
            }
            case 1:
            {
                return ___deleteSysNofiy(this, in, __current);
            }
            case 2:
            {
                return ___getOnlineUser(this, in, __current);
            }
            case 3:
            {
                return ___getOnlineUser2(this, in, __current);
            }
            case 4:
            {
                return ___getSysNotify(this, in, __current);
            }
            case 5:
            {
                return ___getSysNotifyUnRead(this, in, __current);
            }
            // Positions 6 to 9 are the standard ice_ operations, and their helpers come from
            // Ice.ObjectImpl.
            case 6:
            {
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
                return ___notifyAppAction(this, in, __current);
            }
            case 11:
            {
                return ___notifyDeviceControl(this, in, __current);
            }
            case 12:
            {
                return ___notifyMsgPush(this, in, __current);
            }
            case 13:
            {
                return ___notifyMsgReport(this, in, __current);
            }
            case 14:
            {
                return ___notifyUserLogin(this, in, __current);
            }
            case 15:
            {
                return ___notifyUserLogout(this, in, __current);
            }
            case 16:
            {
                return ___readSysNotify(this, in, __current);
            }
        }

        // A switch without a default does not end the method, so Java needs this final throw after
        // it.
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * This type has no data members, so it marshals one empty slice tagged with its static id. The
     * -1 means no compact id, and true marks it as the last slice.
     */
    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Mirrors __writeImpl: opens and closes the single empty slice and reads no fields.
     */
    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
