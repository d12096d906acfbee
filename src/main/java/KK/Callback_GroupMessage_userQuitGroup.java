/*
 * Receives an asynchronous userQuitGroup result as a UserQuitGroupResponse; the final __completed
 * passes the AsyncResult to GroupMessagePrxHelper, so subclasses only implement response and
 * exception handlers.
 */
package KK;

/**
 * Typed callback for userQuitGroup, unpacked by the proxy helper.
 */
public abstract class Callback_GroupMessage_userQuitGroup extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UserQuitGroupResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        GroupMessagePrxHelper.__userQuitGroup_completed(this, __result);
    }
}
