/*
 * Receives an asynchronous cancelKan result as a CancelKanResponse; the final __completed passes
 * the AsyncResult to KanPrxHelper, so subclasses only implement response and exception handlers.
 */
package KK;

/**
 * Typed callback for cancelKan, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_cancelKan extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CancelKanResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__cancelKan_completed(this, __result);
    }
}
