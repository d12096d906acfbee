/*
 * Passes each finished getUserBindDevices2 call, with itself, to the helper's matching completion
 * method; subclasses supply only the GetUserBindDevices2Response handlers.
 */
package KK;

/**
 * Typed callback for getUserBindDevices2, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_getUserBindDevices2 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserBindDevices2Response>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__getUserBindDevices2_completed(this, __result);
    }
}
