/*
 * Declares only the success reply with a LockUserResponse; the failure path comes from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched lockUser: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_lockUser extends Ice.AMDCallback
{
    void ice_response(LockUserResponse __result);
}
