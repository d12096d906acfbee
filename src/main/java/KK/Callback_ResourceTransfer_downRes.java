/*
 * Abstract two-way callback typed on DownResResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for downRes, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_downRes extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<DownResResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: every completion reaches this helper.
        ResourceTransferPrxHelper.__downRes_completed(this, __result);
    }
}
