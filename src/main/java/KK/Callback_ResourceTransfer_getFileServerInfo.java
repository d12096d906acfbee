/*
 * Passes each finished getFileServerInfo call, with itself, to the helper's matching completion
 * method; subclasses supply only the GetFileServerInfoResponse handlers.
 */
package KK;

/**
 * Typed callback for getFileServerInfo, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_getFileServerInfo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetFileServerInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        ResourceTransferPrxHelper.__getFileServerInfo_completed(this, __result);
    }
}
