/*
 * Callback base for asynchronous getAppLogoBatch; __completed is final, so subclasses supply only
 * the response and exception handlers.
 */
package KK;

abstract public class Callback_AppManager_getAppLogoBatch extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetAppLogoBatchResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppManagerPrxHelper.__getAppLogoBatch_completed(this, __result);
    }
}
