/*
 * Abstract two-way callback typed on GetSessionConfigResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for getSessionConfig, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getSessionConfig extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSessionConfigResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: the AsyncResult always goes to this helper, never to subclasses.
        MessageSessionPrxHelper.__getSessionConfig_completed(this, __result);
    }
}
