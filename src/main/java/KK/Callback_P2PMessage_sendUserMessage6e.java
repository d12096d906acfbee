/*
 * Abstract two-way callback typed on SendUserMessage6eResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for sendUserMessage6e, unpacked by the proxy helper.
 */
public abstract class Callback_P2PMessage_sendUserMessage6e extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendUserMessage6eResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        P2PMessagePrxHelper.__sendUserMessage6e_completed(this, __result);
    }
}
