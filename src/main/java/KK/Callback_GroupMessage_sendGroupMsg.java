/*
 * Receives an asynchronous sendGroupMsg result as a SendGroupMsgResponse; the final __completed
 * passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for sendGroupMsg, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_sendGroupMsg extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendGroupMsgResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__sendGroupMsg_completed(this, __result);
    }
}
