/*
 * Abstract two-way callback typed on DirectDownloadResponse; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for directDownload, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_directDownload extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<DirectDownloadResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so the AsyncResult always reaches this static helper.
        ResourceTransferPrxHelper.__directDownload_completed(this, __result);
    }
}
