/*
 * Receives an asynchronous userJoinGroup result as a UserJoinGroupResponse; the final __completed
 * passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for userJoinGroup, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_userJoinGroup extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UserJoinGroupResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__userJoinGroup_completed(this, __result);
    }
}
