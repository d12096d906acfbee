/*
 * Declares only the success reply with a QueryBuddyResponse; the failure path comes from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched queryBuddy: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_queryBuddy extends Ice.AMDCallback
{
    void ice_response(QueryBuddyResponse __result);
}
