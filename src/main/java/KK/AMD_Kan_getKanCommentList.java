/*
 * Finishes a deferred getKanCommentList call by handing back a GetKanCommentListResponse, or an
 * exception through Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getKanCommentList: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_Kan_getKanCommentList extends Ice.AMDCallback
{
    void ice_response(GetKanCommentListResponse rsp);
}
