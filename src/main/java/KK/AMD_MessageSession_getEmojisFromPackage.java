/*
 * Completes a getEmojisFromPackage dispatch by handing its GetEmojisFromPackageResponse to the Ice
 * runtime as the reply.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getEmojisFromPackage: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_MessageSession_getEmojisFromPackage extends Ice.AMDCallback
{
    void ice_response(GetEmojisFromPackageResponse response);
}
