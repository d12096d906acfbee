/*
 * Uses TwowayCallbackArg1 without the UE variant, so subclasses handle a DeviceLocateResponse and
 * local failures but no user exception.
 */
package KK;

/**
 * Typed callback for deviceLocate, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceCallback_deviceLocate extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1<DeviceLocateResponse>
{
    /**
     * Final, so every completion is handed to the helper together with this callback.
     */
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceCallbackPrxHelper.__deviceLocate_completed(this, __result);
    }
}
