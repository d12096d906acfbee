/*
 * Abstract two-way callback typed on GetMessageReportResponse; subclasses supply the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getMessageReport, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getMessageReport extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetMessageReportResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so subclasses cannot bypass this forward of the AsyncResult.
        MessageSessionPrxHelper.__getMessageReport_completed(this, __result);
    }
}
