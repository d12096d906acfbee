/*
 * Completes a getCustomEmojiList dispatch by handing its GetCustomEmojiListResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getCustomEmojiList: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getCustomEmojiList extends Ice.AMDCallback
{
    void ice_response(GetCustomEmojiListResponse response);
}
