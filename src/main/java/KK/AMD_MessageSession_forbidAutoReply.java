/*
 * Finishes a deferred forbidAutoReply dispatch by handing back a ForbidAutoReplyResponse, or an
 * exception through Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched forbidAutoReply: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_forbidAutoReply extends Ice.AMDCallback
{
    void ice_response(ForbidAutoReplyResponse result);
}
