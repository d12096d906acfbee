/*
 * Receives an asynchronous modifyKan result as a ModifyKanResponse; the final __completed passes
 * the AsyncResult to KanPrxHelper, so subclasses only implement response and exception handlers.
 */
package KK;

/**
 * Typed callback for modifyKan, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_modifyKan extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ModifyKanResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__modifyKan_completed(this, __result);
    }
}
