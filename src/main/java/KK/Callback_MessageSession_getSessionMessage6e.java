/*
 * Abstract two-way callback typed on GetSessionMessage6eResponse; subclasses implement the
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for getSessionMessage6e, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getSessionMessage6e extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSessionMessage6eResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: every completion is passed to this static helper.
        MessageSessionPrxHelper.__getSessionMessage6e_completed(this, __result);
    }
}
