/*
 * Abstract two-way callback typed on SendUserMessageResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for sendUserMessage, unpacked by the proxy helper.
 */
public abstract class Callback_P2PMessage_sendUserMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendUserMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: subclasses cannot bypass this forward.
        P2PMessagePrxHelper.__sendUserMessage_completed(this, __result);
    }
}
