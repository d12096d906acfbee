/*
 * Passes each finished uploadRes6 call, with itself, to the helper's matching completion method;
 * subclasses supply only the UpRes6Response handlers.
 */
package KK;

/**
 * Typed callback for uploadRes6, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_uploadRes6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UpRes6Response>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        ResourceTransferPrxHelper.__uploadRes6_completed(this, __result);
    }
}
