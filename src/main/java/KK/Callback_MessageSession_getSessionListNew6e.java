/*
 * Abstract two-way callback typed on GetSessionList6eResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for getSessionListNew6e, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getSessionListNew6e extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSessionList6eResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        MessageSessionPrxHelper.__getSessionListNew6e_completed(this, __result);
    }
}
