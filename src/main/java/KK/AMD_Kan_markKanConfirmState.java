/*
 * Completes a deferred markKanConfirmState dispatch with a MarkKanConfirmStateResponse; errors use
 * the inherited ice_exception method.
 */
package KK;

/**
 * Reply side of the asynchronously dispatched markKanConfirmState: the servant calls ice_response once with the
 * result, or ice_exception with the failure.
 */
public interface AMD_Kan_markKanConfirmState extends Ice.AMDCallback
{
    void ice_response(MarkKanConfirmStateResponse rsp);
}
