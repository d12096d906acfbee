/*
 * Completes a getSysNotify dispatch by handing its GetSysNotifyResponse to the Ice runtime as the
 * reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSysNotify: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_SystemStat_getSysNotify extends Ice.AMDCallback
{
    void ice_response(GetSysNotifyResponse _ret);
}
