/*
 * Abstract two-way callback typed on CheckResValidResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for checkResValid, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_checkResValid extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CheckResValidResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: every completion is passed to this static helper.
        ResourceTransferPrxHelper.__checkResValid_completed(this, __result);
    }
}
