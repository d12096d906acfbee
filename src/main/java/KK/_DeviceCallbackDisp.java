/*
 * Server-side dispatch base for DeviceCallback servants in Ice. __dispatch looks up an incoming
 * operation name in the sorted __all table and calls a static ___ helper. That helper unmarshals
 * the arguments from the request stream in declared order, invokes the servant's abstract
 * Current-taking method, and marshals either an empty reply or the out value. Type-identity
 * queries answer from the sorted __ids array. Subclasses supply the operation bodies, and the
 * Current-less overloads here forward with a null Current, so implementations must cope with that.
 */
package KK;

import Ice.ByteSeqHelper;

public abstract class
_DeviceCallbackDisp extends Ice.ObjectImpl
    implements DeviceCallback
{
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // Copying state between servants is not supported; every call throws, so any attempt to
        // clone a servant through this hook fails.
        throw new java.lang.CloneNotSupportedException();
    }

    public boolean
    ice_isA(String s)
    {
        // Binary search is valid only because __ids is kept in ascending order; a hit (index >= 0)
        // means s names this interface or its Ice::Object base, so "::KK::DeviceCallback" yields
        // true and any other id false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // Same lookup as the one-argument form; the Current is not consulted.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // Returns the shared static array itself, not a copy, so callers must not modify it or
        // they would break the sorted order ice_isA depends on for every servant.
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
        // Index 1 is the most-derived id because ascending order puts "::Ice::Object" first.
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
        // Static form used by __writeImpl to tag the marshalled slice.
        return __ids[1];
    }

    public final void changeUserState(int userID, EPresence state, boolean netStatus)
    {
        changeUserState(userID, state, netStatus, null);
    }

    public final void checkState(int nUserID)
    {
        checkState(nUserID, null);
    }

    public final void deviceControl(EControlType controlType)
    {
        deviceControl(controlType, null);
    }

    public final void deviceControl6(ControlDevice6Request request)
    {
        deviceControl6(request, null);
    }

    /**
     * The caller's holder receives whatever the Current-taking implementation stores in it.
     */
    public final void deviceLocate(DeviceLocateResponseHolder locate)
    {
        deviceLocate(locate, null);
    }

    public final void notifyAppMsg(int fromUserID, AppMessage msg)
    {
        notifyAppMsg(fromUserID, msg, null);
    }

    /**
     * The only forwarding overload with a result: the reply bytes from the implementation are
     * returned unchanged.
     */
    public final byte[] notifyCommand(String command, byte[] data)
    {
        return notifyCommand(command, data, null);
    }

    public final void notifyEvent(String eventName, String param)
    {
        notifyEvent(eventName, param, null);
    }

    public final void notifyMsgState(int msgId, EMsgState state, int fromUserId, int toUserId)
    {
        notifyMsgState(msgId, state, fromUserId, toUserId, null);
    }

    public final void notifyReadMsg(int msgId, int readDeviceId, int sessionDeviceId)
    {
        notifyReadMsg(msgId, readDeviceId, sessionDeviceId, null);
    }

    public final void notifyTransResult(ResourceTransferResult transferResult)
    {
        notifyTransResult(transferResult, null);
    }

    public final void notifyTransResult6(ResourceTransferResult6 transferResult6)
    {
        notifyTransResult6(transferResult6, null);
    }

    public final void notifyUserMsg(SessionMessage msg)
    {
        notifyUserMsg(msg, null);
    }

    public final void notifyUserMsg6e(SessionMessage6e msg6e)
    {
        notifyUserMsg6e(msg6e, null);
    }

    public final void notifyUserState(int userID, int deviceID, EDeviceType deviceType, EOSPlatform osType, EPresence presence)
    {
        notifyUserState(userID, deviceID, deviceType, osType, presence, null);
    }

    public static Ice.DispatchStatus
    ___changeUserState(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Every operation here is Normal mode; __checkMode throws when the request arrived with a
        // different mode.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        int userID;
        // Reads must follow the sender's parameter order exactly (int userID, then the enum, then
        // the bool); reading them in another order would misinterpret the stream.
        userID = __is.readInt();
        EPresence state;
        state = EPresence.__read(__is);
        boolean netStatus;
        netStatus = __is.readBool();
        // Finishes the argument encapsulation; it must come after the last read and before any
        // reply is written.
        __inS.endReadParams();
        __obj.changeUserState(userID, state, netStatus, __current);
        // Void operation with no out parameters, so the reply carries an empty encapsulation.
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyUserState(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        int userID;
        // Two ints, then three enums, in the order the operation declares them.
        userID = __is.readInt();
        int deviceID;
        deviceID = __is.readInt();
        EDeviceType deviceType;
        deviceType = EDeviceType.__read(__is);
        EOSPlatform osType;
        osType = EOSPlatform.__read(__is);
        EPresence presence;
        presence = EPresence.__read(__is);
        __inS.endReadParams();
        __obj.notifyUserState(userID, deviceID, deviceType, osType, presence, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___deviceControl(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        EControlType controlType;
        controlType = EControlType.__read(__is);
        __inS.endReadParams();
        __obj.deviceControl(controlType, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___deviceControl6(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        ControlDevice6Request request;
        // Struct arguments are created empty and then filled by their own __read, which consumes
        // exactly the struct's fields from the stream.
        request = new ControlDevice6Request();
        request.__read(__is);
        __inS.endReadParams();
        __obj.deviceControl6(request, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___deviceLocate(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        __inS.readEmptyParams();
        // deviceLocate has no in-parameters; the holder starts empty and the implementation is
        // expected to set locate.value, which is then marshalled as the out parameter.
        DeviceLocateResponseHolder locate = new DeviceLocateResponseHolder();
        __obj.deviceLocate(locate, __current);
        IceInternal.BasicStream __os = __inS.__startWriteParams(Ice.FormatType.DefaultFormat);
        locate.value.__write(__os);
        // true marks the reply as a normal result rather than a user exception.
        __inS.__endWriteParams(true);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyTransResult(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        ResourceTransferResult transferResult;
        transferResult = new ResourceTransferResult();
        transferResult.__read(__is);
        __inS.endReadParams();
        __obj.notifyTransResult(transferResult, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyTransResult6(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        ResourceTransferResult6 transferResult6;
        transferResult6 = new ResourceTransferResult6();
        transferResult6.__read(__is);
        __inS.endReadParams();
        __obj.notifyTransResult6(transferResult6, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyUserMsg(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SessionMessage msg;
        msg = new SessionMessage();
        msg.__read(__is);
        __inS.endReadParams();
        __obj.notifyUserMsg(msg, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyUserMsg6e(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SessionMessage6e msg6e;
        msg6e = new SessionMessage6e();
        msg6e.__read(__is);
        __inS.endReadParams();
        __obj.notifyUserMsg6e(msg6e, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyAppMsg(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        int fromUserID;
        // The int precedes the struct on the wire, so it is read first.
        fromUserID = __is.readInt();
        AppMessage msg;
        msg = new AppMessage();
        msg.__read(__is);
        __inS.endReadParams();
        __obj.notifyAppMsg(fromUserID, msg, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyReadMsg(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        int msgId;
        msgId = __is.readInt();
        int readDeviceId;
        readDeviceId = __is.readInt();
        int sessionDeviceId;
        sessionDeviceId = __is.readInt();
        __inS.endReadParams();
        __obj.notifyReadMsg(msgId, readDeviceId, sessionDeviceId, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyMsgState(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        int msgId;
        msgId = __is.readInt();
        EMsgState state;
        // The enum sits between msgId and the two user ids on the wire.
        state = EMsgState.__read(__is);
        int fromUserId;
        fromUserId = __is.readInt();
        int toUserId;
        toUserId = __is.readInt();
        __inS.endReadParams();
        __obj.notifyMsgState(msgId, state, fromUserId, toUserId, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___checkState(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        int nUserID;
        nUserID = __is.readInt();
        __inS.endReadParams();
        __obj.checkState(nUserID, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyEvent(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        String eventName;
        // Two strings read back to back: event name first, then its parameter.
        eventName = __is.readString();
        String param;
        param = __is.readString();
        __inS.endReadParams();
        __obj.notifyEvent(eventName, param, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyCommand(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        String command;
        command = __is.readString();
        byte[] data;
        // ByteSeqHelper reads the length-prefixed byte sequence that follows the command string.
        data = ByteSeqHelper.read(__is);
        __inS.endReadParams();
        // The returned array becomes the reply's only value, written as a byte sequence.
        byte[] __ret = __obj.notifyCommand(command, data, __current);
        IceInternal.BasicStream __os = __inS.__startWriteParams(Ice.FormatType.DefaultFormat);
        ByteSeqHelper.write(__os, __ret);
        __inS.__endWriteParams(true);
        return Ice.DispatchStatus.DispatchOK;
    }

    /**
     * Must stay in ascending String order because ice_isA searches it and ice_id takes index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::DeviceCallback"
    };

    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // The index found in __all is the case label, e.g. "checkState" sits at index 1 and
        // reaches ___checkState.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // A name absent from __all, such as a misspelled operation, is reported to the client
            // as a nonexistent operation.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___changeUserState(this, in, __current);
            }
            case 1:
            {
                return ___checkState(this, in, __current);
            }
            case 2:
            {
                return ___deviceControl(this, in, __current);
            }
            case 3:
            {
                return ___deviceControl6(this, in, __current);
            }
            case 4:
            {
                return ___deviceLocate(this, in, __current);
            }
            case 5:
            {
                // Cases 5 to 8 are the built-in Ice::Object operations, handled by static helpers
                // inherited from Ice.ObjectImpl.
                return ___ice_id(this, in, __current);
            }
            case 6:
            {
                return ___ice_ids(this, in, __current);
            }
            case 7:
            {
                return ___ice_isA(this, in, __current);
            }
            case 8:
            {
                return ___ice_ping(this, in, __current);
            }
            case 9:
            {
                return ___notifyAppMsg(this, in, __current);
            }
            case 10:
            {
                return ___notifyCommand(this, in, __current);
            }
            case 11:
            {
                return ___notifyEvent(this, in, __current);
            }
            case 12:
            {
                return ___notifyMsgState(this, in, __current);
            }
            case 13:
            {
                return ___notifyReadMsg(this, in, __current);
            }
            case 14:
            {
                return ___notifyTransResult(this, in, __current);
            }
            case 15:
            {
                return ___notifyTransResult6(this, in, __current);
            }
            case 16:
            {
                return ___notifyUserMsg(this, in, __current);
            }
            case 17:
            {
                return ___notifyUserMsg6e(this, in, __current);
            }
            case 18:
            {
                return ___notifyUserState(this, in, __current);
            }
        }

        // Reachable only if pos lies outside 0..18, which the 19-entry __all table rules out; Java
        // still needs every path to end in a return or throw.
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    protected void
    __writeImpl(IceInternal.BasicStream __os)
    {
        // Writes one slice tagged with this type's id, where -1 means no compact id and true marks
        // it as the last slice; the servant has no data members, so the slice body is empty.
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    protected void
    __readImpl(IceInternal.BasicStream __is)
    {
        // Mirrors __writeImpl: the single empty slice is entered and left without reading any
        // fields.
        __is.startReadSlice();
        __is.endReadSlice();
    }

    public static final long serialVersionUID = 0L;

    /**
     * Operation names in ascending String order, e.g. "deviceControl" before "deviceControl6" and
     * "ice_id" before "ice_ids". Each index must match its case in __dispatch, so adding an
     * operation means inserting it at its sorted position and renumbering every case after it.
     */
    private static final String[] __all =
    {
        "changeUserState",
        "checkState",
        "deviceControl",
        "deviceControl6",
        "deviceLocate",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "notifyAppMsg",
        "notifyCommand",
        "notifyEvent",
        "notifyMsgState",
        "notifyReadMsg",
        "notifyTransResult",
        "notifyTransResult6",
        "notifyUserMsg",
        "notifyUserMsg6e",
        "notifyUserState"
    };
}
