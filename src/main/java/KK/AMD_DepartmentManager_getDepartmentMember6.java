/*
 * getDepartmentMember6 completes with GetDepartmentMemberResponse6, a reply type separate from the
 * one used by getDepartmentMember.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getDepartmentMember6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DepartmentManager_getDepartmentMember6 extends Ice.AMDCallback
{
    void ice_response(GetDepartmentMemberResponse6 resp);
}
