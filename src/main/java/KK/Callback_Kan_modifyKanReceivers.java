/*
 * Receives an asynchronous modifyKanReceivers result as a ModifyKanReceiversResponse; the final
 * __completed passes the AsyncResult to KanPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for modifyKanReceivers, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_modifyKanReceivers extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ModifyKanReceiversResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__modifyKanReceivers_completed(this, __result);
    }
}
