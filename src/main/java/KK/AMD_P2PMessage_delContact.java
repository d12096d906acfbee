/*
 * Completes a delContact dispatch by handing its DelContactResponse to the Ice runtime as the
 * reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched delContact: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_P2PMessage_delContact extends Ice.AMDCallback
{
    void ice_response(DelContactResponse rsp);
}
