/*
 * Callback base for asynchronous getBroadcastReceiver; __completed is final and hands itself and
 * the result to BroadcastMessagePrxHelper.
 */
package KK;

abstract public class Callback_BroadcastMessage_getBroadcastReceiver extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetBroadcastReceiverResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        BroadcastMessagePrxHelper.__getBroadcastReceiver_completed(this, __result);
    }
}
