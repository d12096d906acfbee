/*
 * Passes each finished getSsoTokenForUnLoginUser call to the helper's own completion method; its
 * reply type is the same GetSsoTokenNewResponse that getSsoTokenNew uses.
 */
package KK;

/**
 * Typed callback for getSsoTokenForUnLoginUser, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_getSsoTokenForUnLoginUser extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSsoTokenNewResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__getSsoTokenForUnLoginUser_completed(this, __result);
    }
}
