/*
 * Receives an asynchronous getDeviceState6 result as a GetDeviceState6Response; the final
 * __completed passes the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for getDeviceState6, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_getDeviceState6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetDeviceState6Response>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__getDeviceState6_completed(this, __result);
    }
}
