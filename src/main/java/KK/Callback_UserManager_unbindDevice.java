/*
 * Passes each finished unbindDevice call, with itself, to the helper's matching completion method;
 * subclasses supply only the UnbindDeviceResponse handlers.
 */
package KK;

/**
 * Typed callback for unbindDevice, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_unbindDevice extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UnbindDeviceResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__unbindDevice_completed(this, __result);
    }
}
