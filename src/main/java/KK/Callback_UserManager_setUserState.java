/*
 * Passes each finished setUserState call, with itself, to the helper's matching completion method;
 * subclasses supply only the SetUserStateResponse handlers.
 */
package KK;

/**
 * Typed callback for setUserState, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_setUserState extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SetUserStateResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__setUserState_completed(this, __result);
    }
}
