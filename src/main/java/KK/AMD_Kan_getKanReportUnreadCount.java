/*
 * Adds only the typed getKanReportUnreadCount reply, a GetKanReportUnreadCountResponse, to the
 * exception callback from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getKanReportUnreadCount: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_Kan_getKanReportUnreadCount extends Ice.AMDCallback
{
    void ice_response(GetKanReportUnreadCountResponse rsp);
}
