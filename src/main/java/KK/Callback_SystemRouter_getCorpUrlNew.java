/*
 * Passes each finished getCorpUrlNew call to the helper's own completion method; its reply type is
 * the same GetCorpUrlResponse that getCorpUrl uses.
 */
package KK;

/**
 * Typed callback for getCorpUrlNew, unpacked by the proxy helper.
 */
public abstract class Callback_SystemRouter_getCorpUrlNew extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetCorpUrlResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SystemRouterPrxHelper.__getCorpUrlNew_completed(this, __result);
    }
}
