/*
 * Abstract two-way callback typed on EndResUpTaskResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for endResUpTask, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_endResUpTask extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<EndResUpTaskResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this helper.
        ResourceTransferPrxHelper.__endResUpTask_completed(this, __result);
    }
}
