/*
 * Completes an endResUpTask6 dispatch by handing its EndResUpTask6Response to the Ice runtime as
 * the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched endResUpTask6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_ResourceTransfer_endResUpTask6 extends Ice.AMDCallback
{
    void ice_response(EndResUpTask6Response response);
}
