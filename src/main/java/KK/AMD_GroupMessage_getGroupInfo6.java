/*
 * getGroupInfo6 answers with GetGroupInfo6Response, a reply type separate from the one used by
 * getGroupInfo.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched getGroupInfo6: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_getGroupInfo6 extends Ice.AMDCallback
{
    void ice_response(GetGroupInfo6Response response);
}
