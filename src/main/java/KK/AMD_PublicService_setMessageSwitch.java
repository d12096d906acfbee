/*
 * Completes a setMessageSwitch dispatch by handing its SetMessageSwitchResponse to the Ice runtime
 * as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched setMessageSwitch: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_PublicService_setMessageSwitch extends Ice.AMDCallback
{
    void ice_response(SetMessageSwitchResponse response);
}
