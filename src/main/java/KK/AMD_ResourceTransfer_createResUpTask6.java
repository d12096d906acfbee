/*
 * Completes a createResUpTask6 dispatch by handing its CreateResUpTask6Response to the Ice runtime
 * as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched createResUpTask6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_ResourceTransfer_createResUpTask6 extends Ice.AMDCallback
{
    void ice_response(CreateResUpTask6Response response);
}
