/*
 * Declares just the success reply with a DelBuddyResponse; the failure path is inherited from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched delBuddy: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_delBuddy extends Ice.AMDCallback
{
    void ice_response(DelBuddyResponse __result);
}
