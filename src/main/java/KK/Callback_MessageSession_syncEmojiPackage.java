/*
 * Abstract two-way callback typed on SyncEmojiPackageResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for syncEmojiPackage, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_syncEmojiPackage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SyncEmojiPackageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so subclasses cannot bypass this forward of the result.
        MessageSessionPrxHelper.__syncEmojiPackage_completed(this, __result);
    }
}
