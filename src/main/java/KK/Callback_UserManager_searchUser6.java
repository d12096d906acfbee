/*
 * Passes each finished searchUser6 call, with itself, to the helper's matching completion method;
 * subclasses supply only the SearchUserResponse6 handlers.
 */
package KK;

/**
 * Typed callback for searchUser6, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_searchUser6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SearchUserResponse6>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__searchUser6_completed(this, __result);
    }
}
