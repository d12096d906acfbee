/*
 * Receives an asynchronous getGroupInfo result as a GetGroupInfoResponse; the final __completed
 * passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getGroupInfo, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_getGroupInfo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetGroupInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupInfo_completed(this, __result);
    }
}
