/*
 * Receives an asynchronous controlDevice result as a ControlDeviceResponse; the final __completed
 * passes the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for controlDevice, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_controlDevice extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ControlDeviceResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__controlDevice_completed(this, __result);
    }
}
