/*
 * Completes a deferred bindDevice2User call with a BindDevice2UserResponse; the exception callback
 * comes from Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched bindDevice2User: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_DeviceManager_bindDevice2User extends Ice.AMDCallback
{
    void ice_response(BindDevice2UserResponse brpsH);
}
