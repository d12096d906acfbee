/*
 * Passes each finished getCorpUrl call, with itself, to the helper's matching completion method;
 * subclasses supply only the GetCorpUrlResponse handlers.
 */
package KK;

/**
 * Typed callback for getCorpUrl, unpacked by the proxy helper.
 */
public abstract class Callback_SystemRouter_getCorpUrl extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetCorpUrlResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SystemRouterPrxHelper.__getCorpUrl_completed(this, __result);
    }
}
