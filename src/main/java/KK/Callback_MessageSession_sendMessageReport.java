/*
 * Abstract two-way callback typed on SendMessageReportResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for sendMessageReport, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_sendMessageReport extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendMessageReportResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: every completion is passed to this static helper.
        MessageSessionPrxHelper.__sendMessageReport_completed(this, __result);
    }
}
