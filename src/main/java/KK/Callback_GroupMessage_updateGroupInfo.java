/*
 * Receives an asynchronous updateGroupInfo result as an UpdateGroupInfoResponse; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for updateGroupInfo, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_updateGroupInfo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UpdateGroupInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__updateGroupInfo_completed(this, __result);
    }
}
