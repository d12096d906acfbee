/*
 * Receives an asynchronous getKanListByIds result as a GetKanListByIdsResponse; the final
 * __completed passes the AsyncResult to KanPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getKanListByIds, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_getKanListByIds extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetKanListByIdsResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__getKanListByIds_completed(this, __result);
    }
}
