/*
 * Routes incoming DeviceManager requests to a servant. __dispatch looks the operation name up in
 * the sorted __all table, and the matching static ___ helper then does three things: it decodes
 * the request struct from the input stream, builds the AMD callback bound to that Incoming, and
 * calls the servant's Current-taking _async method. The servant answers later through the
 * callback, so every helper returns DispatchAsync at once. The Current-less _async overloads feed
 * into the same abstract methods with a null Current, so a subclass implements only the
 * Current-taking set. Type identity comes from __ids, which, like __all, must stay sorted for
 * binary search.
 */
package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Server skeleton for DeviceManager. It decodes each request and hands it to the servant; operations that
 * can fail with KKException are dispatched asynchronously and reply through their AMD callback.
 */
public abstract class _DeviceManagerDisp extends Ice.ObjectImpl implements DeviceManager
{
    public static final long serialVersionUID = 0L;

    /**
     * Always throws, so state can never be copied into a DeviceManager servant from another object
     * through this method.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Type ids in ascending string order, as binarySearch in ice_isA requires; "::Ice::Object"
     * sorts first because 'I' precedes 'K'. Index 1 holds the most-derived id, which ice_id and
     * ice_staticId return.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::DeviceManager"
    };

    /**
     * True only for an id present in __ids. For example, "::KK::DeviceManager" is found at index
     * 1, while any other interface name gives a negative search result and false.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Ignores the Current and gives the same answer as the one-argument form.
     */
    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the static array itself, not a copy. Callers must leave it unchanged, because
     * ice_isA depends on its sorted contents.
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
     * Returns the same value as ice_staticId, with or without a Current.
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
     * Static, so the id can be read without an instance; __writeImpl uses it to tag the slice it
     * writes.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Current-less entry point. It is final so a subclass cannot override it, and it forwards with
     * a null Current, so the servant's three-argument method must not assume a Current is present
     * on this path.
     */
    public final void applyActiveCode_async(AMD_DeviceManager_applyActiveCode __cb, ApplyActiveCodeRequest aar)
        throws KKException
    {
        applyActiveCode_async(__cb, aar, null);
    }

    /**
     * Forwards with a null Current. A KKException from the servant propagates straight to this
     * method's caller, since no dispatcher catch block is involved on this path.
     */
    public final void bindDevice2User_async(AMD_DeviceManager_bindDevice2User __cb, BindDevice2UserRequest dps)
        throws KKException
    {
        bindDevice2User_async(__cb, dps, null);
    }

    /**
     * Like the other Current-less overloads, this is final; a subclass implements only the
     * Current-taking controlDevice_async that it forwards to.
     */
    public final void controlDevice_async(AMD_DeviceManager_controlDevice __cb, ControlDeviceRequest cdr)
        throws KKException
    {
        controlDevice_async(__cb, cdr, null);
    }

    /**
     * Passes a null Current, so servant code reached this way has no target id, facet or operation
     * name to consult.
     */
    public final void deviceLocate_async(AMD_DeviceManager_deviceLocate __cb, DeviceLocateRequest dpr)
        throws KKException
    {
        deviceLocate_async(__cb, dpr, null);
    }

    /**
     * Hands the caller's request object on without decoding or checking it; only the dispatcher
     * path reads a request from the stream.
     */
    public final void exRegisterDevice_async(AMD_DeviceManager_exRegisterDevice __cb, ExRegisterDeviceRequest rdr)
        throws KKException
    {
        exRegisterDevice_async(__cb, rdr, null);
    }

    public final void expRegisterDevice_async(AMD_DeviceManager_expRegisterDevice __cb, ExpRegisterDeviceRequest rdr)
        throws KKException
    {
        expRegisterDevice_async(__cb, rdr, null);
    }

    /**
     * Same null-Current forwarding; the callback supplied here is the only way the result reaches
     * the caller.
     */
    public final void getDeviceBindUsers_async(AMD_DeviceManager_getDeviceBindUsers __cb, GetDeviceBindUsersRequest dsr)
        throws KKException
    {
        getDeviceBindUsers_async(__cb, dsr, null);
    }

    public final void getDeviceInfo_async(AMD_DeviceManager_getDeviceInfo __cb, GetDeviceInfoRequest dfr)
        throws KKException
    {
        getDeviceInfo_async(__cb, dfr, null);
    }

    /**
     * Forwards to the Current-taking getDeviceState_async, which is a separate operation from
     * getDeviceState6_async below.
     */
    public final void getDeviceState_async(AMD_DeviceManager_getDeviceState __cb, GetDeviceStateRequest dsr)
        throws KKException
    {
        getDeviceState_async(__cb, dsr, null);
    }

    public final void getDeviceState6_async(AMD_DeviceManager_getDeviceState6 __cb, GetDeviceState6Request dsr)
        throws KKException
    {
        getDeviceState6_async(__cb, dsr, null);
    }

    /**
     * Null-Current forwarding, as in the other overloads; the servant decides when the callback
     * completes.
     */
    public final void keepAlive_async(AMD_DeviceManager_keepAlive __cb, KeepAliveRequest knr)
        throws KKException
    {
        keepAlive_async(__cb, knr, null);
    }

    public final void registerDevice_async(AMD_DeviceManager_registerDevice __cb, RegisterDeviceRequest rdr)
        throws KKException
    {
        registerDevice_async(__cb, rdr, null);
    }

    /**
     * Forwards to the Current-taking registerDeviceAndBind_async; registerDevice_async above is a
     * distinct method with its own request type.
     */
    public final void registerDeviceAndBind_async(AMD_DeviceManager_registerDeviceAndBind __cb, RegisterDeviceAndBindRequest rdr)
        throws KKException
    {
        registerDeviceAndBind_async(__cb, rdr, null);
    }

    public final void setApnsToken_async(AMD_DeviceManager_setApnsToken __cb, SetApnsTokenRequest str)
        throws KKException
    {
        setApnsToken_async(__cb, str, null);
    }

    /**
     * The request type is SetDeviceEraseBitRequest even though the operation is named
     * setDeviceState6, so callers must build that struct.
     */
    public final void setDeviceState6_async(AMD_DeviceManager_setDeviceState6 __cb, SetDeviceEraseBitRequest sreq)
        throws KKException
    {
        setDeviceState6_async(__cb, sreq, null);
    }

    /**
     * Last Current-less overload; like the rest, it adds no behaviour beyond supplying a null
     * Current.
     */
    public final void updateCert_async(AMD_DeviceManager_updateCert __cb, UpdateCertRequest ucr)
        throws KKException
    {
        updateCert_async(__cb, ucr, null);
    }

    /**
     * Reached from case 0 of __dispatch. The order of steps matters: the mode check runs before
     * any parameter is read, parameters are fully read and endReadParams called before the
     * callback is created, and only then is the servant invoked.
     */
    public static DispatchStatus ___applyActiveCode(DeviceManager __obj, Incoming __inS, Current __current)
    {
        // Rejects the request before the stream is touched if the client sent it with a mode other
        // than Normal.
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ApplyActiveCodeRequest aar;
        aar = new ApplyActiveCodeRequest();
        // Fills the new struct from the stream. A malformed payload fails here, outside the try
        // block, so the failure escapes this method instead of going to the callback.
        aar.__read(__is);
        __inS.endReadParams();
        // The callback is tied to this Incoming. The servant, or the catch block below, must
        // complete it, because returning DispatchAsync sends no reply by itself.
        AMD_DeviceManager_applyActiveCode __cb = new _AMD_DeviceManager_applyActiveCode(__inS);
        try
        {
            __obj.applyActiveCode_async(__cb, aar, __current);
        }
        catch(java.lang.Exception ex)
        {
            // Any exception the servant throws synchronously, KKException included, is passed to
            // the callback, so the client still gets that failure as the reply to its call.
            __cb.ice_exception(ex);
        }
        // Always DispatchAsync, even after the catch block, because the reply travels through the
        // callback and not through this return value.
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 1; follows the same sequence as ___applyActiveCode, with a
     * BindDevice2UserRequest and its own callback.
     */
    public static DispatchStatus ___bindDevice2User(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        BindDevice2UserRequest dps;
        dps = new BindDevice2UserRequest();
        dps.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_bindDevice2User __cb = new _AMD_DeviceManager_bindDevice2User(__inS);
        try
        {
            __obj.bindDevice2User_async(__cb, dps, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 2; decodes a ControlDeviceRequest, then hands it and a new callback to the
     * servant.
     */
    public static DispatchStatus ___controlDevice(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ControlDeviceRequest cdr;
        cdr = new ControlDeviceRequest();
        cdr.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_controlDevice __cb = new _AMD_DeviceManager_controlDevice(__inS);
        try
        {
            __obj.controlDevice_async(__cb, cdr, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 3; a failure inside deviceLocate_async that is thrown rather than sent
     * through the callback is still caught and reported.
     */
    public static DispatchStatus ___deviceLocate(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DeviceLocateRequest dpr;
        dpr = new DeviceLocateRequest();
        dpr.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_deviceLocate __cb = new _AMD_DeviceManager_deviceLocate(__inS);
        try
        {
            __obj.deviceLocate_async(__cb, dpr, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 4; it decodes an ExRegisterDeviceRequest, which is a different struct from
     * the one ___expRegisterDevice reads.
     */
    public static DispatchStatus ___exRegisterDevice(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ExRegisterDeviceRequest rdr;
        rdr = new ExRegisterDeviceRequest();
        rdr.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_exRegisterDevice __cb = new _AMD_DeviceManager_exRegisterDevice(__inS);
        try
        {
            __obj.exRegisterDevice_async(__cb, rdr, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 5. Its name differs from exRegisterDevice only by the 'p', and 'R' (82)
     * sorts before 'p' (112), so exRegisterDevice comes first in __all.
     */
    public static DispatchStatus ___expRegisterDevice(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ExpRegisterDeviceRequest rdr;
        rdr = new ExpRegisterDeviceRequest();
        rdr.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_expRegisterDevice __cb = new _AMD_DeviceManager_expRegisterDevice(__inS);
        try
        {
            __obj.expRegisterDevice_async(__cb, rdr, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 6; decodes a GetDeviceBindUsersRequest and dispatches asynchronously.
     */
    public static DispatchStatus ___getDeviceBindUsers(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDeviceBindUsersRequest dsr;
        dsr = new GetDeviceBindUsersRequest();
        dsr.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_getDeviceBindUsers __cb = new _AMD_DeviceManager_getDeviceBindUsers(__inS);
        try
        {
            __obj.getDeviceBindUsers_async(__cb, dsr, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 7; same decode, callback and servant-call sequence, with a
     * GetDeviceInfoRequest.
     */
    public static DispatchStatus ___getDeviceInfo(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDeviceInfoRequest dfr;
        dfr = new GetDeviceInfoRequest();
        dfr.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_getDeviceInfo __cb = new _AMD_DeviceManager_getDeviceInfo(__inS);
        try
        {
            __obj.getDeviceInfo_async(__cb, dfr, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 8; "getDeviceState" sorts just before "getDeviceState6" because it is a
     * prefix of it.
     */
    public static DispatchStatus ___getDeviceState(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDeviceStateRequest dsr;
        dsr = new GetDeviceStateRequest();
        dsr.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_getDeviceState __cb = new _AMD_DeviceManager_getDeviceState(__inS);
        try
        {
            __obj.getDeviceState_async(__cb, dsr, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 9. GetDeviceState6Request is a separate struct from GetDeviceStateRequest,
     * so the two operations do not share a decoder.
     */
    public static DispatchStatus ___getDeviceState6(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDeviceState6Request dsr;
        dsr = new GetDeviceState6Request();
        dsr.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_getDeviceState6 __cb = new _AMD_DeviceManager_getDeviceState6(__inS);
        try
        {
            __obj.getDeviceState6_async(__cb, dsr, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 14, the first position after the four ice_ entries; it uses the same
     * Normal-mode check as every other operation here.
     */
    public static DispatchStatus ___keepAlive(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        KeepAliveRequest knr;
        knr = new KeepAliveRequest();
        knr.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_keepAlive __cb = new _AMD_DeviceManager_keepAlive(__inS);
        try
        {
            __obj.keepAlive_async(__cb, knr, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 15; decodes a RegisterDeviceRequest.
     */
    public static DispatchStatus ___registerDevice(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        RegisterDeviceRequest rdr;
        rdr = new RegisterDeviceRequest();
        rdr.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_registerDevice __cb = new _AMD_DeviceManager_registerDevice(__inS);
        try
        {
            __obj.registerDevice_async(__cb, rdr, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 16; "registerDeviceAndBind" follows "registerDevice" in __all because the
     * shorter name is its prefix.
     */
    public static DispatchStatus ___registerDeviceAndBind(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        RegisterDeviceAndBindRequest rdr;
        rdr = new RegisterDeviceAndBindRequest();
        rdr.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_registerDeviceAndBind __cb = new _AMD_DeviceManager_registerDeviceAndBind(__inS);
        try
        {
            __obj.registerDeviceAndBind_async(__cb, rdr, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 17; decodes a SetApnsTokenRequest and passes it with a new callback.
     */
    public static DispatchStatus ___setApnsToken(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SetApnsTokenRequest str;
        str = new SetApnsTokenRequest();
        str.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_setApnsToken __cb = new _AMD_DeviceManager_setApnsToken(__inS);
        try
        {
            __obj.setApnsToken_async(__cb, str, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 18. The wire type for setDeviceState6 is SetDeviceEraseBitRequest, so
     * clients must marshal that same struct for this operation.
     */
    public static DispatchStatus ___setDeviceState6(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SetDeviceEraseBitRequest sreq;
        sreq = new SetDeviceEraseBitRequest();
        sreq.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_setDeviceState6 __cb = new _AMD_DeviceManager_setDeviceState6(__inS);
        try
        {
            __obj.setDeviceState6_async(__cb, sreq, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 19, the last entry of __all.
     */
    public static DispatchStatus ___updateCert(DeviceManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UpdateCertRequest ucr;
        ucr = new UpdateCertRequest();
        ucr.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_updateCert __cb = new _AMD_DeviceManager_updateCert(__inS);
        try
        {
            __obj.updateCert_async(__cb, ucr, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Operation names in ascending string order, because __dispatch binary-searches this array and
     * uses the index it finds as the switch label. For example, "exRegisterDevice" precedes
     * "expRegisterDevice", and "registerDevice" precedes "registerDeviceAndBind". Adding a name
     * shifts every later index, so the switch cases must be renumbered to match.
     */
    private static final String[] __all =
    {
        "applyActiveCode",
        "bindDevice2User",
        "controlDevice",
        "deviceLocate",
        "exRegisterDevice",
        "expRegisterDevice",
        "getDeviceBindUsers",
        "getDeviceInfo",
        "getDeviceState",
        "getDeviceState6",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "keepAlive",
        "registerDevice",
        "registerDeviceAndBind",
        "setApnsToken",
        "setDeviceState6",
        "updateCert"
    };

    /**
     * Maps the operation name to its helper. For example, "keepAlive" is found at index 14, and
     * case 14 calls ___keepAlive. The lookup is case-sensitive, so "KeepAlive" is not found and is
     * rejected.
     */
    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        // A negative result means the name is not in __all, so the request is rejected with its
        // target id, facet and operation.
        if(pos < 0)
        {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___applyActiveCode(this, in, __current);
            }
            case 1:
            {
                return ___bindDevice2User(this, in, __current);
            }
            case 2:
            {
                return ___controlDevice(this, in, __current);
            }
            case 3:
            {
                return ___deviceLocate(this, in, __current);
            }
            case 4:
            {
                return ___exRegisterDevice(this, in, __current);
            }
            case 5:
            {
                return ___expRegisterDevice(this, in, __current);
            }
            case 6:
            {
                return ___getDeviceBindUsers(this, in, __current);
            }
            case 7:
            {
                return ___getDeviceInfo(this, in, __current);
            }
            case 8:
            {
                return ___getDeviceState(this, in, __current);
            }
            case 9:
            {
                return ___getDeviceState6(this, in, __current);
            }
            // Indexes 10 to 13 are the built-in ice_ operations, which are handled by helpers
            // inherited from Ice.ObjectImpl rather than by servant code.
            case 10:
            {
                return ___ice_id(this, in, __current);
            }
            case 11:
            {
                return ___ice_ids(this, in, __current);
            }
            case 12:
            {
                return ___ice_isA(this, in, __current);
            }
            case 13:
            {
                // ice_ping has no servant method; answering it only shows that the object is
                // reachable.
                return ___ice_ping(this, in, __current);
            }
            case 14:
            {
                // keepAlive sits at 14 only because the four ice_ names sort between
                // "getDeviceState6" and it ('g' < 'i' < 'k').
                return ___keepAlive(this, in, __current);
            }
            case 15:
            {
                return ___registerDevice(this, in, __current);
            }
            case 16:
            {
                return ___registerDeviceAndBind(this, in, __current);
            }
            case 17:
            {
                return ___setApnsToken(this, in, __current);
            }
            case 18:
            {
                return ___setDeviceState6(this, in, __current);
            }
            case 19:
            {
                // Valid positions run from 0 to 19, matching the twenty names in __all.
                return ___updateCert(this, in, __current);
            }
        }

        // Reached only if a position found in __all has no case, which happens when a name is
        // added to the array without a matching case label.
        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Marshals this object as one empty slice tagged with ice_staticId(). The -1 means no compact
     * type id is used, and true marks the slice as the last one.
     */
    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Reads back the empty slice written by __writeImpl; the two must stay symmetric so the stream
     * stays aligned.
     */
    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
