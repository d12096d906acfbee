/*
 * Abstract two-way callback typed on CreateResUpTaskResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for createResUpTask, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_createResUpTask extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CreateResUpTaskResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        ResourceTransferPrxHelper.__createResUpTask_completed(this, __result);
    }
}
