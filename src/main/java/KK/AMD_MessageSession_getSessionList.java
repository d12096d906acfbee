/*
 * Completes a getSessionList dispatch by handing its GetSessionListResponse, the type
 * getSessionListNew also returns, to the Ice runtime.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSessionList: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getSessionList extends Ice.AMDCallback
{
    void ice_response(GetSessionListResponse result);
}
