/*
 * Passes each finished delBuddy call, with itself, to the helper's completion method; subclasses
 * supply only the DelBuddyResponse handlers.
 */
package KK;

/**
 * Typed callback for delBuddy, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_delBuddy extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<DelBuddyResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__delBuddy_completed(this, __result);
    }
}
