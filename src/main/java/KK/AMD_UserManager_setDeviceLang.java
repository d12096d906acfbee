/*
 * Declares only the success reply with a SetDeviceLangResponse; ice_exception is inherited from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched setDeviceLang: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_setDeviceLang extends Ice.AMDCallback
{
    void ice_response(SetDeviceLangResponse __result);
}
