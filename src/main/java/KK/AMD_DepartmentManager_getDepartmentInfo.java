/*
 * Success path for getDepartmentInfo delivers one GetDepartmentInfoResponse; failures go through
 * the inherited ice_exception instead.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getDepartmentInfo: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DepartmentManager_getDepartmentInfo extends Ice.AMDCallback
{
    void ice_response(GetDepartmentInfoResponse resp);
}
