/*
 * Subclasses receive the reply as a raw byte array and handle local failures; no user-exception
 * handler is declared.
 */
package KK;

/**
 * Typed callback for notifyCommand, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceCallback_notifyCommand extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1<byte[]>
{
    /**
     * Final, so every completion is handed to the helper together with this callback.
     */
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceCallbackPrxHelper.__notifyCommand_completed(this, __result);
    }
}
