/*
 * Abstract two-way callback typed on GetServiceDetailResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for getServiceDetail, unpacked by the proxy helper.
 */
public abstract class Callback_PublicService_getServiceDetail extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetServiceDetailResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        PublicServicePrxHelper.__getServiceDetail_completed(this, __result);
    }
}
