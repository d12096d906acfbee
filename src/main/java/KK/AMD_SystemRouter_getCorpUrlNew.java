/*
 * Completes a getCorpUrlNew dispatch with a GetCorpUrlResponse, the same reply type getCorpUrl
 * uses.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getCorpUrlNew: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_SystemRouter_getCorpUrlNew extends Ice.AMDCallback
{
    void ice_response(GetCorpUrlResponse rsp);
}
