/*
 * Abstract two-way callback typed on GetSessionInfoNew6eResponse; subclasses implement the
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for getSessionInfoNew6e, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getSessionInfoNew6e extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSessionInfoNew6eResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so the AsyncResult always reaches this static helper.
        MessageSessionPrxHelper.__getSessionInfoNew6e_completed(this, __result);
    }
}
