/*
 * Receives an asynchronous exRegisterDevice result as a RegisterDeviceResponse, the same type
 * registerDevice uses; final __completed passes the AsyncResult to DeviceManagerPrxHelper for
 * unpacking.
 */
package KK;

/**
 * Typed callback for exRegisterDevice, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_exRegisterDevice extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<RegisterDeviceResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__exRegisterDevice_completed(this, __result);
    }
}
