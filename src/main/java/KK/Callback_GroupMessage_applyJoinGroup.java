/*
 * Receives an asynchronous applyJoinGroup result as an ApplyJoinGroupResponse; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for applyJoinGroup, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_applyJoinGroup extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ApplyJoinGroupResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__applyJoinGroup_completed(this, __result);
    }
}
