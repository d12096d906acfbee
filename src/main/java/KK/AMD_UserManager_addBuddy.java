/*
 * Only the success reply with an AddBuddyResponse is declared here; ice_exception is inherited
 * from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched addBuddy: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_addBuddy extends Ice.AMDCallback
{
    void ice_response(AddBuddyResponse __result);
}
