/*
 * Completes an unsubEmojiPackage dispatch by handing its UnsubEmojiPackageResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched unsubEmojiPackage: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_unsubEmojiPackage extends Ice.AMDCallback
{
    void ice_response(UnsubEmojiPackageResponse response);
}
