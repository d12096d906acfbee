/*
 * Receives an asynchronous bindDevice2User result as a BindDevice2UserResponse; the final
 * __completed passes the AsyncResult to DeviceManagerPrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for bindDevice2User, unpacked by the proxy helper.
 */
public abstract class Callback_DeviceManager_bindDevice2User extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<BindDevice2UserResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceManagerPrxHelper.__bindDevice2User_completed(this, __result);
    }
}
