/*
 * Adds just the typed success reply, an AddUserActionLogResponse; the exception path is inherited
 * from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched addUserActionLog: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_addUserActionLog extends Ice.AMDCallback
{
    void ice_response(AddUserActionLogResponse __result);
}
