/*
 * The reply type here is QRLoginReqResponse, not a type named after getQRCodeInfo; failures use
 * the inherited ice_exception.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getQRCodeInfo: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_getQRCodeInfo extends Ice.AMDCallback
{
    void ice_response(QRLoginReqResponse __result);
}
