/*
 * Abstract two-way callback typed on SaveCustomEmojiResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for saveCustomEmoji, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_saveCustomEmoji extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SaveCustomEmojiResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        MessageSessionPrxHelper.__saveCustomEmoji_completed(this, __result);
    }
}
