/*
 * Receives an asynchronous deviceLocate result as a DeviceLocateResponse; the final __completed
 * passes the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for deviceLocate, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_deviceLocate extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<DeviceLocateResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__deviceLocate_completed(this, __result);
    }
}
