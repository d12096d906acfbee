/*
 * Abstract two-way callback typed on EndResDownTask6Response; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for endResDownTask6, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_endResDownTask6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<EndResDownTask6Response>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: every completion is passed to this static helper.
        ResourceTransferPrxHelper.__endResDownTask6_completed(this, __result);
    }
}
