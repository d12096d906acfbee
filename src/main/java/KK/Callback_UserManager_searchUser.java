/*
 * Passes each finished searchUser call, with itself, to the helper's matching completion method;
 * subclasses supply only the SearchUserResponse handlers.
 */
package KK;

/**
 * Typed callback for searchUser, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_searchUser extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SearchUserResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__searchUser_completed(this, __result);
    }
}
