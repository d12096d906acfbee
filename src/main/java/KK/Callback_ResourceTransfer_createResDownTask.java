/*
 * Abstract two-way callback typed on CreateResDownTaskResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for createResDownTask, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_createResDownTask extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CreateResDownTaskResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        ResourceTransferPrxHelper.__createResDownTask_completed(this, __result);
    }
}
