/*
 * Receives an asynchronous setApnsToken result as a SetApnsTokenResponse; the final __completed
 * passes the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for setApnsToken, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_setApnsToken extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SetApnsTokenResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__setApnsToken_completed(this, __result);
    }
}
