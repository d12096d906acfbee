/*
 * Abstract two-way callback typed on BatchCheckResValidResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for batchCheckResValid, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_batchCheckResValid extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<BatchCheckResValidResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so subclasses cannot bypass this forward of the result.
        ResourceTransferPrxHelper.__batchCheckResValid_completed(this, __result);
    }
}
