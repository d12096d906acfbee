/*
 * Callback base for asynchronous getOfflineMessage; __completed is final and passes itself and the
 * result to AppMessageManagerPrxHelper.
 */
package KK;

abstract public class Callback_AppMessageManager_getOfflineMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetOfflineMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__getOfflineMessage_completed(this, __result);
    }
}
