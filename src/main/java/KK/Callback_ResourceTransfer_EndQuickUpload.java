/*
 * Abstract two-way callback typed on EndQuickUploadResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for EndQuickUpload, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_EndQuickUpload extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<EndQuickUploadResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this static helper.
        ResourceTransferPrxHelper.__EndQuickUpload_completed(this, __result);
    }
}
