/*
 * Declares only the success reply with a SetUserStateResponse; failure reporting is inherited from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched setUserState: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_setUserState extends Ice.AMDCallback
{
    void ice_response(SetUserStateResponse __result);
}
