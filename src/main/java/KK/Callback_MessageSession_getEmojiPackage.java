/*
 * Receives an asynchronous getEmojiPackage result as a GetEmojiPackageResponse; the final
 * __completed passes the AsyncResult to MessageSessionPrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for getEmojiPackage, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getEmojiPackage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetEmojiPackageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        MessageSessionPrxHelper.__getEmojiPackage_completed(this, __result);
    }
}
