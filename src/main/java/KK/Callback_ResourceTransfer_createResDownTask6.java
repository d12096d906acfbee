/*
 * Abstract two-way callback typed on CreateResDownTask6Response; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for createResDownTask6, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_createResDownTask6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CreateResDownTask6Response>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: subclasses cannot skip this forward to the helper.
        ResourceTransferPrxHelper.__createResDownTask6_completed(this, __result);
    }
}
