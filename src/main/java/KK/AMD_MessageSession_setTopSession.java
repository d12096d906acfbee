/*
 * Completes a MessageSession setTopSession dispatch by handing its SetTopSessionResponse to the
 * Ice runtime.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched setTopSession: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_setTopSession extends Ice.AMDCallback
{
    void ice_response(SetTopSessionResponse result);
}
