/*
 * Completes a deferred getDepartmentCategoryList call with a GetDepartmentCategoryListResponse;
 * the exception callback comes from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getDepartmentCategoryList: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DepartmentManager_getDepartmentCategoryList extends Ice.AMDCallback
{
    void ice_response(GetDepartmentCategoryListResponse resp);
}
