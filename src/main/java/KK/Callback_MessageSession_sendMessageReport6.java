/*
 * Abstract two-way callback typed on SendMessageReportResponse6; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for sendMessageReport6, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_sendMessageReport6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendMessageReportResponse6>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so the AsyncResult always reaches this static helper.
        MessageSessionPrxHelper.__sendMessageReport6_completed(this, __result);
    }
}
