/*
 * Receives an asynchronous sendGroupMsg6e result as a SendGroupMsg6eResponse; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for sendGroupMsg6e, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_sendGroupMsg6e extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendGroupMsg6eResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__sendGroupMsg6e_completed(this, __result);
    }
}
