/*
 * Server-side dispatch base for the DepartmentManager remote interface on the Ice runtime. A
 * servant extends this abstract class and supplies the eleven three-argument asynchronous
 * operations; this class answers type queries, routes requests and unmarshals their parameters. An
 * incoming call enters __dispatch, which finds the operation name in the sorted __all table and
 * jumps to a static helper. The helper reads the request struct from the stream, wraps the
 * Incoming in an AMD callback and hands both to the servant, then returns DispatchAsync so the
 * reply is sent through the callback. The static __ids and __all arrays are shared by every
 * instance, and the binary searches depend on their sorted order.
 */
package KK;

public abstract class _DepartmentManagerDisp extends Ice.ObjectImpl implements DepartmentManager
{
    protected void ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // Always refuses, so the state of one DepartmentManager servant can never be copied into
        // another through this hook.
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Type ids this servant answers to, kept in ascending string order because ice_isA
     * binary-searches it: "::Ice::Object" sorts before "::KK::DepartmentManager" since 'I'
     * precedes 'K'. Index 1 is the most-derived id returned by ice_id and ice_staticId, so a new
     * entry must keep both the ordering and that position.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::DepartmentManager"
    };

    public boolean ice_isA(String s)
    {
        // binarySearch gives a non-negative index only on an exact match:
        // "::KK::DepartmentManager" yields 1 and true, while an unknown id yields a negative
        // insertion point and false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        // The Current is ignored; the answer is the same as the one-argument form.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[] ice_ids()
    {
        // Hands out the shared static array itself, so a caller that writes into it changes what
        // every instance reports and can break the sort that ice_isA relies on.
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    /**
     * Static so the id is available without an instance; __writeImpl uses it to label the slice it
     * writes.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Each two-argument overload like this one is final and passes a null Current, so a servant's
     * three-argument implementation must cope with a null Current when reached this way.
     */
    public final void getDepartmentCategoryList_async(AMD_DepartmentManager_getDepartmentCategoryList __cb, GetDepartmentCategoryListRequest request)
        throws KKException
    {
        getDepartmentCategoryList_async(__cb, request, null);
    }

    public final void getDepartmentInfo_async(AMD_DepartmentManager_getDepartmentInfo __cb, GetDepartmentInfoRequest request)
        throws KKException
    {
        getDepartmentInfo_async(__cb, request, null);
    }

    public final void getDepartmentInfo6_async(AMD_DepartmentManager_getDepartmentInfo6 __cb, GetDepartmentInfoRequest request)
        throws KKException
    {
        getDepartmentInfo6_async(__cb, request, null);
    }

    public final void getDepartmentList_async(AMD_DepartmentManager_getDepartmentList __cb, GetDepartmentListRequest request)
        throws KKException
    {
        getDepartmentList_async(__cb, request, null);
    }

    public final void getDepartmentList6_async(AMD_DepartmentManager_getDepartmentList6 __cb, GetDepartmentListRequest request)
        throws KKException
    {
        getDepartmentList6_async(__cb, request, null);
    }

    public final void getDepartmentMember_async(AMD_DepartmentManager_getDepartmentMember __cb, GetDepartmentMemberRequest request)
        throws KKException
    {
        getDepartmentMember_async(__cb, request, null);
    }

    public final void getDepartmentMember6_async(AMD_DepartmentManager_getDepartmentMember6 __cb, GetDepartmentMemberRequest request)
        throws KKException
    {
        getDepartmentMember6_async(__cb, request, null);
    }

    public final void getDepartmentVisible_async(AMD_DepartmentManager_getDepartmentVisible __cb, GetDepartmentVisibleRequest request)
        throws KKException
    {
        getDepartmentVisible_async(__cb, request, null);
    }

    public final void getUserDepartment_async(AMD_DepartmentManager_getUserDepartment __cb, GetUserDepartmentRequest request)
        throws KKException
    {
        getUserDepartment_async(__cb, request, null);
    }

    public final void getUserDepartment6_async(AMD_DepartmentManager_getUserDepartment6 __cb, GetUserDepartmentRequest request)
        throws KKException
    {
        getUserDepartment6_async(__cb, request, null);
    }

    public final void syncOrgUser_async(AMD_DepartmentManager_syncOrgUser __cb, SyncOrgUserRequest request)
        throws KKException
    {
        syncOrgUser_async(__cb, request, null);
    }

    /**
     * Unmarshals the request and starts the asynchronous getDepartmentList call; every helper
     * below follows the same steps, differing only in request struct, callback class and servant
     * method.
     */
    public static Ice.DispatchStatus ___getDepartmentList(DepartmentManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Checks that the caller's invocation mode matches the Normal mode these operations are
        // declared with, before any parameter is read.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetDepartmentListRequest request;
        // A fresh request object is filled from the stream; its __read must consume exactly the
        // fields the client wrote, or endReadParams will see a mismatch.
        request = new GetDepartmentListRequest();
        request.__read(__is);
        // Parameter reading is closed before the callback exists and before the servant runs, so
        // the servant never touches the input stream.
        __inS.endReadParams();
        // The callback takes over the Incoming; the reply or error for this request is sent only
        // when the servant, or the catch below, completes it.
        AMD_DepartmentManager_getDepartmentList __cb = new _AMD_DepartmentManager_getDepartmentList(__inS);
        try
        {
            __obj.getDepartmentList_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            // Any exception thrown synchronously by the servant, declared KKException or
            // otherwise, is passed to the callback so the client still gets an error reply instead
            // of the dispatch failing here.
            __cb.ice_exception(__ex);
        }
        // DispatchAsync tells the runtime not to send a reply on return, since the callback owns
        // it, even if the servant has already completed it by now.
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Shares GetDepartmentListRequest with ___getDepartmentList; only the callback type and the
     * servant method differ.
     */
    public static Ice.DispatchStatus ___getDepartmentList6(DepartmentManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetDepartmentListRequest request;
        request = new GetDepartmentListRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentList6 __cb = new _AMD_DepartmentManager_getDepartmentList6(__inS);
        try
        {
            __obj.getDepartmentList6_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus ___getDepartmentInfo(DepartmentManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetDepartmentInfoRequest request;
        request = new GetDepartmentInfoRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentInfo __cb = new _AMD_DepartmentManager_getDepartmentInfo(__inS);
        try
        {
            __obj.getDepartmentInfo_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * The "6" variant reads the same GetDepartmentInfoRequest as ___getDepartmentInfo but replies
     * through its own callback type.
     */
    public static Ice.DispatchStatus ___getDepartmentInfo6(DepartmentManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetDepartmentInfoRequest request;
        request = new GetDepartmentInfoRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentInfo6 __cb = new _AMD_DepartmentManager_getDepartmentInfo6(__inS);
        try
        {
            __obj.getDepartmentInfo6_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus ___getUserDepartment(DepartmentManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetUserDepartmentRequest request;
        request = new GetUserDepartmentRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getUserDepartment __cb = new _AMD_DepartmentManager_getUserDepartment(__inS);
        try
        {
            __obj.getUserDepartment_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus ___getUserDepartment6(DepartmentManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetUserDepartmentRequest request;
        request = new GetUserDepartmentRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getUserDepartment6 __cb = new _AMD_DepartmentManager_getUserDepartment6(__inS);
        try
        {
            __obj.getUserDepartment6_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus ___getDepartmentMember(DepartmentManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetDepartmentMemberRequest request;
        request = new GetDepartmentMemberRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentMember __cb = new _AMD_DepartmentManager_getDepartmentMember(__inS);
        try
        {
            __obj.getDepartmentMember_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus ___getDepartmentMember6(DepartmentManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetDepartmentMemberRequest request;
        request = new GetDepartmentMemberRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentMember6 __cb = new _AMD_DepartmentManager_getDepartmentMember6(__inS);
        try
        {
            __obj.getDepartmentMember6_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus ___getDepartmentVisible(DepartmentManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetDepartmentVisibleRequest request;
        request = new GetDepartmentVisibleRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentVisible __cb = new _AMD_DepartmentManager_getDepartmentVisible(__inS);
        try
        {
            __obj.getDepartmentVisible_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same read, wrap and hand-off steps as the helpers above, for the category-list operation.
     */
    public static Ice.DispatchStatus ___getDepartmentCategoryList(DepartmentManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetDepartmentCategoryListRequest request;
        request = new GetDepartmentCategoryListRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentCategoryList __cb = new _AMD_DepartmentManager_getDepartmentCategoryList(__inS);
        try
        {
            __obj.getDepartmentCategoryList_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same read, wrap and hand-off steps as the helpers above, for the syncOrgUser operation.
     */
    public static Ice.DispatchStatus ___syncOrgUser(DepartmentManager __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SyncOrgUserRequest request;
        request = new SyncOrgUserRequest();
        request.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_syncOrgUser __cb = new _AMD_DepartmentManager_syncOrgUser(__inS);
        try
        {
            __obj.syncOrgUser_async(__cb, request, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Operation names in ascending string order; each name's index is the case number in
     * __dispatch. For example "getDepartmentList" sits at index 3 and "syncOrgUser" at 14.
     * Inserting a name shifts every later index, so the switch cases must be renumbered to match.
     */
    private final static String[] __all =
    {
        "getDepartmentCategoryList",
        "getDepartmentInfo",
        "getDepartmentInfo6",
        "getDepartmentList",
        "getDepartmentList6",
        "getDepartmentMember",
        "getDepartmentMember6",
        "getDepartmentVisible",
        "getUserDepartment",
        "getUserDepartment6",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "syncOrgUser"
    };

    public Ice.DispatchStatus __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // Binary search over the sorted names: "ice_isA" resolves to 12, while a name not in the
        // table, such as "deleteDepartment", gives a negative result.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // Unknown operation names are reported to the client as OperationNotExistException
            // carrying the target identity, facet and name.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        // Cases 0 to 14 cover every index __all can produce, one per name.
        switch(pos)
        {
            case 0:
            {
                return ___getDepartmentCategoryList(this, in, __current);
            }
            case 1:
            {
                return ___getDepartmentInfo(this, in, __current);
            }
            case 2:
            {
                return ___getDepartmentInfo6(this, in, __current);
            }
            case 3:
            {
                return ___getDepartmentList(this, in, __current);
            }
            case 4:
            {
                return ___getDepartmentList6(this, in, __current);
            }
            case 5:
            {
                return ___getDepartmentMember(this, in, __current);
            }
            case 6:
            {
                return ___getDepartmentMember6(this, in, __current);
            }
            case 7:
            {
                return ___getDepartmentVisible(this, in, __current);
            }
            case 8:
            {
                return ___getUserDepartment(this, in, __current);
            }
            case 9:
            {
                return ___getUserDepartment6(this, in, __current);
            }
            case 10:
            {
                // The ice_id, ice_ids, ice_isA and ice_ping helpers are not declared in this
                // class; they are inherited, and they answer using the overridden methods above.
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
                return ___ice_ping(this, in, __current);
            }
            case 14:
            {
                return ___syncOrgUser(this, in, __current);
            }
        }

        // Reached only if __all gains a name without a matching case; without it the method would
        // not compile, since every path must return or throw.
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * The interface has no data members, so a single empty slice tagged with the type id is
     * written; -1 means no compact id is used and true marks it as the last slice.
     */
    protected void __writeImpl(IceInternal.BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    protected void __readImpl(IceInternal.BasicStream __is)
    {
        // Mirrors __writeImpl: one empty slice is opened and closed, reading no fields.
        __is.startReadSlice();
        __is.endReadSlice();
    }

    public static final long serialVersionUID = 0L;
}
