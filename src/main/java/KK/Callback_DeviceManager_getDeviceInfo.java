/*
 * Receives an asynchronous getDeviceInfo result as a GetDeviceInfoResponse; the final __completed
 * passes the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getDeviceInfo, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_getDeviceInfo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetDeviceInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__getDeviceInfo_completed(this, __result);
    }
}
