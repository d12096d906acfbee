/*
 * Callback base for asynchronous getUserAppList6, typed on GetAppListResponse6; completion is
 * forwarded to AppManagerPrxHelper with this callback.
 */
package KK;

abstract public class Callback_AppManager_getUserAppList6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetAppListResponse6>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppManagerPrxHelper.__getUserAppList6_completed(this, __result);
    }
}
