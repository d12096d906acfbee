/*
 * Passes each finished getSsoToken call, with itself, to the helper's matching completion method;
 * subclasses supply only the GetSsoTokenResponse handlers.
 */
package KK;

/**
 * Typed callback for getSsoToken, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_getSsoToken extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSsoTokenResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__getSsoToken_completed(this, __result);
    }
}
