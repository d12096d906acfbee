/*
 * Passes each finished getCorpInfoNew call, with itself, to the helper's matching completion
 * method; subclasses supply only the GetCorpInfoNewResponse handlers.
 */
package KK;

/**
 * Typed callback for getCorpInfoNew, unpacked by the proxy helper.
 */
public abstract class Callback_SystemRouter_getCorpInfoNew extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetCorpInfoNewResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        SystemRouterPrxHelper.__getCorpInfoNew_completed(this, __result);
    }
}
