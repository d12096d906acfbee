/*
 * Passes each finished batchSetUserConfig call, with itself, to the helper's matching completion
 * method; subclasses supply only the BatchSetUserConfigResponse handlers.
 */
package KK;

/**
 * Typed callback for batchSetUserConfig, unpacked by the proxy helper.
 */
public abstract class Callback_UserManager_batchSetUserConfig extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<BatchSetUserConfigResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        UserManagerPrxHelper.__batchSetUserConfig_completed(this, __result);
    }
}
