/*
 * Finishes a deferred getLastUnconfirmedKanForShow dispatch by handing back a
 * GetLastUnconfirmedKanForShowResponse, or an exception through Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getLastUnconfirmedKanForShow: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_Kan_getLastUnconfirmedKanForShow extends Ice.AMDCallback
{
    void ice_response(GetLastUnconfirmedKanForShowResponse rsp);
}
