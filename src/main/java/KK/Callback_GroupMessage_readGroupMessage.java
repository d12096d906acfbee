/*
 * Receives an asynchronous readGroupMessage result as a ReadGroupMessageResponse; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for readGroupMessage, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_readGroupMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ReadGroupMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__readGroupMessage_completed(this, __result);
    }
}
