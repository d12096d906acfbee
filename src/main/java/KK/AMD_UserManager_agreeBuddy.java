/*
 * Declares only the success reply taking an AgreeBuddyResponse; failure reporting comes from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched agreeBuddy: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_agreeBuddy extends Ice.AMDCallback
{
    void ice_response(AgreeBuddyResponse __result);
}
