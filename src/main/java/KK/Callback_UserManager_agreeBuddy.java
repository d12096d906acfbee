/*
 * Passes each finished agreeBuddy call, with itself, to the helper's matching completion method;
 * subclasses supply only the AgreeBuddyResponse handlers.
 */
package KK;

/**
 * Typed callback for agreeBuddy, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_agreeBuddy extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<AgreeBuddyResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__agreeBuddy_completed(this, __result);
    }
}
