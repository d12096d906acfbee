/*
 * Abstract two-way callback typed on CreateResUpTask6Response; subclasses implement the response
 * and exception handlers.
 */
package KK;

/**
 * Typed callback for createResUpTask6, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_createResUpTask6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<CreateResUpTask6Response>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Final: every completion is handed to this static helper.
        ResourceTransferPrxHelper.__createResUpTask6_completed(this, __result);
    }
}
