/*
 * Abstract two-way callback typed on SendServiceMessageResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for sendServiceMessage, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_sendServiceMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendServiceMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: the AsyncResult always goes to this static helper.
        PublicServicePrxHelper.__sendServiceMessage_completed(this, __result);
    }
}
