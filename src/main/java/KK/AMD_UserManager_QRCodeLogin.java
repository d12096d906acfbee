/*
 * Declares only the typed success reply, carrying a QRLoginRspResponse; the failure path comes
 * from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched QRCodeLogin: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_QRCodeLogin extends Ice.AMDCallback
{
    void ice_response(QRLoginRspResponse __result);
}
