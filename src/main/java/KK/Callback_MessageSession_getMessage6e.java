/*
 * Abstract two-way callback typed on GetMessage6eResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getMessage6e, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getMessage6e extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetMessage6eResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        MessageSessionPrxHelper.__getMessage6e_completed(this, __result);
    }
}
