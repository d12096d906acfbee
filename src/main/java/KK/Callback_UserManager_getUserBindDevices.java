/*
 * Passes each finished getUserBindDevices call, with itself, to the helper's matching completion
 * method; subclasses supply only the GetUserBindDevicesResponse handlers.
 */
package KK;

/**
 * Typed callback for getUserBindDevices, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_getUserBindDevices extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserBindDevicesResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__getUserBindDevices_completed(this, __result);
    }
}
