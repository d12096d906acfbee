/*
 * Callback base for asynchronous sendAppMessage; completion and this callback are passed to
 * AppMessageManagerPrxHelper's matching handler.
 */
package KK;

abstract public class Callback_AppMessageManager_sendAppMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendAppMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__sendAppMessage_completed(this, __result);
    }
}
