/*
 * Finishes a deferred readAppMessage dispatch by passing back a ReadAppMessageResponse, or an
 * exception through Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched readAppMessage: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_AppMessageManager_readAppMessage extends Ice.AMDCallback
{
    void ice_response(ReadAppMessageResponse reply);
}
