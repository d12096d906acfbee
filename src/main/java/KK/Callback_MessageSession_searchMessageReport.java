/*
 * Abstract two-way callback typed on SearchMessageReportResponse; subclasses implement the
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for searchMessageReport, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_searchMessageReport extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SearchMessageReportResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so subclasses cannot bypass this forward of the result.
        MessageSessionPrxHelper.__searchMessageReport_completed(this, __result);
    }
}
