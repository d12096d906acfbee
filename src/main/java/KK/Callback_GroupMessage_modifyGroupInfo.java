/*
 * Receives an asynchronous modifyGroupInfo result as a ModifyGroupInfoResponse; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for modifyGroupInfo, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_modifyGroupInfo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ModifyGroupInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__modifyGroupInfo_completed(this, __result);
    }
}
