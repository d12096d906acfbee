/*
 * Completes a clearSysNofiy dispatch by handing its ClearSysNofiyResponse to the Ice runtime as
 * the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched clearSysNofiy: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_SystemStat_clearSysNofiy extends Ice.AMDCallback
{
    void ice_response(ClearSysNofiyResponse _ret);
}
