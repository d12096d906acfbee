package KK;

/**
 * Typed callback for endResUpTask6, unpacked by the proxy helper.
 */
public abstract class Callback_ResourceTransfer_endResUpTask6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<EndResUpTask6Response>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        ResourceTransferPrxHelper.__endResUpTask6_completed(this, __result);
    }
}
