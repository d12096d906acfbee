/*
 * Completes a getCorpInfoNew dispatch by handing its GetCorpInfoNewResponse to the Ice runtime as
 * the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getCorpInfoNew: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_SystemRouter_getCorpInfoNew extends Ice.AMDCallback
{
    void ice_response(GetCorpInfoNewResponse rsp);
}
