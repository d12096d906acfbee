/*
 * Subclasses supply the ReadBroadcastResponse handler and the user- and local-exception handlers
 * required by TwowayCallbackArg1UE.
 */
package KK;

/**
 * Typed callback for readBroadcast, unpacked by the proxy helper.
 */
public abstract class Callback_BroadcastMessage_readBroadcast extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ReadBroadcastResponse>
{
    /**
     * Final, so completion always goes through the helper with this callback and the AsyncResult.
     */
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        BroadcastMessagePrxHelper.__readBroadcast_completed(this, __result);
    }
}
