/*
 * Receives an asynchronous getGroupMember result as a GetGroupMemberResponse; the final
 * __completed passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement
 * response and exception handlers.
 */
package KK;

/**
 * Typed callback for getGroupMember, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_getGroupMember extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetGroupMemberResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupMember_completed(this, __result);
    }
}
