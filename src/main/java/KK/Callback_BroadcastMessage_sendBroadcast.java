/*
 * Subclasses supply the SendBroadcastResponse handler and the user- and local-exception handlers
 * required by TwowayCallbackArg1UE.
 */
package KK;

/**
 * Typed callback for sendBroadcast, unpacked by the proxy helper.
 */
public abstract class Callback_BroadcastMessage_sendBroadcast extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendBroadcastResponse>
{
    /**
     * Final, so completion always goes through the helper with this callback and the AsyncResult.
     */
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        BroadcastMessagePrxHelper.__sendBroadcast_completed(this, __result);
    }
}
