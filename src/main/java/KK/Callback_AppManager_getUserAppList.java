/*
 * Callback base for asynchronous getUserAppList; the finished AsyncResult and this callback are
 * passed on to AppManagerPrxHelper.
 */
package KK;

abstract public class Callback_AppManager_getUserAppList extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetAppListResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppManagerPrxHelper.__getUserAppList_completed(this, __result);
    }
}
