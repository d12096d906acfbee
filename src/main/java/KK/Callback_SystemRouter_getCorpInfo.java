/*
 * Passes each finished getCorpInfo call, with itself, to the helper's matching completion method;
 * subclasses supply only the GetCorpInfoResponse handlers.
 */
package KK;

/**
 * Typed callback for getCorpInfo, unpacked by the proxy helper.
 */
public abstract class Callback_SystemRouter_getCorpInfo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetCorpInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SystemRouterPrxHelper.__getCorpInfo_completed(this, __result);
    }
}
