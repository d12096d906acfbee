/*
 * Abstract two-way callback typed on CancelServiceTopResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for cancelTopSession, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_cancelTopSession extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CancelServiceTopResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: every completion is handed to this static helper.
        PublicServicePrxHelper.__cancelTopSession_completed(this, __result);
    }
}
