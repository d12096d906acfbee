/*
 * Receives an asynchronous registerDeviceAndBind result as a RegisterDeviceAndBindResponse; the
 * final __completed passes the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement
 * the response and exception handlers.
 */
package KK;

/**
 * Typed callback for registerDeviceAndBind, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_registerDeviceAndBind extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<RegisterDeviceAndBindResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__registerDeviceAndBind_completed(this, __result);
    }
}
