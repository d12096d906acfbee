/*
 * Receives an asynchronous getKanList result as a GetKanListResponse; the final __completed passes
 * the AsyncResult to KanPrxHelper, so subclasses only implement response and exception handlers.
 */
package KK;

/**
 * Typed callback for getKanList, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_getKanList extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetKanListResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__getKanList_completed(this, __result);
    }
}
