/*
 * Passes each finished addBuddy call, with itself, to the helper's completion method; subclasses
 * supply only the AddBuddyResponse handlers.
 */
package KK;

/**
 * Typed callback for addBuddy, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_addBuddy extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<AddBuddyResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__addBuddy_completed(this, __result);
    }
}
