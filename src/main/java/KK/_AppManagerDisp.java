/*
 * Receives AppManager requests from the Ice runtime and routes each one by operation name to the
 * servant. __dispatch looks the name up in the sorted __all table and calls the matching static
 * helper. The helper checks the call mode, reads the request struct from the parameter stream,
 * wraps the Incoming in an AMD callback and calls the servant's three-argument _async method.
 * Every helper returns DispatchAsync, so the reply is sent only when the callback is completed,
 * either by the servant or by the helper's catch block. The two-argument _async methods are final
 * and forward with a null Current, so a subclass implements only the Current-taking form.
 */
package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Server skeleton for AppManager. It decodes each request and hands it to the servant; operations that
 * can fail with KKException are dispatched asynchronously and reply through their AMD callback.
 */
public abstract class _AppManagerDisp extends Ice.ObjectImpl implements AppManager
{
    /**
     * Fixed at 0, so the Java serialization version of this class stays the same when its members
     * change.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Always refuses, so no servant of this type can have its state copied from another object;
     * every caller gets CloneNotSupportedException.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Type ids this servant answers to, kept in ascending String order because ice_isA
     * binary-searches the array. "::Ice::Object" sorts first because 'I' comes before 'K', which
     * puts this interface's own id at index 1. A new id must go in its sorted position, or lookups
     * can miss it.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::AppManager"
    };

    /**
     * Example: ice_isA("::KK::AppManager") finds index 1 and returns true, while an unknown id
     * gives a negative insertion point and returns false.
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
     * Returns the shared static array itself, so a caller that writes into it changes what every
     * later ice_isA and ice_id call sees.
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
     * Relies on the sort order of __ids to place this interface's id at index 1.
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
     * Static form that needs no instance; __writeImpl uses it to label the marshalled slice.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Local-call convenience that forwards with a null Current, so the three-argument
     * implementation must not assume a Current is present. Because the method is final, all real
     * behaviour lives in the three-argument form.
     */
    public final void downloadAppPackage_async(AMD_AppManager_downloadAppPackage __cb, DownloadAppPackageRequest request)
        throws KKException
    {
        downloadAppPackage_async(__cb, request, null);
    }

    public final void getAppLogo_async(AMD_AppManager_getAppLogo __cb, GetAppLogoRequest request)
        throws KKException
    {
        getAppLogo_async(__cb, request, null);
    }

    public final void getAppLogoBatch_async(AMD_AppManager_getAppLogoBatch __cb, GetAppLogoBatchRequest request)
        throws KKException
    {
        getAppLogoBatch_async(__cb, request, null);
    }

    public final void getUserAppList_async(AMD_AppManager_getUserAppList __cb, GetAppListRequest request)
        throws KKException
    {
        getUserAppList_async(__cb, request, null);
    }

    public final void getUserAppList6_async(AMD_AppManager_getUserAppList6 __cb, GetAppListRequest6 request)
        throws KKException
    {
        getUserAppList6_async(__cb, request, null);
    }

    public final void queryAppCategory_async(AMD_AppManager_queryAppCategory __cb, QueryAppCategoryRequest request)
        throws KKException
    {
        queryAppCategory_async(__cb, request, null);
    }

    public final void queryAppInfo_async(AMD_AppManager_queryAppInfo __cb, QueryAppInfoRequest request)
        throws KKException
    {
        queryAppInfo_async(__cb, request, null);
    }

    public final void queryAppInfo6_async(AMD_AppManager_queryAppInfo6 __cb, QueryAppInfoRequest6 request)
        throws KKException
    {
        queryAppInfo6_async(__cb, request, null);
    }

    public final void queryAppInfo6e_async(AMD_AppManager_queryAppInfo6e __cb, QueryAppInfoRequest6e request)
        throws KKException
    {
        queryAppInfo6e_async(__cb, request, null);
    }

    /**
     * Like the other two-argument forms, it has no catch, so a KKException thrown by the
     * implementation reaches the local caller directly.
     */
    public final void queryAppPackage_async(AMD_AppManager_queryAppPackage __cb, QueryAppPackageRequest request)
        throws KKException
    {
        queryAppPackage_async(__cb, request, null);
    }

    /**
     * Handles position 0 of __all. The steps must stay in this order: the mode check runs before
     * any bytes are read, the request struct is read completely between startReadParams and
     * endReadParams, and only then is the callback built from the Incoming, which it later uses to
     * send the reply.
     */
    public static DispatchStatus ___downloadAppPackage(AppManager __obj, Incoming __inS, Current __current)
    {
        // Raises an Ice exception before any parameter is decoded if the client declared a mode
        // other than Normal.
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DownloadAppPackageRequest request;
        request = new DownloadAppPackageRequest();
        // Fills the new struct field by field from the stream, so its read order must match the
        // order in which the client wrote it.
        request.__read(__is);
        __inS.endReadParams();
        // The callback holds the request's reply state, which lets the servant answer after this
        // method has already returned.
        AMD_AppManager_downloadAppPackage __cb = new _AMD_AppManager_downloadAppPackage(__inS);
        try
        {
            __obj.downloadAppPackage_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            // Any exception the servant throws before returning, whether KKException or unchecked,
            // is handed to the callback, so the client still gets an error reply instead of the
            // dispatch failing.
            __cb.ice_exception(ex);
        }
        // Tells the runtime to send no reply now; the reply goes out only when the callback is
        // completed, so a servant that never completes it leaves the client without an answer.
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 1 of __all; it follows the same steps as ___downloadAppPackage with
     * GetAppLogoRequest and its own callback type.
     */
    public static DispatchStatus ___getAppLogo(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetAppLogoRequest request;
        request = new GetAppLogoRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_getAppLogo __cb = new _AMD_AppManager_getAppLogo(__inS);
        try
        {
            __obj.getAppLogo_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 2 of __all. "getAppLogo" sorts before "getAppLogoBatch" because a prefix comes
     * before its extensions.
     */
    public static DispatchStatus ___getAppLogoBatch(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetAppLogoBatchRequest request;
        request = new GetAppLogoBatchRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_getAppLogoBatch __cb = new _AMD_AppManager_getAppLogoBatch(__inS);
        try
        {
            __obj.getAppLogoBatch_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 3 of __all.
     */
    public static DispatchStatus ___getUserAppList(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetAppListRequest request;
        request = new GetAppListRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_getUserAppList __cb = new _AMD_AppManager_getUserAppList(__inS);
        try
        {
            __obj.getUserAppList_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 4 of __all, just after "getUserAppList" because the longer name extends it.
     */
    public static DispatchStatus ___getUserAppList6(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetAppListRequest6 request;
        request = new GetAppListRequest6();
        request.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_getUserAppList6 __cb = new _AMD_AppManager_getUserAppList6(__inS);
        try
        {
            __obj.getUserAppList6_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 9 of __all, the first entry after the four ice_ operations.
     */
    public static DispatchStatus ___queryAppCategory(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryAppCategoryRequest request;
        request = new QueryAppCategoryRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_queryAppCategory __cb = new _AMD_AppManager_queryAppCategory(__inS);
        try
        {
            __obj.queryAppCategory_async(__cb, request, __current);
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
    public static DispatchStatus ___queryAppInfo(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryAppInfoRequest request;
        request = new QueryAppInfoRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_queryAppInfo __cb = new _AMD_AppManager_queryAppInfo(__inS);
        try
        {
            __obj.queryAppInfo_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 11 of __all.
     */
    public static DispatchStatus ___queryAppInfo6(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryAppInfoRequest6 request;
        request = new QueryAppInfoRequest6();
        request.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_queryAppInfo6 __cb = new _AMD_AppManager_queryAppInfo6(__inS);
        try
        {
            __obj.queryAppInfo6_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 12 of __all.
     */
    public static DispatchStatus ___queryAppInfo6e(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryAppInfoRequest6e request;
        request = new QueryAppInfoRequest6e();
        request.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_queryAppInfo6e __cb = new _AMD_AppManager_queryAppInfo6e(__inS);
        try
        {
            __obj.queryAppInfo6e_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Position 13 of __all, the last entry, because 'P' sorts after 'C' and 'I' in the queryApp
     * names.
     */
    public static DispatchStatus ___queryAppPackage(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryAppPackageRequest request;
        request = new QueryAppPackageRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_queryAppPackage __cb = new _AMD_AppManager_queryAppPackage(__inS);
        try
        {
            __obj.queryAppPackage_async(__cb, request, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Operation names in ascending String order, including the built-in ice_ operations.
     * __dispatch binary-searches this array and uses the index it finds as the switch case, so
     * each name's position must equal its case number. Inserting a name shifts every later index,
     * and the cases must be renumbered to match.
     */
    private static final String[] __all =
    {
        "downloadAppPackage",
        "getAppLogo",
        "getAppLogoBatch",
        "getUserAppList",
        "getUserAppList6",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "queryAppCategory",
        "queryAppInfo",
        "queryAppInfo6",
        "queryAppInfo6e",
        "queryAppPackage"
    };

    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        // Example: the operation "queryAppInfo6" is found at index 11 and runs ___queryAppInfo6; a
        // misspelt name yields a negative insertion point.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // The exception carries the target's identity, facet and operation name, so the client
            // learns which call was unknown.
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___downloadAppPackage(this, in, __current);
            }
            case 1:
            {
                return ___getAppLogo(this, in, __current);
            }
            case 2:
            {
                return ___getAppLogoBatch(this, in, __current);
            }
            case 3:
            {
                return ___getUserAppList(this, in, __current);
            }
            case 4:
            {
                return ___getUserAppList6(this, in, __current);
            }
            // Positions 5 to 8 are the ice_ operations every Ice object supports, answered by
            // helpers inherited from Ice.ObjectImpl.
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
            case 9:
            {
                return ___queryAppCategory(this, in, __current);
            }
            case 10:
            {
                return ___queryAppInfo(this, in, __current);
            }
            case 11:
            {
                return ___queryAppInfo6(this, in, __current);
            }
            case 12:
            {
                return ___queryAppInfo6e(this, in, __current);
            }
            case 13:
            {
                return ___queryAppPackage(this, in, __current);
            }
        }

        // Reached only if __all gains an entry without a matching case, because the cases cover
        // every index from 0 to 13; it also gives the method a final statement after the switch.
        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Marshals this object by value as a single slice with no data members, labelled with the
     * static type id; -1 asks for no compact type id, and true marks it as the last slice.
     */
    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Counterpart of __writeImpl that consumes the one empty slice, so reading and writing must
     * keep the same slice structure.
     */
    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
