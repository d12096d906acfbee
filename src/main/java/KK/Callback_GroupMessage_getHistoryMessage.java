/*
 * Receives an asynchronous group getHistoryMessage result typed as GetGroupMessageResponse, not a
 * matching name; final __completed passes the AsyncResult to GroupMessagePrxHelper for unpacking.
 */
package KK;

/**
 * Typed callback for getHistoryMessage, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_getHistoryMessage extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetGroupMessageResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__getHistoryMessage_completed(this, __result);
    }
}
