/*
 * Abstract two-way callback typed on EndResDownTaskResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for endResDownTask, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_endResDownTask extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<EndResDownTaskResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        ResourceTransferPrxHelper.__endResDownTask_completed(this, __result);
    }
}
