/*
 * getUserGroup6 completes with GetUserGroup6Response, a reply type separate from the one used by
 * getUserGroup.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getUserGroup6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_getUserGroup6 extends Ice.AMDCallback
{
    void ice_response(GetUserGroup6Response response);
}
