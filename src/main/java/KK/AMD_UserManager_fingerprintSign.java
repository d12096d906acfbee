/*
 * Only the typed success reply, a FingerprintSignResponse, is declared here; failures go through
 * the inherited ice_exception.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched fingerprintSign: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_UserManager_fingerprintSign extends Ice.AMDCallback
{
    void ice_response(FingerprintSignResponse __result);
}
