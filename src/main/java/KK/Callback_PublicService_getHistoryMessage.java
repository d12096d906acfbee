/*
 * Abstract two-way callback typed on GetServiceMessageResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for getHistoryMessage, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_getHistoryMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetServiceMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final; uses PublicServicePrxHelper, not the P2PMessage helper of the same name.
        PublicServicePrxHelper.__getHistoryMessage_completed(this, __result);
    }
}
