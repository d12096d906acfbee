/*
 * Abstract two-way callback typed on RemoveCustomEmojiResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for removeCustomEmoji, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_removeCustomEmoji extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<RemoveCustomEmojiResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so the AsyncResult always reaches this static helper.
        MessageSessionPrxHelper.__removeCustomEmoji_completed(this, __result);
    }
}
