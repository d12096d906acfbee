/*
 * Completes a readSysNotify dispatch by handing its ReadSysNotifyResponse to the Ice runtime as
 * the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched readSysNotify: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_SystemStat_readSysNotify extends Ice.AMDCallback
{
    void ice_response(ReadSysNotifyResponse _ret);
}
