/*
 * Abstract two-way callback typed on GetSessionInfoResponse6; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for getSessionInfo6, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getSessionInfo6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSessionInfoResponse6>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so subclasses cannot skip this forward to the helper.
        MessageSessionPrxHelper.__getSessionInfo6_completed(this, __result);
    }
}
