/*
 * Completes a getCorpInfo dispatch by handing its GetCorpInfoResponse to the Ice runtime as the
 * reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getCorpInfo: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_SystemRouter_getCorpInfo extends Ice.AMDCallback
{
    void ice_response(GetCorpInfoResponse rsp);
}
