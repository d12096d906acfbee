/*
 * Declares only the success reply with a GetUserStateResponse; getUserState6 replies with its own
 * type.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getUserState: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_getUserState extends Ice.AMDCallback
{
    void ice_response(GetUserStateResponse __result);
}
