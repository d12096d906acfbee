/*
 * Completes a setSessionConfig dispatch by handing its SetSessionConfigResponse to the Ice runtime
 * as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched setSessionConfig: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_setSessionConfig extends Ice.AMDCallback
{
    void ice_response(SetSessionConfigResponse result);
}
