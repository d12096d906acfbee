/*
 * Abstract two-way callback typed on SetSessionConfigResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for setSessionConfig, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_setSessionConfig extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SetSessionConfigResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        MessageSessionPrxHelper.__setSessionConfig_completed(this, __result);
    }
}
