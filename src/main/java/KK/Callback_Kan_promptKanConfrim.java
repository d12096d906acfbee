/*
 * Receives an asynchronous promptKanConfrim result as a PromptKanConfrimResponse; the final
 * __completed passes the AsyncResult to KanPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for promptKanConfrim, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_promptKanConfrim extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<PromptKanConfrimResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__promptKanConfrim_completed(this, __result);
    }
}
