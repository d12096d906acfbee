/*
 * Passes each finished getUserState6 call, with itself, to the helper's matching completion
 * method; subclasses supply only the GetUserState6Response handlers.
 */
package KK;

/**
 * Typed callback for getUserState6, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_getUserState6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserState6Response>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__getUserState6_completed(this, __result);
    }
}
