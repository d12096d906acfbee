/*
 * Abstract two-way callback typed on SortCustomEmojiResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for sortCustomEmoji, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_sortCustomEmoji extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SortCustomEmojiResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: subclasses cannot skip this forward to the helper.
        MessageSessionPrxHelper.__sortCustomEmoji_completed(this, __result);
    }
}
