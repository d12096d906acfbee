/*
 * Callback base for asynchronous queryAppInfo6, typed on QueryAppInfoResponse6; the finished
 * result is delegated to AppManagerPrxHelper.
 */
package KK;

abstract public class Callback_AppManager_queryAppInfo6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryAppInfoResponse6>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppManagerPrxHelper.__queryAppInfo6_completed(this, __result);
    }
}
