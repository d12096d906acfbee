/*
 * Receives an asynchronous deleteGroupMember result as a DeleteGroupMemberResponse; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for deleteGroupMember, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_deleteGroupMember extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<DeleteGroupMemberResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__deleteGroupMember_completed(this, __result);
    }
}
