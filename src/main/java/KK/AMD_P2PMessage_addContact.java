/*
 * Completes an addContact dispatch by handing its AddContactResponse to the Ice runtime as the
 * reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched addContact: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_P2PMessage_addContact extends Ice.AMDCallback
{
    void ice_response(AddContactResponse rsp);
}
