/*
 * Declares only the success reply with a QRCodeBindResponse; ice_exception is inherited from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched qrcodeBind: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_qrcodeBind extends Ice.AMDCallback
{
    void ice_response(QRCodeBindResponse __result);
}
