/*
 * Passes each finished ssoLogin call, with itself, to the helper's completion method; subclasses
 * supply only the SsoLoginResponse handlers.
 */
package KK;

/**
 * Typed callback for ssoLogin, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_ssoLogin extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SsoLoginResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__ssoLogin_completed(this, __result);
    }
}
