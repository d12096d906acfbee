/*
 * Abstract two-way callback typed on QueryCustomEmojiResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for queryCustomEmoji, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_queryCustomEmoji extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryCustomEmojiResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        MessageSessionPrxHelper.__queryCustomEmoji_completed(this, __result);
    }
}
