/*
 * Abstract two-way callback typed on GetSessionInfoResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getSessionInfo, unpacked by the proxy helper.
 */
public abstract class Callback_MessageSession_getSessionInfo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSessionInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        MessageSessionPrxHelper.__getSessionInfo_completed(this, __result);
    }
}
