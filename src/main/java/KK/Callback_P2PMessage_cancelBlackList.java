/*
 * Abstract two-way callback typed on CancelBlackListResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for cancelBlackList, unpacked by the proxy helper.
 */
public abstract class Callback_P2PMessage_cancelBlackList extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CancelBlackListResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: subclasses cannot skip this forward.
        P2PMessagePrxHelper.__cancelBlackList_completed(this, __result);
    }
}
