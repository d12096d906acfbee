/*
 * Abstract two-way callback typed on ReadUserMessageResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for readUserMessage, unpacked by the proxy helper.
 */
public abstract class Callback_P2PMessage_readUserMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ReadUserMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this helper.
        P2PMessagePrxHelper.__readUserMessage_completed(this, __result);
    }
}
