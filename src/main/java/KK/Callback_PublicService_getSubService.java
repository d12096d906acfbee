/*
 * Abstract two-way callback typed on GetSubServiceResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getSubService, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_getSubService extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetSubServiceResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this helper.
        PublicServicePrxHelper.__getSubService_completed(this, __result);
    }
}
