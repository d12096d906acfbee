/*
 * Delivers the readGroupMessage result as one ReadGroupMessageResponse; the error completion path
 * is inherited from the Ice.AMDCallback interface.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched readGroupMessage: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_readGroupMessage extends Ice.AMDCallback
{
    void ice_response(ReadGroupMessageResponse response);
}
