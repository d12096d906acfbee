/*
 * Server-side dispatch base for the version service. __dispatch looks up the incoming operation
 * name in a sorted table and passes the call to a static helper. That helper checks the call mode,
 * unmarshals the request, builds a reply callback bound to the incoming call, and invokes the
 * matching asynchronous method. Every helper returns DispatchAsync, so the reply goes out when the
 * implementation completes the callback, and an exception thrown during the call is routed to that
 * callback instead of escaping. The class has no data members, so it marshals as an empty slice,
 * and it refuses to copy state.
 */
package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Concrete servants extend this class and implement the three-argument asynchronous methods that
 * the static helpers invoke.
 */
public abstract class _VersionManagerDisp extends Ice.ObjectImpl implements VersionManager
{
    public static final long serialVersionUID = 0L;

    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // Always throws, so copying state from another object is never supported for these
        // servants.
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Must stay in ascending string order because ice_isA searches it with binarySearch. The
     * most-derived id sits at index 1, which ice_id and ice_staticId return.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::VersionManager"
    };

    public boolean ice_isA(String s)
    {
        // A non-negative index means the id is present: "::KK::VersionManager" gives 1 and true,
        // while an unknown id gives a negative value and false.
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

    public final void checkVersion_async(AMD_VersionManager_checkVersion __cb, CheckVersionRequest request)
        throws KKException
    {
        // Forwards to the three-argument form with a null Current, so implementations of that form
        // must not assume Current is set when reached through this overload.
        checkVersion_async(__cb, request, null);
    }

    public final void checkVersionNew_async(AMD_VersionManager_checkVersionNew __cb, CheckVersionNewRequest request)
        throws KKException
    {
        checkVersionNew_async(__cb, request, null);
    }

    public final void checkVersionNew2_async(AMD_VersionManager_checkVersionNew2 __cb, CheckVersionNewRequest request)
        throws KKException
    {
        checkVersionNew2_async(__cb, request, null);
    }

    public final void downloadPackage_async(AMD_VersionManager_downloadPackage __cb, DownloadPackageRequest request)
        throws KKException
    {
        downloadPackage_async(__cb, request, null);
    }

    public final void downloadPackageFinish_async(AMD_VersionManager_downloadPackageFinish __cb, DownloadPackageFinishRequest request)
        throws KKException
    {
        downloadPackageFinish_async(__cb, request, null);
    }

    public final void getVersion_async(AMD_VersionManager_getVersion __cb, GetVersionRequest request)
        throws KKException
    {
        getVersion_async(__cb, request, null);
    }

    public static DispatchStatus ___checkVersion(VersionManager __obj, Incoming __inS, Current __current)
    {
        // Rejects the call unless it was sent in Normal mode, before any parameter is read.
        __checkMode(OperationMode.Normal, __current.mode);
        // The request must be fully decoded between startReadParams and endReadParams, before the
        // implementation sees it.
        BasicStream __is = __inS.startReadParams();
        CheckVersionRequest checkVersionRequest = new CheckVersionRequest();
        checkVersionRequest.__read(__is);
        __inS.endReadParams();
        // The callback is bound to this incoming call, so completing it later sends the reply for
        // exactly this request.
        AMD_VersionManager_checkVersion __cb = new _AMD_VersionManager_checkVersion(__inS);
        try
        {
            __obj.checkVersion_async(__cb, checkVersionRequest, __current);
        }
        catch(Exception ex)
        {
            // A synchronous throw from the implementation, KKException included, is reported
            // through the callback, so the caller still gets a reply.
            __cb.ice_exception(ex);
        }
        // DispatchAsync tells the runtime not to reply now; the reply waits until the callback is
        // completed.
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___checkVersionNew(VersionManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CheckVersionNewRequest checkVersionNewRequest = new CheckVersionNewRequest();
        checkVersionNewRequest.__read(__is);
        __inS.endReadParams();
        AMD_VersionManager_checkVersionNew __cb = new _AMD_VersionManager_checkVersionNew(__inS);
        try
        {
            __obj.checkVersionNew_async(__cb, checkVersionNewRequest, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___checkVersionNew2(VersionManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        // checkVersionNew2 decodes the same CheckVersionNewRequest type as checkVersionNew; only
        // the callback type differs.
        CheckVersionNewRequest checkVersionNewRequest = new CheckVersionNewRequest();
        checkVersionNewRequest.__read(__is);
        __inS.endReadParams();
        AMD_VersionManager_checkVersionNew2 __cb = new _AMD_VersionManager_checkVersionNew2(__inS);
        try
        {
            __obj.checkVersionNew2_async(__cb, checkVersionNewRequest, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }



    public static DispatchStatus ___downloadPackage(VersionManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DownloadPackageRequest downloadPackageRequest = new DownloadPackageRequest();
        downloadPackageRequest.__read(__is);
        __inS.endReadParams();
        AMD_VersionManager_downloadPackage __cb = new _AMD_VersionManager_downloadPackage(__inS);
        try
        {
            __obj.downloadPackage_async(__cb, downloadPackageRequest, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___downloadPackageFinish(VersionManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DownloadPackageFinishRequest downloadPackageFinishRequest = new DownloadPackageFinishRequest();
        downloadPackageFinishRequest.__read(__is);
        __inS.endReadParams();
        AMD_VersionManager_downloadPackageFinish __cb = new _AMD_VersionManager_downloadPackageFinish(__inS);
        try
        {
            __obj.downloadPackageFinish_async(__cb, downloadPackageFinishRequest, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getVersion(VersionManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetVersionRequest getVersionRequest = new GetVersionRequest();
        getVersionRequest.__read(__is);
        __inS.endReadParams();
        AMD_VersionManager_getVersion __cb = new _AMD_VersionManager_getVersion(__inS);
        try
        {
            __obj.getVersion_async(__cb, getVersionRequest, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Sorted table whose indexes are the case labels in __dispatch. Adding an operation means
     * keeping the order and renumbering every later case.
     */
    private static final String[] __all =
    {
        "checkVersion",
        "checkVersionNew",
        "checkVersionNew2",
        "downloadPackage",
        "downloadPackageFinish",
        "getVersion",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        // The binary search relies on __all being sorted. For example, "getVersion" lands at index
        // 5 and reaches ___getVersion, while an unknown name yields a negative index.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___checkVersion(this, in, __current);
            }

            case 1:
            {
                return ___checkVersionNew(this, in, __current);
            }

            case 2:
            {
                return ___checkVersionNew2(this, in, __current);
            }

            case 3:
            {
                return ___downloadPackage(this, in, __current);
            }

            case 4:
            {
                return ___downloadPackageFinish(this, in, __current);
            }

            case 5:
            {
                return ___getVersion(this, in, __current);
            }

            // Indexes 6 to 9 are the built-in Ice operations, handled by the inherited helpers.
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
        }

        // Java needs a return or throw after the switch; every index from 0 to 9 returns above.
        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    protected void __writeImpl(BasicStream __os)
    {
        // Writes an empty slice tagged with the static type id, with -1 for no compact id and true
        // marking it as the last slice.
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    protected void __readImpl(BasicStream __is)
    {
        // Consumes the empty slice that __writeImpl writes. Both sides must stay symmetric, or
        // later data in the stream would be misread.
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
