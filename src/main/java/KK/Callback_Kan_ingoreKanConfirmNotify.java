/*
 * Receives an asynchronous ingoreKanConfirmNotify result as an IngoreKanConfirmNotifyResponse; the
 * final __completed passes the AsyncResult to KanPrxHelper, so subclasses only implement the
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for ingoreKanConfirmNotify, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_ingoreKanConfirmNotify extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<IngoreKanConfirmNotifyResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__ingoreKanConfirmNotify_completed(this, __result);
    }
}
