/*
 * Completes a deferred getKanList dispatch with a GetKanListResponse; the failure path comes from
 * Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getKanList: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_Kan_getKanList extends Ice.AMDCallback
{
    void ice_response(GetKanListResponse rsp);
}
