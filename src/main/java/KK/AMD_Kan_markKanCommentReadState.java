/*
 * Delivers the markKanCommentReadState result as one MarkKanCommentReadStateResponse; the error
 * path is inherited from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched markKanCommentReadState: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_Kan_markKanCommentReadState extends Ice.AMDCallback
{
    void ice_response(MarkKanCommentReadStateResponse rsp);
}
