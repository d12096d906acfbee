/*
 * Abstract two-way callback typed on CancelServiceMessageResponse; subclasses implement the
 * response and both exception handlers.
 */
package KK;

/**
 * Typed callback for cancelServiceMessage, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_cancelServiceMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CancelServiceMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so completion handling always begins in PublicServicePrxHelper.
        PublicServicePrxHelper.__cancelServiceMessage_completed(this, __result);
    }
}
