/*
 * Abstract two-way callback typed on ReadServiceMessageResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for readServiceMessage, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_readServiceMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ReadServiceMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        PublicServicePrxHelper.__readServiceMessage_completed(this, __result);
    }
}
