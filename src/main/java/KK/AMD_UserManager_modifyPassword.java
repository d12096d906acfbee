/*
 * Replies with a ModifyPwdResponse; failures go through the ice_exception inherited from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched modifyPassword: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_modifyPassword extends Ice.AMDCallback
{
    void ice_response(ModifyPwdResponse __result);
}
