/*
 * Abstract two-way callback typed on GetUserMessageResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getHistoryMessage, unpacked by the proxy helper.
 */
public abstract class Callback_P2PMessage_getHistoryMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final; uses P2PMessagePrxHelper, unlike the PublicService getHistoryMessage callback.
        P2PMessagePrxHelper.__getHistoryMessage_completed(this, __result);
    }
}
