/*
 * Completes a getSessionListNew dispatch with a GetSessionListResponse, the same reply type
 * getSessionList uses.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSessionListNew: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getSessionListNew extends Ice.AMDCallback
{
    void ice_response(GetSessionListResponse result);
}
