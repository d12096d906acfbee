/*
 * Abstract two-way callback typed on SubServiceResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for subService, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_subService extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SubServiceResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        PublicServicePrxHelper.__subService_completed(this, __result);
    }
}
