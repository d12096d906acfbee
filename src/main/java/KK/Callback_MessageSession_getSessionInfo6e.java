/*
 * Abstract two-way callback typed on GetSessionInfo6eResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for getSessionInfo6e, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getSessionInfo6e extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSessionInfo6eResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: every completion is handed to this static helper.
        MessageSessionPrxHelper.__getSessionInfo6e_completed(this, __result);
    }
}
