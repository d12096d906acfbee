/*
 * Passes each finished queryBuddy call, with itself, to the helper's matching completion method;
 * subclasses supply only the QueryBuddyResponse handlers.
 */
package KK;

/**
 * Typed callback for queryBuddy, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_queryBuddy extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryBuddyResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__queryBuddy_completed(this, __result);
    }
}
