/*
 * Passes each finished setUserConfig call, with itself, to the helper's matching completion
 * method; subclasses supply only the SetUserConfigResponse handlers.
 */
package KK;

/**
 * Typed callback for setUserConfig, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_setUserConfig extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SetUserConfigResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__setUserConfig_completed(this, __result);
    }
}
