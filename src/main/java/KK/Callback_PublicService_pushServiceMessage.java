/*
 * Abstract two-way callback typed on PushServiceMessageResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for pushServiceMessage, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_pushServiceMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<PushServiceMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: every completion is passed to this static helper.
        PublicServicePrxHelper.__pushServiceMessage_completed(this, __result);
    }
}
