/*
 * Declares only the success reply with a QueryUserDepartmentsResponse; failure reporting is
 * inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched queryUserDepartments: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_queryUserDepartments extends Ice.AMDCallback
{
    void ice_response(QueryUserDepartmentsResponse __result);
}
