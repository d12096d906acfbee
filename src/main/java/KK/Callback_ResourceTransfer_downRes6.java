/*
 * Abstract two-way callback typed on DownRes6Response; subclasses implement the response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for downRes6, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_downRes6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<DownRes6Response>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final, so subclasses cannot bypass this forward.
        ResourceTransferPrxHelper.__downRes6_completed(this, __result);
    }
}
