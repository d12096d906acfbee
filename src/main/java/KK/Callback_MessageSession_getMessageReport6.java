/*
 * Abstract two-way callback typed on GetMessageReportResponse6; subclasses supply the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getMessageReport6, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getMessageReport6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetMessageReportResponse6>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Sealed by final: every completion is passed to this static helper.
        MessageSessionPrxHelper.__getMessageReport6_completed(this, __result);
    }
}
