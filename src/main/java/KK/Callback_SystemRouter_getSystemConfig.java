/*
 * Passes each finished getSystemConfig call, with itself, to the helper's matching completion
 * method; subclasses supply only the GetSystemConfigResponse handlers.
 */
package KK;

/**
 * Typed callback for getSystemConfig, unpacked by the proxy helper.
 */
public abstract class Callback_SystemRouter_getSystemConfig extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSystemConfigResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SystemRouterPrxHelper.__getSystemConfig_completed(this, __result);
    }
}
