/*
 * Passes each finished getSsoTokenNew call, with itself, to the helper's matching completion
 * method; subclasses supply only the GetSsoTokenNewResponse handlers.
 */
package KK;

/**
 * Typed callback for getSsoTokenNew, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_getSsoTokenNew extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSsoTokenNewResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__getSsoTokenNew_completed(this, __result);
    }
}
