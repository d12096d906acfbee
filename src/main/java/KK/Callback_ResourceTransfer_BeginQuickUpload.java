/*
 * Abstract two-way callback typed on BeginQuickUploadResponse; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for BeginQuickUpload, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_BeginQuickUpload extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<BeginQuickUploadResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: completions always go to ResourceTransferPrxHelper.
        ResourceTransferPrxHelper.__BeginQuickUpload_completed(this, __result);
    }
}
