/*
 * Receives an asynchronous addGroupMember result as an AddGroupMemberResponse; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for addGroupMember, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_addGroupMember extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<AddGroupMemberResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__addGroupMember_completed(this, __result);
    }
}
