/*
 * Callback base for asynchronous queryAppInfo; completion goes, together with this callback, to
 * AppManagerPrxHelper's handler.
 */
package KK;

abstract public class Callback_AppManager_queryAppInfo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryAppInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppManagerPrxHelper.__queryAppInfo_completed(this, __result);
    }
}
