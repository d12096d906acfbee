/*
 * Receives an asynchronous getUserGroup result as a GetUserGroupResponse; the final __completed
 * passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for getUserGroup, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_getUserGroup extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserGroupResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__getUserGroup_completed(this, __result);
    }
}
