/*
 * Declares only the success reply with a GetUserStateCResponse, a type that
 * getUserStateAndSubscribe shares.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getUserStateC: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_getUserStateC extends Ice.AMDCallback
{
    void ice_response(GetUserStateCResponse __result);
}
