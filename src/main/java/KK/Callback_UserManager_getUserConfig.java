/*
 * Passes each finished getUserConfig call, with itself, to the helper's matching completion
 * method; subclasses supply only the GetUserConfigResponse handlers.
 */
package KK;

/**
 * Typed callback for getUserConfig, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_getUserConfig extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserConfigResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__getUserConfig_completed(this, __result);
    }
}
