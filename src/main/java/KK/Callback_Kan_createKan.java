/*
 * Receives an asynchronous createKan result as a CreateKanResponse; the final __completed passes
 * the AsyncResult to KanPrxHelper, so subclasses only implement response and exception handlers.
 */
package KK;

/**
 * Typed callback for createKan, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_createKan extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CreateKanResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__createKan_completed(this, __result);
    }
}
