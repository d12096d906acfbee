/*
 * Callback base for asynchronous queryAppInfo6e, typed on QueryAppInfoResponse6e; completion is
 * forwarded to AppManagerPrxHelper.
 */
package KK;

abstract public class Callback_AppManager_queryAppInfo6e extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryAppInfoResponse6e>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppManagerPrxHelper.__queryAppInfo6e_completed(this, __result);
    }
}
