/*
 * Passes each finished login call, with itself, to the helper's completion method; subclasses
 * supply only the LoginResponse handlers.
 */
package KK;

/**
 * Typed callback for login, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_login extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<LoginResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__login_completed(this, __result);
    }
}
