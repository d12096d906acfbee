/*
 * Declares only the success reply with a LoginForMPResponse; ice_exception comes from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched loginForMP: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_loginForMP extends Ice.AMDCallback
{
    void ice_response(LoginForMPResponse __result);
}
