/*
 * Completes a removeCustomEmoji dispatch by handing its RemoveCustomEmojiResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched removeCustomEmoji: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_removeCustomEmoji extends Ice.AMDCallback
{
    void ice_response(RemoveCustomEmojiResponse response);
}
