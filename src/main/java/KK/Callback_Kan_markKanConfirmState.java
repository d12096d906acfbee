/*
 * Receives an asynchronous markKanConfirmState result as a MarkKanConfirmStateResponse; the final
 * __completed passes the AsyncResult to KanPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for markKanConfirmState, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_markKanConfirmState extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<MarkKanConfirmStateResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__markKanConfirmState_completed(this, __result);
    }
}
