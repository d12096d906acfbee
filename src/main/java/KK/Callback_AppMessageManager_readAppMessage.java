/*
 * Callback base for asynchronous readAppMessage; the finished result goes to
 * AppMessageManagerPrxHelper together with this callback.
 */
package KK;

abstract public class Callback_AppMessageManager_readAppMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ReadAppMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__readAppMessage_completed(this, __result);
    }
}
