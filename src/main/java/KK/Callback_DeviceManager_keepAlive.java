/*
 * Receives an asynchronous keepAlive result as a KeepAliveResponse; the final __completed passes
 * the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement response and exception
 * handlers.
 */
package KK;

/**
 * Typed callback for keepAlive, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_keepAlive extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<KeepAliveResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__keepAlive_completed(this, __result);
    }
}
