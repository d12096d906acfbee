/*
 * Callback base for asynchronous readOfflineMessage; __completed is final and forwards itself and
 * the result to AppMessageManagerPrxHelper.
 */
package KK;

abstract public class Callback_AppMessageManager_readOfflineMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ReadOfflineMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__readOfflineMessage_completed(this, __result);
    }
}
