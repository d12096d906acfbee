/*
 * Subclasses supply the SendBroadcast6eResponse handler and the user- and local-exception handlers
 * required by TwowayCallbackArg1UE.
 */
package KK;

/**
 * Typed callback for sendBroadcast6e, unpacked by the proxy helper.
 */
public abstract class Callback_BroadcastMessage_sendBroadcast6e extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendBroadcast6eResponse>
{
    /**
     * Final, so completion always goes through the helper with this callback and the AsyncResult.
     */
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        BroadcastMessagePrxHelper.__sendBroadcast6e_completed(this, __result);
    }
}
