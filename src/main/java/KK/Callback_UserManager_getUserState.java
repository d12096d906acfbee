/*
 * Passes each finished getUserState call, with itself, to the helper's matching completion method;
 * subclasses supply only the GetUserStateResponse handlers.
 */
package KK;

/**
 * Typed callback for getUserState, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_getUserState extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserStateResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__getUserState_completed(this, __result);
    }
}
