/*
 * Receives an asynchronous getDeviceBindUsers result as a GetDeviceBindUsersResponse; the final
 * __completed passes the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for getDeviceBindUsers, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_getDeviceBindUsers extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetDeviceBindUsersResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__getDeviceBindUsers_completed(this, __result);
    }
}
