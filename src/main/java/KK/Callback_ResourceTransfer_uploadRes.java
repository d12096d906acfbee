/*
 * Passes each finished uploadRes call, with itself, to the helper's matching completion method;
 * subclasses supply only the UpResResponse handlers.
 */
package KK;

/**
 * Typed callback for uploadRes, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_uploadRes extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UpResResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        ResourceTransferPrxHelper.__uploadRes_completed(this, __result);
    }
}
