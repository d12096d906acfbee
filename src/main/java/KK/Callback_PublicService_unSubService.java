/*
 * Abstract two-way callback typed on UnSubServiceResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for unSubService, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_unSubService extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UnSubServiceResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so the AsyncResult always reaches this helper.
        PublicServicePrxHelper.__unSubService_completed(this, __result);
    }
}
