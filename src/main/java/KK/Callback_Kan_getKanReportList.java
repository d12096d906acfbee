/*
 * Receives an asynchronous getKanReportList result as a GetKanReportListResponse; the final
 * __completed passes the AsyncResult to KanPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getKanReportList, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_getKanReportList extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetKanReportListResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__getKanReportList_completed(this, __result);
    }
}
