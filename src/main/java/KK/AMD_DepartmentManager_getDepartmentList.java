/*
 * Finishes a deferred getDepartmentList dispatch by handing back a GetDepartmentListResponse, or
 * an exception through Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getDepartmentList: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DepartmentManager_getDepartmentList extends Ice.AMDCallback
{
    void ice_response(GetDepartmentListResponse resp);
}
