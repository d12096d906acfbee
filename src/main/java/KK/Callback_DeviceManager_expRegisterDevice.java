/*
 * Receives an asynchronous expRegisterDevice result as an ExpRegisterDeviceResponse; the final
 * __completed passes the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for expRegisterDevice, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_expRegisterDevice extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ExpRegisterDeviceResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__expRegisterDevice_completed(this, __result);
    }
}
