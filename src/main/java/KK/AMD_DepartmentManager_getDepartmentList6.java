/*
 * getDepartmentList6 answers with its own GetDepartmentListResponse6, not the type used by the
 * getDepartmentList reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getDepartmentList6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DepartmentManager_getDepartmentList6 extends Ice.AMDCallback
{
    void ice_response(GetDepartmentListResponse6 resp);
}
