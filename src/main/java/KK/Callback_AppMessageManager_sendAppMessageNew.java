/*
 * Callback base for asynchronous sendAppMessageNew, typed on SendAppMessageNewResponse; the
 * finished result is delegated to AppMessageManagerPrxHelper.
 */
package KK;

abstract public class Callback_AppMessageManager_sendAppMessageNew extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendAppMessageNewResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__sendAppMessageNew_completed(this, __result);
    }
}
