/*
 * Receives an asynchronous getKanReportUnreadCount result as a GetKanReportUnreadCountResponse;
 * the final __completed passes the AsyncResult to KanPrxHelper, so subclasses only implement the
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for getKanReportUnreadCount, unpacked by the proxy helper.
 */
public abstract class Callback_Kan_getKanReportUnreadCount extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetKanReportUnreadCountResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        KanPrxHelper.__getKanReportUnreadCount_completed(this, __result);
    }
}
