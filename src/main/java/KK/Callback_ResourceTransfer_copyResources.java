/*
 * Abstract two-way callback typed on CopyResourcesResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for copyResources, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_copyResources extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CopyResourcesResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so the AsyncResult always reaches this static helper.
        ResourceTransferPrxHelper.__copyResources_completed(this, __result);
    }
}
