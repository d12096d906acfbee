/*
 * Passes each finished lockUser call, with itself, to the helper's completion method; subclasses
 * supply only the LockUserResponse handlers.
 */
package KK;

/**
 * Typed callback for lockUser, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_lockUser extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<LockUserResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__lockUser_completed(this, __result);
    }
}
