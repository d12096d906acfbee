/*
 * Completes a deleteSysNofiy dispatch by handing its DeleteSysNofiyResponse to the Ice runtime as
 * the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched deleteSysNofiy: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_SystemStat_deleteSysNofiy extends Ice.AMDCallback
{
    void ice_response(DeleteSysNofiyResponse _ret);
}
