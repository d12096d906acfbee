/*
 * Passes each finished logout call, with itself, to the helper's completion method; subclasses
 * supply only the LogoutResponse handlers.
 */
package KK;

/**
 * Typed callback for logout, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_logout extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<LogoutResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__logout_completed(this, __result);
    }
}
