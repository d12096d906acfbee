/*
 * Abstract two-way callback typed on DirectUploadResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for directUpload, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_directUpload extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<DirectUploadResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so every completion goes through this helper.
        ResourceTransferPrxHelper.__directUpload_completed(this, __result);
    }
}
