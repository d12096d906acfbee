/*
 * Receives an asynchronous getEmojisFromPackage result as a GetEmojisFromPackageResponse; the
 * final __completed passes the AsyncResult to MessageSessionPrxHelper, so subclasses only
 * implement the response and exception handlers.
 */
package KK;

/**
 * Typed callback for getEmojisFromPackage, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getEmojisFromPackage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetEmojisFromPackageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        MessageSessionPrxHelper.__getEmojisFromPackage_completed(this, __result);
    }
}
