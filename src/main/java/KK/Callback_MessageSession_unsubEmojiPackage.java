/*
 * Abstract two-way callback typed on UnsubEmojiPackageResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for unsubEmojiPackage, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_unsubEmojiPackage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UnsubEmojiPackageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        MessageSessionPrxHelper.__unsubEmojiPackage_completed(this, __result);
    }
}
