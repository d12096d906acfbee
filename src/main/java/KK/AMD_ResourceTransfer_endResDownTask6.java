/*
 * Completes an endResDownTask6 dispatch by handing its EndResDownTask6Response to the Ice runtime
 * as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched endResDownTask6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_ResourceTransfer_endResDownTask6 extends Ice.AMDCallback
{
    void ice_response(EndResDownTask6Response response);
}
