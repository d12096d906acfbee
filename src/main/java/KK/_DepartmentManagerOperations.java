/*
 * Declares the operations a DepartmentManager servant implements in asynchronous form, each
 * receiving an AMD callback, its request struct and the Ice.Current of the call.
 * _DepartmentManagerDisp's static helpers call these methods and pass any exception the servant
 * throws to the callback. The implementer finishes each request through the callback, possibly
 * after the method has returned.
 */
package KK;

public interface _DepartmentManagerOperations
{
    /**
     * Declared to throw KKException, but the dispatch helper catches any Exception here and
     * forwards it to __cb, so a throw and a callback error reach the client alike.
     */
    void getDepartmentCategoryList_async(AMD_DepartmentManager_getDepartmentCategoryList __cb, GetDepartmentCategoryListRequest request, Ice.Current __current)
        throws KKException;

    void getDepartmentInfo_async(AMD_DepartmentManager_getDepartmentInfo __cb, GetDepartmentInfoRequest request, Ice.Current __current)
        throws KKException;

    void getDepartmentInfo6_async(AMD_DepartmentManager_getDepartmentInfo6 __cb, GetDepartmentInfoRequest request, Ice.Current __current)
        throws KKException;

    void getDepartmentList_async(AMD_DepartmentManager_getDepartmentList __cb, GetDepartmentListRequest request, Ice.Current __current)
        throws KKException;

    void getDepartmentList6_async(AMD_DepartmentManager_getDepartmentList6 __cb, GetDepartmentListRequest request, Ice.Current __current)
        throws KKException;

    void getDepartmentMember_async(AMD_DepartmentManager_getDepartmentMember __cb, GetDepartmentMemberRequest request, Ice.Current __current)
        throws KKException;

    void getDepartmentMember6_async(AMD_DepartmentManager_getDepartmentMember6 __cb, GetDepartmentMemberRequest request, Ice.Current __current)
        throws KKException;

    void getDepartmentVisible_async(AMD_DepartmentManager_getDepartmentVisible __cb, GetDepartmentVisibleRequest request, Ice.Current __current)
        throws KKException;

    void getUserDepartment_async(AMD_DepartmentManager_getUserDepartment __cb, GetUserDepartmentRequest request, Ice.Current __current)
        throws KKException;

    void getUserDepartment6_async(AMD_DepartmentManager_getUserDepartment6 __cb, GetUserDepartmentRequest request, Ice.Current __current)
        throws KKException;

    void syncOrgUser_async(AMD_DepartmentManager_syncOrgUser __cb, SyncOrgUserRequest request, Ice.Current __current)
        throws KKException;
}
