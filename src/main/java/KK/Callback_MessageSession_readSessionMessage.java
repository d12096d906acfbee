/*
 * Abstract two-way callback typed on ReadSessionMessageResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for readSessionMessage, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_readSessionMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ReadSessionMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: subclasses cannot skip this forward to the helper.
        MessageSessionPrxHelper.__readSessionMessage_completed(this, __result);
    }
}
