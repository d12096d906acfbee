/*
 * Adds only the typed syncOrgUser reply, a SyncOrgUserResponse, to the exception callback from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched syncOrgUser: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DepartmentManager_syncOrgUser extends Ice.AMDCallback
{
    void ice_response(SyncOrgUserResponse resp);
}
