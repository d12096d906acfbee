/*
 * Receives an asynchronous getDeviceState result as a GetDeviceStateResponse; the final
 * __completed passes the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for getDeviceState, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_getDeviceState extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetDeviceStateResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__getDeviceState_completed(this, __result);
    }
}
