/*
 * Completes a deferred getUserDepartment dispatch with a GetUserDepartmentResponse; errors use the
 * inherited ice_exception method.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getUserDepartment: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DepartmentManager_getUserDepartment extends Ice.AMDCallback
{
    void ice_response(GetUserDepartmentResponse resp);
}
