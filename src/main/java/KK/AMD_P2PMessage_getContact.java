/*
 * Completes a getContact dispatch by handing its GetContactResponse to the Ice runtime as the
 * reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getContact: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_P2PMessage_getContact extends Ice.AMDCallback
{
    void ice_response(GetContactResponse rsp);
}
