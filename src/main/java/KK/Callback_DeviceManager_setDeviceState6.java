/*
 * Receives an asynchronous setDeviceState6 result typed as SetDeviceEraseBitResponse, not a
 * matching name; final __completed passes the AsyncResult to DeviceManagerPrxHelper for unpacking.
 */
package KK;

/**
 * Typed callback for setDeviceState6, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_setDeviceState6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SetDeviceEraseBitResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__setDeviceState6_completed(this, __result);
    }
}
