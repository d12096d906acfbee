/*
 * Finishes a deferred modifyKanContent call by handing back a ModifyKanContentResponse, or an
 * exception through Ice.AMDCallback.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched modifyKanContent: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_Kan_modifyKanContent extends Ice.AMDCallback
{
    void ice_response(ModifyKanContentResponse rsp);
}
