/*
 * Success path for searchGroup delivers one SearchGroupResponse; failures go through the inherited
 * ice_exception instead.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched searchGroup: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_GroupMessage_searchGroup extends Ice.AMDCallback
{
    void ice_response(SearchGroupResponse response);
}
