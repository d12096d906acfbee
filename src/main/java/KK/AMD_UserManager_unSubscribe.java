/*
 * Declares only the success reply with an UnSubscribeResponse; the failure path is inherited from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched unSubscribe: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_unSubscribe extends Ice.AMDCallback
{
    void ice_response(UnSubscribeResponse __result);
}
