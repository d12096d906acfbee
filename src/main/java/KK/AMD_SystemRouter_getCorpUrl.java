/*
 * Completes a getCorpUrl dispatch with a GetCorpUrlResponse, the same reply type getCorpUrlNew
 * uses.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getCorpUrl: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_SystemRouter_getCorpUrl extends Ice.AMDCallback
{
    void ice_response(GetCorpUrlResponse rsp);
}
