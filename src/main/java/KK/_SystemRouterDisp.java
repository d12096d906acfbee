package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Server skeleton for SystemRouter. It decodes each request and hands it to the servant; operations that
 * can fail with KKException are dispatched asynchronously and reply through their AMD callback.
 */
public abstract class _SystemRouterDisp extends Ice.ObjectImpl implements SystemRouter
{
    public static final long serialVersionUID = 0L;

    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::SystemRouter"
    };

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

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

    public final void getCorpInfo_async(AMD_SystemRouter_getCorpInfo __cb, GetCorpInfoRequest req)
        throws KKException
    {
        getCorpInfo_async(__cb, req, null);
    }

    public final void getCorpInfoNew_async(AMD_SystemRouter_getCorpInfoNew __cb, GetCorpInfoNewRequest req)
        throws KKException
    {
        getCorpInfoNew_async(__cb, req, null);
    }

    public final void getCorpUrl_async(AMD_SystemRouter_getCorpUrl __cb, GetCorpUrlRequest req)
        throws KKException
    {
        getCorpUrl_async(__cb, req, null);
    }

    public final void getCorpUrlNew_async(AMD_SystemRouter_getCorpUrlNew __cb, GetCorpUrlRequest req)
        throws KKException
    {
        getCorpUrlNew_async(__cb, req, null);
    }

    public final void getSystemConfig_async(AMD_SystemRouter_getSystemConfig __cb, GetSystemConfigRequest req)
        throws KKException
    {
        getSystemConfig_async(__cb, req, null);
    }

    public static DispatchStatus ___getCorpInfo(SystemRouter __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetCorpInfoRequest req;
        req = new GetCorpInfoRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_SystemRouter_getCorpInfo __cb = new _AMD_SystemRouter_getCorpInfo(__inS);
        try
        {
            __obj.getCorpInfo_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getCorpInfoNew(SystemRouter __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetCorpInfoNewRequest req;
        req = new GetCorpInfoNewRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_SystemRouter_getCorpInfoNew __cb = new _AMD_SystemRouter_getCorpInfoNew(__inS);
        try
        {
            __obj.getCorpInfoNew_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getCorpUrl(SystemRouter __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetCorpUrlRequest req;
        req = new GetCorpUrlRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_SystemRouter_getCorpUrl __cb = new _AMD_SystemRouter_getCorpUrl(__inS);
        try
        {
            __obj.getCorpUrl_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getCorpUrlNew(SystemRouter __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetCorpUrlRequest req;
        req = new GetCorpUrlRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_SystemRouter_getCorpUrlNew __cb = new _AMD_SystemRouter_getCorpUrlNew(__inS);
        try
        {
            __obj.getCorpUrlNew_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getSystemConfig(SystemRouter __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSystemConfigRequest req;
        req = new GetSystemConfigRequest();
        req.__read(__is);
        __inS.endReadParams();
        AMD_SystemRouter_getSystemConfig __cb = new _AMD_SystemRouter_getSystemConfig(__inS);
        try
        {
            __obj.getSystemConfig_async(__cb, req, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    private static final String[] __all =
    {
        "getCorpInfo",
        "getCorpInfoNew",
        "getCorpUrl",
        "getCorpUrlNew",
        "getSystemConfig",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___getCorpInfo(this, in, __current);
            }
            case 1:
            {
                return ___getCorpInfoNew(this, in, __current);
            }
            case 2:
            {
                return ___getCorpUrl(this, in, __current);
            }
            case 3:
            {
                return ___getCorpUrlNew(this, in, __current);
            }
            case 4:
            {
                return ___getSystemConfig(this, in, __current);
            }
            case 5:
            {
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
        }

        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
