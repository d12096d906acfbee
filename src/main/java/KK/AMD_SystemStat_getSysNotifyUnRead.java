/*
 * Completes a getSysNotifyUnRead dispatch by handing its GetSysNotifyUnReadResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getSysNotifyUnRead: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_SystemStat_getSysNotifyUnRead extends Ice.AMDCallback
{
    void ice_response(GetSysNotifyUnReadResponse _ret);
}
