/*
 * Completes a cancelBlackList dispatch by handing its CancelBlackListResponse to the Ice runtime
 * as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched cancelBlackList: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_P2PMessage_cancelBlackList extends Ice.AMDCallback
{
    void ice_response(CancelBlackListResponse rsp);
}
