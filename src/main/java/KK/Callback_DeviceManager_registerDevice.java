/*
 * Receives an asynchronous registerDevice result as a RegisterDeviceResponse; the final
 * __completed passes the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for registerDevice, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_registerDevice extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<RegisterDeviceResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__registerDevice_completed(this, __result);
    }
}
