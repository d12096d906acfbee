/*
 * Callback base for asynchronous pushUserMessage; __completed is final, so subclasses supply only
 * the response and exception handlers.
 */
package KK;

abstract public class Callback_AppMessageManager_pushUserMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<PushUserMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__pushUserMessage_completed(this, __result);
    }
}
