/*
 * Abstract two-way callback typed on SubEmojiPackageResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for subEmojiPackage, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_subEmojiPackage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SubEmojiPackageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        MessageSessionPrxHelper.__subEmojiPackage_completed(this, __result);
    }
}
