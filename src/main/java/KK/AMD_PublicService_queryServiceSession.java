/*
 * Completes a queryServiceSession dispatch by handing its QueryServiceSessionResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched queryServiceSession: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_PublicService_queryServiceSession extends Ice.AMDCallback
{
    void ice_response(QueryServiceSessionResponse response);
}
